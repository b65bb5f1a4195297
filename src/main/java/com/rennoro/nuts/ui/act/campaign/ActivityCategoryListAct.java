/*
 * Shows one activity category. It reads the category id and name from its launch extras, uses the
 * name as the title, and hosts an ActivityCategoryListFgm for that id in the common content
 * container. A missing or empty id shows a toast and closes the screen without setting any layout.
 */
package com.rennoro.nuts.ui.act.campaign;

import android.os.Bundle;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;

public class ActivityCategoryListAct extends BaseAct {

    private String cateId;
    private String cateName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cateId = getExtra("id", "");
        cateName = getExtra("name", "");
        if (CheckTool.isEmpty(cateId)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            finish();
        } else
            setContentView(R.layout.common_activity);
    }

    @Override
    protected void setHeader() {
        setTitle(cateName);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, ActivityCategoryListFgm.newInstance(cateId)).commit();
    }

    @Override
    protected void setWidgetState() {

    }
}
