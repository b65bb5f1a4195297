/*
 * Shows one category's authors as a paged list. newInstance stores the category id in the
 * arguments, and getData sends it with page - 1 to CategoryModel.getCategoryAuthor. Only the list
 * of users from the callback is forwarded to the base class, tagged with the original page number.
 * On failure the error is toasted and null is forwarded instead.
 */
package com.rennoro.nuts.ui.act.category;

import android.os.Bundle;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.CategoryModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.author.MyAttentionAuthorApt;

import java.util.List;

public class CategoryAuthorListFgm extends BaseRecyclerViewFgm {
    private long until;

    /**
     * getData reads the "id" argument set here, so the fragment must be created through this
     * method.
     */
    public static CategoryAuthorListFgm newInstance(String cId) {
        Bundle args = new Bundle();
        args.putString("id", cId);
        CategoryAuthorListFgm fragment = new CategoryAuthorListFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new MyAttentionAuthorApt(getTopActivity());
    }

    @Override
    public boolean isHaveLastPage() {
        return false;
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // The model is asked for page - 1, while the callback reports page unchanged; for example,
        // page 2 is requested as 1.
        CategoryModel.getCategoryAuthor(getTopActivity(), page - 1, getArguments().getString("id"), false, new UserModel.UserCallback() {
            @Override
            public void onSuccess(boolean localData, UserModel userModel, List<UserModel> userModels) {
                // The single userModel argument is ignored; only the list reaches the adapter.
                callBack.requestCallBack(userModels, page);
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.toast(errorMsg);
                // Null is still passed back on failure, so the base class hears about every
                // requested page.
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setBackgroundResource(R.color.white);
    }
}
