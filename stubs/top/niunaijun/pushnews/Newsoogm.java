package top.niunaijun.pushnews;

import android.content.Context;

/**
 * Stand-in for a class of the SDK the app is packed with, which can't be had: its call does nothing.
 */
public class Newsoogm {
    public static void supoortsystem(Context context) {
    }
}
