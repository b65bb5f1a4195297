/*
 * Holds a list of ArticleLite entries as a single content item of type TYPE_ARTICLE_LITES.
 */
package com.rennoro.nuts.entity.article;

import com.rennoro.nuts.entity.greendao.ArticleLite;

import java.util.List;

public class ArticleContentArticleLites extends ArticleContent {
    List<ArticleLite> articleLiteList;

    public List<ArticleLite> getArticleLiteList() {
        return articleLiteList;
    }

    public void setArticleLiteList(List<ArticleLite> articleLiteList) {
        this.articleLiteList = articleLiteList;
    }

    @Override
    public int getContentType() {
        return TYPE_ARTICLE_LITES;
    }

    public ArticleContentArticleLites() {
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this item.
     */
    public ArticleContentArticleLites(List<ArticleLite> articleLites) {
        articleLiteList = articleLites;
    }
}
