/*
 * Binds the right-row views on top of the shared chat-row binding and wires both send-error
 * buttons to LiveRightHolder.resend. The two clickable views are also kept in fields, so unbind
 * can remove their listeners before the shared binding is cleared.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class LiveRightHolder_ViewBinding extends LiveChatHolder_ViewBinding {
  private LiveRightHolder target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View view2131297062;

  private View view2131297074;

  @UiThread
  public LiveRightHolder_ViewBinding(final LiveRightHolder target, View source) {
    super(target, source);

    this.target = target;

    target.sendTextImgProgressLayout = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_progress_layout, "field 'sendTextImgProgressLayout'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click handler; the description names both, so a
    // missing view reports both bindings.
    view = Utils.findRequiredView(source, R.id.holder_live_chat_error_btn, "field 'sendTextImgErrorBtn' and method 'resend'");
    target.sendTextImgErrorBtn = Utils.castView(view, R.id.holder_live_chat_error_btn, "field 'sendTextImgErrorBtn'", ImageView.class);
    view2131297062 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap gives one resend call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
    target.sendTextImgProgress = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_progress, "field 'sendTextImgProgress'", ProgressBar.class);
    target.sendSoundProgressLayout = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_sound_progress_layout, "field 'sendSoundProgressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.holder_live_chat_sound_error_btn, "field 'sendSoundErrorBtn' and method 'resend'");
    target.sendSoundErrorBtn = Utils.castView(view, R.id.holder_live_chat_sound_error_btn, "field 'sendSoundErrorBtn'", ImageView.class);
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resend();
      }
    });
    target.sendSoundProgress = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_sound_send_progress, "field 'sendSoundProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LiveRightHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendTextImgProgressLayout = null;
    target.sendTextImgErrorBtn = null;
    target.sendTextImgProgress = null;
    target.sendSoundProgressLayout = null;
    target.sendSoundErrorBtn = null;
    target.sendSoundProgress = null;

    // Listeners are removed before the base unbind, so a tap after unbinding no longer reaches the
    // holder.
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131297074.setOnClickListener(null);
    view2131297074 = null;

    super.unbind();
  }
}
