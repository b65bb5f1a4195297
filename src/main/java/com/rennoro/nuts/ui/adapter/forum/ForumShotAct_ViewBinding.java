/*
 * Connects ForumShotAct's fields to its views: an image, a title, a web view, a second title, a QR
 * image and a scroll view. The one-argument constructor searches the activity window's decor view.
 * unbind nulls the fields and throws if called a second time.
 */
package com.rennoro.nuts.ui.adapter.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.MyFontTextView;

public class ForumShotAct_ViewBinding implements Unbinder {
  private ForumShotAct target;

  @UiThread
  public ForumShotAct_ViewBinding(ForumShotAct target) {
    // The window's decor view is the search root, so the activity's content must already be set
    // when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumShotAct_ViewBinding(ForumShotAct target, View source) {
    this.target = target;

    target.shotForumImg = Utils.findRequiredViewAsType(source, R.id.shot_forum_img, "field 'shotForumImg'", ImageView.class);
    // The view with this id must be a MyFontTextView, or the lookup throws.
    target.shotForumTitle = Utils.findRequiredViewAsType(source, R.id.shot_forum_title, "field 'shotForumTitle'", MyFontTextView.class);
    target.shotWeb = Utils.findRequiredViewAsType(source, R.id.shot_web, "field 'shotWeb'", WebView.class);
    target.shotTitle = Utils.findRequiredViewAsType(source, R.id.shot_title, "field 'shotTitle'", TextView.class);
    target.shotQr = Utils.findRequiredViewAsType(source, R.id.shot_qr, "field 'shotQr'", ImageView.class);
    // shotView is a ScrollView.
    target.shotView = Utils.findRequiredViewAsType(source, R.id.shot_view, "field 'shotView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumShotAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shotForumImg = null;
    target.shotForumTitle = null;
    target.shotWeb = null;
    target.shotTitle = null;
    target.shotQr = null;
    target.shotView = null;
  }
}
