package com.ks.actv.bbc;

import android.app.Activity;

/**
 * Stand-in for the game's screen that the launch screen opens; the game is not part of this source.
 */
public class GameAdSpActivity extends Activity {
}
