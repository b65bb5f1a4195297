package com.rennoro.nuts.entity;

import android.support.v4.app.Fragment;

/**
 * One tab of a BaseTabsActivity: its title, its fragment and whether it offers the edit button.
 */
public class TabFragmentInfo {
    private String name;
    private Fragment fragment;
    private boolean isAllowEdit;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean isAllowEdit() {
        return isAllowEdit;
    }

    public void setIsAllowEdit(boolean isAllowEdit) {
        this.isAllowEdit = isAllowEdit;
    }
}
