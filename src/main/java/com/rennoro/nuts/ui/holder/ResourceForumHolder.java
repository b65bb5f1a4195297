/*
 * Shows the forums of a resource model as a horizontally scrolling RecyclerView, building a new
 * HomeForumApt on each bind and resetting it with the model's forum list; the bound title_bar
 * layout is not used here.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceForumModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.adapter.forum.HomeForumApt;

public class ResourceForumHolder extends BaseMultipleTypeHolder<ResourceForumModel> {
    @BindView(R.id.home_forum)
    RecyclerView home_forum;

    @BindView(R.id.title_bar)
    LinearLayout layout;
    public ResourceForumHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View view, ResourceForumModel data, int position) {
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        // Horizontal orientation makes the forums scroll sideways inside the outer list.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_forum.setLayoutManager(manager);
        final HomeForumApt apt = new HomeForumApt(context);
        home_forum.setAdapter(apt);
        apt.resetData(data.getForum());
    }
}
