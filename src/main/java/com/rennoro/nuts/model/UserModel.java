/*
 * Holds a user profile read from server JSON, with the JSON key loginName mapped to name. It turns
 * the profile into an ordered list of row models for a detail screen, and keeps resources after
 * the second one aside in otherInfo for an expandable section. Static methods wrap NutsLoading
 * requests and turn each response code into a call on profileCallback or UserCallback. Other
 * static methods keep the logged-in user's id, name, icon, phone and login flag in EasyKvDb, and
 * the manager flag in PreferencesUtil. The model also supplies share data through IShareModel, and
 * builds helpdesk visitor info from the stored login data and the device build.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.DeviceUtil;
import com.galvavio.easyui.util.PreferencesUtil;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.model.resource.BaseDetailModel;
import com.rennoro.nuts.model.resource.BaseResModel;
import com.rennoro.nuts.model.resource.IBaseResourceModel;
import com.rennoro.nuts.model.resource.ResourceActivityHeaderModel;
import com.rennoro.nuts.model.resource.ResourceActivityModel;
import com.rennoro.nuts.model.resource.ResourceArticleHeaderModle;
import com.rennoro.nuts.model.resource.ResourceAuthorArticleModle;
import com.rennoro.nuts.model.resource.ResourceAuthorInfoModel;
import com.rennoro.nuts.model.resource.ResourceEndModel;
import com.rennoro.nuts.model.resource.ResourceExpandModel;
import com.rennoro.nuts.model.resource.ResourceLiveHeaderModel;
import com.rennoro.nuts.model.resource.ResourceLiveModel;
import com.rennoro.nuts.model.resource.ResourceResImageModel;
import com.rennoro.nuts.model.resource.ResourceResTitleModel;
import com.rennoro.nuts.model.resource.ResourceSpaceModel;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.ui.dialog.share.IShareModel;
import com.rennoro.nuts.util.PreferencesUtils;
import com.lz.easyhttp.db.EasyKvDb;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息模型
 */

public class UserModel extends BaseDetailModel implements IShareModel,Constants,Serializable {
    private static final long serialVersionUID = 1L;
    private String icon;
    @SerializedName(value = "loginName")
    private String name;
    private String nick;
    private String signature;
    private long ct;
    private String desc;
    /**
     * Starts at -1. showWeibo treats only 0 as permission to show the weibo handle.
     */
    private int showSocialInfo = -1;
    private String mobile;
    /**
     * Any nonzero value reads as following in isFollow. setFollow writes only 1 or 0.
     */
    private int subStatus;
    private List<Integer> action;
    private int tp;
    private int source;
    private String weibo;
    private String weixin;
    private List<ResourceModel> resource;
    private int favCount;
    private int authorApplied;
    private String career;
    private String shareUrl;
    private List<ActivityModel> activities;
    private int activityCount;
    private List<LiveModel> lives;
    private int liveCount;

    //登录和注册
    private String originalPassword;
    private String password;
    private String confirmPassword;
    private String code;
    //积分
    private String integralRuleUrl;
    private int userIntegral;

    //分享邀请
    private String functionFlag;//功能标识位

    private String inviteUrl;//邀请码

    private int concernsCount;

    /**
     * Being transient, these two fields are left out of Java serialization, and Gson skips
     * transient fields by default. They are rebuilt by convertResource rather than received.
     */
    private transient List<IBaseResourceModel> otherInfo;
    private transient int otherInfoPosition;

    private List<ArticleModel> articles;
    private int articleCount;



    private int collectionCount;//收藏文章数

    private boolean isMore;

    public UserModel() {
    }

    public UserModel(String nick, String desc) {
        this.nick = nick;
        this.desc = desc;
    }

    /**
     * Returns, in this order: the author info row, a 32 spacer, the resource rows, an expand row
     * or a 24 spacer, the article rows, the activity rows, the live rows and an end row. Resources
     * past index 1 are held in otherInfo instead of the returned list.
     */
    public List<IBaseResourceModel> convertResource() {
        //重置
        setPosition(0);
        // Clearing otherInfo, the image list and the position counter lets a second call rebuild
        // from scratch instead of appending to old state.
        otherInfo = null;
        clearImages();

        List<IBaseResourceModel> resourceModels = new ArrayList<>();
        resourceModels.add(new ResourceAuthorInfoModel(this));
        resourceModels.add(new ResourceSpaceModel(32));

        // A null or empty resource list skips the title row and leaves otherInfo null.
        if (resource != null && resource.size() > 0) {
            resourceModels.add(new ResourceResTitleModel(ResourceModel.getAuthorResTitle()));

            // With four non-null resources, items 0 and 1 go into the main list and
            // otherInfoPosition becomes the main list's size after item 1. Items 2 and 3 go into
            // otherInfo behind one top-space row.
            for (int i = 0; i < resource.size(); i++) {
                BaseResModel res = resource.get(i).getRes();
                if (res != null) {
                    // The index i also counts null entries, so a null at index 0 still uses one of
                    // the two slots. At most two image URLs are registered, and their positions
                    // run upward from 0.
                    if (i < 2 && res instanceof ResourceResImageModel) {
                        addImage(res.getResource().getUrl());
                        ((ResourceResImageModel) res).setPosition(getPosition());
                        positionPlusOne();
                    }

                    if (i < 1) {
                        appendRes(resourceModels,res);
                    } else if(i==1){
                        appendRes(resourceModels,res);
                        // Records the main list's size just after item 1's rows, which is the
                        // index next to where the held-back rows belong.
                        otherInfoPosition = resourceModels.size();
                    }else {
                        if (otherInfo == null){
                            otherInfo = new ArrayList<>();
                            // otherInfo is created lazily, on the first resource past index 1. Its
                            // first row is a top space that res computes from the last row now in
                            // the main list, and that row is cast to BaseResModel.
                            otherInfo.add(res.getTopSpace((BaseResModel) resourceModels.get(resourceModels.size() - 1)));
                        }
                        appendRes(otherInfo,res);
                    }
                }
            }
        }

        // The expand row is added collapsed (false). The 24 spacer is added only when nothing is
        // held back and at least one activity or live exists.
        if (otherInfo != null && otherInfo.size()>0){
            resourceModels.add(new ResourceExpandModel(false));
        }else if (activities != null && activities.size()>0 || (lives != null && lives.size()>0)){
            resourceModels.add(new ResourceSpaceModel(24));
        }

        // The header gets the total articleCount and this user's id, not the size of the list.
        if (articles != null && articles.size() >0){
            resourceModels.add(new ResourceArticleHeaderModle(articleCount,id));

            for(int i=0;i<articles.size();i++){
                if(articles.get(i) != null){
                    resourceModels.add(new ResourceAuthorArticleModle(articles.get(i)));
                }else{
                    // A null article entry is not dropped. It becomes an 8 spacer in its place.
                    resourceModels.add(new ResourceSpaceModel(8));
                }
            }
        }

        if (activities != null && activities.size() >0){
            resourceModels.add(new ResourceActivityHeaderModel(activityCount,id));
            for (int i=0;i<activities.size();i++){
                if (activities.get(i) != null){
                    resourceModels.add(new ResourceActivityModel(activities.get(i)));
                }
                // Spacers go only between entries. For 3 activities this yields row, space, row,
                // space, row. A null activity drops its row but keeps its spacer.
                if (i != activities.size() - 1){
                    resourceModels.add(new ResourceSpaceModel(8));
                }
            }
        }

        if (lives != null && lives.size() > 0){
            resourceModels.add(new ResourceLiveHeaderModel(liveCount,id));
            // Live rows get no spacers, and null lives are skipped.
            for (LiveModel live : lives){
                if (live != null){
                    resourceModels.add(new ResourceLiveModel(live));
                }
            }
        }
        // The end row is always last, even when every section above was empty. So the list never
        // has fewer than three rows.
        resourceModels.add(new ResourceEndModel());
        return resourceModels;
    }
    /**
     * Null until convertResource has run with at least three resources, at least one of them
     * non-null past index 1.
     */
    public List<IBaseResourceModel> getOtherInfo() {
        return otherInfo;
    }

    /**
     * Written only when convertResource reaches a non-null resource at index 1. Otherwise it keeps
     * its earlier value, which starts at 0.
     */
    public int getOtherInfoPosition() {
        return otherInfoPosition;
    }


    public String getCareer() {
        return CheckTool.isEmpty(career)?"":career;
    }

    public boolean isMore() {
        return isMore;
    }

    public void setMore(boolean more) {
        isMore = more;
    }

    public int getTp() {
        return tp;
    }

    public void setTp(int tp) {
        this.tp = tp;
    }

    /**
     * TYPE_AUTHOR comes from the Constants interface this class implements.
     */
    public boolean isAuthor() {
        return tp == TYPE_AUTHOR;
    }

    /**
     * Returns nick, not the JSON loginName held in name. Null or empty gives "".
     */
    public String getName() {
        return CheckTool.isEmpty(nick)?"":nick;
    }

    public String getMobile() {
        return mobile == null?"":mobile;
    }

    public String getDesc() {
        return CheckTool.isEmpty(desc)?"":desc;
    }

    public String getIcon() {
        return CheckTool.isEmpty(icon)?"":icon;
    }

    public String getSignature() {
        return CheckTool.isEmpty(signature)?"":signature;
    }

    public int getShowSocialInfo() {
        return showSocialInfo;
    }

    /**
     * True only when showSocialInfo is exactly 0 and weibo is non-empty. The default -1 therefore
     * hides it.
     */
    public boolean showWeibo(){
        return showSocialInfo == 0 && !CheckTool.isEmpty(weibo);
    }
    public String getWeibo() {
        return weibo;
    }

    public String getWeixin() {

        return weixin == null?"":weixin;
    }


    public boolean isFollow() {
        return subStatus != 0;
    }

    public void setFollow(boolean isFollow) {
        subStatus = isFollow?1:0;
    }

    public  void setIcon(String icon){
        this.icon = icon;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }


    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setShowSocialInfo(int showSocialInfo) {
        this.showSocialInfo = showSocialInfo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }


    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public int getFavCount() {
        return favCount;
    }
    public void setFavCount(int favCount) {
        this.favCount = favCount;
    }

    public String getOriginalPassword() {
        return originalPassword;
    }

    public void setOriginalPassword(String originalPassword) {
        this.originalPassword = originalPassword;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIntegralRuleUrl() {
        return integralRuleUrl;
    }

    public void setIntegralRuleUrl(String htmlUrl) {
        this.integralRuleUrl = htmlUrl;
    }

    public int getUserIntegral() {
        return userIntegral;
    }

    public void setUserIntegral(int userIntegral) {
        this.userIntegral = userIntegral;
    }

    public String getFunctionFlag() {
        return functionFlag;
    }

    /**
     * Reads the value last persisted by setFunctionFlag, or "" if none was stored.
     */
    public static String getFunFlag(){
        return PreferencesUtils.getPreferences("functionFlag","");
    }

    /**
     * Also writes the value to preferences under functionFlag, so getFunFlag can read it without a
     * UserModel instance.
     */
    public void setFunctionFlag(String functionFlag) {
        this.functionFlag = functionFlag;
        PreferencesUtils.putPreferences("functionFlag",functionFlag);
    }

    public String getInviteUrl() {
        return inviteUrl;
    }


    /**
     * Persists under inviteUrl as well. getInvitUrl reads that copy back, with "" as its default.
     */
    public void setInviteUrl(String inviteUrl) {
        this.inviteUrl = inviteUrl;
        PreferencesUtils.putPreferences("inviteUrl",inviteUrl);
    }

    public static String getInvitUrl(){
        return PreferencesUtils.getPreferences("inviteUrl","");
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public int getConcernsCount() {
        return concernsCount;
    }

    /**
     * A 404 gets a fixed failure message instead of the server error. REQUEST_OK with a non-null
     * model goes to onSuccess. Any other case, including OK with null data, passes the error text
     * to onFailed.
     */
    public static void getProfile(Context context, View view, @NonNull final profileCallback callback){
        NutsLoading.getInstance().getProfile(context, view, new RequestCallback<UserModel>() {
            @Override
            public void requestCallBack(boolean isLocalData, int code, UserModel data, String error) {

                if (code == 404) {
                    callback.onFailed("用户不存在");
                } else if (code == NutsRequest.REQUEST_OK && data != null) {

                    callback.onSuccess(data);
                } else {
                    callback.onFailed(error);
                }
            }
        });

    }
    public interface profileCallback{
        void onSuccess(UserModel userModel);
        void onFailed(String msg);
    }

    /**
     * Same result as isLogin.
     */
    public static boolean isMeLogin(){
       return isLogin();
    }

    /**
     * A 200 reaches onSuccess, with the list in the third slot and null as the single model. Other
     * codes reach onFailed with the error.
     */
    public static void getAttentionAuthor(Context context,String uId,int page, View progressView, final UserCallback userCallback){
        NutsLoading.getInstance().getAttentionAuthorList(context, uId, page, progressView, new RequestCallback<List<UserModel>>() {
            @Override
            public void requestCallBack(boolean isLocalData, int code, List<UserModel> data, String error) {
                if (NutsRequest.REQUEST_OK == code) {
                    userCallback.onSuccess(isLocalData,null, data);
                } else {
                    userCallback.onFailed(error);
                }
            }
        });
    }
    /**
     * Only a REQUEST_OK code reaches userCallback, with the list in the third argument. For any
     * other code neither callback method is called.
     */
    public static void getLiveAttendees(Context context,String lId,int page,int pageSize, View progressView, final UserCallback userCallback){
        NutsLoading.getInstance().getLiveAttendees(context, lId, page, pageSize, progressView, new RequestCallback<List<UserModel>>() {
            @Override
            public void requestCallBack(boolean isLocalData, int code, List<UserModel> data, String error) {
                if (NutsRequest.REQUEST_OK == code) {
                    userCallback.onSuccess(isLocalData,null, data);
                }
            }
        });
    }

    //搜索作者
    public static void SearchAuthor(Context context,int page,String serchKey,boolean isAutoShowProgress,final UserCallback userCallback){
        // The empty string is passed as the fourth request argument. A non-OK code yields a fixed
        // failure message rather than the server error text.
        NutsLoading.getInstance().getSearchAuthor(context, page,serchKey,"",isAutoShowProgress, new RequestCallback<List<UserModel>>() {
            @Override
            public void requestCallBack(boolean isLocalData, int code, List<UserModel> data, String error) {
                if (NutsRequest.REQUEST_OK != code) {
                    userCallback.onFailed("请求失败");
                } else {
                    userCallback.onSuccess(isLocalData,null, data);
                }
            }
        });
    }

    /**
     * As in getLiveAttendees, only REQUEST_OK reaches the callback, with a null single model and
     * the list.
     */
    public static void getRecommendAuthor(Context context, int cId,final UserCallback userCallback){
        NutsLoading.getInstance().getRecommendAuthor(context, cId, new RequestCallback<List<UserModel>>() {
            @Override
            public void requestCallBack(boolean isLocalData, int code, List<UserModel> data, String error) {
                if (NutsRequest.REQUEST_OK == code) {
                    userCallback.onSuccess(isLocalData,null, data);
                }
            }
        });
    }
    /**
     * Passes the empty string before progressView. Only an OK code calls onSuccess, and other
     * codes reach no callback.
     */
    public static void getAllAuthor(Context context,int authorTp,int page,int pageSize,int authorAttribute,View progressView, final UserCallback userCallback){
        NutsLoading.getInstance().getAllAuthorList(context, authorTp, page, pageSize, authorAttribute, "", progressView, new RequestCallback<List<UserModel>>() {
            @Override
            public void requestCallBack(boolean isLocalData, int code, List<UserModel> data, String error) {
                if (NutsRequest.REQUEST_OK == code) {
                    userCallback.onSuccess(isLocalData,null, data);
                }
            }
        });
    }

    /**
     * Builds 11 users with indexed nick and desc and one shared icon URL. The first user alone
     * gets tp 1.
     */
    public static List<UserModel> getLiveMsg(){
        List<UserModel> userModels = new ArrayList<>();

        for (int i = 0; i < 11; i++) {
            UserModel userModel = new UserModel("小明"+i,"100种生活在北京发起人"+i);
            userModel.setIcon("http://ww2.sinaimg.cn/wap180/4e704b16jw1esr32gvn1fj20f50f50xm.jpg");
            userModels.add(userModel);
            if (i ==0)
                userModel.tp = 1;

        }
        return userModels;
    }

    /**
     * Same construction as getLiveMsg for count users. A count of 0 or less returns an empty list.
     */
    public static List<UserModel> getLiveMoreMsg(int count){
        List<UserModel> userModels = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            UserModel userModel = new UserModel("小明"+i,"100种生活在北京发起人"+i);
            userModel.setIcon("http://ww2.sinaimg.cn/wap180/4e704b16jw1esr32gvn1fj20f50f50xm.jpg");
            userModels.add(userModel);
            if (i ==0)
                userModel.tp = 1;
        }
        return userModels;
    }


    /**
     * Builds 18 users with indexed nick and desc and the shared icon. tp stays at its default 0.
     */
    public static List<UserModel> getAttentionAuthor(){
        List<UserModel> userModels = new ArrayList<>();
        for (int i = 0; i <18 ; i++) {
            UserModel userModel = new UserModel("小明"+i,"100种生活在北京发起人"+i);
            userModel.setIcon("http://ww2.sinaimg.cn/wap180/4e704b16jw1esr32gvn1fj20f50f50xm.jpg");
            userModels.add(userModel);
        }
        return userModels;
    }

    /**
     * On REQUEST_OK the single model goes in the second argument and the list is null. Other codes
     * reach no callback.
     */
    public static void getMe(Context context,View processView,final UserCallback callback){
        NutsLoading.getInstance().getMeInfo(context, processView, new RequestCallback<UserModel>() {
            @Override
            public void requestCallBack(boolean isLocalData, int code, UserModel data, String error) {
                if (NutsRequest.REQUEST_OK == code) {
                    callback.onSuccess(isLocalData, data, null);
                }
            }
        });
    }



    public static List<UserModel> getTestList(){
        List<UserModel> userModels = new ArrayList<>();

        for (int i = 0; i <10 ; i++) {
            UserModel userModel = new UserModel("李晓东"+i,"我爱你中国,亲爱的母亲！！！！");
            userModel.setIcon("http://ww2.sinaimg.cn/wap180/4e704b16jw1esr32gvn1fj20f50f50xm.jpg");
            userModels.add(userModel);
        }
        return userModels;
    }
    /**
     * Returns one user with only nick, desc and icon set.
     */
    public static UserModel getTest(){
        UserModel userModel = new UserModel("李晓东","我爱你中国,亲爱的母亲！！！！");
        userModel.setIcon("http://ww2.sinaimg.cn/wap180/4e704b16jw1esr32gvn1fj20f50f50xm.jpg");
        return userModel;
    }

    /**
     * Only the first UserModel, with nick, desc and icon, is returned.
     */
    public static UserModel getDetail(){
        UserModel userModel = new UserModel("李晓东","我爱你中国,亲爱的母亲！！！！");
        userModel.setIcon("http://ww2.sinaimg.cn/wap180/4e704b16jw1esr32gvn1fj20f50f50xm.jpg");
        List<ActModel> actModels = new ArrayList<>();

        ActModel a1 = new ActModel();
        a1.setImg("http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnc2qpj20dz089ab8.jpg");
        a1.setName("NBA_Live");
        actModels.add(a1);

        ActModel a2 = new ActModel();
        a2.setImg("http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnc2qpj20dz089ab8.jpg");
        a2.setName("德云社20开幕式活动庆典");
        actModels.add(a2);

        UserModel user = new UserModel("李晓东","我爱你中国,亲爱的母亲！！！！");
        List<LiveModel> liveModels = new ArrayList<>();

        LiveModel l = new LiveModel();

        LiveModel l1 = new LiveModel();
        l1.setUser(user);
        l1.setTitle("一起去听左小祖咒的演唱会3");
        l1.setPeopleNum(100);
        liveModels.add(l1);

        LiveModel l11 = new LiveModel();
        l11.setUser(user);
        l11.setTitle("在樱花园里看艺术3");
        l11.setPeopleNum(14);
        liveModels.add(l11);

        return userModel;
    }


    public static void getAuthor(Context context,String uid,View progressView, @NonNull final UserCallback callback){

        NutsLoading.getInstance().getAuthorInfo(context, uid, progressView, new RequestCallback<UserModel>() {
            @Override
            public void requestCallBack(boolean isLocalData, int code, UserModel data, String error) {
                // Succeeds only with an OK code and a non-null model. Everything else, including
                // OK with null data, goes to onFailed with the server error.
                if (NutsRequest.REQUEST_OK == code&&data!=null) {
                    callback.onSuccess(isLocalData, data, null);
                }else{
                    callback.onFailed(error);
                }
            }
        });
    }

    /**
     * Shown callers fill exactly one of model and models and leave the other null. The list calls
     * use the third argument and the single-user calls use the second.
     */
    public interface UserCallback{
        void onSuccess(boolean isLocalData, UserModel model, List<UserModel> models);
        void onFailed(String msg);
    }

    /**
     * Returns the raw nick, which can be null, unlike getName.
     */
    @Override
    public String getShareTitle() {
        return nick;
    }

    @Override
    public String getShareContent() {
        return signature;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public String getShareImage() {
        return icon;
    }

    /**
     * The share is link-based: not a picture, and getShareBitmap gives null.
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
     * Returns the id inherited from BaseDetailModel, the same id passed to the section headers in
     * convertResource.
     */
    @Override
    public String getGid() {
        return id;
    }

    /**
     * 用户信息相关操作
     */
    public static boolean isLogin(){
        // Only the exact string "1" counts as logged in. A missing key or "0" gives false.
        return "1".equals(EasyKvDb.read("preference_user_login"));
    }

    /**
     * Stores "1" or "0", the two values isLogin distinguishes.
     */
    public static void updateLoginState(boolean loginSuccess){
        EasyKvDb.save("preference_user_login",loginSuccess?"1":"0");
    }
    public static void setLoginUid(String uid){
        EasyKvDb.save("preference_user_login_uid",uid);
    }

    public static String getLoginUid(){
        return EasyKvDb.read("preference_user_login_uid");
    }
    public static String getLoginPhone(){
        return EasyKvDb.read("preference_user_login_phone");
    }
    public static void setLoginName(String name){
        EasyKvDb.save("preference_user_login_name",name);
    }
    public static String getLoginName(){
        return EasyKvDb.read("preference_user_login_name");
    }


    public static void setLoginIcon(String icon){
        EasyKvDb.save("preference_user_login_icon",icon);
    }
    public static void setLoginPhone(String phone){
        EasyKvDb.save("preference_user_login_phone",phone);
    }
    /**
     * Stored through PreferencesUtil, not EasyKvDb like the other login fields, so both stores
     * must be reset on logout, as clearLoginUser does.
     */
    public static void setManager(boolean isManager){
        PreferencesUtil.putPreferences("isManager",isManager);
    }
    public static boolean isManager(){
        return PreferencesUtil.getPreferences("isManager",false);
    }
    public static String getLoginIcon(){
        return EasyKvDb.read("preference_user_login_icon");
    }

    /**
     * Only id, nick and icon are filled from storage. Every other field keeps its default, so for
     * example tp is 0 and isAuthor depends on TYPE_AUTHOR.
     */
    public static UserModel getLoginUser(){
        UserModel userModel = new UserModel();
        userModel.setId(UserModel.getLoginUid());
        userModel.setNick(UserModel.getLoginName());
        userModel.setIcon(UserModel.getLoginIcon());
        return userModel;
    }
    /**
     * A null model changes nothing. Name, icon and phone go through getters that turn null into
     * "", so the stored name is the nick, not the JSON loginName.
     */
    public static void updateLoginUser(UserModel userModel){
        if(userModel!=null){
            UserModel.updateLoginState(true);
            UserModel.setLoginUid(userModel.getId());
            UserModel.setLoginName(userModel.getName());
            UserModel.setLoginIcon(userModel.getIcon());
            UserModel.setLoginPhone(userModel.getMobile());
            // The manager flag becomes true only when tp equals TYPE_MANAGER exactly.
            UserModel.setManager(userModel.getTp()==TYPE_MANAGER);
        }
    }

    /**
     * Blanks every field that updateLoginUser writes and sets the login flag to "0", so isLogin
     * and isManager both return false afterwards.
     */
    public static void clearLoginUser(){
        UserModel.updateLoginState(false);
        UserModel.setLoginUid("");
        UserModel.setLoginName("");
        UserModel.setLoginIcon("");
        UserModel.setLoginPhone("");
        UserModel.setManager(false);
    }

    /**
     * The description holds four newline-ended lines: device model, OS release, app version name,
     * and the bare version code.
     */
    public static VisitorInfo createVisitorInfo(){
        StringBuilder sb = new StringBuilder();
        sb.append("机器型号:").append(Build.MODEL).append("\n");
        sb.append("操作系统:").append(Build.VERSION.RELEASE).append("\n");
        sb.append("app版本:").append(DeviceUtil.getVersionName()).append("\n");
        sb.append(DeviceUtil.getVersionCode()).append("\n");
        VisitorInfo visitorInfo = ContentFactory.createVisitorInfo(null);
        // Nick name and name both take the stored login name, and phone takes the stored login
        // phone, so a logged-out user yields "" values.
        visitorInfo.nickName(getLoginName()).name(getLoginName()).phone(getLoginPhone()).description(sb.toString());
        return visitorInfo;
    }

    @Override
    public String toString() {
        // Password, verification code, integral, invite and article fields are not included in
        // this text.
        return "UserModel{" +
                "icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", nick='" + nick + '\'' +
                ", signature='" + signature + '\'' +
                ", ct=" + ct +
                ", desc='" + desc + '\'' +
                ", showSocialInfo=" + showSocialInfo +
                ", mobile='" + mobile + '\'' +
                ", subStatus=" + subStatus +
                ", action=" + action +
                ", tp=" + tp +
                ", source=" + source +
                ", weibo='" + weibo + '\'' +
                ", weixin='" + weixin + '\'' +
                ", resource=" + resource +
                ", favCount=" + favCount +
                ", authorApplied=" + authorApplied +
                ", career='" + career + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", activities=" + activities +
                ", activityCount=" + activityCount +
                ", lives=" + lives +
                ", liveCount=" + liveCount +
                ", isMore=" + isMore +
                ", otherInfo=" + otherInfo +
                ", otherInfoPosition=" + otherInfoPosition +
                '}';
    }
}
