/*
 * Attaches the floating action button in CustomerAct's window to its fab field and clears it on
 * unbind. Without an explicit root, the lookup searches the whole decor view.
 */
package com.rennoro.nuts.ui.act.customer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import com.melnykov.fab.FloatingActionButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/**
 * Binds the floating button of the shared common_activity layout.
 */
public class CustomerAct_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; that null is what blocks a second unbind.
     */
    private CustomerAct target;


    @UiThread
    public CustomerAct_ViewBinding(CustomerAct target) {
        // The decor view covers the whole window, so R.id.fab may be anywhere in it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerAct_ViewBinding(final CustomerAct target, View source) {
        this.target = target;

        // Throws if R.id.fab is missing or is not a FloatingActionButton.
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fab = null;
    }
}
