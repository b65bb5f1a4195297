/*
 * Binds VerifyPhoneAct's SMS code input and its two buttons to the activity's fields and
 * listeners. Each change to the code input calls afterSmsCodeChange after the text is updated.
 * Debounced clicks on the get-code button and the verify button both go to the same onClick(View),
 * which receives the clicked view. The views and the watcher are kept so unbind can detach them,
 * and unbind may run only once, after the constructor.
 */
package com.rennoro.nuts.ui.act.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennoro.nuts.R;

/**
 * 验证手机号码
 */
public class VerifyPhoneAct_ViewBinding implements Unbinder {
    private VerifyPhoneAct target;
    // id
    private View verifyPhoneSmsCodeView;
    /**
     * Kept so that unbind removes the same watcher instance that was added.
     */
    private TextWatcher verifyPhoneSmsCodeTextWatcher;
    private View verifyPhoneGetSmsCodeView;
    private View verifyPhoneBtnView;

    @UiThread
    public VerifyPhoneAct_ViewBinding(VerifyPhoneAct target) {
        // Searches from the decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyPhoneAct_ViewBinding(final VerifyPhoneAct target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the id is missing, then castView checks the view is
        // an EditText.
        view = Utils.findRequiredView(source, R.id.verify_phone_sms_code, "field 'mVerifyPhoneSmsCode' and method 'afterSmsCodeChange'");
        target.mVerifyPhoneSmsCode = Utils.castView(view, R.id.verify_phone_sms_code, "field 'mVerifyPhoneSmsCode'", EditText.class);
        verifyPhoneSmsCodeView = view;
        // Only afterTextChanged forwards to the activity; the other two callbacks are required by
        // TextWatcher and do nothing.
        verifyPhoneSmsCodeTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterSmsCodeChange();
            }
        };
        ((TextView) view).addTextChangedListener(verifyPhoneSmsCodeTextWatcher);

        view = Utils.findRequiredView(source, R.id.verify_phone_get_sms_code, "field 'mVerifyPhoneGetSmsCode' and method 'onClick'");
        target.mVerifyPhoneGetSmsCode = Utils.castView(view, R.id.verify_phone_get_sms_code, "field 'mVerifyPhoneGetSmsCode'", TextView.class);
        verifyPhoneGetSmsCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, which lets onClick tell this button from the verify
                // button.
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.verify_phone_btn, "field 'mVerifyPhoneBtn' and method 'onClick'");
        target.mVerifyPhoneBtn = Utils.castView(view, R.id.verify_phone_btn, "field 'mVerifyPhoneBtn'", TextView.class);
        verifyPhoneBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyPhoneAct target = this.target;
        // Throws on a second call, before any of the already nulled fields below would be used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVerifyPhoneSmsCode = null;
        target.mVerifyPhoneGetSmsCode = null;
        target.mVerifyPhoneBtn = null;

        ((TextView) verifyPhoneSmsCodeView).removeTextChangedListener(verifyPhoneSmsCodeTextWatcher);
        // The watcher was removed first; dropping both references then keeps the activity captured
        // by the watcher from being held.
        verifyPhoneSmsCodeTextWatcher = null;
        verifyPhoneSmsCodeView = null;
        // Clearing the listener releases its captured reference to the activity.
        verifyPhoneGetSmsCodeView.setOnClickListener(null);
        verifyPhoneGetSmsCodeView = null;
        verifyPhoneBtnView.setOnClickListener(null);
        verifyPhoneBtnView = null;
    }
}
