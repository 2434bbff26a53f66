/*
 * Binds club invitation candidates into rows showing name, description, avatar and a row of badge
 * icons. Clicks on the invite button go to the adapter's child-click listener. Each item already
 * holds full icon records, so unlike the apply and select adapters no lookup through the icon
 * manager happens.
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
import modellib.data.model.ClubInviteInfo;

import java.util.List;

public class ClubInviteAdapter extends BaseQuickAdapter<ClubInviteInfo, BaseViewHolder> {

    public ClubInviteAdapter() {
        super(R.layout.item_club_invite);
    }

    @Override
    public void convert(BaseViewHolder helper, ClubInviteInfo item) {
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_desc, item.getDesc())
                .addOnClickListener(R.id.tv_invite);
        ImageLoader.loadHead(item.getAvatar(), helper.getView(R.id.iv_head));

        LinearLayout llTags = helper.getView(R.id.ll_tags);
        // Clearing first keeps icons from a previously bound item out of the recycled row.
        llTags.removeAllViews();
        List<IconInfo> iconList = item.getIcons();
        if (iconList != null && !iconList.isEmpty()) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            for (int i = 0; i < iconList.size(); i++) {
                // A null element is skipped.
                IconInfo iconInfo = iconList.get(i);
                if (iconInfo != null) {
                    ImageView ivIcon = new ImageView(mContext);
                    // 14dp high keeping the icon's aspect ratio, 70dp wide when its size is unknown
                    int width = iconInfo.getWidth() != 0 && iconInfo.getHeight() != 0 ? iconInfo.getWidth() * 14 / iconInfo.getHeight() : 70;
                    // Example: a 60x20 icon becomes 60*14/20 = 42dp wide; width and height then go
                    // through the display metrics to become pixels.
                    int imgWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, dm);
                    int imgHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0F, dm);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, imgHeight);
                    // 5dp top and right margins space the icons apart within the row.
                    params.topMargin = ScreenUtil.dp2px(5);
                    params.rightMargin = ScreenUtil.dp2px(5);
                    ivIcon.setLayoutParams(params);
                    IconLoader.load(iconInfo.getUrl(), ivIcon);
                    llTags.addView(ivIcon);
                }
            }
            llTags.setVisibility(View.VISIBLE);
        } else {
            // A null or empty icon list hides the row entirely.
            llTags.setVisibility(View.GONE);
        }

    }
}
