package com.ks.actv.bbc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches the app from its launcher entry. Run with: mvn test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Activity start = Game3dXStartActivityTest.launch();
        ImageView background = (ImageView) Game3dXStartActivityTest.background(start);
        System.out.println("launch screen shows: " + background.getClass().getSimpleName() + " with "
                + background.getDrawable().getClass().getName() + " " + background.getDrawable().getIntrinsicWidth()
                + "x" + background.getDrawable().getIntrinsicHeight());
        Intent next = shadowOf(start).getNextStartedActivity();
        System.out.println("opened: " + next.getComponent().getClassName() + "; launch screen finishing: " + start.isFinishing());

    }
}
