/*
 * Shows an interstitial, first trying an alternate ad source picked by GlobalControlMgr and
 * falling back to the 233 interstitial from MetaAdApi. show stores its arguments and calls
 * isHaveExpand, which looks up a source list keyed by the srcPosId in showParam. With a non-empty
 * list, getTargetHNAd picks a type, loads that platform's ad and shows it on onAdReady; otherwise
 * showInter runs. The isShow flag allows one 233 interstitial at a time and is cleared by
 * InterstitialAdCallback or, after one minute, by ResetShowFlagRunnable. Per-type show counts
 * build up in adShowCount for this instance and feed the next type choice.
 */
package com.hn.union.m233ad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAd;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.meta.android.mpg.cm.MetaAdApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Interstitial implements IHNAd {

    public static long startTimeMs;

    private IHNAd expandAd;
    /**
     * Per-type counters stored as strings: typeName maps to a decimal count, and typeName +
     * "_showTime" maps to the last show time in ms. Null until the first alternate show.
     */
    private Map<String, String> adShowCount;
    private String typeName;
    /**
     * Comma-terminated type list handed to getExpandType. isHaveExpand resets it to the
     * Interstitial type name plus a comma before each alternate attempt.
     */
    private StringBuffer strFailType;
    private IHNAdListener expandListener;
    public boolean isShow;
    /**
     * Kept across calls: if a later showParam has no srcPosId or no stored data, the previous list
     * is used again.
     */
    private List adListData;
    private String mExpandId;


    private Activity mActivity; //上下文
    private String mPosId; //广告位id
    private JSONObject mShowParam;
    private JSONObject mShowParamExpand;
    private ViewGroup mContainer;

    IHNAdListener mAdListener; //主类的 IHnAdListener

    @Override
    public void show(Activity activity, ViewGroup containner, String posId, JSONObject showParam, final IHNAdListener adListener) {
        mActivity = activity;
        mContainer = containner;
        mPosId = posId;
        mShowParam = showParam;
        mAdListener = adListener;
        isHaveExpand();
    }

    /**
     * Any exception here, including one from a null mShowParam, is printed and reported to
     * mAdListener as a failure.
     */
    public void isHaveExpand(){
        try {
            // Only srcPosId is read here. A missing key gives an empty string, which skips the
            // lookup.
            String srcPosId = mShowParam.optString("srcPosId");
            if (!TextUtils.isEmpty(srcPosId)){
                if (GlobalControlMgr.hasExpandAdData(srcPosId)){
                    adListData = GlobalControlMgr.getExpandAdData(srcPosId);
                    Ut.logD("ad list ===========================" + adListData.toString());
                }
            }
            if (adListData != null && adListData.size() > 0){
                // 需轮询的广告源
                mShowParamExpand = new JSONObject(mShowParam.toString());
                if (mShowParamExpand.has("srcPosId")){
                    mShowParamExpand.remove("srcPosId");
                    mShowParamExpand.put("isExpand",true);
                }
                if (strFailType == null){
                    strFailType = new StringBuffer();
                }
                strFailType.setLength(0);
                strFailType.append(GlobalControlMgr.AdType.Interstitial.name() + ",");
                getTargetHNAd();

            }else {
                showInter();
            }
        }catch (Exception e){
            e.printStackTrace();
            if (mAdListener != null){
                mAdListener.onAdFailed(new HNAdError(-1, e.toString()));
            }
        }
    }
    public void getTargetHNAd(){
        // 获取广告类型
        typeName = GlobalControlMgr.getExpandType(adListData,adShowCount,strFailType.toString());
        Ut.logD("ad expandAdType =========================== " + typeName);
        if (!TextUtils.isEmpty(typeName)){
            // 获取广告平台
            expandAd = GlobalControlMgr.getHNAdForType(typeName);
            if (expandAd != null){
                // 获取广告id
                mExpandId = GlobalControlMgr.getAdDataListPosId(adListData ,typeName);
                Ut.logD("ad expandAd ID =========================== " + mExpandId);
                if (!TextUtils.isEmpty(mExpandId)){
                    // Serves both load and show: the alternate platform reports readiness, then
                    // its show events, through this same listener.
                    expandListener = new IHNAdListener() {
                        @Override
                        public void onAdShow() {
                            if (mAdListener != null){
                                mAdListener.onAdShow();
                            }
                            addShowCount();

                        }

                        @Override
                        public void onAdFailed(HNAdError adError) {
                            Ut.logD("load fail ===========================" + typeName + " msg :" + adError.toString());
                            // Drops the alternate ad and falls back to the 233 interstitial.
                            // showInter's isShow check stops a second one from starting while
                            // another is up.
                            expandAd = null;
                            showInter();
                        }

                        @Override
                        public void onAdReady() {
                            Ut.logD("load expandAd =========================== onAdReady");
                            // 加载成功 show
                            if (expandAd != null && expandAd.isReady()){
                                expandAd.show(mActivity, mContainer, mExpandId,mShowParamExpand,expandListener);
                            }
                        }

                        @Override
                        public void onAdClick() {
                            if (mAdListener != null){
                                mAdListener.onAdClick();
                            }

                        }

                        @Override
                        public void onAdDismissed() {
                            if (mAdListener != null){
                                mAdListener.onAdDismissed();
                            }
                            expandAd = null;
                        }

                        @Override
                        public void onAdReward() {
                            if (mAdListener != null){
                                mAdListener.onAdReward();
                            }

                        }
                    };
                    expandAd.load(mActivity, mContainer, mExpandId, mShowParamExpand,expandListener);
                }
            }
        }else {
            // 没大有广告
            showInter();
        }
    }

    public void addShowCount(){
        if (adShowCount == null){
            adShowCount = new HashMap<>();
        }
        if (adShowCount.containsKey(typeName)){
            // Example: a stored "2" becomes 3 and is put back as "3".
            int count = Integer.parseInt(adShowCount.get(typeName)) + 1;
            adShowCount.put(typeName,"" + count);
        }else {
            adShowCount.put(typeName,"" + 1);
        }
        // Overwritten on each show, so only the latest time per type is kept.
        adShowCount.put(typeName + "_showTime","" + System.currentTimeMillis());
    }

    public void showInter(){
        if (isShow){
            Ut.logD("233 interstitial is showing");
            return;
        }
        isShow = true;
        // Clears isShow even when no callback comes back. The delay is 60 * 1000 ms, or one minute.
        new Handler(Looper.getMainLooper()).postDelayed(new ResetShowFlagRunnable(this), 60 * 1000);
        // Integer.parseInt throws on a non-numeric mPosId. Called from isHaveExpand, the exception
        // is caught and reported through onAdFailed; called from the alternate failure callback,
        // it is not caught. In both cases isShow stays true until the one-minute reset.
        MetaAdApi.get().showInterstitialAd(Integer.parseInt(mPosId), new InterstitialAdCallback(this));
    }
    @Override
    public void load(Activity activity, ViewGroup containner, String posId, JSONObject showParam, IHNAdListener adListener) {
        // Reports ready at once without loading anything, matching isReady, which always returns
        // true.
        adListener.onAdReady();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void entryAdScenario(String sceneId) {

    }

    @Override
    public void setVisibility(boolean visibility) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onSaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onConfigurationChanged(Activity activity, Configuration configuration) {

    }
}
