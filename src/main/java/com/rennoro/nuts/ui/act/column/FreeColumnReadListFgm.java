/*
 * Shows a paged list of one column's articles below a header with the column's cover, name and
 * description. The column comes in as a Serializable argument under COLUMN_MODULE and is read back
 * in setWidgetState. Its id then drives each page request. Both results and failures go to the
 * base list's callback with the page number, so the base class can place the rows or end the load.
 */
package com.rennoro.nuts.ui.act.column;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.ui.act.me.BaseOrderFgm;
import com.rennoro.nuts.ui.adapter.find.HomeFindArticleApt;

import java.util.List;

public class FreeColumnReadListFgm extends BaseOrderFgm implements Constants {

    /**
     * Argument key used by both newInstance and setWidgetState; the column only arrives if both
     * sides use the same key.
     */
    public static String COLUMN_MODULE = "column_module";

    private ColumnModel mColumn;

    public static FreeColumnReadListFgm newInstance(ColumnModel column) {
        Bundle args = new Bundle();
        args.putSerializable(COLUMN_MODULE, column);
        FreeColumnReadListFgm fragment = new FreeColumnReadListFgm();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new HomeFindArticleApt(getTopActivity(), false);
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // Pages count from 1 here, but the request takes a zero-based index, so page 1 asks for
        // index 0 and page 3 for index 2, each with 20 articles. mColumn is only assigned in
        // setWidgetState, so that must run before any load.
        ColumnModel.getColumnArticleList(getTopActivity(), mColumn.getId(), (page - 1), 20, getProgressView(state), new ArticleModel.ArticleListRequestCallback() {
            @Override
            public void requestCallback(boolean localData, List<ArticleModel> articleModels) {
                callBack.requestCallBack(articleModels, page);
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.toast(errorMsg);
                // Null rows with the page number end the pending load without adding items.
                callBack.requestCallBack(null, page);
            }
        });

    }

    @Override
    public void setWidgetState() {

        mColumn = (ColumnModel) getArguments().getSerializable(COLUMN_MODULE);
        // A missing argument falls back to an empty column, so the field is not left null for the
        // header and requests.
        if (mColumn == null){
            mColumn = new ColumnModel();
        }
        getBaseRecyclerView().setBackgroundResource(R.color.white);

        
        // Inflated against the list so it gets matching layout params, but not attached; addHeader
        // places it.
        View header = LayoutInflater.from(getTopActivity()).inflate(R.layout.adapter_free_column_read_header_layout, getBaseRecyclerView(), false);
        ImageView columnPic = findById(header, R.id.column_pic);
        TextView columnName = findById(header, R.id.column_name);
        TextView columnDesc = findById(header, R.id.column_desc);


        ImageLoading.getInstance().loadLargeImage(getTopActivity(), columnPic, mColumn.getCoverImage().getUrl());
        columnName.setText(mColumn.getName());
        columnDesc.setText(mColumn.getDesc());
      
        addHeader(header);
    }



}
