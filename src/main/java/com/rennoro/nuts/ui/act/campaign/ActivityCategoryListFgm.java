/*
 * Shows the activities of one category as a paged list, using the home activity adapter.
 * newInstance stores the category id in the fragment arguments. getData reads the id back on every
 * page request and passes each result, or null on failure, to the list callback with the unchanged
 * page number. setWidgetState gives the recycler view a small top padding and a white background.
 */
package com.rennoro.nuts.ui.act.campaign;

import android.os.Bundle;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.model.ActivityCategoryModel;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.campaign.HomeActivityApt;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.List;

public class ActivityCategoryListFgm extends BaseRecyclerViewFgm implements Constants {


    /**
     * getData reads the id through getArguments(), which only has a value when the fragment was
     * built here. A fragment made with the plain constructor has no arguments.
     */
    public static ActivityCategoryListFgm newInstance(String cId) {
        Bundle args = new Bundle();
        args.putString("id", cId);
        ActivityCategoryListFgm fragment = new ActivityCategoryListFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new HomeActivityApt(getTopActivity());
    }


    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // The list counts pages from 1 while this request counts from 0, so page 1 asks for page
        // 0. A failure shows a toast and ends the load with no rows.
        ActivityCategoryModel.getActivityList(getTopActivity(), getArguments().getString("id"), page - 1, getProgressView(state), new ActivityModel.ActivityListRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, List<ActivityModel> activities) {
                callBack.requestCallBack(activities, page);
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
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(2), 0, 0);
        // With clipToPadding off, rows scroll through the 2dp top gap instead of being cut at it,
        // so the padding only offsets the first row.
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);
    }

}
