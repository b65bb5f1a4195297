/*
 * Hosts MyNutsDetailFgm in a generic container layout. The header shows a title, a back button and
 * a divider line under the title.
 */
package com.rennoro.nuts.ui.act.me.nuts;

import android.os.Bundle;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;

public class MyNutsDetailAct extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
    }

    @Override
    protected void initWidget() {

        // The detail fragment is added into the common_activity_content container of that layout.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.common_activity_content, MyNutsDetailFgm.newInstance())
                .commit();
    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void setHeader() {

        setTitle("明细");
        setLeftDefaultBack();
        showTitleLine(true);
    }

}
