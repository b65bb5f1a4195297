/*
 * Hosts MoreActivityFgm for the author id passed in the "author_id" extra; if that id is missing
 * or empty, it toasts and finishes without setting any content.
 */
package com.rennoro.nuts.ui.act.campaign.more;

import android.os.Bundle;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;

public class MoreActivityAct extends BaseAct {
    private String uId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty default makes a missing extra take the same branch as an empty one.
        uId = getExtra("author_id", "");
        if (CheckTool.isEmpty(uId)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            finish();
        } else {
            // Content is set only when an id exists; the finishing branch never inflates the
            // layout.
            setContentView(R.layout.common_activity);
        }
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.more_act);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        // Passes the uId read in onCreate, so the fragment's list is for that author.
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, MoreActivityFgm.newInstance(uId)).commit();
    }

    @Override
    protected void setWidgetState() {

    }
}
