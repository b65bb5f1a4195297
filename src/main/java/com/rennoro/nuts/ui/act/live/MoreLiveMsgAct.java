/*
 * Opens the attendee list of one live. It reads the live id, attendee count and host-only flag
 * from intent extras, and closes with a toast when the id is empty. Otherwise it sets the
 * container layout and adds a MoreLiveMsgFgm built from the three values.
 */
package com.rennoro.nuts.ui.act.live;

import android.os.Bundle;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.NutsToastUtil;

public class MoreLiveMsgAct extends BaseAct {
    private String liveId;
    private int attentionNum;
    private boolean onlyShowLive;

    /**
     * on activity create
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras default to an empty id, a count of 0 and false.
        liveId = getExtra("live_id", "");
        attentionNum = getExtra("live_num", 0);
        onlyShowLive = getExtra("live_show", false);
        if (CheckTool.isEmpty(liveId)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            finish();
        } else {
            setContentView(R.layout.common_activity);
        }
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.live_msg);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    /**
     * init Fgm
     */
    @Override
    protected void initWidget() {
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, MoreLiveMsgFgm.newInstance(liveId, attentionNum, onlyShowLive)).commit();
    }

    @Override
    protected void setWidgetState() {
    }
}
