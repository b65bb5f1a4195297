/*
 * Binds the three views of one music row into a MusicItemHolder and later releases them. The
 * constructor looks each view up by id under the row's root view and stores it in the holder's
 * public fields. unbind nulls those fields and drops the holder reference, so a second unbind call
 * throws instead of silently clearing nothing.
 */
package com.rennoro.nuts.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ColumnAudioListDialogFgm$ColumnAudioDialogApt$MusicItemHolder_ViewBinding implements Unbinder {
  private ColumnAudioListDialogFgm.ColumnAudioDialogApt.MusicItemHolder target;

  @UiThread
  public ColumnAudioListDialogFgm$ColumnAudioDialogApt$MusicItemHolder_ViewBinding(ColumnAudioListDialogFgm.ColumnAudioDialogApt.MusicItemHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the row layout
    // or the view has a different type.
    target.musicFileTitle = Utils.findRequiredViewAsType(source, R.id.music_file_title, "field 'musicFileTitle'", TextView.class);
    target.musicFileTag = Utils.findRequiredViewAsType(source, R.id.music_file_tag, "field 'musicFileTag'", ImageView.class);
    target.musicFileProgress = Utils.findRequiredViewAsType(source, R.id.music_file_progress, "field 'musicFileProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColumnAudioListDialogFgm.ColumnAudioDialogApt.MusicItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicFileTitle = null;
    target.musicFileTag = null;
    target.musicFileProgress = null;
  }
}
