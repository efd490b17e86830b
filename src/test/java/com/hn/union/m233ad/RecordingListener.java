/*
 * Implements the union SDK's listener for the tests and the example. Each callback becomes a short
 * event string that is printed with the listener's name and appended to a public list, which tests
 * compare against expected sequences.
 */
package com.hn.union.m233ad;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import java.util.ArrayList;
import java.util.List;

/** The union SDK's listener in the tests and the example: prints and keeps each event. */
public class RecordingListener implements IHNAdListener {
    public final List<String> events = new ArrayList<>();
    private final String name;

    public RecordingListener(String name) {
        this.name = name;
    }

    private void add(String event) {
        System.out.println(name + ": " + event);
        events.add(event);
    }

    @Override public void onAdShow() { add("show"); }
    /**
     * The error text comes from HNAdError's toString, for example "failed HNAdError{code=3, msg=no
     * fill}".
     */
    @Override public void onAdFailed(HNAdError error) { add("failed " + error); }
    @Override public void onAdReady() { add("ready"); }
    @Override public void onAdClick() { add("click"); }
    @Override public void onAdDismissed() { add("dismissed"); }
    @Override public void onAdReward() { add("reward"); }
}
