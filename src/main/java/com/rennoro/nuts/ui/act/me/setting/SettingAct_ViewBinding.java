/*
 * Connects SettingAct's view fields to views found by id under a source view, wires up their
 * listeners, and detaches everything again in unbind. Eight rows forward clicks to target.onClick
 * through DebouncingOnClickListener, and the name field forwards focus changes to
 * target.onFocusChange. Each of these nine views is also kept in its own field so unbind can
 * remove its listener later. Views that have no listener are only looked up and assigned. unbind
 * may run once per binding: it clears the target's fields first, then the listeners.
 */
package com.rennoro.nuts.ui.act.me.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class SettingAct_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SettingAct target;

  /**
   * This field and the eight below it keep the views that received listeners, so unbind can clear
   * them; view2131297701 holds the name field and its focus listener.
   */
  private View view2131297700;

  private View view2131297701;

  private View view2131297687;

  private View view2131297690;

  private View view2131297686;

  private View view2131297696;

  private View view2131297693;

  private View view2131297691;

  private View view2131297688;

  @UiThread
  public SettingAct_ViewBinding(SettingAct target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingAct_ViewBinding(final SettingAct target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mSettingUserIcon = Utils.findRequiredViewAsType(source, R.id.setting_user_icon, "field 'mSettingUserIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.setting_user_icon_layout, "field 'mSettingUserIconLayout' and method 'onClick'");
    target.mSettingUserIconLayout = Utils.castView(view, R.id.setting_user_icon_layout, "field 'mSettingUserIconLayout'", LinearLayout.class);
    view2131297700 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick passes the view to
    // SettingAct.onClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_user_name, "field 'mSettingUserName' and method 'onFocusChange'");
    target.mSettingUserName = Utils.castView(view, R.id.setting_user_name, "field 'mSettingUserName'", EditText.class);
    view2131297701 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // castParam narrows the View to the EditText parameter that onFocusChange declares.
        target.onFocusChange(Utils.castParam(p0, "onFocusChange", 0, "onFocusChange", 0), p1);
      }
    });
    target.mSettingUserDesc = Utils.findRequiredViewAsType(source, R.id.setting_user_desc, "field 'mSettingUserDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.setting_addr_layout, "field 'mSettingAddrLayout' and method 'onClick'");
    target.mSettingAddrLayout = Utils.castView(view, R.id.setting_addr_layout, "field 'mSettingAddrLayout'", LinearLayout.class);
    view2131297687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear_cache_layout, "field 'mSettingClearCacheLayout' and method 'onClick'");
    target.mSettingClearCacheLayout = Utils.castView(view, R.id.setting_clear_cache_layout, "field 'mSettingClearCacheLayout'", LinearLayout.class);
    view2131297690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setting_cache_size = Utils.findRequiredViewAsType(source, R.id.setting_cache_size, "field 'setting_cache_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_about_nuts_layout, "field 'mSettingAboutNutsLayout' and method 'onClick'");
    target.mSettingAboutNutsLayout = Utils.castView(view, R.id.setting_about_nuts_layout, "field 'mSettingAboutNutsLayout'", LinearLayout.class);
    view2131297686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_suggest_layout, "field 'mSettingSuggestLayout' and method 'onClick'");
    target.mSettingSuggestLayout = Utils.castView(view, R.id.setting_suggest_layout, "field 'mSettingSuggestLayout'", LinearLayout.class);
    view2131297696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout_layout, "field 'mSettingLogoutLayout' and method 'onClick'");
    target.mSettingLogoutLayout = Utils.castView(view, R.id.setting_logout_layout, "field 'mSettingLogoutLayout'", LinearLayout.class);
    view2131297693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_bound_phone_layout, "field 'mSettingBoundPhoneLayout' and method 'onClick'");
    target.mSettingBoundPhoneLayout = Utils.castView(view, R.id.setting_bound_phone_layout, "field 'mSettingBoundPhoneLayout'", LinearLayout.class);
    view2131297688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSettingPhoneText = Utils.findRequiredViewAsType(source, R.id.setting_phone_text, "field 'mSettingPhoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setting_edit_pwd_layout, "field 'mSettingEditPwdLayout' and method 'onClick'");
    target.mSettingEditPwdLayout = Utils.castView(view, R.id.setting_edit_pwd_layout, "field 'mSettingEditPwdLayout'", LinearLayout.class);
    view2131297691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.setting_phone = Utils.findRequiredViewAsType(source, R.id.setting_phone, "field 'setting_phone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingAct target = this.target;
    // A second unbind fails fast, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.mSettingUserIcon = null;
    target.mSettingUserIconLayout = null;
    target.mSettingUserName = null;
    target.mSettingUserDesc = null;
    target.mSettingAddrLayout = null;
    target.mSettingClearCacheLayout = null;
    target.setting_cache_size = null;
    target.mSettingAboutNutsLayout = null;
    target.mSettingSuggestLayout = null;
    target.mSettingLogoutLayout = null;
    target.mSettingBoundPhoneLayout = null;
    target.mSettingPhoneText = null;
    target.mSettingEditPwdLayout = null;
    target.setting_phone = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    view2131297700.setOnClickListener(null);
    view2131297700 = null;
    view2131297701.setOnFocusChangeListener(null);
    view2131297701 = null;
    view2131297687.setOnClickListener(null);
    view2131297687 = null;
    view2131297690.setOnClickListener(null);
    view2131297690 = null;
    view2131297686.setOnClickListener(null);
    view2131297686 = null;
    view2131297696.setOnClickListener(null);
    view2131297696 = null;
    view2131297693.setOnClickListener(null);
    view2131297693 = null;
    view2131297688.setOnClickListener(null);
    view2131297688 = null;
    view2131297691.setOnClickListener(null);
    view2131297691 = null;
  }
}
