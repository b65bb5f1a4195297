/*
 * Shows the user's nut records as a paged list. The base fragment takes its adapter from
 * getAdapter and asks getData for each page. getData converts the 1-based page into the 0-based
 * index the request uses and passes the returned records to the list callback, or shows the empty
 * view for an empty first page. NutsListAdapter fills each row, colouring the amount according to
 * the record type.
 */
package com.rennoro.nuts.ui.act.me.nuts;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.UserNutsModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class MyNutsDetailFgm extends BaseRecyclerViewFgm {


    public static MyNutsDetailFgm newInstance() {
        Bundle args = new Bundle();
        MyNutsDetailFgm fragment = new MyNutsDetailFgm();
        // The fragment takes no parameters, so its arguments bundle is empty.
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new NutsListAdapter(getContext());
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {

        // The request uses page - 1, so list page 1 fetches index 0 and page 3 fetches index 2;
        // state picks which progress view is shown while loading.
        NutsLoading.getInstance().getUserNuts(getTopActivity(), getProgressView(state), page - 1, new RequestCallback<UserNutsModel>() {
            @Override
            public void requestCallBack(boolean localData, int code, UserNutsModel result, String err) {

                // A null result reaches neither the list callback nor the empty view.
                if (result != null) {

                    List<UserNutsModel.Integrals> integrals = result.getMessage().getIntegrals();

                    if (integrals != null && integrals.size() > 0) {

                        callBack.requestCallBack(integrals, page);

                    } else if (page > 1) {

                        // An empty later page still reaches the list callback so load-more completes.
                        callBack.requestCallBack(integrals != null ? integrals : new ArrayList<UserNutsModel.Integrals>(), page);

                    } else {

                        // An empty first page shows the empty view and skips the callback, so no rows
                        // are added for that page.
                        showEmptyView(true);
                    }
                }

            }
        });
    }


    @Override
    public void setWidgetState() {


        // A 12dp top padding with clipping off leaves a gap above the first row while rows still
        // scroll through the padded area.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(12), 0, 0);
        getBaseRecyclerView().setClipToPadding(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);
    }


    class NutsListAdapter extends BaseRecyclerViewAdapter<UserNutsModel.Integrals, NutsListAdapter.ViewHolder> {


        public NutsListAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.apt_nuts_detail_item;
        }

        @Override
        protected ViewHolder onCreateViewHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected void onBindViewHolder(ViewHolder viewHolder, UserNutsModel.Integrals data, int position) {

            viewHolder.mNutsDetailTxt.setText(data.getDesc());
            viewHolder.mNutsDetailTime.setText(data.getSpecifyTime());
            String type = data.getType();

            // Types "4", "5" and "6" show the amount as returned, in orange; every other type gets
            // a "+" prefix in green. For example, a num of "20" with type "1" shows "+20".
            if (type.equals("4") || type.equals("5") || type.equals("6")) {

                viewHolder.mNutsDetailNum.setText(data.getNum());
                viewHolder.mNutsDetailNum.setTextColor(Color.parseColor("#E97544"));

            } else {

                viewHolder.mNutsDetailNum.setText("+" + data.getNum());
                viewHolder.mNutsDetailNum.setTextColor(Color.parseColor("#40A958"));
            }

        }


        class ViewHolder extends BaseHolder {

            @BindView(R.id.nuts_detail_txt)
            TextView mNutsDetailTxt;
            @BindView(R.id.nuts_detail_time)
            TextView mNutsDetailTime;
            @BindView(R.id.nuts_detail_num)
            TextView mNutsDetailNum;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

    }


}
