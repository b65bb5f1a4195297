/*
 * Binds a resource item's comments into a nested vertical RecyclerView. Each bind records the
 * item's type and tId, then builds a fresh CommentApt for that tId and resets it with the model's
 * comment list. The list view is assigned by the companion binding class before bindView runs. A
 * helper can open ImagePreviewAct for one comment's images, and the listener interface adds a like
 * callback to the shared recycler click listener.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.CmtModel;
import com.rennoro.nuts.model.resource.ResourceCmtModel;
import com.rennoro.nuts.model.resource.ResourceCommentModle;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.img.ImagePreviewAct;
import com.rennoro.nuts.ui.adapter.comment.BaseCmtAdapter;
import com.rennoro.nuts.ui.adapter.comment.CommentApt;

public class ResourceCommentHolder extends BaseMultipleTypeHolder<ResourceCommentModle> {
    @BindView(R.id.comment_column)
    RecyclerView cmtList;
    BaseCmtAdapter cmtAdapter;
    private boolean isShow = false;
    private int num = -1;
    /**
     * Being static, this reference is shared by every holder of this class rather than held per
     * row.
     */
    private static View operationView = null;
    private int type;
    private String tId;
    CommentApt commentApt;
    private boolean isChange;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public ResourceCommentHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(Context context, View view, final ResourceCommentModle data, int position) {

        type = data.getType();
        tId = data.gettId();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        cmtList.setLayoutManager(manager);
        // A new adapter is built on every bind, so a recycled holder never keeps the previous
        // row's comments; the 1 is passed to CommentApt as is.
        commentApt = new CommentApt(context, 1, data.gettId());
        cmtList.setAdapter(commentApt);
        commentApt.resetData(data.getComment());
    }

    private void imgPreview(Context context, CmtModel cmtModel, int position) {
        // set image preview
        Intent intent = new Intent(context, ImagePreviewAct.class);
        intent.putExtra("url_image_list", cmtModel.getImageUrl());
        intent.putExtra("image_index", position);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an Activity, such
        // as an application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public interface OnCommentClickListener extends BaseRecyclerViewAdapter.OnRecyclerViewClickListener<ResourceCmtModel> {
        void onLikeClick(View view);
    }
}
