/*
 * Shows member avatars and nicknames in square cells whose side is computed once, when the adapter
 * is constructed.
 */
package app.club.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.shuangliao.R;
import com.rabbit.modellib.data.model.MsgUserInfo;

import baselib.utils.ScreenUtil;
import baselib.utils.image.ImageLoader;

public class ClubMemberGridAdapter extends BaseQuickAdapter<MsgUserInfo, BaseViewHolder> {

    public int itemSize;

    public ClubMemberGridAdapter() {
        super(R.layout.item_club_member_list);
        // One fifth of the screen width minus 30dp; on a 1080px screen where 30dp is 90px, each
        // cell is 198px.
        itemSize = (int) ((ScreenUtil.screenWidth - ScreenUtil.dp2px(30)) / 5f);
    }

    @Override
    public void convert(BaseViewHolder helper, MsgUserInfo item) {
        ImageView ivHead = helper.getView(R.id.iv_head);
        ViewGroup.LayoutParams params = ivHead.getLayoutParams();
        // The avatar's existing layout params are edited in place to make it an itemSize square.
        params.height = params.width = itemSize;
        ImageLoader.load(item.avatar, ivHead);
        helper.setText(R.id.tv_nick, item.nickname);
    }

}
