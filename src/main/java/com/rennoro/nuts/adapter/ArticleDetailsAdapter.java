/*
 * Renders an article's detail page as a list of typed content entries, such as text, images,
 * video, audio, comments, ads, related activity and goods. setArticle rebuilds the whole list from
 * an Article through ArticleContentManager. notifyCmtChanged later splices fresh comments into the
 * comment section in place. getItemViewType reports each entry's content type, and getItemView
 * dispatches on those same constants to create a matching inner AdapterItem. Each item finds its
 * views in onBindViews, attaches listeners in onSetViews and fills data in onUpdateViews; its
 * listeners read fields stored by the most recent onUpdateViews call.
 */
package com.rennoro.nuts.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.ArticleContentManager;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.LocationCityManager;
import com.rennoro.nuts.entity.article.ArticleContent;
import com.rennoro.nuts.entity.article.ArticleContentActivity;
import com.rennoro.nuts.entity.article.ArticleContentAd;
import com.rennoro.nuts.entity.article.ArticleContentArticleLites;
import com.rennoro.nuts.entity.article.ArticleContentComment;
import com.rennoro.nuts.entity.article.ArticleContentCommentBottom;
import com.rennoro.nuts.entity.article.ArticleContentCopyright;
import com.rennoro.nuts.entity.article.ArticleContentDesc;
import com.rennoro.nuts.entity.article.ArticleContentGoods;
import com.rennoro.nuts.entity.article.ArticleContentResourceBoldText;
import com.rennoro.nuts.entity.article.ArticleContentResourceImage;
import com.rennoro.nuts.entity.article.ArticleContentResourceText;
import com.rennoro.nuts.entity.article.ArticleContentResourceVideo;
import com.rennoro.nuts.entity.article.ArticleContentResourceVoice;
import com.rennoro.nuts.entity.article.ArticleContentSimplePadding;
import com.rennoro.nuts.entity.article.ArticleContentTitle;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.ArticleComment;
import com.rennoro.nuts.glide.CropResource;
import com.rennoro.nuts.glide.GlideUtils;
import com.rennoro.nuts.glide.NetUrl;
import com.rennoro.nuts.ui.activity.ActivityUtils;
import com.rennoro.nuts.ui.activity.ArticleCommentListActivity;
import com.rennoro.nuts.ui.activity.SendCommentActivity;
import com.rennoro.nuts.ui.activity.SignInActivity;
import com.rennoro.nuts.ui.activity.UserProfileActivity;
import com.rennoro.nuts.ui.activity.VideoPlayerActivity;
import com.rennoro.nuts.ui.activity.ZoomImageActivity;
import com.rennoro.nuts.ui.widget.ActivitySummaryView;
import com.rennoro.nuts.ui.widget.AdView;
import com.rennoro.nuts.ui.widget.ArticleLitesView;
import com.rennoro.nuts.ui.widget.CmtView;
import com.rennoro.nuts.ui.widget.GoodsSummaryView;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.DateTimeFormater;
import com.rennoro.nuts.util.DensityUtil;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The list entries are ArticleContent subclasses, and each item class casts its model to the
 * subclass that matches its content type, so an entry whose type and class disagree fails with a
 * ClassCastException when it is bound.
 */
public class ArticleDetailsAdapter extends CommonAdapter<ArticleContent> {

    private ActivitySummaryView mCurrentExpendedView;

    public ArticleDetailsAdapter(Context context) {
        // TYPE_COUNT is kept equal to the number of content types that getItemView handles, 0 through 18.
        // Adding a new type means raising this and adding a case below.
        super(ArticleContent.TYPE_COUNT);
        mContext = context;
    }

    /**
     * Discards everything in the list, including comments added by notifyCmtChanged, and replaces
     * it with the entries converted from the given article before refreshing the view.
     */
    public void setArticle(Article article) {
        List<ArticleContent> articleContentList = ArticleContentManager.convertToArticleContentList(article);
        mDataList.clear();
        mDataList.addAll(articleContentList);
        notifyDataSetChanged();
    }

    /**
     * Callback through which the voice item hands an audio URL to the host when its play control
     * is tapped; this adapter does no playback itself.
     */
    public interface OnMusicPlayListener {
        public void onMusicPlay(String url);
    }

    /**
     * May stay null; the voice item checks for null and then ignores taps.
     */
    private OnMusicPlayListener mOnMusicPlayListener;

    public void setOnMusicPlayListener(OnMusicPlayListener onMusicPlayListener) {
        this.mOnMusicPlayListener = onMusicPlayListener;
    }

    private Context mContext;

    /**
     * Creates a fresh view-holder for a content type; the item keeps its own view references and
     * state, so each created view gets its own instance.
     */
    @Override
    public AdapterItem<ArticleContent> getItemView(int type) {
        AdapterItem item;

        switch (type) {
            case ArticleContent.TYPE_TITLE:
                item = new ArticleContentTitleAdapterItem();
                break;
            case ArticleContent.TYPE_DESC:
                item = new ArticleContentDescAdapterItem();
                break;

            case ArticleContent.TYPE_RESOURCE_TEXT:
                item = new ArticleContentResourceTextAdapterItem();
                break;
            case ArticleContent.TYPE_RESOURCE_BOLD_TEXT:
                item = new ArticleContentResourceBoldTextAdapterItem();
                break;
            case ArticleContent.TYPE_RESOURCE_IMAGE:
                item = new ArticleContentResourceImageAdapterItem();
                break;

            case ArticleContent.TYPE_RESOURCE_VIDEO:
                item = new ArticleContentResourceVideoAdapterItem();
                break;

            case ArticleContent.TYPE_RESOURCE_VOICE:
                item = new ArticleContentResourceVoiceAdapterItem();
                break;

            case ArticleContent.TYPE_COPYRIGHT:
                item = new ArticleContentResourceCopyrightAdapterItem();
                break;

            case ArticleContent.TYPE_SIMPLE_PADDING:
                item = new ArticleContentResourceSimplePaddingAdapterItem();
                break;

            case ArticleContent.TYPE_COMMENT_TOP:
                item = new ArticleContentCommentTopAdapterItem();
                break;

            case ArticleContent.TYPE_COMMENT:
                item = new ArticleContentCommentAdapterItem();
                break;

            case ArticleContent.TYPE_COMMENT_BOTTOM:
                item = new ArticleContentCommentBottomAdapterItem();
                break;
            case ArticleContent.TYPE_AD:
                item = new ArticleContentAdAdapterItem();
                break;
            case ArticleContent.TYPE_ARTICLE_LITES:
                item = new ArticleContentArticleLitesAdapterItem();
                break;

            case ArticleContent.TYPE_ACTIVITY:
                item = new ArticleContentActivityAdapterItem();
                break;
            case ArticleContent.TYPE_GOODS_TOP:
                item = new ArticleContentGoodsTopAdapterItem();
                break;
            case ArticleContent.TYPE_GOODS:
                item = new ArticleContentGoodsAdapterItem();
                break;
            case ArticleContent.TYPE_END:
                item = new ArticleContentEndAdapterItem();
                break;
            case ArticleContent.TYPE_NO_CMT:
                item = new ArticleContentNoCmtAdapterItem();
                break;
            // A content type with no case here is logged and then raises IllegalArgumentException,
            // so every type ArticleContentManager can produce must be listed above.
            default:
                LogUtil.e("error type " + type);
                throw new IllegalArgumentException();

        }

        return item;
    }


    /**
     * The value returned here is the type constant that getItemView switches on, so entries
     * sharing a content type share a layout.
     */
    @Override
    public int getItemViewType(int position) {
        ArticleContent articleContent = getItem(position);

        return articleContent.getContentType();
    }

    /**
     * Scans in list order and returns the first related-activity entry, or null if the article has
     * none.
     */
    public ArticleContentActivity getArticleContentActivity() {

        for (ArticleContent articleContent : mDataList) {

            // related activity
            if (articleContent.getContentType() == ArticleContent.TYPE_ACTIVITY) {
                return (ArticleContentActivity) articleContent;
            }

        }
        return null;
    }

    /**
     * Replaces the comment entries shown between the comment header and footer with entries built
     * from cmtList, and stores the total count in the footer entry. For example, take a header at
     * index 5, two comments at 6 and 7, a footer at 8, and a cmtList of three. The two old
     * comments are removed, so the footer moves to 6. The three new entries are inserted at 6,
     * which leaves them at 6 to 8 and the footer at 9.
     */
    public void notifyCmtChanged(List<ArticleComment> cmtList, int count) {


        // Each comment is wrapped in an ArticleContentComment with content type TYPE_COMMENT, so
        // the comment item renders it.
        List<ArticleContent> newArticleContentList = new ArrayList<>();

        for (ArticleComment articleComment : cmtList) {
            ArticleContentComment articleContentComment = new ArticleContentComment(articleComment);
            newArticleContentList.add(articleContentComment);
        }

        // Comment and no-comment entries are gathered first and removed together afterwards,
        // because removing them inside the index loop would shift later indices during the scan.
        List<ArticleContent> removeArticleContentList = new ArrayList<>();

        // 9: comment top, 10: comment, 18: no comment, 11: comment bottom
        int cmtBegin = -1, cmtEnd = -1;
        // The scan stops at the first footer, so only entries before it are collected, and cmtEnd
        // is the footer's index.
        for (int i = 0; i < mDataList.size(); i++) {
            ArticleContent articleContent = mDataList.get(i);
            if (articleContent.getContentType() == ArticleContent.TYPE_COMMENT_TOP) {
                cmtBegin = i;
            } else if (articleContent.getContentType() == ArticleContent.TYPE_COMMENT) {
                removeArticleContentList.add(articleContent);
            } else if (articleContent.getContentType() == ArticleContent.TYPE_NO_CMT) {
                removeArticleContentList.add(articleContent);
            } else if (articleContent.getContentType() == ArticleContent.TYPE_COMMENT_BOTTOM) {
                cmtEnd = i;
                break;
            }
        }

        // If the list has no comment footer, nothing changes at all, not even the count, and no
        // refresh happens.
        if (cmtEnd != -1) {

            ArticleContentCommentBottom articleContentCommentBottom = (ArticleContentCommentBottom) mDataList.get(cmtEnd);

            // The count is set on the existing footer object, so the footer's text updates on the
            // next bind without replacing the entry.
            articleContentCommentBottom.setCount(count);

            // The no-comment placeholder is removed here too. An empty cmtList therefore leaves
            // the header directly followed by the footer.
            mDataList.removeAll(removeArticleContentList);

            // Insertion follows the removal so that cmtBegin + 1 falls right after the header in
            // the shortened list. If no header was found, cmtBegin stays -1 and the comments are
            // inserted at the very start of the list.
            mDataList.addAll(cmtBegin + 1, newArticleContentList);

            notifyDataSetChanged();
        }


    }


    /**
     * Shows the article title. This item and the description item only set text and attach no
     * listeners.
     */
    private class ArticleContentTitleAdapterItem implements AdapterItem<ArticleContent> {

        TextView titleTv;

        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_title;
        }

        @Override
        public void onBindViews(View root) {
            titleTv = (TextView) root.findViewById(R.id.titleTv);
        }

        @Override
        public void onSetViews() {

        }

        @Override
        public void onUpdateViews(ArticleContent model, int position) {
            ArticleContentTitle articleContentTitle = (ArticleContentTitle) model;
            titleTv.setText(articleContentTitle.getTitle());
        }
    }

    private class ArticleContentDescAdapterItem implements AdapterItem<ArticleContent> {

        TextView descTv;

        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_desc;
        }

        @Override
        public void onBindViews(View root) {
            descTv = (TextView) root.findViewById(R.id.descTv);
        }

        @Override
        public void onSetViews() {

        }

        @Override
        public void onUpdateViews(ArticleContent model, int position) {
            ArticleContentDesc articleContentDesc = (ArticleContentDesc) model;
            descTv.setText(articleContentDesc.getDesc());
        }
    }

    /**
     * Body paragraph. Its top margin depends on the entry's isTrimMarginTop flag: 20 dp when the
     * flag is set and 15 dp otherwise.
     */
    private class ArticleContentResourceTextAdapterItem implements AdapterItem<ArticleContent> {

        TextView tvText;

        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_resource_text;
        }

        @Override
        public void onBindViews(View root) {

            tvText = (TextView) root.findViewById(R.id.tvText);

        }

        @Override
        public void onSetViews() {

        }

        @Override
        public void onUpdateViews(ArticleContent model, int position) {
            ArticleContentResourceText articleContentResourceText = (ArticleContentResourceText) model;

            // The layout params object is modified in place rather than passed back through
            // setLayoutParams, unlike the image and video items.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvText.getLayoutParams();
            if (articleContentResourceText.isTrimMarginTop()) {
                params.topMargin = DensityUtil.dip2px(MyApp.getContext(), 20);
            } else {
                params.topMargin = DensityUtil.dip2px(MyApp.getContext(), 15);
            }

            tvText.setText(articleContentResourceText.getResource().getTxt());

        }
    }

    /**
     * Same as the plain text item but inflates the bold-text layout and casts to the bold-text
     * entry.
     */
    private class ArticleContentResourceBoldTextAdapterItem implements AdapterItem<ArticleContent> {

        TextView tvText;

        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_resource_bold_text;
        }

        @Override
        public void onBindViews(View root) {

            tvText = (TextView) root.findViewById(R.id.tvText);

        }

        @Override
        public void onSetViews() {

        }

        @Override
        public void onUpdateViews(ArticleContent model, int position) {
            ArticleContentResourceBoldText articleContentResourceText = (ArticleContentResourceBoldText) model;

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvText.getLayoutParams();
            if (articleContentResourceText.isTrimMarginTop()) {
                params.topMargin = DensityUtil.dip2px(MyApp.getContext(), 20);
            } else {
                params.topMargin = DensityUtil.dip2px(MyApp.getContext(), 15);
            }

            tvText.setText(articleContentResourceText.getResource().getTxt());

        }
    }

    /**
     * Inline image. The view height comes from the entry, the top margin is 20 dp when
     * isTrimMarginTop is set and 10 dp otherwise, and a tap opens the image in the zoom screen.
     */
    private class ArticleContentResourceImageAdapterItem implements AdapterItem<ArticleContent> {

        TextView descTv;
        ImageView imageIv;


        /**
         * URL of the image currently bound to this view; the click listener reads it, so a
         * recycled view always zooms its latest image.
         */
        String mUrl;

        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_resource_image;
        }

        @Override
        public void onBindViews(View root) {

            imageIv = (ImageView) root.findViewById(R.id.imageIv);
            descTv = (TextView) root.findViewById(R.id.descTv);

        }

        @Override
        public void onSetViews() {

            // The listener is attached once but reads mUrl at click time, so it needs no rebinding
            // when the view shows another image.
            imageIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ZoomImageActivity.class);
                    intent.putExtra("url", mUrl);
                    mContext.startActivity(intent);
                    ActivityAnimator.startSlideAnimation(mContext);
                }
            });

        }

        @Override
        public void onUpdateViews(ArticleContent model, final int position) {
            ArticleContentResourceImage articleContentResourceImage = (ArticleContentResourceImage) model;

            // Stored before the Glide load, so the zoom screen and the displayed image use the
            // same resource URL.
            mUrl = articleContentResourceImage.getResource().getUrl();

            // The height is set before the image loads so the row keeps its final size while the
            // network load is pending.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageIv.getLayoutParams();
            params.height = articleContentResourceImage.getImageViewHeight();

            if (articleContentResourceImage.isTrimMarginTop()) {
                params.topMargin = DensityUtil.dip2px(MyApp.getContext(), 20);
            } else {
                params.topMargin = DensityUtil.dip2px(MyApp.getContext(), 10);
            }

            imageIv.setLayoutParams(params);


            GlideUtils.getNetUrlBuilder(mContext)
                    .load(new NetUrl(articleContentResourceImage.getResource().getUrl()))
                    .into(imageIv);


            // A blank description hides the caption with GONE so it takes no space; the caption is
            // made visible again explicitly because recycled views may have hidden it.
            if (StringUtil.isBlank(articleContentResourceImage.getResource().getDesc())) {
                descTv.setVisibility(View.GONE);
            } else {
                descTv.setVisibility(View.VISIBLE);
                descTv.setText(articleContentResourceImage.getResource().getDesc());
            }


        }
    }

    /**
     * Video block that shows a poster image with a play button; tapping play passes the entry id
     * and video URL to VideoPlayerActivity.
     */
    private class ArticleContentResourceVideoAdapterItem implements AdapterItem<ArticleContent> {

        TextView descTv;
        ImageView imageIv;
        View videoContainer;
        Button playVideoBt;
        /**
         * Both values are overwritten on each bind and read only when play is tapped.
         */
        String mUrl, mId;

        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_resouce_video;
        }

        @Override
        public void onBindViews(View root) {
            videoContainer = root.findViewById(R.id.videoContainer);
            imageIv = (ImageView) root.findViewById(R.id.imageIv);
            playVideoBt = (Button) root.findViewById(R.id.playVideoBt);
            descTv = (TextView) root.findViewById(R.id.descTv);

        }

        @Override
        public void onSetViews() {
            // The click passes whatever mId and mUrl were stored by the last onUpdateViews call,
            // so it follows view recycling.
            playVideoBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoPlayerActivity.playVideo(mContext, mId, mUrl);
                }
            });
        }


        @Override
        public void onUpdateViews(ArticleContent model, int position) {
            ArticleContentResourceVideo articleContentResourceVideo = (ArticleContentResourceVideo) model;

            // mUrl is the video stream itself, while the image view only shows the poster URL
            // loaded below.
            mUrl = articleContentResourceVideo.getResource().getUrl();

            mId = articleContentResourceVideo.getId();

            // centerCrop fills the fixed poster area and crops any overflow, unlike the inline
            // image item, which sizes its view from the entry instead.
            GlideUtils.getNetUrlBuilder(mContext)
                    .load(new NetUrl(articleContentResourceVideo.getResource().getPoster()))
                    .centerCrop()
                    .into(imageIv);


            if (StringUtil.isBlank(articleContentResourceVideo.getResource().getDesc())) {
                descTv.setVisibility(View.GONE);
            } else {
                descTv.setVisibility(View.VISIBLE);
                descTv.setText(articleContentResourceVideo.getResource().getDesc());
            }

            // The margin goes on the container so the poster and play button move together; it is
            // 20 dp when the flag is set and 10 dp otherwise.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoContainer.getLayoutParams();

            if (articleContentResourceVideo.isTrimMarginTop()) {
                params.topMargin = DensityUtil.dip2px(MyApp.getContext(), 20);
            } else {
                params.topMargin = DensityUtil.dip2px(MyApp.getContext(), 10);
            }
            videoContainer.setLayoutParams(params);

        }
    }

    /**
     * Audio clip row. It shows the resource description as the name and a formatted duration, and
     * sends the clip URL to mOnMusicPlayListener on tap.
     */
    private class ArticleContentResourceVoiceAdapterItem implements AdapterItem<ArticleContent> {

        TextView tagTv, nameTv, durationTv;
        View playMusicIv;


        /**
         * URL of the clip last bound here, read by the play listener.
         */
        String mUrl;

        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_resource_voice;
        }

        @Override
        public void onBindViews(View root) {
            tagTv = (TextView) root.findViewById(R.id.tagTv);
            nameTv = (TextView) root.findViewById(R.id.nameTv);
            durationTv = (TextView) root.findViewById(R.id.durationTv);

            playMusicIv = root.findViewById(R.id.playMusicIv);

        }

        @Override
        public void onSetViews() {

            // With no listener registered, a tap has no effect.
            playMusicIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnMusicPlayListener != null)
                        mOnMusicPlayListener.onMusicPlay(mUrl);
                }
            });

        }

        @Override
        public void onUpdateViews(ArticleContent model, int position) {
            ArticleContentResourceVoice articleContentResourceVoice = (ArticleContentResourceVoice) model;

            mUrl = articleContentResourceVoice.getResource().getUrl();

            nameTv.setText(articleContentResourceVoice.getResource().getDesc());
            durationTv.setText(DateTimeFormater.timeForVoiceDuration(articleContentResourceVoice.getResource().getDuration()));
            // The same URL is also stored as the view's tag, so other code holding the view can
            // read which clip it belongs to.
            playMusicIv.setTag(articleContentResourceVoice.getResource().getUrl());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tagTv.getLayoutParams();

            if (articleContentResourceVoice.isTrimMarginTop()) {
                params.topMargin = DensityUtil.dip2px(MyApp.getContext(), 20);
            } else {
                params.topMargin = DensityUtil.dip2px(MyApp.getContext(), 10);
            }

            tagTv.setLayoutParams(params);
        }
    }

    private class ArticleContentResourceCopyrightAdapterItem implements AdapterItem<ArticleContent> {
        TextView copyrightTv;


        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_copyright;
        }

        @Override
        public void onBindViews(View root) {
            copyrightTv = (TextView) root.findViewById(R.id.copyrightTv);
        }

        @Override
        public void onSetViews() {

        }

        @Override
        public void onUpdateViews(ArticleContent model, int position) {
            ArticleContentCopyright articleContentTitle = (ArticleContentCopyright) model;
            copyrightTv.setText(articleContentTitle.getCopyright());
        }
    }

    /**
     * Blank spacer whose height comes from the entry's padding value, converted from dp to pixels
     * with DensityUtil.
     */
    private class ArticleContentResourceSimplePaddingAdapterItem implements AdapterItem<ArticleContent> {
        View mView;


        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_simple_padding;
        }

        @Override
        public void onBindViews(View root) {
            mView = root.findViewById(R.id.view);
        }

        @Override
        public void onSetViews() {

        }

        @Override
        public void onUpdateViews(ArticleContent model, int position) {
            ArticleContentSimplePadding articleContentSimplePadding = (ArticleContentSimplePadding) model;

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mView.getLayoutParams();
            // A height is set on each bind because recycled spacers may have been sized for
            // another entry.
            params.height = DensityUtil.dip2px(MyApp.getContext(), articleContentSimplePadding.getPadding());
            mView.setLayoutParams(params);
        }
    }

    private void trimResourceMargin(int defaultTop, int defaultBottom) {
    }

    /**
     * Static header for the comment section. It holds no data, but notifyCmtChanged uses its
     * position as the anchor where new comments are inserted.
     */
    private class ArticleContentCommentTopAdapterItem implements AdapterItem<ArticleContent> {
        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_comment_top;
        }

        @Override
        public void onBindViews(View root) {
        }

        @Override
        public void onSetViews() {

        }

        @Override
        public void onUpdateViews(ArticleContent model, int position) {

        }

    }

    /**
     * A single comment rendered by CmtView. Tapping the avatar opens the author's profile, and
     * tapping the attached image zooms it.
     */
    private class ArticleContentCommentAdapterItem implements AdapterItem<ArticleContent> {

        CmtView cmtView;

        /**
         * The entry last bound here; both click listeners read through it, so they act on the
         * comment currently shown.
         */
        ArticleContentComment mArticleContentComment;

        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_comment;
        }

        @Override
        public void onBindViews(View root) {
            cmtView = (CmtView) root.findViewById(R.id.cmtView);
        }

        @Override
        public void onSetViews() {

            // Passes the comment author's user id under the key "id" to UserProfileActivity.
            cmtView.getUserIconIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // show the user profile
                    Intent intent = new Intent(mContext, UserProfileActivity.class);
                    intent.putExtra("id", mArticleContentComment.getArticleComment().getUserId());
                    mContext.startActivity(intent);
                    ActivityAnimator.startSlideAnimation(mContext);
                }
            });

            // Only the first attached image is opened, and a null or empty image list makes the
            // tap do nothing.
            cmtView.getImageIv().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // display the image
                    if (mArticleContentComment.getArticleComment().getImage() == null || mArticleContentComment.getArticleComment().getImage().size() <= 0)
                        return;
                    Intent intent = new Intent(mContext, ZoomImageActivity.class);
                    intent.putExtra("url", mArticleContentComment.getArticleComment().getImage().get(0).getUrl());
                    mContext.startActivity(intent);
                    ActivityAnimator.startSlideAnimation(mContext);
                }
            });

        }

        @Override
        public void onUpdateViews(ArticleContent model, int position) {

            // Saved before binding the view so the listeners set up in onSetViews can reach the
            // current comment.
            mArticleContentComment = (ArticleContentComment) model;

            cmtView.setArticleCmt(mArticleContentComment.getArticleComment());
        }
    }


    /**
     * Footer of the comment section. It shows the total comment count, and its action depends on
     * that count.
     */
    private class ArticleContentCommentBottomAdapterItem implements AdapterItem<ArticleContent> {
        TextView mCmtCountTv;
        TextView mCheckAllCmtsTv;

        /**
         * Last bound footer entry; the click listener reads its count and article id at tap time.
         */
        ArticleContentCommentBottom mArticleContentCommentBottom;

        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_comment_bottom;
        }

        @Override
        public void onBindViews(View root) {

            mCmtCountTv = (TextView) root.findViewById(R.id.cmtCountTv);
            mCheckAllCmtsTv = (TextView) root.findViewById(R.id.checkAllCmtsTv);

        }

        @Override
        public void onSetViews() {
            // With comments present, a tap opens the full comment list. With none, it opens
            // sign-in if checkIsAutoLogin returns false, or else the compose screen. Both screens
            // receive the entry id under the key "id".
            mCheckAllCmtsTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The count is read when the user taps, so a count updated through
                    // notifyCmtChanged and a rebind changes the action.
                    if (mArticleContentCommentBottom.getCount() != 0) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, ArticleCommentListActivity.class);
                        intent.putExtra("id", mArticleContentCommentBottom.getId());
                        mContext.startActivity(intent);

                        ActivityAnimator.startSlideAnimation(mContext);
                    } else {
                        // SignInActivity is built with the application context from MyApp but
                        // started through the adapter's context.
                        if (!ConfigManager.getInstance().checkIsAutoLogin()) {
                            Intent intent = new Intent(MyApp.getContext(), SignInActivity.class);
                            mContext.startActivity(intent);
                            ActivityAnimator.startSlideAnimation(mContext);
                        } else {
                            Intent intent = new Intent(mContext, SendCommentActivity.class);
                            intent.putExtra("id", mArticleContentCommentBottom.getId());
                            mContext.startActivity(intent);
                            ActivityAnimator.startSlideAnimation(mContext);
                        }


                    }

                }
            });
        }


        @Override
        public void onUpdateViews(ArticleContent model, int position) {

            mArticleContentCommentBottom = (ArticleContentCommentBottom) model;


            // A count of 0 shows the go_cmt prompt, and any other count shows check_all_cmts,
            // matching the two branches of the click handler.
            if (mArticleContentCommentBottom.getCount() == 0) {
                mCheckAllCmtsTv.setText(R.string.go_cmt);
            } else {
                mCheckAllCmtsTv.setText(R.string.check_all_cmts);
            }

            // The count is formatted into the cmt_count string resource, for example a count of 3
            // is passed as that resource's format argument.
            mCmtCountTv.setText(mContext.getString(R.string.cmt_count, mArticleContentCommentBottom.getCount()));
        }
    }

    /**
     * Hands the entry's ad object to AdView, which does all rendering.
     */
    private class ArticleContentAdAdapterItem implements AdapterItem<ArticleContent> {
        AdView adView;

        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_adview;
        }

        @Override
        public void onBindViews(View root) {
            adView = (AdView) root.findViewById(R.id.adView);
        }

        @Override
        public void onSetViews() {

        }

        @Override
        public void onUpdateViews(ArticleContent model, int position) {
            ArticleContentAd articleContentAd = (ArticleContentAd) model;


            adView.setAd(articleContentAd.getAd());
        }
    }

    /**
     * Passes the entry's list of related article summaries to ArticleLitesView in one call.
     */
    private class ArticleContentArticleLitesAdapterItem implements AdapterItem<ArticleContent> {
        ArticleLitesView articleLiteView;

        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_article_lites;
        }

        @Override
        public void onBindViews(View root) {
            articleLiteView = (ArticleLitesView) root.findViewById(R.id.articleLitesView);
        }

        @Override
        public void onSetViews() {

        }

        @Override
        public void onUpdateViews(ArticleContent model, int position) {


            ArticleContentArticleLites articleContentArticleLites = (ArticleContentArticleLites) model;

            articleLiteView.setData(articleContentArticleLites.getArticleLiteList());

        }
    }

    /**
     * Related-activity card showing the name, date range, address, a cropped cover, and the city
     * when the activity has geo data. Tapping the card opens the activity.
     */
    private class ArticleContentActivityAdapterItem implements AdapterItem<ArticleContent> {
        View contentContainer;
        ImageView coverIv;
        TextView flagTv, titleTv, dateRangeTv, addressTv, cityTv;
        ImageView locationIv;
        View locationContainer;

        /**
         * Adapter position of the entry last bound here. The click listener looks the entry up
         * again with getItem(position) instead of keeping the model.
         */
        int position;


        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_activity;
        }

        @Override
        public void onBindViews(View root) {
            contentContainer = root.findViewById(R.id.contentContainer);

            coverIv = (ImageView) root.findViewById(R.id.coverIv);
            flagTv = (TextView) root.findViewById(R.id.flagTv);
            titleTv = (TextView) root.findViewById(R.id.titleTv);
            dateRangeTv = (TextView) root.findViewById(R.id.dateRangeTv);
            addressTv = (TextView) root.findViewById(R.id.addressTv);
            cityTv = (TextView) root.findViewById(R.id.cityTv);
            locationIv = (ImageView) root.findViewById(R.id.locationIv);
            locationContainer = root.findViewById(R.id.locationContainer);


        }

        @Override
        public void onSetViews() {
            contentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A null activity makes the tap do nothing; otherwise the activity id is
                    // handed to ActivityUtils.showActivity.
                    Activity activity = ((ArticleContentActivity) getItem(position)).getActivity();
                    if (activity != null) {
                        ActivityUtils.showActivity(mContext, activity.getId());
                        ActivityAnimator.startSlideAnimation(mContext);
                    }

                }
            });
        }

        @Override
        public void onUpdateViews(ArticleContent model, int position) {

            // Must be saved on every bind, because a recycled card would otherwise open the entry
            // at its old position.
            this.position = position;


            Activity activity = ((ArticleContentActivity) model).getActivity();

            titleTv.setText(activity.getName());
            dateRangeTv.setText(DateTimeFormater.timeForActivityTime(activity.getSt(), activity.getEt()));
            addressTv.setText(activity.getAddress());


            GlideUtils.getCropResourceBuilder(mContext)
                    .load(new CropResource(activity.getCover()))
                    .centerCrop()
                    .into(coverIv);


            // Without geo data the whole location row is hidden; otherwise it is shown again
            // because a recycled card may have hidden it.
            if (activity.getGeo() == null) {
                locationContainer.setVisibility(View.GONE);
            } else {
                locationContainer.setVisibility(View.VISIBLE);
                String city = activity.getGeo().getCityName();
                // The character is removed only from the displayed text; the comparison below uses
                // the unmodified city name.
                cityTv.setText(city.replace("市", ""));
                // With no saved location city, the card uses the "different" style; only an exact
                // match with the saved city uses the "same" style.
                if (StringUtil.isBlank(LocationCityManager.getInstance().getLastLocationCity())) {
                    setLocationDiffStyle(locationIv, cityTv);
                } else if (LocationCityManager.getInstance().getLastLocationCity().equals(city)) {
                    setLocationSameStyle(locationIv, cityTv);
                } else {
                    setLocationDiffStyle(locationIv, cityTv);
                }
            }


        }
    }

    /**
     * Shows the place icon and sets the city text color; used when the city differs from the last
     * located city or none is known.
     */
    private void setLocationDiffStyle(ImageView locationIv, TextView cityTv) {
        // #ffffff
        locationIv.setImageResource(R.drawable.place);
        cityTv.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * Shows the place_active icon and a different text color; used when the activity's city equals
     * the last located city.
     */
    private void setLocationSameStyle(ImageView locationIv, TextView cityTv) {
        // #f7f4f0
        locationIv.setImageResource(R.drawable.place_active);
        cityTv.setTextColor(Color.parseColor("#f7f4f0"));
    }

    /**
     * Static header for the goods section. It has no views to bind and shows no data.
     */
    private class ArticleContentGoodsTopAdapterItem implements AdapterItem<ArticleContent> {

        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_goods_top;
        }

        @Override
        public void onBindViews(View root) {
        }

        @Override
        public void onSetViews() {

        }

        @Override
        public void onUpdateViews(ArticleContent model, int position) {

        }

    }

    /**
     * Goods summary card. GoodsSummaryView renders the goods, and a tap opens its detail screen by
     * id.
     */
    private class ArticleContentGoodsAdapterItem implements AdapterItem<ArticleContent> {
        GoodsSummaryView mGoodsSummaryView;

        /**
         * Id of the goods last bound here, read by the click listener.
         */
        String mId;

        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_goods;
        }

        @Override
        public void onBindViews(View root) {
            mGoodsSummaryView = (GoodsSummaryView) root.findViewById(R.id.goodsSummaryView);

        }

        @Override
        public void onSetViews() {

            mGoodsSummaryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id comes from the latest bind, so a recycled card opens the goods it
                    // currently shows.
                    ActivityUtils.showGoods(mContext, mId);
                    ActivityAnimator.startSlideAnimation(mContext);
                }
            });

        }

        @Override
        public void onUpdateViews(ArticleContent model, int position) {

            ArticleContentGoods articleContentGoods = (ArticleContentGoods) model;

            mGoodsSummaryView.setData(articleContentGoods.getGoods());

            mId = articleContentGoods.getGoods().getId();

        }

    }

    /**
     * Static end-of-article marker that inflates its layout and binds no data.
     */
    private class ArticleContentEndAdapterItem implements AdapterItem<ArticleContent> {

        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_end;
        }

        @Override
        public void onBindViews(View root) {

        }

        @Override
        public void onSetViews() {

        }

        @Override
        public void onUpdateViews(ArticleContent model, int position) {


        }
    }

    /**
     * Placeholder inflated for the no-comment entry. notifyCmtChanged removes that entry whenever
     * it refreshes the comments.
     */
    private class ArticleContentNoCmtAdapterItem implements AdapterItem<ArticleContent> {

        @Override
        public int getLayoutResId() {
            return R.layout.view_article_content_no_cmt;
        }

        @Override
        public void onBindViews(View root) {

        }

        @Override
        public void onSetViews() {

        }

        @Override
        public void onUpdateViews(ArticleContent model, int position) {


        }
    }
}
