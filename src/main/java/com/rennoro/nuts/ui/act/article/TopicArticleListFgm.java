/*
 * Shows a paged topic list through a HomeFindApt adapter and opens ArticleDetailAct for a tapped
 * item. setWidgetState registers this fragment on that adapter as its click listener, which routes
 * taps to onItemClick, while getData fills the list page by page.
 */
package com.rennoro.nuts.ui.act.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.column.ArticleHeaderColumnHApt;
import com.rennoro.nuts.ui.adapter.find.HomeFindApt;

import java.util.List;

public class TopicArticleListFgm extends BaseRecyclerViewFgm implements HomeFindApt.TopicClickListener {


    /**
     * An empty Bundle still means getArguments does not return null.
     */
    public static TopicArticleListFgm newInstance() {
        Bundle args = new Bundle();
        TopicArticleListFgm fragment = new TopicArticleListFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new HomeFindApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // Page 1 of the list requests index 0; a success returns the topics with the 1-based page.
        ArticleModel.getTopicList(getTopActivity(), page - 1, getProgressView(state), new ArticleModel.ArticleListRequestCallback() {
            @Override
            public void requestCallback(boolean localData, List<ArticleModel> articleModels) {
                callBack.requestCallBack(articleModels, page);
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.toast(errorMsg);
                // After the toast, null is reported for the page so the request is still answered.
                callBack.requestCallBack(null, page);
            }
        });
    }

    private ArticleHeaderColumnHApt articleHeaderColumnHApt;

    /**
     * The cast works because getAdapter always returns a HomeFindApt.
     */
    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        ((HomeFindApt) getParentAdapter()).setRecyclerViewClickListener(this);
    }

    @Override
    public void onItemClick(View view, int position, ArticleModel data) {
        // Uses the same extras as the other article lists: the id and the free-read flag.
        Intent intent = new Intent(getTopActivity().getApplicationContext(), ArticleDetailAct.class);
        intent.putExtra("article_id", data.getId());
        intent.putExtra("article_free_read", data.isFree());
        startActivity(intent);
    }
}
