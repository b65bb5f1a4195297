/*
 * Shows a grid of activity categories and returns the one the user picks to the caller. onCreate
 * fills a CategoryAdapter with a catch-all entry followed by Categories.activityCategories. A pick
 * arrives in onCategoryChanged, which sets RESULT_OK with a "category" extra before closing. Every
 * close goes through finish, which adds a fade.
 */
package com.rennoro.nuts.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.GridView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.adapter.CategoryAdapter;
import com.rennoro.nuts.util.ActivityAnimator;
import com.rennoro.nuts.util.Categories;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityCategoryActivity extends Activity implements CategoryAdapter.OnCategorySelectedListener {

    private GridView catGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_category);

        catGridView = (GridView) findViewById(R.id.catGridView);

        CategoryAdapter catAdapter = new CategoryAdapter();
        List<Categories.Category> dataList = new ArrayList<>();
        // The catch-all entry is added before the fixed categories so it takes the first grid
        // cell, tagged Categories.CATEGORY_MORE.
        dataList.add(new Categories.Category("全部活动", R.drawable.ts_all_icon, Categories.CATEGORY_MORE));
        dataList.addAll(Arrays.asList(Categories.activityCategories));
        catAdapter.changeDataList(dataList);
        catAdapter.setListener(this);
        catGridView.setAdapter(catAdapter);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The activity only receives touches that no view consumed, so a press there closes the
        // picker without setting a result.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onCategoryChanged(String category) {
        Intent i = new Intent();
        i.putExtra("category", category);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        ActivityAnimator.fadeAnimation(this);
    }
}
