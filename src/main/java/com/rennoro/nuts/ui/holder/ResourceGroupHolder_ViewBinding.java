/*
 * Finds the group header's name label, more-link label and title row in the item view, assigns
 * them to the holder's fields, and nulls them again on unbind. The holder may touch these fields
 * only between construction of this binder and its unbind.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/** ResourceGroupHolder 的视图绑定器 */
public class ResourceGroupHolder_ViewBinding implements Unbinder {
    private ResourceGroupHolder target;

    @UiThread
    public ResourceGroupHolder_ViewBinding(ResourceGroupHolder target, View source) {
        this.target = target;

        target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
        target.groupScanMore = Utils.findRequiredViewAsType(source, R.id.group_scan_more, "field 'groupScanMore'", TextView.class);
        // title_bar is looked up as a LinearLayout, so the layout's title_bar element must be that
        // type or binding fails.
        target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ResourceGroupHolder target = this.target;
        // Clearing this.target first means a repeated unbind throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.groupName = null;
        target.groupScanMore = null;
        target.title_bar = null;
    }
}
