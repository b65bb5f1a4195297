/*
 * Static tables of display categories, each pairing a Chinese label with a drawable resource id
 * and a type. articlePartCategories repeats the first four entries of articleCategories.
 * activityCategories lists event kinds. Every entry shown uses the two-argument constructor, so
 * each has type CATEGORY_NORMAL.
 */
package com.rennoro.nuts.util;

import com.rennoro.nuts.R;

/**
 * Category for article, activity.
 */
public final class Categories {

    /**
     * These are plain public statics, not constants. The two-argument constructor copies whatever
     * value CATEGORY_NORMAL holds at the moment it runs.
     */
    public static int CATEGORY_NORMAL = 0;

    public static int CATEGORY_MORE = 1;

    /**
     * A holder with public mutable fields. rid is a drawable resource id, and type is compared
     * against the CATEGORY_ values above.
     */
    public static class Category {
        public String name;
        public int rid;
        public int type;

        public Category(String name, int rid, int type) {
            this.name = name;
            this.rid = rid;
            this.type = type;
        }

        public Category(String name, int rid) {
            this.name = name;
            this.rid = rid;
            this.type = CATEGORY_NORMAL;
        }
    }

    /**
     * Same labels, resource ids and order as the first four entries of articleCategories.
     */
    public static Category[] articlePartCategories = new Category[] {
        new Category("品酒", R.drawable.ts_pinjiu),
        new Category("寻味", R.drawable.ts_meishi),
        new Category("看片", R.drawable.ts_kanpian),
        new Category("旅行", R.drawable.ts_lvxing),
    };

    public static Category[] articleCategories = new Category[] {
        new Category("品酒", R.drawable.ts_pinjiu),
        new Category("寻味", R.drawable.ts_meishi),
        new Category("看片", R.drawable.ts_kanpian),
        new Category("旅行", R.drawable.ts_lvxing),
        new Category("电影", R.drawable.ts_yingxiang),
        new Category("听歌", R.drawable.ts_yinyue),
        new Category("风尚", R.drawable.ts_fengshang),
        new Category("艺术", R.drawable.ts_shanghua),
        new Category("家居", R.drawable.ts_jujia),
        new Category("运动", R.drawable.ts_yundong),
        new Category("读书", R.drawable.ts_dushu),
        new Category("玩物", R.drawable.ts_wanwu),
        new Category("雅艺", R.drawable.ts_yayi),
        new Category("周刊", R.drawable.ts_sanlian),
    };

    public static Category[] activityCategories = new Category[] {
        new Category("沙龙", R.drawable.event_shalong),
        new Category("趴踢", R.drawable.event_youwan),
        new Category("课程", R.drawable.event_kecheng),
        new Category("评鉴会", R.drawable.event_pingjianhui),
    };
}
