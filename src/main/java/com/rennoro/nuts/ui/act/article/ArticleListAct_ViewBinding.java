/*
 * Binds ArticleListAct's floating action button from a supplied root view into its fab field and
 * nulls it on unbind.
 */
package com.rennoro.nuts.ui.act.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.rennoro.nuts.R;

/** ArticleListAct 的视图绑定器 */
public class ArticleListAct_ViewBinding implements Unbinder {
    /**
     * Nulled by the first unbind; a second call finds null here and throws.
     */
    private ArticleListAct target;

    @UiThread
    public ArticleListAct_ViewBinding(ArticleListAct target, View source) {
        this.target = target;

        // This throws if the source has no R.id.fab or that view is not a FloatingActionButton.
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ArticleListAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fab = null;
    }
}
