/*
 * Shows a live session's title card: its title, its start time with weekday, and its attention
 * count, each written into a label bound by the binder.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.ResourceLiveTitleModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.util.ResourceUtil;

/** 直播标题卡片 */
public class ResourceLiveTitleHolder extends BaseMultipleTypeHolder<ResourceLiveTitleModel> {

    @BindView(R.id.common_live_title_title) TextView mCommonLiveTitleTitle;
    @BindView(R.id.common_live_title_time) TextView mCommonLiveTitleTime;
    @BindView(R.id.common_live_title_people_num) TextView mCommonLiveTitlePeopleNum;


    public ResourceLiveTitleHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View parent, ResourceLiveTitleModel data, int position) {
        mCommonLiveTitleTitle.setText(data.getTitle());
        // Time and weekday are joined with one space, so a start time "19:30" and week "周三" show
        // as "19:30 周三".
        mCommonLiveTitleTime.setText(data.getStartTime()+" "+data.getWeek());
        // The people count is the format argument of the live_attention_num string resource, not
        // shown raw.
        mCommonLiveTitlePeopleNum.setText(ResourceUtil.getString(R.string.live_attention_num, data.getPeopleNum()));
    }
}
