/*
 * Checks the launch screen, started the way Android starts the launcher entry. It must show a
 * GifDrawable as the innermost first view, start GameAdSpActivity and finish itself. When the
 * named target class is missing, it must show a toast instead and stay.
 */
package com.ks.actv.bbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pl.droidsonroids.gif.GifDrawable;

@RunWith(RobolectricTestRunner.class)
public class Game3dXStartActivityTest {

    /** Starts the manifest's launcher entry as Android does. */
    static Activity launch() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher entry is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, so the launch screen's work in those steps is done
        // when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The innermost first view of the content, which shows the background. */
    static View background(Activity activity) {
        View view = activity.findViewById(android.R.id.content);
        // Follows the first child down to a non-group view; an empty group gives null from
        // getChildAt, which also ends the loop.
        while (view instanceof ViewGroup) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return view;
    }

    @Test
    public void launchShowsBackgroundAndOpensGame() throws Exception {
        Activity activity = launch();
        assertTrue(((ImageView) background(activity)).getDrawable() instanceof GifDrawable);
        assertEquals(GameAdSpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedJumpShowsToastAndStays() throws Exception {
        // Built without setup, so only jumpToActivity's own effect is checked.
        Game3dXStartActivity stays = Robolectric.buildActivity(Game3dXStartActivity.class).get();
        stays.jumpToActivity(stays, "com.ks.actv.bbc.NoSuchActivity");
        assertEquals("打包异常，请联系开发.", ShadowToast.getTextOfLatestToast());
        assertFalse(stays.isFinishing());
        assertNull(shadowOf(stays).getNextStartedActivity());
    }
}
