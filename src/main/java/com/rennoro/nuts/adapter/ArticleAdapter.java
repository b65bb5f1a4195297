/*
 * Renders article summary rows for a list. getView inflates a row or reuses a recycled one, keeps
 * its child views in a ViewHolder stored as the row's tag, and then binds the article at that
 * position. Binding fills in the author's nick and signature, loads the cover through the
 * crop-resource Glide builder, and shows or hides the arrow according to mMode. It also picks a
 * flag icon from the article type and wires a click that opens the article with a slide animation.
 * mMode is read at bind time, so a mode change shows only on rows bound after it.
 */
package com.rennoro.nuts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.glide.CropResource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.util.ActivityAnimator;

/**
 * 文章摘要列表适配器
 */
public class ArticleAdapter extends BaseListAdapter<Article> {

    //样式模式
    //不显示箭头
    public static final int M_COMMON = 0;
    //显示箭头
    public static final int M_SHOW_ARROW = 1;

    //样式模式
    private int mMode;
    public int getMode() {
        return mMode;
    }

    /**
     * The adapter is not notified here, so visible rows keep their old arrow state until they are
     * bound again.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available, so the holder is created once and
        // stored in the tag. Later reuses then skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_artcile_summary, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.bind(parent.getContext(), getItem(position));

        return convertView;
    }

    private class ViewHolder {
        View parentView;
        TextView nameTv;
        TextView signatureTv;
        ImageView imageIv;
        ImageView flagIv;
        ImageView arrowIv;
        TextView titleTv;

        public ViewHolder(View view) {
            parentView = view;
            nameTv = (TextView) view.findViewById(R.id.nameTv);
            signatureTv = (TextView) view.findViewById(R.id.signatureTv);
            imageIv = (ImageView) view.findViewById(R.id.imageIv);
            flagIv = (ImageView) view.findViewById(R.id.flagIv);
            arrowIv = (ImageView) view.findViewById(R.id.arrowIv);
            titleTv = (TextView) view.findViewById(R.id.titleTv);
        }

        /**
         * Every branch below sets the arrow visibility and the flag image, because a recycled row
         * would otherwise keep what the previous article left there. article.getUser() must be
         * non-null for the first two lines.
         */
        public void bind(final Context context, final Article article) {
            nameTv.setText(article.getUser().getNick());
            signatureTv.setText(article.getUser().getSignature());
            GlideUtils.getCropResourceBuilder(context)
                    .load(new CropResource(article.getCover()))
                    .centerCrop()
                    .into(imageIv);
            if (mMode == M_COMMON) {
                arrowIv.setVisibility(View.GONE);
            } else {
                arrowIv.setVisibility(View.VISIBLE);
            }
            // Type 0 gets the music flag only when it has a voice resource. Type 0 without one,
            // and any type other than 0, 1 or 2, falls to the last branch, which clears the image.
            if (article.getType() == 0 && article.getHasVoiceResource()) {//语音
                flagIv.setImageResource(R.drawable.music);
            } else if (article.getType() == 1) {//图集
                flagIv.setImageResource(R.drawable.pic_count);
            } else if (article.getType() == 2) {//视频
                flagIv.setImageResource(R.drawable.video_time);
            } else {
                flagIv.setImageBitmap(null);
            }
            titleTv.setText(article.getTitle());
            // A new listener replaces the old one on each bind, so a click always opens the
            // article and context from this bind.
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.showArticle(context, article.getType(), article.getId());
                    ActivityAnimator.startSlideAnimation(context);
                }
            });
        }
    }
}
