/*
 * Builds the discovery tab: a pull-to-refresh list of paged articles under a header with a
 * five-column category grid, a short article list, and horizontal rows of recommended authors and
 * of users. The base fragment calls getAdapter for the main list, setWidgetState to build the
 * header and getData to load pages. Loading page 1 also reloads every header section. Header taps
 * open listing screens and article taps open the detail screen. Login, logout and live-payment
 * events arrive over EventBus, which the fragment joins in onCreate and leaves in onDestroy.
 */
package com.rennoro.nuts.ui.act.find;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.event.LogoutEvent;
import com.rennoro.nuts.event.PayLiveSuccessEvent;
import com.rennoro.nuts.model.AllUserModel;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.Calendar;
import com.rennoro.nuts.model.CategoryModel;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.article.ArticleDetailAct;
import com.rennoro.nuts.ui.act.author.AllAuthorAct;
import com.rennoro.nuts.ui.act.author.AllMediaAct;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.act.campaign.calendar.CalendarAct;
import com.rennoro.nuts.ui.act.campaign.nearby.NearbyAct;
import com.rennoro.nuts.ui.adapter.author.AuthorHApt;
import com.rennoro.nuts.ui.adapter.author.MediaAdapter;
import com.rennoro.nuts.ui.adapter.column.ArticleHeaderColumnHApt;
import com.rennoro.nuts.ui.adapter.find.HomeFindArticleApt;
import com.rennoro.nuts.ui.adapter.find.ItemCategoryApt;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.widget.StatusBarUtil;
import com.rennoro.nuts.util.recyclerview.SpacesItemDecoration;
import com.melnykov.fab.FloatingActionButton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeFindFgm extends BaseRecyclerViewFgm implements View.OnClickListener,
        HomeFindArticleApt.TopicClickListener {

    @BindView(R.id.ptrContainer)
    PtrClassicFrameLayout ptrContainer;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.status_bar_view)
    View status_bar_view;

    /**
     * Adapters for the header sections are assigned only in setWidgetState, and the loaders below
     * call resetData on them, so those loaders depend on setWidgetState having run first.
     */
    private AuthorHApt mAuthorAdapter;
    private ItemCategoryApt itemCategoryApt;
    private MediaAdapter mediaAdapter;
    private HomeFindArticleApt findArticleApt;
    private ArticleHeaderColumnHApt articleHeaderColumnHApt;
    private FindKeyWordAdapter findKeyWordAdapter;



    /**
     * Attaches an empty argument Bundle, so getArguments() on this fragment returns a Bundle
     * rather than null.
     */
    public static HomeFindFgm newInstance() {
        Bundle args = new Bundle();
        HomeFindFgm fragment = new HomeFindFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.find_fragment_recyclerview;
    }

    /**
     * setWidgetState casts getParentAdapter() back to HomeFindArticleApt, so this method must keep
     * returning that type.
     */
    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new HomeFindArticleApt(getTopActivity(), true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; the @Subscribe handlers below only fire between
        // the two.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // Sends page - 1, so page 1 is requested as 0, with 20 items per page; the other literal
        // arguments are passed as they stand. Success and failure both report back to callBack
        // with the same page, and failure passes a null list.
        ArticleModel.getFindArticles(getTopActivity(), 0, 0, page - 1,
                20, 4, 1, getProgressView(state), new ArticleModel.ArticleListRequestCallback() {
                    @Override
                    public void requestCallback(boolean localData, List<ArticleModel> articleModels) {
                        callBack.requestCallBack(articleModels, page);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        callBack.requestCallBack(null, page);
                    }
                });
        // The header sections reload only with the first page, so loading later pages leaves the
        // header as it was.
        if (page == 1) {
            getCategoryList();
            getRecommendAuthor();
        }
    }

    @Override
    public void setWidgetState() {
        fab.setVisibility(View.INVISIBLE);
        // Before Lollipop the status-bar spacer is removed. From Lollipop on it is sized to the
        // status bar height, so the content starts below the bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            status_bar_view.setVisibility(View.GONE);
        } else {
            status_bar_view.setVisibility(View.VISIBLE);
            status_bar_view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    StatusBarUtil.getStatusBarHeight(getTopActivity().getApplicationContext())));
        }
        // The 2dp top padding with clipToPadding off lets items scroll through the padded strip
        // instead of being cut at it.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(2), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        getBaseRecyclerView().setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT));
        ((HomeFindArticleApt) getParentAdapter()).setRecyclerViewClickListener(this);
        // The header is inflated against the list for layout params but not attached; it only
        // joins the list through addHeader at the end.
        View header = LayoutInflater.from(getTopActivity()).inflate(R.layout.header_home_find, getBaseRecyclerView(), false);
        RecyclerView category_list = findById(header, R.id.find_header_category_list);
        // 使用GridLayoutManager显示
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        // With a span count of 5, categories wrap into rows of five, spaced by the
        // category_item_space dimension.
        manager.setOrientation(GridLayoutManager.VERTICAL);
        category_list.setLayoutManager(manager);
        category_list.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelOffset(R.dimen.category_item_space)));
        itemCategoryApt = new ItemCategoryApt(getActivity());
        category_list.setAdapter(itemCategoryApt);

        RecyclerView column_list = findById(header, R.id.column_list);
        TextView scan_all_column = findById(header, R.id.scan_all_column);
        // The text and its surrounding layout both open FindColumnAct, so a tap anywhere on that
        // row works.
        scan_all_column.setOnClickListener(this);
        RelativeLayout scan_all_column_layout = findById(header, R.id.scan_all_column_layout);
        scan_all_column_layout.setOnClickListener(this);
        LinearLayoutManager managers = new LinearLayoutManager(getActivity());
        // GridLayoutManager inherits VERTICAL from LinearLayoutManager, so this is an ordinary
        // vertical list.
        managers.setOrientation(GridLayoutManager.VERTICAL);
        column_list.setLayoutManager(managers);
        // This is a second HomeFindArticleApt, separate from the main list adapter;
        // getCategoryList fills it with up to 6 articles.
        findArticleApt = new HomeFindArticleApt(getActivity(), true);
        column_list.setAdapter(findArticleApt);
        header.findViewById(R.id.header_find_near).setOnClickListener(this);
        header.findViewById(R.id.header_find_calendar).setOnClickListener(this);

        RecyclerView author_list = findById(header, R.id.author_list);
        LinearLayoutManager linearmanager = new LinearLayoutManager(getActivity());
        // Authors and users each scroll horizontally in their own row.
        linearmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
        author_list.setLayoutManager(linearmanager);
        mAuthorAdapter = new AuthorHApt(getActivity());
        author_list.setAdapter(mAuthorAdapter);
        TextView scan_all_author = findById(header, R.id.scan_all_author);
        scan_all_author.setOnClickListener(this);


        RecyclerView media_list = findById(header, R.id.media_list);
        TextView scan_all_media = findById(header, R.id.scan_all_media);
        scan_all_media.setOnClickListener(this);
        LinearLayoutManager linearmanagers = new LinearLayoutManager(getActivity());
        linearmanagers.setOrientation(LinearLayoutManager.HORIZONTAL);
        media_list.setLayoutManager(linearmanagers);
        mediaAdapter = new MediaAdapter(getActivity());
        media_list.setAdapter(mediaAdapter);



        // Added last, after every sub-list inside the header has its layout manager and adapter.
        addHeader(header);
    }

    /**
     * The Handler is bound to the calling thread's Looper, so this must be called from a thread
     * that has one, normally the main thread. When the delay elapses, mPtrContainer from the base
     * class is checked for null, because the view may be gone by then.
     */
    public void autoRefresh(long delay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPtrContainer != null) {
                    mPtrContainer.autoRefresh(true);
                }
            }
        }, delay);
    }

    /**
     * Starts three requests at once: categories for the grid, up to 6 articles for the column
     * list, and up to 10 users for the media row. One progress bar opens first. The article and
     * user callbacks close it on success and on failure; the category callback does not touch it.
     */
    private void getCategoryList() {
        DialogUtil.getInstance().startProgressBar(getTopActivity());
        CategoryModel.getCategoryList(getTopActivity(), null, new CategoryModel.CategoryCallback() {
            @Override
            public void onSuccess(boolean localData, CategoryModel categoryModel, List<CategoryModel> categoryModels) {
                // On failure the grid keeps whatever it showed before.
                itemCategoryApt.resetData(categoryModels);

            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
        // Asks for 6 items with a null progress view; the other literal arguments are passed as
        // they stand.
        ArticleModel.getFindArticles(getTopActivity(), 1, 0, 0, 6, 0
                , 0, null, new ArticleModel.ArticleListRequestCallback() {

                    @Override
                    public void requestCallback(boolean localData, List<ArticleModel> articleModels) {
                        findArticleApt.resetData(articleModels);
                        DialogUtil.getInstance().closeProgressBar();
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        DialogUtil.getInstance().closeProgressBar();
                    }
                });
        AllUserModel.getAllAuthor(getTopActivity(), -1, 0, 10, 1, null, new AllUserModel.AllUserCallback() {
            @Override
            public void onSuccess(boolean localData, AllUserModel allUserModel) {
                // The media row shows the users list taken from the returned AllUserModel.
                mediaAdapter.resetData(allUserModel.getUsers());
                DialogUtil.getInstance().closeProgressBar();
            }

            @Override
            public void onFailed(String errorMsg) {
                DialogUtil.getInstance().closeProgressBar();
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        // Leaving the bus before super.onDestroy stops events from reaching a fragment that is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Dispatches header taps by view id. The calendar entry first loads calendar data and
        // opens CalendarAct only if that succeeds; otherwise it toasts the error message.
        switch (v.getId()) {
            case R.id.header_find_calendar:
                Calendar.getCalendar(getTopActivity(), new Calendar.CalendarCallback() {
                    @Override
                    public void onSuccess(boolean isLocal, Calendar dates) {
                        startActivity(CalendarAct.class);
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        NutsToastUtil.toast(getTopActivity(), errorMsg);
                    }
                });
                break;
            case R.id.header_find_near:
                startActivity(NearbyAct.class);
                break;
            case R.id.scan_all_author:
                startActivity(AllAuthorAct.class);
                break;
            case R.id.scan_all_column:
                startActivity(FindColumnAct.class);
                break;
            case R.id.scan_all_column_layout:
                startActivity(FindColumnAct.class);
                break;
            case R.id.scan_all_media:
                startActivity(AllMediaAct.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int pos, ArticleModel article) {
        // The detail screen receives the article id and its free-read flag under these two extra
        // keys.
        Intent intent = new Intent(getTopActivity().getApplicationContext(), ArticleDetailAct.class);
        intent.putExtra("article_id", article.getId());
        intent.putExtra("article_free_read", article.isFree());
        startActivity(intent);
    }


    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        // Login and logout both reload the list through onRefresh.
        onRefresh();
    }

    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        onRefresh();
    }

    @Subscribe
    public void onEventMainThread(PayLiveSuccessEvent event) {
        // An empty id is ignored. Otherwise the first LiveModel whose id matches is marked as
        // attended and the main adapter redraws; items of other types are skipped by the
        // instanceof check.
        if (!CheckTool.isEmpty(event.getlId())) {
            for (int i = 0; i < getDataSource().size(); i++) {
                if (getDataSource().get(i) instanceof LiveModel
                        && ((LiveModel) getDataSource().get(i)).getId().equals(event.getlId())) {
                    ((LiveModel) getDataSource().get(i)).setAttended(true);
                    getParentAdapter().notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * 推荐作者
     */
    private void getRecommendAuthor() {
        // A null list keeps the current author row, and a failure changes nothing; the 0 argument
        // is passed as it stands.
        UserModel.getRecommendAuthor(getTopActivity(), 0, new UserModel.UserCallback() {
            @Override
            public void onSuccess(boolean localData, UserModel userModel, List<UserModel> userModels) {
                if (userModels != null) {
                    mAuthorAdapter.resetData(userModels);
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

}
