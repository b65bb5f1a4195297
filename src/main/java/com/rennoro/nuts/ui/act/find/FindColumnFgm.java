/*
 * Shows a paged list of articles below a header that holds a horizontal strip of columns.
 * setWidgetState styles the base recycler view and adds the header with its own adapter, and
 * getAdapter supplies the article adapter. Each getData call fetches a page of articles, reports
 * it through the list callback, and also reloads the column strip.
 */
package com.rennoro.nuts.ui.act.find;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.column.ArticleHeaderColumnHApt;
import com.rennoro.nuts.ui.adapter.find.HomeFindArticleApt;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.List;

public class FindColumnFgm extends BaseRecyclerViewFgm {

    private ArticleHeaderColumnHApt articleHeaderColumnHApt;

    public static FindColumnFgm newInstance() {

        // The arguments bundle is empty; the fragment takes no parameters.
        Bundle args = new Bundle();

        FindColumnFgm fragment = new FindColumnFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setWidgetState() {
        // A 2 dp top padding with clipping turned off lets items scroll through the padding
        // instead of being cut off at its edge.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(2.0f), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        getBaseRecyclerView().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Inflated against the recycler view for its layout params but not attached, because
        // addHeader places it.
        View header = LayoutInflater.from(getTopActivity()).inflate(R.layout.act_find_column, getBaseRecyclerView(), false);
        RecyclerView category_list = findById(header, R.id.find_column_list);
        LinearLayoutManager managers = new LinearLayoutManager(getActivity());
        managers.setOrientation(LinearLayoutManager.HORIZONTAL);
        category_list.setLayoutManager(managers);
        // Kept in a field so getData can refill the strip when the column list arrives.
        articleHeaderColumnHApt = new ArticleHeaderColumnHApt(getActivity());
        category_list.setAdapter(articleHeaderColumnHApt);
        addHeader(header);
    }


    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new HomeFindArticleApt(getContext(), true);
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // The list's page is sent as page - 1, so page 1 is requested as 0; the other numeric
        // arguments are the same on every call.
        ArticleModel.getFindArticles(getTopActivity(), 1, 0, page - 1, 20, 0, 0, getProgressView(state), new ArticleModel.ArticleListRequestCallback() {
            @Override
            public void requestCallback(boolean localData, List<ArticleModel> articleModels) {
                callBack.requestCallBack(articleModels, page);
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.toast(errorMsg);
                // On failure the message is toasted and null is reported for the same page, so the
                // list still gets an answer for that page.
                callBack.requestCallBack(null, page);
            }
        });

        // The column strip is requested again on every page load, not only the first; a failure
        // leaves the strip as it was.
        ColumnModel.getSongguoColumnList(getTopActivity(), 0, 20, new ColumnModel.ColumnCallback() {
            @Override
            public void onSuccess(boolean localData, ColumnModel columnModel, List<ColumnModel> columnModels) {
                articleHeaderColumnHApt.resetData(columnModels);
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }
}
