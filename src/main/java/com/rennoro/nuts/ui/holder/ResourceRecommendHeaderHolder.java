/*
 * Shows a header row that lists either related activities (type 1) or more articles (any other
 * type) in a nested RecyclerView, with a refresh button that pages through more of them. bindView
 * chooses the branch from the model's type, shows the matching title, and builds a new adapter
 * filled with the model's preloaded list. It also resets the page counter and both page counts,
 * because the holder may be reused for another item. Each refresh click passes the next page
 * number to getActivity or getList. Their callbacks store the page count used for wrapping and
 * replace the adapter's rows.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.AboutActivityModel;
import com.rennoro.nuts.model.AboutArticleModel;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.resource.ResourceRecommendHeaderModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.adapter.article.AboutArticleApt;
import com.rennoro.nuts.ui.adapter.campaign.AboutActivityApt;
import com.rennoro.nuts.util.UMengEvent;
import com.lz.easyhttp.tools.ToastUtil;

import java.util.List;

public class ResourceRecommendHeaderHolder extends BaseMultipleTypeHolder<ResourceRecommendHeaderModel> {
    @BindView(R.id.about_refresh)
    TextView mAboutRefresh;
    @BindView(R.id.about_list)
    RecyclerView mAboutList;
    @BindView(R.id.about_title)
    TextView mAboutTitle;
    @BindView(R.id.activity_divider)
    View divider;
    @BindView(R.id.about_title_activity)
    TextView mActivityTitile;
    /**
     * Each bind creates only the adapter that matches the model's type. The refresh click for that
     * same type is the only caller of getActivity or getList, so it always finds that adapter in
     * place.
     */
    private AboutActivityApt aboutAdapter;
    private AboutArticleApt aboutArticleApt;
    /**
     * Next page to request. It is set to 1 on every bind and advanced after each refresh click.
     */
    private int num = 1;
    /**
     * Page count from the last article response, and below it the one from the last activity
     * response. Both stay 0 until a response arrives, which keeps the wrap check off.
     */
    private double articleCeil;
    private double activityCeil;

    public ResourceRecommendHeaderHolder(View itemView) {
        super(itemView);
    }

    /**
     * Requests one page of related articles for the id. On success it stores the page count and
     * replaces the article adapter's rows. On failure it only shows a toast and leaves the list as
     * it was.
     */
    public void getList(final Context context, int page, String id) {
        ArticleModel.getAboutArticle(context, page, id, new ArticleModel.AboutArticleListCallback() {
            @Override
            public void requestCallback(boolean fromLocal, AboutArticleModel listModels) {
                int total = listModels.getTotal();
                int size = listModels.getSize();
                // The cast makes this a floating-point division, so a partial last page rounds up:
                // total 23 and size 10 give 2.3, so the ceiling is 3.
                articleCeil = Math.ceil((double) total / size);
                aboutArticleApt.resetData(listModels.getData());
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.toast(context, "网络链接失败");
            }
        });
    }

    /**
     * Same flow as getList for activities: it stores activityCeil and replaces the rows in
     * aboutAdapter. The callee takes the id before the page.
     */
    public void getActivity(final Context context, int page, String id) {
        ActivityModel.getAboutActivity(context, id, page, new ActivityModel.AboutActivityCallback() {
            @Override
            public void onSuccess(boolean fromLocal, AboutActivityModel about) {
                int total = about.getTotal();
                int size = about.getSize();
                activityCeil = Math.ceil((double) total / size);
                aboutAdapter.resetData(about.getData());
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.toast(context, "网络链接失败");
            }
        });
    }

    @Override
    public void bindView(final Context context, View view, final ResourceRecommendHeaderModel data, int position) {
        final int type = data.getType();
        // Reset paging so a recycled holder starts again at page 1 and does not wrap against the
        // previous item's page count.
        num = 1;
        articleCeil = 0;
        activityCeil = 0;
        // type is read once per bind, so every click follows the branch chosen below and uses the
        // adapter built in that branch.
        mAboutRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    UMengEvent.onEvent(context, "View_More_Article_Click");
                    // Once num reaches or passes the page count, it wraps to 0. The post-increment
                    // then requests page 0 and leaves num at 1. The count is 0 until a response.
                    if (activityCeil > 0 && num >= activityCeil) {
                        num = 0;
                    }
                    // With a page count of 3, successive clicks request pages 1, 2, 0, 1, 2, 0.
                    getActivity(context, num++, data.getaId());
                } else {
                    UMengEvent.onEvent(context, "View_More_Article_Click");
                    // Same wrap as the activity branch, checked against the article page count,
                    // which only getList sets.
                    if (articleCeil > 0 && num >= articleCeil) {
                        num = 0;
                    }
                    getList(context, num++, data.getaId());
                }
            }
        });
        // Type 1 shows the divider and the activity title. Any other type hides the divider with
        // GONE, so it takes no space, and shows the plain title with fixed text.
        if (type == 1) {
            divider.setVisibility(View.VISIBLE);
            mAboutTitle.setVisibility(View.INVISIBLE);
            mActivityTitile.setVisibility(View.VISIBLE);
            // A new adapter is built on every bind and filled from the model's preloaded
            // activities, not from the network.
            aboutAdapter = new AboutActivityApt(context);
            mAboutList.setLayoutManager(new LinearLayoutManager(context));
            mAboutList.setAdapter(aboutAdapter);
            List<ActivityModel> activityModel = data.getActivityModels();
            aboutAdapter.resetData(activityModel);
        } else {
            divider.setVisibility(View.GONE);
            mAboutTitle.setText("更多文章");
            mAboutTitle.setVisibility(View.VISIBLE);
            mActivityTitile.setVisibility(View.INVISIBLE);
            aboutArticleApt = new AboutArticleApt(context);
            mAboutList.setLayoutManager(new LinearLayoutManager(context));
            mAboutList.setAdapter(aboutArticleApt);
            aboutArticleApt.resetData(data.getArticleModels());
        }

    }
}
