package com.rennoro.nuts.ui.act.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.ButtonCircleProgressBar;

/**
 * Binds the six views of one song row into the holder's fields by view id.
 */
public class MusicListAct$MusicItemApt$MusicItemHolder_ViewBinding implements Unbinder {
  private MusicListAct.MusicItemApt.MusicItemHolder target;

  @UiThread
  public MusicListAct$MusicItemApt$MusicItemHolder_ViewBinding(MusicListAct.MusicItemApt.MusicItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.musicCkb = Utils.findRequiredViewAsType(source, R.id.music_ckb, "field 'musicCkb'", CheckBox.class);
    target.progressButton = Utils.findRequiredViewAsType(source, R.id.progress_button, "field 'progressButton'", ButtonCircleProgressBar.class);
    target.musicFileTitle = Utils.findRequiredViewAsType(source, R.id.music_file_title, "field 'musicFileTitle'", TextView.class);
    target.musicFileTag = Utils.findRequiredViewAsType(source, R.id.music_file_tag, "field 'musicFileTag'", ImageView.class);
    target.musicFileProgress = Utils.findRequiredViewAsType(source, R.id.music_file_progress, "field 'musicFileProgress'", TextView.class);
    target.mmusicDownloaded = Utils.findRequiredViewAsType(source, R.id.music_downloaded, "field 'mmusicDownloaded'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicListAct.MusicItemApt.MusicItemHolder target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row views.
    target.musicCkb = null;
    target.progressButton = null;
    target.musicFileTitle = null;
    target.musicFileTag = null;
    target.musicFileProgress = null;
    target.mmusicDownloaded = null;
  }
}
