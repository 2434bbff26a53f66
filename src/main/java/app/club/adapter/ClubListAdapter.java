/*
 * Binds the club list: avatar, name, a preview line, an unread badge and a formatted last-activity
 * time. The preview shows the last message and falls back to the club description when that is
 * empty.
 */
package app.club.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.shuangliao.R;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import modellib.data.model.club.ClubListInfo;
import baselib.utils.image.ImageLoader;

public class ClubListAdapter extends BaseQuickAdapter<ClubListInfo, BaseViewHolder> {
    public ClubListAdapter() {
        super(R.layout.item_club_list);
    }

    @Override
    public void convert(BaseViewHolder helper, ClubListInfo item) {
        // Any non-zero count, negative included, counts as unread and shows the badge.
        boolean hasUnread = item.unreadCount != 0;
        ImageLoader.loadHead(item.avatar, helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.name)
                .setText(R.id.tv_desc, TextUtils.isEmpty(item.lastMsg) ? item.desc : item.lastMsg)
                .setGone(R.id.tv_dot, hasUnread);
        if (hasUnread) {
            // The count text is written only when the badge shows; for example, 3 unread gives
            // "3".
            helper.setText(R.id.tv_dot, String.valueOf(item.unreadCount));
        }
        TextView tvTime = helper.getView(R.id.tv_time);
        // A zero time is stamped once with the current time, kept in the item, so the shown time
        // does not move on every rebind.
        if (item.time == 0) {
            item.time = System.currentTimeMillis();
        }
        tvTime.setText(TimeUtil.getTimeShowString(item.time, true));
    }

}
