/*
 * Hosts AttentionAuthorFgm in a shared single-container layout, with a title, a default back
 * button and a title line.
 */
package com.rennoro.nuts.ui.act.me.attention;

import android.os.Bundle;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;

public class AttentionAuthorAct extends BaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.attention_author_txt);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        // The fragment is added under common_activity_content, which must exist in
        // common_activity; this runs on each call, so a repeated call adds another instance.
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, AttentionAuthorFgm.newInstance()).commit();
    }

    @Override
    protected void setWidgetState() {
    }
}
