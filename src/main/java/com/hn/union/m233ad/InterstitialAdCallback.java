/*
 * Relays 233 interstitial events to the owning Interstitial's listener and clears its isShow flag
 * on failure, click and close. A show failure reaches the listener as onAdDismissed, and
 * mAdListener is used without a null check.
 */
package com.hn.union.m233ad;

import com.hn.union.ad.sdk.Ut;
import com.meta.android.mpg.cm.api.IAdCallback;

class InterstitialAdCallback implements IAdCallback {
    final Interstitial outer;
    InterstitialAdCallback(final Interstitial outer){
        this.outer =  outer;
    }

    @Override
    public void onAdShow() {
        outer.mAdListener.onAdShow();
    }

    @Override
    public void onAdShowFailed(int code, String msg) {
        outer.isShow = false;
        Ut.logI("interstitial onVideoShowFail code=" + code +", msg=" + msg);
        outer.mAdListener.onAdDismissed();

    }
    @Override
    public void onAdClick() {
        outer.isShow = false;
        outer.mAdListener.onAdClick();
    }

    @Override
    public void onAdClose() {
        outer.isShow = false;
        outer.mAdListener.onAdDismissed();
    }
}
