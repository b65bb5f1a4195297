/*
 * Lists a resource's forum comments in a nested vertical RecyclerView and shows an underlined
 * show-all link when the bound list holds more than six entries. Tapping the link requests the
 * comments for the model's id. On a non-empty successful result it resets the adapter with them
 * and hides the link. The adapter is created per bind and captured by the click callback, so a
 * reply updates the list that this bind set up.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.CommentModel;
import com.rennoro.nuts.model.ForumCmtModel;
import com.rennoro.nuts.model.resource.ResourceForumComment;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.adapter.forum.ForumCmtApt;

import java.util.List;

public class ResourceForumCommentHolder extends BaseMultipleTypeHolder<ResourceForumComment> {
    @BindView(R.id.forum_cmt_list)
    RecyclerView forumCmtList;
    @BindView(R.id.forum_cmt_show_all)
    TextView all;

    public ResourceForumCommentHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void bindView(final Context context, View view, final ResourceForumComment data, int position) {
        final List<CommentModel> commentModel = data.getCommentModel();
        forumCmtList.setLayoutManager(new LinearLayoutManager(context));
        final ForumCmtApt apt = new ForumCmtApt(context);
        forumCmtList.setAdapter(apt);
        apt.resetData(commentModel);

        // For example, 7 comments show the link and 6 or fewer hide it; the list must be non-null
        // because size() is called on it.
        if (commentModel.size() > 6) {
            all.setVisibility(View.VISIBLE);
        } else {
            all.setVisibility(View.GONE);
        }

        all.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        all.getPaint().setAntiAlias(true);

        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NutsLoading.getInstance().getForumListCmt(context, data.getId(), 100, 3, 4, new RequestCallback<ForumCmtModel>() {
                    @Override
                    public void requestCallBack(boolean isLocalData, int resultCode, ForumCmtModel tops, String errorMsg) {
                        if (NutsRequest.REQUEST_OK == resultCode) {
                            // An empty or null data list keeps the current comments and leaves the
                            // link visible, so the user can tap again.
                            if (tops.getData() != null && tops.getData().size() > 0) {
                                apt.resetData(tops.getData());
                                all.setVisibility(View.GONE);
                            }

                        }
                    }
                });
            }
        });
    }
}
