/*
 * Lists a column's articles for trial reading, 20 per page, using ColumnModel.getColumnArticleList
 * with the column passed in as an argument. setWidgetState reads that column, styles the list, and
 * registers the fragment as the adapter's click listener. getData and onItemClick then rely on the
 * column it stored. A tapped article opens ArticleDetailAct in try-read mode.
 */
package com.rennoro.nuts.ui.act.column;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.me.BaseOrderFgm;
import com.rennoro.nuts.ui.adapter.column.ColumnTryReadApt;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.util.recyclerview.SpacesItemDecoration;

import java.util.List;

/**
 * 专栏文章列表试读列表页
 */

public class ColumnTryReadListFgm extends BaseOrderFgm implements Constants, ColumnTryReadApt.ArticleClickListener {

    public static String COLUMN = "column";
    /**
     * Set only in setWidgetState, but read by getData and onItemClick, so setWidgetState must run
     * before either of them.
     */
    private ColumnModel columnModel;

    public static ColumnTryReadListFgm newInstance(ColumnModel column) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(COLUMN, column);
        ColumnTryReadListFgm fragment = new ColumnTryReadListFgm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new ColumnTryReadApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {

        // Page 1 asks for index 0 with 20 articles. Rows go to callBack unchanged, and a failure
        // gives a toast and null.
        ColumnModel.getColumnArticleList(getTopActivity(), columnModel.getId(),
                page - 1, 20,
                getProgressView(state), new ArticleModel.ArticleListRequestCallback() {
                    @Override
                    public void requestCallback(boolean fromLocal, List<ArticleModel> articleModels) {
                        callBack.requestCallBack(articleModels, page);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        ToastUtil.toast(errorMsg);
                        callBack.requestCallBack(null, page);
                    }
                });
    }

    @Override
    public void setWidgetState() {
        columnModel = (ColumnModel) getArguments().getSerializable(COLUMN);

        // A missing argument falls back to an empty ColumnModel, so later reads of columnModel do
        // not hit null.
        if (columnModel == null) {
            columnModel = new ColumnModel();
        }

        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(5.0F), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
        // Spacing values of 5 dp and 12 dp, converted to pixels for the screen's density.
        getBaseRecyclerView().addItemDecoration(new SpacesItemDecoration(
                DisplayUtil.dp2px(5.0F),
                DisplayUtil.dp2px(12.0F)
        ));
        getBaseRecyclerView().setBackgroundResource(R.color.column_try_read_bg);

        ((ColumnTryReadApt) getParentAdapter()).setRecyclerViewClickListener(this);

    }

    @Override
    public void onItemClick(View view, int position, ArticleModel data) {
        // The intent marks the article as try-read, passes whether it is free, and sends the whole
        // column along to the detail page.
        Intent intent = new Intent(getTopActivity().getApplicationContext(), ArticleDetailAct.class);
        intent.putExtra("article_id", data.getId());
        intent.putExtra("article_try_read", true);
        intent.putExtra("article_free_read", data.isFree());
        intent.putExtra("column", columnModel);
        startActivity(intent);
    }

}
