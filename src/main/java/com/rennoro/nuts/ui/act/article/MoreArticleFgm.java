/*
 * Lists one author's articles, reading the author id from the "author_id" argument, and opens
 * ArticleDetailAct when an item is tapped. getAdapter supplies an ArticleApt, and setWidgetState
 * registers this fragment on it as the click listener, which is how onItemClick is reached.
 */
package com.rennoro.nuts.ui.act.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.article.ArticleApt;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MoreArticleFgm extends BaseRecyclerViewFgm implements ArticleApt.ArticleClickListener{


    public static MoreArticleFgm newInstance(String uId) {
        Bundle args = new Bundle();
        args.putString("author_id", uId);
        MoreArticleFgm fragment = new MoreArticleFgm();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the article id and its free-read flag as the "article_id" and "article_free_read"
     * extras.
     */
    @Override
    public void onItemClick(View view, int position, ArticleModel data) {
        Intent intent = new Intent(getTopActivity().getApplicationContext(), ArticleDetailAct.class);
        intent.putExtra("article_id", data.getId());
        intent.putExtra("article_free_read", data.isFree());
        startActivity(intent);
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new ArticleApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // Requests page - 1, so list page 1 asks for index 0; the author id is read again from the
        // arguments on each request.
        ArticleModel.getAuthorArticles(getTopActivity(), getArguments().getString("author_id"), page - 1, 0L, getProgressView(state),
                new ArticleModel.ArticleListRequestCallback() {
                    @Override
                    public void requestCallback(boolean localData, List<ArticleModel> articleModels) {
                        callBack.requestCallBack(articleModels, page);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        Toast.makeText(getTopActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                        // A failure still answers the list with an empty result for that page,
                        // after showing the message.
                        callBack.requestCallBack(new ArrayList<ArticleModel>(), page);
                    }
                });
    }

    /**
     * The cast to ArticleApt holds because getAdapter always returns one.
     */
    @Override
    public void setWidgetState() {
        // A 12dp top padding with clipping off lets rows scroll through the padding instead of
        // being cut at it.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(12), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);

        ((ArticleApt)getParentAdapter()).setRecyclerViewClickListener(this);

    }
}
