package com.hn.union.ad.sdk.platform.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.hn.union.ad.sdk.platform.IHNAd;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import org.json.JSONObject;

/**
 * Stand-in for the ad union SDK's base of a platform's banner. A banner has nothing to preload, so
 * it is ready at once.
 */
public abstract class BaseBanner implements IHNAd {
    @Override
    public void load(Activity activity, ViewGroup container, String posId, JSONObject showParam, IHNAdListener listener) {
        listener.onAdReady();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void entryAdScenario(String sceneId) {
    }
}
