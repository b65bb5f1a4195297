/*
 * Binds the activity's seven view fields by looking each one up by ID under a root view and
 * assigning it to the matching field, and unbind nulls those fields again. A binding holds its
 * activity until unbind is called, and unbind can run only once.
 */
package com.rennoro.nuts.ui.act.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Using the decor view as the root lets the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the ID is missing or the
    // view has the wrong type.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mSurfaceView'", SurfaceView.class);
    target.mControlIv = Utils.findRequiredViewAsType(source, R.id.controlIv, "field 'mControlIv'", ImageView.class);
    target.mVideoSeekBar = Utils.findRequiredViewAsType(source, R.id.videoSeekBar, "field 'mVideoSeekBar'", SeekBar.class);
    target.mCurrentDurationTv = Utils.findRequiredViewAsType(source, R.id.currentDurationTv, "field 'mCurrentDurationTv'", TextView.class);
    target.mTotalDurationTv = Utils.findRequiredViewAsType(source, R.id.totalDurationTv, "field 'mTotalDurationTv'", TextView.class);
    target.mControlContainer = Utils.findRequiredView(source, R.id.controlContainer, "field 'mControlContainer'");
    target.videoBgView = Utils.findRequiredView(source, R.id.video_bg_view, "field 'videoBgView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // The target is cleared before the fields, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields null, the activity's null checks skip UI updates from events that arrive
    // after unbinding.
    target.mSurfaceView = null;
    target.mControlIv = null;
    target.mVideoSeekBar = null;
    target.mCurrentDurationTv = null;
    target.mTotalDurationTv = null;
    target.mControlContainer = null;
    target.videoBgView = null;
  }
}
