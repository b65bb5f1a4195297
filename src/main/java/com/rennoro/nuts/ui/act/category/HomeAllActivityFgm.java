/*
 * Lists all home activities under a custom pull-to-refresh header. onViewCreated installs a
 * BallPullDownHeader on the inherited mPtrContainer, plus a handler that resets the "isSet"
 * preference and reloads through initData when the user pulls. autoRefresh can trigger the same
 * refresh after a delay. getData fetches pages from ActivityModel.getHomeActivities, passes them
 * to the base class, and calls refreshComplete on both success and failure so the header always
 * closes.
 */
package com.rennoro.nuts.ui.act.category;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.NumberUtil;
import com.galvavio.easyui.util.PreferencesUtil;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.campaign.HomeActivityApt;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.widget.loadmore.BallPullDownHeader;
import com.rennoro.nuts.util.UMengEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class HomeAllActivityFgm extends BaseRecyclerViewFgm {
    HomeActivityApt homeActivityApt;

    @BindView(R.id.ptrContainer)
    PtrClassicFrameLayout ptrContainer;
    HomeActivityApt apt;
    RecyclerView recyclerView;
    BallPullDownHeader mPullDownHeader;
    View footer;
    RecyclerView recyclerView1;

    public static final int MODE_INIT = 0;
    public static final int MODE_PULL = 1;
    private int mode_type = MODE_INIT;

    /**
     * Unlike the category tabs, this fragment takes no id; the arguments bundle is left empty.
     */
    public static HomeAllActivityFgm newInstance() {
        Bundle args = new Bundle();
        HomeAllActivityFgm fragment = new HomeAllActivityFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        // This layout must contain the ptrContainer view that the binding class looks up.
        return R.layout.home_activity_item_view;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new HomeActivityApt(getTopActivity());
    }

    @Override
    public boolean isHaveLastPage() {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the base class has finished its view setup before the
        // pull container is configured.
        mPtrContainer.setEnabled(true);
        mPullDownHeader = new BallPullDownHeader(getTopActivity().getApplicationContext());
        // Sets the header height to 75dp, converted to pixels.
        mPullDownHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NumberUtil.dip2px(75.0F)));
        // The header is set as the visible view and also registered as a UI handler, so it
        // receives pull progress and refresh state changes.
        mPullDownHeader.setUp(mPtrContainer);
        mPtrContainer.setHeaderView(mPullDownHeader);
        mPtrContainer.addPtrUIHandler(mPullDownHeader);
        // Tuning values: a 24 pixel pull triggers a refresh, horizontal drags do not start a pull,
        // resistance is 1.7, and the header takes 500 ms to close.
        mPtrContainer.setOffsetToRefresh(24);
        mPtrContainer.disableWhenHorizontalMove(true);
        mPtrContainer.setResistance(1.7f);
        mPtrContainer.setDurationToCloseHeader(500);
        mPtrContainer.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // The "isSet" preference is cleared before the list reloads through initData.
                PreferencesUtil.putPreferences("isSet", false);
                initData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the list cannot scroll up any further, meaning it is
                // already at the top.
                return !canChildScrollUp(getBaseRecyclerView());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void autoRefresh(long delay) {
        // The Handler attaches to the calling thread's looper, so call this method from the main
        // thread. The null check covers the case where the view is gone when the delay ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPtrContainer != null) {
                    mPtrContainer.autoRefresh(true);
                }
            }
        }, delay);
    }


    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // The model is asked for page - 1, while the callback reports page, and the base class's
        // load state is passed through getProgressView(state).
        ActivityModel.getHomeActivities(getTopActivity(), page - 1, getProgressView(state), new ActivityModel.ActivityListRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, List<ActivityModel> activities) {
                callBack.requestCallBack(activities, page);
                // This analytics event is logged on every successful page load, including
                // refreshes and later pages.
                UMengEvent.onEvent(getContext(), "Activity_Category_Click", "title", "全部");
                //////////关闭刷新
                mPtrContainer.refreshComplete();
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.toast(errorMsg);
                callBack.requestCallBack(null, page);
                // The header is closed here too, so a failed refresh does not leave it stuck open.
                mPtrContainer.refreshComplete();
            }
        });
    }

    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(5.0F), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);

    }
}
