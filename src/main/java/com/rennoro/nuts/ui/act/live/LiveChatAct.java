/*
 * Hosts a LiveChatFgm for one live session, named either by a LiveModel extra or by an id string
 * extra; the model's id wins when a model is present. The chat fragment is added once in
 * initWidget and swapped in onNewIntent when a new intent names a different session. The toolbar
 * title opens LiveDetailAct for that session, the share icon shares the current model, and each
 * LiveTitleEvent replaces both the title text and the model. A wake lock keeps the screen bright
 * while the activity is resumed, and result code 333 is set on finish and on destroy.
 */
package com.rennoro.nuts.ui.act.live;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.LiveTitleEvent;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.widget.StatusBarUtil;
import com.rennoro.nuts.util.UMengEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveChatAct extends BaseAct {
    /**
     * Key for the LiveModel extra; the plain id travels under "id".
     */
    public static final String LIVE_INTENT = "FROM_INTENT";
    private PowerManager pManager;
    /**
     * Made and acquired in each onResume and released in the following onPause.
     */
    private PowerManager.WakeLock mWakeLock;
    @BindView(R.id.toolbar_title_text)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_img)
    ImageView toolbarTitleImg;
    @BindView(R.id.toolbar_title_layout)
    LinearLayout toolbarTitleLayout;
    private LiveModel liveModel;
    private LiveChatFgm liveChatFgm;
    /**
     * Session id used whenever liveModel is empty.
     */
    private String lId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra may be missing, which gives a null model or an empty id.
        liveModel = getExtra(LIVE_INTENT, (LiveModel) null);
        lId = getExtra("id", "");
        setContentView(R.layout.act_live_chat);
        mCommonStatusView.setVisibility(View.GONE);
        StatusBarUtil.systemBarColorC(this, STATUS_BAR_COLOR);
        EventBus.getDefault().register(this);
        UMengEvent.onEvent(getApplicationContext(), "Live_Chat_Click");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new wake lock is made on every resume, so each acquire pairs with the release in the
        // next onPause; ON_AFTER_RELEASE keeps the screen lit a little longer after the release.
        pManager = (PowerManager) getSystemService(POWER_SERVICE);
        mWakeLock = pManager.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "nut_lock");
        mWakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // After setIntent, the extras come from the new intent. Each side takes its id from the
        // model when there is one and from the "id" extra otherwise; e.g. a current model id "5"
        // against a new bare id "5" counts as the same session.
        String lid = CheckTool.isEmpty(liveModel) ? lId : liveModel.getId();
        LiveModel l = getExtra(LIVE_INTENT, (LiveModel) null);
        String newLid = CheckTool.isEmpty(l) ? getExtra("id", "") : l.getId();
        // Only a different session rebuilds the header and replaces the fragment; the same session
        // keeps the current fragment and its state.
        if (!lid.equals(newLid)) {
            liveModel = getExtra(LIVE_INTENT, (LiveModel) null);
            lId = getExtra("id", "");
            setHeader();
            replaceFgm();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(333);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        // Set before super.finish so the code reaches the caller.
        setResult(333);
        super.finish();
    }

    @Override
    protected void setHeader() {
        toolbarTitle.setVisibility(View.VISIBLE);
        // Small dark title with an arrow on its right; setBounds is needed because
        // setCompoundDrawables draws nothing for a drawable without bounds.
        toolbarTitle.setTextColor(0xFF492824);
        toolbarTitle.setTextSize(12);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.live_title_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        toolbarTitle.setCompoundDrawables(null, null, drawable, null);
        setLeftDefaultBack();
        setRightIcon(R.drawable.ic_share_gray, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing does nothing until a model exists, from the intent or a LiveTitleEvent;
                // after a share, the fragment's shareCancel is called.
                if (!CheckTool.isEmpty(liveModel)) {
                    share(liveModel);
                    if (!CheckTool.isEmpty(liveChatFgm)) {
                        liveChatFgm.shareCancel();
                    }
                }
            }
        });
        toolbarTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getTopActivity().getApplicationContext(), LiveDetailAct.class);
                // Uses the id extra when no model is loaded yet.
                intent.putExtra("live_id", CheckTool.isEmpty(liveModel) ? lId : liveModel.getId());
                startActivity(intent);
            }
        });
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        // The calendar flag from the intent reaches only this first fragment; replaceFgm passes
        // false.
        liveChatFgm = LiveChatFgm.newInstance(CheckTool.isEmpty(liveModel) ? lId : liveModel.getId(),
                getExtra("extra_show_calendar", false));
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, liveChatFgm).commit();
    }

    public void replaceFgm() {
        liveChatFgm = LiveChatFgm.newInstance(CheckTool.isEmpty(liveModel) ? lId : liveModel.getId(), false);
        // replace removes the previous fragment, so the content container holds one chat fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.common_activity_content, liveChatFgm).commit();
    }

    @Override
    protected void setWidgetState() {

    }

    @Subscribe
    public void onEventMainThread(LiveTitleEvent event) {
        // Later shares, detail opens and onNewIntent comparisons use this event's model and its
        // id.
        toolbarTitle.setText(event.getTitle());
        liveModel = event.getLiveModel();
    }
}
