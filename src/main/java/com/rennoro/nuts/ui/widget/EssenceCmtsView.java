/*
 * Shows a preview of comments for either an article or an activity, with a comment count and a
 * footer button below. Callers fill it through setArticleCmtData or setActivityCmtData. Each
 * stores the target id, the total count and the content type, and rebuilds one CmtView row per
 * preview comment. The footer click listener reads the stored id, count and type only when the
 * footer is tapped. With comments present it opens the matching comment list; with none it opens
 * the compose screen, or sign-in first if the stored config is not auto-login.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.entity.greendao.ActivityComment;
import com.rennoro.nuts.entity.greendao.ArticleComment;
import com.rennoro.nuts.ui.activity.ActivityCommentListActivity;
import com.rennoro.nuts.ui.activity.ArticleCommentListActivity;
import com.rennoro.nuts.ui.activity.SendCommentActivity;
import com.rennoro.nuts.ui.activity.SignInActivity;
import com.rennoro.nuts.ui.activity.UserProfileActivity;
import com.rennoro.nuts.ui.activity.ZoomImageActivity;
import com.rennoro.nuts.util.ActivityAnimator;

import java.util.List;

/**
 * Holds the preview rows; mId, mAllCmtTotalCount and mCurrentType are written by the data setters
 * and read later by the footer listener.
 */
public class EssenceCmtsView extends LinearLayout {

    public int getCurrentType() {
        return mCurrentType;
    }

    /**
     * Public alongside getCurrentType, so callers can read it either way; only the two data
     * setters assign it.
     */
    public int mCurrentType;

    /**
     * These two values are the only ones the setters assign; the footer listener treats any value
     * other than TYPE_ARTICLE_CMT as an activity.
     */
    public static final int TYPE_ARTICLE_CMT = 0;
    public static final int TYPE_ACTIVITY_CMT = 1;

    private LinearLayout mCmtContainer;
    private TextView mCheckAllCmtsTv;
    private ImageView mCmtIv;
    private TextView mCmtCountTv;
    private View mNoCmt;
    private View checkAllCmtsContainer;

    private String mId;
    private int mAllCmtTotalCount;

    public EssenceCmtsView(Context context) {
        this(context, null);
    }

    public EssenceCmtsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated before listeners are attached, because initListeners uses the
     * checkAllCmtsContainer found in initViews.
     */
    public EssenceCmtsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initListeners();
    }

    private void initViews() {
        // Inflating with attachToRoot true adds the layout under this LinearLayout, so the
        // returned view is this view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_all_essence_cmts, this, true);
        mCmtIv = (ImageView) view.findViewById(R.id.cmtIv);
        mCmtCountTv = (TextView) view.findViewById(R.id.cmtCountTv);
        mCheckAllCmtsTv = (TextView) view.findViewById(R.id.checkAllCmtsTv);
        checkAllCmtsContainer = view.findViewById(R.id.checkAllCmtsContainer);
        mCmtContainer = (LinearLayout) view.findViewById(R.id.cmtContainer);
        mNoCmt = view.findViewById(R.id.noCmt);
    }

    private void initListeners() {
        // Before either setter runs, the type is 0 (article) and the count is 0, so a tap takes
        // the sign-in or send-comment path with a null id.
        checkAllCmtsContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentType == TYPE_ARTICLE_CMT) {
                    // A nonzero total opens the full list; a zero total means there is nothing to
                    // list, so the tap invites the user to write the first comment instead.
                    if (mAllCmtTotalCount != 0) {
                        final Intent intent = new Intent();
                        intent.setClass(getContext(), ArticleCommentListActivity.class);
                        intent.putExtra("id", mId);
                        getContext().startActivity(intent);
                        ActivityAnimator.startSlideAnimation(getContext());
                    }else{
                        // When the stored config does not have auto-login set, the user goes to
                        // sign in; the return skips opening the compose screen.
                        final boolean isAutoLogin = ConfigManager.getInstance().loadSingle().isAutoLogin();
                        if(!isAutoLogin){
                            // The intent names its target class explicitly, so MyApp.getContext()
                            // only supplies the package; it is still started from this view's
                            // context.
                            final Intent nextIntent = new Intent(MyApp.getContext(), SignInActivity.class);
                            getContext().startActivity(nextIntent);
                            ActivityAnimator.startSlideAnimation(getContext());
                            return;
                        }
                        final Intent intent = new Intent(getContext(), SendCommentActivity.class);
                        intent.putExtra("id", mId);
                        getContext().startActivity(intent);
                        ActivityAnimator.startSlideAnimation(getContext());
                    }
                }else{
                    if (mAllCmtTotalCount != 0) {
                        final Intent intent = new Intent();
                        intent.setClass(getContext(), ActivityCommentListActivity.class);
                        intent.putExtra("id", mId);
                        getContext().startActivity(intent);
                        ActivityAnimator.startSlideAnimation(getContext());
                    }else{
                        final boolean isAutoLogin = ConfigManager.getInstance().loadSingle().isAutoLogin();
                        if(!isAutoLogin){
                            final Intent nextIntent = new Intent(MyApp.getContext(), SignInActivity.class);
                            getContext().startActivity(nextIntent);
                            ActivityAnimator.startSlideAnimation(getContext());
                            return;
                        }
                        // Unlike the article branch, this one adds a type extra so
                        // SendCommentActivity can tell that the comment is for an activity.
                        final Intent intent = new Intent(getContext(), SendCommentActivity.class);
                        intent.putExtra("id", mId);
                        intent.putExtra("type", SendCommentActivity.TYPE_ACTIVITY);
                        getContext().startActivity(intent);
                        ActivityAnimator.startSlideAnimation(getContext());
                    }

                }

            }
        });
    }

    /**
     * The no-comment placeholder follows the preview list size, while the footer text and tap
     * target follow allCmtTotalCount. For example, an empty list with a total of 5 shows the
     * placeholder but still opens the full list on tap.
     */
    public void setArticleCmtData(String id, List<ArticleComment> articleCommentList, final int allCmtTotalCount) {
        this.mId = id;
        this.mAllCmtTotalCount = allCmtTotalCount;
        mCurrentType = TYPE_ARTICLE_CMT;
        if (articleCommentList.size() == 0) {
            mNoCmt.setVisibility(VISIBLE);
        } else {
            mNoCmt.setVisibility(GONE);
        }
        // Clearing first makes each call replace the preview rows instead of appending to the rows
        // from an earlier call.
        mCmtContainer.removeAllViews();
        for (ArticleComment articleComment : articleCommentList) {
            final CmtView cmtView = new CmtView(getContext());
            cmtView.setArticleCmt(articleComment);
            // Captured per iteration, so each row's avatar opens the profile of that row's own
            // author.
            final String uid = articleComment.getUserId();
            cmtView.findViewById(R.id.userIconIv).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), com.rennoro.nuts.ui.activity.UserProfileActivity.class);
                    intent.putExtra("id", uid);
                    getContext().startActivity(intent);
                    ActivityAnimator.startSlideAnimation(getContext());
                }
            });
            // Only the first attached image is zoomable; rows with a null or empty image list get
            // no image listener.
            if (articleComment.getImage() != null && articleComment.getImage().size() > 0) {
                final String url = articleComment.getImage().get(0).getUrl();
                cmtView.getImageIv().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ZoomImageActivity.class);
                        intent.putExtra("url", url);
                        getContext().startActivity(intent);
                        ActivityAnimator.startSlideAnimation(getContext());
                    }
                });

            }
            mCmtContainer.addView(cmtView);
        }
        // The label uses the same zero test as the footer click, so the text matches where a tap
        // will go.
        if (allCmtTotalCount == 0) {
            mCheckAllCmtsTv.setText(R.string.go_cmt);
        } else {
            mCheckAllCmtsTv.setText(R.string.check_all_cmts);
        }
        // The count is formatted into the cmt_count string, for example a total of 12 is passed as
        // its format argument.
        mCmtCountTv.setText(getContext().getString(R.string.cmt_count,allCmtTotalCount));

    }

    /**
     * Same flow as setArticleCmtData, but it binds ActivityComment rows and marks the view as the
     * activity type, which changes the footer's targets.
     */
    public void setActivityCmtData(String id, List<ActivityComment> activityCommentList, int allCmtTotalCount) {
        this.mId = id;
        this.mAllCmtTotalCount = allCmtTotalCount;
        mCurrentType = TYPE_ACTIVITY_CMT;
        if (activityCommentList.size() == 0) {
            mNoCmt.setVisibility(VISIBLE);
        } else {
            mNoCmt.setVisibility(GONE);
        }
        mCmtContainer.removeAllViews();
        for (ActivityComment activityComment : activityCommentList) {
            final CmtView cmtView = new CmtView(getContext());
            cmtView.setActivityCmt(activityComment);
            final String uid = activityComment.getUserId();
            cmtView.findViewById(R.id.userIconIv).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), com.rennoro.nuts.ui.activity.UserProfileActivity.class);
                    intent.putExtra("id", uid);
                    getContext().startActivity(intent);
                    ActivityAnimator.startSlideAnimation(getContext());
                }
            });
            if (activityComment.getImage() != null && activityComment.getImage().size() > 0) {
                final String url = activityComment.getImage().get(0).getUrl();
                cmtView.getImageIv().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ZoomImageActivity.class);
                        intent.putExtra("url", url);
                        getContext().startActivity(intent);
                        ActivityAnimator.startSlideAnimation(getContext());
                    }
                });

            }
            mCmtContainer.addView(cmtView);
        }
        if (allCmtTotalCount == 0) {
            mCheckAllCmtsTv.setText(R.string.go_cmt);
        } else {
            mCheckAllCmtsTv.setText(R.string.check_all_cmts);
        }
        mCmtCountTv.setText(getContext().getString(R.string.cmt_count,allCmtTotalCount));


    }

    /**
     * This updates only the count text; mAllCmtTotalCount is left unchanged, so the footer label
     * and tap route still follow the last data setter.
     */
    public void setCmtCount(int allCmtTotalCount){
        mCmtCountTv.setText(getContext().getString(R.string.cmt_count,allCmtTotalCount));
    }
}
