/*
 * Shows one live session, fetched by the id passed in the "live_id" extra, and runs the join and
 * purchase flow from its bottom bar. onCreate checks the id and registers with EventBus,
 * initWidget builds the zoomable header above the detail list, and setWidgetState loads the live;
 * the loaded live's flags then choose one of the bottom-bar layouts in initLiveStatus. Joining
 * submits an order: status 2 opens LiveChatAct straight away, other statuses open a pay dialog
 * that calls back into alipay or wechatPay, and failed orders may show a hint dialog whose
 * continueJoin submits again. mLive is shared by all these paths and stays null until the first
 * load succeeds, and the exits shown set result code 333.
 */
package com.rennoro.nuts.ui.act.live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.DeviceUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.GoodsCollectionEvent;
import com.rennoro.nuts.event.LoginEvent;
import com.rennoro.nuts.event.PayLiveSuccessEvent;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.model.OrderModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.author.AuthorDetailAct;
import com.rennoro.nuts.ui.act.base.BasePayAct;
import com.rennoro.nuts.ui.act.login.LoginAct;
import com.rennoro.nuts.ui.adapter.campaign.BaseDetailApt;
import com.rennoro.nuts.ui.dialog.JoinLiveHintDialogFgm;
import com.rennoro.nuts.ui.dialog.JoinLivePayDialogFgm;
import com.rennoro.nuts.ui.dialog.SubColumnHintDialogFgm;
import com.rennoro.nuts.ui.util.DialogUtil;
import com.rennoro.nuts.ui.util.DisplayUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.util.ViewUtil;
import com.rennoro.nuts.ui.widget.pulltozoomview.PullToZoomLiveDetailView;
import com.rennoro.nuts.util.PreferencesUtils;
import com.rennoro.nuts.util.UMengEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the click listener and the callback interfaces of the join-hint, pay and column-hint
 * dialogs, so each dialog reports back into this activity's order flow.
 */
public class LiveDetailAct extends BasePayAct implements View.OnClickListener, JoinLiveHintDialogFgm.OnContinueJoinListener, JoinLivePayDialogFgm.OnPayDialogCallback, SubColumnHintDialogFgm.OnContinueSubListener {

    @BindView(R.id.act_campaign_detail_back_btn)
    ImageView actCampaignDetailBackBtn;
    @BindView(R.id.act_campaign_detail_like_btn)
    ImageView actCampaignDetailLikeBtn;
    @BindView(R.id.act_campaign_detail_share_btn)
    ImageView actCampaignDetailShareBtn;
    @BindView(R.id.act_campaign_detail_title)
    TextView actCampaignDetailTitle;
    @BindView(R.id.act_campaign_detail_title_layout)
    FrameLayout actCampaignDetailTitleLayout;
    @BindView(R.id.act_live_detail_zoom_view)
    PullToZoomLiveDetailView mActLiveDetailZoomView;
    @BindView(R.id.act_live_detail_join_btn)
    TextView mActLiveDetailJoinBtn;
    @BindView(R.id.act_live_detail_loading_image)
    ImageView mActLiveDetailLoadingImage;
    @BindView(R.id.act_live_detail_loading_layout)
    LinearLayout mActLiveDetailLoadingLayout;
    @BindView(R.id.act_live_detail_join_confirm_btn)
    TextView mActLiveDetailJoinConfirmBtn;
    @BindView(R.id.act_live_detail_bottom)
    FrameLayout mActLiveDetailBottom;
    @BindView(R.id.act_live_detail_loading_view)
    View mLoadingView;
    @BindView(R.id.new_action_show)
    FrameLayout newActionShow;

    /**
     * Fed the live's converted resources and image urls once the load succeeds; until then the
     * list is empty.
     */
    private BaseDetailApt mAdapter;
    /**
     * Null until the first successful load; the join and like handlers check it, while the author
     * and share paths read it as is.
     */
    private LiveModel mLive;
    /**
     * Header views inflated in initWidget rather than bound by ButterKnife, so they are filled by
     * hand in initData.
     */
    private ImageView mTopImage, mUserHead;
    private TextView mUserName, mUserDesc;
    private String mId;
    /**
     * Total header height passed to the zoom view: the height adjustHeight returns for 375 and
     * 172, plus a fixed 115dp.
     */
    private int mTopImageHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The empty default makes a missing extra fall into the same empty check as an empty id.
        mId = getExtra("live_id", "");
        if (CheckTool.isEmpty(mId)) {
            NutsToastUtil.toast(getTopActivity(), "暂无数据");
            // Result 333 is also set on the back button, after a successful purchase and in
            // onDestroy, so the caller gets the same code on every exit shown here.
            setResult(333);
            finish();
            return;
        }
        // Registration happens only after the id check, so an early finish leaves the activity
        // unregistered; onDestroy checks isRegistered for that reason.
        EventBus.getDefault().register(this);
        setContentView(R.layout.act_live_detail);
        ButterKnife.bind(this);
        // One-time prompt: the flag is written right after the dialog is built, so it shows on the
        // first visit only; the new_action_show click writes the same key.
        Boolean show = PreferencesUtils.getPreferences("new_action_show", false);
        if(!show) {   //第一次启动显示
            View view = View.inflate(this, R.layout.dialog_new_action_show, null);
            DialogUtil.getInstance().buildDialog(this, view, true);
            PreferencesUtils.putPreferences("new_action_show", true);
        }
    }

    @Override
    protected void setHeader() {
        this.setTitle(R.string.live_detail);
    }

    @Override
    protected void initWidget() {
        mAdapter = new BaseDetailApt(this);
        // Inflated against the zoom view with attachToRoot false, so it gets that parent's layout
        // params but is attached only through setZoomView.
        mTopImage = (ImageView) LayoutInflater.from(this).inflate(R.layout.view_zoom_header_live_detail, mActLiveDetailZoomView, false);
        View author = LayoutInflater.from(this).inflate(R.layout.live_detail_author_layout, mActLiveDetailZoomView, false);
        mUserHead = (ImageView) findById(author, R.id.live_detail_author_head);
        mUserName = (TextView) findById(author, R.id.live_detail_author_name);
        mUserDesc = (TextView) findById(author, R.id.live_detail_author_desc);
        // The image height is set from the 375 and 172 pair, and adjustHeight with the same pair
        // feeds mTopImageHeight, keeping the image and the header size in step.
        ViewUtil.resetHeight(mTopImage, 375, 172);
        mTopImageHeight = ViewUtil.adjustHeight(375, 172) + DisplayUtil.dp2px(115);
        mActLiveDetailZoomView.setHeaderViewSize(DeviceUtil.getWidth(), mTopImageHeight);
        // The adapter and layout manager are set before the zoom and header views are handed over.
        mActLiveDetailZoomView.setAdapterAndLayoutManager(mAdapter, new LinearLayoutManager(this));
        mActLiveDetailZoomView.setZoomView(mTopImage);
        mActLiveDetailZoomView.setHeaderView(author);
        mActLiveDetailZoomView.setZoomEnabled(true);
    }

    @Override
    protected void setWidgetState() {
        // Also called from the LoginEvent handler, so logging in reloads the live and its per-user
        // flags such as attended and favourite.
        initData();
    }

    private void initData() {
        // mLoadingView is handed to the loader, which uses it while the request runs.
        LiveModel.getLiveById(this, mId, mLoadingView, new LiveModel.LiveRequestCallback() {
            @Override
            public void onFailed(String errorMsg) {
                NutsToastUtil.toast(getTopActivity(), "请求失败");
            }

            @Override
            public void onSuccess(boolean localDate, LiveModel live) {
                // The analytics event is sent only for non-local results, so a result served from
                // local data is not counted as a detail view.
                if (!localDate && live != null) {
                    UMengEvent.onEvent(getApplicationContext(), "Live_Detail_Click",
                            "targetId", live.getId(),
                            "title", live.getTitle());
                }
                mLive = live;
                // Fields are filled before initLiveStatus, which reads the flags of the newly
                // assigned mLive.
                mAdapter.resetData(mLive.convertResource());
                mAdapter.setImgUrls(mLive.getImgUrls());
                ImageLoading.getInstance().loadLargeImage(LiveDetailAct.this, mTopImage, mLive.getImg().getUrl());
                ImageLoading.getInstance().loadSmallRoundImage(LiveDetailAct.this, mUserHead, mLive.getUserHead());
                mUserName.setText(mLive.getUserName());
                mUserDesc.setText(mLive.getUserDesc());
                // The avatar listener is attached only after mLive is set, because the author case
                // in onClick reads mLive.getAuthor().
                mUserHead.setOnClickListener(LiveDetailAct.this);
                initLiveStatus();
            }
        });
    }

    /**
     * The checks run in a fixed order, so the first match wins: a live the user attended shows the
     * in-live label even if it has ended, and an ended live that is neither closed nor full shows
     * the enabled live_look button, whose click goes through submitOrder.
     */
    private void initLiveStatus() {
        actCampaignDetailLikeBtn.setSelected(mLive.isFavorite());
        if (mLive.isAttended()) {
            initAttended();
        } else if (mLive.isJoinEnd()) {
            initJoinEnd();
        } else if (mLive.isJoinMax()) {
            initJoinMax();
        } else if (mLive.isEnd()) {
            initEnd();
        } else {
            initNotAttend();
        }
    }

    /**
     * Receives the ButterKnife-bound clicks and the avatar listener set in initData.
     */
    @OnClick({R.id.act_live_detail_join_btn, R.id.live_detail_author_head, R.id.new_action_show})
    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.live_detail_author_head:
                intent=new Intent(getApplicationContext(),AuthorDetailAct.class);
                intent.putExtra("author",mLive.getAuthor());
                startActivity(intent);
                break;
            case R.id.act_live_detail_join_btn:
                // The login check runs before the null check, so a guest is sent to LoginAct even
                // while the live is still loading; the LoginEvent subscriber then reloads the
                // page.
                if (!UserModel.isLogin()) {
                    intent = new Intent(getApplicationContext(), LoginAct.class);
                    startActivity(intent);
                    return;
                }
                if (mLive == null) {
                    return;
                }
                // Users who already joined go straight to the chat screen and no order is placed.
                if (mLive.isAttended()) {
                    intent = new Intent(getApplicationContext(), LiveChatAct.class);
                    intent.putExtra("FROM_INTENT", mLive);
                    startActivity(intent);
                    return;
                }
                // Setting the flag before the first attempt means a failed order leads to the hint
                // dialog instead of an error toast.
                mLive.setCanAskOrder(true);
                submitOrder();
                break;
            case R.id.toolbar_right_btn:
                share(mLive);
                break;
            case R.id.new_action_show:
                // Same preference key as the first-visit dialog in onCreate, so hiding this
                // overlay also stops that dialog from showing later.
                PreferencesUtils.putPreferences("new_action_show", true);
                newActionShow.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Clearing the flag makes this the last attempt: if this order fails too, the callback shows
     * the failure toast instead of another dialog. An empty mobile falls back to the overload that
     * uses the login phone.
     */
    @Override
    public void continueJoin(String mobile) {
        mLive.setCanAskOrder(false);
        if(TextUtils.isEmpty(mobile)){
            submitOrder();
        } else {
            submitOrder(mobile);
        }
    }

    @Override
    public void alipay(OrderModel order) {
        doAlipay(order);
    }

    @Override
    public void wechatPay(OrderModel order) {
        doWechatPay(order);
    }

    /**
     * Same flow as the no-argument overload but sends the given phone. On failure of an ended live
     * it retries once by itself: with the flag true, a failed order clears it and submits again,
     * and a second failure then hits the toast branch.
     */
    private void submitOrder(String mobile) {
        initLoading();
        DialogUtil.getInstance().startProgressBar(this);
        NutsLoading.getInstance().submitOrder(getApplicationContext(),
                OrderModel.createOrder(mLive),
                null,
                mobile,
                null,
                new RequestCallback<OrderModel>() {
                    @Override
                    public void requestCallBack(boolean localData, int code, OrderModel result, String err) {
                        // The progress bar and spinner animation are stopped before any branch, so
                        // every response ends the visible loading.
                        DialogUtil.getInstance().closeProgressBar();
                        mActLiveDetailLoadingImage.clearAnimation();
                        if (200 == code) { //生成订单成功
                            // Status 2 skips the pay dialog and runs the same steps as
                            // onPaySuccess: analytics, PayLiveSuccessEvent, chat with the calendar
                            // extra, result 333 and finish.
                            if (result.getStatus() == 2) {
                                UMengEvent.onEvent(getApplicationContext(), "Purchase_Live",
                                        "targetId", mId,
                                        "title", (mLive == null) ? "" : mLive.getTitle());
                                EventBus.getDefault().post(new PayLiveSuccessEvent(mId));
                                Intent intent = new Intent(getApplicationContext(), LiveChatAct.class);
                                intent.putExtra("FROM_INTENT", mLive);
                                intent.putExtra("extra_show_calendar", true);
                                startActivity(intent);
                                setResult(333);
                                finish();
                            } else {
                                // Any other status opens the pay dialog, whose alipay or wechatPay
                                // callbacks pass the order to the base class payment methods.
                                JoinLivePayDialogFgm dialogFgm = JoinLivePayDialogFgm.newInstance(result);
                                dialogFgm.setPayClickListener(LiveDetailAct.this);
                                dialogFgm.show(getSupportFragmentManager(), "pay_dialog");
                            }
                            return;
                        }
                        // Code -1 returns with no toast and no dialog.
                        if (-1 == code) {
                            return;
                        }
                        if (!mLive.isCanAskOrder()) {
                            NutsToastUtil.toast(LiveDetailAct.this, "创建订单失败");
                            return;
                        }
                        if (mLive.isEnd()) {
                            mLive.setCanAskOrder(false);
                            submitOrder(mobile);
                            return;
                        }
                        // The hint dialog is given the mobile so that continueJoin can submit
                        // again with the same number.
                        JoinLiveHintDialogFgm hintDialog = new JoinLiveHintDialogFgm(mobile);
                        hintDialog.setContinueListener(LiveDetailAct.this);
                        hintDialog.show(getSupportFragmentManager(), "hint_dialog");
                    }
                });
    }

    /**
     * Uses the logged-in user's phone. Unlike the mobile overload, a failure with the flag still
     * true always shows the hint dialog without a mobile, for an ended live too, after clearing
     * the flag in that case; continueJoin then comes back with an empty or entered number.
     */
    private void submitOrder() {
        initLoading();
        DialogUtil.getInstance().startProgressBar(this);
        NutsLoading.getInstance().submitOrder(getApplicationContext(),
                OrderModel.createOrder(mLive),
                null,
                UserModel.getLoginPhone(),
                null,
                new RequestCallback<OrderModel>() {
                    @Override
                    public void requestCallBack(boolean localData, int code, OrderModel result, String err) {
                        DialogUtil.getInstance().closeProgressBar();
                        mActLiveDetailLoadingImage.clearAnimation();
                        if (200 == code) { //生成订单成功
                            if (result.getStatus() == 2) {
                                UMengEvent.onEvent(getApplicationContext(), "Purchase_Live",
                                        "targetId", mId,
                                        "title", (mLive == null) ? "" : mLive.getTitle());
                                EventBus.getDefault().post(new PayLiveSuccessEvent(mId));
                                Intent intent = new Intent(getApplicationContext(), LiveChatAct.class);
                                intent.putExtra("FROM_INTENT", mLive);
                                intent.putExtra("extra_show_calendar", true);
                                startActivity(intent);
                                setResult(333);
                                finish();
                            } else {
                                JoinLivePayDialogFgm dialogFgm = JoinLivePayDialogFgm.newInstance(result);
                                dialogFgm.setPayClickListener(LiveDetailAct.this);
                                dialogFgm.show(getSupportFragmentManager(), "pay_dialog");
                            }
                            return;
                        }
                        if (-1 == code) {
                            return;
                        }
                        if (!mLive.isCanAskOrder()) {
                            NutsToastUtil.toast(LiveDetailAct.this, "创建订单失败");
                            return;
                        }
                        if (mLive.isEnd()) {
                            mLive.setCanAskOrder(false);
                            JoinLiveHintDialogFgm hintDialog = new JoinLiveHintDialogFgm();
                            hintDialog.setContinueListener(LiveDetailAct.this);
                            hintDialog.show(getSupportFragmentManager(), "hint_dialog");
                            return;
                        }
                        JoinLiveHintDialogFgm hintDialog = new JoinLiveHintDialogFgm();
                        hintDialog.setContinueListener(LiveDetailAct.this);
                        hintDialog.show(getSupportFragmentManager(), "hint_dialog");
                    }
                });
    }

    /**
     * Submits with the given number and leaves the can-ask-order flag as it is, so the failure
     * handling depends on its current value.
     */
    @Override
    public void continueSub(String mobile) {
        submitOrder(mobile);
    }

    /**
     * Called by the pay dialog when it closes; it rebuilds the bottom bar from mLive, because
     * initLoading had replaced the join button with the spinner.
     */
    @Override
    public void onDismiss() {
        initLiveStatus();
    }

    private void initEnd() {
        mActLiveDetailJoinBtn.setVisibility(View.VISIBLE);
        mActLiveDetailLoadingLayout.setVisibility(View.GONE);
        mActLiveDetailJoinConfirmBtn.setVisibility(View.GONE);
        // Ended lives keep the button enabled so the user can still place an order to watch.
        mActLiveDetailBottom.setEnabled(true);
        mActLiveDetailJoinBtn.setEnabled(true);
        mActLiveDetailJoinBtn.setText(R.string.live_look);
    }

    private void initJoinEnd() {
        mActLiveDetailJoinBtn.setVisibility(View.VISIBLE);
        mActLiveDetailLoadingLayout.setVisibility(View.GONE);
        mActLiveDetailJoinConfirmBtn.setVisibility(View.GONE);
        // Disabling both the bar and the button stops clicks from reaching the join case in
        // onClick.
        mActLiveDetailBottom.setEnabled(false);
        mActLiveDetailJoinBtn.setEnabled(false);
        mActLiveDetailJoinBtn.setText(R.string.live_join_end);
    }

    private void initJoinMax() {
        mActLiveDetailJoinBtn.setVisibility(View.VISIBLE);
        mActLiveDetailLoadingLayout.setVisibility(View.GONE);
        mActLiveDetailJoinConfirmBtn.setVisibility(View.GONE);
        mActLiveDetailBottom.setEnabled(false);
        mActLiveDetailJoinBtn.setEnabled(false);
        mActLiveDetailJoinBtn.setText(R.string.live_join_max);
    }

    private void initAttended() {
        mActLiveDetailJoinBtn.setVisibility(View.VISIBLE);
        mActLiveDetailLoadingLayout.setVisibility(View.GONE);
        mActLiveDetailJoinConfirmBtn.setVisibility(View.GONE);
        mActLiveDetailBottom.setEnabled(true);
        mActLiveDetailJoinBtn.setEnabled(true);
        mActLiveDetailJoinBtn.setText(R.string.in_live);
    }

    private void initNotAttend() {
        mActLiveDetailJoinBtn.setVisibility(View.VISIBLE);
        mActLiveDetailLoadingLayout.setVisibility(View.GONE);
        mActLiveDetailJoinConfirmBtn.setVisibility(View.GONE);
        mActLiveDetailBottom.setEnabled(true);
        mActLiveDetailJoinBtn.setEnabled(true);
        mActLiveDetailJoinBtn.setText(R.string.wanna_join_live);
    }

    /**
     * Shows the spinner in place of the join button. The order callbacks only stop the animation,
     * so the join button returns through initLiveStatus, for example from onDismiss, or the screen
     * finishes.
     */
    private void initLoading() {
        mActLiveDetailJoinBtn.setVisibility(View.GONE);
        mActLiveDetailLoadingLayout.setVisibility(View.VISIBLE);
        mActLiveDetailJoinConfirmBtn.setVisibility(View.GONE);
        mActLiveDetailBottom.setEnabled(true);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.refresh);
        mActLiveDetailLoadingImage.startAnimation(animation);
    }


    private void initConfirmJoin() {
        mActLiveDetailJoinBtn.setVisibility(View.GONE);
        mActLiveDetailLoadingLayout.setVisibility(View.GONE);
        mActLiveDetailJoinConfirmBtn.setVisibility(View.VISIBLE);
        mActLiveDetailBottom.setEnabled(true);
    }

    @Subscribe
    public void onEventMainThread(LoginEvent event) {
        setWidgetState();
    }

    @Override
    public void onPayFailed() {

    }

    @Override
    public void onPaySuccess() {
        // mLive may still be null here, so the title falls back to an empty string for analytics.
        UMengEvent.onEvent(getApplicationContext(), "Purchase_Live",
                "targetId", mId,
                "title", (mLive == null) ? "" : mLive.getTitle());
        // Other screens subscribed to PayLiveSuccessEvent learn that this live was bought before
        // this activity finishes.
        EventBus.getDefault().post(new PayLiveSuccessEvent(mId));
        Intent intent = new Intent(getApplicationContext(), LiveChatAct.class);
        intent.putExtra("FROM_INTENT", mLive);
        intent.putExtra("extra_show_calendar", true);
        startActivity(intent);
        setResult(333);
        finish();
    }

    @OnClick({R.id.act_campaign_detail_back_btn, R.id.act_campaign_detail_like_btn, R.id.act_campaign_detail_share_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.act_campaign_detail_back_btn:
                setResult(333);
                finish();
                break;
            case R.id.act_campaign_detail_like_btn:
                // Ignored until the live has loaded, because the request uses the current
                // favourite flag.
                if (mLive == null) {
                    return;
                }
                DialogUtil.getInstance().startProgressBar(this);
                // Asks the server for the opposite of the current favourite state; the local flag
                // and the button change only after REQUEST_OK, so a failed request leaves the UI
                // unchanged and shows a toast.
                NutsLoading.getInstance().favoriteLive(getApplicationContext(), mId, !mLive.isFavorite(), new RequestCallback() {
                    @Override
                    public void requestCallBack(boolean localData, int code, Object result, String err) {
                        DialogUtil.getInstance().closeProgressBar();
                        if (NutsRequest.REQUEST_OK == code) {
                            mLive.setFavorite(!mLive.isFavorite());
                            actCampaignDetailLikeBtn.setSelected(mLive.isFavorite());
                            // Lets collection screens know that the user's favourites changed.
                            EventBus.getDefault().post(new GoodsCollectionEvent());
                        } else {
                            NutsToastUtil.toast(getTopActivity(), "请求失败");
                        }
                    }
                });
                break;
            case R.id.act_campaign_detail_share_btn:
                share(mLive);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The guard covers an activity that finished in onCreate before registering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        setResult(333);
    }
}
