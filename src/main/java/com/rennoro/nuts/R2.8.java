package com.rennoro.nuts;

import android.support.annotation.ColorRes;

/**
 * Holds resource ids as compile-time constants. Each field is static final with a literal value,
 * so Java accepts it wherever a constant expression is required, such as an annotation argument or
 * a switch case label. The compiler also copies the number into every class that reads it. A class
 * compiled against an old value keeps that value until it is rebuilt, so these numbers must match
 * the app's resource table at every build.
 */
public final class R2 {

    public static final class color {
        /**
         * Ids follow the standard 0xPPTTEEEE layout: package byte 0x7f, type byte 0x06, then a
         * 16-bit entry index, which is 0 for this field. Every field in this class shares the type
         * byte 0x06, so an id of another resource type does not belong here. Names appear in
         * character-code order, and '_' (0x5F) sorts before any lowercase letter, which is why the
         * __picker_ names hold the lowest indices.
         */
        @ColorRes
        public static final int __picker_black_40=0x7f060000;
        @ColorRes
        public static final int __picker_common_primary=0x7f060001;
        @ColorRes
        public static final int __picker_item_photo_border_n=0x7f060002;
        @ColorRes
        public static final int __picker_item_photo_border_selected=0x7f060003;
        @ColorRes
        public static final int __picker_pager_bg=0x7f060004;
        @ColorRes
        public static final int __picker_selected_bg=0x7f060005;
        @ColorRes
        public static final int __picker_text_120=0x7f060006;
        @ColorRes
        public static final int __picker_text_40=0x7f060007;
        @ColorRes
        public static final int __picker_text_80=0x7f060008;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark=0x7f060009;
        /**
         * Worked example of the index: 0x7f06000a has entry 0x0a = 10 and is the eleventh field.
         * Indices start at 0 and rise by one per name with no gaps.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light=0x7f06000a;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material=0x7f06000b;
        @ColorRes
        public static final int abc_btn_colored_text_material=0x7f06000c;
        @ColorRes
        public static final int abc_color_highlight_material=0x7f06000d;
        @ColorRes
        public static final int abc_hint_foreground_material_dark=0x7f06000e;
        @ColorRes
        public static final int abc_hint_foreground_material_light=0x7f06000f;
        @ColorRes
        public static final int abc_input_method_navigation_guard=0x7f060010;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark=0x7f060011;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light=0x7f060012;
        @ColorRes
        public static final int abc_primary_text_material_dark=0x7f060013;
        @ColorRes
        public static final int abc_primary_text_material_light=0x7f060014;
        @ColorRes
        public static final int abc_search_url_text=0x7f060015;
        @ColorRes
        public static final int abc_search_url_text_normal=0x7f060016;
        @ColorRes
        public static final int abc_search_url_text_pressed=0x7f060017;
        @ColorRes
        public static final int abc_search_url_text_selected=0x7f060018;
        @ColorRes
        public static final int abc_secondary_text_material_dark=0x7f060019;
        @ColorRes
        public static final int abc_secondary_text_material_light=0x7f06001a;
        @ColorRes
        public static final int abc_tint_btn_checkable=0x7f06001b;
        @ColorRes
        public static final int abc_tint_default=0x7f06001c;
        @ColorRes
        public static final int abc_tint_edittext=0x7f06001d;
        @ColorRes
        public static final int abc_tint_seek_thumb=0x7f06001e;
        @ColorRes
        public static final int abc_tint_spinner=0x7f06001f;
        @ColorRes
        public static final int abc_tint_switch_thumb=0x7f060020;
        @ColorRes
        public static final int abc_tint_switch_track=0x7f060021;
        @ColorRes
        public static final int about_column=0x7f060022;
        @ColorRes
        public static final int about_no_clumn=0x7f060023;
        @ColorRes
        public static final int accent_material_dark=0x7f060024;
        @ColorRes
        public static final int accent_material_light=0x7f060025;
        @ColorRes
        public static final int activity_author_name_color=0x7f060026;
        @ColorRes
        public static final int activity_status_unable_color=0x7f060027;
        @ColorRes
        public static final int addr_default_color=0x7f060028;
        @ColorRes
        public static final int alipay_corner_btn=0x7f060029;
        @ColorRes
        public static final int article_row_text_color=0x7f06002a;
        @ColorRes
        public static final int article_tag_color=0x7f06002b;
        @ColorRes
        public static final int articles_divider_color=0x7f06002c;
        @ColorRes
        public static final int attention_color=0x7f06002d;
        @ColorRes
        public static final int author_name_color=0x7f06002e;
        @ColorRes
        public static final int author_search_bg_color=0x7f06002f;
        @ColorRes
        public static final int author_synopsis_color=0x7f060030;
        @ColorRes
        public static final int background_floating_material_dark=0x7f060031;
        @ColorRes
        public static final int background_floating_material_light=0x7f060032;
        @ColorRes
        public static final int background_material_dark=0x7f060033;
        @ColorRes
        public static final int background_material_light=0x7f060034;
        @ColorRes
        public static final int bannerLight=0x7f060035;
        @ColorRes
        public static final int bg_color=0x7f060036;
        @ColorRes
        public static final int black=0x7f060037;
        @ColorRes
        public static final int bottom_customer_text_color=0x7f060038;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark=0x7f060039;
        @ColorRes
        public static final int bright_foreground_disabled_material_light=0x7f06003a;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark=0x7f06003b;
        @ColorRes
        public static final int bright_foreground_inverse_material_light=0x7f06003c;
        @ColorRes
        public static final int bright_foreground_material_dark=0x7f06003d;
        @ColorRes
        public static final int bright_foreground_material_light=0x7f06003e;
        @ColorRes
        public static final int btn_blue_normal=0x7f06003f;
        @ColorRes
        public static final int btn_blue_pressed=0x7f060040;
        @ColorRes
        public static final int btn_gray_normal=0x7f060041;
        @ColorRes
        public static final int btn_gray_pressed_status=0x7f060042;
        @ColorRes
        public static final int button_material_dark=0x7f060043;
        @ColorRes
        public static final int button_material_light=0x7f060044;
        @ColorRes
        public static final int calendar_active_month_bg=0x7f060045;
        @ColorRes
        public static final int calendar_bg=0x7f060046;
        @ColorRes
        public static final int calendar_bg_end=0x7f060047;
        @ColorRes
        public static final int calendar_bg_start=0x7f060048;
        @ColorRes
        public static final int calendar_btn_color=0x7f060049;
        @ColorRes
        public static final int calendar_date_bg=0x7f06004a;
        @ColorRes
        public static final int calendar_divider=0x7f06004b;
        @ColorRes
        public static final int calendar_highlighted_day_bg=0x7f06004c;
        @ColorRes
        public static final int calendar_inactive_month_bg=0x7f06004d;
        @ColorRes
        public static final int calendar_selected_day_bg=0x7f06004e;
        @ColorRes
        public static final int calendar_selected_range_bg=0x7f06004f;
        @ColorRes
        public static final int calendar_tag=0x7f060050;
        @ColorRes
        public static final int calendar_text_active=0x7f060051;
        @ColorRes
        public static final int calendar_text_color=0x7f060052;
        @ColorRes
        public static final int calendar_text_color_disable=0x7f060053;
        @ColorRes
        public static final int calendar_text_color_old=0x7f060054;
        @ColorRes
        public static final int calendar_text_highlighted=0x7f060055;
        @ColorRes
        public static final int calendar_text_inactive=0x7f060056;
        @ColorRes
        public static final int calendar_text_selected=0x7f060057;
        @ColorRes
        public static final int calendar_text_selector=0x7f060058;
        @ColorRes
        public static final int calendar_text_unselectable=0x7f060059;
        @ColorRes
        public static final int calendar_today_bg=0x7f06005a;
        @ColorRes
        public static final int calendar_week_name=0x7f06005b;
        @ColorRes
        public static final int cancel_color=0x7f06005c;
        @ColorRes
        public static final int card_background=0x7f06005d;
        @ColorRes
        public static final int cardview_dark_background=0x7f06005e;
        @ColorRes
        public static final int cardview_light_background=0x7f06005f;
        @ColorRes
        public static final int cardview_shadow_end_color=0x7f060060;
        @ColorRes
        public static final int cardview_shadow_start_color=0x7f060061;
        @ColorRes
        public static final int cc=0x7f060062;
        @ColorRes
        public static final int chat_send_btn_color=0x7f060063;
        @ColorRes
        public static final int cmt_column=0x7f060064;
        /**
         * Uppercase letters (0x41 to 0x5A) sort before '_' (0x5F). That places colorAccent through
         * colorSelected at entries 0x65 to 0x69, ahead of color_corner_btn at 0x6a, even though a
         * case-insensitive sort would put them after it.
         */
        @ColorRes
        public static final int colorAccent=0x7f060065;
        @ColorRes
        public static final int colorPrimary=0x7f060066;
        @ColorRes
        public static final int colorPrimaryDark=0x7f060067;
        @ColorRes
        public static final int colorRipple=0x7f060068;
        @ColorRes
        public static final int colorSelected=0x7f060069;
        @ColorRes
        public static final int color_corner_btn=0x7f06006a;
        @ColorRes
        public static final int color_label_text=0x7f06006b;
        @ColorRes
        public static final int color_sms_bg=0x7f06006c;
        @ColorRes
        public static final int color_sms_code=0x7f06006d;
        @ColorRes
        public static final int column_article_date_color=0x7f06006e;
        @ColorRes
        public static final int column_audio_play=0x7f06006f;
        @ColorRes
        public static final int column_sub_color=0x7f060070;
        @ColorRes
        public static final int column_subed_color=0x7f060071;
        @ColorRes
        public static final int column_subed_color1=0x7f060072;
        @ColorRes
        public static final int column_try_read_bg=0x7f060073;
        @ColorRes
        public static final int coming_city_color=0x7f060074;
        @ColorRes
        public static final int comment_text_color=0x7f060075;
        @ColorRes
        public static final int commit_enable_color=0x7f060076;
        @ColorRes
        public static final int commit_unable_color=0x7f060077;
        @ColorRes
        public static final int common_bg=0x7f060078;
        @ColorRes
        public static final int common_botton_bar_blue=0x7f060079;
        @ColorRes
        public static final int common_point_color=0x7f06007a;
        @ColorRes
        public static final int common_res_activity_attented_text_color=0x7f06007b;
        @ColorRes
        public static final int common_res_article_title_color=0x7f06007c;
        @ColorRes
        public static final int contents_text=0x7f06007d;
        @ColorRes
        public static final int crop__button_bar=0x7f06007e;
        @ColorRes
        public static final int crop__button_text=0x7f06007f;
        @ColorRes
        public static final int crop__selector_focused=0x7f060080;
        @ColorRes
        public static final int crop__selector_pressed=0x7f060081;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color=0x7f060082;
        @ColorRes
        public static final int design_error=0x7f060083;
        @ColorRes
        public static final int design_fab_shadow_end_color=0x7f060084;
        @ColorRes
        public static final int design_fab_shadow_mid_color=0x7f060085;
        @ColorRes
        public static final int design_fab_shadow_start_color=0x7f060086;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color=0x7f060087;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color=0x7f060088;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color=0x7f060089;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color=0x7f06008a;
        @ColorRes
        public static final int design_snackbar_background_color=0x7f06008b;
        @ColorRes
        public static final int design_textinput_error_color_dark=0x7f06008c;
        @ColorRes
        public static final int design_textinput_error_color_light=0x7f06008d;
        @ColorRes
        public static final int design_tint_password_toggle=0x7f06008e;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark=0x7f06008f;
        @ColorRes
        public static final int dim_foreground_disabled_material_light=0x7f060090;
        @ColorRes
        public static final int dim_foreground_material_dark=0x7f060091;
        @ColorRes
        public static final int dim_foreground_material_light=0x7f060092;
        @ColorRes
        public static final int divider=0x7f060093;
        @ColorRes
        public static final int divider_card=0x7f060094;
        @ColorRes
        public static final int divider_color=0x7f060095;
        @ColorRes
        public static final int divider_line=0x7f060096;
        @ColorRes
        public static final int divider_list=0x7f060097;
        @ColorRes
        public static final int dot_bg_color=0x7f060098;
        @ColorRes
        public static final int emoji_send_btn_disable_bg_color=0x7f060099;
        @ColorRes
        public static final int emoji_send_btn_enable_bg_color=0x7f06009a;
        @ColorRes
        public static final int emojicon_tab_nomal=0x7f06009b;
        @ColorRes
        public static final int emojicon_tab_selected=0x7f06009c;
        @ColorRes
        public static final int encode_view=0x7f06009d;
        @ColorRes
        public static final int find_header_vertical_line_color=0x7f06009e;
        @ColorRes
        public static final int foreground_material_dark=0x7f06009f;
        @ColorRes
        public static final int foreground_material_light=0x7f0600a0;
        @ColorRes
        public static final int frame_text_color=0x7f0600a1;
        @ColorRes
        public static final int global_background=0x7f0600a2;
        @ColorRes
        public static final int gray_normal=0x7f0600a3;
        @ColorRes
        public static final int gray_pressed=0x7f0600a4;
        @ColorRes
        public static final int green=0x7f0600a5;
        @ColorRes
        public static final int grgray=0x7f0600a6;
        @ColorRes
        public static final int grid_state_focused=0x7f0600a7;
        @ColorRes
        public static final int grid_state_pressed=0x7f0600a8;
        @ColorRes
        public static final int hd_menu_msg_text_color=0x7f0600a9;
        @ColorRes
        public static final int header=0x7f0600aa;
        @ColorRes
        public static final int help_button_view=0x7f0600ab;
        @ColorRes
        public static final int help_view=0x7f0600ac;
        @ColorRes
        public static final int highlighted_text_material_dark=0x7f0600ad;
        @ColorRes
        public static final int highlighted_text_material_light=0x7f0600ae;
        @ColorRes
        public static final int holo_blue_bright=0x7f0600af;
        @ColorRes
        public static final int holo_green_light=0x7f0600b0;
        @ColorRes
        public static final int holo_orange_light=0x7f0600b1;
        @ColorRes
        public static final int holo_red_light=0x7f0600b2;
        @ColorRes
        public static final int item_activity_status_text_color=0x7f0600b3;
        @ColorRes
        public static final int ksw_md_back_color=0x7f0600b4;
        @ColorRes
        public static final int ksw_md_ripple_checked=0x7f0600b5;
        @ColorRes
        public static final int ksw_md_ripple_normal=0x7f0600b6;
        @ColorRes
        public static final int ksw_md_solid_checked=0x7f0600b7;
        @ColorRes
        public static final int ksw_md_solid_checked_disable=0x7f0600b8;
        @ColorRes
        public static final int ksw_md_solid_disable=0x7f0600b9;
        @ColorRes
        public static final int ksw_md_solid_normal=0x7f0600ba;
        @ColorRes
        public static final int ksw_md_solid_shadow=0x7f0600bb;
        @ColorRes
        public static final int label_color=0x7f0600bc;
        @ColorRes
        public static final int library_transparent=0x7f0600bd;
        @ColorRes
        public static final int live_chat_send_btn_color=0x7f0600be;
        @ColorRes
        public static final int live_chat_send_btn_disable=0x7f0600bf;
        @ColorRes
        public static final int live_chat_send_btn_enable=0x7f0600c0;
        @ColorRes
        public static final int live_fgm_header_bg=0x7f0600c1;
        @ColorRes
        public static final int live_header_state_text_bg_normal=0x7f0600c2;
        @ColorRes
        public static final int live_header_state_text_bg_selected=0x7f0600c3;
        @ColorRes
        public static final int live_header_state_text_color_normal=0x7f0600c4;
        @ColorRes
        public static final int live_header_state_text_color_selected=0x7f0600c5;
        @ColorRes
        public static final int live_status_btn_color=0x7f0600c6;
        @ColorRes
        public static final int main_bg_color=0x7f0600c7;
        @ColorRes
        public static final int main_text_color=0x7f0600c8;
        @ColorRes
        public static final int material_blue_500=0x7f0600c9;
        @ColorRes
        public static final int material_blue_grey_800=0x7f0600ca;
        @ColorRes
        public static final int material_blue_grey_900=0x7f0600cb;
        @ColorRes
        public static final int material_blue_grey_950=0x7f0600cc;
        @ColorRes
        public static final int material_deep_teal_200=0x7f0600cd;
        @ColorRes
        public static final int material_deep_teal_500=0x7f0600ce;
        @ColorRes
        public static final int material_grey_100=0x7f0600cf;
        @ColorRes
        public static final int material_grey_300=0x7f0600d0;
        @ColorRes
        public static final int material_grey_50=0x7f0600d1;
        @ColorRes
        public static final int material_grey_600=0x7f0600d2;
        @ColorRes
        public static final int material_grey_800=0x7f0600d3;
        @ColorRes
        public static final int material_grey_850=0x7f0600d4;
        @ColorRes
        public static final int material_grey_900=0x7f0600d5;
        @ColorRes
        public static final int msg_title_color=0x7f0600d6;
        @ColorRes
        public static final int music_title_color=0x7f0600d7;
        @ColorRes
        public static final int new_leave_hint_text_color=0x7f0600d8;
        @ColorRes
        public static final int new_leave_text_color=0x7f0600d9;
        @ColorRes
        public static final int normal_bg_color=0x7f0600da;
        @ColorRes
        public static final int notification_action_color_filter=0x7f0600db;
        @ColorRes
        public static final int notification_icon_bg_color=0x7f0600dc;
        @ColorRes
        public static final int notification_material_background_media_default_color=0x7f0600dd;
        @ColorRes
        public static final int orange=0x7f0600de;
        @ColorRes
        public static final int order_well_gray=0x7f0600df;
        @ColorRes
        public static final int possible_result_points=0x7f0600e0;
        @ColorRes
        public static final int primary_dark_material_dark=0x7f0600e1;
        @ColorRes
        public static final int primary_dark_material_light=0x7f0600e2;
        @ColorRes
        public static final int primary_material_dark=0x7f0600e3;
        @ColorRes
        public static final int primary_material_light=0x7f0600e4;
        @ColorRes
        public static final int primary_text_default_material_dark=0x7f0600e5;
        @ColorRes
        public static final int primary_text_default_material_light=0x7f0600e6;
        @ColorRes
        public static final int primary_text_disabled_material_dark=0x7f0600e7;
        @ColorRes
        public static final int primary_text_disabled_material_light=0x7f0600e8;
        @ColorRes
        public static final int pull_background=0x7f0600e9;
        @ColorRes
        public static final int pull_header_title_color=0x7f0600ea;
        @ColorRes
        public static final int pull_title_color=0x7f0600eb;
        @ColorRes
        public static final int read_btn_color=0x7f0600ec;
        @ColorRes
        public static final int recommend_article_column_tag_color=0x7f0600ed;
        @ColorRes
        public static final int recommend_article_desc_color=0x7f0600ee;
        @ColorRes
        public static final int recommend_article_title_color=0x7f0600ef;
        @ColorRes
        public static final int recommend_column_price_color=0x7f0600f0;
        @ColorRes
        public static final int recommend_column_title_color=0x7f0600f1;
        @ColorRes
        public static final int recommend_live_desc_color=0x7f0600f2;
        @ColorRes
        public static final int refresh_color1=0x7f0600f3;
        @ColorRes
        public static final int refresh_color2=0x7f0600f4;
        @ColorRes
        public static final int refresh_color3=0x7f0600f5;
        @ColorRes
        public static final int refresh_color4=0x7f0600f6;
        @ColorRes
        public static final int res_expand_color=0x7f0600f7;
        @ColorRes
        public static final int result_image_border=0x7f0600f8;
        @ColorRes
        public static final int result_minor_text=0x7f0600f9;
        @ColorRes
        public static final int result_points=0x7f0600fa;
        @ColorRes
        public static final int result_text=0x7f0600fb;
        @ColorRes
        public static final int result_view=0x7f0600fc;
        @ColorRes
        public static final int ripple_material_dark=0x7f0600fd;
        @ColorRes
        public static final int ripple_material_light=0x7f0600fe;
        @ColorRes
        public static final int sbc_header_text=0x7f0600ff;
        @ColorRes
        public static final int sbc_header_view=0x7f060100;
        @ColorRes
        public static final int sbc_layout_view=0x7f060101;
        @ColorRes
        public static final int sbc_list_item=0x7f060102;
        @ColorRes
        public static final int sbc_page_number_text=0x7f060103;
        @ColorRes
        public static final int sbc_snippet_text=0x7f060104;
        @ColorRes
        public static final int scan_all_author_btn_color=0x7f060105;
        @ColorRes
        public static final int scan_all_color=0x7f060106;
        @ColorRes
        public static final int search_bg_color=0x7f060107;
        @ColorRes
        public static final int secondary_text_default_material_dark=0x7f060108;
        @ColorRes
        public static final int secondary_text_default_material_light=0x7f060109;
        @ColorRes
        public static final int secondary_text_disabled_material_dark=0x7f06010a;
        @ColorRes
        public static final int secondary_text_disabled_material_light=0x7f06010b;
        @ColorRes
        public static final int share_text=0x7f06010c;
        @ColorRes
        public static final int share_view=0x7f06010d;
        @ColorRes
        public static final int statusBarColor=0x7f06010e;
        @ColorRes
        public static final int status_text=0x7f06010f;
        @ColorRes
        public static final int status_view=0x7f060110;
        @ColorRes
        public static final int sub_page_title_bg_color=0x7f060111;
        @ColorRes
        public static final int submit_color=0x7f060112;
        @ColorRes
        public static final int submit_color_disable=0x7f060113;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark=0x7f060114;
        @ColorRes
        public static final int switch_thumb_disabled_material_light=0x7f060115;
        @ColorRes
        public static final int switch_thumb_material_dark=0x7f060116;
        @ColorRes
        public static final int switch_thumb_material_light=0x7f060117;
        @ColorRes
        public static final int switch_thumb_normal_material_dark=0x7f060118;
        @ColorRes
        public static final int switch_thumb_normal_material_light=0x7f060119;
        @ColorRes
        public static final int tab_category_text_color=0x7f06011a;
        @ColorRes
        public static final int tab_collect_text_color=0x7f06011b;
        @ColorRes
        public static final int tab_text_color=0x7f06011c;
        @ColorRes
        public static final int tab_text_normal=0x7f06011d;
        @ColorRes
        public static final int tab_text_selected=0x7f06011e;
        /**
         * The same character-code rule puts textGray through textToolbarColor (0x11f to 0x123)
         * ahead of text_clieckable at 0x124.
         */
        @ColorRes
        public static final int textGray=0x7f06011f;
        @ColorRes
        public static final int textPrimary=0x7f060120;
        @ColorRes
        public static final int textSecondary=0x7f060121;
        @ColorRes
        public static final int textTertiary=0x7f060122;
        @ColorRes
        public static final int textToolbarColor=0x7f060123;
        @ColorRes
        public static final int text_clieckable=0x7f060124;
        @ColorRes
        public static final int title_bg_color=0x7f060125;
        @ColorRes
        public static final int toolbar_title_color=0x7f060126;
        @ColorRes
        public static final int top_bar_normal_bg=0x7f060127;
        @ColorRes
        public static final int topic_desc_color=0x7f060128;
        @ColorRes
        public static final int topic_detail_line_color=0x7f060129;
        @ColorRes
        public static final int translucent_background=0x7f06012a;
        @ColorRes
        public static final int transparent=0x7f06012b;
        @ColorRes
        public static final int umeng_socialize_color_group=0x7f06012c;
        @ColorRes
        public static final int umeng_socialize_comments_bg=0x7f06012d;
        @ColorRes
        public static final int umeng_socialize_divider=0x7f06012e;
        @ColorRes
        public static final int umeng_socialize_edit_bg=0x7f06012f;
        @ColorRes
        public static final int umeng_socialize_grid_divider_line=0x7f060130;
        @ColorRes
        public static final int umeng_socialize_list_item_bgcolor=0x7f060131;
        @ColorRes
        public static final int umeng_socialize_list_item_textcolor=0x7f060132;
        @ColorRes
        public static final int umeng_socialize_shareactivity=0x7f060133;
        /**
         * Last entry, index 0x134 = 308, so the class holds 309 ids from 0x7f060000 through
         * 0x7f060134. With indices handed out in this sorted, gap-free order, adding or removing
         * one name shifts the index of every name that sorts after it. Any class holding an
         * inlined copy of a shifted id then points at a different color until it is recompiled.
         */
        @ColorRes
        public static final int umeng_socialize_shareactivitydefault=0x7f060134;
    }
}
