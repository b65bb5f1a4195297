package com.rennoro.nuts.ui.activity;

/**
 * Image article (article type 1): the same detail screen as ArticleDetailsActivityV2, which loads
 * the article by the "id" extra and lists its image resources.
 */
public class ImageArticleDetailsActivity extends ArticleDetailsActivityV2 {
}
