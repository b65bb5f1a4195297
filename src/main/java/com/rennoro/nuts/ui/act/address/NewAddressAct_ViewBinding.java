/*
 * Wires NewAddressAct's four form views from the layout by id and routes clicks on the region
 * field to the activity's onClick. The region view is kept in addrZoneView so unbind can remove
 * its click listener after the activity's fields are nulled.
 */
package com.rennoro.nuts.ui.act.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class NewAddressAct_ViewBinding implements Unbinder {
    private NewAddressAct target;

    private View addrZoneView;

    @UiThread
    public NewAddressAct_ViewBinding(NewAddressAct target) {
        // Searches the activity's whole decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewAddressAct_ViewBinding(final NewAddressAct target, View source) {
        this.target = target;

        target.mAddrUserName = Utils.findRequiredViewAsType(source, R.id.addr_user_name, "field 'mAddrUserName'", EditText.class);
        target.mAddrPhone = Utils.findRequiredViewAsType(source, R.id.addr_phone, "field 'mAddrPhone'", EditText.class);
        // Looked up once as a plain View, so the same instance can be cast into mAddrZone and also
        // given the click listener.
        View view = Utils.findRequiredView(source, R.id.addr_zone, "field 'mAddrZone' and method 'onClick'");
        target.mAddrZone = Utils.castView(view, R.id.addr_zone, "field 'mAddrZone'", TextView.class);
        addrZoneView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling the activity's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mAddrDetail = Utils.findRequiredViewAsType(source, R.id.addr_detail, "field 'mAddrDetail'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewAddressAct target = this.target;
        if (target == null) {
            // Unbinding twice throws, because target is cleared on the first call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAddrUserName = null;
        target.mAddrPhone = null;
        target.mAddrZone = null;
        target.mAddrDetail = null;

        addrZoneView.setOnClickListener(null);
        addrZoneView = null;
    }
}
