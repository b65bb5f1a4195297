/*
 * Holds two ArticleModel links, last and next. Each getter returns a fresh empty ArticleModel
 * instead of null.
 */
package com.rennoro.nuts.model;

import java.io.Serializable;

public class MapModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private ArticleModel last;
    private ArticleModel next;

    public ArticleModel getLast() {
        return last == null ? new ArticleModel() : last;
    }

    public ArticleModel getNext() {
        return next == null ? new ArticleModel() : next;
    }
}
