/*
 * Hosts the address list in manager mode inside a shared activity layout, with a header button
 * that opens NewAddressAct to add an address. When the screen finishes it posts ManagerAddrEvent,
 * and address lists in picker mode answer that by refreshing.
 */
package com.rennoro.nuts.ui.act.address;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoro.nuts.R;
import com.rennoro.nuts.event.ManagerAddrEvent;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.melnykov.fab.FloatingActionButton;

import org.greenrobot.eventbus.EventBus;

public class ManagerAddressAct extends BaseAct {

    @BindView(R.id.fab)
    FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
        ButterKnife.bind(this);
        // INVISIBLE keeps the button's layout space while hiding it.
        fab.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.manager_addr);
        setRightText(R.string.new_add_addr, R.color.write_cmt_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewAddressAct.class);
            }
        });
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        // true puts the list in manager mode, where it handles add, edit and delete events; the id
        // argument is left empty.
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, AddressListFgm.newInstance(true, "")).commit();
    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    public void finish() {
        // Posted inside finish, so any close that goes through finish tells picker lists to
        // refresh.
        EventBus.getDefault().post(new ManagerAddrEvent());
        super.finish();
    }
}
