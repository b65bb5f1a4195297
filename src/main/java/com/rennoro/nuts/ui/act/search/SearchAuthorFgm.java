package com.rennoro.nuts.ui.act.search;

import android.os.Bundle;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.author.MyAttentionAuthorApt;
import com.rennoro.nuts.ui.util.DialogUtil;

import java.util.List;

/**
 * Paged list of authors matching the search_key argument. Unlike the other search lists, it
 * registers no item click listener and sets no top padding.
 */
public class SearchAuthorFgm extends BaseRecyclerViewFgm{

    public static SearchAuthorFgm newInstance(String key) {
        Bundle bundle = new Bundle();
        bundle.putString("search_key", key);
        SearchAuthorFgm fgm = new SearchAuthorFgm();
        fgm.setArguments(bundle);
        return fgm;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new MyAttentionAuthorApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, final int state, final LibraryBaseListRequest callBack) {
        if (showDialogProgress(state)) {
            DialogUtil.getInstance().startProgressBar(getTopActivity());
        }
        // The list base counts pages from 1, but the search gets page - 1, so the first page is
        // sent as 0.
        UserModel.SearchAuthor(getTopActivity(), page - 1, getArguments().getString("search_key", ""), false, new UserModel.UserCallback() {
            @Override
            public void onSuccess(boolean isLocal, UserModel userModel, List<UserModel> userModels) {
                // Closed in both outcomes so a dialog started above never stays up.
                DialogUtil.getInstance().closeProgressBar();
                callBack.requestCallBack(userModels, page);
                // Only the first page decides the empty view. An empty later page leaves it as it
                // is.
                if (page == 1) {
                    showSearchEmptyView(CheckTool.isEmpty(userModels));
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                DialogUtil.getInstance().closeProgressBar();
                showOfflineView();
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setBackgroundResource(R.color.white);
    }
}
