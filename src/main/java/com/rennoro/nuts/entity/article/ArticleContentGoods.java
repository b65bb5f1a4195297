/*
 * Wraps one Goods as a details-list entry; the item is fixed at construction, since no setter
 * exists.
 */
package com.rennoro.nuts.entity.article;

import com.rennoro.nuts.entity.greendao.Goods;

/**
 * One goods item recommended under an article.
 */
public class ArticleContentGoods extends ArticleContent {
    private Goods goods;

    public ArticleContentGoods(Goods goods) {
        this.goods = goods;
    }

    public Goods getGoods() {
        return goods;
    }

    @Override
    public int getContentType() {
        return TYPE_GOODS;
    }
}
