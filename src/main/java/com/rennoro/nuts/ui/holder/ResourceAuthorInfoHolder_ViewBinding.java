/*
 * Connects ResourceAuthorInfoHolder's view fields to the views in its item layout and releases
 * them again. The constructor looks up each id under the given source view and stores the result
 * in the matching holder field. unbind nulls every field and the stored target, so a binding can
 * be cleared only once.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class ResourceAuthorInfoHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are bound; it is set to null in unbind, and that null is how a
   * repeated unbind is detected.
   */
  private ResourceAuthorInfoHolder target;

  @UiThread
  public ResourceAuthorInfoHolder_ViewBinding(ResourceAuthorInfoHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing under
    // source or the view is not of the given class.
    target.mAuthorIcon = Utils.findRequiredViewAsType(source, R.id.author_icon, "field 'mAuthorIcon'", ImageView.class);
    target.mAuthorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'mAuthorName'", TextView.class);
    target.mAuthorDesc = Utils.findRequiredViewAsType(source, R.id.author_desc, "field 'mAuthorDesc'", TextView.class);
    target.mAuthorAttentionBtn = Utils.findRequiredViewAsType(source, R.id.author_attention_btn, "field 'mAuthorAttentionBtn'", TextView.class);
    target.mAuthorAttentionNum = Utils.findRequiredViewAsType(source, R.id.author_attention_num, "field 'mAuthorAttentionNum'", TextView.class);
    target.mAttentionLayout = Utils.findRequiredViewAsType(source, R.id.attention_layout, "field 'mAttentionLayout'", LinearLayout.class);
    target.mAuthorWeiboIcon = Utils.findRequiredViewAsType(source, R.id.author_weibo_icon, "field 'mAuthorWeiboIcon'", ImageView.class);
    target.mWeiboLayout = Utils.findRequiredViewAsType(source, R.id.weibo_layout, "field 'mWeiboLayout'", LinearLayout.class);
    target.mWeixinLayout = Utils.findRequiredViewAsType(source, R.id.weixin_layout, "field 'mWeixinLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResourceAuthorInfoHolder target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the layout's views.
    target.mAuthorIcon = null;
    target.mAuthorName = null;
    target.mAuthorDesc = null;
    target.mAuthorAttentionBtn = null;
    target.mAuthorAttentionNum = null;
    target.mAttentionLayout = null;
    target.mAuthorWeiboIcon = null;
    target.mWeiboLayout = null;
    target.mWeixinLayout = null;
  }
}
