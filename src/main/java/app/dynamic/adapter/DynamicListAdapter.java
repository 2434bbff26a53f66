/*
 * Binds a post into a list cell, or shows only the add area when the item is the add placeholder.
 * A real post shows author, text, time, praise count, lock badge and only its first picture.
 */
package app.dynamic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.shuangliao.R;
import com.rabbit.modellib.data.model.dynamic.DynamicModel;

import app.common.image.ImageLoader;

public class DynamicListAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {

    public DynamicListAdapter() {
        super(R.layout.item_dynamic_list);
    }

    @Override
    public void convert(BaseViewHolder helper, DynamicModel item) {
        // The placeholder hides the info area, so none of its post fields are read.
        if (item.isAddItem()) {
            helper.setVisible(R.id.rl_add, true)
                    .setVisible(R.id.rl_info, false);
        } else {
            // A non-empty video url marks a video post even if it also has pictures; such a post
            // shows tv_play and hides tv_num.
            boolean isVideoType = !TextUtils.isEmpty(item.getVideo());
            helper.setVisible(com.rabbit.record.R.id.tv_num, !isVideoType)
                    .setVisible(R.id.rl_add, false)
                    .setVisible(R.id.rl_info, true)
                    .setVisible(R.id.tv_play, isVideoType)
                    .setText(com.rabbit.record.R.id.tv_num, item.getNum())
                    .setText(R.id.tv_praises, String.valueOf(item.getPraiseCount()))
                    .setText(com.rabbit.record.R.id.tv_nick, item.getNickname())
                    .setText(com.rabbit.record.R.id.tv_desc, item.getContent())
                    .setText(com.rabbit.record.R.id.tv_time, item.getTime());
            // lockState 0 hides the badge, 1 shows the locked icon, and any other value shows the
            // unlocked one.
            updateLockState(helper.getView(R.id.iv_lock), item.getLockState());
            ImageLoader.loadAvatar(item.getAvatar(), helper.getView(R.id.iv_face));
            // Only the first picture is shown. With no pictures, the thumbnail is cleared.
            boolean noPictures = item.getPictures() == null || item.getPictures().isEmpty();
            ImageLoader.loadImage(noPictures ? null : item.getPictures().get(0), helper.getView(com.rabbit.record.R.id.iv_picture));
        }
    }

    private void updateLockState(ImageView lockView, int lockState) {
        lockView.setImageResource(lockState == 1 ? R.mipmap.ic_locked : R.mipmap.ic_unlock);
        lockView.setVisibility(lockState == 0 ? View.GONE : View.VISIBLE);
    }
}
