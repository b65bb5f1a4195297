/*
 * Shows a fixed layout under a header with a title, the default back button and a title line; it
 * has no widgets to set up or update.
 */
package com.rennoro.nuts.ui.act.live;

import android.os.Bundle;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;

public class AboutLineAct extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about_line);
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.live_end_about_nuts);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void setWidgetState() {

    }
}
