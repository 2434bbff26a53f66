/*
 * Passes the app's image requests to the baselib loader, which hands each model to Glide for the
 * given ImageView; loadImageWithScaleType sets the view's scale type and then loads.
 */
package app.common.image;

import android.widget.ImageView;

/**
 * The app's image loading, through baselib's ImageLoader.
 */
public final class ImageLoader {

    /** Loads a url, a file path or a resource id. */
    public static void loadImage(Object model, ImageView view) {
        baselib.utils.image.ImageLoader.load(model, view);
    }

    public static void loadAvatar(String url, ImageView view) {
        baselib.utils.image.ImageLoader.loadHead(url, view);
    }

    public static void loadImageWithScaleType(String url, ImageView view, ImageView.ScaleType scaleType) {
        // Set before the load starts, because Glide reads the view's scale type when into(view)
        // builds the request.
        view.setScaleType(scaleType);
        loadImage(url, view);
    }
}
