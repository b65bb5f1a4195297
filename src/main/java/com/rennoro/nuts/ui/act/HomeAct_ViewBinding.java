/*
 * Binds HomeAct's tab bar and bottom music bar from its layout by id, and clears them again on
 * unbind. A lookup throws if a view is missing or has the wrong type.
 */
package com.rennoro.nuts.ui.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.tabholder.TabHolder;

public class HomeAct_ViewBinding implements Unbinder {
    private HomeAct target;

    @UiThread
    public HomeAct_ViewBinding(HomeAct target) {
        // Searches the whole window decor view, so the ids may sit anywhere in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeAct_ViewBinding(HomeAct target, View source) {
        this.target = target;

        target.mTabBar = Utils.findRequiredViewAsType(source, R.id.main_tab_bar, "field 'mTabBar'", TabHolder.class);
        target.bottom_music = Utils.findRequiredViewAsType(source, R.id.bottom_music, "field 'bottom_music'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAct target = this.target;
        // target is cleared before the fields, so a second unbind finds it null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTabBar = null;
        target.bottom_music = null;
    }
}
