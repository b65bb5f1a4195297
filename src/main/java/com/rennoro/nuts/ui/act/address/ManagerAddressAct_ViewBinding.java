/*
 * Attaches the floating action button of ManagerAddressAct's window to its fab field and clears it
 * again on unbind. The one-argument constructor searches the whole decor view, and the
 * two-argument one searches any root it is given.
 */
package com.rennoro.nuts.ui.act.address;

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
public class ManagerAddressAct_ViewBinding implements Unbinder {
    /**
     * This field is set to null by the first unbind, which is how a later call knows the binding
     * is spent.
     */
    private ManagerAddressAct target;


    @UiThread
    public ManagerAddressAct_ViewBinding(ManagerAddressAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ManagerAddressAct_ViewBinding(final ManagerAddressAct target, View source) {
        this.target = target;

        // This throws an exception naming 'fab' if the root holds no R.id.fab, or if that view is
        // not a FloatingActionButton.
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ManagerAddressAct target = this.target;
        // A second call throws because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fab = null;
    }
}
