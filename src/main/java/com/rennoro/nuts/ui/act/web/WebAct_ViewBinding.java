/*
 * Connects WebAct's seven @BindView fields to the views with matching IDs under a root view, and
 * clears them again on unbind. findRequiredViewAsType fails if a view is missing or has the wrong
 * type.
 */
package com.rennoro.nuts.ui.act.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.MyFontTextView;

public class WebAct_ViewBinding implements Unbinder {
  private WebAct target;

  @UiThread
  public WebAct_ViewBinding(WebAct target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebAct_ViewBinding(WebAct target, View source) {
    this.target = target;

    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.everydayImgV = Utils.findRequiredViewAsType(source, R.id.everyday_img_v, "field 'everydayImgV'", ImageView.class);
    target.everydayTitleV = Utils.findRequiredViewAsType(source, R.id.everyday_title_v, "field 'everydayTitleV'", MyFontTextView.class);
    target.everydayDescV = Utils.findRequiredViewAsType(source, R.id.everyday_desc_v, "field 'everydayDescV'", MyFontTextView.class);
    target.everydayQr = Utils.findRequiredViewAsType(source, R.id.everyday_qr, "field 'everydayQr'", ImageView.class);
    target.shareImgLayoutV = Utils.findRequiredViewAsType(source, R.id.share_img_layout_v, "field 'shareImgLayoutV'", LinearLayout.class);
    target.shareImgInvisible = Utils.findRequiredViewAsType(source, R.id.share_img_invisible, "field 'shareImgInvisible'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebAct target = this.target;
    // A second unbind throws, because the first one clears target before it nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.everydayImgV = null;
    target.everydayTitleV = null;
    target.everydayDescV = null;
    target.everydayQr = null;
    target.shareImgLayoutV = null;
    target.shareImgInvisible = null;
  }
}
