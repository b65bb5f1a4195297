/*
 * Shows category icons and names through CommonAdapter's item mechanism. getItemView supplies an
 * item that declares its layout, binds its views, sets its click listener, and is then updated
 * with a model and position. Clicking an item records the category's keyword in the search history
 * and opens GlobalSearchResultActivity with that keyword and mode 1, followed by a slide
 * animation.
 */
package com.rennoro.nuts.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.bll.SearchKeywordHistoryManager;
import com.rennoro.nuts.ui.activity.GlobalSearchResultActivity;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.Categories;

/**
 * 文章分类适配器
 */
public class ArticleCategoryAdapter extends CommonAdapter<Categories.Category> {

    private Context mContext;
    /**
     * One history manager is shared by every item this adapter creates.
     */
    private SearchKeywordHistoryManager mSearchKeywordHistoryManager;

    public ArticleCategoryAdapter(Context context) {
        mContext = context;
        mSearchKeywordHistoryManager = new SearchKeywordHistoryManager();
    }

    @Override
    public AdapterItem<Categories.Category> getItemView(int type) {
        return new ArticleCategoryAdapterItem();
    }

    private class ArticleCategoryAdapterItem implements AdapterItem<Categories.Category> {
        View rootView;
        ImageView iconIv;
        TextView nameTv;
        /**
         * Set in onUpdateViews. The click listener, attached in onSetViews, reads it at click time
         * and looks up the category through getItem, so a reused item opens the category it
         * currently shows.
         */
        int position;

        @Override
        public int getLayoutResId() {
            return R.layout.adapter_article_category_item;
        }

        @Override
        public void onBindViews(View root) {
            rootView = root;
            iconIv = (ImageView) root.findViewById(R.id.iconIv);
            nameTv = (TextView) root.findViewById(R.id.nameTv);
        }

        @Override
        public void onSetViews() {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Categories.Category category = getItem(position);
                    String keyword = category.name;
                    // 本地修正周刊显示为三联生活周刊
                    if (keyword.equals("周刊")) {
                        keyword = "三联生活周刊";
                    }
                    //插入到缓存中
                    mSearchKeywordHistoryManager.insert(keyword);
                    //搜索
                    Intent intent = new Intent();
                    intent.setClass(mContext, GlobalSearchResultActivity.class);
                    intent.putExtra("keyword", keyword);
                    // The keyword and the mode value 1 travel as intent extras under the keys
                    // keyword and mode.
                    intent.putExtra("mode", 1);
                    mContext.startActivity(intent);
                    ActivityAnimator.startSlideAnimation(mContext);
                }
            });
        }

        @Override
        public void onUpdateViews(Categories.Category model, int position) {
            this.position = position;
            // model.rid is used as a drawable resource id for the icon.
            iconIv.setImageResource(model.rid);
            nameTv.setText(model.name);

        }
    }
}
