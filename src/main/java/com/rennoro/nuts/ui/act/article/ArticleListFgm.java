/*
 * Shows a paged article list in the base RecyclerView and picks its source from the "label"
 * argument. An empty or absent label loads the general list and, with page 1, a horizontal strip
 * of columns shown as a list header; any other label loads articles filtered by that tag.
 * setWidgetState builds the header and its adapter and ties the host activity's floating button to
 * scrolling: it hides as the list moves toward later items or comes to rest at the top, shows when
 * moving back, and scrolls to the top on tap. The host activity must be an ArticleListAct, since
 * every button access casts to it.
 */
package com.rennoro.nuts.ui.act.article;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.article.ArticleItemApt;
import com.rennoro.nuts.ui.adapter.column.ArticleHeaderColumnHApt;

import java.util.List;

public class ArticleListFgm extends BaseRecyclerViewFgm {


    /**
     * Stores the label under "label"; newInstance("") gives the untagged list with a column
     * header.
     */
    public static ArticleListFgm newInstance(String label) {
        Bundle args = new Bundle();
        args.putString("label", label);
        ArticleListFgm fragment = new ArticleListFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new ArticleItemApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // A missing label reads as "", so absent and empty arguments both take the untagged path.
        String label = getArguments().getString("label", "");
        if (label.equals("")) {
            getListNOTag(page, state);
        } else {
            getListWithTag(page, label, state);
        }

    }

    /**
     * 获取文章列表（非标签）
     */
    public void getListNOTag(final int page, int state) {
        // List pages are 1-based while the request takes page - 1, so page 1 asks for index 0. A
        // success passes the articles back with the 1-based page, and a failure only shows the
        // message as a toast.
        ArticleModel.getArticleList(getTopActivity(), page - 1, getProgressView(state), new ArticleModel.ArticleListRequestCallback() {
            @Override
            public void requestCallback(boolean localData, List<ArticleModel> articleModels) {
                callBack.requestCallBack(articleModels, page);
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.toast(errorMsg);
            }
        });
        // The column header is fetched only alongside the first page, so a refresh reloads it but
        // loading further pages does not.
        if (page == 1) {
            getColumnList();
        }
    }

    private void getColumnList() {
        // On success the returned columns replace the header adapter's data; a failure leaves the
        // header unchanged.
        ColumnModel.getSongguoColumnList(getTopActivity(), 0, 20,
                new ColumnModel.ColumnCallback() {
                    @Override
                    public void onSuccess(boolean localData, ColumnModel columnModel, List<ColumnModel> columnModels) {
                        articleHeaderColumnHApt.resetData(columnModels);
                    }

                    @Override
                    public void onFailed(String errorMsg) {

                    }
                });
    }

    /**
     * Created in setWidgetState and filled by getColumnList, so columns can only be shown once
     * setWidgetState has run.
     */
    private ArticleHeaderColumnHApt articleHeaderColumnHApt;


    public void getListWithTag(final int page, String tag, int state) {
        // Uses the same paging as the untagged list (page 1 requests index 0) but filters by tag
        // and fetches no columns.
        ArticleModel.getArticleByTag(getTopActivity(), "", 0, page - 1, tag, getProgressView(state),
                new ArticleModel.ArticleListRequestCallback() {
                    @Override
                    public void requestCallback(boolean localData, List<ArticleModel> articleModels) {
                        callBack.requestCallBack(articleModels, page);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        ToastUtil.toast(errorMsg);
                    }
                });
    }


    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setBackgroundResource(R.color.white);

        // Inflated against the RecyclerView without attaching, so it gets matching layout params
        // and joins the list only through addHeader.
        View mHeader = LayoutInflater.from(getTopActivity()).inflate(R.layout.article_list_fgm_header, getBaseRecyclerView(), false);
        RecyclerView column_list  = (RecyclerView) findById(mHeader,R.id.column_list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // A horizontal layout lets the columns scroll sideways inside the vertical article list.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        column_list.setLayoutManager(manager);

        articleHeaderColumnHApt = new ArticleHeaderColumnHApt(getActivity());
        column_list.setAdapter(articleHeaderColumnHApt);
        // The header is added only for the untagged list, the only case in which getColumnList
        // fills it.
        if(getArguments().getString("label", "").equals("")){
            addHeader(mHeader);
        }


        ((ArticleListAct) getActivity()).fab.attachToRecyclerView(getBaseRecyclerView());
        getBaseRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();

                    // When scrolling settles with the first adapter row visible, the list is at
                    // its top and the button is hidden.
                    if (firstItemPosition == 0) {
                        ((ArticleListAct) getActivity()).fab.hide();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                //向上滚动
                if (dy > 0) {
                    // A positive dy means the content is moving toward later items; the button is
                    // hidden only if it is currently visible.
                    if (((ArticleListAct) getActivity()).fab.getVisibility() == View.VISIBLE) {
                        ((ArticleListAct) getActivity()).fab.setVisibility(View.VISIBLE);
                        ((ArticleListAct) getActivity()).fab.hide();
                    }
                }
                //向下滚动
                else if (dy < 0) {
                    ((ArticleListAct) getActivity()).fab.setVisibility(View.VISIBLE);
                    ((ArticleListAct) getActivity()).fab.show();
                }

            }
        });

        ((ArticleListAct) getActivity()).fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the smooth scroll settles, the state listener sees position 0 and hides
                // the button.
                getBaseRecyclerView().smoothScrollToPosition(0);
            }
        });
    }

    @Override
    public void onResume() {
        // Each resume starts with the button invisible; it becomes visible again only when a
        // scroll with dy < 0 sets it.
        super.onResume();
        //隐藏浮动按钮
        ((ArticleListAct) getActivity()).fab.setVisibility(View.INVISIBLE);
    }
}
