/*
 * Feeds an expandable list with up to two keyword groups, recommended and history, held in a
 * HashList keyed by group type. The change methods replace one group's list, or drop it when the
 * new list is empty, and then refresh the view. The group and child callbacks read the HashList by
 * position, so group order follows its key order. Group rows show an icon and title chosen by
 * type. Child rows show the keyword text, and the clear-history entry gets its own colour.
 */
package com.rennoro.nuts.ui.adapter.search;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.KeywordWithType;
import com.rennoro.nuts.util.HashList;

import java.util.ArrayList;
import java.util.List;

public class KeywordAdapter extends BaseExpandableListAdapter {

    /**
     * These values serve both as HashList keys and as the ids returned by getGroupId.
     */
    public static final Integer TYPE_KEYWORD_RECOMMEND = 0;
    public static final Integer TYPE_KEYWORD_HISTORY = 1;
    /**
     * Each key maps to the keyword list of one group, and getGroupCount is its size. A group with
     * no keywords is removed rather than stored empty.
     */
    private HashList<Integer, KeywordWithType> mKeywordList = new HashList<>();
    private GridView gridView;

    public KeywordAdapter(){

    }

    /**
     * Appends a clear-history entry to the end of the given list itself, so the caller's list
     * gains that item. For three past keywords the history group holds four children. A null or
     * empty list only removes the group.
     */
    public void changeKeywordHistoryData(List<KeywordWithType> keywordList) {
        mKeywordList.remove(TYPE_KEYWORD_HISTORY);
        if (keywordList != null && !keywordList.isEmpty()) {
            //另外再添加一个清除历史按钮
            KeywordWithType keywordWithType = new KeywordWithType();
            keywordWithType.setKeyword("清除历史记录");
            keywordWithType.setType(KeywordWithType.TYPE_CLEAR_HISTORY);
            // The entry is added only when real history exists, so an empty history shows no clear
            // button.
            keywordList.add(keywordWithType);
            mKeywordList.put(TYPE_KEYWORD_HISTORY, keywordList);
        }
        notifyDataSetChanged();
    }

    /**
     * Wraps each plain keyword string as a common-type entry in the same order. A null input
     * becomes an empty list, which removes the recommend group.
     */
    public void changeKeywordRecommendOriginData(List<String> originData) {
        List<KeywordWithType> keywordList = new ArrayList<>();
        if (originData != null) {
            for (String keyword : originData) {
                KeywordWithType keywordWithType = new KeywordWithType();
                keywordWithType.setKeyword(keyword);
                keywordWithType.setType(KeywordWithType.TYPE_COMMON);
                keywordList.add(keywordWithType);
            }
        }
        changeKeywordRecommendData(keywordList);
    }

    public void changeKeywordRecommendData(List<KeywordWithType> keywordList) {
        mKeywordList.remove(TYPE_KEYWORD_RECOMMEND);
        if (keywordList != null && !keywordList.isEmpty()) {
            // The recommend group is stored with a leading 0 argument, while history is stored
            // without one.
            mKeywordList.put(0, TYPE_KEYWORD_RECOMMEND, keywordList);
        }
        notifyDataSetChanged();
    }


    //得到当前历史记录
    public List<KeywordWithType> getHistory() {
        return mKeywordList.getValueList(TYPE_KEYWORD_HISTORY);
    }

    public void clear() {
        mKeywordList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mKeywordList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group position is used as an index into the HashList, not as a type key.
        return mKeywordList.getValueList(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mKeywordList.getValueList(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mKeywordList.getValueList(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Returns the type key of the group, 0 or 1. If the HashList gives no key for the
        // position, it falls back to the recommend id 0. Because the id comes from the type, it
        // stays stable across refreshes, which matches hasStableIds.
        return mKeywordList.getKey(groupPosition) == null ? TYPE_KEYWORD_RECOMMEND : mKeywordList.getKey(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof GroupViewHolder)) {
            holder = (GroupViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_group_keyword, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        }
        // The key at this position decides which icon and title the header shows. A key other than
        // the two types leaves whatever a recycled view last showed.
        int gropuType = mKeywordList.getKeyList().get(groupPosition);
        if (gropuType == TYPE_KEYWORD_RECOMMEND) {
            holder.imageIv.setImageResource(R.drawable.search_recommend);
            holder.textTv.setText(R.string.search_recommend_desc);
        } else if (gropuType == TYPE_KEYWORD_HISTORY) {
            holder.imageIv.setImageResource(R.drawable.search_history);
            holder.textTv.setText(R.string.search_history_desc);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView != null && convertView.getTag() != null && (convertView.getTag() instanceof ChildViewHolder)) {
            holder = (ChildViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_view_child_keyword, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        }

        KeywordWithType keywordWithType = mKeywordList.getValueList(groupPosition).get(childPosition);
        // The text colour is set on both branches so a recycled child never keeps the
        // clear-history colour.
        if (keywordWithType.getType() == KeywordWithType.TYPE_CLEAR_HISTORY) {
            holder.textTv.setTextColor(Color.parseColor("#E97544"));
        } else {
            holder.textTv.setTextColor(Color.parseColor("#6D504B"));
        }
        holder.textTv.setText(keywordWithType.getKeyword());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class GroupViewHolder {
        public View rootView;
        public TextView textTv;
        public ImageView imageIv;

        public GroupViewHolder(View rootView) {
            this.rootView = rootView;
            this.imageIv = (ImageView) rootView.findViewById(R.id.imageIv);
            this.textTv = (TextView) rootView.findViewById(R.id.textTv);
        }
    }

    private class ChildViewHolder {
        public View rootView;
        public TextView textTv;

        public ChildViewHolder(View rootView) {
            this.rootView = rootView;
            this.textTv = (TextView) rootView.findViewById(R.id.textTv);
        }
    }
}
