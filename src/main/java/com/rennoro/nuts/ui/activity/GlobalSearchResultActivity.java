/*
 * Shows the results of one keyword search in three sections: authors in a grid, and articles and
 * activities in lists. Each section has a link to a full search screen for that section. onCreate
 * reads the keyword and mode from the intent, binds the views, creates the adapters and starts the
 * request. The response fills all three adapters at once, and switchRootContainer then decides
 * which containers are visible. Four root containers (progress, content, not found and error) are
 * toggled so that exactly one is visible after a request ends. mIsRefreshing keeps the refresh
 * icon from starting a second request while one is running.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.ActivityAdapter;
import com.rennoro.nuts.adapter.ArticleAdapter;
import com.rennoro.nuts.adapter.AuthorAdapter;
import com.rennoro.nuts.entity.GlobalSearchResult;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GlobalSearchRequest;
import com.rennoro.nuts.request.HttpClient;

public class GlobalSearchResultActivity extends BaseActivity {


    private ImageView mRefreshIv;
    private View mProgressContainer;
    private View mContentContainer;
    private View mErrorContainer;
    private View mNoFoundContainer;
    private View mNoMoreAuthorsContainer;
    private View mNoMoreArticlesContainer;
    private View mNoMoreActivitiesContainer;

    private String mKeyword;
    private GridView mAuthorGv;
    private View mMoreAuthorsView;
    private ListView mArticleLv;
    private View mMoreArticlesView;
    private ListView mActivityLv;
    private View mMoreActivitiesView;
    private View mAuthorContainer;

    private AuthorAdapter mAuthorAdapter;
    private ArticleAdapter mArticleAdapter;
    private ActivityAdapter mActivityAdapter;
    /**
     * Defaults to MODE_COMMON when the intent has no "mode" extra. MODE_HIDE_AUTHOR hides the
     * author section, but the author adapter is still filled.
     */
    private int mMode=MODE_COMMON;
    public static final int MODE_COMMON=0;
    public static final int MODE_HIDE_AUTHOR=1;

    /**
     * True from the start of initDataFromServer until one of its callbacks runs. Only the refresh
     * icon checks it.
     */
    private boolean mIsRefreshing;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_global_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mKeyword=getIntent().getStringExtra("keyword");
        mMode=getIntent().getIntExtra("mode",MODE_COMMON);
        // The keyword is shown as the screen title.
        mTitleBar.setCenterText(mKeyword);
        // initViews must run before initData, because initData sets adapters on list views found
        // in initViews and then starts the request.
        initViews();
        initData();
        initListeners();
    }

    private void initViews(){
        mProgressContainer=findViewById(R.id.progressContainer);
        mNoFoundContainer=findViewById(R.id.noFoundContainer);
        mContentContainer=findViewById(R.id.contentContainer);
        mErrorContainer=findViewById(R.id.errorContainer);
        mNoMoreAuthorsContainer=findViewById(R.id.noMoreAuthorsContainer);
        mNoMoreArticlesContainer=findViewById(R.id.noMoreArticlesContainer);
        mNoMoreActivitiesContainer=findViewById(R.id.noMoreActivitiesContainer);
        mRefreshIv=(ImageView)findViewById(R.id.refreshIv);
        mAuthorGv=(GridView)findViewById(R.id.authorGv);
        mMoreAuthorsView=findViewById(R.id.viewMoreAuthors);
        mAuthorAdapter=new AuthorAdapter(this);
        // Authors use the summary layout in the grid. This adapter is created here, while the
        // other two are created in initData.
        mAuthorAdapter.setViewLayoutId(R.layout.adapter_view_user_summary);
        mAuthorGv.setAdapter(mAuthorAdapter);
        mArticleLv=(ListView)findViewById(R.id.articleLv);
        mMoreArticlesView=findViewById(R.id.viewMoreArticles);
        mActivityLv=(ListView)findViewById(R.id.activityLv);
        mMoreActivitiesView=findViewById(R.id.viewMoreActivities);
        mActivityLv=(ListView)findViewById(R.id.activityLv);
        mAuthorContainer=findViewById(R.id.authorContainer);

        // Only the author section's container depends on mode. Its "more" link and placeholder are
        // still toggled by switchRootContainer.
        if(mMode==MODE_HIDE_AUTHOR){
            mAuthorContainer.setVisibility(View.GONE);
        }else{
            mAuthorContainer.setVisibility(View.VISIBLE);
        }

    }

    private void initListeners(){
        mMoreArticlesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each "more" link passes the same keyword, under the "keyword" key, to its
                // section's search screen.
                Intent i=new Intent();
                i.setClass(GlobalSearchResultActivity.this,ArticleSearchResultActivity.class);
                i.putExtra("keyword",mKeyword);
                startActivityWithAnimation(i);
            }
        });

        mMoreActivitiesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent();
                i.setClass(GlobalSearchResultActivity.this,ActivitySearchResultActivity.class);
                i.putExtra("keyword",mKeyword);
                startActivityWithAnimation(i);
            }
        });

        mMoreAuthorsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent();
                i.setClass(GlobalSearchResultActivity.this,AuthorSearchResultActivity.class);
                i.putExtra("keyword",mKeyword);
                startActivityWithAnimation(i);
            }
        });

        mRefreshIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while a request is running, so two responses cannot race to fill
                // the adapters.
                if(!mIsRefreshing){
                    initDataFromServer();
                }
            }
        });
    }

    private void initData(){
        mArticleAdapter=new ArticleAdapter();
        mArticleLv.setAdapter(mArticleAdapter);
        mActivityAdapter=new ActivityAdapter(this);
        mActivityLv.setAdapter(mActivityAdapter);

        initDataFromServer();
    }

    private void initDataFromServer(){
        // Shows only the progress container until the request ends.
        mIsRefreshing=true;
        mProgressContainer.setVisibility(View.VISIBLE);
        mContentContainer.setVisibility(View.GONE);
        mNoFoundContainer.setVisibility(View.GONE);
        mErrorContainer.setVisibility(View.GONE);
        HttpClient.addAsyncRequest(new GlobalSearchRequest(MyApp.getContext(), mKeyword, new ExecuteCallback<GlobalSearchResult>() {
            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                mIsRefreshing=false;
                showErrorContainer();
            }

            @Override
            public void onSuccess(GlobalSearchResult globalSearchResult) {
                // Each adapter receives its own section of the response and is told to redraw
                // before switchRootContainer reads their counts.
                mAuthorAdapter.changeDataList(globalSearchResult.getUsers());
                mAuthorAdapter.notifyDataSetChanged();

                mArticleAdapter.changeDataList(globalSearchResult.getArticles());
                mArticleAdapter.notifyDataSetChanged();

                mActivityAdapter.changeDataList(globalSearchResult.getActivities());
                mActivityAdapter.notifyDataSetChanged();

                switchRootContainer();
                mIsRefreshing=false;
            }

            @Override
            public void onCancel() {
                // Cancellation only clears the flag, so the refresh icon accepts taps again.
                mIsRefreshing=false;
            }
        }));
    }

    /**
     * Chooses visibility from the adapters' counts, so it must run after all three adapters have
     * received new data. In each section, a non-empty adapter shows its "more" link and hides the
     * empty placeholder, and an empty one does the reverse. For example, 0 authors, 3 articles and
     * 2 activities show the author placeholder, hide the author link, show the other two links and
     * show the content container. Only when all three counts are 0 is the not-found container
     * shown instead.
     */
    private void switchRootContainer(){
        mErrorContainer.setVisibility(View.GONE);

        if(mAuthorAdapter.getCount()>0){
            mNoMoreAuthorsContainer.setVisibility(View.GONE);
            mMoreAuthorsView.setVisibility(View.VISIBLE);
        }else{
            mNoMoreAuthorsContainer.setVisibility(View.VISIBLE);
            mMoreAuthorsView.setVisibility(View.GONE);
        }

        if(mArticleAdapter.getCount()>0){
            mNoMoreArticlesContainer.setVisibility(View.GONE);
            mMoreArticlesView.setVisibility(View.VISIBLE);
        }else{
            mNoMoreArticlesContainer.setVisibility(View.VISIBLE);
            mMoreArticlesView.setVisibility(View.GONE);
        }

        if(mActivityAdapter.getCount()>0){
            mNoMoreActivitiesContainer.setVisibility(View.GONE);
            mMoreActivitiesView.setVisibility(View.VISIBLE);
        }else{
            mNoMoreActivitiesContainer.setVisibility(View.VISIBLE);
            mMoreActivitiesView.setVisibility(View.GONE);
        }

        // Progress is hidden in both branches because the request has finished.
        if(mAuthorAdapter.getCount()==0&&mArticleAdapter.getCount()==0&&mActivityAdapter.getCount()==0){
            mContentContainer.setVisibility(View.GONE);
            mNoFoundContainer.setVisibility(View.VISIBLE);
            mProgressContainer.setVisibility(View.GONE);
        }else{
            mContentContainer.setVisibility(View.VISIBLE);
            mNoFoundContainer.setVisibility(View.GONE);
            mProgressContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Used when the request fails. It changes only visibility, not adapter data, and hides the
     * content container so no earlier results stay on screen.
     */
    private void showErrorContainer(){
        mErrorContainer.setVisibility(View.VISIBLE);
        mContentContainer.setVisibility(View.GONE);
        mNoFoundContainer.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
    }
}
