/*
 * Shows one campaign's details, fetched by the id passed in the "activity_id" extra, as a list
 * under a zoomable header image with a bottom join bar. The loaded model is kept in mActivity,
 * which the like, join, comment, customer-service and share actions all read. initData fetches the
 * model and a blacklist status, and initView sets the like count and join-button state from it.
 * EventBus events for login, comments, purchases and comment moderation trigger reloads or
 * dialogs. The toolbar restyles itself from an estimated scroll offset as the list moves.
 */
package com.rennoro.nuts.ui.act.campaign;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.event.ActivityBuySuccess;
import com.rennoro.nuts.event.ActivityCollectionEvent;
import com.rennoro.nuts.event.AllActivityEvent;
import com.rennoro.nuts.event.CmtDeleteEvent;
import com.rennoro.nuts.event.CmtEvent;
import com.rennoro.nuts.event.CmtOperateEvent;
import com.rennoro.nuts.event.CustomerEvent;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.model.ActivityItem;
import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.CmtModel;
import com.rennoro.nuts.model.ResourceModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.HomeAct;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.campaign.join.JoinActivityConfirmAct;
import com.rennoro.nuts.ui.act.comment.NewCmtAct;
import com.rennoro.nuts.ui.act.customer.CustomerAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.act.me.collection.CollectionAct;
import com.rennoro.nuts.ui.act.search.SearchViewAct;
import com.rennoro.nuts.ui.adapter.campaign.BaseDetailApt;
import com.rennoro.nuts.ui.dialog.ActivityShareDialogFgm;
import com.rennoro.nuts.ui.dialog.BlackListDialogFgm;
import com.rennoro.nuts.ui.dialog.SelectKindDialogFgm;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.ToastUtils;
import com.rennoro.nuts.ui.widget.StatusBarUtil;
import com.rennoro.nuts.ui.widget.pulltozoomview.PullToZoomRecyclerViewEx;
import com.rennoro.nuts.util.PreferencesUtils;
import com.rennoro.nuts.util.UMengEvent;
import com.melnykov.fab.FloatingActionButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CampaignDetailAct extends BaseAct {

    @BindView(R.id.column_toolbar_left_text)
    ImageView mActCampaignDetailBackBtn;
    @BindView(R.id.activity_toolbar_right_img)
    ImageView mActCampaignDetailShareBtn;
    @BindView(R.id.act_campaign_detail_zoom_view)
    PullToZoomRecyclerViewEx mActCampaignDetailZoomView;
    @BindView(R.id.act_campaign_detail_bottom)
    FrameLayout mActCampaignDetailBottom;
    @BindView(R.id.act_campaign_detail_join_btn)
    TextView mActCampaignDetailJoinBtn;
    @BindView(R.id.activity_toolbar_title_text)
    TextView activityTitle;
    @BindView(R.id.title_toolbar)
    RelativeLayout titleLayout;
    @BindView(R.id.activity_detail_loading_view)
    View mLoadingView;
    @BindView(R.id.activity_divider)
    TextView divider;
    @BindView(R.id.act_detail_like)
    TextView actDetailLike;
    @BindView(R.id.act_detail_cmt)
    TextView actDetailCmt;
    @BindView(R.id.new_action_show)
    FrameLayout newActionShow;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Receives the model's resources from initView, and again after comment deletion, through
     * resetData.
     */
    private BaseDetailApt mAdapter;
    private String mId;
    /**
     * Stays null until the first successful load, so every click path that uses it checks for null
     * first.
     */
    private ActivityModel mActivity;
    /**
     * Inflated in initWidget and given to the pull-to-zoom view as its zoomable part; initView
     * later loads the top image URL into it.
     */
    private ImageView mTopImage;
    private int mTopImageHeight;
    /**
     * Shared with getScollYDistance, which reads the first visible position and view from it to
     * estimate how far the list has scrolled.
     */
    LinearLayoutManager manager;

    /**
     * Set to true only when the blacklist check answers 403. Nothing here resets it, so it stays
     * true for the life of this screen.
     */
    private boolean isBlack = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an id nothing can be loaded. The screen shows a toast, returns result 333 and
        // finishes before any layout is set or the EventBus registration is made.
        mId = getExtra("activity_id", "");
        if (CheckTool.isEmpty(mId)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            setResult(333);
            finish();
        } else {
            setContentView(R.layout.act_campaign_detail);
            StatusBarUtil.statusBarLightMode(this);
            // Registered only on this branch, which is why onDestroy checks isRegistered before
            // unregistering.
            EventBus.getDefault().register(this);
            // The guidance dialog shows once per install: the flag is written as soon as the
            // dialog is built, so later visits skip it.
            Boolean show = PreferencesUtils.getPreferences("new_action_show", false);
            if (!show){
                View view = View.inflate(this,R.layout.dialog_new_action_show, null);
                DialogUtil.getInstance().buildDialog(this, view, true);
                PreferencesUtils.putPreferences("new_action_show", true);
            }
        }
    }

    @Override
    protected void setHeader() {

    }

    @Override
    protected void initWidget() {
        mAdapter = new BaseDetailApt(this);
        mTopImage = (ImageView) LayoutInflater.from(this).inflate(R.layout.view_zoom_header, mActCampaignDetailZoomView, false);
        View gradual = LayoutInflater.from(this).inflate(R.layout.gradual_activity_detail_top, mActCampaignDetailZoomView, false);
        //获取当前分辨率
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        int mScreenWidth = displayMetrics.widthPixels;
        // The header is as wide as the screen and 9/10 as tall as that width; for a 1080 px wide
        // screen that gives 1080 × 0.9 = 972 px.
        AbsListView.LayoutParams headerParams = new AbsListView.LayoutParams(mScreenWidth, (int) (9.0F * (mScreenWidth / 10.0F)));
        mActCampaignDetailZoomView.setHeaderLayoutParams(headerParams);
        manager = new LinearLayoutManager(this);
        mActCampaignDetailZoomView.setAdapterAndLayoutManager(mAdapter, manager);
        //顶部图片作为可放大的视图
        mActCampaignDetailZoomView.setZoomView(mTopImage);
        mActCampaignDetailZoomView.setHeaderView(gradual);
        // The floating button is tied to the inner RecyclerView rather than the zoom wrapper,
        // because the scrolling happens in that inner view.
        fab.attachToRecyclerView(mActCampaignDetailZoomView.getPullRootView());
        mActCampaignDetailZoomView.getPullRootView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Above the list's top, the toolbar is transparent with white icons and a hidden
                // title. Between 1 and 400 px only the title text is refreshed and the styling
                // from the last state stays. Beyond 400 px the bar turns white with gray icons, a
                // visible title and a divider.
                if (getScollYDistance() <= 0) {
                    activityTitle.setVisibility(View.INVISIBLE);
                    titleLayout.setBackgroundColor(Color.TRANSPARENT);
                    mActCampaignDetailBackBtn.setImageResource(R.drawable.ic_back_write);
                    mActCampaignDetailShareBtn.setImageResource(R.drawable.ic_share_write);
                    divider.setVisibility(View.INVISIBLE);
                } else if (getScollYDistance() > 0 && getScollYDistance() <= 400) {
                    activityTitle.setText(mActivity.getTitle());
                } else {
                    titleLayout.setBackgroundColor(Color.WHITE);
                    activityTitle.setVisibility(View.VISIBLE);
                    activityTitle.setText(mActivity.getTitle());
                    mActCampaignDetailBackBtn.setImageResource(R.drawable.ic_back_gray);
                    mActCampaignDetailShareBtn.setImageResource(R.drawable.ic_share_gray);
                    divider.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Estimates the scroll offset by assuming every item above the first visible one is as tall as
     * it. For example, position 2, item height 300 and top −50 give 2 × 300 − (−50) = 650.
     * Position 0 with top 0 gives 0, which the toolbar logic treats as "at top".
     */
    public int getScollYDistance() {
        int position = manager.findFirstVisibleItemPosition();
        View firstVisiableChildView = manager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();

    }


    @Override
    protected void setWidgetState() {
        initData();
    }

    /**
     * Runs two independent requests. The detail fetch fills the screen through initView. The
     * blacklist check runs only for logged-in users and only flips isBlack, so the join button's
     * behavior depends on whichever answer has arrived by the time it is tapped.
     */
    private void initData() {
        ActivityModel.getActivityById(this, mId, mLoadingView, new ActivityModel.ActivityRequestCallback() {
            @Override
            public void onSuccess(boolean isLocal, ActivityModel activity) {
                // Analytics is recorded only for results that are not local, so a locally served
                // copy and a network refresh of the same detail count once.
                if (!isLocal && activity != null) {
                    UMengEvent.onEvent(getApplicationContext(), "Activity_Detail_Click",
                            "targetId", activity.getId(), "title", activity.getTitle());
                }
                mLoadingView.setVisibility(View.GONE);
                mActivity = activity;
                initView(mActivity);
            }

            @Override
            public void onFailed(String errorMsg) {
                // On failure the loading view stays visible and the title and status bars get
                // solid colors, since the transparent toolbar would otherwise sit over an empty
                // screen.
                mLoadingView.setVisibility(View.VISIBLE);
                setTitleBarBgColor(Color.WHITE);
                setStatusBgColor(Constants.STATUS_BAR_COLOR);
            }
        });
        if (UserModel.isLogin()) {

            NutsLoading.getInstance().CheckUserBlack(this, UserModel.getLoginUid(), new RequestCallback() {

                @Override
                public void requestCallBack(boolean localData, int code, Object result, String err) {
                    if (code == 403) {
                        isBlack = true;
                    }
                }
            });
        }
    }

    /**
     * Rebuilds the adapter from the model and derives the like label and join-button state; it is
     * called again after every reload.
     */
    private void initView(ActivityModel activity) {
        mAdapter.resetData(activity.convertResource());
        mAdapter.setImgUrls(activity.getImgUrls());
        actDetailLike.setText(activity.getFavCount() + "人喜欢");
        // The orange color with the selected state marks a liked campaign, and gray marks one that
        // isn't liked. The like handler in onClick toggles the same pair.
        if (activity.isFavorite()) {
            actDetailLike.setSelected(true);
            actDetailLike.setTextColor(Color.parseColor("#E97544"));
        } else {
            actDetailLike.setSelected(false);
            actDetailLike.setTextColor(Color.parseColor("#FF888888"));
        }
        ResourceModel topImage = activity.getTopImage();
        ImageLoading.getInstance().loadLargeImage(this, mTopImage, topImage.getUrl());
        // For status 1 the checks run in this order: ended, then enrollment closed, then full,
        // then open. The first match wins, so an ended campaign never shows "full". Any other
        // status disables joining, with valid == 1 labelled "已删除" and anything else "已下架".
        if (activity.getStatus() == 1) {
            if (activity.isEnd()) {
                mActCampaignDetailBottom.setEnabled(false);
                mActCampaignDetailJoinBtn.setEnabled(false);
                mActCampaignDetailJoinBtn.setText(R.string.activity_end);
                mActCampaignDetailJoinBtn.setBackgroundColor(Color.parseColor("#CCCCCC"));
            } else if (activity.isJoinEnd()) {
                mActCampaignDetailBottom.setEnabled(false);
                mActCampaignDetailJoinBtn.setEnabled(false);
                mActCampaignDetailJoinBtn.setText(R.string.activity_join_end);
                mActCampaignDetailJoinBtn.setBackgroundColor(Color.parseColor("#CCCCCC"));
            } else if ( activity.isJoinMax()){
                mActCampaignDetailBottom.setEnabled(false);
                mActCampaignDetailJoinBtn.setEnabled(false);
                mActCampaignDetailJoinBtn.setText("已报满");
                mActCampaignDetailJoinBtn.setBackgroundResource(R.drawable.activity_buy_ending);
                // This is the only place isFull becomes true. It sends later taps on the join
                // button to LoginAct with request 1001, where onActivityResult turns the tap into
                // a favorite.
                isFull = true;
            } else {
                mActCampaignDetailBottom.setEnabled(true);
                mActCampaignDetailJoinBtn.setEnabled(true);
                mActCampaignDetailJoinBtn.setText(R.string.wanna_join_activity);
                mActCampaignDetailJoinBtn.setBackgroundResource(R.drawable.activity_buy_join);
            }
        } else {
            if (activity.getValid() == 1) {
                mActCampaignDetailBottom.setEnabled(false);
                mActCampaignDetailJoinBtn.setEnabled(false);
                mActCampaignDetailJoinBtn.setText("已删除");
                mActCampaignDetailJoinBtn.setBackgroundColor(Color.parseColor("#CCCCCC"));
            } else {
                mActCampaignDetailBottom.setEnabled(false);
                mActCampaignDetailJoinBtn.setEnabled(false);
                mActCampaignDetailJoinBtn.setText("已下架");
                mActCampaignDetailJoinBtn.setBackgroundColor(Color.parseColor("#CCCCCC"));
            }

        }
    }

    boolean isFull = false;

    @OnClick({R.id.column_toolbar_left_btn, R.id.column_toolbar_right_btn,
            R.id.act_campaign_detail_join_btn, R.id.act_detail_like, R.id.new_action_show,
            R.id.act_detail_cmt, R.id.search_btn, R.id.collect_btn})
    public void onClick(View view) {
        // A single handler serves every bound view, branching on the clicked id.
        switch (view.getId()) {
            case R.id.column_toolbar_left_btn:
                // Result 333 is returned on every exit path (toolbar back, system back, destroy,
                // missing id).
                setResult(333);
                finish();
                break;
            case R.id.column_toolbar_right_btn:
                share(mActivity);
                break;
            case R.id.act_campaign_detail_join_btn:
                // Being logged out or the campaign being full both lead to LoginAct with request
                // code 1001. Only a logged-in user with open spots reaches the blacklist, share
                // and purchase branches below.
                if (!UserModel.isLogin() || isFull) {
                    Intent intent = new Intent(getApplicationContext(), LoginAct.class);
                    startActivityForResult(intent, 1001);
                } else {
                    if (isBlack) {

                        BlackListDialogFgm fgm = new BlackListDialogFgm();
                        fgm.show(getSupportFragmentManager(), "black_dialog");
                    } else if (mActivity != null) {
                        float price = mActivity.getPrice();
                        // A free campaign the user has already joined gets the share dialog
                        // instead of a second enrollment.
                        if (mActivity.isAttended() && price == 0f) {
                            ActivityShareDialogFgm fgm = ActivityShareDialogFgm.newInstance(mActivity);
                            fgm.show(getSupportFragmentManager(), "share_dialog");
                        } else {
                            if (!isFull) {
                                List<ActivityItem> items = mActivity.getItems();
                                // Exactly one item with exactly one ticket type leaves nothing to
                                // choose, so the confirm page opens directly with that item. Any
                                // other combination goes through the kind-selection dialog.
                                if (items.size() == 1) {
                                    if (items.get(0).getActivityTickets().size() == 1) {
                                        //即将进行参加活动确认页面
                                        Intent intent = new Intent(CampaignDetailAct.this, JoinActivityConfirmAct.class);
                                        intent.putExtra("activity", mActivity);
                                        intent.putExtra("ActivityItem", mActivity.getItems().get(0));
                                        startActivity(intent);
                                    } else {
                                        SelectKindDialogFgm selectKindDialogFgm = new SelectKindDialogFgm(this, mActivity);
                                        selectKindDialogFgm.show();
                                    }
                                } else {
                                    //弹出选择类型的对话框
                                    SelectKindDialogFgm selectKindDialogFgm = new SelectKindDialogFgm(this, mActivity);
                                    selectKindDialogFgm.show();
                                }
                            }
                        }
                    }
                }
                break;

            case R.id.act_detail_like:
                if (mActivity != null) {
                    DialogUtil.getInstance().startProgressBar(this);
                    // Requests the opposite of the current favorite state. The local count and
                    // flag change only after REQUEST_OK, so a failed request leaves the display as
                    // it was.
                    NutsLoading.getInstance().favoriteActivity(getApplicationContext(), mId, !mActivity.isFavorite(),
                            new RequestCallback() {
                                @Override
                                public void requestCallBack(boolean localData, int code, Object result, String err) {
                                    DialogUtil.getInstance().closeProgressBar();
                                    if (NutsRequest.REQUEST_OK == code) {
                                        int oldCount = mActivity.getFavCount();
                                        int count = 0;
                                        if (mActivity.isFavorite()) {
                                            // Removing a like subtracts one but never goes below
                                            // zero: a count of 0 that is still marked favorite
                                            // stays 0 rather than −1.
                                            count = oldCount - 1;
                                            if (count <= 0) {
                                                count = 0;
                                            }
                                            actDetailLike.setText(count + "人喜欢");
                                            actDetailLike.setSelected(false);
                                            actDetailLike.setTextColor(Color.parseColor("#FF888888"));
                                        } else {
                                            count = oldCount + 1;
                                            actDetailLike.setText(count + "人喜欢");
                                            actDetailLike.setTextColor(Color.parseColor("#E97544"));
                                            actDetailLike.setSelected(true);
                                        }
                                        mActivity.setFavorite(mActivity.isFavorite() ? false : true);
                                        mActivity.setFavCount(count);
                                        // Broadcast so other screens that list favorites can
                                        // refresh.
                                        EventBus.getDefault().post(new ActivityCollectionEvent());
                                    } else {
                                        NutsToastUtil.toast(getTopActivity(), "请求失败");
                                    }
                                }
                            });
                }
                break;
            case R.id.act_detail_cmt:
                if (!UserModel.isLogin()) {
                    Intent intent = new Intent(this, LoginAct.class);
                    startActivity(intent);
                } else if (mActivity != null) {
                    Intent intent = new Intent(this, NewCmtAct.class);
                    // Resource type 2 marks the comment as belonging to a campaign; the CmtEvent
                    // and CmtOperateEvent handlers use the same value 2 for campaigns.
                    intent.putExtra("intent_cmt_resource_type", 2);
                    intent.putExtra("intent_cmt_resource_id", mActivity.getId());
                    intent.putExtra("intent_detail", true);
                    startActivity(intent);
                }
                break;
            case R.id.search_btn:
                switchClick("search");
                break;
            case R.id.collect_btn:
                switchClick("collect");
                break;
            case R.id.new_action_show:
                PreferencesUtils.putPreferences("new_action_show", true);
                newActionShow.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Maps a target keyword to a screen. Collecting requires login, so logged-out users are sent
     * to LoginAct instead. The "kefu" branch opens the customer-service chat with the campaign's
     * title, description, cover image and share URL attached.
     */
    private void switchClick(String target) {
        if (target.equals("home")) {
            startActivity(HomeAct.class);
        } else if (target.equals("search")) {
            startActivity(SearchViewAct.class);
        } else if (target.equals("collect")) {
            if (!UserModel.isLogin()) {
                startActivity(LoginAct.class);
            } else {
                startActivity(CollectionAct.class);
            }
        } else if (target.equals("kefu")) {
            if (mActivity != null) {
                Intent intent = new IntentBuilder(getApplicationContext())
                        .setTargetClass(CustomerAct.class)
                        .setServiceIMNumber("songguo")
                        .setVisitorInfo(UserModel.createVisitorInfo())
                        .setShowUserNick(true)
                        .build();
                intent.putExtra("extra_custom_title", mActivity.getTitle());
                intent.putExtra("extra_custom_desc", mActivity.getDesc());
                intent.putExtra("extra_custom_img", mActivity.getCoverImg());
                intent.putExtra("extra_custom_url", mActivity.getShareUrl());
                startActivity(intent);

            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 comes back from LoginAct after a tap on the join button. If the campaign is
        // full, the tap becomes a favorite: an already-favorited campaign just gets a toast, while
        // a logged-in user gets setFavorite. Either way the button stays disabled with the full
        // label. Request 10003 simply reloads the data.
        switch (requestCode) {
            case 1001:
                if (isFull) {
                    if (mActivity != null) {
                        if (mActivity.isFavorite()) {
                            mActCampaignDetailBottom.setEnabled(false);
                            mActCampaignDetailJoinBtn.setEnabled(false);
                            ToastUtils.showToast("该活动已收藏");
                            mActCampaignDetailJoinBtn.setText("已报满");
                        } else {
                            if (UserModel.isLogin()) {
                                // The success toast is shown at once, before the favorite
                                // request's callback reports its outcome.
                                setFavorite();
                                ToastUtils.showToast("收藏成功");
                                mActCampaignDetailBottom.setEnabled(false);
                                mActCampaignDetailJoinBtn.setEnabled(false);
                                mActCampaignDetailJoinBtn.setText("已报满");
                            }
                        }
                    }
                }
                break;
            case 10003:
                initData();
                break;
        }

    }

    /**
     * Toggles the favorite flag on the server and, on REQUEST_OK, on the model. Unlike the like
     * button handler, it does not change the displayed count or the like button's style.
     */
    public void setFavorite() {
        DialogUtil.getInstance().startProgressBar(this);
        NutsLoading.getInstance().favoriteActivity(getApplicationContext(), mId, !mActivity.isFavorite(), new RequestCallback() {
            @Override
            public void requestCallBack(boolean localData, int code, Object result, String err) {
                DialogUtil.getInstance().closeProgressBar();
                if (NutsRequest.REQUEST_OK == code) {
                    mActivity.setFavorite(!mActivity.isFavorite());
                    EventBus.getDefault().post(new ActivityCollectionEvent());
                } else {
                    NutsToastUtil.toast(getTopActivity(), "请求失败");
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        // A login changes blacklist and favorite state, so the whole detail is fetched again
        // through setWidgetState, which calls initData.
        setWidgetState();
    }

    @Subscribe
    public void onEventMainThread(CmtEvent event) {
        // Only comment events of type 2 (campaign comments) refresh this screen.
        if (event.getType() == 2) {
            setWidgetState();
        }
    }

    @Subscribe
    public void onEventMainThread(ActivityBuySuccess event) {
        initData();
    }

    /**
     * Opens the same chat as switchClick's "kefu" branch, but passes the top image URL instead of
     * the cover image. Nothing happens until the model has loaded.
     */
    @Subscribe
    public void onEventMainThread(CustomerEvent event) {
        if (mActivity != null) {
            Intent intent = new IntentBuilder(getApplicationContext())
                    .setTargetClass(CustomerAct.class)
                    .setServiceIMNumber("songguo")
                    .setVisitorInfo(UserModel.createVisitorInfo())
                    .setShowUserNick(true)
                    .build();
            intent.putExtra("extra_custom_title", mActivity.getTitle());
            intent.putExtra("extra_custom_desc", mActivity.getDesc());
            intent.putExtra("extra_custom_img", mActivity.getTopImageUrl());
            intent.putExtra("extra_custom_url", mActivity.getShareUrl());
            startActivity(intent);

        }
    }

    //-----------------------------------删除 举报---------------------------------------
    @Subscribe
    public void onEvent(final CmtOperateEvent event) {
        // Builds a bottom-sheet dialog whose content line is the action itself. Tapping it reports
        // or deletes the comment named by the event; type 1 routes to article comment endpoints
        // and type 2 to campaign ones.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_report, null);
        TextView title = (TextView) view.findViewById(R.id.dialog_title_txt);
        TextView content = (TextView) view.findViewById(R.id.dialog_content_txt);
        TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
        final Dialog dialog = DialogUtil.getInstance().buildDialog(this, view, Gravity.BOTTOM, LinearLayout.LayoutParams.MATCH_PARENT, true);

        title.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT ? R.string.report_title : R.string.del_title);
        content.setText(event.getOperate() == CmtOperateEvent.CMT_REPORT ? R.string.report_content : R.string.del_content);
        cancel.setText(R.string.cancel);
        // Captured as a final local so the click listener below can use it.
        final int type = event.getType();
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getInstance().startProgressBar(CampaignDetailAct.this);
                if (event.getOperate() == CmtOperateEvent.CMT_REPORT) {
                    if (type == 1) {
                        NutsLoading.getInstance().articleCmtReport(getApplicationContext(), event.getCmtId(),
                                new RequestCallback() {
                                    @Override
                                    public void requestCallBack(boolean localData, int code, Object result, String err) {
                                        DialogUtil.getInstance().closeProgressBar();
                                        if (NutsRequest.REQUEST_OK == code) {
                                            NutsToastUtil.toast(CampaignDetailAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                        } else {
                                            // Network errors get no toast here, so only
                                            // server-side failures are announced to the user.
                                            if (code != NutsRequest.NET_ERROR) {
                                                NutsToastUtil.toast(getTopActivity(), "举报失败");
                                            }
                                        }

                                    }
                                });
                    } else if (type == 2) {
                        NutsLoading.getInstance().activityCmtReport(getApplicationContext(), event.getCmtId(),
                                new RequestCallback() {
                                    @Override
                                    public void requestCallBack(boolean localData, int code, Object result, String err) {
                                        DialogUtil.getInstance().closeProgressBar();
                                        if (NutsRequest.REQUEST_OK == code) {
                                            NutsToastUtil.toast(CampaignDetailAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                        } else {
                                            if (code != NutsRequest.NET_ERROR) {
                                                NutsToastUtil.toast(getTopActivity(), "举报失败");
                                            }
                                        }

                                    }
                                });
                    }
                } else {
                    if (type == 1) {
                        NutsLoading.getInstance().articleCmtDel(getApplicationContext(), event.getCmtId(),
                                new RequestCallback() {
                                    @Override
                                    public void requestCallBack(boolean localData, int code, Object result, String err) {
                                        DialogUtil.getInstance().closeProgressBar();
                                        if (NutsRequest.REQUEST_OK == code) {
                                            // Only a successful article-comment deletion posts
                                            // AllActivityEvent.
                                            EventBus.getDefault().post(new AllActivityEvent());
                                            NutsToastUtil.toast(CampaignDetailAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                        } else {
                                            if (code != NutsRequest.NET_ERROR) {
                                                NutsToastUtil.toast(getTopActivity(), "删除失败");
                                            }
                                        }
                                    }
                                });
                    } else if (type == 2) {
                        // Campaign comment deletion also sends the event's gettId value alongside
                        // the comment id.
                        NutsLoading.getInstance().activityCmtDel(getApplicationContext(), event.gettId(), event.getCmtId(),
                                new RequestCallback() {
                                    @Override
                                    public void requestCallBack(boolean localData, int code, Object result, String err) {
                                        DialogUtil.getInstance().closeProgressBar();
                                        if (NutsRequest.REQUEST_OK == code) {
                                            NutsToastUtil.toast(CampaignDetailAct.this, event.getOperate() == CmtOperateEvent.CMT_REPORT ? "举报成功" : "删除成功");
                                        } else {
                                            if (code != NutsRequest.NET_ERROR) {
                                                NutsToastUtil.toast(getTopActivity(), "删除失败");
                                            }
                                        }
                                    }
                                });
                    }

                }
                // The dialog closes as soon as the request is started; the progress bar and the
                // callback's toast report the outcome afterwards.
                dialog.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NutsToastUtil.toast(getTopActivity(), "取消");
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Subscribe
    public void onEventMainThread(CmtDeleteEvent event) {
        // Replaces the model's comments with the list carried by the event and rebuilds the
        // adapter, so the list reflects the deletion without a network reload.
        List<CmtModel> models = event.getModels();
        mActivity.setComments(models);
        mAdapter.resetData(mActivity.convertResource());
    }

    //-----------------------------------删除 举报---------------------------------------

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed so the result is in place before the activity finishes.
        setResult(333);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard covers the case where onCreate finished early without registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        setResult(333);
    }

}
