/*
 * Opens the article list of a free column. The column arrives as the "column" extra. When
 * CheckTool judges it empty, the screen shows a no-data toast and closes. Otherwise it sets the
 * shared container layout, titles the header with the column's name when it has one, and places a
 * FreeColumnReadListFgm built from that column in the container.
 */
package com.rennoro.nuts.ui.act.column;

import android.os.Bundle;
import android.text.TextUtils;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;

public class FreeColumnReadListAct extends BaseAct {

    private ColumnModel mColumn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mColumn = getExtra("column",new ColumnModel());
        if(CheckTool.isEmpty(mColumn)){
            NutsToastUtil.toast(getTopActivity(),"暂无数据");
            finish();
        }else{
            setContentView(R.layout.common_activity);
        }
    }

    @Override
    protected void setHeader() {
        setLeftDefaultBack();
        showTitleLine(true);
        if(!TextUtils.isEmpty(mColumn.getName())){
            setTitle(mColumn.getName());
        }

    }

    @Override
    protected void initWidget() {
        // The fragment gets this same column through its arguments, so the header title and the
        // list describe one column.
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, FreeColumnReadListFgm.newInstance(mColumn)).commit();
    }

    @Override
    protected void setWidgetState() {

    }

}
