/*
 * Connects SetHeadAct's nickname text, avatar image and confirm button to its fields. Debounced
 * clicks on the image and the button both go to onContentClick, which tells them apart by view id.
 * The constructor finds each view under the source root and fails if an id is missing or the view
 * has the wrong type. The two clickable views are kept so unbind can remove their listeners, and
 * unbind clears everything and may be called only once.
 */
package com.rennoro.nuts.ui.act.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/**
 * 设置头像
 */
public class SetHeadAct_ViewBinding implements Unbinder {
    private SetHeadAct target;
    private View setHeadImageView; // 上传头像
    private View setHeadBtnView; // 确定

    @UiThread
    public SetHeadAct_ViewBinding(SetHeadAct target) {
        // Binding from the decor view requires the content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetHeadAct_ViewBinding(final SetHeadAct target, View source) {
        this.target = target;

        View view;
        // The name view gets no listener, so a single typed lookup is enough and the view is not
        // stored here.
        target.mSetHeadName = Utils.findRequiredViewAsType(source, R.id.set_head_name, "field 'mSetHeadName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.set_head_image, "field 'mSetHeadImage' and method 'onContentClick'");
        target.mSetHeadImage = Utils.castView(view, R.id.set_head_image, "field 'mSetHeadImage'", ImageView.class);
        setHeadImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.set_head_btn, "field 'mSetHeadBtn' and method 'onContentClick'");
        target.mSetHeadBtn = Utils.castView(view, R.id.set_head_btn, "field 'mSetHeadBtn'", TextView.class);
        setHeadBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetHeadAct target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSetHeadName = null;
        target.mSetHeadImage = null;
        target.mSetHeadBtn = null;

        // Removing the listener drops its captured reference to the activity.
        setHeadImageView.setOnClickListener(null);
        setHeadImageView = null;
        setHeadBtnView.setOnClickListener(null);
        setHeadBtnView = null;
    }
}
