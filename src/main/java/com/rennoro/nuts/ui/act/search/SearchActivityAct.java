package com.rennoro.nuts.ui.act.search;

import android.os.Bundle;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;

public class SearchActivityAct extends BaseAct {


    private String key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An absent or empty search_key leaves nothing to search. The screen shows a toast and
        // finishes before any layout is set.
        key = getExtra("search_key", "");

        if (CheckTool.isEmpty(key)) {
            NutsToastUtil.toast(getTopActivity(), "暂时无法操作");
            finish();
            return;
        }

        setContentView(R.layout.common_activity);
    }


    @Override
    protected void setHeader() {
        setTitle(R.string.more_act);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        // The key reaches the fragment only through its arguments bundle.
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, SearchActivityFgm.newInstance(key)).commit();
    }

    @Override
    protected void setWidgetState() {

    }
}
