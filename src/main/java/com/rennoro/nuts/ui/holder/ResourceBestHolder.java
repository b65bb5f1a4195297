/*
 * Shows a horizontal strip of picked cards, each an image and a title, and opens the matching
 * detail screen when a card is tapped. The holder builds its list and adapter once; bindView
 * replaces the adapter's context and items, then refreshes. On a tap the adapter asks getIntent to
 * build an Intent from the card's type and target, and starts it only when the type is one
 * getIntent knows. getIntent is static and package-visible, so it can be called without a holder
 * instance.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.AdModel;
import com.rennoro.nuts.model.resource.ResourceBestModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.campaign.CampaignDetailAct;
import com.rennoro.nuts.ui.act.column.ColumnDetailAct;
import com.rennoro.nuts.ui.act.live.LiveDetailAct;
import com.rennoro.nuts.ui.act.topic.TopicDetailAct;
import com.rennoro.nuts.ui.act.web.WebAct;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页“精选”专题条：横向滑动的卡片（图片 + 标题），点击按类型打开
 * 文章、活动、专题、直播、网页或专栏。
 */
public class ResourceBestHolder extends BaseMultipleTypeHolder<ResourceBestModel> {

    RecyclerView bestList;
    private final BestApt mAdapter = new BestApt();

    public ResourceBestHolder(View itemView) {
        super(itemView);
        bestList = (RecyclerView) itemView.findViewById(R.id.home_best_rv);
        bestList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        bestList.setAdapter(mAdapter);
    }

    @Override
    public void bindView(Context context, View parent, ResourceBestModel data, int position) {
        mAdapter.mContext = context;
        // A missing list becomes an empty one, so getItemCount never sees null.
        mAdapter.mList = data.getList() == null ? new ArrayList<AdModel>() : data.getList();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 按类型打开：0 文章 1 活动 2 专题 3 直播 4 网页 5 专栏
     */
    static Intent getIntent(Context context, AdModel ad) {
        // For most types the id comes from the embedded object when it is present and falls back
        // to getGid otherwise; for example, a type 1 card with no activity object sends its gid as
        // activity_id.
        Intent intent = new Intent();
        switch (ad.getType()) {
            case 0:
                intent.setClass(context, ArticleDetailAct.class);
                intent.putExtra("article_id", ad.getArticle() == null ? ad.getGid() : ad.getArticle().getId());
                // Free reading is true only when an article object is present and marked free; a
                // card that carries only a gid opens as not free.
                intent.putExtra("article_free_read", ad.getArticle() != null && ad.getArticle().isFree());
                break;
            case 1:
                intent.setClass(context, CampaignDetailAct.class);
                intent.putExtra("activity_id", ad.getActivity() == null ? ad.getGid() : ad.getActivity().getId());
                break;
            case 2:
                intent.setClass(context, TopicDetailAct.class);
                // Unlike the other types, this fallback depends on an empty topic id, not a
                // missing topic object, so type 2 needs getTopic to return an object.
                intent.putExtra("topic_id", ad.getTopic().getId().length() == 0 ? ad.getGid() : ad.getTopic().getId());
                break;
            case 3:
                intent.setClass(context, LiveDetailAct.class);
                intent.putExtra("live_id", ad.getLive() == null ? ad.getGid() : ad.getLive().getId());
                break;
            case 4:
                intent.setClass(context, WebAct.class);
                // Web cards carry a URL and a title instead of an id, so no gid fallback applies.
                intent.putExtra("web_url", ad.getUrl());
                intent.putExtra("web_title", ad.getTitle());
                break;
            case 5:
                intent.setClass(context, ColumnDetailAct.class);
                intent.putExtra("column_id", ad.getColumn() == null ? ad.getGid() : ad.getColumn().getId());
                break;
            default:
                // Types outside 0 to 5 produce no Intent, and the click handler then does nothing.
                return null;
        }
        return intent;
    }

    private static class BestApt extends RecyclerView.Adapter<BestApt.BestItemHolder> {
        Context mContext;
        List<AdModel> mList = new ArrayList<>();

        @Override
        public BestItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BestItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_best, parent, false));
        }

        @Override
        public void onBindViewHolder(BestItemHolder holder, int position) {
            // final so the click listener captures this card; rebinding a recycled holder installs
            // a new listener for its new card.
            final AdModel ad = mList.get(position);
            ImageLoading.getInstance().loadMediumImage(mContext, holder.image, ad.getImage());
            holder.title.setText(ad.getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext is read when the click happens, so it is the one from the latest
                    // bindView, not the one current at bind time.
                    Intent intent = getIntent(mContext, ad);
                    if (intent != null) {
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        static class BestItemHolder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView title;

            BestItemHolder(View itemView) {
                super(itemView);
                image = (ImageView) itemView.findViewById(R.id.item_home_best_img);
                title = (TextView) itemView.findViewById(R.id.item_home_best_title);
            }
        }
    }
}
