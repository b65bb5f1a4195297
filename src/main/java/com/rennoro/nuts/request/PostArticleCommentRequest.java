/*
 * Posts a comment on one article as a JSON body and, on success, saves the returned comment
 * locally and updates the cached article to match. The body carries only the fields that are not
 * blank: the text, a single image id wrapped in an array, and the reply user id. processSuccess
 * parses the response into a comment entity and links its id to the article through the comment
 * manager. It then raises the stored comment count, records the new comment on the article and
 * broadcasts the new count with the article id. If the article is not in the local store, only the
 * comment is saved and nothing is broadcast.
 */
package com.rennoro.nuts.request;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.bll.ArticleCommentManager;
import com.rennoro.nuts.bll.ArticleManager;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.ArticleComment;
import com.rennoro.nuts.util.LogUtil;
import com.rennoro.nuts.util.StringUtil;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class PostArticleCommentRequest extends BaseRequest<ArticleComment> {

    private String mArticleId;
    private String mText;
    private String mImageId;
    private String mReplyUserId;

    private ArticleManager mArticleManager = new ArticleManager();

    /**
     * The short form leaves the image and reply fields null, so getRequestJson leaves both keys
     * out.
     */
    public PostArticleCommentRequest(Context context, String articleId, String text, ExecuteCallback<ArticleComment> executeCallback) {
        super(context, executeCallback);
        mArticleId = articleId;
        mText = text;
        setRequestUseJson(true);
    }

    public PostArticleCommentRequest(Context context, String articleId, String text, String imageId, String toUserId, ExecuteCallback<ArticleComment> executeCallback) {
        super(context, executeCallback);
        mArticleId = articleId;
        mText = text;
        mImageId = imageId;
        mReplyUserId = toUserId;
        setRequestUseJson(true);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/article/%s/comment", AppConfiguration.HTTP_HOST, mArticleId);
    }

    @Override
    public boolean isRequestUseJson() {
        return true;
    }

    @Override
    public String getRequestJson() {
        JsonObject object = new JsonObject();
        String json = null;
        try {
            if (!StringUtil.isBlank(mText)) {
                object.addProperty("text", mText);
            }
            if (!StringUtil.isBlank(mImageId)) {
                JsonArray ja = new JsonArray();
                // Even one image is sent as a one-element array under "image", not as a plain
                // string.
                ja.add(mImageId);
                object.add("image", ja);
            }

            if (!StringUtil.isBlank(mReplyUserId)) {
                object.addProperty("replyUid", mReplyUserId);
            }

            json = object.toString();
        } catch (Exception e) {
            LogUtil.e(e.getMessage(), e);

        }
        // This is null only if building the JSON throws; with every field blank it is "{}". For
        // example, text "hi" with no image and no reply gives {"text":"hi"}.
        return json;
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public int getMethod() {
        return METHOD_POST;
    }

    @Override
    public ArticleComment processSuccess(Header[] headers, String response) {
        ArticleCommentManager acm = new ArticleCommentManager();
        // The comment entity is built from the raw response and stored before the article is
        // touched, so its id is available for the links made below.
        ArticleComment entity = acm.insertOrReplaceWithJson(response);
        acm.prependArticleComment(mArticleId, entity.getId());
        Article article = mArticleManager.load(mArticleId);
        if (article != null) {
            // The count is incremented locally rather than read from the response. For example, 4
            // becomes 5, and the broadcast carries that 5.
            article.setCommentCount(article.getCommentCount() + 1);
            mArticleManager.update(article);

            mArticleManager.addNewCmt(article, entity.getId());

            Intent intent = new Intent("com.rennoro.nuts.ACTION_COMMENT_COUNT_CHANGED");
            intent.putExtra("id", mArticleId);
            intent.putExtra("type", 0);
            intent.putExtra("count", article.getCommentCount());
            MyApp.getContext().sendBroadcast(intent);

        }


        return entity;
    }
}
