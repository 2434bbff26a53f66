/*
 * Binds connection requests, showing avatar, nickname, request type, seat and one action button.
 * The button's look and role depend on the agree flag given at construction.
 */
package app.club.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.shuangliao.R;

import modellib.data.model.club.ConnectApplyInfo;
import baselib.utils.image.ImageLoader;

public class ConnectApplyAdapter extends BaseQuickAdapter<ConnectApplyInfo, BaseViewHolder> {

    public boolean agree;
    public String currentUserId;

    public ConnectApplyAdapter(boolean agree, String currentUserId) {
        super(R.layout.item_club_connect_applies);
        this.agree = agree;
        this.currentUserId = currentUserId;
    }

    @Override
    public void convert(BaseViewHolder helper, ConnectApplyInfo item) {
        // The seat line is hidden for "vip_audio" requests and when the seat is empty.
        boolean noLocation = "vip_audio".equals(item.type) || TextUtils.isEmpty(item.seat);
        ImageLoader.loadHead(item.avatar, helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_nick, item.nickname)
                .setText(R.id.tv_type, "vip_audio".equals(item.type) ? "贵宾席连麦" : "语音连麦")
                .setGone(R.id.btn_del, agree || currentUserId.equals(item.userId))
                .setBackgroundRes(R.id.btn_del, agree ? R.drawable.common_bg_pink_round10_sp : R.drawable.bg_gray_round30)
                .setText(R.id.btn_del, agree ? "同意" : "取消")
                .setText(R.id.tv_location, noLocation ? "" : String.format("座位号：%s", item.seat))
                .setGone(R.id.tv_location, !noLocation)
                .addOnClickListener(R.id.btn_del);

    }
}
