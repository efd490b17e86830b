package sdc.sdy.sxc;

import android.content.Context;

/**
 * Stand-in for a class of the SDK the app is packed with, which can't be had: the check that the
 * launch screen makes before it opens the game passes.
 */
public class O000O0O00OO0OOO0O0O {
    public static boolean O000O0O00OO0O0OOO0O(Context context) {
        return true;
    }
}
