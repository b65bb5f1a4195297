/*
 * Maps an integer view type to a newly built row holder for multi-type RecyclerView lists, and
 * stores an optional click listener that the holder can read. BaseMultipleTypeAdapter calls
 * createHolder from onCreateViewHolder with the value the model's getItemType returned, so every
 * item type a model can report needs a case here. Most cases inflate an XML layout against the
 * parent without attaching it and wrap it in one holder class. The CMT case adds bottom padding,
 * and the SPACE case builds a Space view in code. Subclasses read the listener through
 * getListener.
 */
package com.rennoro.nuts.ui.act.base;

import android.support.annotation.LayoutRes;
import android.support.v4.widget.Space;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.iface.IBaseMultipleTypeModel;
import com.rennoro.nuts.model.resource.IResourceType;
import com.rennoro.nuts.ui.act.base.iface.IMultipleTypeHolder;
import com.rennoro.nuts.ui.holder.ColumnClassHolder;
import com.rennoro.nuts.ui.holder.ColumnClassItemHolder;
import com.rennoro.nuts.ui.holder.ColumnDetailAuthorHolder;
import com.rennoro.nuts.ui.holder.ResourceAboutColumnHolder;
import com.rennoro.nuts.ui.holder.ResourceActivityInfoBottomHolder;
import com.rennoro.nuts.ui.holder.ResourceActivityInfoTopHolder;
import com.rennoro.nuts.ui.holder.ResourceActivityIntroduceHolder;
import com.rennoro.nuts.ui.holder.ResourceActivityLabelHolder;
import com.rennoro.nuts.ui.holder.ResourceActivityTitleHolder;
import com.rennoro.nuts.ui.holder.ResourceAdHolder;
import com.rennoro.nuts.ui.holder.ResourceArticleAuthorTopHolder;
import com.rennoro.nuts.ui.holder.ResourceArticleTitleHolder;
import com.rennoro.nuts.ui.holder.ResourceAtuhorArticleHolder;
import com.rennoro.nuts.ui.holder.ResourceAuthorActivityHeaderHolder;
import com.rennoro.nuts.ui.holder.ResourceAuthorActivityHolder;
import com.rennoro.nuts.ui.holder.ResourceAuthorArticleHeader;
import com.rennoro.nuts.ui.holder.ResourceAuthorBottomHolder;
import com.rennoro.nuts.ui.holder.ResourceAuthorInfoHolder;
import com.rennoro.nuts.ui.holder.ResourceAuthorLiveHeaderHolder;
import com.rennoro.nuts.ui.holder.ResourceAuthorLiveHolder;
import com.rennoro.nuts.ui.holder.ResourceAuthorTopHolder;
import com.rennoro.nuts.ui.holder.ResourceBannerHolder;
import com.rennoro.nuts.ui.holder.ResourceBannerTitleHolder;
import com.rennoro.nuts.ui.holder.ResourceBestHolder;
import com.rennoro.nuts.ui.holder.ResourceChildActivityHolder;
import com.rennoro.nuts.ui.holder.ResourceChildArticleHolder;
import com.rennoro.nuts.ui.holder.ResourceChildColumnHolder;
import com.rennoro.nuts.ui.holder.ResourceChildLiveHolder;
import com.rennoro.nuts.ui.holder.ResourceChildTopicHolder;
import com.rennoro.nuts.ui.holder.ResourceCmtEmptyHolder;
import com.rennoro.nuts.ui.holder.ResourceCmtFooterHolder;
import com.rennoro.nuts.ui.holder.ResourceCmtHeaderHolder;
import com.rennoro.nuts.ui.holder.ResourceCmtHolder;
import com.rennoro.nuts.ui.holder.ResourceColumnAuthorHolder;
import com.rennoro.nuts.ui.holder.ResourceColumnIntroduceHolder;
import com.rennoro.nuts.ui.holder.ResourceColumnSubTitleHolder;
import com.rennoro.nuts.ui.holder.ResourceColumnTitleHolder;
import com.rennoro.nuts.ui.holder.ResourceColumnTryHolder;
import com.rennoro.nuts.ui.holder.ResourceColumnVideoListHolder;
import com.rennoro.nuts.ui.holder.ResourceCommentHolder;
import com.rennoro.nuts.ui.holder.ResourceDetailGoodsHolder;
import com.rennoro.nuts.ui.holder.ResourceEndHolder;
import com.rennoro.nuts.ui.holder.ResourceExpandHolder;
import com.rennoro.nuts.ui.holder.ResourceForumBottomHolder;
import com.rennoro.nuts.ui.holder.ResourceForumCommentHolder;
import com.rennoro.nuts.ui.holder.ResourceForumHolder;
import com.rennoro.nuts.ui.holder.ResourceGoodsTitleHolder;
import com.rennoro.nuts.ui.holder.ResourceGroupHolder;
import com.rennoro.nuts.ui.holder.ResourceHintHolder;
import com.rennoro.nuts.ui.holder.ResourceInscriptionHolder;
import com.rennoro.nuts.ui.holder.ResourceLabelHolder;
import com.rennoro.nuts.ui.holder.ResourceLiveEndHolder;
import com.rennoro.nuts.ui.holder.ResourceLiveTitleHolder;
import com.rennoro.nuts.ui.holder.ResourceRecommendHeaderHolder;
import com.rennoro.nuts.ui.holder.ResourceRecommendHolder;
import com.rennoro.nuts.ui.holder.ResourceRelativeActivityHeaderHolder;
import com.rennoro.nuts.ui.holder.ResourceResActivityHolder;
import com.rennoro.nuts.ui.holder.ResourceResArticleHolder;
import com.rennoro.nuts.ui.holder.ResourceResAudioHolder;
import com.rennoro.nuts.ui.holder.ResourceResColumnHolder;
import com.rennoro.nuts.ui.holder.ResourceResFrameTextHolder;
import com.rennoro.nuts.ui.holder.ResourceResImageHolder;
import com.rennoro.nuts.ui.holder.ResourceResListTextHolder;
import com.rennoro.nuts.ui.holder.ResourceResLiveHolder;
import com.rennoro.nuts.ui.holder.ResourceResTextHolder;
import com.rennoro.nuts.ui.holder.ResourceResTitleHolder;
import com.rennoro.nuts.ui.holder.ResourceResTopicHolder;
import com.rennoro.nuts.ui.holder.ResourceResUrlTextHolder;
import com.rennoro.nuts.ui.holder.ResourceResVideoHolder;
import com.rennoro.nuts.ui.holder.ResourceSpaceHolder;
import com.rennoro.nuts.ui.holder.ResourceTitleHolder;
import com.rennoro.nuts.ui.holder.ResourceWebViewHolder;

/**
 * Implementing IResourceType brings its constants into scope, so createHolder can use them
 * unqualified as case labels.
 */
public abstract class BaseMultipleTypeHolder<T extends IBaseMultipleTypeModel>
        extends BaseHolder
        implements IMultipleTypeHolder<T>, IResourceType {
    /**
     * This private field is written only by setRecyclerViewClickListener and stays null until that
     * runs, so a holder reading getListener must handle null. BaseMultipleTypeAdapter ignores its
     * own setRecyclerViewClickListener, so a listener reaches a holder only through this setter.
     */
    private BaseRecyclerViewAdapter.OnRecyclerViewClickListener<IBaseMultipleTypeModel> mListener;

    public BaseMultipleTypeHolder(View view) {
        super(view);
    }

    public void setRecyclerViewClickListener(BaseRecyclerViewAdapter.OnRecyclerViewClickListener<IBaseMultipleTypeModel> listener) {
        mListener = listener;
    }

    /**
     * Returns the raw listener type, so callers get an unchecked OnRecyclerViewClickListener
     * rather than one typed to IBaseMultipleTypeModel.
     */
    protected BaseRecyclerViewAdapter.OnRecyclerViewClickListener getListener() {
        return mListener;
    }

    /**
     * The break after each assignment matters: without it, control would fall through and the next
     * case would replace the holder. A type with no case leaves holder null, and null is returned.
     * Case labels must be distinct compile-time constants, so the literal numbers below cannot
     * equal any IResourceType constant used here, or the class would not compile.
     */
    public static BaseMultipleTypeHolder createHolder(ViewGroup parent, int type) {
        BaseMultipleTypeHolder holder = null;
        switch (type) {
            case RESOURCE_TYPE_TITLE:
                // Every inflated case except CMT uses the two-argument inflateLayout, so rows take
                // layout params from the parent RecyclerView and keep the padding from their XML.
                holder = new ResourceTitleHolder(inflateLayout(parent, R.layout.common_detail_title_layout));
                break;
            case RESOURCE_TYPE_AUTHOR_TOP:
                holder = new ResourceAuthorTopHolder(inflateLayout(parent, R.layout.common_detail_author_top_layout));
                break;
            case RESOURCE_TYPE_ACTIVITY_INFO_TOP:
                holder = new ResourceActivityInfoTopHolder(inflateLayout(parent, R.layout.common_detail_activity_info_top_layout));
                break;
            // Each RES_ type from here to RES_VIDEO has its own holder class and common_res_
            // layout. RES_LIST_TEXT and RES_URL_TEXT further down reuse the text layout of
            // RES_TEXT.
            case RESOURCE_TYPE_RES_TITLE:
                holder = new ResourceResTitleHolder(inflateLayout(parent, R.layout.common_res_title_layout));
                break;
            case RESOURCE_TYPE_RES_TEXT:
                holder = new ResourceResTextHolder(inflateLayout(parent, R.layout.common_res_text_layout));
                break;
            case RESOURCE_TYPE_RES_IMAGE:
                holder = new ResourceResImageHolder(inflateLayout(parent, R.layout.common_res_image_layout));
                break;
            case RESOURCE_TYPE_RES_AUDIO:
                holder = new ResourceResAudioHolder(inflateLayout(parent, R.layout.common_res_audio_layout));
                break;
            case RESOURCE_TYPE_RES_VIDEO:
                holder = new ResourceResVideoHolder(inflateLayout(parent, R.layout.common_res_video_layout));
                break;
            case RESOURCE_TYPE_HINT:
                holder = new ResourceHintHolder(inflateLayout(parent, R.layout.common_detail_hint_layout));
                break;
            case RESOURCE_TYPE_LABEL:
                holder = new ResourceLabelHolder(inflateLayout(parent, R.layout.common_detail_label_layout));
                break;
            case RESOURCE_TYPE_ACTIVITY_INFO_BOTTOM:
                holder = new ResourceActivityInfoBottomHolder(inflateLayout(parent, R.layout.common_detail_activity_info_bottom_layout));
                break;
            case RESOURCE_TYPE_AUTHOR_BOTTOM:
                holder = new ResourceAuthorBottomHolder(inflateLayout(parent, R.layout.common_detail_author_bottom_layout));
                break;
            case RESOURCE_TYPE_AD:
                holder = new ResourceAdHolder(inflateLayout(parent, R.layout.common_detail_ad_layout));
                break;
            // CMT_HEADER, CMT and CMT_FOOTER are separate view types with separate holders and
            // layouts, and CMT_EMPTY below has its own as well.
            case RESOURCE_TYPE_CMT_HEADER:
                holder = new ResourceCmtHeaderHolder(inflateLayout(parent, R.layout.common_detail_cmt_header_layout));
                break;
            case RESOURCE_TYPE_CMT:
                // This is the one case that uses the padding overload. The row keeps its left, top
                // and right padding and gets a bottom padding of 1, measured in pixels because
                // View.setPadding takes pixels.
                holder = new ResourceCmtHolder(inflateLayout(parent, R.layout.common_detail_cmt_list_layout, 1));
                break;
            case RESOURCE_TYPE_CMT_FOOTER:
                holder = new ResourceCmtFooterHolder(inflateLayout(parent, R.layout.common_detail_cmt_footer_layout));
                break;
            case RESOURCE_TYPE_RECOMMEND_HEADER:
                holder = new ResourceRecommendHeaderHolder(inflateLayout(parent, R.layout.common_detail_recommend_header_layout));
                break;
            case RESOURCE_TYPE_RECOMMEND:
                holder = new ResourceRecommendHolder(inflateLayout(parent, R.layout.common_detail_recommend_layout));
                break;
            case RESOURCE_TYPE_LIVE_END:
                holder = new ResourceLiveEndHolder(inflateLayout(parent, R.layout.common_live_end_layout));
                break;
            case RESOURCE_TYPE_END:
                holder = new ResourceEndHolder(inflateLayout(parent, R.layout.common_detail_end_layout));
                break;
            case RESOURCE_TYPE_GOODS_TITLE:
                holder = new ResourceGoodsTitleHolder(inflateLayout(parent, R.layout.common_goods_title_layout));
                break;
            case RESOURCE_TYPE_INSCRIPTION:
                holder = new ResourceInscriptionHolder(inflateLayout(parent, R.layout.common_detail_inscription_layout));
                break;
            case RESOURCE_TYPE_RES_GOODS:
                // RES_GOODS uses ResourceDetailGoodsHolder with a common_detail_ layout, not a
                // common_res_ layout like the other RES_ types.
                holder = new ResourceDetailGoodsHolder(inflateLayout(parent, R.layout.common_detail_goods_layout));
                break;
            case RESOURCE_TYPE_LIVE_TITLE:
                holder = new ResourceLiveTitleHolder(inflateLayout(parent, R.layout.common_live_title_layout));
                break;
            case RESOURCE_TYPE_CMT_EMPTY:
                holder = new ResourceCmtEmptyHolder(inflateLayout(parent, R.layout.common_detail_cmt_empty_layout));
                break;
            case RESOURCE_TYPE_AUTHOR_INFO:
                holder = new ResourceAuthorInfoHolder(inflateLayout(parent, R.layout.common_author_info_layout));
                break;
            case RESOURCE_TYPE_EXPAND:
                holder = new ResourceExpandHolder(inflateLayout(parent, R.layout.common_expand_layout));
                break;
            case RESOURCE_TYPE_ACTIVITY_HEADER:
                // ACTIVITY_HEADER inflates the same common_author_activity_header layout as
                // ARTICLE_HEADER further down, but with a different holder class, so editing that
                // layout changes both rows.
                holder = new ResourceAuthorActivityHeaderHolder(inflateLayout(parent, R.layout.common_author_activity_header));
                break;
            case RESOURCE_TYPE_LIVE_HEADER:
                holder = new ResourceAuthorLiveHeaderHolder(inflateLayout(parent, R.layout.common_author_live_header));
                break;
            case RESOURCE_TYPE_ACTIVITY:
                holder = new ResourceAuthorActivityHolder(inflateLayout(parent, R.layout.common_author_act_layout));
                break;
            case RESOURCE_TYPE_LIVE:
                holder = new ResourceAuthorLiveHolder(inflateLayout(parent, R.layout.common_author_live_layout));
                break;
            case RESOURCE_TYPE_RES_LIST_TEXT:
                // Same layout as RES_TEXT; only the holder class differs, so any difference in how
                // these rows look comes from the holder's binding code.
                holder = new ResourceResListTextHolder(inflateLayout(parent, R.layout.common_res_text_layout));
                break;
            case RESOURCE_TYPE_RELATIVE_ACTIVITY_HEADER:
                holder = new ResourceRelativeActivityHeaderHolder(inflateLayout(parent, R.layout.common_detail_relative_activity_header_layout));
                break;
            case RESOURCE_TYPE_RES_URL_TEXT:
                // This is the third type on common_res_text_layout, alongside RES_TEXT and
                // RES_LIST_TEXT.
                holder = new ResourceResUrlTextHolder(inflateLayout(parent, R.layout.common_res_text_layout));
                break;
            case RESOURCE_TYPE_RES_FRAME_TEXT:
                holder = new ResourceResFrameTextHolder(inflateLayout(parent, R.layout.common_res_frame_text_layout));
                break;
            case RESOURCE_TYPE_RES_ARTICLE:
                holder = new ResourceResArticleHolder(inflateLayout(parent, R.layout.common_res_article_layout));
                break;
            case RESOURCE_TYPE_RES_ACTIVITY:
                holder = new ResourceResActivityHolder(inflateLayout(parent, R.layout.common_res_activity_layout));
                break;
            case RESOURCE_TYPE_RES_LIVE:
                holder = new ResourceResLiveHolder(inflateLayout(parent, R.layout.common_res_live_layout));
                break;
            case RESOURCE_TYPE_RES_COLUMN:
                holder = new ResourceResColumnHolder(inflateLayout(parent, R.layout.common_res_column_layout));
                break;
            case RESOURCE_TYPE_RES_TOPIC:
                holder = new ResourceResTopicHolder(inflateLayout(parent, R.layout.common_res_topic_layout));
                break;
            case RESOURCE_TYPE_COLUMN_TITLE:
                holder = new ResourceColumnTitleHolder(inflateLayout(parent, R.layout.common_column_title_layout));
                break;
            case RESOURCE_TYPE_GROUP:
                // GROUP and the CHILD_ types below inflate adapter_view_ layouts rather than the
                // common_ layouts used above.
                holder = new ResourceGroupHolder(inflateLayout(parent, R.layout.adapter_view_group_recommend));
                break;
            case RESOURCE_TYPE_CHILD_ARTICLE:
                holder = new ResourceChildArticleHolder(inflateLayout(parent, R.layout.adapter_view_child_article_recommend));
                break;
            case RESOURCE_TYPE_CHILD_COLUMN:
                holder = new ResourceChildColumnHolder(inflateLayout(parent, R.layout.adapter_view_child_column_recommend));
                break;
            case RESOURCE_TYPE_CHILD_ACTIVITY:
                holder = new ResourceChildActivityHolder(inflateLayout(parent, R.layout.adapter_view_child_activity_recommend));
                break;
            case RESOURCE_TYPE_CHILD_LIVE:
                holder = new ResourceChildLiveHolder(inflateLayout(parent, R.layout.adapter_view_child_live_recommend));
                break;
            case RESOURCE_TYPE_CHILD_TOPIC:
                holder = new ResourceChildTopicHolder(inflateLayout(parent, R.layout.adapter_view_child_topic_recommend));
                break;
            case RESOURCE_TYPE_ACTIVITY_TITLE:
                holder = new ResourceActivityTitleHolder(inflateLayout(parent, R.layout.common_detail_activity_title));
                break;
            case RESOURCE_TYPE_ARTICLE_TITLE:
                holder = new ResourceArticleTitleHolder(inflateLayout(parent, R.layout.common_detail_article_title));
                break;
            case RESOURCE_TYPE_ARTICLE_AUTHOR_TOP:
                holder = new ResourceArticleAuthorTopHolder(inflateLayout(parent, R.layout.common_detail_article_author_top_layout));
                break;
            case RESOURCE_TYPE_ACTIVITY_INTRODUCE:
                holder = new ResourceActivityIntroduceHolder(inflateLayout(parent, R.layout.common_detail_activity_introduce));
                break;
            case RESOURCE_TYPE_COLUMN_INTRODUCE:
                holder = new ResourceColumnIntroduceHolder(inflateLayout(parent, R.layout.common_detail_column_introduce));
                break;
            case RESOURCE_TYPE_ACTIVITY_LABEL:
                holder = new ResourceActivityLabelHolder(inflateLayout(parent, R.layout.common_detail_activity_label_layout));
                break;
            // 4098 and 4099 are plain numbers rather than named constants. A model must return
            // exactly these values from getItemType to get the ColumnClassItemHolder and
            // ColumnClassHolder rows.
            case 4098:
                holder = new ColumnClassItemHolder(inflateLayout(parent, R.layout.adapter_column_read_item));
                break;
            case 4099:
                holder = new ColumnClassHolder(inflateLayout(parent, R.layout.item_column_class_item));
                break;

            // space
            case RESOURCE_TYPE_SPACE:
                // Built in code from the parent's context instead of inflated, so it has no XML
                // layout and no layout params are set here. ResourceSpaceHolder receives the bare
                // Space as its item view.
                Space mSpace = new Space(parent.getContext());
                holder = new ResourceSpaceHolder(mSpace);
                break;

            // banner
            case RESOURCE_TYPE_BANNER:
                holder = new ResourceBannerHolder(inflateLayout(parent, R.layout.fragment_banner));
                break;

            // BANNER_TITLE is a separate type from BANNER, so the two take two adapter rows with
            // two holders and two layouts.
            case RESOURCE_TYPE_BANNER_TITLE:
                holder = new ResourceBannerTitleHolder(inflateLayout(parent, R.layout.banner_title));
                break;

            case RESOURCE_TYPE_WEBVIEW:
                holder = new ResourceWebViewHolder(inflateLayout(parent, R.layout.content_webview));
                break;
            case RESOURCE_TYPE_COLUMN_SUBTITLE:
                holder = new ResourceColumnSubTitleHolder(inflateLayout(parent, R.layout.column_sub_title));
                break;
            case RESOURCE_TYPE_ARTICLE_HEADER:
                // Shares common_author_activity_header with ACTIVITY_HEADER, wrapped in
                // ResourceAuthorArticleHeader instead.
                holder = new ResourceAuthorArticleHeader(inflateLayout(parent, R.layout.common_author_activity_header));
                break;
            case RESOURCE_TYPE_ARTICLE:
                holder = new ResourceAtuhorArticleHolder(inflateLayout(parent, R.layout.commo_author_article));
                break;
            case RESOURCE_TYPE_BEST:
                holder = new ResourceBestHolder(inflateLayout(parent, R.layout.resource_home_topic));
                break;
            case RESOURCE_TYPE_ABOUT_COLUMN:
                holder = new ResourceAboutColumnHolder(inflateLayout(parent, R.layout.resource_about_column));
                break;
            case RESOURCE_TYPE_COLUMN_AUTHOR:
                // COLUMN_AUTHOR maps to ColumnDetailAuthorHolder; ResourceColumnAuthorHolder is
                // reached only through the literal case 79.
                holder = new ColumnDetailAuthorHolder(inflateLayout(parent, R.layout.resource_column_author));
                break;
            case RESOURCE_TYPE_COLUMN_CMT:
                holder = new ResourceCommentHolder(inflateLayout(parent, R.layout.resource_comment_column));
                break;
            // Like 4098 and 4099, 79 is a literal rather than a constant, so the model's
            // getItemType must return 79 itself.
            case 79:
                holder = new ResourceColumnAuthorHolder(inflateLayout(parent, R.layout.column_author_detail));
                break;
            case RESOURCE_TYPE_COLUMN_LIST:
                holder = new ResourceColumnVideoListHolder(inflateLayout(parent, R.layout.resource_column_video_list));
                break;
            case RESOURCE_TYPE_COLUMN_TRY:
                holder = new ResourceColumnTryHolder(inflateLayout(parent, R.layout.resource_column_try));
                break;
            case RESOURCE_TYPE_FORUM:
                holder = new ResourceForumHolder(inflateLayout(parent, R.layout.resource_home_forum));
                break;
            case RESOURCE_TYPE_FORUM_BOTTOM:
                holder = new ResourceForumBottomHolder(inflateLayout(parent, R.layout.forum_detail_footer));
                break;
            case RESOURCE_TYPE_FORUM_COMMENT:
                holder = new ResourceForumCommentHolder(inflateLayout(parent, R.layout.resource_forum_cmt_list));

                break;
        }
        // Null when no label matched, for example a model whose getItemType returns a value that
        // appears in no case, and the adapter passes this result on unchanged.
        return holder;
    }

    private static View inflateLayout(ViewGroup viewGroup, @LayoutRes int resId) {
        // Passing the parent as root with attachToRoot false turns the XML root's layout_
        // attributes into layout params for this parent, while RecyclerView adds the view itself.
        // RecyclerView rejects holder views that already have a parent when created.
        return LayoutInflater.from(viewGroup.getContext()).inflate(
                resId, viewGroup, false);
    }

    // inflates against the parent so its layout params are applied, then sets the bottom padding
    private static View inflateLayout(View viewGroup, @LayoutRes int resId, int paddingBottom) {
        // Takes a View rather than a ViewGroup. If it is not a ViewGroup, the root is null and the
        // layout_ attributes on the XML root are dropped, since LayoutInflater builds layout
        // params only from a root. The one caller passes the RecyclerView parent, which is a
        // ViewGroup.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                resId, viewGroup instanceof ViewGroup ? (ViewGroup) viewGroup : null, false);
        // Only the bottom side is replaced; any bottom padding set in the XML is overwritten,
        // while the other three sides are kept.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
        return view;
    }
}
