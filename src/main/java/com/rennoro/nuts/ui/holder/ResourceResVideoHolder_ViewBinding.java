/*
 * Injects the video holder's seven row views from the layout by id and type, and unbind nulls all
 * of them and the target so the holder drops its view references. The SurfaceView and both
 * handlers are created by the holder itself and are not handled here.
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

public class ResourceResVideoHolder_ViewBinding implements Unbinder {
  private ResourceResVideoHolder target;

  @UiThread
  public ResourceResVideoHolder_ViewBinding(ResourceResVideoHolder target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, so the video row
    // layout must define all seven ids with these types.
    target.mCommonResVideoScreenshot = Utils.findRequiredViewAsType(source, R.id.common_res_video_screenshot, "field 'mCommonResVideoScreenshot'", ImageView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'relativeLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.video_progress, "field 'progressBar'", ProgressBar.class);
    target.fullscreen = Utils.findRequiredViewAsType(source, R.id.video_fullscreen, "field 'fullscreen'", ImageView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'duration'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.video_total, "field 'total'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceResVideoHolder target = this.target;
    // unbind works once: target is nulled first, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonResVideoScreenshot = null;
    target.relativeLayout = null;
    target.progressBar = null;
    target.fullscreen = null;
    target.duration = null;
    target.total = null;
    target.play = null;
  }
}
