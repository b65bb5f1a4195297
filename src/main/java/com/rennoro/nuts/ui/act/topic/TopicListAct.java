/*
 * Hosts TopicListFgm as the content of a shared activity layout, with the topic title, a back
 * button and the floating button hidden.
 */
package com.rennoro.nuts.ui.act.topic;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.glide.GlideUtil;
import com.melnykov.fab.FloatingActionButton;

public class TopicListAct extends BaseAct {

    @BindView(R.id.fab)
    FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
        // Binding must come before fab is used, or fab would still be null.
        ButterKnife.bind(this);
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        fab.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void setHeader() {
        setTitle(R.string.topic);
        setLeftDefaultBack();
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        // The fragment is added, not replaced, into the shared content container.
        getSupportFragmentManager().beginTransaction().add(R.id.common_activity_content, TopicListFgm.newInstance()).commit();
    }

    @Override
    protected void setWidgetState() {

    }

    @Override
    protected void onStop() {
        // Cache clearing runs before super.onStop each time this screen stops.
        GlideUtil.clearCache(getApplicationContext());
        super.onStop();
    }
}
