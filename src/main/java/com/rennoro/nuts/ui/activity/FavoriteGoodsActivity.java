/*
 * Hosts a two-tab screen, with orders first and favorite goods second, and forwards the tab bar's
 * edit actions to the favorites fragment. getFragmentList builds the tab list and keeps it in
 * mFragmentInfoList. The edit callbacks later read the fragment back from that list by position,
 * so they rely on getFragmentList having run first.
 */
package com.rennoro.nuts.ui.activity;

import android.os.Bundle;

import com.rennoro.nuts.entity.TabFragmentInfo;
import com.rennoro.nuts.ui.fragment.FavoriteGoodsFragment;
import com.rennoro.nuts.ui.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class FavoriteGoodsActivity extends BaseTabsActivity implements BaseTabsActivity.OnEditListener{

    /**
     * Assigned only in getFragmentList. Index 1 must stay the FavoriteGoodsFragment tab because
     * the edit callbacks cast that entry without checking its type.
     */
    List<TabFragmentInfo> mFragmentInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers itself so the three edit callbacks below receive the index of the tab being
        // edited.
        this.setOnEditListener(this);
    }

    @Override
    protected List<TabFragmentInfo> getFragmentList() {
        mFragmentInfoList=new ArrayList<>();
        TabFragmentInfo orderTabFragmentInfo=new TabFragmentInfo();
        orderTabFragmentInfo.setName("订单");
        orderTabFragmentInfo.setFragment(new OrderListFragment());
        orderTabFragmentInfo.setIsAllowEdit(false);
        mFragmentInfoList.add(orderTabFragmentInfo);

        TabFragmentInfo tabFragmentInfo2=new TabFragmentInfo();
        tabFragmentInfo2.setName("收藏");
        tabFragmentInfo2.setIsAllowEdit(true);
        tabFragmentInfo2.setFragment(new FavoriteGoodsFragment());
        mFragmentInfoList.add(tabFragmentInfo2);

        return mFragmentInfoList;
    }

    @Override
    public void onBeginEdit(int tabIndex) {
        // Only tab 1 is built with editing allowed, so the callbacks ignore every other index.
        if(tabIndex==1){
            FavoriteGoodsFragment fragment=(FavoriteGoodsFragment)mFragmentInfoList.get(1).getFragment();
            fragment.beginEdit();
        }
    }

    @Override
    public void onCancelEdit(int tabIndex) {
        if(tabIndex==1){
            FavoriteGoodsFragment fragment=(FavoriteGoodsFragment)mFragmentInfoList.get(1).getFragment();
            fragment.cancelEdit();
        }
    }

    @Override
    public void onSelectAll(int tabIndex) {
        if(tabIndex==1){
            FavoriteGoodsFragment fragment=(FavoriteGoodsFragment)mFragmentInfoList.get(1).getFragment();
            fragment.chooseAll();
        }
    }
}
