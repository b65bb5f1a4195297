/*
 * Turns CommentModel items into comment rows and wires every tap in a row. onBindViewHolder fills
 * the row with avatar, name, date, reply-prefixed text, up to three images and the like count. Its
 * listeners open profiles, the reply screen, image preview or a per-row operation menu. The menu
 * appears through an animation, and its view is kept in operationView so that opening a menu on
 * one row hides the previous one. A praise changes the model's love state and count only after an
 * HTTP 200 reply, then sets isChange and redraws all rows; delete and report are confirmed through
 * removeCmt's bottom dialog.
 */
package com.rennoro.nuts.ui.adapter.forum;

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

import java.net.HttpURLConnection;

/**
 * Adapter for a RecyclerView of comments on one resource. type and tId identify that resource;
 * only type 5 sends forum praise, report and delete requests, and other types just close the menu.
 */
public class AllForumCmtApt extends BaseRecyclerViewAdapter<CommentModel, AllForumCmtApt.CmtHolder> implements Constants{
    boolean isLoad = true;
    private Context mContext;
    /**
     * Resource type given by the caller. It is compared with 5 before any praise, report or delete
     * request is sent, and it is forwarded to NewCmtAct and to each CmtOperateEvent.
     */
    private int type;
    /**
     * Id of the resource these comments belong to, forwarded with replies and with delete or
     * report events.
     */
    private String tId;
    /**
     * The operation menu opened most recently, stored when its show animation ends; it is null
     * until the first menu opens. It is shared by all rows, so a tap on any row can hide it.
     */
    private View operationView;
    /**
     * Text of the comment at position 0, stored only when the list holds two or more items.
     */
    private String model;
    /**
     * Becomes true after any successful praise toggle. This class sets it only to true; the owner
     * reads it through isChange() and can clear it with setChange(false).
     */
    private boolean isChange;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    /**
     * context is also kept as mContext for image loading, intents and the praise progress bar.
     * removeCmt casts the context it receives to Activity, and this adapter passes mContext, so it
     * is expected to be an Activity.
     */
    public AllForumCmtApt(Context context, int type, String tId) {
        super(context);
        mContext = context;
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
     * Runs for every row shown, including recycled holders, so each view state and listener is set
     * again here from data. The listeners capture data, viewHolder and position as final values
     * from this bind.
     */
    @Override
    protected void onBindViewHolder(final CmtHolder viewHolder, final CommentModel data, final int position) {
        // A recycled holder may still show a menu opened on an earlier row, so the menu starts
        // hidden on every bind.
        viewHolder.mCmtOperateLayout.setVisibility(View.GONE);

        // True only at position 0 when the list holds at least two items. With one item,
        // getItemCount() - 1 is 0 and the test fails; with five items, position 0 passes.
        if (position != getItemCount() - 1 && position == 0) {
            model = data.getText();
        }

        // The avatar, name and date come from the comment's user and getCt(), and the date is
        // formatted with FORMATOR_MD.
        ImageLoading.getInstance().loadSmallRoundImage(mContext, viewHolder.mCommonDetailCmtUserHead, data.getUser().getIcon());
        viewHolder.mCommonDetailCmtUserName.setText(data.getUser().getName());
        String time = DateUtils.getDateStr(data.getCt(), DateUtils.FORMATOR_MD);
        viewHolder.mCommonDetailCmtTime.setText(time);
        // A reply is shown as "@", the replied user's name, a full-width colon and the text.
        // Without a reply user the text is shown as is.
        if (CheckTool.isEmpty(data.getReplyUser())) {
            viewHolder.mCommonDetailCmtContent.setText(data.getText());
        } else {
            viewHolder.mCommonDetailCmtContent.setText("@" + data.getReplyUser().getName() + "：" + data.getText());
        }
        // With no images, both the image row and the shade row are GONE and take no space. For one
        // to three images, the first n image and shade slots are VISIBLE and loaded, and the rest
        // are INVISIBLE, which still reserves their space. For example, two images load get(0) and
        // get(1) into slots 1 and 2 and leave slot 3 invisible.
        if (CheckTool.isEmpty(data.getImage())) {
            viewHolder.mItemCmtImgLayout.setVisibility(View.GONE);
            viewHolder.mItemCmtImgShadeLayout.setVisibility(View.GONE);
        } else if (data.getImage().size() == 1) {
            viewHolder.mItemCmtImgShadeLayout.setVisibility(View.VISIBLE);
            viewHolder.mItemCmtImg1Shade.setVisibility(View.VISIBLE);
            viewHolder.mItemCmtImg2Shade.setVisibility(View.INVISIBLE);
            viewHolder.mItemCmtImg3Shade.setVisibility(View.INVISIBLE);
            viewHolder.mItemCmtImgLayout.setVisibility(View.VISIBLE);
            viewHolder.mItemCmtImg1.setVisibility(View.VISIBLE);
            viewHolder.mItemCmtImg2.setVisibility(View.INVISIBLE);
            viewHolder.mItemCmtImg3.setVisibility(View.INVISIBLE);
            ImageLoading.getInstance().loadSmallImage(mContext, viewHolder.mItemCmtImg1, data.getImage().get(0).getUrl());
        } else if (data.getImage().size() == 2) {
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
        } else if (data.getImage().size() == 3) {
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

        ArticleModel articleModel = data.getArticle();
        articleModel.getNper();

        // A comment whose user id equals the logged-in uid gets the delete icon and label; any
        // other comment gets the report icon and label. The delete listener below uses the same
        // test to choose CMT_DEL or CMT_REPORT.
        viewHolder.mItemCmtDelImg.setImageResource(data.getUser().getId().equals(UserModel.getLoginUid()) ? R.drawable.cmt_del_icon : R.drawable.report_icon);
        viewHolder.mItemCmtDelTxt.setText(data.getUser().getId().equals(UserModel.getLoginUid()) ? R.string.del : R.string.report);

        // A count of 0 shows an empty label rather than "0", while 3 shows "3". The selected state
        // of both the like button and the menu's praise icon follows IsLove().
        viewHolder.mCommonDetailCmtLikeBtn.setText(data.getLoveCount() == 0 ? "" : data.getLoveCount() + "");
        viewHolder.mCommonDetailCmtLikeBtn.setSelected(data.IsLove());
        viewHolder.mItemCmtPraiseIcon.setSelected(data.IsLove());

        // The avatar opens AuthorDetailAct with the extra "author" for author accounts, and
        // UserProfileAct with the extra "user" for everyone else.
        viewHolder.mCommonDetailCmtUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getUser().isAuthor()) {
                    Intent intent = new Intent(mContext, AuthorDetailAct.class);
                    intent.putExtra("author", data.getUser());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, UserProfileAct.class);
                    intent.putExtra("user", data.getUser());
                    startActivity(intent);
                }

            }
        });

        // A user who is not logged in is sent to LoginAct. For type 5 the layout is disabled until
        // the callback runs, so further taps cannot send a second request while one is pending.
        viewHolder.mCommonDetailCmtLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserModel.isLogin()) {
                    startActivity(LoginAct.class);
                } else {
                    if (type == 5) {
                        viewHolder.mCommonDetailCmtLikeLayout.setEnabled(false);
                        // The comment id and the current IsLove() value are sent. The model stays
                        // unchanged until the reply arrives.
                        NutsLoading.getInstance().sendForumPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int status, Object info, String errorMsg) {
                                // The layout is enabled again on every status, including failures,
                                // so it cannot stay disabled after a reply.
                                viewHolder.mCommonDetailCmtLikeLayout.setEnabled(true);
                                // On HTTP 200 the love state flips and the count moves by one, so
                                // a loved comment with 4 becomes unloved with 3.
                                // notifyDataSetChanged then redraws every row, which rebinds this
                                // one with the new label. Any other status changes nothing and
                                // shows no message.
                                if (HttpURLConnection.HTTP_OK == status) {
                                    setChange(true);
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
                }
            }
        });

        // A tap on a row hides the menu opened last on any row, then plays cmt_operate_show on
        // this row's menu.
        viewHolder.mItemCmtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationView != null)
                    operationView.setVisibility(View.GONE);
                Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.cmt_operate_show);
                viewHolder.mCmtOperateLayout.startAnimation(anim);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    // The menu becomes VISIBLE and is recorded in operationView only once the
                    // animation ends, so operationView names the menu whose animation finished
                    // last.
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

        // A tap on the open menu's own background closes it.
        viewHolder.mCmtOperateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
            }
        });

        // Reply starts NewCmtAct with this adapter's type and tId, plus the comment's author as
        // the user being replied to, and then hides the menu. A user who is not logged in goes to
        // LoginAct instead, and the menu stays open.
        viewHolder.mItemCmtCmtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserModel.isLogin()) {
                    startActivity(LoginAct.class);
                } else {
                    Intent intent = new Intent(mContext, NewCmtAct.class);
                    intent.putExtra("intent_cmt_resource_type", type);
                    intent.putExtra("intent_cmt_resource_id", tId);
                    intent.putExtra("intent_cmt_reply_user", data.getUser());
                    startActivity(intent);
                    viewHolder.mCmtOperateLayout.setVisibility(View.GONE);

                }
            }
        });

        // Praise from the menu does the same toggle as the like area, with three differences: it
        // hides the menu first, it shows a progress bar instead of disabling a view, and it shows
        // a toast when the request fails.
        viewHolder.mItemCmtPraiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!UserModel.isLogin()) {
                    startActivity(LoginAct.class);
                } else {
                    viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
                    if (type == 5) {

                        // The progress bar needs an Activity, so it is shown only when mContext is
                        // one; the callback still calls closeProgressBar either way.
                        if (mContext instanceof Activity)
                            DialogUtil.getInstance().startProgressBar((Activity) mContext);
                        NutsLoading.getInstance().sendForumPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean localData, int status, Object info, String errorMsg) {
                                // The progress bar closes on every status. A non-200 status shows
                                // a toast unless it equals NutsRequest.NET_ERROR. Success flips
                                // IsLove and the count by one, as in the like area.
                                DialogUtil.getInstance().closeProgressBar();
                                if (HttpURLConnection.HTTP_OK != status) {
                                    if (status != NutsRequest.NET_ERROR)
                                        NutsToastUtil.toast((Activity) getAdapterContext(), "请求失败");
                                } else {
                                    setChange(true);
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
                }
            }
        });


        // Delete or report builds an event carrying type, tId, the comment id, CMT_DEL or
        // CMT_REPORT and the row position. removeCmt then asks the user to confirm before anything
        // is sent.
        viewHolder.mItemCmtDelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserModel.isLogin()) {
                    startActivity(LoginAct.class);
                } else {
                    // operate 0: delete own comment, 1: report someone else's
                    CmtOperateEvent event = new CmtOperateEvent(type, tId, data.getId(), data.getUser().getId().equals(UserModel.getLoginUid()) ? CmtOperateEvent.CMT_DEL : CmtOperateEvent.CMT_REPORT, position);
                    removeCmt(mContext, event, position);
                    viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
                }
            }
        });

        // Each image slot opens the preview at its own index (0, 1 or 2) in the full list of the
        // comment's image URLs from getImageUrl().
        viewHolder.mItemCmtImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * Shows a full-width confirmation dialog at the bottom, built from dialog_report. Its title
     * and confirm text depend on whether event is a report or a delete. context is cast to
     * Activity when the dialog is built, so it must be one. A tap on the content text confirms; a
     * tap on cancel shows a toast and closes the dialog.
     */
    public void removeCmt(final Context context, final CmtOperateEvent event, final int position) {

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_report, null);

        TextView title = (TextView) contentView.findViewById(R.id.dialog_title_txt);
        TextView content = (TextView) contentView.findViewById(R.id.dialog_content_txt);
        TextView cancel = (TextView) contentView.findViewById(R.id.dialog_cancel);

        final Dialog dialog = DialogUtil.getInstance().buildDialog((Activity) context, contentView, Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, true);

        title.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT ? R.string.report_title : R.string.del_title);
        content.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT ? R.string.report_content : R.string.del_content);
        cancel.setText(R.string.cancel);

        // Read from the event, and it shadows the adapter's own type field inside the listeners
        // below.
        final int type = event.getType();

        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 5 sends a request, so only it opens the progress bar that its
                // callback closes.
                if (type == 5) {
                    DialogUtil.getInstance().startProgressBar(context);
                }
                // A report goes to sendForumReport, and any other operate value goes to
                // sendForumDel. Both callbacks close the progress bar on every status and show a
                // failure toast unless the status is NET_ERROR.
                if (type == 5 && event.getOperate() == CmtOperateEvent.CMT_REPORT) {
                    NutsLoading.getInstance().sendForumReport(context, event.getCmtId(), new RequestCallback() {
                        @Override
                        public void requestCallBack(boolean localData, int status, Object info, String errorMsg) {
                            DialogUtil.getInstance().closeProgressBar();
                            if (HttpURLConnection.HTTP_OK != status) {
                                if (status != NutsRequest.NET_ERROR)
                                    ToastUtils.showToast(context, "举报失败");
                            } else {
                                // Within this branch operate is always CMT_REPORT, so the ternary
                                // picks the report-success text.
                                ToastUtils.showToast(context, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                            }

                        }
                    });
                } else if (type == 5) {
                    // The delete path sends only the comment id from the event, and its callback
                    // shows toasts only; it does not touch the adapter's list.
                    NutsLoading.getInstance().sendForumDel(context, event.getCmtId(), new RequestCallback() {
                        @Override
                        public void requestCallBack(boolean localData, int status, Object info, String errorMsg) {
                            DialogUtil.getInstance().closeProgressBar();
                            if (HttpURLConnection.HTTP_OK != status) {
                                if (status != NutsRequest.NET_ERROR)
                                    ToastUtils.showToast(context, "删除失败");
                            } else {
                                ToastUtils.showToast(context, "删除成功");
                            }

                        }
                    });
                }
                // The dialog closes as soon as the request is sent, without waiting for the reply.
                // For types other than 5, confirming only closes it.
                dialog.cancel();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(context, "取消");
                dialog.cancel();
            }
        });

        dialog.show();
    }

    private void imgPreview(CommentModel data, int p) {
        Intent intent = new Intent(mContext, ImagePreviewAct.class);
        intent.putExtra("url_image_list", data.getImageUrl());
        intent.putExtra("image_index", p);
        startActivity(intent);
    }

    /**
     * Holder for one comment row. Its annotated fields are assigned by
     * AllForumCmtApt$CmtHolder_ViewBinding, which requires each id to exist in the row view with a
     * matching type.
     */
    class CmtHolder extends BaseHolder {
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
