/*
 * Sign-in screen that offers four ways forward: password login in LoginActivity, Weibo or WeChat
 * login through the base class's Umeng share API, registration by phone number, and password
 * recovery. A third-party login goes in steps: OAuth is checked, the platform's user profile is
 * fetched, that profile is sent as a ThirdPartyLoginRequest, and on success the user id is stored
 * in the Config singleton and set as the push alias. Both the third-party success path and a
 * RESULT_OK from LoginActivity end in finishAddNotify, which broadcasts the login and closes this
 * screen. The phone path asks the server to send a code before opening RegisterWithMobileActivity
 * with the number.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.Config;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.request.PostSendRegCodeRequest;
import com.rennoro.nuts.request.ThirdPartyLoginRequest;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.SoftKeyboardUtil;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ToastUtil;
import com.mrocker.push.PushManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.Map;

public class SignInActivity  extends BaseActivity{

    private TextView mLoginTv;

    private View mLoginWithWeixin;
    private View mLoginWithWeibo;

    private EditText mMobileEt;
    private Button mNextBt;

    private TextView mForgetPwdTv;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_me_no_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar inherited from BaseActivity is made visible here before the views are
        // bound.
        mTitleBar.setVisibility(View.VISIBLE);
        initViews();
        initListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 10004, which is the LoginActivity launch below,
        // finishes this screen. Any other reply is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10004) {
                finishAddNotify();
            }
        }
    }

    private void initViews(){
        mMobileEt = (EditText)findViewById(R.id.mobileEt);
        mNextBt = (Button)findViewById(R.id.nextBt);
        mLoginWithWeixin = findViewById(R.id.loginWithWeixin);
        mLoginWithWeibo = findViewById(R.id.loginWithWeibo);
        mLoginTv = (TextView)findViewById(R.id.loginTv);
        mForgetPwdTv = (TextView)findViewById(R.id.forgetPwdTv);
    }

    private void initListeners(){
        Log.LOG = true;
        mLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignInActivity.this, LoginActivity.class);
                // LoginActivity is started for a result, so a successful login comes back through
                // onActivityResult instead of being handled here.
                startActivityForResult(intent, 10004);
            }
        });

        mLoginWithWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is step one of the chain: OAuth must complete before the profile can be
                // fetched in onComplete. An error or cancel at either step only shows a toast.
                getShareAPI().doOauthVerify(SignInActivity.this, SHARE_MEDIA.SINA, new UMAuthListener() {
                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        Toast.makeText(SignInActivity.this, "授权错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        Toast.makeText(SignInActivity.this, "授权完成", Toast.LENGTH_SHORT).show();
                        //获取相关授权信息
                        getShareAPI().getPlatformInfo(SignInActivity.this, SHARE_MEDIA.SINA, new UMAuthListener() {
                            @Override
                            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {

                                if(map != null){
                                    // Progress-bar calls are wrapped in runOnUiThread, so they run
                                    // on the main thread whatever thread the callback arrives on.
                                    runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            startProgressBar(R.string.common_waiting);
                                        }

                                    });

                                    // Weibo returns its profile under the keys screen_name, uid
                                    // and profile_image_url. The WeChat branch reads different
                                    // keys for the same three values.
                                    String nick = map.get("screen_name");
                                    // String.valueOf turns a missing uid into the text "null"
                                    // rather than a null reference. WeChat's openid is passed as
                                    // it is.
                                    String openId = String.valueOf(map.get("uid"));
                                    String iconUrl = map.get("profile_image_url");

                                    // The profile is posted with the WEIBO type constant. The
                                    // request runs asynchronously, and its callbacks decide
                                    // whether this screen closes.
                                    HttpClient.addAsyncRequest(new ThirdPartyLoginRequest(MyApp.getContext(),nick,iconUrl,ThirdPartyLoginRequest.WEIBO,openId,new ExecuteCallback<User>(){

                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onSuccess(final User user) {

                                            runOnUiThread(new Runnable() {

                                                @Override
                                                public void run() {
                                                    closeProgressBar();
                                                    // The push alias and the saved Config both use the
                                                    // server's user id, not the platform's openId.
                                                    PushManager.setAlias(user.getId());
                                                    // The Config singleton is loaded, changed and saved
                                                    // back as a whole. Marking auto-login true sets up
                                                    // the session for later launches.
                                                    Config config = ConfigManager.getInstance().loadSingle();
                                                    config.setCurrentLoginId(user.getId());
                                                    config.setIsAutoLogin(true);
                                                    ConfigManager.getInstance().saveSingle(config);
                                                    // This runs last, after the Config is saved, so the
                                                    // stored login id is already there when the
                                                    // broadcast is sent.
                                                    finishAddNotify();
                                                }
                                            });

                                        }

                                        @Override
                                        public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                                            runOnUiThread(new Runnable() {

                                                @Override
                                                public void run() {
                                                    // Only the progress-bar call is moved to the main
                                                    // thread. The failure toast below is sent with the
                                                    // application context.
                                                    closeProgressBar();
                                                }
                                            });
                                            ToastUtil.showMessage(MyApp.getContext(),R.string.common_fail);
                                        }
                                    }));

                                }

                            }
                            @Override
                            public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                                Toast.makeText(SignInActivity.this, "授权错误", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform, int action) {
                                Toast.makeText(SignInActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        Toast.makeText(SignInActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        mLoginWithWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!getShareAPI().isInstall(SignInActivity.this, SHARE_MEDIA.WEIXIN)){
                    ToastUtil.showMessage(MyApp.getContext(), "没有安装微信");
                }

                // This is the same two-step OAuth chain as Weibo, but for the WEIXIN platform.
                getShareAPI().doOauthVerify(SignInActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        Toast.makeText(SignInActivity.this, "授权错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        Toast.makeText(SignInActivity.this, "授权完成", Toast.LENGTH_SHORT).show();
                        //获取相关授权信息
                        getShareAPI().getPlatformInfo(SignInActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                            @Override
                            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
                                if(map != null){
                                    runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            startProgressBar(R.string.common_waiting);
                                        }

                                    });

                                    // WeChat returns its profile under nickname, openid and
                                    // headimgurl.
                                    String nick = map.get("nickname");
                                    String openId = map.get("openid");
                                    String iconUrl = map.get("headimgurl");

                                    // The request is the same as in the Weibo branch, but with the
                                    // WEIXIN type.
                                    HttpClient.addAsyncRequest(new ThirdPartyLoginRequest(MyApp.getContext(),nick,iconUrl,ThirdPartyLoginRequest.WEIXIN,openId,new ExecuteCallback<User>(){

                                        @Override
                                        public void onCancel() {

                                        }

                                        @Override
                                        public void onSuccess(final User user) {

                                            runOnUiThread(new Runnable() {

                                                @Override
                                                public void run() {
                                                    closeProgressBar();
                                                    PushManager.setAlias(user.getId());
                                                    Config config = ConfigManager.getInstance().loadSingle();
                                                    config.setCurrentLoginId(user.getId());
                                                    config.setIsAutoLogin(true);
                                                    ConfigManager.getInstance().saveSingle(config);
                                                    finishAddNotify();
                                                }
                                            });

                                        }

                                        @Override
                                        public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                                            runOnUiThread(new Runnable() {

                                                @Override
                                                public void run() {
                                                    closeProgressBar();
                                                }
                                            });
                                            ToastUtil.showMessage(MyApp.getContext(),R.string.common_fail);
                                        }
                                    }));

                                }

                            }
                            @Override
                            public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
                                Toast.makeText(SignInActivity.this, "授权错误", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA platform, int action) {
                                Toast.makeText(SignInActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        Toast.makeText(SignInActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        mNextBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank field focuses the input and stops here, so no request is sent.
                if (StringUtil.isBlank(mMobileEt.getText().toString())) {
                    mMobileEt.requestFocus();
                    ToastUtil.showMessage(MyApp.getContext(), "请输入手机号");
                    return;
                }
                startProgressBar(R.string.common_waiting);
                // The trimmed number is sent to have a registration code delivered. The progress
                // bar stays up until one of the callbacks closes it.
                HttpClient.addAsyncRequest(new PostSendRegCodeRequest(SignInActivity.this, mMobileEt.getText().toString().trim(), new ExecuteCallback<Void>() {
                    @Override
                    public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                        ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                        closeProgressBar();
                    }

                    @Override
                    public void onSuccess(Void aVoid) {
                        closeProgressBar();
                        // The keyboard is closed before moving on to the registration screen.
                        SoftKeyboardUtil.closeSoftKeyboard(SignInActivity.this);
                        Intent intent = new Intent(SignInActivity.this, RegisterWithMobileActivity.class);
                        // The number is read from the field again here, so it is whatever the
                        // field holds when the reply arrives. It is passed on under the "mobile"
                        // extra.
                        intent.putExtra("mobile", mMobileEt.getText().toString().trim());
                        startActivityForResult(intent, 10006);
                    }

                    @Override
                    public void onCancel() {

                    }
                }));
            }
        });

        mForgetPwdTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is closed first, then password recovery is opened with the shared
                // slide animation. Nothing is expected back from it.
                SoftKeyboardUtil.closeSoftKeyboard(SignInActivity.this);
                Intent intent = new Intent(SignInActivity.this, ForgetPwdInputMobileActivity.class);
                startActivity(intent);
                ActivityAnimator.startSlideAnimation(SignInActivity.this);
            }
        });
    }

    private void finishAddNotify(){
        // The login broadcast is sent before this screen finishes, so any receivers learn of the
        // login. Every successful path comes through here.
        Intent intent = new Intent("com.rennoro.nuts.Intent_ACTION_LOGIN");
        sendBroadcast(intent);
        finishWithAnimation();
    }

    @Override
    protected void handleLoginReceiver() {
        //不用
    }

}
