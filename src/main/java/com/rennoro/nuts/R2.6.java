package com.rennoro.nuts;

import android.support.annotation.DrawableRes;

/**
 * Holds int constants that mirror drawable resource ids. Each is static final with a literal
 * value, so each is a constant expression. That lets it appear in annotation arguments and switch
 * labels, and javac copies the number into every class that reads it. After these values change,
 * every class that uses them must be recompiled, or it keeps the old id.
 */
public final class R2 {
  /**
   * Every id here shares the high bytes 0x7f08. In the Android id layout, 0x7f is the
   * application's own package and 0x08 is the type slot this build gave to drawables. Only the low
   * 16 bits, the entry index, differ from one constant to the next.
   */
  public static final class drawable {
    /**
     * 0x7f0803ae splits into package 0x7f, type 0x08 and entry 0x03ae, which is 942. The entries
     * below run without a gap through 0x04d7 (1239): 1239 - 942 + 1 = 298 constants, one per line.
     * The ids rise in the same order as the names.
     */
    @DrawableRes public static final int music_ic_audio_list=0x7f0803ae;
    @DrawableRes public static final int music_ic_back_15s=0x7f0803af;
    @DrawableRes public static final int music_ic_before=0x7f0803b0;
    @DrawableRes public static final int music_ic_close=0x7f0803b1;
    @DrawableRes public static final int music_ic_comment=0x7f0803b2;
    @DrawableRes public static final int music_ic_download=0x7f0803b3;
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
     * The 28 numbered frames songguo_00000 to songguo_00027 have ids 0x7f080416 to 0x7f080431. The
     * id rises by one with each step of the suffix, so frame n is 0x7f080416 + n. For example,
     * frame 10 is 0x7f080420. That stride holds only while no other drawable name sorts between
     * these entries and the ids are regenerated to match.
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
    /**
     * This entry is the first after the songguo run, at 0x7f080432. Its value moves if a frame is
     * added to or removed from that sequence.
     */
    @DrawableRes public static final int splash_bg_pic=0x7f080432;
    /**
     * The name is used exactly as the resource defines it. Renaming the constant without renaming
     * the drawable would make the two fall out of step.
     */
    @DrawableRes public static final int sssssssssss=0x7f080433;
    @DrawableRes public static final int start_btn=0x7f080434;
    @DrawableRes public static final int sub_icon_select=0x7f080435;
    @DrawableRes public static final int sub_icon_unselect=0x7f080436;
    @DrawableRes public static final int sub_src=0x7f080437;
    @DrawableRes public static final int subtitle_splash=0x7f080438;
    @DrawableRes public static final int switch_bg=0x7f080439;
    @DrawableRes public static final int switch_off=0x7f08043a;
    @DrawableRes public static final int switch_on=0x7f08043b;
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
    @DrawableRes public static final int thumb=0x7f08044c;
    @DrawableRes public static final int thumb_select=0x7f08044d;
    @DrawableRes public static final int thumb_unselect=0x7f08044e;
    @DrawableRes public static final int tip_bg=0x7f08044f;
    @DrawableRes public static final int tip_icon=0x7f080450;
    @DrawableRes public static final int title_splash=0x7f080451;
    @DrawableRes public static final int tmp__def_img=0x7f080452;
    @DrawableRes public static final int tmp_def_round_img=0x7f080453;
    @DrawableRes public static final int triangle_bottom=0x7f080454;
    @DrawableRes public static final int triangle_left=0x7f080455;
    @DrawableRes public static final int triangle_right=0x7f080456;
    @DrawableRes public static final int triangle_top=0x7f080457;
    @DrawableRes public static final int try_read_btn_bg=0x7f080458;
    /**
     * The umeng_socialize_ entries run from 0x7f080459 to 0x7f0804b3, sit next to each other, and
     * keep the same id layout as the rest. Their ids depend on where these names sort among the
     * app's own drawables, not on anything fixed in the library.
     */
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
    /**
     * The spelling "refersh" is part of the resource name. Correcting it here alone would no
     * longer match the drawable it points to.
     */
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
     * The 34 numbered frames up__00000 to up__00033 have ids 0x7f0804b6 to 0x7f0804d7. As with the
     * songguo run, frame n is 0x7f0804b6 + n, so frame 20 is 0x7f0804ca. The name has two
     * underscores before the digits, and any lookup by name has to use that exact form.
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
    /**
     * This is the highest id in the class, entry 0x04d7. A drawable whose name sorts after this
     * one would take the next entry, 0x04d8, and would not shift any value above.
     */
    @DrawableRes public static final int up__00033=0x7f0804d7;
  }
}
