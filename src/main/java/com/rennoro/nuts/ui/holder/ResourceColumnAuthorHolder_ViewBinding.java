/*
 * Binds ResourceColumnAuthorHolder's five view fields from a row's layout and clears them on
 * unbind. The constructor fills every field before the holder's bindView can use them. Unbind
 * drops the holder's references to those views.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceColumnAuthorHolder_ViewBinding implements Unbinder {
    private ResourceColumnAuthorHolder target;

    @UiThread
    public ResourceColumnAuthorHolder_ViewBinding(ResourceColumnAuthorHolder target, View source) {
        this.target = target;

        // Each id must resolve to a view of the stated type under source. A missing or wrong-typed
        // view throws, and the description names the field.
        target.mCommonDetailAuthorHeader = Utils.findRequiredViewAsType(source, R.id.common_detail_author_header, "field 'mCommonDetailAuthorHeader'", ImageView.class);
        target.mCommonDetailAuthorFollow = Utils.findRequiredViewAsType(source, R.id.common_detail_author_follow, "field 'mCommonDetailAuthorFollow'", TextView.class);
        target.common_detail_author_nickname_nodesc = Utils.findRequiredViewAsType(source, R.id.common_detail_author_nickname_nodesc, "field 'common_detail_author_nickname_nodesc'", TextView.class);
        target.mCommonDetailAuthorNickname = Utils.findRequiredViewAsType(source, R.id.common_detail_author_nickname, "field 'mCommonDetailAuthorNickname'", TextView.class);
        target.mCommonDetailAuthorDesc = Utils.findRequiredViewAsType(source, R.id.common_detail_author_desc, "field 'mCommonDetailAuthorDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResourceColumnAuthorHolder target = this.target;
        // Calling unbind twice throws, because the target is cleared before the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCommonDetailAuthorHeader = null;
        target.mCommonDetailAuthorFollow = null;
        target.common_detail_author_nickname_nodesc = null;
        target.mCommonDetailAuthorNickname = null;
        target.mCommonDetailAuthorDesc = null;
    }
}
