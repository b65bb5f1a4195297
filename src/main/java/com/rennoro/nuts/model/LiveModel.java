/*
 * Holds the data of one live entry as delivered by the request layer and derives display values
 * from it. Each time check compares System.currentTimeMillis() with the st, et or dt field on
 * every call, so isStart, getStatusTxt, getDay, getAlpha and getBackgroundRes change as the clock
 * moves and nothing is cached. convertResource turns the model into an ordered list of
 * IBaseResourceModel rows, numbering image rows through the base class position counter. Static
 * request methods wrap NutsLoading calls and map the result code onto LiveCallback or
 * LiveRequestCallback, while other static methods build in-memory sample models. Share fields are
 * exposed through IShareModel.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.View;

import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.NumberUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.model.resource.BaseDetailModel;
import com.rennoro.nuts.model.resource.BaseResModel;
import com.rennoro.nuts.model.resource.IBaseResourceModel;
import com.rennoro.nuts.model.resource.ResourceLiveEndModel;
import com.rennoro.nuts.model.resource.ResourceLiveTitleModel;
import com.rennoro.nuts.model.resource.ResourceResImageModel;
import com.rennoro.nuts.model.resource.ResourceSpaceModel;
import com.rennoro.nuts.model.resource.ResourceWebViewMolder;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.dialog.share.IShareModel;
import com.rennoro.nuts.ui.util.ResourceUtil;
import com.rennoro.nuts.util.DateTimeUtil;
import com.rennoro.nuts.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class LiveModel extends BaseDetailModel implements IShareModel {

    private String title;

    ResourceModel topImage;
    private ResourceModel bannerImage;

    private String desc;

    private String qrUrl;

    private String templateUrl;

    private String shareUrl;

    private float price;

    private int maxAskAttendees;

    /**
     * canAsk, favorite and attended store 1 for true; any other value reads as false through their
     * boolean getters.
     */
    private int canAsk;

    private int numAskAttendees;

    private int favorite = 0;

    private int status;

    /**
     * st, et and dt are compared directly with System.currentTimeMillis(), so they are read as
     * epoch milliseconds; ct is only passed through getCt and setCt.
     */
    private long st;
    private long ct;
    private long et;
    private long dt;

    private int attended = 0;

    /**
     * subType 0 makes isCanAskOrder true; setCanAskOrder writes only 0 or 1.
     */
    private int subType;

    private List<ResourceModel> resource;

    private int maxAttendees;

    private int numAttendees;

    private UserModel user;

    public String getTemplateUrl() {
        return templateUrl;
    }

    /**
     * Builds the detail rows in a fixed order: title row, spacer, body rows, end row.
     */
    public List<IBaseResourceModel> convertResource() {
        // Resetting the position and the collected images first makes image numbering restart at 0
        // on every call, so repeated calls do not keep adding to the previous run.
        setPosition(0);
        clearImages();

        List<IBaseResourceModel> resources = new ArrayList<>();
        ResourceLiveTitleModel titleModel = new ResourceLiveTitleModel(title, st, numAttendees);
        resources.add(titleModel);

        resources.add(new ResourceSpaceModel(32));
        // Only a null templateUrl takes the per-resource path. Any non-null value, even an empty
        // one, replaces the whole body with a single web-view row.
        if (this.templateUrl == null) {
            if (resource != null && resource.size() > 0) {
                for (ResourceModel res : resource) {
                    BaseResModel model = res.getRes();
                    // Only image rows get a position, and it is assigned before the counter
                    // advances. For example, resources of text, image, image give the images
                    // positions 0 and 1, while the text row gets none. Null models are skipped
                    // entirely.
                    if (model != null && model instanceof ResourceResImageModel) {
                        addImage(model.getResource().getUrl());
                        ((ResourceResImageModel) model).setPosition(getPosition());
                        positionPlusOne();
                    }
                    if (model != null) {
                        appendRes(resources, model);
                    }
                }
            }
        } else {
            ResourceWebViewMolder webViewMolder = new ResourceWebViewMolder(getTitle(), templateUrl, qrUrl, id);
            resources.add(webViewMolder);
        }

        // The end row is added on both paths, so an empty or null resource list still yields three
        // rows.
        resources.add(new ResourceLiveEndModel());
        return resources;
    }

    public boolean isFavorite() {
        return favorite == 1;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite ? 1 : 0;
    }

    public String getBannerImg() {
        return bannerImage == null ? "" : bannerImage.getUrl();
    }

    /**
     * The boundary is inclusive. With dt left at its default of 0, this always reports true.
     */
    public boolean isJoinEnd() {
        long time = System.currentTimeMillis();
        return time >= dt;
    }

    /**
     * With both counts at their default of 0, 0 >= 0 makes this true.
     */
    public boolean isJoinMax() {
        return numAttendees >= maxAttendees;
    }


    public boolean isEnd() {
        long time = System.currentTimeMillis();
        return time >= et;
    }

    public boolean isStart() {
        long time = System.currentTimeMillis();
        return time >= st;
    }

    /**
     * Returns whole days until st, rounded down, and 0 once fewer than 24 hours remain or st has
     * passed. For example, st 2.5 days ahead gives 2.
     */
    public int getDay() {
        long time = System.currentTimeMillis();
        long interval = st - time;
        if (interval < 0 || interval < DAY_TIME) {
            return 0;
        } else {
            return (int) (interval / DAY_TIME);
        }
    }


    /**
     * These are millisecond lengths. 24*60*60*1000 = 86,400,000 is computed in int arithmetic and
     * fits within int range before widening to long.
     */
    public static final long DAY_TIME = 24 * 60 * 60 * 1000;
    public static final long HOUR_TIME = 60 * 60 * 1000;
    public static final long MINUTE_TIME = 60 * 1000;


    public String getStatusTxt() {
        String statusText = "";
        long time = System.currentTimeMillis();
        long interval = st - time;

        // The et check runs first, so a past et yields the ended label even when st is still in
        // the future. getTest leaves et at 0, so it always lands here.
        if (time >= et) {
            statusText = "已结束";
        } else {
            // A negative interval means st has passed while et has not yet been reached.
            if (interval < 0) {
                statusText = "进行中";
            } else if (interval < MINUTE_TIME) {
                statusText = "即将开始";
            } else if (interval < HOUR_TIME) {
                // Integer division rounds down. For example, 45.9 minutes left gives "45分钟后开始",
                // and 90 minutes left falls to the next branch and gives 1 hour.
                int minute = (int) (interval / MINUTE_TIME);
                statusText = minute + "分钟后开始";
            } else if (interval < DAY_TIME) {
                int hour = (int) (interval / HOUR_TIME);
                statusText = hour + "小时后开始";
            } else {
                // At 24 hours or more, the day count comes from DateTimeUtil.getDays instead of
                // dividing by DAY_TIME. Only a result of exactly 1 gets the dedicated label.
                int day = DateTimeUtil.getDays(time, st);
                if (day == 1) {
                    statusText = "明天开始";
                } else {
                    statusText = day + "天后开始";
                }
            }
        }
        return statusText;
    }

    /**
     * Returns a fresh empty ResourceModel when none is set, so getTopImage and getShareImage can
     * call getUrl without a null check. The fresh object is not stored.
     */
    public ResourceModel getImg() {
        return topImage == null ? new ResourceModel() : topImage;
    }

    public String getTopImage() {
        return getImg().getUrl();
    }

    public void setTopImage(ResourceModel img) {
        this.topImage = img;
    }

    public void setImg(ResourceModel img) {
        this.topImage = img;
    }

    public void setTitle(String name) {
        this.title = name;
    }

    /**
     * This writes numAttendees, the same field read by getPeopleNum and getNumAttendees.
     */
    public void setPeopleNum(int peopleNum) {
        this.numAttendees = peopleNum;
    }

    public void setUser(UserModel userModel) {
        this.user = userModel;
    }

    public UserModel getAuthor() {
        return user;
    }

    public String getAuthorName() {
        // Returns "" when empty, while getUserName and getUserId return null in the same case.
        return CheckTool.isEmpty(user) ? "" : "生活家: " + user.getName();
    }

    public String getUserName() {
        return CheckTool.isEmpty(user) ? null : user.getName();
    }

    public String getUserId() {
        return CheckTool.isEmpty(user) ? null : user.getId();
    }

    public long getCt() {
        return ct;
    }

    public void setCt(long ct) {
        this.ct = ct;
    }

    public long getSt() {
        return st;
    }

    public long getEt() {
        return et;
    }

    public int getNumAttendees() {
        return numAttendees;
    }

    public int getMaxAttendees() {
        return maxAttendees;
    }

    public int getMaxAskAttendees() {
        return maxAskAttendees;
    }

    public int getNumAskAttendees() {
        return numAskAttendees;
    }

    public void setCanAskOrder(boolean canAskOrder) {
        subType = canAskOrder ? 0 : 1;
    }

    public boolean isCanAsk() {
        return canAsk == 1;
    }

    public int getSubType() {
        return subType;
    }

    public boolean isCanAskOrder() {
        return subType == 0;
    }

    public float getPrice() {
        return price;
    }

    public String getPriceStr() {
        // The price is compared exactly with 0. Any non-zero value, such as 1.00f, is formatted
        // with a thousands separator into R.string.price.
        return price == 0 ? "免费"
                : ResourceUtil.getString(R.string.price, FormatUtil.formatThousandsSeparator(price));
    }

    //region IShareModel

    @Override
    public String getShareTitle() {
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
        return getImg().getUrl();
    }

    @Override
    public boolean getIsPic() {
        // The share is link-based: no picture flag and no bitmap are ever supplied.
        return false;
    }

    @Override
    public Bitmap getShareBitmap() {
        return null;
    }

    @Override
    public String getGid() {
        // id is inherited from the base class; the web-view row in convertResource passes it too.
        return id;
    }

    //endregion IShareModel

    public String getUserHead() {
        // getUserHead and getUserDesc test user == null directly instead of using
        // CheckTool.isEmpty.
        return user == null ? null : user.getIcon();
    }

    public String getUserDesc() {
        return user == null ? null : user.getSignature();
    }

    public String getTitle() {
        // getTitle and getDesc never return null, unlike getShareTitle and getShareContent, which
        // return the raw fields.
        return title == null ? "" : title;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public boolean isAttended() {
        return attended == 1;
    }

    public void setAttended(boolean join) {
        attended = join ? 1 : 0;
    }

    public boolean isMyLive() {
        // Returns false when no login uid is set. Otherwise it compares that uid with getUserId,
        // which is null when there is no user, so equals then yields false.
        return CheckTool.isEmpty(UserModel.getLoginUid()) ? false : UserModel.getLoginUid().equals(getUserId());
    }

    public int getPeopleNum() {
        return numAttendees;
    }

    /**
     * Maps the getDay result to a fade level. For example, 0 or 1 day gives 255, 3 days gives 178,
     * and 5 or more gives 127.
     */
    public int getAlpha() {
        int day = getDay();
        int alpha = 255;
        if (day <= 1) {
            alpha = 255;
        } else if (day == 2) {
            alpha = 229;
        } else if (day == 3) {
            alpha = 178;
        } else if (day == 4) {
            alpha = 153;
        } else {
            alpha = 127;
        }
        return alpha;
    }

    /**
     * Follows the same order as getStatusTxt: ended, then started, then days left.
     */
    public int getBackgroundRes() {
        long time = System.currentTimeMillis();
        long interval = st - time;
        if (time >= et) {
            return R.drawable.item_live_fgm_start_bg_unable;// 已结束
        } else if (interval < 0) {
            return R.drawable.item_live_fgm_start_bg_enable;// 进行中
        } else {
            // Unlike getStatusTxt, any future st uses DateTimeUtil.getDays here, even when less
            // than an hour remains. Results of 1 or below share one drawable.
            int day = DateTimeUtil.getDays(time, st);
            if (day <= 1) {
                return R.drawable.item_live_fgm_start_bg_one_day_left;
            } else if (day == 2) {
                return R.drawable.item_live_fgm_start_bg_two_day_left;
            } else if (day == 3) {
                return R.drawable.item_live_fgm_start_bg_three_day_left;
            } else if (day == 4) {
                return R.drawable.item_live_fgm_start_bg_four_day_left;
            } else {
                return R.drawable.item_live_fgm_start_bg_five_day_left;
            }
        }
    }

    public static void getCollectionLives(Context context, int offset, View loadingView, @NonNull final LiveCallback callback) {
        NutsLoading.getInstance().getCollectionLives(context, offset, loadingView, new RequestCallback<List<LiveModel>>() {
            @Override
            public void requestCallBack(boolean isCache, int code, List<LiveModel> models, String errMsg) {
                // A null list is treated as failure here, and the request layer's errMsg is
                // forwarded.
                if (NutsRequest.REQUEST_OK == code && models != null) {
                    callback.requestCallback(isCache, models);
                } else {
                    callback.onFailed(errMsg);
                }
            }
        });
    }


    public static void SearchLive(Context context, int page, String key, boolean isShowDialogProgress, final LiveCallback liveCallback) {
        NutsLoading.getInstance().getSearchLive(context, page, key, "", isShowDialogProgress,
                new RequestCallback<List<LiveModel>>() {
                    @Override
                    public void requestCallBack(boolean isCache, int code, List<LiveModel> models, String errMsg) {
                        // Only the code is checked, so a REQUEST_OK result passes the models
                        // through even if they are null. Failures get a fixed message instead of
                        // errMsg.
                        if (NutsRequest.REQUEST_OK != code) {
                            liveCallback.onFailed("请求失败");
                        } else {
                            liveCallback.requestCallback(isCache, models);
                        }
                    }
                });
    }


    /**
     * 请求Live列表
     */
    public static void getLiveList(Context context, final int page, View processView, final LiveCallback liveCallback) {
        // A fixed 20 is passed alongside the page. Results are handled as in SearchLive.
        NutsLoading.getInstance().getLiveList(context, page, 20, processView,
                new RequestCallback<List<LiveModel>>() {
                    @Override
                    public void requestCallBack(boolean isCache, int code, List<LiveModel> models, String errMsg) {
                        if (NutsRequest.REQUEST_OK != code) {
                            liveCallback.onFailed("请求失败");
                        } else {
                            liveCallback.requestCallback(isCache, models);
                        }
                    }
                });
    }


    /**
     * 根据ID请求活动
     *
     * @param loadingView 加载动画
     */
    public static void getLiveById(Context context, String Id, View loadingView, @NonNull final LiveRequestCallback callback) {
        // An empty id fails at once with onFailed, and no request is sent.
        if (CheckTool.isEmpty(Id)) {
            callback.onFailed("id empty");
            return;
        }

        NutsLoading.getInstance().getLiveById(context, Id, loadingView, new RequestCallback<LiveModel>() {
            @Override
            public void requestCallBack(boolean isCache, int code, LiveModel liveModel, String errMsg) {
                if (NutsRequest.REQUEST_OK == code && liveModel != null) {
                    callback.onSuccess(isCache, liveModel);
                } else {
                    callback.onFailed(errMsg);
                }
            }
        });
    }


    /**
     * 请求作者的Live列表
     */
    public static void getAuthorLiveList(Context context, String authorId, long offset, View processView,
                                         final LiveCallback callback) {
        // Passes a fixed 0 and 20 around the offset. Only the code is checked, as in SearchLive.
        NutsLoading.getInstance().getAuthorLiveList(context, authorId, 0, offset, 20, processView,
                new RequestCallback<List<LiveModel>>() {
                    @Override
                    public void requestCallBack(boolean isCache, int code, List<LiveModel> models, String errMsg) {
                        if (NutsRequest.REQUEST_OK != code) {
                            callback.onFailed("请求失败");
                        } else {
                            callback.requestCallback(isCache, models);
                        }
                    }
                });
    }


    /**
     * Builds eleven sample models that share one UserModel instance. Only model2 has a top image,
     * and none has time fields set.
     */
    public static List<LiveModel> getLiveList() {
        List<LiveModel> list = new ArrayList<>();
        UserModel userModel = new UserModel("刚子", "运动家");

        LiveModel model = new LiveModel();
        model.user = userModel;
        model.title = "一起去听左小祖咒的演唱会1";
        model.numAttendees = 100;
        list.add(model);

        LiveModel model1 = new LiveModel();
        model1.title = "在樱花园里看艺术1";
        model1.user = userModel;
        model1.numAttendees = 50;
        list.add(model1);

        LiveModel model2 = new LiveModel();
        model2.topImage = ResourceModel.getImageResource();
        model2.user = userModel;
        model2.title = "一起去听左小祖咒的演唱会2";
        model2.numAttendees = 100;
        list.add(model2);

        LiveModel model3 = new LiveModel();
        model3.title = "在樱花园里看艺术2";
        model3.user = userModel;
        model3.numAttendees = 50;
        list.add(model3);

        LiveModel model4 = new LiveModel();
        model4.user = userModel;
        model4.title = "一起去听左小祖咒的演唱会3";
        model4.numAttendees = 100;
        list.add(model4);

        LiveModel model5 = new LiveModel();
        model5.title = "在樱花园里看艺术3";
        model5.user = userModel;
        model5.numAttendees = 50;
        list.add(model5);

        LiveModel model6 = new LiveModel();
        model6.user = userModel;
        model6.title = "一起去听左小祖咒的演唱会4";
        model6.numAttendees = 100;
        list.add(model6);

        LiveModel model7 = new LiveModel();
        model7.title = "在樱花园里看艺术4";
        model7.user = userModel;
        model7.numAttendees = 50;
        list.add(model7);

        LiveModel model8 = new LiveModel();
        model8.user = userModel;
        model8.title = "一起去听左小祖咒的演唱会5";
        model8.numAttendees = 100;
        list.add(model8);

        LiveModel model9 = new LiveModel();
        model9.title = "在樱花园里看艺术5";
        model9.user = userModel;
        model9.numAttendees = 50;
        list.add(model9);

        LiveModel model10 = new LiveModel();
        model10.user = userModel;
        model10.title = "一起去听左小祖咒的演唱会6";
        model10.numAttendees = 100;
        list.add(model10);


        return list;
    }

    public static LiveModel getTest() {
        LiveModel model = new LiveModel();
        model.user = UserModel.getDetail();
        model.title = "乘坐世界上最长的铁路,穿越西伯利亚";
        // st is set to the current time, so isStart is already true. et stays 0, so isEnd is true
        // too.
        model.st = System.currentTimeMillis();
        model.numAttendees = NumberUtil.getRandom(0, 100);
        model.resource = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            model.resource.add(ResourceModel.getTest());
        }

        // isAttended is true only when the random value is exactly 1.
        model.attended = NumberUtil.getRandom(0, 1);
        model.price = 2333;
        return model;
    }

    /**
     * Returns one sample with an id, a long title, a description, a top image and a non-zero
     * price, which exercises getPriceStr's formatted branch.
     */
    public static List<LiveModel> getTestList() {
        List<LiveModel> list = new ArrayList<>();


        LiveModel model1 = new LiveModel();
        model1.setId("1111111111");
        model1.title = "一起去听左小祖咒的演唱会" +
                "一起去听左小祖咒的演唱会" +
                "一起去听左小祖咒的演唱会" +
                "一起去听左小祖咒的演唱会" +
                "1";
        model1.desc = "我是娃娃，北大酒店管理硕士，有多年的酒店管理从业经验。本次连线我想跟你聊聊与二泉边热闹的人群相比，楼里十分清净，一层空着，墙上挂着一份水单。" +
                "“万卷楼”现在归景区所有。与二泉边热闹的人群相比……";
        model1.topImage = ResourceModel.getImageResource();
        model1.price = 1.00f;
        list.add(model1);

        return list;
    }


    public static List<LiveModel> getMoreLive() {
        // Builds a new sample list on every call.
        return getLiveList();
    }

    public static List<BannerModel> getTestBanner() {
        List<BannerModel> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(BannerModel.getTest());
        }
        return list;
    }

    //region 网络请求的Callback
    public interface LiveCallback {
        /**
         * isCache is forwarded unchanged from RequestCallback, so this can run more than once per
         * request if the request layer reports both a cached and a fresh result.
         */
        void requestCallback(boolean isCache, List<LiveModel> models);

        void onFailed(String msg);
    }


    /**
     * Used by getLiveById for single results. onSuccess receives only a non-null model.
     */
    public interface LiveRequestCallback {
        void onSuccess(boolean isCache, LiveModel obj);

        void onFailed(String msg);
    }

    //endregion
}
