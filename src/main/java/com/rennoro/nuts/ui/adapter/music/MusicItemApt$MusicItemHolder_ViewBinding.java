/*
 * Attaches the three row views of a music list holder and later releases them. The constructor
 * looks up the title text, tag icon and progress text inside the row view and stores them on the
 * holder. unbind clears those same fields and can run only once per binding.
 */
package com.rennoro.nuts.ui.adapter.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class MusicItemApt$MusicItemHolder_ViewBinding implements Unbinder {
  private MusicItemApt.MusicItemHolder target;

  @UiThread
  public MusicItemApt$MusicItemHolder_ViewBinding(MusicItemApt.MusicItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or is not of the given class;
    // the quoted field name is used in that error message.
    target.musicFileTitle = Utils.findRequiredViewAsType(source, R.id.music_file_title, "field 'musicFileTitle'", TextView.class);
    target.musicFileTag = Utils.findRequiredViewAsType(source, R.id.music_file_tag, "field 'musicFileTag'", ImageView.class);
    target.musicFileProgress = Utils.findRequiredViewAsType(source, R.id.music_file_progress, "field 'musicFileProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicItemApt.MusicItemHolder target = this.target;
    // A second unbind call fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.musicFileTitle = null;
    target.musicFileTag = null;
    target.musicFileProgress = null;
  }
}
