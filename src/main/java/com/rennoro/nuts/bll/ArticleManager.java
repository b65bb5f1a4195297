/*
 * Persists articles and everything attached to them in the local greenDAO database, and reads
 * per-user article lists. insertOrReplace saves each referenced entity (user, geo, images,
 * category, ad) through its own manager and writes the article row. It then rebuilds five link
 * tables (resources, goods, comments, activities, article lites) by deleting the article's old
 * links and inserting new ones. The JSON entry points parse with MyGson and wrap that whole
 * cascade in one database transaction, and deleteByKey removes the geo row and the links.
 * Favourite and posted lists are kept as id lists under per-user keys and paged back through
 * getArticles.
 */
package com.rennoro.nuts.bll;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.ArticleDao;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.engine.gson.MyGson;
import com.rennoro.nuts.entity.greendao.Activity;
import com.rennoro.nuts.entity.greendao.Article;
import com.rennoro.nuts.entity.greendao.ArticleActivityRelation;
import com.rennoro.nuts.entity.greendao.ArticleArticleCommentRelation;
import com.rennoro.nuts.entity.greendao.ArticleArticleLiteRelation;
import com.rennoro.nuts.entity.greendao.ArticleComment;
import com.rennoro.nuts.entity.greendao.ArticleGoodsRelation;
import com.rennoro.nuts.entity.greendao.ArticleLite;
import com.rennoro.nuts.entity.greendao.ArticleResourceRelation;
import com.rennoro.nuts.entity.greendao.Goods;
import com.rennoro.nuts.entity.greendao.Resource;
import com.rennoro.nuts.util.LogUtil;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ArticleManager extends BaseManager<Article, String> {

    /**
     * These are key templates for IDListManager in which %s is the user id, so user "7" maps to
     * "article.user.favorite.7" and "article.user.post.7".
     */
    private static final String KEY_FORMAT_ARTICLE_USE_FAVORITE = "article.user.favorite.%s";
    private static final String KEY_FORMAT_USE_POST_ARTICLE = "article.user.post.%s";

    /**
     * Each ArticleManager creates its own set of sub-manager objects when it is constructed.
     */
    private IDListManager mIdListManager = new IDListManager();
    private UserManager mUserManager = new UserManager();
    private GeoManager mGeoManager = new GeoManager();
    private ResourceManager mResourceManager = new ResourceManager();
    private ArticleCategoryManager mArticleCategoryManager = new ArticleCategoryManager();
    private ArticleResourceRelationManager mArticleResourceRelationManager = new ArticleResourceRelationManager();
    private ArticleGoodsRelationManager mArticleGoodsRelationManager = new ArticleGoodsRelationManager();
    private GoodsManager mGoodsManager = new GoodsManager();
    private AdManager mAdManager = new AdManager();
    private ArticleCommentManager mArticleCommentManager = new ArticleCommentManager();
    private ArticleArticleCommentRelationManager mArticleArticleCommentRelationManager = new ArticleArticleCommentRelationManager();
    private ArticleActivityRelationManager mArticleActivityRelationManager = new ArticleActivityRelationManager();
    private ActivityManager mActivityManager = new ActivityManager();
    private ArticleLiteManager mArticleLiteManager = new ArticleLiteManager();
    private ArticleArticleLiteRelationManager mArticleArticleLiteRelationManager = new ArticleArticleLiteRelationManager();


    public ArticleManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getArticleDao());
    }

    /**
     * Puts the new comment first in the article's comment relations, keeps at most five
     * relations in total and resets the cached comments of the article.
     */
    public void addNewCmt(Article article, String newCmtId) {
        List<ArticleArticleCommentRelation> relationList = new ArrayList<>();
        ArticleArticleCommentRelation relation = new ArticleArticleCommentRelation();
        relation.setArticleId(article.getId());
        relation.setArticleCommentId(newCmtId);
        relationList.add(relation);
        if (article.getComments() != null) {
            // i counts the relations already in the list, starting at 1 for the new one. With ten
            // old comments, i goes 2, 3, 4, 5 and the loop stops after four, giving five
            // relations.
            int i = 1;
            for (ArticleComment cmt : article.getComments()) {
                ArticleArticleCommentRelation oldRelation = new ArticleArticleCommentRelation();
                oldRelation.setArticleId(article.getId());
                oldRelation.setArticleCommentId(cmt.getId());
                relationList.add(oldRelation);
                if (++i >= 5) {
                    break;
                }
            }
        }
        // Every existing comment link of the article is replaced by the new list. The comment rows
        // themselves are left untouched.
        mArticleArticleCommentRelationManager.deleteByArticleId(article.getId());
        mArticleArticleCommentRelationManager.insertInTx(relationList);
        article.resetComments();
    }

    @Override
    public void deleteByKey(String key) {
        mGeoManager.deleteByKey("article_" + key);
        mArticleResourceRelationManager.deleteByArticleId(key);
        mArticleGoodsRelationManager.deleteByArticleId(key);
        mArticleArticleCommentRelationManager.deleteByArticleId(key);
        mArticleActivityRelationManager.deleteByArticleId(key);
        mArticleArticleLiteRelationManager.deleteByArticleId(key);
        super.deleteByKey(key);
    }

    @Override
    public long insertOrReplace(Article article) {
        // Single references are saved before the article row, each behind a null check. setUser,
        // setGeo and the matching setters run unconditionally, so a missing field is passed on as
        // null.
        if (article.getUserField() != null) {
            mUserManager.insertOrReplace(article.getUserField());
        }
        article.setUser(article.getUserField());
        if (article.getGeoField() != null) {
            // Geo and ad rows get ids derived from the article id, so article "42" stores its geo
            // and its ad under "article_42", whatever id the parsed object carried.
            article.getGeoField().setId("article_" + article.getId());
            mGeoManager.insertOrReplace(article.getGeoField());
        }
        article.setGeo(article.getGeoField());
        if (article.getTopImageField() != null) {
            mResourceManager.insertOrReplace(article.getTopImageField());
        }
        article.setTopImage(article.getTopImageField());
        if (article.getCoverField() != null) {
            mResourceManager.insertOrReplace(article.getCoverField());
        }
        article.setCover(article.getCoverField());
        if (article.getCategoryField() != null) {
            mArticleCategoryManager.insertOrReplace(article.getCategoryField());
        }
        article.setCategory(article.getCategoryField());
        if (article.getAdField() != null) {
            // The ad uses the same "article_" id scheme as geo, so a later save of the same
            // article replaces its ad row.
            article.getAdField().setId("article_" + article.getId());
            mAdManager.insertOrReplace(article.getAdField());
        }
        article.setAd(article.getAdField());
        // hasVoiceResource is recomputed only for type 0 articles. It becomes true when any
        // resource has tp 3, and for other types the parsed value stays.
        if (article.getType() == 0) {
            // resource type 3 is voice
            boolean hasVoiceResource = false;
            if (article.getResourceField() != null) {
                for (Resource resource : article.getResourceField()) {
                    if (resource.getTp() == 3) {
                        hasVoiceResource = true;
                        break;
                    }
                }
            }
            article.setHasVoiceResource(hasVoiceResource);
        }
        long id = super.insertOrReplace(article);

        // Each link block follows the same steps: save the children, build relations from their
        // ids, delete every existing link of that kind for the article, then insert the new ones.
        // The delete runs even when the new list is empty, so a null or empty field removes all
        // links of that kind.
        List<ArticleResourceRelation> resourceRelationList = new ArrayList<>();
        if (article.getResourceField() != null && !article.getResourceField().isEmpty()) {
            // Resources are saved in one batch call, while goods, comments, activities and lites
            // below are saved one at a time.
            mResourceManager.insertOrReplaceInTx(article.getResourceField());
            for (Resource resource : article.getResourceField()) {
                ArticleResourceRelation articleResourceRelation = new ArticleResourceRelation();
                articleResourceRelation.setArticleId(article.getId());
                articleResourceRelation.setResourceId(resource.getId());
                resourceRelationList.add(articleResourceRelation);
            }
        }
        mArticleResourceRelationManager.deleteByArticleId(article.getId());
        if (!resourceRelationList.isEmpty()) {
            mArticleResourceRelationManager.insertOrReplaceInTx(resourceRelationList);
        }


        List<ArticleGoodsRelation> goodsRelationList = new ArrayList<>();
        if (article.getGoodsField() != null && !article.getGoodsField().isEmpty()) {
            for (Goods goods : article.getGoodsField()) {
                mGoodsManager.insertOrReplace(goods);
            }
            for (Goods goods : article.getGoodsField()) {
                ArticleGoodsRelation relation = new ArticleGoodsRelation();
                relation.setArticleId(article.getId());
                relation.setGoodsId(goods.getId());
                goodsRelationList.add(relation);
            }
        }
        mArticleGoodsRelationManager.deleteByArticleId(article.getId());
        if (!goodsRelationList.isEmpty()) {
            mArticleGoodsRelationManager.insertOrReplaceInTx(goodsRelationList);
        }

        List<ArticleArticleCommentRelation> articleArticleCommentRelationList = new ArrayList<>();
        if (article.getCommentsField() != null && !article.getCommentsField().isEmpty()) {
            for (ArticleComment articleComment : article.getCommentsField()) {
                // Comments delivered with the article are all stored and linked here, with no cap
                // like the five-link limit in addNewCmt.
                mArticleCommentManager.insertOrReplace(articleComment);
                ArticleArticleCommentRelation relation = new ArticleArticleCommentRelation();
                relation.setArticleId(article.getId());
                relation.setArticleCommentId(articleComment.getId());
                articleArticleCommentRelationList.add(relation);
            }
        }
        mArticleArticleCommentRelationManager.deleteByArticleId(article.getId());
        if (!articleArticleCommentRelationList.isEmpty()) {
            mArticleArticleCommentRelationManager.insertOrReplaceInTx(articleArticleCommentRelationList);
        }

        List<ArticleActivityRelation> articleActivityRelationList = new ArrayList<>();
        if (article.getActivitiesField() != null && !article.getActivitiesField().isEmpty()) {
            for (Activity activity : article.getActivitiesField()) {
                mActivityManager.insertOrReplace(activity);
                ArticleActivityRelation relation = new ArticleActivityRelation();
                relation.setArticleId(article.getId());
                relation.setActivityId(activity.getId());
                articleActivityRelationList.add(relation);
            }
        }
        mArticleActivityRelationManager.deleteByArticleId(article.getId());
        if (!articleActivityRelationList.isEmpty()) {
            mArticleActivityRelationManager.insertOrReplaceInTx(articleActivityRelationList);
        }

        List<ArticleArticleLiteRelation> articleArticleLiteRelationList = new ArrayList<>();
        if (article.getArticleLiteField() != null && !article.getArticleLiteField().isEmpty()) {
            for (ArticleLite articleLite : article.getArticleLiteField()) {
                // Article lites go through ArticleLiteManager, which also stores their top image
                // and cover resources.
                mArticleLiteManager.insertOrReplace(articleLite);
                ArticleArticleLiteRelation relation = new ArticleArticleLiteRelation();
                relation.setArticleId(article.getId());
                relation.setArticleLiteId(articleLite.getId());
                articleArticleLiteRelationList.add(relation);
            }
        }
        mArticleArticleLiteRelationManager.deleteByArticleId(article.getId());
        if (!articleArticleLiteRelationList.isEmpty()) {
            mArticleArticleLiteRelationManager.insertOrReplaceInTx(articleArticleLiteRelationList);
        }

        return id;
    }

    /**
     * Parsing happens outside the transaction and outside the timed span, so only the database
     * work is measured and logged. Any exception skips setTransactionSuccessful, so endTransaction
     * rolls back every row written by the cascade.
     */
    public Article insertOrReplaceWithJson(String json) {
        Gson gson = MyGson.build();
        // Gson returns null for empty input; insertOrReplace then fails on its first getter inside
        // the transaction, which is rolled back.
        Article article = gson.fromJson(json, Article.class);
        long start = System.currentTimeMillis();
        this.getDatabase().beginTransaction();
        try {
            this.insertOrReplace(article);
            this.getDatabase().setTransactionSuccessful();
        } catch (Exception e) {
            throw e;
        } finally {
            this.getDatabase().endTransaction();
        }
        long end = System.currentTimeMillis();
        LogUtil.i("insert [ArticleJson] time span " + (end - start));
        return article;
    }


    public List<Article> insertOrReplaceInTxWithJson(String json) {
        List<Article> resultList = new ArrayList<>();
        // The TypeToken keeps the generic List<Article> type, so Gson builds Article elements
        // rather than generic maps.
        Type listType = new TypeToken<List<Article>>() {
        }.getType();
        Gson gson = MyGson.build();
        // The empty list created above is replaced by the parsed one. All articles share one
        // transaction, so a failure on any article also rolls back the ones saved before it.
        resultList = gson.fromJson(json, listType);
        long start = System.currentTimeMillis();
        this.getDatabase().beginTransaction();
        try {
            for (Article article : resultList) {
                this.insertOrReplace(article);
            }
            this.getDatabase().setTransactionSuccessful();
        } catch (Exception e) {
            throw e;
        } finally {
            this.getDatabase().endTransaction();
        }
        long end = System.currentTimeMillis();
        LogUtil.i("insert [ArticleListJson] time span " + (end - start));
        return resultList;
    }

    private String getUserFavoriteKey(String userId) {
        return String.format(KEY_FORMAT_ARTICLE_USE_FAVORITE, userId);
    }

    private String getUserPublishKey(String userId) {
        return String.format(KEY_FORMAT_USE_POST_ARTICLE, userId);
    }

    /**
     * from and len select a window of the stored id list. With 12 ids, from 10 and len 5 give to =
     * 12 and two ids, while from 12 or more returns an empty list. A negative from, or a negative
     * len that makes to smaller than from, makes subList throw.
     */
    private List<Article> getArticles(int from, int len, String key) {
        List<String> articleIds = mIdListManager.loadIds(key);
        List<Article> articleList = new ArrayList<>();
        if (from < articleIds.size()) {
            int to = Math.min(from + len, articleIds.size());
            articleIds = articleIds.subList(from, to);
            // A len of 0 gives an empty sublist, and in that case no query runs.
            if (articleIds.size() > 0) {
                QueryBuilder<Article> q = this.queryBuilder();
                // The condition's ORDER BY keeps the rows in id-list order. Ids with no stored
                // article are simply absent from the result.
                articleList = q.where(new WhereCondition.StringCondition(IDListManager.getIdWhereInCondition(ArticleDao.Properties.Id.columnName, articleIds))).list();
            }
        }
        return articleList;
    }

    /**
     * Both update methods only choose the user's key, pass the ids and the append flag to
     * IDListManager.updateIds, and return its result.
     */
    public long updateUserFavoriteArticle(String userId, List<String> articleIdList, boolean append) {
        String key = getUserFavoriteKey(userId);
        return mIdListManager.updateIds(key, articleIdList, append);
    }

    public long updateUserPostArticle(String userId, List<String> articleIdList, boolean append) {
        String key = getUserPublishKey(userId);
        return mIdListManager.updateIds(key, articleIdList, append);
    }

    public List<Article> loadUserFavoriteArticles(String userId, int from, int len) {
        String key = getUserFavoriteKey(userId);
        return getArticles(from, len, key);
    }

    public List<Article> loadUserPostArticles(String userId, int from, int len) {
        String key = getUserPublishKey(userId);
        return getArticles(from, len, key);
    }

    /**
     * Both overloads broadcast the FAVORITE_CHANGED action with the id and a type of 0 through the
     * application context. The second overload adds only the favorite extra.
     */
    public static void sendFavoriteChangedBroadcast(String id) {
        Intent intent = new Intent("com.rennoro.nuts.FAVORITE_CHANGED");
        intent.putExtra("id", id);
        intent.putExtra("type", 0);
        MyApp.getContext().sendBroadcast(intent);
    }

    public static void sendFavoriteChangedBroadcast(String id, int favorite) {
        Intent intent = new Intent("com.rennoro.nuts.FAVORITE_CHANGED");
        intent.putExtra("id", id);
        intent.putExtra("favorite", favorite);
        intent.putExtra("type", 0);
        MyApp.getContext().sendBroadcast(intent);
    }
}
