/*
 * Opens the customer-service chat for a logged-in user and sends anyone not logged in to the login
 * screen instead. On first setup it either reuses an existing chat-client session, or registers
 * the user's uid as a chat account and then logs in with it. A progress dialog shows throughout,
 * and a CustomerFgm is added to the shared content container once login succeeds. Any failure in
 * account creation or login, or a lost connection, closes the dialog, shows a toast and finishes
 * the screen. finish posts CustomerSeenEvent when the screen was opened with extra_notification
 * set.
 */
package com.rennoro.nuts.ui.act.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.util.CommonUtils;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.CustomerSeenEvent;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.HomeAct;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.customer.CustomerHelper;
import com.rennoro.nuts.ui.widget.StatusBarUtil;
import com.lz.easyhttp.tools.ToastUtil;
import com.melnykov.fab.FloatingActionButton;

import org.greenrobot.eventbus.EventBus;

public class CustomerAct extends BaseAct implements ChatClient.ConnectionListener {
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Comes from the extra_notification intent extra and decides whether finish posts
     * CustomerSeenEvent.
     */
    boolean notification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chat account is built from the login uid, so without a login the screen hands off to
        // LoginAct and closes without inflating its layout.
        if (!UserModel.isLogin()) {
            startActivity(LoginAct.class);
            finish();
        } else {
            notification = getExtra("extra_notification", false);
            setContentView(R.layout.common_activity);
            ButterKnife.bind(this);
            // The shared layout's floating button and status view are hidden on this screen.
            fab.setVisibility(View.INVISIBLE);
            mCommonStatusView.setVisibility(View.GONE);
            StatusBarUtil.systemBarColorC(this, STATUS_BAR_COLOR);
        }
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.online_customer);
        setLeftIcon(R.drawable.ic_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        showTitleLine(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pushed here and popped in onStop, so CustomerHelper holds this screen only between
        // resume and stop; the notifier is reset each time the screen resumes.
        CustomerHelper.getInstance().pushActivity(this);
        UIProvider.getInstance().getNotifier().reset();
    }

    @Override
    protected void onStop() {
        super.onStop();
        CustomerHelper.getInstance().popActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the listener added in setWidgetState does not outlive
        // the activity.
        ChatClient.getInstance().removeConnectionListener(this);
        super.onDestroy();
    }

    @Override
    protected void initWidget() {
        // With an earlier session the chat opens at once; otherwise an account is created first
        // and then logged into.
        if (ChatClient.getInstance().isLoggedInBefore()) {
            DialogUtil.getInstance().startProgressBar(CustomerAct.this);
            go2Chat();
        } else {
            createRandomAccountThenLoginChatServer();
        }
    }

    @Override
    protected void setWidgetState() {
        ChatClient.getInstance().addConnectionListener(this);
    }

    private void createRandomAccountThenLoginChatServer() {

        // The account name and its password are both the app's login uid, so registration and the
        // login that follows use the same pair.
        final String account = UserModel.getLoginUid();
        final String userPwd = UserModel.getLoginUid();

        DialogUtil.getInstance().startProgressBar(CustomerAct.this);

        // Each result is handed to the UI thread with runOnUiThread before it touches the dialog,
        // toasts or the activity.
        ChatClient.getInstance().createAccount(account, userPwd, new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        login(account, userPwd);
                    }
                });
            }

            @Override
            public void onError(final int errorCode, String error) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        DialogUtil.getInstance().closeProgressBar();


                        // Code 203 goes on to a login with the same pair. Every other code shows a
                        // message and finishes the screen, and the last branch covers any code not
                        // listed.
                        if (errorCode == 2) {
                            DialogUtil.getInstance().closeProgressBar();
                            Toast.makeText(
                                    getApplicationContext(),
                                    "网络不可用",
                                    Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (errorCode == 203) {
                            // account already exists: log in with it
                            login(account, userPwd);
                        } else if (errorCode == 202) {
                            DialogUtil.getInstance().closeProgressBar();
                            Toast.makeText(
                                    getApplicationContext(),
                                    "无开放注册权限",
                                    Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (errorCode == 205) {
                            DialogUtil.getInstance().closeProgressBar();
                            Toast.makeText(
                                    getApplicationContext(),
                                    "用户名非法",
                                    Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            DialogUtil.getInstance().closeProgressBar();
                            ToastUtil.toast(getApplication(), "网络连接失败");
                            finish();
                        }
                    }
                });

            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void login(String uname, String upwd) {
        // onSuccess calls go2Chat directly, and go2Chat moves to the UI thread itself; any login
        // error closes the screen.
        ChatClient.getInstance().login(uname, upwd, new com.hyphenate.helpdesk.callback.Callback() {
            @Override
            public void onSuccess() {
                go2Chat();
            }

            @Override
            public void onError(final int code, final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtil.getInstance().closeProgressBar();
                        ToastUtil.toast(getApplication(), "联系客服失败:");
                        finish();
                    }
                });

            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    private void go2Chat() {
        // Needed because this is reached from chat callbacks. The isFinishing check skips adding
        // the fragment once the screen is closing. commitAllowingStateLoss lets the add go through
        // even if the activity's state was saved while it waited on the server.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtil.getInstance().closeProgressBar();
                if (!isFinishing()) {
                    CustomerFgm chatFragment = new CustomerFgm();
                    //传入参数
                    chatFragment.setArguments(getIntent().getExtras());
                    getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, chatFragment).commitAllowingStateLoss();
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including the one in go2Chat, see this newer
        // intent.
        setIntent(intent);
        String username = intent.getStringExtra("userId");
        // A userId of songguo keeps the current screen; any other value closes it and starts the
        // new intent as a fresh launch.
        if ("songguo".equals(username)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected(final int error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Whatever the error code, a lost connection logs the chat client out and closes
                // the screen.
                ChatClient.getInstance().logout(true, null);
                ToastUtil.toast(getApplicationContext(), "失去连接");
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When CommonUtils reports this as the only activity, HomeAct is started before the
        // default back handling runs.
        if (CommonUtils.isSingleActivity(CustomerAct.this)) {
            Intent intent = new Intent(CustomerAct.this, HomeAct.class);
            startActivity(intent);
        }
        super.onBackPressed();

    }

    @Override
    public void finish() {
        // The failure paths above all end in finish, so the progress dialog is closed here for
        // them too; CustomerSeenEvent is posted only when the screen came from a notification.
        DialogUtil.getInstance().closeProgressBar();
        if (notification)
            EventBus.getDefault().post(new CustomerSeenEvent());
        super.finish();
    }


}
