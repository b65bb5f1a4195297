/*
 * Names Android resources with int constants, grouped into one nested class per resource type:
 * string, integer, id, drawable, dimen, color, bool and attr. Every field is a public static final
 * int with a literal initializer, so Java treats it as a compile-time constant. That lets it
 * appear in annotation arguments and switch case labels, and its value is copied into each class
 * that reads it. Each value follows the platform's 0xPPTTEEEE resource ID layout: package byte
 * 0x7f, then a type byte shared by every field of one nested class, then a 16-bit entry index.
 * There are no methods, no mutable state and no required call order.
 */
package com.rennoro.nuts;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;

import android.support.annotation.StringRes;

/**
 * Holds only the nested type classes and no fields of its own, so every reference is written as
 * R2.type.name, for example R2.string.Day. Because the values are inlined wherever they are used,
 * editing a number here changes nothing in classes compiled earlier; those classes keep the old
 * value until they are rebuilt. A constant only resolves while the packaged resource table holds
 * an entry with exactly that ID. Resources lookups with an unknown ID throw
 * Resources.NotFoundException.
 */
public final class R2 {
    /**
     * String IDs share type byte 0x0e, so every value here lies between 0x7f0e0000 and 0x7f0e022e.
     * Entries run without a gap from index 0 to 0x022e, which gives 559 constants. Their order is
     * plain character order of the names: upper-case letters (0x41 to 0x5a) come before underscore
     * (0x5f), which comes before lower-case letters (0x61 to 0x7a).
     */
    public static final class string {
        @StringRes
        public static final int Day = 0x7f0e0000;

        /**
         * One entry after Day at 0x7f0e0001, because names are compared character by character and
         * "Da" sorts before "Di".
         */
        @StringRes
        public static final int Did_not_download = 0x7f0e0001;

        /**
         * Index 0x0002, directly ahead of Download_the_pictures_new at 0x0003. A name that is a
         * prefix of another always sorts first, and that rule orders many neighbouring pairs in
         * every class below.
         */
        @StringRes
        public static final int Download_the_pictures = 0x7f0e0002;

        @StringRes
        public static final int Download_the_pictures_new = 0x7f0e0003;

        /**
         * Index 0x0004, followed by File_does_not_exist at 0x0005 because "Fa" sorts before "Fi".
         */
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

        /**
         * The digits in this name are ordinary identifier characters and do not affect the value.
         * Its index, 0x000c or 12, comes only from its sort position: "The_f" sorts before
         * "The_r", so The_recording_time_is_too_short follows at 0x000d.
         */
        @StringRes
        public static final int The_file_is_not_greater_than_10_m = 0x7f0e000c;

        @StringRes
        public static final int The_recording_time_is_too_short = 0x7f0e000d;

        /**
         * Index 0x000e, after The_recording_time_is_too_short (0x000d) because 'r' is below 'v'.
         */
        @StringRes
        public static final int The_video_to_start = 0x7f0e000e;

        /**
         * Index 0x000f, ahead of Whether_to_send at 0x0010 because "Whether_to_e" sorts before
         * "Whether_to_s".
         */
        @StringRes
        public static final int Whether_to_empty_all_chats = 0x7f0e000f;

        @StringRes
        public static final int Whether_to_send = 0x7f0e0010;

        /**
         * Year holds index 0x0011 and is the last of the eighteen names that begin with an
         * upper-case letter, which occupy indices 0 through 17.
         */
        @StringRes
        public static final int Year = 0x7f0e0011;

        /**
         * First name that starts with an underscore. Underscore is 0x5f, above every upper-case
         * letter and below every lower-case one, so the thirteen __picker entries (0x0012 through
         * 0x001e) sit between Year and the abc names.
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

        /**
         * Index 0x0018, immediately after __picker_done at 0x0017 under the prefix rule.
         */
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

        /**
         * Index 0x001e closes the underscore-led group of thirteen: 0x001e − 0x0012 + 1 = 13.
         */
        @StringRes
        public static final int __picker_yes = 0x7f0e001e;

        /**
         * First lower-case name, at index 0x001f = 31. That index is the 18 upper-case names plus
         * the 13 underscore-led names: 18 + 13 = 31.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 0x7f0e001f;

        /**
         * The _format suffix places this entry right after abc_action_bar_home_description, at
         * 0x0020 against 0x001f. abc_action_bar_home_subtitle_description_format follows at 0x0021
         * because "home_d" sorts before "home_s".
         */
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

        /**
         * display_1 through display_4 take 0x002d through 0x0030 in digit order. Single digits
         * keep numeric order only because every name in the run has the same length.
         */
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

        /**
         * Index 0x0035. The abc_search and abc_searchview names that follow sort by the character
         * after "search": "_" (0x5f) is below "v", so this entry precedes
         * abc_searchview_description_clear at 0x0036.
         */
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

        /**
         * about_author is at 0x003e. "abo" sorts after "abc" because 'o' is above 'c', so the abc
         * names end at 0x003d.
         */
        @StringRes
        public static final int about_author = 0x7f0e003e;

        @StringRes
        public static final int about_nuts_txt = 0x7f0e003f;

        @StringRes
        public static final int about_txt = 0x7f0e0040;

        /**
         * act_order_txt (0x0041) and act_session (0x0042) come before activity (0x0043) because,
         * after "act", '_' is below 'i'.
         */
        @StringRes
        public static final int act_order_txt = 0x7f0e0041;

        @StringRes
        public static final int act_session = 0x7f0e0042;

        /**
         * activity (0x0043) is a prefix of the names that follow, so it comes first.
         * activity_detail, activity_end, activity_from and the rest then follow in order of the
         * character after the underscore.
         */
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

        /**
         * activity_price_without_title (0x004d) follows activity_price (0x004c) under the prefix
         * rule. Both remain separate entries that a lookup must choose between.
         */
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
         * app_name (0x005b) and app_name_dev (0x005c) are adjacent because of the prefix rule.
         * They are two distinct IDs that resolve to two distinct string entries.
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

        /**
         * Index 0x0064. "att" sorts before "aut", so attention_author_txt precedes author at
         * 0x0065 and the six author_ names at 0x0066 through 0x006b.
         */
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

        /**
         * Index 0x0072. "cac" sorts ahead of "cal", so cache_size precedes calendar at 0x0073 and
         * the calendar_ names that run to 0x0078.
         */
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

        @StringRes
        public static final int cancel = 0x7f0e007b;

        @StringRes
        public static final int cant_find_pictures = 0x7f0e007c;

        @StringRes
        public static final int category = 0x7f0e007d;

        /**
         * Index 0x007e. "cha" sorts after "cat" because 'h' is above 'a' at the second letter? No:
         * after "c", 'h' (0x68) is above 'a' (0x61), so category (0x007d) comes first.
         */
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
         * The five crop__ names take 0x009d through 0x00a1. "cr" sorts before "cu", so they sit
         * ahead of the nine cube_ptr names at 0x00a2 through 0x00aa.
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
         * First of nine names sharing the cube_ptr_ prefix. Only the tail decides their order:
         * hours, last, minutes, pull_down, pull_down_to_refresh, refresh, refreshing, release,
         * seconds.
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

        /**
         * Index 0x00aa closes the cube_ptr_ run, since 's' is above every other first tail letter
         * in the run: 0x00aa − 0x00a2 + 1 = 9 entries.
         */
        @StringRes
        public static final int cube_ptr_seconds_ago = 0x7f0e00aa;

        @StringRes
        public static final int current_wait_count = 0x7f0e00ab;

        @StringRes
        public static final int custom_txt = 0x7f0e00ac;

        @StringRes
        public static final int customer_wechat = 0x7f0e00ad;

        /**
         * date_day (0x00ae) and date_month (0x00af) come before day_name_format (0x00b0) because
         * "dat" sorts before "day".
         */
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

        /**
         * del (0x00b3) is a prefix of del_content, del_pic_content, del_pic_title and del_title,
         * which follow at 0x00b4 through 0x00b7.
         */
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

        /**
         * file (0x00c4) precedes file_provider (0x00c5) and file_provider_dev (0x00c6). Each
         * lookup has to name the one of these three IDs it wants.
         */
        @StringRes
        public static final int file = 0x7f0e00c4;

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

        /**
         * goods_price, goods_price_2 and goods_price_3 take 0x00db, 0x00dc and 0x00dd. The bare
         * name comes first under the prefix rule, then the digits in ascending order.
         */
        @StringRes
        public static final int goods_price = 0x7f0e00db;

        @StringRes
        public static final int goods_price_2 = 0x7f0e00dc;

        @StringRes
        public static final int goods_price_3 = 0x7f0e00dd;

        /**
         * The four header_hint_refresh_ names take 0x00de through 0x00e1, ordered loading, normal,
         * ready, time by their first differing letter.
         */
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
         * Nine names share the library_FloatingActionButton_ prefix, at 0x00f2 through 0x00fa.
         * After the prefix, author precedes authorWebsite (prefix rule), and libraryDescription,
         * libraryName, libraryVersion and libraryWebsite are ordered by D, N, V, W. licenseId
         * comes after all the library names because "lib" sorts before "lic".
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
         * live (0x00fb) is a prefix of the live_ names that run to live_pay_hint at 0x0104.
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

        /**
         * The five load_more_ names take 0x0105 through 0x0109, and loading follows at 0x010a
         * because, after "load", '_' is below 'i'.
         */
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

        /**
         * login (0x010f) and login_now (0x0110) come before logout (0x0111) because "logi" sorts
         * before "logo".
         */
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

        /**
         * more (0x0118) is a prefix of more_act through more_topic, which take 0x0119 through
         * 0x011d.
         */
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

        /**
         * new_add_addr (0x012b) precedes the seven new_leave_ names (0x012c through 0x0132), which
         * precede new_pwd (0x0133), by the letter after "new_": a, l, p.
         */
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

        /**
         * no_more (0x0135) and no_more_messages (0x0136) precede not_download (0x0137) because,
         * after "no", '_' is below 't'.
         */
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

        /**
         * Index 0x0142. "pas" sorts before "pat", so the four path_password_ names follow at
         * 0x0143 through 0x0146.
         */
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

        /**
         * price (0x014d) is a prefix of price_interval (0x014e) and price_num (0x014f), which
         * follow it directly.
         */
        @StringRes
        public static final int price = 0x7f0e014d;

        @StringRes
        public static final int price_interval = 0x7f0e014e;

        @StringRes
        public static final int price_num = 0x7f0e014f;

        @StringRes
        public static final int prompt = 0x7f0e0150;

        /**
         * The four pull_to_refresh_ names take 0x0151 through 0x0154. They are ordered pull,
         * refreshing, release, tap, because "ref" sorts before "rel".
         */
        @StringRes
        public static final int pull_to_refresh_pull_label = 0x7f0e0151;

        @StringRes
        public static final int pull_to_refresh_refreshing_label = 0x7f0e0152;

        @StringRes
        public static final int pull_to_refresh_release_label = 0x7f0e0153;

        @StringRes
        public static final int pull_to_refresh_tap_label = 0x7f0e0154;

    /**
     * From here each declaration sits on one line with no spaces around '='. The layout has no
     * effect, and the index continues from 0x0154 to 0x0155 without a break.
     */
    @StringRes public static final int pwd=0x7f0e0155;
    @StringRes public static final int qzone=0x7f0e0156;
    @StringRes public static final int read_article=0x7f0e0157;
    /**
     * recoding_fail (0x0158) precedes recommend (0x0159) because "recod" sorts before "recom".
     * recorder_video_processing follows at 0x015b because 'm' is below 'r'.
     */
    @StringRes public static final int recoding_fail=0x7f0e0158;
    @StringRes public static final int recommend=0x7f0e0159;
    @StringRes public static final int recommend_more=0x7f0e015a;
    @StringRes public static final int recorder_video_processing=0x7f0e015b;
    @StringRes public static final int recording_description=0x7f0e015c;
    @StringRes public static final int recording_video=0x7f0e015d;
    @StringRes public static final int register=0x7f0e015e;
    @StringRes public static final int register_now=0x7f0e015f;
    @StringRes public static final int relative_activity=0x7f0e0160;
    @StringRes public static final int release_to_cancel=0x7f0e0161;
    /**
     * report (0x0162) and its two suffixed forms run to 0x0164. res_title follows at 0x0165 and
     * resend at 0x0166 because "res_" sorts before "rese".
     */
    @StringRes public static final int report=0x7f0e0162;
    @StringRes public static final int report_content=0x7f0e0163;
    @StringRes public static final int report_title=0x7f0e0164;
    @StringRes public static final int res_title=0x7f0e0165;
    @StringRes public static final int resend=0x7f0e0166;
    @StringRes public static final int robot_menu=0x7f0e0167;
    @StringRes public static final int save=0x7f0e0168;
    @StringRes public static final int save_pic_content=0x7f0e0169;
    @StringRes public static final int save_pic_title=0x7f0e016a;
    /**
     * The six scan_ names take 0x016b through 0x0170, ordered all, detail, more_act, more_article,
     * more_author, more_live.
     */
    @StringRes public static final int scan_all=0x7f0e016b;
    @StringRes public static final int scan_detail=0x7f0e016c;
    @StringRes public static final int scan_more_act=0x7f0e016d;
    @StringRes public static final int scan_more_article=0x7f0e016e;
    @StringRes public static final int scan_more_author=0x7f0e016f;
    @StringRes public static final int scan_more_live=0x7f0e0170;
    @StringRes public static final int sd_card_does_not_exist=0x7f0e0171;
    @StringRes public static final int search_history_desc=0x7f0e0172;
    @StringRes public static final int search_menu_title=0x7f0e0173;
    @StringRes public static final int search_no_content=0x7f0e0174;
    @StringRes public static final int search_recommend_desc=0x7f0e0175;
    @StringRes public static final int select_addr=0x7f0e0176;
    @StringRes public static final int select_city=0x7f0e0177;
    @StringRes public static final int send_fail=0x7f0e0178;
    @StringRes public static final int send_failure_please=0x7f0e0179;
    @StringRes public static final int set_default=0x7f0e017a;
    @StringRes public static final int set_head_image=0x7f0e017b;
    @StringRes public static final int setting=0x7f0e017c;
    @StringRes public static final int setting_txt=0x7f0e017d;
    @StringRes public static final int share_title=0x7f0e017e;
    @StringRes public static final int share_txt=0x7f0e017f;
    @StringRes public static final int shop_detail_kefu_service=0x7f0e0180;
    @StringRes public static final int shop_detail_title=0x7f0e0181;
    @StringRes public static final int sms_code=0x7f0e0182;
    @StringRes public static final int songguo_column=0x7f0e0183;
    @StringRes public static final int songguo_course=0x7f0e0184;
    @StringRes public static final int songguo_txt=0x7f0e0185;
    @StringRes public static final int specifications=0x7f0e0186;
    @StringRes public static final int status_bar_notification_info_overflow=0x7f0e0187;
    /**
     * The str-prefixed camel-case names fill 0x0188 through 0x019f, which is 24 entries. They sort
     * by the characters after "str": Network, Notification, Toast, Upgrade.
     */
    @StringRes public static final int strNetworkTipsCancelBtn=0x7f0e0188;
    @StringRes public static final int strNetworkTipsConfirmBtn=0x7f0e0189;
    @StringRes public static final int strNetworkTipsMessage=0x7f0e018a;
    @StringRes public static final int strNetworkTipsTitle=0x7f0e018b;
    @StringRes public static final int strNotificationClickToContinue=0x7f0e018c;
    @StringRes public static final int strNotificationClickToInstall=0x7f0e018d;
    @StringRes public static final int strNotificationClickToRetry=0x7f0e018e;
    @StringRes public static final int strNotificationClickToView=0x7f0e018f;
    @StringRes public static final int strNotificationDownloadError=0x7f0e0190;
    @StringRes public static final int strNotificationDownloadSucc=0x7f0e0191;
    @StringRes public static final int strNotificationDownloading=0x7f0e0192;
    @StringRes public static final int strNotificationHaveNewVersion=0x7f0e0193;
    @StringRes public static final int strToastCheckUpgradeError=0x7f0e0194;
    @StringRes public static final int strToastCheckingUpgrade=0x7f0e0195;
    @StringRes public static final int strToastYourAreTheLatestVersion=0x7f0e0196;
    @StringRes public static final int strUpgradeDialogCancelBtn=0x7f0e0197;
    @StringRes public static final int strUpgradeDialogContinueBtn=0x7f0e0198;
    @StringRes public static final int strUpgradeDialogFeatureLabel=0x7f0e0199;
    @StringRes public static final int strUpgradeDialogFileSizeLabel=0x7f0e019a;
    @StringRes public static final int strUpgradeDialogInstallBtn=0x7f0e019b;
    @StringRes public static final int strUpgradeDialogRetryBtn=0x7f0e019c;
    @StringRes public static final int strUpgradeDialogUpdateTimeLabel=0x7f0e019d;
    @StringRes public static final int strUpgradeDialogUpgradeBtn=0x7f0e019e;
    @StringRes public static final int strUpgradeDialogVersionLabel=0x7f0e019f;
    /**
     * str_recorder_recording is at 0x01a0, after all 24 camel-case names, because '_' (0x5f) is
     * above 'U' (0x55).
     */
    @StringRes public static final int str_recorder_recording=0x7f0e01a0;
    @StringRes public static final int sub_column_text=0x7f0e01a1;
    @StringRes public static final int sub_column_title=0x7f0e01a2;
    @StringRes public static final int sub_live_title=0x7f0e01a3;
    @StringRes public static final int subscribe=0x7f0e01a4;
    @StringRes public static final int suggest_hint_txt=0x7f0e01a5;
    @StringRes public static final int suggest_msg=0x7f0e01a6;
    @StringRes public static final int suggest_title=0x7f0e01a7;
    /**
     * tab_art (0x01a8) precedes tab_article (0x01a9) under the prefix rule. The tab_ names
     * continue to tab_travel at 0x01b6.
     */
    @StringRes public static final int tab_art=0x7f0e01a8;
    @StringRes public static final int tab_article=0x7f0e01a9;
    @StringRes public static final int tab_campaign=0x7f0e01aa;
    @StringRes public static final int tab_campaign_title=0x7f0e01ab;
    @StringRes public static final int tab_eat=0x7f0e01ac;
    @StringRes public static final int tab_find_title=0x7f0e01ad;
    @StringRes public static final int tab_goods=0x7f0e01ae;
    @StringRes public static final int tab_handwork=0x7f0e01af;
    @StringRes public static final int tab_home_title=0x7f0e01b0;
    @StringRes public static final int tab_live_title=0x7f0e01b1;
    @StringRes public static final int tab_lives=0x7f0e01b2;
    @StringRes public static final int tab_me_title=0x7f0e01b3;
    @StringRes public static final int tab_paternity=0x7f0e01b4;
    @StringRes public static final int tab_show=0x7f0e01b5;
    @StringRes public static final int tab_travel=0x7f0e01b6;
    @StringRes public static final int temporary_does_not=0x7f0e01b7;
    /**
     * text_ack_msg (0x01b8) and text_delivered_msg (0x01b9) follow temporary_does_not because
     * "tem" sorts before "tex".
     */
    @StringRes public static final int text_ack_msg=0x7f0e01b8;
    @StringRes public static final int text_delivered_msg=0x7f0e01b9;
    @StringRes public static final int third_login=0x7f0e01ba;
    /**
     * The six ticket_ names take 0x01bb through 0x01c0, ordered detail, email, name, phone, theme,
     * time.
     */
    @StringRes public static final int ticket_detail=0x7f0e01bb;
    @StringRes public static final int ticket_email=0x7f0e01bc;
    @StringRes public static final int ticket_name=0x7f0e01bd;
    @StringRes public static final int ticket_phone=0x7f0e01be;
    @StringRes public static final int ticket_theme=0x7f0e01bf;
    @StringRes public static final int ticket_time=0x7f0e01c0;
    @StringRes public static final int topic=0x7f0e01c1;
    @StringRes public static final int topic_list=0x7f0e01c2;
    @StringRes public static final int transfertocs=0x7f0e01c3;
    /**
     * The 86 names from here to index 0x0219 share the same leading word, so only the tail after
     * it decides their order. The count follows from 0x0219 − 0x01c4 + 1 = 0x56 = 86.
     */
    @StringRes public static final int umeng_example_home_btn_plus=0x7f0e01c4;
    @StringRes public static final int umeng_socialize_back=0x7f0e01c5;
    @StringRes public static final int umeng_socialize_cancel_btn_str=0x7f0e01c6;
    @StringRes public static final int umeng_socialize_comment=0x7f0e01c7;
    @StringRes public static final int umeng_socialize_comment_detail=0x7f0e01c8;
    @StringRes public static final int umeng_socialize_content_hint=0x7f0e01c9;
    @StringRes public static final int umeng_socialize_female=0x7f0e01ca;
    @StringRes public static final int umeng_socialize_friends=0x7f0e01cb;
    @StringRes public static final int umeng_socialize_img_des=0x7f0e01cc;
    @StringRes public static final int umeng_socialize_login=0x7f0e01cd;
    @StringRes public static final int umeng_socialize_login_qq=0x7f0e01ce;
    @StringRes public static final int umeng_socialize_mail=0x7f0e01cf;
    @StringRes public static final int umeng_socialize_male=0x7f0e01d0;
    /**
     * The msg_hor, msg_min and msg_sec tails take 0x01d1, 0x01d2 and 0x01d3 in h, m, s order.
     */
    @StringRes public static final int umeng_socialize_msg_hor=0x7f0e01d1;
    @StringRes public static final int umeng_socialize_msg_min=0x7f0e01d2;
    @StringRes public static final int umeng_socialize_msg_sec=0x7f0e01d3;
    /**
     * The near_At tail (0x01d4) sorts before network_break_alert (0x01d5) because "nea" sorts
     * before "net". The upper-case 'A' plays no part in that decision.
     */
    @StringRes public static final int umeng_socialize_near_At=0x7f0e01d4;
    @StringRes public static final int umeng_socialize_network_break_alert=0x7f0e01d5;
    @StringRes public static final int umeng_socialize_send=0x7f0e01d6;
    @StringRes public static final int umeng_socialize_send_btn_str=0x7f0e01d7;
    @StringRes public static final int umeng_socialize_share=0x7f0e01d8;
    @StringRes public static final int umeng_socialize_share_content=0x7f0e01d9;
    @StringRes public static final int umeng_socialize_sina=0x7f0e01da;
    @StringRes public static final int umeng_socialize_sms=0x7f0e01db;
    @StringRes public static final int umeng_socialize_text_add_custom_platform=0x7f0e01dc;
    @StringRes public static final int umeng_socialize_text_alipay_key=0x7f0e01dd;
    @StringRes public static final int umeng_socialize_text_authorize=0x7f0e01de;
    @StringRes public static final int umeng_socialize_text_choose_account=0x7f0e01df;
    @StringRes public static final int umeng_socialize_text_comment_hint=0x7f0e01e0;
    @StringRes public static final int umeng_socialize_text_dingding_key=0x7f0e01e1;
    @StringRes public static final int umeng_socialize_text_douban_key=0x7f0e01e2;
    @StringRes public static final int umeng_socialize_text_dropbox_key=0x7f0e01e3;
    @StringRes public static final int umeng_socialize_text_evernote_key=0x7f0e01e4;
    @StringRes public static final int umeng_socialize_text_facebook_key=0x7f0e01e5;
    @StringRes public static final int umeng_socialize_text_facebookmessager_key=0x7f0e01e6;
    @StringRes public static final int umeng_socialize_text_flickr_key=0x7f0e01e7;
    @StringRes public static final int umeng_socialize_text_foursquare_key=0x7f0e01e8;
    @StringRes public static final int umeng_socialize_text_friend_list=0x7f0e01e9;
    @StringRes public static final int umeng_socialize_text_googleplus_key=0x7f0e01ea;
    @StringRes public static final int umeng_socialize_text_instagram_key=0x7f0e01eb;
    @StringRes public static final int umeng_socialize_text_kakao_key=0x7f0e01ec;
    @StringRes public static final int umeng_socialize_text_laiwangdynamic_key=0x7f0e01ed;
    @StringRes public static final int umeng_socialize_text_line_key=0x7f0e01ee;
    @StringRes public static final int umeng_socialize_text_linkedin_key=0x7f0e01ef;
    @StringRes public static final int umeng_socialize_text_loading_message=0x7f0e01f0;
    @StringRes public static final int umeng_socialize_text_login_fail=0x7f0e01f1;
    @StringRes public static final int umeng_socialize_text_more_key=0x7f0e01f2;
    @StringRes public static final int umeng_socialize_text_pinterest_key=0x7f0e01f3;
    @StringRes public static final int umeng_socialize_text_pocket_key=0x7f0e01f4;
    @StringRes public static final int umeng_socialize_text_qq_key=0x7f0e01f5;
    @StringRes public static final int umeng_socialize_text_qq_zone_key=0x7f0e01f6;
    @StringRes public static final int umeng_socialize_text_renren_key=0x7f0e01f7;
    @StringRes public static final int umeng_socialize_text_sina_key=0x7f0e01f8;
    @StringRes public static final int umeng_socialize_text_tencent_key=0x7f0e01f9;
    @StringRes public static final int umeng_socialize_text_tencent_no_connection=0x7f0e01fa;
    @StringRes public static final int umeng_socialize_text_tencent_no_install=0x7f0e01fb;
    @StringRes public static final int umeng_socialize_text_tencent_oauth_login_fail=0x7f0e01fc;
    @StringRes public static final int umeng_socialize_text_tencent_version_no_match=0x7f0e01fd;
    @StringRes public static final int umeng_socialize_text_tumblr_key=0x7f0e01fe;
    @StringRes public static final int umeng_socialize_text_twitter_key=0x7f0e01ff;
    @StringRes public static final int umeng_socialize_text_ucenter=0x7f0e0200;
    @StringRes public static final int umeng_socialize_text_unauthorize=0x7f0e0201;
    @StringRes public static final int umeng_socialize_text_visitor=0x7f0e0202;
    @StringRes public static final int umeng_socialize_text_vkontakte_key=0x7f0e0203;
    /**
     * The bare waitting tail (0x0204) is a prefix of the eight waitting_ names that follow. Among
     * them, qq (0x0206) sorts before qzone (0x0207) because 'q' is below 'z'.
     */
    @StringRes public static final int umeng_socialize_text_waitting=0x7f0e0204;
    @StringRes public static final int umeng_socialize_text_waitting_message=0x7f0e0205;
    @StringRes public static final int umeng_socialize_text_waitting_qq=0x7f0e0206;
    @StringRes public static final int umeng_socialize_text_waitting_qzone=0x7f0e0207;
    @StringRes public static final int umeng_socialize_text_waitting_redirect=0x7f0e0208;
    @StringRes public static final int umeng_socialize_text_waitting_share=0x7f0e0209;
    @StringRes public static final int umeng_socialize_text_waitting_weixin=0x7f0e020a;
    @StringRes public static final int umeng_socialize_text_waitting_weixin_circle=0x7f0e020b;
    @StringRes public static final int umeng_socialize_text_waitting_yixin=0x7f0e020c;
    @StringRes public static final int umeng_socialize_text_waitting_yixin_circle=0x7f0e020d;
    @StringRes public static final int umeng_socialize_text_weixin_circle_key=0x7f0e020e;
    @StringRes public static final int umeng_socialize_text_weixin_fav_key=0x7f0e020f;
    @StringRes public static final int umeng_socialize_text_weixin_key=0x7f0e0210;
    @StringRes public static final int umeng_socialize_text_wenxin_fav=0x7f0e0211;
    @StringRes public static final int umeng_socialize_text_whatsapp_key=0x7f0e0212;
    @StringRes public static final int umeng_socialize_text_ydnote_key=0x7f0e0213;
    @StringRes public static final int umeng_socialize_text_yixin_key=0x7f0e0214;
    @StringRes public static final int umeng_socialize_text_yixincircle_key=0x7f0e0215;
    @StringRes public static final int umeng_socialize_tip_blacklist=0x7f0e0216;
    @StringRes public static final int umeng_socialize_tip_loginfailed=0x7f0e0217;
    @StringRes public static final int umeng_socialize_ucenter_login_title_guide=0x7f0e0218;
    @StringRes public static final int umeng_socialize_ucenter_login_title_platform=0x7f0e0219;
    /**
     * update_desc (0x021a) and update_title (0x021b) come before the user_ names because "up"
     * sorts before "us".
     */
    @StringRes public static final int update_desc=0x7f0e021a;
    @StringRes public static final int update_title=0x7f0e021b;
    @StringRes public static final int user_addr=0x7f0e021c;
    @StringRes public static final int user_desc=0x7f0e021d;
    /**
     * user_desc_max_len (0x021e) follows user_desc (0x021d) under the prefix rule. The same
     * spelling user_desc also exists in the id class, with a different value.
     */
    @StringRes public static final int user_desc_max_len=0x7f0e021e;
    @StringRes public static final int user_icon=0x7f0e021f;
    @StringRes public static final int user_protocol=0x7f0e0220;
    @StringRes public static final int verify_phone=0x7f0e0221;
    @StringRes public static final int video=0x7f0e0222;
    /**
     * The three video_call_ names take 0x0223 through 0x0225, ordered accept, hang_up, reject.
     */
    @StringRes public static final int video_call_accept=0x7f0e0223;
    @StringRes public static final int video_call_hang_up=0x7f0e0224;
    @StringRes public static final int video_call_reject=0x7f0e0225;
    @StringRes public static final int video_footage=0x7f0e0226;
    @StringRes public static final int video_record_error=0x7f0e0227;
    @StringRes public static final int voice_prefix=0x7f0e0228;
    @StringRes public static final int wanna_join_activity=0x7f0e0229;
    @StringRes public static final int wanna_join_live=0x7f0e022a;
    @StringRes public static final int wechat=0x7f0e022b;
    @StringRes public static final int wechat_pay=0x7f0e022c;
    @StringRes public static final int weibo=0x7f0e022d;
    /**
     * write_cmt ends the string type at index 0x022e = 558. Because indices start at 0, that makes
     * 559 string constants.
     */
    @StringRes public static final int write_cmt=0x7f0e022e;
    }

    public static final class integer {
    /**
     * Index 0. abc_config_activityShortDur follows at index 1 because 'D' is below 'S' after the
     * shared prefix.
     */
    @IntegerRes public static final int abc_config_activityDefaultDur=0x7f0a0000;
    @IntegerRes public static final int abc_config_activityShortDur=0x7f0a0001;
    @IntegerRes public static final int app_bar_elevation_anim_duration=0x7f0a0002;
    @IntegerRes public static final int audio_anim_interval=0x7f0a0003;
    @IntegerRes public static final int bottom_sheet_slide_duration=0x7f0a0004;
    @IntegerRes public static final int cancel_button_image_alpha=0x7f0a0005;
    /**
     * Index 0x0006, between bottom_sheet_slide_duration and hide_password_duration in plain letter
     * order b, c, d, h.
     */
    @IntegerRes public static final int design_snackbar_text_max_lines=0x7f0a0006;
    @IntegerRes public static final int hide_password_duration=0x7f0a0007;
    @IntegerRes public static final int image_article_show_duration=0x7f0a0008;
    @IntegerRes public static final int logo_anim_interval=0x7f0a0009;
    @IntegerRes public static final int show_password_duration=0x7f0a000a;
    /**
     * Index 0x000b = 11 is the last integer entry, which gives twelve in all.
     */
    @IntegerRes public static final int status_bar_notification_info_maxnum=0x7f0a000b;
    }

    /**
     * View ID type byte 0x09. The values form three runs of ascending indices: 0x0000 to 0x004f,
     * 0x01a1 to 0x02e5, and 0x058d to 0x06a3, the last run written in base ten. The runs do not
     * overlap, so no two ids share a value. Within each run the names follow the same character
     * order as the other classes.
     */
    public static final class id {
    /**
     * Index 0. The nineteen all-upper-case names take 0x0000 through 0x0012, before any lower-case
     * name.
     */
    @IdRes public static final int BLOCK=0x7f090000;
    @IdRes public static final int BOTH=0x7f090001;
    @IdRes public static final int BOTTOM=0x7f090002;
    /**
     * FRIDAY is at 0x0003. Weekday names are ordered by spelling, not by calendar: MONDAY is
     * 0x0006, SATURDAY 0x000a, SUNDAY 0x000d, THURSDAY 0x000e, TUESDAY 0x0011 and WEDNESDAY
     * 0x0012. Code that maps a day to one of these IDs cannot use arithmetic; MONDAY + 1 is
     * 0x7f090007, which is NONE.
     */
    @IdRes public static final int FRIDAY=0x7f090003;
    @IdRes public static final int KIND_VIEW=0x7f090004;
    @IdRes public static final int LEFT=0x7f090005;
    @IdRes public static final int MONDAY=0x7f090006;
    @IdRes public static final int NONE=0x7f090007;
    @IdRes public static final int NORMAL=0x7f090008;
    @IdRes public static final int RIGHT=0x7f090009;
    @IdRes public static final int SATURDAY=0x7f09000a;
    @IdRes public static final int SELECT=0x7f09000b;
    @IdRes public static final int SPEC_VIEW=0x7f09000c;
    @IdRes public static final int SUNDAY=0x7f09000d;
    @IdRes public static final int THURSDAY=0x7f09000e;
    @IdRes public static final int TOP=0x7f09000f;
    @IdRes public static final int TRIANGLE=0x7f090010;
    @IdRes public static final int TUESDAY=0x7f090011;
    @IdRes public static final int WEDNESDAY=0x7f090012;
    /**
     * Index 0x0013 = 19, directly after the nineteen upper-case names.
     */
    @IdRes public static final int about_activity_list=0x7f090013;
    @IdRes public static final int about_column_last=0x7f090014;
    @IdRes public static final int about_column_last_detail=0x7f090015;
    @IdRes public static final int about_column_next=0x7f090016;
    @IdRes public static final int about_column_next_detail=0x7f090017;
    @IdRes public static final int about_last_layout=0x7f090018;
    @IdRes public static final int about_list=0x7f090019;
    @IdRes public static final int about_next_layout=0x7f09001a;
    @IdRes public static final int about_refresh=0x7f09001b;
    @IdRes public static final int about_title=0x7f09001c;
    @IdRes public static final int about_title_activity=0x7f09001d;
    /**
     * The five act_article_detail_ names take 0x001e through 0x0022. act_article_like_btn follows
     * at 0x0023 because "act_article_d" sorts before "act_article_l".
     */
    @IdRes public static final int act_article_detail_back_btn=0x7f09001e;
    @IdRes public static final int act_article_detail_detail=0x7f09001f;
    @IdRes public static final int act_article_detail_like_btn=0x7f090020;
    @IdRes public static final int act_article_detail_loading_view=0x7f090021;
    @IdRes public static final int act_article_detail_share_btn=0x7f090022;
    @IdRes public static final int act_article_like_btn=0x7f090023;
    @IdRes public static final int act_article_more_btn=0x7f090024;
    /**
     * act_calendar_last_btn, act_calendar_month and act_calendar_next_btn take 0x0025 through
     * 0x0027, ordered l, m, n.
     */
    @IdRes public static final int act_calendar_last_btn=0x7f090025;
    @IdRes public static final int act_calendar_month=0x7f090026;
    @IdRes public static final int act_calendar_next_btn=0x7f090027;
    @IdRes public static final int act_campaign_detail_back_btn=0x7f090028;
    @IdRes public static final int act_campaign_detail_bottom=0x7f090029;
    @IdRes public static final int act_campaign_detail_join_btn=0x7f09002a;
    @IdRes public static final int act_campaign_detail_like_btn=0x7f09002b;
    @IdRes public static final int act_campaign_detail_share_btn=0x7f09002c;
    @IdRes public static final int act_campaign_detail_title=0x7f09002d;
    @IdRes public static final int act_campaign_detail_title_layout=0x7f09002e;
    @IdRes public static final int act_campaign_detail_zoom_view=0x7f09002f;
    @IdRes public static final int act_category_list=0x7f090030;
    @IdRes public static final int act_column_detail_loading_view=0x7f090031;
    @IdRes public static final int act_detail_cmt=0x7f090032;
    @IdRes public static final int act_detail_like=0x7f090033;
    @IdRes public static final int act_goods_detail_back_btn=0x7f090034;
    @IdRes public static final int act_goods_detail_bottom=0x7f090035;
    @IdRes public static final int act_goods_detail_detail=0x7f090036;
    @IdRes public static final int act_goods_detail_join_btn=0x7f090037;
    @IdRes public static final int act_goods_detail_like_btn=0x7f090038;
    @IdRes public static final int act_goods_detail_loading_view=0x7f090039;
    @IdRes public static final int act_goods_detail_share_btn=0x7f09003a;
    @IdRes public static final int act_image_gallery=0x7f09003b;
    @IdRes public static final int act_live_detail_bottom=0x7f09003c;
    @IdRes public static final int act_live_detail_join_btn=0x7f09003d;
    @IdRes public static final int act_live_detail_join_confirm_btn=0x7f09003e;
    @IdRes public static final int act_live_detail_loading_image=0x7f09003f;
    @IdRes public static final int act_live_detail_loading_layout=0x7f090040;
    @IdRes public static final int act_live_detail_loading_view=0x7f090041;
    @IdRes public static final int act_live_detail_zoom_view=0x7f090042;
    @IdRes public static final int act_order_layout=0x7f090043;
    /**
     * action0 (0x0044) precedes action_bar (0x0045) because the digit '0' (0x30) is below '_'.
     */
    @IdRes public static final int action0=0x7f090044;
    @IdRes public static final int action_bar=0x7f090045;
    @IdRes public static final int action_bar_activity_content=0x7f090046;
    @IdRes public static final int action_bar_container=0x7f090047;
    @IdRes public static final int action_bar_root=0x7f090048;
    @IdRes public static final int action_bar_spinner=0x7f090049;
    @IdRes public static final int action_bar_subtitle=0x7f09004a;
    @IdRes public static final int action_bar_title=0x7f09004b;
    @IdRes public static final int action_container=0x7f09004c;
    @IdRes public static final int action_context_bar=0x7f09004d;
    @IdRes public static final int action_divider=0x7f09004e;
    /**
     * Index 0x004f = 79 ends the first run of this class.
     */
    @IdRes public static final int action_image=0x7f09004f;
        /**
         * 0x7f0901a1, index 417, opens the second run. Each line below adds one, ending at
         * forum_fct_like, 0x7f0902e5, index 741: 417 + 324 = 741 across 325 names.
         */
        @IdRes public static final int column_detail_author_desc = 0x7f0901a1;
        @IdRes public static final int column_detail_author_head = 0x7f0901a2;
        @IdRes public static final int column_detail_author_name = 0x7f0901a3;
        @IdRes public static final int column_detail_btn = 0x7f0901a4;
        @IdRes public static final int column_detail_date = 0x7f0901a5;
        @IdRes public static final int column_detail_img = 0x7f0901a6;
        @IdRes public static final int column_detail_list = 0x7f0901a7;
        @IdRes public static final int column_detail_title = 0x7f0901a8;
        @IdRes public static final int column_detail_toolbar = 0x7f0901a9;
        @IdRes public static final int column_download_img = 0x7f0901aa;
        @IdRes public static final int column_download_size = 0x7f0901ab;
        @IdRes public static final int column_download_title = 0x7f0901ac;
        @IdRes public static final int column_free_read = 0x7f0901ad;
        @IdRes public static final int column_free_read_layout = 0x7f0901ae;
        @IdRes public static final int column_list = 0x7f0901af;
        @IdRes public static final int column_list_more = 0x7f0901b0;
        @IdRes public static final int column_locked = 0x7f0901b1;
        @IdRes public static final int column_mobile = 0x7f0901b2;
        @IdRes public static final int column_name = 0x7f0901b3;
        @IdRes public static final int column_order_layout = 0x7f0901b4;
        @IdRes public static final int column_pay_share_layout = 0x7f0901b5;
        /**
         * Each base name and its _cp form are neighbours, for example author at 0x01b6 and
         * author_cp at 0x01b7, then bg at 0x01b8 and bg_cp at 0x01b9. This holds because the _cp
         * form has the base name as its prefix.
         */
        @IdRes public static final int column_pay_success_author = 0x7f0901b6;
        @IdRes public static final int column_pay_success_author_cp = 0x7f0901b7;
        @IdRes public static final int column_pay_success_bg = 0x7f0901b8;
        @IdRes public static final int column_pay_success_bg_cp = 0x7f0901b9;
        @IdRes public static final int column_pay_success_close = 0x7f0901ba;
        @IdRes public static final int column_pay_success_desc = 0x7f0901bb;
        @IdRes public static final int column_pay_success_desc_cp = 0x7f0901bc;
        @IdRes public static final int column_pay_success_layout = 0x7f0901bd;
        @IdRes public static final int column_pay_success_qr = 0x7f0901be;
        @IdRes public static final int column_pay_success_qr_cp = 0x7f0901bf;
        @IdRes public static final int column_pay_success_title = 0x7f0901c0;
        @IdRes public static final int column_pay_success_title_cp = 0x7f0901c1;
        @IdRes public static final int column_pic = 0x7f0901c2;
        @IdRes public static final int column_read_head_user_icon = 0x7f0901c3;
        @IdRes public static final int column_read_head_user_name = 0x7f0901c4;
        @IdRes public static final int column_refresh = 0x7f0901c5;
        @IdRes public static final int column_reverse = 0x7f0901c6;
        @IdRes public static final int column_share_layout = 0x7f0901c7;
        @IdRes public static final int column_sub_status = 0x7f0901c8;
        @IdRes public static final int column_sub_status_layout = 0x7f0901c9;
        @IdRes public static final int column_subed = 0x7f0901ca;
        /**
         * The column_success_ names repeat the same pairing from 0x01cb to 0x01d9.
         * column_success_close (0x01cf) has no _cp partner, so the pairs after it shift by one.
         */
        @IdRes public static final int column_success_author = 0x7f0901cb;
        @IdRes public static final int column_success_author_cp = 0x7f0901cc;
        @IdRes public static final int column_success_bg = 0x7f0901cd;
        @IdRes public static final int column_success_bg_cp = 0x7f0901ce;
        @IdRes public static final int column_success_close = 0x7f0901cf;
        @IdRes public static final int column_success_column_title = 0x7f0901d0;
        @IdRes public static final int column_success_column_title_cp = 0x7f0901d1;
        @IdRes public static final int column_success_date = 0x7f0901d2;
        @IdRes public static final int column_success_date_cp = 0x7f0901d3;
        @IdRes public static final int column_success_desc = 0x7f0901d4;
        @IdRes public static final int column_success_desc_cp = 0x7f0901d5;
        @IdRes public static final int column_success_qr = 0x7f0901d6;
        @IdRes public static final int column_success_qr_cp = 0x7f0901d7;
        @IdRes public static final int column_success_title = 0x7f0901d8;
        @IdRes public static final int column_success_title_cp = 0x7f0901d9;
        @IdRes public static final int column_toolbar_left_btn = 0x7f0901da;
        @IdRes public static final int column_toolbar_left_text = 0x7f0901db;
        @IdRes public static final int column_toolbar_right_btn = 0x7f0901dc;
        @IdRes public static final int column_try_desc = 0x7f0901dd;
        @IdRes public static final int column_try_img = 0x7f0901de;
        @IdRes public static final int column_try_layout = 0x7f0901df;
        @IdRes public static final int column_try_play = 0x7f0901e0;
        @IdRes public static final int column_try_title = 0x7f0901e1;
        /**
         * The ten column_video_list_ names take 0x01e2 through 0x01eb, ordered anim, date,
         * download, layout, num, progress, recode, time, title, trytag.
         */
        @IdRes public static final int column_video_list_anim = 0x7f0901e2;
        @IdRes public static final int column_video_list_date = 0x7f0901e3;
        @IdRes public static final int column_video_list_download = 0x7f0901e4;
        @IdRes public static final int column_video_list_layout = 0x7f0901e5;
        @IdRes public static final int column_video_list_num = 0x7f0901e6;
        @IdRes public static final int column_video_list_progress = 0x7f0901e7;
        @IdRes public static final int column_video_list_recode = 0x7f0901e8;
        @IdRes public static final int column_video_list_time = 0x7f0901e9;
        @IdRes public static final int column_video_list_title = 0x7f0901ea;
        @IdRes public static final int column_video_list_trytag = 0x7f0901eb;
        @IdRes public static final int column_viewpager = 0x7f0901ec;
        @IdRes public static final int coming_city_grid = 0x7f0901ed;
        @IdRes public static final int comment_column = 0x7f0901ee;
        @IdRes public static final int common_activity_content = 0x7f0901ef;
        @IdRes public static final int common_column_title = 0x7f0901f0;
        @IdRes public static final int common_detail_activity_info_address = 0x7f0901f1;
        @IdRes public static final int common_detail_activity_info_bottom_desc = 0x7f0901f2;
        @IdRes public static final int common_detail_activity_info_bottom_location = 0x7f0901f3;
        @IdRes public static final int common_detail_activity_info_bottom_location_layout = 0x7f0901f4;
        @IdRes public static final int common_detail_activity_info_bottom_time = 0x7f0901f5;
        @IdRes public static final int common_detail_activity_info_desc_layout = 0x7f0901f6;
        @IdRes public static final int common_detail_activity_info_name = 0x7f0901f7;
        @IdRes public static final int common_detail_activity_info_price = 0x7f0901f8;
        @IdRes public static final int common_detail_activity_info_time = 0x7f0901f9;
        @IdRes public static final int common_detail_ad = 0x7f0901fa;
        @IdRes public static final int common_detail_author_bottom_header = 0x7f0901fb;
        @IdRes public static final int common_detail_author_bottom_layout = 0x7f0901fc;
        @IdRes public static final int common_detail_author_bottom_nickname = 0x7f0901fd;
        @IdRes public static final int common_detail_author_desc = 0x7f0901fe;
        @IdRes public static final int common_detail_author_follow = 0x7f0901ff;
        @IdRes public static final int common_detail_author_header = 0x7f090200;
        @IdRes public static final int common_detail_author_nickname = 0x7f090201;
        @IdRes public static final int common_detail_author_nickname_nodesc = 0x7f090202;
        /**
         * The fifteen common_detail_cmt_ names take 0x0203 through 0x0211. Their order depends
         * only on the tail after the shared prefix.
         */
        @IdRes public static final int common_detail_cmt_all_cmt = 0x7f090203;
        @IdRes public static final int common_detail_cmt_bottom_line = 0x7f090204;
        @IdRes public static final int common_detail_cmt_comment_btn = 0x7f090205;
        @IdRes public static final int common_detail_cmt_content = 0x7f090206;
        @IdRes public static final int common_detail_cmt_empty_img = 0x7f090207;
        @IdRes public static final int common_detail_cmt_layout = 0x7f090208;
        @IdRes public static final int common_detail_cmt_like_btn = 0x7f090209;
        @IdRes public static final int common_detail_cmt_like_layout = 0x7f09020a;
        @IdRes public static final int common_detail_cmt_time = 0x7f09020b;
        @IdRes public static final int common_detail_cmt_title = 0x7f09020c;
        @IdRes public static final int common_detail_cmt_txt = 0x7f09020d;
        @IdRes public static final int common_detail_cmt_user_head = 0x7f09020e;
        @IdRes public static final int common_detail_cmt_user_name = 0x7f09020f;
        @IdRes public static final int common_detail_cmt_user_text_layout = 0x7f090210;
        @IdRes public static final int common_detail_cmt_write_cmt = 0x7f090211;
        @IdRes public static final int common_detail_column_desc = 0x7f090212;
        @IdRes public static final int common_detail_column_image = 0x7f090213;
        @IdRes public static final int common_detail_column_price = 0x7f090214;
        @IdRes public static final int common_detail_column_title = 0x7f090215;
        @IdRes public static final int common_detail_goods_buy_now = 0x7f090216;
        @IdRes public static final int common_detail_goods_image = 0x7f090217;
        @IdRes public static final int common_detail_goods_price = 0x7f090218;
        @IdRes public static final int common_detail_goods_title = 0x7f090219;
        @IdRes public static final int common_detail_hint_customer_wechat = 0x7f09021a;
        @IdRes public static final int common_detail_hint_message = 0x7f09021b;
        @IdRes public static final int common_detail_hint_online_customer_btn = 0x7f09021c;
        @IdRes public static final int common_detail_label_list = 0x7f09021d;
        @IdRes public static final int common_detail_live_image = 0x7f09021e;
        @IdRes public static final int common_detail_live_price = 0x7f09021f;
        @IdRes public static final int common_detail_live_title = 0x7f090220;
        @IdRes public static final int common_empty_layout = 0x7f090221;
        @IdRes public static final int common_empty_view = 0x7f090222;
        @IdRes public static final int common_empty_view_text = 0x7f090223;
        @IdRes public static final int common_footer = 0x7f090224;
        @IdRes public static final int common_goods_price = 0x7f090225;
        @IdRes public static final int common_goods_title = 0x7f090226;
        @IdRes public static final int common_goods_unit = 0x7f090227;
        @IdRes public static final int common_gradual = 0x7f090228;
        @IdRes public static final int common_live_title_people_num = 0x7f090229;
        @IdRes public static final int common_live_title_time = 0x7f09022a;
        @IdRes public static final int common_live_title_title = 0x7f09022b;
        @IdRes public static final int common_loading_img = 0x7f09022c;
        @IdRes public static final int common_loading_layout = 0x7f09022d;
        @IdRes public static final int common_loading_progress_layout = 0x7f09022e;
        @IdRes public static final int common_loading_text = 0x7f09022f;
        @IdRes public static final int common_not_login_view = 0x7f090230;
        @IdRes public static final int common_not_login_view_text = 0x7f090231;
        @IdRes public static final int common_offline_layout = 0x7f090232;
        @IdRes public static final int common_order_empty_layout = 0x7f090233;
        @IdRes public static final int common_res_article_desc = 0x7f090234;
        @IdRes public static final int common_res_article_image = 0x7f090235;
        @IdRes public static final int common_res_article_title = 0x7f090236;
        @IdRes public static final int common_res_frame_text = 0x7f090237;
        @IdRes public static final int common_res_goods_buy_now = 0x7f090238;
        @IdRes public static final int common_res_goods_image = 0x7f090239;
        @IdRes public static final int common_res_goods_price = 0x7f09023a;
        @IdRes public static final int common_res_goods_title = 0x7f09023b;
        @IdRes public static final int common_res_title = 0x7f09023c;
        @IdRes public static final int common_res_video_screenshot = 0x7f09023d;
        @IdRes public static final int common_search_empty_layout = 0x7f09023e;
        @IdRes public static final int common_status_view = 0x7f09023f;
        @IdRes public static final int common_tab_indicator_img = 0x7f090240;
        @IdRes public static final int common_tab_indicator_title = 0x7f090241;
        @IdRes public static final int common_title_layout = 0x7f090242;
        @IdRes public static final int confirm_btn = 0x7f090243;
        @IdRes public static final int container = 0x7f090244;
        /**
         * content (0x0245) precedes contentPanel (0x0246), which precedes content_layout (0x0247),
         * because 'P' (0x50) is below '_' (0x5f).
         */
        @IdRes public static final int content = 0x7f090245;
        @IdRes public static final int contentPanel = 0x7f090246;
        @IdRes public static final int content_layout = 0x7f090247;
        @IdRes public static final int content_scroll = 0x7f090248;
        @IdRes public static final int content_webview = 0x7f090249;
        /**
         * control (0x024a), controlContainer (0x024b) and controlIv (0x024c) follow the same
         * rules: the prefix comes first, then 'C' before 'I'.
         */
        @IdRes public static final int control = 0x7f09024a;
        @IdRes public static final int controlContainer = 0x7f09024b;
        @IdRes public static final int controlIv = 0x7f09024c;
        @IdRes public static final int coordinator = 0x7f09024d;
        @IdRes public static final int copy = 0x7f09024e;
        @IdRes public static final int copy_btn = 0x7f09024f;
        @IdRes public static final int cover_iv = 0x7f090250;
        @IdRes public static final int crop_image = 0x7f090251;
        @IdRes public static final int currentDurationTv = 0x7f090252;
        @IdRes public static final int custom = 0x7f090253;
        @IdRes public static final int customPanel = 0x7f090254;
        @IdRes public static final int custom_layout = 0x7f090255;
        @IdRes public static final int day_view_adapter_class = 0x7f090256;
        /**
         * decode (0x0257) is a prefix of decode_failed and decode_succeeded, which follow
         * directly.
         */
        @IdRes public static final int decode = 0x7f090257;
        @IdRes public static final int decode_failed = 0x7f090258;
        @IdRes public static final int decode_succeeded = 0x7f090259;
        @IdRes public static final int decor_content_parent = 0x7f09025a;
        @IdRes public static final int default_activity_button = 0x7f09025b;
        @IdRes public static final int default_cmt = 0x7f09025c;
        @IdRes public static final int default_detail_cmt_txt = 0x7f09025d;
        @IdRes public static final int default_detail_cmt_write_cmt = 0x7f09025e;
        @IdRes public static final int del_history = 0x7f09025f;
        @IdRes public static final int delete = 0x7f090260;
        @IdRes public static final int design_bottom_sheet = 0x7f090261;
        @IdRes public static final int design_menu_item_action_area = 0x7f090262;
        @IdRes public static final int design_menu_item_action_area_stub = 0x7f090263;
        @IdRes public static final int design_menu_item_text = 0x7f090264;
        @IdRes public static final int design_navigation_view = 0x7f090265;
        @IdRes public static final int detail_title = 0x7f090266;
        @IdRes public static final int dialog_activity_share_close = 0x7f090267;
        @IdRes public static final int dialog_activity_share_ok = 0x7f090268;
        @IdRes public static final int dialog_black_close = 0x7f090269;
        @IdRes public static final int dialog_black_ok = 0x7f09026a;
        @IdRes public static final int dialog_cancel = 0x7f09026b;
        @IdRes public static final int dialog_content_txt = 0x7f09026c;
        @IdRes public static final int dialog_layout = 0x7f09026d;
        @IdRes public static final int dialog_order_column_cancel = 0x7f09026e;
        @IdRes public static final int dialog_order_column_code_mny = 0x7f09026f;
        @IdRes public static final int dialog_order_column_continue = 0x7f090270;
        @IdRes public static final int dialog_order_column_text = 0x7f090271;
        @IdRes public static final int dialog_order_column_title = 0x7f090272;
        @IdRes public static final int dialog_order_column_total_mny = 0x7f090273;
        @IdRes public static final int dialog_pay_share_moments = 0x7f090274;
        @IdRes public static final int dialog_pay_share_wechat = 0x7f090275;
        @IdRes public static final int dialog_pay_share_weibo = 0x7f090276;
        @IdRes public static final int dialog_share_collect = 0x7f090277;
        @IdRes public static final int dialog_share_gallery = 0x7f090278;
        @IdRes public static final int dialog_share_moments = 0x7f090279;
        @IdRes public static final int dialog_share_qzone = 0x7f09027a;
        @IdRes public static final int dialog_share_report = 0x7f09027b;
        @IdRes public static final int dialog_share_wechat = 0x7f09027c;
        @IdRes public static final int dialog_share_weibo = 0x7f09027d;
        @IdRes public static final int dialog_title_txt = 0x7f09027e;
        @IdRes public static final int disableHome = 0x7f09027f;
        @IdRes public static final int divider = 0x7f090280;
        @IdRes public static final int done = 0x7f090281;
        @IdRes public static final int done_cancel_bar = 0x7f090282;
        @IdRes public static final int download_layout = 0x7f090283;
        @IdRes public static final int download_list = 0x7f090284;
        @IdRes public static final int easy_dialog_loading_txt = 0x7f090285;
        @IdRes public static final int easy_toolbar = 0x7f090286;
        @IdRes public static final int edit_new_pwd_et = 0x7f090287;
        @IdRes public static final int edit_old_pwd_et = 0x7f090288;
        @IdRes public static final int edit_phone_msg = 0x7f090289;
        @IdRes public static final int edit_pwd_error_msg = 0x7f09028a;
        @IdRes public static final int edit_pwd_error_pwd = 0x7f09028b;
        @IdRes public static final int edit_pwd_error_rule = 0x7f09028c;
        @IdRes public static final int edit_query = 0x7f09028d;
        @IdRes public static final int edit_verify_phone_et = 0x7f09028e;
        @IdRes public static final int edit_verify_pwd_et = 0x7f09028f;
        @IdRes public static final int edittext_layout = 0x7f090290;
        @IdRes public static final int emoji_send_button = 0x7f090291;
        @IdRes public static final int emojicon = 0x7f090292;
        @IdRes public static final int emojicon_menu_container = 0x7f090293;
        /**
         * encode_failed and encode_succeeded (0x0294, 0x0295) come before end (0x0296) because
         * "enc" sorts before "end". end_padder follows at 0x0297.
         */
        @IdRes public static final int encode_failed = 0x7f090294;
        @IdRes public static final int encode_succeeded = 0x7f090295;
        @IdRes public static final int end = 0x7f090296;
        @IdRes public static final int end_padder = 0x7f090297;
        @IdRes public static final int ending_act_layout = 0x7f090298;
        /**
         * enterAlways (0x0299) precedes enterAlwaysCollapsed (0x029a) under the prefix rule.
         */
        @IdRes public static final int enterAlways = 0x7f090299;
        @IdRes public static final int enterAlwaysCollapsed = 0x7f09029a;
        @IdRes public static final int et_sendmessage = 0x7f09029b;
        @IdRes public static final int event_title = 0x7f09029c;
        @IdRes public static final int everyday_close = 0x7f09029d;
        @IdRes public static final int everyday_desc = 0x7f09029e;
        @IdRes public static final int everyday_desc_v = 0x7f09029f;
        @IdRes public static final int everyday_img = 0x7f0902a0;
        @IdRes public static final int everyday_img_v = 0x7f0902a1;
        @IdRes public static final int everyday_qr = 0x7f0902a2;
        @IdRes public static final int everyday_rule = 0x7f0902a3;
        @IdRes public static final int everyday_share = 0x7f0902a4;
        @IdRes public static final int everyday_title = 0x7f0902a5;
        @IdRes public static final int everyday_title_v = 0x7f0902a6;
        @IdRes public static final int exitUntilCollapsed = 0x7f0902a7;
        @IdRes public static final int expand_activities_button = 0x7f0902a8;
        @IdRes public static final int expanded_menu = 0x7f0902a9;
        @IdRes public static final int extend_menu = 0x7f0902aa;
        @IdRes public static final int extend_menu_container = 0x7f0902ab;
        @IdRes public static final int fab = 0x7f0902ac;
        @IdRes public static final int farm_loading_layout = 0x7f0902ad;
        @IdRes public static final int feedback_layout = 0x7f0902ae;
        @IdRes public static final int fgm_cheese_listview = 0x7f0902af;
        @IdRes public static final int fgm_live_chat_live_edit_layout = 0x7f0902b0;
        @IdRes public static final int fgm_live_chat_live_edit_send_btn = 0x7f0902b1;
        @IdRes public static final int fgm_live_chat_live_edit_send_sound = 0x7f0902b2;
        @IdRes public static final int fgm_live_chat_live_edit_sound_or_text = 0x7f0902b3;
        @IdRes public static final int fgm_live_chat_live_edit_text = 0x7f0902b4;
        @IdRes public static final int fgm_live_chat_live_edit_text_send_btn = 0x7f0902b5;
        @IdRes public static final int fgm_live_chat_sound_layout = 0x7f0902b6;
        @IdRes public static final int fgm_live_chat_user_edit_layout = 0x7f0902b7;
        @IdRes public static final int fgm_live_chat_user_edit_layout_out = 0x7f0902b8;
        @IdRes public static final int fgm_live_chat_user_edit_send = 0x7f0902b9;
        @IdRes public static final int fgm_live_chat_user_edit_text = 0x7f0902ba;
        @IdRes public static final int fgm_me_content = 0x7f0902bb;
        @IdRes public static final int fgm_me_login_fragment = 0x7f0902bc;
        @IdRes public static final int fgm_my_attention_author_num = 0x7f0902bd;
        /**
         * fill (0x02be) precedes fill_horizontal and fill_vertical; 'h' is below 'v'.
         */
        @IdRes public static final int fill = 0x7f0902be;
        @IdRes public static final int fill_horizontal = 0x7f0902bf;
        @IdRes public static final int fill_vertical = 0x7f0902c0;
        @IdRes public static final int find_column_list = 0x7f0902c1;
        @IdRes public static final int find_column_title = 0x7f0902c2;
        @IdRes public static final int find_header_category_list = 0x7f0902c3;
        @IdRes public static final int fixed = 0x7f0902c4;
        @IdRes public static final int fl_zxing_container = 0x7f0902c5;
        @IdRes public static final int flag_sms_down = 0x7f0902c6;
        /**
         * flex_end (0x02c7) precedes flex_start (0x02c8) because 'e' is below 's'.
         */
        @IdRes public static final int flex_end = 0x7f0902c7;
        @IdRes public static final int flex_start = 0x7f0902c8;
        @IdRes public static final int footer_arrow = 0x7f0902c9;
        @IdRes public static final int footer_author_num = 0x7f0902ca;
        @IdRes public static final int footer_hint_text = 0x7f0902cb;
        @IdRes public static final int footer_progressbar = 0x7f0902cc;
        @IdRes public static final int forget_pwd_btn = 0x7f0902cd;
        @IdRes public static final int forget_pwd_get_sms_code = 0x7f0902ce;
        @IdRes public static final int forget_pwd_phone_num = 0x7f0902cf;
        @IdRes public static final int forget_pwd_pwd = 0x7f0902d0;
        @IdRes public static final int forget_pwd_sms_code = 0x7f0902d1;
        /**
         * forum1_cmt_img1 and forum1_cmt_img2 (0x02d2, 0x02d3) and forum3_cmt_img1 (0x02d4) all
         * precede forum_bottom (0x02d5), because the digits '1' and '3' are below '_'.
         */
        @IdRes public static final int forum1_cmt_img1 = 0x7f0902d2;
        @IdRes public static final int forum1_cmt_img2 = 0x7f0902d3;
        @IdRes public static final int forum3_cmt_img1 = 0x7f0902d4;
        @IdRes public static final int forum_bottom = 0x7f0902d5;
        @IdRes public static final int forum_cmt_content = 0x7f0902d6;
        @IdRes public static final int forum_cmt_img1 = 0x7f0902d7;
        @IdRes public static final int forum_cmt_img1_layout = 0x7f0902d8;
        @IdRes public static final int forum_cmt_img2 = 0x7f0902d9;
        @IdRes public static final int forum_cmt_img2_layout = 0x7f0902da;
        @IdRes public static final int forum_cmt_img3 = 0x7f0902db;
        @IdRes public static final int forum_cmt_img3_layout = 0x7f0902dc;
        @IdRes public static final int forum_cmt_list = 0x7f0902dd;
        @IdRes public static final int forum_cmt_show_all = 0x7f0902de;
        @IdRes public static final int forum_cmt_time = 0x7f0902df;
        @IdRes public static final int forum_cmt_top = 0x7f0902e0;
        @IdRes public static final int forum_cmt_user_head = 0x7f0902e1;
        @IdRes public static final int forum_cmt_user_name = 0x7f0902e2;
        @IdRes public static final int forum_detail_join = 0x7f0902e3;
        @IdRes public static final int forum_fct_cmt = 0x7f0902e4;
        /**
         * 0x7f0902e5 ends the second run.
         */
        @IdRes public static final int forum_fct_like = 0x7f0902e5;
        /**
         * From here the values are written in base ten. 2131297677 minus 0x7f090000 (2131296256)
         * leaves 1421, which is 0x058d, so this is 0x7f09058d in the same id type. The base-ten
         * values stay one apart down to wvPopwin.
         */
        @IdRes public static final int select_addr_text = 2131297677;
        @IdRes public static final int select_addr_zone_cancel = 2131297678;
        @IdRes public static final int select_addr_zone_detail = 2131297679;
        @IdRes public static final int select_addr_zone_save = 2131297680;
        @IdRes public static final int select_dialog_listview = 2131297681;
        @IdRes public static final int selected_view = 2131297682;
        @IdRes public static final int set_head_btn = 2131297683;
        @IdRes public static final int set_head_image = 2131297684;
        @IdRes public static final int set_head_name = 2131297685;
        @IdRes public static final int setting_about_nuts_layout = 2131297686;
        @IdRes public static final int setting_addr_layout = 2131297687;
        @IdRes public static final int setting_bound_phone_layout = 2131297688;
        @IdRes public static final int setting_cache_size = 2131297689;
        @IdRes public static final int setting_clear_cache_layout = 2131297690;
        @IdRes public static final int setting_edit_pwd_layout = 2131297691;
        @IdRes public static final int setting_layout = 2131297692;
        @IdRes public static final int setting_logout_layout = 2131297693;
        @IdRes public static final int setting_phone = 2131297694;
        @IdRes public static final int setting_phone_text = 2131297695;
        @IdRes public static final int setting_suggest_layout = 2131297696;
        @IdRes public static final int setting_user_desc = 2131297697;
        @IdRes public static final int setting_user_desc_layout = 2131297698;
        @IdRes public static final int setting_user_icon = 2131297699;
        @IdRes public static final int setting_user_icon_layout = 2131297700;
        @IdRes public static final int setting_user_name = 2131297701;
        @IdRes public static final int setting_user_name_layout = 2131297702;
        /**
         * shape_id (2131297703) precedes share (2131297704) because "shap" sorts before "shar".
         * share is then a prefix of the share_ names that follow.
         */
        @IdRes public static final int shape_id = 2131297703;
        @IdRes public static final int share = 2131297704;
        @IdRes public static final int share_cancel_btn = 2131297705;
        @IdRes public static final int share_img_invisible = 2131297706;
        @IdRes public static final int share_img_layout = 2131297707;
        @IdRes public static final int share_img_layout_v = 2131297708;
        @IdRes public static final int share_layout = 2131297709;
        @IdRes public static final int share_title_bar = 2131297710;
        @IdRes public static final int shop_details_title_new = 2131297711;
        @IdRes public static final int shortcut = 2131297712;
        @IdRes public static final int shot_forum_img = 2131297713;
        @IdRes public static final int shot_forum_title = 2131297714;
        @IdRes public static final int shot_qr = 2131297715;
        @IdRes public static final int shot_qr1 = 2131297716;
        @IdRes public static final int shot_title = 2131297717;
        @IdRes public static final int shot_title1 = 2131297718;
        @IdRes public static final int shot_view = 2131297719;
        @IdRes public static final int shot_web = 2131297720;
        /**
         * showCustom, showHome and showTitle (2131297721 to 2131297723) are ordered by C, H, T.
         */
        @IdRes public static final int showCustom = 2131297721;
        @IdRes public static final int showHome = 2131297722;
        @IdRes public static final int showTitle = 2131297723;
        @IdRes public static final int slidingTabLayout = 2131297724;
        @IdRes public static final int smallLabel = 2131297725;
        @IdRes public static final int snackbar_action = 2131297726;
        @IdRes public static final int snackbar_text = 2131297727;
        @IdRes public static final int snap = 2131297728;
        @IdRes public static final int songguo_layout = 2131297729;
        @IdRes public static final int songguo_rule = 2131297730;
        @IdRes public static final int sound_cancel_icon = 2131297731;
        @IdRes public static final int sound_hint_txt = 2131297732;
        @IdRes public static final int sound_icon = 2131297733;
        @IdRes public static final int sound_layout = 2131297734;
        @IdRes public static final int sound_left_time = 2131297735;
        /**
         * space_around and space_between precede spacer (2131297738) because, after "space", '_'
         * is below 'r'.
         */
        @IdRes public static final int space_around = 2131297736;
        @IdRes public static final int space_between = 2131297737;
        @IdRes public static final int spacer = 2131297738;
        @IdRes public static final int splash_btn = 2131297739;
        @IdRes public static final int splash_company = 2131297740;
        @IdRes public static final int splash_content = 2131297741;
        @IdRes public static final int splash_logo = 2131297742;
        @IdRes public static final int splash_sub_title = 2131297743;
        @IdRes public static final int splash_title = 2131297744;
        @IdRes public static final int split_action_bar = 2131297745;
        @IdRes public static final int src_atop = 2131297746;
        @IdRes public static final int src_in = 2131297747;
        @IdRes public static final int src_over = 2131297748;
        @IdRes public static final int start = 2131297749;
        @IdRes public static final int status_bar_latest_event_content = 2131297750;
        @IdRes public static final int status_bar_view = 2131297751;
        @IdRes public static final int status_view = 2131297752;
        @IdRes public static final int stretch = 2131297753;
        @IdRes public static final int sub_btn = 2131297754;
        @IdRes public static final int sub_column_pay_alipay = 2131297755;
        @IdRes public static final int sub_column_pay_confirm = 2131297756;
        @IdRes public static final int sub_column_pay_price = 2131297757;
        @IdRes public static final int sub_column_pay_wechat_pay = 2131297758;
        @IdRes public static final int sub_title = 2131297759;
        @IdRes public static final int submenuarrow = 2131297760;
        @IdRes public static final int submit_area = 2131297761;
        @IdRes public static final int suggest_ed = 2131297762;
        @IdRes public static final int swipe = 2131297763;
        @IdRes public static final int switch_btn = 2131297764;
        /**
         * tabMode (2131297765) precedes tab_bar (2131297766) because 'M' (0x4d) is below '_'.
         */
        @IdRes public static final int tabMode = 2131297765;
        @IdRes public static final int tab_bar = 2131297766;
        @IdRes public static final int tab_container = 2131297767;
        @IdRes public static final int tab_indicator_img = 2131297768;
        @IdRes public static final int tab_indicator_title = 2131297769;
        @IdRes public static final int tabbar_frament = 2131297770;
        @IdRes public static final int tabbar_tablayout = 2131297771;
        @IdRes public static final int tabbar_tabwidget = 2131297772;
        @IdRes public static final int tabbar_view = 2131297773;
        @IdRes public static final int tabbar_viewpager = 2131297774;
        /**
         * text, text1, text12 and text2 take 2131297775 through 2131297778. Character order puts
         * text12 between text1 and text2, so these IDs do not follow the numbers in their names.
         */
        @IdRes public static final int text = 2131297775;
        @IdRes public static final int text1 = 2131297776;
        @IdRes public static final int text12 = 2131297777;
        @IdRes public static final int text2 = 2131297778;
        /**
         * textSpacerNoButtons (2131297779) follows text2 because '2' (0x32) is below 'S' (0x53).
         */
        @IdRes public static final int textSpacerNoButtons = 2131297779;
        @IdRes public static final int textSpacerNoTitle = 2131297780;
        @IdRes public static final int textTv = 2131297781;
        @IdRes public static final int textView = 2131297782;
        @IdRes public static final int textView2 = 2131297783;
        /**
         * text_input_password_toggle (2131297784) comes after textView2 because '_' is above 'V'.
         */
        @IdRes public static final int text_input_password_toggle = 2131297784;
        @IdRes public static final int text_view_artist = 2131297785;
        @IdRes public static final int text_view_name = 2131297786;
        @IdRes public static final int textinput_counter = 2131297787;
        @IdRes public static final int textinput_error = 2131297788;
        @IdRes public static final int time = 2131297789;
        @IdRes public static final int time_layout = 2131297790;
        @IdRes public static final int timer_cancer = 2131297791;
        @IdRes public static final int timestamp = 2131297792;
        @IdRes public static final int tititititiiti = 2131297793;
        /**
         * title (2131297794) and titleDividerNoCustom precede title_bar and title_bar1, again
         * because an upper-case letter sorts below '_'.
         */
        @IdRes public static final int title = 2131297794;
        @IdRes public static final int titleDividerNoCustom = 2131297795;
        @IdRes public static final int title_bar = 2131297796;
        @IdRes public static final int title_bar1 = 2131297797;
        @IdRes public static final int title_layout = 2131297798;
        @IdRes public static final int title_line = 2131297799;
        @IdRes public static final int title_template = 2131297800;
        @IdRes public static final int title_toolbar = 2131297801;
        /**
         * toolbar (2131297802) is a prefix of the eleven toolbar_ names, which run to 2131297813.
         */
        @IdRes public static final int toolbar = 2131297802;
        @IdRes public static final int toolbar_left = 2131297803;
        @IdRes public static final int toolbar_left_btn = 2131297804;
        @IdRes public static final int toolbar_left_img = 2131297805;
        @IdRes public static final int toolbar_left_text = 2131297806;
        @IdRes public static final int toolbar_left_text_right_drawable = 2131297807;
        @IdRes public static final int toolbar_right_btn = 2131297808;
        @IdRes public static final int toolbar_right_img = 2131297809;
        @IdRes public static final int toolbar_right_text = 2131297810;
        @IdRes public static final int toolbar_title_img = 2131297811;
        @IdRes public static final int toolbar_title_layout = 2131297812;
        @IdRes public static final int toolbar_title_text = 2131297813;
        @IdRes public static final int top = 2131297814;
        @IdRes public static final int topPanel = 2131297815;
        @IdRes public static final int top_layout = 2131297816;
        @IdRes public static final int topic_desc = 2131297817;
        @IdRes public static final int topic_detail_list = 2131297818;
        @IdRes public static final int topic_footer_ad_img = 2131297819;
        @IdRes public static final int topic_footer_ad_layout = 2131297820;
        @IdRes public static final int topic_footer_more_topic = 2131297821;
        @IdRes public static final int topic_footer_more_topic_list = 2131297822;
        @IdRes public static final int topic_layout = 2131297823;
        @IdRes public static final int topic_name = 2131297824;
        @IdRes public static final int totalDurationTv = 2131297825;
        @IdRes public static final int touch_outside = 2131297826;
        @IdRes public static final int transition_current_scene = 2131297827;
        @IdRes public static final int transition_scene_layoutid_cache = 2131297828;
        @IdRes public static final int try_dialog_buy = 2131297829;
        @IdRes public static final int try_dialog_close = 2131297830;
        /**
         * tv (2131297831), tvRichpushTitle and tvTitle all precede tv_ack (2131297834). Both
         * camel-case names sort ahead of every tv_ name.
         */
        @IdRes public static final int tv = 2131297831;
        @IdRes public static final int tvRichpushTitle = 2131297832;
        @IdRes public static final int tvTitle = 2131297833;
        @IdRes public static final int tv_ack = 2131297834;
        @IdRes public static final int tv_chatcontent = 2131297835;
        @IdRes public static final int tv_delivered = 2131297836;
        @IdRes public static final int tv_dir_count = 2131297837;
        @IdRes public static final int tv_dir_name = 2131297838;
        @IdRes public static final int tv_file_name = 2131297839;
        @IdRes public static final int tv_file_size = 2131297840;
        @IdRes public static final int tv_file_state = 2131297841;
        @IdRes public static final int tv_length = 2131297842;
        @IdRes public static final int tv_location = 2131297843;
        @IdRes public static final int tv_main = 2131297844;
        @IdRes public static final int tv_name = 2131297845;
        @IdRes public static final int tv_order = 2131297846;
        @IdRes public static final int tv_send_desc = 2131297847;
        @IdRes public static final int tv_send_price_new = 2131297848;
        @IdRes public static final int tv_sub = 2131297849;
        @IdRes public static final int tv_tab_title = 2131297850;
        @IdRes public static final int tv_tag_item_contain = 2131297851;
        @IdRes public static final int tv_tag_item_delete = 2131297852;
        @IdRes public static final int tv_text = 2131297853;
        @IdRes public static final int tv_tip_waitcount = 2131297854;
        @IdRes public static final int tv_update_content = 2131297855;
        @IdRes public static final int tv_update_title = 2131297856;
        @IdRes public static final int tv_userid = 2131297857;
        @IdRes public static final int tv_username = 2131297858;
        @IdRes public static final int tx_date = 2131297859;
        @IdRes public static final int tx_today = 2131297860;
        @IdRes public static final int txt1 = 2131297861;
        @IdRes public static final int umeng_back = 2131297862;
        @IdRes public static final int umeng_share_btn = 2131297863;
        @IdRes public static final int umeng_socialize_alert_body = 2131297864;
        @IdRes public static final int umeng_socialize_alert_button = 2131297865;
        @IdRes public static final int umeng_socialize_alert_footer = 2131297866;
        @IdRes public static final int umeng_socialize_first_area = 2131297867;
        @IdRes public static final int umeng_socialize_first_area_title = 2131297868;
        @IdRes public static final int umeng_socialize_follow = 2131297869;
        @IdRes public static final int umeng_socialize_follow_check = 2131297870;
        @IdRes public static final int umeng_socialize_follow_layout = 2131297871;
        @IdRes public static final int umeng_socialize_full_alert_dialog_divider = 2131297872;
        @IdRes public static final int umeng_socialize_full_alert_dialog_item_icon = 2131297873;
        @IdRes public static final int umeng_socialize_full_alert_dialog_item_status = 2131297874;
        @IdRes public static final int umeng_socialize_full_alert_dialog_item_text = 2131297875;
        @IdRes public static final int umeng_socialize_location_ic = 2131297876;
        @IdRes public static final int umeng_socialize_location_progressbar = 2131297877;
        @IdRes public static final int umeng_socialize_second_area = 2131297878;
        @IdRes public static final int umeng_socialize_second_area_title = 2131297879;
        @IdRes public static final int umeng_socialize_share_at = 2131297880;
        @IdRes public static final int umeng_socialize_share_bottom_area = 2131297881;
        @IdRes public static final int umeng_socialize_share_edittext = 2131297882;
        @IdRes public static final int umeng_socialize_share_image = 2131297883;
        @IdRes public static final int umeng_socialize_share_location = 2131297884;
        @IdRes public static final int umeng_socialize_share_previewImg = 2131297885;
        @IdRes public static final int umeng_socialize_share_previewImg_progressbar = 2131297886;
        @IdRes public static final int umeng_socialize_share_previewImg_remove = 2131297887;
        @IdRes public static final int umeng_socialize_share_root = 2131297888;
        @IdRes public static final int umeng_socialize_share_titlebar = 2131297889;
        @IdRes public static final int umeng_socialize_share_word_num = 2131297890;
        @IdRes public static final int umeng_socialize_shareboard_image = 2131297891;
        @IdRes public static final int umeng_socialize_shareboard_pltform_name = 2131297892;
        @IdRes public static final int umeng_socialize_spinner_img = 2131297893;
        @IdRes public static final int umeng_socialize_spinner_txt = 2131297894;
        @IdRes public static final int umeng_socialize_tipinfo = 2131297895;
        @IdRes public static final int umeng_socialize_title = 2131297896;
        @IdRes public static final int umeng_socialize_title_bar_leftBt = 2131297897;
        @IdRes public static final int umeng_socialize_title_bar_middleTv = 2131297898;
        @IdRes public static final int umeng_socialize_title_bar_middle_tab = 2131297899;
        @IdRes public static final int umeng_socialize_title_bar_rightBt = 2131297900;
        @IdRes public static final int umeng_socialize_title_bar_rightBt_progress = 2131297901;
        @IdRes public static final int umeng_socialize_title_middle_left = 2131297902;
        @IdRes public static final int umeng_socialize_title_middle_right = 2131297903;
        @IdRes public static final int umeng_socialize_titlebar = 2131297904;
        @IdRes public static final int umeng_title = 2131297905;
        @IdRes public static final int umeng_xp_ScrollView = 2131297906;
        @IdRes public static final int unread_customer_num = 2131297907;
        @IdRes public static final int unread_msg_num = 2131297908;
        @IdRes public static final int up = 2131297909;
        @IdRes public static final int useLogo = 2131297910;
        @IdRes public static final int user_cancel = 2131297911;
        @IdRes public static final int user_desc = 2131297912;
        @IdRes public static final int user_icon = 2131297913;
        @IdRes public static final int user_name = 2131297914;
        @IdRes public static final int user_weixin = 2131297915;
        @IdRes public static final int v_dot = 2131297916;
        @IdRes public static final int v_selected = 2131297917;
        @IdRes public static final int verify_phone_btn = 2131297918;
        @IdRes public static final int verify_phone_get_sms_code = 2131297919;
        @IdRes public static final int verify_phone_sms_code = 2131297920;
        @IdRes public static final int videoSeekBar = 2131297921;
        @IdRes public static final int video_bg_view = 2131297922;
        @IdRes public static final int video_data_area = 2131297923;
        @IdRes public static final int video_duration = 2131297924;
        @IdRes public static final int video_fullscreen = 2131297925;
        @IdRes public static final int video_icon = 2131297926;
        @IdRes public static final int video_play = 2131297927;
        @IdRes public static final int video_progress = 2131297928;
        @IdRes public static final int video_total = 2131297929;
        @IdRes public static final int video_view = 2131297930;
        @IdRes public static final int view = 2131297931;
        @IdRes public static final int view1 = 2131297932;
        @IdRes public static final int view_offset_helper = 2131297933;
        @IdRes public static final int viewfinder_view = 2131297934;
        @IdRes public static final int viewpager = 2131297935;
        @IdRes public static final int viewss = 2131297936;
        @IdRes public static final int visible = 2131297937;
        @IdRes public static final int vp_photos = 2131297938;
        /**
         * webView (2131297939), web_view (2131297940) and webview (2131297941) are three different
         * IDs. The names differ only in case and underscore, and they are ordered by 'V' (0x56),
         * '_' (0x5f), 'v' (0x76), so each spelling refers to its own entry.
         */
        @IdRes public static final int webView = 2131297939;
        @IdRes public static final int web_view = 2131297940;
        @IdRes public static final int webview = 2131297941;
        @IdRes public static final int week_pager = 2131297942;
        @IdRes public static final int weibo_layout = 2131297943;
        @IdRes public static final int weixin_layout = 2131297944;
        /**
         * The wheel_date_picker_ names pair each unit with its _tv form: day then day_tv, month
         * then month_tv, year then year_tv, from 2131297945 to 2131297950.
         */
        @IdRes public static final int wheel_date_picker_day = 2131297945;
        @IdRes public static final int wheel_date_picker_day_tv = 2131297946;
        @IdRes public static final int wheel_date_picker_month = 2131297947;
        @IdRes public static final int wheel_date_picker_month_tv = 2131297948;
        @IdRes public static final int wheel_date_picker_year = 2131297949;
        @IdRes public static final int wheel_date_picker_year_tv = 2131297950;
        @IdRes public static final int withText = 2131297951;
        @IdRes public static final int wrap = 2131297952;
        @IdRes public static final int wrap_content = 2131297953;
        @IdRes public static final int wrap_reverse = 2131297954;
        /**
         * 2131297955 = 2131296256 + 1699, that is 0x7f0906a3, the highest id. The third run
         * therefore has 1699 − 1421 + 1 = 279 entries.
         */
        @IdRes public static final int wvPopwin = 2131297955;
    }

    /**
     * Drawable type byte 0x08. The values are written first in base ten and then in hex. Both
     * forms lie in 0x7f08xxxx, and within each run they ascend by one.
     */
    public static final class drawable {
        /**
         * 2131230726 minus 0x7f080000 (2131230720) is 6, so this value is 0x7f080006, entry index
         * 6.
         */
        @DrawableRes public static final int __picker_bg_material_item = 2131230726;
        @DrawableRes public static final int __picker_camera = 2131230727;
        @DrawableRes public static final int __picker_checkbox_bg = 2131230728;
        @DrawableRes public static final int __picker_checkbox_marked = 2131230729;
        @DrawableRes public static final int __picker_checkbox_n = 2131230730;
        @DrawableRes public static final int __picker_delete = 2131230731;
        @DrawableRes public static final int __picker_ic_broken_image_black_48dp = 2131230732;
        @DrawableRes public static final int __picker_ic_camera_n = 2131230733;
        @DrawableRes public static final int __picker_ic_camera_p = 2131230734;
        @DrawableRes public static final int __picker_ic_delete_black_24dp = 2131230735;
        @DrawableRes public static final int __picker_ic_delete_n = 2131230736;
        @DrawableRes public static final int __picker_ic_delete_p = 2131230737;
        @DrawableRes public static final int __picker_ic_photo_black_48dp = 2131230738;
        @DrawableRes public static final int __picker_photo_bg = 2131230739;
        @DrawableRes public static final int abc_ab_share_pack_mtrl_alpha = 2131230740;
        @DrawableRes public static final int abc_action_bar_item_background_material = 2131230741;
        @DrawableRes public static final int abc_btn_borderless_material = 2131230742;
        @DrawableRes public static final int abc_btn_check_material = 2131230743;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_000 = 2131230744;
        @DrawableRes public static final int abc_btn_check_to_on_mtrl_015 = 2131230745;
        @DrawableRes public static final int abc_btn_colored_material = 2131230746;
        @DrawableRes public static final int abc_btn_default_mtrl_shape = 2131230747;
        @DrawableRes public static final int abc_btn_radio_material = 2131230748;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_000 = 2131230749;
        @DrawableRes public static final int abc_btn_radio_to_on_mtrl_015 = 2131230750;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230751;
        @DrawableRes public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230752;
        @DrawableRes public static final int abc_cab_background_internal_bg = 2131230753;
        @DrawableRes public static final int abc_cab_background_top_material = 2131230754;
        @DrawableRes public static final int abc_cab_background_top_mtrl_alpha = 2131230755;
        @DrawableRes public static final int abc_control_background_material = 2131230756;
        @DrawableRes public static final int abc_dialog_material_background = 2131230757;
        @DrawableRes public static final int abc_edit_text_material = 2131230758;
        @DrawableRes public static final int abc_ic_ab_back_material = 2131230759;
        @DrawableRes public static final int abc_ic_arrow_drop_right_black_24dp = 2131230760;
        @DrawableRes public static final int abc_ic_clear_material = 2131230761;
        @DrawableRes public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230762;
        @DrawableRes public static final int abc_ic_go_search_api_material = 2131230763;
        @DrawableRes public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230764;
        @DrawableRes public static final int abc_ic_menu_cut_mtrl_alpha = 2131230765;
        @DrawableRes public static final int abc_ic_menu_overflow_material = 2131230766;
        /**
         * 2131230767 is 0x7f08002f, index 47. The base-ten run therefore spans 47 − 6 + 1 = 42
         * entries.
         */
        @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230767;
    /**
     * 0x7f08015a. Zero-padded five-digit frame numbers keep character order equal to numeric
     * order, so down__00032 through down__00066 sit one apart: 0x015a + (66 − 32) = 0x017c.
     */
    @DrawableRes public static final int down__00032=0x7f08015a;
    @DrawableRes public static final int down__00033=0x7f08015b;
    @DrawableRes public static final int down__00034=0x7f08015c;
    @DrawableRes public static final int down__00035=0x7f08015d;
    @DrawableRes public static final int down__00036=0x7f08015e;
    @DrawableRes public static final int down__00037=0x7f08015f;
    @DrawableRes public static final int down__00038=0x7f080160;
    @DrawableRes public static final int down__00039=0x7f080161;
    @DrawableRes public static final int down__00040=0x7f080162;
    @DrawableRes public static final int down__00041=0x7f080163;
    @DrawableRes public static final int down__00042=0x7f080164;
    @DrawableRes public static final int down__00043=0x7f080165;
    @DrawableRes public static final int down__00044=0x7f080166;
    @DrawableRes public static final int down__00045=0x7f080167;
    @DrawableRes public static final int down__00046=0x7f080168;
    @DrawableRes public static final int down__00047=0x7f080169;
    @DrawableRes public static final int down__00048=0x7f08016a;
    @DrawableRes public static final int down__00049=0x7f08016b;
    @DrawableRes public static final int down__00050=0x7f08016c;
    @DrawableRes public static final int down__00051=0x7f08016d;
    @DrawableRes public static final int down__00052=0x7f08016e;
    @DrawableRes public static final int down__00053=0x7f08016f;
    @DrawableRes public static final int down__00054=0x7f080170;
    @DrawableRes public static final int down__00055=0x7f080171;
    @DrawableRes public static final int down__00056=0x7f080172;
    @DrawableRes public static final int down__00057=0x7f080173;
    @DrawableRes public static final int down__00058=0x7f080174;
    @DrawableRes public static final int down__00059=0x7f080175;
    @DrawableRes public static final int down__00060=0x7f080176;
    @DrawableRes public static final int down__00061=0x7f080177;
    @DrawableRes public static final int down__00062=0x7f080178;
    @DrawableRes public static final int down__00063=0x7f080179;
    @DrawableRes public static final int down__00064=0x7f08017a;
    @DrawableRes public static final int down__00065=0x7f08017b;
    @DrawableRes public static final int down__00066=0x7f08017c;
    /**
     * drawable_loading (0x017d) follows the last down__ frame because "dow" sorts before "dra".
     */
    @DrawableRes public static final int drawable_loading=0x7f08017d;
    /**
     * Unpadded numbers break numeric order. e_e_10 (0x017f) comes right after e_e_1 (0x017e), and
     * e_e_2 only appears at 0x0189, after e_e_19. Building the ID for e_e_N by adding to e_e_1
     * picks the wrong entry: e_e_1 + 1 is e_e_10.
     */
    @DrawableRes public static final int e_e_1=0x7f08017e;
    @DrawableRes public static final int e_e_10=0x7f08017f;
    @DrawableRes public static final int e_e_11=0x7f080180;
    @DrawableRes public static final int e_e_12=0x7f080181;
    @DrawableRes public static final int e_e_13=0x7f080182;
    @DrawableRes public static final int e_e_14=0x7f080183;
    @DrawableRes public static final int e_e_15=0x7f080184;
    @DrawableRes public static final int e_e_16=0x7f080185;
    @DrawableRes public static final int e_e_17=0x7f080186;
    @DrawableRes public static final int e_e_18=0x7f080187;
    @DrawableRes public static final int e_e_19=0x7f080188;
    @DrawableRes public static final int e_e_2=0x7f080189;
    @DrawableRes public static final int e_e_20=0x7f08018a;
    @DrawableRes public static final int e_e_21=0x7f08018b;
    @DrawableRes public static final int e_e_22=0x7f08018c;
    @DrawableRes public static final int e_e_23=0x7f08018d;
    @DrawableRes public static final int e_e_24=0x7f08018e;
    @DrawableRes public static final int e_e_25=0x7f08018f;
    @DrawableRes public static final int e_e_26=0x7f080190;
    @DrawableRes public static final int e_e_27=0x7f080191;
    @DrawableRes public static final int e_e_28=0x7f080192;
    @DrawableRes public static final int e_e_29=0x7f080193;
    /**
     * e_e_3 is at 0x0194, after e_e_29 (0x0193). e_e_30 through e_e_35 fill 0x0195 to 0x019a, and
     * e_e_4 resumes at 0x019b.
     */
    @DrawableRes public static final int e_e_3=0x7f080194;
    @DrawableRes public static final int e_e_30=0x7f080195;
    @DrawableRes public static final int e_e_31=0x7f080196;
    @DrawableRes public static final int e_e_32=0x7f080197;
    @DrawableRes public static final int e_e_33=0x7f080198;
    @DrawableRes public static final int e_e_34=0x7f080199;
    @DrawableRes public static final int e_e_35=0x7f08019a;
    @DrawableRes public static final int e_e_4=0x7f08019b;
    @DrawableRes public static final int e_e_5=0x7f08019c;
    @DrawableRes public static final int e_e_6=0x7f08019d;
    @DrawableRes public static final int e_e_7=0x7f08019e;
    @DrawableRes public static final int e_e_8=0x7f08019f;
    @DrawableRes public static final int e_e_9=0x7f0801a0;
    /**
     * ease_common_tab_bg (0x01a1) follows e_e_9 (0x01a0) because "e_" sorts before "ea".
     */
    @DrawableRes public static final int ease_common_tab_bg=0x7f0801a1;
    @DrawableRes public static final int ease_default_avatar=0x7f0801a2;
    @DrawableRes public static final int ease_default_image=0x7f0801a3;
    @DrawableRes public static final int ease_mm_title_back=0x7f0801a4;
    @DrawableRes public static final int ease_msg_state_fail_resend=0x7f0801a5;
    @DrawableRes public static final int ease_msg_state_fail_resend_pressed=0x7f0801a6;
    @DrawableRes public static final int ease_msg_state_failed_resend=0x7f0801a7;
    /**
     * The easy_ names (0x01a8 to 0x01aa) follow the ease_ names because "ease" sorts before
     * "easy".
     */
    @DrawableRes public static final int easy_dialog_progressbar_bg=0x7f0801a8;
    @DrawableRes public static final int easy_loading_refresh=0x7f0801a9;
    @DrawableRes public static final int easy_title_loading=0x7f0801aa;
    @DrawableRes public static final int edit_icon=0x7f0801ab;
    @DrawableRes public static final int equal_icon=0x7f0801ac;
    /**
     * fab (0x01ad) precedes fab_shadow and fab_shadow_mini. The name fab also exists in the id
     * class as 0x7f0902ac; the nested class decides which value a reference gets.
     */
    @DrawableRes public static final int fab=0x7f0801ad;
    @DrawableRes public static final int fab_shadow=0x7f0801ae;
    @DrawableRes public static final int fab_shadow_mini=0x7f0801af;
    @DrawableRes public static final int fgm_live_chat_edit_bg=0x7f0801b0;
    @DrawableRes public static final int fgm_live_chat_sound_bg=0x7f0801b1;
    @DrawableRes public static final int find_calendar_icon=0x7f0801b2;
    @DrawableRes public static final int find_icon_article=0x7f0801b3;
    @DrawableRes public static final int find_icon_colunm=0x7f0801b4;
    @DrawableRes public static final int find_icon_line=0x7f0801b5;
    @DrawableRes public static final int find_near_icon=0x7f0801b6;
    @DrawableRes public static final int forum_video_pgs=0x7f0801b7;
    @DrawableRes public static final int goods_specifications_bg=0x7f0801b8;
    @DrawableRes public static final int goods_specifications_select_bg=0x7f0801b9;
    @DrawableRes public static final int goods_specifications_unselect_bg=0x7f0801ba;
    @DrawableRes public static final int gradient=0x7f0801bb;
    @DrawableRes public static final int gradual_activity_detail_top=0x7f0801bc;
    @DrawableRes public static final int gradual_activity_item=0x7f0801bd;
    @DrawableRes public static final int gradual_home_banner=0x7f0801be;
    @DrawableRes public static final int guangzhou_icon=0x7f0801bf;
    @DrawableRes public static final int hangzhou_icon=0x7f0801c0;
    /**
     * The hd_ prefix covers a long run here, from 0x01c1 to 0x0240. After the shared prefix, only
     * the tail decides the order.
     */
    @DrawableRes public static final int hd_actionbar_camera_icon=0x7f0801c1;
    @DrawableRes public static final int hd_bg_button_satisfaction=0x7f0801c2;
    @DrawableRes public static final int hd_bg_sumbit_button=0x7f0801c3;
    @DrawableRes public static final int hd_btn_blue_normal_shape=0x7f0801c4;
    @DrawableRes public static final int hd_btn_blue_pressed_shape=0x7f0801c5;
    @DrawableRes public static final int hd_btn_blue_selector=0x7f0801c6;
    @DrawableRes public static final int hd_btn_cancel_bj=0x7f0801c7;
    @DrawableRes public static final int hd_btn_cancel_normal_shape=0x7f0801c8;
    @DrawableRes public static final int hd_btn_cancel_pressed_shape=0x7f0801c9;
    @DrawableRes public static final int hd_btn_recorder_normal=0x7f0801ca;
    @DrawableRes public static final int hd_btn_recorder_recording=0x7f0801cb;
    @DrawableRes public static final int hd_camera_switch_normal=0x7f0801cc;
    @DrawableRes public static final int hd_camera_switch_pressed=0x7f0801cd;
    @DrawableRes public static final int hd_camera_switch_selector=0x7f0801ce;
    @DrawableRes public static final int hd_chat_delete_icon=0x7f0801cf;
    @DrawableRes public static final int hd_chat_file_normal=0x7f0801d0;
    @DrawableRes public static final int hd_chat_file_pressed=0x7f0801d1;
    @DrawableRes public static final int hd_chat_file_selector=0x7f0801d2;
    @DrawableRes public static final int hd_chat_icon=0x7f0801d3;
    @DrawableRes public static final int hd_chat_icon_red=0x7f0801d4;
    @DrawableRes public static final int hd_chat_image_normal=0x7f0801d5;
    @DrawableRes public static final int hd_chat_image_pressed=0x7f0801d6;
    @DrawableRes public static final int hd_chat_image_selector=0x7f0801d7;
    @DrawableRes public static final int hd_chat_item_file=0x7f0801d8;
    @DrawableRes public static final int hd_chat_location_normal=0x7f0801d9;
    @DrawableRes public static final int hd_chat_location_pressed=0x7f0801da;
    @DrawableRes public static final int hd_chat_location_selector=0x7f0801db;
    @DrawableRes public static final int hd_chat_press_speak_btn=0x7f0801dc;
    @DrawableRes public static final int hd_chat_send_btn_selector=0x7f0801dd;
    @DrawableRes public static final int hd_chat_takepic_normal=0x7f0801de;
    @DrawableRes public static final int hd_chat_takepic_pressed=0x7f0801df;
    @DrawableRes public static final int hd_chat_takepic_selector=0x7f0801e0;
    @DrawableRes public static final int hd_chat_video_mask_to=0x7f0801e1;
    @DrawableRes public static final int hd_chat_video_normal=0x7f0801e2;
    @DrawableRes public static final int hd_chat_video_pressed=0x7f0801e3;
    @DrawableRes public static final int hd_chat_video_selector=0x7f0801e4;
    @DrawableRes public static final int hd_chatfrom_bg=0x7f0801e5;
    @DrawableRes public static final int hd_chatfrom_bg_focused=0x7f0801e6;
    @DrawableRes public static final int hd_chatfrom_bg_normal=0x7f0801e7;
    /**
     * hd_chatfrom_voice_playing (0x01e8) is followed by its _f1, _f2 and _f3 forms at 0x01e9
     * through 0x01eb. The hd_chatto_ names repeat the same shape at 0x01f8 through 0x01fb.
     */
    @DrawableRes public static final int hd_chatfrom_voice_playing=0x7f0801e8;
    @DrawableRes public static final int hd_chatfrom_voice_playing_f1=0x7f0801e9;
    @DrawableRes public static final int hd_chatfrom_voice_playing_f2=0x7f0801ea;
    @DrawableRes public static final int hd_chatfrom_voice_playing_f3=0x7f0801eb;
    @DrawableRes public static final int hd_chatting_biaoqing_btn_enable=0x7f0801ec;
    @DrawableRes public static final int hd_chatting_biaoqing_btn_normal=0x7f0801ed;
    @DrawableRes public static final int hd_chatting_setmode_attachment_btn_normal=0x7f0801ee;
    @DrawableRes public static final int hd_chatting_setmode_keyboard_btn=0x7f0801ef;
    @DrawableRes public static final int hd_chatting_setmode_keyboard_btn_normal=0x7f0801f0;
    @DrawableRes public static final int hd_chatting_setmode_keyboard_btn_pressed=0x7f0801f1;
    @DrawableRes public static final int hd_chatting_setmode_voice_btn=0x7f0801f2;
    @DrawableRes public static final int hd_chatting_setmode_voice_btn_normal=0x7f0801f3;
    @DrawableRes public static final int hd_chatting_setmode_voice_btn_pressed=0x7f0801f4;
    @DrawableRes public static final int hd_chatto_bg=0x7f0801f5;
    @DrawableRes public static final int hd_chatto_bg_focused=0x7f0801f6;
    @DrawableRes public static final int hd_chatto_bg_normal=0x7f0801f7;
    @DrawableRes public static final int hd_chatto_voice_playing=0x7f0801f8;
    @DrawableRes public static final int hd_chatto_voice_playing_f1=0x7f0801f9;
    @DrawableRes public static final int hd_chatto_voice_playing_f2=0x7f0801fa;
    @DrawableRes public static final int hd_chatto_voice_playing_f3=0x7f0801fb;
    @DrawableRes public static final int hd_comment_voice_btn_normal=0x7f0801fc;
    @DrawableRes public static final int hd_common_tab_bg=0x7f0801fd;
    @DrawableRes public static final int hd_context_menu_item_bg=0x7f0801fe;
    @DrawableRes public static final int hd_default_avatar=0x7f0801ff;
    @DrawableRes public static final int hd_default_expression=0x7f080200;
    @DrawableRes public static final int hd_default_image=0x7f080201;
    @DrawableRes public static final int hd_delete_expression=0x7f080202;
    @DrawableRes public static final int hd_dot_emojicon_selected=0x7f080203;
    @DrawableRes public static final int hd_dot_emojicon_unselected=0x7f080204;
    @DrawableRes public static final int hd_edit_text_bg=0x7f080205;
    @DrawableRes public static final int hd_empty_photo=0x7f080206;
    @DrawableRes public static final int hd_icon_leave_suc=0x7f080207;
    @DrawableRes public static final int hd_icon_like_gray=0x7f080208;
    @DrawableRes public static final int hd_icon_marka=0x7f080209;
    @DrawableRes public static final int hd_icon_star_normal=0x7f08020a;
    @DrawableRes public static final int hd_icon_star_select=0x7f08020b;
    @DrawableRes public static final int hd_icon_title_back=0x7f08020c;
    @DrawableRes public static final int hd_img_missing=0x7f08020d;
    @DrawableRes public static final int hd_input_bar_bg_active=0x7f08020e;
    @DrawableRes public static final int hd_input_bar_bg_normal=0x7f08020f;
    @DrawableRes public static final int hd_location_msg=0x7f080210;
    @DrawableRes public static final int hd_logo=0x7f080211;
    @DrawableRes public static final int hd_mm_listitem_grey_normal=0x7f080212;
    @DrawableRes public static final int hd_mm_listitem_pressed=0x7f080213;
    @DrawableRes public static final int hd_mm_listitem_simple=0x7f080214;
    @DrawableRes public static final int hd_mm_title_back=0x7f080215;
    @DrawableRes public static final int hd_mm_title_remove=0x7f080216;
    @DrawableRes public static final int hd_msg_state_fail=0x7f080217;
    @DrawableRes public static final int hd_msg_state_fail_resend=0x7f080218;
    @DrawableRes public static final int hd_msg_state_fail_resend_pressed=0x7f080219;
    @DrawableRes public static final int hd_msg_state_failed_resend=0x7f08021a;
    @DrawableRes public static final int hd_photogrid_list_selector=0x7f08021b;
    @DrawableRes public static final int hd_ratingbar_drawable=0x7f08021c;
    /**
     * Fourteen hd_record_animate_ frames run 1, 10, 11, 12, 13, 14, 2, 3 and so on up to 9, taking
     * 0x021d through 0x022a. Frame order by number is not index order: hd_record_animate_2 is
     * 0x0223, six after _1.
     */
    @DrawableRes public static final int hd_record_animate_1=0x7f08021d;
    @DrawableRes public static final int hd_record_animate_10=0x7f08021e;
    @DrawableRes public static final int hd_record_animate_11=0x7f08021f;
    @DrawableRes public static final int hd_record_animate_12=0x7f080220;
    @DrawableRes public static final int hd_record_animate_13=0x7f080221;
    @DrawableRes public static final int hd_record_animate_14=0x7f080222;
    @DrawableRes public static final int hd_record_animate_2=0x7f080223;
    @DrawableRes public static final int hd_record_animate_3=0x7f080224;
    @DrawableRes public static final int hd_record_animate_4=0x7f080225;
    @DrawableRes public static final int hd_record_animate_5=0x7f080226;
    @DrawableRes public static final int hd_record_animate_6=0x7f080227;
    @DrawableRes public static final int hd_record_animate_7=0x7f080228;
    @DrawableRes public static final int hd_record_animate_8=0x7f080229;
    @DrawableRes public static final int hd_record_animate_9=0x7f08022a;
    @DrawableRes public static final int hd_record_menu_mic_cancel=0x7f08022b;
    @DrawableRes public static final int hd_record_menu_mic_gray=0x7f08022c;
    @DrawableRes public static final int hd_record_menu_mic_recording=0x7f08022d;
    @DrawableRes public static final int hd_record_menu_too_short=0x7f08022e;
    @DrawableRes public static final int hd_recording_hint_bg=0x7f08022f;
    @DrawableRes public static final int hd_recording_text_hint_bg=0x7f080230;
    @DrawableRes public static final int hd_scan_icon=0x7f080231;
    @DrawableRes public static final int hd_search_clear_normal=0x7f080232;
    @DrawableRes public static final int hd_search_clear_pressed=0x7f080233;
    @DrawableRes public static final int hd_slidetab_bg_press=0x7f080234;
    @DrawableRes public static final int hd_timestampe_bg=0x7f080235;
    @DrawableRes public static final int hd_type_less_btn_nor=0x7f080236;
    @DrawableRes public static final int hd_type_select_btn=0x7f080237;
    @DrawableRes public static final int hd_type_select_btn_nor=0x7f080238;
    @DrawableRes public static final int hd_type_select_btn_pressed=0x7f080239;
    @DrawableRes public static final int hd_video_download_btn_nor=0x7f08023a;
    @DrawableRes public static final int hd_video_play_btn_small_nor=0x7f08023b;
    @DrawableRes public static final int hd_video_recorder_start_btn=0x7f08023c;
    @DrawableRes public static final int hd_video_recorder_stop_btn=0x7f08023d;
    @DrawableRes public static final int hd_voice_from_icon=0x7f08023e;
    @DrawableRes public static final int hd_voice_to_icon=0x7f08023f;
    @DrawableRes public static final int hd_voice_unread=0x7f080240;
    @DrawableRes public static final int hint_mobile_bg=0x7f080241;
    @DrawableRes public static final int holder_chat_bubble_half=0x7f080242;
    @DrawableRes public static final int holder_chat_bubble_orangey_left=0x7f080243;
    @DrawableRes public static final int holder_chat_bubble_orangey_right=0x7f080244;
    @DrawableRes public static final int holder_chat_bubble_pink_left=0x7f080245;
    @DrawableRes public static final int holder_chat_bubble_pink_right=0x7f080246;
    @DrawableRes public static final int holder_chat_bubble_white_left=0x7f080247;
    @DrawableRes public static final int holder_chat_bubble_white_right=0x7f080248;
    @DrawableRes public static final int holder_live_chat_send_failed_icon=0x7f080249;
    @DrawableRes public static final int holder_live_sound_btn=0x7f08024a;
    @DrawableRes public static final int holder_scroll_to_play_audio=0x7f08024b;
    @DrawableRes public static final int holder_scroll_to_play_down=0x7f08024c;
    @DrawableRes public static final int holder_scroll_to_play_icon=0x7f08024d;
    @DrawableRes public static final int holder_scroll_to_play_up=0x7f08024e;
    @DrawableRes public static final int holder_sound_end=0x7f08024f;
    @DrawableRes public static final int holder_sound_start=0x7f080250;
    @DrawableRes public static final int holder_sound_state=0x7f080251;
    @DrawableRes public static final int home_me_header_bg=0x7f080252;
    @DrawableRes public static final int huawei_splash=0x7f080253;
    /**
     * The ic_ names begin here. ic_activity_ (0x0254 onward) precedes ic_actvity_order_ticket
     * (0x0264) because "acti" sorts before "actv".
     */
    @DrawableRes public static final int ic_activity_adress=0x7f080254;
    @DrawableRes public static final int ic_activity_coment=0x7f080255;
    @DrawableRes public static final int ic_activity_life=0x7f080256;
    @DrawableRes public static final int ic_activity_like=0x7f080257;
    @DrawableRes public static final int ic_activity_mark_gray=0x7f080258;
    @DrawableRes public static final int ic_activity_order_adress=0x7f080259;
    @DrawableRes public static final int ic_activity_order_date=0x7f08025a;
    @DrawableRes public static final int ic_activity_order_finish=0x7f08025b;
    @DrawableRes public static final int ic_activity_order_life=0x7f08025c;
    @DrawableRes public static final int ic_activity_order_next=0x7f08025d;
    @DrawableRes public static final int ic_activity_order_service=0x7f08025e;
    @DrawableRes public static final int ic_activity_order_x=0x7f08025f;
    @DrawableRes public static final int ic_activity_services=0x7f080260;
    @DrawableRes public static final int ic_activity_ticket=0x7f080261;
    @DrawableRes public static final int ic_activity_time=0x7f080262;
    @DrawableRes public static final int ic_activity_unlike=0x7f080263;
    @DrawableRes public static final int ic_actvity_order_ticket=0x7f080264;
    @DrawableRes public static final int ic_alipay=0x7f080265;
    @DrawableRes public static final int ic_alipay_normal=0x7f080266;
    @DrawableRes public static final int ic_alipay_selected=0x7f080267;
    @DrawableRes public static final int ic_art=0x7f080268;
    @DrawableRes public static final int ic_art_normal=0x7f080269;
    @DrawableRes public static final int ic_art_selected=0x7f08026a;
    @DrawableRes public static final int ic_articl_back_top=0x7f08026b;
    @DrawableRes public static final int ic_article=0x7f08026c;
    @DrawableRes public static final int ic_article_more=0x7f08026d;
    @DrawableRes public static final int ic_article_more_gray=0x7f08026e;
    @DrawableRes public static final int ic_article_more_menu_bg=0x7f08026f;
    @DrawableRes public static final int ic_article_normal=0x7f080270;
    @DrawableRes public static final int ic_article_selected=0x7f080271;
    @DrawableRes public static final int ic_article_share=0x7f080272;
    /**
     * ic_aticle_locked (0x0273) follows ic_article_share (0x0272) because "ar" sorts before "at".
     */
    @DrawableRes public static final int ic_aticle_locked=0x7f080273;
    @DrawableRes public static final int ic_audio_article=0x7f080274;
    @DrawableRes public static final int ic_back=0x7f080275;
    @DrawableRes public static final int ic_back_gray=0x7f080276;
    @DrawableRes public static final int ic_back_top=0x7f080277;
    @DrawableRes public static final int ic_back_write=0x7f080278;
    @DrawableRes public static final int ic_best_coffee=0x7f080279;
    @DrawableRes public static final int ic_best_draw=0x7f08027a;
    @DrawableRes public static final int ic_best_goods=0x7f08027b;
    @DrawableRes public static final int ic_best_life=0x7f08027c;
    @DrawableRes public static final int ic_best_talk=0x7f08027d;
    /**
     * 0x7f0803ae, a new hex run. Each line below adds one, up to xian_icon.
     */
    @DrawableRes public static final int music_ic_audio_list=0x7f0803ae;
    @DrawableRes public static final int music_ic_back_15s=0x7f0803af;
    @DrawableRes public static final int music_ic_before=0x7f0803b0;
    @DrawableRes public static final int music_ic_close=0x7f0803b1;
    @DrawableRes public static final int music_ic_comment=0x7f0803b2;
    @DrawableRes public static final int music_ic_download=0x7f0803b3;
    /**
     * The digits in the back_15s and foward_15s names are just characters. back_15s is 0x03af and
     * foward_15s is 0x03b4, ordered by 'b' against 'f'.
     */
    @DrawableRes public static final int music_ic_foward_15s=0x7f0803b4;
    @DrawableRes public static final int music_ic_mix_view=0x7f0803b5;
    @DrawableRes public static final int music_ic_next=0x7f0803b6;
    @DrawableRes public static final int music_ic_pause=0x7f0803b7;
    @DrawableRes public static final int music_ic_play=0x7f0803b8;
    @DrawableRes public static final int music_ic_progress=0x7f0803b9;
    @DrawableRes public static final int music_ic_second=0x7f0803ba;
    @DrawableRes public static final int music_ic_share=0x7f0803bb;
    @DrawableRes public static final int music_ic_timer=0x7f0803bc;
    @DrawableRes public static final int music_list_arrow_down=0x7f0803bd;
    @DrawableRes public static final int music_list_arrow_up=0x7f0803be;
    /**
     * music_order_play (0x03bf), music_progressbar (0x03c0) and music_single_play (0x03c1) follow
     * the music_list_ names because 'l' is below 'o', 'p' and 's'.
     */
    @DrawableRes public static final int music_order_play=0x7f0803bf;
    @DrawableRes public static final int music_progressbar=0x7f0803c0;
    @DrawableRes public static final int music_single_play=0x7f0803c1;
    @DrawableRes public static final int my_line_icon=0x7f0803c2;
    @DrawableRes public static final int navigation_empty_icon=0x7f0803c3;
    @DrawableRes public static final int net_offline_icon=0x7f0803c4;
    @DrawableRes public static final int new_action_bg=0x7f0803c5;
    @DrawableRes public static final int none_icon=0x7f0803c6;
    @DrawableRes public static final int notification_action_background=0x7f0803c7;
    @DrawableRes public static final int notification_bg=0x7f0803c8;
    @DrawableRes public static final int notification_bg_low=0x7f0803c9;
    @DrawableRes public static final int notification_bg_low_normal=0x7f0803ca;
    @DrawableRes public static final int notification_bg_low_pressed=0x7f0803cb;
    @DrawableRes public static final int notification_bg_normal=0x7f0803cc;
    @DrawableRes public static final int notification_bg_normal_pressed=0x7f0803cd;
    @DrawableRes public static final int notification_icon_background=0x7f0803ce;
    @DrawableRes public static final int notification_template_icon_bg=0x7f0803cf;
    @DrawableRes public static final int notification_template_icon_low_bg=0x7f0803d0;
    @DrawableRes public static final int notification_tile_bg=0x7f0803d1;
    @DrawableRes public static final int notify_panel_notification_icon_bg=0x7f0803d2;
    @DrawableRes public static final int nut_icon_gray=0x7f0803d3;
    @DrawableRes public static final int nuts_feedback_icon=0x7f0803d4;
    @DrawableRes public static final int nuts_icon_share=0x7f0803d5;
    @DrawableRes public static final int nuts_progress_horizontal=0x7f0803d6;
    @DrawableRes public static final int nuts_share_icon=0x7f0803d7;
    @DrawableRes public static final int orange_arrow_down=0x7f0803d8;
    @DrawableRes public static final int orange_arrow_up=0x7f0803d9;
    @DrawableRes public static final int orange_circle_no_point_select=0x7f0803da;
    @DrawableRes public static final int orange_circle_point2=0x7f0803db;
    @DrawableRes public static final int orange_circle_point_dis=0x7f0803dc;
    @DrawableRes public static final int orange_circle_point_tag=0x7f0803dd;
    @DrawableRes public static final int orange_right_arrow=0x7f0803de;
    @DrawableRes public static final int orange_search_icon=0x7f0803df;
    @DrawableRes public static final int orange_up_down_arrow=0x7f0803e0;
    @DrawableRes public static final int phone_assist_pub_icon=0x7f0803e1;
    @DrawableRes public static final int place_holder_activity_list=0x7f0803e2;
    @DrawableRes public static final int place_holder_detail=0x7f0803e3;
    @DrawableRes public static final int place_holder_live_list=0x7f0803e4;
    @DrawableRes public static final int plus_icon=0x7f0803e5;
    @DrawableRes public static final int plus_icon_select=0x7f0803e6;
    @DrawableRes public static final int plus_icon_unselect=0x7f0803e7;
    @DrawableRes public static final int plus_src=0x7f0803e8;
    @DrawableRes public static final int pop_chat_msg_bg_bottom=0x7f0803e9;
    @DrawableRes public static final int pop_chat_msg_bg_top=0x7f0803ea;
    @DrawableRes public static final int pop_time_bg=0x7f0803eb;
    @DrawableRes public static final int praise_cmt_icon=0x7f0803ec;
    @DrawableRes public static final int praise_del_icon=0x7f0803ed;
    @DrawableRes public static final int praise_icon=0x7f0803ee;
    @DrawableRes public static final int praise_press_icon=0x7f0803ef;
    /**
     * praise_round_icon (0x03f0) precedes praised_round_icon (0x03f1) because, after "praise", '_'
     * is below 'd'.
     */
    @DrawableRes public static final int praise_round_icon=0x7f0803f0;
    @DrawableRes public static final int praised_round_icon=0x7f0803f1;
    @DrawableRes public static final int progressbar_mini=0x7f0803f2;
    @DrawableRes public static final int ptr_rotate_arrow=0x7f0803f3;
    @DrawableRes public static final int pub_live_icon=0x7f0803f4;
    @DrawableRes public static final int qingdao_icon=0x7f0803f5;
    @DrawableRes public static final int recommend_group_more=0x7f0803f6;
    @DrawableRes public static final int recommend_group_name_icon=0x7f0803f7;
    @DrawableRes public static final int recommend_tag_bg=0x7f0803f8;
    @DrawableRes public static final int report_del_success_bg=0x7f0803f9;
    @DrawableRes public static final int report_icon=0x7f0803fa;
    @DrawableRes public static final int report_press_icon=0x7f0803fb;
    @DrawableRes public static final int report_round_icon=0x7f0803fc;
    @DrawableRes public static final int retry_btn_default=0x7f0803fd;
    @DrawableRes public static final int retry_btn_press=0x7f0803fe;
    @DrawableRes public static final int retry_btn_selector=0x7f0803ff;
    @DrawableRes public static final int right_arrow=0x7f080400;
    @DrawableRes public static final int right_down_arrow=0x7f080401;
    @DrawableRes public static final int right_icon=0x7f080402;
    @DrawableRes public static final int right_manager_chat_bg=0x7f080403;
    @DrawableRes public static final int round_corner_bg=0x7f080404;
    @DrawableRes public static final int scan_light=0x7f080405;
    @DrawableRes public static final int search_bg=0x7f080406;
    @DrawableRes public static final int search_box_bg=0x7f080407;
    @DrawableRes public static final int search_history=0x7f080408;
    @DrawableRes public static final int search_icon=0x7f080409;
    @DrawableRes public static final int search_no_content_icon=0x7f08040a;
    @DrawableRes public static final int search_recommend=0x7f08040b;
    @DrawableRes public static final int seekbar_define_color=0x7f08040c;
    @DrawableRes public static final int select_icon=0x7f08040d;
    @DrawableRes public static final int selector_remote_views_action_background=0x7f08040e;
    @DrawableRes public static final int setting_icon=0x7f08040f;
    @DrawableRes public static final int shanghai_icon=0x7f080410;
    @DrawableRes public static final int share_cancel_icon=0x7f080411;
    @DrawableRes public static final int share_icon=0x7f080412;
    @DrawableRes public static final int share_logo=0x7f080413;
    @DrawableRes public static final int shenzhen_icon=0x7f080414;
    @DrawableRes public static final int sina_web_default=0x7f080415;
    /**
     * songguo_00000 through songguo_00027 are 28 frames at 0x0416 through 0x0431. With zero
     * padding, songguo_00000 + n equals frame n for n from 0 to 27: 0x0416 + 27 = 0x0431.
     */
    @DrawableRes public static final int songguo_00000=0x7f080416;
    @DrawableRes public static final int songguo_00001=0x7f080417;
    @DrawableRes public static final int songguo_00002=0x7f080418;
    @DrawableRes public static final int songguo_00003=0x7f080419;
    @DrawableRes public static final int songguo_00004=0x7f08041a;
    @DrawableRes public static final int songguo_00005=0x7f08041b;
    @DrawableRes public static final int songguo_00006=0x7f08041c;
    @DrawableRes public static final int songguo_00007=0x7f08041d;
    @DrawableRes public static final int songguo_00008=0x7f08041e;
    @DrawableRes public static final int songguo_00009=0x7f08041f;
    @DrawableRes public static final int songguo_00010=0x7f080420;
    @DrawableRes public static final int songguo_00011=0x7f080421;
    @DrawableRes public static final int songguo_00012=0x7f080422;
    @DrawableRes public static final int songguo_00013=0x7f080423;
    @DrawableRes public static final int songguo_00014=0x7f080424;
    @DrawableRes public static final int songguo_00015=0x7f080425;
    @DrawableRes public static final int songguo_00016=0x7f080426;
    @DrawableRes public static final int songguo_00017=0x7f080427;
    @DrawableRes public static final int songguo_00018=0x7f080428;
    @DrawableRes public static final int songguo_00019=0x7f080429;
    @DrawableRes public static final int songguo_00020=0x7f08042a;
    @DrawableRes public static final int songguo_00021=0x7f08042b;
    @DrawableRes public static final int songguo_00022=0x7f08042c;
    @DrawableRes public static final int songguo_00023=0x7f08042d;
    @DrawableRes public static final int songguo_00024=0x7f08042e;
    @DrawableRes public static final int songguo_00025=0x7f08042f;
    @DrawableRes public static final int songguo_00026=0x7f080430;
    @DrawableRes public static final int songguo_00027=0x7f080431;
    @DrawableRes public static final int splash_bg_pic=0x7f080432;
    @DrawableRes public static final int sssssssssss=0x7f080433;
    @DrawableRes public static final int start_btn=0x7f080434;
    @DrawableRes public static final int sub_icon_select=0x7f080435;
    @DrawableRes public static final int sub_icon_unselect=0x7f080436;
    @DrawableRes public static final int sub_src=0x7f080437;
    @DrawableRes public static final int subtitle_splash=0x7f080438;
    @DrawableRes public static final int switch_bg=0x7f080439;
    @DrawableRes public static final int switch_off=0x7f08043a;
    @DrawableRes public static final int switch_on=0x7f08043b;
    /**
     * Each tab group comes as a triple ordered btn, normal, selected. tab_campaign takes 0x043c to
     * 0x043e, tab_find 0x043f to 0x0441, and so on through tab_me at 0x0448 to 0x044a.
     */
    @DrawableRes public static final int tab_campaign_btn=0x7f08043c;
    @DrawableRes public static final int tab_campaign_normal=0x7f08043d;
    @DrawableRes public static final int tab_campaign_selected=0x7f08043e;
    @DrawableRes public static final int tab_find_btn=0x7f08043f;
    @DrawableRes public static final int tab_find_normal=0x7f080440;
    @DrawableRes public static final int tab_find_selected=0x7f080441;
    @DrawableRes public static final int tab_home_btn=0x7f080442;
    @DrawableRes public static final int tab_home_normal=0x7f080443;
    @DrawableRes public static final int tab_home_selected=0x7f080444;
    @DrawableRes public static final int tab_live_btn=0x7f080445;
    @DrawableRes public static final int tab_live_normal=0x7f080446;
    @DrawableRes public static final int tab_live_selected=0x7f080447;
    @DrawableRes public static final int tab_me_btn=0x7f080448;
    @DrawableRes public static final int tab_me_normal=0x7f080449;
    @DrawableRes public static final int tab_me_selected=0x7f08044a;
    @DrawableRes public static final int test_icon=0x7f08044b;
    /**
     * thumb (0x044c) precedes thumb_select and thumb_unselect, which are ordered by 's' against
     * 'u'.
     */
    @DrawableRes public static final int thumb=0x7f08044c;
    @DrawableRes public static final int thumb_select=0x7f08044d;
    @DrawableRes public static final int thumb_unselect=0x7f08044e;
    @DrawableRes public static final int tip_bg=0x7f08044f;
    @DrawableRes public static final int tip_icon=0x7f080450;
    @DrawableRes public static final int title_splash=0x7f080451;
    /**
     * tmp__def_img (0x0452) precedes tmp_def_round_img (0x0453) because the second underscore is
     * below 'd'.
     */
    @DrawableRes public static final int tmp__def_img=0x7f080452;
    @DrawableRes public static final int tmp_def_round_img=0x7f080453;
    /**
     * The four triangle_ names take 0x0454 through 0x0457, ordered bottom, left, right, top.
     */
    @DrawableRes public static final int triangle_bottom=0x7f080454;
    @DrawableRes public static final int triangle_left=0x7f080455;
    @DrawableRes public static final int triangle_right=0x7f080456;
    @DrawableRes public static final int triangle_top=0x7f080457;
    @DrawableRes public static final int try_read_btn_bg=0x7f080458;
    @DrawableRes public static final int umeng_socialize_action_back=0x7f080459;
    @DrawableRes public static final int umeng_socialize_action_back_normal=0x7f08045a;
    @DrawableRes public static final int umeng_socialize_action_back_selected=0x7f08045b;
    @DrawableRes public static final int umeng_socialize_at_button=0x7f08045c;
    @DrawableRes public static final int umeng_socialize_at_normal=0x7f08045d;
    @DrawableRes public static final int umeng_socialize_at_selected=0x7f08045e;
    @DrawableRes public static final int umeng_socialize_back_icon=0x7f08045f;
    @DrawableRes public static final int umeng_socialize_bind_bg=0x7f080460;
    @DrawableRes public static final int umeng_socialize_btn_bg=0x7f080461;
    @DrawableRes public static final int umeng_socialize_button_blue=0x7f080462;
    @DrawableRes public static final int umeng_socialize_button_grey=0x7f080463;
    @DrawableRes public static final int umeng_socialize_button_grey_blue=0x7f080464;
    @DrawableRes public static final int umeng_socialize_button_login=0x7f080465;
    @DrawableRes public static final int umeng_socialize_button_login_normal=0x7f080466;
    @DrawableRes public static final int umeng_socialize_button_login_pressed=0x7f080467;
    @DrawableRes public static final int umeng_socialize_button_red=0x7f080468;
    @DrawableRes public static final int umeng_socialize_button_red_blue=0x7f080469;
    @DrawableRes public static final int umeng_socialize_button_white=0x7f08046a;
    @DrawableRes public static final int umeng_socialize_button_white_blue=0x7f08046b;
    @DrawableRes public static final int umeng_socialize_copy=0x7f08046c;
    @DrawableRes public static final int umeng_socialize_copyurl=0x7f08046d;
    @DrawableRes public static final int umeng_socialize_default_avatar=0x7f08046e;
    @DrawableRes public static final int umeng_socialize_delete=0x7f08046f;
    @DrawableRes public static final int umeng_socialize_douban_off=0x7f080470;
    @DrawableRes public static final int umeng_socialize_douban_on=0x7f080471;
    @DrawableRes public static final int umeng_socialize_edit_bg=0x7f080472;
    @DrawableRes public static final int umeng_socialize_facebook=0x7f080473;
    @DrawableRes public static final int umeng_socialize_fav=0x7f080474;
    @DrawableRes public static final int umeng_socialize_fetch_image=0x7f080475;
    @DrawableRes public static final int umeng_socialize_follow_check=0x7f080476;
    @DrawableRes public static final int umeng_socialize_follow_off=0x7f080477;
    @DrawableRes public static final int umeng_socialize_follow_on=0x7f080478;
    @DrawableRes public static final int umeng_socialize_google=0x7f080479;
    @DrawableRes public static final int umeng_socialize_light_bar_bg=0x7f08047a;
    @DrawableRes public static final int umeng_socialize_light_bar_bg_pad=0x7f08047b;
    @DrawableRes public static final int umeng_socialize_location_ic=0x7f08047c;
    @DrawableRes public static final int umeng_socialize_location_off=0x7f08047d;
    @DrawableRes public static final int umeng_socialize_location_on=0x7f08047e;
    @DrawableRes public static final int umeng_socialize_menu_default=0x7f08047f;
    @DrawableRes public static final int umeng_socialize_more=0x7f080480;
    @DrawableRes public static final int umeng_socialize_nav_bar_bg=0x7f080481;
    @DrawableRes public static final int umeng_socialize_nav_bar_bg_pad=0x7f080482;
    @DrawableRes public static final int umeng_socialize_oauth_check=0x7f080483;
    @DrawableRes public static final int umeng_socialize_oauth_check_off=0x7f080484;
    @DrawableRes public static final int umeng_socialize_oauth_check_on=0x7f080485;
    @DrawableRes public static final int umeng_socialize_qq=0x7f080486;
    @DrawableRes public static final int umeng_socialize_qq_off=0x7f080487;
    @DrawableRes public static final int umeng_socialize_qq_on=0x7f080488;
    @DrawableRes public static final int umeng_socialize_qzone=0x7f080489;
    @DrawableRes public static final int umeng_socialize_qzone_off=0x7f08048a;
    @DrawableRes public static final int umeng_socialize_qzone_on=0x7f08048b;
    @DrawableRes public static final int umeng_socialize_refersh=0x7f08048c;
    @DrawableRes public static final int umeng_socialize_renren_off=0x7f08048d;
    @DrawableRes public static final int umeng_socialize_renren_on=0x7f08048e;
    @DrawableRes public static final int umeng_socialize_search_icon=0x7f08048f;
    @DrawableRes public static final int umeng_socialize_shape_solid_black=0x7f080490;
    @DrawableRes public static final int umeng_socialize_shape_solid_grey=0x7f080491;
    @DrawableRes public static final int umeng_socialize_share_music=0x7f080492;
    @DrawableRes public static final int umeng_socialize_share_pic=0x7f080493;
    @DrawableRes public static final int umeng_socialize_share_to_button=0x7f080494;
    @DrawableRes public static final int umeng_socialize_share_transparent_corner=0x7f080495;
    @DrawableRes public static final int umeng_socialize_share_video=0x7f080496;
    @DrawableRes public static final int umeng_socialize_share_web=0x7f080497;
    @DrawableRes public static final int umeng_socialize_shareboard_item_background=0x7f080498;
    @DrawableRes public static final int umeng_socialize_sidebar_normal=0x7f080499;
    @DrawableRes public static final int umeng_socialize_sidebar_selected=0x7f08049a;
    @DrawableRes public static final int umeng_socialize_sidebar_selector=0x7f08049b;
    @DrawableRes public static final int umeng_socialize_sina=0x7f08049c;
    @DrawableRes public static final int umeng_socialize_sina_off=0x7f08049d;
    @DrawableRes public static final int umeng_socialize_sina_on=0x7f08049e;
    @DrawableRes public static final int umeng_socialize_title_back_bt=0x7f08049f;
    @DrawableRes public static final int umeng_socialize_title_back_bt_normal=0x7f0804a0;
    @DrawableRes public static final int umeng_socialize_title_back_bt_selected=0x7f0804a1;
    @DrawableRes public static final int umeng_socialize_title_right_bt=0x7f0804a2;
    @DrawableRes public static final int umeng_socialize_title_right_bt_normal=0x7f0804a3;
    @DrawableRes public static final int umeng_socialize_title_right_bt_selected=0x7f0804a4;
    @DrawableRes public static final int umeng_socialize_title_tab_button_left=0x7f0804a5;
    @DrawableRes public static final int umeng_socialize_title_tab_button_right=0x7f0804a6;
    @DrawableRes public static final int umeng_socialize_title_tab_left_normal=0x7f0804a7;
    @DrawableRes public static final int umeng_socialize_title_tab_left_pressed=0x7f0804a8;
    @DrawableRes public static final int umeng_socialize_title_tab_right_normal=0x7f0804a9;
    @DrawableRes public static final int umeng_socialize_title_tab_right_pressed=0x7f0804aa;
    @DrawableRes public static final int umeng_socialize_twitter=0x7f0804ab;
    @DrawableRes public static final int umeng_socialize_tx_off=0x7f0804ac;
    @DrawableRes public static final int umeng_socialize_tx_on=0x7f0804ad;
    @DrawableRes public static final int umeng_socialize_wechat=0x7f0804ae;
    @DrawableRes public static final int umeng_socialize_wechat_gray=0x7f0804af;
    @DrawableRes public static final int umeng_socialize_window_shadow_pad=0x7f0804b0;
    @DrawableRes public static final int umeng_socialize_wxcircle=0x7f0804b1;
    @DrawableRes public static final int umeng_socialize_wxcircle_gray=0x7f0804b2;
    @DrawableRes public static final int umeng_socialize_x_button=0x7f0804b3;
    @DrawableRes public static final int unread_msg_bg=0x7f0804b4;
    @DrawableRes public static final int unselect_icon=0x7f0804b5;
    /**
     * up__00000 through up__00066 are 67 zero-padded frames at 0x04b6 through 0x04f8, since 0x04b6
     * + 66 = 0x04f8. As with down__, adding n to the first frame gives frame n.
     */
    @DrawableRes public static final int up__00000=0x7f0804b6;
    @DrawableRes public static final int up__00001=0x7f0804b7;
    @DrawableRes public static final int up__00002=0x7f0804b8;
    @DrawableRes public static final int up__00003=0x7f0804b9;
    @DrawableRes public static final int up__00004=0x7f0804ba;
    @DrawableRes public static final int up__00005=0x7f0804bb;
    @DrawableRes public static final int up__00006=0x7f0804bc;
    @DrawableRes public static final int up__00007=0x7f0804bd;
    @DrawableRes public static final int up__00008=0x7f0804be;
    @DrawableRes public static final int up__00009=0x7f0804bf;
    @DrawableRes public static final int up__00010=0x7f0804c0;
    @DrawableRes public static final int up__00011=0x7f0804c1;
    @DrawableRes public static final int up__00012=0x7f0804c2;
    @DrawableRes public static final int up__00013=0x7f0804c3;
    @DrawableRes public static final int up__00014=0x7f0804c4;
    @DrawableRes public static final int up__00015=0x7f0804c5;
    @DrawableRes public static final int up__00016=0x7f0804c6;
    @DrawableRes public static final int up__00017=0x7f0804c7;
    @DrawableRes public static final int up__00018=0x7f0804c8;
    @DrawableRes public static final int up__00019=0x7f0804c9;
    @DrawableRes public static final int up__00020=0x7f0804ca;
    @DrawableRes public static final int up__00021=0x7f0804cb;
    @DrawableRes public static final int up__00022=0x7f0804cc;
    @DrawableRes public static final int up__00023=0x7f0804cd;
    @DrawableRes public static final int up__00024=0x7f0804ce;
    @DrawableRes public static final int up__00025=0x7f0804cf;
    @DrawableRes public static final int up__00026=0x7f0804d0;
    @DrawableRes public static final int up__00027=0x7f0804d1;
    @DrawableRes public static final int up__00028=0x7f0804d2;
    @DrawableRes public static final int up__00029=0x7f0804d3;
    @DrawableRes public static final int up__00030=0x7f0804d4;
    @DrawableRes public static final int up__00031=0x7f0804d5;
    @DrawableRes public static final int up__00032=0x7f0804d6;
    @DrawableRes public static final int up__00033=0x7f0804d7;
		@DrawableRes public static final int up__00034=0x7f0804d8;
		@DrawableRes public static final int up__00035=0x7f0804d9;
		@DrawableRes public static final int up__00036=0x7f0804da;
		@DrawableRes public static final int up__00037=0x7f0804db;
		@DrawableRes public static final int up__00038=0x7f0804dc;
		@DrawableRes public static final int up__00039=0x7f0804dd;
		@DrawableRes public static final int up__00040=0x7f0804de;
		@DrawableRes public static final int up__00041=0x7f0804df;
		@DrawableRes public static final int up__00042=0x7f0804e0;
		@DrawableRes public static final int up__00043=0x7f0804e1;
		@DrawableRes public static final int up__00044=0x7f0804e2;
		@DrawableRes public static final int up__00045=0x7f0804e3;
		@DrawableRes public static final int up__00046=0x7f0804e4;
		@DrawableRes public static final int up__00047=0x7f0804e5;
		@DrawableRes public static final int up__00048=0x7f0804e6;
		@DrawableRes public static final int up__00049=0x7f0804e7;
		@DrawableRes public static final int up__00050=0x7f0804e8;
		@DrawableRes public static final int up__00051=0x7f0804e9;
		@DrawableRes public static final int up__00052=0x7f0804ea;
		@DrawableRes public static final int up__00053=0x7f0804eb;
		@DrawableRes public static final int up__00054=0x7f0804ec;
		@DrawableRes public static final int up__00055=0x7f0804ed;
		@DrawableRes public static final int up__00056=0x7f0804ee;
		@DrawableRes public static final int up__00057=0x7f0804ef;
		@DrawableRes public static final int up__00058=0x7f0804f0;
		@DrawableRes public static final int up__00059=0x7f0804f1;
		@DrawableRes public static final int up__00060=0x7f0804f2;
		@DrawableRes public static final int up__00061=0x7f0804f3;
		@DrawableRes public static final int up__00062=0x7f0804f4;
		@DrawableRes public static final int up__00063=0x7f0804f5;
		@DrawableRes public static final int up__00064=0x7f0804f6;
		@DrawableRes public static final int up__00065=0x7f0804f7;
		@DrawableRes public static final int up__00066=0x7f0804f8;
		/**
		 * update_bg (0x04f9) follows the last up__ frame because "up_" sorts before "upd".
		 */
		@DrawableRes public static final int update_bg=0x7f0804f9;
		@DrawableRes public static final int update_button=0x7f0804fa;
		@DrawableRes public static final int vertical_line=0x7f0804fb;
		/**
		 * video_pause (0x04fc) precedes video_play (0x04fd). video_play also exists in the id
		 * class as 2131297927, a different value.
		 */
		@DrawableRes public static final int video_pause=0x7f0804fc;
		@DrawableRes public static final int video_play=0x7f0804fd;
		@DrawableRes public static final int view_live_header_icon=0x7f0804fe;
		@DrawableRes public static final int view_live_header_line_arrow=0x7f0804ff;
		@DrawableRes public static final int view_live_header_state_text_bg=0x7f080500;
		@DrawableRes public static final int view_live_header_state_text_bg_normal=0x7f080501;
		@DrawableRes public static final int view_live_header_state_text_bg_selected=0x7f080502;
		@DrawableRes public static final int wechat_fav=0x7f080503;
		@DrawableRes public static final int weibo_bg=0x7f080504;
		@DrawableRes public static final int weibo_icon_enable=0x7f080505;
		@DrawableRes public static final int weibo_icon_unable=0x7f080506;
		@DrawableRes public static final int weibosdk_common_shadow_top=0x7f080507;
		@DrawableRes public static final int weibosdk_empty_failed=0x7f080508;
		@DrawableRes public static final int weixin_bg=0x7f080509;
		@DrawableRes public static final int weixin_corner=0x7f08050a;
		@DrawableRes public static final int white_round_img=0x7f08050b;
		@DrawableRes public static final int xiamen_icon=0x7f08050c;
		/**
		 * 0x7f08050d is the highest drawable value.
		 */
		@DrawableRes public static final int xian_icon=0x7f08050d;
    }

    public static final class dimen {
		/**
		 * The four upper-case Wheel names take indices 0 to 3, ahead of the four __picker_ names
		 * at 4 to 7. The abc_ names start at 8.
		 */
		@DimenRes public static final int WheelIndicatorSize=0x7f070000;
		@DimenRes public static final int WheelItemSpace=0x7f070001;
		@DimenRes public static final int WheelItemTextSize=0x7f070002;
		@DimenRes public static final int WheelMargins=0x7f070003;
		@DimenRes public static final int __picker_item_camera_size=0x7f070004;
		@DimenRes public static final int __picker_item_directory_height=0x7f070005;
		@DimenRes public static final int __picker_item_photo_size=0x7f070006;
		@DimenRes public static final int __picker_iwf_actionBarSize=0x7f070007;
		/**
		 * content_inset_material (8) precedes content_inset_with_nav (9) because 'm' is below 'w'.
		 */
		@DimenRes public static final int abc_action_bar_content_inset_material=0x7f070008;
		@DimenRes public static final int abc_action_bar_content_inset_with_nav=0x7f070009;
		@DimenRes public static final int abc_action_bar_default_height_material=0x7f07000a;
		@DimenRes public static final int abc_action_bar_default_padding_end_material=0x7f07000b;
		@DimenRes public static final int abc_action_bar_default_padding_start_material=0x7f07000c;
		@DimenRes public static final int abc_action_bar_elevation_material=0x7f07000d;
		@DimenRes public static final int abc_action_bar_icon_vertical_padding_material=0x7f07000e;
		@DimenRes public static final int abc_action_bar_overflow_padding_end_material=0x7f07000f;
		@DimenRes public static final int abc_action_bar_overflow_padding_start_material=0x7f070010;
		@DimenRes public static final int abc_action_bar_progress_bar_size=0x7f070011;
		@DimenRes public static final int abc_action_bar_stacked_max_height=0x7f070012;
		@DimenRes public static final int abc_action_bar_stacked_tab_max_width=0x7f070013;
		@DimenRes public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f070014;
		@DimenRes public static final int abc_action_bar_subtitle_top_margin_material=0x7f070015;
		@DimenRes public static final int abc_action_button_min_height_material=0x7f070016;
		@DimenRes public static final int abc_action_button_min_width_material=0x7f070017;
		@DimenRes public static final int abc_action_button_min_width_overflow_material=0x7f070018;
		@DimenRes public static final int abc_alert_dialog_button_bar_height=0x7f070019;
		@DimenRes public static final int abc_button_inset_horizontal_material=0x7f07001a;
		@DimenRes public static final int abc_button_inset_vertical_material=0x7f07001b;
		@DimenRes public static final int abc_button_padding_horizontal_material=0x7f07001c;
		@DimenRes public static final int abc_button_padding_vertical_material=0x7f07001d;
		@DimenRes public static final int abc_cascading_menus_min_smallest_width=0x7f07001e;
		@DimenRes public static final int abc_config_prefDialogWidth=0x7f07001f;
		@DimenRes public static final int abc_control_corner_material=0x7f070020;
		@DimenRes public static final int abc_control_inset_material=0x7f070021;
		@DimenRes public static final int abc_control_padding_material=0x7f070022;
		/**
		 * The fixed_height pair precedes the fixed_width pair, and within each pair major precedes
		 * minor. The four names take 0x0023 through 0x0026.
		 */
		@DimenRes public static final int abc_dialog_fixed_height_major=0x7f070023;
		@DimenRes public static final int abc_dialog_fixed_height_minor=0x7f070024;
		@DimenRes public static final int abc_dialog_fixed_width_major=0x7f070025;
		@DimenRes public static final int abc_dialog_fixed_width_minor=0x7f070026;
		@DimenRes public static final int abc_dialog_list_padding_bottom_no_buttons=0x7f070027;
		@DimenRes public static final int abc_dialog_list_padding_top_no_title=0x7f070028;
		@DimenRes public static final int abc_dialog_min_width_major=0x7f070029;
		@DimenRes public static final int abc_dialog_min_width_minor=0x7f07002a;
		@DimenRes public static final int abc_dialog_padding_material=0x7f07002b;
		@DimenRes public static final int abc_dialog_padding_top_material=0x7f07002c;
		@DimenRes public static final int abc_dialog_title_divider_material=0x7f07002d;
		@DimenRes public static final int abc_disabled_alpha_material_dark=0x7f07002e;
		@DimenRes public static final int abc_disabled_alpha_material_light=0x7f07002f;
		@DimenRes public static final int abc_dropdownitem_icon_width=0x7f070030;
		@DimenRes public static final int abc_dropdownitem_text_padding_left=0x7f070031;
		@DimenRes public static final int abc_dropdownitem_text_padding_right=0x7f070032;
		@DimenRes public static final int abc_edit_text_inset_bottom_material=0x7f070033;
		@DimenRes public static final int abc_edit_text_inset_horizontal_material=0x7f070034;
		@DimenRes public static final int abc_edit_text_inset_top_material=0x7f070035;
		@DimenRes public static final int abc_floating_window_z=0x7f070036;
		@DimenRes public static final int abc_list_item_padding_horizontal_material=0x7f070037;
		@DimenRes public static final int abc_panel_menu_list_width=0x7f070038;
		@DimenRes public static final int abc_progress_bar_height_material=0x7f070039;
		@DimenRes public static final int abc_search_view_preferred_height=0x7f07003a;
		@DimenRes public static final int abc_search_view_preferred_width=0x7f07003b;
		@DimenRes public static final int abc_seekbar_track_background_height_material=0x7f07003c;
		@DimenRes public static final int abc_seekbar_track_progress_height_material=0x7f07003d;
		@DimenRes public static final int abc_select_dialog_padding_start_material=0x7f07003e;
		@DimenRes public static final int abc_switch_padding=0x7f07003f;
		/**
		 * The abc_text_size_ names run from 0x0040 to 0x0051, with display_1 through display_4 at
		 * 0x0044 through 0x0047.
		 */
		@DimenRes public static final int abc_text_size_body_1_material=0x7f070040;
		@DimenRes public static final int abc_text_size_body_2_material=0x7f070041;
		@DimenRes public static final int abc_text_size_button_material=0x7f070042;
		@DimenRes public static final int abc_text_size_caption_material=0x7f070043;
		@DimenRes public static final int abc_text_size_display_1_material=0x7f070044;
		@DimenRes public static final int abc_text_size_display_2_material=0x7f070045;
		@DimenRes public static final int abc_text_size_display_3_material=0x7f070046;
		@DimenRes public static final int abc_text_size_display_4_material=0x7f070047;
		@DimenRes public static final int abc_text_size_headline_material=0x7f070048;
		@DimenRes public static final int abc_text_size_large_material=0x7f070049;
		@DimenRes public static final int abc_text_size_medium_material=0x7f07004a;
		@DimenRes public static final int abc_text_size_menu_header_material=0x7f07004b;
		@DimenRes public static final int abc_text_size_menu_material=0x7f07004c;
		@DimenRes public static final int abc_text_size_small_material=0x7f07004d;
		@DimenRes public static final int abc_text_size_subhead_material=0x7f07004e;
		/**
		 * subtitle_material_toolbar (0x004f) precedes title_material (0x0050), which precedes
		 * title_material_toolbar (0x0051). That is 's' before 't', then the prefix rule.
		 */
		@DimenRes public static final int abc_text_size_subtitle_material_toolbar=0x7f07004f;
		@DimenRes public static final int abc_text_size_title_material=0x7f070050;
		@DimenRes public static final int abc_text_size_title_material_toolbar=0x7f070051;
		@DimenRes public static final int activity_comment_reply_file_layout_width=0x7f070052;
		@DimenRes public static final int activity_comment_reply_file_name_max_width=0x7f070053;
		@DimenRes public static final int alphabet_size=0x7f070054;
		@DimenRes public static final int bottom_big_btn_height=0x7f070055;
		@DimenRes public static final int bottom_big_btn_margin_bottom=0x7f070056;
		@DimenRes public static final int bottom_big_btn_width=0x7f070057;
		@DimenRes public static final int bottom_btn_margin_right=0x7f070058;
		@DimenRes public static final int bottom_customer_text_size=0x7f070059;
		@DimenRes public static final int bottom_navi_height=0x7f07005a;
		@DimenRes public static final int bottom_text_margin_left_icon=0x7f07005b;
		@DimenRes public static final int calendar_day_headers_paddingbottom=0x7f07005c;
		@DimenRes public static final int calendar_month_title_bottommargin=0x7f07005d;
		@DimenRes public static final int calendar_month_topmargin=0x7f07005e;
		@DimenRes public static final int calendar_text_medium=0x7f07005f;
		@DimenRes public static final int calendar_text_small=0x7f070060;
		@DimenRes public static final int card_elevation=0x7f070061;
		@DimenRes public static final int card_radius=0x7f070062;
		@DimenRes public static final int cardview_compat_inset_shadow=0x7f070063;
		@DimenRes public static final int cardview_default_elevation=0x7f070064;
		@DimenRes public static final int cardview_default_radius=0x7f070065;
		@DimenRes public static final int category_item_space=0x7f070066;
		@DimenRes public static final int chat_nick_margin_left=0x7f070067;
		@DimenRes public static final int chat_nick_text_size=0x7f070068;
		@DimenRes public static final int comment_text_size=0x7f070069;
		@DimenRes public static final int crop__bar_height=0x7f07006a;
		@DimenRes public static final int custom_emoji_default_wh=0x7f07006b;
		@DimenRes public static final int design_appbar_elevation=0x7f07006c;
		@DimenRes public static final int design_bottom_navigation_active_item_max_width=0x7f07006d;
		@DimenRes public static final int design_bottom_navigation_active_text_size=0x7f07006e;
		@DimenRes public static final int design_bottom_navigation_elevation=0x7f07006f;
		@DimenRes public static final int design_bottom_navigation_height=0x7f070070;
		@DimenRes public static final int design_bottom_navigation_item_max_width=0x7f070071;
		@DimenRes public static final int design_bottom_navigation_item_min_width=0x7f070072;
		@DimenRes public static final int design_bottom_navigation_margin=0x7f070073;
		@DimenRes public static final int design_bottom_navigation_shadow_height=0x7f070074;
		@DimenRes public static final int design_bottom_navigation_text_size=0x7f070075;
		@DimenRes public static final int design_bottom_sheet_modal_elevation=0x7f070076;
		@DimenRes public static final int design_bottom_sheet_peek_height_min=0x7f070077;
		@DimenRes public static final int design_fab_border_width=0x7f070078;
		@DimenRes public static final int design_fab_elevation=0x7f070079;
		@DimenRes public static final int design_fab_image_size=0x7f07007a;
		/**
		 * design_fab_size_mini (0x007b) precedes design_fab_size_normal (0x007c) because 'm' is
		 * below 'n'.
		 */
		@DimenRes public static final int design_fab_size_mini=0x7f07007b;
		@DimenRes public static final int design_fab_size_normal=0x7f07007c;
		@DimenRes public static final int design_fab_translation_z_pressed=0x7f07007d;
		@DimenRes public static final int design_navigation_elevation=0x7f07007e;
		@DimenRes public static final int design_navigation_icon_padding=0x7f07007f;
		@DimenRes public static final int design_navigation_icon_size=0x7f070080;
		@DimenRes public static final int design_navigation_max_width=0x7f070081;
		@DimenRes public static final int design_navigation_padding_bottom=0x7f070082;
		@DimenRes public static final int design_navigation_separator_vertical_padding=0x7f070083;
		@DimenRes public static final int design_snackbar_action_inline_max_width=0x7f070084;
		@DimenRes public static final int design_snackbar_background_corner_radius=0x7f070085;
		@DimenRes public static final int design_snackbar_elevation=0x7f070086;
		@DimenRes public static final int design_snackbar_extra_spacing_horizontal=0x7f070087;
		@DimenRes public static final int design_snackbar_max_width=0x7f070088;
		@DimenRes public static final int design_snackbar_min_width=0x7f070089;
		@DimenRes public static final int design_snackbar_padding_horizontal=0x7f07008a;
		@DimenRes public static final int design_snackbar_padding_vertical=0x7f07008b;
		@DimenRes public static final int design_snackbar_padding_vertical_2lines=0x7f07008c;
		@DimenRes public static final int design_snackbar_text_size=0x7f07008d;
		@DimenRes public static final int design_tab_max_width=0x7f07008e;
		@DimenRes public static final int design_tab_scrollable_min_width=0x7f07008f;
		@DimenRes public static final int design_tab_text_size=0x7f070090;
		@DimenRes public static final int design_tab_text_size_2line=0x7f070091;
		@DimenRes public static final int disabled_alpha_material_dark=0x7f070092;
		@DimenRes public static final int disabled_alpha_material_light=0x7f070093;
		@DimenRes public static final int divide_width=0x7f070094;
		@DimenRes public static final int fab_elevation_lollipop=0x7f070095;
		@DimenRes public static final int fab_scroll_threshold=0x7f070096;
		@DimenRes public static final int fab_shadow_size=0x7f070097;
		@DimenRes public static final int fab_size_mini=0x7f070098;
		@DimenRes public static final int fab_size_normal=0x7f070099;
		@DimenRes public static final int footer_height=0x7f07009a;
		@DimenRes public static final int footer_padding=0x7f07009b;
		@DimenRes public static final int header_height=0x7f07009c;
		@DimenRes public static final int height_top_bar=0x7f07009d;
		@DimenRes public static final int highlight_alpha_material_colored=0x7f07009e;
		@DimenRes public static final int highlight_alpha_material_dark=0x7f07009f;
		@DimenRes public static final int highlight_alpha_material_light=0x7f0700a0;
		@DimenRes public static final int hint_alpha_material_dark=0x7f0700a1;
		@DimenRes public static final int hint_alpha_material_light=0x7f0700a2;
		@DimenRes public static final int hint_pressed_alpha_material_dark=0x7f0700a3;
		@DimenRes public static final int hint_pressed_alpha_material_light=0x7f0700a4;
		@DimenRes public static final int horizontal_margin=0x7f0700a5;
		@DimenRes public static final int image_thumbnail_size=0x7f0700a6;
		@DimenRes public static final int image_thumbnail_spacing=0x7f0700a7;
		@DimenRes public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0700a8;
		@DimenRes public static final int item_touch_helper_swipe_escape_max_velocity=0x7f0700a9;
		@DimenRes public static final int item_touch_helper_swipe_escape_velocity=0x7f0700aa;
		/**
		 * The eight ksw_md_thumb_ names take 0x00ab through 0x00b2. shadow_inset precedes
		 * shadow_inset_bottom and shadow_inset_top under the prefix rule.
		 */
		@DimenRes public static final int ksw_md_thumb_ripple_size=0x7f0700ab;
		@DimenRes public static final int ksw_md_thumb_shadow_inset=0x7f0700ac;
		@DimenRes public static final int ksw_md_thumb_shadow_inset_bottom=0x7f0700ad;
		@DimenRes public static final int ksw_md_thumb_shadow_inset_top=0x7f0700ae;
		@DimenRes public static final int ksw_md_thumb_shadow_offset=0x7f0700af;
		@DimenRes public static final int ksw_md_thumb_shadow_size=0x7f0700b0;
		@DimenRes public static final int ksw_md_thumb_solid_inset=0x7f0700b1;
		@DimenRes public static final int ksw_md_thumb_solid_size=0x7f0700b2;
		@DimenRes public static final int live_margin=0x7f0700b3;
		@DimenRes public static final int main_content_text_size=0x7f0700b4;
		@DimenRes public static final int margin_chat_activity=0x7f0700b5;
		@DimenRes public static final int navigation_height=0x7f0700b6;
		@DimenRes public static final int new_leave_content_height=0x7f0700b7;
		@DimenRes public static final int new_leave_item_edit_text_width=0x7f0700b8;
		@DimenRes public static final int new_leave_item_height=0x7f0700b9;
		@DimenRes public static final int new_leave_margin_side=0x7f0700ba;
		@DimenRes public static final int new_leave_success_content_margin_top=0x7f0700bb;
		@DimenRes public static final int new_leave_success_icon_margin_top=0x7f0700bc;
		@DimenRes public static final int new_leave_success_icon_size=0x7f0700bd;
		@DimenRes public static final int new_leave_success_layout_height=0x7f0700be;
		@DimenRes public static final int new_leave_success_title_margin_top=0x7f0700bf;
		@DimenRes public static final int new_leave_text_size=0x7f0700c0;
		/**
		 * The notification_ names take 0x00c1 through 0x00cf. top_pad (0x00ce) precedes
		 * top_pad_large_text (0x00cf).
		 */
		@DimenRes public static final int notification_action_icon_size=0x7f0700c1;
		@DimenRes public static final int notification_action_text_size=0x7f0700c2;
		@DimenRes public static final int notification_big_circle_margin=0x7f0700c3;
		@DimenRes public static final int notification_content_margin_start=0x7f0700c4;
		@DimenRes public static final int notification_large_icon_height=0x7f0700c5;
		@DimenRes public static final int notification_large_icon_width=0x7f0700c6;
		@DimenRes public static final int notification_main_column_padding_top=0x7f0700c7;
		@DimenRes public static final int notification_media_narrow_margin=0x7f0700c8;
		@DimenRes public static final int notification_right_icon_size=0x7f0700c9;
		@DimenRes public static final int notification_right_side_padding_top=0x7f0700ca;
		@DimenRes public static final int notification_small_icon_background_padding=0x7f0700cb;
		@DimenRes public static final int notification_small_icon_size_as_large=0x7f0700cc;
		@DimenRes public static final int notification_subtext_size=0x7f0700cd;
		@DimenRes public static final int notification_top_pad=0x7f0700ce;
		@DimenRes public static final int notification_top_pad_large_text=0x7f0700cf;
		@DimenRes public static final int pop_list_height=0x7f0700d0;
		@DimenRes public static final int pop_list_width=0x7f0700d1;
		@DimenRes public static final int pop_menu_text_size=0x7f0700d2;
		@DimenRes public static final int size_avatar=0x7f0700d3;
		@DimenRes public static final int stroke_width=0x7f0700d4;
		@DimenRes public static final int sub_content_text_size=0x7f0700d5;
		@DimenRes public static final int text_size_body=0x7f0700d6;
		@DimenRes public static final int text_size_button=0x7f0700d7;
		@DimenRes public static final int text_size_button_small=0x7f0700d8;
		@DimenRes public static final int text_size_other=0x7f0700d9;
		@DimenRes public static final int text_size_other_small=0x7f0700da;
		/**
		 * text_size_title (0x00db) precedes its _large and _small forms (0x00dc, 0x00dd).
		 */
		@DimenRes public static final int text_size_title=0x7f0700db;
		@DimenRes public static final int text_size_title_large=0x7f0700dc;
		@DimenRes public static final int text_size_title_small=0x7f0700dd;
		@DimenRes public static final int ticket_detail_text_size=0x7f0700de;
		@DimenRes public static final int title_back_btn_layout_width=0x7f0700df;
		@DimenRes public static final int title_back_btn_size=0x7f0700e0;
		@DimenRes public static final int title_customer_icon_size=0x7f0700e1;
		@DimenRes public static final int title_height=0x7f0700e2;
		@DimenRes public static final int title_icon_btn_layout_width=0x7f0700e3;
		@DimenRes public static final int title_text_margin=0x7f0700e4;
		@DimenRes public static final int title_text_size=0x7f0700e5;
		@DimenRes public static final int toolbar_height=0x7f0700e6;
		@DimenRes public static final int umeng_socialize_pad_window_height=0x7f0700e7;
		@DimenRes public static final int umeng_socialize_pad_window_width=0x7f0700e8;
		/**
		 * Index 0x00e9 = 233 is the last dimension, which gives 234 in all.
		 */
		@DimenRes public static final int vertical_margin=0x7f0700e9;
    }

    public static final class color {
        /**
         * Index 0. No name in this class starts with an upper-case letter, so the underscore-led
         * __picker_ names come first.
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
        /**
         * __picker_text_120 (0x0006) precedes __picker_text_40 and __picker_text_80 because '1' is
         * below '4' and '8'. The digits are compared as characters, not as numbers.
         */
        @ColorRes
        public static final int __picker_text_120=0x7f060006;
        @ColorRes
        public static final int __picker_text_40=0x7f060007;
        @ColorRes
        public static final int __picker_text_80=0x7f060008;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark=0x7f060009;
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
        /**
         * about_column (0x0022) follows the last abc_ name at 0x0021 because "abo" sorts after
         * "abc".
         */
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
        /**
         * Index 0x0062. The two-letter name cc sorts before chat_send_btn_color (0x0063) because
         * 'c' is below 'h'.
         */
        @ColorRes
        public static final int cc=0x7f060062;
        @ColorRes
        public static final int chat_send_btn_color=0x7f060063;
        @ColorRes
        public static final int cmt_column=0x7f060064;
        /**
         * colorAccent through colorSelected take 0x0065 to 0x0069, and color_corner_btn follows at
         * 0x006a because upper-case letters sort below '_'. The name colorAccent also exists in
         * the attr class as 0x7f040066.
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
        /**
         * column_subed_color (0x0071) precedes column_subed_color1 (0x0072) under the prefix rule.
         */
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
        /**
         * divider here is 0x7f060093. The same name is 0x7f090280 in the id class and 0x7f04008c
         * in the attr class, and each reference picks its value through the nested class.
         */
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
        /**
         * The eight ksw_md_ colors take 0x00b4 through 0x00bb. solid_checked precedes
         * solid_checked_disable under the prefix rule.
         */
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
        /**
         * material_grey_100 (0x00cf), material_grey_300 (0x00d0), material_grey_50 (0x00d1) and
         * material_grey_600 (0x00d2) follow character order. So 50 comes after 300 because '5' is
         * above '3', and the shade numbers do not follow the indices.
         */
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
        /**
         * refresh_color1 through refresh_color4 take 0x00f3 through 0x00f6. These single digits do
         * keep numeric order.
         */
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
        /**
         * statusBarColor (0x010e) precedes status_text (0x010f) and status_view (0x0110) because
         * 'B' is below '_'. status_view also exists in the id class with its own value.
         */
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
         * The five camel-case text names take 0x011f through 0x0123, and text_clieckable follows
         * at 0x0124 because '_' is above every upper-case letter.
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
        /**
         * translucent_background (0x012a) precedes transparent (0x012b) because "trans" is shared
         * and then 'l' is below 'p'.
         */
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
        @ColorRes
        public static final int umeng_socialize_shareactivitydefault=0x7f060134;
        /**
         * From here the declarations put spaces around '=', which changes nothing. The indices
         * continue from 0x0134 to 0x0135.
         */
        @ColorRes
        public static final int umeng_socialize_text_friends_list = 0x7f060135;
        @ColorRes
        public static final int umeng_socialize_text_share_content = 0x7f060136;
        @ColorRes
        public static final int umeng_socialize_text_time = 0x7f060137;
        @ColorRes
        public static final int umeng_socialize_text_title = 0x7f060138;
        @ColorRes
        public static final int umeng_socialize_text_ucenter = 0x7f060139;
        @ColorRes
        public static final int umeng_socialize_ucenter_bg = 0x7f06013a;
        @ColorRes
        public static final int umeng_socialize_web_bg = 0x7f06013b;
        @ColorRes
        public static final int url_text_color = 0x7f06013c;
        @ColorRes
        public static final int video_toolbar_bg = 0x7f06013d;
        @ColorRes
        public static final int view_live_header_state_text_color = 0x7f06013e;
        @ColorRes
        public static final int viewfinder_frame = 0x7f06013f;
        @ColorRes
        public static final int viewfinder_laser = 0x7f060140;
        @ColorRes
        public static final int viewfinder_mask = 0x7f060141;
        @ColorRes
        public static final int weixin_corner_btn = 0x7f060142;
        @ColorRes
        public static final int white = 0x7f060143;
        /**
         * Index 0x0144 = 324 is the last color, which gives 325 in all.
         */
        @ColorRes
        public static final int write_cmt_color = 0x7f060144;
    }

    public static final class bool {
        /**
         * Index 0. abc_allow_stacked_button_bar follows at index 1 because "abc_ac" sorts before
         * "abc_al".
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f050000;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7f050001;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050003;
        /**
         * Index 4 is the last boolean entry.
         */
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050004;
    }

    public static final class attr {
        /**
         * The three upper-case names take indices 0 to 2. NutsPlaceHolderPink precedes
         * NutsPlaceHolderWhite because 'P' is below 'W'.
         */
        @AttrRes
        public static final int NutsPlaceHolderPink = 0x7f040000;
        @AttrRes
        public static final int NutsPlaceHolderWhite = 0x7f040001;
        @AttrRes
        public static final int SwipeBackLayoutStyle = 0x7f040002;
        /**
         * Index 3, the first lower-case attribute.
         */
        @AttrRes
        public static final int actionBarDivider = 0x7f040003;
        @AttrRes
        public static final int actionBarItemBackground = 0x7f040004;
        @AttrRes
        public static final int actionBarPopupTheme = 0x7f040005;
        @AttrRes
        public static final int actionBarSize = 0x7f040006;
        @AttrRes
        public static final int actionBarSplitStyle = 0x7f040007;
        @AttrRes
        public static final int actionBarStyle = 0x7f040008;
        @AttrRes
        public static final int actionBarTabBarStyle = 0x7f040009;
        @AttrRes
        public static final int actionBarTabStyle = 0x7f04000a;
        @AttrRes
        public static final int actionBarTabTextStyle = 0x7f04000b;
        @AttrRes
        public static final int actionBarTheme = 0x7f04000c;
        @AttrRes
        public static final int actionBarWidgetTheme = 0x7f04000d;
        @AttrRes
        public static final int actionButtonStyle = 0x7f04000e;
        @AttrRes
        public static final int actionDropDownStyle = 0x7f04000f;
        /**
         * actionLayout (0x0010) precedes actionMenuTextAppearance (0x0011) because 'L' is below
         * 'M'.
         */
        @AttrRes
        public static final int actionLayout = 0x7f040010;
        @AttrRes
        public static final int actionMenuTextAppearance = 0x7f040011;
        @AttrRes
        public static final int actionMenuTextColor = 0x7f040012;
        @AttrRes
        public static final int actionModeBackground = 0x7f040013;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 0x7f040014;
        @AttrRes
        public static final int actionModeCloseDrawable = 0x7f040015;
        @AttrRes
        public static final int actionModeCopyDrawable = 0x7f040016;
        @AttrRes
        public static final int actionModeCutDrawable = 0x7f040017;
        @AttrRes
        public static final int actionModeFindDrawable = 0x7f040018;
        @AttrRes
        public static final int actionModePasteDrawable = 0x7f040019;
        @AttrRes
        public static final int actionModePopupWindowStyle = 0x7f04001a;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 0x7f04001b;
        @AttrRes
        public static final int actionModeShareDrawable = 0x7f04001c;
        @AttrRes
        public static final int actionModeSplitBackground = 0x7f04001d;
        @AttrRes
        public static final int actionModeStyle = 0x7f04001e;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 0x7f04001f;
        @AttrRes
        public static final int actionOverflowButtonStyle = 0x7f040020;
        @AttrRes
        public static final int actionOverflowMenuStyle = 0x7f040021;
        @AttrRes
        public static final int actionProviderClass = 0x7f040022;
        @AttrRes
        public static final int actionViewClass = 0x7f040023;
        @AttrRes
        public static final int activityChooserViewStyle = 0x7f040024;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 0x7f040025;
        @AttrRes
        public static final int alertDialogCenterButtons = 0x7f040026;
        @AttrRes
        public static final int alertDialogStyle = 0x7f040027;
        @AttrRes
        public static final int alertDialogTheme = 0x7f040028;
        @AttrRes
        public static final int alignContent = 0x7f040029;
        @AttrRes
        public static final int alignItems = 0x7f04002a;
        @AttrRes
        public static final int allowStacking = 0x7f04002b;
        /**
         * alpha (0x002c) comes after allowStacking (0x002b) because "alp" sorts after "all".
         */
        @AttrRes
        public static final int alpha = 0x7f04002c;
        /**
         * arrowHeadLength and arrowShaftLength (0x002d, 0x002e) precede arrow_height, arrow_top
         * and arrow_width (0x002f to 0x0031). The camel-case forms sort ahead of the underscore
         * forms.
         */
        @AttrRes
        public static final int arrowHeadLength = 0x7f04002d;
        @AttrRes
        public static final int arrowShaftLength = 0x7f04002e;
        @AttrRes
        public static final int arrow_height = 0x7f04002f;
        @AttrRes
        public static final int arrow_top = 0x7f040030;
        @AttrRes
        public static final int arrow_width = 0x7f040031;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 0x7f040032;
        @AttrRes
        public static final int background = 0x7f040033;
        @AttrRes
        public static final int backgroundSplit = 0x7f040034;
        @AttrRes
        public static final int backgroundStacked = 0x7f040035;
        @AttrRes
        public static final int backgroundTint = 0x7f040036;
        @AttrRes
        public static final int backgroundTintMode = 0x7f040037;
        @AttrRes
        public static final int barLength = 0x7f040038;
        @AttrRes
        public static final int behavior_autoHide = 0x7f040039;
        @AttrRes
        public static final int behavior_hideable = 0x7f04003a;
        @AttrRes
        public static final int behavior_overlapTop = 0x7f04003b;
        @AttrRes
        public static final int behavior_peekHeight = 0x7f04003c;
        @AttrRes
        public static final int behavior_skipCollapsed = 0x7f04003d;
        /**
         * borderWidth (0x003e), border_color (0x003f), border_width (0x0040) and
         * borderlessButtonStyle (0x0041) are ordered by 'W' (0x57), then '_' (0x5f), then 'l'
         * (0x6c). So borderWidth and border_width are two distinct attributes.
         */
        @AttrRes
        public static final int borderWidth = 0x7f04003e;
        @AttrRes
        public static final int border_color = 0x7f04003f;
        @AttrRes
        public static final int border_width = 0x7f040040;
        @AttrRes
        public static final int borderlessButtonStyle = 0x7f040041;
        @AttrRes
        public static final int bottomSheetDialogTheme = 0x7f040042;
        @AttrRes
        public static final int bottomSheetStyle = 0x7f040043;
        /**
         * The six bubble_ names take 0x0044 through 0x0049. arrowHeight precedes arrowLocation
         * because 'H' is below 'L'.
         */
        @AttrRes
        public static final int bubble_angle = 0x7f040044;
        @AttrRes
        public static final int bubble_arrowHeight = 0x7f040045;
        @AttrRes
        public static final int bubble_arrowLocation = 0x7f040046;
        @AttrRes
        public static final int bubble_arrowOffset = 0x7f040047;
        @AttrRes
        public static final int bubble_arrowTop = 0x7f040048;
        @AttrRes
        public static final int bubble_arrowWidth = 0x7f040049;
        @AttrRes
        public static final int buttonBarButtonStyle = 0x7f04004a;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 0x7f04004b;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 0x7f04004c;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 0x7f04004d;
        @AttrRes
        public static final int buttonBarStyle = 0x7f04004e;
        @AttrRes
        public static final int buttonGravity = 0x7f04004f;
        @AttrRes
        public static final int buttonPanelSideLayout = 0x7f040050;
        @AttrRes
        public static final int buttonStyle = 0x7f040051;
        @AttrRes
        public static final int buttonStyleSmall = 0x7f040052;
        @AttrRes
        public static final int buttonTint = 0x7f040053;
        @AttrRes
        public static final int buttonTintMode = 0x7f040054;
        @AttrRes
        public static final int canLoop = 0x7f040055;
        @AttrRes
        public static final int cardBackgroundColor = 0x7f040056;
        @AttrRes
        public static final int cardCornerRadius = 0x7f040057;
        @AttrRes
        public static final int cardElevation = 0x7f040058;
        @AttrRes
        public static final int cardMaxElevation = 0x7f040059;
        @AttrRes
        public static final int cardPreventCornerOverlap = 0x7f04005a;
        @AttrRes
        public static final int cardUseCompatPadding = 0x7f04005b;
        @AttrRes
        public static final int checkboxStyle = 0x7f04005c;
        @AttrRes
        public static final int checkedTextViewStyle = 0x7f04005d;
        @AttrRes
        public static final int circle_radius = 0x7f04005e;
        @AttrRes
        public static final int closeIcon = 0x7f04005f;
        @AttrRes
        public static final int closeItemLayout = 0x7f040060;
        @AttrRes
        public static final int collapseContentDescription = 0x7f040061;
        @AttrRes
        public static final int collapseIcon = 0x7f040062;
        @AttrRes
        public static final int collapsedTitleGravity = 0x7f040063;
        @AttrRes
        public static final int collapsedTitleTextAppearance = 0x7f040064;
        /**
         * color (0x0065) is a prefix of colorAccent (0x0066) and the other color-led names. The
         * attr form of colorAccent is 0x7f040066, while the color-class form is 0x7f060065.
         */
        @AttrRes
        public static final int color = 0x7f040065;
        @AttrRes
        public static final int colorAccent = 0x7f040066;
        @AttrRes
        public static final int colorBackgroundFloating = 0x7f040067;
        @AttrRes
        public static final int colorButtonNormal = 0x7f040068;
        @AttrRes
        public static final int colorControlActivated = 0x7f040069;
        @AttrRes
        public static final int colorControlHighlight = 0x7f04006a;
        @AttrRes
        public static final int colorControlNormal = 0x7f04006b;
        @AttrRes
        public static final int colorPrimary = 0x7f04006c;
        @AttrRes
        public static final int colorPrimaryDark = 0x7f04006d;
        @AttrRes
        public static final int colorSwitchThumbNormal = 0x7f04006e;
        @AttrRes
        public static final int commitIcon = 0x7f04006f;
        @AttrRes
        public static final int contentBackground = 0x7f040070;
        @AttrRes
        public static final int contentInsetEnd = 0x7f040071;
        @AttrRes
        public static final int contentInsetEndWithActions = 0x7f040072;
        @AttrRes
        public static final int contentInsetLeft = 0x7f040073;
        @AttrRes
        public static final int contentInsetRight = 0x7f040074;
        @AttrRes
        public static final int contentInsetStart = 0x7f040075;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 0x7f040076;
        @AttrRes
        public static final int contentPadding = 0x7f040077;
        @AttrRes
        public static final int contentPaddingBottom = 0x7f040078;
        @AttrRes
        public static final int contentPaddingLeft = 0x7f040079;
        @AttrRes
        public static final int contentPaddingRight = 0x7f04007a;
        @AttrRes
        public static final int contentPaddingTop = 0x7f04007b;
        @AttrRes
        public static final int contentScrim = 0x7f04007c;
        @AttrRes
        public static final int contentView = 0x7f04007d;
        @AttrRes
        public static final int controlBackground = 0x7f04007e;
        @AttrRes
        public static final int corner_radius = 0x7f04007f;
        @AttrRes
        public static final int counterEnabled = 0x7f040080;
        @AttrRes
        public static final int counterMaxLength = 0x7f040081;
        @AttrRes
        public static final int counterOverflowTextAppearance = 0x7f040082;
        @AttrRes
        public static final int counterTextAppearance = 0x7f040083;
        @AttrRes
        public static final int cropImageStyle = 0x7f040084;
        @AttrRes
        public static final int customNavigationLayout = 0x7f040085;
        @AttrRes
        public static final int decorateDatesOutsideMonth = 0x7f040086;
        @AttrRes
        public static final int defaultQueryHint = 0x7f040087;
        @AttrRes
        public static final int dialogPreferredPadding = 0x7f040088;
        @AttrRes
        public static final int dialogTheme = 0x7f040089;
        @AttrRes
        public static final int direction = 0x7f04008a;
        @AttrRes
        public static final int displayOptions = 0x7f04008b;
        @AttrRes
        public static final int divider = 0x7f04008c;
        @AttrRes
        public static final int dividerDrawable = 0x7f04008d;
        @AttrRes
        public static final int dividerDrawableHorizontal = 0x7f04008e;
        @AttrRes
        public static final int dividerDrawableVertical = 0x7f04008f;
        @AttrRes
        public static final int dividerHorizontal = 0x7f040090;
        @AttrRes
        public static final int dividerPadding = 0x7f040091;
        @AttrRes
        public static final int dividerVertical = 0x7f040092;
        @AttrRes
        public static final int drawableSize = 0x7f040093;
        @AttrRes
        public static final int drawerArrowStyle = 0x7f040094;
        @AttrRes
        public static final int dropDownListViewStyle = 0x7f040095;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 0x7f040096;
        @AttrRes
        public static final int edge_flag = 0x7f040097;
        @AttrRes
        public static final int edge_size = 0x7f040098;
        @AttrRes
        public static final int editTextBackground = 0x7f040099;
        @AttrRes
        public static final int editTextColor = 0x7f04009a;
        @AttrRes
        public static final int editTextStyle = 0x7f04009b;
        @AttrRes
        public static final int elevation = 0x7f04009c;
        @AttrRes
        public static final int ellipsizeTextCollapse = 0x7f04009d;
        @AttrRes
        public static final int ellipsizeTextColor = 0x7f04009e;
        @AttrRes
        public static final int ellipsizeTextExpand = 0x7f04009f;
        @AttrRes
        public static final int errorEnabled = 0x7f0400a0;
        @AttrRes
        public static final int errorTextAppearance = 0x7f0400a1;
        /**
         * The six event_ names take 0x00a2 through 0x00a7. event_count_radius precedes
         * event_count_text_color because 'r' is below 't'.
         */
        @AttrRes
        public static final int event_background = 0x7f0400a2;
        @AttrRes
        public static final int event_circle_padding = 0x7f0400a3;
        @AttrRes
        public static final int event_count_radius = 0x7f0400a4;
        @AttrRes
        public static final int event_count_text_color = 0x7f0400a5;
        @AttrRes
        public static final int event_radius = 0x7f0400a6;
        @AttrRes
        public static final int event_text_size = 0x7f0400a7;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 0x7f0400a8;
        @AttrRes
        public static final int expanded = 0x7f0400a9;
        @AttrRes
        public static final int expandedTitleGravity = 0x7f0400aa;
        @AttrRes
        public static final int expandedTitleMargin = 0x7f0400ab;
        @AttrRes
        public static final int expandedTitleMarginBottom = 0x7f0400ac;
        @AttrRes
        public static final int expandedTitleMarginEnd = 0x7f0400ad;
        @AttrRes
        public static final int expandedTitleMarginStart = 0x7f0400ae;
        @AttrRes
        public static final int expandedTitleMarginTop = 0x7f0400af;
        @AttrRes
        public static final int expandedTitleTextAppearance = 0x7f0400b0;
        /**
         * fabSize (0x00b1) precedes the six fab_ names (0x00b2 to 0x00b7) because 'S' is below
         * '_'.
         */
        @AttrRes
        public static final int fabSize = 0x7f0400b1;
        @AttrRes
        public static final int fab_colorDisabled = 0x7f0400b2;
        @AttrRes
        public static final int fab_colorNormal = 0x7f0400b3;
        @AttrRes
        public static final int fab_colorPressed = 0x7f0400b4;
        @AttrRes
        public static final int fab_colorRipple = 0x7f0400b5;
        @AttrRes
        public static final int fab_shadow = 0x7f0400b6;
        @AttrRes
        public static final int fab_type = 0x7f0400b7;
        @AttrRes
        public static final int flexDirection = 0x7f0400b8;
        @AttrRes
        public static final int flexWrap = 0x7f0400b9;
        @AttrRes
        public static final int foregroundInsidePadding = 0x7f0400ba;
        @AttrRes
        public static final int gapBetweenBars = 0x7f0400bb;
        @AttrRes
        public static final int goIcon = 0x7f0400bc;
        /**
         * hdBigEmojiconRows (0x00bd) precedes hdEmojiconColumns (0x00be) because 'B' is below 'E'.
         */
        @AttrRes
        public static final int hdBigEmojiconRows = 0x7f0400bd;
        @AttrRes
        public static final int hdEmojiconColumns = 0x7f0400be;
        @AttrRes
        public static final int headerLayout = 0x7f0400bf;
        @AttrRes
        public static final int headerView = 0x7f0400c0;
        @AttrRes
        public static final int height = 0x7f0400c1;
        @AttrRes
        public static final int hideOnContentScroll = 0x7f0400c2;
        @AttrRes
        public static final int highlightColor = 0x7f0400c3;
        @AttrRes
        public static final int hintAnimationEnabled = 0x7f0400c4;
        @AttrRes
        public static final int hintEnabled = 0x7f0400c5;
        @AttrRes
        public static final int hintTextAppearance = 0x7f0400c6;
        @AttrRes
        public static final int homeAsUpIndicator = 0x7f0400c7;
        @AttrRes
        public static final int homeLayout = 0x7f0400c8;
        @AttrRes
        public static final int icon = 0x7f0400c9;
        @AttrRes
        public static final int iconifiedByDefault = 0x7f0400ca;
        @AttrRes
        public static final int imageButtonStyle = 0x7f0400cb;
        @AttrRes
        public static final int indeterminateProgressStyle = 0x7f0400cc;
        @AttrRes
        public static final int initialActivityCount = 0x7f0400cd;
        /**
         * The nine inner_ names take 0x00ce through 0x00d6. inner_corner_color,
         * inner_corner_length and inner_corner_width come first, ordered c, l, w.
         */
        @AttrRes
        public static final int inner_corner_color = 0x7f0400ce;
        @AttrRes
        public static final int inner_corner_length = 0x7f0400cf;
        @AttrRes
        public static final int inner_corner_width = 0x7f0400d0;
        @AttrRes
        public static final int inner_height = 0x7f0400d1;
        @AttrRes
        public static final int inner_margintop = 0x7f0400d2;
        @AttrRes
        public static final int inner_scan_bitmap = 0x7f0400d3;
        @AttrRes
        public static final int inner_scan_iscircle = 0x7f0400d4;
        @AttrRes
        public static final int inner_scan_speed = 0x7f0400d5;
        @AttrRes
        public static final int inner_width = 0x7f0400d6;
        @AttrRes
        public static final int insetForeground = 0x7f0400d7;
        @AttrRes
        public static final int isHeaderParallax = 0x7f0400d8;
        @AttrRes
        public static final int isLightTheme = 0x7f0400d9;
        @AttrRes
        public static final int itemBackground = 0x7f0400da;
        @AttrRes
        public static final int itemIconTint = 0x7f0400db;
        @AttrRes
        public static final int itemPadding = 0x7f0400dc;
        @AttrRes
        public static final int itemTextAppearance = 0x7f0400dd;
        @AttrRes
        public static final int itemTextColor = 0x7f0400de;
        @AttrRes
        public static final int justifyContent = 0x7f0400df;
        @AttrRes
        public static final int keylines = 0x7f0400e0;
        /**
         * The 21 ksw-prefixed names take 0x00e1 through 0x00f5, from kswAnimationDuration to
         * kswTintColor: 0x00f5 − 0x00e1 + 1 = 21.
         */
        @AttrRes
        public static final int kswAnimationDuration = 0x7f0400e1;
        @AttrRes
        public static final int kswAutoAdjustTextPosition = 0x7f0400e2;
        @AttrRes
        public static final int kswBackColor = 0x7f0400e3;
        @AttrRes
        public static final int kswBackDrawable = 0x7f0400e4;
        @AttrRes
        public static final int kswBackMeasureRatio = 0x7f0400e5;
        @AttrRes
        public static final int kswBackRadius = 0x7f0400e6;
        @AttrRes
        public static final int kswFadeBack = 0x7f0400e7;
        @AttrRes
        public static final int kswTextMarginH = 0x7f0400e8;
        @AttrRes
        public static final int kswTextOff = 0x7f0400e9;
        @AttrRes
        public static final int kswTextOn = 0x7f0400ea;
        @AttrRes
        public static final int kswThumbColor = 0x7f0400eb;
        @AttrRes
        public static final int kswThumbDrawable = 0x7f0400ec;
        @AttrRes
        public static final int kswThumbHeight = 0x7f0400ed;
        @AttrRes
        public static final int kswThumbMargin = 0x7f0400ee;
        @AttrRes
        public static final int kswThumbMarginBottom = 0x7f0400ef;
        @AttrRes
        public static final int kswThumbMarginLeft = 0x7f0400f0;
        @AttrRes
        public static final int kswThumbMarginRight = 0x7f0400f1;
        @AttrRes
        public static final int kswThumbMarginTop = 0x7f0400f2;
        @AttrRes
        public static final int kswThumbRadius = 0x7f0400f3;
        @AttrRes
        public static final int kswThumbWidth = 0x7f0400f4;
        @AttrRes
        public static final int kswTintColor = 0x7f0400f5;
        /**
         * layout (0x00f6) precedes layoutManager (0x00f7), which precedes layout_alignSelf
         * (0x00f8). That is the prefix rule, then 'M' below '_'.
         */
        @AttrRes
        public static final int layout = 0x7f0400f6;
        @AttrRes
        public static final int layoutManager = 0x7f0400f7;
        @AttrRes
        public static final int layout_alignSelf = 0x7f0400f8;
        @AttrRes
        public static final int layout_anchor = 0x7f0400f9;
        @AttrRes
        public static final int layout_anchorGravity = 0x7f0400fa;
        @AttrRes
        public static final int layout_behavior = 0x7f0400fb;
        @AttrRes
        public static final int layout_collapseMode = 0x7f0400fc;
        @AttrRes
        public static final int layout_collapseParallaxMultiplier = 0x7f0400fd;
        @AttrRes
        public static final int layout_dodgeInsetEdges = 0x7f0400fe;
        @AttrRes
        public static final int layout_flexBasisPercent = 0x7f0400ff;
        @AttrRes
        public static final int layout_flexGrow = 0x7f040100;
        @AttrRes
        public static final int layout_flexShrink = 0x7f040101;
        @AttrRes
        public static final int layout_insetEdge = 0x7f040102;
        @AttrRes
        public static final int layout_keyline = 0x7f040103;
        /**
         * layout_maxHeight and layout_maxWidth (0x0104, 0x0105) precede layout_minHeight and
         * layout_minWidth (0x0106, 0x0107) because "ma" sorts before "mi".
         */
        @AttrRes
        public static final int layout_maxHeight = 0x7f040104;
        @AttrRes
        public static final int layout_maxWidth = 0x7f040105;
        @AttrRes
        public static final int layout_minHeight = 0x7f040106;
        @AttrRes
        public static final int layout_minWidth = 0x7f040107;
        @AttrRes
        public static final int layout_order = 0x7f040108;
        @AttrRes
        public static final int layout_scrollFlags = 0x7f040109;
        @AttrRes
        public static final int layout_scrollInterpolator = 0x7f04010a;
        @AttrRes
        public static final int layout_wrapBefore = 0x7f04010b;
        @AttrRes
        public static final int lineMargin = 0x7f04010c;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 0x7f04010d;
        @AttrRes
        public static final int listDividerAlertDialog = 0x7f04010e;
        @AttrRes
        public static final int listItemLayout = 0x7f04010f;
        @AttrRes
        public static final int listLayout = 0x7f040110;
        @AttrRes
        public static final int listMenuViewStyle = 0x7f040111;
        @AttrRes
        public static final int listPopupWindowStyle = 0x7f040112;
        /**
         * listPreferredItemHeight (0x0113) precedes its Large and Small forms (0x0114, 0x0115)
         * under the prefix rule, then 'L' before 'S'.
         */
        @AttrRes
        public static final int listPreferredItemHeight = 0x7f040113;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 0x7f040114;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 0x7f040115;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 0x7f040116;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 0x7f040117;
        @AttrRes
        public static final int logo = 0x7f040118;
        @AttrRes
        public static final int logoDescription = 0x7f040119;
        @AttrRes
        public static final int maxActionInlineWidth = 0x7f04011a;
        @AttrRes
        public static final int maxButtonHeight = 0x7f04011b;
        @AttrRes
        public static final int maxLine = 0x7f04011c;
        @AttrRes
        public static final int measureWithLargestChild = 0x7f04011d;
        @AttrRes
        public static final int menu = 0x7f04011e;
        @AttrRes
        public static final int minTextSize = 0x7f04011f;
        @AttrRes
        public static final int monthDayHorizontalSpacing = 0x7f040120;
        /**
         * Index 0x0121 = 289 is the last attribute, which gives 290 in all.
         */
        @AttrRes
        public static final int monthDayVerticalSpacing = 0x7f040121;
    }
}
