/*
 * Shows the media chosen for a post in a RecyclerView grid, followed by an add cell while fewer
 * than maxCount items are held. The media list is shared with the caller through setMedia and is
 * changed in place when a delete mark is tapped. Tapping the add cell hands that same list to
 * OnAddClickListener. Each media cell picks its cut, compressed or plain path and shows a duration
 * tag for audio and for one picture type code. Taps are forwarded to OnPicClickListener if one was
 * set before binding.
 */
package app.dynamic.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.shuangliao.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;

import app.common.image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PostPicGridAdapter extends RecyclerView.Adapter<PostPicGridAdapter.PostPicViewHolder> {
    public Context context;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PIC = 2;

    /**
     * Holds the very list given to setMedia, so deletions made here are seen by the caller and the
     * caller's changes are seen here.
     */
    public List<LocalMedia> media = new ArrayList<>();
    /**
     * The limit that decides whether the add cell appears; it defaults to nine.
     */
    public int maxCount = 9;
    public LayoutInflater inflater;

    public OnPicClickListener picClickListener;

    @Override
    public int getItemCount() {
        // With maxCount 9, three items give four cells, the fourth being the add cell; nine items
        // give nine cells and no add cell.
        if (media.size() < maxCount) {
            return media.size() + 1;
        } else {
            return media.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_PIC;
        }
    }


    private boolean isAddPosition(int position) {
        // When present, the add cell is always the one right after the last media item.
        return position == media.size();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Neither this method nor setMaxCount notifies the adapter, so the caller must refresh the
     * grid afterwards.
     */
    public void setMedia(List<LocalMedia> media) {
        this.media = media;
    }

    public PostPicGridAdapter(Context context, OnAddClickListener addListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addListener = addListener;
    }

    public OnAddClickListener addListener;

    public interface OnAddClickListener {
        void onAddClick(List<LocalMedia> medias);
    }

    public interface OnPicClickListener {
        void onPicClick(int position, View view);
    }

    public void setPicClickListener(OnPicClickListener picClickListener) {
        this.picClickListener = picClickListener;
    }

    @Override
    public PostPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_post_pic, parent, false);
        return new PostPicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PostPicViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.thumbView.setImageResource(R.mipmap.ic_blog_commit_add);
            holder.thumbView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives the live list itself, so whatever it adds appears
                    // after the next refresh.
                    addListener.onAddClick(media);
                }
            });
            holder.deleteView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time because earlier deletions shift cells after
                    // this holder was bound. NO_POSITION means the holder is leaving the list, and
                    // the tap is then ignored.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        media.remove(index);
                        notifyItemRemoved(index);
                        // A full grid gets its add cell back, so the count stays the same.
                        if (media.size() == maxCount - 1) notifyItemInserted(media.size());
                        // Rebinds the cells from index onward so that their contents and tap
                        // positions follow the shorter list.
                        notifyItemRangeChanged(index, media.size());
                    }
                }
            });
            LocalMedia localMedia = media.get(position);
            int mimeType = localMedia.getMimeType();
            String path = "";
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                // 裁剪过
                path = localMedia.getCutPath();
            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = localMedia.getCompressPath();
            } else {
                // 原图
                path = localMedia.getPath();
            }
            // Logging only: the size is shown in whole kilobytes through integer division, so
            // 2,560 bytes logs as 2k.
            if (localMedia.isCompressed()) {
                Log.i("compress image result:", new File(localMedia.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", localMedia.getCompressPath());
            }

            Log.i("原图地址::", localMedia.getPath());

            int pictureType = PictureMimeType.isPictureType(localMedia.getPictureType());
            if (localMedia.isCut()) {
                Log.i("裁剪地址::", localMedia.getCutPath());
            }
            long duration = localMedia.getDuration();
            // The duration tag starts visible only when isPictureType returns 2, and audio turns
            // it on below; its icon is the audio icon for audio and the video icon for everything
            // else.
            holder.durationView.setVisibility(pictureType == 2
                    ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, com.rabbit.record.R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, com.rabbit.record.R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            }
            holder.durationView.setText(DateUtils.timeParse(duration));
            // Audio has no picture to load, so a fixed placeholder is shown instead.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.thumbView.setImageResource(com.rabbit.record.R.drawable.audio_placeholder);
            } else {
                ImageLoader.loadImage(path, holder.thumbView);
            }

            // The tap listener is attached only if picClickListener was set before this bind;
            // setting it later affects only cells bound afterwards.
            if (picClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = holder.getAdapterPosition();
                        // Passes the current adapter position, which can be NO_POSITION if the
                        // cell is leaving the list.
                        picClickListener.onPicClick(adapterPosition, v);
                    }
                });
            }
        }
    }

    /**
     * Holds the three views of item_post_pic, each looked up once when the holder is created.
     */
    public class PostPicViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbView;
        public TextView durationView;

        public ImageView deleteView;

        public PostPicViewHolder(View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(com.rabbit.record.R.id.iv_picture);
            deleteView = itemView.findViewById(R.id.iv_delete);
            durationView = itemView.findViewById(R.id.tv_duration);
        }
    }
}
