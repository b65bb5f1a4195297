/*
 * Plays the single video whose URL arrives as an intent extra, driving the shared SuperVideoPlayer
 * instance onto the bound SurfaceView and keeping the controls in step with it through EventBus
 * events. The player is prepared once in setWidgetState, started in onResume, paused in onPause
 * and released in onDestroy. Player state, progress, buffering and completion events update the
 * play/pause icon, seek bar and time labels. Tapping the video shows or hides the toolbar and
 * bottom controls with slide animations, and idle controls hide themselves after 3 seconds. Hiding
 * the toolbar puts the window into full screen, and showing the controls leaves it.
 */
package com.rennoro.nuts.ui.act.video;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.galvavio.easyui.util.DeviceUtil;
import com.galvavio.easyui.util.NumberUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.VideoBufferingUpdatedEvent;
import com.rennoro.nuts.event.VideoPlayCompleteEvent;
import com.rennoro.nuts.event.VideoProgressChangedEvent;
import com.rennoro.nuts.event.VideoStateChangedEvent;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.ui.util.player.PlayerState;
import com.rennoro.nuts.ui.util.player.SuperVideoPlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VideoPlayerActivity extends BaseAct {
    /**
     * Created with the activity, so hideBarRunnable is posted to and runs on the main thread; this
     * handler only carries the auto-hide timer.
     */
    private Handler handler = new Handler();
    /**
     * Intent extra key written by playVideo and read in setWidgetState.
     */
    public static final String VIDEO_URL = "VIDEO_URL";

    @BindView(R.id.video_bg_view)
    View videoBgView;
    @BindView(R.id.video_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.controlIv)
    ImageView mControlIv;
    @BindView(R.id.videoSeekBar)
    SeekBar mVideoSeekBar;
    @BindView(R.id.currentDurationTv)
    TextView mCurrentDurationTv;
    @BindView(R.id.totalDurationTv)
    TextView mTotalDurationTv;
    @BindView(R.id.controlContainer)
    View mControlContainer;
    /**
     * Set once the player has been given its data, so a later setWidgetState call does not prepare
     * the player a second time.
     */
    boolean mIsInit;
    private String mVideoUri;
    /**
     * Posted by resetBarHide; hides both bars once the user has left the controls alone for the
     * delay.
     */
    private Runnable hideBarRunnable = new Runnable() {
        @Override
        public void run() {
            hideBar(true);
        }
    };
    /**
     * Slide animations whose listeners do the actual visibility and full-screen changes, so
     * hideBar only has to start them.
     */
    private Animation mTopShowAnimation;
    private Animation mTopHideAnimation;
    private Animation mBottomShowAnimation;
    private Animation mBottomHideAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_player);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        initVideoControls();
        initAnimation();
        initListeners();
        setStatusBgColor(ResourceUtil.getColor(R.color.video_toolbar_bg));
        // Registered after the views and listeners are set up, and matched by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initWidget() {

    }

    @Override
    protected void setHeader() {
        setLeftIcon(R.drawable.back_white, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitleLayoutBackground(R.color.video_toolbar_bg);
    }

    @Override
    protected void setWidgetState() {
        // Falls back to an empty string when the launching intent carries no URL.
        mVideoUri = getExtra(VIDEO_URL, "");
        if (!mIsInit) {
            // Data and surface must be set before preparePlayer is called.
            SuperVideoPlayer.getInstance().setPlayData(mVideoUri, mSurfaceView);
            SuperVideoPlayer.getInstance().preparePlayer();
            mIsInit = true;
        }
    }

    /**
     * Landscape stretches the surface to the device width and height and goes full screen;
     * portrait clears full screen and gives it full width with a fixed 200 dp height, converted to
     * pixels.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mSurfaceView != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //设置全屏
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().getDecorView().invalidate();
                float heigh = DeviceUtil.getHeigh();
                float width = DeviceUtil.getWidth();
                mSurfaceView.getLayoutParams().height = (int) heigh;
                mSurfaceView.getLayoutParams().width = (int) width;
            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
               //设置正常竖屏
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                // Clearing the bit through the window attributes drops full screen while leaving
                // the other flags as they are.
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                float width = DeviceUtil.getWidth();
                float height = NumberUtil.dip2px(200);
                mSurfaceView.getLayoutParams().height = (int) height;
                mSurfaceView.getLayoutParams().width = (int) width;
            }
        }
    }

    /**
     * Removing any pending hide first leaves at most one queued, so each interaction pushes the
     * hide back a full 3000 ms.
     */
    private void resetBarHide() {
        handler.removeCallbacks(hideBarRunnable);
        handler.postDelayed(hideBarRunnable, 3000);
    }

    @Subscribe
    public void onEventMainThread(VideoBufferingUpdatedEvent BufferingEvent) {
        videoBgView.setVisibility(View.GONE);
    }

    @Subscribe
    public void onEventMainThread(VideoPlayCompleteEvent event) {
        changeVideoStopStatus();
    }

    @Subscribe
    public void onEventMainThread(VideoProgressChangedEvent progressEvent) {
        updateVideoState(progressEvent.getDuration(), progressEvent.getProgress(),
                progressEvent.getCurrentPos());
    }

    @Subscribe
    public void onEventMainThread(VideoStateChangedEvent stateEvent) {
        // Preparing and prepared reset the controls, start shows the pause icon, pause shows the
        // play icon and stop rewinds; any other state leaves the UI unchanged.
        PlayerState playerState = stateEvent.getState();
        if (playerState == PlayerState.PREPARED_STATE ||
                playerState == PlayerState.PREPARING_STATE) {
            changeVideoReadyStatus();
        } else if (playerState == PlayerState.START_STATE) {
            changeVideoResumeState();
        } else if (playerState == PlayerState.PAUSE_STATE) {
            changeVideoPauseState();
        } else if (playerState == PlayerState.STOP_STATE) {
            changeVideoStopStatus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SuperVideoPlayer.getInstance().start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SuperVideoPlayer.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before release means no event posted during or after the release reaches
        // this activity.
        EventBus.getDefault().unregister(this);
        SuperVideoPlayer.getInstance().release();
        super.onDestroy();
    }

    private void initVideoControls() {
        mControlIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Idle means the player has no prepared source, so the button sets the data again
                // and prepares instead of toggling playback.
                PlayerState currentPlayerState = SuperVideoPlayer.getInstance()
                        .getCurrentPlayerState();
                if (currentPlayerState == PlayerState.IDLE_STATE) {
                    SuperVideoPlayer.getInstance().setPlayData(mVideoUri,
                            mSurfaceView);
                    SuperVideoPlayer.getInstance().preparePlayer();
                } else {
                    // Paused or stopped resumes playback; any other non-idle state pauses.
                    if (currentPlayerState == PlayerState.PAUSE_STATE ||
                            currentPlayerState == PlayerState.STOP_STATE) {
                        SuperVideoPlayer.getInstance().start();
                    } else {
                        SuperVideoPlayer.getInstance().pause();
                    }

                    resetBarHide();
                }
            }
        });
        mVideoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Last position chosen by the user on the bar, used as the seek target when the
            // touch ends.
            private int relProgress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user are recorded, so the setProgress calls from progress
                // events never overwrite the seek target.
                if (fromUser) {
                    relProgress = progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                resetBarHide();
                if (SuperVideoPlayer.getInstance().isPlaying()) {
                    // The position returned by seekTo is shown on the bar; when nothing is playing
                    // no seek happens and the bar snaps back to 0.
                    relProgress = SuperVideoPlayer.getInstance().seekTo(relProgress);
                    seekBar.setProgress(relProgress);
                } else {
                    seekBar.setProgress(0);
                }
            }
        });
    }

    /**
     * The bar takes currentPos directly, while the labels turn milliseconds into seconds before
     * formatting, e.g. progress 65000 gives 65.0 and the label "01:05".
     */
    private void updateVideoState(int maxProgress, int progress, int currentPos) {
        if (mVideoSeekBar != null && mCurrentDurationTv != null && mTotalDurationTv != null) {
            //均为毫秒
            mVideoSeekBar.setProgress(currentPos);
            String position = timeForVoiceDuration((float) (progress / 1000.0));
            String duration = timeForVoiceDuration((float) (maxProgress / 1000.0));
            mTotalDurationTv.setText(duration);
            mCurrentDurationTv.setText(position);
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds, truncating fractions. For 3725.9: hours 1,
     * minutes (3725.9 - 3600) / 60 = 2, seconds 3725.9 - 3600 - 120 = 5, giving "01:02:05". A null
     * input returns null.
     */
    public String timeForVoiceDuration(Float duration) {
        if (duration == null) {
            return null;
        } else {
            int hours = (int) (duration / 3600);
            int minutes = (int) ((duration - hours * 60 * 60) / 60);
            int seconds = (int) (duration - hours * 60 * 60 - minutes * 60);
            String time = String.format("%02d", seconds);
            // Minutes are printed whenever hours are, so 3605 seconds gives "01:00:05".
            if (hours > 0 || minutes > 0) {
                time = String.format("%02d:%s", minutes, time);
            }
            if (hours > 0) {
                time = String.format("%02d:%s", hours, time);
            }
            // Under a minute the result is padded to minutes and seconds, e.g. 42.0 gives "00:42".
            if (hours <= 0 && minutes <= 0) {
                time = "00:" + time;
            }
            return time;
        }
    }

    private void changeVideoStopStatus() {
        // mControlIv is nulled on unbind, so this skips the UI once the views are gone or the
        // activity is closing.
        if (!isFinishing() && mControlIv != null) {
            // Rewinds the player itself so the next start plays from the beginning; the total time
            // label is left as it was.
            SuperVideoPlayer.getInstance().seekTo(0);
            mVideoSeekBar.setProgress(0);
            mControlIv.setImageResource(R.drawable.video_play);
            mCurrentDurationTv.setText("00:00");
        }
    }

    /**
     * Also clears the total time, since no duration has been reported yet.
     */
    private void changeVideoReadyStatus() {
        if (mControlIv != null) {
            mVideoSeekBar.setProgress(0);
            mControlIv.setImageResource(R.drawable.video_play);
            mTotalDurationTv.setText("00:00");
            mCurrentDurationTv.setText("00:00");
        }
    }

    private void changeVideoPauseState() {
        //显示播放图标
        if (mControlIv != null) {
            mControlIv.setImageResource(R.drawable.video_play);
        }
    }

    private void changeVideoResumeState() {
        //显示暂停图标
        if (mControlIv != null) {
            mControlIv.setImageResource(R.drawable.video_pause);
        }
    }

    private void initListeners() {
        mSurfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's visibility stands for both bars, as they are always animated
                // together.
                if (getNutsToolbarLayout().getVisibility() == View.VISIBLE) {
                    hideBar(true);
                    // The timer is cancelled so bars the user hid stay hidden, while showing them
                    // starts the 3 s countdown.
                    handler.removeCallbacks(hideBarRunnable);
                } else {
                    hideBar(false);
                    resetBarHide();
                }
            }
        });
    }

    private void hideBar() {
        hideBar(getNutsToolbarLayout().getVisibility() == View.VISIBLE);
    }

    /**
     * Acts only when the toolbar's visibility differs from the request. The toolbar stays VISIBLE
     * until the hide animation ends, so a second hide during that animation restarts it.
     */
    private void hideBar(boolean hide) {
        if (hide && (getNutsToolbarLayout().getVisibility() == View.VISIBLE)) {
            getNutsToolbarLayout().startAnimation(mTopHideAnimation);
            mControlContainer.startAnimation(mBottomHideAnimation);
        } else if (!hide && (getNutsToolbarLayout().getVisibility() == View.GONE)) {
            getNutsToolbarLayout().startAnimation(mTopShowAnimation);
            mControlContainer.startAnimation(mBottomShowAnimation);
        }
    }

    private void initAnimation() {
        mBottomShowAnimation = AnimationUtils.loadAnimation(this, R.anim.appear_from_bottom);
        mBottomShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The container is made visible as the slide starts so the slide-in can be seen.
                mControlContainer.setVisibility(View.VISIBLE);
                // The mask only covers FLAG_FULLSCREEN, so this clears full screen
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mBottomHideAnimation = AnimationUtils.loadAnimation(this, R.anim.hide_from_bottom);
        mBottomHideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // GONE is applied only at the end so the slide-out stays visible while it runs.
                mControlContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        mTopShowAnimation = AnimationUtils.loadAnimation(this, R.anim.appear_from_top);
        mTopShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                getNutsToolbarLayout().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        mTopHideAnimation = AnimationUtils.loadAnimation(this, R.anim.hide_from_top);
        mTopHideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Toolbar hiding is the step that enters full screen; the bottom show animation is
                // the step that leaves it.
                getNutsToolbarLayout().setVisibility(View.GONE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Starting from a non-activity context may need FLAG_ACTIVITY_NEW_TASK, which this intent does
     * not set.
     */
    public static void playVideo(Context context, String videoUrl) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(VIDEO_URL, videoUrl);
        context.startActivity(intent);
    }
}
