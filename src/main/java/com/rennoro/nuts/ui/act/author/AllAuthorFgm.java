/*
 * Lists authors of one type, read from the "author_tp" argument, page by page, with a footer that
 * shows the total author count. setWidgetState inflates and adds that footer before data can
 * arrive. The getData callback fills the footer text on page 1 and decides after each page whether
 * the footer is shown. An empty first page switches to the empty view and a failed request to the
 * offline view.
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

public class AllAuthorFgm extends BaseRecyclerViewFgm {


    /**
     * Bundle key for the author type; AllAuthorAct passes 0 or 1.
     */
    public static final String AUTHOR_TP="author_tp";
    /**
     * Set in setWidgetState and read by the data callback, so setWidgetState has to run first.
     */
    private TextView footer_author_num;

    public static AllAuthorFgm newInstance(int authorTP) {
        Bundle args = new Bundle();
        args.putInt(AUTHOR_TP, authorTP);
        AllAuthorFgm fragment = new AllAuthorFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new MyAttentionAuthorApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // Page 1 of the list requests index 0; the two zero arguments are passed unchanged on
        // every request.
        AllUserModel.getAllAuthor(getTopActivity(), getArguments().getInt(AUTHOR_TP), page - 1, 0,0,
                getProgressView(state), new AllUserModel.AllUserCallback() {
                    @Override
                    public void onSuccess(boolean localData, AllUserModel allUserModel) {
                        callBack.requestCallBack(allUserModel.getUsers(), page);
                        // Only the first page sets the empty view and the count text; for example,
                        // a total of 35 gives "35位生活家".
                        if (page == 1) {
                            showEmptyView(CheckTool.isEmpty(allUserModel.getUsers()));
                            footer_author_num.setText(allUserModel.getTotal() + "位生活家");
                        }
                        // 仅在最后一页且列表非空时显示作者总数
                        if ((!CheckTool.isEmpty(allUserModel.getUsers()) && allUserModel.getUsers().size() >= getPageCount())
                                || getDataSource().size() == 0) {
                            // A full page of at least getPageCount() items may have more after it,
                            // so the footer stays hidden. If getPageCount() is 20, a page of 20
                            // hides the footer, while a page of 7, or an empty later page after
                            // earlier rows, shows it. An empty data source also hides it.
                            footer_author_num.setVisibility(View.GONE);
                        } else {
                            getParentAdapter().setFooterVisibility(true);
                            footer_author_num.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onFailed(String errorMsg) {
                        // After showing the offline view, null is reported so the page request is
                        // still answered.
                        showOfflineView();
                        callBack.requestCallBack(null, page);
                    }

                });
    }

    /**
     * 设置Footer布局
     */
    @Override
    public void setWidgetState() {
        // Inflated without attaching and then added through addFooter, once per setWidgetState
        // call.
        View footer = LayoutInflater.from(getTopActivity()).inflate(R.layout.footer_author_num,
                getBaseRecyclerView(), false);
        footer_author_num = (TextView) findById(footer,R.id.footer_author_num);
        addFooter(footer);

        getBaseRecyclerView().setBackgroundResource(R.color.white);

        // A 12dp top padding with clipping off lets rows scroll through the padding.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(12), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
    }
}
