package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * Stand-in for android-gif-drawable's GifDrawable: the real library decodes through a native
 * library built for Android only, whose loading fails on a desktop JVM with an Error that the
 * launch screen doesn't catch. This one opens the asset (a missing one throws, as the real one
 * does) and leaves the decoding to Android's BitmapFactory, which gives the first frame.
 */
public class GifDrawable extends BitmapDrawable {
    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        // Never animates here, unlike the library's GifDrawable, which plays every frame.
        super(null, assets.open(assetName));
    }
}
