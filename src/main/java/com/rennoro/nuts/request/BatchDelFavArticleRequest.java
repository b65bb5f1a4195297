/*
 * Removes several articles from favorites. The POST body is built from mIdWithTypeList as id/type
 * objects, while the local delete uses the separate mFavoritePageItemIds list, passed to
 * FavoritePageItemManager for the current login. The caller supplies both lists.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ConfigManager;
import com.rennoro.nuts.bll.FavoritePageItemManager;
import com.rennoro.nuts.entity.IdWithType;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.apache.http.Header;

public class BatchDelFavArticleRequest extends BaseRequest<Void> {
    private List<String> mFavoritePageItemIds;
    private List<IdWithType> mIdWithTypeList;


    public BatchDelFavArticleRequest(Context context, List<String> favoritePageItemIds, List<IdWithType> idWithTypeList, ExecuteCallback callback) {
        super(context, callback);
        mFavoritePageItemIds = favoritePageItemIds;
        mIdWithTypeList = idWithTypeList;
        // JSON mode makes the handler log getRequestJson on failure instead of the null params.
        setRequestUseJson(true);
    }

    @Override
    public String getUrl() {
        return String.format("%s/api/article/remove/fav", AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        return null;
    }

    @Override
    public String getRequestJson() {
        // Built with Gson, so no checked exception is thrown: each IdWithType becomes an object
        // with id and type keys inside the ids array, and an empty list gives {"ids":[]}.
        JsonArray checkedItems = new JsonArray();
        for (IdWithType idWithType : mIdWithTypeList) {
            JsonObject idWithTypeObject = new JsonObject();
            idWithTypeObject.addProperty("id", idWithType.getId());
            idWithTypeObject.addProperty("type", idWithType.getType());
            checkedItems.add(idWithTypeObject);
        }
        JsonObject jsonParams = new JsonObject();
        jsonParams.add("ids", checkedItems);

        return jsonParams.toString();
    }

    @Override
    public int getMethod() {
        return METHOD_POST;
    }

    @Override
    public Void processSuccess(Header[] headers, String responseString) {
        // A new manager is created on each call. Local rows are removed only after the server
        // reported success, using the login id stored at that moment.
        FavoritePageItemManager manager = new FavoritePageItemManager();
        String currentLoginId = ConfigManager.getInstance().loadSingle().getCurrentLoginId();
        manager.deleteUserFavoritePageItem(currentLoginId, mFavoritePageItemIds);
        return null;
    }
}
