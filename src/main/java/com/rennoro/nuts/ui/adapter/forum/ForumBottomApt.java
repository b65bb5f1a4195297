/*
 * Shows a forum post's comments in a RecyclerView with one footer row after them, and loads more
 * comments when that footer is bound. models, copied from the caller's list, backs every count and
 * position lookup; getItemCount adds one for the footer and getItemViewType picks the footer
 * layout from hasMoreData. Binding the footer while hasMoreData is true passes the last comment to
 * requestData, whose callback updates hasMoreData and appends results through addList. Comment
 * rows show text, images and like state, and a like tap flips the local like state once the
 * request returns REQUEST_OK.
 */
package com.rennoro.nuts.ui.adapter.forum;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvavio.easyui.util.DateUtils;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.CommentModel;
import com.rennoro.nuts.model.ForumCmtModel;
import com.rennoro.nuts.model.ResourceModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.forum.AllForumCmtAct;
import com.rennoro.nuts.ui.widget.SquaredImageView;
import com.rennoro.nuts.util.L;

import java.util.ArrayList;
import java.util.List;

public class ForumBottomApt extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CommentModel> commentModels;
    private Context context;
    private List<CommentModel> models;
    private View operationView;
    private String model;
    /**
     * Starts true so that the first footer bind asks for more; requestData sets it false on a
     * failed or empty response, which switches the footer to the other layout on the next rebind.
     */
    private boolean hasMoreData = true;
    /**
     * Guards the appends to models in addList; reads of models elsewhere do not take it.
     */
    protected final Object mLock = new Object();
    boolean isDelete = false;
    boolean isLoad = true;
    /**
     * Set while a page request is out and cleared first thing in its callback, so a footer rebind
     * in between sends no second request.
     */
    private boolean isRequesting = false;

    public ForumBottomApt(Context context, List<CommentModel> commentModels) {
        this.context = context;
        this.commentModels = commentModels;
        // models is a separate ArrayList, so appended pages never change the list the caller
        // passed in; commentModels itself is not read again.
        models = new ArrayList<>();
        models.addAll(commentModels);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The layout id doubles as the view type, so each branch inflates exactly the layout it
        // tests for. cmt_list_no_more is wrapped in LoadingItemVH, the holder whose bind starts a
        // page request, and cmt_list_loading in NoMoreItemVH, which only logs.
        if (viewType == R.layout.cmt_list_no_more) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);
            holder = new LoadingItemVH(rootView);
        } else if (viewType == R.layout.cmt_list_loading) {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);
            holder = new NoMoreItemVH(rootView);
        } else {
            View rootView = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);
            // Any other type is the comment row, and CmtItemHolder's constructor binds its view
            // fields.
            holder = new CmtItemHolder(rootView);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int totalCount = getItemCount();
        // The last position is the footer item
        if (position == getItemCount() - 1) {
            // true yields cmt_list_no_more, which onCreateViewHolder turns into LoadingItemVH and
            // so into a request; false yields cmt_list_loading, an inert NoMoreItemVH.
            return hasMoreData ? R.layout.cmt_list_no_more : R.layout.cmt_list_loading;
        } else {
            return R.layout.item_forum_comment;
        }
    }

    static class NoMoreItemVH extends RecyclerView.ViewHolder {
        public NoMoreItemVH(View itemView) {
            super(itemView);
        }
    }

    static class LoadingItemVH extends RecyclerView.ViewHolder {
        public LoadingItemVH(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {

        // Rows are told apart by holder class. With an empty models the footer sits at position 0,
        // where the position check below skips the request, so no page is asked for from an empty
        // list.
        if (holders instanceof LoadingItemVH) {
            // The footer sits one past the last comment, so this is the last loaded comment. Its
            // id anchors the next request. A rebind while a request is pending sends none.
            if (position > 0 && !isRequesting) {
                CommentModel commentModel = models.get(position - 1);
                requestData(commentModel);
            }
        } else if (holders instanceof NoMoreItemVH) {
            L.e("no more");
        } else {
            final CmtItemHolder holder = (CmtItemHolder) holders;
            final CommentModel data = models.get(position);
            // getImage must return a non-null list, since its size is read directly.
            List<ResourceModel> image = data.getImage();
            // Exactly one of the three layouts is made visible, for 3 or more, 2, or 1 images.
            // With no images, all three are hidden.
            // With 3 or more, only the first three are loaded.
            if (image.size() >= 3) {
                holder.forumCmtImg1Layout.setVisibility(View.VISIBLE);
                holder.forumCmtImg2Layout.setVisibility(View.GONE);
                holder.forumCmtImg3Layout.setVisibility(View.GONE);
                ImageLoading.getInstance().loadMediumImage(context, holder.forumCmtImg1, image.get(0).getUrl());
                ImageLoading.getInstance().loadMediumImage(context, holder.forumCmtImg2, image.get(1).getUrl());
                ImageLoading.getInstance().loadMediumImage(context, holder.forumCmtImg3, image.get(2).getUrl());
            } else if (image.size() == 2) {
                holder.forumCmtImg1Layout.setVisibility(View.GONE);
                holder.forumCmtImg2Layout.setVisibility(View.VISIBLE);
                holder.forumCmtImg3Layout.setVisibility(View.GONE);
                // The two-image case fills the forum1 views and the one-image case the forum3
                // view, each inside the layout made visible just above it.
                ImageLoading.getInstance().loadMediumImage(context, holder.forum1CmtImg1, image.get(0).getUrl());
                ImageLoading.getInstance().loadMediumImage(context, holder.forum1CmtImg2, image.get(1).getUrl());
            } else if (image.size() == 1) {
                holder.forumCmtImg1Layout.setVisibility(View.GONE);
                holder.forumCmtImg2Layout.setVisibility(View.GONE);
                holder.forumCmtImg3Layout.setVisibility(View.VISIBLE);
                ImageLoading.getInstance().loadMediumImage(context, holder.forum3CmtImg1, image.get(0).getUrl());
            } else {
                holder.forumCmtImg1Layout.setVisibility(View.GONE);
                holder.forumCmtImg2Layout.setVisibility(View.GONE);
                holder.forumCmtImg3Layout.setVisibility(View.GONE);
            }

            // Every text and visibility is set again on each bind, since RecyclerView reuses
            // holders from other rows. getUser must not return null.
            holder.forumCmtUserName.setText(data.getUser().getName());
            holder.forumCmtTime.setText(DateUtils.getDateStr(data.getCt(), DateUtils.FORMATOR_MD_1));
            holder.forumCmtContent.setText(data.getText());
            holder.forumFctLike.setText(data.getLoveCount() + "");
            // The selected state follows IsLove on every bind, so a reused row never keeps another
            // comment's like state.
            holder.forumFctLike.setSelected(data.IsLove());
            holder.forumFctCmt.setText(data.getCommentCount() + "");
            holder.forumCmtTop.setVisibility(data.isSelect() ? View.VISIBLE : View.GONE);
            // Listeners are replaced on each bind and capture this row's data, so a tap acts on
            // the comment currently shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AllForumCmtAct.class);
                    // The receiving activity must read these same two keys; the id passed is
                    // getCid, not getId.
                    intent.putExtra("intent_cmt_resource_type", 1);
                    intent.putExtra("intent_cmt_resource_id", data.getCid());
                    context.startActivity(intent);

                }
            });
            holder.forumFctLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request carries the current IsLove, and the local model changes only in
                    // the callback, so a request that does not return REQUEST_OK leaves the count
                    // and state as they were.
                    NutsLoading.getInstance().sendForumTopPraise(context, data.getId(), data.IsLove(), new RequestCallback() {
                        @Override
                        public void requestCallBack(boolean locadata, int what, Object data1, String msg) {
                            if (NutsRequest.REQUEST_OK == what) {
                                // Example: a liked comment with 5 likes becomes unliked with 4,
                                // and an unliked one with 5 becomes liked with 6.
                                // notifyDataSetChanged then rebinds every row, not just this one.
                                if (data.IsLove()) {
                                    data.setIsLove(0);
                                    data.setLoveNum(data.getLoveCount() - 1);
                                    notifyDataSetChanged();

                                } else {
                                    data.setIsLove(1);
                                    data.setLoveNum(data.getLoveCount() + 1);
                                    notifyDataSetChanged();

                                }
                            }
                        }
                    });
                }
            });

            holder.forumFctCmt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            holder.forumFctMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    private void requestData(CommentModel data) {
        long ctBefore = data.getCt() - 1;
        L.e("test 4444444");
        isRequesting = true;
            // The request is keyed by the last loaded comment's id; the other arguments are fixed
            // and identical for every page.
            NutsLoading.getInstance().getForumListCmt(context, data.getId(), 0, 3, 3, new RequestCallback<ForumCmtModel>() {
                @Override
                public void requestCallBack(boolean locadata, int what, ForumCmtModel data, String msg) {
                    // Cleared on every outcome, so the next footer bind can request again whenever
                    // hasMoreData is still true.
                    isRequesting = false;
                    // A non-200 response clears hasMoreData and rebinds so the footer changes layout.
                    if (what != NutsRequest.REQUEST_OK) {
                        hasMoreData = false;
                        notifyDataSetChanged();
                    } else if (data != null && data.getData().size() > 0) {
                        List<CommentModel> list = data.getData();
                        CommentModel commentModel = list.get(0);
                        // If the first returned comment's text equals model, paging stops without
                        // appending and without notifying, so the footer changes layout only on a
                        // later rebind.
                        if (commentModel.getText().equals(model)) {
                            isLoad = false;
                            hasMoreData = false;
                        } else {
                            hasMoreData = true;
                            // Appending at the end leaves the positions of existing rows
                            // unchanged; addList rebinds, the footer binds again and the next page
                            // is requested from the new last comment.
                            addList(list, 0);
                            isLoad = true;
                            L.e("test 111111true");
                        }
                    } else {
                        // A null or empty payload ends paging the same way a failed request does.
                        isLoad = false;
                        hasMoreData = false;
                        notifyDataSetChanged();
                        L.e("test 222222false");
                    }
                }
            });

        L.e("test 5555555");
    }

    @Override
    public int getItemCount() {
        // The extra item is the footer, present even when models is empty.
        return models.size() + 1;
    }

    static class CmtItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.forum_cmt_user_head)
        ImageView forumCmtUserHead;
        @BindView(R.id.forum_cmt_user_name)
        TextView forumCmtUserName;
        @BindView(R.id.forum_cmt_time)
        TextView forumCmtTime;
        @BindView(R.id.forum_cmt_content)
        TextView forumCmtContent;
        @BindView(R.id.forum_cmt_img1)
        SquaredImageView forumCmtImg1;
        @BindView(R.id.forum_cmt_img2)
        ImageView forumCmtImg2;
        @BindView(R.id.forum_cmt_img3)
        ImageView forumCmtImg3;
        @BindView(R.id.forum_cmt_img1_layout)
        RelativeLayout forumCmtImg1Layout;
        @BindView(R.id.forum1_cmt_img1)
        SquaredImageView forum1CmtImg1;
        @BindView(R.id.forum1_cmt_img2)
        ImageView forum1CmtImg2;
        @BindView(R.id.forum_cmt_img2_layout)
        RelativeLayout forumCmtImg2Layout;
        @BindView(R.id.forum3_cmt_img1)
        SquaredImageView forum3CmtImg1;
        @BindView(R.id.forum_cmt_img3_layout)
        RelativeLayout forumCmtImg3Layout;
        @BindView(R.id.forum_fct_cmt)
        TextView forumFctCmt;
        @BindView(R.id.forum_fct_like)
        TextView forumFctLike;
        @BindView(R.id.forum_fct_more)
        ImageView forumFctMore;
        @BindView(R.id.common_detail_cmt_like_layout)
        RelativeLayout commonDetailCmtLikeLayout;
        @BindView(R.id.item_cmt_layout)
        LinearLayout itemCmtLayout;
        @BindView(R.id.forum_cmt_top)
        ImageView forumCmtTop;

        public CmtItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends in the given order under mLock, then notifies outside the lock. The whole list is
     * redrawn, which also rebinds the footer and can start the next request.
     */
    public void addList(List<CommentModel> items, int position) {
        synchronized (mLock) {
            for (CommentModel itemModel : items) {
                models.add(itemModel);
            }
        }
        notifyDataSetChanged();
    }


}
