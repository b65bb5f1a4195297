/*
 * RecyclerView adapter for a detail screen's comment list that also pages in older comments and
 * handles like, reply, delete and report actions per comment. The adapter keeps its own list of
 * CmtModel items plus one extra footer row; binding that footer while more data is expected calls
 * requestData, whose callback appends a page with addList and rebinds, which binds the footer
 * again. Each comment row opens an operation panel on tap, and the panel's actions either start
 * other activities or call NutsLoading endpoints chosen by the type field (1, 2 or 3). Successful
 * delete requests remove the row and post a CmtDeleteEvent with the current list, and an
 * AllActivityEvent from EventBus forces a full rebind. Row binding, footer paging and the praise
 * callbacks all share the models list, the paging flags and operationView.
 */
package com.rennoro.nuts.ui.adapter.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.event.AllActivityEvent;
import com.rennoro.nuts.event.CmtDeleteEvent;
import com.rennoro.nuts.event.CmtOperateEvent;
import com.rennoro.nuts.model.CmtModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.author.AuthorDetailAct;
import com.rennoro.nuts.ui.act.comment.NewCmtAct;
import com.rennoro.nuts.ui.act.img.ImagePreviewAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.act.me.profile.UserProfileAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.ToastUtils;
import com.rennoro.nuts.ui.widget.SquaredImageView;
import com.rennoro.nuts.util.L;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Row order is every comment in models followed by exactly one footer row, so adapter positions
 * 0..models.size()-1 map directly to models indexes.
 */
public class DetailCmtApt extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Constants {
    private Context mContext;
    /**
     * Adapter-owned list filled from the constructor argument and then changed only by addList and
     * remove.
     */
    private List<CmtModel> models;
    /**
     * Becomes true after any successful like toggle, so a caller reading isChange() can tell
     * whether like state changed while this adapter was shown; it is never reset here except
     * through setChange.
     */
    private boolean isChange;
    /**
     * Selects which endpoint family the praise, report and delete requests use (1, 2 or 3) and is
     * passed to NewCmtAct as the resource type; other values make those actions do nothing.
     */
    private int type;
    /**
     * Id of the commented resource, sent with every page request and to NewCmtAct, and carried
     * into CmtOperateEvent for delete calls.
     */
    private String tId;
    private String model;

    /**
     * Copies the given list into a new ArrayList, so later adds or removes on the caller's list do
     * not change this adapter; a null list leaves it empty, which gives a list with only the
     * footer row.
     */
    public DetailCmtApt(Context mContext, int type, String tId, List<CmtModel> models) {
        this.mContext = mContext;
        this.type = type;
        this.tId = tId;
        this.models = new ArrayList<>();
        if (models != null) {
            this.models.addAll(models);
        }
        // Registers immediately so AllActivityEvent posts reach the adapter even before it is
        // attached to a RecyclerView.
        EventBus.getDefault().register(this);
    }


    /**
     * Any AllActivityEvent rebinds every row, which refreshes like state, owner checks and the
     * footer from the current models.
     */
    @Subscribe
    public void onEventMainThread(AllActivityEvent event) {
        notifyDataSetChanged();
    }

    /**
     * Re-registers only when not already registered, because the constructor registered first and
     * EventBus throws if the same subscriber registers twice; this covers an adapter detached and
     * then attached again.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters on detach so the bus stops delivering events to an adapter that no longer has a
     * RecyclerView.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        EventBus.getDefault().unregister(this);
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    /**
     * Chooses the footer layout: true gives the cmt_list_no_more layout with LoadingItemVH, which
     * requests the next page when bound, and false gives the cmt_list_loading layout with
     * NoMoreItemVH, which requests nothing.
     */
    private boolean hasMoreData = true;

    /**
     * True while a page request is in flight; the footer bind checks it so that repeated rebinds
     * during one request do not start more requests.
     */
    private boolean isRequesting;

    private void loadMoreData(CmtModel data) {
        long until = data.getCt() - 1;
        L.e("test 4444444");
        CmtModel.getAllCmtModels(mContext, type, tId, until, null, new CmtModel.CmtRequestCallback() {

            @Override
            public void onSuccess(boolean isLocal, CmtModel cmtModel, List<CmtModel> cmtModels) {


                if (cmtModels != null && cmtModels.size() > 0) {
                    CmtModel data = cmtModels.get(0);
                    if (data.getText().equals(model)) {
                        isLoad = false;
                    } else {
                        isLoad = true;
                        L.e("test 111111true");

                    }


                } else {
                    isLoad = false;
                    L.e("test 222222false");


                }


            }

            @Override

            public void onFailed(String errorMsg) {


                L.e("test 3333333");


            }
        });
        L.e("test 5555555");


    }


    /**
     * Hands the comment's whole image URL list plus the tapped slot index to ImagePreviewAct, so
     * slot 2 opens the preview at the third image of the same list.
     */
    private void imgPreview(CmtModel data, int index) {

        Intent intent = new Intent(mContext, ImagePreviewAct.class);
        intent.putExtra("url_image_list", data.getImageUrl());
        intent.putExtra("image_index", index);
        mContext.startActivity(intent);

    }

    /**
     * viewType is a layout resource id from getItemViewType, so it is inflated directly;
     * attachToRoot is false because RecyclerView adds the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The cmt_list_no_more layout gets LoadingItemVH and the cmt_list_loading layout gets
        // NoMoreItemVH; onBindViewHolder dispatches on these holder classes, so the LoadingItemVH
        // pairing is what makes paging start.
        if (viewType == R.layout.cmt_list_no_more) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            holder = new DetailCmtApt.LoadingItemVH(view);
        } else if (viewType == R.layout.cmt_list_loading) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            holder = new DetailCmtApt.NoMoreItemVH(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            holder = new DetailCmtApt.CmtHolder(view);
        }
        return holder;
    }

    /**
     * Only the last position is the footer. Example: with 5 comments getItemCount is 6, positions
     * 0 to 4 use itme_cmt_layout and position 5 uses cmt_list_no_more while hasMoreData is true or
     * cmt_list_loading once it is false.
     */
    @Override
    public int getItemViewType(int position) {
        return (position == getItemCount() - 1) ? (hasMoreData ? R.layout.cmt_list_no_more : R.layout.cmt_list_loading) : R.layout.itme_cmt_layout;
    }

    /**
     * Operation panel of the row that was opened last, kept so that opening a panel on another row
     * first hides this one.
     */
    private View operationView;


    /**
     * Binds the footer or a comment row; comment rows get fresh click listeners on every bind
     * because each listener captures this position's CmtModel and holder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        //        加载
        if (holder instanceof DetailCmtApt.LoadingItemVH) {

            // 列表为空时没有可分页的评论
            if (position > 0 && !isRequesting) {
                // The footer's position equals models.size(), so position - 1 is the last and
                // oldest-loaded comment; with 5 comments the footer at position 5 pages from
                // models.get(4).
                CmtModel data = models.get(position - 1);

                // A request starts on every bind of the footer while hasMoreData is true, unless
                // one is already in flight. addList
                // and the praise callbacks call notifyDataSetChanged, which rebinds the footer, so
                // paging continues until a page is empty, repeats, or fails.
                requestData(data);
            }

        }
//        无更多
        else if (holder instanceof DetailCmtApt.NoMoreItemVH) {
            // Nothing is bound for this holder; it only displays its layout.
            L.e("no more");

        }


//        普通item

        else {
            // Holders are recycled, so every view state set below must be set again on each bind
            // or it keeps the previous comment's value.
            final CmtHolder viewHolder = (CmtHolder) holder;
            final CmtModel data = models.get(position);
            // Closes any operation panel left open on a recycled holder; it only opens again
            // through a tap on the row layout.
            viewHolder.mCmtOperateLayout.setVisibility(View.GONE);

            //        用户头像
            ImageLoading.getInstance().loadSmallRoundImage(mContext, viewHolder.mCommonDetailCmtUserHead, data.getUser().getIcon());

            //        用户名
            viewHolder.mCommonDetailCmtUserName.setText(data.getUser().getName());
            //        评论时间
            viewHolder.mCommonDetailCmtTime.setText(data.getTime());
            //            评论内容
            if (CheckTool.isEmpty(data.getReplyUser())) {

                // Plain comment text when there is no reply target.
                viewHolder.mCommonDetailCmtContent.setText(data.getText());
            } else {
                // Reply comments get the target user's name as a prefix, e.g. reply user "Ann" and
                // text "agreed" display as "@Ann agreed".
                viewHolder.mCommonDetailCmtContent.setText("@" + data.getReplyUser().getName() + " " + data.getText());

            }

//            评论图片

            if (CheckTool.isEmpty(data.getImage())) {
                // With no images both the image row and the shade row are removed from layout with
                // GONE.
                viewHolder.mItemCmtImgLayout.setVisibility(View.GONE);
                viewHolder.mItemCmtImgShadeLayout.setVisibility(View.GONE);

            } else if (data.getImage().size() == 1) {
                // For one image the shade row and the image row are set alike; the unused slots
                // are INVISIBLE rather than GONE, so they keep their space and the first image
                // keeps its position and size.
                viewHolder.mItemCmtImgShadeLayout.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg1Shade.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg2Shade.setVisibility(View.INVISIBLE);
                viewHolder.mItemCmtImg3Shade.setVisibility(View.INVISIBLE);

                viewHolder.mItemCmtImgLayout.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg1.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg2.setVisibility(View.INVISIBLE);
                viewHolder.mItemCmtImg3.setVisibility(View.INVISIBLE);

                ImageLoading.getInstance().loadSmallImage(mContext, viewHolder.mItemCmtImg1, data.getImage().get(0).getUrl());

            }
            // These size checks are separate ifs after the empty and one-image branches, so
            // exactly one of the one, two or three image branches sets the slots and loads those
            // URLs in list order.
            if (data.getImage().size() == 2) {
                viewHolder.mItemCmtImgShadeLayout.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg1Shade.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg2Shade.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg3Shade.setVisibility(View.INVISIBLE);

                viewHolder.mItemCmtImgLayout.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg1.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg2.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg3.setVisibility(View.INVISIBLE);

                ImageLoading.getInstance().loadSmallImage(mContext, viewHolder.mItemCmtImg1, data.getImage().get(0).getUrl());
                ImageLoading.getInstance().loadSmallImage(mContext, viewHolder.mItemCmtImg2, data.getImage().get(1).getUrl());
            }
            if (data.getImage().size() == 3) {
                viewHolder.mItemCmtImgShadeLayout.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg1Shade.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg2Shade.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg3Shade.setVisibility(View.VISIBLE);

                viewHolder.mItemCmtImgLayout.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg1.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg2.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg3.setVisibility(View.VISIBLE);

                ImageLoading.getInstance().loadSmallImage(mContext, viewHolder.mItemCmtImg1, data.getImage().get(0).getUrl());
                ImageLoading.getInstance().loadSmallImage(mContext, viewHolder.mItemCmtImg2, data.getImage().get(1).getUrl());
                ImageLoading.getInstance().loadSmallImage(mContext, viewHolder.mItemCmtImg3, data.getImage().get(2).getUrl());
            }

            // The current user's own comments show the delete icon and text, and other users'
            // comments show report; the same id comparison later decides whether the row action is
            // CMT_DEL or CMT_REPORT.
            viewHolder.mItemCmtDelImg.setImageResource(data.getUser().getId().equals(UserModel.getLoginUid()) ? R.drawable.cmt_del_icon : R.drawable.report_icon);
            viewHolder.mItemCmtDelTxt.setText(data.getUser().getId().equals(UserModel.getLoginUid()) ? R.string.del : R.string.report);

//        点赞数
            viewHolder.mCommonDetailCmtLikeBtn.setText(data.getLoveNum() == 0 ? "" : data.getLoveNum() + "");
            // Like selection mirrors IsLove on both the inline like button and the panel's praise
            // icon; the count above shows an empty string for zero and the number otherwise, e.g.
            // 3 gives "3".
            viewHolder.mCommonDetailCmtLikeBtn.setSelected(data.IsLove());
            viewHolder.mItemCmtPraiseIcon.setSelected(data.IsLove());

//        头像点击事件
            viewHolder.mCommonDetailCmtUserHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Authors open AuthorDetailAct with the user under the "author" extra, and all
                    // other users open UserProfileAct under the "user" extra.
                    if (data.getUser().isAuthor()) {
                        Intent intent = new Intent(mContext, AuthorDetailAct.class);
                        intent.putExtra("author", data.getUser());
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, UserProfileAct.class);
                        intent.putExtra("user", data.getUser());
                        mContext.startActivity(intent);
                    }
                }
            });
//    评论点赞
            viewHolder.mCommonDetailCmtLikeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logged-out users are sent to LoginAct and nothing else happens.
                    if (!UserModel.isLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginAct.class));
                        return;
                    }
                    // The button is disabled before the request so a second tap cannot send
                    // another toggle while the first is in flight; the callback re-enables it
                    // whatever the result.
                    if (type == 1) {
                        viewHolder.mCommonDetailCmtLikeBtn.setEnabled(false);
                        // The current IsLove is sent with the request, and on success the local
                        // model is flipped to match, so the display changes only after the server
                        // accepts it.
                        NutsLoading.getInstance().articleCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {

                                viewHolder.mCommonDetailCmtLikeBtn.setEnabled(true);
                                if (NutsRequest.REQUEST_OK == code) {
                                    // Records that like state changed for callers of isChange().
                                    setChange(true);
                                    // Flips the local state from what it was when the callback
                                    // runs. Example: loveNum 4 and not liked becomes loveNum 5 and
                                    // liked, and a liked comment with 5 becomes 4 and not liked;
                                    // notifyDataSetChanged then rebinds every row, including the
                                    // footer.
                                    if (data.IsLove()) {

                                        data.setIsLove(0);
                                        data.setLoveNum(data.getLoveNum() - 1);
                                        DetailCmtApt.this.notifyDataSetChanged();
                                    } else {

                                        data.setIsLove(1);
                                        data.setLoveNum(data.getLoveNum() + 1);
                                        DetailCmtApt.this.notifyDataSetChanged();
                                    }


                                }
                            }
                        });
                    } else if (type == 2) {
                        viewHolder.mCommonDetailCmtLikeBtn.setEnabled(false);

                        NutsLoading.getInstance().activityCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {

                                viewHolder.mCommonDetailCmtLikeBtn.setEnabled(true);
                                if (NutsRequest.REQUEST_OK == code) {
                                    setChange(true);
                                    if (data.IsLove()) {
                                        data.setIsLove(0);
                                        data.setLoveNum(data.getLoveNum() - 1);
                                        DetailCmtApt.this.notifyDataSetChanged();
                                    } else {
                                        data.setIsLove(1);
                                        data.setLoveNum(data.getLoveNum() + 1);
                                        DetailCmtApt.this.notifyDataSetChanged();
                                    }
                                } else {
                                    // Network errors show no toast here; other failure codes show
                                    // a request-failed toast.
                                    if (code != NutsRequest.NET_ERROR) {
                                          ToastUtils.showToast("请求失败");
                                    }


                                }

                            }
                        });
                    } else if (type == 3) {
                        viewHolder.mCommonDetailCmtLikeBtn.setEnabled(false);

                        NutsLoading.getInstance().artCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData,int code, Object result, String err) {

                                viewHolder.mCommonDetailCmtLikeBtn.setEnabled(true);
                                if (NutsRequest.REQUEST_OK == code) {
                                    setChange(true);
                                    if (data.IsLove()) {
                                        data.setIsLove(0);
                                        data.setLoveNum(data.getLoveNum() - 1);
                                        DetailCmtApt.this.notifyDataSetChanged();


                                    } else {
                                        data.setIsLove(1);
                                        data.setLoveNum(data.getLoveNum() + 1);
                                        DetailCmtApt.this.notifyDataSetChanged();


                                    }


                                } else {
                                    if (code != NutsRequest.NET_ERROR) {
                                        ToastUtils.showToast("请求失败");
                                    }
                                }


                            }
                        });
                    }


                }
            });

//    回复评论

            viewHolder.mItemCmtCommentTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Replying needs a login; logged-out users only get LoginAct.
                    if (!UserModel.isLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginAct.class));
                        return;
                    } else {
                        // Opens NewCmtAct for the same resource with this comment's author as the
                        // reply target; intent_detail true is set only on this path and not on the
                        // panel's comment action.
                        Intent intent = new Intent(mContext, NewCmtAct.class);
                        intent.putExtra("intent_cmt_resource_type", type);
                        intent.putExtra("intent_cmt_resource_id", tId);
                        intent.putExtra("intent_cmt_reply_user", data.getUser());
                        intent.putExtra("intent_detail", true);
                        mContext.startActivity(intent);
                    }


                }
            });
            viewHolder.mItemCmtLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the last opened panel, if any, so at most the most recently opened
                    // panel stays visible.
                    if (operationView != null) {
                        operationView.setVisibility(View.GONE);
                    }


                    // The panel is animated in first and only set VISIBLE and recorded in
                    // operationView when the animation ends, so until then operationView still
                    // points to the previous panel.
                    Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.cmt_operate_show);
                    viewHolder.mCmtOperateLayout.startAnimation(animation);
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            viewHolder.mCmtOperateLayout.setVisibility(View.VISIBLE);
                            operationView = viewHolder.mCmtOperateLayout;
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                }
            });

            // Tapping the open panel outside its action buttons closes it.
            viewHolder.mCmtOperateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
                }
            });


//        评论

            viewHolder.mItemCmtCmtLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Comment action from the panel needs a login like the reply button.
                    if (!UserModel.isLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginAct.class));
                        return;
                    } else {
                        Intent intent = new Intent(mContext, NewCmtAct.class);
                        intent.putExtra("intent_cmt_resource_type", type);
                        intent.putExtra("intent_cmt_resource_id", tId);
                        intent.putExtra("intent_cmt_reply_user", data.getUser());
                        mContext.startActivity(intent);
                        // The panel is closed after NewCmtAct is started, so it is not open when
                        // the user returns.
                        viewHolder.mCmtOperateLayout.setVisibility(View.GONE);

                    }


                }
            });

            viewHolder.mItemCmtPraiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Panel praise needs a login; logged-out users go to LoginAct and the panel
                    // stays open.
                    if (!UserModel.isLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginAct.class));
                        return;
                    } else {
                        // The panel closes before the request starts, and the progress dialog
                        // below stands in for the disabled button used by the inline like.
                        viewHolder.mCmtOperateLayout.setVisibility(View.GONE);

                        if (type == 1) {
                            // The progress dialog is shown only when the context is an Activity;
                            // closeProgressBar in the callback runs either way.
                            if (mContext instanceof Activity) {
                                DialogUtil.getInstance().startProgressBar((Activity) mContext);
                            }


                            NutsLoading.getInstance().articleCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                                @Override
                                public void requestCallBack(boolean localData, int code, Object result, String err) {
                                    // Closes the progress dialog before handling the code so it
                                    // never stays open after a reply.
                                    DialogUtil.getInstance().closeProgressBar();
                                    if (NutsRequest.REQUEST_OK == code) {
                                        setChange(true);
                                        if (data.IsLove()) {

                                            data.setIsLove(0);
                                            data.setLoveNum(data.getLoveNum() - 1);
                                            DetailCmtApt.this.notifyDataSetChanged();
                                        } else {

                                            data.setIsLove(1);
                                            data.setLoveNum(data.getLoveNum() + 1);
                                            DetailCmtApt.this.notifyDataSetChanged();
                                        }


                                    } else {
                                        if (code != NutsRequest.NET_ERROR) {
                                               ToastUtils.showToast(mContext,"请求失败");
                                        }
                                    }
                                }
                            });
                        } else if (type == 2) {
                            if (mContext instanceof Activity) {
                                DialogUtil.getInstance().startProgressBar((Activity) mContext);
                            }


                            NutsLoading.getInstance().activityCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                                @Override
                                public void requestCallBack(boolean localData, int code, Object result, String err) {
                                    DialogUtil.getInstance().closeProgressBar();
                                    if (NutsRequest.REQUEST_OK == code) {
                                        setChange(true);
                                        if (data.IsLove()) {
                                            data.setIsLove(0);
                                            data.setLoveNum(data.getLoveNum() - 1);
                                            DetailCmtApt.this.notifyDataSetChanged();
                                        } else {
                                            data.setIsLove(1);
                                            data.setLoveNum(data.getLoveNum() + 1);
                                            DetailCmtApt.this.notifyDataSetChanged();
                                        }
                                    } else {
                                        if (code != NutsRequest.NET_ERROR) {
                                            ToastUtils.showToast(mContext,"请求失败");
                                        }
                                    }
                                }
                            });
                        } else if (type == 3) {
                            if (mContext instanceof Activity) {
                                DialogUtil.getInstance().startProgressBar((Activity) mContext);
                            }


                            NutsLoading.getInstance().artCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                                @Override
                                public void requestCallBack(boolean localData, int code, Object result, String err) {

                                    DialogUtil.getInstance().closeProgressBar();
                                    if (NutsRequest.REQUEST_OK == code) {
                                        setChange(true);
                                        if (data.IsLove()) {
                                            data.setIsLove(0);
                                            data.setLoveNum(data.getLoveNum() - 1);
                                            DetailCmtApt.this.notifyDataSetChanged();


                                        } else {
                                            data.setIsLove(1);
                                            data.setLoveNum(data.getLoveNum() + 1);
                                            DetailCmtApt.this.notifyDataSetChanged();


                                        }


                                    } else {
                                        if (code != NutsRequest.NET_ERROR) {
                                            ToastUtils.showToast(mContext,"请求失败");
                                        }
                                    }


                                }
                            });
                        }
                    }


                }
            });
            viewHolder.mItemCmtDelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!UserModel.isLogin()) {
                        mContext.startActivity(new Intent(mContext, LoginAct.class));
                        return;
                    } else {
                        // Builds the operation from the owner check: own comments become CMT_DEL
                        // and others CMT_REPORT; the adapter position captured at bind time is
                        // what remove() uses on successful delete.
                        CmtOperateEvent cmtOperateEvent = new CmtOperateEvent(type, tId, data.getId(), data.getUser().getId().equals(UserModel.getLoginUid()) ? CmtOperateEvent.CMT_DEL : CmtOperateEvent.CMT_REPORT, position);
                        removeCmt((mContext), cmtOperateEvent, position);
                        viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
                    }


                }
            });


//            图片预览
            viewHolder.mItemCmtImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each image slot opens the preview at its own index: 0, 1 or 2.
                    imgPreview(data, 0);
                }
            });


            viewHolder.mItemCmtImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    imgPreview(data, 1);
                }
            });


            viewHolder.mItemCmtImg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    imgPreview(data, 2);
                }
            });


        }
    }

    /**
     * Shows a bottom confirmation dialog for reporting or deleting one comment; confirming sends
     * the request chosen by the event's operation and type, and only a successful delete changes
     * the list. mContext must be an Activity, because it is cast when the dialog is built.
     */
    public void removeCmt(final Context mContext, final CmtOperateEvent event, final int po) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_report, null);
        TextView title = ((TextView) view.findViewById(R.id.dialog_title_txt));
        TextView content = ((TextView) view.findViewById(R.id.dialog_content_txt));
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        final Dialog dialog = DialogUtil.getInstance().buildDialog((Activity) mContext, view, Gravity.BOTTOM, WindowManager.LayoutParams.MATCH_PARENT, true);
        // Title and body text switch between the report and delete strings from the same operation
        // value that picks the request below.
        title.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT ? R.string.report_title : R.string.del_title);
        content.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT ? R.string.report_content : R.string.del_content);
        cancel.setText(R.string.cancel);
        // The resource type comes from the event, so it picks the endpoint family here instead of
        // the adapter field.
        final int type = event.getType();

        // The content text view acts as the confirm button: tapping it starts the progress dialog
        // and sends the request.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                DialogUtil.getInstance().startProgressBar(mContext);
                // Reports only show a toast on success and do not change the list; network errors
                // show no failure toast.
                if (event.getOperate() == CmtOperateEvent.CMT_REPORT) {


                    if (type == 1) {
                        NutsLoading.getInstance().articleCmtReport(mContext, event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {


                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == code) {

                                    ToastUtils.showToast(mContext, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                } else {
                                    if (code != NutsRequest.NET_ERROR) {
                                          ToastUtils.showToast(mContext, "举报失败");
                                    }
                                }

                            }
                        });
                    } else if (type == 2) {
                        NutsLoading.getInstance().activityCmtReport(mContext, event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {


                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == code) {

                                    ToastUtils.showToast(mContext, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                } else {
                                    if (code != NutsRequest.NET_ERROR) {
                                          ToastUtils.showToast(mContext, "举报失败");
                                    }
                                }

                            }
                        });
                    } else if (type == 3) {
                        NutsLoading.getInstance().artCmtReport(mContext, event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {

                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == code) {

                                    ToastUtils.showToast(mContext, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                } else {
                                    if (code != NutsRequest.NET_ERROR) {
                                          ToastUtils.showToast(mContext, "举报失败");
                                    }
                                }

                            }
                        });
                    }
                } else {
                    // Delete requests remove the row only after the server returns REQUEST_OK.
                    if (type == 1) {
                        NutsLoading.getInstance().articleCmtDel(mContext, event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == code) {
                                    // remove() shifts later rows down by one, then the post hands
                                    // listeners this adapter's own models list after the removal.
                                    DetailCmtApt.this.remove(po);
                                    EventBus.getDefault().post(new CmtDeleteEvent(models));
                                    ToastUtils.showToast(event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                } else {
                                    if (code != NutsRequest.NET_ERROR) {
                                          ToastUtils.showToast(mContext, "删除失败");
                                    }
                                }

                            }
                        });
                    } else if (type == 2) {
                        // Types 2 and 3 also send the resource id from the event along with the
                        // comment id.
                        NutsLoading.getInstance().activityCmtDel(mContext, event.gettId(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == code) {
                                    DetailCmtApt.this.remove(po);
                                    EventBus.getDefault().post(new CmtDeleteEvent(models));
                                    ToastUtils.showToast(mContext, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                } else {
                                    if (code != NutsRequest.NET_ERROR) {
                                          ToastUtils.showToast(mContext, "删除失败");
                                    }
                                }

                            }
                        });
                    } else if (type == 3) {
                        NutsLoading.getInstance().artCmtDel(mContext, event.gettId(), event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == code) {
                                    DetailCmtApt.this.remove(po);
                                    EventBus.getDefault().post(new CmtDeleteEvent(models));
                                    ToastUtils.showToast(mContext, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                } else {
                                    if (code != NutsRequest.NET_ERROR) {
                                          ToastUtils.showToast(mContext, "删除失败");
                                    }
                                }

                            }
                        });
                    }
                }
                // The dialog closes right after the request is sent, so the result arrives later
                // through a toast and the progress dialog.
                dialog.cancel();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling sends no request; it shows a toast and closes the dialog.
                ToastUtils.showToast(mContext, "取消");
                dialog.cancel();
            }
        });
        dialog.show();
    }

    boolean isLoad = true;


    /**
     * Requests the page of comments older than the given one and appends it. Example: if the last
     * item's ct is 1700, until is 1699, so the request asks for entries with ct up to 1699 and the
     * last loaded item is not fetched again.
     */
    private void requestData(CmtModel data) {
        long until = data.getCt() - 1;
        // Set before the call so footer rebinds during the request skip requestData; each callback
        // branch below clears it.
        isRequesting = true;
        L.e("test 4444444");
        CmtModel.getAllCmtModels(mContext, type, tId, until, null, new CmtModel.CmtRequestCallback() {

            @Override
            public void onSuccess(boolean isLocal, CmtModel cmtModel, List<CmtModel> cmtModels) {


                // A non-empty page keeps hasMoreData true and is appended through addList, whose
                // notifyDataSetChanged rebinds the footer and so asks for the next page.
                if (cmtModels != null && cmtModels.size() > 0) {
                    CmtModel data = cmtModels.get(0);
                    isRequesting = false;
                    if (data.getText().equals(model)) {
                        isLoad = false;
                        hasMoreData = false;
                    } else {
                        hasMoreData = true;

                        DetailCmtApt.this.addList(cmtModels, 0);
                        isLoad = true;

                        L.e("test 111111true");

                    }


                } else {
                    // An empty or null page ends paging: hasMoreData false makes the footer switch
                    // to the cmt_list_loading layout with NoMoreItemVH on the rebind below, so no
                    // further request starts.
                    isRequesting = false;
                    isLoad = false;
                    hasMoreData = false;
                    DetailCmtApt.this.notifyDataSetChanged();

                    L.e("test 222222false");


                }


            }

            @Override

            public void onFailed(String errorMsg) {
                // A failure only clears the flags without rebinding, so the footer layout changes
                // on the next rebind from elsewhere.
                hasMoreData = false;
                isRequesting = false;

                L.e("test 3333333");


            }
        });
        L.e("test 5555555");


    }

    /**
     * Lock held by addList and remove while they change models.
     */
    protected final Object mLock = new Object();

    /**
     * The extra row is the footer, so an empty list still has one row at position 0; the footer
     * bind skips the request there because there is no comment to page from.
     */
    @Override
    public int getItemCount() {
        return models.size() + 1;
    }

    /**
     * Appends every item in order to the end of the adapter's list under mLock and then rebinds
     * all rows; the position argument does not affect where items go.
     */
    public void addList(List<CmtModel> models, int position) {
        synchronized (mLock) {
            for (CmtModel itemModel : models) {
                this.models.add(itemModel);
            }
        }

        notifyDataSetChanged();
    }

    boolean isDelete = false;
    List<Integer> num = new ArrayList<>();

    /**
     * Removes the item at po from models, records po in num and sets isDelete, then rebinds all
     * rows. Example: removing 2 from 5 items leaves 4, and the former item 3 is now at 2.
     * ArrayList.remove throws IndexOutOfBoundsException if po is not a valid index.
     */
    public void remove(int po) {
        synchronized (mLock) {
            this.models.remove(po);
        }
        num.add(po);
        isDelete = true;
        notifyDataSetChanged();
    }

    /**
     * Holder for one comment row; every field is filled by DetailCmtApt$CmtHolder_ViewBinding when
     * the holder is constructed.
     */
    static class CmtHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cmt_layout)
        RelativeLayout mItemCmtLayout;
        @BindView(R.id.common_detail_cmt_user_head)
        ImageView mCommonDetailCmtUserHead;
        @BindView(R.id.common_detail_cmt_user_name)
        TextView mCommonDetailCmtUserName;
        @BindView(R.id.common_detail_cmt_time)
        TextView mCommonDetailCmtTime;
        @BindView(R.id.common_detail_cmt_content)
        TextView mCommonDetailCmtContent;
        @BindView(R.id.common_detail_cmt_like_layout)
        RelativeLayout mCommonDetailCmtLikeLayout;
        @BindView(R.id.common_detail_cmt_like_btn)
        TextView mCommonDetailCmtLikeBtn;
        @BindView(R.id.item_cmt_img1)
        SquaredImageView mItemCmtImg1;
        @BindView(R.id.item_cmt_img2)
        SquaredImageView mItemCmtImg2;
        @BindView(R.id.item_cmt_img3)
        SquaredImageView mItemCmtImg3;
        @BindView(R.id.item_cmt_img_layout)
        LinearLayout mItemCmtImgLayout;
        @BindView(R.id.item_cmt_praise_layout)
        LinearLayout mItemCmtPraiseLayout;
        @BindView(R.id.item_cmt_img1_shade)
        SquaredImageView mItemCmtImg1Shade;
        @BindView(R.id.item_cmt_img2_shade)
        SquaredImageView mItemCmtImg2Shade;
        @BindView(R.id.item_cmt_img3_shade)
        SquaredImageView mItemCmtImg3Shade;
        @BindView(R.id.item_cmt_img_shade_layout)
        LinearLayout mItemCmtImgShadeLayout;
        @BindView(R.id.item_cmt_cmt_layout)
        LinearLayout mItemCmtCmtLayout;
        @BindView(R.id.item_cmt_del_layout)
        LinearLayout mItemCmtDelLayout;
        @BindView(R.id.item_cmt_del_img)
        ImageView mItemCmtDelImg;
        @BindView(R.id.item_cmt_del_txt)
        TextView mItemCmtDelTxt;
        @BindView(R.id.cmt_operate_layout)
        RelativeLayout mCmtOperateLayout;
        @BindView(R.id.item_cmt_praise_icon)
        ImageView mItemCmtPraiseIcon;
        @BindView(R.id.item_cmt_praise_txt)
        TextView mItemCmtPraiseTxt;
        @BindView(R.id.common_detail_cmt_comment_btn)
        ImageView mItemCmtCommentTxt;

        public CmtHolder(View itemView) {
            super(itemView);
            // Runs the generated binding so all fields are set before onBindViewHolder uses them;
            // the returned Unbinder is not kept, so the fields stay set for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder created for the cmt_list_no_more footer layout; binding it is what triggers
     * requestData.
     */
    static class LoadingItemVH extends RecyclerView.ViewHolder {
        public LoadingItemVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder created for the cmt_list_loading footer layout once hasMoreData is false; binding it
     * only logs.
     */
    static class NoMoreItemVH extends RecyclerView.ViewHolder {
        public NoMoreItemVH(View itemView) {
            super(itemView);
        }
    }



}
