package com.rennoro.nuts;
import android.support.annotation.IdRes;

/**
 * Holds view id values as static final int literals, so each one is a compile-time constant. That
 * lets them appear where Java requires a constant expression, such as annotation arguments and
 * switch case labels, which a non-final field could not. Because the compiler copies such
 * constants into every class that reads them, changing a value here only reaches other code once
 * that code is compiled again.
 */
public final class R2 {

    /**
     * The nested class is named in lower case after the resource type it mirrors. Every constant
     * in it shares the same high 16 bits, 0x7f09, and only the low 16 bits tell the entries apart.
     */
    public static final class id {
        /**
         * An Android resource id is laid out as 0xPPTTEEEE: package byte, type byte, then a 16-bit
         * entry index. For 0x7f0901a1 that is package 0x7f, type 0x09 and entry 0x01a1, which is
         * 417. The IdRes annotation lets lint flag this int when it is passed where another
         * resource kind is expected. It does not change the value or add any run-time check.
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
        /**
         * Values go up by exactly one per line in the order the names are listed, with no gaps or
         * repeats. column_detail_author_desc at 0x7f0901a1 through column_list at 0x7f0901af
         * covers entries 417 to 431. Inserting or removing a name without renumbering everything
         * after it would break that one-to-one match between position and value.
         */
        @IdRes public static final int column_list = 0x7f0901af;
        @IdRes public static final int column_list_more = 0x7f0901b0;
        @IdRes public static final int column_locked = 0x7f0901b1;
        @IdRes public static final int column_mobile = 0x7f0901b2;
        @IdRes public static final int column_name = 0x7f0901b3;
        @IdRes public static final int column_order_layout = 0x7f0901b4;
        @IdRes public static final int column_pay_share_layout = 0x7f0901b5;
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
        /**
         * The entry index passes a byte boundary here, 0x01ff + 1 = 0x0200. It is still a single
         * step in the 16-bit entry field and does not touch the type byte 0x09.
         */
        @IdRes public static final int common_detail_author_header = 0x7f090200;
        @IdRes public static final int common_detail_author_nickname = 0x7f090201;
        @IdRes public static final int common_detail_author_nickname_nodesc = 0x7f090202;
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
        /**
         * Id names are global to the app's resources rather than tied to a single layout. So a
         * short name like container, content or control is one value shared by every layout that
         * declares it. A lookup by this id finds whichever matching view it reaches first in the
         * hierarchy being searched.
         */
        @IdRes public static final int container = 0x7f090244;
        @IdRes public static final int content = 0x7f090245;
        @IdRes public static final int contentPanel = 0x7f090246;
        @IdRes public static final int content_layout = 0x7f090247;
        @IdRes public static final int content_scroll = 0x7f090248;
        @IdRes public static final int content_webview = 0x7f090249;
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
        @IdRes public static final int encode_failed = 0x7f090294;
        @IdRes public static final int encode_succeeded = 0x7f090295;
        /**
         * Names such as end, fill, fixed, flex_end and flex_start are ordinary entries in the same
         * numbering. They get one id each like any other name, whatever attribute values they may
         * also be spelled like.
         */
        @IdRes public static final int end = 0x7f090296;
        @IdRes public static final int end_padder = 0x7f090297;
        @IdRes public static final int ending_act_layout = 0x7f090298;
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
        @IdRes public static final int fill = 0x7f0902be;
        @IdRes public static final int fill_horizontal = 0x7f0902bf;
        @IdRes public static final int fill_vertical = 0x7f0902c0;
        @IdRes public static final int find_column_list = 0x7f0902c1;
        @IdRes public static final int find_column_title = 0x7f0902c2;
        @IdRes public static final int find_header_category_list = 0x7f0902c3;
        /**
         * Like every other value in this class, this constant is unique. No two names map to the
         * same int, so a switch over these constants cannot have duplicate case labels.
         */
        @IdRes public static final int fixed = 0x7f0902c4;
        @IdRes public static final int fl_zxing_container = 0x7f0902c5;
        @IdRes public static final int flag_sms_down = 0x7f0902c6;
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
         * This is the last entry, 0x02e5 or 741. From 417 to 741 there are 741 - 417 + 1 = 325
         * values, matching the 325 names declared above. That confirms the block is contiguous.
         * Any new name appended after this one would take 0x7f0902e6 to keep that property.
         */
        @IdRes public static final int forum_fct_like = 0x7f0902e5;
    }
}
