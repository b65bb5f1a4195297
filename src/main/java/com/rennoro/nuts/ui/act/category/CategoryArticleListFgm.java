/*
 * Shows one category's articles as a paged list, built the same way as the activity tab. The
 * category id passed to newInstance is kept in the arguments and read back by getData for each
 * page. getData also forwards the base class's load state through getProgressView(state), so the
 * model gets the matching loading view. The list, or null on failure, goes back to the base class
 * with the original page number.
 */
package com.rennoro.nuts.ui.act.category;

import android.os.Bundle;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.CategoryModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.article.ArticleItemApt;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.List;

public class CategoryArticleListFgm extends BaseRecyclerViewFgm implements Constants {
    private long until;

    /**
     * Create the fragment through this method: getData depends on the "id" argument that only this
     * method sets.
     */
    public static CategoryArticleListFgm newInstance(String cId) {
        Bundle args = new Bundle();
        args.putString("id", cId);
        CategoryArticleListFgm fragment = new CategoryArticleListFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new ArticleItemApt(getTopActivity());
    }

    @Override
    public boolean isHaveLastPage() {
        return false;
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // The model is asked for page - 1, while the callback gets the unchanged page; for
        // example, page 1 becomes 0 for the model but stays 1 for the list.
        CategoryModel.getCategoryArticle(getTopActivity(), page - 1, getArguments().getString("id"), true, getProgressView(state), new ArticleModel.ArticleListRequestCallback() {
            @Override
            public void requestCallback(boolean localData, List<ArticleModel> articleModels) {
                callBack.requestCallBack(articleModels, page);
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.toast(errorMsg);
                // Reporting null after the toast means the base class still gets an answer for
                // this page when the request fails.
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        // Adds a 3dp top gap that rows can scroll through, because clipping to padding is turned
        // off.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(3.0F), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);
    }

}
