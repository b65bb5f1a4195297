/*
 * Stores ArticleLite rows, first saving their top image and cover resources through a
 * ResourceManager so that the lite's references point at stored rows.
 */
package com.rennoro.nuts.bll;

import com.rennoro.nuts.MyApp;
import com.rennoro.nuts.dal.Db;
import com.rennoro.nuts.entity.greendao.ArticleLite;

public class ArticleLiteManager extends BaseManager<ArticleLite, String> {
    private ResourceManager mResourceManager = new ResourceManager();

    public ArticleLiteManager() {
        super(Db.getDefaultDaoSession(MyApp.getContext()).getArticleLiteDao());
    }

    /**
     * Resources are written before the lite row. setTopImage and setCover run even when the fields
     * are null, so a null field is passed on unchanged.
     */
    @Override
    public long insertOrReplace(ArticleLite articleLite) {
        if (articleLite.getTopImageField() != null) {
            mResourceManager.insertOrReplace(articleLite.getTopImageField());
        }
        if (articleLite.getCoverField() != null) {
            mResourceManager.insertOrReplace(articleLite.getCoverField());
        }
        articleLite.setTopImage(articleLite.getTopImageField());
        articleLite.setCover(articleLite.getCoverField());
        return super.insertOrReplace(articleLite);
    }
}
