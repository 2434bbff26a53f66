/*
 * Every call, heads included, ends in one Glide request into the view.
 */
package baselib.utils.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a url, a file path or a resource id into an ImageView with Glide.
 */
public final class ImageLoader {

    public static void load(Object model, ImageView view) {
        // Glide ties the request to the view's context lifecycle, and into(view) replaces any
        // earlier request on that view, so recycled rows don't show stale images.
        Glide.with(view.getContext()).load(model).into(view);
    }

    public static void loadHead(Object model, ImageView view) {
        // Head pictures use the same request as any other image.
        load(model, view);
    }
}
