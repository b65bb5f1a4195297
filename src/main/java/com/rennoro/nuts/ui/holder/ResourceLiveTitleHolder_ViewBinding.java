/*
 * Looks up the live title card's three labels in the item view and assigns them to the holder,
 * then nulls them on unbind. The constructor must complete before the holder binds data, and a
 * second unbind throws.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/** ResourceLiveTitleHolder 的视图绑定器 */
public class ResourceLiveTitleHolder_ViewBinding implements Unbinder {
    private ResourceLiveTitleHolder target;

    @UiThread
    public ResourceLiveTitleHolder_ViewBinding(ResourceLiveTitleHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a non-TextView view fails here instead of
        // leaving a null field for bindView.
        target.mCommonLiveTitleTitle = Utils.findRequiredViewAsType(source, R.id.common_live_title_title, "field 'mCommonLiveTitleTitle'", TextView.class);
        target.mCommonLiveTitleTime = Utils.findRequiredViewAsType(source, R.id.common_live_title_time, "field 'mCommonLiveTitleTime'", TextView.class);
        target.mCommonLiveTitlePeopleNum = Utils.findRequiredViewAsType(source, R.id.common_live_title_people_num, "field 'mCommonLiveTitlePeopleNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ResourceLiveTitleHolder target = this.target;
        // target is nulled before the fields, so the guard above trips on any repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the holder's fields are null, so binding data again would fail.
        target.mCommonLiveTitleTitle = null;
        target.mCommonLiveTitleTime = null;
        target.mCommonLiveTitlePeopleNum = null;
    }
}
