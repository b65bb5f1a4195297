/*
 * Connects NewCmtAct's view fields to the views in its layout, and later releases them. The
 * constructor looks up each view by id under a root view and stores it in the matching field on
 * the activity. unbind sets those same fields back to null. The target reference also records
 * whether the binding is active: the constructor sets it once and the first unbind clears it, so
 * unbind may run only once for each binding.
 */
package com.rennoro.nuts.ui.act.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.SquaredImageView;
import com.rennoro.nuts.ui.widget.SquaredRelativeLayout;

public class NewCmtAct_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; unbind reads this field and clears it, which is how a second
   * call is detected.
   */
  private NewCmtAct target;

  @UiThread
  public NewCmtAct_ViewBinding(NewCmtAct target) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found. The content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCmtAct_ViewBinding(NewCmtAct target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error. Three image slots follow, each with a plus,
    // image, shadow and layout view.
    target.mCmtContent = Utils.findRequiredViewAsType(source, R.id.cmt_content, "field 'mCmtContent'", EditText.class);
    target.mCmtImg1Plus = Utils.findRequiredViewAsType(source, R.id.cmt_img1_plus, "field 'mCmtImg1Plus'", SquaredImageView.class);
    target.mCmtImg1 = Utils.findRequiredViewAsType(source, R.id.cmt_img1, "field 'mCmtImg1'", SquaredImageView.class);
    target.mCmtImg1Shadow = Utils.findRequiredViewAsType(source, R.id.cmt_img1_shadow, "field 'mCmtImg1Shadow'", SquaredImageView.class);
    target.mCmtImg1Layout = Utils.findRequiredViewAsType(source, R.id.cmt_img1_layout, "field 'mCmtImg1Layout'", SquaredRelativeLayout.class);
    target.mCmtImg2Plus = Utils.findRequiredViewAsType(source, R.id.cmt_img2_plus, "field 'mCmtImg2Plus'", SquaredImageView.class);
    target.mCmtImg2 = Utils.findRequiredViewAsType(source, R.id.cmt_img2, "field 'mCmtImg2'", SquaredImageView.class);
    target.mCmtImg2Shadow = Utils.findRequiredViewAsType(source, R.id.cmt_img2_shadow, "field 'mCmtImg2Shadow'", SquaredImageView.class);
    target.mCmtImg2Layout = Utils.findRequiredViewAsType(source, R.id.cmt_img2_layout, "field 'mCmtImg2Layout'", SquaredRelativeLayout.class);
    target.mCmtImg3Plus = Utils.findRequiredViewAsType(source, R.id.cmt_img3_plus, "field 'mCmtImg3Plus'", SquaredImageView.class);
    target.mCmtImg3 = Utils.findRequiredViewAsType(source, R.id.cmt_img3, "field 'mCmtImg3'", SquaredImageView.class);
    target.mCmtImg3Shadow = Utils.findRequiredViewAsType(source, R.id.cmt_img3_shadow, "field 'mCmtImg3Shadow'", SquaredImageView.class);
    target.mCmtImg3Layout = Utils.findRequiredViewAsType(source, R.id.cmt_img3_layout, "field 'mCmtImg3Layout'", SquaredRelativeLayout.class);
    target.cmt_count = Utils.findRequiredViewAsType(source, R.id.cmt_count, "field 'cmt_count'", TextView.class);
    target.cmt_count_all = Utils.findRequiredViewAsType(source, R.id.cmt_count_all, "field 'cmt_count_all'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCmtAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so a repeated call hits the exception above
    // instead of running the clearing a second time.
    this.target = null;

    target.mCmtContent = null;
    target.mCmtImg1Plus = null;
    target.mCmtImg1 = null;
    target.mCmtImg1Shadow = null;
    target.mCmtImg1Layout = null;
    target.mCmtImg2Plus = null;
    target.mCmtImg2 = null;
    target.mCmtImg2Shadow = null;
    target.mCmtImg2Layout = null;
    target.mCmtImg3Plus = null;
    target.mCmtImg3 = null;
    target.mCmtImg3Shadow = null;
    target.mCmtImg3Layout = null;
    target.cmt_count = null;
    target.cmt_count_all = null;
  }
}
