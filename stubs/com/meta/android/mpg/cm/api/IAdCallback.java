package com.meta.android.mpg.cm.api;

/**
 * Stand-in for the 233 ad SDK's callback of a shown ad.
 */
public interface IAdCallback {
    void onAdShow();

    void onAdShowFailed(int errCode, String errMsg);

    void onAdClick();

    void onAdClose();
}
