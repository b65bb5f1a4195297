/*
 * Shows a list of comments in a RecyclerView, one row per CmtModel, and wires each row's controls
 * to login, profile, reply, praise, image preview and delete-or-report actions. onBindViewHolder
 * fills the holder's bound views and attaches fresh listeners on every bind. Those listeners
 * capture the row's CmtModel, change it after a successful praise request, then call
 * notifyDataSetChanged so every row is redrawn from its model. The constructor's type selects the
 * article or activity praise request and, together with tId, is passed on to the reply screen and
 * to the CmtOperateEvent posted for delete or report. The one open operations panel is tracked in
 * operationView, shared across rows, and isChange turns true after any successful praise and stays
 * true until a caller sets it back.
 */
package com.rennoro.nuts.ui.adapter.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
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
import com.rennoro.nuts.model.CmtModel;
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
import com.rennoro.nuts.ui.widget.SquaredImageView;

import org.greenrobot.eventbus.EventBus;

public class ArticleCommentApt extends BaseRecyclerViewAdapter<CmtModel, ArticleCommentApt.CmtHolder> implements Constants {
    private Context mContext;
    /**
     * A value of 1 sends praise to the article request and 2 to the activity request. With any
     * other value, both like controls do nothing for a logged-in user. The value is also forwarded
     * to the reply screen and in CmtOperateEvent.
     */
    private int type;
    /**
     * Id of the resource the comments belong to, forwarded unchanged to the reply screen and in
     * CmtOperateEvent.
     */
    private String tId;
    /**
     * Holds the first row's text; it is written only in onBindViewHolder.
     */
    private String model;
    boolean isLoad = true;
    /**
     * Set to true by every successful praise callback below. Nothing in this class sets it back to
     * false, so the owner reads it through isChange and resets it with setChange.
     */
    private boolean isChange;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    /**
     * mContext is kept for image loading, intents and the Activity checks and casts below. Passing
     * an Activity is what lets the praise progress bar show and the failure toast cast succeed.
     */
    public ArticleCommentApt(Context context, int type, String tId) {
        super(context);
        this.mContext = context;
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

    @Override
    protected void onBindViewHolder(final CmtHolder viewHolder, final CmtModel data, final int position) {
        // The text is stored only when row 0 is not also the last row, i.e. the list has at least
        // two items. With a single item, 0 equals getItemCount() - 1 and model keeps its previous
        // value.
        if (position != getItemCount() - 1) { //不是最后一个子项
            if (position == 0) {
                model = data.getText();
            }
        }
        // Assumes data.getUser() is non-null: the avatar, name, ownership test and several
        // listeners below all dereference it.
        ImageLoading.getInstance().loadSmallRoundImage(mContext, viewHolder.mCommonDetailCmtUserHead, data.getUser().getIcon());
        viewHolder.mCommonDetailCmtUserName.setText(data.getUser().getName());
        // The creation time is formatted with DateUtils' month-day pattern.
        String dateStr = DateUtils.getDateStr(data.getCt(), DateUtils.FORMATOR_MD);
        viewHolder.mCommonDetailCmtTime.setText(dateStr);
        //回复某人
        if (CheckTool.isEmpty(data.getReplyUser())) {
            viewHolder.mCommonDetailCmtContent.setText(data.getText());
        } else {
            // With a reply target, the text is prefixed by the target's name and a full-width
            // colon. For example, target name "A" and text "hi" display as "@A：hi".
            viewHolder.mCommonDetailCmtContent.setText("@" + data.getReplyUser().getName() + "：" + data.getText());
        }
        // Image counts 0 to 3 are handled. Zero hides both the image row and its shade row.
        // Otherwise both rows are shown, the first N slots of each are made VISIBLE, and the rest
        // are made INVISIBLE, which keeps their layout space. A list of more than three images
        // matches no branch, so these views keep the state from the previous bind.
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
        // Hidden on every bind so a recycled holder never shows the title or an operations panel
        // left open for an earlier comment.
        viewHolder.mItemCmtTitle.setVisibility(View.GONE);
        viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
        // The comment author's id is compared with the logged-in uid: own comments get the delete
        // icon and text, and others get the report ones. The same test picks the event type in the
        // delete listener below. getId() must be non-null or equals throws.
        viewHolder.mItemCmtDelImg.setImageResource(data.getUser().getId().equals(UserModel.getLoginUid()) ? R.drawable.cmt_del_icon : R.drawable.report_icon);
        viewHolder.mItemCmtDelTxt.setText(data.getUser().getId().equals(UserModel.getLoginUid()) ? R.string.del : R.string.report);
        // Zero shows an empty label instead of "0"; for example, 12 loves display as "12".
        viewHolder.mCommonDetailCmtLikeBtn.setText(data.getLoveNum() == 0 ? "" : (data.getLoveNum() + ""));
        // Selected state mirrors IsLove on both the inline like button and the panel's praise
        // icon.
        viewHolder.mCommonDetailCmtLikeBtn.setSelected(data.IsLove());
        viewHolder.mItemCmtPraiseIcon.setSelected(data.IsLove());
        viewHolder.mCommonDetailCmtUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Authors open the author page with the user under "author"; everyone else opens
                // the profile page with the user under "user".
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
        viewHolder.mCommonDetailCmtLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When not logged in, this opens login and sends no request.
                if (!UserModel.isLogin()) {
                    startActivity(LoginAct.class);
                } else {
                    if (type == 1) {
                        // Disabled until the callback arrives, so a second tap cannot send another
                        // request carrying the same, not yet flipped, IsLove value.
                        viewHolder.mCommonDetailCmtLikeLayout.setEnabled(false);
                        // The current IsLove state is sent as it is; the model is flipped only
                        // after the answer is REQUEST_OK.
                        NutsLoading.getInstance().articleCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int code, Object response, String errorMsg) {
                                // Re-enabled for every result code, success or failure.
                                viewHolder.mCommonDetailCmtLikeLayout.setEnabled(true);
                                if (NutsRequest.REQUEST_OK == code) {
                                    setChange(true);
                                    // Flips the local state and moves the count by one; for
                                    // example, liked with 3 becomes not liked with 2.
                                    // notifyDataSetChanged then rebinds all rows, including this
                                    // row's label and selected state.
                                    if (data.IsLove()) {
                                        data.setIsLove(0);
                                        data.setLoveNum(data.getLoveNum() - 1);
                                        notifyDataSetChanged();
                                    } else {
                                        data.setIsLove(1);
                                        data.setLoveNum(data.getLoveNum() + 1);
                                        notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                    }
                    // Same flow as the type 1 branch, using activityCmtPraise. Here a failure
                    // other than NET_ERROR shows a toast, while in the type 1 branch a failed
                    // request changes nothing and shows nothing.
                    if (type == 2) {
                        viewHolder.mCommonDetailCmtLikeLayout.setEnabled(false);
                        NutsLoading.getInstance().activityCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int code, Object response, String errorMsg) {
                                viewHolder.mCommonDetailCmtLikeLayout.setEnabled(true);
                                if (NutsRequest.REQUEST_OK == code) {
                                    setChange(true);
                                    if (data.IsLove()) {
                                        data.setIsLove(0);
                                        data.setLoveNum(data.getLoveNum() - 1);
                                        notifyDataSetChanged();
                                    } else {
                                        data.setIsLove(1);
                                        data.setLoveNum(data.getLoveNum() + 1);
                                        notifyDataSetChanged();
                                    }
                                } else if (code != NutsRequest.NET_ERROR) {
                                    // getAdapterContext() is cast to Activity, so this path needs
                                    // the adapter to be built with an Activity context.
                                    NutsToastUtil.toast((Activity) getAdapterContext(), "请求失败");
                                }
                            }
                        });
                    }
                }
            }
        });
        viewHolder.mItemCmtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // operationView is shared by all rows, so tapping any row first hides the panel
                // that was recorded last.
                if (operationView != null) {
                    operationView.setVisibility(View.GONE);
                }
                // Each tap loads the show animation again and runs it on this row's panel.
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.cmt_operate_show);
                viewHolder.mCmtOperateLayout.startAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Visibility and operationView are set only when the animation ends, so a
                        // tap during the animation does not yet treat this panel as the open one.
                        viewHolder.mCmtOperateLayout.setVisibility(View.VISIBLE);
                        operationView = viewHolder.mCmtOperateLayout;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
        viewHolder.mCmtOperateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the open panel itself closes it.
                viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
            }
        });
        //评论
        viewHolder.mItemCmtCmtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserModel.isLogin()) {
                    startActivity(LoginAct.class);
                } else {
                    // Opens the reply screen with the resource type, the resource id and this
                    // comment's author as the reply target, then closes the panel.
                    Intent intent = new Intent(mContext, NewCmtAct.class);
                    intent.putExtra("intent_cmt_resource_type", type);
                    intent.putExtra("intent_cmt_resource_id", tId);
                    intent.putExtra("intent_cmt_reply_user", data.getUser());
                    startActivity(intent);
                    viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
                }
            }
        });
        //点赞
        viewHolder.mItemCmtPraiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserModel.isLogin()) {
                    startActivity(LoginAct.class);
                } else {
                    // The panel is closed before the request. A progress bar shows only if
                    // mContext is an Activity, and the callback closes it for every result.
                    viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
                    if (type == 1) {
                        if (mContext instanceof Activity)
                            DialogUtil.getInstance().startProgressBar((Activity) mContext);
                        // Same toggle rule as the inline like button: IsLove is sent as it was and
                        // is flipped, with a one-step count change, only on REQUEST_OK.
                        NutsLoading.getInstance().articleCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int code, Object response, String errorMsg) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == code) {
                                    setChange(true);
                                    if (data.IsLove()) {
                                        data.setIsLove(0);
                                        data.setLoveNum(data.getLoveNum() - 1);
                                        notifyDataSetChanged();
                                    } else {
                                        data.setIsLove(1);
                                        data.setLoveNum(data.getLoveNum() + 1);
                                        notifyDataSetChanged();
                                    }
                                } else if (code != NutsRequest.NET_ERROR) {
                                    NutsToastUtil.toast((Activity) getAdapterContext(), "请求失败");
                                }
                            }
                        });
                    }
                    // Activity-comment counterpart of the branch above, using activityCmtPraise
                    // with the same progress, toggle and toast handling.
                    if (type == 2) {
                        if (mContext instanceof Activity)
                            DialogUtil.getInstance().startProgressBar((Activity) mContext);
                        NutsLoading.getInstance().activityCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int code, Object response, String errorMsg) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == code) {
                                    setChange(true);
                                    if (data.IsLove()) {
                                        data.setIsLove(0);
                                        data.setLoveNum(data.getLoveNum() - 1);
                                        notifyDataSetChanged();
                                    } else {
                                        data.setIsLove(1);
                                        data.setLoveNum(data.getLoveNum() + 1);
                                        notifyDataSetChanged();
                                    }
                                } else if (code != NutsRequest.NET_ERROR) {
                                    NutsToastUtil.toast((Activity) getAdapterContext(), "请求失败");
                                }
                            }
                        });
                    }
                }
            }
        });
        //删除 or 举报
        viewHolder.mItemCmtDelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserModel.isLogin()) {
                    startActivity(LoginAct.class);
                } else {
                    // The adapter removes and reports nothing itself. It posts a CmtOperateEvent
                    // carrying type, tId, the comment id, CMT_DEL for the user's own comment or
                    // CMT_REPORT otherwise, and the position from this bind, for a subscriber to
                    // act on.
                    EventBus.getDefault().post(new CmtOperateEvent(type, tId, data.getId(), data.getUser().getId().equals(UserModel.getLoginUid()) ? CmtOperateEvent.CMT_DEL : CmtOperateEvent.CMT_REPORT, position));
                    viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
                }
            }
        });
        // Each slot opens the preview at its own index: 0, 1 or 2.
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
     * Passes the comment's whole url list from getImageUrl together with the tapped index.
     */
    private void imgPreview(CmtModel cmtModel, int position) {
        Intent intent = new Intent(mContext, ImagePreviewAct.class);
        intent.putExtra("url_image_list", cmtModel.getImageUrl());
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    /**
     * Panel most recently opened in any row; it is written in onAnimationEnd and read on the next
     * row tap to hide it.
     */
    private View operationView;

    /**
     * Holds the views of one comment row. Each field's id must exist in the layout returned by
     * getLayoutId, and the fields are filled by the generated view binding.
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
