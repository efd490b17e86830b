/*
 * Walks the app through one run under Robolectric. It launches the manifest's launcher activity
 * and follows the intent that activity starts into GameAdSpActivity. There it shows a banner and
 * an interstitial, plays the user's closes through MetaAdApi's recorded callback, and prints each
 * step. The interstitial is closed before the rotated show, since a show made while its flag is
 * still set asks nothing.
 */
package com.ks.actv.bbc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hn.union.m233ad.Banner;
import com.hn.union.m233ad.GlobalControlMgr;
import com.hn.union.m233ad.Interstitial;
import com.hn.union.m233ad.RecordingListener;
import com.meta.android.mpg.cm.MetaAdApi;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start: launches the app from its launcher entry, then plays the ad union SDK's part for the
 * 233 banner and interstitial. Run with: mvn test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Activity start = Game3dXStartActivityTest.launch();
        ImageView background = (ImageView) Game3dXStartActivityTest.background(start);
        // The drawable printed here is the GifDrawable that the launch test asserts.
        System.out.println("launch screen shows: " + background.getClass().getSimpleName() + " with "
                + background.getDrawable().getClass().getName() + " " + background.getDrawable().getIntrinsicWidth()
                + "x" + background.getDrawable().getIntrinsicHeight());
        Intent next = shadowOf(start).getNextStartedActivity();
        System.out.println("opened: " + next.getComponent().getClassName() + "; launch screen finishing: " + start.isFinishing());

        Activity game = Robolectric.buildActivity(GameAdSpActivity.class, next).setup().get();
        FrameLayout container = new FrameLayout(game);
        game.setContentView(container);
        MetaAdApi meta = MetaAdApi.get();

        new Banner().show(game, container, "1001", new JSONObject(), new RecordingListener("banner"));
        System.out.println("233 SDK asked for banner at " + meta.lastPosId + "; the user closes it");
        meta.lastCallback.onAdClose();
        // Three minutes of looper time runs the re-show that the close posted, so lastPosId is
        // 1001 again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        System.out.println("three minutes later the 233 SDK was asked again for banner at " + meta.lastPosId);

        Interstitial interstitial = new Interstitial();
        RecordingListener listener = new RecordingListener("interstitial");
        interstitial.show(game, container, "2001", new JSONObject(), listener);
        System.out.println("233 SDK asked for interstitial at " + meta.lastPosId + "; the user closes it");
        meta.lastCallback.onAdClose();

        // With only a Banner under "50", the rotation has nothing else to pick, so the request
        // goes to posId 3001.
        GlobalControlMgr.init(new JSONObject("{\"50\": [{\"type\": \"Banner\", \"posId\": \"3001\"}]}"));
        interstitial.show(game, container, "2001", new JSONObject().put("srcPosId", "50"), listener);
        System.out.println("with srcPosId 50 rotated to a Banner, the 233 SDK was asked for banner at " + meta.lastPosId);
    }
}
