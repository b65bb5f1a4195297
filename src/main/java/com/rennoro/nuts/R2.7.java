package com.rennoro.nuts;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds resource ids as compile-time constants. A static final int with a constant initializer can
 * be used in annotation arguments and switch labels, where non-constant fields cannot. The
 * compiler copies each value into every class that reads it. After a value changes here, any
 * caller compiled against the old value keeps the old number until it is rebuilt.
 */
public final class R2 {

	/**
	 * Every id in this class shares the prefix 0x7f08. Ids rise by exactly one per name in
	 * alphabetical order, from 0x7f0804d8 to 0x7f08050d, which makes 54 entries. Because of this,
	 * adding a name anywhere but the end shifts every later id by one. Keep the class in step with
	 * the app's resource table rather than editing single values. An id that points at the wrong
	 * entry either loads a different resource or makes Resources throw NotFoundException.
	 */
	public static final class drawable {
		/**
		 * Each value follows the platform's resource id layout 0xPPTTEEEE: package byte, type
		 * byte, then a 16-bit entry index. Here 0x7f is the package, 0x08 is the type used for
		 * every drawable in this class, and 0x04d8 (1240) is the entry.
		 */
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
		/**
		 * The numbered names map to ids by position. up__00034 is entry 0x4d8, so up__00066 is
		 * 0x4d8 + (66 - 34) = 0x4f8.
		 */
		@DrawableRes public static final int up__00066=0x7f0804f8;
		/**
		 * The sequence goes straight on from up__00066 (0x4f8) to 0x4f9. Any new up__ frame sorted
		 * before this name would take 0x4f9 and push the entries below it down by one.
		 */
		@DrawableRes public static final int update_bg=0x7f0804f9;
		@DrawableRes public static final int update_button=0x7f0804fa;
		@DrawableRes public static final int vertical_line=0x7f0804fb;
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
		 * Last drawable entry, 0x50d, which is 0x4d8 + 53.
		 */
		@DrawableRes public static final int xian_icon=0x7f08050d;
	}
	public static final class dimen {
		/**
		 * Entry 0 of the type. The order is by character code, not case-insensitive: 'W' (0x57)
		 * sorts before '_' (0x5f), which sorts before 'a' (0x61). That is why these capitalised
		 * names come first and the __picker names sit before abc_.
		 */
		@DimenRes public static final int WheelIndicatorSize=0x7f070000;
		@DimenRes public static final int WheelItemSpace=0x7f070001;
		@DimenRes public static final int WheelItemTextSize=0x7f070002;
		@DimenRes public static final int WheelMargins=0x7f070003;
		/**
		 * Leading underscores are part of the name. The double underscore puts these entries
		 * between the Wheel names and the abc_ names in the sort order.
		 */
		@DimenRes public static final int __picker_item_camera_size=0x7f070004;
		@DimenRes public static final int __picker_item_directory_height=0x7f070005;
		@DimenRes public static final int __picker_item_photo_size=0x7f070006;
		@DimenRes public static final int __picker_iwf_actionBarSize=0x7f070007;
		/**
		 * The prefix-sorted blocks (abc_, design_, notification_ and so on) sit next to each other
		 * only because of the alphabetical order. Ids are not grouped by where a resource comes
		 * from.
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
		 * Last dimen entry, index 0xe9 (233). A name sorting after vertical_margin would take
		 * 0x7f0700ea without moving any id above.
		 */
		@DimenRes public static final int vertical_margin=0x7f0700e9;
	}
}
