package com.rennoro.nuts;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Holds Android resource IDs as static final int fields with constant initializers, which makes
 * them compile-time constants. Java copies such values into every class that reads them, so a
 * changed ID only takes effect in callers that are recompiled. Being constants, they can also be
 * used in annotation attributes and as switch case labels.
 */
public final class R2 {

  /**
   * String resource IDs, all of type byte 0x0e. Each value follows the Android layout 0xPPTTEEEE:
   * package byte, type byte, then a 16-bit entry index. For example, 0x7f0e0155 splits into
   * package 0x7f, type 0x0e and entry 0x0155, which is 341. A package byte of 0x7f keeps every ID
   * a positive int.
   */
  public static final class string{

    @StringRes public static final int pwd=0x7f0e0155;
    @StringRes public static final int qzone=0x7f0e0156;
    @StringRes public static final int read_article=0x7f0e0157;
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
    @StringRes public static final int report=0x7f0e0162;
    @StringRes public static final int report_content=0x7f0e0163;
    @StringRes public static final int report_title=0x7f0e0164;
    @StringRes public static final int res_title=0x7f0e0165;
    @StringRes public static final int resend=0x7f0e0166;
    @StringRes public static final int robot_menu=0x7f0e0167;
    @StringRes public static final int save=0x7f0e0168;
    @StringRes public static final int save_pic_content=0x7f0e0169;
    @StringRes public static final int save_pic_title=0x7f0e016a;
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
    /**
     * Only the entry index separates this ID from its neighbours. Code that stores a raw int, such
     * as in saved state, can point at another string once the entry numbers move.
     */
    @StringRes public static final int status_bar_notification_info_overflow=0x7f0e0187;
    /**
     * Names here are ordered by character code, not case-blind. 'N' (0x4E) and 'U' (0x55) sort
     * below '_' (0x5F), so every strNetworkTips* and strUpgrade* name sits before
     * str_recorder_recording, and its ID is lower.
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
     * This is one more than strUpgradeDialogVersionLabel (0x7f0e019f). Entry numbers rise by
     * exactly one per name in sort order, so adding or removing a name shifts the ID of every name
     * after it.
     */
    @StringRes public static final int str_recorder_recording=0x7f0e01a0;
    @StringRes public static final int sub_column_text=0x7f0e01a1;
    @StringRes public static final int sub_column_title=0x7f0e01a2;
    @StringRes public static final int sub_live_title=0x7f0e01a3;
    @StringRes public static final int subscribe=0x7f0e01a4;
    @StringRes public static final int suggest_hint_txt=0x7f0e01a5;
    @StringRes public static final int suggest_msg=0x7f0e01a6;
    @StringRes public static final int suggest_title=0x7f0e01a7;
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
    @StringRes public static final int text_ack_msg=0x7f0e01b8;
    @StringRes public static final int text_delivered_msg=0x7f0e01b9;
    @StringRes public static final int third_login=0x7f0e01ba;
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
     * The umeng_socialize_* names share the same type byte and numbering as the app's own strings.
     * A lookup by one of these IDs resolves against the same table, so a duplicate name would
     * collide rather than coexist.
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
    @StringRes public static final int umeng_socialize_msg_hor=0x7f0e01d1;
    @StringRes public static final int umeng_socialize_msg_min=0x7f0e01d2;
    @StringRes public static final int umeng_socialize_msg_sec=0x7f0e01d3;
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
    @StringRes public static final int update_desc=0x7f0e021a;
    @StringRes public static final int update_title=0x7f0e021b;
    @StringRes public static final int user_addr=0x7f0e021c;
    @StringRes public static final int user_desc=0x7f0e021d;
    @StringRes public static final int user_desc_max_len=0x7f0e021e;
    @StringRes public static final int user_icon=0x7f0e021f;
    @StringRes public static final int user_protocol=0x7f0e0220;
    @StringRes public static final int verify_phone=0x7f0e0221;
    @StringRes public static final int video=0x7f0e0222;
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
    @StringRes public static final int write_cmt=0x7f0e022e;
  }

  /**
   * Integer resource IDs, all of type byte 0x0a, with entries 0x0000 to 0x000b (12 names).
   */
  public static final class integer{
    /**
     * This constant is the ID of an integer resource, not the duration or count itself. The number
     * is read with Resources.getInteger. Using the ID directly as a duration would give a value
     * around 2.1 billion: 0x7f0a0000 is 2131361792.
     */
    @IntegerRes public static final int abc_config_activityDefaultDur=0x7f0a0000;
    @IntegerRes public static final int abc_config_activityShortDur=0x7f0a0001;
    @IntegerRes public static final int app_bar_elevation_anim_duration=0x7f0a0002;
    @IntegerRes public static final int audio_anim_interval=0x7f0a0003;
    @IntegerRes public static final int bottom_sheet_slide_duration=0x7f0a0004;
    /**
     * Also an ID, not an alpha level. A value read through Resources.getInteger may need clamping
     * by the caller to whatever range it uses.
     */
    @IntegerRes public static final int cancel_button_image_alpha=0x7f0a0005;
    @IntegerRes public static final int design_snackbar_text_max_lines=0x7f0a0006;
    @IntegerRes public static final int hide_password_duration=0x7f0a0007;
    @IntegerRes public static final int image_article_show_duration=0x7f0a0008;
    @IntegerRes public static final int logo_anim_interval=0x7f0a0009;
    @IntegerRes public static final int show_password_duration=0x7f0a000a;
    /**
     * Last integer entry, 0x000b. A new name sorting after this one would get 0x7f0a000c.
     */
    @IntegerRes public static final int status_bar_notification_info_maxnum=0x7f0a000b;
  }
  public static final class id{
    /**
     * The upper-case names come first because 'A' to 'Z' (0x41 to 0x5A) sort below 'a' (0x61).
     * BLOCK through WEDNESDAY take entries 0x0000 to 0x0012, and lower-case names start at 0x0013.
     */
    @IdRes public static final int BLOCK=0x7f090000;
    @IdRes public static final int BOTH=0x7f090001;
    @IdRes public static final int BOTTOM=0x7f090002;
    /**
     * Weekday names are ordered alphabetically, not by day of the week. FRIDAY is 0x0003 and
     * MONDAY is 0x0006, so comparing these IDs numerically does not give calendar order.
     */
    @IdRes public static final int FRIDAY=0x7f090003;
    @IdRes public static final int KIND_VIEW=0x7f090004;
    @IdRes public static final int LEFT=0x7f090005;
    @IdRes public static final int MONDAY=0x7f090006;
    /**
     * NONE is a view ID like any other here, with value 0x7f090007. It is not zero and does not
     * mean "no ID"; View.NO_ID is -1.
     */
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
     * First lower-case ID, entry 0x0013 (19). It follows WEDNESDAY at 0x0012.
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
    @IdRes public static final int act_article_detail_back_btn=0x7f09001e;
    @IdRes public static final int act_article_detail_detail=0x7f09001f;
    @IdRes public static final int act_article_detail_like_btn=0x7f090020;
    @IdRes public static final int act_article_detail_loading_view=0x7f090021;
    @IdRes public static final int act_article_detail_share_btn=0x7f090022;
    @IdRes public static final int act_article_like_btn=0x7f090023;
    @IdRes public static final int act_article_more_btn=0x7f090024;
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
     * action0 sorts before action_bar because '0' (0x30) is below '_' (0x5F). It therefore gets
     * 0x7f090044, one below action_bar's 0x7f090045.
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
     * Each id entry is unique within type 0x09. Two views in one hierarchy can still share an ID,
     * and findViewById then returns the first match it finds.
     */
    @IdRes public static final int action_image=0x7f09004f;
  }

}
