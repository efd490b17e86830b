package com.meta.android.mpg.cm;

import com.meta.android.mpg.cm.api.IAdCallback;

/**
 * Stand-in for the 233 ad SDK, an ad service that is not rebuilt here. A show request reports
 * onAdShow at once; the callback of the ad it last showed and its position id are kept, so that
 * whoever plays the ad's user or the network can close, click or fail that ad.
 */
public class MetaAdApi {
    private static final MetaAdApi INSTANCE = new MetaAdApi();

    public IAdCallback lastCallback;
    public int lastPosId;

    public static MetaAdApi get() {
        return INSTANCE;
    }

    public void showBannerAd(int posId, IAdCallback callback) {
        show(posId, callback);
    }

    public void showInterstitialAd(int posId, IAdCallback callback) {
        show(posId, callback);
    }

    private void show(int posId, IAdCallback callback) {
        lastPosId = posId;
        lastCallback = callback;
        callback.onAdShow();
    }
}
