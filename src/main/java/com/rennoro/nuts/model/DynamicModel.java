/*
 * Describes a forum post: its title, author, top image, status flags, attached resources and
 * comments. `convertResource` flattens the post into an ordered list of display items. That list
 * holds either a single web-view entry, when a template URL exists, or one entry per non-null
 * attached resource; a single comment block follows when comments are supplied. While it builds
 * the list, image resources are registered through inherited helpers and numbered from an
 * inherited position counter. A static loader fetches a forum page and passes the outcome to a
 * `ForumCallback`.
 */
package com.rennoro.nuts.model;

import android.content.Context;

import com.rennoro.nuts.model.resource.BaseDetailModel;
import com.rennoro.nuts.model.resource.BaseResModel;
import com.rennoro.nuts.model.resource.IBaseResourceModel;
import com.rennoro.nuts.model.resource.ResourceForumComment;
import com.rennoro.nuts.model.resource.ResourceResImageModel;
import com.rennoro.nuts.model.resource.ResourceWebViewMolder;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicModel extends BaseDetailModel implements Serializable {

    /**
     * A fixed `serialVersionUID` keeps previously serialized instances readable as long as the
     * field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private String title;
    private long pt;
    private String uid;
    private UserModel user;
    private ResourceModel topImage;
    private int recommend;
    private int rt;
    private int status;
    private int commentCount;
    private String templateUrl;
    private String htmlUrl;
    private long ct;
    private List<ResourceModel> resource;

    /**
     * `comments` and `cmts` are separate lists with their own accessors; `convertResource` uses
     * neither and works on the list passed to it.
     */
    private List<CommentModel> comments;
    private List<CommentModel> cmts;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPt() {
        return pt;
    }

    public void setPt(long pt) {
        this.pt = pt;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public ResourceModel getTopImage() {
        return topImage;
    }

    public String getImageUrl() {
        // Returns an empty string, not null, when there is no top image, so callers can pass the
        // result straight on as a string.
        return topImage != null ? topImage.getUrl() : "";
    }

    public void setTopImage(ResourceModel topImage) {
        this.topImage = topImage;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getRt() {
        return rt;
    }

    public void setRt(int rt) {
        this.rt = rt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public long getCt() {
        return ct;
    }

    public void setCt(long ct) {
        this.ct = ct;
    }

    /**
     * The wildcard return type means callers can only read elements as `Object` unless they cast
     * them, and they cannot add to the list through this reference.
     */
    public List<?> getComments() {
        return comments;
    }

    public void setComments(List<CommentModel> comments) {
        this.comments = comments;
    }

    public List<CommentModel> getCmts() {
        return cmts;
    }

    public void setCmts(List<CommentModel> cmts) {
        this.cmts = cmts;
    }

    public List<IBaseResourceModel> convertResource(List<CommentModel> comments) {
        List<IBaseResourceModel> resources = new ArrayList<>();

        ResourceResImageModel resourceResImageModel = new ResourceResImageModel(topImage, false);
        // A null `templateUrl` selects the native layout built from `resource`; any non-null
        // value, even an empty one, selects a single web-view entry instead.
        if (templateUrl == null) {

            //add imagepreview
            if (resource != null && resource.size() > 0) {
                BaseResModel res;
                for (ResourceModel resourceModel : resource) {
                    res = resourceModel.getRes();
                    // Each image resource is registered by URL, stamped with the current position
                    // and then advances the counter. For example, if the counter stands at 0,
                    // three images in list order get positions 0, 1 and 2.
                    if (res != null && res instanceof ResourceResImageModel) {
                        addImage(res.getResource().getUrl());
                        ((ResourceResImageModel) res).setPosition(getPosition());
                        positionPlusOne();
                    }
                    // Null resources are skipped entirely; non-image resources are still appended
                    // after the image check.
                    if (res == null) continue;
                    appendRes(resources, res);
                }
            }
        } else {
            // The web-view entry is built from the title, the template URL, an empty string, the
            // inherited `id` and `true`.
            ResourceWebViewMolder molder = new ResourceWebViewMolder(title, templateUrl, "", id, true);
            resources.add(molder);
        }
        //添加评论
        if (comments != null && comments.size() > 0) {
            ResourceForumComment comment = new ResourceForumComment(comments, this.getId());
            resources.add(comment);
        }
        return resources;
    }


    /**
     * Any code other than `REQUEST_OK` reports only the error message; a success passes the
     * `ForumModel` and the `localData` flag through unchanged.
     */
    public static void getForumList(Context context, int page, final ForumCallback callback) {
        NutsLoading.getInstance().getForumList(context, page, new RequestCallback<ForumModel>() {
            @Override
            public void requestCallBack(boolean localData, int code, ForumModel result, String err) {
                if (NutsRequest.REQUEST_OK != code) {
                    callback.onFailed(err);
                } else {
                    callback.onSuccess(localData, result);
                }
            }
        });
    }


    public interface ForumCallback {
        void onFailed(String failedMessage);

        void onSuccess(boolean localData, ForumModel forumModel);
    }

}
