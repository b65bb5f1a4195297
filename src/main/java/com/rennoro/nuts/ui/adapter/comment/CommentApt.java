/*
 * Lists comments on an article or an activity in a RecyclerView and handles each row's actions.
 * The type field (1 or 2) chooses between the article and activity request methods of NutsLoading
 * for likes, reports and deletes, and tId, the commented resource's id, is passed on to replies
 * and deletes. onBindViewHolder fills a row from a CommentModel and replaces all of its listeners;
 * a successful like changes that model in place, sets isChange and refreshes the whole list.
 * Tapping a row animates in its operation panel after hiding the panel opened before it, and the
 * panel's delete/report action leads to removeCmt's bottom confirm dialog.
 */
package com.rennoro.nuts.ui.adapter.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.DateUtils;
import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.event.CmtOperateEvent;
import com.rennoro.nuts.model.ArticleModel;
import com.rennoro.nuts.model.CommentModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.author.AuthorDetailAct;
import com.rennoro.nuts.ui.act.base.BaseHolder;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewAdapter;
import com.rennoro.nuts.ui.act.comment.NewCmtAct;
import com.rennoro.nuts.ui.act.img.ImagePreviewAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.act.me.profile.UserProfileAct;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.ToastUtils;
import com.rennoro.nuts.ui.widget.SquaredImageView;

public class CommentApt extends BaseRecyclerViewAdapter<CommentModel,CommentApt.CmtHolder> implements Constants {

    /**
     * Resource kind. 1 routes like, report and delete requests to the article calls and 2 to the
     * activity calls. Any other value makes those branches do nothing.
     */
    private int type;
    /**
     * Id of the article or activity whose comments are listed. It goes to the reply screen as
     * intent_cmt_resource_id and into the CmtOperateEvent built for delete or report.
     */
    private String tId;
    private String model;
    /**
     * Becomes true after any successful like toggle from either like control, and is read back
     * through isChange(). Nothing in this class sets it back to false.
     */
    private boolean isChange;
    /**
     * The operation panel that was shown most recently. It is shared by all rows, and a row tap
     * hides it before opening another, so normally only the latest tapped row has its panel open.
     * Since holders are recycled, it can refer to a panel that now sits in a different row.
     */
    private View operationView;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    private Context mContext;
    boolean isLoad = true;

    /**
     * The context is kept for inflating, loading images and building intents. removeCmt casts it
     * to Activity, so a non-Activity context makes delete/report fail at that cast.
     */
    public CommentApt(Context context,int type,String tId) {
        super(context);
        this.mContext=context;
        this.type = type;
        this.tId = tId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_comment_layout;
    }

    @Override
    protected CmtHolder onCreateViewHolder(View view) {
        return new CmtHolder(view);
    }

    /**
     * Holders are recycled, so each bind sets every row-dependent view state (text, selection, the
     * panel's visibility) and replaces every listener, whose closures capture this row's data,
     * holder and position.
     */
    @Override
    protected void onBindViewHolder(final CmtHolder viewHolder, final CommentModel data, final int position) {
            // When position 0 is not also the last item (so the list has at least two), the first
            // comment's text is stored in model.
            if(position != getItemCount() - 1 ){
                if(position == 0){
                    model = data.getText();
                }

            }
            // The avatar, name and date come from the comment's user and its ct value, formatted
            // with DateUtils.FORMATOR_MD.
            ImageLoading.getInstance().loadSmallRoundImage(mContext,viewHolder.mCommonDetailCmtUserHead,data.getUser().getIcon());
            viewHolder.mCommonDetailCmtUserName.setText(data.getUser().getName());
            String dateStr = DateUtils.getDateStr(data.getCt(), DateUtils.FORMATOR_MD);
            viewHolder.mCommonDetailCmtTime.setText(dateStr);
            // A reply gets the target user's name in front. For example, a reply to a user named
            // "A" with text "hi" shows "@A：hi". Otherwise only the text is shown.
            if (CheckTool.isEmpty(data.getReplyUser())){
                viewHolder.mCommonDetailCmtContent.setText(data.getText());
            }else {
                viewHolder.mCommonDetailCmtContent.setText("@"+data.getReplyUser().getName()+"："+data.getText());
            }
            // Up to three thumbnails. For n images with n from 1 to 3, the first n image views and
            // their shade views become VISIBLE and the rest INVISIBLE, so the slots keep their
            // spacing. With no images both rows are GONE. Other sizes match no branch and leave
            // these views as they were.
            if (CheckTool.isEmpty(data.getImage())) {
                viewHolder.mItemCmtImgLayout.setVisibility(View.GONE);
                viewHolder.mItemCmtImgShadeLayout.setVisibility(View.GONE);
            }else{
                if(data.getImage().size() == 1){
                    viewHolder.mItemCmtImgShadeLayout.setVisibility(View.VISIBLE);
                    viewHolder.mItemCmtImg1Shade.setVisibility(View.VISIBLE);
                    viewHolder.mItemCmtImg2Shade.setVisibility(View.INVISIBLE);
                    viewHolder.mItemCmtImg3Shade.setVisibility(View.INVISIBLE);

                    viewHolder.mItemCmtImgLayout.setVisibility(View.VISIBLE);
                    viewHolder.mItemCmtImg1.setVisibility(View.VISIBLE);
                    viewHolder.mItemCmtImg2.setVisibility(View.INVISIBLE);
                    viewHolder.mItemCmtImg3.setVisibility(View.INVISIBLE);
                    ImageLoading.getInstance().loadSmallImage(mContext,viewHolder.mItemCmtImg1,data.getImage().get(0).getUrl());

                }
            if(data.getImage().size() == 2){
                viewHolder.mItemCmtImgShadeLayout.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg1Shade.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg2Shade.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg3Shade.setVisibility(View.INVISIBLE);

                viewHolder.mItemCmtImgLayout.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg1.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg2.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg3.setVisibility(View.INVISIBLE);
                ImageLoading.getInstance().loadSmallImage(mContext,viewHolder.mItemCmtImg1,data.getImage().get(0).getUrl());
                ImageLoading.getInstance().loadSmallImage(mContext,viewHolder.mItemCmtImg2,data.getImage().get(1).getUrl());
            }
            if(data.getImage().size() == 3){
                viewHolder.mItemCmtImgShadeLayout.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg1Shade.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg2Shade.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg3Shade.setVisibility(View.VISIBLE);

                viewHolder.mItemCmtImgLayout.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg1.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg2.setVisibility(View.VISIBLE);
                viewHolder.mItemCmtImg3.setVisibility(View.VISIBLE);
                ImageLoading.getInstance().loadSmallImage(mContext,viewHolder.mItemCmtImg1,data.getImage().get(0).getUrl());
                ImageLoading.getInstance().loadSmallImage(mContext,viewHolder.mItemCmtImg2,data.getImage().get(1).getUrl());
                ImageLoading.getInstance().loadSmallImage(mContext,viewHolder.mItemCmtImg3,data.getImage().get(2).getUrl());
            }
            }
            // The title reads "<nper> | <title>". For example, nper 12 and title "T" gives "12 |
            // T".
            ArticleModel article = data.getArticle();
            int nper = article.getNper();
            viewHolder.mItemCmtTitle.setText(String.valueOf(nper) + " | "+data.getArticle().getTitle());
            // A comment whose user id equals the logged-in uid shows the delete icon and label,
            // and any other comment shows report. The delete-layout click uses the same test to
            // choose CMT_DEL or CMT_REPORT.
            viewHolder.mItemCmtDelImg.setImageResource(data.getUser().getId().equals(UserModel.getLoginUid())?R.drawable.cmt_del_icon: R.drawable.report_icon);
            viewHolder.mItemCmtDelTxt.setText(data.getUser().getId().equals(UserModel.getLoginUid())?R.string.del:R.string.report);
            // Zero likes leave the count blank rather than "0". The selected state of both the
            // like button and the praise icon follows IsLove.
            viewHolder.mCommonDetailCmtLikeBtn.setText(data.getLoveCount() == 0 ? "" : data.getLoveCount() + "");
            viewHolder.mCommonDetailCmtLikeBtn.setSelected(data.IsLove());
            viewHolder.mItemCmtPraiseIcon.setSelected(data.IsLove());

            // A user who is an author opens AuthorDetailAct with the "author" extra, and any other
            // user opens UserProfileAct with the "user" extra.
            viewHolder.mCommonDetailCmtUserHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getUser().isAuthor()) {
                        Intent intent = new Intent(mContext, AuthorDetailAct.class);
                        intent.putExtra("author",data.getUser());
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(mContext, UserProfileAct.class);
                        intent.putExtra("user",data.getUser());
                        startActivity(intent);
                    }

                }
            });
            // Inline like toggle, which needs a login first. The layout is disabled while the
            // request runs, so further taps can't send overlapping toggles, and it is re-enabled
            // in the callback whatever the result.
            viewHolder.mCommonDetailCmtLikeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!UserModel.isLogin()){
                        startActivity(LoginAct.class);
                        return;
                    }
                    if (type == 1) {
                        viewHolder.mCommonDetailCmtLikeLayout.setEnabled(false);
                        // The comment id and its current IsLove value are sent. On REQUEST_OK the
                        // model flips locally and the count moves by one, so a liked comment with
                        // 5 becomes unliked with 4. The whole list is then redrawn, which rebinds
                        // this row's text and selection.
                        NutsLoading.getInstance().articleCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {
                                viewHolder.mCommonDetailCmtLikeLayout.setEnabled(true);
                                if (NutsRequest.REQUEST_OK == code) {
                                    setChange(true);
                                    if (data.IsLove()) {
                                        data.setIsLove(0);
                                        data.setLoveNum(data.getLoveCount() - 1);
                                        CommentApt.this.notifyDataSetChanged();
                                    } else {
                                        data.setIsLove(1);
                                        data.setLoveNum(data.getLoveCount() + 1);
                                        CommentApt.this.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                    } else if (type == 2) {
                        viewHolder.mCommonDetailCmtLikeLayout.setEnabled(false);
                        // Same flow as the article branch but with the activity call. Here a
                        // failure other than NET_ERROR also shows a failure toast through
                        // getAdapterContext cast to Activity.
                        NutsLoading.getInstance().activityCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {
                                viewHolder.mCommonDetailCmtLikeLayout.setEnabled(true);
                                if (NutsRequest.REQUEST_OK == code) {
                                    setChange(true);
                                    if (data.IsLove()) {
                                        data.setIsLove(0);
                                        data.setLoveNum(data.getLoveCount() - 1);
                                        CommentApt.this.notifyDataSetChanged();
                                    } else {
                                        data.setIsLove(1);
                                        data.setLoveNum(data.getLoveCount() + 1);
                                        CommentApt.this.notifyDataSetChanged();
                                    }
                                } else if (code != NutsRequest.NET_ERROR) {
                                    NutsToastUtil.toast(((Activity) getAdapterContext()), "请求失败");
                                }
                            }
                        });

                    }
                }
            });
            // Each bind starts with the panel hidden, so a recycled holder can't carry an open
            // panel into another comment's row.
            viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
            // Row tap. It hides the previously opened panel, then plays cmt_operate_show on this
            // row's panel. Only when the animation ends is the panel made VISIBLE and recorded as
            // operationView.
            viewHolder.mItemCmtLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(operationView != null){
                        operationView.setVisibility(View.GONE);
                    }

                    final Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.cmt_operate_show);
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
            // Tapping the panel itself closes it.
            viewHolder.mCmtOperateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
                }
            });
            // Reply needs a login. It opens NewCmtAct with the resource type, tId and this
            // comment's user as the reply target, then closes the panel.
            viewHolder.mItemCmtCmtLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!UserModel.isLogin()){
                        startActivity(LoginAct.class);
                        return;
                    }
                    Intent intent = new Intent(mContext, NewCmtAct.class);
                    intent.putExtra("intent_cmt_resource_type",type);
                    intent.putExtra("intent_cmt_resource_id",tId);
                    intent.putExtra("intent_cmt_reply_user",data.getUser());
                    startActivity(intent);
                    viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
                }
            });
            // Like action in the panel. It works like the inline toggle, but it closes the panel
            // first and shows a blocking progress dialog, only when the context is an Activity,
            // instead of disabling the view.
            viewHolder.mItemCmtPraiseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!UserModel.isLogin()){
                        startActivity(LoginAct.class);
                        return;
                    }
                    viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
                    if (type == 1) {
                        if(mContext instanceof Activity) {
                            DialogUtil.getInstance().startProgressBar((Activity) mContext);
                        }
                        NutsLoading.getInstance().articleCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {
                                // The progress bar is closed on every outcome, including when it
                                // was never started because the context wasn't an Activity.
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == code) {
                                    setChange(true);
                                    if (data.IsLove()) {
                                        data.setIsLove(0);
                                        data.setLoveNum(data.getLoveCount() - 1);
                                        CommentApt.this.notifyDataSetChanged();

                                    } else {
                                        data.setIsLove(1);
                                        data.setLoveNum(data.getLoveCount() + 1);
                                        CommentApt.this.notifyDataSetChanged();
                                    }
                                } else if (code != NutsRequest.NET_ERROR) {
                                    NutsToastUtil.toast(((Activity) getAdapterContext()), "请求失败");
                                }
                            }
                        });
                    } else if (type == 2) {
                        if(mContext instanceof Activity) {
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
                                        data.setLoveNum(data.getLoveCount() - 1);
                                        CommentApt.this.notifyDataSetChanged();

                                    } else {
                                        data.setIsLove(1);
                                        data.setLoveNum(data.getLoveCount() + 1);
                                        CommentApt.this.notifyDataSetChanged();
                                    }
                                } else if (code != NutsRequest.NET_ERROR) {
                                    NutsToastUtil.toast(((Activity) getAdapterContext()), "请求失败");
                                }
                            }
                        });

                    }
                }
            });
            // Delete or report needs a login. The event carries type, tId, the comment id, CMT_DEL
            // for the user's own comment or CMT_REPORT for others, and the bound position.
            // removeCmt then asks for confirmation, and the panel closes.
            viewHolder.mItemCmtDelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!UserModel.isLogin()){
                        startActivity(LoginAct.class);
                        return;
                    }
                    CmtOperateEvent cmtOperateEvent = new CmtOperateEvent(type,tId,data.getId(),data.getUser().getId().equals(UserModel.getLoginUid())?CmtOperateEvent.CMT_DEL:CmtOperateEvent.CMT_REPORT,position);
                    removeCmt(mContext,cmtOperateEvent,position);
                    viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
                }
            });

            // Each thumbnail opens the preview at its own index: 0, 1 or 2.
            viewHolder.mItemCmtImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgPreview(data,0);

                }
            });

            viewHolder.mItemCmtImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgPreview(data,1);
                }
            });
            viewHolder.mItemCmtImg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgPreview(data,2);
                }
            });
    }

    /**
     * Shows a full-width dialog at the bottom, built from dialog_report, with its title and body
     * text chosen by the event's operation. The content text acts as the confirm button: it starts
     * a progress bar, sends the report or delete request and cancels the dialog at once, without
     * waiting for the reply. Results appear later as toasts.
     */
    public void removeCmt(final Context context, final CmtOperateEvent event, int po){
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_report, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title_txt);
        TextView content = (TextView) view.findViewById(R.id.dialog_content_txt);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);

        // The context is cast to Activity here, so callers must pass an Activity.
        final Dialog dialog = DialogUtil.getInstance().buildDialog(((Activity) context), view, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, true);
        title.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT?R.string.report_title:R.string.del_title);
        content.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT?R.string.report_content:R.string.del_content);
        cancel.setText(R.string.cancel);
        // The article/activity choice comes from the event's type, not the adapter's field. The
        // delete-layout click builds the event with the adapter's type, so the two match on that
        // path.
        final int type = event.getType();
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getInstance().startProgressBar(context);
                // Report calls send only the comment id. On the delete side, the activity call
                // also sends the event's tId and the article call does not.
                if (event.getOperate() == CmtOperateEvent.CMT_REPORT) {
                    if(type == 1){
                        NutsLoading.getInstance().articleCmtReport(context, event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == code) {
                                    // Inside the report branch the operation is always CMT_REPORT,
                                    // so this ternary yields the report-success text. The delete
                                    // branch likewise yields the delete-success text.
                                    ToastUtils.showToast(context, event.getOperate() == CmtOperateEvent.CMT_REPORT?"举报成功":"删除成功");
                                } else if (code != NutsRequest.NET_ERROR) {
                                    ToastUtils.showToast(context, "举报失败");
                                }
                            }
                        });
                    }else if(type == 2){
                        NutsLoading.getInstance().activityCmtReport(context,event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == code) {
                                    ToastUtils.showToast(context, event.getOperate() == CmtOperateEvent.CMT_REPORT?"举报成功":"删除成功");
                                } else if (code != NutsRequest.NET_ERROR) {
                                    ToastUtils.showToast(context, "举报失败");
                                }
                            }
                        });
                    }

                }else{
                    if(type == 1){
                        NutsLoading.getInstance().articleCmtDel(context, event.getCmtId(),  new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == code) {
                                    // This success toast uses the showToast overload that takes no
                                    // context, unlike the other callbacks.
                                    ToastUtils.showToast(event.getOperate() == CmtOperateEvent.CMT_REPORT?"举报成功":"删除成功");
                                } else if (code != NutsRequest.NET_ERROR) {
                                    ToastUtils.showToast(context, "删除失败");
                                }
                            }
                        });
                    }else if(type == 2){
                        NutsLoading.getInstance().activityCmtDel(context,event.gettId(),event.getCmtId(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int code, Object result, String err) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == code) {
                                    ToastUtils.showToast(context, event.getOperate() == CmtOperateEvent.CMT_REPORT?"举报成功":"删除成功");
                                } else if (code != NutsRequest.NET_ERROR) {
                                    ToastUtils.showToast(context, "删除失败");
                                }
                            }
                        });
                    }
                }
                // The dialog closes right after the request is sent. The callbacks only close the
                // progress bar and toast, and they don't change this adapter's list.
                dialog.cancel();
            }
        });
        // Cancel shows a toast and closes the dialog without sending any request.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(context, "取消");
                dialog.cancel();
            }
        });
        dialog.show();

    }

    /**
     * Sends the comment's image URL list and the tapped index, so the preview opens on the image
     * that was tapped.
     */
    private void imgPreview(CommentModel cmtModel,int position){
        Intent intent = new Intent(mContext, ImagePreviewAct.class);
        intent.putExtra("url_image_list", cmtModel.getImageUrl());
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    class CmtHolder extends BaseHolder{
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
        @BindView(R.id.common_detail_cmt_title)
        TextView mItemCmtTitle;


        public CmtHolder(View itemView) {
            super(itemView);

        }
    }
}
