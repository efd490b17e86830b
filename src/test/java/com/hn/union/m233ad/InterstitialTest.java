/*
 * Drives Interstitial under Robolectric through MetaAdApi's recorded callback. The flag isShow
 * blocks a second request while an ad is up, and closes and show failures clear it. With a
 * srcPosId in showParam, the ad first rotates through GlobalControlMgr's entries. Setup puts a
 * config under srcPosId "50" listing an Interstitial at 4001 and a Banner at 3001, and the last
 * test checks getExpandType on its own.
 */
package com.hn.union.m233ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.IAdCallback;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private final MetaAdApi meta = MetaAdApi.get();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final RecordingListener listener = new RecordingListener("interstitial");
    private final Interstitial interstitial = new Interstitial();

    @Before
    public void reset() throws Exception {
        meta.lastCallback = null;
        GlobalControlMgr.init(new JSONObject("{\"50\": [{\"type\": \"Interstitial\", \"posId\": \"4001\"},"
                + " {\"type\": \"Banner\", \"posId\": \"3001\"}]}"));
    }

    @Test
    public void showAsksThe233InterstitialAndNoSecondUntilClosed() throws Exception {
        interstitial.show(activity, container, "2001", new JSONObject(), listener);
        assertEquals(2001, meta.lastPosId);
        IAdCallback shown = meta.lastCallback;
        // While isShow is still set the second show asks nothing, so the recorded callback is the
        // first one and no second "show" event appears.
        interstitial.show(activity, container, "2001", new JSONObject(), listener);
        assertSame(shown, meta.lastCallback);
        shown.onAdClose();
        assertFalse(interstitial.isShow);
        meta.lastCallback = null;
        interstitial.show(activity, container, "2001", new JSONObject(), listener);
        assertTrue(interstitial.isShow);
        assertEquals(Arrays.asList("show", "dismissed", "show"), listener.events);
    }

    @Test
    public void showFailureIsADismissal() {
        interstitial.show(activity, container, "2001", new JSONObject(), listener);
        // A failed show counts as a dismissal: the listener gets "dismissed", not "failed", and
        // isShow drops so a later show may ask again.
        meta.lastCallback.onAdShowFailed(5, "timeout");
        assertFalse(interstitial.isShow);
        assertEquals(Arrays.asList("show", "dismissed"), listener.events);
    }

    @Test
    public void resetRunnableClearsTheFlagAfterItsDelay() {
        interstitial.show(activity, container, "2001", new JSONObject(), listener);
        // A show also posts a reset that clears isShow after 60 seconds even with no close: the
        // flag is still set at 59 s and cleared at 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(interstitial.isShow);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(interstitial.isShow);
    }

    @Test
    public void nullShowParamShowsNothingAndReportsAFailure() {
        // A null showParam fails before any request, giving exactly one "failed" event.
        interstitial.show(activity, container, "2001", null, listener);
        assertNull(meta.lastCallback);
        assertEquals(1, listener.events.size());
        assertTrue(listener.events.get(0).startsWith("failed"));
    }

    @Test
    public void rotationShowsTheExpandAdWithoutSrcPosId() throws Exception {
        // Both entries are unshown, so on list order the Interstitial at 4001 would win the tie.
        // The request at 3001 shows that type is left out of the choice and the Banner entry is
        // used.
        interstitial.show(activity, container, "2001", new JSONObject().put("srcPosId", "50").put("scene", 1), listener);
        assertEquals(3001, meta.lastPosId);
        Field expand = Interstitial.class.getDeclaredField("mShowParamExpand");
        expand.setAccessible(true);
        // The showParam passed to the rotated ad keeps scene, drops srcPosId and gains isExpand
        // true.
        assertEquals("{\"scene\":1,\"isExpand\":true}", expand.get(interstitial).toString());
        assertEquals(Collections.singletonList("show"), listener.events);
        interstitial.show(activity, container, "2001", new JSONObject().put("srcPosId", "50"), listener);
        Field counts = Interstitial.class.getDeclaredField("adShowCount");
        counts.setAccessible(true);
        // adShowCount holds per-type counts as strings: the second rotated show makes Banner's
        // "2".
        assertEquals("2", ((Map<?, ?>) counts.get(interstitial)).get("Banner"));
    }

    @Test
    public void failedExpandAdFallsBackToThe233Interstitial() throws Exception {
        interstitial.show(activity, container, "2001", new JSONObject().put("srcPosId", "50"), listener);
        // When the rotated Banner fails to show, the same show falls back to the 233 interstitial
        // at 2001 and sets isShow.
        meta.lastCallback.onAdShowFailed(1, "no fill");
        assertEquals(2001, meta.lastPosId);
        assertTrue(interstitial.isShow);
    }

    @Test
    public void expandTypeSkipsFailedTypesAndPrefersTheLeastRecentlyShown() throws Exception {
        List<JSONObject> list = Arrays.asList(new JSONObject("{\"type\": \"Banner\"}"),
                new JSONObject("{\"type\": \"Video\"}"), new JSONObject("{\"type\": \"Interstitial\"}"));
        // With no map every type counts as never shown; Interstitial is failed, so Banner wins the
        // tie by coming first.
        assertEquals("Banner", GlobalControlMgr.getExpandType(list, null, "Interstitial,"));
        Map<String, String> shown = new HashMap<>();
        shown.put("Banner_showTime", "200");
        // Banner was shown at 200 while Video never was, so Video is the older one.
        assertEquals("Video", GlobalControlMgr.getExpandType(list, shown, "Interstitial,"));
        shown.put("Video_showTime", "300");
        // Now Banner at 200 is older than Video at 300.
        assertEquals("Banner", GlobalControlMgr.getExpandType(list, shown, "Interstitial,"));
        // With all three types failed nothing is left, so the result is "".
        assertEquals("", GlobalControlMgr.getExpandType(list, shown, "Interstitial,Banner,Video"));
    }
}
