/*
 * Shows the comments on one article or activity in a RecyclerView and handles the actions each row
 * offers. onBindViewHolder fills a CmtHolder from the CmtModel at its position, then attaches
 * listeners that capture that model and holder. Tapping a row slides in its operation panel. The
 * like button and the panel's praise item send a like request and, on success, flip the model's
 * like flag and count and redraw the whole list. Reply, user profile and image preview open
 * activities, while delete or report is posted as a CmtOperateEvent for a subscriber to act on.
 * The like, reply and delete-or-report actions send logged-out users to LoginAct instead. The
 * shared operationView hides the previously opened panel when another row is tapped, and isChange
 * records that a like toggle has succeeded.
 */
package com.rennoro.nuts.ui.adapter.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
import butterknife.ButterKnife;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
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
import com.rennoro.nuts.ui.widget.SquaredImageView;
import com.lz.easyhttp.tools.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows come from getDataSet() of BaseCmtAdapter. The context is used for inflating, image loading
 * and starting activities, and it hosts the progress dialog when it is an Activity.
 */
public class CmtListAdapter extends BaseCmtAdapter<CmtModel> {

    private List<CmtModel> models;
    private Context mContext;
    /**
     * Set to true after any successful like or unlike and never reset inside this adapter; callers
     * read it through isChange() and may clear it through setChange().
     */
    private boolean isChange;
    /**
     * Operation panel most recently revealed, in any row, and hidden when another row is tapped.
     * It stays set after that panel is closed, so later it is only hidden again, with no visible
     * effect.
     */
    private View operationView;
    private int type;//1-文章 2-活动
    /**
     * Id of the commented article or activity. It is forwarded to NewCmtAct and included in each
     * CmtOperateEvent.
     */
    private String tId;

    /**
     * type is compared only against 1 and 2 below. Any other value makes both like actions send no
     * request once the user is logged in.
     */
    public CmtListAdapter(Context context, int type, String tId) {
        this.mContext = context;
        this.type = type;
        this.tId = tId;
    }

    /**
     * Reports whether a like toggle has succeeded since the flag was last cleared.
     */
    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row layout params suited to it.
        View v = LayoutInflater.from(mContext).inflate(R.layout.itme_cmt_layout, parent, false);
        return new CmtHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        List<CmtModel> cmtModels = getDataSet();
        // data and viewHolder are final so the listeners created below can capture them. Each bind
        // replaces all the listeners, so a recycled holder always acts on the comment it currently
        // shows.
        final CmtModel data = cmtModels.get(position);
        final CmtHolder viewHolder = (CmtHolder) holder;
        // Holders are reused, so a panel left open by a previous row is closed here. The
        // notifyDataSetChanged call after a successful like also closes every open panel through
        // this line.
        viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
        ImageLoading.getInstance().loadSmallRoundImage(mContext, viewHolder.mCommonDetailCmtUserHead, data.getUser().getIcon());
        viewHolder.mCommonDetailCmtUserName.setText(data.getUser().getName());
        viewHolder.mCommonDetailCmtTime.setText(data.getTime());

        // When a reply user is present, the text is prefixed with that user's name: reply user Ann
        // and text hi give "@Ann hi".
        if (CheckTool.isEmpty(data.getReplyUser())) {
            viewHolder.mCommonDetailCmtContent.setText(data.getText());
        } else {
            viewHolder.mCommonDetailCmtContent.setText("@" + data.getReplyUser().getName() + " " + data.getText());
        }

        // With no images, both the thumbnail row and the shade row are hidden. With one to three
        // images, both rows are shown and each slot past the image count is set INVISIBLE rather
        // than GONE, so it keeps its space in the row. For example, two images fill slots 1 and 2
        // and leave slot 3 blank.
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
        // A comment whose author id equals the logged-in uid shows the delete icon and text, and
        // any other comment shows report. The same test picks CMT_DEL or CMT_REPORT when the
        // button is tapped.
        viewHolder.mItemCmtDelImg.setImageResource(data.getUser().getId().equals(UserModel.getLoginUid()) ? R.drawable.cmt_del_icon : R.drawable.report_icon);
        viewHolder.mItemCmtDelTxt.setText(data.getUser().getId().equals(UserModel.getLoginUid()) ? R.string.del : R.string.report);
        // A count of zero shows an empty label and any other count shows the number itself, e.g.
        // 12 shows "12".
        viewHolder.mCommonDetailCmtLikeBtn.setText(data.getLoveNum() == 0 ? "" : data.getLoveNum() + "");
        // The like button and the panel's praise icon both take their selected state from IsLove,
        // so both follow the model after each rebind.
        viewHolder.mCommonDetailCmtLikeBtn.setSelected(data.IsLove());
        viewHolder.mItemCmtPraiseIcon.setSelected(data.IsLove());

        /*查看用户*/
        viewHolder.mCommonDetailCmtUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Authors open AuthorDetailAct with the user under the extra key author; any other
                // user opens UserProfileAct under the key user.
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
        /*点赞*/
        viewHolder.mCommonDetailCmtLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to LoginAct and no request is made.
                if (!UserModel.isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginAct.class));
                } else {
                    if (type == 1) {//文章评论
                        // The like area is disabled while a request is pending, so repeated taps
                        // on this view cannot send overlapping requests. The callback enables it
                        // again before it checks the result.
                        viewHolder.mCommonDetailCmtLikeLayout.setEnabled(false);
                        // The request carries the comment id and its current like flag; the local
                        // model is not touched until the response arrives.
                        NutsLoading.getInstance().articleCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int responseCode, Object resultObj, String errorInfo) {
                                viewHolder.mCommonDetailCmtLikeLayout.setEnabled(true);
                                // Only REQUEST_OK changes the model. A liked comment with 4 likes
                                // becomes unliked with 3, and an unliked one with 4 becomes liked
                                // with 5. The whole list is then redrawn rather than just this
                                // row.
                                if (NutsRequest.REQUEST_OK == responseCode) {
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
                                }
                            }
                        });
                    } else if (type == 2) {//活动评论
                        // Same flow as the article branch, but it calls the activity comment
                        // endpoint.
                        viewHolder.mCommonDetailCmtLikeLayout.setEnabled(false);
                        NutsLoading.getInstance().activityCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int responseCode, Object resultObj, String errorInfo) {
                                viewHolder.mCommonDetailCmtLikeLayout.setEnabled(true);
                                if (NutsRequest.REQUEST_OK == responseCode) {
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
                                } else if (NutsRequest.NET_ERROR != responseCode) {
                                    ToastUtil.toast(CmtListAdapter.this.mContext, "请求失败");
                                }
                            }
                        });
                    }
                }
            }
        });

        // Tapping the row hides the last opened panel, then plays the show animation on this row's
        // panel. The panel is made VISIBLE and recorded in operationView only when the animation
        // ends, so until then operationView still points at the previous panel.
        viewHolder.mItemCmtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (operationView != null) {
                    operationView.setVisibility(View.GONE);
                }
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

        // Tapping the panel itself closes it at once, without an animation.
        viewHolder.mCmtOperateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
            }
        });

        /*评论*/
        viewHolder.mItemCmtCmtLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserModel.isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginAct.class));
                } else {
                    // NewCmtAct receives the target type and id, plus this comment's author as the
                    // reply user. The panel closes after the activity is started.
                    Intent intent = new Intent(mContext, NewCmtAct.class);
                    intent.putExtra("intent_cmt_resource_type", type);
                    intent.putExtra("intent_cmt_resource_id", tId);
                    intent.putExtra("intent_cmt_reply_user", data.getUser());
                    mContext.startActivity(intent);
                    viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
                }
            }
        });
        /*点赞*/
        viewHolder.mItemCmtPraiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserModel.isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginAct.class));
                } else {
                    // The panel closes before the request is sent. This path shows a progress
                    // dialog instead of disabling a view, and only does so when the context is an
                    // Activity.
                    viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
                    if (type == 1) {//文章评论
                        if (mContext instanceof Activity) {
                            DialogUtil.getInstance().startProgressBar((Activity) mContext);
                        }
                        NutsLoading.getInstance().articleCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int responseCode, Object resultObj, String errorInfo) {
                                // closeProgressBar runs on every response, including when no
                                // dialog was started because the context was not an Activity.
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == responseCode) {
                                    setChange(true);
                                    // This uses the same toggle as the like button: the flag
                                    // flips, the count moves by one and the list is redrawn.
                                    if (data.IsLove()) {
                                        data.setIsLove(0);
                                        data.setLoveNum(data.getLoveNum() - 1);
                                        notifyDataSetChanged();
                                    } else {
                                        data.setIsLove(1);
                                        data.setLoveNum(data.getLoveNum() + 1);
                                        notifyDataSetChanged();
                                    }
                                } else if (NutsRequest.NET_ERROR != responseCode) {
                                    ToastUtil.toast(CmtListAdapter.this.mContext, "请求失败");
                                }
                            }
                        });
                    } else if (type == 2) {//活动评论
                        if (mContext instanceof Activity) {
                            DialogUtil.getInstance().startProgressBar((Activity) mContext);
                        }
                        // Activity comments go to the activity praise endpoint, with the same
                        // dialog and result handling.
                        NutsLoading.getInstance().activityCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                            @Override
                            public void requestCallBack(boolean isLocal, int responseCode, Object resultObj, String errorInfo) {
                                DialogUtil.getInstance().closeProgressBar();
                                if (NutsRequest.REQUEST_OK == responseCode) {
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
                                } else if (NutsRequest.NET_ERROR != responseCode) {
                                    ToastUtil.toast(CmtListAdapter.this.mContext, "请求失败");
                                }
                            }
                        });
                    }
                }
            }
        });
        /*举报/删除*/
        viewHolder.mItemCmtDelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserModel.isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginAct.class));
                } else {
                    // The adapter does not remove or change the row itself. A subscriber to
                    // CmtOperateEvent receives the type, the target id, the comment id, the
                    // delete-or-report kind and the position captured when this row was bound.
                    EventBus.getDefault().post(new CmtOperateEvent(type, tId, data.getId(), data.getUser().getId().equals(UserModel.getLoginUid()) ? CmtOperateEvent.CMT_DEL : CmtOperateEvent.CMT_REPORT, position));
                    viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
                }
            }
        });

        /*图片*/
        viewHolder.mItemCmtImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each thumbnail opens the preview at its own index: 0, 1 or 2.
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
     * position here is an index into the comment's images, not an adapter position. The list from
     * getImageUrl is passed under url_image_list and the start index under image_index.
     */
    private void imgPreview(CmtModel cmtModel,int position){
        Intent intent = new Intent(mContext, ImagePreviewAct.class);
        intent.putExtra("url_image_list", cmtModel.getImageUrl());
        intent.putExtra("image_index", position);
        mContext.startActivity(intent);
    }

    /**
     * The fields are package-private because the binding class in this package assigns them
     * directly. Each field is looked up by the id in its annotation.
     */
    static class CmtHolder extends RecyclerView.ViewHolder {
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

        @BindView(R.id.item_cmt_layout)
        RelativeLayout mItemCmtLayout;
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

        public CmtHolder(View itemView) {
            super(itemView);
            // Fills every annotated field from itemView through
            // CmtListAdapter$CmtHolder_ViewBinding. Binding fails if any id is missing, so once a
            // holder exists onBindViewHolder can treat all of its fields as set.
            ButterKnife.bind(this, itemView);
        }
    }
}
