/*
 * Shows a horizontally scrolling row of article previews, each a cropped cover image with a title,
 * and opens the article when an item is tapped. The constructor inflates the layout and finds the
 * RecyclerView. setData must then be called to give it a layout manager, spacing and an adapter,
 * and nothing is shown until it is. The inner adapter keeps its own copy of the list and binds
 * each entry into a ViewHolder that caches the item's image and title views.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.ArticleLite;
import com.rennoro.nuts.glide.CropResource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.DensityUtil;
import com.rennoro.nuts.util.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public class ArticleLitesView extends LinearLayout {
    /**
     * Holds the row. It has no layout manager or adapter until setData runs.
     */
    RecyclerView mDataRv;

    public ArticleLitesView(Context context) {
        this(context, null);
    }

    public ArticleLitesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArticleLitesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflating with this view as root and attachToRoot true adds the layout's views to this
        // LinearLayout and returns this view itself, so findViewById below searches the inflated
        // children.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_article_lites, this, true);
        mDataRv = (RecyclerView) rootView.findViewById(R.id.dataRv);
    }

    /**
     * Each call builds a fresh adapter and layout manager and replaces the old ones, so calling it
     * again shows the new list from its start; a null list gives an empty row.
     */
    public void setData(List<ArticleLite> articleLiteList) {
        ArticleLiteListAdapter articleLiteListAdapter = new ArticleLiteListAdapter(articleLiteList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mDataRv.setLayoutManager(layoutManager);
        // Items are spaced by a transparent divider sized at 10 dp, converted to pixels for the
        // current screen density.
        RecyclerViewHelper.setDivider(mDataRv, R.drawable.transparent_divider, DensityUtil.dip2px(getContext(), 10));
        mDataRv.setAdapter(articleLiteListAdapter);
    }

    private class ArticleLiteListAdapter extends RecyclerView.Adapter<ViewHolder> {
        private List<ArticleLite> mArticleLiteList = new ArrayList<>();

        /**
         * Copies the entries into the adapter's own list, so later changes to the caller's list
         * are not seen here; a null argument leaves the list empty.
         */
        public ArticleLiteListAdapter(List<ArticleLite> articleLiteList) {
            mArticleLiteList.clear();
            if (articleLiteList != null) {
                mArticleLiteList.addAll(articleLiteList);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_article_lite_item, parent, false);
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final ArticleLite articleLite = mArticleLiteList.get(position);
            // Holders are recycled, so when there is no cover the pending Glide request is cleared
            // and the drawable removed; otherwise a reused holder could keep showing an earlier
            // article's cover.
            if (articleLite.getCover() != null) {
                GlideUtils.getCropResourceBuilder(getContext()).load(new CropResource(articleLite.getCover())).centerCrop().into(holder.imageIv);
            } else {
                Glide.clear(holder.imageIv);
                holder.imageIv.setImageDrawable(null);
            }
            holder.titleTv.setText(articleLite.getTitle());
            // A new listener is set on each bind, so a tap opens the article currently bound to
            // this holder, identified by its type and id, and then runs the slide transition.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.showArticle(getContext(), articleLite.getType(), articleLite.getId());
                    ActivityAnimator.startSlideAnimation(getContext());
                }
            });
        }

        @Override
        public int getItemCount() {
            return mArticleLiteList.size();
        }
    }

    /**
     * Caches the item's image and title views so binding does not look them up again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageIv;
        private TextView titleTv;

        public ViewHolder(View itemView) {
            super(itemView);
            imageIv = (ImageView) itemView.findViewById(R.id.imageIv);
            titleTv = (TextView) itemView.findViewById(R.id.titleTv);
        }
    }
}
