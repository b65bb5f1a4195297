/*
 * Lists the activities under one tag. The "label" launch extra becomes the page title and is also
 * passed to an ActivityListFgm placed in the common content container. When the extra is absent,
 * both places get an empty string.
 */
package com.rennoro.nuts.ui.act.campaign;

import android.os.Bundle;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;

public class ActivityListAct extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
    }

    @Override
    protected void setHeader() {
        setTitle(getExtra("label", ""));
        showTitleLine(true);
        setLeftDefaultBack();
    }

    @Override
    protected void initWidget() {
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, ActivityListFgm.newInstance(getExtra("label", ""))).commit();
    }

    @Override
    protected void setWidgetState() {

    }
}
