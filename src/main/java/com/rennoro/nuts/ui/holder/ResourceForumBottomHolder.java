/*
 * Displays forum comments at the bottom of a resource page in a vertical RecyclerView backed by a
 * ForumBottomApt, which is built from the bound model's comment list. Each bind replaces the
 * layout manager and both adapters, so nothing carries over from a row the holder showed before.
 * getData requests one page of forum comments for an id and passes a successful result to
 * apt.addData.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.CommentModel;
import com.rennoro.nuts.model.resource.ResourceForumBottom;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.adapter.comment.BaseCmtAdapter;
import com.rennoro.nuts.ui.adapter.forum.ForumBottomApt;
import com.rennoro.nuts.ui.adapter.forum.ForumCmtApt;
import com.rennoro.nuts.ui.adapter.forum.SwipeToLoadHelper;

import java.util.List;

public class ResourceForumBottomHolder extends BaseMultipleTypeHolder<ResourceForumBottom> {
    @BindView(R.id.forum_cmt_list)
    RecyclerView forumCmtList;

    private BaseCmtAdapter cmtAdapter;
    private ForumBottomApt forumBottomApt;
    SwipeToLoadHelper helper;
    int PAGE = 1;

    public ResourceForumBottomHolder(View itemView) {
        super(itemView);
    }
    LinearLayoutManager linearLayoutManager;
    ForumCmtApt apt;
    @Override
    public void bindView(Context context, View view, ResourceForumBottom data, int position) {
        linearLayoutManager = new LinearLayoutManager(context);
        forumCmtList.setLayoutManager(linearLayoutManager);
        apt = new ForumCmtApt(context);
        forumBottomApt = new ForumBottomApt(context,data.getCommentModels());
        forumCmtList.setAdapter(forumBottomApt);

    }

    //请求数据
    public void getData(final Context context, String id,int page){
        // bindView must have run before getData so that apt is set; the page argument goes
        // straight into the request alongside the two fixed 3s.
        NutsLoading.getInstance().getForumListCmt(context, id, page, 3, 3, new RequestCallback<List<CommentModel>>() {
            @Override
            public void requestCallBack(boolean isLocalData, int resultCode, List<CommentModel> tops, String errorMsg) {
                // Any result code other than REQUEST_OK drops the response, including errorMsg,
                // without any visible change.
                if (NutsRequest.REQUEST_OK==resultCode) {
                    apt.addData(tops);
                }
            }
        });
    }
}
