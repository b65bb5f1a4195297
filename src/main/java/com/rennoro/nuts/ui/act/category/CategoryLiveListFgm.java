/*
 * Shows one category's live items as a paged list. newInstance keeps the category id in the
 * arguments, and getData passes it with page - 1 to CategoryModel.getCategoryLive. The resulting
 * list, or null after a toasted error, goes back to the base class with the original page.
 * setWidgetState adds top spacing and a white background.
 */
package com.rennoro.nuts.ui.act.category;

import android.os.Bundle;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.CategoryModel;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.live.LiveApt;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.List;

public class CategoryLiveListFgm extends BaseRecyclerViewFgm {
    private long until;

    /**
     * getData reads the "id" argument stored here, so the fragment must be created through this
     * method.
     */
    public static CategoryLiveListFgm newInstance(String cId) {
        Bundle args = new Bundle();
        args.putString("id", cId);
        CategoryLiveListFgm fragment = new CategoryLiveListFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new LiveApt(getTopActivity());
    }

    @Override
    public boolean isHaveLastPage() {
        return false;
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // The model is asked for page - 1, while the callback gets page; for example, page 1 is
        // requested as 0 and reported as 1.
        CategoryModel.getCategoryLive(getTopActivity(), page - 1, getArguments().getString("id"), false, new LiveModel.LiveCallback() {
            @Override
            public void requestCallback(boolean localData, List<LiveModel> liveModels) {
                callBack.requestCallBack(liveModels, page);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.toast(msg);
                // The callback still fires on failure, with null, so the page request always gets
                // an answer.
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        // Adds a 6dp top gap, the largest of the category tabs. Rows scroll through it because
        // clipping to padding is turned off.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(6.0F), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);
    }

}
