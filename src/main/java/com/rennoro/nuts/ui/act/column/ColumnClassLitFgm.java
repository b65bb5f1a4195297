/*
 * Shows one column's articles as a paged list on BaseRecyclerViewFgm, with a header that holds a
 * second list. Each page request sends the column id from the arguments to
 * NutsLoading.getColumnArticleList. The result's normalArticle list goes to the base list through
 * its callback, and its freeArticle list replaces what the header list's adapter shows.
 * setWidgetState builds that header and both layout managers; it must have run before a result
 * arrives, because the callback uses apt.
 */
package com.rennoro.nuts.ui.act.column;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.model.MyClassModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.column.ColumnClassApt;

import java.util.List;

public class ColumnClassLitFgm extends BaseRecyclerViewFgm {

    public static String COLUMN_ID = "column_id";
    public static String USER_MODEL = "column_model";

    RecyclerView free_list;
    ColumnClassApt apt;

    /**
     * Packs the column id, user model, column model and purchase flag into the arguments; getData
     * reads back the column id.
     */
    public static ColumnClassLitFgm newInstance(String cid,UserModel userModel,ColumnModel columnModel,boolean isBuy){

        Bundle bundle = new Bundle();
        bundle.putString(COLUMN_ID, cid);
        bundle.putSerializable(USER_MODEL,userModel);
        bundle.putSerializable("column",columnModel);
        bundle.putBoolean("isBuy",isBuy);

        ColumnClassLitFgm columnClassLitFgm = new ColumnClassLitFgm();
        columnClassLitFgm.setArguments(bundle);
        return columnClassLitFgm;
    }

    @Override
    public void setWidgetState() {
        // The header is inflated with the base list as parent so its layout params resolve, but it
        // is not attached; addHeader places it in the list.
        View inflate = LayoutInflater.from(getTopActivity()).inflate(R.layout.fgm_column_class, getBaseRecyclerView(), false);
        free_list = (RecyclerView) findById(inflate,R.id.free_column_list);
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(getTopActivity());
        free_list.setLayoutManager(customLinearLayoutManager);
        free_list.setNestedScrollingEnabled(false);
        apt = new ColumnClassApt(getTopActivity());
        free_list.setAdapter(apt);
        // A new manager is made for the outer list, since a LayoutManager can be attached to one
        // RecyclerView at a time.
        customLinearLayoutManager = new CustomLinearLayoutManager(getTopActivity());
        getBaseRecyclerView().setLayoutManager(customLinearLayoutManager);
        getBaseRecyclerView().setNestedScrollingEnabled(false);
        addHeader(inflate);
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        // The base list gets its own ColumnClassApt, separate from apt in the header, and shows
        // the normal articles.
        return new ColumnClassApt(getTopActivity());
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        String columnId = getArguments().getString(COLUMN_ID);
        // The base class counts pages from 1 and the request from 0, so page 1 is sent as 0.
        NutsLoading.getInstance().getColumnArticleList(getTopActivity(), columnId, page-1,new RequestCallback<MyClassModel>() {
            @Override
            public void requestCallBack(boolean isLocal, int code, MyClassModel result, String errMsg) {
                // A failed request gives no result; the base list still ends its loading state.
                if(result == null){
                    callBack.requestCallBack(null,page);
                    return;
                }
                List<ArticleModel> free = result.freeArticle;
                List<ArticleModel> normal = result.normalArticle;
                // Normal articles are reported even when the list is null, so the base list always
                // gets a callback for the page.
                callBack.requestCallBack(normal,page);
                // The free list is replaced wholesale, so each later page overwrites it with that
                // page's free articles. A page without free articles leaves the header list
                // unchanged.
                if(free != null && free.size() > 0){
                    apt.resetData(free);
                }
            }
        });

    }

    /**
     * A linear manager whose vertical scrolling can be switched off; it starts enabled.
     */
    public class CustomLinearLayoutManager extends LinearLayoutManager {
        private boolean isScrollEnabled = true;
        public CustomLinearLayoutManager(Context context) {
            super(context);
        }
        public void setScrollEnabled(boolean flag) {
            this.isScrollEnabled = flag;
        }
        @Override
        public boolean canScrollVertically() {
            // Both the flag and the superclass must allow it, so setScrollEnabled(false) stops
            // vertical scrolling whatever the orientation would allow.
            return isScrollEnabled && super.canScrollVertically();
        }
    }
}
