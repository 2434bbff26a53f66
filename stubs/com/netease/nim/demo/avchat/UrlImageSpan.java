// Stand-in for the IM demo's UrlImageSpan (com.netease.nim.demo), which no registry here serves.
package com.netease.nim.demo.avchat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * An image span that shows a grey square of the text's line height until the picture at url has
 * loaded, then the picture, and redraws the TextView.
 */
public class UrlImageSpan extends ImageSpan {

    public UrlImageSpan(Context context, String url, final TextView textView) {
        super(new LevelListDrawable());
        final LevelListDrawable drawable = (LevelListDrawable) getDrawable();
        int size = textView.getLineHeight();
        drawable.addLevel(0, 0, new ColorDrawable(Color.LTGRAY));
        drawable.setBounds(0, 0, size, size);
        Glide.with(context).load(url).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                drawable.addLevel(1, 1, resource);
                drawable.setLevel(1);
                drawable.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                textView.setText(textView.getText());
            }
        });
    }
}
