/*
 * Lists the lives of one author in a recycler view. Pages come from LiveModel.getAuthorLiveList,
 * using the author_id argument set by newInstance. Paging uses a time cursor taken from the last
 * loaded item instead of a page number. Each returned item is marked as not attended before the
 * list is handed to the base list.
 */
package com.rennoro.nuts.ui.act.live;

import android.os.Bundle;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.live.MyLiveApt;
import com.rennoro.nuts.ui.util.NutsToastUtil;

import java.util.List;

public class MoreLiveFgm extends BaseRecyclerViewFgm {

    public static MoreLiveFgm newInstance(String uId) {
        Bundle args = new Bundle();
        args.putString("author_id",uId);
        MoreLiveFgm fragment = new MoreLiveFgm();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * get apt, never return null
     *
     * @return
     */
    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new MyLiveApt(getTopActivity());
    }

    /**
     * reload data
     *
     * @param page     current page ,begin with 1
     * @param state    FragmentTool.STATE_INIT FragmentTool.STATE_REFRESH FragmentTool.STATE_LOAD_MORE
     * @param callBack receives the loaded items
     */
    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // Page 1 sends 0; any later page sends the ct of the last item already in the list minus
        // one, so a last ct of 1500 sends 1499. The data source must be non-empty for any page
        // after 1.
        long decTime = page == 1 ? 0 : ((LiveModel) getDataSource().get(getDataSource().size() - 1)).getCt() - 1;
        LiveModel.getAuthorLiveList(getTopActivity(), getArguments().getString("author_id"), decTime, getProgressView(state), new LiveModel.LiveCallback() {
            @Override
            public void requestCallback(boolean localData, List<LiveModel> liveModels) {
                for (int i = 0; i < liveModels.size(); i++) {
                    liveModels.get(i).setAttended(false);
                }
                callBack.requestCallBack(liveModels, page);
            }

            @Override
            public void onFailed(String msg) {
                NutsToastUtil.toast(getTopActivity(), msg);
                // Null is passed with the page number so that the base list still gets a reply for
                // that page.
                callBack.requestCallBack(null, page);
            }
        });
    }

    /**
     * 初始化组件背景等状态
     */
    @Override
    public void setWidgetState() {
        getBaseRecyclerView().setBackgroundResource(R.color.white);
    }

}
