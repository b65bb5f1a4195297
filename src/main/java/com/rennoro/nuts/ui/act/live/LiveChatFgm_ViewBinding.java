/*
 * Binds a live-chat fragment to its inflated layout. The constructor first lets the base binding
 * run, then finds each required view by id in the source view, casts it and stores it in a field
 * of the target fragment. Eight of those views also get click listeners that call a no-argument
 * method on the fragment, and the binding keeps its own reference to each of those eight views.
 * unbind reverses all of this: it clears the fragment's fields, detaches the eight listeners and
 * then lets the base binding clean up. It may run only once per binding.
 */
package com.rennoro.nuts.ui.act.live;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvavio.easyui.util.KeyboardListenLinearLayout;
import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm_ViewBinding;

public class LiveChatFgm_ViewBinding extends BaseRecyclerViewFgm_ViewBinding {
  /**
   * Fragment being bound. It is set in the constructor and nulled by unbind, which uses the null
   * value to detect a second call.
   */
  private LiveChatFgm target;

  /**
   * Each of the eight View fields below holds a view that received a click listener. They are kept
   * here only so unbind can remove those listeners after the fragment's own fields for the same
   * views have been nulled.
   */
  private View userSendView;

  private View liveSoundOrTextView;

  private View liveSendView;

  private View liveTextSendView;

  private View replyLayoutView;

  private View scrollToPlayView;

  private View unReadLayoutView;

  private View authorTipView;

  /**
   * Touches views and installs listeners, so it must run on the main thread, as the annotation
   * marks. A missing id, or a view of the wrong class, aborts the binding with an
   * IllegalStateException whose message includes the quoted field description, so the layout must
   * contain every id listed here.
   */
  @UiThread
  public LiveChatFgm_ViewBinding(final LiveChatFgm target, View source) {
    // The base binding runs first with the same target and source, and unbind mirrors this order
    // by calling super.unbind last.
    super(target, source);

    this.target = target;

    // Scratch variable for each view that needs both a field and a click listener; it is
    // reassigned before every use.
    View view;
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboardLayout, "field 'keyboardLayout'", KeyboardListenLinearLayout.class);
    target.userEditLayout = Utils.findRequiredViewAsType(source, R.id.fgm_live_chat_user_edit_layout, "field 'userEditLayout'", LinearLayout.class);
    target.userEditText = Utils.findRequiredViewAsType(source, R.id.fgm_live_chat_user_edit_text, "field 'userEditText'", EditText.class);
    // A view that takes a listener is looked up as a plain View first and cast afterwards, so the
    // same object can be stored in the fragment and also kept in this binding for unbind. The
    // description names both the field and the handler method so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.fgm_live_chat_user_edit_send, "field 'userSendBtn' and method 'sendAskMsg'");
    target.userSendBtn = Utils.castView(view, R.id.fgm_live_chat_user_edit_send, "field 'userSendBtn'", TextView.class);
    userSendView = view;
    // Butterknife's debouncing listener ignores a click that arrives before the main thread has
    // finished handling the previous debounced click. A quick double tap on send therefore
    // normally calls sendAskMsg only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendAskMsg();
      }
    });
    target.liveEditLayout = Utils.findRequiredViewAsType(source, R.id.fgm_live_chat_live_edit_layout, "field 'liveEditLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fgm_live_chat_live_edit_sound_or_text, "field 'liveSoundOrText' and method 'changeSoundOrText'");
    target.liveSoundOrText = Utils.castView(view, R.id.fgm_live_chat_live_edit_sound_or_text, "field 'liveSoundOrText'", ImageButton.class);
    liveSoundOrTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeSoundOrText();
      }
    });
    target.liveSoundBtn = Utils.findRequiredViewAsType(source, R.id.fgm_live_chat_live_edit_send_sound, "field 'liveSoundBtn'", TextView.class);
    target.liveEditText = Utils.findRequiredViewAsType(source, R.id.fgm_live_chat_live_edit_text, "field 'liveEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.fgm_live_chat_live_edit_send_btn, "field 'liveSendBtn' and method 'sendLiveImgBtn'");
    target.liveSendBtn = Utils.castView(view, R.id.fgm_live_chat_live_edit_send_btn, "field 'liveSendBtn'", ImageButton.class);
    liveSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendLiveImgBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.fgm_live_chat_live_edit_text_send_btn, "field 'liveTextSendBtn' and method 'sendLiveTextBtn'");
    target.liveTextSendBtn = Utils.castView(view, R.id.fgm_live_chat_live_edit_text_send_btn, "field 'liveTextSendBtn'", TextView.class);
    liveTextSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendLiveTextBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.fgm_live_chat_sound_layout, "field 'replyLayout' and method 'audioBgClick'");
    target.replyLayout = Utils.castView(view, R.id.fgm_live_chat_sound_layout, "field 'replyLayout'", RelativeLayout.class);
    replyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.audioBgClick();
      }
    });
    target.replyTopLayout = Utils.findRequiredViewAsType(source, R.id.reply_sound_top_layout, "field 'replyTopLayout'", RelativeLayout.class);
    target.replyTimeout = Utils.findRequiredViewAsType(source, R.id.reply_sound_timeout_icon, "field 'replyTimeout'", ImageView.class);
    target.replyTimeLeft = Utils.findRequiredViewAsType(source, R.id.reply_sound_left_time, "field 'replyTimeLeft'", TextView.class);
    target.replyHint = Utils.findRequiredViewAsType(source, R.id.reply_sound_hint_txt, "field 'replyHint'", TextView.class);
    target.soundLayout = Utils.findRequiredViewAsType(source, R.id.sound_layout, "field 'soundLayout'", LinearLayout.class);
    target.soundCancelIcon = Utils.findRequiredViewAsType(source, R.id.sound_cancel_icon, "field 'soundCancelIcon'", ImageView.class);
    target.soundIcon = Utils.findRequiredViewAsType(source, R.id.sound_icon, "field 'soundIcon'", ImageView.class);
    target.soundTimeLeft = Utils.findRequiredViewAsType(source, R.id.sound_left_time, "field 'soundTimeLeft'", TextView.class);
    target.soundHint = Utils.findRequiredViewAsType(source, R.id.sound_hint_txt, "field 'soundHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scroll_to_play_btn, "field 'scrollToPlayBtn' and method 'scrollToPlayAudio'");
    target.scrollToPlayBtn = Utils.castView(view, R.id.scroll_to_play_btn, "field 'scrollToPlayBtn'", LinearLayout.class);
    scrollToPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToPlayAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.live_chat_unread_layout, "field 'unReadLayout' and method 'scrollToNewMsg'");
    target.unReadLayout = Utils.castView(view, R.id.live_chat_unread_layout, "field 'unReadLayout'", LinearLayout.class);
    unReadLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToNewMsg();
      }
    });
    target.unReadCount = Utils.findRequiredViewAsType(source, R.id.live_chat_unread_count, "field 'unReadCount'", TextView.class);
    target.dynamicText = Utils.findRequiredViewAsType(source, R.id.live_chat_dynamic, "field 'dynamicText'", TextView.class);
    // The share views from here on get no listener in this binding; only their fields are filled.
    target.mShareCancelBtn = Utils.findRequiredViewAsType(source, R.id.share_cancel_btn, "field 'mShareCancelBtn'", ImageView.class);
    target.mDialogShareWechat = Utils.findRequiredViewAsType(source, R.id.dialog_share_wechat, "field 'mDialogShareWechat'", TextView.class);
    target.mDialogShareMoments = Utils.findRequiredViewAsType(source, R.id.dialog_share_moments, "field 'mDialogShareMoments'", TextView.class);
    target.mDialogShareWeibo = Utils.findRequiredViewAsType(source, R.id.dialog_share_weibo, "field 'mDialogShareWeibo'", TextView.class);
    target.mDialogShareQzone = Utils.findRequiredViewAsType(source, R.id.dialog_share_qzone, "field 'mDialogShareQzone'", TextView.class);
    target.mShareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'mShareLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.author_tip, "field 'author_tip' and method 'clickTip'");
    target.author_tip = Utils.castView(view, R.id.author_tip, "field 'author_tip'", RelativeLayout.class);
    authorTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTip();
      }
    });
    target.calendar_layout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'calendar_layout'", RelativeLayout.class);
    target.calendar_btn = Utils.findRequiredViewAsType(source, R.id.calendar_btn, "field 'calendar_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveChatFgm target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout's views. Any code in
    // the fragment that reads these fields after unbind sees null.
    target.keyboardLayout = null;
    target.userEditLayout = null;
    target.userEditText = null;
    target.userSendBtn = null;
    target.liveEditLayout = null;
    target.liveSoundOrText = null;
    target.liveSoundBtn = null;
    target.liveEditText = null;
    target.liveSendBtn = null;
    target.liveTextSendBtn = null;
    target.replyLayout = null;
    target.replyTopLayout = null;
    target.replyTimeout = null;
    target.replyTimeLeft = null;
    target.replyHint = null;
    target.soundLayout = null;
    target.soundCancelIcon = null;
    target.soundIcon = null;
    target.soundTimeLeft = null;
    target.soundHint = null;
    target.scrollToPlayBtn = null;
    target.unReadLayout = null;
    target.unReadCount = null;
    target.dynamicText = null;
    target.mShareCancelBtn = null;
    target.mDialogShareWechat = null;
    target.mDialogShareMoments = null;
    target.mDialogShareWeibo = null;
    target.mDialogShareQzone = null;
    target.mShareLayout = null;
    target.author_tip = null;
    target.calendar_layout = null;
    target.calendar_btn = null;

    // Listeners are removed through the binding's own references because the fragment's fields
    // were just nulled. Each anonymous listener captured the final target, so a listener left
    // attached would keep the fragment reachable from its view.
    userSendView.setOnClickListener(null);
    userSendView = null;
    liveSoundOrTextView.setOnClickListener(null);
    liveSoundOrTextView = null;
    liveSendView.setOnClickListener(null);
    liveSendView = null;
    liveTextSendView.setOnClickListener(null);
    liveTextSendView = null;
    replyLayoutView.setOnClickListener(null);
    replyLayoutView = null;
    scrollToPlayView.setOnClickListener(null);
    scrollToPlayView = null;
    unReadLayoutView.setOnClickListener(null);
    unReadLayoutView = null;
    authorTipView.setOnClickListener(null);
    authorTipView = null;

    // The base binding is released last, the reverse of the constructor's order.
    super.unbind();
  }
}
