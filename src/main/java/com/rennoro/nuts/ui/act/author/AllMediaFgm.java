/*
 * Shows a paged list of all authors, asking AllUserModel for 20 at a time and handing each page to
 * the base list's callback. setWidgetState inflates a footer holding a count line. The success
 * path of getData fills that line on the first page, then shows or hides it depending on whether
 * the page came back full. That path uses footer_author_num, so it relies on setWidgetState having
 * run first.
 */
package com.rennoro.nuts.ui.act.author;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.AllUserModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.author.MyAttentionAuthorApt;
import com.rennoro.nuts.ui.util.DisplayUtil;

/**
 * 描述:全部自媒体
 */

public class AllMediaFgm extends BaseRecyclerViewFgm {


    private TextView footer_author_num;

    public static AllMediaFgm newInstance() {

        Bundle args = new Bundle();

        AllMediaFgm fragment = new AllMediaFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new MyAttentionAuthorApt(getTopActivity());

    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {

        // The list counts pages from 1 but this call gets page - 1, so page 1 asks for index 0,
        // with 20 items per request.
        AllUserModel.getAllAuthor(getTopActivity(), -1, page - 1, 20, 1, getProgressView(state), new AllUserModel.AllUserCallback() {
            @Override
            public void onSuccess(boolean isLocalData, AllUserModel list) {
                callBack.requestCallBack(list.getUsers(), page);

                // Only the first page sets the empty view and the total text; for example, a total
                // of 35 gives "35位生活家".
                if (page == 1) {
                    showEmptyView(CheckTool.isEmpty(list.getUsers()));
                    footer_author_num.setText(list.getTotal() + "位生活家");

                }
                // && binds tighter than ||. The footer hides when this page is non-empty and holds
                // at least getPageCount() items, or when nothing is loaded at all. Otherwise it
                // shows: with getPageCount() at 20, a page of 7 after earlier data shows it.
                if (!CheckTool.isEmpty(list.getUsers()) && list.getUsers().size() >= getPageCount() || getDataSource().size() == 0) {
                    footer_author_num.setVisibility(View.GONE);
                } else {
                    getParentAdapter().setFooterVisibility(true);
                    footer_author_num.setVisibility(View.VISIBLE);


                }

            }

            @Override
            public void onFailed(String errorMsg) {
                showOfflineView();
                // Still reports back to the list, with null data for this page.
                callBack.requestCallBack(null, page);
            }
        });

    }

    @Override
    public void setWidgetState() {

        // Passing the RecyclerView with attachToRoot false gives the footer its layout params,
        // while addFooter does the attaching.
        View footer = LayoutInflater.from(getTopActivity()).inflate(R.layout.footer_author_num, getBaseRecyclerView(), false);
        footer_author_num = findById(footer, R.id.footer_author_num);
        addFooter(footer);

        getBaseRecyclerView().setBackgroundResource(R.color.white);
        // With clipToPadding off, rows scroll through the 12dp top gap.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(12), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);

    }



}
