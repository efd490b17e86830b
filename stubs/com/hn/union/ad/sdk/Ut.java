package com.hn.union.ad.sdk;

import android.util.Log;

/**
 * Stand-in for the ad union SDK's log helper: it writes to android.util.Log.
 */
public class Ut {
    private static final String TAG = "HNAd";

    public static void logI(String msg) {
        Log.i(TAG, msg);
    }

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }
}
