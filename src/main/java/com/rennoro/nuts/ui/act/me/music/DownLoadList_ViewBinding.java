/*
 * Fills DownLoadList's file list, loading layout, bottom selection bar and content frame fields,
 * sets up three clickable controls, and undoes all of this on unbind. The file checkbox, the
 * musicSelectCkb layout and the download text each get a debouncing click listener that forwards
 * to the target's onViewClicked, which tells them apart by the clicked view. The clickable views
 * are also kept in fields here, so unbind can detach their listeners after the target's fields are
 * cleared.
 */
package com.rennoro.nuts.ui.act.me.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/**
 * 下载歌单绑定
 */
public class DownLoadList_ViewBinding implements Unbinder {
  private DownLoadList target;

  private View musicFileCkbView;
  private View musicSelectCkbView;
  private View musicSelectDownloadView;

  @UiThread
  public DownLoadList_ViewBinding(DownLoadList target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadList_ViewBinding(final DownLoadList target, View source) {
    this.target = target;

    target.mMusicFileList = Utils.findRequiredViewAsType(source, R.id.music_file_list, "field 'mMusicFileList'", RecyclerView.class);
    target.mCommonLoadingLayout = Utils.findRequiredViewAsType(source, R.id.common_loading_layout, "field 'mCommonLoadingLayout'", LinearLayout.class);
    View view;
    // findRequiredView followed by castView is used because the raw view is needed for the
    // listener and for unbind; the description names both the field and the method so a lookup
    // failure reports both.
    view = Utils.findRequiredView(source, R.id.music_file_ckb, "field 'musicFileCkb' and method 'onViewClicked'");
    target.musicFileCkb = Utils.castView(view, R.id.music_file_ckb, "field 'musicFileCkb'", CheckBox.class);
    musicFileCkbView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // it after the previous one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_select_file_ckb, "field 'musicSelectCkb' and method 'onViewClicked'");
    target.musicSelectCkb = Utils.castView(view, R.id.music_select_file_ckb, "field 'musicSelectCkb'", LinearLayout.class);
    musicSelectCkbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_select_download, "field 'musicSelectDownload' and method 'onViewClicked'");
    target.musicSelectDownload = Utils.castView(view, R.id.music_select_download, "field 'musicSelectDownload'", TextView.class);
    musicSelectDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.bottomSelectLayout = Utils.findRequiredViewAsType(source, R.id.bottom_select_layout, "field 'bottomSelectLayout'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMusicFileList = null;
    target.mCommonLoadingLayout = null;
    target.musicFileCkb = null;
    target.musicSelectCkb = null;
    target.musicSelectDownload = null;
    target.bottomSelectLayout = null;
    target.mContentLayout = null;

    // Listeners are removed through the saved views, because the target's fields were set to null
    // just above.
    musicFileCkbView.setOnClickListener(null);
    musicFileCkbView = null;
    musicSelectCkbView.setOnClickListener(null);
    musicSelectCkbView = null;
    musicSelectDownloadView.setOnClickListener(null);
    musicSelectDownloadView = null;
  }
}
