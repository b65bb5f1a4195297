/*
 * Shows links to the previous and next article of a column and turns taps on them into navigation
 * events. bindView stores both neighbour articles in fields and either hides each link row or
 * fills it with a zero-padded issue number and title. The click handler reads the same fields, so
 * it acts on the most recently bound model. A tap either shows a toast when there is no neighbour
 * on that side, or resets a stored web flag and posts an AboutColumnEvent.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.PreferencesUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.AboutColumnEvent;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.resource.ResourceAboutColumnModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class ResourceAboutColumnHolder extends BaseMultipleTypeHolder<ResourceAboutColumnModel> {
    @BindView(R.id.about_column_last)
    TextView aboutColumnLast;
    @BindView(R.id.about_column_last_detail)
    TextView aboutColumnLastDetail;
    @BindView(R.id.about_last_layout)
    LinearLayout aboutLastLayout;
    @BindView(R.id.about_column_next)
    TextView aboutColumnNext;
    @BindView(R.id.about_column_next_detail)
    TextView aboutColumnNextDetail;
    @BindView(R.id.about_next_layout)
    LinearLayout aboutNextLayout;
    /**
     * Set on each bind and read by onViewClicked, which checks each for null before using it.
     */
    private ArticleModel last;
    private ArticleModel next;

    public ResourceAboutColumnHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View view, ResourceAboutColumnModel data, int position) {
        last = data.getLast();
        next = data.getNext();
        if (CheckTool.isEmpty(last)) {
            aboutLastLayout.setVisibility(View.GONE);
        } else {
            aboutLastLayout.setVisibility(View.VISIBLE);
            int nper = last.getNper();

            // Pads the issue number to three digits: 7 gives "007 | title", 42 gives "042 |
            // title", and 123 or more is shown unchanged.
            if (nper < 10) {
                aboutColumnLastDetail.setText("00" + nper +" | "+  last.getTitle());
            } else if (nper < 100) {
                aboutColumnLastDetail.setText("0" + nper +" | "+ last.getTitle());

            } else {
                aboutColumnLastDetail.setText(nper + " | " + last.getTitle());
            }
            aboutColumnLastDetail.setTextColor(Color.parseColor("#B0754F"));
        }
        if (CheckTool.isEmpty(next)) {
            aboutNextLayout.setVisibility(View.GONE);
        } else {
            aboutNextLayout.setVisibility(View.VISIBLE);
            int nper = next.getNper();

            // Same three-digit padding as for the previous article.
            if (nper < 10) {
                aboutColumnNextDetail.setText("00" + nper +" | "+ next.getTitle());
            } else if (nper < 100) {
                aboutColumnNextDetail.setText("0" + nper +" | "+ next.getTitle());

            } else {
                aboutColumnNextDetail.setText(nper + " | " + next.getTitle());
            }
            aboutColumnNextDetail.setTextColor(Color.parseColor("#B0754F"));
        }

    }

    /**
     * The label and the detail text of a row both lead to the same action.
     */
    @OnClick({R.id.about_column_last,R.id.about_column_last_detail, R.id.about_column_next,R.id.about_column_next_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_column_last:
            case R.id.about_column_last_detail:
                if (last == null) {
                    ToastUtils.showToast("已经没有上一个了");
                } else {
                    // Sets the web_isFinish preference to false, then posts an AboutColumnEvent
                    // whose first argument is true for the previous article and false for the
                    // next, carrying that article's id.
                    PreferencesUtil.putPreferences("web_isFinish", false);

                    EventBus.getDefault().post(new AboutColumnEvent(true, last.getId()));
                }
                break;
            case R.id.about_column_next:
            case R.id.about_column_next_detail:
                if (next == null) {
                    ToastUtils.showToast("已经没有下一个了");
                } else {
                    PreferencesUtil.putPreferences("web_isFinish", false);

                    EventBus.getDefault().post(new AboutColumnEvent(false, next.getId()));
                }
                break;
        }
    }

}
