/*
 * Holds one activity as Gson parses it from JSON, and turns it into display data. Getters map
 * integer flags, millisecond timestamps and prices to booleans and text, and return empty objects
 * for missing parts. convertResource builds the ordered list of resource models a detail screen
 * renders. Static request methods call NutsLoading, several with the city code read from
 * preferences, and turn its result code into onSuccess or onFailed on one of the nested callback
 * interfaces. getActivityById chains a second request and stores its list in recommends before
 * reporting success, so a later convertResource can add the recommendation header.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.DateUtils;
import com.galvavio.easyui.util.PreferencesUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.model.resource.BaseDetailModel;
import com.rennoro.nuts.model.resource.BaseResModel;
import com.rennoro.nuts.model.resource.IBaseResourceModel;
import com.rennoro.nuts.model.resource.ResourceActivityInfoBottomModel;
import com.rennoro.nuts.model.resource.ResourceActivityTitleModel;
import com.rennoro.nuts.model.resource.ResourceAdModel;
import com.rennoro.nuts.model.resource.ResourceAuthorBottomModel;
import com.rennoro.nuts.model.resource.ResourceCmtEmptyModel;
import com.rennoro.nuts.model.resource.ResourceCmtHeaderModel;
import com.rennoro.nuts.model.resource.ResourceCmtModel;
import com.rennoro.nuts.model.resource.ResourceEndModel;
import com.rennoro.nuts.model.resource.ResourceHintModel;
import com.rennoro.nuts.model.resource.ResourceRecommendHeaderModel;
import com.rennoro.nuts.model.resource.ResourceResImageModel;
import com.rennoro.nuts.model.resource.ResourceSpaceModel;
import com.rennoro.nuts.model.resource.ResourceWebViewMolder;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.dialog.share.IShareModel;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.util.FormatUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Extends BaseDetailModel, whose id and image-position helpers convertResource and the share
 * getters use. Implements IShareModel so the share dialog can read title, text, link and cover.
 */
public class ActivityModel extends BaseDetailModel implements IShareModel,Constants {

    /**
     * Six fixed categories in list order, each pairing a title string resource, an icon drawable
     * and a text id. It is static and transient, so Gson neither reads nor writes it when handling
     * an ActivityModel.
     */
    public transient static final List<Category> sCategories = new ArrayList<Category>() {
        {
            add(new Category(R.string.tab_handwork, R.drawable.ic_handwork,"造物"));
            add(new Category(R.string.tab_eat, R.drawable.ic_eat,"吃喝"));
            add(new Category(R.string.tab_travel, R.drawable.ic_travel,"玩乐"));
            add(new Category(R.string.tab_art, R.drawable.ic_art,"艺术"));
            add(new Category(R.string.tab_show, R.drawable.ic_show,"演出"));
            add(new Category(R.string.tab_paternity, R.drawable.ic_paternity,"亲子"));
        }
    };
    /**
     * A non-null templateUrl makes convertResource show a single web view instead of walking the
     * resource list; hint goes to the hint block.
     */
    private String hint;
    private String templateUrl;

    public String getHint() {
        return hint;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    @SerializedName("name")
    private String title;
    private String address;
    private GeoModel geo;
    private List<ActivityItem> items;
    private int buyNum;
    private String priceRange;
    private AdModel ad;
    private String desc;
    /**
     * getPriceStr and getIntervalPriceStr check type == 3 only when the price is zero, to pick the
     * "福利" label over "免费".
     */
    private int type;//3 福利
    private int checkTicket;
    private ResourceModel topImage;
    private int status;
    private int valid;
    private int recommend;//1 推荐
    private String recommendReason;//推荐原因
    private int protect;
    private String reimburse;//报销标准
    private String absenteeism;
    private String subscribe;//预约通知
    /**
     * convertResource walks these in order only when templateUrl is null, and skips entries whose
     * getRes() is null.
     */
    private List<ResourceModel> resource;//资源包括文字图片
    private String htmlUrl;
    private String reminder;
    /**
     * Stored as 1 or 0: setAttended writes those values, and isAttended treats only 1 as true.
     */
    private int attended = 0; //当前用户是否参与
    private String text;
    private String shareUrl;
    @DrawableRes
    private int imgR;//测试数据
    private long ct = 0;//创建时间
    private long st = 0;//活动开始时间 毫秒数
    private long et = 0;//活动结束时间 毫秒数
    /**
     * All four timestamps default to 0, so with dt or et unset isJoinEnd and isEnd return true,
     * since the current time is already past 0.
     */
    private long dt = 0;//活动报名截止时间 毫秒数
    private UserModel user; //活动的组织者
    private ResourceModel cover; //活动的封面
    private int favCount; //活动收藏数
    private int commentCount; //活动评论数
    private int numAttendees;
    private int maxAttendees;
    private int favorite;
    /**
     * Filled from the JSON key "activities", or replaced by getActivityById with the
     * related-activities result. A non-empty list makes convertResource add the recommendation
     * header.
     */
    @SerializedName("activities") private List<ActivityModel> recommends;
    @SerializedName("tags")
    private List<String> label;
    private OrderModel order;
    private String privacyUrl; //隐私链接


    private List<CmtModel> comments;
    private ResourceModel bannerImage;
    /**
     * Used for pricing only while session is null; once a session is set, its prices take over.
     */
    private float price;
    /**
     * The chosen session: getPriceStr reads its first ticket's price, while getPrice reads
     * session.getPrice().
     */
    private ActivityItem session;
    private ActivityTicket kind;
    private ActivityCategoryModel brandClass;
    private String qrUrl;
    private int brandId;

    /**
     * True whenever the JSON carried a brandClass object, whatever its contents.
     */
    public boolean isBrand() {
        return brandClass != null;
    }

    public boolean isAttended() {
        return attended == 1;
    }

    public void setAttended(boolean attended) {
        this.attended = attended ? 1 : 0;
    }

    public long getCt() {
        return ct;
    }

    public long getSt() {
        return st;
    }

    public long getEt() {
        return et;
    }

    public long getDt() {
        return dt;
    }

    /**
     * A missing session yields a fresh empty ActivityItem that is not stored, so changes to it are
     * lost; setSession is the way to keep one.
     */
    public ActivityItem getSession() {
        return session == null ? new ActivityItem() : session;
    }

    public boolean isProtect() {
        return protect == 1;
    }

    public boolean isRecommend() {
        return recommend == 1;
    }

    public String getRecommendReason() {
        return recommendReason;
    }

    public int getFavCount() {
        return favCount;
    }

    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    public int getProtect() {
        return protect;
    }

    public String getReimburse() {
        return reimburse;
    }

    public String getAbsenteeism() {
        return absenteeism;
    }

    public String getSubscribe() {
        return subscribe;
    }

    public void setSession(ActivityItem session) {
        this.session = session;
    }

    /**
     * Same pattern as getSession: a missing kind gives a new unsaved ActivityTicket.
     */
    public ActivityTicket getKind() {
        return kind == null ? new ActivityTicket() : kind;
    }

    public void setKind(ActivityTicket kind) {
        this.kind = kind;
    }

    /**
     * Plain difference with no floor: maxAttendees 20 and numAttendees 23 gives -3.
     */
    public int getAvailableNum() {
        return maxAttendees - numAttendees;
    }

    public int getMaxAttendees() {
        return maxAttendees;
    }

    public int getNumAttendees() {
        return numAttendees;
    }

    public void setNumAttendees(int numAttendees) {
        this.numAttendees = numAttendees;
    }

    /**
     * Empty string rather than null when there is no top image; getTopImageUrl returns the same
     * value.
     */
    public String getImageUrl() {
        return topImage == null ? "" : topImage.getUrl();
    }

    public String getCoverImg() {
        return cover == null ? "" : cover.getUrl();
    }

    public void setCover(ResourceModel cover) {
        this.cover = cover;
    }

    public String getBannerImg() {
        return bannerImage == null ? "" : bannerImage.getUrl();
    }

    /**
     * With a session, the price is the first ticket of session.getActivityTickets(), so the
     * session must hold at least one ticket. Without one, the price field is used.
     */
    public String getPriceStr() {
        float defPrice;
        if (session == null) {
            defPrice = price;
        } else {
            defPrice = session.getActivityTickets().get(0).getPrice();
        }
        // Zero with type 3 gives "福利", any other zero gives "免费", and anything else is formatted
        // with thousands separators into R.string.price. For example, price 1200 formats through
        // formatThousandsSeparator(1200).
        return defPrice == 0 && type == 3 ? "福利"
                : defPrice == 0 ? "免费"
                : ResourceUtil.getString(R.string.price, FormatUtil.formatThousandsSeparator(defPrice));
    }

    /**
     * With more than one item, scans every ticket of every item for the lowest and highest price.
     * With zero or one item, it falls back to getPriceStr.
     */
    public String getIntervalPriceStr() {
        String priceStr = "";
        if (getItems().size() > 1) {
            // The minimum is seeded from the first item's first ticket, so that item must have at
            // least one ticket. The maximum starts at 0 and only rises.
            float minPrice = getItems().get(0).getActivityTickets().get(0).getPrice();
            float maxPrice = 0f;
            for (int i = 0; i < getItems().size(); i++) {
                for (int j = 0; j < getItems().get(i).getActivityTickets().size(); j++) {
                    ActivityTicket ticket = getItems().get(i).getActivityTickets().get(j);
                    if (ticket.getPrice() < minPrice) {
                        minPrice = ticket.getPrice();
                    }
                    if (ticket.getPrice() > maxPrice) {
                        maxPrice = ticket.getPrice();
                    }
                }
            }
            // Equal bounds reuse the single-price labels. For example, tickets 50 and 80 across
            // two items give min 50 and max 80, so R.string.price_interval gets both formatted
            // values. All tickets at 0 with type 3 give "福利".
            priceStr = (minPrice == maxPrice) ?
                    (minPrice == 0 && type == 3 ? "福利"
                            : minPrice == 0 ? "免费"
                            : ResourceUtil.getString(R.string.price, FormatUtil.formatThousandsSeparator(minPrice)))
                    : ResourceUtil.getString(R.string.price_interval, FormatUtil.formatThousandsSeparator(minPrice), FormatUtil.formatThousandsSeparator(maxPrice));
        } else {
            priceStr = getPriceStr();
        }
        return priceStr;
    }

    /**
     * This does not read a ticket, unlike getPriceStr, so the two can disagree for the same
     * session.
     */
    public float getPrice() {
        return session == null ? price : session.getPrice();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddr() {
        return address;
    }

    public GeoModel getLocation() {
        return geo == null ? new GeoModel() : geo;
    }

    /**
     * A missing list becomes Collections.emptyList(), which is immutable: callers may iterate it,
     * but adding to it throws.
     */
    public List<ActivityItem> getItems() {
        return items == null ? Collections.<ActivityItem>emptyList() : items;
    }

    /**
     * st is formatted by DateUtils with the FORMATOR_MDW_HM pattern; getEndTime does the same for
     * et.
     */
    public String getStartTime() {
        return DateUtils.getDateStr(st, DateUtils.FORMATOR_MDW_HM);
    }

    public String getEndTime() {
        return DateUtils.getDateStr(et, DateUtils.FORMATOR_MDW_HM);
    }

    /**
     * getHourEndTime and getHourEndTimes both format et with FORMATOR_TIME_HM and return the same
     * text.
     */
    public String getHourEndTime() {
        return DateUtils.getDateStr(et, DateUtils.FORMATOR_TIME_HM);
    }

    public String getHourEndTimes() {
        return DateUtils.getDateStr(et, DateUtils.FORMATOR_TIME_HM);
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getPriceRange() {
        return priceRange;
    }

    /**
     * A missing ad yields a new AdModel each call, not stored.
     */
    public AdModel getAd() {
        return ad == null ? new AdModel() : ad;
    }

    /**
     * When CheckTool.isEmpty reports desc as empty, a fixed fallback text is returned instead of
     * null or "".
     */
    public String getDesc() {
        return CheckTool.isEmpty(desc) ? "活动摘要" : desc;
    }

    public int getType() {
        return type;
    }

    public int getCheckTicket() {
        return checkTicket;
    }

    public boolean isCheckTicket() {
        return checkTicket == 1;
    }

    /**
     * Compares wall-clock millis with dt, so the answer can change between calls without any field
     * changing.
     */
    public boolean isJoinEnd() {
        return System.currentTimeMillis() >= dt;
    }

    public boolean isEnd() {
        return System.currentTimeMillis() >= et;
    }


    /**
     * With maxAttendees 0 this is true at once, since 0 >= 0.
     */
    public boolean isJoinMax() {
        return numAttendees >= maxAttendees;
    }

    /**
     * Only the stored value 1 counts as a favorite; setFavorite writes 1 or 0.
     */
    public boolean isFavorite() {

        return favorite == 1;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite ? 1 : 0;
    }

    /**
     * Unlike getTopImageUrl, this returns a fresh empty ResourceModel, not a string, when topImage
     * is missing.
     */
    public ResourceModel getTopImage() {
        return topImage == null ? new ResourceModel() : topImage;
    }

    public String getTopImageUrl() {
        return topImage == null ? "" : topImage.getUrl();
    }

    public int getStatus() {
        return status;
    }

    public int getValid() {
        return valid;
    }

    /**
     * Returns null when the JSON had no order; there is no empty fallback here.
     */
    public OrderModel getOrder() {
        return order;
    }

    public List<CmtModel> getComments() {
        return comments;
    }

    public void setComments(List<CmtModel> comments) {
        this.comments = comments;
    }


    /**
     * Builds the detail rows in a fixed order. The title and info rows come first, then either the
     * content resources or a web view. The author row, a 32 spacer and the hint follow, then the
     * ad if present, then the recommendation header when there are recommends. The comment header
     * comes next, with either the comments or an empty-state row and a 20 spacer, and an end
     * marker closes the list.
     */
    public List<IBaseResourceModel> convertResource() {
        // The position counter and image list are reset first so that repeated calls number images
        // from 0 again, rather than from where the last build stopped.
        setPosition(0);
        clearImages();
        List<IBaseResourceModel> resources = new ArrayList<>();
        ResourceActivityTitleModel titleModel = new ResourceActivityTitleModel(title, getPriceRange());
        resources.add(titleModel);
        ResourceActivityInfoBottomModel baseResourceBottomModel = new ResourceActivityInfoBottomModel(this, user);
        resources.add(baseResourceBottomModel);
        // The web view and the per-resource rows are exclusive: a template URL hides the resource
        // list entirely.
        if (templateUrl == null) {
            if (resource != null && resource.size() > 0) {
                for (ResourceModel model : resource) {
                    BaseResModel resModel = model.getRes();
                    // The instanceof test also rejects null. Each image records its URL and takes
                    // the current getPosition() before positionPlusOne() runs. Only images advance
                    // the counter, so a text entry between two images does not change their
                    // numbering.
                    if (resModel != null && resModel instanceof ResourceResImageModel) {
                        addImage(resModel.getResource().getUrl());
                        ((ResourceResImageModel) resModel).setPosition(getPosition());
                        positionPlusOne();
                    }
                    if (resModel != null) {
                        appendRes(resources, resModel);
                    }
                }
                // This spacer is added only when resource had entries, so an empty or missing list
                // adds nothing between the info and author rows.
                resources.add(new ResourceSpaceModel(8));
            }
        } else {
            // The title, template URL, qrUrl and the inherited id are all handed to the web view
            // row.
            ResourceWebViewMolder resourceWebViewMolder = new ResourceWebViewMolder(getTitle(), templateUrl, qrUrl, id);
            resources.add(resourceWebViewMolder);
        }
        ResourceAuthorBottomModel resourceAuthorBottomModel = new ResourceAuthorBottomModel(user);
        resources.add(resourceAuthorBottomModel);
        resources.add(new ResourceSpaceModel(32));
        ResourceHintModel hintModel = new ResourceHintModel(reminder, htmlUrl, hint);
        resources.add(hintModel);
        // The ad row depends on the raw ad field, not getAd(), so a missing ad adds no row.
        if (!CheckTool.isEmpty(ad)) {
            ResourceAdModel resourceAdModel = new ResourceAdModel(ad);
            resources.add(resourceAdModel);
        }
        // add 最近的热门活动
        if (recommends != null && recommends.size() > 0) {
            // The 1 passed here and the 2 passed to the comment rows are fixed arguments of those
            // row constructors.
            ResourceRecommendHeaderModel resourceRecommendHeaderModel = new ResourceRecommendHeaderModel(id, recommends, 1);
            resources.add(resourceRecommendHeaderModel);
        } else {
            // Without recommendations, a spacer at the end of the list is dropped so that it does
            // not sit directly before the comment header.
            if (resources.get(resources.size() - 1) instanceof ResourceSpaceModel) {
                resources.remove(resources.size() - 1);
            }
        }
        // add 评论区域
        if (comments != null && comments.size() > 0 && commentCount > 0) {
            // The filled branch needs both a non-empty comments list and a positive commentCount.
            // Three loaded comments with commentCount 0 still take the empty-state branch.
            ResourceCmtHeaderModel resourceCmtHeaderModel = new ResourceCmtHeaderModel(2, id, commentCount, true, 0, false);
            resources.add(resourceCmtHeaderModel);
            resources.add(new ResourceCmtModel(2, id, comments));
        } else {
            ResourceCmtHeaderModel resourceCmtHeaderModel = new ResourceCmtHeaderModel(2, id, commentCount, true, 0, false);
            resources.add(resourceCmtHeaderModel);
            resources.add(new ResourceCmtEmptyModel());
            resources.add(new ResourceSpaceModel(20));
        }
        // Every list produced here ends with ResourceEndModel, whichever branches ran.
        resources.add(new ResourceEndModel());
        return resources;
    }


    @DrawableRes
    public int getImgR() {
        return imgR;
    }

    @Override
    public String getShareTitle() {
        return title;
    }

    @Override
    public String getShareContent() {
        return text;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    /**
     * Shares the cover URL, or "" when there is no cover.
     */
    @Override
    public String getShareImage() {
        return getCoverImg();
    }

    /**
     * Reports no picture and no bitmap, so a share reads only the title, text, link and image URL.
     */
    @Override
    public boolean getIsPic() {
        return false;
    }

    @Override
    public Bitmap getShareBitmap() {
        return null;
    }

    /**
     * The share id is the inherited id that convertResource also passes to its rows.
     */
    @Override
    public String getGid() {
        return id;
    }

    public List<ActivityModel> getRecommend() {
        return recommends;
    }

    public void setRecommend(List<ActivityModel> recommend) {
        this.recommends = recommend;
    }

    /**
     * One tab entry: the title and icon are Android resource ids, and mId is a plain text id given
     * by the caller.
     */
    public static class Category {
        private String mId;
        @StringRes
        private int mTitleId;
        @DrawableRes
        private int mImgId;

        public Category(@StringRes int titleId, @DrawableRes int imgId,String id) {
            this.mId=id;
            this.mImgId = imgId;
            this.mTitleId = titleId;
        }

        @StringRes
        public int getTitleId() {
            return mTitleId;
        }

        @DrawableRes
        public int getImgId() {
            return mImgId;
        }

        public String getId() {
            return mId;
        }
    }

    /**
     * Unlike the other list loaders, a failure reports a fixed message instead of the server's err
     * text. A successful code passes results through even if they are null.
     */
    public static void SearchActivity(Context context, int page, String key, boolean showDialogProgress,
            final ActivityListRequestCallback callback) {
        NutsLoading.getInstance().
                getSearchActivity(context, page, key, "", showDialogProgress, new RequestCallback
                        <List<ActivityModel>>() {
            @Override
            public void requestCallBack(boolean loaclData, int code, List<ActivityModel> results, String err) {
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed("请求失败");
                } else {
                    callback.onSuccess(loaclData, results);
                }
            }
        });
    }

    /**
     * The city code comes from the "preference_city" preference, or "" when it is unset. The
     * progress view is handed to NutsLoading along with the request.
     */
    public static void getHomeActivities(Context context, int page, final View progressView, final @NonNull
    ActivityListRequestCallback callback) {
        String cityCode = PreferencesUtil.getPreferences("preference_city", "");
        NutsLoading.getInstance().getHomeActivities(context, cityCode, page, progressView, new RequestCallback<List<ActivityModel>>() {
            @Override
            public void requestCallBack(boolean loaclData, int code, List<ActivityModel> results, String err) {
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed(err);
                } else {
                    callback.onSuccess(loaclData, results);
                }
            }
        });
    }

    /**
     * Unlike the other list loaders, the list arrives wrapped in NowActivityModel.data, and only
     * that inner list reaches onSuccess.
     */
    public static void getNowActivities(Context context, final int page, String catId, final View progressView, final @NonNull
    ActivityListRequestCallback callback) {
        String cityCode = PreferencesUtil.getPreferences("preference_city", "");
        // On a 200 code with a null result or null data, onFailed is called.
        NutsLoading.getInstance().getNowActList(context, page, catId, cityCode,progressView, new RequestCallback<NowActivityModel>() {
            @Override
            public void requestCallBack(boolean locData, int code, NowActivityModel result, String err) {
                if (NutsRequest.REQUEST_OK != code || result == null || result.data == null) {
                    callback.onFailed(err);
                } else {
                    callback.onSuccess(locData, result.data);
                }
            }
        });
    }

    /**
     * Delegates with tag set to null; getActivitiesByTag mirrors this with type set to null.
     */
    public static void getActivitiesByType(Context context, String type, long until, final View progressView, final @NonNull
    ActivityListRequestCallback callback) {
        getActivities(context, type, null, until, progressView, callback);
    }

    public static void getActivitiesByTag(Context context, String tag, long until, final View progressView, final @NonNull
    ActivityListRequestCallback callback) {
        getActivities(context, null, tag, until, progressView, callback);
    }

    /**
     * Shared loader for the type and tag queries. The page size, the window start and the other
     * numeric arguments are fixed here, while until comes from the caller. A success code passes
     * results through even when they are null.
     */
    public static void getActivities(Context context, String type, String tag, long until, final View progressView, final @NonNull
    ActivityListRequestCallback callback) {
        String cityCode = PreferencesUtil.getPreferences("preference_city", "");
        NutsLoading.getInstance().getActivities(context, "", cityCode, type, tag, 0L, until, 20, -1, -1, "", progressView,
                new RequestCallback<List<ActivityModel>>() {
                    @Override
                    public void requestCallBack(boolean loaclData, int code, List<ActivityModel> results, String err) {
                        if (NutsRequest.REQUEST_OK != code) {
                            callback.onFailed(err);
                        } else {
                            callback.onSuccess(loaclData, results);
                        }
                    }
                });
    }

    /**
     * Reuses the NutsLoading getActivities call with empty type and tag and zero times, but passes
     * the caller's page, size, catId and classId.
     */
    public static void getClassActivities(Context context, String catId, String classId, int page, int size, final View progressView, final @NonNull
    ActivityListRequestCallback callback) {
        String cityCode = PreferencesUtil.getPreferences("preference_city", "");
        NutsLoading.getInstance().getActivities(context, catId, cityCode, "", "", 0L, 0L, 0, page, size, classId, progressView,
                new RequestCallback<List<ActivityModel>>() {
                    @Override
                    public void requestCallBack(boolean loaclData, int code, List<ActivityModel> results, String err) {
                        if (NutsRequest.REQUEST_OK != code) {
                            callback.onFailed(err);
                        } else {
                            callback.onSuccess(loaclData, results);
                        }
                    }
                });
    }

    /**
     * Loads one organizer's activities by userId up to until, with the same code-to-callback
     * mapping as the other loaders.
     */
    public static void getAuthorActivities(Context context, String userId, long until, final View progressView, final @NonNull
    ActivityListRequestCallback callback) {
        NutsLoading.getInstance().getAuthorActivities(context, userId, 0L, until, progressView, new RequestCallback<List<ActivityModel>>() {
            @Override
            public void requestCallBack(boolean loaclData, int code, List<ActivityModel> results, String err) {
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed(err);
                } else {
                    callback.onSuccess(loaclData, results);
                }
            }
        });
    }

    /**
     * Success needs both the OK code and non-null results. An OK response with no body goes to
     * onFailed with err.
     */
    public static void getCollectionActivities(Context context, int page, final View progressView, final @NonNull
    ActivityListRequestCallback callback) {
        NutsLoading.getInstance().getCollectionActivities(context, page, progressView, new RequestCallback<List<ActivityModel>>() {
            @Override
            public void requestCallBack(boolean loaclData, int code, List<ActivityModel> results, String err) {
                if (NutsRequest.REQUEST_OK == code && results != null) {
                    callback.onSuccess(loaclData, results);
                } else {
                    callback.onFailed(err);
                }
            }
        });
    }

    /**
     * On success, the ActivityDistance result is split into its activity list and
     * getLastDistance(), the third argument of the distance callback.
     */
    public static void getActivitiesByDistance(Context context, double lng, double lat, int distance,
                                               final View progressView, final @NonNull ActivityListDistanceRequestCallback callback) {
        String cityCode = PreferencesUtil.getPreferences("preference_city", "");
        NutsLoading.getInstance().getActivitiesByDistance(context, cityCode, lng, lat, distance, 0, progressView, new RequestCallback<ActivityDistance>() {
            @Override
            public void requestCallBack(boolean loaclData, int code, ActivityDistance results, String err) {
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed(err);
                } else {
                    callback.onSuccess(loaclData, results.getActivities(), results.getLastDistance());
                }
            }
        });
    }

    /**
     * Success needs two requests in sequence. The activity must load with a non-null body, and
     * then its related activities must load too. A failure of either reports that request's own
     * error text.
     */
    public static void getActivityById(final Context context, final String activityId, final View progressView, final @NonNull ActivityRequestCallback callback) {
        NutsLoading.getInstance().getActivityById(context, activityId, progressView, new RequestCallback<ActivityModel>() {
            @Override
            public void requestCallBack(boolean loaclData, int code, final ActivityModel results, String err) {
                if (NutsRequest.REQUEST_OK == code && results != null) {
                    // load related activities before reporting success
                    NutsLoading.getInstance().getAboutActivityById(context, activityId, 0,new RequestCallback<AboutActivityModel>() {
                        @Override
                        public void requestCallBack(boolean loaclData, int code, AboutActivityModel results2, String err1) {
                            // The related list is stored on the loaded model before onSuccess, so
                            // the caller receives a model whose recommends is already filled. If
                            // the second request fails, the first result is discarded and onFailed
                            // is called.
                            if (NutsRequest.REQUEST_OK == code&&results2!=null) {
                                results.setRecommend(results2.getData());
                                callback.onSuccess(loaclData, results);
                            } else {
                                callback.onFailed(err1);
                            }
                        }
                    });
                } else {
                    callback.onFailed(err);
                }
            }
        });
    }

    /**
     * Loads related activities for a given page. Success requires the OK code and a non-null
     * AboutActivityModel, which is passed on whole rather than unwrapped.
     */
    public static void getAboutActivity(Context context, String activityId, int page, final AboutActivityCallback callback) {

        NutsLoading.getInstance().getAboutActivityById(context, activityId, page,new RequestCallback<AboutActivityModel>() {
            @Override
            public void requestCallBack(boolean loaclData, int code, AboutActivityModel results, String err) {
                if (NutsRequest.REQUEST_OK == code && results != null) {
                    callback.onSuccess(loaclData, results);
                } else {
                    callback.onFailed(err);
                }
            }
        });
    }

    /**
     * Each request method here ends in onSuccess or onFailed.
     */
    public interface ActivityRequestCallback {
        void onSuccess(boolean loaclData, ActivityModel actModel);

        void onFailed(String err);
    }

    /**
     * Receives the whole AboutActivityModel from getAboutActivity.
     */
    public interface AboutActivityCallback {
        void onSuccess(boolean localData, AboutActivityModel aboutActivityModel);

        void onFailed(String err);
    }

    /**
     * Shared by every list loader except the distance loader. onSuccess may receive a null list
     * when a loader checks only the result code.
     */
    public interface ActivityListRequestCallback {
        void onSuccess(boolean loaclData, List<ActivityModel> actModels);

        void onFailed(String err);
    }

    /**
     * The extra int carries getLastDistance() from the distance response.
     */
    public interface ActivityListDistanceRequestCallback {
        void onSuccess(boolean loaclData, List<ActivityModel> actModels, int distance);

        void onFailed(String err);
    }

    /**
     * Has the same method shapes as AboutActivityCallback.
     */
    public interface ActivityAboutRequestCallback {
        void onSuccess(boolean localData, AboutActivityModel aboutActivityModel);

        void onFailed(String err);
    }

    /**
     * Builds four models by writing private fields directly: drawable, cover, price, title,
     * address and, for two of them, brandId. These fields would normally come from JSON.
     */
    public static List<ActivityModel> getTestList() {
       List<ActivityModel> activityModelList = new ArrayList<>();

        ActivityModel activityModel = new ActivityModel();
        activityModel.imgR = R.drawable.img_box;
        activityModel.cover = ResourceModel.getImageResource();
        activityModel.price = 120;
        activityModel.brandId = 1;
        activityModel.title = "活动 | 一起去听左小祖咒的演唱会";
        activityModel.address = "4.10 周日 @北京朝阳 前沿艺术展演中心";
        activityModelList.add(activityModel);

        ActivityModel activityModel1 = new ActivityModel();
        activityModel1.imgR = R.drawable.img_box1;
        activityModel1.price = 555;
        activityModel1.cover = ResourceModel.getImageResource();
        activityModel1.title = "活动 | 在樱花园里看艺术";
        activityModel1.address = "4.10 周日 @北京朝阳 前沿艺术展演中心";
        activityModelList.add(activityModel1);

        ActivityModel activityModel2 = new ActivityModel();
        activityModel2.imgR = R.drawable.img_box;
        activityModel2.cover = ResourceModel.getImageResource();
        activityModel2.price = 120;
        activityModel2.brandId = 2;
        activityModel2.title = "2活动 | 一起去听左小祖咒的演唱会";
        activityModel2.address = "4.10 周日 @北京朝阳 前沿艺术展演中心";
        activityModelList.add(activityModel2);

        ActivityModel activityModel3 = new ActivityModel();
        activityModel3.imgR = R.drawable.img_box1;
        activityModel3.price = 555;
        activityModel3.cover = ResourceModel.getImageResource();
        activityModel3.title = "2活动 | 在樱花园里看艺术";
        activityModel3.address = "4.10 周日 @北京朝阳 前沿艺术展演中心";
        activityModelList.add(activityModel3);
        return activityModelList;
    }

    /**
     * Builds one model without a cover, so its getCoverImg() and getShareImage() return "".
     */
    public static ActivityModel getTest() {
        ActivityModel activityModel3 = new ActivityModel();
        activityModel3.imgR = R.drawable.img_box1;
        activityModel3.price = 555;
        activityModel3.title = "3活动 | 在樱花园里看艺术";
        activityModel3.address = "4.10 周日 @北京朝阳 前沿艺术展演中心";
        return activityModel3;
    }

    /**
     * Returns a fresh list from getTestList on each call.
     */
    public static List<ActivityModel> getMoreCampaignList(){
        return getTestList();
    }
    /**
     * Builds five BannerModel.getTest() entries in a new list.
     */
    public static List<BannerModel> getTestBanner() {
        List<BannerModel> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(BannerModel.getTest());
        }
        return list;
    }

}
