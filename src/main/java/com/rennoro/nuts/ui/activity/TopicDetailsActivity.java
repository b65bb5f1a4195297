/*
 * Shows one topic (cover, title, description, resources and article list) and lets the user
 * favourite or share it. The topic id comes from the intent's "id" extra. initVariables loads any
 * locally stored topic so that initData can fill the views at once. refresh then fetches the topic
 * by id and, if the activity is still open, replaces mTopic and runs initData again. The favourite
 * icon follows mTopic.getFavorite() and is reloaded when a FAVORITE_CHANGED broadcast for this
 * topic arrives, while mIsRefreshingFav allows only one favourite request at a time.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.ArticleAdapter;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.TopicManager;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.entity.greendao.Topic;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.glide.NetUrl;
import com.rennoro.nuts.request.AutoFavTopicRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.dialog.ShareDialog;
import com.rennoro.nuts.ui.widget.pulltozoomview.PullToZoomScrollViewEx;
import com.rennoro.nuts.ui.widget.ArticleDetailsResourceView;
import com.rennoro.nuts.util.DensityUtil;
import com.rennoro.nuts.util.ImageUtils;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ViewUtil;
import com.loopj.android.http.RequestHandle;

public class TopicDetailsActivity extends BaseActivity {
    PullToZoomScrollViewEx mScrollContainer;
    ListView mArticleLv;
    ImageView mCoverIv;
    TextView mTitleTv;
    TextView mDescTv;
    ArticleDetailsResourceView mResourceView;
    TextView mArticleCountTv;
    View mProgressContainer;

    /**
     * True while a favourite request is in flight; onRight1Pressed sets it and the request's
     * callbacks clear it.
     */
    boolean mIsRefreshingFav;
    /**
     * Header height in pixels, derived from the cover image's size; 0 means unknown, and the
     * header then keeps its laid-out size.
     */
    int mOriginHeight;
    int mTitleBarHeight;
    String mTopicId;
    Topic mTopic;
    TopicManager mTopicManager = new TopicManager();
    ArticleAdapter mArticleAdapter;
    /**
     * Handle that HttpClient returns for the latest favourite request.
     */
    RequestHandle mFavHandle;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_topic_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: initVariables loads the cached topic and header height before initViews
        // uses mOriginHeight, and initViews binds the views that initData fills. refresh then
        // fetches the current topic.
        initVariables();
        initViews();
        initData();
        refresh();
    }

    @Override
    protected void onRight2Pressed() {
        ShareDialog dialog = new ShareDialog(this);
        // The dialog receives the current topic, which is still null if nothing was cached and
        // refresh has not returned yet.
        dialog.entityObject = mTopic;
        dialog.show();
    }

    @Override
    protected void onRight1Pressed() {
        // Without auto-login the button goes to handleUnauthorized instead of sending a request.
        if (!ConfigManager.getInstance().loadSingle().isAutoLogin()) {
            handleUnauthorized();
        } else if (!mIsRefreshingFav) {
            mIsRefreshingFav = true;
            mFavHandle = HttpClient.addAsyncRequest(new AutoFavTopicRequest(this, mTopic, new ExecuteCallback<Topic>() {
                @Override
                public void onFailure(boolean isProcessed, String message, Throwable exception) {
                    mIsRefreshingFav = false;
                }

                @Override
                public void onSuccess(Topic param) {
                    // The icon is not changed here; handleReceiver redraws it when a
                    // FAVORITE_CHANGED broadcast arrives.
                    if (!isFinishing()) {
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
    public void abstractRegister() {
        // Subscribes to favourite changes so the icon on this screen follows toggles.
        registerReceiver(new String[]{"com.rennoro.nuts.FAVORITE_CHANGED"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.rennoro.nuts.FAVORITE_CHANGED")) {
            // A missing "type" extra yields -1, which never matches.
            int type = intent.getIntExtra("type", -1);
            // type 2 marks a topic favorite
            if (type == 2
                    && mTopic != null
                    && mTopicId.equals(intent.getStringExtra("id"))) {
                // Reloads the topic from storage before redrawing the icon.
                refreshFavoriteStatus();
            }
        }
    }

    private void initViews() {
        mScrollContainer = (PullToZoomScrollViewEx) findViewById(R.id.scrollContainer);

        // Both views are inflated without a parent and then handed to the scroll container, which
        // places them.
        View zoomView = LayoutInflater.from(this).inflate(R.layout.view_zoom_header, null, false);
        View contentView = LayoutInflater.from(this).inflate(R.layout.view_topic_details_content, null, false);
        mScrollContainer.setZoomView(zoomView);
        mScrollContainer.setScrollContentView(contentView);

        // Before fresh data arrives, the header uses the height taken from the cached topic, if
        // there was one.
        if (mOriginHeight != 0) {
            mScrollContainer.setHeaderViewSize(ViewUtil.getDisplayWidth(this), mOriginHeight);
        }

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        // A top margin of -8 dp pulls the content up so that it overlaps the bottom of the zoom
        // header.
        params.topMargin = DensityUtil.dip2px(this, -8);
        contentView.setLayoutParams(params);

        mCoverIv = (ImageView) zoomView.findViewById(R.id.cover_iv);
        mTitleTv = (TextView) contentView.findViewById(R.id.titleTv);
        mDescTv = (TextView) contentView.findViewById(R.id.descTv);
        mResourceView = (ArticleDetailsResourceView) contentView.findViewById(R.id.resourceView);
        mArticleLv = (ListView) contentView.findViewById(R.id.articleLv);
        mArticleCountTv = (TextView) contentView.findViewById(R.id.articleCountTv);
        mProgressContainer = findViewById(R.id.progressContainer);
    }

    private void initVariables() {
        mTopicId = getIntent().getStringExtra("id");
        mTopic = mTopicManager.load(mTopicId);
        // 44 dp in pixels; at a density of 2.0 that is about 88 px.
        mTitleBarHeight = DensityUtil.dip2px(this, 44);
        if (mTopic != null) {
            Resource topResource = mTopic.getTopImage();
            // A width or height of 0 means the size is unknown, so computeImageFullHeight runs
            // only when both are set.
            if (topResource.getWidth() != 0 && topResource.getHeight() != 0) {
                mOriginHeight = ImageUtils.computeImageFullHeight(topResource.getWidth(), topResource.getHeight());
            }
        }
    }

    private void initData() {
        // With no cached topic the progress overlay stays up until refresh calls initData again.
        if (mTopic == null) {
            mProgressContainer.setVisibility(View.VISIBLE);
        } else {
            mProgressContainer.setVisibility(View.GONE);

            Resource topResource = mTopic.getTopImage();
            // Recomputed because a topic from refresh may carry a different cover size than the
            // cached one.
            if (topResource.getWidth() != 0 && topResource.getHeight() != 0) {
                mOriginHeight = ImageUtils.computeImageFullHeight(topResource.getWidth(), topResource.getHeight());
            }
            if (mOriginHeight != 0) {
                mScrollContainer.setHeaderViewSize(ViewUtil.getDisplayWidth(this), mOriginHeight);
            }

            GlideUtils.getNetUrlBuilder(this).load(new NetUrl(mTopic.getTopImage().getUrl())).centerCrop().into(mCoverIv);
            mTitleTv.setText(mTopic.getTitle());
            // The description is HTML; Html.fromHtml turns it into styled text and any trailing
            // whitespace is trimmed.
            mDescTv.setText(StringUtil.trimTrailingWhitespace(Html.fromHtml(mTopic.getDesc())));
            if (mTopic.getResource() != null)
                mResourceView.setResourceList(mTopic.getResource());
            mArticleCountTv.setText(getString(R.string.topic_article_count, mTopic.getArticles().size()));
            // A fresh adapter is made on each call, so the second call after refresh replaces the
            // list rather than adding to it.
            mArticleAdapter = new ArticleAdapter();
            mArticleAdapter.setMode(ArticleAdapter.M_SHOW_ARROW);
            mArticleLv.setAdapter(mArticleAdapter);
            mArticleAdapter.changeDataList(mTopic.getArticles());

            // Passes false because the topic was just loaded or fetched, so there is no need to
            // reload it.
            refreshFavoriteStatus(false);
        }
    }

    private void refreshFavoriteStatus() {
        refreshFavoriteStatus(true);
    }

    private void refreshFavoriteStatus(boolean reloadData) {
        if (mTopic != null) {
            if (reloadData)
                mTopic.refresh();
            // A favourite value of 1 shows the active mark; any other value shows the plain one.
            if (mTopic.getFavorite() == 1) {
                mTitleBar.setRight1ImageResource(R.drawable.mark_active_selector);
            } else {
                mTitleBar.setRight1ImageResource(R.drawable.mark_selector);
            }
        }
    }

    private void refresh() {
        // On failure or cancel nothing changes, so the cached topic, if any, stays on screen.
        HttpClient.addAsyncRequest(new GetTopicByIdRequest(MyApp.getContext(), mTopicId, new ExecuteCallback<Topic>() {
            @Override
            public void onFailure(boolean isProcessed, String message, Throwable exception) {
            }

            @Override
            public void onSuccess(Topic param) {
                // Skipped while the activity is finishing, so the views of a closing screen are
                // not rebound.
                if (!isFinishing()) {
                    mTopic = param;
                    initData();
                }
            }

            @Override
            public void onCancel() {
            }
        }));
    }
}
