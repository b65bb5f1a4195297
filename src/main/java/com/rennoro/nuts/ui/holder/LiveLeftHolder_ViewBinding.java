/*
 * Adds the two views only the left row has to the shared chat-row binding: the voice marker icon
 * and the reply separator. The base constructor runs first. unbind clears these two fields and
 * then hands over to the base unbind, which clears the shared ones.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class LiveLeftHolder_ViewBinding extends LiveChatHolder_ViewBinding {
  private LiveLeftHolder target;

  @UiThread
  public LiveLeftHolder_ViewBinding(LiveLeftHolder target, View source) {
    super(target, source);

    this.target = target;

    target.soundIcon = Utils.findRequiredViewAsType(source, R.id.holder_live_chat_sound_icon, "field 'soundIcon'", ImageView.class);
    target.point = Utils.findRequiredView(source, R.id.holder_live_chat_back_point, "field 'point'");
  }

  @Override
  public void unbind() {
    LiveLeftHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.soundIcon = null;
    target.point = null;

    super.unbind();
  }
}
