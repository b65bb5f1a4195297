/*
 * Shows the user's collected articles as a paged list and opens an article's detail screen when a
 * row is tapped. The base list fragment calls getData for each page, which loads through
 * ArticleModel and reports back through the base callback. From onCreate to onDestroy the fragment
 * is subscribed to the default EventBus, and each ArticleCollectionEvent triggers onRefresh so the
 * list is reloaded.
 */
package com.rennoro.nuts.ui.act.me.collection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.ArticleCollectionEvent;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.BannerModel;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.article.ArticleCollectionApt;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ArticleCollectionListFgm extends BaseRecyclerViewFgm implements ArticleCollectionApt.ArticleClickListener {


    /**
     * Builds the fragment with an empty arguments bundle; CollectionAct creates its article tab
     * through this factory.
     */
    public static ArticleCollectionListFgm newInstance() {
        Bundle args = new Bundle();
        ArticleCollectionListFgm fragment = new ArticleCollectionListFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new ArticleCollectionApt(getTopActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. The default bus keeps a reference to every
        // registered subscriber, so without that unregister a destroyed fragment would still
        // receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // The model is asked for page - 1, so page 1 from the base class is requested as index 0.
        // Both outcomes call the base callback with the original page number, and a failure passes
        // null in place of a list.
        ArticleModel.getCollectionArticles(getTopActivity(), page - 1, getProgressView(state), new ArticleModel.ArticleCollectionListRequestCallback() {
            @Override
            public void onFailed(String errorMsg) {
                callBack.requestCallBack(null, page);
            }

            @Override
            public void requestCallback(boolean isLocal, List<BannerModel> list) {
                callBack.requestCallBack(list, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        // Styles the list and then makes this fragment the adapter's click listener; the cast
        // holds only because getAdapter returns an ArticleCollectionApt.
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(12), 0, 0);
        // With 12dp of top padding and clipping turned off, rows scroll up through the padding
        // instead of being cut off at its edge.
        getBaseRecyclerView().setClipToPadding(false);
        ((ArticleCollectionApt) getParentAdapter()).setRecyclerViewClickListener(this);

    }

    @Override
    public void onItemClick(View view, int position, ArticleModel data) {
        // The intent carries the article id and its free-read flag as extras; the application
        // context is enough here because it only names the target activity class.
        Intent intent = new Intent(getTopActivity().getApplicationContext(), ArticleDetailAct.class);
        intent.putExtra("article_id", data.getId());
        intent.putExtra("article_free_read", data.isFree());
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(ArticleCollectionEvent event) {
        onRefresh();
    }
}
