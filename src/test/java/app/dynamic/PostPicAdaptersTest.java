/*
 * Runs the two picture adapters of app.dynamic.adapter under Robolectric and checks what each row
 * shows and what taps report. Rows are built from LocalMedia made by media, shown through
 * ListHost, and read back by view id. Every listener appends to calls, so its order is the tap
 * order. The grid test also edits the list given to setMedia, then counts range notifications to
 * check that deleting keeps the media cells and the add cell in step.
 */
package app.dynamic;

import static android.view.View.INVISIBLE;
import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chat.shuangliao.R;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ListHost;
import app.dynamic.adapter.PostPicAdapter;
import app.dynamic.adapter.PostPicGridAdapter;

/**
 * NATIVE graphics make Robolectric decode and draw images for real, so the pixel colours the tests
 * compare come from actual bitmaps.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PostPicAdaptersTest {

    private static final int BLUE = 0xff0000ff, GREEN = 0xff00ff00;

    private final List<Object> calls = new ArrayList<>();

    @Test
    public void pickedPicturesShowTheirCompressedImageAndTheAddTile() throws Exception {
        // The add tile differs from the picture only by its compress path, ADD_PIC_TAG, so that
        // path alone makes the adapter draw it as the add tile.
        LocalMedia picture = media(null, null, ListHost.picture(BLUE)), add = media(null, null, PostPicAdapter.ADD_PIC_TAG);
        PostPicAdapter adapter = new PostPicAdapter();
        adapter.setNewData(Arrays.asList(picture, add));
        adapter.setOnItemChildClickListener((a, view, position) -> calls.add(view.getId() + "@" + position));
        RecyclerView list = ListHost.show(adapter);

        View shown = ListHost.row(list, 0), adding = ListHost.row(list, 1);
        assertEquals(BLUE, ListHost.colour(shown.findViewById(R.id.iv_picture)));
        assertEquals(INVISIBLE, shown.findViewById(R.id.iv_add).getVisibility());
        assertEquals(INVISIBLE, adding.findViewById(R.id.iv_picture).getVisibility());
        assertEquals(INVISIBLE, adding.findViewById(R.id.iv_delete).getVisibility());
        // The expected list shows picture and delete report row 0 and the add icon row 1, each
        // recorded as view id @ adapter position.
        shown.findViewById(R.id.iv_picture).performClick();
        shown.findViewById(R.id.iv_delete).performClick();
        adding.findViewById(R.id.iv_add).performClick();
        assertEquals(Arrays.asList(R.id.iv_picture + "@0", R.id.iv_delete + "@0", R.id.iv_add + "@1"), calls);
    }

    @Test
    public void gridShowsMediaByKindAndAnAddCellUntilFull() throws Exception {
        // Each picture reaches a BLUE file through a different field; since compressed's cut path
        // is GREEN, three BLUE thumbnails mean the compress path beats the cut path, and the cut
        // path beats the path.
        LocalMedia original = media(ListHost.picture(BLUE), null, null);
        LocalMedia cut = media("/missing.png", ListHost.picture(BLUE), null);
        LocalMedia compressed = media("/missing.png", ListHost.picture(GREEN), ListHost.picture(BLUE));
        LocalMedia video = media("/missing.mp4", null, null), audio = media("/missing.mp3", null, null);
        video.setPictureType("video/mp4");
        video.setMimeType(2);
        // 65_000 ms is 65 s: 65 / 60 = 1 min and 65 % 60 = 5 s, shown below as 01:05.
        video.setDuration(65_000);
        audio.setPictureType("audio/mpeg");
        audio.setMimeType(3);
        audio.setDuration(5_000);
        List<LocalMedia> media = new ArrayList<>(Arrays.asList(original, cut, compressed, video, audio));
        Activity activity = ListHost.activity();
        PostPicGridAdapter adapter = new PostPicGridAdapter(activity, picked -> calls.add(picked));
        // 5 media under a limit of 6 leave room, so an add cell follows them and getItemCount is
        // 6.
        adapter.setMaxCount(6);
        adapter.setMedia(media);
        adapter.setPicClickListener((position, view) -> calls.add(position));
        RecyclerView list = ListHost.show(activity, adapter, new GridLayoutManager(activity, 3));

        assertEquals(6, adapter.getItemCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(BLUE, thumb(list, i));
            assertEquals(GONE, duration(list, i).getVisibility());
        }
        assertEquals("01:05", duration(list, 3).getText().toString());
        assertEquals(VISIBLE, duration(list, 3).getVisibility());
        assertEquals(0xff4a90e2, ListHost.colour(duration(list, 3).getCompoundDrawables()[0]));
        assertEquals("00:05", duration(list, 4).getText().toString());
        assertEquals(VISIBLE, duration(list, 4).getVisibility());
        assertEquals(0xfff5a623, ListHost.colour(duration(list, 4).getCompoundDrawables()[0]));
        assertEquals(0xff5c6b7a, thumb(list, 4));
        assertEquals(0xff90a4ae, thumb(list, 5));
        assertEquals(INVISIBLE, ListHost.row(list, 5).findViewById(R.id.iv_delete).getVisibility());

        ListHost.row(list, 5).findViewById(R.id.iv_picture).performClick();
        // assertSame shows the add cell hands over the very list given to setMedia.
        assertSame(media, calls.get(0));
        ListHost.row(list, 2).performClick();
        assertEquals(2, calls.get(1));

        media.add(media(null, null, null));
        adapter.notifyDataSetChanged();
        ListHost.settle();
        // Six children holding six media means no add cell once the limit is reached, so the count
        // stays 6.
        assertEquals(6, list.getChildCount());
        // notified starts at 6 and follows only range removals and insertions; after the delete
        // the grid holds 5 media plus the add cell, 6 again, so the check passes when the reported
        // removals and insertions cancel out. A notifyDataSetChanged reaches neither overridden
        // method.
        int[] notified = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int start, int count) {
                notified[0] -= count;
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notified[0] += count;
            }
        });
        ListHost.row(list, 1).findViewById(R.id.iv_delete).performClick();
        ListHost.settle();
        assertEquals(adapter.getItemCount(), notified[0]);
        // The delete removed cut from the caller's own list; media.get(4) is the pathless entry
        // added above, now fifth.
        assertEquals(Arrays.asList(original, compressed, video, audio, media.get(4)), media);
        assertEquals(6, list.getChildCount());
        assertEquals(0xff90a4ae, thumb(list, 5));
    }

    private static int thumb(RecyclerView list, int position) {
        return ListHost.colour(ListHost.row(list, position).findViewById(R.id.iv_picture));
    }

    private static TextView duration(RecyclerView list, int position) {
        return ListHost.row(list, position).findViewById(R.id.tv_duration);
    }

    /**
     * Each flag follows whether its path is given; type image/png and kind 1 hold unless the
     * caller resets them.
     */
    private static LocalMedia media(String path, String cutPath, String compressPath) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setCutPath(cutPath);
        media.setCut(cutPath != null);
        media.setCompressPath(compressPath);
        media.setCompressed(compressPath != null);
        media.setPictureType("image/png");
        media.setMimeType(1);
        return media;
    }
}
