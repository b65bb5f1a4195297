/*
 * Hosts a FavoriteArticleFragment under a fixed title and passes the edit bar's begin, cancel and
 * select-all events on to it.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.rennoro.nuts.ui.fragment.FavoriteArticleFragment;

public class FavoriteArticleActivity extends BaseEditActivity implements BaseEditActivity.OnEditListener {


    FavoriteArticleFragment mFavoriteArticleFragment;

    @Override
    public Fragment getContentFragment() {
        // Kept in a field so the edit callbacks act on the same fragment instance that is returned
        // for display.
        mFavoriteArticleFragment = new FavoriteArticleFragment();
        return mFavoriteArticleFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity as the edit listener so edit bar actions reach the fragment.
        setOnEditListener(this);
    }

    @Override
    public String getCenterTitle() {
        return "收藏文章";
    }

    @Override
    public void onBeginEdit() {
        mFavoriteArticleFragment.beginEdit();
    }

    @Override
    public void onCancelEdit() {
        mFavoriteArticleFragment.cancelEdit();
    }

    @Override
    public void onSelectAll() {
        mFavoriteArticleFragment.chooseAll();
    }
}
