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

public abstract class BaseMultipleTypeHolder<T extends IBaseMultipleTypeModel>
        extends BaseHolder
        implements IMultipleTypeHolder<T>, IResourceType {
    private BaseRecyclerViewAdapter.OnRecyclerViewClickListener<IBaseMultipleTypeModel> mListener;

    public BaseMultipleTypeHolder(View view) {
        super(view);
    }

    public void setRecyclerViewClickListener(BaseRecyclerViewAdapter.OnRecyclerViewClickListener<IBaseMultipleTypeModel> listener) {
        mListener = listener;
    }

    protected BaseRecyclerViewAdapter.OnRecyclerViewClickListener getListener() {
        return mListener;
    }

    public static BaseMultipleTypeHolder createHolder(ViewGroup parent, int type) {
        BaseMultipleTypeHolder holder = null;
        switch (type) {
            case 1:
                holder = new ResourceTitleHolder(inflateLayout(parent, R.layout.common_detail_title_layout));
                break;
            case 2:
                holder = new ResourceAuthorTopHolder(inflateLayout(parent, R.layout.common_detail_author_top_layout));
                break;
            case 3:
                holder = new ResourceActivityInfoTopHolder(inflateLayout(parent, R.layout.common_detail_activity_info_top_layout));
                break;
            case 4:
                holder = new ResourceResTitleHolder(inflateLayout(parent, R.layout.common_res_title_layout));
                break;
            case 5:
                holder = new ResourceResTextHolder(inflateLayout(parent, R.layout.common_res_text_layout));
                break;
            case 6:
                holder = new ResourceResImageHolder(inflateLayout(parent, R.layout.common_res_image_layout));
                break;
            case 7:
                holder = new ResourceResAudioHolder(inflateLayout(parent, R.layout.common_res_audio_layout));
                break;
            case 8:
                holder = new ResourceResVideoHolder(inflateLayout(parent, R.layout.common_res_video_layout));
                break;
            case 9:
                holder = new ResourceHintHolder(inflateLayout(parent, R.layout.common_detail_hint_layout));
                break;
            case 10:
                holder = new ResourceLabelHolder(inflateLayout(parent, R.layout.common_detail_label_layout));
                break;
            case 11:
                holder = new ResourceActivityInfoBottomHolder(inflateLayout(parent, R.layout.common_detail_activity_info_bottom_layout));
                break;
            case 12:
                holder = new ResourceAuthorBottomHolder(inflateLayout(parent, R.layout.common_detail_author_bottom_layout));
                break;
            case 13:
                holder = new ResourceAdHolder(inflateLayout(parent, R.layout.common_detail_ad_layout));
                break;
            case 14:
                holder = new ResourceCmtHeaderHolder(inflateLayout(parent, R.layout.common_detail_cmt_header_layout));
                break;
            case 15:
                holder = new ResourceCmtHolder(inflateLayout(parent, R.layout.common_detail_cmt_list_layout, 1));
                break;
            case 16:
                holder = new ResourceCmtFooterHolder(inflateLayout(parent, R.layout.common_detail_cmt_footer_layout));
                break;
            case 17:
                holder = new ResourceRecommendHeaderHolder(inflateLayout(parent, R.layout.common_detail_recommend_header_layout));
                break;
            case 18:
                holder = new ResourceRecommendHolder(inflateLayout(parent, R.layout.common_detail_recommend_layout));
                break;
            case 19:
                holder = new ResourceLiveEndHolder(inflateLayout(parent, R.layout.common_live_end_layout));
                break;
            case 20:
                holder = new ResourceEndHolder(inflateLayout(parent, R.layout.common_detail_end_layout));
                break;
            case 21:
                holder = new ResourceGoodsTitleHolder(inflateLayout(parent, R.layout.common_goods_title_layout));
                break;
            case 22:
                holder = new ResourceInscriptionHolder(inflateLayout(parent, R.layout.common_detail_inscription_layout));
                break;
            case 23:
                holder = new ResourceDetailGoodsHolder(inflateLayout(parent, R.layout.common_detail_goods_layout));
                break;
            case 25:
                holder = new ResourceLiveTitleHolder(inflateLayout(parent, R.layout.common_live_title_layout));
                break;
            case 26:
                holder = new ResourceCmtEmptyHolder(inflateLayout(parent, R.layout.common_detail_cmt_empty_layout));
                break;
            case 27:
                holder = new ResourceAuthorInfoHolder(inflateLayout(parent, R.layout.common_author_info_layout));
                break;
            case 28:
                holder = new ResourceExpandHolder(inflateLayout(parent, R.layout.common_expand_layout));
                break;
            case 29:
                holder = new ResourceAuthorActivityHeaderHolder(inflateLayout(parent, R.layout.common_author_activity_header));
                break;
            case 30:
                holder = new ResourceAuthorLiveHeaderHolder(inflateLayout(parent, R.layout.common_author_live_header));
                break;
            case 31:
                holder = new ResourceAuthorActivityHolder(inflateLayout(parent, R.layout.common_author_act_layout));
                break;
            case 32:
                holder = new ResourceAuthorLiveHolder(inflateLayout(parent, R.layout.common_author_live_layout));
                break;
            case 33:
                holder = new ResourceResListTextHolder(inflateLayout(parent, R.layout.common_res_text_layout));
                break;
            case 34:
                holder = new ResourceRelativeActivityHeaderHolder(inflateLayout(parent, R.layout.common_detail_relative_activity_header_layout));
                break;
            case 35:
                holder = new ResourceResUrlTextHolder(inflateLayout(parent, R.layout.common_res_text_layout));
                break;
            case 36:
                holder = new ResourceResFrameTextHolder(inflateLayout(parent, R.layout.common_res_frame_text_layout));
                break;
            case 37:
                holder = new ResourceResArticleHolder(inflateLayout(parent, R.layout.common_res_article_layout));
                break;
            case 38:
                holder = new ResourceResActivityHolder(inflateLayout(parent, R.layout.common_res_activity_layout));
                break;
            case 39:
                holder = new ResourceResLiveHolder(inflateLayout(parent, R.layout.common_res_live_layout));
                break;
            case 40:
                holder = new ResourceResColumnHolder(inflateLayout(parent, R.layout.common_res_column_layout));
                break;
            case 41:
                holder = new ResourceResTopicHolder(inflateLayout(parent, R.layout.common_res_topic_layout));
                break;
            case 42:
                holder = new ResourceColumnTitleHolder(inflateLayout(parent, R.layout.common_column_title_layout));
                break;
            case 43:
                holder = new ResourceGroupHolder(inflateLayout(parent, R.layout.adapter_view_group_recommend));
                break;
            case 44:
                holder = new ResourceChildArticleHolder(inflateLayout(parent, R.layout.adapter_view_child_article_recommend));
                break;
            case 45:
                holder = new ResourceChildColumnHolder(inflateLayout(parent, R.layout.adapter_view_child_column_recommend));
                break;
            case 46:
                holder = new ResourceChildActivityHolder(inflateLayout(parent, R.layout.adapter_view_child_activity_recommend));
                break;
            case 47:
                holder = new ResourceChildLiveHolder(inflateLayout(parent, R.layout.adapter_view_child_live_recommend));
                break;
            case 48:
                holder = new ResourceChildTopicHolder(inflateLayout(parent, R.layout.adapter_view_child_topic_recommend));
                break;
            case 49:
                holder = new ResourceActivityTitleHolder(inflateLayout(parent, R.layout.common_detail_activity_title));
                break;
            case 50:
                holder = new ResourceArticleTitleHolder(inflateLayout(parent, R.layout.common_detail_article_title));
                break;
            case 51:
                holder = new ResourceArticleAuthorTopHolder(inflateLayout(parent, R.layout.common_detail_article_author_top_layout));
                break;
            case 52:
                holder = new ResourceActivityIntroduceHolder(inflateLayout(parent, R.layout.common_detail_activity_introduce));
                break;
            case 53:
                holder = new ResourceColumnIntroduceHolder(inflateLayout(parent, R.layout.common_detail_column_introduce));
                break;
            case 54:
                holder = new ResourceActivityLabelHolder(inflateLayout(parent, R.layout.common_detail_activity_label_layout));
                break;
            case 4098:
                holder = new ColumnClassItemHolder(inflateLayout(parent, R.layout.adapter_column_read_item));
                break;
            case 4099:
                holder = new ColumnClassHolder(inflateLayout(parent, R.layout.item_column_class_item));
                break;

            // space
            case 60:
                Space mSpace = new Space(parent.getContext());
                holder = new ResourceSpaceHolder(mSpace);
                break;

            // banner
            case 61:
                holder = new ResourceBannerHolder(inflateLayout(parent, R.layout.fragment_banner));
                break;

            case 62:
                holder = new ResourceBannerTitleHolder(inflateLayout(parent, R.layout.banner_title));
                break;

            case 63:
                holder = new ResourceWebViewHolder(inflateLayout(parent, R.layout.content_webview));
                break;
            case 65:
                holder = new ResourceColumnSubTitleHolder(inflateLayout(parent, R.layout.column_sub_title));
                break;
            case 71:
                holder = new ResourceAuthorArticleHeader(inflateLayout(parent, R.layout.common_author_activity_header));
                break;
            case 72:
                holder = new ResourceAtuhorArticleHolder(inflateLayout(parent, R.layout.commo_author_article));
                break;
            case 73:
                holder = new ResourceBestHolder(inflateLayout(parent, R.layout.resource_home_topic));
                break;
            case 75:
                holder = new ResourceAboutColumnHolder(inflateLayout(parent, R.layout.resource_about_column));
                break;
            case 77:
                holder = new ColumnDetailAuthorHolder(inflateLayout(parent, R.layout.resource_column_author));
                break;
            case 78:
                holder = new ResourceCommentHolder(inflateLayout(parent, R.layout.resource_comment_column));
                break;
            case 79:
                holder = new ResourceColumnAuthorHolder(inflateLayout(parent, R.layout.column_author_detail));
                break;
            case 80:
                holder = new ResourceColumnVideoListHolder(inflateLayout(parent, R.layout.resource_column_video_list));
                break;
            case 81:
                holder = new ResourceColumnTryHolder(inflateLayout(parent, R.layout.resource_column_try));
                break;
            case 82:
                holder = new ResourceForumHolder(inflateLayout(parent, R.layout.resource_home_forum));
                break;
            case 84:
                holder = new ResourceForumBottomHolder(inflateLayout(parent, R.layout.forum_detail_footer));
                break;
            case 85:
                holder = new ResourceForumCommentHolder(inflateLayout(parent, R.layout.resource_forum_cmt_list));

                break;
        }
        return holder;
    }

    private static View inflateLayout(ViewGroup viewGroup, @LayoutRes int resId) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(
                resId, viewGroup, false);
    }

    // inflates against the parent so its layout params are applied, then sets the bottom padding
    private static View inflateLayout(View viewGroup, @LayoutRes int resId, int paddingBottom) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                resId, viewGroup instanceof ViewGroup ? (ViewGroup) viewGroup : null, false);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
        return view;
    }
}
