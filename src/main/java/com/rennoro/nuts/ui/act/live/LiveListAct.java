/*
 * Hosts the live list: it shows the shared container layout, sets a titled header with a default
 * back button and adds a HomeLiveFgm into the container.
 */
package com.rennoro.nuts.ui.act.live;

import android.os.Bundle;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.melnykov.fab.FloatingActionButton;

public class LiveListAct extends BaseAct {
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * on activity create
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.live);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    /**
     * init Fgm
     */
    @Override
    protected void initWidget() {
        // The container id comes from the common_activity layout that onCreate sets, so that
        // layout must already be in place when this runs.
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, HomeLiveFgm.newInstance()).commit();
    }

    @Override
    protected void setWidgetState() {
    }
}
