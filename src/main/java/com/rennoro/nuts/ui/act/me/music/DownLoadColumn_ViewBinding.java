/*
 * Fills DownLoadColumn's download list and loading layout fields by view id and clears them on
 * unbind. The one-argument constructor searches from the window's decor view. Lookups throw if a
 * view is missing or has the wrong type, and unbind throws if called twice.
 */
package com.rennoro.nuts.ui.act.me.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/**
 * DownLoadColumn绑定
 */
public class DownLoadColumn_ViewBinding implements Unbinder {
  private DownLoadColumn target;

  @UiThread
  public DownLoadColumn_ViewBinding(DownLoadColumn target) {
    // Views are searched under the decor view, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadColumn_ViewBinding(DownLoadColumn target, View source) {
    this.target = target;

    target.downloadList = Utils.findRequiredViewAsType(source, R.id.download_list, "field 'downloadList'", RecyclerView.class);
    target.commonLoadingLayout = Utils.findRequiredViewAsType(source, R.id.common_loading_layout, "field 'commonLoadingLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadColumn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.downloadList = null;
    target.commonLoadingLayout = null;
  }
}
