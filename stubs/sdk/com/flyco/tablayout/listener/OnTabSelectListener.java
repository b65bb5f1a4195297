package com.flyco.tablayout.listener;

/** Stand-in for FlycoTabLayout (not served for the support library): told when a tab is picked. */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
