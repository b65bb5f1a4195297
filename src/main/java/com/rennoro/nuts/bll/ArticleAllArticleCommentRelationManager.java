/*
 * Gives String-keyed BaseManager persistence to the rows linking an article to its comments.
 * ArticleCommentManager writes these rows with ids of the form articleId_commentId.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.ArticleAllArticleCommentRelation;

public class ArticleAllArticleCommentRelationManager extends BaseManager<ArticleAllArticleCommentRelation,String> {
    public ArticleAllArticleCommentRelationManager(){
        super(Db
                .getDefaultDaoSession(MyApp.getContext()).getArticleAllArticleCommentRelationDao());
    }

}
