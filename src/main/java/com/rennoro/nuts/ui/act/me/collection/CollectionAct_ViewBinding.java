/*
 * Binds CollectionAct's tab bar to its view by id and releases it again. Construction looks up
 * collection_tab_bar and throws if it is missing or not a TabHolder; unbind clears the field and
 * can run only once.
 */
package com.rennoro.nuts.ui.act.me.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.tabholder.TabHolder;

public class CollectionAct_ViewBinding implements Unbinder {
    private CollectionAct target;

    @UiThread
    public CollectionAct_ViewBinding(CollectionAct target) {
        // Without an explicit source, the window's decor view is searched, which covers the whole
        // content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionAct_ViewBinding(CollectionAct target, View source) {
        this.target = target;

        target.mCollectionTabBar = Utils.findRequiredViewAsType(source, R.id.collection_tab_bar, "field 'mCollectionTabBar'", TabHolder.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionAct target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCollectionTabBar = null;
    }
}
