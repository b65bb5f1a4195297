/*
 * Binds three views of a ResourceWebViewHolder from a source view and clears them again: the
 * constructor looks up each required view by id and casts it to its type, and unbind nulls the
 * same fields, so a binding can be unbound once.
 */
package com.rennoro.nuts.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.CustomWebVIew;

public class ResourceWebViewHolder_ViewBinding implements Unbinder {
  private ResourceWebViewHolder target;

  @UiThread
  public ResourceWebViewHolder_ViewBinding(ResourceWebViewHolder target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.content_webview, "field 'webView'", CustomWebVIew.class);
    target.column_locked = Utils.findRequiredViewAsType(source, R.id.column_locked, "field 'column_locked'", RelativeLayout.class);
    target.forumOpenBtn = Utils.findRequiredViewAsType(source, R.id.forum_open_btn, "field 'forumOpenBtn'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ResourceWebViewHolder target = this.target;
    // Because target is cleared just below, any later unbind call on this binding reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.column_locked = null;
    target.forumOpenBtn = null;
  }
}
