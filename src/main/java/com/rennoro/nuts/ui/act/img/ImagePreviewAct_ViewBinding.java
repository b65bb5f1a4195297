/*
 * Finds the view with id act_image_gallery under a root view, checks that it is a HackyViewPager,
 * and stores it in ImagePreviewAct's mActImageGallery; unbind clears it again.
 */
package com.rennoro.nuts.ui.act.img;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.widget.photoview.HackyViewPager;

public class ImagePreviewAct_ViewBinding implements Unbinder {
  private ImagePreviewAct target;

  @UiThread
  public ImagePreviewAct_ViewBinding(ImagePreviewAct target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePreviewAct_ViewBinding(ImagePreviewAct target, View source) {
    this.target = target;

    target.mActImageGallery = Utils.findRequiredViewAsType(source, R.id.act_image_gallery, "field 'mActImageGallery'", HackyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewAct target = this.target;
    // A second unbind throws, because the target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActImageGallery = null;
  }
}
