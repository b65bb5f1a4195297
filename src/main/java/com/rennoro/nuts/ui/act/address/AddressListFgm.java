/*
 * Shows the user's address list in one of two modes, chosen by the manager_addr argument: a
 * manager list that edits and deletes rows, or a picker that tracks a chosen address id. Rows come
 * from one unpaged load and are held by the AddressApt built in getAdapter. EventBus events from
 * the add, edit, manage and default screens update or reload the list. Each handler first checks
 * the mode, so manager and picker instances react to different events.
 */
package com.rennoro.nuts.ui.act.address;

import android.os.Bundle;
import android.view.View;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.AddEditAddrEvent;
import com.rennoro.nuts.event.AddrDefaultEvent;
import com.rennoro.nuts.event.AddrDelEvent;
import com.rennoro.nuts.event.EditDelAddrEvent;
import com.rennoro.nuts.event.ManagerAddrEvent;
import com.rennoro.nuts.model.AddressModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.address.AddressApt;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressListFgm extends BaseRecyclerViewFgm {

    private boolean isManager;
    private AddressApt addressApt;

    /**
     * Packs the mode flag and the address id into the arguments. getAdapter and setWidgetState
     * read them back, and a missing id is read as an empty string.
     */
    public static AddressListFgm newInstance(boolean managerAddr, String addrId) {
        Bundle bundle = new Bundle();
        bundle.putString("id", addrId);
        bundle.putBoolean("manager_addr", managerAddr);
        AddressListFgm fragment = new AddressListFgm();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the handlers below get events for the
        // whole fragment lifetime, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        // The adapter is kept in a field because the event handlers call resetData and setAddrId
        // on it.
        addressApt = new AddressApt(getTopActivity(), getArguments().getBoolean("manager_addr"), getArguments().getString("id", ""));
        return addressApt;
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // The whole list comes back in one response and page is only echoed back. On failure the
        // list gets no rows.
        AddressModel.getAddrList(getTopActivity(), getProgressView(state), new AddressModel.AddressRequestCallback() {
            @Override
            public void onSuccess(boolean local,AddressModel address ,List<AddressModel> addressModels) {
                callBack.requestCallBack(addressModels, page);
            }

            @Override
            public void onFailed(String msg) {
                callBack.requestCallBack(null, page);
            }
        });
    }

    @Override
    public void setWidgetState() {
        isManager = getArguments().getBoolean("manager_addr");
        getBaseRecyclerView().setBackgroundResource(R.color.white);
        // Sets 12dp of top padding and 20dp of bottom padding. With clipToPadding off, rows scroll
        // through the padding instead of being cut at it.
        getBaseRecyclerView().setPadding(0, DisplayUtil.dp2px(12), 0, DisplayUtil.dp2px(20));
        getBaseRecyclerView().setClipToPadding(false);
    }

    @Override
    public boolean isHaveNextPage() {
        // There is no paging in either direction, because one load fills the list.
        return false;
    }

    @Override
    public boolean isHaveLastPage() {
        return false;
    }

    /**
     * 获取选中的地址
     */
    public AddressModel getSelectAddr() {
        // Returns the first row whose isSelect is true. An empty list, or a list with no selected
        // row, gives null.
        List<AddressModel> addressModelList = getDataSource();
        if (!CheckTool.isEmpty(addressModelList)) {
            for (AddressModel addressModel : addressModelList) {
                if (addressModel.isSelect()) {
                    return addressModel;
                }
            }
        }
        return null;
    }

    @Subscribe
    public void onEventMainThread(AddEditAddrEvent event) {
        // Only the manager list handles this. A non-null model replaces the row at the event's
        // position in place. A null model, as posted after a new address is created, reloads the
        // list instead.
        if (isManager) {
            if (!CheckTool.isEmpty(event.getAddressModel())) {
                addressApt.resetData(event.getPosition(), event.getAddressModel());
            } else {
                // With no rows yet, the load starts directly with page 1 rather than through
                // onRefresh.
                if (CheckTool.isEmpty(addressApt.getDataSource())) {
                    getData(1, 3, callBack);
                } else {
                    onRefresh();
                }
            }
        }
    }

    @Subscribe
    public void onEventMainThread(ManagerAddrEvent event) {
        // Picker lists reload when the manager screen finishes, so changes made there show up.
        if (!isManager) {
            onRefresh();
        }
    }

    @Subscribe
    public void onEventMainThread(final AddrDelEvent event) {
        if (isManager) {
            // Nothing is sent until the user confirms in the dialog; the cancel listener does
            // nothing more.
            DialogUtil.getInstance().showOptionDialog(getChildFragmentManager(), "确定要删除该地址吗?", "删除该地址", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtil.getInstance().startProgressBar(getTopActivity());
                    NutsLoading.getInstance().deleteAddress(getTopActivity().getApplicationContext(), event.getAddressModel().getId(), new RequestCallback() {
                        @Override
                        public void requestCallBack(boolean local, int statusCode, Object response, String errorMsg) {
                            // The progress bar is closed before the status is checked, so it goes
                            // away on every outcome. A network error closes it without a toast.
                            DialogUtil.getInstance().closeProgressBar();
                            switch (statusCode) {
                                case NutsRequest.REQUEST_OK:
                                    NutsToastUtil.toast(getTopActivity(), "删除成功");
                                    // Other screens are notified before the row is removed. The
                                    // row is found by the address (models are equal by id).
                                    EventBus.getDefault().post(new EditDelAddrEvent(EditDelAddrEvent.DEL, event.getAddressModel()));
                                    removeData(event.getAddressModel());
                                    break;
                                case NutsRequest.NET_ERROR:

                                    break;
                                default:
                                    NutsToastUtil.toast(getTopActivity(), "删除失败");
                                    break;
                            }
                        }
                    });
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //取消操作
                }
            });
        }
    }

    @Subscribe
    public void onEventMainThread(AddrDefaultEvent event) {
        if (!isManager) {
            // Picker lists only pass the new default id to the adapter; the rows are not reloaded.
            addressApt.setAddrId(event.getAddrId());
        }
    }
}
