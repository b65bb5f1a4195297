/*
 * Builds list rows through AdapterItem objects supplied by a subclass. For each new row view,
 * getView asks for an item by view type, inflates its layout, binds and sets up its views once,
 * and stores the item in the view's tag. It then hands the item each row's data.
 */
package com.rennoro.nuts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通用适配器: 每一行由子类给出的 AdapterItem 创建和绑定, 行视图复用时 AdapterItem 随之复用。
 * 有多种行时, 子类传入类型数并重写 getItemViewType, 取值 0 到类型数 - 1。
 */
public abstract class CommonAdapter<T> extends BaseListAdapter<T> {

    private int mViewTypeCount;

    public CommonAdapter() {
        this(1);
    }

    public CommonAdapter(int viewTypeCount) {
        mViewTypeCount = viewTypeCount;
    }

    /**
     * A new row item for the view type type.
     */
    public abstract AdapterItem<T> getItemView(int type);

    @Override
    public int getViewTypeCount() {
        return mViewTypeCount;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        AdapterItem<T> item;
        if (convertView == null) {
            item = getItemView(getItemViewType(position));
            convertView = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
            item.onBindViews(convertView);
            item.onSetViews();
            convertView.setTag(item);
        } else {
            // A recycled view already carries the item made for its type, so only the per-row
            // update runs.
            item = (AdapterItem<T>) convertView.getTag();
        }
        item.onUpdateViews(getItem(position), position);
        return convertView;
    }
}
