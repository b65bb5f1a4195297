/*
 * Hosts NearbyFgm inside the shared common_activity layout, with a titled header, a default back
 * button and a title line.
 */
package com.rennoro.nuts.ui.act.campaign.nearby;

import android.os.Bundle;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.ResourceUtil;

public class NearbyAct extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
    }

    @Override
    protected void setHeader() {
        setTitle(ResourceUtil.getString(R.string.nearby));
        showTitleLine(true);
        setLeftDefaultBack();
    }

    @Override
    protected void initWidget() {
        // A new NearbyFgm is added to the content container each time initWidget runs.
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, NearbyFgm.newInstance()).commit();
    }

    @Override
    protected void setWidgetState() {

    }
}
