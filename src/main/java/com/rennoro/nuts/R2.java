package com.rennoro.nuts;

import android.support.annotation.StringRes;

/**
 * Each field holds one string resource id as a compile-time constant. Because every field is
 * static final with a literal initializer, javac copies the number into each class that reads it.
 * That lets the ids appear in annotation arguments and switch case labels, where a non-constant
 * field would not compile. The catch is that a class compiled against an older value keeps that
 * old number until it is recompiled itself.
 */
public final class R2 {
    /**
     * The table keeps two rules together. Each id is exactly one more than the id above it, and
     * names ascend by character code. With 341 entries running from 0x7f0e0000 to 0x7f0e0154, the
     * entry index is value minus 0x7f0e0000, and the last index is 0x154 = 340. Inserting or
     * dropping a name in the middle moves every id below it by one. A hand edit that keeps the old
     * numbers breaks both the one-step sequence and the name order.
     */
    public static final class string {
        /**
         * This is a static-analysis marker only. It lets lint flag a non-string resource id passed
         * where a string id is expected, but the annotation performs no check when the app runs.
         */
        @StringRes
        public static final int Day = 0x7f0e0000;

        @StringRes
        public static final int Did_not_download = 0x7f0e0001;

        @StringRes
        public static final int Download_the_pictures = 0x7f0e0002;

        /**
         * A name that extends another name sorts immediately after it. Here Download_the_pictures
         * has 0x7f0e0002 and this one has 0x7f0e0003. The same rule places app_name_dev right
         * after app_name and file_provider_dev right after file_provider.
         */
        @StringRes
        public static final int Download_the_pictures_new = 0x7f0e0003;

        @StringRes
        public static final int Failed_to_download_file = 0x7f0e0004;

        @StringRes
        public static final int File_does_not_exist = 0x7f0e0005;

        @StringRes
        public static final int Have_downloaded = 0x7f0e0006;

        @StringRes
        public static final int Is_download_voice_click_later = 0x7f0e0007;

        @StringRes
        public static final int Month = 0x7f0e0008;

        @StringRes
        public static final int Open_the_equipment_failure = 0x7f0e0009;

        @StringRes
        public static final int Recording_without_permission = 0x7f0e000a;

        @StringRes
        public static final int Send_voice_need_sdcard_support = 0x7f0e000b;

        @StringRes
        public static final int The_file_is_not_greater_than_10_m = 0x7f0e000c;

        @StringRes
        public static final int The_recording_time_is_too_short = 0x7f0e000d;

        @StringRes
        public static final int The_video_to_start = 0x7f0e000e;

        @StringRes
        public static final int Whether_to_empty_all_chats = 0x7f0e000f;

        @StringRes
        public static final int Whether_to_send = 0x7f0e0010;

        @StringRes
        public static final int Year = 0x7f0e0011;

        /**
         * An underscore (95) sorts after every uppercase letter (65 to 90) and before every
         * lowercase letter (97 to 122). So the __picker_ names take 0x7f0e0012 to 0x7f0e001e,
         * directly after Year at 0x7f0e0011 and before the first lowercase name.
         */
        @StringRes
        public static final int __picker_all_image = 0x7f0e0012;

        @StringRes
        public static final int __picker_cancel = 0x7f0e0013;

        @StringRes
        public static final int __picker_confirm_to_delete = 0x7f0e0014;

        @StringRes
        public static final int __picker_delete = 0x7f0e0015;

        @StringRes
        public static final int __picker_deleted_a_photo = 0x7f0e0016;

        @StringRes
        public static final int __picker_done = 0x7f0e0017;

        @StringRes
        public static final int __picker_done_with_count = 0x7f0e0018;

        @StringRes
        public static final int __picker_image_count = 0x7f0e0019;

        @StringRes
        public static final int __picker_image_index = 0x7f0e001a;

        @StringRes
        public static final int __picker_over_max_count_tips = 0x7f0e001b;

        @StringRes
        public static final int __picker_title = 0x7f0e001c;

        @StringRes
        public static final int __picker_undo = 0x7f0e001d;

        @StringRes
        public static final int __picker_yes = 0x7f0e001e;

        /**
         * This is the first name that starts with a lowercase letter. It takes 0x7f0e001f, one
         * past __picker_yes at 0x7f0e001e.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 0x7f0e001f;

        @StringRes
        public static final int abc_action_bar_home_description_format = 0x7f0e0020;

        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 0x7f0e0021;

        @StringRes
        public static final int abc_action_bar_up_description = 0x7f0e0022;

        @StringRes
        public static final int abc_action_menu_overflow_description = 0x7f0e0023;

        @StringRes
        public static final int abc_action_mode_done = 0x7f0e0024;

        @StringRes
        public static final int abc_activity_chooser_view_see_all = 0x7f0e0025;

        @StringRes
        public static final int abc_activitychooserview_choose_application = 0x7f0e0026;

        /**
         * The order follows characters, not pairing: abc_capital_off gets 0x7f0e0027 before
         * abc_capital_on at 0x7f0e0028 only because 'f' sorts before 'n'.
         */
        @StringRes
        public static final int abc_capital_off = 0x7f0e0027;

        @StringRes
        public static final int abc_capital_on = 0x7f0e0028;

        @StringRes
        public static final int abc_font_family_body_1_material = 0x7f0e0029;

        @StringRes
        public static final int abc_font_family_body_2_material = 0x7f0e002a;

        @StringRes
        public static final int abc_font_family_button_material = 0x7f0e002b;

        @StringRes
        public static final int abc_font_family_caption_material = 0x7f0e002c;

        @StringRes
        public static final int abc_font_family_display_1_material = 0x7f0e002d;

        @StringRes
        public static final int abc_font_family_display_2_material = 0x7f0e002e;

        @StringRes
        public static final int abc_font_family_display_3_material = 0x7f0e002f;

        @StringRes
        public static final int abc_font_family_display_4_material = 0x7f0e0030;

        @StringRes
        public static final int abc_font_family_headline_material = 0x7f0e0031;

        @StringRes
        public static final int abc_font_family_menu_material = 0x7f0e0032;

        @StringRes
        public static final int abc_font_family_subhead_material = 0x7f0e0033;

        @StringRes
        public static final int abc_font_family_title_material = 0x7f0e0034;

        @StringRes
        public static final int abc_search_hint = 0x7f0e0035;

        @StringRes
        public static final int abc_searchview_description_clear = 0x7f0e0036;

        @StringRes
        public static final int abc_searchview_description_query = 0x7f0e0037;

        @StringRes
        public static final int abc_searchview_description_search = 0x7f0e0038;

        @StringRes
        public static final int abc_searchview_description_submit = 0x7f0e0039;

        @StringRes
        public static final int abc_searchview_description_voice = 0x7f0e003a;

        @StringRes
        public static final int abc_shareactionprovider_share_with = 0x7f0e003b;

        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 0x7f0e003c;

        @StringRes
        public static final int abc_toolbar_collapse_description = 0x7f0e003d;

        @StringRes
        public static final int about_author = 0x7f0e003e;

        @StringRes
        public static final int about_nuts_txt = 0x7f0e003f;

        @StringRes
        public static final int about_txt = 0x7f0e0040;

        @StringRes
        public static final int act_order_txt = 0x7f0e0041;

        @StringRes
        public static final int act_session = 0x7f0e0042;

        @StringRes
        public static final int activity = 0x7f0e0043;

        @StringRes
        public static final int activity_detail = 0x7f0e0044;

        @StringRes
        public static final int activity_end = 0x7f0e0045;

        @StringRes
        public static final int activity_from = 0x7f0e0046;

        @StringRes
        public static final int activity_join_end = 0x7f0e0047;

        @StringRes
        public static final int activity_join_max = 0x7f0e0048;

        @StringRes
        public static final int activity_order_detail = 0x7f0e0049;

        @StringRes
        public static final int activity_order_hint = 0x7f0e004a;

        @StringRes
        public static final int activity_order_people_num = 0x7f0e004b;

        @StringRes
        public static final int activity_price = 0x7f0e004c;

        @StringRes
        public static final int activity_price_without_title = 0x7f0e004d;

        @StringRes
        public static final int add_addr = 0x7f0e004e;

        @StringRes
        public static final int add_goods_addr = 0x7f0e004f;

        @StringRes
        public static final int addr_detail_hint = 0x7f0e0050;

        @StringRes
        public static final int addr_phone_hint = 0x7f0e0051;

        @StringRes
        public static final int addr_user_name_hint = 0x7f0e0052;

        @StringRes
        public static final int addr_zone_hint = 0x7f0e0053;

        @StringRes
        public static final int address_time = 0x7f0e0054;

        @StringRes
        public static final int address_with_time = 0x7f0e0055;

        @StringRes
        public static final int album = 0x7f0e0056;

        @StringRes
        public static final int alipay = 0x7f0e0057;

        @StringRes
        public static final int all = 0x7f0e0058;

        @StringRes
        public static final int all_author = 0x7f0e0059;

        @StringRes
        public static final int all_cmt = 0x7f0e005a;

        /**
         * This constant and app_name_dev at 0x7f0e005c are adjacent only by the prefix rule. No
         * other link between the two is shown in this table.
         */
        @StringRes
        public static final int app_name = 0x7f0e005b;

        @StringRes
        public static final int app_name_dev = 0x7f0e005c;

        @StringRes
        public static final int appbar_scrolling_view_behavior = 0x7f0e005d;

        @StringRes
        public static final int article_detail = 0x7f0e005e;

        @StringRes
        public static final int attach_file = 0x7f0e005f;

        @StringRes
        public static final int attach_location = 0x7f0e0060;

        @StringRes
        public static final int attach_picture = 0x7f0e0061;

        @StringRes
        public static final int attach_take_pic = 0x7f0e0062;

        @StringRes
        public static final int attach_video = 0x7f0e0063;

        @StringRes
        public static final int attention_author_txt = 0x7f0e0064;

        @StringRes
        public static final int author = 0x7f0e0065;

        @StringRes
        public static final int author_act = 0x7f0e0066;

        @StringRes
        public static final int author_article = 0x7f0e0067;

        @StringRes
        public static final int author_group = 0x7f0e0068;

        @StringRes
        public static final int author_live = 0x7f0e0069;

        @StringRes
        public static final int author_personal = 0x7f0e006a;

        @StringRes
        public static final int bottom_sheet_behavior = 0x7f0e006b;

        @StringRes
        public static final int bubble_txt = 0x7f0e006c;

        @StringRes
        public static final int button_pushtotalk = 0x7f0e006d;

        @StringRes
        public static final int button_send = 0x7f0e006e;

        @StringRes
        public static final int buy_goods = 0x7f0e006f;

        @StringRes
        public static final int buy_now = 0x7f0e0070;

        @StringRes
        public static final int buy_success = 0x7f0e0071;

        @StringRes
        public static final int cache_size = 0x7f0e0072;

        @StringRes
        public static final int calendar = 0x7f0e0073;

        @StringRes
        public static final int calendar_activity_txt = 0x7f0e0074;

        @StringRes
        public static final int calendar_live_txt = 0x7f0e0075;

        @StringRes
        public static final int calendar_text = 0x7f0e0076;

        @StringRes
        public static final int calendar_to_activity = 0x7f0e0077;

        @StringRes
        public static final int calendar_to_live = 0x7f0e0078;

        @StringRes
        public static final int call_author = 0x7f0e0079;

        @StringRes
        public static final int camera = 0x7f0e007a;

        /**
         * Worked example of the index rule: 0x7f0e007b minus 0x7f0e0000 is 0x7b, so this is entry
         * 123 counting from 0.
         */
        @StringRes
        public static final int cancel = 0x7f0e007b;

        @StringRes
        public static final int cant_find_pictures = 0x7f0e007c;

        @StringRes
        public static final int category = 0x7f0e007d;

        @StringRes
        public static final int character_counter_pattern = 0x7f0e007e;

        @StringRes
        public static final int chat_primary_text_hint = 0x7f0e007f;

        @StringRes
        public static final int chat_row_article_view_all = 0x7f0e0080;

        @StringRes
        public static final int chat_row_new_picture_title = 0x7f0e0081;

        @StringRes
        public static final int choice_head_image = 0x7f0e0082;

        @StringRes
        public static final int city_coming_soon = 0x7f0e0083;

        @StringRes
        public static final int clear_cache = 0x7f0e0084;

        @StringRes
        public static final int close = 0x7f0e0085;

        @StringRes
        public static final int cmt = 0x7f0e0086;

        @StringRes
        public static final int cmt_empty = 0x7f0e0087;

        @StringRes
        public static final int cmt_num = 0x7f0e0088;

        @StringRes
        public static final int collect_txt = 0x7f0e0089;

        @StringRes
        public static final int column_detail = 0x7f0e008a;

        @StringRes
        public static final int column_order_txt = 0x7f0e008b;

        @StringRes
        public static final int column_pay_hint = 0x7f0e008c;

        @StringRes
        public static final int column_price = 0x7f0e008d;

        @StringRes
        public static final int column_sub_str = 0x7f0e008e;

        @StringRes
        public static final int commit = 0x7f0e008f;

        @StringRes
        public static final int commodity_order_txt = 0x7f0e0090;

        @StringRes
        public static final int complete = 0x7f0e0091;

        @StringRes
        public static final int confirm = 0x7f0e0092;

        @StringRes
        public static final int confirm_resend = 0x7f0e0093;

        @StringRes
        public static final int connect_failuer_toast = 0x7f0e0094;

        @StringRes
        public static final int contact_info = 0x7f0e0095;

        @StringRes
        public static final int continue_txt = 0x7f0e0096;

        @StringRes
        public static final int correlation_act = 0x7f0e0097;

        @StringRes
        public static final int correlation_article = 0x7f0e0098;

        @StringRes
        public static final int correlation_author = 0x7f0e0099;

        @StringRes
        public static final int correlation_column = 0x7f0e009a;

        @StringRes
        public static final int correlation_live = 0x7f0e009b;

        @StringRes
        public static final int course = 0x7f0e009c;

        /**
         * The double underscore is part of the name as it stands. Its position still follows the
         * character rule: course at 0x7f0e009c sorts before crop__cancel at 0x7f0e009d because 'o'
         * comes before 'r'.
         */
        @StringRes
        public static final int crop__cancel = 0x7f0e009d;

        @StringRes
        public static final int crop__done = 0x7f0e009e;

        @StringRes
        public static final int crop__pick_error = 0x7f0e009f;

        @StringRes
        public static final int crop__saving = 0x7f0e00a0;

        @StringRes
        public static final int crop__wait = 0x7f0e00a1;

        /**
         * The cube_ptr_ names occupy nine consecutive ids, 0x7f0e00a2 to 0x7f0e00aa. They stay
         * contiguous only because no other name falls between them in character order.
         */
        @StringRes
        public static final int cube_ptr_hours_ago = 0x7f0e00a2;

        @StringRes
        public static final int cube_ptr_last_update = 0x7f0e00a3;

        @StringRes
        public static final int cube_ptr_minutes_ago = 0x7f0e00a4;

        @StringRes
        public static final int cube_ptr_pull_down = 0x7f0e00a5;

        @StringRes
        public static final int cube_ptr_pull_down_to_refresh = 0x7f0e00a6;

        @StringRes
        public static final int cube_ptr_refresh_complete = 0x7f0e00a7;

        @StringRes
        public static final int cube_ptr_refreshing = 0x7f0e00a8;

        @StringRes
        public static final int cube_ptr_release_to_refresh = 0x7f0e00a9;

        @StringRes
        public static final int cube_ptr_seconds_ago = 0x7f0e00aa;

        @StringRes
        public static final int current_wait_count = 0x7f0e00ab;

        @StringRes
        public static final int custom_txt = 0x7f0e00ac;

        @StringRes
        public static final int customer_wechat = 0x7f0e00ad;

        @StringRes
        public static final int date_day = 0x7f0e00ae;

        @StringRes
        public static final int date_month = 0x7f0e00af;

        @StringRes
        public static final int day_name_format = 0x7f0e00b0;

        @StringRes
        public static final int default_addr = 0x7f0e00b1;

        @StringRes
        public static final int define_FloatingActionButton = 0x7f0e00b2;

        @StringRes
        public static final int del = 0x7f0e00b3;

        @StringRes
        public static final int del_content = 0x7f0e00b4;

        @StringRes
        public static final int del_pic_content = 0x7f0e00b5;

        @StringRes
        public static final int del_pic_title = 0x7f0e00b6;

        @StringRes
        public static final int del_title = 0x7f0e00b7;

        @StringRes
        public static final int download_txt = 0x7f0e00b8;

        @StringRes
        public static final int downwaiting = 0x7f0e00b9;

        @StringRes
        public static final int dynamic_expression = 0x7f0e00ba;

        @StringRes
        public static final int ease_record_menu_too_short = 0x7f0e00bb;

        @StringRes
        public static final int easemob_cs_title = 0x7f0e00bc;

        @StringRes
        public static final int edit_addr = 0x7f0e00bd;

        /**
         * The order is case-sensitive by character code, not alphabetical by meaning. 'I' (73)
         * sorts before 'i' (105), so this name gets 0x7f0e00be and em_chat_invite_video_call gets
         * the next value, 0x7f0e00bf.
         */
        @StringRes
        public static final int em_chat_I_focus = 0x7f0e00be;

        @StringRes
        public static final int em_chat_invite_video_call = 0x7f0e00bf;

        @StringRes
        public static final int emoji_icon_update = 0x7f0e00c0;

        @StringRes
        public static final int emojicon_text_default = 0x7f0e00c1;

        @StringRes
        public static final int empty_txt = 0x7f0e00c2;

        @StringRes
        public static final int error_send_invalid_content = 0x7f0e00c3;

        @StringRes
        public static final int file = 0x7f0e00c4;

        /**
         * Same prefix rule as app_name: file_provider_dev follows at 0x7f0e00c6, one step after
         * this id.
         */
        @StringRes
        public static final int file_provider = 0x7f0e00c5;

        @StringRes
        public static final int file_provider_dev = 0x7f0e00c6;

        @StringRes
        public static final int find_pwd = 0x7f0e00c7;

        @StringRes
        public static final int follow = 0x7f0e00c8;

        @StringRes
        public static final int followed = 0x7f0e00c9;

        @StringRes
        public static final int footer_hint_load_normal = 0x7f0e00ca;

        @StringRes
        public static final int footer_hint_load_ready = 0x7f0e00cb;

        @StringRes
        public static final int forget_pwd = 0x7f0e00cc;

        @StringRes
        public static final int free_read = 0x7f0e00cd;

        @StringRes
        public static final int from_user = 0x7f0e00ce;

        @StringRes
        public static final int gallery = 0x7f0e00cf;

        @StringRes
        public static final int get_sms_code = 0x7f0e00d0;

        @StringRes
        public static final int global_author_search_hint = 0x7f0e00d1;

        @StringRes
        public static final int global_search_hint = 0x7f0e00d2;

        @StringRes
        public static final int goods_addr = 0x7f0e00d3;

        @StringRes
        public static final int goods_order = 0x7f0e00d4;

        @StringRes
        public static final int goods_order_addr_detail = 0x7f0e00d5;

        @StringRes
        public static final int goods_order_addr_name = 0x7f0e00d6;

        @StringRes
        public static final int goods_order_detail = 0x7f0e00d7;

        @StringRes
        public static final int goods_order_id = 0x7f0e00d8;

        @StringRes
        public static final int goods_order_num = 0x7f0e00d9;

        @StringRes
        public static final int goods_order_spec = 0x7f0e00da;

        @StringRes
        public static final int goods_price = 0x7f0e00db;

        @StringRes
        public static final int goods_price_2 = 0x7f0e00dc;

        @StringRes
        public static final int goods_price_3 = 0x7f0e00dd;

        @StringRes
        public static final int header_hint_refresh_loading = 0x7f0e00de;

        @StringRes
        public static final int header_hint_refresh_normal = 0x7f0e00df;

        @StringRes
        public static final int header_hint_refresh_ready = 0x7f0e00e0;

        @StringRes
        public static final int header_hint_refresh_time = 0x7f0e00e1;

        @StringRes
        public static final int hello_blank_fragment = 0x7f0e00e2;

        @StringRes
        public static final int hint = 0x7f0e00e3;

        @StringRes
        public static final int imagePick_pick_image = 0x7f0e00e4;

        @StringRes
        public static final int imagePick_take_photo = 0x7f0e00e5;

        @StringRes
        public static final int in_live = 0x7f0e00e6;

        @StringRes
        public static final int input_sms_code = 0x7f0e00e7;

        @StringRes
        public static final int invalid_date = 0x7f0e00e8;

        @StringRes
        public static final int is_down_please_wait = 0x7f0e00e9;

        @StringRes
        public static final int join_act = 0x7f0e00ea;

        @StringRes
        public static final int join_activity = 0x7f0e00eb;

        @StringRes
        public static final int join_can_not_ask = 0x7f0e00ec;

        @StringRes
        public static final int join_can_not_ask_hint = 0x7f0e00ed;

        @StringRes
        public static final int join_live = 0x7f0e00ee;

        @StringRes
        public static final int joined = 0x7f0e00ef;

        @StringRes
        public static final int joined_live = 0x7f0e00f0;

        @StringRes
        public static final int label = 0x7f0e00f1;

        /**
         * The library_FloatingActionButton_ names use uppercase letters after the prefix. Their
         * shared prefix keeps them contiguous at 0x7f0e00f2 to 0x7f0e00fa. Inside the group,
         * author sorts before authorWebsite because a name that extends another name sorts after
         * it.
         */
        @StringRes
        public static final int library_FloatingActionButton_author = 0x7f0e00f2;

        @StringRes
        public static final int library_FloatingActionButton_authorWebsite = 0x7f0e00f3;

        @StringRes
        public static final int library_FloatingActionButton_isOpenSource = 0x7f0e00f4;

        @StringRes
        public static final int library_FloatingActionButton_libraryDescription = 0x7f0e00f5;

        @StringRes
        public static final int library_FloatingActionButton_libraryName = 0x7f0e00f6;

        @StringRes
        public static final int library_FloatingActionButton_libraryVersion = 0x7f0e00f7;

        @StringRes
        public static final int library_FloatingActionButton_libraryWebsite = 0x7f0e00f8;

        @StringRes
        public static final int library_FloatingActionButton_licenseId = 0x7f0e00f9;

        @StringRes
        public static final int library_FloatingActionButton_repositoryLink = 0x7f0e00fa;

        /**
         * This shows the shorter name sorting first again. live at 0x7f0e00fb comes before
         * live_attention_num at 0x7f0e00fc, and the live_ group then runs through live_pay_hint at
         * 0x7f0e0104.
         */
        @StringRes
        public static final int live = 0x7f0e00fb;

        @StringRes
        public static final int live_attention_num = 0x7f0e00fc;

        @StringRes
        public static final int live_detail = 0x7f0e00fd;

        @StringRes
        public static final int live_end = 0x7f0e00fe;

        @StringRes
        public static final int live_end_about_nuts = 0x7f0e00ff;

        @StringRes
        public static final int live_join_end = 0x7f0e0100;

        @StringRes
        public static final int live_join_max = 0x7f0e0101;

        @StringRes
        public static final int live_look = 0x7f0e0102;

        @StringRes
        public static final int live_msg = 0x7f0e0103;

        @StringRes
        public static final int live_pay_hint = 0x7f0e0104;

        @StringRes
        public static final int load_more_click_to_load_more = 0x7f0e0105;

        @StringRes
        public static final int load_more_error = 0x7f0e0106;

        @StringRes
        public static final int load_more_loaded_empty = 0x7f0e0107;

        @StringRes
        public static final int load_more_loaded_no_more = 0x7f0e0108;

        @StringRes
        public static final int load_more_loading = 0x7f0e0109;

        @StringRes
        public static final int loading = 0x7f0e010a;

        @StringRes
        public static final int loading_more = 0x7f0e010b;

        @StringRes
        public static final int location_message = 0x7f0e010c;

        @StringRes
        public static final int location_prefix = 0x7f0e010d;

        @StringRes
        public static final int location_recv = 0x7f0e010e;

        @StringRes
        public static final int login = 0x7f0e010f;

        @StringRes
        public static final int login_now = 0x7f0e0110;

        @StringRes
        public static final int logout = 0x7f0e0111;

        @StringRes
        public static final int look_all_cmt = 0x7f0e0112;

        @StringRes
        public static final int manager = 0x7f0e0113;

        @StringRes
        public static final int manager_addr = 0x7f0e0114;

        @StringRes
        public static final int message_content_beyond_limit = 0x7f0e0115;

        @StringRes
        public static final int moments = 0x7f0e0116;

        @StringRes
        public static final int month_name_format = 0x7f0e0117;

        @StringRes
        public static final int more = 0x7f0e0118;

        @StringRes
        public static final int more_act = 0x7f0e0119;

        @StringRes
        public static final int more_article = 0x7f0e011a;

        @StringRes
        public static final int more_author = 0x7f0e011b;

        @StringRes
        public static final int more_live = 0x7f0e011c;

        @StringRes
        public static final int more_topic = 0x7f0e011d;

        @StringRes
        public static final int move_up_to_cancel = 0x7f0e011e;

        @StringRes
        public static final int msg = 0x7f0e011f;

        @StringRes
        public static final int msg_txt = 0x7f0e0120;

        @StringRes
        public static final int my_attention_author_num = 0x7f0e0121;

        @StringRes
        public static final int my_column = 0x7f0e0122;

        @StringRes
        public static final int my_custom_txt = 0x7f0e0123;

        @StringRes
        public static final int my_line_txt = 0x7f0e0124;

        @StringRes
        public static final int my_live = 0x7f0e0125;

        @StringRes
        public static final int my_pub_line_txt = 0x7f0e0126;

        @StringRes
        public static final int my_user_name = 0x7f0e0127;

        @StringRes
        public static final int navigation = 0x7f0e0128;

        @StringRes
        public static final int near_text = 0x7f0e0129;

        @StringRes
        public static final int nearby = 0x7f0e012a;

        @StringRes
        public static final int new_add_addr = 0x7f0e012b;

        @StringRes
        public static final int new_leave_item_empty_value_toast = 0x7f0e012c;

        @StringRes
        public static final int new_leave_item_hint_text = 0x7f0e012d;

        @StringRes
        public static final int new_leave_msg_alert_ok = 0x7f0e012e;

        @StringRes
        public static final int new_leave_msg_sub_fail = 0x7f0e012f;

        @StringRes
        public static final int new_leave_msg_sub_fail_alert_content = 0x7f0e0130;

        @StringRes
        public static final int new_leave_send_description = 0x7f0e0131;

        @StringRes
        public static final int new_leave_send_success = 0x7f0e0132;

        @StringRes
        public static final int new_pwd = 0x7f0e0133;

        @StringRes
        public static final int nickname = 0x7f0e0134;

        @StringRes
        public static final int no_more = 0x7f0e0135;

        @StringRes
        public static final int no_more_messages = 0x7f0e0136;

        @StringRes
        public static final int not_download = 0x7f0e0137;

        @StringRes
        public static final int num = 0x7f0e0138;

        @StringRes
        public static final int num_in_live = 0x7f0e0139;

        @StringRes
        public static final int nut_activity = 0x7f0e013a;

        @StringRes
        public static final int nut_author = 0x7f0e013b;

        @StringRes
        public static final int offline_txt = 0x7f0e013c;

        @StringRes
        public static final int ok = 0x7f0e013d;

        @StringRes
        public static final int online_customer = 0x7f0e013e;

        @StringRes
        public static final int only_scan_live_msg = 0x7f0e013f;

        @StringRes
        public static final int open = 0x7f0e0140;

        @StringRes
        public static final int pass = 0x7f0e0141;

        @StringRes
        public static final int password_toggle_content_description = 0x7f0e0142;

        @StringRes
        public static final int path_password_eye = 0x7f0e0143;

        @StringRes
        public static final int path_password_eye_mask_strike_through = 0x7f0e0144;

        @StringRes
        public static final int path_password_eye_mask_visible = 0x7f0e0145;

        @StringRes
        public static final int path_password_strike_through = 0x7f0e0146;

        @StringRes
        public static final int payed = 0x7f0e0147;

        @StringRes
        public static final int people_limit = 0x7f0e0148;

        @StringRes
        public static final int phone_num = 0x7f0e0149;

        @StringRes
        public static final int picture = 0x7f0e014a;

        @StringRes
        public static final int praise = 0x7f0e014b;

        @StringRes
        public static final int press_to_exit = 0x7f0e014c;

        @StringRes
        public static final int price = 0x7f0e014d;

        @StringRes
        public static final int price_interval = 0x7f0e014e;

        @StringRes
        public static final int price_num = 0x7f0e014f;

        @StringRes
        public static final int prompt = 0x7f0e0150;

        @StringRes
        public static final int pull_to_refresh_pull_label = 0x7f0e0151;

        @StringRes
        public static final int pull_to_refresh_refreshing_label = 0x7f0e0152;

        @StringRes
        public static final int pull_to_refresh_release_label = 0x7f0e0153;

        /**
         * This is the last entry. Its offset 0x154 = 340 gives 341 constants in all, counting from
         * 0. A new name that sorts after this one would take 0x7f0e0155 without moving any earlier
         * id.
         */
        @StringRes
        public static final int pull_to_refresh_tap_label = 0x7f0e0154;
    }
}
