/*
 * Hosts ForumDetailFgm for the "FORUM" intent extra in the same layout container as
 * ForumDetailAct, without that activity's EventBus handling or status-bar changes.
 */
package com.rennoro.nuts.ui.act.forum;

import android.os.Bundle;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.DynamicModel;
import com.rennoro.nuts.ui.act.base.BaseAct;

public class ForumTestAct extends BaseAct {
    ForumDetailFgm allCommentFgm;
    private DynamicModel forum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forum_base_layout);
    }

    @Override
    protected void setHeader() {
    }
    @Override
    protected void initWidget() {
        // The extra must be present, or forum is null and getId() throws.
        forum = (DynamicModel) getIntent().getSerializableExtra("FORUM");
        allCommentFgm = ForumDetailFgm.newInstance(forum.getId(), forum);
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, allCommentFgm).commit();
    }
    @Override
    protected void setWidgetState() {
    }

}
