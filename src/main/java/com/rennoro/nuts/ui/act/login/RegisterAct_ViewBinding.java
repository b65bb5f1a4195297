/*
 * Wires RegisterAct's three text inputs and its register button to the activity's fields and
 * handlers, and undoes that wiring on request. The constructor looks up each required view under
 * the source view and casts it into the matching activity field. It then attaches a listener: any
 * edit in the nickname, phone or password input calls afterInputChange once the text has changed,
 * and a debounced click on the button calls onClick. Each view and watcher is kept in a field so
 * unbind can detach exactly the listener that was added, and unbind may run only once, after the
 * constructor.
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
 * 注册界面
 */
public class RegisterAct_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind call is detected.
     */
    private RegisterAct target;
    private View registerNicknameView; // 输入昵称
    private TextWatcher registerNicknameTextWatcher;
    private View registerPhoneNumView;// 手机号
    private TextWatcher registerPhoneNumTextWatcher;
    private View registerPwdView; // 密码
    private TextWatcher registerPwdTextWatcher;
    private View registerBtnView; // 注册按钮

    @UiThread
    public RegisterAct_ViewBinding(RegisterAct target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required ids cannot be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterAct_ViewBinding(final RegisterAct target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent from the layout,
        // and castView then checks that the view really is an EditText.
        view = Utils.findRequiredView(source, R.id.register_nickname, "field 'mRegisterNickname' and method 'afterInputChange'");
        target.mRegisterNickname = Utils.castView(view, R.id.register_nickname, "field 'mRegisterNickname'", EditText.class);
        registerNicknameView = view;
        // Only afterTextChanged does work, so the activity re-reads the inputs after each edit
        // instead of using the per-change offsets.
        registerNicknameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterInputChange();
            }
        };
        ((TextView) view).addTextChangedListener(registerNicknameTextWatcher);
        view = Utils.findRequiredView(source, R.id.register_phone_num, "field 'mRegisterPhoneNum' and method 'afterInputChange'");
        target.mRegisterPhoneNum = Utils.castView(view, R.id.register_phone_num, "field 'mRegisterPhoneNum'", EditText.class);
        registerPhoneNumView = view;
        registerPhoneNumTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterInputChange();
            }
        };
        ((TextView) view).addTextChangedListener(registerPhoneNumTextWatcher);
        view = Utils.findRequiredView(source, R.id.register_pwd, "field 'mRegisterPwd' and method 'afterInputChange'");
        target.mRegisterPwd = Utils.castView(view, R.id.register_pwd, "field 'mRegisterPwd'", EditText.class);
        registerPwdView = view;
        registerPwdTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.afterInputChange();
            }
        };
        ((TextView) view).addTextChangedListener(registerPwdTextWatcher);
        view = Utils.findRequiredView(source, R.id.register_btn, "field 'mRegisterBtn' and method 'onClick'");
        target.mRegisterBtn = Utils.castView(view, R.id.register_btn, "field 'mRegisterBtn'", TextView.class);
        registerBtnView = view;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not
        // trigger onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterAct target = this.target;
        // A second call fails here instead of reaching the view fields below, which were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields releases its references to the bound views.
        target.mRegisterNickname = null;
        target.mRegisterPhoneNum = null;
        target.mRegisterPwd = null;
        target.mRegisterBtn = null;

        ((TextView) registerNicknameView).removeTextChangedListener(registerNicknameTextWatcher);
        // The watcher was removed from its view just above; dropping both references lets the view
        // and the anonymous watcher, which captures the activity, be collected.
        registerNicknameTextWatcher = null;
        registerNicknameView = null;
        ((TextView) registerPhoneNumView).removeTextChangedListener(registerPhoneNumTextWatcher);
        registerPhoneNumTextWatcher = null;
        registerPhoneNumView = null;
        ((TextView) registerPwdView).removeTextChangedListener(registerPwdTextWatcher);
        registerPwdTextWatcher = null;
        registerPwdView = null;
        // Removing the click listener breaks its captured reference to the activity.
        registerBtnView.setOnClickListener(null);
        registerBtnView = null;
    }
}
