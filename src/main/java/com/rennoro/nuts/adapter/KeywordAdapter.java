/*
 * Feeds an expandable list with up to two groups of search keywords, recommendations and history,
 * each stored in a HashList under its group type. The change methods replace one group at a time,
 * drop it when given null or an empty list, and then notify the view. Group positions index
 * HashList's key and value lists directly, and the key doubles as the group id. Child rows take
 * their text and color from each KeywordWithType.
 */
package com.rennoro.nuts.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.model.KeywordWithType;
import com.rennoro.nuts.util.HashList;

import java.util.ArrayList;
import java.util.List;

public class KeywordAdapter extends BaseExpandableListAdapter {

    /**
     * These are the group keys. They are also returned as group ids and matched in getGroupView to
     * pick the icon and caption.
     */
    public static final Integer TYPE_KEYWORD_RECOMMEND = 0;
    public static final Integer TYPE_KEYWORD_HISTORY = 1;
    private HashList<Integer, KeywordWithType> mKeywordList;

    public KeywordAdapter() {
        mKeywordList = new HashList<>();
    }

    public void changeKeywordHistoryData(List<KeywordWithType> keywordHistoryList) {
        // The old history group is removed first, so a null or empty list leaves no history group
        // at all.
        mKeywordList.remove(TYPE_KEYWORD_HISTORY);
        if (keywordHistoryList != null && !keywordHistoryList.isEmpty()) {
            // Appends a clear-history entry to the end of the caller's own list, which then
            // becomes the group's children. For example, three stored keywords yield four rows,
            // the last being the clear action.
            KeywordWithType clearButton = new KeywordWithType();
            clearButton.setKeyword("清除搜索历史");
            clearButton.setType(KeywordWithType.TYPE_CLEAR_HISTORY);
            keywordHistoryList.add(clearButton);
            mKeywordList.put(TYPE_KEYWORD_HISTORY, keywordHistoryList);
        }
        notifyDataSetChanged();
    }

    /**
     * Wraps each plain keyword as a common-type item and hands the result to
     * changeKeywordRecommendData. A null list becomes an empty one, which removes the recommend
     * group.
     */
    public void changeKeywordRecommendOriginData(List<String> keywordList) {
        List<KeywordWithType> targetList = new ArrayList<>();
        if (keywordList != null) {
            for (String keyword : keywordList) {
                KeywordWithType keywordItem = new KeywordWithType();
                keywordItem.setKeyword(keyword);
                keywordItem.setType(KeywordWithType.TYPE_COMMON);
                targetList.add(keywordItem);
            }
        }
        changeKeywordRecommendData(targetList);
    }

    public void changeKeywordRecommendData(List<KeywordWithType> keywordRecommendList) {
        mKeywordList.remove(TYPE_KEYWORD_RECOMMEND);
        if (keywordRecommendList != null && !keywordRecommendList.isEmpty()) {
            mKeywordList.put(0, TYPE_KEYWORD_RECOMMEND, keywordRecommendList);
        }
        notifyDataSetChanged();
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
        // The group position indexes HashList's value list directly, so it must be below
        // getGroupCount.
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
        // The group key (0 or 1) serves as the id, so ids stay the same when the other group is
        // added or removed, as hasStableIds promises.
        return mKeywordList.getKeyList().get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Children are identified only by their position within the group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // A recycled view is reused only if its tag is a GroupViewHolder; anything else is
        // replaced by a freshly inflated group row.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof GroupViewHolder)) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_view_group_keyword, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The Integer constants unbox against this int, so the comparisons are by value.
        int type = mKeywordList.getKeyList().get(groupPosition);
        if (type == TYPE_KEYWORD_RECOMMEND) {
            groupViewHolder.imageIv.setImageResource(R.drawable.search_recommend);
            groupViewHolder.textTv.setText(R.string.search_recommend_desc);
        } else if (type == TYPE_KEYWORD_HISTORY) {
            groupViewHolder.imageIv.setImageResource(R.drawable.search_history);
            groupViewHolder.textTv.setText(R.string.search_history_desc);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ChildViewHolder)) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_view_child_keyword, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        KeywordWithType targetKeyword = mKeywordList.getValueList(groupPosition).get(childPosition);
        // The clear-history entry added in changeKeywordHistoryData gets its own text color, and
        // every other keyword uses the common one. Both branches set the color, so a recycled row
        // never keeps the wrong one.
        if (targetKeyword.getType() == KeywordWithType.TYPE_CLEAR_HISTORY) {
            childViewHolder.textTv.setTextColor(Color.parseColor("#FF5722"));
        } else {
            childViewHolder.textTv.setTextColor(Color.parseColor("#352F2E"));
        }
        childViewHolder.textTv.setText(targetKeyword.getKeyword());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class GroupViewHolder {

        public View rootView;
        public ImageView imageIv;
        public TextView textTv;

        public GroupViewHolder(View rootView) {
            this.rootView = rootView;
            imageIv = (ImageView) rootView.findViewById(R.id.imageIv);
            textTv = (TextView) rootView.findViewById(R.id.textTv);
        }
    }

    private class ChildViewHolder {
        public View rootView;
        public TextView textTv;

        public ChildViewHolder(View rootView) {
            this.rootView = rootView;
            textTv = (TextView) rootView.findViewById(R.id.textTv);
        }
    }
}
