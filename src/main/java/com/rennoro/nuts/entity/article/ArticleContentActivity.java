package com.rennoro.nuts.entity.article;

import com.rennoro.nuts.entity.greendao.Activity;

/**
 * The activity related to an article (only the first one is shown).
 */
public class ArticleContentActivity extends ArticleContent {
    private Activity activity;

    public ArticleContentActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    @Override
    public int getContentType() {
        return TYPE_ACTIVITY;
    }
}
