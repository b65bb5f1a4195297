/*
 * Connects ArtDetailAct's @BindView fields and its click method to the views of a layout, and
 * undoes that on unbind. The constructor looks up each view by id under a root view and stores it
 * in the activity's field; a view that is missing or of the wrong type makes the lookup throw. The
 * back and share views get click listeners that forward to onViewClicked, and are kept here so
 * unbind can detach them. unbind may run only once: it nulls the fields and listeners, and a
 * second call throws.
 */
package com.rennoro.nuts.ui.act.article;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.MyFontTextView;

public class ArtDetailAct_ViewBinding implements Unbinder {
  private ArtDetailAct target;

  private View artDetailBackView;
  private View artDetailShareView;

  @UiThread
  public ArtDetailAct_ViewBinding(ArtDetailAct target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtDetailAct_ViewBinding(final ArtDetailAct target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the id is absent or the view has
    // another type.
    target.artDetailImg = Utils.findRequiredViewAsType(source, R.id.art_detail_img, "field 'artDetailImg'", ImageView.class);
    target.artDetailTitle = Utils.findRequiredViewAsType(source, R.id.art_detail_title, "field 'artDetailTitle'", TextView.class);
    target.artDetailMsg = Utils.findRequiredViewAsType(source, R.id.art_detail_msg, "field 'artDetailMsg'", TextView.class);
    target.artDetailDesc = Utils.findRequiredViewAsType(source, R.id.art_detail_desc, "field 'artDetailDesc'", TextView.class);
    target.artDetailList = Utils.findRequiredViewAsType(source, R.id.art_detail_list, "field 'artDetailList'", RecyclerView.class);
    target.everydayImgV = Utils.findRequiredViewAsType(source, R.id.everyday_img_v, "field 'everydayImgV'", ImageView.class);
    target.everydayTitleV = Utils.findRequiredViewAsType(source, R.id.everyday_title_v, "field 'everydayTitleV'", MyFontTextView.class);
    target.everydayDescV = Utils.findRequiredViewAsType(source, R.id.everyday_desc_v, "field 'everydayDescV'", MyFontTextView.class);
    target.everydayQr = Utils.findRequiredViewAsType(source, R.id.everyday_qr, "field 'everydayQr'", ImageView.class);
    target.shareImgLayoutV = Utils.findRequiredViewAsType(source, R.id.share_img_layout_v, "field 'shareImgLayoutV'", LinearLayout.class);
    target.shareImgInvisible = Utils.findRequiredViewAsType(source, R.id.share_img_invisible, "field 'shareImgInvisible'", RelativeLayout.class);
    // The view is looked up once and used both for the field and as the click source, then kept in
    // artDetailBackView for unbind.
    View view = Utils.findRequiredView(source, R.id.art_detail_back, "field 'artDetailBack' and method 'onViewClicked'");
    target.artDetailBack = Utils.castView(view, R.id.art_detail_back, "field 'artDetailBack'", RelativeLayout.class);
    artDetailBackView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so fast
    // double taps do not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.art_detail_share, "field 'artDetailShare' and method 'onViewClicked'");
    target.artDetailShare = Utils.castView(view, R.id.art_detail_share, "field 'artDetailShare'", ImageView.class);
    artDetailShareView = view;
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
    ArtDetailAct target = this.target;
    // A second unbind finds target already cleared and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the check above.
    this.target = null;

    target.artDetailImg = null;
    target.artDetailTitle = null;
    target.artDetailMsg = null;
    target.artDetailDesc = null;
    target.artDetailList = null;
    target.everydayImgV = null;
    target.everydayTitleV = null;
    target.everydayDescV = null;
    target.everydayQr = null;
    target.shareImgLayoutV = null;
    target.shareImgInvisible = null;
    target.artDetailBack = null;
    target.artDetailShare = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity after unbind.
    artDetailBackView.setOnClickListener(null);
    artDetailBackView = null;
    artDetailShareView.setOnClickListener(null);
    artDetailShareView = null;
  }
}
