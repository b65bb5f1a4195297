/*
 * Shows one live chat room as a scrolling message list and handles sending, recording and playing
 * messages in it. Loading begins at getData with notice 3: getLiveModel fetches the room, sets
 * audience or host mode and calls getOldDataSource, which fills the list, takes newCt from the
 * last message and starts a Handler loop. In that loop getDataSourceRunnable calls
 * getNewDataSource about once a second to append messages newer than newCt. Outgoing text, images
 * and voice are added to the list first, uploaded through FileUpLoad when they carry a file, and
 * sent by sendMsg, whose result sendCallBack writes back into the same model. Recording is driven
 * by touch listeners plus a 500 ms tick runnable that caps a clip at 120 seconds, playback state
 * arrives through the AudioPlayUtil listener methods, EventBus events from list rows trigger
 * replies, playback, previews and resends, and isFinish stops the loop once the fragment is
 * destroyed.
 */
package com.rennoro.nuts.ui.act.live;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.util.NetUtils;
import com.galvavio.easyui.activity.LibraryBaseListRequest;
import com.galvavio.easyui.adapter.LibraryBaseRecyclerViewAdapter;
import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.DateUtils;
import com.galvavio.easyui.util.EasyLog;
import com.galvavio.easyui.util.FileUtils;
import com.galvavio.easyui.util.KeyboardListenLinearLayout;
import com.galvavio.easyui.util.NumberUtil;
import com.galvavio.easyui.util.ToastUtil;
import com.rennoro.nuts.Nuts;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.HostOnlyEvent;
import com.rennoro.nuts.event.LiveChatItemEvent;
import com.rennoro.nuts.event.LiveMsgVoDragEvent;
import com.rennoro.nuts.event.LiveTitleEvent;
import com.rennoro.nuts.event.ReSendChatMsgEvent;
import com.rennoro.nuts.model.LiveMessageModel;
import com.rennoro.nuts.model.LiveModel;
import com.rennoro.nuts.model.UserModel;
import com.rennoro.nuts.net.FileUpLoad;
import com.rennoro.nuts.net.ImageLoading;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.act.author.AuthorDetailAct;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.act.base.BaseRecyclerViewFgm;
import com.rennoro.nuts.ui.act.img.ImagePreviewAct;
import com.rennoro.nuts.ui.adapter.live.LiveChatApt;
import com.rennoro.nuts.ui.util.CalendarAlertUtil;
import com.rennoro.nuts.ui.util.NutsToastUtil;
import com.rennoro.nuts.ui.widget.ExpandableTextView;
import com.rennoro.nuts.util.AudioPlayUtil;
import com.rennoro.nuts.util.AudioRecorderUtil;
import com.rennoro.nuts.util.DateTimeUtil;
import com.rennoro.nuts.util.LocalImageUtil;
import com.rennoro.nuts.util.ShareUtil;
import com.rennoro.nuts.util.UMUtil;
import com.lz.easyhttp.db.EasyKvDb;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also acts as the player's listener and the header text's more-link listener, and handles the
 * share and calendar buttons through onClick(View).
 */
public class LiveChatFgm extends BaseRecyclerViewFgm implements AudioPlayUtil.AudioPlayListener, ExpandableTextView.MoreTextClick, View.OnClickListener {

    private static final String TAG = LiveChatFgm.class.getSimpleName();

    private static final String ARGUMENTS_ME_USER = "arguments-user";
    private static final String ARGUMENTS_MODEL = "arguments-livemodel";
    /**
     * Room id read from the "id" argument in setWidgetState. It scopes every message request and
     * both persisted ct keys, lId and "out_" + lId, so it must be set before any load starts.
     */
    private String lId;
    @BindView(R.id.fgm_live_chat_sound_layout)
    RelativeLayout replyLayout;
    @BindView(R.id.sound_cancel_icon)
    ImageView soundCancelIcon;
    @BindView(R.id.sound_layout)
    LinearLayout soundLayout;
    @BindView(R.id.sound_icon)
    ImageView soundIcon;
    @BindView(R.id.sound_hint_txt)
    TextView soundHint;
    @BindView(R.id.reply_sound_hint_txt)
    TextView replyHint;
    @BindView(R.id.reply_sound_left_time)
    TextView replyTimeLeft;
    @BindView(R.id.sound_left_time)
    TextView soundTimeLeft;
    @BindView(R.id.reply_sound_timeout_icon)
    ImageView replyTimeout;
    @BindView(R.id.reply_sound_top_layout)
    RelativeLayout replyTopLayout;
    @BindView(R.id.fgm_live_chat_live_edit_layout)
    LinearLayout liveEditLayout;
    @BindView(R.id.fgm_live_chat_live_edit_text)
    EditText liveEditText;
    @BindView(R.id.fgm_live_chat_live_edit_send_btn)
    ImageButton liveSendBtn;
    @BindView(R.id.fgm_live_chat_live_edit_text_send_btn)
    TextView liveTextSendBtn;
    @BindView(R.id.fgm_live_chat_live_edit_send_sound)
    TextView liveSoundBtn;
    @BindView(R.id.fgm_live_chat_live_edit_sound_or_text)
    ImageButton liveSoundOrText;
    @BindView(R.id.live_chat_dynamic)
    TextView dynamicText;
    @BindView(R.id.fgm_live_chat_user_edit_layout)
    LinearLayout userEditLayout;
    @BindView(R.id.fgm_live_chat_user_edit_text)
    EditText userEditText;
    @BindView(R.id.fgm_live_chat_user_edit_send)
    TextView userSendBtn;
    @BindView(R.id.live_chat_unread_layout)
    LinearLayout unReadLayout;
    @BindView(R.id.live_chat_unread_count)
    TextView unReadCount;
    @BindView(R.id.scroll_to_play_btn)
    LinearLayout scrollToPlayBtn;
    @BindView(R.id.author_tip)
    RelativeLayout author_tip;
    @BindView(R.id.calendar_layout)
    RelativeLayout calendar_layout;
    @BindView(R.id.dialog_share_wechat)
    TextView mDialogShareWechat;
    @BindView(R.id.dialog_share_moments)
    TextView mDialogShareMoments;
    @BindView(R.id.dialog_share_weibo)
    TextView mDialogShareWeibo;
    @BindView(R.id.dialog_share_qzone)
    TextView mDialogShareQzone;
    @BindView(R.id.share_cancel_btn)
    ImageView mShareCancelBtn;
    @BindView(R.id.share_layout)
    LinearLayout mShareLayout;
    @BindView(R.id.calendar_btn)
    TextView calendar_btn;

    @BindView(R.id.keyboardLayout)
    KeyboardListenLinearLayout keyboardLayout;

    /**
     * Limits the offline toast to the first failed poll of an offline stretch; getNewDataSource
     * sets it back to true as soon as the network returns.
     */
    private boolean showNetworkMessageError = true;

    /**
     * Soft keyboard visibility as reported by keyboardLayout. It is read before touching the list
     * or jumping to the playing clip, so the keyboard is dismissed only when it is actually up.
     */
    private boolean keyboardShow;
    /**
     * True when the logged-in user is not the room owner. It selects the question input bar and
     * the sendAskMessage request instead of the host's bar and the answer request.
     */
    private boolean meIsUser;
    /**
     * Whether the current recording answers a question; it picks the reply overlay styling in
     * readyStartAudio and the reply frame set in changeSoundBtnBg.
     */
    private boolean audioReply;
    /**
     * Frames cycled by changeSoundBtnBg as audioLong % 4. At the 500 ms tick the icon loops every
     * two seconds.
     */
    private int[] audioImgs = {
            R.drawable.live_sound_icon_001, R.drawable.live_sound_icon_002,
            R.drawable.live_sound_icon_003, R.drawable.live_sound_icon_004
    };
    private int[] audioReplyImgs = {
            R.drawable.live_reply_sound_icon_001, R.drawable.live_reply_sound_icon_002,
            R.drawable.live_reply_sound_icon_003, R.drawable.live_reply_sound_icon_004
    };
    private AudioRecorderUtil extAudioRecorder;
    /**
     * Number of 500 ms ticks since startAudio. Seconds are audioLong * 500 / 1000, so 7 ticks give
     * 3 in the integer countdown and 3.5 in the float duration sent with the clip.
     */
    private int audioLong;
    private String sendAudioPath;
    /**
     * Question the next voice clip answers. It is set by the reply row event and cleared after a
     * clip is sent or when the reply backdrop is tapped.
     */
    private String sendAudioQuestionId;
    private String sendAudioQuestion;
    /**
     * Y of the finger-down on a record button. Dragging up more than 150 px cancels and coming
     * back under 100 px restores; between the two neither branch fires, so the state does not flip
     * back and forth.
     */
    private float downY;
    private boolean isCanceled;
    /**
     * Set once 109 seconds are recorded, so dragging back out of the cancel zone does not replace
     * the countdown display with the normal hint.
     */
    private boolean isCountdown;
    /**
     * Set when the tick stops the clip at the 120 second cap. The finger-up that follows then only
     * clears the flag instead of calling shopAudio a second time on a released recorder.
     */
    private boolean isForceSend;
    /**
     * Passed to every message list request to limit results to the host's messages; HostOnlyEvent
     * changes it and reloads.
     */
    private boolean hostOnly;
    private HeaderView headerView;
    private AudioPlayUtil audioPlayUtil;
    private LiveModel liveModel;

    /**
     * ct of the newest message known. getNewDataSource asks for messages after it and waits while
     * it is 0 or less; onDestroy persists it under both room keys.
     */
    private long newCt;
    private LiveChatApt liveChatApt;
    /**
     * Taken from the last play event; complete() auto-plays the following unplayed clip only when
     * it is true.
     */
    private boolean isLeft;

    /**
     * Uses the looper of the thread that constructs the fragment. Polling, recording ticks and the
     * delayed hides all run through it, and each repost is preceded by removeCallbacks so only one
     * of each is pending.
     */
    private Handler handler = new Handler();
    /**
     * Adapter position of the playing clip, header rows included, or -1 when nothing plays; it
     * drives the jump-to-playing button.
     */
    private int playAudioPosition = -1;

    private int unReadSize = -1;
    private int unReadShowSize = -1;
    private int unReadPosition = -1;

    /**
     * Images from picks still waiting to be sent. Only the head is uploaded at a time, and
     * sendNextPic starts the next, so images go out one by one in pick order.
     */
    List<LiveMessageModel> picModelList = new ArrayList<>();

    /**
     * True while the list shows a window starting in older history with newer pages not yet
     * loaded. getData then pages forward, sends replace the list, and a successful send reloads
     * the newest page through getFirstPage.
     */
    private boolean haveNextPage = false;

    /**
     * Captured when the fragment is constructed; getNewDataSource drops polled messages from this
     * user because sending already put them in the list.
     */
    private String loginUid = UserModel.getLoginUid();

    /**
     * Stores the room id under "id" and whether to flash the calendar prompt under
     * "extra_show_calendar"; both are read back from getArguments later.
     */
    public static LiveChatFgm newInstance(String liveid, boolean showCalendar) {
        Bundle args = new Bundle();
        args.putString("id", liveid);
        args.putBoolean("extra_show_calendar", showCalendar);
        LiveChatFgm fragment = new LiveChatFgm();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; the @Subscribe handlers below receive row, resend,
        // host-only and drag events while the fragment exists.
        EventBus.getDefault().register(this);
    }


    boolean isFinish = false;

    @Override
    public void onDestroy() {
        // Set first so callbacks of requests still in flight stop rescheduling the poll;
        // removeCallbacks only clears a poll already queued. audioPlayUtil is assigned in
        // setWidgetState, which must have run.
        isFinish = true;
        EventBus.getDefault().unregister(this);
        audioPlayUtil.close();
        super.onDestroy();
        handler.removeCallbacks(getDataSourceRunnable);
        // Both keys get the same newCt: lId for LiveMessageModel's own record, and "out_" + lId
        // for the new-message marker and the share panel check on the next visit.
        LiveMessageModel.saveNewMsgCt(lId, newCt);
        saveOutNewMsgCt();
    }

    @Override
    public void onPause() {
        // Playback stops whenever the fragment is paused, which also fires the player's stop
        // callbacks.
        audioPlayUtil.stopPlay();
        super.onPause();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fgm_live_chat;
    }


    @Override
    protected LibraryBaseRecyclerViewAdapter getAdapter() {
        liveChatApt = new LiveChatApt(getTopActivity());
        liveChatApt.setMeIsManger(UserModel.isManager());
        return liveChatApt;
    }


    /**
     * notice 1 pulls older history for the top, 3 is the initial load that starts from the room
     * info, and 2 pages forward from the last item's ct only while haveNextPage is set. Any other
     * combination does nothing.
     */
    @Override
    protected void getData(int pageNo, int notice, LibraryBaseListRequest listRequest) {
        if (notice == 1) {
            getOldDataSource(notice);
        } else if (notice == 3) {
            getLiveModel(getArguments().getString("id"));
        } else if (notice == 2 && haveNextPage) {
            getMoreDataSource(false, ((LiveMessageModel) getDataSource().get(getDataSource().size() - 1)).getCt());
        }
    }


    private void getLiveModel(String id) {
        LiveModel.getLiveById(getTopActivity(), id, getProgressView(3), new LiveModel.LiveRequestCallback() {
            @Override
            public void onFailed(String errormsg) {
                // Without room info the screen cannot work, so a failure closes the hosting
                // activity.
                NutsToastUtil.toast(getTopActivity(), "获取Live信息失败");
                getTopActivity().finish();
            }

            @Override
            public void onSuccess(boolean local, LiveModel liveModel) {

                EventBus.getDefault().post(new LiveTitleEvent(liveModel));

                LiveChatFgm.this.liveModel = liveModel;
                // The calendar prompt shows only for a result that is not local and when the
                // argument asked for it, then hides after 4 seconds; the null check covers a view
                // already unbound when the delay ends.
                if (!local) {
                    if (getArguments().getBoolean("extra_show_calendar", false)) {
                        calendar_layout.setVisibility(View.VISIBLE);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (calendar_layout != null) {
                                    hideCalendarLayout();
                                }
                            }
                        },4000);
                    }
                }
                // The role is decided by comparing the login uid with the room owner; the adapter
                // needs it to lay out messages and bottomSet to pick the input bar.
                meIsUser = !UserModel.getLoginUid().equals(LiveChatFgm.this.liveModel.getUserId());
                liveChatApt.setMeIsUser(meIsUser);

                bottomSet();

                // The author tip appears once per host user: saveTip records it as shown, and
                // hideTip then suppresses it on later visits.
                if (!meIsUser && !LiveMessageModel.hideTip(UserModel.getLoginUid())) {
                    author_tip.setVisibility(View.VISIBLE);
                    LiveMessageModel.saveTip(UserModel.getLoginUid(), true);
                } else {
                    author_tip.setVisibility(View.GONE);
                }
                // Asking stays possible while it is allowed and the room is open, or for the
                // owner. Otherwise dynamicText covers the input and states why: an ended room,
                // which also deletes every saved played-clip flag matching "kv-audio-played-%", or
                // a full quota.
                if (liveModel.isCanAsk() && (!liveModel.isEnd() || liveModel.isMyLive())) {
                    dynamicText.setVisibility(View.GONE);
                } else {
                    dynamicText.setVisibility(View.VISIBLE);
                    if (liveModel.isEnd() && !liveModel.isMyLive()) {
                        EasyKvDb.deleteLike("kv-audio-played-%");
                        dynamicText.setText("连线已结束，无法提问");
                    } else if (!liveModel.isCanAsk()) {
                        dynamicText.setText("名额已满，无法提问");
                    }
                }
                // The history load comes after liveModel and meIsUser are set because its callback
                // reads liveModel and may build the header from it.
                getOldDataSource(3);
            }
        });
    }

    /**
     * 底部输入栏:听众只能文字提问,主讲人可以发文字、语音和图片。
     */
    private void bottomSet() {
        userEditLayout.setVisibility(meIsUser ? View.VISIBLE : View.GONE);
        liveEditLayout.setVisibility(meIsUser ? View.GONE : View.VISIBLE);
    }

    private void getOldDataSource(final int notice) {
        // The default ct is now, giving the newest page. An older-history pull with items shown
        // starts from the first item's ct instead, so the page ends just before what is displayed.
        long ct = System.currentTimeMillis();
        if (!CheckTool.isEmpty(getDataSource()) && notice == 1) {
            ct = ((LiveMessageModel) getDataSource().get(0)).getCt();
        }
        EasyLog.d(TAG, "获取历史消息 ct: " + ct);

        LiveMessageModel.messageLastList(getTopActivity(), lId, ct, hostOnly, null,
                new LiveMessageModel.LiveMessageCallBack() {
                    @Override
                    public void message(boolean local, List<LiveMessageModel> messageModels) {
                        EasyLog.d(TAG, "获取到了历史消息 size: " + messageModels.size());
                        // The walk marks a time header on the first message and on any message
                        // more than 2 minutes after the previous one; 10:00:00 then 10:02:30 are
                        // 150000 ms apart, over 120000, so the second shows its time. At the
                        // message matching the saved "out_" ct the next one is flagged as the
                        // first new message and the walk ends.
                        if (!CheckTool.isEmpty(messageModels)) {
                            for (int i = 0; i < messageModels.size(); i++) {
                                if (messageModels.get(i).getCt() == getOutNewMsgCt()) {
                                    if (i < messageModels.size() - 1) {
                                        messageModels.get(i + 1).setNewMsg(true);
                                    }
                                    break;
                                }
                                if (i == 0 || messageModels.get(i).getCt() > messageModels.get(i - 1).getCt() + 1000 * 60 * 2) {
                                    messageModels.get(i).setShowTime(true);
                                }
                            }
                        }
                        // A page shorter than CHAT_COUNT means the start of the room's history is
                        // reached, so the room header goes above the first message; otherwise any
                        // header is removed.
                        addHeader(CheckTool.isEmpty(messageModels) || messageModels.size() < LiveMessageModel.CHAT_COUNT);
                        setLoading(false);
                        setLast(true);
                        if (!CheckTool.isEmpty(getmLoadMoreView())) {
                            getmLoadMoreView().closeAllView();
                        }
                        // Older history is prepended. Any other load replaces the list and, unless
                        // the room has ended, schedules polling in 2 seconds.
                        if (notice == 1) {
                            insertData(messageModels);
                        } else {
                            if (!liveModel.isEnd()) {
                                dataThread();
                            }
                            resetData(messageModels);
                            LinearLayoutManager layoutManager = (LinearLayoutManager) getBaseRecyclerView().getLayoutManager();
                            layoutManager.findLastVisibleItemPosition();
                            layoutManager.findFirstVisibleItemPosition();
                        }
                        // The initial load takes newCt from the new last item and jumps to the
                        // bottom. Other loads scroll to the count of returned items, which after a
                        // prepend keeps the previously first message near the top.
                        if (notice == 3) {
                            saveNewMsgCt();
                            getBaseRecyclerView().scrollToPosition(getParentAdapter().getItemCount() - 1);
                        } else {
                            ((LinearLayoutManager) getBaseLayoutManager()).scrollToPositionWithOffset(messageModels.size(), 0);
                        }
                    }

                    @Override
                    public void fail(String errormsg) {
                        setLoading(false);
                        if (!CheckTool.isEmpty(getmLoadMoreView())) {
                            getmLoadMoreView().closeAllView();
                        }
                        mPtrContainer.refreshComplete();
                        // After a failed initial or host-only load of an open room polling still
                        // starts; it idles until newCt becomes positive.
                        if (notice != 1 && !liveModel.isEnd()) {
                            dataThread();
                        }
                    }
                });
    }

    /**
     * Reloads the newest page after a send made while paged into older history; the caller passes
     * the sent message's ct + 1 so that message is included. It leaves paged mode, restarts
     * polling in 1 second, replaces the list and takes newCt from its end.
     */
    private void getFirstPage(long time) {
        LiveMessageModel.messageLastList(getTopActivity(), lId, time, hostOnly, null,
                new LiveMessageModel.LiveMessageCallBack() {
                    @Override
                    public void message(boolean local, List<LiveMessageModel> messageModels) {
                        EasyLog.d(TAG, "获取到了历史消息 size: " + messageModels.size());
                        if (!CheckTool.isEmpty(messageModels)) {
                            for (int i = 0; i < messageModels.size(); i++) {
                                if (messageModels.get(i).getCt() == getOutNewMsgCt()) {
                                    if (i < messageModels.size() - 1) {
                                        messageModels.get(i + 1).setNewMsg(true);
                                    }
                                    break;
                                }
                                if (i == 0 || messageModels.get(i).getCt() > messageModels.get(i - 1).getCt() + 1000 * 60 * 2) {
                                    messageModels.get(i).setShowTime(true);
                                }
                            }
                        }
                        haveNextPage = false;
                        handler.removeCallbacks(getDataSourceRunnable);
                        handler.postDelayed(getDataSourceRunnable, 1000);
                        addHeader(CheckTool.isEmpty(messageModels) || messageModels.size() < LiveMessageModel.CHAT_COUNT);
                        setLoading(false);
                        setLast(true);
                        if (!CheckTool.isEmpty(getmLoadMoreView())) {
                            getmLoadMoreView().closeAllView();
                        }
                        resetData(messageModels);
                        saveNewMsgCt();
                        getBaseRecyclerView().scrollToPosition(getParentAdapter().getItemCount() - 1);
                    }

                    @Override
                    public void fail(String errormsg) {

                    }
                });
    }

    /**
     * Removing first keeps a single pending poll however often this is called.
     */
    private void dataThread() {
        handler.removeCallbacks(getDataSourceRunnable);
        handler.postDelayed(getDataSourceRunnable, 2000);
    }

    private void getUnreadDate(long ct) {

    }

    /**
     * Loads messages newer than ct. With reset the list is replaced, as when jumping to unread
     * messages; otherwise the page is appended while paging forward.
     */
    private void getMoreDataSource(final boolean reset, long ct) {
        LiveMessageModel.messageNewList(getTopActivity(), lId, ct, hostOnly, new LiveMessageModel.LiveMessageCallBack() {
            @Override
            public void message(boolean local, List<LiveMessageModel> messageModels) {
                setLoading(false);

                if (!CheckTool.isEmpty(messageModels)) {
                    for (int i = 0; i < messageModels.size(); i++) {
                        if (messageModels.get(i).getCt() == getOutNewMsgCt()) {
                            if (i < messageModels.size() - 1) {
                                messageModels.get(i + 1).setNewMsg(true);
                            }
                            break;
                        }
                        if (i == 0 || messageModels.get(i).getCt() > messageModels.get(i - 1).getCt() + 1000 * 60 * 2) {
                            messageModels.get(i).setShowTime(true);
                        }
                    }
                }
                // A full page means more newer messages may follow, so load-more stays open. A
                // shorter page means the newest end is reached, which ends paged mode and resumes
                // the 1 second poll.
                if (!CheckTool.isEmpty(messageModels) && messageModels.size() >= getPageCount()) {
                    setLast(false);
                    if (!CheckTool.isEmpty(getmLoadMoreView())) {
                        getmLoadMoreView().onLoadFinish(null, false, true);
                    }
                } else {
                    setLast(true);
                    if (!CheckTool.isEmpty(getmLoadMoreView())) {
                        getmLoadMoreView().closeAllView();
                    }
                    haveNextPage = false;
                    handler.removeCallbacks(getDataSourceRunnable);
                    handler.postDelayed(getDataSourceRunnable, 1000);
                }

                if (reset) {
                    getBaseRecyclerView().scrollToPosition(0);
                    resetData(messageModels);
                } else {
                    getParentAdapter().addData(messageModels);
                }

                // newCt moves only when the newest end is known: from the list end when nothing
                // came back, or from the last item of a short page. After a full page it stays put
                // so polling does not start past messages not yet paged in.
                if (CheckTool.isEmpty(messageModels)) {
                    saveNewMsgCt();
                } else {
                    if (!CheckTool.isEmpty(messageModels) && messageModels.size() < getPageCount()) {
                        saveNewMsgCt(messageModels.get(messageModels.size() - 1).getCt());
                    }
                }

            }

            @Override
            public void fail(String errormsg) {

            }
        });
    }

    private Runnable getDataSourceRunnable = new Runnable() {
        @Override
        public void run() {
            EasyLog.d(TAG, "获取最新消息");
            getNewDataSource();
        }
    };

    /**
     * Each tick of the poll loop schedules the next one in 1 second on every path unless the
     * fragment is finishing, so the loop survives offline periods, a missing baseline and failed
     * requests.
     */
    private void getNewDataSource() {
        if (!NetUtils.hasNetwork(Nuts.context)) {
            if (showNetworkMessageError) {
                ToastUtil.toast("oops，掉线了");
            }
            showNetworkMessageError = false;

            handler.removeCallbacks(getDataSourceRunnable);
            if (!isFinish) {
                handler.postDelayed(getDataSourceRunnable, 1000);
            }
        } else {
            showNetworkMessageError = true;
            // No baseline yet, because nothing was loaded and nothing was sent, so there is no ct
            // to ask after; try again shortly.
            if (newCt <= 0) {
                handler.removeCallbacks(getDataSourceRunnable);
                if (!isFinish) {
                    handler.postDelayed(getDataSourceRunnable, 1000);
                }
            } else {
                EasyLog.d(TAG, "获取最新消息 ct: " + newCt);
                LiveMessageModel.messageNewList(getTopActivity(), lId, newCt, hostOnly, new LiveMessageModel.LiveMessageCallBack() {
                    @Override
                    public void message(boolean local, List<LiveMessageModel> messageModels) {
                        EasyLog.d(TAG, "获取到了最新消息 size: " + messageModels.size());
                        setLoading(false);
                        setLast(true);
                        if (!CheckTool.isEmpty(getmLoadMoreView())) {
                            getmLoadMoreView().closeAllView();
                        }
                        if (!CheckTool.isEmpty(messageModels)) {
                            // Only the first reply in the batch, in list order, is linked to its
                            // question here; the loop stops at it.
                            for (LiveMessageModel messageModel : messageModels) {
                                if (messageModel.getType() == LiveMessageModel.MSG_TP_REPLY) {
                                    addAnswer(messageModel.getQuestionId(), messageModel.getId());
                                    break;
                                }else
                                    isUser = true;
                            }
                            LinearLayoutManager layoutManager = (LinearLayoutManager) getBaseRecyclerView().getLayoutManager();
                            int position = layoutManager.findLastVisibleItemPosition();
                            List<LiveMessageModel> needRemoveMsgList = new ArrayList<>();
                            // Own messages are removed because sending already placed them in the
                            // list and merged their server data.
                            for (int i = 0; i < messageModels.size(); i++) {
                                if (messageModels.get(i).getFromUserId().equals(loginUid))
                                    needRemoveMsgList.add(messageModels.get(i));
                            }
                            messageModels.removeAll(needRemoveMsgList);
                            if (!CheckTool.isEmpty(messageModels)) {
                                // A last visible row at or past getCount() - 1 means the user is
                                // at the bottom, so the overriding addData appends and scrolls;
                                // otherwise the superclass version appends without moving the
                                // view.
                                if (position >= getCount() - 1) {
                                    addData(messageModels);
                                } else {
                                    LiveChatFgm.super.addData(messageModels);
                                }
                                // newCt advances to the last message kept; when every polled
                                // message was the user's own it stays where it was.
                                saveNewMsgCt(messageModels.get(messageModels.size() - 1).getCt());
                            }
                        }
                        handler.removeCallbacks(getDataSourceRunnable);
                        if (!isFinish) {
                            handler.postDelayed(getDataSourceRunnable, 1000);
                        }
                    }

                    @Override
                    public void fail(String errormsg) {
                        handler.removeCallbacks(getDataSourceRunnable);
                        if (!isFinish) {
                            handler.postDelayed(getDataSourceRunnable, 1000);
                        }
                    }
                });
            }
        }
    }

    /**
     * Any header is removed first so repeated loads never stack two; setHeaderData reads
     * liveModel, which must already be loaded.
     */
    private void addHeader(boolean add) {
        getParentAdapter().removeHeader();
        if (add) {
            getParentAdapter().addHeader(headerView.header);
            setHeaderData();
        }
    }

    @Override
    public void setWidgetState() {
        lId = getArguments().getString("id");

        try {
            // Deletes the recording folder left by earlier sessions; startAudio recreates it
            // before each recording.
            LocalImageUtil.forceDelete(new File(Nuts.AUDIO_PATH));
        } catch (IOException e) {
            e.printStackTrace();
        }

        calendar_btn.setText("去添加");
        // The share panel appears only when the stored "out_" ct equals the -1 default, that is
        // when newCt was never saved for this room, and it hides itself after 4 seconds.
        mShareLayout.setVisibility(getOutNewMsgCt(-1) == -1 ? View.VISIBLE : View.GONE);

        if(mShareLayout.getVisibility() == View.VISIBLE)
            handler.postDelayed(closeShareRunnable,4000);

        mShareCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideShareLayout();
            }
        });
        // Share buttons are disabled when the target client is not usable; the Weibo button is not
        // checked here and stays enabled.
        mDialogShareWechat.setEnabled(isInstall(SHARE_MEDIA.WEIXIN));
        mDialogShareMoments.setEnabled(isInstall(SHARE_MEDIA.WEIXIN_CIRCLE));
        mDialogShareQzone.setEnabled(isInstall(SHARE_MEDIA.QZONE));
        mDialogShareWechat.setOnClickListener(this);
        mDialogShareMoments.setOnClickListener(this);
        mDialogShareWeibo.setOnClickListener(this);
        mDialogShareQzone.setOnClickListener(this);
        calendar_btn.setOnClickListener(this);

        // The header is inflated once here; addHeader attaches or detaches the same view as loads
        // decide.
        headerView = new HeaderView(getBaseRecyclerView());
        // The player is a shared instance; registering this fragment routes its start, progress
        // and stop callbacks to the methods at the end of the class.
        audioPlayUtil = AudioPlayUtil.getInstance();
        audioPlayUtil.setListener(this);
        ((SimpleItemAnimator) getBaseRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        getBaseRecyclerView().setBackgroundResource(R.color.white);

        // A blank footer is appended after the last message row.
        getParentAdapter().addFooter(View.inflate(getTopActivity().getApplicationContext(), R.layout.empty_footer, null));

        // The ask button stays disabled until the text has a character other than whitespace; the
        // watcher below re-evaluates on every change.
        userSendBtn.setEnabled(false);

        userEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                userSendBtn.setEnabled(userEditText.getText().toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        liveEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text with content shows the text send button in place of the image button, and
                // the reverse when the field is blank or only spaces.
                liveTextSendBtn.setVisibility(liveEditText.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE);
                liveSendBtn.setVisibility(liveEditText.getText().toString().trim().length() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        /**
         * 是否显示键盘
         */
        keyboardLayout.setOnKeyboardStateChangedListener(new KeyboardListenLinearLayout.IOnKeyboardStateChangedListener() {

            @Override
            public void onKeyboardStateChanged(int state) {
                // The initial state is treated the same as hidden.
                switch (state) {
                    case KeyboardListenLinearLayout.KEYBOARD_STATE_SHOW:// 键盘显示
                        keyboardShow = true;
                        break;
                    case KeyboardListenLinearLayout.KEYBOARD_STATE_HIDE:
                        keyboardShow = false;
                        break;
                    case KeyboardListenLinearLayout.KEYBOARD_STATE_INIT:
                        keyboardShow = false;
                        break;
                }
            }
        });
        /**
         * 点击列表隐藏键盘
         */
        getBaseRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves scrolling to the list; the keyboard is only hidden on
                // down or move while it is up.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        if (keyboardShow) {
                            InputMethodManager imm = (InputMethodManager) getTopActivity()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(liveEditText.getWindowToken(), 0);
                        }
                        break;
                }
                return false;
            }
        });
        /**
         * 录音
         */
        liveSoundBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // A press starts a plain recording: readyStartAudio styles the overlay and
                    // startAudio records when permissions are held.
                    case MotionEvent.ACTION_DOWN:

                        downY = event.getY();
                        readyStartAudio(false);
                        startAudio();
                        break;
                    case MotionEvent.ACTION_MOVE:

                        float moveY = event.getY();

                        // Example: down at y 600 and a move to 420 is 180 up, which cancels;
                        // moving back to 520 is 80 up, which restores.
                        if (downY - moveY > 150) {
                            isCanceled = true;
                            soundCancelIcon.setVisibility(View.VISIBLE);
                            soundIcon.setVisibility(View.GONE);
                            soundTimeLeft.setVisibility(View.GONE);
                            soundCancelIcon.setImageResource(R.drawable.live_sound_cancel_icon);
                            soundHint.setText("松开手指\n取消发送");
                        }
                        if (downY - moveY < 100) {
                            isCanceled = false;
                            if (!isCountdown) {
                                soundCancelIcon.setVisibility(View.GONE);
                                soundIcon.setVisibility(View.VISIBLE);
                                soundTimeLeft.setVisibility(View.GONE);
                                soundHint.setText("手指上滑\n取消发送");
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        // After an auto-send at the time cap the recorder is already stopped and
                        // the clip handled, so the release only resets the flag.
                        if (isForceSend) {
                            isForceSend = false;
                        } else {
                            shopAudio();
                        }
                        break;
                }
                // Consuming every event keeps the following move and up events coming to this
                // listener.
                return true;
            }
        });

        // Reply recording starts here after a reply row event prepared the overlay through
        // readyStartAudio(true); this listener sets audioReply itself and uses the same cancel
        // thresholds as the plain button.
        soundLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        soundLayout.setBackgroundResource(R.drawable.chat_reply_sound_select_bg);
                        downY = event.getY();
                        audioReply = true;
                        startAudio();
                        break;
                    case MotionEvent.ACTION_MOVE:

                        float moveY = event.getY();

                        if (downY - moveY > 150) {
                            isCanceled = true;
                            replyTimeLeft.setVisibility(View.GONE);
                            replyTimeout.setVisibility(View.GONE);
                            soundCancelIcon.setVisibility(View.VISIBLE);
                            soundTimeLeft.setVisibility(View.GONE);
                            soundIcon.setVisibility(View.GONE);
                            soundCancelIcon.setImageResource(R.drawable.live_reply_sound_cancel_icon);
                            replyHint.setText("松开手指，取消发送");
                            soundHint.setText("取消回复");
                        }
                        if (downY - moveY < 100) {
                            isCanceled = false;
                            if (!isCountdown) {
                                replyTimeLeft.setVisibility(View.GONE);
                                replyTimeout.setVisibility(View.GONE);
                                soundCancelIcon.setVisibility(View.GONE);
                                soundTimeLeft.setVisibility(View.GONE);
                                soundIcon.setVisibility(View.VISIBLE);
                                replyHint.setText("手指上滑，取消发送");
                                soundHint.setText("正在回复");
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:

                        if (isForceSend) {
                            isForceSend = false;
                        } else {
                            shopAudio();
                        }
                        break;
                }
                return true;
            }
        });

        // Every scroll re-checks whether the playing clip is on screen and updates the jump
        // button.
        getBaseRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                showPlayAudioPosition(recyclerView);
            }
        });

        // A listener with an empty body makes the banner consume taps so they do not reach the
        // input bar beneath it.
        dynamicText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The container takes focus so the screen opens without either edit field focused.
        keyboardLayout.setFocusable(true);
        keyboardLayout.setFocusableInTouchMode(true);
        keyboardLayout.requestFocus();
    }

    /**
     * The button is hidden when nothing plays or the playing row is visible. Otherwise it shows,
     * selected when the row lies above the visible range and unselected when below; e.g. rows 10
     * to 20 visible and the clip at 25 shows it unselected.
     */
    private void showPlayAudioPosition(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        if (playAudioPosition < 0 || playAudioPosition <= lastVisiblePosition && playAudioPosition >= firstVisiblePosition) {
            scrollToPlayBtn.setVisibility(View.GONE);
        } else {
            scrollToPlayBtn.setVisibility(View.VISIBLE);
            if (playAudioPosition > lastVisiblePosition) {
                scrollToPlayBtn.setSelected(false);
            } else if (playAudioPosition < firstVisiblePosition) {
                scrollToPlayBtn.setSelected(true);
            }
        }
    }

    /**
     * Posted 4 seconds after setWidgetState shows the panel; the null check covers a view already
     * unbound.
     */
    private Runnable closeShareRunnable = new Runnable() {
        @Override
        public void run() {
            if (mShareLayout != null) {
                hideShareLayout();
            }
        }
    };

    /**
     * Recording tick, every 500 ms while a clip records. usetime is whole seconds, audioLong / 2.
     * From 109 s the remaining 119 - usetime is shown, e.g. audioLong 230 gives usetime 115 and 4
     * left; from 119 s a timeout hint shows; at 120 s, audioLong 240, the clip is stopped and
     * sent.
     */
    private Runnable changeSoundBtnBg = new Runnable() {
        @Override
        public void run() {
            int[] imgs;
            if (audioReply) {
                imgs = audioReplyImgs;
            } else {
                imgs = audioImgs;
            }
            int index = audioLong % imgs.length;
            soundIcon.setBackgroundResource(imgs[index]);
            int usetime = audioLong * 500 / 1000;
            // isCountdown is set even while cancelled, so coming back out of the cancel zone does
            // not hide the countdown.
            if (usetime >= 120 - 11) {
                isCountdown = true;
            }
            // The countdown display is skipped while the finger is in the cancel zone so the
            // cancel prompt stays visible.
            if (usetime >= 120 - 11 && !isCanceled) {
                if (audioReply) {
                    if (usetime >= 120 - 1) {
                        soundCancelIcon.setVisibility(View.GONE);
                        soundIcon.setVisibility(View.VISIBLE);
                        soundTimeLeft.setVisibility(View.GONE);
                        replyTimeLeft.setVisibility(View.GONE);
                        replyTimeout.setVisibility(View.VISIBLE);
                        replyTimeout.setImageResource(R.drawable.live_sound_timeout_icon);
                        replyHint.setText("说话时间超时");
                    } else {
                        soundCancelIcon.setVisibility(View.GONE);
                        soundIcon.setVisibility(View.VISIBLE);
                        replyTimeLeft.setVisibility(View.VISIBLE);
                        replyTimeout.setVisibility(View.GONE);
                        replyTimeLeft.setText(DateTimeUtil.formatSecondToTimeStr((120 - 1 - usetime)));
                        replyHint.setText("回复语音剩余时间");
                    }
                } else {
                    if (usetime >= 120 - 1) {
                        soundCancelIcon.setVisibility(View.VISIBLE);
                        soundCancelIcon.setImageResource(R.drawable.live_sound_timeout_icon);
                        soundIcon.setVisibility(View.GONE);
                        soundTimeLeft.setVisibility(View.GONE);
                        soundHint.setText("说话时间超时");
                    } else {
                        soundCancelIcon.setVisibility(View.GONE);
                        soundIcon.setVisibility(View.GONE);
                        soundTimeLeft.setVisibility(View.VISIBLE);
                        soundTimeLeft.setText(120 - 1 - usetime + "");
                        soundHint.setText("手指上滑\n取消发送");
                    }
                }
            }
            // At the cap cancel is overridden so the clip is sent, and isForceSend makes the later
            // finger-up a no-op.
            if (usetime >= 120) {
                isForceSend = true;
                isCanceled = false;
                handler.removeCallbacks(changeSoundBtnBg);
                shopAudio();
            } else {
                audioLong++;
                handler.removeCallbacks(changeSoundBtnBg);
                handler.postDelayed(changeSoundBtnBg, 500);
            }
        }
    };

    /**
     * Always true; whether forward paging runs is decided by haveNextPage in getData.
     */
    @Override
    public boolean isHaveNextPage() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 233 is the request code given to PhotoPicker in sendLiveImgBtn; its result carries the
        // chosen paths in SELECTED_PHOTOS.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 233:
                    if (data != null) {
                        ArrayList<String> photos =
                                data.getStringArrayListExtra("SELECTED_PHOTOS");
                        if (!CheckTool.isEmpty(photos)) {
                            sendAnswerImgs(photos);
                        }
                    }
            }
        }
    }


    private void scrollRecyclerToPosition(int position) {
        getBaseRecyclerView().smoothScrollToPosition(position);
    }

    private void scrollRecyclerToBottom() {
        getBaseRecyclerView().smoothScrollToPosition(getParentAdapter().getItemCount() - 1);
    }

    /**
     * On the next visit this value marks the first new message in history and keeps the share
     * panel hidden.
     */
    private void saveOutNewMsgCt() {
        LiveMessageModel.saveNewMsgCt("out_" + lId, newCt);
    }

    private long getOutNewMsgCt() {
        return LiveMessageModel.getNewMsgCt("out_" + lId);
    }

    private long getOutNewMsgCt(long defaultLong) {
        return LiveMessageModel.getNewMsgCt("out_" + lId, defaultLong);
    }

    /**
     * Takes newCt from the last list item; an empty list leaves it unchanged.
     */
    private void saveNewMsgCt() {
        if (!CheckTool.isEmpty(getDataSource())) {
            LiveMessageModel messageModel = (LiveMessageModel) getDataSource().get(getDataSource().size() - 1);
            EasyLog.d(TAG, "存储最新ct: " + messageModel.getCt());
            newCt = messageModel.getCt();
        }
    }

    /**
     * Also ignored while the list is empty, so newCt keeps its previous value.
     */
    private void saveNewMsgCt(long ct) {
        if (!CheckTool.isEmpty(getDataSource())) {
            newCt = ct;
        }
    }

    private long getNewMsgCt() {
        return LiveMessageModel.getNewMsgCt(lId);
    }

    /**
     * Links a reply to its question in the list: finds the question by id and records the answer
     * id only if none is set, so the first linked reply stays; the row is then redrawn.
     */
    private void addAnswer(String questionId, String answerId) {
        if (CheckTool.isEmpty(questionId)) {
            return;
        }
        int position = -1;
        for (int i = 0; i < getDataSource().size(); i++) {
            if (questionId.equals(((LiveMessageModel) getDataSource().get(i)).getId())) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            LiveMessageModel messageModel = (LiveMessageModel) getDataSource().get(position);
            if (CheckTool.isEmpty(messageModel.getAnswerId())) {
                messageModel.setAnswerId(answerId);
                updateSendModel(messageModel);
            }
        }
    }


    /**
     * Dispatches taps from chat rows by event type.
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onEventMainThread(LiveChatItemEvent event) {
        LiveMessageModel data = event.getMessageModel();
        switch (event.getType()) {
            case LiveChatItemEvent.EVENT_TYPE_REPLY:
                // A reply tap only prepares the overlay and remembers the question; recording
                // begins when the user presses soundLayout.
                readyStartAudio(true);
                sendAudioQuestion = data.getText();
                sendAudioQuestionId = data.getId();
                break;
            // Finds the answer row by id, scrolls to it with the header offset and marks it
            // selected so the adapter highlights it.
            case LiveChatItemEvent.EVENT_TYPE_VIEWREPLY:
                if (!CheckTool.isEmpty(data.getAnswerId())) {
                    int position = -1;
                    for (int i = 0; i < getDataSource().size(); i++) {
                        if (data.getAnswerId().equals(((LiveMessageModel) getDataSource().get(i)).getId())) {
                            position = i;
                            break;
                        }
                    }
                    if (position != -1) {
                        scrollRecyclerToPosition(position + getHeaderCount());
                        ((LiveMessageModel) getDataSource().get(position)).setAnswerSelected(true);
                        getParentAdapter().notifyItemChanged(position + getHeaderCount());
                    }
                }
                break;
            case LiveChatItemEvent.EVENT_TYPE_PLAY:
                isLeft = event.isLeft();
                // Tapping a playing clip stops it. Otherwise transient audio focus is requested,
                // with any failure ignored, and the clip starts.
                if (data.isVoicePlay()) {
                    audioPlayUtil.stopPlay();
                } else {
                    try {
                        AudioManager audioManager = (AudioManager) getTopActivity().getSystemService(Context.AUDIO_SERVICE);
                        audioManager.requestAudioFocus(null,
                                AudioManager.STREAM_MUSIC,
                                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                    } catch (Exception e) {

                    }
                    audioPlayUtil.playUrl(data, getContext());
                }
                break;
            case LiveChatItemEvent.EVENT_TYPE_IMG:
                // The preview gets every picture in the list, remote URL preferred and local path
                // as fallback, plus the index of the tapped one matched by either value; without a
                // match it opens at 0.
                int position = 0;
                ArrayList<String> picList = new ArrayList<>();
                for (int i = 0; i < getDataSource().size(); i++) {
                    LiveMessageModel msgModel = (LiveMessageModel) getDataSource().get(i);
                    if (msgModel.getType() == LiveMessageModel.MSG_TP_PIC) {
                        picList.add(msgModel.getImage().getUrl() != null ? msgModel.getImage().getUrl() : msgModel.getImage().getLocal());
                    }
                }
                for (int i = 0; i < picList.size(); i++) {
                    String url = picList.get(i);
                    if (url.equals(data.getImage().getUrl()) || url.equals(data.getImage().getLocal())) {
                        position = i;
                        break;
                    }
                }
                Intent intent = new Intent(getTopActivity().getApplicationContext(), ImagePreviewAct.class);
                intent.putExtra("url_image_list", picList);
                intent.putExtra("image_index", position);
                startActivity(intent);
                break;
        }
    }


    /**
     * Marks the message as sending and redraws it, then repeats the step its type needs: text is
     * sent directly, while picture and voice messages are uploaded again before sending.
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onEventMainThread(ReSendChatMsgEvent event) {
        LiveMessageModel messageModel = event.getMessageModel();
        messageModel.setSend(LiveMessageModel.SEND_ING);
        updateSendModel(messageModel);
        switch (messageModel.getType()) {
            case LiveMessageModel.MSG_TP_TXT:
                sendMsg(messageModel);
                break;
            case LiveMessageModel.MSG_TP_PIC:
                uploadImg(messageModel);
                break;
            case LiveMessageModel.MSG_TP_VO:
            case LiveMessageModel.MSG_TP_REPLY:
                uploadAudio(messageModel);
                break;
        }
    }


    @Subscribe
    @SuppressWarnings("unused")
    public void onEventMainThread(HostOnlyEvent event) {
        // A changed filter stops polling and reloads the newest page, whose callback restarts
        // polling with the new filter.
        hostOnly = event.isHostOnly();
        handler.removeCallbacks(getDataSourceRunnable);
        getOldDataSource(3);
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onEventMainThread(LiveMsgVoDragEvent event) {
        // Seeks the given clip to the dragged millisecond position.
        if (event.getLiveMessageModel() != null) {
            audioPlayUtil.dragVideo(event.getLiveMessageModel(), event.getMsec());
        }
    }

    /**
     * Toggles the host bar between voice and text. The selected state before the toggle picks
     * which view shows; after it, selected means voice mode and the keyboard is hidden, while
     * unselected focuses the text field and forces the keyboard open.
     */
    @OnClick(R.id.fgm_live_chat_live_edit_sound_or_text)
    public void changeSoundOrText() {
        liveSoundBtn.setVisibility(liveSoundOrText.isSelected() ? View.GONE : View.VISIBLE);
        liveEditText.setVisibility(liveSoundOrText.isSelected() ? View.VISIBLE : View.GONE);
        liveSoundOrText.setSelected(!liveSoundOrText.isSelected());
        InputMethodManager imm = (InputMethodManager) getTopActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();// isOpen若返回true，则表示输入法打开
        EasyLog.d("======chat======", "isOpen: " + isOpen);
        if (liveSoundOrText.isSelected()) {
            imm.hideSoftInputFromWindow(liveEditText.getWindowToken(), 0);
        } else {
            liveEditText.setFocusable(true);
            liveEditText.setFocusableInTouchMode(true);
            liveEditText.requestFocus();
            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Tapping the backdrop abandons a reply: the overlay closes and the question is forgotten so
     * the next clip is not sent as an answer.
     */
    @OnClick(R.id.fgm_live_chat_sound_bg)
    public void audioBgClick() {
        replyLayout.setVisibility(View.GONE);
        sendAudioQuestion = null;
        sendAudioQuestionId = null;
    }

    /**
     * Jumps to the playing clip, first hiding the keyboard if it is up.
     */
    @OnClick(R.id.scroll_to_play_btn)
    public void scrollToPlayAudio() {
        if (playAudioPosition >= 0) {
            if (keyboardShow) {
                InputMethodManager imm = (InputMethodManager) getTopActivity()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(liveEditText.getWindowToken(), 0);
            }
            scrollRecyclerToPosition(playAudioPosition);
        }
    }

    /**
     * With no more unread than a page the list scrolls to its first row; with more, polling stops
     * and the list is reloaded through getMoreDataSource with reset in paged mode.
     */
    @OnClick(R.id.live_chat_unread_layout)
    public void scrollToNewMsg() {
        if (unReadSize <= getPageCount()) {
            scrollRecyclerToPosition(0);
            unReadSize = 0;
            unReadLayout.setVisibility(View.GONE);
        } else if (unReadSize > getPageCount()) {
            unReadSize = 0;
            unReadLayout.setVisibility(View.GONE);
            handler.removeCallbacks(getDataSourceRunnable);
            haveNextPage = true;
            long ct = 1479446825680L;
            if (ct != 0) {
                ct--;
            }
            getMoreDataSource(true, ct);
        }
    }

    /**
     * The message is shown before the request: in paged mode the older window is replaced by just
     * this message, otherwise it is appended with a scroll. The text is read before the field is
     * cleared.
     */
    @OnClick(R.id.fgm_live_chat_user_edit_send)
    public void sendAskMsg() {
        LiveMessageModel messageModel = LiveMessageModel.sendMsgTextModel(false, userEditText.getText().toString());
        if (haveNextPage) {
            List<LiveMessageModel> addList = new ArrayList<>();
            addList.add(messageModel);
            resetData(addList);
        } else {
            addData(messageModel);
        }
        userEditText.setText("");
        sendMsg(messageModel);
    }

    /**
     * Same flow as sendAskMsg, but the model is built as a host message from the host bar's text.
     */
    @OnClick(R.id.fgm_live_chat_live_edit_text_send_btn)
    public void sendLiveTextBtn() {
        LiveMessageModel messageModel = LiveMessageModel.sendMsgTextModel(true, liveEditText.getText().toString());
        if (haveNextPage) {
            List<LiveMessageModel> addList = new ArrayList<>();
            addList.add(messageModel);
            resetData(addList);
        } else {
            addData(messageModel);
        }
        liveEditText.setText("");
        sendMsg(messageModel);
    }

    /**
     * Picking needs storage permission; up to 6 images, without camera or GIFs, come back to
     * onActivityResult under code 233.
     */
    @OnClick(R.id.fgm_live_chat_live_edit_send_btn)
    public void sendLiveImgBtn() {
        ((BaseAct) getTopActivity()).requestPermission(new BaseAct.PermissionCallback() {
            @Override
            public void requestP(boolean isOwn) {
                if (isOwn) {
                    PhotoPicker.builder()
                            .setPhotoCount(6)
                            .setShowCamera(false)
                            .setShowGif(false)
                            .setPreviewEnabled(true)
                            .start(getTopActivity().getApplicationContext(), LiveChatFgm.this, 233);
                } else {
                    NutsToastUtil.toast(getTopActivity(), "没有存储权限，请更改手机权限设置");
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @OnClick(R.id.author_tip)
    public void clickTip() {
        author_tip.setVisibility(View.GONE);
    }


    /**
     * Models are shown at once, then queued. An upload starts only when the queue held nothing
     * before, i.e. its size equals this batch; e.g. 2 pending plus 3 new gives 5, so the running
     * chain sends the new ones after the old.
     */
    private void sendAnswerImgs(List<String> imgs) {
        List<LiveMessageModel> messageModels = new ArrayList<>();
        for (String img : imgs) {
            LiveMessageModel messageModel = LiveMessageModel.sendMsgImgModel(img);
            messageModels.add(messageModel);
        }
        if (haveNextPage) {
            resetData(messageModels);
        } else {
            addData(messageModels);
        }
        picModelList.addAll(messageModels);
        if (picModelList.size() == messageModels.size() && messageModels.size() > 0) {
            uploadImg(messageModels.get(0));
        }
    }

    /**
     * Called when an image finishes, either way: starts uploading the entry after it, then removes
     * it, so the queue head stays the image in flight. A model not found in the queue changes
     * nothing.
     */
    private void sendNextPic(LiveMessageModel sendModel) {
        for (int i = 0; i < picModelList.size(); i++) {
            if (sendModel.equals(picModelList.get(i))) {
                if (i != picModelList.size() - 1) {
                    uploadImg(picModelList.get(i + 1));
                }
                picModelList.remove(sendModel);
                break;
            }
        }
    }

    /**
     * Success stores the returned url as the image id before sending; failure marks the row as
     * failed and moves the chain on.
     */
    private void uploadImg(final LiveMessageModel liveMessageModel) {
        FileUpLoad.getInstance().upLoadImage(getTopActivity(), liveMessageModel.getImage().getLocal(), new FileUpLoad.FileUploadCallback<String>() {
            @Override
            public void onSuccess(String filePath, String url) {
                liveMessageModel.getImage().setId(url);
                sendMsg(liveMessageModel);
            }

            @Override
            public void onFailed(String filePath, String errormsg) {
                liveMessageModel.setSend(LiveMessageModel.SEND_ERROR);
                updateSendModel(liveMessageModel);
                sendNextPic(liveMessageModel);
            }
        });
    }


    /**
     * Decides what happens to the finished file. audioLong of 1 or less, released before the
     * second tick, is too short and deleted; a cancelled clip is deleted; otherwise a voice model
     * with duration audioLong * 0.5 seconds, e.g. 2.5 for 5 ticks, and any pending question is
     * shown and uploaded.
     */
    private void sendAnswerAudio() {
        isCountdown = false;
        audioReply = false;
        if (audioLong <= 1) {
            NutsToastUtil.toast(getActivity(), "说话时间太短");
            FileUtils.deleteQuietly(new File(sendAudioPath));
        } else {
            if (isCanceled) {
                isCanceled = false;
                FileUtils.deleteQuietly(new File(sendAudioPath));
            } else {
                LiveMessageModel messageModel = LiveMessageModel.sendMsgVoModel(sendAudioPath, (audioLong * 500 / 1000f), sendAudioQuestionId, sendAudioQuestion);
                if (haveNextPage) {
                    List<LiveMessageModel> addList = new ArrayList<>();
                    addList.add(messageModel);
                    resetData(addList);
                } else {
                    addData(messageModel);
                }
                sendAudioQuestionId = null;
                sendAudioQuestion = null;
                uploadAudio(messageModel);
            }
        }
    }

    /**
     * Success stores the returned url as the voice id and sends; failure only marks the row as
     * failed.
     */
    private void uploadAudio(final LiveMessageModel liveMessageModel) {
        FileUpLoad.getInstance().upLoadAudio(getTopActivity(), liveMessageModel.getVoice().getLocal(), new FileUpLoad.FileUploadCallback<String>() {
            @Override
            public void onSuccess(String filePath, String url) {
                liveMessageModel.getVoice().setId(url);
                sendMsg(liveMessageModel);
            }

            @Override
            public void onFailed(String filePath, String errormsg) {
                liveMessageModel.setSend(LiveMessageModel.SEND_ERROR);
                updateSendModel(liveMessageModel);
            }
        });
    }


    /**
     * Audience messages go through sendAskMessage with only their text; host messages pass the
     * whole model so an uploaded image or voice id travels with it.
     */
    private void sendMsg(final LiveMessageModel liveMessageModel) {
        if (meIsUser) {
            NutsLoading.getInstance().sendAskMessage(getTopActivity(), lId, liveMessageModel.getText(), new RequestCallback<LiveMessageModel>() {
                @Override
                public void requestCallBack(boolean local, int errorCode, LiveMessageModel needObject, String errorMsg) {
                    sendCallBack(liveMessageModel, errorCode, needObject);
                }
            });
        } else {
            NutsLoading.getInstance().sendAnswerMessage(getTopActivity(), lId, liveMessageModel, new RequestCallback<LiveMessageModel>() {
                @Override
                public void requestCallBack(boolean local, int errorCode, LiveMessageModel needObject, String errorMsg) {
                    sendCallBack(liveMessageModel, errorCode, needObject);
                }
            });
        }
    }

    /**
     * On success the server copy is merged into the model object already in the list, so the row
     * keeps its place and is only redrawn; a returned question id links it as that question's
     * answer.
     */
    private void sendCallBack(LiveMessageModel liveMessageModel, int errorCode, LiveMessageModel needObject) {
        if (errorCode == NutsRequest.REQUEST_OK) {
            liveMessageModel.copyLiveMessageModel(needObject);
            liveMessageModel.setSend(LiveMessageModel.SEND_SUCCESS);
            addAnswer(needObject.getQuestionId(), needObject.getId());
            updateSendModel(liveMessageModel);
            // In a room that was empty on entry, the own message's ct is the first polling baseline.
            if (newCt <= 0) {
                saveNewMsgCt(liveMessageModel.getCt());
            }
            if (liveMessageModel.getType() == LiveMessageModel.MSG_TP_PIC) {
                sendNextPic(liveMessageModel);
            }
            // In paged mode the newest page is reloaded after a text or voice send, or after the
            // last image of a batch once the queue is empty.
            if (haveNextPage && (liveMessageModel.getType() != LiveMessageModel.MSG_TP_PIC || picModelList.size() == 0)) {
                getFirstPage(liveMessageModel.getCt() + 1);
            }
        } else {
            // A failure marks the row for resend; an image still advances the chain so later
            // images are not held up.
            liveMessageModel.setSend(LiveMessageModel.SEND_ERROR);
            updateSendModel(liveMessageModel);
            if (liveMessageModel.getType() == LiveMessageModel.MSG_TP_PIC) {
                sendNextPic(liveMessageModel);
            }
        }
    }


    /**
     * Prepares the recording overlay. Reply mode dims the background and shows the question bar
     * with the reply button; plain mode keeps the overlay transparent, hides the bar while keeping
     * its space through INVISIBLE, and relabels the record button.
     */
    private void readyStartAudio(boolean isReply) {
        this.audioReply = isReply;
        if (audioReply) {
            replyLayout.setVisibility(View.VISIBLE);
            replyTopLayout.setVisibility(View.VISIBLE);
            replyLayout.setBackgroundColor(0x66000000);
            soundLayout.setBackgroundResource(R.drawable.chat_reply_sound_unselect_bg);
            soundIcon.setVisibility(View.VISIBLE);
            soundTimeLeft.setVisibility(View.GONE);
            soundIcon.setImageResource(R.drawable.live_reply_sound_icon_001);
            soundHint.setTextColor(getResources().getColor(R.color.orange));
            soundHint.setText("长按回复");
        } else {
            liveSoundBtn.setText("松开结束");
            replyLayout.setVisibility(View.VISIBLE);
            replyTopLayout.setVisibility(View.INVISIBLE);
            replyLayout.setBackgroundColor(0x00000000);
            soundLayout.setBackgroundResource(R.drawable.chat_sound_bg);
            soundHint.setTextColor(getResources().getColor(R.color.white));
            soundIcon.setVisibility(View.VISIBLE);
            soundTimeLeft.setVisibility(View.GONE);
            soundIcon.setImageResource(R.drawable.live_sound_icon_001);
            soundHint.setText("手指上滑\n取消发送");
        }
    }


    /**
     * Records only when both microphone and storage permissions are held; otherwise it asks for
     * them and the user has to press again. The file goes into Nuts.AUDIO_PATH, named from the
     * current date and time with an .amr extension.
     */
    private void startAudio() {
        if (((BaseAct) getTopActivity()).checkPermission(Manifest.permission.RECORD_AUDIO) &&
                ((BaseAct) getTopActivity()).checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            audioLong = 0;

            // The first tick runs 500 ms after start, with audioLong counting from 0.
            handler.postDelayed(changeSoundBtnBg, 500);

            extAudioRecorder = AudioRecorderUtil.getInstanse(true);
            String fileName = DateUtils.getDateStr(new Date(), DateUtils.FORMATOR_YMDHMS_2) + ".amr";

            File file = new File(Nuts.AUDIO_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            sendAudioPath = Nuts.AUDIO_PATH + fileName;
            extAudioRecorder.setOutputFile(sendAudioPath);
            extAudioRecorder.prepare();
            extAudioRecorder.start();
            EasyLog.d("======chat======", "sendAudioPath: " + sendAudioPath);
        }else{
            ((BaseAct) getTopActivity()).requestPermission(new BaseAct.PermissionCallback() {
                @Override
                public void requestP(boolean isOwn) {
                    if(!isOwn){
                        NutsToastUtil.toast(getTopActivity(), "没有相关权限，请更改手机权限设置");
                    }
                }
            }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Ends a recording: restores the plain button label, closes the overlay and stops the tick. A
     * recorder that exists is stopped and released before sendAnswerAudio decides whether to send.
     */
    private void shopAudio() {
        if (!audioReply) {
            liveSoundBtn.setText("长按语音");
        }
        replyLayout.setVisibility(View.GONE);
        handler.removeCallbacks(changeSoundBtnBg);
        if (extAudioRecorder != null) {
            extAudioRecorder.stop();
            extAudioRecorder.release();

            sendAnswerAudio();

        }
    }


    public int removeData(LiveMessageModel data) {
        int position = 0;
        for (int i = 0; i < getDataSource().size(); i++) {
            if (data.equals(getDataSource().get(i))) {
                position = i;
                break;
            }
        }
        getDataSource().remove(position);
        return position;
    }


    /**
     * Inserts unless the model is empty, and refreshes the whole adapter in both cases.
     */
    public void insertData(int index, LiveMessageModel data) {
        if (!CheckTool.isEmpty(data)) {
            getDataSource().add(index, data);
        }
        getParentAdapter().notifyDataSetChanged();
    }


    /**
     * Finds the same model by equals and redraws its row, offset by the header count because
     * adapter positions include headers.
     */
    public int updateSendModel(LiveMessageModel data) {
        int position = 0;
        for (int i = 0; i < getDataSource().size(); i++) {
            if (data.equals(getDataSource().get(i))) {
                position = i;
                getParentAdapter().notifyItemChanged(getHeaderCount() + i);
                break;
            }
        }
        return position;
    }


    /**
     * Matches by id rather than by object so the list's own instance receives the playback fields
     * the player reports; returns the data index, or -1 when the clip is not in the list.
     */
    public int updateData(LiveMessageModel data) {
        int position = -1;
        for (int i = 0; i < getDataSource().size(); i++) {
            if (data.getId().equals(((LiveMessageModel) getDataSource().get(i)).getId())) {
                position = i;
                LiveMessageModel messageModel = (LiveMessageModel) getDataSource().get(i);
                messageModel.setVoicePlayed(data.isVoicePlayed());
                messageModel.setVoicePlay(data.isVoicePlay());
                messageModel.setVoiceProgress(data.getVoiceProgress());
                messageModel.setVoiceDuration(data.getVoiceDuration());
                getParentAdapter().notifyItemChanged(getHeaderCount() + i);
                break;
            }
        }
        return position;
    }


    /**
     * Also closes any pull-to-refresh indicator.
     */
    @Override
    public void resetData(List list) {
        super.resetData(list);
        mPtrContainer.refreshComplete();
    }

    @Override
    public void insertData(List list) {
        super.insertData(list);
        mPtrContainer.refreshComplete();
    }

    /**
     * Appending through these overrides always scrolls to the bottom; getNewDataSource calls the
     * superclass version when the user has scrolled up.
     */
    @Override
    public void addData(List data) {
        super.addData(data);
        scrollRecyclerToBottom();
    }

    @Override
    public void addData(Object addData) {
        super.addData(addData);
        scrollRecyclerToBottom();
    }

    @Override
    public void classprogress(LiveMessageModel model, int duration, int currentPosition, String id) {

    }

    /**
     * Each progress report marks the clip as playing and redraws its row with the new position.
     */
    @Override
    public void progress(LiveMessageModel model, int duration, int currentPosition) {
        model.setVoiceDuration(duration);
        model.setVoiceProgress(currentPosition);
        model.setVoicePlay(true);
        updateData(model);
    }

    /**
     * Records the adapter position of the clip and refreshes the jump button; a clip not in the
     * list leaves the position unchanged.
     */
    @Override
    public void start(LiveMessageModel model) {
        model.setVoicePlay(true);
        int position = updateData(model);
        if (position != -1) {
            playAudioPosition = getHeaderCount() + position;
            showPlayAudioPosition(getBaseRecyclerView());
        }
    }

    /**
     * A manual stop keeps the progress values; the clip is marked played locally under
     * "kv-audio-played-" plus its id and on the server.
     */
    @Override
    public void stop(LiveMessageModel model) {
        playAudioPosition = -1;
        scrollToPlayBtn.setVisibility(View.GONE);
        model.setVoicePlay(false);
        model.setVoicePlayed(true);
        updateData(model);
        EasyKvDb.save("kv-audio-played-" + model.getId(), "1");
        NutsLoading.getInstance().changeMsgPlayed(getTopActivity(),model.getId());
    }


    /**
     * Unlike stop, progress and duration are reset to 0 before the played marks are saved.
     */
    @Override
    public void stopComplete(LiveMessageModel model) {
        playAudioPosition = -1;
        scrollToPlayBtn.setVisibility(View.GONE);
        model.setVoicePlay(false);
        model.setVoicePlayed(true);
        model.setVoiceDuration(0);
        model.setVoiceProgress(0);
        updateData(model);
        EasyKvDb.save("kv-audio-played-" + model.getId(), "1");
        NutsLoading.getInstance().changeMsgPlayed(getTopActivity(),model.getId());
    }

    /**
     * After resetting the row, plays the clip liveChatApt returns next when isLeft is set and that
     * clip has not been played, so listening continues.
     */
    @Override
    public void complete(LiveMessageModel model) {
        playAudioPosition = -1;
        scrollToPlayBtn.setVisibility(View.GONE);
        model.setVoicePlay(false);
        model.setVoicePlayed(true);
        model.setVoiceDuration(0);
        model.setVoiceProgress(0);
        updateData(model);
        LiveMessageModel nextModel = liveChatApt.nextVideo(model);
        if (isLeft && nextModel != null && !nextModel.isVoicePlayed()) {
            audioPlayUtil.playUrl(nextModel, getContext());
        }
        EasyKvDb.save("kv-audio-played-" + model.getId(), "1");
        NutsLoading.getInstance().changeMsgPlayed(getTopActivity(),model.getId());
    }

    /**
     * The header description's more-link opens the detail page for this room.
     */
    @Override
    public void onClick() {
        Intent intent = new Intent(getTopActivity().getApplicationContext(), LiveDetailAct.class);
        intent.putExtra("live_id", lId);
        startActivity(intent);
    }

    /**
     * Each share needs liveModel and otherwise shows a toast; the panel closes in every case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_share_wechat:
                if (!CheckTool.isEmpty(liveModel))
                    ShareUtil.directShareToWechat(liveModel, getTopActivity());
                else
                    ToastUtil.toast("暂无数据");
                hideShareLayout();
                break;

            case R.id.dialog_share_moments:
                if (!CheckTool.isEmpty(liveModel))
                    ShareUtil.directShareToMoments(liveModel, getTopActivity());
                else
                    ToastUtil.toast("暂无数据");
                hideShareLayout();
                break;

            case R.id.dialog_share_weibo:
                if (!CheckTool.isEmpty(liveModel))
                    ShareUtil.directShareToWeibo(liveModel, getTopActivity());
                else
                    ToastUtil.toast("暂无数据");
                hideShareLayout();
                break;

            case R.id.dialog_share_qzone:
                if (!CheckTool.isEmpty(liveModel))
                    ShareUtil.directShareToQzone(liveModel, getTopActivity());
                else
                    ToastUtil.toast("暂无数据");
                hideShareLayout();
                break;

            // Adding a reminder needs calendar read and write permission; after success the button
            // is relabeled and disabled so it cannot be added twice.
            case R.id.calendar_btn:
                ((BaseAct) getTopActivity()).requestPermission(new BaseAct.PermissionCallback() {
                    @Override
                    public void requestP(boolean isOwn) {
                        if (isOwn) {
                            CalendarAlertUtil.liveAlert(getTopActivity(), liveModel, new CalendarAlertUtil.AlertCallback() {
                                @Override
                                public void alertSuccess() {
                                    calendar_btn.setText("已添加");
                                    calendar_btn.setEnabled(false);
                                    NutsToastUtil.toast(getTopActivity(), "添加成功!");
                                }

                                @Override
                                public void alertFail() {
                                    NutsToastUtil.toast(getTopActivity(), "添加失败!");
                                }
                            });
                        } else {
                            NutsToastUtil.toast(getTopActivity(), "没有读写日历权限，请更改手机权限设置");
                        }
                    }
                }, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
                break;
        }
    }

    public void shareCancel(){
        hideShareLayout();
    }

    /**
     * 判断分享平台客户端是否可用
     */
    private boolean isInstall(SHARE_MEDIA share_media) {
        boolean result;
        // For QZONE an installed client must also support SSO login through the Tencent SDK.
        if (share_media == SHARE_MEDIA.QZONE && UMUtil.getShareAPI().isInstall(getActivity(), share_media)) {
            Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
            result = tencent.isSupportSSOLogin(getActivity());
        } else
            result = UMUtil.getShareAPI().isInstall(getActivity(), share_media);

        return result;
    }

    /**
     * Acts only while visible; GONE is applied when the hide animation ends so the animation stays
     * on screen.
     */
    private void hideCalendarLayout() {
        if (calendar_layout.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(getTopActivity().getApplicationContext(), R.anim.calendar_hide_from_top);
            calendar_layout.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    calendar_layout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    private void hideShareLayout() {
        if (mShareLayout.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(getTopActivity().getApplicationContext(), R.anim.share_hide_from_bottom);
            mShareLayout.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mShareLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Fills the header from liveModel and wires its taps: the attendee strip opens the attendee
     * list with the host-only flag, and the avatar opens the author page. Attendee avatars are
     * then fetched.
     */
    private void setHeaderData() {
        ImageLoading.getInstance().loadSmallRoundImage(this, headerView.headerUserIcon, liveModel.getUserHead());
        headerView.headerUserName.setText(liveModel.getUserName());
        headerView.headerState.setText(liveModel.getStatusTxt());
        headerView.headerState.setBackgroundResource(liveModel.getBackgroundRes());
        headerView.headerState.setEnabled(!liveModel.isEnd());
        headerView.headerDesc.setText(liveModel.getShareContent());
        headerView.headerDesc.setMoreTextClickListener(this);
        headerView.headerLineCount.setText(liveModel.getNumAttendees() + "人参加");
        headerView.headerUsersLayoutOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getTopActivity().getApplicationContext(), MoreLiveMsgAct.class);
                intent.putExtra("live_num", liveModel.getNumAttendees());
                intent.putExtra("live_show", hostOnly);
                intent.putExtra("live_id", liveModel.getId());
                startActivity(intent);
            }
        });
        headerView.headerUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getTopActivity().getApplicationContext(), AuthorDetailAct.class);
                intent.putExtra("author", liveModel.getAuthor());
                startActivity(intent);
            }
        });
        UserModel.getLiveAttendees(getTopActivity(), liveModel.getId(), 0, 4, null, new UserModel.UserCallback() {
            @Override
            public void onSuccess(boolean local, UserModel current, List<UserModel> users) {
                // Old avatars are removed first because the header can be filled again. Each
                // avatar is 20 dp square with a left margin of i * 24 dp, so the third, i = 2,
                // starts at 48 dp, 4 dp after the second ends.
                headerView.headerLineUsersLayout.removeAllViews();
                int wh = NumberUtil.dip2px(20);
                int next = NumberUtil.dip2px(24);
                int padding = NumberUtil.dip2px(2);
                for (int i = 0; i < users.size(); i++) {
                    UserModel userModel = users.get(i);
                    if (userModel != null) {
                        ImageView view = new ImageView(getTopActivity().getApplicationContext());
                        ImageLoading.getInstance().loadSmallRoundImage(LiveChatFgm.this, view, userModel.getIcon());
                        view.setBackgroundResource(R.drawable.live_chat_user_bg);
                        view.setPadding(padding, padding, padding, padding);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(wh, wh);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        layoutParams.setMargins(i * next, 0, 0, 0);
                        view.setLayoutParams(layoutParams);
                        headerView.headerLineUsersLayout.addView(view);
                    }
                }
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });
    }

    boolean isUser = false;

    /**
     * Holds the room header, inflated once against the list for its layout params but not
     * attached; ButterKnife fills its fields through LiveChatFgm$HeaderView_ViewBinding.
     */
    class HeaderView {
        View header;
        @BindView(R.id.live_header_user_icon)
        ImageView headerUserIcon;
        @BindView(R.id.live_header_user_name)
        TextView headerUserName;
        @BindView(R.id.live_header_state)
        TextView headerState;
        @BindView(R.id.live_header_desc)
        ExpandableTextView headerDesc;
        @BindView(R.id.live_header_users_layout_out)
        LinearLayout headerUsersLayoutOut;
        @BindView(R.id.live_header_users_layout)
        RelativeLayout headerLineUsersLayout;
        @BindView(R.id.live_header_line_count)
        TextView headerLineCount;

        HeaderView(ViewGroup parent) {
            header = LayoutInflater.from(getTopActivity().getApplicationContext()).inflate(R.layout.view_live_header, parent, false);
            ButterKnife.bind(this, header);
        }
    }
}
