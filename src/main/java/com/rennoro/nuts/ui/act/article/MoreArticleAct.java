/*
 * Opens the article list of one author: it reads the "author_id" extra and hosts a MoreArticleFgm
 * for that id in the shared common layout, or leaves at once when the id is empty.
 */
package com.rennoro.nuts.ui.act.article;

import android.os.Bundle;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;

/**
 * 作者的更多文章
 */
public class MoreArticleAct extends BaseAct {
    private String uId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        uId = getExtra("author_id", "");
        // With no id it shows a toast and finishes without setting a layout.
        if (CheckTool.isEmpty(uId)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            finish();
        } else {
            setContentView(R.layout.common_activity);
        }
    }

    @Override
    protected void initWidget() {
        // Passes on the same id, which the fragment stores as its "author_id" argument.
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, MoreArticleFgm.newInstance(uId)).commit();
    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void setHeader() {
        setTitle("更多文章");
        setLeftDefaultBack();
        showTitleLine(true);
    }
}
