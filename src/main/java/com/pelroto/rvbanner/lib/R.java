package com.pelroto.rvbanner.lib;

public final class R {
    public R() {
    }

    public static final class string {
        public static final int app_name = 2131624027;
    }

    public static final class id {
        public static final int left = 2131297315;
        public static final int center = 2131296601;
        public static final int right = 2131297599;
        public static final int rvb_banner_image_view_id = 2131297617;
    }

    public static final class styleable {
        public static final int[] RecyclerViewBanner = new int[]{2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937};
        public static final int RecyclerViewBanner_rvb_autoPlaying = 0;
        public static final int RecyclerViewBanner_rvb_indicatorGravity = 1;
        public static final int RecyclerViewBanner_rvb_indicatorMargin = 2;
        public static final int RecyclerViewBanner_rvb_indicatorSelectedSrc = 3;
        public static final int RecyclerViewBanner_rvb_indicatorSize = 4;
        public static final int RecyclerViewBanner_rvb_indicatorSpace = 5;
        public static final int RecyclerViewBanner_rvb_indicatorUnselectedSrc = 6;
        public static final int RecyclerViewBanner_rvb_interval = 7;
        public static final int RecyclerViewBanner_rvb_showIndicator = 8;
    }

    public static final class attr {
        public static final int rvb_autoPlaying = 2130968929;
        public static final int rvb_indicatorGravity = 2130968930;
        public static final int rvb_indicatorMargin = 2130968931;
        public static final int rvb_indicatorSelectedSrc = 2130968932;
        public static final int rvb_indicatorSize = 2130968933;
        public static final int rvb_indicatorSpace = 2130968934;
        public static final int rvb_indicatorUnselectedSrc = 2130968935;
        public static final int rvb_interval = 2130968936;
        public static final int rvb_showIndicator = 2130968937;
    }
}
