/*
 * Shows one category's activities as a paged list. newInstance stores the category id under "id"
 * in the fragment arguments. getData reads that id back on every page request and hands it to
 * CategoryModel.getCategoryActivity. It then passes the resulting list, or null on failure, to the
 * base class callback along with the unchanged page number, and setWidgetState styles the list.
 */
package com.rennoro.nuts.ui.act.category;

import android.os.Bundle;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.CategoryModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.campaign.HomeActivityApt;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.List;

public class CategoryActivityListFgm extends BaseRecyclerViewFgm {
    private long until;

    /**
     * Create the fragment through this method, not the constructor: getData reads getArguments(),
     * which stays null unless setArguments was called here.
     */
    public static CategoryActivityListFgm newInstance(String cId) {
        Bundle args = new Bundle();
        args.putString("id", cId);
        CategoryActivityListFgm fragment = new CategoryActivityListFgm();
        fragment.setArguments(args);
        return fragment;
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
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // The model is asked for page - 1, while the callback below reports page itself; for
        // example, page 3 is fetched as 2 but reported as 3.
        CategoryModel.getCategoryActivity(getTopActivity(), page - 1, getArguments().getString("id"), false, new ActivityModel.ActivityListRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, List<ActivityModel> activities) {
                callBack.requestCallBack(activities, page);
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.toast(errorMsg);
                // On failure the callback still runs, with null in place of a list, so the base
                // class hears back for this page either way.
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        // Adds a 5dp gap at the top. With clipping to padding turned off, rows scroll up through
        // the gap instead of being cut off at its edge.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(5.0F), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);
    }
}
