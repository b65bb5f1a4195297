/*
 * Binds ColumnTryReadListAct's floating action button from a given root view into its fab field
 * and nulls it on unbind.
 */
package com.rennoro.nuts.ui.act.column;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.rennoro.nuts.R;

/** ColumnTryReadListAct 的视图绑定器 */
public class ColumnTryReadListAct_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind; a second call sees null and throws.
     */
    private ColumnTryReadListAct target;

    @UiThread
    public ColumnTryReadListAct_ViewBinding(ColumnTryReadListAct target, View source) {
        this.target = target;

        // Fails with an exception if the root lacks R.id.fab or that view is not a
        // FloatingActionButton.
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ColumnTryReadListAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fab = null;
    }
}
