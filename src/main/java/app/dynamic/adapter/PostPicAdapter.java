/*
 * Binds picked media into post thumbnails. One item whose compress path equals ADD_PIC_TAG acts as
 * the add button. Taps on the add button, on a thumbnail or on its delete mark are registered as
 * child clicks for the owner to handle.
 */
package app.dynamic.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.shuangliao.R;
import com.luck.picture.lib.entity.LocalMedia;

import app.common.image.ImageLoader;
import app.log.Logger;

public class PostPicAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    // Compress path marking the placeholder item that adds a new picture
    public static final String ADD_PIC_TAG = "ADD_NEW_PIC";

    public PostPicAdapter() {
        super(R.layout.item_post_pic);
    }

    @Override
    public void convert(BaseViewHolder helper, LocalMedia item) {
        // Visibility is set in both branches on every bind, because a recycled view may switch
        // between the add button and a picture.
        boolean addItem = isAddItem(item);
        helper.setVisible(R.id.iv_add, addItem)
                .setVisible(R.id.iv_delete, !addItem)
                .setVisible(com.rabbit.record.R.id.iv_picture, !addItem);
        if (addItem) {
            helper.addOnClickListener(R.id.iv_add);
        } else {
            ImageLoader.loadImage(item.getCompressPath(), helper.getView(com.rabbit.record.R.id.iv_picture));
            helper.addOnClickListener(com.rabbit.record.R.id.iv_picture)
                    .addOnClickListener(R.id.iv_delete);
        }

        Logger.log(String.valueOf(addItem));
    }

    private boolean isAddItem(LocalMedia item) {
        return ADD_PIC_TAG.equals(item.getCompressPath());
    }
}
