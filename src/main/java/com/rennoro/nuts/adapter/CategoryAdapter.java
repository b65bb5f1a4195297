/*
 * Shows categories as rows of name and icon and reports the name of a tapped category to an
 * optional OnCategorySelectedListener. Each holder keeps its bound category, so the click
 * listener, attached once when the row is created, reports the category the row currently shows.
 * An optional name color is applied as rows are created.
 */
package com.rennoro.nuts.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.util.Categories;

public class CategoryAdapter extends BaseListAdapter<Categories.Category> {
    /** 分类名称颜色 */
    String mCategoryNameColor;
    public CategoryAdapter() {
        super();
    }

    public String getCategoryNameColor() {
        return mCategoryNameColor;
    }

    /**
     * Read only when a row's holder is created, so set it before the list builds its rows; rows
     * already built keep their color. The string must be a form Color.parseColor accepts, such as
     * #RRGGBB, or parsing throws.
     */
    public void setCategoryNameColor(String categoryNameColor) {
        mCategoryNameColor = categoryNameColor;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder v
                ;
        if(convertView == null)
        {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_aritcle_category, parent, false);
            v = new ViewHolder(convertView);
            convertView.setTag(v);
        }
        else {
            v = (ViewHolder) convertView.getTag();
        }

        Categories.Category category = getItem(position);
        v.bind(category);
        return convertView;
    }

    private class ViewHolder {
        private Categories.Category mCategory;
        TextView textView;
        ImageView imageIv;

        public ViewHolder(View view)
        {
            textView = (TextView) view.findViewById(R.id.catNameView);
            imageIv = (ImageView) view.findViewById(R.id.catImageView);
            //若分类名称颜色不为空，则设置之
            if (mCategoryNameColor != null) {
                textView.setTextColor(Color.parseColor(mCategoryNameColor));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps do nothing.
                    if (mListener != null) {
                        mListener.onCategoryChanged(mCategory.name);
                    }
                }
            });
        }

        /**数据绑定
         *
         * @param category
         */
        public void bind(final Categories.Category category) {
            mCategory = category;
            textView.setText(category.name);
            // category.rid is used as a drawable resource id.
            imageIv.setImageResource(category.rid);
        }
    }

    /**
     * 设置分类选择监听器
     * @param listener
     */
    public void setListener(OnCategorySelectedListener listener) {
        // Can be set or replaced at any time, because the row listeners read this field when a tap
        // happens.
        mListener = listener;
    }

    /*分类变化通知监听器**/
    private OnCategorySelectedListener mListener;

    public interface OnCategorySelectedListener {
        /**回调事件
         *
         * @param newCategory
         */
        void onCategoryChanged(String newCategory);
    }
}
