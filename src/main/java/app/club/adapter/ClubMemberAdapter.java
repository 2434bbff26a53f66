/*
 * Binds club member cells where itemType chooses the content: type 0 shows a real member's avatar
 * and name, and every other type shows an action icon with no name.
 */
package app.club.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.shuangliao.R;

import modellib.data.model.club.ClubMemberInfo;
import baselib.utils.image.ImageLoader;

public class ClubMemberAdapter extends BaseQuickAdapter<ClubMemberInfo, BaseViewHolder> {

    public ClubMemberAdapter() {
        super(R.layout.item_club_member);
    }

    @Override
    public void convert(BaseViewHolder helper, ClubMemberInfo item) {
        if (item.itemType == 0) {
            // The label image shows only for a member whose role is "1".
            helper.setGone(R.id.iv_label, "1".equals(item.role))
                    .setText(R.id.tv_name, item.nickname);
            ImageLoader.loadHead(item.avatar, helper.getView(R.id.iv_head));
        } else {
            helper.setGone(R.id.iv_label, false)
                    .setText(R.id.tv_name, "");
            // Type 1 shows the add icon and any other non-zero type shows the remove icon. The
            // label is hidden and the name is blanked because the recycled cell may have held a
            // member.
            ImageLoader.loadHead(item.itemType == 1 ? R.drawable.ic_club_add : R.drawable.ic_club_remove, helper.getView(R.id.iv_head));
        }
    }

}
