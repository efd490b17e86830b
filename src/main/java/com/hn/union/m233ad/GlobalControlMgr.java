/*
 * Keeps one JSON control config, keyed by srcPosId, whose values are arrays of ad-source entries,
 * and answers queries over it. Those queries are: whether an id has entries, the entries as a
 * list, which type to try next, a new ad object for that type, and the posId listed for it. The
 * config is static and shared by every caller, and init replaces it. Until init runs it is an
 * empty object, so hasExpandAdData answers false for every id.
 */
package com.hn.union.m233ad;

import com.hn.union.ad.sdk.platform.IHNAd;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Holds the control config that the union SDK hands in: for each srcPosId, the ad sources
 * {"type": ..., "posId": ...} that an interstitial rotates through before the 233 one.
 */
public class GlobalControlMgr {

    /** The ad types that this package has classes for. */
    public enum AdType { Banner, Interstitial }

    private static JSONObject config = new JSONObject();

    public static void init(JSONObject controlConfig) {
        config = controlConfig;
    }

    public static boolean hasExpandAdData(String srcPosId) {
        JSONArray list = config.optJSONArray(srcPosId);
        return list != null && list.length() > 0;
    }

    public static List<JSONObject> getExpandAdData(String srcPosId) {
        JSONArray array = config.optJSONArray(srcPosId);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optJSONObject(i));
        }
        return list;
    }

    /**
     * The type of an entry that has not failed, least recently shown first ("<type>_showTime" in
     * adShowCount; none means never shown), the first in list order on a tie; "" when none is left.
     */
    public static String getExpandType(List<JSONObject> list, Map<String, String> adShowCount, String strFailType) {
        // String.split drops trailing empty strings, so "Interstitial," gives just
        // ["Interstitial"]; types are matched whole.
        List<String> failed = Arrays.asList(strFailType.split(","));
        String best = "";
        long bestTime = Long.MAX_VALUE;
        for (JSONObject entry : list) {
            String type = entry.optString("type");
            if (type.isEmpty() || failed.contains(type)) {
                continue;
            }
            String shown = adShowCount == null ? null : adShowCount.get(type + "_showTime");
            // A type never shown counts as Long.MIN_VALUE, so it beats any recorded time, and the
            // strict comparison keeps the first of equal times. For example, Banner at 200 with
            // Video unshown gives Video, and Banner 200 with Video 300 gives Banner. A value that
            // isn't a decimal long throws NumberFormatException.
            long time = shown == null ? Long.MIN_VALUE : Long.parseLong(shown);
            if (time < bestTime) {
                best = type;
                bestTime = time;
            }
        }
        return best;
    }

    /** A new object of this package's class for the type; null for a type it has none for. */
    public static IHNAd getHNAdForType(String typeName) {
        // Names are matched exactly against the enum constant names, case included, so "banner"
        // gives null.
        if (AdType.Banner.name().equals(typeName)) {
            return new Banner();
        }
        if (AdType.Interstitial.name().equals(typeName)) {
            return new Interstitial();
        }
        return null;
    }

    /**
     * The first entry whose type matches wins; the result is "" both when none matches and when
     * that entry has no posId, since optString defaults to "".
     */
    public static String getAdDataListPosId(List<JSONObject> list, String typeName) {
        for (JSONObject entry : list) {
            if (typeName.equals(entry.optString("type"))) {
                return entry.optString("posId");
            }
        }
        return "";
    }
}
