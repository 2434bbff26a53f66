/*
 * Loads an icon url into an ImageView through the baselib loader.
 */
package baselib.utils;

import android.widget.ImageView;

import baselib.utils.image.ImageLoader;

public final class IconLoader {

    public static void load(String url, ImageView view) {
        ImageLoader.load(url, view);
    }
}
