/*
 * Renders a section header in a mixed list and makes its title row lead to the matching list
 * screen. bindView reads the model's numeric type, picks a fixed heading text for it and installs
 * a click listener on the title row. Most types start an activity with the bound context, while
 * types 0 and 4 post an event on the default EventBus instead. The listener is replaced on each
 * bind of a handled type, so a tap acts for the item bound most recently.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.event.AllActivityEvent;
import com.rennoro.nuts.model.resource.ResourceGroupModel;
import com.rennoro.nuts.ui.act.article.ArticleListAct;
import com.rennoro.nuts.ui.act.article.TopicArticleListAct;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.column.ColumnListAct;
import com.rennoro.nuts.ui.act.live.LiveListAct;

import org.greenrobot.eventbus.EventBus;

/** 分组类型 */
public class ResourceGroupHolder extends BaseMultipleTypeHolder<ResourceGroupModel> {

    @BindView(R.id.group_name) TextView groupName;
    @BindView(R.id.group_scan_more) TextView groupScanMore;
    /**
     * The listener goes on this whole title row, so a tap anywhere on the header, not only on the
     * text, triggers it.
     */
    @BindView(R.id.title_bar)
    LinearLayout title_bar;

    public ResourceGroupHolder(View itemView) {
        super(itemView);
    }

    /**
     * context is final because the anonymous click listeners below capture it and call
     * startActivity on it later, when tapped, after bindView has returned.
     */
    @Override
    public void bindView(final Context context, View parent, ResourceGroupModel data, int position) {
        // Only types 0 to 4, 6 and 7 are handled; any other value leaves the heading text and the
        // click listener as they were.
        switch (data.getType()) {
            case 0:
            case 4:
                groupName.setText("本周精选");
                title_bar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Types 0 and 4 start no activity here; they post an AllActivityEvent on
                        // the default bus and leave the response to whatever subscribes to it.
                        EventBus.getDefault().post(new AllActivityEvent());
                    }
                });

                break;
            case 1:
                groupName.setText("文章");
                title_bar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The intent is built with the application context but started from the
                        // bound context.
                        context.startActivity(new Intent(context.getApplicationContext(), ArticleListAct.class));
                    }
                });
                break;
            case 2:
                groupName.setText("专题");
                title_bar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context.getApplicationContext(), TopicArticleListAct.class));
                    }
                });
                break;
            case 3:
                groupName.setText("聊一聊");
                title_bar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, LiveListAct.class));
                    }
                });
                break;
            // Types 6 and 7 give the same heading and both open ColumnListAct.
            case 6:
                groupName.setText("松果课堂");
                title_bar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ColumnListAct.class));
                    }
                });
                break;
            case 7:
                groupName.setText("松果课堂");
                title_bar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, ColumnListAct.class));
                    }
                });
                break;
        }
    }
}
