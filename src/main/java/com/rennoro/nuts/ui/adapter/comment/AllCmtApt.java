/*
 * Shows a pageable list of comments and handles each row's actions. onBindViewHolder fills a row
 * from a CmtModel and wires its listeners: the avatar opens a profile, and two like controls send
 * a toggle request picked by type and flip the local like state on success. A row tap animates in
 * an operate panel for reply, like and delete or report. Binding the last row calls loadMoreData,
 * which appends the next page through addData, while isLoad and model govern further requests.
 * operationView, shared by all rows, lets a new row tap hide the panel opened before it.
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
import com.rennoro.nuts.util.L;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows are CmtModel items; type and tId are fixed per adapter and identify the commented resource
 * in every request, intent and event this class sends.
 */
public class AllCmtApt extends BaseRecyclerViewAdapter<CmtModel, AllCmtApt.CmtHolder> implements Constants {

    /**
     * Resource id passed to the page request, to NewCmtAct as intent_cmt_resource_id and in each
     * CmtOperateEvent.
     */
    private String tId;
    /**
     * Selects the like request: 1 calls articleCmtPraise, 2 activityCmtPraise and 3 artCmtPraise.
     * Any other value sends no like request after the login check; the value is also forwarded to
     * NewCmtAct, the page request and events.
     */
    private int type;
    private Context mContext;
    /**
     * Operate panel last made visible by a row tap, or null; a later row tap hides it, and
     * rebinding its row clears the reference.
     */
    private View operationView;
    /**
     * This class only ever sets it to true, after a successful like toggle; callers read it
     * through isChange() to learn that some like state changed.
     */
    private boolean isChange;
    /**
     * Gate for paging. It starts true, is false while a page request is pending, and stays false
     * when a page comes back empty or starts again at the first comment. Nothing in this class sets
     * it back to true after that, so paging stops
     * for good on this adapter.
     */
    boolean isLoad = true;
    /**
     * Id of the comment at position 0, as a string. The first item of each new page is compared
     * against it.
     */
    private String model;

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    /**
     * mContext is kept for image loading, intents and dialogs, while the like requests receive its
     * application context.
     */
    public AllCmtApt(Context context, int type, String tId) {
        super(context);
        this.mContext = context;
        this.type = type;
        this.tId = tId;
    }

    @Override
    protected int getLayoutId() {
        // Row layout inflated for every item; it must contain every id bound in CmtHolder, since
        // each of those bindings is required.
        return R.layout.itme_cmt_layout;
    }

    @Override
    protected CmtHolder onCreateViewHolder(View view) {
        return new CmtHolder(view);
    }

    @Override
    protected void onBindViewHolder(final CmtHolder viewHolder, final CmtModel data, final int position) {
        // Reaching the last row starts at most one page request at a time: isLoad is cleared
        // before loadMoreData, so rebinding that row while the request is pending sends nothing.
        // Because of the else, position 0 records model only when it is not also the last row, so
        // a one-comment list never sets it here.
        if (position == getItemCount() - 1) {
            if (isLoad) {
                isLoad = false;
                loadMoreData(data);
                L.e("test 0000000");
            }
        } else if (position == 0) {
            model = String.valueOf(data.getId());
        }
        // data.getUser() is dereferenced here and in several listeners without a check, so every
        // comment must carry a user.
        ImageLoading.getInstance().loadSmallRoundImage(mContext, viewHolder.mCommonDetailCmtUserHead, data.getUser().getIcon());
        viewHolder.mCommonDetailCmtUserName.setText(data.getUser().getName());
        viewHolder.mCommonDetailCmtTime.setText(data.getTime());
        // A reply is shown as @ plus the replied user's name, a full-width colon and the text;
        // replying to user1 with hello gives @user1：hello.
        if (CheckTool.isEmpty(data.getReplyUser())) {
            viewHolder.mCommonDetailCmtContent.setText(data.getText());
        } else {
            viewHolder.mCommonDetailCmtContent.setText("@" + data.getReplyUser().getName() + "：" + data.getText());
        }
        // The image rows follow the image count: none hides both the image row and the shade row,
        // while 1 to 3 shows that many slots from the left. Unused slots are INVISIBLE rather than
        // GONE, so they still take their space and the shown squares keep the place they have in a
        // three-image row.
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
        }
        else if (data.getImage().size() == 2) {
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
        else if (data.getImage().size() == 3) {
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
        // The logged-in author of a comment sees a delete icon and label, anyone else a report
        // icon and label. The same id comparison later picks CMT_DEL or CMT_REPORT, so the label
        // and the posted event follow one rule.
        viewHolder.mItemCmtDelImg.setImageResource(data.getUser().getId().equals(UserModel.getLoginUid()) ? R.drawable.cmt_del_icon : R.drawable.report_icon);
        viewHolder.mItemCmtDelTxt.setText(data.getUser().getId().equals(UserModel.getLoginUid()) ? R.string.del : R.string.report);
        // Zero likes shows an empty label instead of 0; 7 likes shows 7.
        viewHolder.mCommonDetailCmtLikeBtn.setText(data.getLoveNum() == 0 ? "" : "" + data.getLoveNum());
        // Both like controls show IsLove through their selected state.
        viewHolder.mCommonDetailCmtLikeBtn.setSelected(data.IsLove());
        viewHolder.mItemCmtPraiseIcon.setSelected(data.IsLove());
        // A recycled holder may still show the panel it opened for a previous item, so the panel
        // is hidden on every bind. operationView is dropped if it pointed at this holder's panel,
        // since that panel is no longer open.
        viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
        if (operationView == viewHolder.mCmtOperateLayout) {
            operationView = null;
        }

        // Authors open AuthorDetailAct with the user under the extra author; other users open
        // UserProfileAct with it under the extra user.
        viewHolder.mCommonDetailCmtUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getUser().isAuthor()) {
                    Intent intent = new Intent(mContext, AuthorDetailAct.class);
                    intent.putExtra("author",data.getUser());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, UserProfileAct.class);
                    intent.putExtra("user", data.getUser());
                    startActivity(intent);
                }
            }
        });
        // Login is checked first; a logged-out tap only opens LoginAct. The current IsLove is sent
        // with the request, and the control stays disabled until the callback, so repeated taps
        // send no second toggle while one is pending.
        viewHolder.mCommonDetailCmtLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserModel.isLogin()) {
                    startActivity(LoginAct.class);
                    return;
                }
                if (type == 1) {
                    viewHolder.mCommonDetailCmtLikeLayout.setEnabled(false);
                    NutsLoading.getInstance().articleCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                        @Override
                        public void requestCallBack(boolean isLocal, int resultCode, Object response, String errorMsg) {
                            // Re-enabled before the result is checked, so the control is usable
                            // again after a failure too. For type 1 a failed request shows no
                            // toast, unlike types 2 and 3.
                            viewHolder.mCommonDetailCmtLikeLayout.setEnabled(true);
                            if (NutsRequest.REQUEST_OK == resultCode) {
                                // On success the local model is flipped to match the server: a
                                // liked comment with 4 likes becomes unliked with 3, and an
                                // unliked one with 4 becomes liked with 5. notifyDataSetChanged
                                // then rebinds the visible rows, which also hides any operate
                                // panel open on them.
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

                }
                else if (type == 2) {
                    viewHolder.mCommonDetailCmtLikeLayout.setEnabled(false);
                    NutsLoading.getInstance().activityCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                        @Override
                        public void requestCallBack(boolean isLocal, int resultCode, Object response, String errorMsg) {
                            viewHolder.mCommonDetailCmtLikeLayout.setEnabled(true);
                            if (NutsRequest.REQUEST_OK != resultCode) {
                                // A network error returns silently; any other failure code shows a
                                // short failure toast, which needs getAdapterContext to be an
                                // Activity because of the cast.
                                if (resultCode == NutsRequest.NET_ERROR) return;
                                NutsToastUtil.toast((Activity) getAdapterContext(), "请求失败");
                            } else {
                                // Same local flip and rebind as for type 1.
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

                }
                else if (type == 3) {
                    // Same pattern as type 2, using the request for type 3.
                    viewHolder.mCommonDetailCmtLikeLayout.setEnabled(false);
                    NutsLoading.getInstance().artCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                        @Override
                        public void requestCallBack(boolean isLocal, int resultCode, Object response, String errorMsg) {
                            viewHolder.mCommonDetailCmtLikeLayout.setEnabled(true);
                            if (NutsRequest.REQUEST_OK != resultCode) {
                                if (resultCode == NutsRequest.NET_ERROR) return;
                                NutsToastUtil.toast((Activity) getAdapterContext(), "请求失败");
                            } else {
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

                }
            }
        });
        // The previously opened panel is hidden first. Then this row's panel runs the show
        // animation and is made VISIBLE only in onAnimationEnd, which is also when it is recorded
        // in operationView.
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
        // Tapping the panel itself closes it without clearing operationView; the next row tap then
        // hides an already hidden view, which has no visible effect.
        viewHolder.mCmtOperateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
            }
        });

        // Replying needs login. NewCmtAct receives type, tId and this comment's user as the reply
        // target, and the panel is closed only on that logged-in path.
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
        // The panel's like button sends the same toggle requests as the like control. It hides the
        // panel first and shows a progress dialog instead of disabling a view; the dialog is shown
        // only when mContext is an Activity.
        viewHolder.mItemCmtPraiseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserModel.isLogin()) {
                    startActivity(LoginAct.class);
                    return;
                }
                viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
                if (type == 1) {
                    if (mContext instanceof Activity) {
                        DialogUtil.getInstance().startProgressBar((Activity) mContext);
                    }
                    NutsLoading.getInstance().articleCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                        @Override
                        public void requestCallBack(boolean isLocal, int resultCode, Object response, String errorMsg) {
                            // The dialog is closed before the result code is read, so it goes away
                            // on success, network error and failure alike.
                            DialogUtil.getInstance().closeProgressBar();
                            if (NutsRequest.REQUEST_OK != resultCode) {
                                if (resultCode == NutsRequest.NET_ERROR) return;
                                NutsToastUtil.toast((Activity) getAdapterContext(), "请求失败");
                            } else {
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
                }
                else if (type == 2) {
                    if (mContext instanceof Activity) {
                        DialogUtil.getInstance().startProgressBar((Activity) mContext);
                    }
                    NutsLoading.getInstance().activityCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                        @Override
                        public void requestCallBack(boolean isLocal, int resultCode, Object response, String errorMsg) {
                            DialogUtil.getInstance().closeProgressBar();
                            if (NutsRequest.REQUEST_OK != resultCode) {
                                if (resultCode == NutsRequest.NET_ERROR) return;
                                NutsToastUtil.toast((Activity) getAdapterContext(), "请求失败");
                            } else {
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
                }
                else if (type == 3) {
                    if (mContext instanceof Activity) {
                        DialogUtil.getInstance().startProgressBar((Activity) mContext);
                    }
                    NutsLoading.getInstance().artCmtPraise(mContext.getApplicationContext(), data.getId(), data.IsLove(), new RequestCallback() {
                        @Override
                        public void requestCallBack(boolean isLocal, int resultCode, Object response, String errorMsg) {
                            DialogUtil.getInstance().closeProgressBar();
                            if (NutsRequest.REQUEST_OK != resultCode) {
                                if (resultCode == NutsRequest.NET_ERROR) return;
                                NutsToastUtil.toast((Activity) getAdapterContext(), "请求失败");
                            } else {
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
                }
            }
        });
        // Deletion and reporting are not done here. A CmtOperateEvent is posted on the default
        // EventBus for a subscriber to act on; it carries type, tId, the comment id, the chosen
        // operation and the position captured when this row was bound.
        viewHolder.mItemCmtDelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserModel.isLogin()) {
                    startActivity(LoginAct.class);
                } else {
                    EventBus.getDefault().post(new CmtOperateEvent(type, tId, data.getId(), data.getUser().getId().equals(UserModel.getLoginUid()) ? CmtOperateEvent.CMT_DEL : CmtOperateEvent.CMT_REPORT, position));
                    viewHolder.mCmtOperateLayout.setVisibility(View.GONE);
                }
            }
        });

        // Each image slot opens the preview at its own index; the second slot passes 1.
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
     * Requests the page after data, the comment at the last position, passing its ct minus one as
     * the starting value; a last comment with ct 1500 asks from 1499. An empty page or a wrapped
     * page leaves isLoad false. A new page is appended with addData and re-arms paging, and a
     * failure re-arms it too.
     */
    private void loadMoreData(CmtModel data) {
        long id = data.getCt() - 1;
        L.e("test 4444444");
            CmtModel.getAllCmtModels(mContext, type, tId, id, null, new CmtModel.CmtRequestCallback() {
                @Override
                public void onSuccess(boolean isLocal, CmtModel requestModel, List<CmtModel> models) {
                    if (models != null && models.size() > 0) {
                        CmtModel model = models.get(0);
                        // A page starting with the list's first comment means paging has wrapped around
                        if (String.valueOf(model.getId()).equals(AllCmtApt.this.model)){
                            isLoad = false;
                        }else {
                            addData(models);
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
                    // A failed request re-arms paging, so a later bind of the last row sends the
                    // same request again.
                    isLoad = true;
                    L.e("test 3333333");
                }
            });
        L.e("test 5555555");
    }

    /**
     * Fields are package-visible rather than private so AllCmtApt$CmtHolder_ViewBinding can assign
     * and clear them; each field's view class must match the one requested there.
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

        public CmtHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Passes the comment's whole image URL list together with the tapped index, so the preview
     * receives every image and the position to start from.
     */
    private void imgPreview(CmtModel model, int index) {
        Intent intent = new Intent(mContext, ImagePreviewAct.class);
        intent.putExtra("url_image_list", model.getImageUrl());
        intent.putExtra("image_index", index);
        startActivity(intent);
    }

}
