/*
 * Connects the views of SplashActivity to its annotated fields and connects the splash_btn click
 * to onClick. The one-argument constructor searches the window's decor view, so it must run after
 * setContentView. Each lookup fails if the id is missing or the view has the wrong type, and the
 * message names the field. unbind clears every field and the click listener, and a second call
 * throws.
 */
package com.rennoro.nuts.ui.act.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View splashBtnView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.mSplashContent = Utils.findRequiredView(source, R.id.splash_content, "field 'mSplashContent'");
    target.mSplashLogo = Utils.findRequiredViewAsType(source, R.id.splash_logo, "field 'mSplashLogo'", ImageView.class);
    // splash_btn is looked up once and then cast, because the same view serves both the field and
    // the click handler.
    view = Utils.findRequiredView(source, R.id.splash_btn, "field 'mSplashBtn' and method 'onClick'");
    target.mSplashBtn = Utils.castView(view, R.id.splash_btn, "field 'mSplashBtn'", ImageView.class);
    splashBtnView = view;
    // The debouncing listener ignores clicks that follow too quickly, so a double tap saves the
    // flag and starts home only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.open_adv = Utils.findRequiredViewAsType(source, R.id.open_adv, "field 'open_adv'", RelativeLayout.class);
    target.open_time_img = Utils.findRequiredViewAsType(source, R.id.open_time_img, "field 'open_time_img'", ImageView.class);
    target.bg_pic = Utils.findRequiredViewAsType(source, R.id.bg_pic, "field 'bg_pic'", ImageView.class);
    target.adTime = Utils.findRequiredViewAsType(source, R.id.ad_time, "field 'adTime'", TextView.class);
    target.adJump = Utils.findRequiredViewAsType(source, R.id.ad_jump, "field 'adJump'", TextView.class);
    target.btnCheckDetail = Utils.findRequiredViewAsType(source, R.id.btn_check_detail, "field 'btnCheckDetail'", Button.class);
    target.logoBg = Utils.findRequiredView(source, R.id.logo_bg, "field 'logoBg'");
    target.splashTitle = Utils.findRequiredViewAsType(source, R.id.splash_title, "field 'splashTitle'", ImageView.class);
    target.splashSubTitle = Utils.findRequiredViewAsType(source, R.id.splash_sub_title, "field 'splashSubTitle'", ImageView.class);
    target.splashCompany = Utils.findRequiredViewAsType(source, R.id.splash_company, "field 'splashCompany'", TextView.class);
    target.logoContent = Utils.findRequiredViewAsType(source, R.id.logo_content, "field 'logoContent'", RelativeLayout.class);
    target.bgAd = Utils.findRequiredViewAsType(source, R.id.bg_ad, "field 'bgAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContent = null;
    target.mSplashLogo = null;
    target.mSplashBtn = null;
    target.open_adv = null;
    target.open_time_img = null;
    target.bg_pic = null;
    target.adTime = null;
    target.adJump = null;
    target.btnCheckDetail = null;
    target.logoBg = null;
    target.splashTitle = null;
    target.splashSubTitle = null;
    target.splashCompany = null;
    target.logoContent = null;
    target.bgAd = null;

    // Detaching the listener drops its reference to target, which the anonymous click handler
    // holds.
    splashBtnView.setOnClickListener(null);
    splashBtnView = null;
  }
}
