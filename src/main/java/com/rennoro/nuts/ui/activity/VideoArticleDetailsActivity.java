/*
 * Shows one video article and what is linked to it. The id comes from the launching intent. A
 * locally loaded copy is drawn at once if one exists, and a network request for a fresh copy
 * always follows; each successful response replaces the article and redraws the screen through
 * initData. Favorite toggles for the article and its linked activity run as async requests whose
 * handles are cancelled in onDestroy. Broadcast receivers update the favorite icon, the comment
 * block, the author header or the activity card in place. The activity card's map follows this
 * activity's pause, resume and destroy calls.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ArticleManager;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.glide.NetUrl;
import com.rennoro.nuts.request.AutoFavActivityRequest;
import com.rennoro.nuts.request.AutoFavArticleRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetArticleRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.dialog.ShareDialog;
import com.rennoro.nuts.ui.widget.ActivitySummaryView;
import com.rennoro.nuts.ui.widget.AdView;
import com.rennoro.nuts.ui.widget.ArticleDetailsResourceView;
import com.rennoro.nuts.ui.widget.ArticleLitesView;
import com.rennoro.nuts.ui.widget.EssenceCmtsView;
import com.rennoro.nuts.ui.widget.GoodsSummarysView;
import com.rennoro.nuts.ui.widget.UserHeaderView;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.NetUtils;
import com.rennoro.nuts.util.Player;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ToastUtil;
import com.loopj.android.http.RequestHandle;

/**
 * Relies on BaseActivity for the title bar, broadcast registration and the right-area share and
 * favorite callbacks.
 */
public class VideoArticleDetailsActivity extends BaseActivity{
    ArticleManager mArticleManager = new ArticleManager();

    ImageView mCoverIv, mPlayButton;
    TextView mTitleTv, mDescTv, mDurationTv;
    ArticleDetailsResourceView mResourceView;
    UserHeaderView mUserHeaderView;

    LinearLayout mRelationContainer;

    EssenceCmtsView mEssenceCmtsView;

    View mProgressContainer, mErrorContainer, mRefreshView;

    int mOriginHeight;

    String mArticleId;
    Article mArticle;

    /**
     * Blocks a second article favorite request while one is in flight; set in onRight1Pressed and
     * cleared by that request's callbacks.
     */
    boolean mIsRefreshingFav;

    RequestHandle mArticleFavHandle;
    RequestHandle mActivityFavHandle;

    /**
     * Non-null only while the current article has at least one linked activity; initRelationData
     * rebuilds it on every render, so each use checks for null first.
     */
    ActivitySummaryView activitySummaryView;

    /**
     * The first resource of the article whose tp is 1; the play button does nothing until it is
     * set.
     */
    private Resource mVideoResource;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_video_article_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before initVariables and initData, because initData writes into the
        // views it looks up.
        super.onCreate(savedInstanceState);
        initViews();
        initVariables();
        if(mArticle != null){
            initData();
        }else{
            // With no local copy there is nothing to show yet, so the progress view is shown and
            // the share and favorite area is hidden until data arrives.
            mProgressContainer.setVisibility(View.VISIBLE);
            mTitleBar.hideRightArea();
        }
        // Runs whether or not a local copy was found, so a cached article is always replaced by
        // the server's version when the request succeeds.
        refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map inside the activity card needs the host's lifecycle calls forwarded to it.
        if(activitySummaryView != null){
            activitySummaryView.pauseMap();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(activitySummaryView != null){
            activitySummaryView.resumeMap();
        }
    }

    @Override
    public void abstractRegister() {
        // These three actions are the only ones handleReceiver acts on.
        registerReceiver(new String[]{"com.rennoro.nuts.FAVORITE_CHANGED", "com.rennoro.nuts.USER_SUBSTATUS_CHANGED",
                "com.rennoro.nuts.ACTION_COMMENT_COUNT_CHANGED"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if(intent.getAction().equals("com.rennoro.nuts.FAVORITE_CHANGED")){
            // The type extra picks the target: 1 goes to the linked activity card, 0 to this
            // article, and a missing extra (-1) matches neither branch.
            int type = intent.getIntExtra("type", -1);
            if(type == 1){
                // Only refreshes the card when the changed activity is the one it is currently
                // showing.
                if(activitySummaryView != null && activitySummaryView.getActivity().getId().equals(intent.getStringExtra("id"))){
                    activitySummaryView.refresh();
                }
            }else if(type == 0){
                if(mArticle != null && mArticleId.equals(intent.getStringExtra("id"))){
                    refreshFavoriteStatus();
                }
            }
        }else if(intent.getAction().equals("com.rennoro.nuts.ACTION_COMMENT_COUNT_CHANGED")){
            int type = intent.getIntExtra("type", -1);
            if(type == 0){
                // The id is matched against mArticleId from the intent, so the update applies even
                // before the network copy has arrived, as long as a local copy exists.
                if(mArticleId.equals(intent.getStringExtra("id")) && mEssenceCmtsView != null && mArticle != null){
                    // refresh reloads the entity and resetComments drops its cached comment list,
                    // so getComments returns the current rows.
                    mArticle.refresh();
                    mArticle.resetComments();
                    mEssenceCmtsView.setArticleCmtData(mArticle.getId(), mArticle.getComments(), mArticle.getCommentCount());
                }
            }
        }else if(intent.getAction().equals("com.rennoro.nuts.USER_SUBSTATUS_CHANGED")){
            // Only the author header of this article is refreshed, and only when the changed user
            // is that author.
            if(mArticle != null && mArticle.getUser().getId().equals(intent.getStringExtra("id"))){
                if(mUserHeaderView != null){
                    mUserHeaderView.refresh();
                }
            }
        }
    }

    @Override
    protected void onRight2Pressed() {
        ShareDialog dialog = new ShareDialog(this);
        dialog.entityObject = mArticle;
        dialog.show();
    }

    @Override
    protected void onRight1Pressed() {
        // Without auto-login the toggle is not sent; handleUnauthorized takes over instead.
        if(!ConfigManager.getInstance().loadSingle().isAutoLogin()){
            handleUnauthorized();
        }else{
            // Taps made while a toggle is pending are ignored.
            if(!mIsRefreshingFav){
                mIsRefreshingFav = true;
                // The handle is kept so onDestroy can cancel the request if it is still running.
                mArticleFavHandle = HttpClient.addAsyncRequest(new AutoFavArticleRequest(this, mArticle, new ExecuteCallback<Article>() {
                    @Override
                    public void onCancel() {
                        mIsRefreshingFav = false;
                    }

                    @Override
                    public void onSuccess(Article article) {
                        // The flag is cleared only when the activity is not finishing; the new
                        // favorite state reaches the icon through the FAVORITE_CHANGED receiver,
                        // not through this callback.
                        if(!isFinishing()){
                            mIsRefreshingFav = false;
                        }
                    }

                    @Override
                    public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                        mIsRefreshingFav = false;
                    }
                }));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops shared player playback when this screen goes away.
        if(Player.getInstance().isPlaying()){
            Player.getInstance().stop();
        }
        // Pending favorite requests are cancelled so their callbacks do not touch views that are
        // being destroyed.
        if(mArticleFavHandle != null && !mArticleFavHandle.isFinished()){
            mArticleFavHandle.cancel(true);
        }
        if(mActivityFavHandle != null && !mActivityFavHandle.isFinished()){
            mActivityFavHandle.cancel(true);
        }
        super.onDestroy();
        // The map is torn down after super.onDestroy has run.
        if(activitySummaryView != null){
            activitySummaryView.destroyMap();
        }
    }

    private void initViews(){
        mCoverIv = (ImageView)findViewById(R.id.coverIv);
        mPlayButton = (ImageView)findViewById(R.id.playVideoBt);
        mDurationTv = (TextView)findViewById(R.id.durationTv);
        mUserHeaderView = (UserHeaderView)findViewById(R.id.userHeaderView);
        mUserHeaderView.setBaseActivity(this);

        mTitleTv = (TextView)findViewById(R.id.titleTv);
        mDescTv = (TextView)findViewById(R.id.descTv);

        mResourceView = (ArticleDetailsResourceView)findViewById(R.id.resourceView);
        mEssenceCmtsView = (EssenceCmtsView)findViewById(R.id.essenceCmtView);
        mRelationContainer = (LinearLayout)findViewById(R.id.aboutContainer);
        mProgressContainer = findViewById(R.id.progressContainer);
        mErrorContainer = findViewById(R.id.errorContainer);
        mRefreshView = findViewById(R.id.refreshIv);

        // The video is started from the play button over the cover, and the resource list is told
        // to skip video.
        mResourceView.setSkipVideo(true);
        mPlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // no video resource is known until an article with one has been loaded
                if(mVideoResource == null){
                    return;
                }
                // Hands the article id and the chosen resource's URL to the player screen.
                VideoPlayerActivity.playVideo(VideoArticleDetailsActivity.this,
                        mArticleId,
                        mVideoResource.getUrl());
            }
        });

        mRefreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing progress again matters: on a second failure, onFailure sees progress
                // visible and shows the full error view instead of a toast.
                mProgressContainer.setVisibility(View.VISIBLE);
                mErrorContainer.setVisibility(View.GONE);
                refresh();
            }
        });
    }

    private void initVariables(){
        mArticleId = getIntent().getStringExtra("id");
        // May return null when nothing is stored for this id; onCreate then waits for the network
        // copy.
        mArticle = mArticleManager.load(mArticleId);

        if(mArticle != null){
            // The first match wins. For resources with tp values 0, 1, 1, the one at index 1 is
            // taken.
            for(Resource r : mArticle.getResource()){
                if(r.getTp() == 1){
                    mVideoResource = r;
                    break;
                }
            }
        }
    }

    private void refresh(){
        HttpClient.addAsyncRequest(new GetArticleRequest(MyApp.getContext(), mArticleId, new ExecuteCallback<Article>() {
            @Override
            public void onCancel() {}

            @Override
            public void onSuccess(Article article) {
                // Results that arrive while the activity is finishing are dropped.
                if(!isFinishing()){
                    // The response replaces the whole article, and the video resource is picked
                    // again from its resources.
                    mArticle = article;
                    for(Resource r : mArticle.getResource()){
                        if(r.getTp() == 1){
                            mVideoResource = r;
                            break;
                        }
                    }
                    initData();
                }
            }

            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                // Visible progress means nothing is drawn yet (no local copy, or a retry), so the
                // error view is shown. Otherwise the content already shown stays, and a toast
                // tells a missing network apart from other failures.
                if(mProgressContainer.getVisibility() == View.VISIBLE){
                    mErrorContainer.setVisibility(View.VISIBLE);
                    mProgressContainer.setVisibility(View.GONE);
                    mTitleBar.hideRightArea();
                }else{
                    if(!NetUtils.isNetEnabled()){
                        ToastUtil.showMessage(MyApp.getContext(), R.string.have_no_work);
                    }else{
                        ToastUtil.showMessage(MyApp.getContext(), R.string.common_fail);
                    }
                }
            }
        }));
    }

    /**
     * Runs once for a local copy and again after each successful refresh, so every step sets its
     * view outright instead of adding to it.
     */
    private void initData(){
        if(mArticle != null){
            // A favorite value of 1 selects the active mark icon; any other value shows the plain
            // one.
            if(mArticle.getFavorite() == 1){
                mTitleBar.setRight1ImageResource(R.drawable.mark_active_selector);
            }else{
                mTitleBar.setRight1ImageResource(R.drawable.mark_selector);
            }

            mErrorContainer.setVisibility(View.GONE);
            mProgressContainer.setVisibility(View.GONE);

            mTitleBar.showRightArea();

            // set cover
            GlideUtils.getNetUrlBuilder(this)
                    .load(new NetUrl(mArticle.getTopImage().getUrl()))
                    .centerCrop()
                    .into(mCoverIv);

            // The duration shown comes from the top image entry, not from mVideoResource.
            mDurationTv.setText(DateTimeFormater.timeForVideoDuration(mArticle.getTopImage().getDuration()));

            mTitleTv.setText(mArticle.getTitle());

            // The description is HTML; the rendered text has its trailing whitespace trimmed so no
            // blank lines are left at the bottom.
            mDescTv.setText(StringUtil.trimTrailingWhitespace(Html.fromHtml(mArticle.getDesc())));

            mResourceView.setResourceList(mArticle.getResource());

            mEssenceCmtsView.setArticleCmtData(mArticleId, mArticle.getComments(), mArticle.getCommentCount());

            mUserHeaderView.setData(mArticle.getUser());
            // No reload here, because mArticle was just loaded or just received.
            refreshFavoriteStatus(false);

            // initialize relation
            initRelationData();
        }
    }

    private void initRelationData(){
        // The old card's map is destroyed before its view is removed, since each render builds a
        // new card.
        if(activitySummaryView != null){
            activitySummaryView.destroyMap();
            activitySummaryView = null;
        }
        // The container is cleared so that repeated renders do not stack duplicate sections.
        mRelationContainer.removeAllViews();

        // Sections are added in a fixed order: ad, related articles, activity card, goods. Empty
        // or null lists add nothing.
        if(mArticle.getAd() != null){
            AdView adView = new AdView(this);
            adView.setAd(mArticle.getAd());
            mRelationContainer.addView(adView);
        }

        if(mArticle.getArticles() != null && mArticle.getArticles().size() > 0){
            ArticleLitesView articleLitesView = new ArticleLitesView(this);
            articleLitesView.setData(mArticle.getArticles());
            mRelationContainer.addView(articleLitesView);
        }

        if(mArticle.getActivities() != null && mArticle.getActivities().size() > 0){
            activitySummaryView = new ActivitySummaryView(this);
            activitySummaryView.setEnableExpandMap(true);
            activitySummaryView.showRelationTip();
            // Only the first linked activity is shown, even if the article has several.
            activitySummaryView.setActivity(mArticle.getActivities().get(0));
            activitySummaryView.getFavoriteIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The activity is read from the card at tap time, and a successful response
                    // replaces the card's activity so its favorite state updates.
                    mActivityFavHandle = HttpClient.addAsyncRequest(new AutoFavActivityRequest(VideoArticleDetailsActivity.this, activitySummaryView.getActivity(), new ExecuteCallback<Activity>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSuccess(Activity activity) {
                            if (!isFinishing()) {
                                activitySummaryView.setActivity(activity);
                            }
                        }

                        @Override
                        public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {

                        }
                    }));
                }
            });
            activitySummaryView.getAuthorIconIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(VideoArticleDetailsActivity.this, UserProfileActivity.class);
                    // The activity's author opens the user profile screen, keyed by that user's
                    // id.
                    intent.putExtra("id", activitySummaryView.getActivity().getUserId());
                    startActivityWithAnimation(intent);
                }
            });
            // A tap anywhere else on the card opens the activity's details screen.
            activitySummaryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(VideoArticleDetailsActivity.this, ActivityDetailsActivity.class);
                    intent.putExtra("id", activitySummaryView.getActivity().getId());
                    startActivityWithAnimation(intent);
                }
            });
            mRelationContainer.addView(activitySummaryView);
        }

        if(mArticle.getGoods() != null && mArticle.getGoods().size() > 0){
            GoodsSummarysView goodsSummarysView = new GoodsSummarysView(this);
            goodsSummarysView.setData(mArticle.getGoods());
            mRelationContainer.addView(goodsSummarysView);
        }


    }

    /**
     * Used by the favorite broadcast, where the stored flag may have changed outside this screen,
     * so the entity is reloaded first.
     */
    private void refreshFavoriteStatus() {
        refreshFavoriteStatus(true);
    }

    /**
     * With reloadData true the entity is refreshed before its favorite flag is read. The icon
     * logic matches initData: 1 shows the active mark, any other value the plain one.
     */
    private void refreshFavoriteStatus(boolean reloadData){
        if(mArticle != null){
            if(reloadData){
                mArticle.refresh();
            }
            if(mArticle.getFavorite() == 1){
                mTitleBar.setRight1ImageResource(R.drawable.mark_active_selector);
            }else{
                mTitleBar.setRight1ImageResource(R.drawable.mark_selector);
            }
        }
    }
}
