/*
 * Entry activity that puts up a full-screen background and then, when a check from another package
 * passes, starts GameAdSpActivity and finishes itself. onCreate runs several outside helper calls,
 * some before super.onCreate, then draws the background and tries the jump. onResume repeats one
 * helper call and the same check, so returning to this screen retries the jump. A failed class
 * lookup or launch leaves the activity open and shows an error toast.
 */
package com.ks.actv.bbc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import pl.droidsonroids.gif.GifDrawable;

import sdc.sdy.sxc.O000O0O00OO0OO0O0OO;
import sdc.sdy.sxc.O000O0O00OO0OOO0O0O;
import sdc.sdy.sxc.O000O0O00OO0OOOO0O0;
import sdc.sdy.sxc.O000O0O00OOO0O0OO0O;

import top.niunaijun.pushnews.Newsoogm;

public class Game3dXStartActivity extends Activity {
    public String tag = "TTTTTTT";
    /**
     * Resolved at compile time from the class reference; jumpToActivity loads it again by name.
     */
    public static final String TARGET_CLASS_NAME = GameAdSpActivity.class.getName();

    public final void showErrorToast() {
        Toast.makeText(this, "打包异常，请联系开发.", Toast.LENGTH_LONG).show();
    }
    public final void jumpToActivity(Context context, String targetCls) {
        try {
            Log.e(tag, "jumpHAAc..");
            // Loads and initialises the class with this activity's class loader. finish runs only
            // after startActivity returns, so any exception keeps this screen open.
            startActivity(new Intent(context, Class.forName(targetCls, true, this.getClassLoader())));
            finish();
        } catch (Exception e) {
            Log.e("actv", TARGET_CLASS_NAME);
            showErrorToast();
        }
    }

    public final void loadBackground() {
        Class gifs = null;
        try {
            // If this lookup succeeds but the GIF asset fails to load, gifs is already set, so the
            // static fallback below is skipped and no content view is set.
            gifs = Class.forName("pl.droidsonroids.gif.GifDrawable");
            GifDrawable gifFromAssets = new GifDrawable(getAssets(), "bb_dialog_sp_bg.gif");
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageDrawable(gifFromAssets);
            // The image sits inside a RelativeLayout inside another RelativeLayout, all filling
            // the screen, and FIT_XY stretches it.
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            RelativeLayout r = new RelativeLayout(this);
            RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            RelativeLayout rl = new RelativeLayout(this);
            rl.addView(imageView, pp);
            r.addView(rl, p);
            setContentView(r);
        } catch (Exception e){
            e.printStackTrace();
        }
        // Static image only when the GIF library is not available
        if(gifs == null) {
            ImageView imageView = new ImageView(this);
            // The drawable id comes from a lookup by the name bb_dialog_sp_bg.
            imageView.setBackgroundResource(O000O0O00OOO0O0OO0O.O000O0O00OO0OO0OO0O(this,"bb_dialog_sp_bg"));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            setContentView(imageView);
        }
    }
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.e(tag, "newConfig:" + newConfig.orientation);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Newsoogm.supoortsystem(this);
        O000O0O00OO0OOOO0O0.O000O0O00OO0O0OOOO0(this);
        Log.e(tag, "onCreate..");
        Newsoogm.supoortsystem(this);
        super.onCreate(savedInstanceState);

        O000O0O00OO0OO0O0OO.O000O0O00OO0OO0O0OO(Game3dXStartActivity.this);
        O000O0O00OO0OO0O0OO.O000O0O00OO0O0OOO0O(Game3dXStartActivity.this);

        // Runs before the check, so the background is up even when the jump follows at once.
        loadBackground();

        if (O000O0O00OO0OOO0O0O.O000O0O00OO0O0OOO0O(this)) {
            jumpToActivity(Game3dXStartActivity.this, TARGET_CLASS_NAME);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(tag, "onPause..");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(tag, "onResume..");
        O000O0O00OO0OO0O0OO.O000O0O00OO0OO0O0OO(Game3dXStartActivity.this);
        if (O000O0O00OO0OOO0O0O.O000O0O00OO0O0OOO0O(this)) {
            jumpToActivity(Game3dXStartActivity.this, TARGET_CLASS_NAME);
        }
    }
}
