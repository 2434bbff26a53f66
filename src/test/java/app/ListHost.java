/*
 * Helpers for the Robolectric tests: they build a resumed Activity, put an adapter in a
 * RecyclerView as its content, and run the main looper until layout and Glide loads finish. They
 * then read rows, texts, visibilities and the colour at a view's centre. Tests call show, then
 * row, then text, assertVisibility or colour, in that order.
 */
package app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test helper: a list in an Activity, as a screen shows it. */
public final class ListHost {

    /**
     * setup() runs create, start, resume and visible, so views added later are attached to a live
     * window.
     */
    public static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    public static RecyclerView show(Activity activity, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager manager) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        // The list becomes the content view so it is attached and measured with a real size;
        // without it no holders are laid out.
        activity.setContentView(list);
        // Binding happens in layout, which runs on the main looper, so rows exist only after
        // settle.
        settle();
        return list;
    }

    public static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity activity = activity();
        return show(activity, adapter, new LinearLayoutManager(activity));
    }

    /** Lets layout and image loads finish. */
    public static void settle() {
        // Eight rounds of idling plus 40 ms sleeps give about 320 ms for Glide's decoding threads
        // to post their results back to the main looper, which each idle then runs.
        for (int i = 0; i < 8; i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever the last sleep let in.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the row
     * lacks it.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static void assertVisibility(View row, int visibility, int... ids) {
        for (int id : ids) {
            // The view's resource entry name is the failure message, so a failed check names which
            // view had the wrong visibility.
            assertEquals(row.getResources().getResourceEntryName(id), visibility, row.findViewById(id).getVisibility());
        }
    }

    public static View row(RecyclerView list, int position) {
        // Only laid-out positions have a holder; for one off screen this throws
        // NullPointerException, so scroll and settle first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A small PNG file of one colour that an image load can show. */
    public static String picture(int colour) throws IOException {
        // A new temp file on each call, so two calls with the same colour give two paths.
        File file = File.createTempFile("picture", ".png");
        // An 8×8 bitmap filled with one colour, so any scaled sample of it has that colour.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored and the colour is kept exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The colour at the centre of what the view shows, 0 when it shows nothing. */
    public static int colour(ImageView view) {
        return colour(view.getDrawable());
    }

    /** The colour at the centre of the drawable, 0 for none. */
    public static int colour(Drawable drawable) {
        // The fresh bitmap is fully transparent, so a drawable that draws nothing also yields 0.
        if (drawable == null) {
            return 0;
        }
        // Drawn at 24×24 and sampled at (12, 12), the centre, so edges or scaling don't affect the
        // reading.
        Bitmap bitmap = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 24, 24);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(12, 12);
    }
}
