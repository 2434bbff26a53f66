/*
 * Row of seat heads: each setHeads call rebuilds the child ImageViews from the url list, sizes
 * each at 24dp square and starts a Glide load for it.
 */
package com.chat.shuangliao.module.dynamic;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import baselib.utils.ScreenUtil;
import baselib.utils.image.ImageLoader;

/**
 * The heads of the users on a live room's seats, in a row.
 */
public class LiveListRoomUserView extends LinearLayout {

    /**
     * Constructor used when the view is inflated from layout XML.
     */
    public LiveListRoomUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows one head per url, replacing the heads shown before. */
    public void setHeads(List<String> heads) {
        // Cleared first so a recycled row rebinding with fewer heads drops the old ones; a null
        // list leaves the row empty.
        removeAllViews();
        if (heads == null) {
            return;
        }
        for (String url : heads) {
            ImageView head = new ImageView(getContext());
            head.setLayoutParams(new LayoutParams(ScreenUtil.dp2px(24), ScreenUtil.dp2px(24)));
            ImageLoader.loadHead(url, head);
            addView(head);
        }
    }
}
