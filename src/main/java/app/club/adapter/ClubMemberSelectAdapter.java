/*
 * Binds club members into selectable rows using the remove-style layout: name, description,
 * avatar, a checkbox image and badge icons resolved by id through the icon manager. The adapter
 * never changes the checked flag itself. A tap on the checkbox is only forwarded to the
 * child-click listener, and the image follows the flag on the next bind.
 */
package app.club.adapter;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.shuangliao.R;
import com.rabbit.modellib.data.model.IconInfo;

import baselib.utils.IconLoader;
import baselib.utils.ScreenUtil;
import baselib.utils.image.ImageLoader;
import modellib.data.model.club.ClubMemberInfo;
import modellib.manager.IconInfoManager;

public class ClubMemberSelectAdapter extends BaseQuickAdapter<ClubMemberInfo, BaseViewHolder> {

    public ClubMemberSelectAdapter() {
        super(R.layout.item_club_remove);
    }

    @Override
    public void convert(BaseViewHolder helper, ClubMemberInfo item) {
        helper.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_desc, item.desc)
                .addOnClickListener(R.id.iv_check)
                .setImageResource(R.id.iv_check, item.checked ? R.mipmap.ic_check : R.mipmap.ic_uncheck)
                .setGone(R.id.iv_check, true);
        ImageLoader.loadHead(item.avatar, helper.getView(R.id.iv_head));
        LinearLayout llTags = helper.getView(R.id.ll_tags);
        // Recycled rows still hold icons from their previous item, so the row is cleared first.
        llTags.removeAllViews();
        if (item.icons != null && !item.icons.isEmpty()) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            for (int i = 0; i < item.icons.size(); i++) {
                // An id the manager cannot resolve gives null and is skipped without leaving a
                // gap.
                IconInfo iconInfo = IconInfoManager.getInstance().getIcon(item.icons.get(i));
                if (iconInfo != null) {
                    ImageView ivIcon = new ImageView(mContext);
                    // 14dp high keeping the icon's aspect ratio, 70dp wide when its size is unknown
                    int width = iconInfo.getWidth() != 0 && iconInfo.getHeight() != 0 ? iconInfo.getWidth() * 14 / iconInfo.getHeight() : 70;
                    // Example: a 28x14 icon gives 28*14/14 = 28dp; a zero width or height gives
                    // 70dp.
                    int imgWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, dm);
                    int imgHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0F, dm);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, imgHeight);
                    params.topMargin = ScreenUtil.dp2px(5);
                    params.rightMargin = ScreenUtil.dp2px(5);
                    ivIcon.setLayoutParams(params);
                    IconLoader.load(iconInfo.getUrl(), ivIcon);
                    llTags.addView(ivIcon);
                }
            }
            llTags.setVisibility(View.VISIBLE);
        } else {
            llTags.setVisibility(View.GONE);
        }
    }

}
