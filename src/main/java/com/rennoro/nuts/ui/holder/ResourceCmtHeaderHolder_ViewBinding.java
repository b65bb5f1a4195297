/*
 * Connects the six ResourceCmtHeaderHolder view fields to the views in a row's layout and releases
 * them again. The constructor looks up each id under source and stores the cast view in the
 * holder. Unbind nulls those same fields, so the holder no longer keeps the views.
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

public class ResourceCmtHeaderHolder_ViewBinding implements Unbinder {
    private com.rennoro.nuts.ui.holder.ResourceCmtHeaderHolder target;

    @UiThread
    public ResourceCmtHeaderHolder_ViewBinding(com.rennoro.nuts.ui.holder.ResourceCmtHeaderHolder target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to be the TextView or LinearLayout named.
        // Otherwise the utility throws, naming the field in the given description string.
        target.mCommonDetailCmtWriteCmt = Utils.findRequiredViewAsType(source, R.id.common_detail_cmt_write_cmt, "field 'mCommonDetailCmtWriteCmt'", TextView.class);
        target.common_detail_cmt_txt = Utils.findRequiredViewAsType(source, R.id.common_detail_cmt_txt, "field 'common_detail_cmt_txt'", TextView.class);
        target.mDefaultDetailCmtWriteCmt = Utils.findRequiredViewAsType(source, R.id.default_detail_cmt_write_cmt, "field 'mDefaultDetailCmtWriteCmt'", TextView.class);
        target.default_detail_cmt_txt = Utils.findRequiredViewAsType(source, R.id.default_detail_cmt_txt, "field 'default_detail_cmt_txt'", TextView.class);
        target.defaultCmt = Utils.findRequiredViewAsType(source, R.id.default_cmt, "field 'defaultCmt'", LinearLayout.class);
        target.columnCmt = Utils.findRequiredViewAsType(source, R.id.column_cmt, "field 'columnCmt'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.rennoro.nuts.ui.holder.ResourceCmtHeaderHolder target = this.target;
        // The target is cleared before the fields, so a second unbind finds null and throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonDetailCmtWriteCmt = null;
        target.common_detail_cmt_txt = null;
        target.mDefaultDetailCmtWriteCmt = null;
        target.default_detail_cmt_txt = null;
        target.defaultCmt = null;
        target.columnCmt = null;
    }
}
