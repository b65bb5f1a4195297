/*
 * Binds BottomMusicFgm's close button, title, control bar and round progress button under the root
 * view it is given, and clears them on unbind. The close and progress buttons call onViewClicked
 * with the tapped view, while the control bar calls the overload that takes no argument. The three
 * clickable views are kept privately so that unbind can detach their listeners.
 */
package com.rennoro.nuts.ui.act.music;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.ButtonCircleProgressBar;

/**
 * Binds the mini player's views: the bar opens PlayMusicAct, the round button and the close
 * button go to onViewClicked(View).
 */
public class BottomMusicFgm_ViewBinding implements Unbinder {
  private BottomMusicFgm target;

  private View viewBottomMusicClose;

  private View viewControl;

  private View viewProgressButton;

  /**
   * There is no decor-view constructor here, so the caller must supply the root view.
   */
  @UiThread
  public BottomMusicFgm_ViewBinding(final BottomMusicFgm target, View source) {
    this.target = target;

    View view;
    // The view with id bottom_music_close is stored in the field playPause and must be an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.bottom_music_close, "field 'playPause' and method 'onViewClicked'");
    target.playPause = Utils.castView(view, R.id.bottom_music_close, "field 'playPause'", ImageButton.class);
    viewBottomMusicClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title is looked up without a listener, so no private reference is kept for it.
    target.title = Utils.findRequiredViewAsType(source, R.id.bottom_music_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.control, "field 'control' and method 'onViewClicked'");
    target.control = Utils.castView(view, R.id.control, "field 'control'", RelativeLayout.class);
    viewControl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on from the control bar.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_button, "field 'progressButton' and method 'onViewClicked'");
    target.progressButton = Utils.castView(view, R.id.progress_button, "field 'progressButton'", ButtonCircleProgressBar.class);
    viewProgressButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomMusicFgm target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playPause = null;
    target.title = null;
    target.control = null;
    target.progressButton = null;

    // Listeners are detached after the fields are cleared, using the references stored during
    // binding.
    viewBottomMusicClose.setOnClickListener(null);
    viewBottomMusicClose = null;
    viewControl.setOnClickListener(null);
    viewControl = null;
    viewProgressButton.setOnClickListener(null);
    viewProgressButton = null;
  }
}
