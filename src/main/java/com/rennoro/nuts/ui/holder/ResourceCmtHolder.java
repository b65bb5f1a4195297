/*
 * Binds the row that shows a resource's comments in a nested vertical RecyclerView backed by
 * DetailCmtApt, built from the model's type, id and comment data. The holder subscribes to the
 * default EventBus only while its row is attached, and only after a bind has created that adapter.
 * Each AllActivityEvent redraws the list. Each bind also builds a CmtListAdapter wrapped in
 * LoadMoreAdapterWrapper, whose load callback fetches a page of comments through CmtModel and
 * appends them to the inner adapter.
 */
package com.rennoro.nuts.ui.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.event.AllActivityEvent;
import com.rennoro.nuts.model.CmtModel;
import com.rennoro.nuts.model.resource.ResourceCmtModel;
import com.rennoro.nuts.ui.act.base.BaseMultipleTypeHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.img.ImagePreviewAct;
import com.rennoro.nuts.ui.adapter.comment.BaseCmtAdapter;
import com.rennoro.nuts.ui.adapter.comment.CmtListAdapter;
import com.rennoro.nuts.ui.adapter.comment.DetailCmtApt;
import com.rennoro.nuts.ui.adapter.comment.LoadMoreAdapterWrapper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResourceCmtHolder extends BaseMultipleTypeHolder<ResourceCmtModel>  {
    @BindView(R.id.cmt_list_recyclerview)
    RecyclerView cmtList;

    private static View operationView = null;//长按的Item
    BaseCmtAdapter cmtAdapter;
    private boolean isShow = false;
    private int num = -1;
    DetailCmtApt detailCmtApt;
    private int type;
    private String tId;
    public ResourceCmtHolder(View itemView) {
        super(itemView);
        // Registration follows window attachment so a detached, recycled row stops receiving
        // events. The null check keeps an unbound holder from registering, which would let
        // onEventMainThread touch a null adapter. The isRegistered checks make repeated attach or
        // detach calls harmless.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (detailCmtApt != null && !EventBus.getDefault().isRegistered(ResourceCmtHolder.this)) {
                    EventBus.getDefault().register(ResourceCmtHolder.this);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (EventBus.getDefault().isRegistered(ResourceCmtHolder.this)) {
                    EventBus.getDefault().unregister(ResourceCmtHolder.this);
                }
            }
        });
    }

    private boolean isChange;//是否在评论or回复
    public boolean isChange() {
        return isChange;
    }
    public void setChange(boolean change) {
        isChange = change;
    }

    /**
     * Any AllActivityEvent redraws the comment list. The holder is registered only while its row
     * is attached after a bind, so no events arrive before the first bind.
     */
    @Subscribe
    public void onEventMainThread(AllActivityEvent event) {
        detailCmtApt.notifyDataSetChanged();
    }
    /**
     * Each bind replaces the layout manager and DetailCmtApt, so data from a previously bound row
     * is not kept. Type and tId are stored from the same model.
     */
    @Override
    public void bindView(final Context context, View parent, final ResourceCmtModel data, int position) {
        type = data.getType();
        tId = data.gettId();
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            cmtList.setLayoutManager(manager);
            //评论区adapter
            detailCmtApt = new DetailCmtApt(context, data.getType(), data.gettId(),data.getComment());
            cmtList.setAdapter(detailCmtApt);
            final CmtListAdapter adapter = new CmtListAdapter(context,data.getType(),data.gettId());

            // The load callback requests page pagePosition for this resource's type and id. On
            // success the returned models are appended to the inner CmtListAdapter captured above.
            cmtAdapter = new LoadMoreAdapterWrapper(adapter, new LoadMoreAdapterWrapper.OnLoad() {
            @Override
            public void load(final int pagePosition, int pageSize, final LoadMoreAdapterWrapper.ILoadCallback callback) {
                CmtModel.getAllCmtModels(context, data.getType(), data.gettId(), pagePosition, null,new CmtModel.CmtRequestCallback(){
                    @Override
                    public void onSuccess(boolean isLocalData, CmtModel current, List<CmtModel> cmtModels) {
                        adapter.appendData(cmtModels);
                    }
                    @Override
                    public void onFailed(String msg) {

                    }

                });
            }
        });
    }

    /**
     * Opens the image viewer on the comment's image list at the given index.
     * FLAG_ACTIVITY_NEW_TASK allows starting it from a context that is not an Activity.
     */
    private void imgPreview(Context context, CmtModel data, int position) {
        Intent intent = new Intent(context, ImagePreviewAct.class);
        intent.putExtra("url_image_list", data.getImageUrl());
        intent.putExtra("image_index", position);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Extends the adapter's click listener with a like-tap callback for rows bound to
     * ResourceCmtModel.
     */
    public interface OnCommentClickListener extends BaseRecyclerViewAdapter.OnRecyclerViewClickListener<ResourceCmtModel>{
        void onLikeClick(View view);
    }
}
