package sdc.sdy.sxc;

import android.content.Context;

/**
 * Stand-in for a class of the SDK the app is packed with, which can't be had: its call does nothing.
 */
public class O000O0O00OO0OOOO0O0 {
    public static void O000O0O00OO0O0OOOO0(Context context) {
    }
}
