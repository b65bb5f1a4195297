/*
 * Shows the attendees of one live in a four-column grid. A header shows the attendee count, and a
 * footer switch posts each change on the default EventBus as a HostOnlyEvent. Pages of twelve come
 * from UserModel.getLiveAttendees, and a full page turns on the adapter's show-more mode; in that
 * mode, tapping the last cell fetches the next page instead of opening a profile. Other taps open
 * AuthorDetailAct for authors or UserProfileAct for other users. The live id, count and switch
 * state come from the arguments set in newInstance.
 */
package com.rennoro.nuts.ui.act.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.HostOnlyEvent;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.author.AuthorDetailAct;
import com.rennoro.nuts.ui.act.base.BaseGridRecyclerViewFgm;
import com.rennoro.nuts.ui.act.me.profile.UserProfileAct;
import com.rennoro.nuts.ui.adapter.live.LiveMsgApt;
import com.rennoro.nuts.ui.util.ResourceUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreLiveMsgFgm extends BaseGridRecyclerViewFgm implements LiveMsgApt.LiveMsgClickListener {

    private final int PAGE_SIZE = 12;

    private TextView authorNum;
    private SwitchButton switchButton;
    /**
     * Holds the adapter created in getAdapter so that page 1 results can reset its data directly.
     */
    LiveMsgApt apt;

    public static MoreLiveMsgFgm newInstance(String liveId, int attentionNum, boolean onlyShowLive) {
        Bundle args = new Bundle();
        args.putString("live_id", liveId);
        args.putInt("live_num", attentionNum);
        args.putBoolean("live_show", onlyShowLive);
        MoreLiveMsgFgm fragment = new MoreLiveMsgFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fgm_more_live_msg;
    }

    /**
     * get apt, never return null
     *
     * @return
     */
    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        apt = new LiveMsgApt(getTopActivity());
        return apt;
    }

    /**
     * reload data
     *
     * @param page     current page ,begin with 1
     * @param state    FragmentTool.STATE_INIT FragmentTool.STATE_REFRESH FragmentTool.STATE_LOAD_MORE
     * @param callBack receives the loaded items
     */
    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // The request takes a zero-based page, so base page 1 is sent as 0 and page 3 as 2.
        UserModel.getLiveAttendees(getTopActivity(), getArguments().getString("live_id"), page - 1, PAGE_SIZE, getProgressView(state), new UserModel.UserCallback() {

            @Override
            public void onSuccess(boolean localData, UserModel u, List<UserModel> userModels) {
                // A result of exactly twelve items counts as a full page and turns show-more on.
                // Page 1 is checked against PAGE_SIZE and later pages against getPageCount, which
                // also returns 12. An empty, null or shorter result, for example seven items,
                // turns it off.
                if (!CheckTool.isEmpty(userModels) && userModels.size() == PAGE_SIZE && page == 1) {
                    ((LiveMsgApt) getParentAdapter()).setShowMore(true);
                } else if (!CheckTool.isEmpty(userModels) && userModels.size() == getPageCount() && page != 1) {
                    ((LiveMsgApt) getParentAdapter()).setShowMore(true);
                } else {
                    ((LiveMsgApt) getParentAdapter()).setShowMore(false);
                }
                // The base list receives the page first, then on page 1 the adapter is reset with the
                // same items, and the footer is shown.
                callBack.requestCallBack(userModels, page);
                if (page == 1) {
                    apt.resetData(userModels);
                }
                getParentAdapter().setFooterVisibility(true);
            }

            // A failed request shows no message; the list gets no rows.
            @Override
            public void onFailed(String errorMsg) {
                callBack.requestCallBack(null, page);
            }
        });

    }

    /**
     * 初始化组件背景等状态
     */
    @Override
    public void setWidgetState() {
        // Inflated without attaching to the recycler view, which only supplies layout parameters;
        // addHeader then adds it to the list.
        View header = LayoutInflater.from(getTopActivity()).inflate(R.layout.fgm_my_attention_author_header, getBaseRecyclerView(), false);
        authorNum = (TextView) findById(header, R.id.fgm_my_attention_author_num);
        addHeader(header);

        View footer = LayoutInflater.from(getTopActivity()).inflate(R.layout.fgm_my_attention_author_footer, getBaseRecyclerView(), false);
        switchButton = (SwitchButton) findById(footer, R.id.scan_live_msg_btn);
        addFooter(footer);

        ((LiveMsgApt) getParentAdapter()).setRecyclerViewClickListener(this);
        authorNum.setText(ResourceUtil.getString(R.string.num_in_live, getArguments().getInt("live_num")));
        // The initial state is set before the listener is attached, so restoring the flag posts no
        // event.
        switchButton.setChecked(getArguments().getBoolean("live_show"));
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each later toggle posts the new checked state to the default bus.
                EventBus.getDefault().post(new HostOnlyEvent(isChecked));
            }
        });
    }

    /**
     * item click
     *
     * @param view
     * @param position
     * @param data
     */
    @Override
    public void onItemClick(View view, int position, UserModel data) {
        // With show-more on, the last cell triggers loading: with 12 items, a tap at position 11
        // fetches the next page instead of opening that user's screen.
        if (position == getParentAdapter().getDataSourceCount() - 1 && ((LiveMsgApt) getParentAdapter()).isShowMore()) {
            getMoreDate();
        } else {
            // Authors and other users open different screens, and each screen gets the tapped
            // model under its own extra key.
            if (data.isAuthor()) {
                Intent intent = new Intent(getTopActivity().getApplicationContext(), AuthorDetailAct.class);
                intent.putExtra("author", data);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getTopActivity().getApplicationContext(), UserProfileAct.class);
                intent.putExtra("user", data);
                startActivity(intent);
            }
        }
    }

    @Override
    protected int getSpanCount() {
        return 4;
    }

    @Override
    protected int getPageCount() {
        return 12;
    }

    @Override
    public boolean isHaveLastPage() {
        return false;
    }

    @Override
    public boolean isHaveNextPage() {
        return false;
    }

    /**
     * Requests the page after nowPage with state value 2 and reuses the inherited callBack, so the
     * results go through the same onSuccess path as other pages.
     */
    private void getMoreDate() {
        getData(nowPage + 1, 2, callBack);
    }
}
