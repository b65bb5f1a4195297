/*
 * Hosts the campaign order list: it sets a titled header with a back action and places a new
 * CampaignOrderListFgm into the common content container.
 */
package com.rennoro.nuts.ui.act.me.campaignorder;

import android.os.Bundle;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;

public class CampaignOrderListAct extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.act_order_txt);
        setLeftDefaultBack();
        showTitleLine(true);

    }

    @Override
    protected void initWidget() {
        // The fragment handles loading and row clicks; this activity only supplies the
        // common_activity_content container.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.common_activity_content, CampaignOrderListFgm.newInstance())
                .commit();
    }

    @Override
    protected void setWidgetState() {

    }
}
