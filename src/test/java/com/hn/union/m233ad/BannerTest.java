/*
 * Runs Banner under Robolectric against MetaAdApi, which keeps the posId and callback of the last
 * show request. The tests call that callback to act as the user or the network, and advance the
 * main looper to fire Banner's delayed re-show. Because MetaAdApi is a single shared instance, its
 * recorded callback is cleared before each test along with Banner's show count.
 */
package com.hn.union.m233ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private final MetaAdApi meta = MetaAdApi.get();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final RecordingListener listener = new RecordingListener("banner");
    private final Banner banner = new Banner();

    @Before
    public void resetSharedState() throws Exception {
        // showNum is static, so it outlives each test's Banner.
        Field showNum = Banner.class.getDeclaredField("showNum");
        showNum.setAccessible(true);
        // A null target sets the static field; zeroing it gives each test the full run of
        // re-shows.
        showNum.setInt(null, 0);
        meta.lastCallback = null;
    }

    @Test
    public void showAsksAtPositionAndShowsAgainAfterEachCloseUntilTheFourth() {
        banner.show(activity, container, "1001", new JSONObject(), listener);
        assertEquals(1001, meta.lastPosId);
        // Each close is expected to post a new show 3 minutes later. At 1 ms short the callback is
        // unchanged; at the full 3 minutes a new request brings a new callback, for closes 1 to 3.
        // After the fourth close nothing is asked, so the listener sees four shows and four
        // dismissals.
        for (int close = 1; close <= 4; close++) {
            IAdCallback shown = meta.lastCallback;
            shown.onAdClose();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3).minusMillis(1));
            assertSame(shown, meta.lastCallback);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
            if (close < 4) {
                assertNotSame(shown, meta.lastCallback);
            } else {
                assertSame(shown, meta.lastCallback);
            }
        }
        assertEquals(Arrays.asList("show", "dismissed", "show", "dismissed", "show", "dismissed", "show", "dismissed"),
                listener.events);
    }

    @Test
    public void showFailureAndClickReachTheListener() {
        banner.show(activity, container, "1001", new JSONObject(), listener);
        meta.lastCallback.onAdShowFailed(3, "no fill");
        meta.lastCallback.onAdClick();
        assertEquals(Arrays.asList("show", "failed HNAdError{code=3, msg=no fill}", "click"), listener.events);
    }

    @Test
    public void emptyPositionAsksNothing() {
        // An empty posId makes no request, so the callback cleared in setup stays null.
        banner.show(activity, container, "", new JSONObject(), listener);
        assertNull(meta.lastCallback);
    }

    @Test
    public void visibilityAndDestroyActOnTheContainer() {
        container.addView(new View(activity));
        banner.show(activity, container, "1001", new JSONObject(), listener);
        banner.setVisibility(false);
        assertEquals(View.GONE, container.getVisibility());
        banner.setVisibility(true);
        assertEquals(View.VISIBLE, container.getVisibility());
        // onDestroy is expected to empty the container, including the view added here before the
        // show.
        banner.onDestroy(activity);
        assertEquals(0, container.getChildCount());
    }
}
