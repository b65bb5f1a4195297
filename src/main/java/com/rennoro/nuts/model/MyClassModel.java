/*
 * Holds two public article lists, normal and free, with no logic.
 */
package com.rennoro.nuts.model;

import java.util.List;

public class MyClassModel {
    public List<ArticleModel> normalArticle;
    public List<ArticleModel> freeArticle;
}
