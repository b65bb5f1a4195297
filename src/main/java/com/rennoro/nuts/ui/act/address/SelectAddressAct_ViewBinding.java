/*
 * Connects the confirm button of SelectAddressAct to its no-argument onClick, and removes that
 * listener again on unbind. No fields of the activity are set.
 */
package com.rennoro.nuts.ui.act.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class SelectAddressAct_ViewBinding implements Unbinder {
    private SelectAddressAct target;

    private View confirmBtnView;

    @UiThread
    public SelectAddressAct_ViewBinding(SelectAddressAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectAddressAct_ViewBinding(final SelectAddressAct target, View source) {
        this.target = target;

        // This is a required view: a layout without confirm_btn makes this throw, with the
        // description naming the bound method.
        View view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is checked and cleared on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
