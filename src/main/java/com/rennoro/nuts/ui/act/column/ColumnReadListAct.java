/*
 * Hosts the reading list of one column. It reads the column id, name, purchase flag, user and
 * column from the intent, then adds a ColumnReadListFgm built from them to the common content
 * frame. A bottom music-controls fragment, looked up by id, is shown with slide animations.
 * showPlaybackControls and hidePlaybackControls toggle that fragment.
 */
package com.rennoro.nuts.ui.act.column;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.ColumnModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.music.BottomMusicFgm;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.util.UMengEvent;

/**
 * 专栏内部阅读列表
 */

public class ColumnReadListAct extends BaseAct{
    @BindView(R.id.bottom_music)
    FrameLayout bottomMusic;
    private String cId;
    private String cName;
    private boolean isBuy;
    private UserModel userModel;
    private ColumnModel columnModel;
    BottomMusicFgm mControlsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each extra is read with a default: an empty string, false, or a new model.
        cId = getExtra("column_id", "");
        cName = getExtra("column_name", "");
        isBuy = getExtra("isBuy", false);
        userModel = getExtra("user", new UserModel());
        columnModel = getExtra("column", new ColumnModel());
        // Without a column id nothing can be loaded, so the activity shows a toast and finishes
        // without setting its layout.
        if (CheckTool.isEmpty(cId)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            finish();
        } else {
            setContentView(R.layout.common_activity);
            ButterKnife.bind(this);
        }
    }


    @Override
    protected void setHeader() {
        setTitle(cName);
        setLeftDefaultBack();
        showTitleLine(true);
        UMengEvent.onEvent(getApplicationContext(), "Class_Article_List");
    }

    @Override
    protected void initWidget() {
        // The column id, user, column and purchase flag are forwarded to the list fragment as its
        // arguments.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.common_activity_content, ColumnReadListFgm.newInstance(cId, userModel, columnModel, isBuy))
                .commit();
        mControlsFragment = (BottomMusicFgm) getSupportFragmentManager().findFragmentById( R.id.fragment_bottom_controls);
        // The controls fragment must already exist under fragment_bottom_controls. If it is
        // missing, the activity stops here with IllegalStateException rather than failing later in
        // show or hide.
        if (mControlsFragment == null) {
            throw new IllegalStateException("Mising fragment with id 'controls'. Cannot continue.");
        }
        showPlaybackControls();
    }

    @Override
    protected void setWidgetState() {
    }

    /**
     * Shows the music control UI.
     */
    public void showPlaybackControls() {
        // The four animations are enter, exit, pop-enter and pop-exit, so the controls slide up
        // when shown and slide down when removed or popped.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.fragment_slide_up,
                        R.anim.fragment_slide_down,
                        R.anim.fragment_slide_up,
                        R.anim.fragment_slide_down)
                .show(mControlsFragment)
                .commit();
    }

    /**
     * Hides the music control UI.
     */
    public void hidePlaybackControls() {
        getSupportFragmentManager().beginTransaction()
                .hide(mControlsFragment)
                .commit();
    }

}
