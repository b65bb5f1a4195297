package com.rennoro.nuts.model;

import java.util.List;

/**
 * One page of the articles related to an article (getAboutArticle).
 */
public class AboutArticleModel {

    private int total;
    private int size;
    private List<ArticleModel> data;

    public int getTotal() {
        return total;
    }

    public int getSize() {
        return size;
    }

    public List<ArticleModel> getData() {
        return data;
    }
}
