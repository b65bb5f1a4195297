/*
 * Hosts a single AllMediaFgm in the shared common layout, under the title "入驻媒体" with a default
 * back button and a title line.
 */
package com.rennoro.nuts.ui.act.author;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;

public class AllMediaAct extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
        ButterKnife.bind(this);
    }

    @Override
    protected void initWidget() {
        // Adds the fragment to the common_activity_content container of the common_activity layout
        // set in onCreate.
        getSupportFragmentManager().beginTransaction().add(R.id.
                common_activity_content, AllMediaFgm.newInstance()).commit();
    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void setHeader() {
        setTitle("入驻媒体");
        setLeftDefaultBack();
        showTitleLine(true);
    }
}
