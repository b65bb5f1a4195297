/*
 * Connects a LiveChatHolder to the views of one chat row and later disconnects it. The constructor
 * looks up each shared view of the row by id and stores it in the matching holder field. unbind
 * clears those same fields, so the holder no longer references the view tree. The left and right
 * row bindings call this constructor first and this unbind last, so the shared fields are set
 * before their own fields and cleared after them.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.ChatImageView;

public class LiveChatHolder_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the bindings as cleared, which
   * is what unbind checks for.
   */
  private LiveChatHolder target;

  @UiThread
  public LiveChatHolder_ViewBinding(LiveChatHolder target, View source) {
    this.target = target;

    // These two fields are filled without a cast, so a view of any class with these ids fits them;
    // every field below requires the named widget type.
    target.chatTimeOutLayout = Utils.findRequiredView(source, R.id.holder_live_chat_time_out_layout, "field 'chatTimeOutLayout'");
    target.chatTimeLayout = Utils.findRequiredView(source, R.id.holder_live_chat_time_layout, "field 'chatTimeLayout'");
    target.newMsgLayout = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_new_msg_layout, "field 'newMsgLayout'", LinearLayout.class);
    target.chatTime = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_time, "field 'chatTime'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_icon, "field 'userIcon'", ImageView.class);
    target.msgLayout = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_layout, "field 'msgLayout'", LinearLayout.class);
    target.textLayout = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_text_layout, "field 'textLayout'", LinearLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_text, "field 'text'", TextView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_img_layout, "field 'imgLayout'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_img, "field 'img'", ChatImageView.class);
    target.imgShadow = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_img_shadow, "field 'imgShadow'", ImageView.class);
    target.soundLayoutRelative = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_sound_layout_relative, "field 'soundLayoutRelative'", RelativeLayout.class);
    target.soundLayoutOut = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_sound_layout, "field 'soundLayoutOut'", LinearLayout.class);
    target.soundLayout = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_sound, "field 'soundLayout'", LinearLayout.class);
    target.soundText = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_sound_text, "field 'soundText'", TextView.class);
    target.soundPlayBtn = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_sound_play, "field 'soundPlayBtn'", ImageButton.class);
    target.soundProgress = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_sound_progress, "field 'soundProgress'", SeekBar.class);
    target.soundTime = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_sound_time, "field 'soundTime'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_name, "field 'userName'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_back, "field 'backBtn'", TextView.class);
    target.seeBackBtn = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_see_back, "field 'seeBackBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the holder fields can still
    // be cleared below; a second call finds null and throws instead of passing silently.
    LiveChatHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any holder code that touches a shared view gets a
    // NullPointerException until a new binding is made.
    target.chatTimeOutLayout = null;
    target.chatTimeLayout = null;
    target.newMsgLayout = null;
    target.chatTime = null;
    target.userIcon = null;
    target.msgLayout = null;
    target.textLayout = null;
    target.text = null;
    target.imgLayout = null;
    target.img = null;
    target.imgShadow = null;
    target.soundLayoutRelative = null;
    target.soundLayoutOut = null;
    target.soundLayout = null;
    target.soundText = null;
    target.soundPlayBtn = null;
    target.soundProgress = null;
    target.soundTime = null;
    target.userName = null;
    target.backBtn = null;
    target.seeBackBtn = null;
  }
}
