/*
 * Wraps an Ad as a TYPE_AD content item. The ad comes from the constructor or the setter and stays
 * null if neither is used.
 */
package com.rennoro.nuts.entity.article;

import com.rennoro.nuts.entity.greendao.Ad;

public class ArticleContentAd extends ArticleContent {
    Ad ad;

    public Ad getAd() {
        return ad;
    }

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    @Override
    public int getContentType() {
        return TYPE_AD;
    }

    public ArticleContentAd() {
    }

    public ArticleContentAd(Ad ad) {
        this.ad = ad;
    }

}
