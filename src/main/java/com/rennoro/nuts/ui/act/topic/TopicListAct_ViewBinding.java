/*
 * Binds TopicListAct's floating action button from the given root into its fab field and clears
 * the field on unbind; a missing or differently typed fab view throws at construction.
 */
package com.rennoro.nuts.ui.act.topic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.rennoro.nuts.R;

/** TopicListAct 的视图绑定器 */
public class TopicListAct_ViewBinding implements Unbinder {
    private TopicListAct target;

    @UiThread
    public TopicListAct_ViewBinding(TopicListAct target, View source) {
        this.target = target;

        // Only the field is bound; no click listener is installed here.
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TopicListAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw.
        this.target = null;

        target.fab = null;
    }
}
