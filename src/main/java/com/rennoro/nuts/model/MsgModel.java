/*
 * Models one user notification message and turns its numeric type into a display icon and a
 * display title. Gson fills the fields from JSON, with the keys "text" and "new" mapped onto
 * content and the new-message flag. The string getters return "" in place of empty values, so
 * views can bind them without null checks. getMsg fetches messages through NutsLoading and reports
 * the result through MsgRequestCallback. getTest builds a fixed local list of sample messages
 * without any network call.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.R;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;

import java.util.ArrayList;
import java.util.List;

public class MsgModel extends BaseModel implements Constants {
    private String title;
    /**
     * Filled from the JSON key "text" rather than "content".
     */
    @SerializedName("text")
    private String content;
    /**
     * Kept as an int because the JSON key "new" carries a number; isNewMsg and setNewMsg turn it
     * into a boolean.
     */
    @SerializedName("new")
    private int newMsg;
    private int type;
    private String articleId;
    private String activityId;
    private String orderId;
    private String liveId;
    private String userId;
    private long ct;

    /**
     * Starts from the system icon, so any type without a case here falls back to it. Two examples
     * are TYPE_APPLY_AUTHOR_STATUS_UPDATE and 6: both have titles in getTitle but no icon case.
     * The two comment-reply types share the comment icon, and the literal types 3 and 5 share the
     * activity icon.
     */
    public int getRes(){
        int res = R.drawable.msg_system_msg_icon;
        switch (type){
            case TYPE_REPLY_ARTICLE_COMMENT:  //回复
            case TYPE_REPLY_ACTIVITY_COMMENT: //评论
                res = R.drawable.msg_comment_icon;
                break;
            case TYPE_ORDER_STATUS_CHANGE: //订单
                res = R.drawable.msg_order_icon;
                break;
            case 5:  //连线
            case 3: //活动
                res = R.drawable.msg_act_icon;
                break;
            case TYPE_SYSTEM_MESSAGE: //系统
                res = R.drawable.msg_system_msg_icon;
                break;
        }
        return res;
    }

    public long getCt() {
        return ct;
    }

    public void setCt( long ct) {
        this.ct = ct;
    }

    /**
     * Only the exact value 1 counts as new, so 0, 2 or any other number reads as false.
     */
    public boolean isNewMsg() {
        return newMsg == 1;
    }

    /**
     * Writes the flag back in the same 1/0 form that isNewMsg reads.
     */
    public void setNewMsg(boolean isNewMsg) {
        this.newMsg = isNewMsg?1:0;
    }

    public int getType() {
        return type;
    }

    /**
     * The result depends only on type, not on any stored title. An unmatched type falls back to
     * the same system-message title that TYPE_SYSTEM_MESSAGE gets. Both comment-reply types share
     * one title, while the literal types 3, 5 and 6 each get their own.
     */
    public String getTitle() {
        String title = "系统消息";
        switch (type){
            case TYPE_REPLY_ARTICLE_COMMENT:   //回复
            case TYPE_REPLY_ACTIVITY_COMMENT:   //评论
                title = "有人回复了你的评论";
                break;
            case TYPE_ORDER_STATUS_CHANGE:   //订单状态更新
                title = "订单状态更新";
                break;
            case 3:  //活动开始提醒
                title = "活动临近";
                break;
            case TYPE_APPLY_AUTHOR_STATUS_UPDATE:  //达人申请进度更新
                title = "达人申请状态更新";
                break;
            case 5:  //连线开始提醒
                title = "连线临近";
                break;
            case 6:  //新连线
                title = "新连线消息";
                break;
            case TYPE_SYSTEM_MESSAGE:  //系统消息
                title = "系统消息";
                break;
        }
        return title;
    }

    /**
     * Returns "" for null or empty content, so callers can set text directly. The id getters below
     * follow the same rule.
     */
    public String getContent() {
        return CheckTool.isEmpty(content)?"":content;
    }

    public String getArticleId() {
        return CheckTool.isEmpty(articleId)?"":articleId;
    }

    public String getActivityId() {
        return CheckTool.isEmpty(activityId)?"":activityId;
    }

    public String getOrderId() {
        return CheckTool.isEmpty(orderId)?"":orderId;
    }

    public String getLiveId() {
        return CheckTool.isEmpty(liveId)?"":liveId;
    }

    public String getUserId() {
        return CheckTool.isEmpty(userId)?"":userId;
    }

    /**
     * Builds ten sample messages in memory, setting only type (values 0 to 3) and content. For
     * each one, ct is therefore 0, isNewMsg is false and every id getter returns "".
     */
    public static List<MsgModel> getTest(){
        List<MsgModel> campaignModelList = new ArrayList<>();
        MsgModel campaignModel = new MsgModel();
        campaignModel.type = 0;
        campaignModel.content = "一起去听左小祖咒的演唱会1";
        campaignModelList.add(campaignModel);
        campaignModel = new MsgModel();
        campaignModel.type = 1;
        campaignModel.content="发动机看到健身房看风景看电视剧看到方式激发快乐的斯捷克洛夫的时间分开两大数据副卡累计发卡量撒的";
        campaignModelList.add(campaignModel);
        campaignModel = new MsgModel();
        campaignModel.type = 2;
        campaignModel.content = "u 热舞哦撇UI哦聘任为UI配万瑞尔UI热舞热日 u 哦我";
        campaignModelList.add(campaignModel);
        campaignModel = new MsgModel();
        campaignModel.type = 3;
        campaignModel.content = "热就看靓女积分为 iv 你姐我女";
        campaignModelList.add(campaignModel);
        campaignModel = new MsgModel();
        campaignModel.type = 3;
        campaignModel.content = "淡淡的健康";
        campaignModelList.add(campaignModel);
        campaignModel = new MsgModel();
        campaignModel.type = 2;
        campaignModel.content = "减肥撒短款礼服金额为 i 哦 v 能看到福克斯东方酒店送 v 阿萨德；李开复借我女跑多少积分 i 哦飞机上的风景就发觉快乐的撒娇发觉卡拉是短款礼服都是开放式的捐款累计开发了圣诞节快乐的方式";
        campaignModelList.add(campaignModel);
        campaignModel = new MsgModel();
        campaignModel.type = 1;
        campaignModel.content = "的风刀霜剑大煞风景的身份艰苦奋斗手机壳";
        campaignModelList.add(campaignModel);
        campaignModel = new MsgModel();
        campaignModel.type = 0;
        campaignModel.content = "奋斗就是打开大煞风景的肌肤时刻";
        campaignModelList.add(campaignModel);
        campaignModel = new MsgModel();
        campaignModel.type = 1;
        campaignModel.content = "觉得时间考虑对方时间考虑对方斯捷克洛夫的设计开发了大煞风景的时刻";
        campaignModelList.add(campaignModel);
        campaignModel = new MsgModel();
        campaignModel.type = 2;
        campaignModel.content = "大家咖啡机临时当局开放接口艰苦奋斗是";
        campaignModelList.add(campaignModel);
        return campaignModelList;
    }

    /**
     * Passes context, until and progressView unchanged to NutsLoading.getMsg and adapts its
     * generic callback. onSuccess fires only when code equals REQUEST_OK and the list is non-null;
     * isLocal is forwarded as given. Any other code, or an OK code with a null list, goes to
     * onFailed with the message.
     */
    public static void getMsg(Context context, long until, View progressView, @NonNull final MsgRequestCallback callback){
        NutsLoading.getInstance().getMsg(context, until, progressView, new RequestCallback<List<MsgModel>>() {
            @Override
            public void requestCallBack(boolean isLocal, int code, List<MsgModel> data, String msg) {
                if(NutsRequest.REQUEST_OK==code&&data!=null){
                    callback.onSuccess(isLocal, data);
                }else {
                    callback.onFailed(msg);
                }
            }
        });
    }

    /**
     * Each invocation of the inner request callback in getMsg triggers exactly one of these two
     * methods.
     */
    public interface MsgRequestCallback{
        void onSuccess(boolean isLocal, List<MsgModel> list);
        void onFailed(String msg);
    }
}
