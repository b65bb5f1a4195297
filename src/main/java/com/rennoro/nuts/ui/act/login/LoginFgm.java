/*
 * Login screen fragment that shows either a login form or a register form, chosen by mMode, and
 * sends phone credentials or a third-party auth result to the server through NutsLoading. Both
 * kinds of request share one callback for every response. newInstance stores whether the fragment
 * sits in a login activity, which initWidget reads to show or hide the close button. Each text
 * change re-runs afterInputChange to enable the main button. A click on that button validates
 * input before login() calls the server or register() opens VerifyPhoneAct. On success the
 * callback stores the user, posts a LoginEvent and opens BoundPhoneAct when no mobile number is
 * set.
 */
package com.rennoro.nuts.ui.act.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.SampleApplicationLike;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.model.ErrorModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseFgm;
import com.rennoro.nuts.ui.act.me.editphone.BoundPhoneAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.util.SoftKeyboardUtil;
import com.rennoro.nuts.util.L;
import com.rennoro.nuts.util.UMUtil;
import com.rennoro.nuts.util.VerificationUtil;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录界面
 */
public class LoginFgm extends BaseFgm implements UMUtil.UMAuthCallback {

    /**
     * Argument key for the boolean read in initWidget with a default of false, so a fragment
     * created without this key hides the close button.
     */
    private final static String LOGIN_ACT = "login_act";
    /**
     * Only these two mode values are handled by the switches in onClick and afterInputChange; any
     * other value would make the main button do nothing.
     */
    private final static int MODE_REGISTER = 1;
    private final static int MODE_LOGIN = 2;

    /**
     * Duration in milliseconds shared by the slide animations and both alpha animators, so the
     * layouts and the third-party row change together.
     */
    private final static long ANIM_TIME = 300;

    /**
     * The flag must be passed here because initWidget calls getArguments() without a null check.
     */
    public static LoginFgm newInstance(boolean isLoginAct) {
        Bundle args = new Bundle();
        args.putBoolean(LOGIN_ACT, isLoginAct);
        LoginFgm fragment = new LoginFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.login_close_btn)
    ImageView mLoginCloseBtn;

    @BindView(R.id.login_third_layout)
    LinearLayout mLoginThirdLayout;
    @BindView(R.id.login_toggle_btn)
    TextView mLoginToggleBtn;

    @BindView(R.id.login_input_register_layout)
    LinearLayout mLoginInputRegisterLayout;
    @BindView(R.id.login_input_register_nickname)
    EditText mLoginInputRegisterNickname;
    @BindView(R.id.login_input_register_phone_num)
    EditText mLoginInputRegisterPhoneNum;
    @BindView(R.id.login_input_register_pwd)
    EditText mLoginInputRegisterPwd;

    @BindView(R.id.login_input_login_layout)
    LinearLayout mLoginInputLoginLayout;
    @BindView(R.id.login_input_login_phone_num)
    EditText mLoginInputLoginPhoneNum;
    @BindView(R.id.login_input_login_pwd)
    EditText mLoginInputLoginPwd;

    @BindView(R.id.login_login_btn)
    TextView mLoginLoginBtn;

    /**
     * Both animators are created only in initAnimator, and showRegister and showLogin start them
     * directly, so initAnimator has to run before either method.
     */
    private ObjectAnimator showThirdAnim;       // 第三方按钮的出现动画
    private ObjectAnimator hideThirdAnim;       // 第三方按钮的消失动画
    private boolean isLoginAct;                 // 是否为登录界面
    /**
     * Starts as MODE_LOGIN; initWidget reads it to pick the visible form, and onClick and
     * afterInputChange read it on each event.
     */
    private int mMode = MODE_LOGIN;             // 登录界面应处于什么交互模式

    /**
     * Shared by login() and success(). The progress bar is closed first, for every result code, so
     * the dialog that either method opened never stays up.
     */
    private RequestCallback<UserModel> mRequestCallback = new RequestCallback<UserModel>() {
        @Override
        public void requestCallBack(boolean local, int code, UserModel result, String err) {
            DialogUtil.getInstance().closeProgressBar();
            switch (code) {
                case NutsRequest.REQUEST_OK:
                    // On REQUEST_OK the push alias is set to the user id before the user is
                    // stored, and LoginEvent is posted only after updateLoginUser has run.
                    SampleApplicationLike.setAlias(result.getId());
                    L.e(result.getId());
                    UserModel.updateLoginUser(result);
                    EventBus.getDefault().post(new LoginEvent());

                    // 如果没有绑定手机号，那么跳转到绑定手机号码
                    if (result.getMobile().equals("")) {
                        // The bind-phone screen gets the logged-in user under "user" and its title
                        // under "title". It opens after LoginEvent has been posted, so the login
                        // state is already updated.
                        Intent intent = new Intent(getContext(), BoundPhoneAct.class);
                        intent.putExtra("user", result);
                        intent.putExtra("title", "绑定手机号");
                        startActivity(intent);
                    }

                    break;
                // A network error ends silently with no toast; the progress bar was already closed
                // above.
                case NutsRequest.NET_ERROR:
                    break;
                default:
                    // 读取出错误信息
                    // Gson returns null for a null or empty err, and that case shows the generic
                    // failure toast.
                    ErrorModel errorModel = new Gson().fromJson(err, ErrorModel.class);
                    // If err is text but not valid JSON, Gson's fromJson throws rather than
                    // returning null. Otherwise a parsed model shows the server's own message, and
                    // a null one shows the generic text.
                    if (CheckTool.isEmpty(errorModel)) {
                        NutsToastUtil.toast(getTopActivity(), "登录失败");
                    } else {
                        NutsToastUtil.toast(getTopActivity(), errorModel.getErr());
                    }
                    break;
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.fgm_login;
    }

    @Override
    public void initWidget(View view) {
        // getArguments() is not null-checked, so the fragment must be created with arguments, as
        // newInstance does.
        isLoginAct = getArguments().getBoolean(LOGIN_ACT, false);
        mLoginCloseBtn.setVisibility(isLoginAct ? View.VISIBLE : View.GONE);
        if (mMode == MODE_LOGIN) {
            mLoginInputLoginLayout.setVisibility(View.VISIBLE);
            mLoginInputRegisterLayout.setVisibility(View.GONE);
            mLoginThirdLayout.setVisibility(View.VISIBLE);
            mLoginToggleBtn.setText(R.string.register_now);
            mLoginLoginBtn.setText(R.string.login);
        } else {
            mLoginInputLoginLayout.setVisibility(View.GONE);
            mLoginInputRegisterLayout.setVisibility(View.VISIBLE);
            mLoginThirdLayout.setVisibility(View.GONE);
            mLoginToggleBtn.setText(R.string.login_now);
            mLoginLoginBtn.setText(R.string.register);
        }
        // The button starts disabled in both modes; afterInputChange enables it once the inputs
        // meet its length checks.
        mLoginLoginBtn.setEnabled(false);
    }

    @Override
    public void setWidgetState() {

    }

    @Override
    public void initData() {
    }

    /**
     * 登录
     */
    private void login() {
        // The trimmed phone number must pass checkPhoneNum first. The progress bar opens only when
        // it does, and the callback closes it.
        if (!VerificationUtil.checkPhoneNum(mLoginInputLoginPhoneNum.getText().toString().trim())) {
            NutsToastUtil.toast(getTopActivity(), "请输入正确的手机号");
        } else {
            DialogUtil.getInstance().startProgressBar(getTopActivity());
            // Both values are sent trimmed, so a password typed as " abc123 " goes out as
            // "abc123".
            NutsLoading.getInstance()
                    .login(getTopActivity().getApplicationContext(),
                            mLoginInputLoginPhoneNum.getText().toString().trim(),
                            mLoginInputLoginPwd.getText().toString().trim(), mRequestCallback);

        }
    }

    /**
     * 跳转到注册界面，进行注册
     */
    private void register() {
        // Checks run in order and only the first failure is shown. The nickname is not checked
        // here, and only the class is passed, so the typed values do not reach VerifyPhoneAct.
        if (!VerificationUtil.checkPhoneNum(mLoginInputRegisterPhoneNum.getText().toString().trim())) {
            NutsToastUtil.toast(getTopActivity(), "请输入正确的手机号");
        } else if (!VerificationUtil.checkPwd(mLoginInputRegisterPwd.getText().toString().trim())) {
            NutsToastUtil.toast(getTopActivity(), "密码长度须在6-20个字符");
        } else {
            startActivity(VerifyPhoneAct.class);
        }
    }

    @Override
    public void success(String openId, String unionId, String name, String headUrl, int method) {
        DialogUtil.getInstance().startProgressBar(getTopActivity());
        NutsLoading.getInstance().loginThird(getTopActivity().getApplicationContext(), openId, unionId, name, headUrl, method, mRequestCallback);
    }


    @OnClick({R.id.login_login_btn, R.id.login_toggle_btn, R.id.login_close_btn,
            R.id.login_third_weibo, R.id.login_third_wechat, R.id.login_third_phone, R.id.login_forget_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_login_btn:
                // 点击登录或者注册按钮
                SoftKeyboardUtil.closeSoftKeyboard(getTopActivity());
                switch (mMode) {
                    case MODE_REGISTER:
                        register();
                        break;
                    case MODE_LOGIN:
                        login();
                        break;
                }
                break;
            case R.id.login_toggle_btn:
                // 点击切换按钮，跳转到注册界面
                startActivity(RegisterAct.class);
                break;
            case R.id.login_close_btn:
                // 关闭按钮
                getActivity().finish();
                break;
            case R.id.login_third_weibo:
                // 微博登录、注册
                UMUtil.loginWithWeibo(getTopActivity(), this);
                break;
            case R.id.login_third_wechat:
                // 微信登录、注册
                UMUtil.loginWithWechat(getTopActivity(), this);
                break;
            case R.id.login_third_phone:
                startActivity(LoginWithPhoneAct.class);
                break;
            case R.id.login_forget_pwd:
                // 忘记密码
                startActivity(ForgetPwdAct.class);
                break;
        }
    }

    /**
     * 当输入框有变化时，判断昵称、手机号码、密码需是否合法
     */
    @OnTextChanged(value = {R.id.login_input_register_nickname, R.id.login_input_register_phone_num,
            R.id.login_input_register_pwd, R.id.login_input_login_phone_num, R.id.login_input_login_pwd},
            callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterInputChange() {
        // Only lengths are checked here; the real validation is in login() and register(). For
        // example, in login mode an 11-character phone and a 6-character password enable the
        // button, while a 5-character password keeps it disabled. In register mode any non-empty
        // nickname, phone and password enable it.
        switch (mMode) {
            case MODE_LOGIN:
                if (mLoginInputLoginPhoneNum.getText().toString().trim().length() >= 11 &&
                        mLoginInputLoginPwd.getText().toString().trim().length() >= 6) {
                    mLoginLoginBtn.setEnabled(true);
                } else {
                    mLoginLoginBtn.setEnabled(false);
                }
                break;
            case MODE_REGISTER:
                if (mLoginInputRegisterNickname.getText().toString().trim().length() > 0 &&
                        mLoginInputRegisterPhoneNum.getText().toString().trim().length() > 0 &&
                        mLoginInputRegisterPwd.getText().toString().trim().length() > 0) {
                    mLoginLoginBtn.setEnabled(true);
                } else {
                    mLoginLoginBtn.setEnabled(false);
                }
                break;
        }
    }

    /**
     * Flips mMode and plays the matching transition; initWidget, by contrast, only sets the
     * layouts without animation.
     */
    private void toggle() {
        if (mMode == MODE_LOGIN) {
            mMode = MODE_REGISTER;
            showRegister();
        } else {
            mMode = MODE_LOGIN;
            showLogin();
        }
    }

    /**
     * 切换到注册模式需要进行的动画
     */
    private void showRegister() {
        // The login form slides from 0 to -1 of its own width, out to the left, while the register
        // form slides in from +1 to 0, both over ANIM_TIME.
        hideThirdAnim.start();
        TranslateAnimation loginAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        loginAnim.setDuration(ANIM_TIME);
        mLoginInputLoginLayout.startAnimation(loginAnim);
        TranslateAnimation regAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        regAnim.setDuration(ANIM_TIME);
        regAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The register form is made visible as its slide starts, so it is seen entering.
                mLoginInputRegisterLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The login form is hidden only after the slide ends, so it stays visible while
                // moving out.
                mLoginInputLoginLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLoginInputRegisterLayout.startAnimation(regAnim);
        mLoginToggleBtn.setText(R.string.login_now);
        mLoginLoginBtn.setText(R.string.register);
    }

    /**
     * 切换到登录模式需要进行的动画
     */
    private void showLogin() {
        // Mirror of showRegister: the login form slides back in from -1 while the register form
        // slides out to +1.
        showThirdAnim.start();
        TranslateAnimation loginAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        loginAnim.setDuration(ANIM_TIME);
        mLoginInputLoginLayout.startAnimation(loginAnim);
        TranslateAnimation regAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        regAnim.setDuration(ANIM_TIME);
        regAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mLoginInputLoginLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mLoginInputRegisterLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLoginInputRegisterLayout.startAnimation(regAnim);
        mLoginToggleBtn.setText(R.string.register_now);
        mLoginLoginBtn.setText(R.string.login);
    }

    /**
     * 初始化动画
     */
    private void initAnimator() {
        // Given only an end value, the animator starts from the row's current alpha, so a
        // half-faded row fades in from where it is.
        showThirdAnim = ObjectAnimator.ofFloat(mLoginThirdLayout, "alpha", 1).setDuration(ANIM_TIME);
        showThirdAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The hide animator sets the row to GONE when it ends, so it must be made visible
                // again before fading in.
                if (mLoginThirdLayout.getVisibility() == View.GONE) {
                    mLoginThirdLayout.setVisibility(View.VISIBLE);
                }
                // The opposite animator is cancelled so the two never drive alpha at the same
                // time.
                if (hideThirdAnim.isRunning()) {
                    hideThirdAnim.cancel();
                }
                showThirdAnim.setFloatValues(1);
            }
        });
        hideThirdAnim = ObjectAnimator.ofFloat(mLoginThirdLayout, "alpha", 0).setDuration(ANIM_TIME);
        hideThirdAnim.addListener(new AnimatorListenerAdapter() {
            // Records a cancel because Android also calls onAnimationEnd after onAnimationCancel.
            // For example, if a show starts mid-hide, the hide is cancelled and its end skips
            // setting GONE, so the row stays visible while fading back in.
            private boolean mCancel;

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mCancel) {
                    mCancel = false;
                } else {
                    mCancel = false;
                    if (mLoginThirdLayout.getVisibility() == View.VISIBLE) {
                        mLoginThirdLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (showThirdAnim.isRunning()) {
                    showThirdAnim.cancel();
                }
                hideThirdAnim.setFloatValues(0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancel = true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are forwarded to UMShareAPI before the base fragment's handling.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
