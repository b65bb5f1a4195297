/*
 * Shows delivery addresses in a recycler view in one of two modes fixed at construction: a manager
 * mode with set-default, edit and delete controls, or a picking mode with a select marker. addrId
 * ties selection together: resetData marks the row whose id matches it, and tapping a marker
 * stores that row's id and reselects. Setting a default calls the remote service and, on success,
 * posts an event and moves the default flag to the matching row. Edit opens the address screen
 * with the row's model and position, while delete only posts an event and leaves the list
 * unchanged here.
 */
package com.rennoro.nuts.ui.adapter.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.AddrDefaultEvent;
import com.rennoro.nuts.event.AddrDelEvent;
import com.rennoro.nuts.model.AddressModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.address.NewAddressAct;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressApt extends BaseRecyclerViewAdapter<AddressModel, AddressApt.AddressHolder> {

    /**
     * True selects manager mode. It decides which row controls onBindViewHolder shows.
     */
    private boolean                  isManager;
    private Context                  mContext;
    /**
     * Id of the chosen address. resetData compares each row's id with it, and selectAddr and
     * setAddrId replace it.
     */
    private String                   addrId = "";

    public AddressApt(Context context, boolean isManager) {
        super(context);
        mContext = context;
        this.isManager = isManager;
    }

    public AddressApt(Context context, boolean isManager, String addrId) {
        super(context);
        mContext = context;
        this.isManager = isManager;
        this.addrId = addrId;
    }

    public void setAddrId(String id) {
        addrId = id;
    }

    /**
     * Sets each row's select flag to whether its id equals addrId, then hands the list to the base
     * adapter, so only rows with that id start out selected. A list that CheckTool reports empty
     * skips the marking and is passed on as is.
     */
    @Override
    public void resetData(List<AddressModel> tList) {
        if (!CheckTool.isEmpty(tList)) {
            for (int i = 0; i < tList.size(); i++) {
                if (tList.get(i).getId().equals(addrId)) {
                    tList.get(i).setSelect(true);
                } else {
                    tList.get(i).setSelect(false);
                }
            }
        }
        super.resetData(tList);
    }

    /**
     * Replaces the row at position with the given model and redraws the list. A position at or
     * past the end, or a model that CheckTool reports empty, leaves the list untouched. For
     * example, with 3 rows, position 3 is ignored.
     */
    public void resetData(int position, AddressModel addressModel) {
        if (position < getDataSource().size() && !CheckTool.isEmpty(addressModel)) {
            // Removing and then inserting at the same index keeps the other rows in order. With 3
            // rows and position 1, only row 1 is swapped, and rows 0 and 2 stay where they are.
            getDataSource().remove(position);
            getDataSource().add(position, addressModel);
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_address;
    }

    @Override
    protected AddressHolder onCreateViewHolder(View view) {
        return new AddressHolder(view);
    }

    @Override
    protected void onBindViewHolder(final AddressHolder viewHolder, final AddressModel data, final int position) {
        // Manager mode shows set-default, edit and delete and hides the select marker. Picking
        // mode shows only the marker.
        viewHolder.mItemSetAddrDefault.setVisibility(isManager ? View.VISIBLE : View.GONE);
        viewHolder.mItemAddrSelect.setVisibility(isManager ? View.GONE : View.VISIBLE);
        viewHolder.mItemAddrEdit.setVisibility(isManager ? View.VISIBLE : View.GONE);
        viewHolder.mItemAddrDel.setVisibility(!isManager ? View.GONE : View.VISIBLE);
        // The selected state drives how the marker and the default label look. The label text also
        // switches between the default and set-default strings.
        viewHolder.mItemAddrSelect.setSelected(data.isSelect());
        viewHolder.mItemSetAddrDefault.setSelected(data.isDefault());
        viewHolder.mItemSetAddrDefault.setText(data.isDefault() ? R.string.default_addr : R.string.set_default);
        viewHolder.mItemAddrUserName.setText(data.getName());
        viewHolder.mItemAddrPhone.setText(data.getMobile());
        viewHolder.mItemAddrDetail.setText(data.getAddressDetail());
        // The listener keeps the position from bind time, and selectAddr uses it to pick the row.
        viewHolder.mItemAddrSelect.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                selectAddr(position);
            }
        });
        viewHolder.mItemSetAddrDefault.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Tapping the row that is already the default does nothing, so no request is sent.
                if (!data.isDefault()) {
                    // The progress bar needs an Activity. With any other context the request still
                    // runs, just without it.
                    if (mContext instanceof Activity) {
                        DialogUtil.getInstance().startProgressBar((Activity) mContext);
                    }
                    NutsLoading.getInstance()
                            .setAddressDefault(mContext.getApplicationContext(), data.getId(), new RequestCallback() {
                                @Override public void requestCallBack(boolean localData, int code, Object result, String err) {
                                    // The progress bar is closed on every response before the code
                                    // is checked, so it also hides on failure.
                                    DialogUtil.getInstance().closeProgressBar();
                                    if (NutsRequest.REQUEST_OK == code) {
                                        EventBus.getDefault().post(new AddrDefaultEvent(data.getId()));
                                        // The row is found again by id rather than by the bound
                                        // position. If the id is no longer in the list, index -1
                                        // matches no row, and every row's default flag is cleared.
                                        setDefaultAddr(indexOfAddr(data.getId()));
                                    } else {
                                        // Network errors show no toast here. Any other failure
                                        // code shows a failure message in the adapter's context,
                                        // cast to Activity.
                                        if (code != NutsRequest.NET_ERROR) {
                                            NutsToastUtil.toast((Activity) getAdapterContext(), "修改失败");
                                        }
                                    }
                                }
                            });
                }
            }
        });
        viewHolder.mItemAddrEdit.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(mContext, NewAddressAct.class);
                // The row's model and its position travel as extras under these keys.
                intent.putExtra("intent_addr_model", data);
                intent.putExtra("intent_addr_position", position);
                startActivity(intent);
            }
        });
        viewHolder.mItemAddrDel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Deleting only posts an event with the position and the model. This click does
                // not change the list here.
                EventBus.getDefault().post(new AddrDelEvent(position, data));
            }
        });
    }

    /**
     * Stores the id of the row at position as addrId, marks that row alone as selected and
     * redraws. If position is past the end, addrId keeps its old value, and because no index
     * equals position, every row is deselected.
     */
    private void selectAddr(int position) {
        if (position < getDataSource().size()) {
            addrId = getDataSource().get(position).getId();
        }
        for (int i = 0; i < getDataSource().size(); i++) {
            getDataSource().get(i).setSelect(i == position);
        }
        notifyDataSetChanged();
    }

    /**
     * Gives the default flag to the row at position and clears it on all others. With 4 rows and
     * position 2, only row 2 ends up default.
     */
    private void setDefaultAddr(int position) {
        for (int i = 0; i < getDataSource().size(); i++) {
            getDataSource().get(i).setDefault(i == position);
        }
        notifyDataSetChanged();
    }

    /**
     * Linear search by id. Returns the first matching index, or -1 when no row matches.
     */
    private int indexOfAddr(String id) {
        for (int i = 0; i < getDataSource().size(); i++) {
            if (getDataSource().get(i).getId().equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Its view fields are filled by the matching binding class, using the ids in the annotations.
     */
    class AddressHolder extends BaseHolder {

        @BindView(R.id.item_addr_select) ImageView mItemAddrSelect;
        @BindView(R.id.item_addr_user_name) TextView mItemAddrUserName;
        @BindView(R.id.item_addr_phone) TextView mItemAddrPhone;
        @BindView(R.id.item_addr_detail) TextView mItemAddrDetail;
        @BindView(R.id.item_set_addr_default) TextView mItemSetAddrDefault;
        @BindView(R.id.item_addr_edit) ImageView mItemAddrEdit;
        @BindView(R.id.item_addr_del) ImageView mItemAddrDel;

        public AddressHolder(View itemView) {
            super(itemView);
        }
    }
}
