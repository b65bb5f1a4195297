/*
 * Shows a paged list of authors the logged-in user follows, with a footer that shows how many
 * there are. getData asks UserModel for each page and passes the result to the list's callback;
 * setWidgetState builds the footer whose text both getData and onEvent update. Unfollow events
 * arriving on EventBus remove the matching row and recount the footer. The footer view must be set
 * up by setWidgetState before either getData or onEvent touches it.
 */
package com.rennoro.nuts.ui.act.me.attention;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.AuthorAttentionEvent;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.adapter.author.MyAllAuthorApt;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AttentionAuthorFgm extends BaseRecyclerViewFgm {
    /**
     * Assigned in setWidgetState; getData and onEvent write its visibility and text.
     */
    private TextView footer_author_num;

    public static AttentionAuthorFgm newInstance() {
        Bundle args = new Bundle();
        AttentionAuthorFgm fragment = new AttentionAuthorFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        return new MyAllAuthorApt(getTopActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the bus holds the fragment only
        // while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void getData(final int page, int state, final LibraryBaseListRequest callBack) {
        // The list framework's page number is passed down one lower, so page 1 requests page 0
        // from UserModel.
        UserModel.getAttentionAuthor(getTopActivity(), UserModel.getLoginUid(), page - 1,
                getProgressView(state), new UserModel.UserCallback() {

                    @Override
                    public void onSuccess(boolean localData, UserModel userModel, List<UserModel> userModels) {
                        // If getPageCount() returns 20 and a call brings back 7 authors with 27 in
                        // the list, the footer shows 27 followed by the suffix; a full page of 20
                        // hides it.
                        callBack.requestCallBack(userModels, page);
                        // Show the author count footer only once the last page has loaded
                        if ((CheckTool.isEmpty(userModels) || userModels.size() < getPageCount())
                                && !(getDataSource().size() == 0)) {
                            getParentAdapter().setFooterVisibility(true);
                            footer_author_num.setVisibility(View.VISIBLE);
                            footer_author_num.setText(getDataSource().size() + "位生活家");
                        } else {
                            footer_author_num.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        // Passing null still completes the request for this page, so the list can
                        // leave its loading state after a failure.
                        callBack.requestCallBack(null, page);
                        if (!CheckTool.isEmpty(errorMsg)) {
                            Toast.makeText(getTopActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void setWidgetState() {
        // Inflated with the recycler view as parent but not attached, so its layout params fit the
        // list while addFooter does the attaching.
        View footerView = LayoutInflater.from(getTopActivity()).inflate(R.layout.footer_author_num,
                getBaseRecyclerView(), false);
        footer_author_num = (TextView) findById(footerView, R.id.footer_author_num);

        addFooter(footerView);

        getBaseRecyclerView().setBackgroundResource(R.color.white);
    }

    @Subscribe
    public void onEvent(AuthorAttentionEvent event) {
        // Only unfollow events carrying a real position inside the list remove a row; a position
        // of -1, a follow event or an out-of-range index changes nothing.
        if (event.getPosition() != -1 && !event.isAttention() && event.getPosition() < getDataSource().size()) {
            removeData(getDataSource().get(event.getPosition()));
            // The count is taken after removal, so unfollowing the last author hides the footer
            // instead of showing zero.
            if (getDataSource().size() != 0) {
                footer_author_num.setVisibility(View.VISIBLE);
                footer_author_num.setText(getDataSource().size() + "位生活家");
            } else {
                footer_author_num.setVisibility(View.GONE);
            }
        }
    }
}
