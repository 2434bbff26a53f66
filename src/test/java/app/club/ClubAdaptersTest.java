/*
 * Robolectric tests for the club adapters. Each puts fake rows in a real RecyclerView through
 * ListHost and checks texts, visibilities, centre colours, tag sizes and child taps. @Before fills
 * the shared IconInfoManager with two icons, and show() records each child click as
 * "viewId@position" in taps.
 */
package app.club;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static app.ListHost.assertVisibility;
import static app.ListHost.text;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.shuangliao.R;
import com.rabbit.modellib.data.model.IconInfo;
import com.rabbit.modellib.data.model.MsgUserInfo;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.ListHost;
import app.club.adapter.ClubApplyAdapter;
import app.club.adapter.ClubInviteAdapter;
import app.club.adapter.ClubListAdapter;
import app.club.adapter.ClubMemberAdapter;
import app.club.adapter.ClubMemberGridAdapter;
import app.club.adapter.ClubMemberSelectAdapter;
import app.club.adapter.ConnectApplyAdapter;
import modellib.data.model.ClubInviteInfo;
import modellib.data.model.club.ClubApplyInfo;
import modellib.data.model.club.ClubListInfo;
import modellib.data.model.club.ClubMemberInfo;
import modellib.data.model.club.ConnectApplyInfo;
import modellib.manager.IconInfoManager;

/**
 * Native graphics mode makes drawing into a Canvas produce real pixels, which ListHost.colour
 * needs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class ClubAdaptersTest {

    /**
     * Expected ARGB colours of the member grid's add and remove cells and of the checked and
     * unchecked marks; they are compared with full ARGB ints, so the alpha 0xff matters.
     */
    private static final int GREEN = 0xff2e9e4f, RED = 0xffd93636, GREY = 0xffbdbdbd;

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time.
     */
    private final List<String> taps = new ArrayList<>();
    private IconInfo wide, sized;

    @Before
    public void registerIcons() throws Exception {
        // A 0×0 icon, expected to show as a 70dp wide tag.
        wide = icon("vip", 0, 0);
        // A 30×15 icon; scaled to the 14dp tag height it is 30 * 14 / 15 = 28dp wide.
        sized = icon("king", 30, 15);
        // setIcons replaces the whole shared registry, so each test starts with exactly these two
        // keys whatever ran before.
        IconInfoManager.getInstance().setIcons(Arrays.asList(wide, sized));
    }

    @Test
    public void applyRowsShowTheirStatusLinkAndKnownTags() {
        ClubApplyAdapter adapter = new ClubApplyAdapter();
        // Statuses "1", "0", "2" give rows agreed, pending and refused in that order; only the
        // pending row has keys, one of which, "nope", is not registered.
        adapter.setNewData(Arrays.asList(apply("1", null), apply("0", Arrays.asList("vip", "nope", "king")),
                apply("2", Collections.<String>emptyList())));
        RecyclerView list = show(adapter);

        // Each row is read once after layout; they must all be on screen, which three short rows
        // are.
        View agreed = ListHost.row(list, 0), pending = ListHost.row(list, 1), refused = ListHost.row(list, 2);
        assertEquals("Ann", text(pending, R.id.tv_name));
        assertVisibility(pending, VISIBLE, R.id.tv_refuse, R.id.tv_accept, R.id.ll_tags);
        assertVisibility(pending, GONE, R.id.tv_option_desc, R.id.iv_check);
        TextView desc = pending.findViewById(R.id.tv_desc);
        assertEquals("Ann asks to join", desc.getText().toString());
        // The anchor in the content becomes a URLSpan, which is a ClickableSpan, so one link is
        // expected; LinkMovementMethod is what lets that span receive taps.
        assertEquals(1, ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class).length);
        assertTrue(desc.getMovementMethod() instanceof LinkMovementMethod);
        pending.findViewById(R.id.tv_refuse).performClick();
        pending.findViewById(R.id.tv_accept).performClick();
        // Both buttons report through the item-child listener with position 1, in click order.
        assertEquals(Arrays.asList(R.id.tv_refuse + "@1", R.id.tv_accept + "@1"), taps);
        // vip gives 70dp, "nope" is skipped because it is not registered, and king gives 28dp, so
        // two tags.
        assertTags(pending.findViewById(R.id.ll_tags), 70, 28);

        // The agreed and refused rows show their fixed status texts in place of the buttons.
        assertEquals("已同意", text(agreed, R.id.tv_option_desc));
        assertEquals("已拒绝", text(refused, R.id.tv_option_desc));
        // The tag row stays hidden here for both a null list (agreed) and an empty list (refused).
        for (View row : new View[]{agreed, refused}) {
            assertVisibility(row, VISIBLE, R.id.tv_option_desc);
            assertVisibility(row, GONE, R.id.tv_refuse, R.id.tv_accept, R.id.ll_tags);
        }
    }

    @Test
    public void inviteRowsShowTheirOwnIconsAndTakeTheInviteTap() {
        // A mutable list with a null entry, which is expected to be skipped, leaving one 28dp tag
        // for the sized icon.
        List<IconInfo> icons = new ArrayList<>();
        icons.add(sized);
        icons.add(null);
        ClubInviteAdapter adapter = new ClubInviteAdapter();
        adapter.setNewData(Arrays.asList(invite("Bo", new ArrayList<>()), invite("Cy", icons)));
        RecyclerView list = show(adapter);

        View row = ListHost.row(list, 1);
        assertEquals("Cy", text(row, R.id.tv_name));
        assertEquals("desc of Cy", text(row, R.id.tv_desc));
        assertTags(row.findViewById(R.id.ll_tags), 28);
        // Bo's empty icon list hides the tag row.
        assertVisibility(ListHost.row(list, 0), GONE, R.id.ll_tags);
        row.findViewById(R.id.tv_invite).performClick();
        assertEquals(Collections.singletonList(R.id.tv_invite + "@1"), taps);
    }

    @Test
    public void clubRowsShowLastMessageUnreadBadgeAndTime() {
        // The expected text comes from the same TimeUtil call, so the test does not depend on its
        // format.
        long now = System.currentTimeMillis();
        ClubListAdapter adapter = new ClubListAdapter();
        // Readers has no last message, no unread count and time 0, so its row falls back to the
        // description and hides the badge.
        adapter.setNewData(Arrays.asList(club("Runners", "see you at 7", 3, now), club("Readers", null, 0, 0)));
        RecyclerView list = show(adapter);

        View busy = ListHost.row(list, 0), quiet = ListHost.row(list, 1);
        assertEquals("Runners", text(busy, R.id.tv_name));
        assertEquals("see you at 7", text(busy, R.id.tv_desc));
        assertEquals("3", text(busy, R.id.tv_dot));
        assertVisibility(busy, VISIBLE, R.id.tv_dot);
        assertEquals(TimeUtil.getTimeShowString(now, true), text(busy, R.id.tv_time));
        assertEquals("desc of Readers", text(quiet, R.id.tv_desc));
        assertVisibility(quiet, GONE, R.id.tv_dot);
        // Time 0 must still give some text; only non-empty is checked.
        assertTrue(text(quiet, R.id.tv_time).length() > 0);

        // Overwrites the time and rebinds position 1: binding must set the time on every pass, or
        // a recycled holder would keep the text of its last club.
        String shown = text(quiet, R.id.tv_time);
        ((TextView) quiet.findViewById(R.id.tv_time)).setText("09:30");
        adapter.bindViewHolder((BaseViewHolder) list.findViewHolderForAdapterPosition(1), 1);
        assertEquals(shown, text(quiet, R.id.tv_time));
    }

    @Test
    public void memberGridShowsLabelsForOwnersAndTheAddAndRemoveCells() throws Exception {
        ClubMemberAdapter adapter = new ClubMemberAdapter();
        // Rows: an owner (role "1") with a blue avatar file, members with role null and "", then
        // the add cell (type 1) and the remove cell (type 2).
        adapter.setNewData(Arrays.asList(member(0, "1", ListHost.picture(0xff0000ff)), member(0, null, null),
                member(0, "", null), member(1, null, null), member(2, null, null)));
        RecyclerView list = show(adapter);

        assertEquals("Ann", text(ListHost.row(list, 0), R.id.tv_name));
        assertVisibility(ListHost.row(list, 0), VISIBLE, R.id.iv_label);
        // The avatar path is decoded by Glide during settle; the blue centre shows the file itself
        // was loaded.
        assertEquals(0xff0000ff, ListHost.colour(ListHost.row(list, 0).findViewById(R.id.iv_head)));
        assertVisibility(ListHost.row(list, 1), GONE, R.id.iv_label);
        assertVisibility(ListHost.row(list, 2), GONE, R.id.iv_label);
        // The add and remove cells ignore the avatar and show fixed GREEN and RED images.
        assertEquals(GREEN, ListHost.colour(ListHost.row(list, 3).findViewById(R.id.iv_head)));
        assertEquals(RED, ListHost.colour(ListHost.row(list, 4).findViewById(R.id.iv_head)));

        BaseViewHolder owner = (BaseViewHolder) list.findViewHolderForAdapterPosition(0);
        // Binds the add cell's item into the owner's holder: the name must be cleared and the
        // label hidden, so a reused holder carries nothing over from the owner.
        adapter.bindViewHolder(owner, 3);
        assertEquals("", text(owner.itemView, R.id.tv_name));
        assertVisibility(owner.itemView, GONE, R.id.iv_label);
    }

    @Test
    public void memberListMakesSquareAvatarsOfAFifthOfTheWidth() {
        ClubMemberGridAdapter adapter = new ClubMemberGridAdapter();
        MsgUserInfo ann = new MsgUserInfo(), bo = new MsgUserInfo();
        ann.nickname = "Ann";
        bo.nickname = "Bo";
        adapter.setNewData(Arrays.asList(ann, bo));
        RecyclerView list = show(adapter);

        float density = list.getResources().getDisplayMetrics().density;
        // Expected side of each avatar: for a 1080 px screen at density 3, (1080 − 90) / 5 = 198
        // px, square.
        int size = (int) ((list.getResources().getDisplayMetrics().widthPixels - 30 * density) / 5);
        View row = ListHost.row(list, 1);
        assertEquals("Bo", text(row, R.id.tv_nick));
        assertEquals(size, row.findViewById(R.id.iv_head).getWidth());
        assertEquals(size, row.findViewById(R.id.iv_head).getHeight());
    }

    @Test
    public void selectRowsShowTheCheckStateAndKnownTags() {
        // picked is checked with keys "nope" and "king", so only the 28dp king tag shows; left has
        // null icons and hides its tag row.
        ClubMemberInfo picked = member(0, null, null), left = member(0, null, null);
        picked.checked = true;
        picked.icons = Arrays.asList("nope", "king");
        ClubMemberSelectAdapter adapter = new ClubMemberSelectAdapter();
        adapter.setNewData(Arrays.asList(left, picked));
        RecyclerView list = show(adapter);

        View row = ListHost.row(list, 1);
        assertEquals("likes running", text(row, R.id.tv_desc));
        assertVisibility(row, VISIBLE, R.id.iv_check);
        assertVisibility(row, GONE, R.id.tv_refuse, R.id.tv_accept, R.id.tv_option_desc);
        assertEquals(GREEN, ListHost.colour(row.findViewById(R.id.iv_check)));
        // The unchecked row's mark is expected in GREY, the checked one in GREEN.
        assertEquals(GREY, ListHost.colour(ListHost.row(list, 0).findViewById(R.id.iv_check)));
        assertTags(row.findViewById(R.id.ll_tags), 28);
        assertVisibility(ListHost.row(list, 0), GONE, R.id.ll_tags);
        // The check mark is a child view reported through the same listener, here at position 1.
        row.findViewById(R.id.iv_check).performClick();
        assertEquals(Collections.singletonList(R.id.iv_check + "@1"), taps);
    }

    @Test
    public void connectRequestsOfferAgreeToAllOrCancelToTheCurrentUser() {
        // The current user "me" with vip_audio at seat "2", then u2 with audio at seat "5", then
        // u3 with audio and an empty seat.
        List<ConnectApplyInfo> requests = Arrays.asList(connect("me", "vip_audio", "2"),
                connect("u2", "audio", "5"), connect("u3", "audio", ""));
        // With true as the first argument every row shows the agree text on the same background
        // colour, whatever the user.
        ConnectApplyAdapter agreeing = new ConnectApplyAdapter(true, "me");
        agreeing.setNewData(requests);
        RecyclerView list = show(agreeing);
        for (int i = 0; i < 3; i++) {
            assertEquals("同意", text(ListHost.row(list, i), R.id.btn_del));
            assertEquals(0xffffb6c8, ListHost.colour(ListHost.row(list, i).findViewById(R.id.btn_del).getBackground()));
        }

        // With false, only the row whose userId matches "me" keeps the button, showing the cancel
        // text; u2's button is gone.
        ConnectApplyAdapter own = new ConnectApplyAdapter(false, "me");
        own.setNewData(requests);
        list = show(own);
        View mine = ListHost.row(list, 0), seated = ListHost.row(list, 1);
        assertEquals("取消", text(mine, R.id.btn_del));
        assertEquals(0xffd6d6d6, ListHost.colour(mine.findViewById(R.id.btn_del).getBackground()));
        assertVisibility(seated, GONE, R.id.btn_del);
        assertEquals("贵宾席连麦", text(mine, R.id.tv_type));
        // The first row hides its seat line although its seat is "2".
        assertVisibility(mine, GONE, R.id.tv_location);
        assertEquals("语音连麦", text(seated, R.id.tv_type));
        // u2's seat "5" is shown after a fixed prefix.
        assertEquals("座位号：5", text(seated, R.id.tv_location));
        assertVisibility(seated, VISIBLE, R.id.tv_location);
        // An empty seat hides the seat line.
        assertVisibility(ListHost.row(list, 2), GONE, R.id.tv_location);
    }

    private RecyclerView show(BaseQuickAdapter<?, ?> adapter) {
        // The recorder is set before the list is shown, so every row's child clicks add
        // "id@position" to taps.
        adapter.setOnItemChildClickListener((a, view, position) -> taps.add(view.getId() + "@" + position));
        return ListHost.show(adapter);
    }

    /** One tag image per width in dp, each 14dp high. */
    private static void assertTags(LinearLayout tags, int... widthsDp) {
        // Widths are checked as (int)(dp * density), which truncates: at density 1.5, 28dp is 42
        // px and the 14dp height 21 px.
        float density = tags.getResources().getDisplayMetrics().density;
        assertEquals(VISIBLE, tags.getVisibility());
        assertEquals(widthsDp.length, tags.getChildCount());
        for (int i = 0; i < widthsDp.length; i++) {
            // Checks layout params rather than measured size, so only the requested size is
            // compared.
            assertEquals((int) (widthsDp[i] * density), tags.getChildAt(i).getLayoutParams().width);
            assertEquals((int) (14 * density), tags.getChildAt(i).getLayoutParams().height);
        }
    }

    private static IconInfo icon(String key, int width, int height) throws Exception {
        IconInfo icon = new IconInfo();
        icon.setKey(key);
        // Every icon points at its own temp file of the same colour.
        icon.setUrl(ListHost.picture(0xff00ff00));
        icon.setWidth(width);
        icon.setHeight(height);
        return icon;
    }

    private static ClubApplyInfo apply(String status, List<String> icons) {
        ClubApplyInfo info = new ClubApplyInfo();
        info.nickname = "Ann";
        // HTML whose anchor wraps the name, giving the text "Ann asks to join" with one link over
        // "Ann".
        info.content = "<a href=\"https://club.example/u/ann\">Ann</a> asks to join";
        info.status = status;
        info.icons = icons;
        return info;
    }

    private static ClubInviteInfo invite(String name, List<IconInfo> icons) {
        ClubInviteInfo info = new ClubInviteInfo();
        info.setNickname(name);
        // The description is built from the name so each row's text is unique and checkable.
        info.setDesc("desc of " + name);
        info.setIcons(icons);
        return info;
    }

    private static ClubListInfo club(String name, String lastMsg, int unread, long time) {
        ClubListInfo info = new ClubListInfo();
        info.name = name;
        // Shown in place of the last message when that is null.
        info.desc = "desc of " + name;
        info.lastMsg = lastMsg;
        info.unreadCount = unread;
        info.time = time;
        return info;
    }

    private static ClubMemberInfo member(int itemType, String role, String avatar) {
        ClubMemberInfo info = new ClubMemberInfo();
        info.itemType = itemType;
        info.role = role;
        info.avatar = avatar;
        // Every member has the same name and description; only type, role and avatar differ.
        info.nickname = "Ann";
        info.desc = "likes running";
        return info;
    }

    private static ConnectApplyInfo connect(String userId, String type, String seat) {
        ConnectApplyInfo info = new ConnectApplyInfo();
        info.userId = userId;
        // The nickname equals the user id, so rows can be told apart by their text.
        info.nickname = userId;
        info.type = type;
        info.seat = seat;
        return info;
    }
}
