/*
 * Screen for the user's purchased classes: it uses the shared single-container layout, shows a
 * titled header with a back button, and places a MyLiveFgm in the container.
 */
package com.rennoro.nuts.ui.act.me.live;

import android.os.Bundle;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;

/**
 * 我的课堂界面
 */
public class MyLiveAct extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.my_live);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        // The container id comes from the common_activity layout set in onCreate; commit()
        // schedules the add rather than running it at once.
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, MyLiveFgm.newInstance()).commit();
    }

    @Override
    protected void setWidgetState() {

    }
}
