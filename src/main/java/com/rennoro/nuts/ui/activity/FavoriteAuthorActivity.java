/*
 * Hosts a FavoriteAuthorFragmentV2 under a fixed title and passes the edit bar's begin, cancel and
 * select-all events on to it.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.rennoro.nuts.ui.fragment.FavoriteAuthorFragmentV2;

public class FavoriteAuthorActivity extends BaseEditActivity implements BaseEditActivity.OnEditListener {

    FavoriteAuthorFragmentV2 mFavoriteAuthorFragmentV2;

    @Override
    public Fragment getContentFragment() {
        // Kept in a field so the edit callbacks act on the same fragment instance that is returned
        // for display.
        mFavoriteAuthorFragmentV2 = new FavoriteAuthorFragmentV2();
        return mFavoriteAuthorFragmentV2;
    }

    @Override
    public String getCenterTitle() {
        return "关注的生活家";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity as the edit listener so edit bar actions reach the fragment.
        setOnEditListener(this);
    }

    @Override
    public void onBeginEdit() {
        mFavoriteAuthorFragmentV2.beginEdit();
    }

    @Override
    public void onCancelEdit() {
        mFavoriteAuthorFragmentV2.cancelEdit();
    }

    @Override
    public void onSelectAll() {
        mFavoriteAuthorFragmentV2.chooseAll();
    }
}
