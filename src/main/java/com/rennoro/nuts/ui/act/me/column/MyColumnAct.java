/*
 * Hosts the column list screen. onCreate sets the shared container layout, initWidget adds a
 * MyColumnFgm into its content slot, and setHeader sets the title, a default back action and a
 * title divider line.
 */
package com.rennoro.nuts.ui.act.me.column;

import android.os.Bundle;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;

public class MyColumnAct extends BaseAct{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
    }

    @Override
    protected void initWidget() {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.common_activity_content,MyColumnFgm.newInstance())
                .commit();

    }

    @Override
    protected void setHeader() {
        setTitle(R.string.my_column);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void setWidgetState() {

    }

}
