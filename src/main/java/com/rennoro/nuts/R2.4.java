package com.rennoro.nuts;

import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;

/**
 * Holds resource ids as compile-time constants. Each field is a static final int set from a
 * literal, so it can appear in a switch case label or as an annotation element. Javac copies the
 * literal into every class that reads it. After any value here changes, every user must be
 * recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * Every value must equal the drawable id that the Android resource build assigns to the same
     * name in this package. A value that is off by one still compiles. At run time it names
     * another drawable, or none, and the platform lookup throws Resources.NotFoundException.
     */
    public static final class drawable {
        /**
         * The ids follow the standard Android 0xPPTTEEEE layout: package byte, type byte, then a
         * 16-bit entry index. For example, 2131230726 is 0x7F080006: package 0x7F, type 0x08,
         * entry 6. Every drawable field here shares the 0x7F08 prefix, and the entries run one
         * apart.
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
        /**
         * The __picker_ names sort before the abc_ names because '_' (0x5F) comes before 'a'
         * (0x61) in ASCII. This entry, 2131230740, follows __picker_photo_bg, 2131230739, with a
         * step of exactly one. A name added or renamed in the middle would shift every later
         * value. All of them would then have to be taken again from the build.
         */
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
        @DrawableRes public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230767;
    }
    /**
     * View ids for findViewById and for matching View.getId() against a case label. The type byte
     * here differs from the drawable block. For example, 2131297677 is 0x7F09058D against
     * 0x7F08xxxx above. That keeps the same entry index in the two blocks from giving the same
     * int.
     */
    public static final class id {
        /**
         * These fields follow ASCII name order with ids one apart. That puts upper case before '_'
         * and '_' before lower case. So text2 precedes textSpacerNoButtons, textView2 precedes
         * text_input_password_toggle, and that precedes textinput_counter. A field added by hand
         * out of this order, or with a guessed value, breaks the one-step run.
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
         * showCustom, showHome and showTitle are plain distinct ints like any other field. Their
         * camel-case names sort after shot_web only because 'w' follows 't' in ASCII.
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
         * text, text1, text12 and text2 are four separate ids. text12 sorts between text1 and
         * text2 because the order compares characters, not numbers.
         */
        @IdRes public static final int text = 2131297775;
        @IdRes public static final int text1 = 2131297776;
        @IdRes public static final int text12 = 2131297777;
        @IdRes public static final int text2 = 2131297778;
        @IdRes public static final int textSpacerNoButtons = 2131297779;
        @IdRes public static final int textSpacerNoTitle = 2131297780;
        @IdRes public static final int textTv = 2131297781;
        @IdRes public static final int textView = 2131297782;
        @IdRes public static final int textView2 = 2131297783;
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
        @IdRes public static final int title = 2131297794;
        @IdRes public static final int titleDividerNoCustom = 2131297795;
        @IdRes public static final int title_bar = 2131297796;
        @IdRes public static final int title_bar1 = 2131297797;
        @IdRes public static final int title_layout = 2131297798;
        @IdRes public static final int title_line = 2131297799;
        @IdRes public static final int title_template = 2131297800;
        @IdRes public static final int title_toolbar = 2131297801;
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
        /**
         * totalDurationTv sorts after topic_name because 't' follows 'p' at the third character.
         * Case and underscores only decide order where earlier characters tie.
         */
        @IdRes public static final int totalDurationTv = 2131297825;
        @IdRes public static final int touch_outside = 2131297826;
        @IdRes public static final int transition_current_scene = 2131297827;
        @IdRes public static final int transition_scene_layoutid_cache = 2131297828;
        @IdRes public static final int try_dialog_buy = 2131297829;
        @IdRes public static final int try_dialog_close = 2131297830;
        /**
         * The tv, tvRichpushTitle, tvTitle and tv_ack group shows the ASCII order again: 'R'
         * (0x52) and 'T' (0x54) come before '_' (0x5F). A sort that ignores case would reorder
         * these fields, and the ids would no longer rise one at a time.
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
        /**
         * The umeng_ ids are separate constants, each one step from the next. Lookup compares only
         * the int. Two names that look alike never match each other's views.
         */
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
         * webView, web_view and webview are three different ids, 2131297939 to 2131297941.
         * findViewById with one of them returns null for a view whose layout uses another. The
         * same applies to title_bar and title_bar1, shot_qr and shot_qr1, and view and view1.
         */
        @IdRes public static final int webView = 2131297939;
        @IdRes public static final int web_view = 2131297940;
        @IdRes public static final int webview = 2131297941;
        @IdRes public static final int week_pager = 2131297942;
        @IdRes public static final int weibo_layout = 2131297943;
        @IdRes public static final int weixin_layout = 2131297944;
        @IdRes public static final int wheel_date_picker_day = 2131297945;
        @IdRes public static final int wheel_date_picker_day_tv = 2131297946;
        @IdRes public static final int wheel_date_picker_month = 2131297947;
        @IdRes public static final int wheel_date_picker_month_tv = 2131297948;
        @IdRes public static final int wheel_date_picker_year = 2131297949;
        @IdRes public static final int wheel_date_picker_year_tv = 2131297950;
        @IdRes public static final int withText = 2131297951;
        /**
         * wrap, wrap_content and wrap_reverse are three unrelated ints one apart. None is derived
         * from another, and no arithmetic on these values yields a valid id.
         */
        @IdRes public static final int wrap = 2131297952;
        @IdRes public static final int wrap_content = 2131297953;
        @IdRes public static final int wrap_reverse = 2131297954;
        /**
         * This is the last field in the block, 2131297955. A new id can't be given the next
         * integer by hand, because the build assigns numbers by sorted name. Take the new value
         * from the generated resources instead.
         */
        @IdRes public static final int wvPopwin = 2131297955;
    }
}
