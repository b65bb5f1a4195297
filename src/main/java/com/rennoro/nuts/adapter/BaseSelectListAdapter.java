/*
 * Adds a mode flag and a selection list to BaseListAdapter, for lists that have an edit mode. Only
 * setCurrentMode refreshes the list. The selection methods change mSelectedDataList without
 * notifying, so callers refresh the list themselves after changing a selection.
 */
package com.rennoro.nuts.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持选择的列表类
 */
public abstract class BaseSelectListAdapter<T> extends BaseListAdapter<T> {
    /**
     * 普通模式
     */
    public static final int MODE_COMMON = 0;
    /**
     * 编辑模式
     */
    public static final int MODE_EDIT = 1;


    //选择缓存数据仓库
    protected List<T> mSelectedDataList = new ArrayList<T>();
    protected int mCurrentMode;

    public int getCurrentMode() {
        return mCurrentMode;
    }

    public void setCurrentMode(int mCurrentMode) {
        this.mCurrentMode = mCurrentMode;
        notifyDataSetChanged();
    }

    /**
     * 新增选择
     * @param data
     */
    public void addSelectData(T data) {
        // Duplicates are not checked. Adding one item twice makes getSelectedCount count it twice,
        // and a single removeSelectData then removes only one copy.
        mSelectedDataList.add(data);
    }

    /**
     * 移除选择
     * @param data
     */
    public void removeSelectData(T data) {
        mSelectedDataList.remove(data);
    }

    /**
     * 获取选择对象数
     * @return
     */
    public int getSelectedCount() {
        return mSelectedDataList.size();
    }

    /**
     * 清空选择对象
     */
    public void clearSelectData() {
        mSelectedDataList.clear();
    }

    /**
     * 判断是否选择了某个对象
     * @param data
     * @return
     */
    public boolean isSelect(T data) {
        // Membership is decided by the items' equals through List.contains.
        return mSelectedDataList.contains(data);
    }

    /**
     * 全选操作
     */
    public void selectAll() {
        mSelectedDataList.clear();
        // Replaces any earlier selection with every current item. With 3 items and 1 already
        // selected, the count becomes 3, not 4.
        mSelectedDataList.addAll(mDataList);
    }

    /**
     * 获取选择对象列表
     * @return
     */
    public List<T> getSelectDataList() {
        // Returns the internal list itself, so changes made by the caller alter the selection.
        return mSelectedDataList;
    }
}
