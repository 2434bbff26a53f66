/*
 * Robolectric tests for the post list, post detail and live room adapters. Each test builds model
 * objects, shows them through ListHost and checks visibilities, texts, centre colours and the
 * callbacks recorded in calls. The detail test also sets the current user in UserManager, and the
 * live test replaces the icon registry, both shared static state.
 */
package app.dynamic;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static app.ListHost.assertVisibility;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.shuangliao.R;
import com.chat.shuangliao.module.dynamic.LiveListRoomUserView;
import com.netease.nim.demo.avchat.UrlImageSpan;
import com.rabbit.modellib.data.model.IconInfo;
import com.rabbit.modellib.data.model.dynamic.DynamicModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ListHost;
import app.dynamic.adapter.DynamicDetailAdapter;
import app.dynamic.adapter.DynamicListAdapter;
import app.dynamic.adapter.LiveListAdapter;
import app.model.live.LiveRoomModel;
import app.model.user.UserInfo;
import app.model.user.UserManager;
import modellib.manager.IconInfoManager;

/**
 * Native graphics mode gives real pixels for ListHost.colour.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class DynamicAdaptersTest {

    /**
     * Collects page indices, touch markers and clicked view names in the order they happen.
     */
    private final List<String> calls = new ArrayList<>();

    @Test
    public void postListShowsAddTilePicturesVideosAndLocks() throws Exception {
        // The add tile has no other fields set; it must be first, at position 0.
        DynamicModel add = new DynamicModel();
        add.setAddItem(true);
        DynamicListAdapter adapter = new DynamicListAdapter();
        // After the tile: Ann with pictures and lock 1, Bo with a video and lock 2, Cy with
        // pictures and lock 0.
        adapter.setNewData(Arrays.asList(add, post("Ann", null, 1), post("Bo", "v.mp4", 2), post("Cy", null, 0)));
        Activity activity = ListHost.activity();
        // A two-column grid, so all four cells fit on screen and have holders.
        RecyclerView list = ListHost.show(activity, adapter, new GridLayoutManager(activity, 2));

        assertVisibility(ListHost.row(list, 0), VISIBLE, R.id.rl_add);
        // The tile keeps the info area INVISIBLE, not GONE.
        assertVisibility(ListHost.row(list, 0), INVISIBLE, R.id.rl_info);
        View pictures = ListHost.row(list, 1), video = ListHost.row(list, 2);
        assertVisibility(pictures, VISIBLE, R.id.rl_info, R.id.tv_num, R.id.iv_lock);
        assertVisibility(pictures, INVISIBLE, R.id.rl_add, R.id.tv_play);
        // Count, praise count, nick, content and time are shown as the model holds them.
        assertEquals(Arrays.asList("2", "7", "Ann", "Ann says hi", "3分钟前"),
                texts(pictures, R.id.tv_num, R.id.tv_praises, R.id.tv_nick, R.id.tv_desc, R.id.tv_time));
        // Lock state 1 shows the lock in this colour, and state 2 (Bo's row) in another.
        assertEquals(0xffc62828, colour(pictures, R.id.iv_lock));
        // Blue is the first of the three pictures, so the cover is the first one.
        assertEquals(0xff0000ff, colour(pictures, R.id.iv_picture));
        // The video post shows the play marker and hides the picture count.
        assertVisibility(video, VISIBLE, R.id.tv_play);
        assertVisibility(video, INVISIBLE, R.id.tv_num);
        assertEquals(0xff43a047, colour(video, R.id.iv_lock));
        // Lock state 0 removes the lock image from the layout.
        assertVisibility(ListHost.row(list, 3), GONE, R.id.iv_lock);
    }

    @Test
    public void detailPagesPicturesForwardsVideoTouchesAndHidesOwnControls() throws Exception {
        // Set before binding, since the adapter tells own posts by this id; it stays set for the
        // rest of the process.
        UserInfo me = new UserInfo();
        me.setUserId("me");
        UserManager.setCurrentUser(me);
        DynamicModel theirs = post("Ann", null, 1), mine = post("Me", "v.mp4", 0);
        theirs.setPraiseState(1);
        mine.setUserId("me");
        // The first argument receives page index strings; with false as the second, another user's
        // post shows its option and gift controls.
        DynamicDetailAdapter adapter = new DynamicDetailAdapter(index -> calls.add(index), false);
        // Receives touch events from the video touch area.
        adapter.setTouchListener(event -> calls.add("touch"));
        // Records the clicked view's entry name, such as "iv_gift".
        adapter.setOnItemChildClickListener((a, view, position) -> calls.add(view.getResources().getResourceEntryName(view.getId())));
        adapter.setNewData(Arrays.asList(theirs, mine));
        RecyclerView list = ListHost.show(adapter);

        View row = ListHost.row(list, 0);
        ViewPager pager = row.findViewById(R.id.picPager);
        // Three pictures give three pager pages.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        // Only the change to page 1 is reported, as 1-based position over count, so binding itself
        // reports no index.
        assertEquals(Collections.singletonList("2/3"), calls);
        // A picture post by another user shows the pager, follow, gift, options and both lock
        // images, and hides the single picture and video touch area.
        assertVisibility(row, VISIBLE, R.id.picPager, R.id.iv_focus, R.id.iv_gift, R.id.rl_option, R.id.iv_lock, R.id.iv_lock_state);
        assertVisibility(row, INVISIBLE, R.id.iv_pic, R.id.video_double_tap);
        assertEquals(Arrays.asList("10", "4", "7", "Ann says hi", "Ann"),
                texts(row, R.id.tv_browse, R.id.tv_share, R.id.tv_praises, R.id.tv_content, R.id.tv_nick));
        // praiseState 1 gives this praise colour; the own post, with state 0, expects a different
        // one.
        assertEquals(0xffe53935, colour(row, R.id.iv_praise));
        assertEquals(0xff6d4c41, colour(row, R.id.iv_lock));
        calls.clear();
        // Clicked in this order, and expected back in the same order as entry names.
        for (int id : new int[]{R.id.iv_gift, R.id.iv_face, R.id.rl_praise, R.id.rl_option, R.id.iv_focus}) {
            row.findViewById(id).performClick();
        }
        assertEquals(Arrays.asList("iv_gift", "iv_face", "rl_praise", "rl_option", "iv_focus"), calls);
        // A post with null pictures rebound into the first holder must update the texts and empty
        // the pager; settle lets the pager drop its pages.
        DynamicModel bare = post("Di", null, 0);
        bare.setPictures(null);
        adapter.convert((BaseViewHolder) list.findViewHolderForAdapterPosition(0), bare);
        ListHost.settle();
        assertEquals(Arrays.asList("Di says hi", "Di"), texts(row, R.id.tv_content, R.id.tv_nick));
        assertEquals(0, pager.getChildCount());

        // Position 1 may not be laid out yet, so scroll and settle before reading its row.
        list.scrollToPosition(1);
        ListHost.settle();
        row = ListHost.row(list, 1);
        // Own video post: the still picture and touch area show, options stay, while the pager,
        // follow and gift are hidden.
        assertVisibility(row, VISIBLE, R.id.iv_pic, R.id.video_double_tap, R.id.rl_option);
        assertVisibility(row, INVISIBLE, R.id.picPager, R.id.iv_focus, R.id.iv_gift);
        assertEquals(0xff9e9e9e, colour(row, R.id.iv_praise));
        calls.clear();
        // One ACTION_DOWN on the touch area must reach the touch listener exactly once.
        long now = SystemClock.uptimeMillis();
        row.findViewById(R.id.video_double_tap).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(Collections.singletonList("touch"), calls);

        // A null callback and true: the same other user's post now hides options and gift but
        // keeps follow.
        DynamicDetailAdapter readOnly = new DynamicDetailAdapter(null, true);
        readOnly.setNewData(Collections.singletonList(theirs));
        row = ListHost.row(ListHost.show(readOnly), 0);
        assertVisibility(row, INVISIBLE, R.id.rl_option, R.id.iv_gift);
        assertVisibility(row, VISIBLE, R.id.iv_focus);
    }

    @Test
    public void liveRoomsShowLabelsSeatsAndTheirType() throws Exception {
        // Only "hot" is registered, replacing all earlier icons, so "cold" is unknown.
        IconInfo hot = new IconInfo();
        hot.setKey("hot");
        hot.setUrl(ListHost.picture(0xffff0000));
        IconInfoManager.getInstance().setIcons(Collections.singletonList(hot));
        LiveListAdapter adapter = new LiveListAdapter();
        adapter.setOnItemChildClickListener((a, view, position) -> calls.add(view.getId() + "@" + position));
        // A voice room with labels hot and cold and two heads, a room with null type, labels and
        // heads list of none, and a host_video room with one head.
        adapter.setNewData(Arrays.asList(room("voice", Arrays.asList("hot", "cold"), "h1", "h2"),
                room(null, null), room("host_video", null, "h3")));
        RecyclerView list = ListHost.show(adapter);

        View voice = ListHost.row(list, 0), single = ListHost.row(list, 1), multi = ListHost.row(list, 2);
        assertEquals(Arrays.asList("room voice", "12人在线", "多人语音"),
                texts(voice, R.id.tv_room_name, R.id.tv_online_count, R.id.tv_type_label));
        Spanned labels = (Spanned) ((TextView) voice.findViewById(R.id.tv_label)).getText();
        // One image span, for hot; the unknown cold label is skipped.
        assertEquals(1, labels.getSpans(0, labels.length(), UrlImageSpan.class).length);
        // One head view per url in the seat row.
        assertEquals(2, ((LiveListRoomUserView) voice.findViewById(R.id.v_seat_info)).getChildCount());
        assertVisibility(voice, VISIBLE, R.id.iv_audio_circle);
        assertEquals(0xff1f7a8c, ListHost.colour(voice.findViewById(R.id.tv_type_label).getBackground()));
        // A null type shows empty labels and the single-host video label, and hides the audio
        // circle.
        assertEquals(Arrays.asList("", "视频直播"), texts(single, R.id.tv_label, R.id.tv_type_label));
        assertEquals(0xffc2410c, ListHost.colour(single.findViewById(R.id.tv_type_label).getBackground()));
        assertVisibility(single, GONE, R.id.iv_audio_circle);
        assertEquals("多人视频", ListHost.text(multi, R.id.tv_type_label));
        assertEquals(0xff7b3fbf, ListHost.colour(multi.findViewById(R.id.tv_type_label).getBackground()));
        multi.findViewById(R.id.iv_head).performClick();
        assertEquals(Collections.singletonList(R.id.iv_head + "@2"), calls);

        // Binds the third room into the first holder: the seat row must rebuild to one head and
        // the label text must clear, with nothing left from the voice room.
        adapter.bindViewHolder((BaseViewHolder) list.findViewHolderForAdapterPosition(0), 2);
        assertEquals(1, ((LiveListRoomUserView) voice.findViewById(R.id.v_seat_info)).getChildCount());
        assertEquals("", ListHost.text(voice, R.id.tv_label));
    }

    private static DynamicModel post(String name, String video, int lockState) throws Exception {
        DynamicModel post = new DynamicModel();
        post.setUserId("u-" + name);
        post.setNickname(name);
        post.setContent(name + " says hi");
        post.setTime("3分钟前");
        post.setNum("2");
        post.setVideo(video);
        // Three picture files: the first blue, the other two green, so the cover and pager can be
        // checked by colour.
        post.setPictures(Arrays.asList(ListHost.picture(0xff0000ff), ListHost.picture(0xff00ff00), ListHost.picture(0xff00ff00)));
        post.setBrowseCount(10);
        post.setShareCount(4);
        post.setPraiseCount(7);
        post.setLockState(lockState);
        return post;
    }

    private static LiveRoomModel room(String type, List<String> labels, String... heads) {
        LiveRoomModel room = new LiveRoomModel();
        // A null type gives the title "room null".
        room.title = "room " + type;
        room.onlineCount = 12;
        room.liveType = type;
        room.labels = labels;
        // No heads give an empty list, not null.
        room.heads = Arrays.asList(heads);
        return room;
    }

    /**
     * Texts of the given views in argument order, to compare with one list.
     */
    private static List<String> texts(View row, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(ListHost.text(row, id));
        }
        return texts;
    }

    /**
     * Centre colour of the ImageView with this id in the row.
     */
    private static int colour(View row, int id) {
        return ListHost.colour(row.findViewById(id));
    }
}
