/*
 * Two-tab screen of activities: tab 0 lists attended activities and cannot be edited, tab 1 lists
 * favorites and can. Edit, cancel and select-all events from BaseTabsActivity are passed to the
 * favorites fragment only for position 1.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;

import com.rennoro.nuts.entity.TabFragmentInfo;
import com.rennoro.nuts.ui.fragment.AttendActivityFragment;
import com.rennoro.nuts.ui.fragment.FavoriteActivityFragment;

import java.util.ArrayList;
import java.util.List;

public class FavoriteActivityActivity extends BaseTabsActivity implements BaseTabsActivity.OnEditListener{
    List<TabFragmentInfo> mFragmentInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnEditListener(this);
    }

    @Override
    protected List<TabFragmentInfo> getFragmentList() {
        // The list is rebuilt on each call and kept in a field so the edit callbacks can reach the
        // fragment at index 1.
        mFragmentInfoList = new ArrayList<>();
        TabFragmentInfo fragmentInfo1 = new TabFragmentInfo();
        fragmentInfo1.setName("参加的活动");
        fragmentInfo1.setFragment(new AttendActivityFragment());
        fragmentInfo1.setIsAllowEdit(false);
        mFragmentInfoList.add(fragmentInfo1);

        TabFragmentInfo fragmentInfo2 = new TabFragmentInfo();
        fragmentInfo2.setName("收藏");
        fragmentInfo2.setIsAllowEdit(true);
        fragmentInfo2.setFragment(new FavoriteActivityFragment());
        mFragmentInfoList.add(fragmentInfo2);

        return mFragmentInfoList;
    }

    @Override
    public void onBeginEdit(int postion) {
        // Only position 1, the tab marked editable, reacts; position 0 is ignored, and the same
        // check guards the other two callbacks.
        if (postion == 1) {
            FavoriteActivityFragment fragment = (FavoriteActivityFragment) mFragmentInfoList.get(1).getFragment();
            fragment.beginEdit();
        }
    }

    @Override
    public void onCancelEdit(int postion) {
        if (postion == 1) {
            FavoriteActivityFragment fragment = (FavoriteActivityFragment) mFragmentInfoList.get(1).getFragment();
            fragment.cancelEdit();
        }

    }

    @Override
    public void onSelectAll(int postion) {
        if (postion == 1) {
            FavoriteActivityFragment fragment = (FavoriteActivityFragment) mFragmentInfoList.get(1).getFragment();
            fragment.chooseAll();
        }
    }
}
