package sdc.sdy.sxc;

import android.content.Context;

/**
 * Stand-in for a class of the SDK the app is packed with, which can't be had: it looks a drawable
 * up by name in the app's resources.
 */
public class O000O0O00OOO0O0OO0O {
    public static int O000O0O00OO0OO0OO0O(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
