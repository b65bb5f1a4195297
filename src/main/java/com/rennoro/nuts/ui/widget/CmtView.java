/*
 * Renders one comment, either for an article or for an activity, into an inflated row. The row
 * shows the author's icon and nick, a formatted time, the text, at most one image and a like
 * count. Each setter records which kind is shown in mCurrentType, keeps that comment, drops the
 * other one and then fills the views. The two-argument setters also show or hide the like
 * container, while the one-argument setters leave it as it was. Getters expose the icon view, the
 * image view and the current type.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.entity.greendao.ActivityComment;
import com.rennoro.nuts.entity.greendao.ArticleComment;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.glide.NetUrl;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.MySpannableStringUtils;
import com.rennoro.nuts.util.StringUtil;

public class CmtView extends LinearLayout {
    /**
     * Values stored in mCurrentType to tell which setter last filled the view.
     */
    public static final int TYPE_ACTIVITY_CMT = 1;
    public static final int TYPE_ARTICLE_CMT = 0;
    /**
     * After any setter runs, only one of these two fields is non-null. Both are null before the
     * first call.
     */
    private ArticleComment mArticleComment;
    private ActivityComment mActivityComment;
    private ImageView mUserIconIv;
    private TextView mUserNameTv;
    private TextView mDateTv;
    private TextView mTextTv;
    private ImageView mImageIv;
    private ImageView mZanIv;
    private TextView mZanCountTv;
    public int mCurrentType;
    private View mZanContainer;

    public int getCurrentType() {
        return mCurrentType;
    }

    public ImageView getUserIconIv() {
        return mUserIconIv;
    }

    public ImageView getImageIv() {
        return mImageIv;
    }

    public CmtView(Context context) {
        this(context, null);
    }

    public CmtView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CmtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_view_cmt, this, true);
        mUserIconIv = (ImageView) rootView.findViewById(R.id.userIconIv);
        mUserNameTv = (TextView) rootView.findViewById(R.id.userNameTv);
        mDateTv = (TextView) rootView.findViewById(R.id.dateTv);
        mTextTv = (TextView) rootView.findViewById(R.id.textTv);
        mImageIv = (ImageView) rootView.findViewById(R.id.imageIv);
        mZanIv = (ImageView) rootView.findViewById(R.id.zanIv);
        mZanCountTv = (TextView) rootView.findViewById(R.id.zanCountTv);
        mZanContainer = rootView.findViewById(R.id.zanContainer);
    }

    /**
     * cmt and its user must be non-null, because both are dereferenced without checks.
     */
    public void setArticleCmt(ArticleComment cmt) {
        this.mCurrentType = TYPE_ARTICLE_CMT;
        this.mArticleComment = cmt;
        this.mActivityComment = null;
        GlideUtils.displayUserIcon(getContext(), mUserIconIv, cmt.getUser().getIcon());
        mUserNameTv.setText(cmt.getUser().getNick());
        mDateTv.setText(DateTimeFormater.timeForCmt(mArticleComment.getCt()));
        // With no reply target the raw text is shown. With one, MySpannableStringUtils builds the
        // text from the comment and the reply user's nick and sets it on mTextTv directly.
        if (cmt.getReplyUser() == null) {
            mTextTv.setText(cmt.getText());
        } else {
            MySpannableStringUtils.parseComment(cmt.getText(), cmt.getReplyUser().getNick(), mTextTv);
        }
        // Only the first image in the list is displayed. With a null or empty list, any earlier
        // load is cleared and the image view is removed from layout, which matters when the view
        // is reused.
        if (cmt.getImage() != null && cmt.getImage().size() > 0) {
            GlideUtils.getNetUrlBuilder(getContext()).load(new NetUrl(cmt.getImage().get(0).getUrl())).centerCrop().into(mImageIv);
            mImageIv.setVisibility(View.VISIBLE);
        } else {
            GlideUtils.clear(getContext(), mImageIv);
            mImageIv.setVisibility(View.GONE);
        }
        mZanCountTv.setText(String.valueOf(mArticleComment.getLoveCount()));
    }

    /**
     * Fills the view with the plain setter first, then decides whether the like container is
     * shown.
     */
    public void setArticleCmt(ArticleComment cmt, boolean showZan) {
        setArticleCmt(cmt);
        if (showZan) {
            mZanContainer.setVisibility(View.VISIBLE);
        } else {
            mZanContainer.setVisibility(View.GONE);
        }
    }

    /**
     * cmt and its user must be non-null here too, because both are dereferenced without checks.
     */
    public void setActivityCmt(ActivityComment cmt) {
        this.mCurrentType = TYPE_ACTIVITY_CMT;
        this.mActivityComment = cmt;
        this.mArticleComment = null;
        GlideUtils.displayUserIcon(getContext(), mUserIconIv, cmt.getUser().getIcon());
        mUserNameTv.setText(cmt.getUser().getNick());
        mDateTv.setText(DateTimeFormater.timeForCmt(mActivityComment.getCt()));
        // An activity comment with blank text and no reply target hides the text view entirely.
        // The other branches make it visible again, so a reused view does not stay hidden.
        if (cmt.getReplyUser() == null) {
            if (StringUtil.isBlank(cmt.getText())) {
                mTextTv.setVisibility(View.GONE);
            } else {
                mTextTv.setVisibility(View.VISIBLE);
            }
            mTextTv.setText(cmt.getText());
        } else {
            mTextTv.setVisibility(View.VISIBLE);
            MySpannableStringUtils.parseComment(cmt.getText(), cmt.getReplyUser().getNick(), mTextTv);
        }
        if (cmt.getImage() != null && cmt.getImage().size() > 0) {
            GlideUtils.getNetUrlBuilder(getContext()).load(new NetUrl(cmt.getImage().get(0).getUrl())).centerCrop().into(mImageIv);
            mImageIv.setVisibility(View.VISIBLE);
        } else {
            GlideUtils.clear(getContext(), mImageIv);
            mImageIv.setVisibility(View.GONE);
        }
        // The like count is read from the stored field, which is the same object as cmt.
        mZanCountTv.setText(String.valueOf(mActivityComment.getLoveCount()));
    }

    public void setActivityCmt(ActivityComment cmt, boolean showZan) {
        setActivityCmt(cmt);
        if (showZan) {
            mZanContainer.setVisibility(View.VISIBLE);
        } else {
            mZanContainer.setVisibility(View.GONE);
        }
    }
}
