/*
 * Holds font and image caches, a cache built with size 2 and the default ".ttf" text asset
 * extension, with the AssetManager read from the View that is the drawable's callback.
 */
package app.assets;

import a5.c_2;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

public final class FontAssets {
    public final C4.b_2 lruCache = new C4.b_2(2);
    public final HashMap fontCache = new HashMap();
    public final HashMap imageCache = new HashMap();
    public String textAssetExtension = ".ttf";
    public final AssetManager assetManager;

    public FontAssets(Drawable.Callback callback) {
        // Without a View there is no context, so a warning is logged through c_2.b and
        // assetManager stays null.
        if (!(callback instanceof View)) {
            c_2.b("LottieDrawable must be inside of a view for images to work.");
            this.assetManager = null;
            return;
        }
        this.assetManager = ((View) callback).getContext().getAssets();
    }
}
