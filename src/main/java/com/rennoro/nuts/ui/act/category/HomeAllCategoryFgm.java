/*
 * Shows one category's list in a paged pull-to-refresh list built on BaseRecyclerViewFgm. The
 * category id comes from the fragment arguments set by newInstance and is sent with each page
 * request to ActivityModel.getClassActivities. The request's result goes back to the base class
 * through its LibraryBaseListRequest callback. onViewCreated puts a ball header on the base
 * class's mPtrContainer, and pulling it calls initData. A progress dialog opens before each
 * request and, with the refresh header, is closed in both the success and the failure callback.
 */
package com.rennoro.nuts.ui.act.category;

import android.os.Bundle;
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
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.widget.loadmore.BallPullDownHeader;
import com.rennoro.nuts.util.UMengEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class HomeAllCategoryFgm extends BaseRecyclerViewFgm {

    BallPullDownHeader mPullDownHeader;
    HomeActivityApt apt;

    @BindView(R.id.ptrContainer)
    PtrClassicFrameLayout ptrContainer;

    RecyclerView recyclerView1;

    /**
     * Stores the id under the key "id". getData reads it back with get("id").toString(), so the
     * fragment must be made here with a non-null id, or every request throws.
     */
    public static HomeAllCategoryFgm newInstance(String cId){
        Bundle args = new Bundle();
        args.putString("id",cId);
        HomeAllCategoryFgm fragment = new HomeAllCategoryFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPtrContainer.setEnabled(true);
        mPullDownHeader = new BallPullDownHeader(getTopActivity().getApplicationContext());
        // The header is 75 dp tall, converted to pixels for its layout params.
        mPullDownHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, NumberUtil.dip2px(75)));
        // The header is linked to the container, set as its header view and registered as a UI
        // handler, so it gets pull-position updates to draw.
        mPullDownHeader.setUp(mPtrContainer);
        mPtrContainer.setHeaderView(mPullDownHeader);
        mPtrContainer.addPtrUIHandler(mPullDownHeader);
        mPtrContainer.setOffsetToRefresh(24);
        mPtrContainer.disableWhenHorizontalMove(true);
        // The library divides finger travel by the resistance, so a 17-unit drag moves the header
        // about 10 units.
        mPtrContainer.setResistance(1.7f);
        mPtrContainer.setDurationToCloseHeader(500);
        mPtrContainer.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Each pull sets the "isSet" preference to false before calling the base initData.
                PreferencesUtil.putPreferences("isSet",false);
                initData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is already at its top and cannot
                // scroll up further.
                return !canChildScrollUp(getBaseRecyclerView());

            }
        });
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new HomeActivityApt(getTopActivity());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.home_activity_item_view;
    }

    @Override
    public void setWidgetState() {
        // With 5 dp of top padding and clipping off, rows scroll through the gap instead of being
        // cut at its edge.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(5),0,0);
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);
    }

    @Override
    public boolean isHaveLastPage() {
        return false;
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        DialogUtil.getInstance().startProgressBar(getTopActivity());
        // The base class counts pages from 1 and this request counts from 0, so page 1 is sent as
        // 0, with 20 items per page.
        ActivityModel.getClassActivities(getTopActivity(), getArguments().get("id").toString(), "", page - 1, 20, getProgressView(state), new ActivityModel.ActivityListRequestCallback() {

            @Override
            public void onSuccess(boolean isLocal, List<ActivityModel> activityModelList) {
                DialogUtil.getInstance().closeProgressBar();
                callBack.requestCallBack(activityModelList,page);
                // An analytics event with the category id is logged after each successful page,
                // not only after the first.
                UMengEvent.onEvent(getContext(),"Activity_Category_Click","targetId",getArguments().get("id").toString());
                // The header is closed after every load, including loads not started by a pull;
                // the failure path does the same.
                mPtrContainer.refreshComplete();
            }

            @Override
            public void onFailed(String errorMsg) {
                DialogUtil spinKitDialog = DialogUtil.getInstance();
                if(spinKitDialog != null){
                    spinKitDialog.closeProgressBar();
                }
                ToastUtil.toast(errorMsg);
                // A null list is still reported with its page, so the base list can leave its
                // loading state.
                callBack.requestCallBack(null, page);
                mPtrContainer.refreshComplete();
            }
        });
    }
}
