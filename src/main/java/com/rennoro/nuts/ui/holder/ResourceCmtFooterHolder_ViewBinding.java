/*
 * Connects a ResourceCmtFooterHolder to its single "all comments" TextView by resource id. unbind
 * clears that field and can run only once.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceCmtFooterHolder_ViewBinding implements Unbinder {
    private ResourceCmtFooterHolder target;

    @UiThread
    public ResourceCmtFooterHolder_ViewBinding(ResourceCmtFooterHolder target, View source) {
        this.target = target;

        // Fails at construction if the id is missing from the footer layout or is not a TextView.
        target.mCommonDetailCmtAllCmt = Utils.findRequiredViewAsType(source, R.id.common_detail_cmt_all_cmt, "field 'mCommonDetailCmtAllCmt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears the holder's TextView reference; target is nulled first so a second call throws.
        ResourceCmtFooterHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonDetailCmtAllCmt = null;
    }
}
