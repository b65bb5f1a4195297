/*
 * Shows one article in a pull-to-zoom list with a cover-image header, an author header and a music
 * bar that slides in and out. On create it loads any locally stored copy of the article by the id
 * from the launching intent. It shows that copy at once, or a progress view if there is none, then
 * always asks the server for a fresh copy and rebinds the adapter, cover and author when it
 * arrives. Title-bar buttons share the article or send a favorite request, and a flag keeps to one
 * favorite request at a time. Broadcasts keep favorite state, comment counts, the author header
 * and the music bar in step with changes made elsewhere.
 */
package com.rennoro.nuts.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.ArticleDetailsAdapter;
import com.rennoro.nuts.bll.ArticleManager;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.article.ArticleContentActivity;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.glide.NetUrl;
import com.rennoro.nuts.request.AutoFavArticleRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetArticleRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.dialog.ShareDialog;
import com.rennoro.nuts.ui.view.pulltozoomview.PullToZoomListViewEx;
import com.rennoro.nuts.ui.widget.UserHeaderView;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.DensityUtil;
import com.rennoro.nuts.util.ImageUtils;
import com.rennoro.nuts.util.MusicPlayer;
import com.rennoro.nuts.util.NetUtils;
import com.rennoro.nuts.util.PlayerState;
import com.rennoro.nuts.util.ToastUtil;
import com.rennoro.nuts.util.ViewUtil;
import com.loopj.android.http.RequestHandle;

public class ArticleDetailsActivityV2 extends BaseActivity{

    /**
     * List whose zoom view holds the cover and whose header holds the author; its header height
     * comes from mOriginHeight.
     */
    PullToZoomListViewEx mZoomLv;
    ArticleManager mArticleManager = new ArticleManager();
    /**
     * Local copy loaded in initVariables, replaced by the server copy on each successful refresh;
     * null until one of them yields an article.
     */
    Article mArticle;
    ArticleDetailsAdapter mAdapter = new ArticleDetailsAdapter(this);
    /**
     * Id from the launching intent's "id" extra; the broadcast handlers compare incoming ids
     * against it.
     */
    String mArticleId;
    ImageView mCoverIv;
    UserHeaderView mUserHeaderView;

    //loading
    View mProgressContainer;
    /**
     * Shown only when a load fails while the progress view is up; its refresh view retries.
     */
    View mErrorContainer;
    View mRefreshView;

    /**
     * Handle of the pending favorite request, kept so onDestroy can cancel it.
     */
    RequestHandle mArticleFavHandle;
    /**
     * True while a favorite request is pending; onRight1Pressed ignores taps while it is set.
     */
    boolean mIsRefreshingFav;
    RequestHandle mActivityFavHandle;

    //header view height
    int mOriginHeight;

    //播放器区域初始化高度
    int MUSIC_CONTAINER_HEIGHT;

    //播放器区域
    View mMusicControlContainer;
    ImageView mControlMusicIv;
    SeekBar mMusicSeekBar;
    TextView mMusicDurationTv;
    ImageView mCloseMusicIv;


    //自动显示隐藏动画时间
    long mAnitionDuration = 200;

    /**
     * 44dp converted to pixels in initVariables.
     */
    int mTitleBarHeight;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_refactory_article_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initVariables must run first: it reads the intent and computes mOriginHeight, which
        // initViews uses to size the header before any data arrives.
        initVariables();
        initViews();

        // With a stored article the page is filled at once; otherwise the list is hidden behind
        // the progress view and the share and favorite buttons are hidden until the server
        // answers.
        if (mArticle != null){
            initData();
        }else{
            mProgressContainer.setVisibility(View.VISIBLE);
            mZoomLv.setVisibility(View.GONE);
            mTitleBar.hideRightArea();
        }

        // Runs in both cases, so a stored article is replaced by the server copy when the request
        // succeeds.
        refresh();
    }

    @Override
    protected void onRight2Pressed() {
        // Shares whatever mArticle holds at the time of the tap.
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.entityObject = mArticle;
        shareDialog.show();
    }

    @Override
    protected void onRight1Pressed() {
        // Users not set to auto-login go to handleUnauthorized instead of sending a request.
        if (!ConfigManager.getInstance().loadSingle().isAutoLogin()){
            handleUnauthorized();
        }else if (!mIsRefreshingFav){
            //文章收藏
            mIsRefreshingFav = true;
            // The request takes the current article; these callbacks only clear the pending flag
            // and do not change the title-bar icon.
            mArticleFavHandle = HttpClient.addAsyncRequest(new AutoFavArticleRequest(this, mArticle, new ExecuteCallback<Article>() {
                @Override
                public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                    mIsRefreshingFav = false;
                }

                @Override
                public void onSuccess(Article data) {
                    // While the activity is finishing the flag is left set, so no new request can
                    // start.
                    if (!isFinishing()){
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
    public void abstractRegister(){
        // Actions that handleReceiver below switches on.
        registerReceiver(new String[]{"com.rennoro.nuts.FAVORITE_CHANGED"
                ,"com.rennoro.nuts.USER_SUBSTATUS_CHANGED"
                ,"com.rennoro.nuts.ACTION_COMMENT_COUNT_CHANGED"

                //music player
                ,"com.rennoro.nuts.MUSIC_BUFFERING_UPDATED"
                ,"com.rennoro.nuts.MUSIC_PLAY_COMPLETE"
                ,"com.rennoro.nuts.MUSIC_PLAYER_STATE_CHANGED"
                ,"com.rennoro.nuts.MUSIC_PROGRESS_CHANGED"
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.rennoro.nuts.FAVORITE_CHANGED")){
            // A missing type defaults to -1 and matches neither branch; type 1 carries the id of
            // the activity entity held by the adapter, type 0 an article id.
            int type = intent.getIntExtra("type",-1);
            if (type == 1){
                String activityId = intent.getStringExtra("id");
                if (mAdapter != null){
                    ArticleContentActivity currentActivity = mAdapter.getArticleContentActivity();
                    // Only the activity the adapter currently holds is reloaded and redrawn; other
                    // ids are ignored.
                    if (currentActivity != null && currentActivity.getActivity().getId().equals(activityId)){
                        currentActivity.getActivity().refresh();
                        mAdapter.notifyDataSetChanged();
                    }
                }

            }else if (type == 0 && mArticle != null && mArticleId.equals(intent.getStringExtra("id"))){
                // The no-argument overload reloads mArticle before choosing the icon, so a change
                // made elsewhere shows here.
                refreshFavoriteStatus();
            }
        }else if (intent.getAction().equals("com.rennoro.nuts.ACTION_COMMENT_COUNT_CHANGED")){
            int type = intent.getIntExtra("type",-1);
            if (type == 0 && mArticleId.equals(intent.getStringExtra("id")) && mAdapter != null && mArticle != null){
                // Reloads the entity, then resets the comment list so the following getComments
                // call reads it again before the adapter receives it with the new count.
                mArticle.refresh();
                mArticle.resetComments();
                mAdapter.notifyCmtChanged(mArticle.getComments(),mArticle.getCommentCount());
            }
        }else if (intent.getAction().equals("com.rennoro.nuts.USER_SUBSTATUS_CHANGED")){
            // Refreshes only when this article's author matches the id in the broadcast.
            if (mArticle != null && mArticle.getUser().getId().equals(intent.getStringExtra("id")) && mUserHeaderView != null){
                mUserHeaderView.refresh();
            }
        }else if (intent.getAction().equals("com.rennoro.nuts.MUSIC_PLAYER_STATE_CHANGED")){
            // PREPARING and PREPARED both show the bar in its ready state; any other state is
            // ignored here.
            PlayerState playerState = (PlayerState) intent.getSerializableExtra("status");
            if (playerState == PlayerState.PREPARED_STATE || playerState == PlayerState.PREPARING_STATE){
                changeMusicReadyStatus();
            }else if (playerState == PlayerState.START_STATE){
                changeMusicResumeState();
            }else if (playerState == PlayerState.PAUSE_STATE){
                changeMusicPauseState();
            }else if (playerState == PlayerState.STOP_STATE){
                changeMusicStopStatus();
            }
        }else if (intent.getAction().equals("com.rennoro.nuts.MUSIC_PROGRESS_CHANGED")){
            // Missing extras default to 0.
            updateMusicState(intent.getIntExtra("duration",0),intent.getIntExtra("current_position",0),intent.getIntExtra("percent",0));
        }else if (intent.getAction().equals("com.rennoro.nuts.MUSIC_PLAY_COMPLETE")){
            // Completion is handled like a stop: the bar hides and resets.
            changeMusicStopStatus();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels any request the author header has running when the page leaves the foreground.
        if (mUserHeaderView != null){
            mUserHeaderView.cancelRequest();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Leaving the page stops the shared player if it is still playing.
        if (MusicPlayer.getInstance().isPlaying()){
            MusicPlayer.getInstance().stop();
        }

        // Cancels favorite requests that are still pending before the activity is torn down.
        if (mArticleFavHandle != null && (!mArticleFavHandle.isFinished()))
            mArticleFavHandle.cancel(true);

        if (mActivityFavHandle != null && (!mActivityFavHandle.isFinished()))
            mActivityFavHandle.cancel(true);
        super.onDestroy();
    }

    private void initViews(){
        mZoomLv = (PullToZoomListViewEx) findViewById(R.id.dataLv);
        // The transparent selector removes the list's press highlight.
        mZoomLv.getPullRootView().setSelector(android.R.color.transparent);

        //init zoom layout
        View zoomView = LayoutInflater.from(this).inflate(R.layout.view_article_details_zoom_header, null, false);
        // The zoom view holds the cover image and scales on pull; the header view holds the author
        // header.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_article_details_header_view, null, false);
        mZoomLv.setZoomView(zoomView);
        mZoomLv.setHeaderView(headerView);

        // Applied only when initVariables found a top image with a size; otherwise the header
        // keeps its layout height until initData sets one.
        if(mOriginHeight != 0)
            mZoomLv.setHeaderViewSize(ViewUtil.getDisplayWidth(this), mOriginHeight);

        mCoverIv = (ImageView) zoomView.findViewById(R.id.coverIv);

        mUserHeaderView = (UserHeaderView) headerView.findViewById(R.id.userHeaderView);
        mUserHeaderView.setBaseActivity(this);

        // The adapter is attached empty; setArticle in initData fills it.
        mZoomLv.setAdapter(mAdapter);

        mProgressContainer = findViewById(R.id.progressContainer);
        mErrorContainer = findViewById(R.id.errorContainer);
        mRefreshView = findViewById(R.id.refreshIv);

        mMusicControlContainer = findViewById(R.id.musicControlContainer);
        mControlMusicIv = (ImageView) findViewById(R.id.controlMusicIv);
        mMusicSeekBar = (SeekBar) findViewById(R.id.musicSeekBar);
        mMusicDurationTv = (TextView) findViewById(R.id.musicDurationTv);
        mCloseMusicIv = (ImageView) findViewById(R.id.closeMusicIv);

        // Retry from the error page shows the progress view again, so a second failure lands on
        // the error page once more.
        mRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressContainer.setVisibility(View.VISIBLE);
                mErrorContainer.setVisibility(View.GONE);

                refresh();
            }
        });

        // Must follow the lookups above, since initMusic attaches listeners to the music views.
        initMusic();
    }

    private void initVariables(){
        // 44dp in pixels; hiding slides the bar's bottom margin to minus this value.
        MUSIC_CONTAINER_HEIGHT = DensityUtil.dip2px(this,44);
        mArticleId = getIntent().getStringExtra("id");
        // Null when no local copy exists; onCreate then shows the progress view.
        mArticle = mArticleManager.load(mArticleId);
        mTitleBarHeight = DensityUtil.dip2px(this,44);

        if (mArticle != null){
            // Height is computed only when both image dimensions are non-zero, with 97dp added to
            // the image's full-width height.
            Resource resource = mArticle.getTopImage();
            if (resource.getWidth() != 0 && resource.getHeight() != 0)
                mOriginHeight = ImageUtils.computeImageFullHeight(resource.getWidth(),resource.getHeight()) + DensityUtil.dip2px(this,97f);
        }
    }

    private void refresh(){
        //always refresh from the server
        HttpClient.addAsyncRequest(new GetArticleRequest(MyApp.getContext(), mArticleId, new ExecuteCallback<Article>() {
            // A visible progress view means no article is on screen yet, so a failure switches to
            // the error page; otherwise the shown content stays and only a toast appears, with the
            // no-network message when the network is off.
            @Override
            public void onFailure(boolean isProcessed,String responseString, Throwable throwable) {
                //首次加载失败时显示错误页面
                if (mProgressContainer.getVisibility() == View.VISIBLE){
                    mErrorContainer.setVisibility(View.VISIBLE);
                    mProgressContainer.setVisibility(View.GONE);
                    mZoomLv.setVisibility(View.GONE);
                    mTitleBar.hideRightArea();
                }else{
                    if (!NetUtils.isNetEnabled()){
                        ToastUtil.showMessage(MyApp.getContext(), R.string.have_no_work);
                    }else{
                        ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                    }
                }
            }

            @Override
            public void onSuccess(Article article) {
                // Skips binding when the activity is finishing.
                if (!isFinishing()) {
                    mArticle = article;
                    initData();
                }
            }

            @Override
            public void onCancel() {

            }
        }));
    }

    private void initData(){
        if (mArticle != null){
            mAdapter.setArticle(mArticle);
            mProgressContainer.setVisibility(View.GONE);
            mZoomLv.setVisibility(View.VISIBLE);
            // Share and favorite buttons become usable only once an article is bound.
            mTitleBar.showRightArea();

            Resource resource = mArticle.getTopImage();
            // Recomputes the header height from the fresh article with 57dp added; for example, an
            // image height of 600 px plus 57dp at 171 px gives 771 px. With a zero width or height
            // the previous value stays.
            if (resource.getWidth() != 0 && resource.getHeight() != 0)
                mOriginHeight = ImageUtils.computeImageFullHeight(resource.getWidth(),resource.getHeight()) + DensityUtil.dip2px(this,57f);

            if(mOriginHeight != 0)
                mZoomLv.setHeaderViewSize(ViewUtil.getDisplayWidth(this), mOriginHeight);

            // Center crop makes the cover fill the header whatever the image's aspect ratio.
            GlideUtils.getNetUrlBuilder(this)
                    .load(new NetUrl(mArticle.getTopImage().getUrl()))
                    .centerCrop()
                    .into(mCoverIv);

            mUserHeaderView.setData(mArticle.getUser());

            // false: the article was just set, so it is not reloaded before its favorite flag is
            // read.
            refreshFavoriteStatus(false);
        }
    }

    /**
     * 刷新收藏的样式
     */
    private void refreshFavoriteStatus(){
        // Reloads the article first; the broadcast handler uses this when a favorite changed
        // elsewhere.
        refreshFavoriteStatus(true);
    }

    /**
     * 刷新收藏的样式
     */
    private void refreshFavoriteStatus(boolean needRefresh){
        if (mArticle != null){
            if (needRefresh)
                mArticle.refresh();
            // A favorite value of 1 shows the active mark; any other value shows the plain mark.
            if (mArticle.getFavorite() == 1)
                mTitleBar.setRight1ImageResource(R.drawable.mark_active_selector);
            else
                mTitleBar.setRight1ImageResource(R.drawable.mark_selector);
        }
    }


    private void initMusic(){
        // The adapter reports a tapped music url, and the player is given the url and prepared;
        // the bar itself appears only when a PREPARING or PREPARED broadcast arrives.
        mAdapter.setOnMusicPlayListener(new ArticleDetailsAdapter.OnMusicPlayListener() {
            @Override
            public void onMusicPlay(String url) {
                //开始播放音乐
                MusicPlayer.getInstance().setPlayData(url);
                MusicPlayer.getInstance().preparePlayer();
            }
        });

        mControlMusicIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the paused state resumes; any other state, including playing, calls pause.
                PlayerState playerState = MusicPlayer.getInstance().getCurrentPlayerState();
                if (playerState == PlayerState.PAUSE_STATE)
                    MusicPlayer.getInstance().start();
                else
                    MusicPlayer.getInstance().pause();
            }
        });

        mCloseMusicIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The bar is not hidden here; changeMusicStopStatus hides it when a stop or
                    // completion broadcast arrives.
                    MusicPlayer.getInstance().stop();
            }
        });

        mMusicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Last progress seen, kept across callbacks so the release handler knows where the
            // thumb ended.
            int relProgress = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                relProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only while playing and shows the position seekTo returns; releasing at 40
                // calls seekTo(40) and displays its result. When not playing, the thumb snaps back
                // to 0.
                if (MusicPlayer.getInstance().isPlaying()){
                    //开启seek功能
                    relProgress = MusicPlayer.getInstance().seekTo(relProgress);
                    seekBar.setProgress(relProgress);
                }else{
                    seekBar.setProgress(0);
                }
            }
        });

    }

    //更新播放状态
    private void updateMusicState(int duration,int position,int percent){
        if (mMusicSeekBar != null && mMusicDurationTv != null){
            // Progress is set straight from the percent extra.
            mMusicSeekBar.setProgress(percent);
            // Shows the total duration first, then the current position.
            mMusicDurationTv.setText(String.format("%s/%s", DateTimeFormater.timeForMusicDuration(duration), DateTimeFormater.timeForMusicDuration(position)));
        }
    }


    private void changeMusicStopStatus(){
        // Does nothing once the activity is finishing.
        if (!isFinishing() && mMusicControlContainer != null){
            hideMusicContainer();

            mMusicSeekBar.setProgress(0);
            mControlMusicIv.setImageResource(R.drawable.music_bar_play);
            mMusicDurationTv.setText("00:00/00:00");
        }
    }

    private void changeMusicReadyStatus(){
        // Shows the bar in its starting look: play icon, zero progress and zeroed times.
        if (mMusicControlContainer != null){
            showMusicContainer();
            mMusicSeekBar.setProgress(0);
            mControlMusicIv.setImageResource(R.drawable.music_bar_play);
            mMusicDurationTv.setText("00:00/00:00");
        }
    }

    private void hideMusicContainer(){
        // Skipped when already gone, so repeated stop broadcasts do not replay the animation.
        if (mMusicControlContainer.getVisibility() != View.GONE){
            // Slides the bottom margin from 0 to minus the bar height; if 44dp is 132 px, the
            // margin goes from 0 to -132 over 200 ms while alpha falls from 1 to 0.
            ValueAnimator positionAnimator = ValueAnimator.ofFloat(0,MUSIC_CONTAINER_HEIGHT * -1);
            positionAnimator.setDuration(mAnitionDuration);
            positionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float)animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mMusicControlContainer.getLayoutParams();
                    layoutParams.bottomMargin = (int)value;
                    mMusicControlContainer.setLayoutParams(layoutParams);
                }
            });
            positionAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Sets the bar to GONE only after the slide, so the animation stays visible.
                    mMusicControlContainer.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1,0);
            alphaAnimator.setDuration(mAnitionDuration);
            alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float)animation.getAnimatedValue();
                    mMusicControlContainer.setAlpha(value);
                }
            });

            AnimatorSet animatorSet = new AnimatorSet();
            // Slide and fade run together over the same duration.
            animatorSet.play(positionAnimator).with(alphaAnimator);
            animatorSet.start();
        }
    }

    private void showMusicContainer(){
        // Skipped when already visible, so PREPARING followed by PREPARED animates only once.
        if (mMusicControlContainer.getVisibility() != View.VISIBLE){
            ValueAnimator positionAnimator = ValueAnimator.ofFloat(MUSIC_CONTAINER_HEIGHT * -1,0);
            positionAnimator.setDuration(mAnitionDuration);
            positionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float)animation.getAnimatedValue();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mMusicControlContainer.getLayoutParams();
                    layoutParams.bottomMargin = (int)value;
                    mMusicControlContainer.setLayoutParams(layoutParams);
                }
            });
            positionAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Made visible as the slide starts, with the margin at minus the bar height,
                    // so the bar moves into view.
                    mMusicControlContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0,1);
            alphaAnimator.setDuration(mAnitionDuration);
            alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float)animation.getAnimatedValue();
                    mMusicControlContainer.setAlpha(value);
                }
            });

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(positionAnimator).with(alphaAnimator);
            animatorSet.start();
        }
    }

    private void changeMusicPauseState(){
        if (mControlMusicIv != null){
            // Paused: the button shows the play icon.
            mControlMusicIv.setImageResource(R.drawable.music_bar_play);
        }
    }

    private void changeMusicResumeState(){
        if (mControlMusicIv != null){
            // Playing: the button shows the pause icon, so the icon offers the opposite action.
            mControlMusicIv.setImageResource(R.drawable.music_bar_pause);
        }
    }

}
