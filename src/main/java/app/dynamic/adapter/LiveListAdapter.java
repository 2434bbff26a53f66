/*
 * Binds a live room into a list card: cover, title, online count, a strip of label icons, seat
 * heads and a type tag chosen from liveType. Label keys become icon URLs through IconInfoManager,
 * and each icon is drawn as an image span inside tv_label. Only the head image is registered for
 * child clicks.
 */
package app.dynamic.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.shuangliao.R;
import com.chat.shuangliao.module.dynamic.LiveListRoomUserView;
import com.netease.nim.demo.avchat.UrlImageSpan;

import app.common.image.ImageLoader;
import modellib.manager.IconInfoManager;
import app.model.live.LiveRoomModel;

import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<LiveRoomModel, BaseViewHolder> {

    public LiveListAdapter() {
        super(R.layout.item_new_live_list);
    }

    @Override
    public void convert(BaseViewHolder helper, LiveRoomModel item) {
        if (item == null) return;
        // The live indicator animation is loaded from a drawable resource on every bind.
        ImageLoader.loadImage(R.drawable.ic_live_state_gif, helper.getView(R.id.iv_live_gif));
        ImageLoader.loadImage(item.cover, helper.getView(R.id.iv_item_bg));
        helper.setText(R.id.tv_room_name, item.title)
                .setText(R.id.tv_online_count, String.format("%s人在线", item.onlineCount))
                .addOnClickListener(com.rabbit.record.R.id.iv_head);
        TextView tvLabel = helper.getView(R.id.tv_label);
        // Cleared first so that a recycled card does not keep its previous room's labels when this
        // room has none.
        tvLabel.setText("");
        List<String> labels = item.labels;
        if (labels != null && !labels.isEmpty()) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            for (int i = 0; i < item.labels.size(); i++) {
                String key = item.labels.get(i);
                String url = IconInfoManager.getInstance().getIconUrl(key);
                // Keys without a known icon URL are skipped. For example, labels [a, b] where only
                // b has a URL show one icon.
                if (!TextUtils.isEmpty(url)) {
                    // The URL text is only a placeholder that the UrlImageSpan covers; two spaces
                    // after each icon separate it from the next.
                    SpannableString span = SpannableString.valueOf(url);
                    span.setSpan(new UrlImageSpan(mContext, url, tvLabel),
                            0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(span);
                    builder.append("  ");
                }
            }
            tvLabel.setText(builder);
        }
        LiveListRoomUserView seatInfo = helper.getView(R.id.v_seat_info);
        seatInfo.setHeads(item.heads);
        // setGone shows the audio ring only for voice rooms and removes it from the layout
        // otherwise.
        helper.setGone(R.id.iv_audio_circle, "voice".equals(item.liveType));
        TextView tvType = helper.getView(R.id.tv_type_label);
        // host_video and voice each get their own tag; any other liveType, null included, falls
        // back to the single video tag.
        if ("host_video".equals(item.liveType)) {
            tvType.setText("多人视频");
            tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_list_video_label, 0, 0, 0);
            tvType.setBackgroundResource(R.drawable.bg_live_list_video_host_label);
        } else if ("voice".equals(item.liveType)) {
            tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_list_audio_label, 0, 0, 0);
            tvType.setBackgroundResource(R.drawable.bg_live_list_audio_label);
            tvType.setText("多人语音");
        } else {
            tvType.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_live_list_video_label, 0, 0, 0);
            tvType.setBackgroundResource(R.drawable.bg_live_list_video_label);
            tvType.setText("视频直播");
        }
    }
}
