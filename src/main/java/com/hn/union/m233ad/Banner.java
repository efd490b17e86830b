/*
 * Shows a 233 banner ad through MetaAdApi for a numeric position id, and shows it again after each
 * close until the close count reaches four. show records the listener and container, then
 * showBanner asks the SDK for the ad and relays its show, failure, click and close events to the
 * listener. Re-shows are queued on a main-looper Handler, which onDestroy clears. setVisibility
 * only toggles the container the caller passed in.
 */
package com.hn.union.m233ad;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.banner.BaseBanner;
import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;

import org.json.JSONObject;

public class Banner extends BaseBanner {

    private IHNAdListener mIHNAdListener;
    private ViewGroup mContainer;

    /**
     * Static, so every Banner in the process shares one count. Closes 1 to 3 each queue a re-show;
     * the fourth and later closes do not.
     */
    private static int showNum = 0; //展示广告的次数
    private int mPosId;
    private boolean canShow;
    public boolean mVisibility = true;
    /**
     * Main-looper handler that holds the delayed re-show. It is a field so that onDestroy can
     * cancel the re-show.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    @Override
    public void show(Activity activity, ViewGroup containner, String posId, JSONObject showParam, IHNAdListener listener) {
        mIHNAdListener = listener;
        mContainer = containner;
        // A non-numeric posId such as "abc" becomes 0, which showBanner then refuses, so nothing
        // is shown and the listener hears nothing.
        try {
            mPosId = Integer.parseInt(posId);
        } catch (NumberFormatException e) {
            mPosId = 0;
        }
        showBanner();
    }

    @Override
    public void setVisibility(boolean visibility) {
        // Stored even when no container is set yet. The container itself changes only after show
        // has supplied one.
        mVisibility = visibility;
        if (mContainer != null){
            if (visibility){
                mContainer.setVisibility(View.VISIBLE);
                Ut.logI("233 banner 显示");
            }else {
                mContainer.setVisibility(View.GONE);
                Ut.logI("233 banner 隐藏");
            }
        }
    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {
        // This empties the container and drops a pending re-show. mContainer itself stays set, so
        // later setVisibility calls still reach it.
        mHandler.removeCallbacksAndMessages(null);
        if (mContainer != null){
            mContainer.removeAllViews();
        }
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

    private void showBanner() {
        // Guards both the first show and every queued re-show.
        if (mPosId <= 0) {
            Ut.logD("showBanner mPosId <= 0");
            return;
        }
        MetaAdApi.get().showBannerAd(mPosId, new IAdCallback() {
            @Override
            public void onAdShow() {
                if (mIHNAdListener != null) {
                    mIHNAdListener.onAdShow();
                }
            }

            @Override
            public void onAdShowFailed(int errCode, String errMsg) {
                if (showNum < 4) {
                    canShow = false;
                }
                if (mIHNAdListener != null) {
                    mIHNAdListener.onAdFailed(new HNAdError(errCode, errMsg));
                }
            }

            @Override
            public void onAdClick() {
                if (mIHNAdListener != null) {
                    mIHNAdListener.onAdClick();
                }
            }

            @Override
            public void onAdClose() {
                if (mIHNAdListener != null) {
                    mIHNAdListener.onAdDismissed();
                }

                // Increments before the check: the third close makes showNum 3 and queues one more
                // show, and the fourth makes it 4 and stops.
                showNum++;
                if (showNum < 4) {
                    // The delay is 3 * 60 * 1000 = 180000 ms, or three minutes. showBanner reuses
                    // the stored mPosId and listener.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showBanner();
                        }
                    }, 3 * 60 * 1000);
                }
            }
        });
    }
}
