package com.rennoro.nuts;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;

/**
 * Resource id constants, grouped by resource type.
 */
public final class R2 {

    /**
     * All bool ids share the upper half 0x7f05, and the lower half counts up by one per field. For
     * example, abc_action_bar_embed_tabs is 0x7f050000 and abc_allow_stacked_button_bar is
     * 0x7f050001. Within one nested class no two fields share a value. That matters in a switch,
     * where two equal case labels are a compile error.
     */
    public static final class bool {
        /**
         * Every field here is static final with a constant initializer, so each is a compile-time
         * constant. Java copies the value into each class that uses it rather than reading it at
         * run time. A class compiled against an older value keeps that old number until it is
         * recompiled. The payoff is that these ids can appear where only constants are allowed,
         * such as annotation arguments and switch case labels.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 0x7f050000;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 0x7f050001;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050003;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050004;
    }

    /**
     * Color ids share the upper half 0x7f06 and run without gaps from 0x7f060135 to 0x7f060144.
     * That is 16 fields, since 0x144 minus 0x135 is 15, plus one. Each step to the next name in
     * character-code order adds exactly one.
     */
    public static final class color {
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
        /**
         * The numbering keeps running straight across name groups: url_text_color is 0x7f06013c
         * and video_toolbar_bg is 0x7f06013d. No gap marks where one prefix ends and the next
         * begins.
         */
        @ColorRes
        public static final int video_toolbar_bg = 0x7f06013d;
        @ColorRes
        public static final int view_live_header_state_text_color = 0x7f06013e;
        /**
         * These three viewfinder names sort frame, laser, mask and get 0x7f06013f, 0x7f060140,
         * 0x7f060141. Here the low half carries from 0x13f to 0x140 with no effect on the 0x7f06
         * prefix.
         */
        @ColorRes
        public static final int viewfinder_frame = 0x7f06013f;
        @ColorRes
        public static final int viewfinder_laser = 0x7f060140;
        @ColorRes
        public static final int viewfinder_mask = 0x7f060141;
        @ColorRes
        public static final int weixin_corner_btn = 0x7f060142;
        /**
         * white is a color resource id, not the color itself. Its int value, 0x7f060143, has
         * nothing to do with how the color renders.
         */
        @ColorRes
        public static final int white = 0x7f060143;
        @ColorRes
        public static final int write_cmt_color = 0x7f060144;
    }

    /**
     * Attr ids share the upper half 0x7f04 and run without gaps from 0x7f040000 to 0x7f040121,
     * which is 290 entries. Names are in plain character-code order, not dictionary order. Every
     * uppercase letter sorts before every lowercase one, and an underscore sorts between the two
     * cases.
     */
    public static final class attr {
        /**
         * The capitalised names take the first three attr slots, 0x7f040000 to 0x7f040002, ahead
         * of every lowercase name. They sort first only because of the uppercase rule, not because
         * of any grouping by meaning.
         */
        @AttrRes
        public static final int NutsPlaceHolderPink = 0x7f040000;
        @AttrRes
        public static final int NutsPlaceHolderWhite = 0x7f040001;
        /**
         * SwipeBackLayoutStyle is the last capitalised name, at 0x7f040002. The first lowercase
         * name, actionBarDivider, follows directly at 0x7f040003.
         */
        @AttrRes
        public static final int SwipeBackLayoutStyle = 0x7f040002;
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
         * alpha, background, color, elevation, height, icon and layout are short attr names that
         * collide with common words. Each is still an attr id with the 0x7f04 prefix, not a value
         * of the kind its name suggests.
         */
        @AttrRes
        public static final int alpha = 0x7f04002c;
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
         * Here the character-code order shows clearly. In borderWidth, border_color, border_width,
         * borderlessButtonStyle, the ids go 0x7f04003e, 0x7f04003f, 0x7f040040, 0x7f040041. 'W'
         * (0x57) is below '_' (0x5f), which is below 'l' (0x6c). So the camel-case name sorts
         * before the snake-case ones, and those sort before the lowercase continuation.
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
        /**
         * canLoop comes right after buttonTintMode and before cardBackgroundColor, ids 0x7f040055
         * and 0x7f040056. That follows from 'n' sorting before 'r' at the third character.
         */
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
         * R2.attr.color is an int field, while R2.color is the nested class of color ids. Both are
         * legal because they sit in different scopes. Inside attr the bare name color means this
         * field, so outside code should always qualify the name to say which one it wants.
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
        @AttrRes
        public static final int hdBigEmojiconRows = 0x7f0400bd;
        @AttrRes
        public static final int hdEmojiconColumns = 0x7f0400be;
        @AttrRes
        public static final int headerLayout = 0x7f0400bf;
        @AttrRes
        public static final int headerView = 0x7f0400c0;
        /**
         * height is an attr id, 0x7f0400c1. Using it as a pixel size would give a meaningless
         * number in the billions, since every value here is above 0x7f000000.
         */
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
         * layout (0x7f0400f6) sorts before layoutManager (0x7f0400f7), which sorts before
         * layout_alignSelf (0x7f0400f8). A name always comes before any longer name that starts
         * with it, and 'M' sorts below '_'.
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
        /**
         * layout_flexBasisPercent is 0x7f0400ff, and the next field steps to 0x7f040100. The entry
         * count passing 255 only carries into the third hex digit; the 0x7f04 prefix does not
         * change.
         */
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
         * This is the highest attr value, 0x7f040121, and still well under the int limit of
         * 0x7fffffff. So every id in this class is a positive int, and none of them equals 0.
         */
        @AttrRes
        public static final int monthDayVerticalSpacing = 0x7f040121;
    }
}
