/*
 * Fetches the whole article category list in one call, stores it in one transaction, and passes
 * the ids of every returned category to updateAllArticleCategory.
 */
package com.rennoro.nuts.request;

import android.content.Context;

import com.rennoro.nuts.AppConfiguration;
import com.rennoro.nuts.bll.ArticleCategoryManager;
import com.rennoro.nuts.entity.greendao.ArticleCategory;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class GetArticleCategoryListRequest extends BaseRequest<List<ArticleCategory>> {





    public GetArticleCategoryListRequest(Context context ,
                                         ExecuteCallback<List<ArticleCategory>> executeCallback) {
        super(context, executeCallback);
    }


    @Override
    public String getUrl() {
        return String.format("%s/api/article/category",
                AppConfiguration.HTTP_HOST);
    }

    @Override
    public RequestParams getRequestParams() {
        // No query parameters are sent; there is no paging, so one response holds the whole list.
        return null;
    }

    @Override
    public int getMethod() {
        return METHOD_GET;
    }



    @Override
    public List<ArticleCategory> processSuccess(Header[] headers, String response) {
        ArticleCategoryManager articleCategoryManager = new ArticleCategoryManager();
        List<ArticleCategory> categoryList = articleCategoryManager.insertOrReplaceInTxWithJson(response);
        // Ids keep the order of the parsed list.
        List<String> ids = new ArrayList<String>();
        for(ArticleCategory category : categoryList) {
            ids.add(category.getId());
        }
        // Still called when the response holds no categories, in which case it receives an empty
        // list.
        articleCategoryManager.updateAllArticleCategory(ids);
        return categoryList;
    }
}
