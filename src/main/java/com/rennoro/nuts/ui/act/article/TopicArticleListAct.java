/*
 * Shows TopicArticleListFgm inside the shared common_activity layout, under a header with the
 * topic title, a default back button and a title divider line.
 */
package com.rennoro.nuts.ui.act.article;

import android.os.Bundle;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;

/**
 * 专题文章列表（首页“专题”分组的“查看更多”），内容为 TopicArticleListFgm。
 */
public class TopicArticleListAct extends BaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.topic);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        // The fragment is placed in common_activity_content, so common_activity must contain that
        // container.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.common_activity_content, TopicArticleListFgm.newInstance())
                .commit();
    }

    @Override
    protected void setWidgetState() {
    }
}
