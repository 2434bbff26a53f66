/*
 * Binds one post into a detail page item. Pictures go into a swipeable pager that is rebuilt on
 * each bind, while a post with a video url gets a touch overlay instead. Counts, text, icons and
 * button visibility come from the post, from whether it belongs to the current user, and from the
 * readOnly flag. Touches on pager pages and on the video overlay are passed as raw MotionEvents to
 * the one OnTouchCallback set through setTouchListener. Page changes report a "current/total"
 * index to detailView, and button taps are registered as BaseQuickAdapter child clicks.
 */
package app.dynamic.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chat.shuangliao.R;
import com.rabbit.modellib.data.model.dynamic.DynamicModel;

import app.common.image.ImageLoader;
import app.dynamic.DynamicDetailView;
import app.model.user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> {

    /**
     * Receives the page index text; while null, page changes are not reported anywhere.
     */
    public DynamicDetailView detailView;
    /**
     * When true, the gift button and the option area are hidden for every post.
     */
    public boolean readOnly;
    /**
     * Gets every touch that ItemTouchListener forwards; while null, touches are still consumed but
     * go nowhere.
     */
    public OnTouchCallback touchListener;

    public DynamicDetailAdapter(DynamicDetailView detailView, boolean readOnly) {
        super(R.layout.item_dynamic_detail);
        this.detailView = detailView;
        this.readOnly = readOnly;
    }

    public interface OnTouchCallback {
        void onTouchEvent(MotionEvent event);
    }

    @Override
    public void convert(BaseViewHolder helper, DynamicModel item) {
        if (item == null) return;
        ViewPager pager = helper.getView(R.id.picPager);
        // A post with no pictures clears iv_pic.
        boolean noPictures = item.getPictures() == null || item.getPictures().isEmpty();
        ImageLoader.loadImageWithScaleType(noPictures ? null : item.getPictures().get(0), helper.getView(R.id.iv_pic), ImageView.ScaleType.CENTER_INSIDE);
        // A post with no video url is shown as a picture pager.
        boolean noVideo = TextUtils.isEmpty(item.getVideo());
        // The pager is rebuilt only for picture posts; for a video post it is left untouched and
        // is hidden further down.
        if (noVideo) {
            setupPictures(item, pager);
        } else {
            helper.getView(R.id.video_double_tap)
                    .setOnTouchListener(new ItemTouchListener());
        }
        // Everything below needs the owner id to work out isSelf, so a post without one gets only
        // the picture setup above.
        if (TextUtils.isEmpty(item.getUserId())) return;
        // Ownership hides the follow and gift buttons. For example, a post by someone else with
        // followState 0 and readOnly false shows both.
        boolean isSelf = item.getUserId().equals(UserManager.getCurrentUser().getUserId());
        // iv_lock appears only when lockState is 1, with a picture lock icon for picture posts and
        // a play icon for video posts; iv_pic stays visible for video posts, while picture posts
        // use the pager instead.
        helper.setText(R.id.tv_browse, String.valueOf(item.getBrowseCount()))
                .setText(R.id.tv_share, String.valueOf(item.getShareCount()))
                .setText(R.id.tv_praises, String.valueOf(item.getPraiseCount()))
                .setText(com.rabbit.record.R.id.tv_content, item.getContent())
                .setText(com.rabbit.record.R.id.tv_nick, item.getNickname())
                .setVisible(R.id.iv_focus, !isSelf && item.getFollowState() != 1)
                .setVisible(com.rabbit.record.R.id.iv_gift, !isSelf && !readOnly)
                .setVisible(R.id.video_double_tap, !noVideo)
                .setVisible(R.id.iv_pic, !noVideo)
                .setVisible(R.id.picPager, noVideo)
                .setVisible(R.id.iv_lock, item.getLockState() == 1)
                .setVisible(R.id.rl_option, !readOnly)
                .setImageResource(R.id.iv_praise, item.getPraiseState() == 1 ? R.mipmap.ic_praises_d_p : R.mipmap.ic_praises_d_n)
                .setImageResource(R.id.iv_lock, noVideo ? R.mipmap.ic_pic_locked : R.mipmap.ic_video_play)
                .addOnClickListener(com.rabbit.record.R.id.iv_gift)
                .addOnClickListener(R.id.iv_face)
                .addOnClickListener(R.id.rl_praise)
                .addOnClickListener(R.id.rl_option)
                .addOnClickListener(R.id.iv_focus);

        ImageLoader.loadAvatar(item.getAvatar(), helper.getView(R.id.iv_face));
        updateLockState(helper.getView(R.id.iv_lock_state), item.getLockState());
    }


    /**
     * Maps lockState to the small badge: 0 hides it, 1 shows the locked icon, and any other value
     * shows the unlocked icon.
     */
    private void updateLockState(ImageView lockView, int lockState) {
        lockView.setImageResource(lockState == 1 ? R.mipmap.ic_locked : R.mipmap.ic_unlock);
        lockView.setVisibility(lockState == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * A new ImageView is built for every picture on each bind, and each one forwards its touches
     * through ItemTouchListener. A post with no pictures leaves the pager empty, and each bind
     * replaces the page listener of the post bound before.
     */
    private void setupPictures(DynamicModel item, ViewPager pager) {
        List<View> views = new ArrayList<>();
        if (item.getPictures() == null || item.getPictures().isEmpty()) {
            pager.setAdapter(null);
            return;
        }
        for (int i = 0; i < item.getPictures().size(); i++) {
            // Pages are built from mContext and fill the whole pager, so CENTER_INSIDE fits each
            // picture inside it.
            ImageView iv = new ImageView(mContext);
            iv.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ImageLoader.loadImageWithScaleType(item.getPictures().get(i), iv, ImageView.ScaleType.CENTER_INSIDE);
            views.add(iv);
            iv.setOnTouchListener(new ItemTouchListener());
        }
        PagerImageAdapter adapter = new PagerImageAdapter();
        adapter.setData(views);
        pager.setAdapter(adapter);
        pager.clearOnPageChangeListeners();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager index is zero-based and the label is one-based, so selecting the
                // second of three pictures shows "2/3".
                position++;
                if (null != detailView)
                    detailView.showPageIndex(String.format("%s/%s", position, item.getPictures().size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void setTouchListener(OnTouchCallback touchListener) {
        this.touchListener = touchListener;
    }

    public class PagerImageAdapter extends PagerAdapter {
        /**
         * Every page view is created up front, so setData must run before the pager asks for
         * getCount.
         */
        public List<View> views;

        public void setData(List<View> views) {
            this.views = views;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Views are attached on demand and removed again in destroyItem, so the same view
            // objects can be added back when the user swipes back.
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    public class ItemTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (touchListener != null) touchListener.onTouchEvent(event);
            // Returning true consumes the touch, so the view's own touch handling does not run and
            // later events of the same gesture keep arriving here for the callback.
            return true;
        }
    }
}
