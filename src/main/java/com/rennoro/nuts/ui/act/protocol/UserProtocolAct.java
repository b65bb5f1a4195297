/*
 * Screen that shows the act_user_protocol layout under a header titled with the user_protocol
 * string, with the default back action on the left and the title line shown.
 */
package com.rennoro.nuts.ui.act.protocol;

import android.os.Bundle;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;

public class UserProtocolAct extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_protocol);
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.user_protocol);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    /**
     * Left empty, like initWidget below, so this screen adds no widget setup or state of its own.
     */
    @Override
    protected void setWidgetState() {
    }

    @Override
    protected void initWidget() {
    }

}
