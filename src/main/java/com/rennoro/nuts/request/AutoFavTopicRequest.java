/*
 * Toggles the current login's favorite on one topic. The topic's favorite flag picks POST or
 * DELETE on one fav URL. On success the flag is flipped, the favorite page items are updated, the
 * topic row is saved, and, unless disabled, TopicManager sends a favorite-changed broadcast. The
 * flag is read before the call and again after it, so it must not change between them;
 * processSuccess flips it.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.FavoritePageItemManager;
import com.rennoro.nuts.bll.TopicManager;
import com.rennoro.nuts.entity.greendao.Topic;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

public class AutoFavTopicRequest extends BaseRequest<Topic> {
    private Topic mTopic;
    /**
     * Controls the broadcast; the constructor without the flag sets it to true.
     */
    private boolean mIsNotifyChanged;
    TopicManager mTopicManager = new TopicManager();

    public AutoFavTopicRequest(Context context, Topic topic, ExecuteCallback<Topic> executeCallback) {
        super(context, executeCallback);
        mTopic = topic;
        mIsNotifyChanged = true;
    }

    public AutoFavTopicRequest(Context context, Topic topic, boolean isNotifyChanged, ExecuteCallback<Topic> executeCallback) {
        super(context, executeCallback);
        mTopic = topic;
        mIsNotifyChanged = isNotifyChanged;
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getUrl()
     */
    @Override
    public String getUrl() {
        // Both branches produce the same URL; only the method depends on the flag.
        return mTopic.getFavorite() == 0 ?
                String.format("%s/api/topic/%s/fav", AppConfiguration.HTTP_HOST, mTopic.getId()) :
                String.format("%s/api/topic/%s/fav", AppConfiguration.HTTP_HOST, mTopic.getId());
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getRequestParams()
     */
    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    /* (non-Javadoc)
     * @see com.rennoro.nuts.request.BaseRequest#getMethod()
     */
    @Override
    public int getMethod() {
        // POST when not yet favorited and DELETE otherwise.
        return mTopic.getFavorite() == 0 ? METHOD_POST : METHOD_DELETE;
    }

    @Override
    public Topic processSuccess(Header[] headers, String response) {
        // Favorite page items come from a separate manager created for each response.
        FavoritePageItemManager favoritePageItemManager = new FavoritePageItemManager();
        // Example: favorite 0 becomes 1 and the whole topic is prepended to the login's page
        // items; any nonzero value becomes 0 and only the id is used to delete.
        if (mTopic.getFavorite() == 0)//post favorite. changed to favorited
        {
            mTopic.setFavorite(1);
            favoritePageItemManager.prependUserFavoriteTopic(ConfigManager.getInstance().getCurrentLoginId(), mTopic);
        } else {
            mTopic.setFavorite(0);
            favoritePageItemManager.deleteUserFavoriteTopic(ConfigManager.getInstance().getCurrentLoginId(), mTopic.getId());
        }

        // Saved after the flip, so the stored and broadcast flags agree.
        mTopicManager.update(mTopic);
        if (mIsNotifyChanged) {
            TopicManager.sendFavoriteChangedBroadcast(mTopic.getId(), mTopic.getFavorite());
        }
        return mTopic;
    }
}
