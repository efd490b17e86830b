package com.hn.union.ad.sdk.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import org.json.JSONObject;

/**
 * Stand-in for the ad union SDK's type of a platform's ad, which the union SDK creates and calls.
 */
public interface IHNAd {
    void show(Activity activity, ViewGroup container, String posId, JSONObject showParam, IHNAdListener listener);

    void load(Activity activity, ViewGroup container, String posId, JSONObject showParam, IHNAdListener listener);

    boolean isReady();

    void entryAdScenario(String sceneId);

    void setVisibility(boolean visibility);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onRestart(Activity activity);

    void onStart(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onSaveInstanceState(Activity activity, Bundle bundle);

    void onConfigurationChanged(Activity activity, Configuration configuration);
}
