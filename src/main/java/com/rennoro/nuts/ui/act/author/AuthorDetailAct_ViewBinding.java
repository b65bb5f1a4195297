/*
 * Butter Knife binding for AuthorDetailAct. The constructor assigns its two @BindView fields from
 * a view tree, by default the window's decor view, and unbind clears them.
 */
package com.rennoro.nuts.ui.act.author;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class AuthorDetailAct_ViewBinding implements Unbinder {
    private AuthorDetailAct target;

    @UiThread
    public AuthorDetailAct_ViewBinding(AuthorDetailAct target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorDetailAct_ViewBinding(AuthorDetailAct target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or of another type; the quoted field
        // name appears in that error.
        target.mAuthorDetailContentList = Utils.findRequiredViewAsType(source, R.id.author_detail_content_list, "field 'mAuthorDetailContentList'", RecyclerView.class);
        target.mCommonLoadingLayout = Utils.findRequiredViewAsType(source, R.id.common_loading_layout, "field 'mCommonLoadingLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorDetailAct target = this.target;
        // target is nulled below, so a second unbind call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAuthorDetailContentList = null;
        target.mCommonLoadingLayout = null;
    }
}
