/*
 * Finds MusicListAct's views under a root view, stores them in the activity's fields and routes
 * clicks on three of them to target.onViewClicked, passing the clicked view. unbind then clears
 * the fields and detaches the listeners.
 */
package com.rennoro.nuts.ui.act.music;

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

public class MusicListAct_ViewBinding implements Unbinder {
  private MusicListAct target;

  private View musicFileCkbClick;
  private View musicSelectCkbClick;
  private View musicSelectDownloadClick;

  @UiThread
  public MusicListAct_ViewBinding(MusicListAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // first, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicListAct_ViewBinding(final MusicListAct target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description when the id is missing or the view has the wrong
    // type.
    target.mMusicFileList = Utils.findRequiredViewAsType(source, R.id.music_file_list, "field 'mMusicFileList'", RecyclerView.class);
    target.mCommonLoadingLayout = Utils.findRequiredViewAsType(source, R.id.common_loading_layout, "field 'mCommonLoadingLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.music_file_ckb, "field 'musicFileCkb' and method 'onViewClicked'");
    target.musicFileCkb = Utils.castView(view, R.id.music_file_ckb, "field 'musicFileCkb'", CheckBox.class);
    // Each clickable view is also kept in its own field, so unbind can remove its listener.
    musicFileCkbClick = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_select_file_ckb, "field 'musicSelectCkb' and method 'onViewClicked'");
    target.musicSelectCkb = Utils.castView(view, R.id.music_select_file_ckb, "field 'musicSelectCkb'", LinearLayout.class);
    musicSelectCkbClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music_select_download, "field 'musicSelectDownload' and method 'onViewClicked'");
    target.musicSelectDownload = Utils.castView(view, R.id.music_select_download, "field 'musicSelectDownload'", TextView.class);
    musicSelectDownloadClick = view;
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
    MusicListAct target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMusicFileList = null;
    target.mCommonLoadingLayout = null;
    target.musicFileCkb = null;
    target.musicSelectCkb = null;
    target.musicSelectDownload = null;
    target.bottomSelectLayout = null;
    target.mContentLayout = null;

    // Detaching the listeners stops the views from holding a reference to the activity after
    // unbind.
    musicFileCkbClick.setOnClickListener(null);
    musicFileCkbClick = null;
    musicSelectCkbClick.setOnClickListener(null);
    musicSelectCkbClick = null;
    musicSelectDownloadClick.setOnClickListener(null);
    musicSelectDownloadClick = null;
  }
}
