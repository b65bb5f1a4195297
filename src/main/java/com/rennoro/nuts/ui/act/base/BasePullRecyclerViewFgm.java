/*
 * Shows a paged list in a RecyclerView inside a pull-to-refresh container. An optional pull-down
 * header reloads page 1, and an optional footer loads the next page when scrolling stops near the
 * end. Subclasses supply the adapter and implement the three-argument getData, which reports back
 * through callBack with the page it fetched; setData then resets or appends the adapter's data and
 * works out whether the last page was reached. The scroll listener, the refresh handler and
 * setData all share isLoading, isLast, requestPage and stalePage. initWidget must run before any
 * reply reaches setData, because setData uses mAdapter and mPtrContainer without null checks.
 */
package com.rennoro.nuts.ui.act.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvavio.easyui.activity.LibraryBaseFragment;
import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.NumberUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.loadmore.BallPullDownHeader;
import com.rennoro.nuts.ui.widget.loadmore.LoadMoreDefaultFooterView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Base RecyclerViewFgm
 */
public abstract class BasePullRecyclerViewFgm<DataSource>
        extends LibraryBaseFragment {

    /**
     * Set when a request starts and cleared only when a reply that is not discarded reaches
     * setData; while it is true, scrolling starts no further load-more.
     */
    private boolean isLoading;
    /**
     * Set by setData when a reply is shorter than getPageCount or empty; it stops scroll-triggered
     * loading until a page-1 reply resets it to false.
     */
    private boolean isLast;
    /**
     * Page of the most recent request made through getData(int, int).
     */
    private int requestPage;
    /**
     * Page of a load-more still running when a refresh started; its late reply is stale.
     */
    private int stalePage;

    RecyclerView baseRecyclerView;

    protected PtrClassicFrameLayout mPtrContainer;

    private PtrHandler mPtrHandler;
    private BallPullDownHeader mPullDownHeader;
    /**
     * Created by getLayoutManager on the first initWidget and then kept, so the scroll listener's
     * instanceof checks see the same manager the RecyclerView uses.
     */
    private RecyclerView.LayoutManager layoutManager;
    private LibraryBaseRecyclerViewAdapter mAdapter;
    /**
     * Created only when isHaveNextPage is true and null otherwise, which is why setData checks it
     * before use.
     */
    private LoadMoreDefaultFooterView mLoadMoreView;

    public LoadMoreDefaultFooterView getmLoadMoreView() {
        return mLoadMoreView;
    }

    /**
     * Lets subclasses set the loading flag themselves, for instance when a request ends without
     * calling callBack; otherwise isLoading stays true and the scroll listener starts no
     * load-more.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.library_base_fgm_recyclerview;
    }

    /**
     * Final, so subclasses shape it only through getLayoutManager, getAdapter, isHaveLastPage,
     * isHaveNextPage and showNutsBottom. It throws if the layout lacks either the list or the pull
     * container.
     */
    @Override
    public final void initWidget(View root) {
        this.baseRecyclerView = (RecyclerView) root.findViewById(R.id.base_fgm_recyclerview);
        this.mPtrContainer = (PtrClassicFrameLayout) root.findViewById(R.id.ptrContainer);
        if (baseRecyclerView == null || mPtrContainer == null) {
            throw new RuntimeException("[Library] xml must have library_base_fgm_recyclerview and mPtrContainer");
        }
        // Reuses the manager from an earlier call, so getLayoutManager runs at most once per
        // fragment instance.
        if (layoutManager == null) {
            layoutManager = getLayoutManager();
        }
        baseRecyclerView.setLayoutManager(layoutManager);
        baseRecyclerView.setHasFixedSize(true);

        // Each run of initWidget replaces mAdapter with whatever getAdapter returns now.
        mAdapter = getAdapter();

        // When isHaveLastPage returns false, the container is disabled and no handler is
        // installed, so pulling down never reaches onRefresh.
        if (isHaveLastPage()) {
            mPtrContainer.setEnabled(true);
            mPullDownHeader = new BallPullDownHeader(getTopActivity().getApplicationContext());
            // The header is 75dp tall, converted to pixels.
            mPullDownHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    NumberUtil.dip2px(75.0f)));
            mPullDownHeader.setUp(mPtrContainer);
            mPtrContainer.setHeaderView(mPullDownHeader);
            mPtrContainer.addPtrUIHandler(mPullDownHeader);

            mPtrContainer.setOffsetToRefresh(24);
            mPtrContainer.disableWhenHorizontalMove(true);
            mPtrContainer.setResistance(2.0f);
            mPtrContainer.setDurationToCloseHeader(500);
                mPtrContainer.setPtrHandler(new PtrHandler() {
                    @Override
                    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                        // Allows the pull only when the content cannot scroll further up, using
                        // the library's default check.
                        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                    }
                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        // A pull always restarts from page 1 through the overridable onRefresh.
                        BasePullRecyclerViewFgm.this.onRefresh();
                    }
                });
        } else {
            mPtrContainer.setEnabled(false);
        }

        if (isHaveNextPage()) {
            // The footer starts hidden; it is shown only while a load-more runs, and setData hides
            // it again on each accepted reply.
            mAdapter.setFooterVisibility(false);
            mLoadMoreView = new LoadMoreDefaultFooterView(getTopActivity().getApplicationContext(),showNutsBottom());
            mAdapter.addFooter(mLoadMoreView);
            mLoadMoreView.onLoadFinish(null, false, true);

            // load the next page once the list is idle near its end
            baseRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager layout = (LinearLayoutManager) layoutManager;
                        if (!isLoading && !isLast) {
                            // Fires when at most four positions remain past the last visible one
                            // and scrolling has stopped. Example: with 25 items and last visible
                            // position 21, 25 <= 21 + 4, so page nowPage + 1 is requested with
                            // action type 2.
                            if (mAdapter.getItemCount() <= layout
                                    .findLastVisibleItemPosition() + 4 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                                mAdapter.setFooterVisibility(true);
                                mLoadMoreView.onLoading(null);
                                getData(nowPage + 1, 2);
                            }
                        }
                    } else if (layoutManager instanceof GridLayoutManager) {
                        GridLayoutManager layout = (GridLayoutManager) layoutManager;
                        if (!isLoading && !isLast) {
                            if (mAdapter.getItemCount() <= layout
                                    .findLastVisibleItemPosition() + 4 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                                mAdapter.setFooterVisibility(true);
                                mLoadMoreView.onLoading(null);
                                getData(nowPage + 1, 2);
                            }
                        }
                    } else {
                        // With any other layout manager, every stop of scrolling requests the next
                        // page, with no position check, while not loading and not at the last
                        // page.
                        if (!isLoading && !isLast) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                mAdapter.setFooterVisibility(true);
                                mLoadMoreView.onLoading(null);
                                getData(nowPage + 1, 2);
                            }
                        }
                    }
                }
            });
        }
        baseRecyclerView.setAdapter(mAdapter);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getTopActivity());
        layoutManager.setOrientation(getOrientation());
        return layoutManager;
    }

    public RecyclerView.LayoutManager getBaseLayoutManager() {
        return layoutManager;
    }

    /**
     * Public, so callers can reload from page 1 with action type 1; the pull handler calls it as
     * well.
     */
    public void onRefresh() {
        getData(1, 1);
    }

    @Override
    public final void initData() {
        // Requests the inherited nowPage with action type 3; after each accepted reply, setData
        // sets nowPage to the page received.
        getData(nowPage, 3);
    }

    /**
     * Records which running load-more a refresh makes obsolete, then marks loading and forwards to
     * the subclass. Example: with nowPage 2, scrolling calls getData(3,2), so requestPage is 3. A
     * pull then calls getData(1,1) while isLoading, so stalePage becomes 3, and setData drops the
     * page-3 reply whenever it arrives. Requesting any page other than 1 clears stalePage.
     */
    private void getData(int nowPage, int actionType) {
        if (nowPage == 1 && isLoading && requestPage != 1) {
            stalePage = requestPage;
        } else if (nowPage != 1) {
            stalePage = 0;
        }
        isLoading = true;
        requestPage = nowPage;
        getData(nowPage, actionType, callBack);
    }

    /**
     * One instance serves every request. Subclasses pass it on and must report the same page they
     * were asked for, since setData relies on it for the stale check, nowPage and isLast.
     */
    public LibraryBaseListRequest callBack = new LibraryBaseListRequest<DataSource>() {
        @Override
        public void requestCallBack(List<DataSource> list, int page) {
            setData(page, list);
        }
    };

    /**
     * Applies one reply: page 1 replaces the adapter's data and any other page is appended.
     */
    private void setData(int page, List list) {
        // A discarded stale reply leaves isLoading, the footer and the pull header untouched, so
        // the refresh still running keeps control of them.
        if (page != 1 && page == stalePage) {
            stalePage = 0;
            return;
        }
        mAdapter.setFooterVisibility(false);
        isLoading = false;
        // Called for every accepted reply, load-more replies included, so the pull header closes
        // whichever request finished.
        mPtrContainer.refreshComplete();
        nowPage = page;
        if (page == 1) {
            isLast = false;
            // A short page means no more pages. With getPageCount at 10, a reply of 7 items, or
            // one CheckTool reports empty, sets isLast.
            if ((CheckTool.isEmpty(list) || list.size() < getPageCount())) {
                isLast = true;
            }
            mAdapter.resetData(list);
        } else {
            if (CheckTool.isEmpty(list) || list.size() < getPageCount()) {
                isLast = true;
            }
            mAdapter.addData(list);
        }
        if (mLoadMoreView != null) {
            // The third argument is true only while more pages remain.
            mLoadMoreView.onLoadFinish(null, false,isLast ? false : true);
        }
    }

    public RecyclerView getBaseRecyclerView() {
        return baseRecyclerView;
    }

    public String showLoginErrorText() {
        return null;
    }

    /**
     * Read once in initWidget; override to return false to turn off the pull-down header.
     */
    public boolean isHaveLastPage() {
        return true;
    }

    /**
     * Read once in initWidget; override to return false to skip the load-more footer and its
     * scroll listener.
     */
    public boolean isHaveNextPage() {
        return true;
    }

    public boolean showDivider() {
        return true;
    }

    /**
     * setData compares each reply's size with this value to detect the last page.
     */
    protected int getPageCount() {
        return 10;
    }

    protected int getOrientation() {
        // Used only by the default getLayoutManager.
        return LinearLayoutManager.VERTICAL;
    }

    /**
     * Must end by calling callBack.requestCallBack with the list and the page fetched. This class
     * passes actionType 1 from onRefresh, 2 from scroll load-more and 3 from initData.
     */
    protected abstract void getData(int nowPage, int actionType, LibraryBaseListRequest<DataSource> callBack);

    protected abstract LibraryBaseRecyclerViewAdapter getAdapter();




    public final LibraryBaseRecyclerViewAdapter getParentAdapter() {
        return mAdapter;
    }

    /**
     * Does nothing before initWidget has found the container. When the pull handler is installed,
     * the refresh it starts reaches onRefresh.
     */
    public final void autoRefresh() {
        if (mPtrContainer != null) {
            mPtrContainer.autoRefresh(true);
        }
    }

    /**
     * 当前adapter中的所有数据
     */
    public final List<DataSource> getDataSource() {
        return mAdapter == null ? new ArrayList<DataSource>() : mAdapter.getDataSource();
    }

    public final int getCount() {
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    public final int getDataCount() {
        return mAdapter == null ? 0 : mAdapter.getDataSourceCount();
    }

    public final DataSource getItem(int position) {
        // Returns null before an adapter exists; the cast to DataSource is unchecked.
        return mAdapter == null ? null : (DataSource) mAdapter.getItem(position);
    }

    /**
     * return DaTa last item
     */
    public final DataSource getLastItem() {
        // Passes getDataSourceCount - 1 as the position, and returns null when there is no adapter
        // or no data.
        return mAdapter == null || mAdapter.getDataSourceCount()<=0 ? null : (DataSource) mAdapter.getItem(mAdapter.getDataSourceCount() - 1);
    }

    /**
     * Replaces all data
     *
     * @param tList
     */
    public void resetData(List<DataSource> tList) {
        // Like the other data and header helpers below, this does nothing until initWidget has set
        // mAdapter.
        if (mAdapter != null) {
            mAdapter.resetData(tList);
        }
    }

    /**
     * @param tList 底部添加
     */
    public void addData(List<DataSource> tList) {
        if (mAdapter != null) {
            mAdapter.addData(tList);
        }
    }


    /**
     * @param data 底部添加
     */
    public void addData(DataSource data) {
        if (mAdapter != null) {
            // Wraps the single item in a one-element list for the adapter's list-based addData.
            List<DataSource> tList = new ArrayList<>();
            tList.add(data);
            mAdapter.addData(tList);
        }
    }

    /**
     * 顶部添加
     *
     * @param tList
     */
    public void insertData(List<DataSource> tList) {
        if (mAdapter != null) {
            mAdapter.insertData(tList);
        }
    }

    /**
     * @param tList remove Object List
     */

    public void removeData(List<DataSource> tList) {
        if (mAdapter != null) {
            mAdapter.removeData(tList);
        }
    }

    /**
     * @param t remove Object
     */

    public void removeData(DataSource t) {
        if (mAdapter != null) {
            mAdapter.removeData(t);
        }
    }

    public void addHeader(@NonNull View header) {
        if (mAdapter != null) {
            mAdapter.addHeader(header);
        }
    }

    public void addFooter(@NonNull View footer) {
        if (mAdapter != null) {
            mAdapter.addFooter(footer);
        }
    }

    public void setHeaderVisibility(boolean shouldShow) {
        if (mAdapter != null) {
            mAdapter.setHeaderVisibility(shouldShow);
        }
    }

    public void setFooterVisibility(boolean shouldShow) {
        if (mAdapter != null) {
            mAdapter.setFooterVisibility(shouldShow);
        }
    }

    public int getHeaderCount() {
        return mAdapter == null ? 0 : mAdapter.getHeaderCount();
    }

    public int getFooterCount() {
        return mAdapter == null ? 0 : mAdapter.getFooterCount();
    }

    public View getHeader(int index) {
        return mAdapter == null ? null : mAdapter.getHeader(index);
    }

    public View getFooter(int index) {
        return mAdapter == null ? null : mAdapter.getFooter(index);
    }

    /**
     * initWidget passes this to the load-more footer's constructor; it returns false unless a
     * subclass overrides it.
     */
    public boolean showNutsBottom(){return false;}


}
