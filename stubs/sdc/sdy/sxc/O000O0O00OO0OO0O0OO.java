package sdc.sdy.sxc;

import android.app.Activity;

/**
 * Stand-in for a class of the SDK the app is packed with, which can't be had: its calls do nothing.
 */
public class O000O0O00OO0OO0O0OO {
    public static void O000O0O00OO0OO0O0OO(Activity activity) {
    }

    public static void O000O0O00OO0O0OOO0O(Activity activity) {
    }
}
