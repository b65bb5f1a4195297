/*
 * Home feed of activities. It shows a paged list from ActivityModel.getHomeActivities under a
 * header that holds a horizontal category strip and shortcuts to the nearby and calendar screens.
 * Every first-page load also reloads the category strip. The fragment is registered with EventBus
 * from onCreate until onDestroy, and login and logout events both trigger the inherited onRefresh.
 * A floating button hides while the list moves toward later rows, reappears when it moves back,
 * and smooth-scrolls to the top when tapped.
 */
package com.rennoro.nuts.ui.act.campaign;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.event.LogoutEvent;
import com.rennoro.nuts.model.ActivityCategoryModel;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.Calendar;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.act.campaign.calendar.CalendarAct;
import com.rennoro.nuts.ui.act.campaign.nearby.NearbyAct;
import com.rennoro.nuts.ui.adapter.campaign.ActivityCategoryHApt;
import com.rennoro.nuts.ui.adapter.campaign.HomeActivityApt;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.widget.FastScrollLinearLayoutManager;
import com.rennoro.nuts.ui.widget.StatusBarUtil;
import com.melnykov.fab.FloatingActionButton;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomeActivityFgm extends BaseRecyclerViewFgm implements View.OnClickListener {
    /**
     * Adapter for the horizontal category strip. It is created in setWidgetState, and the success
     * callback of getCategoryList writes into it, so it must exist before a first-page result
     * arrives.
     */
    private ActivityCategoryHApt activityCategoryHApt;
    @BindView(R.id.fab)
    FloatingActionButton fabTop;
    @BindView(R.id.status_bar_view)
    View status_bar_view;
    @BindView(R.id.ptrContainer)
    PtrClassicFrameLayout ptrContainer;

    FastScrollLinearLayoutManager linearLayoutManager;

    /**
     * The bundle is empty because this fragment reads no arguments.
     */
    public static HomeActivityFgm newInstance() {
        Bundle args = new Bundle();
        HomeActivityFgm fragment = new HomeActivityFgm();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.find_fragment_recyclerview;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new HomeActivityApt(getTopActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once for the fragment's whole lifetime and paired with the unregister in
        // onDestroy. EventBus throws if the same subscriber registers twice, so this call must
        // stay out of callbacks that can repeat.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // The request counts pages from zero, hence page - 1: list page 3 asks for page 2. A
        // failure shows a toast and completes the load with null rows.
        ActivityModel.getHomeActivities(getTopActivity(), page - 1, getProgressView(state), new ActivityModel.ActivityListRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, List<ActivityModel> activities) {
                callBack.requestCallBack(activities, page);
            }

            @Override
            public void onFailed(String errorMsg) {
                NutsToastUtil.toast(getTopActivity(), errorMsg);
                callBack.requestCallBack(null, page);
            }
        });
        // The strip is refetched only together with the first page, so loading later pages leaves
        // it unchanged.
        if (page == 1) {
            getCategoryList();
        }
    }

    /**
     * Loads page 1 with state 3 and forwards the rows and page number to the inherited callBack.
     * The result therefore reaches the list as if the base class had asked for it, and the
     * category strip is reloaded too, because getData does that for page 1.
     */
    public void refresh() {
        getData(1, 3, new LibraryBaseListRequest<ActivityModel>() {
            @Override
            public void requestCallBack(final List<ActivityModel> activities, final int page) {
               callBack.requestCallBack(activities,page);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // The button stays INVISIBLE after a pause until an upward scroll makes it visible again.
        fabTop.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setWidgetState() {
        // Below Lollipop the spacer is removed. From Lollipop on, it is sized to the status bar
        // height reported by StatusBarUtil.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            status_bar_view.setVisibility(View.GONE);
        else {
            status_bar_view.setVisibility(View.VISIBLE);
            status_bar_view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(getTopActivity().getApplicationContext())));
        }
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        // The header is inflated against the recycler view so it gets matching layout params, but
        // it is not attached there (false). It joins the list only through addHeader.
        View header = LayoutInflater.from(getTopActivity()).inflate(R.layout.activity_fgm_header, getBaseRecyclerView(), false);
        RecyclerView category_list = findById(header, R.id.act_category_list);
        header.findViewById(R.id.header_find_near).setOnClickListener(this);
        header.findViewById(R.id.header_find_calendar).setOnClickListener(this);
        fabTop.attachToRecyclerView(category_list);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        category_list.setLayoutManager(manager);
        activityCategoryHApt = new ActivityCategoryHApt(getActivity());
        category_list.setAdapter(activityCategoryHApt);
        addHeader(header);
        getBaseRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    // When scrolling stops with the first row at the top, the button is hidden
                    // even if the last movement was upward.
                    if (firstItemPosition == 0) {
                        fabTop.hide();
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.e("test", dy + "");
                // dy is positive while content moves toward later rows and negative while it moves
                // back. A dy of 0 changes nothing.
                if (dy > 0) {
                    if (fabTop.getVisibility() == View.VISIBLE) {
                        fabTop.setVisibility(View.VISIBLE);
                        fabTop.hide();
                    }
                } else if (dy < 0) {
                    // setVisibility first clears any INVISIBLE state left by onPause, then show()
                    // brings the button back.
                    fabTop.setVisibility(View.VISIBLE);
                    fabTop.show();
                }
            }
        });
    }

    /**
     * A failed fetch is ignored, so the strip keeps whatever items it last had.
     */
    private void getCategoryList() {
        ActivityCategoryModel.getActivityCategoryList(getTopActivity(), new ActivityCategoryModel.ActivityCategoryCallback() {
            @Override
            public void onSuccess(boolean localData, ActivityCategoryModel activityCategoryModel, List<ActivityCategoryModel> activityCategoryModels) {
                activityCategoryHApt.resetData(activityCategoryModels);
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        onRefresh();
    }

    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        onRefresh();
    }

    protected long getLastCt() {
        return getLastItem() != null && getLastItem() instanceof ActivityModel ?
                ((ActivityModel) getLastItem()).getCt() - 1
                : 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps events from reaching the fragment once it is
        // being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        getBaseRecyclerView().smoothScrollToPosition(0);
    }

    @Override
    public void onClick(View view) {
        // The calendar shortcut opens CalendarAct only after Calendar.getCalendar succeeds; a
        // failure shows a toast and stays on this screen. The nearby shortcut opens NearbyAct
        // directly.
        switch (view.getId()) {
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
        }
    }
}
