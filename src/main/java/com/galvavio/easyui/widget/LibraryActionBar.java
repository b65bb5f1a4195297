package com.galvavio.easyui.widget;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Inflates a title layout and puts it into the activity's action bar as its custom view; the
 * subclass finds its views in initWidget.
 */
public abstract class LibraryActionBar {
    private final Activity mActivity;

    public LibraryActionBar(Activity act, int titleBarView) {
        this.mActivity = act;
        View view = LayoutInflater.from(act).inflate(titleBarView, null);
        ActionBar actionBar = act.getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT));
        }
        initWidget(view);
    }

    protected abstract void initWidget(View view);

    public Context getContext() {
        return mActivity;
    }
}
