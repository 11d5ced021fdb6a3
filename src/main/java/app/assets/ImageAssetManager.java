/*
 * Holds a folder prefix, the caller's image map and an application context taken from the View
 * that acts as the drawable callback.
 */
package app.assets;

import O4.G_2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class ImageAssetManager {
    public static final Object lock = new Object();
    public final Context context;
    public final String folderPath;
    public final Map<String, G_2> images;

    public ImageAssetManager(Drawable.Callback callback, String str, HashMap hashMap) {
        // Ensures the folder ends in '/', so "images" becomes "images/"; null, empty or
        // already-terminated paths are kept unchanged.
        if (!TextUtils.isEmpty(str) && str.charAt(str.length() - 1) != '/') {
            this.folderPath = str.concat("/");
        } else {
            this.folderPath = str;
        }
        // The caller's map itself is stored, so changes made through either reference are shared;
        // a non-View callback leaves context null.
        this.images = hashMap;
        if (!(callback instanceof View)) {
            this.context = null;
        } else {
            this.context = ((View)callback).getContext().getApplicationContext();
        }
    }
}
