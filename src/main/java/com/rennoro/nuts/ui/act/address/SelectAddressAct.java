/*
 * Hosts an AddressListFgm for picking a shipping address and hands the choice back by posting a
 * SelectAddrEvent on the default EventBus. initWidget builds the fragment and passes it the
 * incoming "id" extra. onClick later asks that same fragment for its selection, so it depends on
 * initWidget having run first. The header's right text opens ManagerAddressAct so the list can be
 * edited.
 */
package com.rennoro.nuts.ui.act.address;

import android.os.Bundle;
import android.view.View;

import com.rennoro.nuts.R;
import com.rennoro.nuts.event.SelectAddrEvent;
import com.rennoro.nuts.model.AddressModel;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择收货地址: 列出地址 ("id" 为当前选中的地址), 确定后把选中的地址发给下单页
 */
public class SelectAddressAct extends BaseAct {

    /**
     * Assigned in initWidget; onClick reads the selected address from it.
     */
    private AddressListFgm mAddressListFgm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_address);
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.select_addr);
        setLeftDefaultBack();
        showTitleLine(true);
        setRightText(R.string.manager_addr, R.color.write_cmt_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ManagerAddressAct.class);
            }
        });
    }

    @Override
    protected void initWidget() {
        // The false flag and the id (an empty string when the extra is absent) go straight to
        // newInstance.
        mAddressListFgm = AddressListFgm.newInstance(false, getExtra("id", ""));
        getSupportFragmentManager().beginTransaction().add(R.id.select_address_content, mAddressListFgm).commit();
    }

    @Override
    protected void setWidgetState() {

    }

    /**
     * With nothing selected, a toast appears and the screen stays open. Otherwise the event is
     * posted first and the screen closes afterwards.
     */
    void onClick() {
        AddressModel addressModel = mAddressListFgm.getSelectAddr();
        if (addressModel == null) {
            NutsToastUtil.toast(this, "请选择收货地址");
            return;
        }
        EventBus.getDefault().post(new SelectAddrEvent(addressModel));
        finish();
    }
}
