/*
 * Shows the try-read article list of a column. It takes the column from the intent, hides the
 * floating button, and adds a ColumnTryReadListFgm for that column to the content frame under a
 * title taken from the column's name. onEventMainThread finishes the activity when handed a
 * ColumnOrderSuccessEvent.
 */
package com.rennoro.nuts.ui.act.column;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.ColumnOrderSuccessEvent;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.melnykov.fab.FloatingActionButton;

/**
 * 专栏文章列表试读列表页
 */

public class ColumnTryReadListAct extends BaseAct {
    @BindView(R.id.fab)
    FloatingActionButton fab;
    ColumnModel column;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        column = getExtra("column", new ColumnModel());
        // If the column check reports empty, the activity shows a toast and finishes without
        // setting a layout.
        if (CheckTool.isEmpty(column)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            finish();
        } else {
            setContentView(R.layout.common_activity);
            ButterKnife.bind(this);
            // INVISIBLE hides the button but keeps its space in the layout.
            fab.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void setHeader() {
        setTitle(column.getName());
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content,
                ColumnTryReadListFgm.newInstance(column)).commit();
    }

    @Override
    protected void setWidgetState() {

    }

    public void onEventMainThread(ColumnOrderSuccessEvent event) {
        finish();
    }
}
