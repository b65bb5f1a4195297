/*
 * Hosts an AllForumFgm for the id passed in the "uid" extra. A missing or empty id shows a toast
 * and finishes before any layout is set.
 */
package com.rennoro.nuts.ui.act.forum;

import android.os.Bundle;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;

public class AllForumAct extends BaseAct {

    private AllForumFgm allCommentFgm;
    private String tId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tId = getIntent().getStringExtra("uid");
        if (CheckTool.isEmpty(tId)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            finish();
        } else {
            setContentView(R.layout.all_comment_activity);
        }
    }

    @Override
    protected void setHeader() {
        setTitle("松鼠会");
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        allCommentFgm = AllForumFgm.newInstance(tId);
        // The fragment is added, not replaced, into common_activity_content, using the id read in
        // onCreate.
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, allCommentFgm).commit();

    }

    @Override
    protected void setWidgetState() {

    }
}
