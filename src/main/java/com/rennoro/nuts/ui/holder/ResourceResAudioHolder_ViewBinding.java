/*
 * Wires the five views of ResourceResAudioHolder by id when constructed and clears them in unbind,
 * keeping the holder as its target until then.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceResAudioHolder_ViewBinding implements Unbinder {
  private ResourceResAudioHolder target;

  @UiThread
  public ResourceResAudioHolder_ViewBinding(ResourceResAudioHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes findRequiredViewAsType
    // throw, with the quoted field name in the message.
    target.mAudioLayout = Utils.findRequiredViewAsType(source, R.id.column_audio_layout, "field 'mAudioLayout'", RelativeLayout.class);
    target.columnAudioPlay = Utils.findRequiredViewAsType(source, R.id.column_audio_play, "field 'columnAudioPlay'", ImageView.class);
    target.columnAudioTitle = Utils.findRequiredViewAsType(source, R.id.column_audio_title, "field 'columnAudioTitle'", TextView.class);
    target.columnAudioDuration = Utils.findRequiredViewAsType(source, R.id.column_audio_duration, "field 'columnAudioDuration'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceResAudioHolder target = this.target;
    // Unbinding twice is an error; nulling target first makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references leaves the holder holding none of its layout's views.
    target.mAudioLayout = null;
    target.columnAudioPlay = null;
    target.columnAudioTitle = null;
    target.columnAudioDuration = null;
    target.progressBar = null;
  }
}
