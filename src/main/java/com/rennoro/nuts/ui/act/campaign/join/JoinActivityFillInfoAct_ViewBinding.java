/*
 * Binds the views of JoinActivityFillInfoAct's layout to the activity's fields, wires their
 * listeners, and undoes both in unbind. The constructor looks up each required view under the
 * given root and casts it to the declared widget type. The phone-number field gets a TextWatcher
 * that calls afterPhoneNumChanged after each edit. Four clickable views send taps through
 * debouncing listeners to the activity's single onClick. The binding keeps the views it listens
 * to, so that unbind can detach the watcher and click listeners before clearing the activity's
 * fields. unbind may run only once; a second call throws.
 */
package com.rennoro.nuts.ui.act.campaign.join;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

public class JoinActivityFillInfoAct_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null marks the bindings as already cleared.
     */
    private JoinActivityFillInfoAct target;

    /**
     * This field and the three below each keep one clicked view (get-SMS-code, Alipay, WeChat pay,
     * confirm), so unbind can remove its click listener.
     */
    private View view2131297266;

    private View view2131297263;

    private View view2131297275;

    private View view2131297265;

    @UiThread
    public JoinActivityFillInfoAct_ViewBinding(JoinActivityFillInfoAct target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JoinActivityFillInfoAct_ViewBinding(final JoinActivityFillInfoAct target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is not under source or the
        // view is not of the given class, so a layout mismatch fails at bind time.
        target.mJoinActivityFillImg = Utils.findRequiredViewAsType(source, R.id.join_activity_fill_img, "field 'mJoinActivityFillImg'", ImageView.class);
        target.mJoinActivityFillName = Utils.findRequiredViewAsType(source, R.id.join_activity_fill_name, "field 'mJoinActivityFillName'", TextView.class);
        target.mJoinActivityFillTime = Utils.findRequiredViewAsType(source, R.id.join_activity_fill_time, "field 'mJoinActivityFillTime'", TextView.class);
        target.mJoinActivityFillPrice = Utils.findRequiredViewAsType(source, R.id.join_activity_fill_price, "field 'mJoinActivityFillPrice'", TextView.class);
        target.mJoinActivityFillUnitPrice = Utils.findRequiredViewAsType(source, R.id.join_activity_fill_unit_price, "field 'mJoinActivityFillUnitPrice'", TextView.class);
        // Looked up as a plain View so the same reference serves the field cast, the stored
        // phoneNumView and the text watcher.
        view = Utils.findRequiredView(source, R.id.join_activity_fill_phone_num, "field 'mJoinActivityFillPhoneNum' and method 'afterPhoneNumChanged'");
        target.mJoinActivityFillPhoneNum = Utils.castView(view, R.id.join_activity_fill_phone_num, "field 'mJoinActivityFillPhoneNum'", EditText.class);
        phoneNumView = view;
        // Only afterTextChanged forwards; the other two callbacks are empty, so
        // afterPhoneNumChanged runs once per edit, after the new text is in place.
        phoneNumTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterPhoneNumChanged();
            }
        };
        ((TextView) view).addTextChangedListener(phoneNumTextWatcher);
        target.mJoinActivityFillSmsCode = Utils.findRequiredViewAsType(source, R.id.join_activity_fill_sms_code, "field 'mJoinActivityFillSmsCode'", EditText.class);
        // The description string names both the field and the method, so a missing view reports
        // both bindings.
        view = Utils.findRequiredView(source, R.id.join_activity_fill_get_sms_code, "field 'mJoinActivityFillGetSmsCode' and method 'onClick'");
        target.mJoinActivityFillGetSmsCode = Utils.castView(view, R.id.join_activity_fill_get_sms_code, "field 'mJoinActivityFillGetSmsCode'", TextView.class);
        view2131297266 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's posted
        // reset has run, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share target.onClick, which must tell them apart by the
                // view passed in.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.join_activity_fill_alipay, "field 'mJoinActivityFillAlipay' and method 'onClick'");
        target.mJoinActivityFillAlipay = Utils.castView(view, R.id.join_activity_fill_alipay, "field 'mJoinActivityFillAlipay'", FrameLayout.class);
        view2131297263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.join_activity_fill_wechat_pay, "field 'mJoinActivityFillWechatPay' and method 'onClick'");
        target.mJoinActivityFillWechatPay = Utils.castView(view, R.id.join_activity_fill_wechat_pay, "field 'mJoinActivityFillWechatPay'", FrameLayout.class);
        view2131297275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.join_activity_fill_confirm_btn, "field 'mJoinActivityFillConfirmBtn' and method 'onClick'");
        target.mJoinActivityFillConfirmBtn = Utils.castView(view, R.id.join_activity_fill_confirm_btn, "field 'mJoinActivityFillConfirmBtn'", FrameLayout.class);
        view2131297265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are bound to fields only, with no listeners.
        target.pay_style_txt = Utils.findRequiredViewAsType(source, R.id.pay_style_txt, "field 'pay_style_txt'", TextView.class);
        target.pay_style_list = Utils.findRequiredViewAsType(source, R.id.pay_style_list, "field 'pay_style_list'", LinearLayout.class);
        target.mJoinActivityFillKind = Utils.findRequiredViewAsType(source, R.id.join_activity_fill_kind, "field 'mJoinActivityFillKind'", TextView.class);
        target.mJoinActivityFillClock = Utils.findRequiredViewAsType(source, R.id.join_activity_fill_clock, "field 'mJoinActivityFillClock'", TextView.class);
    }

    /**
     * Kept so unbind removes the exact watcher instance that was added.
     */
    private TextWatcher phoneNumTextWatcher;

    @Override
    @CallSuper
    public void unbind() {
        JoinActivityFillInfoAct target = this.target;
        // Guards against a second unbind, since the views and listeners below would already be
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Drops the activity's references to the views, so the activity no longer holds the layout
        // after unbind.
        target.mJoinActivityFillImg = null;
        target.mJoinActivityFillName = null;
        target.mJoinActivityFillTime = null;
        target.mJoinActivityFillPrice = null;
        target.mJoinActivityFillUnitPrice = null;
        target.mJoinActivityFillPhoneNum = null;
        target.mJoinActivityFillSmsCode = null;
        target.mJoinActivityFillGetSmsCode = null;
        target.mJoinActivityFillAlipay = null;
        target.mJoinActivityFillWechatPay = null;
        target.mJoinActivityFillConfirmBtn = null;
        target.pay_style_txt = null;
        target.pay_style_list = null;
        target.mJoinActivityFillKind = null;
        target.mJoinActivityFillClock = null;

        ((TextView) phoneNumView).removeTextChangedListener(phoneNumTextWatcher);
        // Nulled only after removal, because removeTextChangedListener needs the same instance
        // that was added.
        phoneNumTextWatcher = null;
        phoneNumView = null;

        // Clearing the listener drops the anonymous listener, which captures target, from each
        // view.
        view2131297266.setOnClickListener(null);
        view2131297266 = null;
        view2131297263.setOnClickListener(null);
        view2131297263 = null;
        view2131297275.setOnClickListener(null);
        view2131297275 = null;
        view2131297265.setOnClickListener(null);
        view2131297265 = null;
    }

    /**
     * The phone-number view, kept so unbind can remove phoneNumTextWatcher from it.
     */
    private View phoneNumView;
}
