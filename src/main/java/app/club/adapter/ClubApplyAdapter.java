/*
 * Binds club join requests into rows of the shared remove-style item layout: name, a rich-text
 * description with tappable links, avatar, either accept and refuse buttons or a result label, and
 * a row of badge icons. Each item carries icon ids that are resolved through the icon manager, and
 * ids it cannot resolve are dropped. Clicks on accept and refuse are forwarded to the adapter's
 * child-click listener.
 */
package app.club.adapter;

import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.shuangliao.R;
import com.rabbit.modellib.data.model.IconInfo;

import app.util.RichTextUtil;
import baselib.utils.IconLoader;
import baselib.utils.ScreenUtil;
import baselib.utils.image.ImageLoader;
import modellib.data.model.club.ClubApplyInfo;
import modellib.manager.IconInfoManager;

public class ClubApplyAdapter extends BaseQuickAdapter<ClubApplyInfo, BaseViewHolder> {

    public ClubApplyAdapter() {
        super(R.layout.item_club_remove);
    }

    @Override
    public void convert(BaseViewHolder helper, ClubApplyInfo item) {
        // Status "0" means pending: the two buttons show and the result label hides; any other
        // status reverses this.
        helper.setText(R.id.tv_name, item.nickname)
                .setText(R.id.tv_desc, RichTextUtil.parse(mContext, item.content, true))
                .addOnClickListener(R.id.tv_refuse)
                .addOnClickListener(R.id.tv_accept)
                .setGone(R.id.tv_refuse, "0".equals(item.status))
                .setGone(R.id.tv_accept, "0".equals(item.status))
                .setGone(R.id.tv_option_desc, !"0".equals(item.status));
        // Only status "1" (agreed) and "2" (refused) write text into the result label.
        if ("1".equals(item.status)) {
            helper.setText(R.id.tv_option_desc, "已同意");
        } else if ("2".equals(item.status)) {
            helper.setText(R.id.tv_option_desc, "已拒绝");
        }
        TextView tvDesc = helper.getView(R.id.tv_desc);
        // Without a link movement method, the clickable spans from the rich-text parser would not
        // react to taps.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        ImageLoader.loadHead(item.avatar, helper.getView(R.id.iv_head));

        LinearLayout llTags = helper.getView(R.id.ll_tags);
        // Rows are recycled, so icons added for an earlier item must be removed before this item's
        // icons are added.
        llTags.removeAllViews();
        if (item.icons != null && !item.icons.isEmpty()) {
            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            for (int i = 0; i < item.icons.size(); i++) {
                IconInfo iconInfo = IconInfoManager.getInstance().getIcon(item.icons.get(i));
                if (iconInfo != null) {
                    ImageView ivIcon = new ImageView(mContext);
                    // 14dp high keeping the icon's aspect ratio, 70dp wide when its size is unknown
                    int width = iconInfo.getWidth() != 0 && iconInfo.getHeight() != 0 ? iconInfo.getWidth() * 14 / iconInfo.getHeight() : 70;
                    // Example: a 40x20 icon gives 40*14/20 = 28dp; integer division truncates, so
                    // a 30x20 icon gives 21dp. Both sizes are then converted to pixels with the
                    // current display metrics.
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
            // With no icon ids the tag row is hidden so it takes no space.
            llTags.setVisibility(View.GONE);
        }
    }

}
