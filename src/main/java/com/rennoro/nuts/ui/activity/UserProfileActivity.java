/*
 * Shows one user's profile: a header with a blurred avatar background, name, signature and follow
 * controls above a two-page ViewPager of that user's activities and articles. The user is first
 * read from local storage by the intent's "id" and drawn, then fetched from the server and drawn
 * again. Touches reach this class through TouchCallbackLayout, ViewPagerHeaderHelper turns them
 * into onMove and onMoveEnded calls, and these slide header and pager together, pass the drag to
 * the pager once the header hits an end, and snap it fully open or closed on release.
 */
package com.rennoro.nuts.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.UserManager;
import com.rennoro.nuts.entity.greendao.User;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.request.AutoFavUserRequest;
import com.rennoro.nuts.request.ExecuteCallback;
import com.rennoro.nuts.request.GetUserRequest;
import com.rennoro.nuts.request.HttpClient;
import com.rennoro.nuts.ui.dialog.ShareDialog;
import com.rennoro.nuts.ui.fragment.UserActivityFragment;
import com.rennoro.nuts.ui.fragment.UserArticleFragment;
import com.rennoro.nuts.ui.view.viewpagerheader.tools.ScrollableFragmentListener;
import com.rennoro.nuts.ui.view.viewpagerheader.tools.ScrollableListener;
import com.rennoro.nuts.ui.view.viewpagerheader.tools.ViewPagerHeaderHelper;
import com.rennoro.nuts.ui.view.viewpagerheader.widget.TouchCallbackLayout;
import com.rennoro.nuts.ui.widget.TabTitleBar;
import com.rennoro.nuts.util.ActivityAnimator;
import jp.wasabeef.glide.transformations.BlurTransformation;
import com.rennoro.nuts.util.DensityUtil;
import com.rennoro.nuts.util.StringUtil;
import com.rennoro.nuts.util.ToastUtil;
import com.loopj.android.http.RequestHandle;

/**
 * Acts as the touch listener for the root layout, the registry of scrollable page fragments and
 * the move callback target of ViewPagerHeaderHelper, so all header collapsing state lives here.
 */
public class UserProfileActivity extends BaseActivity implements
        TouchCallbackLayout.TouchEventListener, ScrollableFragmentListener,
        ViewPagerHeaderHelper.OnViewPagerTouchListener {
    /**************************************** UI Components START ****************************************/


    private ImageView mAttentionIv;
    private ImageView mHeaderBgIv;
    private TextView mNameTv;
    private ImageView mUserIconIv;
    private ImageView mIntroIv;
    private TextView mFollowCountTv;
    private View mAttentionContainer;
    private TextView mSignatureTv;
    private RelativeLayout mHeaderContainer;
    private View mOpenWeiboIv;
    /**************************************** UI Components END ****************************************/


    /**************************************** Temp Variables START ****************************************/

    private String mUserId;
    /**
     * Replaced wholesale by the server copy when refresh() succeeds, so click handlers always read
     * whichever copy arrived last.
     */
    private User mUser;
    private UserManager mUserManager = new UserManager();

    /**************************************** Temp Variables END ****************************************/


    /**************************************** TouchIntercept START ****************************************/
    private ViewPager mViewPager;
    private View mHeaderLayoutView;
    private TabTitleBar mTabTitleBar;
    /**
     * Keyed by page position, filled and emptied by the fragments through onFragmentAttached and
     * onFragmentDetached.
     */
    private SparseArrayCompat<ScrollableListener> mScrollableListenerArrays = new SparseArrayCompat<>();
    private ViewPagerHeaderHelper mViewPagerHeaderHelper;
    /**
     * Pixel height of the fully expanded header; header translation runs from 0 (expanded) to
     * minus this value (folded).
     */
    private int mHeaderHeight;
    private int mTouchSlop;
    private static final float DEFAULT_DAMPING = 1.5f;
    /**
     * Milliseconds; used for a non-fling snap and as the upper bound for a fling snap.
     */
    private static final long DEFAULT_DURATION = 2000;
    private Interpolator mInterpolator = new DecelerateInterpolator();
    private int mTabHeight;
    /**
     * Down time shared by the synthetic DOWN and the MOVE events after it, so the pager sees them
     * as one gesture.
     */
    long downtime = -1;
    /**
     * Count onMove calls made while the header is pinned at an end during one drag; both are reset
     * in onMoveEnded.
     */
    int countPushEnd = 0;
    int countPullEnd = 0;

    /**************************************** TouchIntercept END ****************************************/
    private static final String TAG = "MainActivity";
    /**
     * Kept so onDestroy can cancel a follow request still in flight.
     */
    private RequestHandle mFavRequestHandler;
    /**
     * True while a follow request is pending, so repeated taps on the follow icon start no second
     * request.
     */
    private boolean mIsRefreshing;
    /**
     * One of the TYPE_ constants, chosen from the user's tp value and passed to both page
     * fragments.
     */
    private int mType;
    public static final int TYPE_USER_FAVORITE = 0;
    public static final int TYPE_USER_POST = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in this order because initViews and initData read mUser, mHeaderHeight and
        // the helper set up in initVariables, and refresh() redraws views found in initViews.
        super.onCreate(savedInstanceState);
        initVariables();
        initViews();
        initData();
        initListeners();
        refresh();
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void onRight1Pressed() {
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.entityObject = mUser;
        shareDialog.show();
    }

    /**
     * Cancels a pending follow request so its callbacks do not run after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        if (mFavRequestHandler != null && !mFavRequestHandler.isFinished()) {
            mFavRequestHandler.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    public void abstractRegister() {
        registerReceiver(new String[]{"com.rennoro.nuts.USER_SUBSTATUS_CHANGED"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Only the follow status broadcast is handled here; an event for a different user id is
        // ignored.
        if (intent.getAction().equals("com.rennoro.nuts.USER_SUBSTATUS_CHANGED")) {
            if (mUserId.equals(intent.getStringExtra("id"))) {
                // Passing no argument means reload=true, so the stored entity is re-read before
                // the icon and count are redrawn.
                refreshFavUserUI();
            }
        }
    }

    /**
     * Requires the user with this id to be in local storage already, because mUser is dereferenced
     * at once to choose the layout type.
     */
    private void initVariables() {
        mUserId = getIntent().getStringExtra("id");
        mUser = mUserManager.load(mUserId);
        mTouchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        mTabHeight = DensityUtil.dip2px(MyApp.getContext(), 44);
        // A tp of 0 gives a 260dp header and the favorite page type; any other tp gives a 330dp
        // header and the post page type.
        if (mUser.getTp() == 0) {
            mHeaderHeight = DensityUtil.dip2px(MyApp.getContext(), 260);
            mType = TYPE_USER_FAVORITE;
        } else {
            mHeaderHeight = DensityUtil.dip2px(MyApp.getContext(), 330);
            mType = TYPE_USER_POST;
        }


        // Created last so it can call back into this activity for touch decisions.
        mViewPagerHeaderHelper = new ViewPagerHeaderHelper(this, this);
    }

    private void initViews() {
        mHeaderLayoutView = findViewById(R.id.header);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabTitleBar = (TabTitleBar) findViewById(R.id.tabTitleBar);

        TouchCallbackLayout touchCallbackLayout = (TouchCallbackLayout) findViewById(R.id.layout);
        touchCallbackLayout.setTouchEventListener(this);
        mFollowCountTv = (TextView) findViewById(R.id.followCountTv);
        mAttentionContainer = findViewById(R.id.attentionContainer);
        mUserIconIv = (ImageView) findViewById(R.id.userIconIv);
        mNameTv = (TextView) findViewById(R.id.nameTv);
        mSignatureTv = (TextView) findViewById(R.id.signatureTv);
        mHeaderContainer = (RelativeLayout) findViewById(R.id.headerContainer);
        mIntroIv = (ImageView) findViewById(R.id.introIv);
        mAttentionIv = (ImageView) findViewById(R.id.attentionIv);
        mOpenWeiboIv = (ImageView) findViewById(R.id.openWeiboIv);

        // With tp 0 the follower count, follow controls and social link are hidden; otherwise the
        // social link shows only when showSocialInfo is 1.
        if (mUser.getTp() == 0) {
            mFollowCountTv.setVisibility(View.GONE);
            mAttentionContainer.setVisibility(View.GONE);
            mOpenWeiboIv.setVisibility(View.GONE);
        } else {
            mFollowCountTv.setVisibility(View.VISIBLE);
            mAttentionContainer.setVisibility(View.VISIBLE);
            if (mUser.getShowSocialInfo() == 1) {
                mOpenWeiboIv.setVisibility(View.VISIBLE);
            } else {
                mOpenWeiboIv.setVisibility(View.GONE);
            }
        }


        mHeaderBgIv = (ImageView) findViewById(R.id.headerBgIv);


        // The cast requires the header container's parent to be a LinearLayout; its height is
        // forced to the value picked in initVariables.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mHeaderContainer.getLayoutParams();
        params.height = mHeaderHeight;
        mHeaderContainer.setLayoutParams(params);

    }


    private void initData() {
        mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        if (mUser.getTp() == 0) {
            // Tab labels depend on the same tp test as the header height, naming the pages as
            // favorites for tp 0.
            mTabTitleBar.setTab1IndicatorText("收藏的活动");
            mTabTitleBar.setTab2IndicatorText("收藏的文章");
        } else {
            mTabTitleBar.setTab1IndicatorText("活动");
            mTabTitleBar.setTab2IndicatorText("文章");
        }
        mTabTitleBar.hideLeft();
        mTabTitleBar.hideRightText();
        refreshUserUI();
        // Starts the pager just below the expanded header; onMove and the fold and expand helpers
        // keep this offset equal to mHeaderHeight plus the header translation.
        ViewCompat.setTranslationY(mViewPager, mHeaderHeight);


    }

    private void refreshUserUI() {
        GlideUtils.displayUserIcon(this, mUserIconIv, mUser.getIcon());
        // The header background is the avatar blurred, or the placeholder drawable blurred when
        // the icon URL is blank.
        if (!StringUtil.isBlank(mUser.getIcon())) {
            Glide.with(this).load(mUser.getIcon()).fitCenter().bitmapTransform(new BlurTransformation(this, 12, 8)).into(mHeaderBgIv);
        } else {
            Glide.with(this).load(R.drawable.head_placeholder_120).fitCenter().bitmapTransform(new BlurTransformation(this, 12, 8)).into(mHeaderBgIv);

        }
        mNameTv.setText(mUser.getNick());
        mSignatureTv.setText(mUser.getSignature());
        // reload=false because mUser was just loaded or fetched and needs no re-read.
        refreshFavUserUI(false);
    }


    private void initListeners() {
        mTabTitleBar.setOnTabTileBarListener(new TabTitleBar.OnTabTileBarListener() {
            @Override
            public void ontUpButtonClick() {

            }

            @Override
            public void onLeftTextClick() {

            }

            @Override
            public void onRightTextClick() {

            }

            @Override
            public void onTab1IndicatorClick() {
                // false switches pages without a scroll animation.
                mViewPager.setCurrentItem(0, false);
            }

            @Override
            public void ontTab2IndicatorClick() {
                mViewPager.setCurrentItem(1, false);
            }
        });
        mIntroIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserProfileActivity.this, UserIntroActivity.class);
                intent.putExtra("id", mUserId);
                startActivity(intent);
                ActivityAnimator.startSlideAnimation(UserProfileActivity.this);
            }
        });


        mAttentionIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users not marked for auto login are sent to handleUnauthorized instead of
                // following.
                if (!ConfigManager.getInstance().loadSingle().isAutoLogin()) {
                    handleUnauthorized();
                } else {
                    if (mUser != null) {
                        // Following oneself is refused with a toast, comparing this user's id with
                        // the logged-in id.
                        if (mUser.getId().equals(ConfigManager.getInstance().loadSingle().getCurrentLoginId())) {
                            ToastUtil.showMessage(MyApp.getContext(), R.string.cannot_sub_me);
                        } else {
                            if (!mIsRefreshing) {
                                mIsRefreshing = true;
                                // Each of the three callbacks clears mIsRefreshing, so the button
                                // works again after success, failure or cancel.
                                mFavRequestHandler = HttpClient.addAsyncRequest(new AutoFavUserRequest(UserProfileActivity.this, mUser, new ExecuteCallback<User>() {
                                    @Override
                                    public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
                                        mIsRefreshing = false;
                                    }

                                    @Override
                                    public void onSuccess(User user) {
                                        mIsRefreshing = false;
                                        if (isFinishing()) {
                                            return;
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        mIsRefreshing = false;
                                    }
                                }));
                            }
                        }
                    }
                }
            }
        });
        mUserIconIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the zoom view only when an avatar URL exists.
                if (!StringUtil.isBlank(mUser.getIcon())) {
                    Intent intent = new Intent(UserProfileActivity.this, ZoomImageActivity.class);
                    intent.putExtra("url", mUser.getIcon());
                    startActivity(intent);
                    ActivityAnimator.startSlideAnimation(UserProfileActivity.this);
                }
            }
        });

        mOpenWeiboIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the showSocialInfo test, matching the rule that set this view's
                // visibility.
                if (mUser.getShowSocialInfo() == 1) {
                    ActivityUtils.showUserWeibo(UserProfileActivity.this, mUser);
                    ActivityAnimator.startSlideAnimation(UserProfileActivity.this);
                }
            }
        });


    }


    private void refreshFavUserUI() {
        refreshFavUserUI(true);
    }

    /**
     * reload=true re-reads mUser through its refresh method before drawing; a subStatus of 1 shows
     * the already-followed icon, and a negative follower count is shown as 0.
     */
    private void refreshFavUserUI(boolean reload) {
        if (reload) {
            mUser.refresh();
        }
        if (mUser.getSubStatus() == 1) {
            mAttentionIv.setImageResource(R.drawable.already_pay_attention);
        } else {
            mAttentionIv.setImageResource(R.drawable.pay_attention);
        }
        mFollowCountTv.setText((mUser.getFavCount() < 0 ? 0 : mUser.getFavCount()) + "位关注者");
    }

    /**
     * Fetches the latest user from the server; on failure the locally loaded data stays on screen.
     */
    private void refresh() {
        HttpClient.addAsyncRequest(new GetUserRequest(this, mUserId, new ExecuteCallback<User>() {
            @Override
            public void onFailure(boolean isProcessed, String responseString, Throwable throwable) {
            }

            @Override
            public void onSuccess(User user) {
                // mUser is replaced before the isFinishing check, so even a closing screen keeps
                // the new copy while skipping the redraw.
                mUser = user;
                if (isFinishing()) {
                    return;
                }
                refreshUserUI();
            }

            @Override
            public void onCancel() {

            }
        }));
    }


    @Override
    public boolean onLayoutInterceptTouchEvent(MotionEvent event) {
        // Gives the helper the combined height of the header and the 44dp tab bar.
        return mViewPagerHeaderHelper.onLayoutInterceptTouchEvent(event, mTabHeight + mHeaderHeight);
    }

    @Override
    public boolean onLayoutTouchEvent(MotionEvent event) {
        return mViewPagerHeaderHelper.onLayoutTouchEvent(event);
    }

    @Override
    public boolean isViewBeingDragged(MotionEvent event) {
        // valueAt looks up by index in key order; with pages 0 and 1 both registered the index
        // equals the page number.
        return mScrollableListenerArrays.valueAt(mViewPager.getCurrentItem()).isViewBeingDragged(event);
    }

    @Override
    public void onMoveStarted(float y) {
    }

    @Override
    public void onMove(float y, float yDx) {
        // Proposed header translation after this step; values between -mHeaderHeight and 0 move
        // both views, values past either end pin the header.
        float headerY = ViewCompat.getTranslationY(mHeaderLayoutView) + yDx;
        if (headerY >= 0) {
            // Header fully open: the first call at this end only pins it, the second sends a
            // synthetic DOWN to the pager, and that call and every later one send a MOVE so the
            // page content keeps scrolling with the finger. For example with a 660px header and y
            // of 40, the events land at y 700 in pager coordinates.
            headerExpand(0);
            if (countPullEnd >= 1) {
                if (countPullEnd == 1) {
                    downtime = SystemClock.uptimeMillis();
                    simulateTouchEvent(mViewPager, downtime, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 250, mHeaderHeight + y);
                }

                simulateTouchEvent(mViewPager, downtime, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 250, mHeaderHeight + y);
            }
            countPullEnd++;

        } else if (headerY <= -mHeaderHeight) {
            // Header fully folded: same three-stage hand-off as the open case, using countPushEnd.
            headerFold(0);
            if (countPushEnd >= 1) {
                if (countPushEnd == 1) {
                    downtime = SystemClock.uptimeMillis();
                    simulateTouchEvent(mViewPager, downtime, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 250, mHeaderHeight + y);
                }

                simulateTouchEvent(mViewPager, downtime, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 250, mHeaderHeight + y);
            }

            countPushEnd++;
        } else {
            // Zero-duration animations move the views at once; the pager stays mHeaderHeight below
            // the header's top so the two move as one.
            ViewCompat.animate(mHeaderLayoutView).translationY(headerY).setDuration(0).start();
            ViewCompat.animate(mViewPager).translationY(mHeaderHeight + headerY).setDuration(0).start();
        }
    }

    /**
     * Builds one event at (x, y) with the given times and no meta state, dispatches it to the
     * view, logs any throwable, and always recycles the event.
     */
    private void simulateTouchEvent(View dispatcher, long downTime, long eventTime, int action, float x, float y) {
        long uptime = SystemClock.uptimeMillis();
        // The event's down and event times are taken from the passed values.
        MotionEvent motionEvent = MotionEvent.obtain(
                downTime,
                eventTime,
                action,
                x,
                y,
                0
        );

        try {
            dispatcher.dispatchTouchEvent(motionEvent);
        } catch (Throwable e) {
            Log.e(TAG, "simulateTouchEvent error: " + e.toString());
        } finally {
            motionEvent.recycle();
        }
    }

    @Override
    public void onMoveEnded(boolean isFling, float flingVelocityY) {
        // Resetting both counters means the next drag that reaches an end waits one call again
        // before sending a fresh DOWN.
        countPullEnd = 0;
        countPushEnd = 0;

        float headerY = ViewCompat.getTranslationY(mHeaderLayoutView);
        // No snap is needed if the header already sits at either end.
        if (headerY != 0 && headerY != -mHeaderHeight) {
            // A finger that moved down by more than the touch slop expands, up by more than the
            // slop folds; a smaller move snaps to whichever end is nearer, using the halfway point
            // of the header height.
            if (mViewPagerHeaderHelper.getInitialMotionY() - mViewPagerHeaderHelper.getLastMotionY() < -mTouchSlop) {
                headerExpand(headerMoveDuration(true, headerY, isFling, flingVelocityY));
            } else if (mViewPagerHeaderHelper.getInitialMotionY() - mViewPagerHeaderHelper.getLastMotionY() > mTouchSlop) {
                headerFold(headerMoveDuration(false, headerY, isFling, flingVelocityY));
            } else {
                if (headerY > -mHeaderHeight / 2.0f) {
                    headerExpand(headerMoveDuration(true, headerY, isFling, flingVelocityY));
                } else {
                    headerFold(headerMoveDuration(false, headerY, isFling, flingVelocityY));
                }
            }
        }
    }


    /**
     * A fling takes the remaining distance divided by speed in pixels per ms, times 1.5, capped at
     * 2000ms. Example: 660px header at -330 expanding at 3300px/s gives 330 / 3.3 = 100ms, times
     * 1.5 = 150ms. A velocity of 0 divides to infinity, whose long cast is then cut to 2000ms.
     */
    private long headerMoveDuration(boolean isExpand, float currentHeaderY, boolean isFling, float velocityY) {
        long headerDuration = DEFAULT_DURATION;
        if (isFling) {
            headerDuration = (long) (((isExpand ? Math.abs(mHeaderHeight) - Math.abs(currentHeaderY) : Math.abs(currentHeaderY)) / (Math.abs(velocityY) / 1000))
                    * DEFAULT_DAMPING);
            if (headerDuration > DEFAULT_DURATION) {
                headerDuration = DEFAULT_DURATION;
            }
        }
        return headerDuration;
    }

    /**
     * Moves the header up by its full height and the pager to the top over the given duration, and
     * records the folded state in the helper.
     */
    private void headerFold(long duration) {
        ViewCompat.animate(mHeaderLayoutView).translationY(-mHeaderHeight).setDuration(duration)
                .setInterpolator(mInterpolator).start();
        ViewCompat.animate(mViewPager).translationY(0).setDuration(duration)
                .setInterpolator(mInterpolator).start();
        mViewPagerHeaderHelper.setHeaderExpand(false);
    }

    /**
     * Restores the header to 0 and the pager to mHeaderHeight, and records the expanded state in
     * the helper.
     */
    private void headerExpand(long duration) {
        ViewCompat.animate(mHeaderLayoutView).translationY(0).setDuration(duration)
                .setInterpolator(mInterpolator).start();
        ViewCompat.animate(mViewPager).translationY(mHeaderHeight).setDuration(duration)
                .setInterpolator(mInterpolator).start();
        mViewPagerHeaderHelper.setHeaderExpand(true);
    }


    @Override
    public void onFragmentAttached(ScrollableListener listener, int position) {
        // Fragments register their scroll listener under their page position, which
        // isViewBeingDragged relies on.
        mScrollableListenerArrays.put(position, listener);
    }

    @Override
    public void onFragmentDetached(ScrollableListener listener, int position) {
        mScrollableListenerArrays.remove(position);
    }


    /**
     * Holds exactly two pages, matching the two tabs on the title bar.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {


        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page 0 lists the user's activities and page 1 their articles; each gets its
            // position, the user id and the type chosen in initVariables.
            return position == 0 ? UserActivityFragment.newInstance(position, mUserId, mType) : UserArticleFragment.newInstance(position, mUserId, mType);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}
