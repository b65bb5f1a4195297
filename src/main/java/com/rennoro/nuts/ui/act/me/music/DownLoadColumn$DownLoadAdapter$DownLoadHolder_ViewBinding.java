/*
 * Fills a DownLoadHolder's cover image, title and size fields by looking up views by id in its
 * item view, and clears them again on unbind. The constructor fails at once through
 * findRequiredViewAsType if a view is missing or has another type. unbind may run only once; a
 * second call throws IllegalStateException because the target reference is already null.
 */
package com.rennoro.nuts.ui.act.me.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/**
 * DownLoadHolder绑定
 */
public class DownLoadColumn$DownLoadAdapter$DownLoadHolder_ViewBinding implements Unbinder {
  private DownLoadColumn.DownLoadAdapter.DownLoadHolder target;

  @UiThread
  public DownLoadColumn$DownLoadAdapter$DownLoadHolder_ViewBinding(DownLoadColumn.DownLoadAdapter.DownLoadHolder target, View source) {
    this.target = target;

    target.columnDownloadImg = Utils.findRequiredViewAsType(source, R.id.column_download_img, "field 'columnDownloadImg'", ImageView.class);
    target.columnDownloadTitle = Utils.findRequiredViewAsType(source, R.id.column_download_title, "field 'columnDownloadTitle'", TextView.class);
    target.columnDownloadSize = Utils.findRequiredViewAsType(source, R.id.column_download_size, "field 'columnDownloadSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadColumn.DownLoadAdapter.DownLoadHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the target to null first is what lets a repeated unbind be detected.
    this.target = null;

    target.columnDownloadImg = null;
    target.columnDownloadTitle = null;
    target.columnDownloadSize = null;
  }
}
