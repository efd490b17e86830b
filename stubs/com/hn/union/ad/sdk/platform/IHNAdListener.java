package com.hn.union.ad.sdk.platform;

/**
 * Stand-in for the ad union SDK's listener of an ad's events.
 */
public interface IHNAdListener {
    void onAdShow();

    void onAdFailed(HNAdError error);

    void onAdReady();

    void onAdClick();

    void onAdDismissed();

    void onAdReward();
}
