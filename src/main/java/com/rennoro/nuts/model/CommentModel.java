/*
 * Holds one comment: its text, author, the user it replies to, attached images, like state and
 * nested replies. A static loader fetches a page of comments through the `NutsLoading` singleton
 * and passes the outcome to a `CommentRequestCallback`. The fields are public and the getters and
 * setters just read or write them. Several boolean helpers turn int flags into yes/no checks.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.view.View;

import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommentModel implements Serializable {

    private String id;
    public String text;
    public long ct;
    public int top;
    public int status;
    public String[] love;
    public List<ResourceModel> image;
    public UserModel user;
    public UserModel replyUser;
    public DynamicModel dynamic;
    public ArticleModel article;
    public int Loved;
    public int LoveCount;
    public int select;//0为选中，1不选中
    public String cid;
    public int commentCount;
    public List<CommentModel> comments;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getCt() {
        return ct;
    }

    public void setCt(long ct) {
        this.ct = ct;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String[] getLove() {
        return love;
    }

    public void setLove(String[] love) {
        this.love = love;
    }

    public List<ResourceModel> getImage() {
        return image;
    }

    public void setImage(List<ResourceModel> image) {
        this.image = image;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public UserModel getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(UserModel replyUser) {
        this.replyUser = replyUser;
    }

    public int getLoved() {
        return Loved;
    }

    public void setLoved(int loved) {
        Loved = loved;
    }

    public int getLoveCount() {
        return LoveCount;
    }

    public void setLoveCount(int loveCount) {
        LoveCount = loveCount;
    }

    public ArticleModel getArticle() {
        // A missing article yields a new, empty `ArticleModel` on every call, and it is not
        // stored, so changes made to that object are not kept on this comment.
        return article == null ? new ArticleModel() : article;
    }

    public void setArticle(ArticleModel article) {
        this.article = article;
    }

    public int getSelect() {
        return select;
    }


    public void setSelect(int select) {
        this.select = select;
    }

    //推荐
    public boolean isSelect() {
        // Only a `select` of exactly 0 counts as selected; 1 or any other value returns false.
        return select == 0;
    }

    //置顶
    public boolean isTop() {
        // Any nonzero `top`, including a negative value, counts as pinned.
        return top != 0;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean IsLove() {
        // Any nonzero `Loved` value means the current user has liked the comment.
        return Loved != 0;
    }

    public DynamicModel getDynamic() {
        return dynamic;
    }

    public List<CommentModel> getComments() {
        return comments;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getCid() {
        return cid;
    }

    /**
     * Writes the same field as `setLoved`, just as `setLoveNum` below writes the same field as
     * `setLoveCount`.
     */
    public void setIsLove(int isLove) {
        this.Loved = isLove;
    }

    public void setLoveNum(int loveNum) {
        LoveCount = loveNum;
    }

    /**
     * Collects the URLs of at most the first three images, in list order. For example, five images
     * give the URLs of images 0, 1 and 2, while a null image list gives an empty list rather than
     * null.
     */
    public ArrayList<String> getImageUrl() {
        //评论图片，最大显示3张图
        ArrayList<String> urls = new ArrayList<>();
        if (image != null) {
            List<ResourceModel> shown = image;
            if (image.size() > 3) {
                // `subList` is a view over the first three entries, which is enough here because
                // it is only read.
                shown = image.subList(0, 3);
            }
            for (int i = 0; i < shown.size(); i++) {
                urls.add(shown.get(i).getUrl());
            }
        }
        return urls;
    }

    /**
     * Forwards the column id, page number and progress view unchanged to `getColumnCmtList`, and
     * wraps the caller's callback so it receives the parsed list together with the `localData`
     * flag.
     */
    public static void getAllCmtModels(Context context, String id, int page, View processView, final CommentRequestCallback callback) {
        NutsLoading.getInstance().getColumnCmtList(context, id, page, processView, new RequestCallback<List<CommentModel>>() {

            @Override
            public void requestCallBack(boolean localData, int code, List<CommentModel> result, String err) {
                // Only a 200 code reaches onSuccess, and the comment argument is always null.
                // Other codes call onFailed with the error message.
                if (NutsRequest.REQUEST_OK == code) {
                    callback.onSuccess(localData, null, result);
                } else {
                    callback.onFailed(err);
                }
            }
        });

    }

    /**
     * `getAllCmtModels` calls exactly one of these methods for each response handed to its
     * `RequestCallback`.
     */
    public interface CommentRequestCallback {
        void onFailed(String failedMessage);

        void onSuccess(boolean localData, CommentModel comment, List<CommentModel> result);
    }
}
