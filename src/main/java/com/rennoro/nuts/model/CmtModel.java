/*
 * Represents one comment with its author, reply target, text, timestamp, like state and attached
 * images, filled by Gson from server JSON. Accessors replace missing values with empty text, empty
 * lists or a blank user, and they cap images at three. The static getAllCmtModels picks a
 * NutsLoading request by content type and turns its result code into a call on CmtRequestCallback,
 * whose onSuccess and onFailed pair is the only way results come back.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.rennoro.nuts.constants.Constants;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.util.FarmDateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CmtModel extends BaseModel implements Constants {
    private UserModel user;
    private String text;
    private long ct;
    /**
     * Gson reads this from "Loved" as an int flag. IsLove treats only the value 1 as liked.
     */
    @SerializedName("Loved")
    private int isLove;
    /**
     * Like count from the JSON key "LoveCount". setLoveNum lets a caller change it together with
     * setIsLove.
     */
    @SerializedName("LoveCount")
    private int loveNum;
    private int top;
    private UserModel replyUser;
    private List<String> love;
    private List<ResourceModel> image;

    public UserModel getReplyUser() {
        return replyUser;
    }

    public boolean IsLove() {
        return isLove == 1;
    }

    public void setIsLove(int isLove) {
        this.isLove = isLove;
    }

    public int getLoveNum() {
        return loveNum;
    }

    public void setLoveNum(int loveNum) {
        this.loveNum = loveNum;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public long getCt() {
        return ct;
    }

    public int getTop() {
        return top;
    }

    public List<String> getLove() {
        return love == null ? Collections.<String>emptyList() : love;
    }

    public List<ResourceModel> getImage() {
        // Returns at most the first three images. For longer lists this is a subList view backed
        // by the stored list, not a copy. Example: five images give the ones at indexes 0 to 2.
        return image == null ? Collections.<ResourceModel>emptyList() : image.size() > 3 ? image.subList(0, 3) : image;
    }

    /**
     * Applies the same three-image cap as getImage, but copies each image's URL into a new list.
     * That list is empty when there are no images.
     */
    public ArrayList<String> getImageUrl() {
        ArrayList<String> imagList = new ArrayList<>();
        if (image != null) {
            List<ResourceModel> images = image;
            if (image.size() > 3) {
                images = image.subList(0, 3);
            }
            for (int i = 0; i < images.size(); i++) {
                imagList.add(images.get(i).getUrl());
            }
        }
        return imagList;
    }


    /**
     * A null user yields a new blank UserModel on every call, so changes made to it are not stored
     * on the comment.
     */
    public UserModel getUser() {
        return user == null ? new UserModel() : user;
    }


    public void setCt(long ct) {
        this.ct = ct;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public void setText(String text) {
        this.text = text;
    }


    /**
     * Formats ct with FarmDateUtils.getTime. Nothing here converts units, so ct is passed exactly
     * as stored.
     */
    public String getTime() {
        return FarmDateUtils.getTime(this.getCt());
    }

    /**
     * type picks the endpoint: 1 is article, 2 is activity, 3 is art comments in pages of 20. Any
     * other value sends no request. A 200 code reaches onSuccess, always with a null single
     * comment. Any other code reaches onFailed with the error message.
     */
    public static void getAllCmtModels(Context context, int type, String id, long fromt, View progress, final CmtRequestCallback callback) {

        // Types 2 and 1 hand the progress view to the request. Type 3 takes no view and puts fromt
        // first and id last, so its argument order must not be copied from the other branches.
        if (type == 2) {
            NutsLoading.getInstance().getActivityCmtList(
                    context, id, fromt, progress, new RequestCallback<List<CmtModel>>() {
                        @Override
                        public void requestCallBack(boolean syncCache, int code, List<CmtModel> cmtModels, String errorMsg) {
                            // The syncCache flag from the request is passed through unchanged for
                            // the caller to act on.
                            if (NutsRequest.REQUEST_OK == code)
                                callback.onSuccess(syncCache, null, cmtModels);
                            else
                                callback.onFailed(errorMsg);
                        }
                    });

        } else if (type == 1) {
            NutsLoading.getInstance().getArticleCmtList(
                    context, id, fromt, progress, new RequestCallback<List<CmtModel>>() {
                        @Override
                        public void requestCallBack(boolean syncCache, int code, List<CmtModel> cmtModels, String errorMsg) {
                            if (NutsRequest.REQUEST_OK == code)
                                callback.onSuccess(syncCache, null, cmtModels);
                            else
                                callback.onFailed(errorMsg);
                        }
                    });
        } else if (type == 3) {


            NutsLoading.getInstance().getArtCommentLists(
                    context, fromt, 20, id, new RequestCallback<List<CmtModel>>() {
                        @Override
                        public void requestCallBack(boolean syncCache, int code, List<CmtModel> cmtModels, String errorMsg) {
                            if (NutsRequest.REQUEST_OK == code)
                                callback.onSuccess(syncCache, null, cmtModels);
                            else
                                callback.onFailed(errorMsg);
                        }
                    });

        }
    }


    //for debug
    public static List<CmtModel> getBodyCmtModels() {
        // Builds two comments whose users, reply users and images come from the test helpers of
        // the other models.
        List<CmtModel> cmtModels = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            CmtModel cmtModel = new CmtModel();
            cmtModel.ct = System.currentTimeMillis();
            cmtModel.replyUser = UserModel.getDetail();
            cmtModel.user = UserModel.getDetail();
            cmtModel.image = ResourceModel.getImageResources();
            cmtModel.ct = System.currentTimeMillis() / 1000;
            cmtModel.text = "大家都反馈觉得反馈酒店房间看到富士康肌肤都可见到撒娇看风景肯定十分恐惧";
            cmtModels.add(cmtModel);
        }
        return cmtModels;
    }


    /**
     * Result channel for comment loads. onSuccess carries the syncCache flag plus either one
     * comment or a list, and onFailed receives the request's error message.
     */
    public interface CmtRequestCallback {
        void onSuccess(boolean syncCache, CmtModel cmtModel, List<CmtModel> cmtModels);

        void onFailed(String errorMsg);
    }

}
