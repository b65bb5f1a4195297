/*
 * Plays one video through the shared SuperVideoPlayer singleton, drawing into the layout's
 * SurfaceView, and mirrors the player's state in a play/pause button, a seek bar and two time
 * labels. onCreate finds the views, loads the Article named by the intent's id, hands the URI and
 * surface to the player and prepares it, then wires the controls, animations and tap handling.
 * Actions registered in abstractRegister are dispatched in handleReceiver to the changeMusic* and
 * updateMusicState methods, which only touch the UI. Lifecycle callbacks start, pause and release
 * the player; the title bar offers sharing and a favorite toggle sent as an async request.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ArticleManager;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.request.AutoFavArticleRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.dialog.ShareDialog;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.DensityUtil;
import com.rennoro.nuts.util.PlayerState;
import com.rennoro.nuts.util.SuperVideoPlayer;
import com.rennoro.nuts.util.ViewUtil;
import com.loopj.android.http.RequestHandle;

public class VideoPlayerActivity extends BaseActivity {
    /**
     * Intent extra key for the video URI; playVideo writes it and initData reads it.
     */
    public static final String VIDEO_URL = "VIDEO_URL";
    private static final int STATUS_START = 0;
    private static final int STATUS_PAUSE = 1;
    private String mVideoUri;
    private int mCurrentStatus = STATUS_PAUSE;
    private int mCurrentProgress;
    private int mTotal;
    int mPlayTimeDuration;

    private TextView mCurrentDurationTv;
    private TextView mTotalDurationTv;
    private ImageView mControlIv;
    private SurfaceView mSurfaceView;
    private SeekBar mVideoSeekBar;
    private ImageView mAirplayIv;
    private View mControlContainer;
    private String mId;
    /**
     * Used once in initData to load the Article for the id extra.
     */
    private ArticleManager mArticleManager = new ArticleManager();
    private Article mArticle;
    /**
     * Slide animations for the bottom control bar and the title bar; their listeners make a view
     * VISIBLE when it starts sliding in and GONE only after it has slid out.
     */
    private Animation mBottomShowAnimation;
    private Animation mBottomHideAnimation;
    private Animation mTopShowAnimation;
    private Animation mTopHideAnimation;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for as long as this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // initViews must run first: initData hands mSurfaceView to the player and initMusic
        // attaches listeners to the control views.
        initViews();
        initData();
        initMusic();
        initAnimation();
        initListeners();
    }

    /**
     * Resizes the SurfaceView for the new orientation: landscape hides the status bar and fills
     * the whole display, portrait restores the window and uses full width with a fixed 200dp
     * height.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mSurfaceView != null) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // Redraws the decor view so the fullscreen flag takes effect.
                getWindow().getDecorView().invalidate();

                float height = ViewUtil.getDisplayHeight(VideoPlayerActivity.this);
                float width = ViewUtil.getDisplayWidth(VideoPlayerActivity.this);

                mSurfaceView.getLayoutParams().height = (int) height;
                mSurfaceView.getLayoutParams().width = (int) width;

            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                // Clears only the FULLSCREEN bit and keeps every other window flag.
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                float width = ViewUtil.getDisplayWidth(VideoPlayerActivity.this);
                // The 200dp height is converted to pixels through DensityUtil so it keeps the same
                // physical size across screen densities.
                float height = DensityUtil.dip2px(VideoPlayerActivity.this, 200.f);

                mSurfaceView.getLayoutParams().height = (int) height;
                mSurfaceView.getLayoutParams().width = (int) width;
            }
        }
    }

    @Override
    public void abstractRegister() {
        // VIDEO_BUFFERING_UPDATED has no branch in handleReceiver below, so it reaches only the
        // base class handling.
        registerReceiver(new String[]{
                "com.rennoro.nuts.VIDEO_BUFFERING_UPDATED",
                "com.rennoro.nuts.VIDEO_PLAY_COMPLETE",
                "com.rennoro.nuts.VIDEO_PLAYER_STATE_CHANGED",
                "com.rennoro.nuts.VIDEO_PROGRESS_CHANGED"
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.rennoro.nuts.VIDEO_PLAYER_STATE_CHANGED")) {
            // The status extra is a serialized PlayerState; preparing and prepared both reset the
            // controls to zero, and any state not listed here leaves the UI unchanged.
            PlayerState status = (PlayerState) intent.getSerializableExtra("status");
            if (status == PlayerState.PREPARED_STATE || status == PlayerState.PREPARING_STATE) {
                changeMusicReadyStatus();
            } else if (status == PlayerState.START_STATE) {
                changeMusicResumeState();
            } else if (status == PlayerState.PAUSE_STATE) {
                changeMusicPauseState();
            } else if (status == PlayerState.STOP_STATE) {
                changeMusicStopStatus();
            }
        } else if (intent.getAction().equals("com.rennoro.nuts.VIDEO_PROGRESS_CHANGED")) {
            // Each extra defaults to 0 when absent; percent drives the seek bar, while duration
            // and current_position are milliseconds turned into seconds in updateMusicState.
            updateMusicState(intent.getIntExtra("duration", 0), intent.getIntExtra("current_position", 0), intent.getIntExtra("percent", 0));
        } else if (intent.getAction().equals("com.rennoro.nuts.VIDEO_PLAY_COMPLETE")) {
            // Completion resets the controls the same way a stop does, including seeking the
            // player back to 0.
            changeMusicStopStatus();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes each time the activity returns to the foreground, paired with the pause
        // in onPause.
        SuperVideoPlayer.getInstance().start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SuperVideoPlayer.getInstance().pause();
    }

    /**
     * Kept so onDestroy can cancel a favorite request still in flight.
     */
    RequestHandle mArticleFavHandle;
    /**
     * True while a favorite request is pending; onRight1Pressed ignores taps until a callback
     * clears it.
     */
    boolean mIsRefreshingFav;

    @Override
    protected void onRight2Pressed() {
        // The share dialog receives the currently loaded article.
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.entityObject = mArticle;
        shareDialog.show();
    }

    @Override
    protected void onRight1Pressed() {

        // Without auto-login the request is not sent and the unauthorized flow is shown instead.
        if (!ConfigManager.getInstance().loadSingle().isAutoLogin()) {
            handleUnauthorized();
            return;
        }

        if (!mIsRefreshingFav) {
            mIsRefreshingFav = true;
            mArticleFavHandle = HttpClient.addAsyncRequest(new AutoFavArticleRequest(VideoPlayerActivity.this, mArticle, new ExecuteCallback<Article>() {
                @Override
                public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                    mIsRefreshingFav = false;
                }

                @Override
                public void onSuccess(Article responseObject) {
                    if (!isFinishing()) {
                        // The icon follows mArticle's favorite flag, where 1 shows the marked
                        // icon; responseObject is not read.
                        if (mArticle.getFavorite() == 1) {
                            mTitleBar.setRight1ImageResource(R.drawable.v_mark);
                        } else {
                            mTitleBar.setRight1ImageResource(R.drawable.mark_selector);
                        }
                        // The flag is cleared only while the activity is not finishing.
                        mIsRefreshingFav = false;
                    }
                }

                @Override
                public void onCancel() {
                    mIsRefreshingFav = false;
                }
            }));
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels a pending favorite request so its callbacks do not run after the activity is
        // gone, then releases the player before the base teardown.
        if (mArticleFavHandle != null && !mArticleFavHandle.isFinished()) {
            mArticleFavHandle.cancel(true);
        }
        SuperVideoPlayer.getInstance().release();
        super.onDestroy();
    }

    private void initViews() {
        // init surfaceview
        mSurfaceView = (SurfaceView) findViewById(R.id.video_view);
        mControlIv = (ImageView) findViewById(R.id.controlIv);
        mAirplayIv = (ImageView) findViewById(R.id.airplayIv);
        mVideoSeekBar = (SeekBar) findViewById(R.id.videoSeekBar);
        mCurrentDurationTv = (TextView) findViewById(R.id.currentDurationTv);
        mTotalDurationTv = (TextView) findViewById(R.id.totalDurationTv);
        mControlContainer = findViewById(R.id.controlContainer);
    }

    /**
     * Set after the first setPlayData and preparePlayer so initData never prepares the player
     * twice for this instance.
     */
    boolean mIsInit;

    private void initData() {
        Intent i = getIntent();
        mVideoUri = i.getStringExtra(VIDEO_URL);
        mId = i.getStringExtra("id");

        // The title and favorite flag are read from the result directly, so the id extra must name
        // an article that load can return.
        mArticle = mArticleManager.load(mId);

        mTitleBar.setCenterText(mArticle.getTitle());
        mTitleBar.setCenterTextColor("#cccccc");

        if (mArticle.getFavorite() == 1) {
            mTitleBar.setRight1ImageResource(R.drawable.v_mark);
        } else {
            mTitleBar.setRight1ImageResource(R.drawable.mark_selector);
        }

        if (!mIsInit) {
            // Binds the URI and surface to the singleton and starts preparing; the state
            // broadcasts that follow drive the controls.
            SuperVideoPlayer.getInstance().setPlayData(mVideoUri, mSurfaceView);
            SuperVideoPlayer.getInstance().preparePlayer();
            mIsInit = true;
        }

    }

    private void initMusic() {
        mControlIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tap behavior depends on the player state: IDLE sets the data and prepares again,
                // PAUSE or STOP starts, and every other state, including PREPARING, PREPARED and
                // START, pauses.
                PlayerState playerState = SuperVideoPlayer.getInstance().getCurrentPlayerState();
                if (playerState == PlayerState.IDLE_STATE) {
                    SuperVideoPlayer.getInstance().setPlayData(mVideoUri, mSurfaceView);
                    SuperVideoPlayer.getInstance().preparePlayer();
                } else if (playerState == PlayerState.PAUSE_STATE || playerState == PlayerState.STOP_STATE) {
                    SuperVideoPlayer.getInstance().start();
                } else {
                    SuperVideoPlayer.getInstance().pause();
                }
            }
        });

        mVideoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // Latest bar position, whether set by the user or by updateMusicState.
            private int relProgress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                relProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking is applied only while playing, and the position seekTo returns is
                // written back to the bar; otherwise the bar snaps back to 0.
                if (SuperVideoPlayer.getInstance().isPlaying()) {
                    relProgress = SuperVideoPlayer.getInstance().seekTo(relProgress);
                    seekBar.setProgress(relProgress);
                } else {
                    seekBar.setProgress(0);
                }
            }
        });

    }

    /**
     * Shows the progress percentage on the bar and both times as text, e.g. current_position 83500
     * ms becomes 83.5 seconds before formatting; nothing happens if any view is still null.
     */
    private void updateMusicState(int duration, int currentPosition, int progress) {
        if (mVideoSeekBar != null && mCurrentDurationTv != null && mTotalDurationTv != null) {

            mVideoSeekBar.setProgress(progress);
            String currentDurationString = DateTimeFormater.timeForVoiceDuration((float) (currentPosition / 1000.0));
            String totalDurationString = DateTimeFormater.timeForVoiceDuration(((float) (duration / 1000.0)));

            mTotalDurationTv.setText(totalDurationString);
            mCurrentDurationTv.setText(currentDurationString);
        }
    }

    /**
     * Stop and completion rewind the player to 0, reset the bar and current time and show the play
     * icon; the total time label is kept.
     */
    private void changeMusicStopStatus() {
        if (!isFinishing() && mControlIv != null) {
            SuperVideoPlayer.getInstance().seekTo(0);
            mVideoSeekBar.setProgress(0);
            mControlIv.setImageResource(R.drawable.v_play);
            mCurrentDurationTv.setText("00:00");
        }
    }


    /**
     * Preparing or prepared clears the bar and both time labels; progress broadcasts fill in the
     * real values later.
     */
    private void changeMusicReadyStatus() {
        if (mControlIv != null) {
            mVideoSeekBar.setProgress(0);
            mControlIv.setImageResource(R.drawable.v_play);
            mTotalDurationTv.setText("00:00");
            mCurrentDurationTv.setText("00:00");
        }
    }

    private void changeMusicPauseState() {
        if (mControlIv != null) {
            // The icon shows the action a tap will take: play while paused.
            mControlIv.setImageResource(R.drawable.v_play);
        }
    }

    private void changeMusicResumeState() {
        if (mControlIv != null) {
            // While playing, the icon offers pause.
            mControlIv.setImageResource(R.drawable.v_pause);
        }
    }

    private void initListeners() {
        // A tap on the video hides or shows the title bar and control bar together, chosen by the
        // title bar's visibility alone, so both are expected to stay in step.
        mSurfaceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTitleBar.getVisibility() == View.VISIBLE) {
                    mTitleBar.startAnimation(mTopHideAnimation);
                    mControlContainer.startAnimation(mBottomHideAnimation);
                } else {
                    mTitleBar.startAnimation(mTopShowAnimation);
                    mControlContainer.startAnimation(mBottomShowAnimation);
                }
            }
        });
    }

    private void initAnimation() {
        //bottom
        mBottomShowAnimation = AnimationUtils.loadAnimation(this, R.anim.appear_from_bottom);
        mBottomShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mControlContainer.setVisibility(View.VISIBLE);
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
                mControlContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //top
        mTopShowAnimation = AnimationUtils.loadAnimation(this, R.anim.appear_from_top);
        mTopShowAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mTitleBar.setVisibility(View.VISIBLE);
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
                mTitleBar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Entry point for other screens: puts the id and URI extras read by initData, starts this
     * activity and applies the slide transition.
     */
    public static void playVideo(Context context, String id, String videoUri) {
        Intent i = new Intent(context, VideoPlayerActivity.class);
        i.putExtra("id", id);
        i.putExtra(VIDEO_URL, videoUri);
        context.startActivity(i);
        ActivityAnimator.startSlideAnimation(context);
    }
}
