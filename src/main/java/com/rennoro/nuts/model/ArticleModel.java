/*
 * Holds one article's parsed data and turns it into an ordered list of row models for a detail
 * page or a home page. Getters replace missing parts with empty strings, zeros or new objects.
 * convertResource and convertResourceHome share the same body and comment steps but order the
 * title, top resource and author rows differently, and both number clickable images through the
 * inherited position counter while collecting image URLs. The static methods wrap NutsLoading
 * requests, map REQUEST_OK or another status onto the nested callback interfaces, and
 * getArticleById chains three requests before reporting success. The share getters expose title,
 * description, URL, cover image and id through IShareModel.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;

import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.DateUtils;
import com.galvavio.easyui.util.NumberUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.model.resource.BaseClickableImageResModel;
import com.rennoro.nuts.model.resource.BaseDetailModel;
import com.rennoro.nuts.model.resource.BaseResModel;
import com.rennoro.nuts.model.resource.IBaseResourceModel;
import com.rennoro.nuts.model.resource.ResourceAboutColumnModel;
import com.rennoro.nuts.model.resource.ResourceActivityLabelModel;
import com.rennoro.nuts.model.resource.ResourceArticleAuthorTopModel;
import com.rennoro.nuts.model.resource.ResourceArticleTitleModel;
import com.rennoro.nuts.model.resource.ResourceCmtEmptyModel;
import com.rennoro.nuts.model.resource.ResourceCmtHeaderModel;
import com.rennoro.nuts.model.resource.ResourceCmtModel;
import com.rennoro.nuts.model.resource.ResourceColumnAuthorModel;
import com.rennoro.nuts.model.resource.ResourceColumnTryModel;
import com.rennoro.nuts.model.resource.ResourceEndModel;
import com.rennoro.nuts.model.resource.ResourceInscriptionModel;
import com.rennoro.nuts.model.resource.ResourceRecommendHeaderModel;
import com.rennoro.nuts.model.resource.ResourceResGoodsModel;
import com.rennoro.nuts.model.resource.ResourceResImageModel;
import com.rennoro.nuts.model.resource.ResourceResVideoModel;
import com.rennoro.nuts.model.resource.ResourceSpaceModel;
import com.rennoro.nuts.model.resource.ResourceWebViewMolder;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.dialog.share.IShareModel;
import com.rennoro.nuts.ui.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Article 以及 Column 的 Model
 */
@SuppressWarnings("unused")
public class ArticleModel extends BaseDetailModel implements IShareModel, Constants {

    /**
     * 文章的类型
     */
    private static final int ARTICLE_TYPE_NORMAL = 0;
    private static final int ARTICLE_TYPE_PICS = 1;
    /**
     * Only the VIDEO value is compared anywhere in this class: it makes getTopRes pick the first
     * video resource, and it makes the body loops skip the resource that is already shown at the
     * top.
     */
    private static final int ARTICLE_TYPE_VIDEO = 2;

    /**
     * Filled after loading by getArticleById from a separate request; the convert methods list
     * these comments only when the list is non-empty and commentCount is also above zero.
     */
    private List<CmtModel> comments;//评论数据
    private UserModel user;
    /**
     * When null, getCoverImg falls back to the top image URL, and that fallback also reaches
     * getShareImage and the song cover in the column layout.
     */
    private ResourceModel cover;//封面图
    private String title;
    private String desc;
    /**
     * Top resource of non-video articles, returned by getTopRes; in the template branch of the
     * article layout its URL is read directly for the song cover.
     */
    private ResourceModel topImage;
    /**
     * Body blocks in display order; each becomes a row through getRes and appendRes, unless a
     * template URL is set.
     */
    private List<ResourceModel> resource;
    private List<GoodsModel> goods;
    private String shareUrl;
    private String copyRight;
    private List<ActivityModel> activities;
    /**
     * Must be above zero, together with a non-empty comments list, for the comment list row to be
     * shown instead of the empty state.
     */
    private int commentCount;
    /**
     * Related articles; getArticleById fills this from the about-article request, and a non-empty
     * list adds the recommendation header in the article layout.
     */
    private List<ArticleModel> articles;
    /**
     * Compared only with ARTICLE_TYPE_VIDEO; other values keep the image top resource and skip
     * nothing in the body.
     */
    private int type;
    private List<ColumnModel> columns;//专栏里面的内容
    /**
     * Null means the article has no column. A non-null column that is not free selects the column
     * layout in both convert methods, and many getters return empty defaults when this is null.
     */
    private ColumnModel column;//文章属于的专栏
    private MapModel map;
    /**
     * Passed as-is to the web view row; getColumnId reads the column object's id instead, so the
     * two values can differ.
     */
    private String columnId;

    private int status;//文章状态
    /**
     * Value 1 means free in isFree; the raw number is also passed to the web view and comment
     * header rows.
     */
    private int freeRead;//是否免费
    private int readerCount;//阅读数字展示
    private List<String> tags;
    private AudioModle audio;//音频模块
    private String templateUrl;
    private int recommended;//是否是编辑推荐
    private String qrUrl;//二维码跳转的页面链接
    /**
     * Timestamp handed to DateUtils by the formatted date getters and printed raw by getDateStr.
     */
    private long ct;

    private int favcount;//收藏数
    /**
     * isFavorite tests for 1, and setFavorite writes only 1 or 0.
     */
    private int favorite;//收藏
    private ResourceModel bannerImage;//轮播图
    private int nper;//第几期
    private GeoModel geo;
    private int read;
    private AdModel ad;
    /**
     * Used only by convertResourceHome; when it is present and video is requested, it replaces the
     * top image as the first row.
     */
    private ResourceModel video;

    public String getTemplateUrl() {
        return templateUrl;
    }

    public UserModel getUser() {
        return user;
    }

    public String getAudioUrl() {
        // With no audio block the URL is an empty string and the duration below is 0.
        return audio == null ? "" : audio.getUrl();
    }

    public double getAudioTime() {
        return audio == null ? 0 : audio.getDuration();
    }

    public int getFavCount() {
        return favcount;
    }

    public void setFavCount(int favCount) {
        this.favcount = favCount;
    }

    /**
     * 是否免费
     *
     * @return
     */
    public boolean isFree() {
        // Any value other than 1, including the default 0, counts as not free.
        return freeRead == 1;
    }

    public String getColumnId() {
        // Empty when there is no column; it never reads the columnId field.
        return column == null ? "" : column.getId();
    }

    public ResourceModel getVideo() {
        return video;
    }

    public void setVideo(ResourceModel res) {
        this.video = res;
    }

    public long getCt() {
        return ct;
    }

    /**
     * 专栏是否是免费的
     *
     * @return
     */
    public boolean isColumnFree() {
        // False when there is no column; otherwise the column decides.
        return column == null ? false : column.isFree();
    }

    public String getColumnName() {
        return column == null ? "" : column.getName();
    }

    /**
     * 预览或者免费
     *
     * @return
     */
    public int getFreeRead() {
        return freeRead;
    }

    public ColumnModel getColumn() {
        // Never null, but without a column each call builds a new empty ColumnModel that is not
        // stored, so changes made to the returned object are lost.
        return column == null ? new ColumnModel() : column;
    }

    /**
     * 专栏可预览或发布了
     *
     * @return
     */
    public boolean tryRead() {
        // False without a column; otherwise delegated to the column.
        return column == null ? false : column.tryRead();
    }


    public String getDesc() {
        // Null becomes an empty string so row models and callers get text; getShareContent returns
        // the raw field instead.
        return desc == null ? "" : desc;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 发布时间的字符串形式
     *
     * @return
     */
    public String getDateStr() {
        // Raw timestamp as decimal text, for example ct 1500 gives "1500"; the getters below
        // format the same value through DateUtils.
        return ct + "";
    }

    public String getFromUser() {
        // Fills the from_user string resource with the author's name, which is empty when there is
        // no user.
        return ResourceUtil.getString(R.string.from_user, getUserName());
    }

    public String getTryReadDateStr() {
        // This year-month-day form is the one passed to the title row by both convert methods.
        return DateUtils.getDateStr(ct, DateUtils.FORMATOR_YMD_1);
    }

    public String getUpdateDate() {
        return DateUtils.getDateStr(ct, DateUtils.FORMATOR_MD_1);
    }

    public String getReadDateStr() {
        return DateUtils.getDateStr(ct, DateUtils.FORMATOR_YMD_3);
    }

    public List<CmtModel> getComments() {
        return comments;
    }

    public void setComments(List<CmtModel> comments) {
        this.comments = comments;
    }

    /**
     * 获取顶部资源，视频文章取第一个视频资源
     */
    private ResourceModel getTopRes() {
        // Non-video articles use topImage. Video articles scan resource and return the first entry
        // whose isVideo is true, for example [image A, video B, video C] gives B. Each miss
        // returns a new empty ResourceModel instead of null.
        if (type != ARTICLE_TYPE_VIDEO) {
            return topImage == null ? new ResourceModel() : topImage;
        } else {
            if (resource == null || resource.size() == 0) {
                return new ResourceModel();
            }
            for (ResourceModel res : resource) {
                if (res.isVideo()) {
                    return res;
                }
            }
        }
        // Reached only for a video article whose resource list has no video entry.
        return new ResourceModel();
    }

    public String getCoverImg() {
        // Cover first, then the top image URL, then an empty string when both are missing.
        return cover == null ? getTopImg() : cover.getUrl();
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCover(ResourceModel cover) {
        this.cover = cover;
    }

    public String getTopImg() {
        return topImage == null ? "" : topImage.getUrl();
    }

    public String getBannerImg() {
        return bannerImage == null ? "" : bannerImage.getUrl();
    }

    public boolean isFavorite() {
        return favorite == 1;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite ? 1 : 0;
    }

    public int getNper() {
        return nper;
    }

    public int getRead() {
        return read;
    }

    public List<ArticleModel> getArticles() {
        // An empty list is replaced by a new ArrayList that is stored in the field, so later calls
        // and callers share one list that is not null.
        return CheckTool.isEmpty(articles) ? (articles = new ArrayList<>()) : articles;
    }

    public void setArticles(List<ArticleModel> articles) {
        this.articles = articles;
    }

    public MapModel getMap() {
        // Like getColumn, a missing map yields a new MapModel that is not stored.
        return map == null ? new MapModel() : map;
    }

    /**
     * Builds the detail-page rows: title, top resource, a 10 spacer, then either the column layout
     * (column present and not free) or the article layout, then the comment section and an end
     * row. isPayPay is only passed on to the comment header rows.
     */
    public List<IBaseResourceModel> convertResource(boolean isPayPay) {

        // The counter is reset before any image is numbered, so the first image gets position 0
        // and each later clickable image takes the next number.
        setPosition(0);
        clearImages();

        List<IBaseResourceModel> baseResourceModels = new ArrayList<>();
        baseResourceModels.add(new ResourceArticleTitleModel(title, getUserName(), getTryReadDateStr(),
                getColumn()));
        ResourceModel resourceModel = getTopRes();
        resourceModel.getRes();
        resourceModel.getRes(true);
        // getTopRes builds a new empty model when nothing matches, so this getRes(true) result is
        // what decides whether a top row is added.
        BaseResModel firstRes = getTopRes().getRes(true);
        //首图
        if (firstRes != null) {
            // Only an image top resource is sized to 375 by 240, recorded and numbered. Example: a
            // top image takes position 0 and the first clickable body image then takes 1. A video
            // top resource is added without a number.
            if (firstRes instanceof ResourceResImageModel) {
                ((ResourceResImageModel) firstRes).setSize(375, 240);
                addImage(firstRes.getResource().getUrl());
                //图片点击，参数设置
                ((ResourceResImageModel) firstRes).setPosition(getPosition());
                positionPlusOne();
            }
            baseResourceModels.add(firstRes);
        }
        // Fixed 10 spacer between the title and top block and the body.
        baseResourceModels.add(new ResourceSpaceModel(10));
        //临时变量
        Song song = null;
        ResourceWebViewMolder resourceWebViewMolder = null;
        // Column layout: the description comes first, there is no tag label row, and the column
        // author row closes the section.
        if (column != null && !column.isFree()) {
            //描述
            if (!CheckTool.isEmpty(desc)) {
                ResourceInscriptionModel resourceInscriptionModel = new ResourceInscriptionModel(desc);
                baseResourceModels.add(resourceInscriptionModel);
            }
            //正文资源
            if (templateUrl == null) {
                // Resource and goods rows are built only without a template URL; with one, the
                // whole body is a single web view row.
                if (resource != null && resource.size() > 0) {
                    for (ResourceModel resourceModel1 : resource) {
                        BaseResModel resourceTypeModel = resourceModel1.getRes();
                        // Every clickable image is recorded and numbered before the video-skip
                        // check below, so positions follow body order after the top image.
                        if (resourceTypeModel != null && resourceTypeModel instanceof BaseClickableImageResModel) {
                            addImage(((BaseClickableImageResModel) resourceTypeModel).getImageUrl());
                            //图片点击，参数设置
                            ((BaseClickableImageResModel) resourceTypeModel).setPosition(getPosition());
                            positionPlusOne();
                        }
                        // For video articles, the body entry whose id equals the top resource's id
                        // is left out because the top row already shows it. Example: type 2 with
                        // [text, video v1, image] and v1 on top gives rows for text and image
                        // only.
                        if (type == ARTICLE_TYPE_VIDEO && (firstRes != null && firstRes.getResource().getId().equals(resourceModel1.getId()))) {
                            continue;
                        }
                        appendRes(baseResourceModels, resourceTypeModel);
                    }
                    // A 40 spacer follows the body only when there was at least one resource.
                    baseResourceModels.add(new ResourceSpaceModel(40));
                }
                // Each goods item becomes its own row, followed by one 8 spacer.
                if (goods != null && goods.size() > 0) {
                    for (GoodsModel goodsModel : goods) {
                        baseResourceModels.add(new ResourceResGoodsModel(goodsModel));
                    }
                    baseResourceModels.add(new ResourceSpaceModel(8));
                }
            } else {
                // The song carries the title, cover and article id into the web view row; here the
                // cover goes through getCoverImg with its top-image fallback.
                song = new Song();
                song.setTitle(title);
                song.setCover(getCoverImg());
                song.setArticleId(id);
                getColumn().tryRead();
                // Here the free flag comes from the column, which is not free in this branch.
                resourceWebViewMolder = new ResourceWebViewMolder(getTitle(), columnId, song,
                        templateUrl, qrUrl, getColumn().isFree(), freeRead);
                baseResourceModels.add(resourceWebViewMolder);
            }
            //滑动标签
            if (tags != null && tags.size() > 0) {
                // In the column layout tags only add a 32 spacer; the tag label row is added only
                // in the article layout.
                ResourceSpaceModel resourceSpaceModel = new ResourceSpaceModel(32);
                baseResourceModels.add(resourceSpaceModel);
            }
            // Throughout this branch the column is non-null and not free, so this test holds and
            // the column rows below are the ones considered.
            if (column != null && !isColumnFree()) {
                //专栏试读或者专栏
                if (!getColumn().hasSub()) {
                    // The column try row is added only when hasSub() returns false.
                    ResourceColumnTryModel resourceColumnTryModel = new ResourceColumnTryModel(getColumn());
                    baseResourceModels.add(resourceColumnTryModel);
                }
                //上一篇和下一篇
                if (!CheckTool.isEmpty(map)) {
                    // Previous and next entries come from map and are added only when CheckTool
                    // reports map non-empty.
                    ResourceAboutColumnModel resourceAboutColumnModel = new ResourceAboutColumnModel(map.getLast(), map.getNext());
                    baseResourceModels.add(resourceAboutColumnModel);
                }
            } else if (articles != null && articles.size() > 0) {
                ResourceRecommendHeaderModel recommendHeaderModel = new ResourceRecommendHeaderModel(id, getArticles());
                baseResourceModels.add(recommendHeaderModel);
            }
            //专栏作者信息
            ResourceColumnAuthorModel resourceColumnAuthorTopModel = new ResourceColumnAuthorModel(user);
            // The column author row is the last body row in this layout, built from user even when
            // user is null.
            baseResourceModels.add(resourceColumnAuthorTopModel);
        } else {
            //作者信息
            ResourceArticleAuthorTopModel resourceArticleAuthorTopModel = new ResourceArticleAuthorTopModel(user);
            // Article layout: the author row comes right after the top block and before the
            // description.
            baseResourceModels.add(resourceArticleAuthorTopModel);
            //描述
            if (!CheckTool.isEmpty(desc)) {
                ResourceInscriptionModel resourceInscriptionModel = new ResourceInscriptionModel(desc);
                baseResourceModels.add(resourceInscriptionModel);
            }
            //正文资源
            if (templateUrl == null) {
                if (resource != null && resource.size() > 0) {
                    for (ResourceModel resourceModel1 : resource) {
                        BaseResModel resourceTypeModel = resourceModel1.getRes();
                        if (resourceTypeModel != null && resourceTypeModel instanceof BaseClickableImageResModel) {
                            addImage(((BaseClickableImageResModel) resourceTypeModel).getImageUrl());
                            //图片点击，参数设置
                            ((BaseClickableImageResModel) resourceTypeModel).setPosition(getPosition());
                            positionPlusOne();
                        }
                        if (type == ARTICLE_TYPE_VIDEO && (firstRes != null && firstRes.getResource().getId().equals(resourceModel1.getId()))) {
                            continue;
                        }
                        appendRes(baseResourceModels, resourceTypeModel);
                    }
                    baseResourceModels.add(new ResourceSpaceModel(40));
                }
                if (goods != null && goods.size() > 0) {
                    for (GoodsModel goodsModel : goods) {
                        baseResourceModels.add(new ResourceResGoodsModel(goodsModel));
                    }
                    baseResourceModels.add(new ResourceSpaceModel(8));
                }
            } else {
                song = new Song();
                song.setTitle(title);
                // Unlike the column layout, the song cover is read straight from topImage, not
                // through getCoverImg.
                song.setCover(topImage.getUrl());
                song.setArticleId(id);
                if (column != null) {
                    // With a column its free flag is used; without one the web view row is always
                    // marked free.
                    resourceWebViewMolder = new ResourceWebViewMolder(getTitle(), columnId, song,
                            templateUrl, qrUrl, getColumn().isFree(), freeRead);
                } else {
                    resourceWebViewMolder = new ResourceWebViewMolder(getTitle(), columnId, song,
                            templateUrl, qrUrl, true, freeRead);
                }
                baseResourceModels.add(resourceWebViewMolder);
            }
            //滑动标签
            if (tags != null && tags.size() > 0) {
                // Tags produce a 32 spacer, the label row tagged "article", and then another 32
                // spacer added just below.
                ResourceSpaceModel resourceSpaceModel1 = new ResourceSpaceModel(32);
                baseResourceModels.add(resourceSpaceModel1);
                ResourceActivityLabelModel resourceActivityLabelModel = new ResourceActivityLabelModel(tags, "article");
                baseResourceModels.add(resourceActivityLabelModel);
            }
            if (tags != null && tags.size() > 0) {
                ResourceSpaceModel resourceSpaceModel = new ResourceSpaceModel(32);
                baseResourceModels.add(resourceSpaceModel);
            }
            if (column != null && !isColumnFree()) {
                //专栏试读或者专栏
                if (!getColumn().hasSub()) {
                    ResourceColumnTryModel resourceColumnTryModel = new ResourceColumnTryModel(getColumn());
                    baseResourceModels.add(resourceColumnTryModel);
                }
                //上一篇和下一篇
                if (!CheckTool.isEmpty(map)) {
                    ResourceAboutColumnModel resourceAboutColumnModel = new ResourceAboutColumnModel(map.getLast(), map.getNext());
                    baseResourceModels.add(resourceAboutColumnModel);

                }
            } else {
                // When the column is missing or free, a non-empty related list adds the
                // recommendation header; getArticles returns that same stored list because it is
                // not empty.
                if (articles != null && articles.size() > 0) {
                    ResourceRecommendHeaderModel recommendHeaderModel = new ResourceRecommendHeaderModel(id, getArticles());
                    baseResourceModels.add(recommendHeaderModel);
                }

            }

        }
        // Comment section. A real list needs both a non-empty comments list and a positive
        // commentCount. Otherwise the header, an empty-state row and a 24 spacer are added.
        // Example: no comments and no column gives a header with last flag true, the empty row, a
        // spacer, then the end row.
        if (comments != null && comments.size() > 0 && commentCount > 0) {
            //评论
            ResourceCmtHeaderModel resourceCmtHeaderModel;
            // The final header flag is false only for a free column and true in every other case,
            // including when there is no column.
            if (column != null && column.isFree()) {
                resourceCmtHeaderModel = new ResourceCmtHeaderModel(1, id, commentCount, isPayPay, freeRead, false);
            } else {
                resourceCmtHeaderModel = new ResourceCmtHeaderModel(1, id, commentCount, isPayPay, freeRead, true);
            }
            baseResourceModels.add(resourceCmtHeaderModel);
            ResourceCmtModel resourceCmtModel = new ResourceCmtModel(1, id, comments);
            baseResourceModels.add(resourceCmtModel);
        } else if (column != null && column.isFree()) {
            // Empty state for a free column: same header arguments as the list case, with flag
            // false.
            ResourceCmtHeaderModel resourceCmtHeaderModel = new ResourceCmtHeaderModel(1, id, commentCount, isPayPay, freeRead, false);
            baseResourceModels.add(resourceCmtHeaderModel);
            ResourceCmtEmptyModel resourceCmtEmptyModel = new ResourceCmtEmptyModel();
            baseResourceModels.add(resourceCmtEmptyModel);
            ResourceSpaceModel resourceSpaceModel = new ResourceSpaceModel(24);
            baseResourceModels.add(resourceSpaceModel);
        } else {
            // Empty state for no column or a paid column, with flag true.
            ResourceCmtHeaderModel resourceCmtHeaderModel = new ResourceCmtHeaderModel(1, id, commentCount, isPayPay, freeRead, true);
            baseResourceModels.add(resourceCmtHeaderModel);
            ResourceCmtEmptyModel resourceCmtEmptyModel = new ResourceCmtEmptyModel();
            baseResourceModels.add(resourceCmtEmptyModel);
            ResourceSpaceModel resourceSpaceModel = new ResourceSpaceModel(24);
            baseResourceModels.add(resourceSpaceModel);
        }
        //结束
        baseResourceModels.add(new ResourceEndModel());
        // The list always ends with the end row, whatever branches ran.
        return baseResourceModels;
    }

    /**
     * 首页使用
     *
     * @param isPayPay
     * @param isVideo  是否以视频作为首图
     * @return
     */
    public List<IBaseResourceModel> convertResourceHome(boolean isPayPay, boolean isVideo) {

        // Same reset as convertResource. Rows differ in order: the top image or video comes before
        // the title, and the article layout has no description or tags, with the author row after
        // the body.
        setPosition(0);
        clearImages();

        List<IBaseResourceModel> baseResourceModels = new ArrayList<>();
        //首圖或視頻
        BaseResModel firstRes;
        // When video is requested and present, its row leads and no image is numbered for the top.
        // firstRes is still taken from getTopRes, but only so the body loops can skip the top
        // video.
        if (isVideo && video != null) {
            ResourceResVideoModel videoModel = new ResourceResVideoModel(video, false);
            firstRes = getTopRes().getRes(false);//首图
            baseResourceModels.add(videoModel);
        } else {
            //头部Model
            ResourceModel resourceModel = getTopRes();
            resourceModel.getRes();
            resourceModel.getRes(true);
            // Here getRes(false) is used for the top resource, where the detail method uses
            // getRes(true).
            firstRes = getTopRes().getRes(false);//首图
            //首圖
            if (firstRes != null) {
                // Same 375 by 240 sizing and numbering as the detail page, with setmMargin(false)
                // also applied before the row is added.
                if (firstRes instanceof ResourceResImageModel) {
                    ((ResourceResImageModel) firstRes).setmMargin(false);
                    ((ResourceResImageModel) firstRes).setSize(375, 240);
                    addImage(firstRes.getResource().getUrl());
                    //图片点击，参数设置
                    ((ResourceResImageModel) firstRes).setPosition(getPosition());
                    positionPlusOne();
                }
                baseResourceModels.add(firstRes);
            }
        }
        // The title comes after the top row here, while the detail page puts it first.
        baseResourceModels.add(new ResourceArticleTitleModel(title, getUserName(), getTryReadDateStr(),
                getColumn()));
        baseResourceModels.add(new ResourceSpaceModel(10));
        //临时变量
        Song song = null;
        ResourceWebViewMolder resourceWebViewMolder = null;
        // Column layout matches the detail page: description, body or web view, a 32 spacer for
        // tags, column rows, then the column author.
        if (column != null && !column.isFree()) {
            //描述
            if (!CheckTool.isEmpty(desc)) {
                ResourceInscriptionModel resourceInscriptionModel = new ResourceInscriptionModel(desc);
                baseResourceModels.add(resourceInscriptionModel);
            }
            //正文资源
            if (templateUrl == null) {
                if (resource != null && resource.size() > 0) {
                    for (ResourceModel resourceModel1 : resource) {
                        BaseResModel resourceTypeModel = resourceModel1.getRes();
                        if (resourceTypeModel != null && resourceTypeModel instanceof BaseClickableImageResModel) {
                            addImage(((BaseClickableImageResModel) resourceTypeModel).getImageUrl());
                            //图片点击，参数设置
                            ((BaseClickableImageResModel) resourceTypeModel).setPosition(getPosition());
                            positionPlusOne();
                        }
                        if (type == ARTICLE_TYPE_VIDEO && (firstRes != null && firstRes.getResource().getId().equals(resourceModel1.getId()))) {
                            continue;
                        }
                        appendRes(baseResourceModels, resourceTypeModel);
                    }
                    baseResourceModels.add(new ResourceSpaceModel(40));
                }
                if (goods != null && goods.size() > 0) {
                    for (GoodsModel goodsModel : goods) {
                        baseResourceModels.add(new ResourceResGoodsModel(goodsModel));
                    }
                    baseResourceModels.add(new ResourceSpaceModel(8));
                }
            } else {
                song = new Song();
                song.setTitle(title);
                song.setCover(getCoverImg());
                song.setArticleId(id);
                // The template branch mirrors the detail page, with the free flag again taken from
                // the column.
                getColumn().tryRead();
                resourceWebViewMolder = new ResourceWebViewMolder(getTitle(), columnId, song,
                        templateUrl, qrUrl, getColumn().isFree(), freeRead);
                baseResourceModels.add(resourceWebViewMolder);
            }
            //滑动标签
            if (tags != null && tags.size() > 0) {
                ResourceSpaceModel resourceSpaceModel = new ResourceSpaceModel(32);
                baseResourceModels.add(resourceSpaceModel);
            }

            // In this branch the column is non-null and not free, so the column try and
            // previous/next rows are the ones considered.
            if (column != null) {
                if (!isColumnFree()) {
                    //专栏试读或者专栏
                    if (!getColumn().hasSub()) {
                        ResourceColumnTryModel resourceColumnTryModel = new ResourceColumnTryModel(getColumn());
                        baseResourceModels.add(resourceColumnTryModel);
                    }
                    //上一篇和下一篇
                    if (!CheckTool.isEmpty(map)) {
                        ResourceAboutColumnModel resourceAboutColumnModel = new ResourceAboutColumnModel(map.getLast(), map.getNext());
                        baseResourceModels.add(resourceAboutColumnModel);
                    }
                } else if (articles != null && articles.size() > 0) {
                    ResourceRecommendHeaderModel recommendHeaderModel = new ResourceRecommendHeaderModel(id, getArticles());
                    baseResourceModels.add(recommendHeaderModel);
                }
            } else {
                if (articles != null && articles.size() > 0) {
                    ResourceRecommendHeaderModel recommendHeaderModel = new ResourceRecommendHeaderModel(id, getArticles());
                    baseResourceModels.add(recommendHeaderModel);
                }
            }
            //专栏作者信息
            ResourceColumnAuthorModel resourceColumnAuthorTopModel = new ResourceColumnAuthorModel(user);
            // The column author row closes the column layout.
            baseResourceModels.add(resourceColumnAuthorTopModel);
        } else {
            //正文资源
            if (templateUrl == null) {
                // The home article layout starts straight with the body; no description or tag
                // rows are added.
                if (resource != null && resource.size() > 0) {
                    for (ResourceModel resourceModel1 : resource) {
                        BaseResModel resourceTypeModel = resourceModel1.getRes();
                        if (resourceTypeModel != null && resourceTypeModel instanceof BaseClickableImageResModel) {
                            addImage(((BaseClickableImageResModel) resourceTypeModel).getImageUrl());
                            //图片点击，参数设置
                            ((BaseClickableImageResModel) resourceTypeModel).setPosition(getPosition());
                            positionPlusOne();
                        }
                        if (type == ARTICLE_TYPE_VIDEO && (firstRes != null && firstRes.getResource().getId().equals(resourceModel1.getId()))) {
                            continue;
                        }
                        appendRes(baseResourceModels, resourceTypeModel);
                    }
                    baseResourceModels.add(new ResourceSpaceModel(40));
                }
                if (goods != null && goods.size() > 0) {
                    for (GoodsModel goodsModel : goods) {
                        baseResourceModels.add(new ResourceResGoodsModel(goodsModel));
                    }
                    baseResourceModels.add(new ResourceSpaceModel(8));
                }
            } else {
                song = new Song();
                song.setTitle(title);
                // As on the detail page, this branch reads the song cover straight from topImage.
                song.setCover(topImage.getUrl());
                song.setArticleId(id);
                if (column != null) {
                    resourceWebViewMolder = new ResourceWebViewMolder(getTitle(), columnId, song,
                            templateUrl, qrUrl, getColumn().isFree(), freeRead);
                } else {
                    resourceWebViewMolder = new ResourceWebViewMolder(getTitle(), columnId, song,
                            templateUrl, qrUrl, true, freeRead);
                }
                baseResourceModels.add(resourceWebViewMolder);
            }
            //文章作者信息
            ResourceArticleAuthorTopModel resourceArticleAuthorTopModel = new ResourceArticleAuthorTopModel(user);
            // Author row placed after body and goods, unlike the detail page, which puts it before
            // the description.
            baseResourceModels.add(resourceArticleAuthorTopModel);
        }
        // The comment section and end row follow the same rules as in convertResource.
        if (comments != null && comments.size() > 0 && commentCount > 0) {
            //评论
            ResourceCmtHeaderModel resourceCmtHeaderModel;
            if (column != null && column.isFree()) {
                resourceCmtHeaderModel = new ResourceCmtHeaderModel(1, id, commentCount, isPayPay, freeRead, false);
            } else {
                resourceCmtHeaderModel = new ResourceCmtHeaderModel(1, id, commentCount, isPayPay, freeRead, true);
            }
            baseResourceModels.add(resourceCmtHeaderModel);
            ResourceCmtModel resourceCmtModel = new ResourceCmtModel(1, id, comments);
            baseResourceModels.add(resourceCmtModel);
        } else if (column != null && column.isFree()) {
            ResourceCmtHeaderModel resourceCmtHeaderModel = new ResourceCmtHeaderModel(1, id, commentCount, isPayPay, freeRead, false);
            baseResourceModels.add(resourceCmtHeaderModel);
            ResourceCmtEmptyModel resourceCmtEmptyModel = new ResourceCmtEmptyModel();
            baseResourceModels.add(resourceCmtEmptyModel);
            ResourceSpaceModel resourceSpaceModel = new ResourceSpaceModel(24);
            baseResourceModels.add(resourceSpaceModel);
        } else {
            ResourceCmtHeaderModel resourceCmtHeaderModel = new ResourceCmtHeaderModel(1, id, commentCount, isPayPay, freeRead, true);
            baseResourceModels.add(resourceCmtHeaderModel);
            ResourceCmtEmptyModel resourceCmtEmptyModel = new ResourceCmtEmptyModel();
            baseResourceModels.add(resourceCmtEmptyModel);
            ResourceSpaceModel resourceSpaceModel = new ResourceSpaceModel(24);
            baseResourceModels.add(resourceSpaceModel);
        }
        //结束
        baseResourceModels.add(new ResourceEndModel());
        return baseResourceModels;
    }

    /**
     * Any status other than REQUEST_OK goes to onFailed with the tip; otherwise the result is
     * forwarded unchecked, so a REQUEST_OK reply with a null list reaches requestCallback as null.
     */
    public static void SearchArticle(Context context, int page, String key, boolean showDialogProgress,
                                     final ArticleModel.ArticleListRequestCallback callback) {
        NutsLoading.getInstance().getSearchArticle(context, page, key, "",
                showDialogProgress, null, new RequestCallback<List<ArticleModel>>() {
                    @Override
                    public void requestCallBack(boolean isLocal, int status, List<ArticleModel> result, String tip) {
                        if (NutsRequest.REQUEST_OK != status) {
                            callback.onFailed(tip);
                        } else {
                            callback.requestCallback(isLocal, result);
                        }
                    }
                });
    }

    /**
     * Runs only on status 200 with a non-null result. It then requests comments, attaches them to
     * the result, and only then requests related articles; success is reported only from the
     * related-article request, after setArticles has stored its data.
     */
    public static void getArticleById(final Context context, final String id, View view,
                                      @NonNull final ArticleRequestCallback callback) {
        NutsLoading.getInstance().getArticleById(context, id, view, new RequestCallback<ArticleModel>() {
            @Override
            public void requestCallBack(boolean isLocal, int status, final ArticleModel result, String tip) {
                if (NutsRequest.REQUEST_OK == status && result != null) {
                    // If the comment request fails, its error goes straight to onFailed and the
                    // related-article request is never made.
                    CmtModel.getAllCmtModels(context, 1, id, 0L, null, new CmtModel.CmtRequestCallback() {
                        @Override
                        public void onSuccess(boolean isLocal, CmtModel cmtModel, List<CmtModel> cmtModels) {
                            result.setComments(cmtModels);
                            // Related articles are requested for the same id at page 0.
                            NutsLoading.getInstance().getAboutArticle(context, 0, id,
                                    new RequestCallback<AboutArticleModel>() {
                                        @Override
                                        public void requestCallBack(boolean isLocal, int status0, AboutArticleModel result0, String tip0) {
                                            if (NutsRequest.REQUEST_OK != status0) {
                                                callback.onFailed(tip0);
                                            } else {
                                                // The related list replaces any articles already on
                                                // the result before success is reported.
                                                result.setArticles(result0.getData());
                                                // isLocal here is the related-article reply's own
                                                // flag, which shadows the flags of the article and
                                                // comment replies.
                                                callback.onSuccess(isLocal, result);
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void onFailed(String err) {
                            callback.onFailed(err);
                        }
                    });
                } else {
                    callback.onFailed(tip);
                }
            }
        });
    }

    public static void getArticleByTag(final Context context, String catId, int isTopic, int page,
                                       String tag, View view, @NonNull final ArticleListRequestCallback callback) {
        // Page size is fixed at 20; a REQUEST_OK reply with a null list is treated as a failure.
        NutsLoading.getInstance().getArticleByTag(context, catId, isTopic, page, 20,
                tag, view, new RequestCallback<List<ArticleModel>>() {
                    @Override
                    public void requestCallBack(boolean isLocal, int status, List<ArticleModel> result, String tip) {
                        if (NutsRequest.REQUEST_OK == status && result != null) {
                            callback.requestCallback(isLocal, result);
                        } else {
                            callback.onFailed(tip);
                        }
                    }
                });
    }

    public static void getFindArticles(final Context context, int isColumn, int valid, int page,
                                       int size, int type, int columntype,
                                       View progressView, @NonNull final ArticleListRequestCallback callback) {
        // Every paging and filter argument is passed through unchanged; a null result or another
        // status goes to onFailed.
        NutsLoading.getInstance()
                .getFindArticles(context, isColumn, valid, page, size, type, columntype,
                        progressView, new RequestCallback<List<ArticleModel>>() {
                            @Override
                            public void requestCallBack(boolean isLocal, int status, List<ArticleModel> result, String tip) {
                                if (NutsRequest.REQUEST_OK == status && result != null) {
                                    callback.requestCallback(isLocal, result);
                                } else {
                                    callback.onFailed(tip);
                                }
                            }
                        });
    }

    public static void getAuthorArticles(final Context context, String uId, int page, long until,
                                         View progress, @NonNull final ArticleListRequestCallback callback) {
        // The 0L argument is fixed; the status alone decides, so a null list on REQUEST_OK is
        // forwarded as it is.
        NutsLoading.getInstance()
                .getAuthorArticles(context, uId, page, 0L, until, progress,
                        new RequestCallback<List<ArticleModel>>() {
                            @Override
                            public void requestCallBack(boolean isLocal, int status, List<ArticleModel> result, String tip) {
                                if (NutsRequest.REQUEST_OK != status) {
                                    callback.onFailed(tip);
                                } else {
                                    callback.requestCallback(isLocal, result);
                                }
                            }
                        });
    }

    public static void getAboutArticle(final Context context, int page, String id,
                                       final AboutArticleListCallback callback) {
        // Forwards the whole about-article model, not just its list; only the status is checked.
        NutsLoading.getInstance().getAboutArticle(context, page, id, new RequestCallback<AboutArticleModel>() {
            @Override
            public void requestCallBack(boolean isLocal, int status, AboutArticleModel result, String tip) {
                if (NutsRequest.REQUEST_OK != status) {
                    callback.onFailed(tip);
                } else {
                    callback.requestCallback(isLocal, result);
                }
            }
        });
    }

    /**
     * 轮播图列表
     */
    public static void getCollectionArticles(final Context context, int page, View progress,
                                             @NonNull final ArticleCollectionListRequestCallback callback) {
        // Banner entries come back as BannerModel items and use their own callback type; null is
        // treated as failure.
        NutsLoading.getInstance().getCollectionArticles(context, page, progress,
                new RequestCallback<List<BannerModel>>() {
                    @Override
                    public void requestCallBack(boolean isLocal, int status, List<BannerModel> result, String tip) {
                        if (NutsRequest.REQUEST_OK == status && result != null) {
                            callback.requestCallback(isLocal, result);
                        } else {
                            callback.onFailed(tip);
                        }
                    }
                });
    }

    public static void getArticleList(final Context context,
                                      int page,
                                      View progress,
                                      @NonNull final ArticleListRequestCallback callback) {
        // Same request as getTopicList, with 20 per page and null; the two differ only in the last
        // two arguments, -1 and 0 here.
        NutsLoading.getInstance()
                .getArticleList(context, progress, page, 20, null, -1, 0,
                        new RequestCallback<List<ArticleModel>>() {
                            @Override
                            public void requestCallBack(boolean isLocal, int status, List<ArticleModel> result, String tip) {
                                if (NutsRequest.REQUEST_OK == status && result != null) {
                                    callback.requestCallback(isLocal, result);
                                } else {
                                    callback.onFailed(tip);
                                }
                            }
                        });
    }

    public static void getTopicList(final Context context,
                                    int page,
                                    View progress,
                                    @NonNull final ArticleListRequestCallback callback) {
        // Topic variant of getArticleList, passing 1 and 1 as the last two arguments.
        NutsLoading.getInstance()
                .getArticleList(context, progress, page, 20, null, 1, 1,
                        new RequestCallback<List<ArticleModel>>() {
                            @Override
                            public void requestCallBack(boolean isLocal, int status, List<ArticleModel> result, String tip) {
                                if (NutsRequest.REQUEST_OK == status && result != null) {
                                    callback.requestCallback(isLocal, result);
                                } else {
                                    callback.onFailed(tip);
                                }
                            }
                        });
    }

    public static void getMyColumnList(final Context context, int page,
                                       final ArticleListRequestCallback callback) {
        // Only the status is checked, so a null list on REQUEST_OK is forwarded.
        NutsLoading.getInstance().getMyColumnList(context, page,
                new RequestCallback<List<ArticleModel>>() {
                    @Override
                    public void requestCallBack(boolean isLocal, int status, List<ArticleModel> result, String tip) {
                        if (NutsRequest.REQUEST_OK != status) {
                            callback.onFailed(tip);
                        } else {
                            callback.requestCallback(isLocal, result);
                        }
                    }
                });
    }

    /**
     * Builds sample data locally with no request: random title repeats, a sample user, 15
     * resources, 5 activities and a goods list.
     */
    public static ArticleModel getTest() {
        ArticleModel articleModel = new ArticleModel();
        // The random bound is evaluated again at each loop check, so the repeat count is not fixed
        // in advance.
        for (int i = 0; i < NumberUtil.getRandom(1, 10); i++) {
            articleModel.title += "方美学";
        }
        int count = (int) (Math.random() * 10);
        articleModel.user = UserModel.getDetail();
        articleModel.desc = "题记：巧克力也能做出雕塑感，建筑师跨界巧克力设计。";
        articleModel.topImage = ResourceModel.getImageResource();
        articleModel.resource = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            articleModel.resource.add(ResourceModel.getTest());
        }
        articleModel.comments = new ArrayList<>();
        // The comment list is empty, so commentCount is 0 and the convert methods show the empty
        // comment state.
        articleModel.commentCount = articleModel.comments.size();
        articleModel.activities = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            articleModel.activities.add(ActivityModel.getTest());
        }
        articleModel.goods = GoodsModel.getListTest();
        return articleModel;
    }

    /**
     * Five independent sample articles, each with its own random title length.
     */
    public static List<ArticleModel> getListTest() {
        List<ArticleModel> articleModels = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            articleModels.add(getTest());
        }
        return articleModels;
    }

    /**
     * Empty when there is no user; this name feeds the title row and getFromUser.
     */
    public String getUserName() {
        return user == null ? "" : user.getName();
    }

    @Override
    public String getShareTitle() {
        // Returns the raw field, so it can be null where getTitle would give an empty string.
        return title;
    }

    @Override
    public String getShareContent() {
        return desc;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public String getShareImage() {
        // Goes through the same cover, then top image, fallback as getCoverImg.
        return getCoverImg();
    }

    @Override
    public boolean getIsPic() {
        // Always false, so this model is never shared as a picture.
        return false;
    }

    @Override
    public Bitmap getShareBitmap() {
        // No bitmap is supplied; sharing relies on the URL and image string.
        return null;
    }

    @Override
    public String getGid() {
        // The inherited id, the same one used for comment and related-article rows.
        return id;
    }

    //###########################################################
    // 监听器
    //###########################################################
    public interface AboutArticleListCallback {

        /**
         * Used by getAboutArticle; it receives the whole about-article model rather than only its
         * list.
         */
        void requestCallback(boolean isLocal, AboutArticleModel result);

        void onFailed(String tip);
    }

    public interface ArticleListRequestCallback {

        /**
         * Shared by the search, tag, find, author, list, topic and my-column requests; the search,
         * author and my-column requests can pass a null list here.
         */
        void requestCallback(boolean isLocal, List<ArticleModel> articleModels);

        void onFailed(String tip);
    }

    public interface ArticleRequestCallback {

        /**
         * Used only by getArticleById, called after the article, its comments and its related
         * articles have all loaded.
         */
        void onSuccess(boolean isLocal, ArticleModel articleModel);

        void onFailed(String tip);
    }

    public interface ArticleCollectionListRequestCallback {

        /**
         * Used by getCollectionArticles; despite the parameter name, the list holds BannerModel
         * items.
         */
        void requestCallback(boolean isLocal, List<BannerModel> articleModels);

        void onFailed(String tip);
    }
}
