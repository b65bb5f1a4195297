/*
 * Stays registered on EventBus from onCreate until onDestroy, and puts a LoginFgm built with true
 * into login_act_content when the widgets are set up.
 */
package com.rennoro.nuts.ui.act.login;

import android.os.Bundle;

import com.rennoro.nuts.R;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.ui.act.HomeAct;
import com.rennoro.nuts.ui.act.base.BaseAct;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 登录页: 承载 LoginFgm. 登录成功后关闭; 若它是任务的第一个页面 (从启动页进入), 先打开首页.
 */
public class LoginAct extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the layout is set, so a LoginEvent is received for as long as the
        // activity lives; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_login);
    }

    @Override
    protected void setHeader() {
        showToolbar(false);
    }

    @Override
    protected void initWidget() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_act_content, LoginFgm.newInstance(true))
                .commit();
    }

    @Override
    protected void setWidgetState() {

    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread, whatever the method's
     * name says.
     */
    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        if (isTaskRoot()) {
            startActivity(HomeAct.class);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
