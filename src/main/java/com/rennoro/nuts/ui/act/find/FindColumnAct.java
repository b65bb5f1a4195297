/*
 * Hosts the column screen: it shows the shared content layout, gives it a title, a default back
 * button and a title line, and adds a FindColumnFgm to the content container in initWidget.
 */
package com.rennoro.nuts.ui.act.find;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;

public class FindColumnAct extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
        ButterKnife.bind(this);
    }

    @Override
    protected void initWidget() {
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, FindColumnFgm.newInstance()).commit();
    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void setHeader() {
        setTitle("松果专栏");
        setLeftDefaultBack();
        showTitleLine(true);
    }
}
