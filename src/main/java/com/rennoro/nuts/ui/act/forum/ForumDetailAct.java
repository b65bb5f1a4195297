/*
 * Hosts ForumDetailFgm for the DynamicModel passed as the "FORUM" intent extra and reacts to two
 * bus events. A ForumCloseEvent finishes the activity. A ForumStatusEvent switches the status bar
 * between light mode and a transparent bar drawn over the content. Registration on the default
 * EventBus lasts from onCreate to onDestroy.
 */
package com.rennoro.nuts.ui.act.forum;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.rennoro.nuts.R;
import com.rennoro.nuts.event.ForumCloseEvent;
import com.rennoro.nuts.event.ForumStatusEvent;
import com.rennoro.nuts.model.DynamicModel;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.widget.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForumDetailAct extends BaseAct {
    ForumDetailFgm allCommentFgm;
    private DynamicModel forum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_base_layout);
        EventBus.getDefault().register(this);
        StatusBarUtil.statusBarLightMode(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setHeader() {
    }

    @Override
    protected void initWidget() {
        // The extra is required, because without it forum is null and the getId() call below
        // throws.
        forum = (DynamicModel) getIntent().getSerializableExtra("FORUM");
        allCommentFgm = ForumDetailFgm.newInstance(forum.getId(), forum);
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, allCommentFgm).commit();
    }

    @Override
    protected void setWidgetState() {
    }

    @Subscribe
    public void onEvent(ForumCloseEvent forumCloseEvent) {
        finish();
    }

    /**
     * The window calls in the else branch exist from API 21 on, which this annotation declares to
     * lint.
     */
    @TargetApi(21)
    @Subscribe
    public void onEvent(ForumStatusEvent forumStatusEvent) {
        if (forumStatusEvent.isChange()) {
            StatusBarUtil.statusBarLightMode(this);
        } else {
            // Draw the content behind a transparent status bar
            int flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(flag);
            // Without this flag the window does not draw the status bar background, so the
            // transparent color set next would have no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
