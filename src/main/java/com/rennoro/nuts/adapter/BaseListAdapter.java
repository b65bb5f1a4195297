package com.rennoro.nuts.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 适配器基类: 数据保存在 mDataList, 子类只写 getView。
 * 除 removeDataWithOutNotify 外, 每个改动数据的方法都会刷新列表。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> mDataList = new ArrayList<T>();

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The live list; changes to it show after the next notifyDataSetChanged.
     */
    public List<T> getDataList() {
        return mDataList;
    }

    /**
     * Replaces the whole list with a copy of dataList; null empties it.
     */
    public void changeDataList(List<T> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mDataList.add(data);
        notifyDataSetChanged();
    }

    public void addData(int position, T data) {
        mDataList.add(position, data);
        notifyDataSetChanged();
    }

    public void addData(List<T> dataList) {
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    public void addData(int position, List<T> dataList) {
        if (dataList != null) {
            mDataList.addAll(position, dataList);
        }
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        mDataList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes the first item equal to data; callers may pass it as a plain Object.
     */
    public void removeData(Object data) {
        mDataList.remove(data);
        notifyDataSetChanged();
    }

    /**
     * For a remove that is followed by an add: the add then refreshes the list once.
     */
    public void removeDataWithOutNotify(int position) {
        mDataList.remove(position);
    }

    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
