/*
 * Shows the lives of one author, whose id arrives as the author_id extra. With no id it shows a
 * toast and closes. Otherwise it sets the container layout, hides the floating button and adds a
 * MoreLiveFgm for that id. The title depends on the intent's action.
 */
package com.rennoro.nuts.ui.act.live;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.melnykov.fab.FloatingActionButton;

public class MoreLiveAct extends BaseAct {
    private String uId;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    /**
     * on activity create
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uId = getExtra("author_id", "");
        // An empty or missing id finishes the activity before any layout is set or any views are
        // bound.
        if (CheckTool.isEmpty(uId)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            finish();
        } else {
            setContentView(R.layout.common_activity);
            ButterKnife.bind(this);
            fab.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void setHeader() {
        // Only the exact ACTION_MY_PUB_LIVE action gets the my_pub_line_txt title; any other
        // action, or a null one, falls back to more_live.
        if ("com.rennoro.nuts.ACTION_MY_PUB_LIVE".equals(getIntent().getAction())) {
            setTitle(R.string.my_pub_line_txt);
        } else {
            setTitle(R.string.more_live);
        }
        setLeftDefaultBack();
        showTitleLine(true);
    }

    /**
     * init Fgm
     */
    @Override
    protected void initWidget() {
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, MoreLiveFgm.newInstance(uId)).commit();
    }

    @Override
    protected void setWidgetState() {
    }
}
