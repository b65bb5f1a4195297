package com.rennoro.nuts;

import android.support.annotation.DrawableRes;

/**
 * Holds drawable resource IDs as compile-time constants. Every field is a static final int with a
 * literal initializer, so javac treats each one as a constant expression. That lets them appear in
 * annotation arguments and switch case labels, which a non-final field could not. The same rule
 * means callers get the number copied into their own class files. A changed value here reaches a
 * caller only after that caller is recompiled.
 */
public final class R2 {

  /**
   * The lowercase nested name matches the resource type, so references read as R2.drawable.name.
   * Every value uses the platform's 0xPPTTEEEE resource ID layout: package byte 0x7f, type byte
   * 0x08, and the entry index in the low 16 bits. For example, 0x7f08015a is entry 0x015a, which
   * is 346. Entries run exactly one apart in name order, with no gaps or duplicates, from
   * 0x7f08015a to 0x7f08027d: 0x27d - 0x15a + 1 = 292 IDs. Each value must equal the ID in the
   * built resource table. An ID with no entry there makes Resources.getDrawable throw
   * Resources.NotFoundException. An ID off by one loads the neighbouring drawable without any
   * error.
   */
  public static final class drawable {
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
    @DrawableRes public static final int drawable_loading=0x7f08017d;
    /**
     * The e_e_ suffixes are not zero-padded, so the IDs follow string order rather than numeric
     * order: e_e_1, e_e_10 through e_e_19, e_e_2, e_e_20, and so on. Adding an index to e_e_1
     * gives the wrong drawable. e_e_2 is 0x7f080189, eleven past e_e_1 at 0x7f08017e, not one past
     * it. Any ordered sequence of these has to be listed by name.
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
    /**
     * e_e_2 sorts after e_e_19, and e_e_3 sorts after e_e_29 in the same way. The highest number,
     * e_e_35, is not the last entry: e_e_4 through e_e_9 follow it, ending at 0x7f0801a0.
     */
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
    @DrawableRes public static final int ease_common_tab_bg=0x7f0801a1;
    @DrawableRes public static final int ease_default_avatar=0x7f0801a2;
    @DrawableRes public static final int ease_default_image=0x7f0801a3;
    @DrawableRes public static final int ease_mm_title_back=0x7f0801a4;
    @DrawableRes public static final int ease_msg_state_fail_resend=0x7f0801a5;
    @DrawableRes public static final int ease_msg_state_fail_resend_pressed=0x7f0801a6;
    @DrawableRes public static final int ease_msg_state_failed_resend=0x7f0801a7;
    @DrawableRes public static final int easy_dialog_progressbar_bg=0x7f0801a8;
    @DrawableRes public static final int easy_loading_refresh=0x7f0801a9;
    @DrawableRes public static final int easy_title_loading=0x7f0801aa;
    @DrawableRes public static final int edit_icon=0x7f0801ab;
    @DrawableRes public static final int equal_icon=0x7f0801ac;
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
    @DrawableRes public static final int hd_chatfrom_voice_playing=0x7f0801e8;
    /**
     * The _f1 to _f3 suffixes are single digits, so their name order matches frame order and they
     * are consecutive: 0x7f0801e9, 0x7f0801ea, 0x7f0801eb. The unsuffixed
     * hd_chatfrom_voice_playing sorts immediately before them at 0x7f0801e8, so it is not part of
     * the f-numbered run.
     */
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
    /**
     * This set has the same layout as the chatfrom set: the unsuffixed name at 0x7f0801f8, then
     * _f1 to _f3 at 0x7f0801f9 through 0x7f0801fb.
     */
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
     * The hd_record_animate_ frames have the same string-order effect as e_e_. Entries _10 through
     * _14 fall between _1 and _2, so _2 is 0x7f080223, six past _1 at 0x7f08021d. Frame 14 is at
     * 0x7f080222, and frame 9 closes the run at 0x7f08022a.
     */
    @DrawableRes public static final int hd_record_animate_1=0x7f08021d;
    @DrawableRes public static final int hd_record_animate_10=0x7f08021e;
    @DrawableRes public static final int hd_record_animate_11=0x7f08021f;
    @DrawableRes public static final int hd_record_animate_12=0x7f080220;
    @DrawableRes public static final int hd_record_animate_13=0x7f080221;
    @DrawableRes public static final int hd_record_animate_14=0x7f080222;
    /**
     * hd_record_animate_2 through _9 are consecutive from here, but only because no two-digit name
     * begins with 2 through 9 in this set.
     */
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
  }
}
