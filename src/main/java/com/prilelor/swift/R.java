package com.prilelor.swift;

public final class R {

	/**
	 * Each ID packs package byte 0x7f, type byte 0x04 and an entry index, so bottombar_in, 0x7f040000,
	 * is entry 0. Every value must match the packaged resource table.
	 */
	public static final class anim {
	  public static final int bottombar_in=0x7f040000;
	  public static final int bottombar_out=0x7f040001;
	  public static final int dig_anim=0x7f040002;
	  public static final int loading_rotate=0x7f040003;
	  public static final int push_left_in=0x7f040004;
	  public static final int push_left_out=0x7f040005;
	  public static final int push_right_in=0x7f040006;
	  public static final int push_right_out=0x7f040007;
	  public static final int umeng_fb_audio_play_anim=0x7f040008;
	  public static final int umeng_fb_dialog_enter_anim=0x7f040009;
	  public static final int umeng_fb_dialog_exit_anim=0x7f04000a;
	  public static final int umeng_socialize_fade_in=0x7f04000b;
	  public static final int umeng_socialize_fade_out=0x7f04000c;
	  public static final int umeng_socialize_shareboard_animation_in=0x7f04000d;
	  public static final int umeng_socialize_shareboard_animation_out=0x7f04000e;
	  public static final int umeng_socialize_slide_in_from_bottom=0x7f04000f;
	  public static final int umeng_socialize_slide_out_from_bottom=0x7f040010;
	}

	/**
	 * The type byte here is 0x08, so videos_url_array, 0x7f080003, is entry 3.
	 */
	public static final class array {
	  public static final int umeng_fb_contact_key_array=0x7f080000;
	  public static final int umeng_fb_contact_type_array=0x7f080001;
	  public static final int umeng_fb_tabs_title=0x7f080002;
	  public static final int videos_url_array=0x7f080003;
	}

	/**
	 * Attribute IDs use type byte 0x01. Entry indices follow declaration order, not name order:
	 * centered is entry 0 while adSize is entry 6.
	 */
	public static final class attr {
	  /**
	   * These are constant variables, so Java inlines their literal values into the code that reads
	   * them. Changing a value here without rebuilding every user leaves stale IDs behind.
	   */
	  public static final int adSize=0x7f010006;
	  public static final int adSizes=0x7f010007;
	  public static final int adUnitId=0x7f010008;
	  public static final int behindOffset=0x7f010021;
	  public static final int behindScrollScale=0x7f010023;
	  public static final int behindWidth=0x7f010022;
	  public static final int button_text=0x7f01001d;
	  public static final int centered=0x7f010000;
	  public static final int circleCrop=0x7f010013;
	  public static final int clearable_hint=0x7f01000e;
	  public static final int clipPadding=0x7f01002c;
	  public static final int dropDownListViewStyle=0x7f010001;
	  public static final int fadeDegree=0x7f010029;
	  public static final int fadeDelay=0x7f010038;
	  public static final int fadeEnabled=0x7f010028;
	  public static final int fadeLength=0x7f010039;
	  public static final int fades=0x7f010037;
	  public static final int fillColor=0x7f010009;
	  public static final int footerColor=0x7f01002d;
	  public static final int footerIndicatorHeight=0x7f010030;
	  public static final int footerIndicatorStyle=0x7f01002f;
	  public static final int footerIndicatorUnderlinePadding=0x7f010031;
	  public static final int footerLineHeight=0x7f01002e;
	  public static final int footerPadding=0x7f010032;
	  public static final int gapWidth=0x7f010010;
	  public static final int imageAspectRatio=0x7f010012;
	  public static final int imageAspectRatioAdjust=0x7f010011;
	  public static final int linePosition=0x7f010033;
	  public static final int lineWidth=0x7f01000f;
	  public static final int listPopupWindowStyle=0x7f010002;
	  public static final int mode=0x7f01001e;
	  public static final int pageColor=0x7f01000a;
	  /**
	   * The picker_ entries take the highest indices, 0x40 to 0x44. Indices 0x00 to 0x44 are each used
	   * once, 69 in all, so a new attribute needs index 0x45 or above.
	   */
	  public static final int picker_defaultValue=0x7f010042;
	  public static final int picker_endRange=0x7f010041;
	  public static final int picker_maxValue=0x7f010043;
	  public static final int picker_startRange=0x7f010040;
	  public static final int picker_wrap=0x7f010044;
	  public static final int radius=0x7f01000b;
	  public static final int rich_notification_action_links_horizontal_margin=0x7f01001c;
	  public static final int rich_notification_description=0x7f01001a;
	  public static final int rich_notification_icon=0x7f010017;
	  public static final int rich_notification_number_of_action_links=0x7f01001b;
	  public static final int rich_notification_title=0x7f010018;
	  public static final int rich_notification_title_underlined=0x7f010019;
	  public static final int selectedBold=0x7f010034;
	  public static final int selectedColor=0x7f010003;
	  public static final int selectorDrawable=0x7f01002b;
	  public static final int selectorEnabled=0x7f01002a;
	  public static final int shadowDrawable=0x7f010026;
	  public static final int shadowWidth=0x7f010027;
	  public static final int snap=0x7f01000c;
	  public static final int spinner_defaultValue=0x7f010016;
	  public static final int spinner_endRange=0x7f010015;
	  public static final int spinner_startRange=0x7f010014;
	  public static final int strokeColor=0x7f01000d;
	  /**
	   * strokeWidth and strokeColor are separate entries, 0x04 and 0x0d. Code must not assume related
	   * attributes have adjacent IDs.
	   */
	  public static final int strokeWidth=0x7f010004;
	  public static final int titlePadding=0x7f010035;
	  public static final int topPadding=0x7f010036;
	  public static final int touchModeAbove=0x7f010024;
	  public static final int touchModeBehind=0x7f010025;
	  public static final int unselectedColor=0x7f010005;
	  public static final int viewAbove=0x7f01001f;
	  public static final int viewBehind=0x7f010020;
	  public static final int vpiCirclePageIndicatorStyle=0x7f01003a;
	  public static final int vpiIconPageIndicatorStyle=0x7f01003b;
	  public static final int vpiLinePageIndicatorStyle=0x7f01003c;
	  public static final int vpiTabPageIndicatorStyle=0x7f01003e;
	  public static final int vpiTitlePageIndicatorStyle=0x7f01003d;
	  public static final int vpiUnderlinePageIndicatorStyle=0x7f01003f;
	}

	/**
	 * The type byte here is 0x09. The five entries run from 0x0000 to 0x0004 with no gaps.
	 */
	public static final class bool {
	  public static final int default_circle_indicator_centered=0x7f090000;
	  public static final int default_circle_indicator_snap=0x7f090001;
	  public static final int default_line_indicator_centered=0x7f090002;
	  public static final int default_title_indicator_selected_bold=0x7f090003;
	  public static final int default_underline_indicator_fades=0x7f090004;
	}

	/**
	 * Color IDs use type byte 0x0a, so aliceblue, 0x7f0a0003, is entry 3. Every constant here carries
	 * the 0x7f package byte, so 0 never matches any of them. Indices 0x0000 to 0x00e6 are each used
	 * once, 231 in all.
	 */
	public static final class color {
	  /**
	   * Lookups depend on the exact number, not the field name. Renaming a field while keeping its
	   * value still reaches the same entry, but changing the value reaches a different color or none.
	   */
	  public static final int action_bar_bg=0x7f0a0000;
	  public static final int action_bar_hint_color=0x7f0a0001;
	  public static final int action_bar_tv_bg=0x7f0a0002;
	  public static final int aliceblue=0x7f0a0003;
	  public static final int antiquewhite=0x7f0a0004;
	  public static final int app_dark_blue=0x7f0a0005;
	  public static final int app_dark_blue_highlight=0x7f0a0006;
	  public static final int app_dark_blue_selector=0x7f0a0007;
	  public static final int appcolor=0x7f0a0008;
	  public static final int appcolor_background=0x7f0a0009;
	  public static final int appcolor_background_help=0x7f0a000a;
	  public static final int appcolor_black=0x7f0a000b;
	  public static final int appcolor_dialog_msg=0x7f0a000c;
	  public static final int appcolor_gray=0x7f0a000d;
	  public static final int appcolor_line=0x7f0a000e;
	  public static final int appcolor_pressed=0x7f0a000f;
	  public static final int appcolor_title=0x7f0a0010;
	  public static final int appcolor_white=0x7f0a0011;
	  public static final int aqua=0x7f0a0012;
	  public static final int aquamarine=0x7f0a0013;
	  public static final int azure=0x7f0a0014;
	  public static final int basic_blue_highlight=0x7f0a0015;
	  public static final int beige=0x7f0a0016;
	  public static final int bisque=0x7f0a0017;
	  public static final int black=0x7f0a0018;
	  public static final int blanchedalmond=0x7f0a0019;
	  public static final int blue=0x7f0a001a;
	  public static final int blueviolet=0x7f0a001b;
	  public static final int brown=0x7f0a001c;
	  public static final int burlywood=0x7f0a001d;
	  public static final int cadetblue=0x7f0a001e;
	  public static final int chartreuse=0x7f0a001f;
	  public static final int chocolate=0x7f0a0020;
	  public static final int common_action_bar_splitter=0x7f0a0021;
	  public static final int common_signin_btn_dark_text_default=0x7f0a0022;
	  public static final int common_signin_btn_dark_text_disabled=0x7f0a0023;
	  public static final int common_signin_btn_dark_text_focused=0x7f0a0024;
	  public static final int common_signin_btn_dark_text_pressed=0x7f0a0025;
	  public static final int common_signin_btn_default_background=0x7f0a0026;
	  public static final int common_signin_btn_light_text_default=0x7f0a0027;
	  public static final int common_signin_btn_light_text_disabled=0x7f0a0028;
	  public static final int common_signin_btn_light_text_focused=0x7f0a0029;
	  public static final int common_signin_btn_light_text_pressed=0x7f0a002a;
	  /**
	   * The numbering breaks from name order here. common_signin_btn_text_dark and
	   * common_signin_btn_text_light take 0x00df and 0x00e0, after yellow at 0x00de, while their
	   * alphabetical neighbours sit near 0x0022 to 0x002b.
	   */
	  public static final int common_signin_btn_text_dark=0x7f0a00df;
	  public static final int common_signin_btn_text_light=0x7f0a00e0;
	  public static final int coral=0x7f0a002b;
	  public static final int cornflowerblue=0x7f0a002c;
	  public static final int cornsilk=0x7f0a002d;
	  public static final int crimson=0x7f0a002e;
	  public static final int cyan=0x7f0a002f;
	  public static final int darkblue=0x7f0a0030;
	  public static final int darkcyan=0x7f0a0031;
	  public static final int darkgoldenrod=0x7f0a0032;
	  /**
	   * darkgray, 0x7f0a0033, and darkgrey, 0x7f0a0035, are separate entries with their own IDs, so
	   * neither is an alias of the other. The same holds for dimgray and dimgrey, lightgray and
	   * lightgrey, slategray and slategrey, and the other gray/grey pairs.
	   */
	  public static final int darkgray=0x7f0a0033;
	  public static final int darkgreen=0x7f0a0034;
	  public static final int darkgrey=0x7f0a0035;
	  public static final int darkkhaki=0x7f0a0036;
	  public static final int darkmagenta=0x7f0a0037;
	  public static final int darkolivegreen=0x7f0a0038;
	  public static final int darkorange=0x7f0a0039;
	  public static final int darkorchid=0x7f0a003a;
	  public static final int darkred=0x7f0a003b;
	  public static final int darksalmon=0x7f0a003c;
	  public static final int darkseagreen=0x7f0a003d;
	  public static final int darkslateblue=0x7f0a003e;
	  public static final int darkslategray=0x7f0a003f;
	  public static final int darkslategrey=0x7f0a0040;
	  public static final int darkturquoise=0x7f0a0041;
	  public static final int darkviolet=0x7f0a0042;
	  public static final int deeppink=0x7f0a0043;
	  public static final int deepskyblue=0x7f0a0044;
	  public static final int default_circle_indicator_fill_color=0x7f0a0045;
	  public static final int default_circle_indicator_page_color=0x7f0a0046;
	  public static final int default_circle_indicator_stroke_color=0x7f0a0047;
	  public static final int default_line_indicator_selected_color=0x7f0a0048;
	  public static final int default_line_indicator_unselected_color=0x7f0a0049;
	  public static final int default_title_indicator_footer_color=0x7f0a004a;
	  public static final int default_title_indicator_selected_color=0x7f0a004b;
	  public static final int default_title_indicator_text_color=0x7f0a004c;
	  public static final int default_underline_indicator_selected_color=0x7f0a004d;
	  public static final int dialog_bg_cover=0x7f0a004e;
	  public static final int dig_result_bg=0x7f0a004f;
	  public static final int dimgray=0x7f0a0050;
	  public static final int dimgrey=0x7f0a0051;
	  public static final int dodgerblue=0x7f0a0052;
	  public static final int firebrick=0x7f0a0053;
	  public static final int floralwhite=0x7f0a0054;
	  public static final int forestgreen=0x7f0a0055;
	  public static final int fuchsia=0x7f0a0056;
	  public static final int gainsboro=0x7f0a0057;
	  public static final int ghostwhite=0x7f0a0058;
	  public static final int gold=0x7f0a0059;
	  public static final int goldenrod=0x7f0a005a;
	  /**
	   * gray, 0x005b, and grey, 0x005e, follow the same rule. Replacing one with the other in code
	   * changes which entry is read, even if both look the same on screen.
	   */
	  public static final int gray=0x7f0a005b;
	  public static final int green=0x7f0a005c;
	  public static final int greenyellow=0x7f0a005d;
	  public static final int grey=0x7f0a005e;
	  public static final int honeydew=0x7f0a005f;
	  public static final int hotpink=0x7f0a0060;
	  public static final int hotwords_number_other_color=0x7f0a0061;
	  public static final int hotwords_number_three_color=0x7f0a0062;
	  public static final int hotwords_number_two_color=0x7f0a0063;
	  public static final int hotwords_top_bg_cover=0x7f0a0064;
	  public static final int hotwords_top_iv_bg=0x7f0a0065;
	  public static final int hotwords_top_iv_name=0x7f0a0066;
	  public static final int indianred=0x7f0a0067;
	  public static final int indigo=0x7f0a0068;
	  public static final int ivory=0x7f0a0069;
	  public static final int khaki=0x7f0a006a;
	  public static final int lavender=0x7f0a006b;
	  public static final int lavenderblush=0x7f0a006c;
	  public static final int lawngreen=0x7f0a006d;
	  public static final int lemonchiffon=0x7f0a006e;
	  public static final int lightblue=0x7f0a006f;
	  public static final int lightcoral=0x7f0a0070;
	  public static final int lightcyan=0x7f0a0071;
	  public static final int lightgoldenrodyellow=0x7f0a0072;
	  public static final int lightgray=0x7f0a0073;
	  public static final int lightgreen=0x7f0a0074;
	  public static final int lightgrey=0x7f0a0075;
	  public static final int lightpink=0x7f0a0076;
	  public static final int lightsalmon=0x7f0a0077;
	  public static final int lightseagreen=0x7f0a0078;
	  public static final int lightskyblue=0x7f0a0079;
	  public static final int lightslategray=0x7f0a007a;
	  public static final int lightslategrey=0x7f0a007b;
	  public static final int lightsteelblue=0x7f0a007c;
	  public static final int lightyellow=0x7f0a007d;
	  public static final int lime=0x7f0a007e;
	  public static final int limegreen=0x7f0a007f;
	  public static final int linen=0x7f0a0080;
	  public static final int magenta=0x7f0a0081;
	  public static final int maroon=0x7f0a0082;
	  public static final int mediumaquamarine=0x7f0a0083;
	  public static final int mediumblue=0x7f0a0084;
	  public static final int mediumorchid=0x7f0a0085;
	  public static final int mediumpurple=0x7f0a0086;
	  public static final int mediumseagreen=0x7f0a0087;
	  public static final int mediumslateblue=0x7f0a0088;
	  public static final int mediumspringgreen=0x7f0a0089;
	  public static final int mediumturquoise=0x7f0a008a;
	  public static final int mediumvioletred=0x7f0a008b;
	  public static final int midnightblue=0x7f0a008c;
	  public static final int mintcream=0x7f0a008d;
	  public static final int mistyrose=0x7f0a008e;
	  public static final int moccasin=0x7f0a008f;
	  public static final int navajowhite=0x7f0a0090;
	  public static final int navy=0x7f0a0091;
	  public static final int oldlace=0x7f0a0092;
	  public static final int olive=0x7f0a0093;
	  public static final int olivedrab=0x7f0a0094;
	  public static final int orange=0x7f0a0095;
	  public static final int orangered=0x7f0a0096;
	  public static final int orchid=0x7f0a0097;
	  public static final int palegoldenrod=0x7f0a0098;
	  public static final int palegreen=0x7f0a0099;
	  public static final int paleturquoise=0x7f0a009a;
	  public static final int palevioletred=0x7f0a009b;
	  public static final int papayawhip=0x7f0a009c;
	  public static final int peachpuff=0x7f0a009d;
	  public static final int peru=0x7f0a009e;
	  public static final int pink=0x7f0a009f;
	  public static final int plum=0x7f0a00a0;
	  public static final int powderblue=0x7f0a00a1;
	  public static final int purple=0x7f0a00a2;
	  public static final int red=0x7f0a00a3;
	  public static final int rosybrown=0x7f0a00a4;
	  public static final int royalblue=0x7f0a00a5;
	  public static final int saddlebrown=0x7f0a00a6;
	  public static final int salmon=0x7f0a00a7;
	  public static final int sandybrown=0x7f0a00a8;
	  public static final int seagreen=0x7f0a00a9;
	  public static final int seashell=0x7f0a00aa;
	  public static final int sienna=0x7f0a00ab;
	  public static final int silver=0x7f0a00ac;
	  public static final int skyblue=0x7f0a00ad;
	  public static final int slateblue=0x7f0a00ae;
	  public static final int slategray=0x7f0a00af;
	  public static final int slategrey=0x7f0a00b0;
	  public static final int slide_item_text=0x7f0a00b1;
	  public static final int slide_split_line=0x7f0a00b2;
	  public static final int slide_top_bg=0x7f0a00b3;
	  public static final int snow=0x7f0a00b4;
	  public static final int springgreen=0x7f0a00b5;
	  public static final int steelblue=0x7f0a00b6;
	  public static final int tan=0x7f0a00b7;
	  public static final int tb_munion_item_force=0x7f0a00b8;
	  public static final int teal=0x7f0a00b9;
	  /**
	   * These four text_color_ entries also sit past yellow, at 0x00e1 to 0x00e4. Their place in this
	   * list does not predict their value, so compare IDs only by the number itself.
	   */
	  public static final int text_color_dialog_blue=0x7f0a00e1;
	  public static final int text_color_dialog_gray=0x7f0a00e2;
	  public static final int text_color_download_center_tab_title=0x7f0a00e3;
	  public static final int text_color_download_detail_tab_title=0x7f0a00e4;
	  public static final int thistle=0x7f0a00ba;
	  public static final int tomato=0x7f0a00bb;
	  public static final int turquoise=0x7f0a00bc;
	  public static final int umeng_fb_audo_dialog_bg=0x7f0a00bd;
	  public static final int umeng_fb_background=0x7f0a00be;
	  public static final int umeng_fb_gray=0x7f0a00bf;
	  public static final int umeng_fb_lightblue=0x7f0a00c0;
	  public static final int umeng_fb_line=0x7f0a00c1;
	  public static final int umeng_fb_secondary_text_light=0x7f0a00c2;
	  public static final int umeng_fb_tab_bg_pressed=0x7f0a00c3;
	  public static final int umeng_fb_white=0x7f0a00c4;
	  public static final int umeng_socialize_color_group=0x7f0a00c5;
	  public static final int umeng_socialize_comments_bg=0x7f0a00c6;
	  public static final int umeng_socialize_divider=0x7f0a00c7;
	  public static final int umeng_socialize_edit_bg=0x7f0a00c8;
	  public static final int umeng_socialize_grid_divider_line=0x7f0a00c9;
	  public static final int umeng_socialize_list_item_bgcolor=0x7f0a00ca;
	  public static final int umeng_socialize_list_item_textcolor=0x7f0a00cb;
	  public static final int umeng_socialize_text_friends_list=0x7f0a00cc;
	  public static final int umeng_socialize_text_share_content=0x7f0a00cd;
	  public static final int umeng_socialize_text_time=0x7f0a00ce;
	  public static final int umeng_socialize_text_title=0x7f0a00cf;
	  public static final int umeng_socialize_text_ucenter=0x7f0a00d0;
	  public static final int umeng_socialize_ucenter_bg=0x7f0a00d1;
	  public static final int violet=0x7f0a00d2;
	  public static final int vpi__background_holo_dark=0x7f0a00d3;
	  public static final int vpi__background_holo_light=0x7f0a00d4;
	  public static final int vpi__bright_foreground_disabled_holo_dark=0x7f0a00d5;
	  public static final int vpi__bright_foreground_disabled_holo_light=0x7f0a00d6;
	  public static final int vpi__bright_foreground_holo_dark=0x7f0a00d7;
	  public static final int vpi__bright_foreground_holo_light=0x7f0a00d8;
	  public static final int vpi__bright_foreground_inverse_holo_dark=0x7f0a00d9;
	  public static final int vpi__bright_foreground_inverse_holo_light=0x7f0a00da;
	  /**
	   * vpi__dark_theme and vpi__light_theme take the last two indices, 0x00e5 and 0x00e6, while the
	   * other vpi__ colors run from 0x00d3 to 0x00da. Any new color must use an index from 0x00e7
	   * upward.
	   */
	  public static final int vpi__dark_theme=0x7f0a00e5;
	  public static final int vpi__light_theme=0x7f0a00e6;
	  public static final int wheat=0x7f0a00db;
	  public static final int white=0x7f0a00dc;
	  public static final int whitesmoke=0x7f0a00dd;
	  public static final int yellow=0x7f0a00de;
	}

	/**
	 * Each value packs three fields as 0xPPTTEEEE. The top byte 0x7f is the package id an app uses for
	 * its own resources, the next byte 0x02 marks this resource type, and the low 16 bits are the
	 * entry index. Every field here shares the 0x7f02 prefix, so none can equal a value of another
	 * resource type. These are static final int constants, so Java copies their values into every
	 * class that reads them. A class built against one set of values keeps those numbers until it is
	 * rebuilt, so callers should name the field rather than store or compare raw numbers.
	 */
	public static final class drawable {
	    public static final int activity_title_back_selector=0x7f0201c6;
	    public static final int album_art_bg=0x7f0201c7;
	    public static final int albumart_mp_unknown=0x7f0201c8;
	    /**
	     * Worked example: 0x7f020000 splits into package 0x7f, type 0x02 and entry 0x0000, the first
	     * index. No field in this class is 0, so 0 can mean "no drawable" in code that holds these
	     * ids.
	     */
	    public static final int background_setting_item=0x7f020000;
	    public static final int browse_peer_application_icon_selector_off=0x7f020001;
	    public static final int browse_peer_application_icon_selector_on=0x7f020002;
	    public static final int browse_peer_audio_icon_selector_off=0x7f020003;
	    public static final int browse_peer_audio_icon_selector_on=0x7f020004;
	    public static final int browse_peer_torrent_icon_selector_off=0x7f020005;
	    public static final int browse_peer_torrent_icon_selector_on=0x7f020006;
	    public static final int browse_peer_video_icon_selector_off=0x7f020007;
	    public static final int browse_peer_video_icon_selector_on=0x7f020008;
	    public static final int browser_dig_anim1=0x7f0201c9;
	    public static final int browser_dig_anim2=0x7f0201ca;
	    public static final int browser_dig_anim3=0x7f0201cb;
	    public static final int browser_download_color_selector=0x7f0201cc;
	    public static final int browser_download_selector=0x7f0201cd;
	    public static final int browser_favorite_selected_selector=0x7f0201ce;
	    public static final int browser_favorite_selector=0x7f0201cf;
	    public static final int browser_refresh_selector=0x7f0201d0;
	    public static final int browser_stop_selector=0x7f0201d1;
	    public static final int bt_action_bar_download=0x7f020009;
	    /**
	     * A name that is a prefix of another sorts first. bt_action_bar_download (0x09) therefore
	     * comes directly before bt_action_bar_download_number (0x0a).
	     */
	    public static final int bt_action_bar_download_number=0x7f02000a;
	    public static final int bt_action_bar_share=0x7f02000b;
	    public static final int bt_bg=0x7f02000c;
	    public static final int bt_browser_backward=0x7f02000d;
	    public static final int bt_browser_favorite=0x7f02000e;
	    public static final int bt_browser_finish=0x7f02000f;
	    public static final int bt_browser_forward=0x7f020010;
	    public static final int bt_browser_home=0x7f020011;
	    public static final int bt_dailymotion_icon=0x7f020012;
	    public static final int bt_dig_result_download=0x7f020013;
	    public static final int bt_dig_result_settings=0x7f020014;
	    public static final int bt_encrypt_init_shape=0x7f020015;
	    public static final int bt_encrypt_shape=0x7f020016;
	    public static final int bt_facebook_icon=0x7f020017;
	    public static final int bt_file_decrypt=0x7f020018;
	    public static final int bt_file_encrypt=0x7f020019;
	    public static final int bt_google_icon=0x7f02001a;
	    public static final int bt_guide_btn=0x7f02001b;
	    public static final int bt_instagram_icon=0x7f02001c;
	    public static final int bt_main_page_btn=0x7f02001d;
	    public static final int bt_mainpage_search_bt=0x7f02001e;
	    public static final int bt_mydownload_icon=0x7f02001f;
	    public static final int bt_mymusic_icon=0x7f020020;
	    public static final int bt_myvideo_icon=0x7f020021;
	    public static final int bt_password_bg=0x7f020022;
	    public static final int bt_search_music=0x7f020023;
	    public static final int bt_search_torrent=0x7f020024;
	    public static final int bt_search_video=0x7f020025;
	    public static final int bt_slidemenu_item_bg=0x7f020026;
	    public static final int bt_slidemenu_open=0x7f020027;
	    public static final int bt_vimeo_icon=0x7f020028;
	    /**
	     * Entries run in plain character-code order of their names, with consecutive indices and no
	     * gaps. Here btn (0x29) follows bt_vimeo_icon (0x28) because '_' (0x5F) sorts before 'n'
	     * (0x6E). With consecutive indices kept in this order, a name added between two existing ones
	     * moves every later value up by one.
	     */
	    public static final int btn=0x7f020029;
	    public static final int btn_pause=0x7f0201d2;
	    public static final int btn_play=0x7f0201d3;
	    public static final int btn_press=0x7f02002a;
	    public static final int btn_searchicon=0x7f02002b;
	    public static final int button_add=0x7f02002c;
	    public static final int button_back=0x7f02002d;
	    public static final int button_background_blue=0x7f02002e;
	    public static final int button_checkbox=0x7f02002f;
	    public static final int button_checkbox_blue=0x7f020030;
	    public static final int button_delete=0x7f020031;
	    public static final int button_download=0x7f020032;
	    public static final int button_fav_delete=0x7f020033;
	    public static final int button_more=0x7f020034;
	    public static final int button_more_grey=0x7f020035;
	    public static final int button_select=0x7f020036;
	    public static final int button_switcher=0x7f020037;
	    public static final int button_switcher_white=0x7f020038;
	    public static final int category_bottom_arrow=0x7f020039;
	    public static final int category_bottom_arrow_normal=0x7f02003a;
	    public static final int category_bottom_arrow_press=0x7f02003b;
	    public static final int category_bottom_icon_default=0x7f02003c;
	    public static final int category_decrypt=0x7f02003d;
	    public static final int category_decrypt_press=0x7f02003e;
	    /**
	     * category_delected (0x3f) and category_deletcted_bg (0x41) first differ at 'e' versus 't'.
	     * category_delected_press takes 0x40 between them.
	     */
	    public static final int category_delected=0x7f02003f;
	    public static final int category_delected_press=0x7f020040;
	    public static final int category_deletcted_bg=0x7f020041;
	    public static final int category_done=0x7f020042;
	    public static final int category_download_setting_arrow=0x7f020043;
	    public static final int category_encrypt=0x7f020044;
	    public static final int category_encrypt_press=0x7f020045;
	    public static final int category_error=0x7f020046;
	    public static final int category_icon_apk=0x7f020047;
	    public static final int category_icon_document=0x7f020048;
	    public static final int category_icon_music=0x7f020049;
	    public static final int category_icon_mydownload=0x7f02004a;
	    public static final int category_icon_picture=0x7f02004b;
	    public static final int category_icon_safebox=0x7f02004c;
	    public static final int category_icon_video=0x7f02004d;
	    public static final int category_icon_zip=0x7f02004e;
	    public static final int category_new_tag=0x7f02004f;
	    public static final int category_password_click_bg=0x7f020050;
	    public static final int common_full_open_on_phone=0x7f020051;
	    public static final int common_ic_googleplayservices=0x7f020052;
	    public static final int common_signin_btn_icon_dark=0x7f020053;
	    public static final int common_signin_btn_icon_disabled_dark=0x7f020054;
	    public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020055;
	    public static final int common_signin_btn_icon_disabled_focus_light=0x7f020056;
	    public static final int common_signin_btn_icon_disabled_light=0x7f020057;
	    public static final int common_signin_btn_icon_focus_dark=0x7f020058;
	    public static final int common_signin_btn_icon_focus_light=0x7f020059;
	    public static final int common_signin_btn_icon_light=0x7f02005a;
	    public static final int common_signin_btn_icon_normal_dark=0x7f02005b;
	    public static final int common_signin_btn_icon_normal_light=0x7f02005c;
	    public static final int common_signin_btn_icon_pressed_dark=0x7f02005d;
	    public static final int common_signin_btn_icon_pressed_light=0x7f02005e;
	    public static final int common_signin_btn_text_dark=0x7f02005f;
	    public static final int common_signin_btn_text_disabled_dark=0x7f020060;
	    public static final int common_signin_btn_text_disabled_focus_dark=0x7f020061;
	    public static final int common_signin_btn_text_disabled_focus_light=0x7f020062;
	    public static final int common_signin_btn_text_disabled_light=0x7f020063;
	    public static final int common_signin_btn_text_focus_dark=0x7f020064;
	    public static final int common_signin_btn_text_focus_light=0x7f020065;
	    public static final int common_signin_btn_text_light=0x7f020066;
	    public static final int common_signin_btn_text_normal_dark=0x7f020067;
	    public static final int common_signin_btn_text_normal_light=0x7f020068;
	    public static final int common_signin_btn_text_pressed_dark=0x7f020069;
	    public static final int common_signin_btn_text_pressed_light=0x7f02006a;
	    public static final int current_path_icon=0x7f0201d4;
	    public static final int download_progress_bar_background=0x7f02006b;
	    public static final int dropdown_icon_folder=0x7f02006c;
	    public static final int dropdown_icon_root=0x7f02006d;
	    public static final int editbox_background=0x7f02006e;
	    public static final int empty_circle=0x7f0201d5;
	    public static final int filled_circle=0x7f0201d6;
	    public static final int guide_bg=0x7f02006f;
	    public static final int guide_btn_normal=0x7f020070;
	    public static final int guide_btn_press=0x7f020071;
	    public static final int guide_logo=0x7f020072;
	    public static final int ic_add=0x7f020073;
	    public static final int ic_add_press=0x7f020074;
	    public static final int ic_addurl_searchbox=0x7f020075;
	    public static final int ic_addurl_searchboxdefault_cover=0x7f020076;
	    public static final int ic_addurl_searchboxfavourite=0x7f020077;
	    public static final int ic_addurl_searchboxhot_keywords=0x7f020078;
	    public static final int ic_back=0x7f020079;
	    public static final int ic_back_press=0x7f02007a;
	    public static final int ic_bottom_shadow=0x7f02007b;
	    /**
	     * ic_bowser_home and ic_bowser_home_press come before the ic_browser names because 'o' sorts
	     * before 'r'. Names that look alike may therefore sit apart in the numbering.
	     */
	    public static final int ic_bowser_home=0x7f02007c;
	    public static final int ic_bowser_home_press=0x7f02007d;
	    public static final int ic_bowser_next=0x7f02007e;
	    public static final int ic_bowser_next_press=0x7f02007f;
	    public static final int ic_browser_back=0x7f020080;
	    public static final int ic_browser_back_prsss=0x7f020081;
	    public static final int ic_browser_clear=0x7f020082;
	    public static final int ic_browser_fav=0x7f020083;
	    public static final int ic_browser_fav_press=0x7f020084;
	    public static final int ic_browser_icon=0x7f020085;
	    public static final int ic_browser_swich=0x7f020086;
	    public static final int ic_browser_swich_press=0x7f020087;
	    public static final int ic_btn_download=0x7f020088;
	    public static final int ic_btn_download_press=0x7f020089;
	    public static final int ic_burgermenu=0x7f02008a;
	    public static final int ic_burgermenu_press=0x7f02008b;
	    public static final int ic_continue=0x7f02008c;
	    public static final int ic_copy=0x7f02008d;
	    public static final int ic_copy_press=0x7f02008e;
	    public static final int ic_dailymotion=0x7f02008f;
	    public static final int ic_dailymotion_press=0x7f020090;
	    public static final int ic_delete=0x7f020091;
	    public static final int ic_delete_press=0x7f020092;
	    public static final int ic_dig_1=0x7f020093;
	    public static final int ic_dig_2=0x7f020094;
	    public static final int ic_dig_3=0x7f020095;
	    public static final int ic_download=0x7f020096;
	    public static final int ic_download_number=0x7f020097;
	    public static final int ic_download_number_press=0x7f020098;
	    public static final int ic_download_press=0x7f020099;
	    public static final int ic_download_shadow=0x7f02009a;
	    public static final int ic_download_shadow_bottom=0x7f02009b;
	    public static final int ic_facebook=0x7f02009c;
	    public static final int ic_facebook_press=0x7f02009d;
	    public static final int ic_fav_delete=0x7f02009e;
	    public static final int ic_fav_delete_press=0x7f02009f;
	    public static final int ic_favorite=0x7f0201d7;
	    public static final int ic_file_bt=0x7f0200a0;
	    public static final int ic_file_file=0x7f0200a1;
	    public static final int ic_file_music=0x7f0200a2;
	    public static final int ic_file_type_apk=0x7f0200a3;
	    public static final int ic_file_type_btfile=0x7f0200a4;
	    public static final int ic_file_type_btfolder=0x7f0200a5;
	    public static final int ic_file_type_doc=0x7f0200a6;
	    public static final int ic_file_type_file=0x7f0200a7;
	    public static final int ic_file_type_folder=0x7f0200a8;
	    public static final int ic_file_type_movie=0x7f0200a9;
	    public static final int ic_file_type_music=0x7f0200aa;
	    public static final int ic_file_type_pdf=0x7f0200ab;
	    public static final int ic_file_type_picture=0x7f0200ac;
	    public static final int ic_file_type_ppt=0x7f0200ad;
	    public static final int ic_file_type_txt=0x7f0200ae;
	    public static final int ic_file_type_xml=0x7f0200af;
	    public static final int ic_file_type_zip=0x7f0200b0;
	    public static final int ic_floating_bg=0x7f0200b1;
	    public static final int ic_floating_download=0x7f0200b2;
	    public static final int ic_floating_open=0x7f0200b3;
	    public static final int ic_google=0x7f0200b4;
	    public static final int ic_google_press=0x7f0200b5;
	    public static final int ic_home_download=0x7f0200b6;
	    public static final int ic_inpubox_cancel=0x7f0200b7;
	    public static final int ic_inpubox_folder=0x7f0200b8;
	    public static final int ic_launcher=0x7f0200b9;
	    public static final int ic_loading=0x7f0200ba;
	    public static final int ic_menu_fav=0x7f0200bb;
	    public static final int ic_menu_feedback=0x7f0200bc;
	    public static final int ic_menu_filebrowser=0x7f0200bd;
	    public static final int ic_menu_logo=0x7f0200be;
	    public static final int ic_menu_rating=0x7f0200bf;
	    public static final int ic_menu_setting=0x7f0200c0;
	    public static final int ic_more=0x7f0200c1;
	    public static final int ic_more_grey=0x7f0200c2;
	    public static final int ic_more_grey_press=0x7f0200c3;
	    /**
	     * A _press name does not always sit right after its base name. ic_more is 0x7f0200c1 but
	     * ic_more_press is 0x7f0200c4, because ic_more_grey and ic_more_grey_press sort between them.
	     * A pressed id therefore cannot be computed as the base id plus one.
	     */
	    public static final int ic_more_press=0x7f0200c4;
	    public static final int ic_notification_white_24dp=0x7f0201d8;
	    public static final int ic_pause=0x7f0200c5;
	    public static final int ic_pause_white_24dp=0x7f0201d9;
	    public static final int ic_play_arrow_white_24dp=0x7f0201da;
	    public static final int ic_pop_frame_bg=0x7f0200c6;
	    public static final int ic_progressbar=0x7f0200c7;
	    public static final int ic_refresh=0x7f0200c8;
	    public static final int ic_search=0x7f0200c9;
	    public static final int ic_search_icon=0x7f0200ca;
	    public static final int ic_search_press=0x7f0200cb;
	    public static final int ic_select_all=0x7f0200cc;
	    public static final int ic_select_all_press=0x7f0200cd;
	    public static final int ic_selected_checkbox=0x7f0200ce;
	    public static final int ic_selected_checkbox_blue=0x7f0200cf;
	    public static final int ic_selected_checkbox_normal=0x7f0200d0;
	    public static final int ic_selected_checkbox_normal_blue=0x7f0200d1;
	    public static final int ic_share=0x7f0200d2;
	    public static final int ic_share_black=0x7f0200d3;
	    public static final int ic_share_black_press=0x7f0200d4;
	    public static final int ic_share_press=0x7f0200d5;
	    public static final int ic_slide_menu_mydonwload=0x7f0200d6;
	    public static final int ic_slide_menu_mydonwload_press=0x7f0200d7;
	    public static final int ic_slide_menu_mymusic=0x7f0200d8;
	    public static final int ic_slide_menu_mymusic_press=0x7f0200d9;
	    public static final int ic_slide_menu_myvideo=0x7f0200da;
	    public static final int ic_slide_menu_myvideo_press=0x7f0200db;
	    public static final int ic_small_searchicon=0x7f0200dc;
	    public static final int ic_storage_phone=0x7f0200dd;
	    public static final int ic_storage_phone_selected=0x7f0200de;
	    public static final int ic_storage_sdcard=0x7f0200df;
	    public static final int ic_storage_sdcard_selected=0x7f0200e0;
	    public static final int ic_switch_off=0x7f0200e1;
	    public static final int ic_switch_off_white=0x7f0200e2;
	    public static final int ic_switch_on=0x7f0200e3;
	    public static final int ic_switch_on_white=0x7f0200e4;
	    public static final int ic_tip_red=0x7f0200e5;
	    public static final int ic_type_bt=0x7f0200e6;
	    public static final int ic_type_emule=0x7f0200e7;
	    public static final int ic_type_http=0x7f0200e8;
	    public static final int ic_type_magnet=0x7f0200e9;
	    public static final int ic_vimeo=0x7f0200ea;
	    public static final int ic_vimeo_press=0x7f0200eb;
	    public static final int ic_welcome=0x7f0200ec;
	    public static final int ic_youtube=0x7f0200ed;
	    public static final int ic_youtube_icon=0x7f0200ee;
	    public static final int icon_apk=0x7f0201db;
	    public static final int icon_audio=0x7f0201dc;
	    public static final int icon_document=0x7f0201dd;
	    public static final int icon_download=0x7f0201de;
	    public static final int icon_download_playlist=0x7f0201df;
	    public static final int icon_folder=0x7f0201e0;
	    public static final int icon_pdf=0x7f0201e1;
	    public static final int icon_picture=0x7f0201e2;
	    public static final int icon_ppt=0x7f0201e3;
	    public static final int icon_txt=0x7f0201e4;
	    public static final int icon_unknow=0x7f0201e5;
	    public static final int icon_video=0x7f0201e6;
	    public static final int icon_xml=0x7f0201e7;
	    public static final int icon_zip=0x7f0201e8;
	    public static final int illustration=0x7f0200ef;
	    public static final int img_big_notice=0x7f0201e9;
	    public static final int instagram=0x7f0200f0;
	    public static final int instagram_press=0x7f0200f1;
	    public static final int item_pause=0x7f0201ea;
	    public static final int item_resume=0x7f0201eb;
	    public static final int main_page_btn=0x7f0200f2;
	    public static final int main_page_btn_press=0x7f0200f3;
	    public static final int messenger_bubble_large_blue=0x7f0200f4;
	    public static final int messenger_bubble_large_white=0x7f0200f5;
	    public static final int messenger_bubble_small_blue=0x7f0200f6;
	    public static final int messenger_bubble_small_white=0x7f0200f7;
	    public static final int messenger_button_blue_bg_round=0x7f0200f8;
	    public static final int messenger_button_blue_bg_selector=0x7f0200f9;
	    public static final int messenger_button_send_round_shadow=0x7f0200fa;
	    public static final int messenger_button_white_bg_round=0x7f0200fb;
	    public static final int messenger_button_white_bg_selector=0x7f0200fc;
	    public static final int music_loading=0x7f0200fd;
	    public static final int music_med=0x7f0201ec;
	    public static final int music_pause=0x7f0200fe;
	    public static final int music_play=0x7f0200ff;
	    /**
	     * The entry index crosses a byte boundary here. music_play is entry 0x00ff (255) and
	     * my_music_fav is 0x0100 (256). The entry field is 16 bits wide, so reading it as a single
	     * byte would wrap these back onto the first entries.
	     */
	    public static final int my_music_fav=0x7f020100;
	    public static final int my_music_playlist=0x7f020101;
	    public static final int my_music_shuffeplay=0x7f020102;
	    public static final int my_music_shuffeplay_press=0x7f020103;
	    public static final int nb_search_pg_download_center=0x7f0201ed;
	    public static final int nb_search_pg_download_center_new=0x7f0201ee;
	    public static final int nb_share_icon_link=0x7f0201ef;
	    public static final int nb_share_icon_sms=0x7f0201f0;
	    public static final int pause_black=0x7f0201f1;
	    public static final int personactivity_end_line=0x7f020104;
	    public static final int placeholder_album=0x7f0201f2;
	    public static final int placeholder_artist=0x7f0201f3;
	    public static final int play=0x7f0201f4;
	    public static final int play_album_default=0x7f020105;
	    public static final int play_browser_artist_default=0x7f020106;
	    public static final int play_browser_lbum_cover_default=0x7f020107;
	    public static final int play_normal=0x7f0201f5;
	    public static final int play_pause=0x7f0201f6;
	    public static final int play_play=0x7f0201f7;
	    public static final int play_random=0x7f0201f8;
	    public static final int play_single=0x7f0201f9;
	    public static final int player_back=0x7f020108;
	    public static final int player_back_press=0x7f020109;
	    public static final int player_browser_creat_playlist=0x7f02010a;
	    public static final int player_browser_creat_playlist_press=0x7f02010b;
	    public static final int player_browser_pop_add_playlist=0x7f02010c;
	    public static final int player_browser_pop_add_playlist_press=0x7f02010d;
	    public static final int player_browser_pop_delete=0x7f02010e;
	    public static final int player_browser_pop_delete_press=0x7f02010f;
	    public static final int player_browser_pop_play=0x7f020110;
	    public static final int player_browser_pop_play_press=0x7f020111;
	    public static final int player_browser_pop_share=0x7f020112;
	    public static final int player_browser_pop_share_press=0x7f020113;
	    public static final int player_bt_playing_list=0x7f020114;
	    public static final int player_bt_playing_next=0x7f020115;
	    public static final int player_bt_playing_pause=0x7f020116;
	    public static final int player_bt_playing_play=0x7f020117;
	    public static final int player_bt_playing_prev=0x7f020118;
	    public static final int player_next=0x7f020119;
	    public static final int player_next_press=0x7f02011a;
	    public static final int player_normalplay=0x7f02011b;
	    public static final int player_notification_bt_next=0x7f02011c;
	    public static final int player_notification_bt_playlist=0x7f02011d;
	    public static final int player_notification_bt_prev=0x7f02011e;
	    public static final int player_now_playing=0x7f02011f;
	    public static final int player_pause=0x7f020120;
	    public static final int player_pause_press=0x7f020121;
	    public static final int player_play=0x7f020122;
	    public static final int player_play_press=0x7f020123;
	    public static final int player_playlist=0x7f020124;
	    public static final int player_playlist_press=0x7f020125;
	    public static final int player_pop_delete=0x7f020126;
	    public static final int player_repeat=0x7f020127;
	    public static final int player_scroll_icon_press=0x7f020128;
	    public static final int player_shuffe=0x7f020129;
	    public static final int progress_download_add=0x7f0201fa;
	    public static final int progress_small_holo=0x7f02012a;
	    public static final int progressbar_music_load=0x7f02012b;
	    public static final int progressbar_search_load=0x7f02012c;
	    public static final int question_mark=0x7f02012d;
	    public static final int radio_button_background_selector_off=0x7f02012e;
	    public static final int radio_button_background_selector_on=0x7f02012f;
	    public static final int seek_bar_bg_video=0x7f020130;
	    public static final int shadow=0x7f020131;
	    public static final int share=0x7f020132;
	    public static final int share_bluetooth=0x7f020133;
	    public static final int share_copyurl=0x7f020134;
	    public static final int share_facebook=0x7f020135;
	    public static final int share_sms=0x7f020136;
	    public static final int sidebar_back=0x7f020137;
	    public static final int sidebar_back_press=0x7f020138;
	    public static final int sidebar_next=0x7f020139;
	    public static final int sidebar_next_press=0x7f02013a;
	    public static final int sidebar_pause=0x7f02013b;
	    public static final int sidebar_play=0x7f02013c;
	    public static final int sidebar_playlist=0x7f02013d;
	    public static final int sidebar_playlist_press=0x7f02013e;
	    public static final int spinner_16_inner_holo=0x7f02013f;
	    public static final int spinner_16_outer_holo=0x7f020140;
	    public static final int storage_path_icon=0x7f0201fb;
	    public static final int storage_phone=0x7f020141;
	    public static final int storage_sdcard=0x7f020142;
	    public static final int swift_notification_small=0x7f020143;
	    public static final int tb_munion_icon=0x7f020144;
	    public static final int tb_munion_item_selector=0x7f020145;
	    public static final int umeng_common_gradient_green=0x7f020146;
	    public static final int umeng_common_gradient_orange=0x7f020147;
	    public static final int umeng_common_gradient_red=0x7f020148;
	    public static final int umeng_fb_action_replay=0x7f020149;
	    public static final int umeng_fb_arrow_right=0x7f02014a;
	    public static final int umeng_fb_audio_dialog_cancel=0x7f02014b;
	    public static final int umeng_fb_audio_dialog_content=0x7f02014c;
	    public static final int umeng_fb_audio_play_01=0x7f02014d;
	    public static final int umeng_fb_audio_play_02=0x7f02014e;
	    public static final int umeng_fb_audio_play_03=0x7f02014f;
	    public static final int umeng_fb_audio_play_bg=0x7f020150;
	    public static final int umeng_fb_help_tab_bg=0x7f020151;
	    public static final int umeng_fb_keyboard=0x7f020152;
	    public static final int umeng_fb_plus=0x7f020153;
	    public static final int umeng_fb_record=0x7f020154;
	    public static final int umeng_fb_round_white_bg=0x7f020155;
	    public static final int umeng_socialize_action_back=0x7f020156;
	    public static final int umeng_socialize_action_back_normal=0x7f020157;
	    public static final int umeng_socialize_action_back_selected=0x7f020158;
	    public static final int umeng_socialize_at_button=0x7f020159;
	    public static final int umeng_socialize_at_normal=0x7f02015a;
	    public static final int umeng_socialize_at_selected=0x7f02015b;
	    public static final int umeng_socialize_bind_bg=0x7f02015c;
	    public static final int umeng_socialize_button_blue=0x7f02015d;
	    public static final int umeng_socialize_button_grey=0x7f02015e;
	    public static final int umeng_socialize_button_grey_blue=0x7f02015f;
	    public static final int umeng_socialize_button_login=0x7f020160;
	    public static final int umeng_socialize_button_login_normal=0x7f020161;
	    public static final int umeng_socialize_button_login_pressed=0x7f020162;
	    public static final int umeng_socialize_button_red=0x7f020163;
	    public static final int umeng_socialize_button_red_blue=0x7f020164;
	    public static final int umeng_socialize_button_white=0x7f020165;
	    public static final int umeng_socialize_button_white_blue=0x7f020166;
	    public static final int umeng_socialize_default_avatar=0x7f020167;
	    public static final int umeng_socialize_douban_off=0x7f020168;
	    public static final int umeng_socialize_douban_on=0x7f020169;
	    public static final int umeng_socialize_facebook=0x7f02016a;
	    public static final int umeng_socialize_facebook_close=0x7f02016b;
	    public static final int umeng_socialize_facebook_off=0x7f02016c;
	    public static final int umeng_socialize_fetch_image=0x7f02016d;
	    public static final int umeng_socialize_follow_check=0x7f02016e;
	    public static final int umeng_socialize_follow_off=0x7f02016f;
	    public static final int umeng_socialize_follow_on=0x7f020170;
	    public static final int umeng_socialize_google=0x7f020171;
	    public static final int umeng_socialize_light_bar_bg=0x7f020172;
	    public static final int umeng_socialize_light_bar_bg_pad=0x7f020173;
	    public static final int umeng_socialize_location_ic=0x7f020174;
	    public static final int umeng_socialize_location_off=0x7f020175;
	    public static final int umeng_socialize_location_on=0x7f020176;
	    public static final int umeng_socialize_nav_bar_bg=0x7f020177;
	    public static final int umeng_socialize_nav_bar_bg_pad=0x7f020178;
	    public static final int umeng_socialize_oauth_check=0x7f020179;
	    public static final int umeng_socialize_oauth_check_off=0x7f02017a;
	    public static final int umeng_socialize_oauth_check_on=0x7f02017b;
	    public static final int umeng_socialize_qq_off=0x7f02017c;
	    public static final int umeng_socialize_qq_on=0x7f02017d;
	    public static final int umeng_socialize_qzone_off=0x7f02017e;
	    public static final int umeng_socialize_qzone_on=0x7f02017f;
	    public static final int umeng_socialize_refersh=0x7f020180;
	    public static final int umeng_socialize_renren_off=0x7f020181;
	    public static final int umeng_socialize_renren_on=0x7f020182;
	    public static final int umeng_socialize_search_icon=0x7f020183;
	    public static final int umeng_socialize_shape_solid_black=0x7f020184;
	    public static final int umeng_socialize_shape_solid_grey=0x7f020185;
	    public static final int umeng_socialize_share_music=0x7f020186;
	    public static final int umeng_socialize_share_pic=0x7f020187;
	    public static final int umeng_socialize_share_to_button=0x7f020188;
	    public static final int umeng_socialize_share_transparent_corner=0x7f020189;
	    public static final int umeng_socialize_share_video=0x7f02018a;
	    public static final int umeng_socialize_shareboard_item_background=0x7f02018b;
	    public static final int umeng_socialize_sidebar_normal=0x7f02018c;
	    public static final int umeng_socialize_sidebar_selected=0x7f02018d;
	    public static final int umeng_socialize_sidebar_selector=0x7f02018e;
	    public static final int umeng_socialize_sina_off=0x7f02018f;
	    public static final int umeng_socialize_sina_on=0x7f020190;
	    public static final int umeng_socialize_title_back_bt=0x7f020191;
	    public static final int umeng_socialize_title_back_bt_normal=0x7f020192;
	    public static final int umeng_socialize_title_back_bt_selected=0x7f020193;
	    public static final int umeng_socialize_title_right_bt=0x7f020194;
	    public static final int umeng_socialize_title_right_bt_normal=0x7f020195;
	    public static final int umeng_socialize_title_right_bt_selected=0x7f020196;
	    public static final int umeng_socialize_title_tab_button_left=0x7f020197;
	    public static final int umeng_socialize_title_tab_button_right=0x7f020198;
	    public static final int umeng_socialize_title_tab_left_normal=0x7f020199;
	    public static final int umeng_socialize_title_tab_left_pressed=0x7f02019a;
	    public static final int umeng_socialize_title_tab_right_normal=0x7f02019b;
	    public static final int umeng_socialize_title_tab_right_pressed=0x7f02019c;
	    public static final int umeng_socialize_twitter=0x7f02019d;
	    public static final int umeng_socialize_tx_off=0x7f02019e;
	    public static final int umeng_socialize_tx_on=0x7f02019f;
	    public static final int umeng_socialize_wechat=0x7f0201a0;
	    public static final int umeng_socialize_wechat_gray=0x7f0201a1;
	    public static final int umeng_socialize_window_shadow_pad=0x7f0201a2;
	    public static final int umeng_socialize_wxcircle=0x7f0201a3;
	    public static final int umeng_socialize_wxcircle_gray=0x7f0201a4;
	    public static final int umeng_socialize_x_button=0x7f0201a5;
	    public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0201a6;
	    public static final int umeng_update_btn_check_off_holo_light=0x7f0201a7;
	    public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0201a8;
	    public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0201a9;
	    public static final int umeng_update_btn_check_on_holo_light=0x7f0201aa;
	    public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0201ab;
	    public static final int umeng_update_button_cancel_bg_focused=0x7f0201ac;
	    public static final int umeng_update_button_cancel_bg_normal=0x7f0201ad;
	    public static final int umeng_update_button_cancel_bg_selector=0x7f0201ae;
	    public static final int umeng_update_button_cancel_bg_tap=0x7f0201af;
	    public static final int umeng_update_button_check_selector=0x7f0201b0;
	    public static final int umeng_update_button_close_bg_selector=0x7f0201b1;
	    public static final int umeng_update_button_ok_bg_focused=0x7f0201b2;
	    public static final int umeng_update_button_ok_bg_normal=0x7f0201b3;
	    public static final int umeng_update_button_ok_bg_selector=0x7f0201b4;
	    public static final int umeng_update_button_ok_bg_tap=0x7f0201b5;
	    public static final int umeng_update_close_bg_normal=0x7f0201b6;
	    public static final int umeng_update_close_bg_tap=0x7f0201b7;
	    public static final int umeng_update_dialog_bg=0x7f0201b8;
	    public static final int umeng_update_title_bg=0x7f0201b9;
	    public static final int umeng_update_wifi_disable=0x7f0201ba;
	    public static final int vpi__tab_indicator=0x7f0201bb;
	    public static final int vpi__tab_selected_focused_holo=0x7f0201bc;
	    public static final int vpi__tab_selected_holo=0x7f0201bd;
	    public static final int vpi__tab_selected_pressed_holo=0x7f0201be;
	    public static final int vpi__tab_unselected_focused_holo=0x7f0201bf;
	    public static final int vpi__tab_unselected_holo=0x7f0201c0;
	    public static final int vpi__tab_unselected_pressed_holo=0x7f0201c1;
	    public static final int xlistview_arrow=0x7f0201c2;
	    /**
	     * xxxic_pause and xxxxic_continue come after xlistview_arrow because 'x' sorts after 'l'.
	     * xxxic_pause precedes xxxxic_continue because 'i' sorts before 'x'.
	     */
	    public static final int xxxic_pause=0x7f0201c3;
	    public static final int xxxxic_continue=0x7f0201c4;
	    /**
	     * The last index is 0x01c5 = 453, so the class holds 454 entries numbered 0 through 453. The
	     * 16-bit entry field leaves room for up to 65536.
	     */
	    public static final int youtube_press=0x7f0201c5;
	}

	/**
	 * View identifiers, one int constant per name. Each is a constant variable (static final,
	 * initialised with a literal), so Java copies the number into every class that reads it. Changing
	 * a value here does not update classes already compiled against the old one. Values must also
	 * match the ids the layouts declare, so change them only by rebuilding resources and all reading
	 * code together. Being constants, they can serve as case labels in a switch; dropping final or the
	 * literal initialiser would break such switches.
	 */
	public static final class id {
		/**
		 * The class has no instance state: every member is static, so an instance carries nothing.
		 */
		public id() {
		}

		/**
		 * Fields are sorted by name, not by value, so neighbours here are not neighbours in value. For
		 * example, about_line is 2131493091 while action_bar, two lines below, is 2131493011. Read the
		 * number, not the position, when looking for adjacent ids.
		 */
		public static final int about_line = 2131493091;
		public static final int about_title = 2131493092;
		public static final int action_back = 2131493396;
		public static final int action_bar = 2131493011;
		public static final int action_button = 2131493397;
		public static final int activity_share_listView = 2131493398;
		public static final int adViewContainer = 2131492928;
		public static final int ad_banner_container = 2131493399;
		public static final int ad_image = 2131493248;
		public static final int addPlaylistButton = 2131493400;
		public static final int add_iv = 2131493138;
		public static final int add_playlist_iv = 2131493131;
		public static final int add_playlist_layout = 2131493129;
		public static final int add_playlist_title = 2131493130;
		public static final int adjust_height = 2131492868;
		public static final int adjust_width = 2131492869;
		public static final int advanced_progress = 2131493401;
		public static final int album_artist_tv = 2131493402;
		public static final int album_photo_view = 2131493403;
		public static final int album_title_view = 2131493404;
		public static final int albumart = 2131493405;
		public static final int artist = 2131493406;
		public static final int artist_name_tv = 2131493407;
		public static final int artist_photo_view = 2131493408;
		public static final int atv_nav_input = 2131493409;
		public static final int auto_upgrade_line = 2131493087;
		public static final int auto_upgrade_tip = 2131493088;
		public static final int auto_upgrade_title = 2131493089;
		public static final int autotext = 2131492882;
		public static final int back = 2131493017;
		public static final int background_after_download = 2131493410;
		public static final int background_download = 2131493411;
		public static final int bar_about = 2131493090;
		public static final int bar_album = 2131493050;
		public static final int bar_artist = 2131493048;
		public static final int bar_buttons = 2131492890;
		public static final int bar_checkbox = 2131493104;
		public static final int bar_completed = 2131492923;
		public static final int bar_content = 2131493123;
		public static final int bar_date = 2131493154;
		public static final int bar_date_seed = 2131493153;
		public static final int bar_download = 2131492932;
		public static final int bar_download_path = 2131493073;
		public static final int bar_downloading = 2131492921;
		public static final int bar_edit = 2131492899;
		public static final int bar_eta = 2131493140;
		public static final int bar_eta_ratio = 2131493139;
		public static final int bar_file = 2131493160;
		public static final int bar_files = 2131492925;
		public static final int bar_floating = 2131493081;
		public static final int bar_http = 2131492906;
		public static final int bar_magnet = 2131492909;
		public static final int bar_music = 2131493061;
		public static final int bar_peers = 2131493150;
		public static final int bar_phone = 2131493111;
		public static final int bar_playlist = 2131493044;
		public static final int bar_protocols = 2131492905;
		public static final int bar_push_notification = 2131493077;
		public static final int bar_ratio = 2131493143;
		public static final int bar_sdcard = 2131493115;
		public static final int bar_seed = 2131493157;
		public static final int bar_songs = 2131493046;
		public static final int bar_speed = 2131493147;
		public static final int bar_speed_peers = 2131493146;
		public static final int bar_storages = 2131493110;
		public static final int bar_tabs = 2131492920;
		public static final int bar_torrent = 2131492912;
		public static final int bar_upgrade = 2131493086;
		public static final int bar_video = 2131493064;
		public static final int bar_wifionly = 2131493069;
		public static final int blank_view = 2131492881;
		public static final int bottom = 2131492877;
		public static final int bottom_separator = 2131493043;
		public static final int browser_back = 2131493412;
		public static final int browser_bottom = 2131493016;
		public static final int browser_dig = 2131493413;
		public static final int browser_favorite = 2131493414;
		public static final int browser_forward = 2131493415;
		public static final int browser_home = 2131493416;
		public static final int bt_favorite_delete = 2131493417;
		public static final int btn_add = 2131492915;
		public static final int btn_back = 2131492891;
		public static final int btn_cancel = 2131492902;
		public static final int btn_confirm_delete_negative = 2131493418;
		public static final int btn_confirm_delete_positive = 2131493419;
		public static final int btn_del = 2131492968;
		public static final int btn_delete = 2131493420;
		public static final int btn_download = 2131493421;
		public static final int btn_empty_to_search = 2131493422;
		public static final int btn_facebook_fan_page = 2131493423;
		public static final int btn_filemgr = 2131492900;
		public static final int btn_line = 2131492901;
		public static final int btn_menu = 2131492918;
		public static final int btn_more = 2131493029;
		public static final int btn_new = 2131492919;
		public static final int btn_search_image = 2131493173;
		public static final int btn_search_image_footer = 2131493186;
		public static final int btn_search_text = 2131493174;
		public static final int btn_search_text_footer = 2131493187;
		public static final int btn_select_all = 2131492943;
		public static final int btn_share = 2131493030;
		public static final int btn_wifionly = 2131492917;
		public static final int button1 = 2131493424;
		public static final int button2 = 2131493425;
		public static final int button_0 = 2131493426;
		public static final int button_1 = 2131493427;
		public static final int button_2 = 2131493428;
		public static final int button_3 = 2131493429;
		public static final int button_4 = 2131493430;
		public static final int button_5 = 2131493431;
		public static final int button_6 = 2131493432;
		public static final int button_7 = 2131493433;
		public static final int button_8 = 2131493434;
		public static final int button_9 = 2131493435;
		public static final int button_add = 2131493436;
		public static final int button_bar = 2131492945;
		public static final int button_clear = 2131493437;
		public static final int button_clip = 2131493438;
		public static final int button_close = 2131493439;
		public static final int button_delete = 2131493170;
		public static final int button_done = 2131493440;
		public static final int button_download = 2131492946;
		public static final int button_filemgr = 2131493441;
		public static final int button_more = 2131493442;
		public static final int button_moving_cancel = 2131492996;
		public static final int button_moving_confirm = 2131492995;
		public static final int button_operation_cancel = 2131493009;
		public static final int button_operation_copy = 2131493006;
		public static final int button_operation_delete = 2131493005;
		public static final int button_operation_move = 2131493007;
		public static final int button_operation_send = 2131493008;
		public static final int button_pick_cancel = 2131493003;
		public static final int button_pick_confirm = 2131493002;
		public static final int button_start = 2131493443;
		public static final int button_torrent = 2131493444;
		public static final int button_website = 2131493445;
		public static final int buttons_layout = 2131493035;
		public static final int cancel_bt = 2131493181;
		public static final int cancel_tv = 2131492889;
		public static final int category_avail_size = 2131493446;
		public static final int category_bottom_bar = 2131493447;
		public static final int category_copy = 2131493448;
		public static final int category_download = 2131493449;
		public static final int category_download_count = 2131493450;
		public static final int category_empty_view = 2131493451;
		public static final int category_file_checkbox_area = 2131493205;
		public static final int category_home_pane = 2131493452;
		public static final int category_list = 2131493453;
		public static final int category_move = 2131493454;
		public static final int category_music = 2131492977;
		public static final int category_music_count = 2131492978;
		public static final int category_music_indicator = 2131493455;
		public static final int category_music_new = 2131492979;
		public static final int category_mydownload = 2131492982;
		public static final int category_mydownload_count = 2131492983;
		public static final int category_no_sdcard = 2131493456;
		public static final int category_page = 2131492976;
		public static final int category_safebox = 2131492984;
		public static final int category_safebox_count = 2131492985;
		public static final int category_storage_info = 2131493457;
		public static final int category_title = 2131493458;
		public static final int category_total_size = 2131493459;
		public static final int category_video = 2131492980;
		public static final int category_video_count = 2131492981;
		/**
		 * checkbox, file_checkbox, download_checkbox, dialog_checkbox and
		 * view_selectable_list_item_checkbox are separate ids. Looking one up in a hierarchy that
		 * declares a different one finds no view, and findViewById then returns null.
		 */
		public static final int checkbox = 2131493212;
		public static final int checkbox_all = 2131493460;
		public static final int checkbox_del_sdcard_file = 2131493461;
		public static final int checkbox_msg = 2131493462;
		public static final int ckb_list_item_select = 2131493463;
		public static final int clear = 2131492965;
		public static final int clearButton = 2131493464;
		public static final int clear_button = 2131493122;
		public static final int com_facebook_login_activity_progress_bar = 2131493345;
		public static final int completed_delete = 2131493465;
		public static final int container = 2131493466;
		public static final int content = 2131493209;
		public static final int contentPager = 2131493467;
		public static final int content_scrollview = 2131493272;
		public static final int continue1 = 2131493468;
		public static final int convert_tip = 2131493259;
		public static final int copyright = 2131492896;
		public static final int countText = 2131493469;
		public static final int count_title = 2131493120;
		public static final int cover_image = 2131493031;
		public static final int create_layout = 2131493137;
		public static final int ctrl_download_count = 2131493470;
		public static final int ctrl_music_sources_count = 2131493471;
		public static final int ctrl_torrent_sources_count = 2131493472;
		public static final int ctrl_video_sources_count = 2131493473;
		public static final int current_path_pane = 2131492971;
		public static final int current_path_scroller = 2131492972;
		public static final int current_path_view = 2131492973;
		public static final int dailymotion_guide_cover = 2131493474;
		public static final int dailymotion_guide_tv = 2131493475;
		public static final int dailymotion_icon = 2131493189;
		public static final int del_btn = 2131492953;
		public static final int del_btn_layout = 2131492997;
		public static final int del_iv = 2131493136;
		public static final int del_layout = 2131493134;
		public static final int del_title = 2131493135;
		public static final int desc = 2131493210;
		public static final int dialog_btn_cancel = 2131493102;
		public static final int dialog_btn_confirm = 2131493103;
		public static final int dialog_button1 = 2131493476;
		public static final int dialog_button2 = 2131493477;
		public static final int dialog_cancel = 2131493478;
		public static final int dialog_checkbox = 2131493105;
		public static final int dialog_checkbox_layout = 2131493479;
		public static final int dialog_checkbox_msg = 2131493106;
		public static final int dialog_checkbox_tip = 2131493107;
		public static final int dialog_content_msg = 2131493101;
		public static final int dialog_external_right = 2131493480;
		public static final int dialog_left = 2131493481;
		public static final int dialog_message = 2131493482;
		public static final int dialog_msg = 2131493100;
		public static final int dialog_no = 2131493483;
		public static final int dialog_ok = 2131493484;
		public static final int dialog_path = 2131493108;
		public static final int dialog_right = 2131493485;
		public static final int dialog_title = 2131493109;
		public static final int dialog_user_select = 2131493486;
		public static final int dialog_yes = 2131493487;
		public static final int dig = 2131493019;
		public static final int dig_guide_tv = 2131493026;
		public static final int dig_layout = 2131493022;
		public static final int dig_result = 2131493023;
		public static final int digging_tips = 2131493024;
		public static final int done = 2131492967;
		public static final int down = 2131493488;
		public static final int download_action = 2131493258;
		public static final int download_checkbox = 2131493161;
		public static final int download_control = 2131492931;
		public static final int download_icon = 2131493208;
		public static final int download_iv = 2131492886;
		public static final int download_layout = 2131492885;
		public static final int download_name = 2131492934;
		public static final int download_now = 2131493489;
		public static final int download_number = 2131492887;
		public static final int download_path_line = 2131493074;
		public static final int download_path_title = 2131493075;
		public static final int download_path_value = 2131493076;
		public static final int download_percent = 2131493165;
		public static final int download_progress = 2131492937;
		public static final int download_size = 2131492935;
		public static final int download_speed = 2131492936;
		public static final int download_summary = 2131492930;
		public static final int download_tv = 2131493490;
		public static final int download_type = 2131492933;
		public static final int downloading_pause_all = 2131493491;
		public static final int downloading_resume_all = 2131493492;
		public static final int downlod_center_frame = 2131493493;
		public static final int downs_icon = 2131493494;
		public static final int dropdown_navigation = 2131492992;
		public static final int dropdown_navigation_list = 2131492993;
		public static final int dsss_title_tv = 2131493495;
		public static final int edit = 2131493496;
		public static final int edit_url = 2131492903;
		public static final int eight = 2131492963;
		public static final int empty = 2131493176;
		public static final int empty_list_view = 2131493497;
		public static final int empty_root = 2131493261;
		public static final int empty_view = 2131492999;
		public static final int empty_view_footer = 2131493185;
		public static final int encrypt_btn = 2131493010;
		public static final int encrypt_btn_layout = 2131492998;
		public static final int encrypt_msg = 2131493498;
		public static final int exit = 2131493499;
		public static final int fav = 2131493274;
		public static final int fav_layout = 2131493095;
		public static final int fav_listview = 2131493097;
		public static final int favorite = 2131493020;
		/**
		 * fb_reply_item_view_line (2131493320) and umeng_fb_reply_item_view_line (2131493313) differ
		 * only by prefix, but they are different ids and cannot be swapped. The same holds for
		 * fb_reply_item_view_tag and umeng_fb_reply_item_view_tag.
		 */
		public static final int fb_reply_item_view_line = 2131493320;
		public static final int fb_reply_item_view_tag = 2131493319;
		public static final int feedback = 2131493278;
		public static final int file = 2131493276;
		public static final int file_browse_frame = 2131492969;
		public static final int file_checkbox = 2131493206;
		public static final int file_checkbox_area = 2131493213;
		public static final int file_count = 2131493203;
		public static final int file_image = 2131493201;
		public static final int file_image_frame = 2131493200;
		public static final int file_info_layout = 2131493202;
		public static final int file_list_view = 2131493500;
		public static final int file_name = 2131493163;
		public static final int file_path_list = 2131492991;
		public static final int file_picker = 2131493166;
		public static final int file_size = 2131493164;
		public static final int file_state = 2131493501;
		public static final int file_status = 2131493502;
		public static final int file_type = 2131493162;
		public static final int five = 2131492960;
		public static final int flag_ic = 2131493191;
		public static final int floating_line = 2131493082;
		public static final int floating_logo = 2131493503;
		public static final int floating_root = 2131493504;
		public static final int floating_summary = 2131493085;
		public static final int floating_switcher = 2131493083;
		public static final int floating_title = 2131493084;
		public static final int floating_url = 2131493505;
		/**
		 * Lowest value in the class. 2131492864 is 0x7F0C0000: the top byte 0x7F and the next byte
		 * 0x0C are shared by every field, and the low 16 bits are 0. The highest value, menu_send
		 * 2131493395, is 0x7F0C0213, low part 531. All 532 fields therefore fall inside
		 * 0x7F0C0000..0x7F0C0213. With the top bit clear, every value is a positive int.
		 */
		public static final int floating_view_image = 2131492864;
		public static final int floating_view_root = 2131492865;
		public static final int floating_view_text_title = 2131492866;
		public static final int floating_view_text_url = 2131492867;
		public static final int forward = 2131493018;
		public static final int four = 2131492959;
		public static final int fragment = 2131492898;
		public static final int fragment_search_framelayout = 2131493178;
		public static final int fragment_search_input = 2131493060;
		public static final int fragment_search_list = 2131493179;
		public static final int fullscreen = 2131492873;
		public static final int guide_iv = 2131493027;
		public static final int guide_layout = 2131493025;
		public static final int header = 2131493344;
		public static final int headerNowPlayingBar = 2131493506;
		public static final int heat = 2131493215;
		public static final int home = 2131493021;
		public static final int icon = 2131493222;
		public static final int image = 2131493217;
		public static final int image_clip_status = 2131493507;
		public static final int image_http = 2131492907;
		public static final int image_icon = 2131493508;
		public static final int image_magnet = 2131492910;
		public static final int image_phone = 2131493112;
		public static final int image_sdcard = 2131493116;
		public static final int image_torrent = 2131492913;
		public static final int indicator = 2131492927;
		public static final int information_canread = 2131493195;
		public static final int information_canwrite = 2131493196;
		public static final int information_ishidden = 2131493197;
		public static final int information_location = 2131493192;
		public static final int information_modified = 2131493194;
		public static final int information_size = 2131493193;
		public static final int inputUrl = 2131493509;
		public static final int input_char_1 = 2131493510;
		public static final int input_char_2 = 2131493511;
		public static final int input_char_3 = 2131493512;
		public static final int input_char_4 = 2131493513;
		public static final int item_download_scan_file_checkbox = 2131493514;
		public static final int item_download_scan_file_icon = 2131493515;
		public static final int item_download_scan_file_name = 2131493516;
		public static final int item_download_scan_file_size = 2131493517;
		public static final int item_download_torrent_file_checkbox = 2131493518;
		public static final int item_icon = 2131493168;
		public static final int iv_bw_share = 2131493519;
		public static final int iv_bw_title_back = 2131493520;
		public static final int iv_bw_title_download = 2131493521;
		public static final int iv_close = 2131493522;
		public static final int iv_detail_nav_back = 2131493523;
		public static final int iv_favorite_edit = 2131493524;
		public static final int iv_favorite_select_all = 2131493525;
		public static final int iv_file_icon = 2131493526;
		public static final int iv_file_info = 2131493527;
		public static final int iv_file_info_disclose = 2131493528;
		public static final int iv_music = 2131493062;
		public static final int iv_refresh = 2131493529;
		public static final int iv_result_type = 2131493530;
		public static final int iv_torrent = 2131493067;
		public static final int iv_video = 2131493065;
		public static final int keypad_0 = 2131493531;
		public static final int keypad_1 = 2131493532;
		public static final int keypad_2 = 2131493533;
		public static final int keypad_3 = 2131493534;
		public static final int keypad_4 = 2131493535;
		public static final int keypad_5 = 2131493536;
		public static final int keypad_6 = 2131493537;
		public static final int keypad_7 = 2131493538;
		public static final int keypad_8 = 2131493539;
		public static final int keypad_9 = 2131493540;
		public static final int keypad_delete = 2131493541;
		public static final int label_del_sdcard_file = 2131493542;
		public static final int label_delete = 2131493543;
		public static final int label_empty_to_search = 2131493544;
		public static final int later = 2131493545;
		public static final int layout_ad = 2131493546;
		public static final int layout_details = 2131493547;
		public static final int layout_network = 2131493548;
		public static final int layout_storage_path = 2131493549;
		public static final int left = 2131492871;
		public static final int left_arrow = 2131492987;
		public static final int like_us = 2131493094;
		public static final int like_us_layout = 2131493093;
		public static final int line_bottom = 2131492939;
		public static final int line_one = 2131493218;
		public static final int line_top = 2131492938;
		public static final int line_two = 2131493219;
		public static final int list = 2131493550;
		public static final int listView = 2131493551;
		public static final int list_action_menu = 2131493552;
		public static final int list_base = 2131493177;
		public static final int list_base_container = 2131493175;
		public static final int list_item = 2131493167;
		public static final int list_res = 2131493553;
		public static final int list_torrents = 2131493554;
		public static final int list_view = 2131492947;
		public static final int listview = 2131493555;
		public static final int ll_refresh = 2131493556;
		public static final int ll_result = 2131493557;
		public static final int ll_result_layout = 2131493558;
		public static final int load_more_footer = 2131493223;
		public static final int load_more_progressBar = 2131493225;
		public static final int loading = 2131493252;
		public static final int loading_item_bar = 2131493559;
		public static final int loading_item_panel = 2131493560;
		public static final int loading_item_precent = 2131493561;
		public static final int loading_item_right = 2131493562;
		public static final int loading_progress = 2131493224;
		public static final int loading_root = 2131493262;
		public static final int loading_tip = 2131493227;
		public static final int login_root = 2131493265;
		public static final int logo = 2131492893;
		public static final int lv_dig_result = 2131493563;
		public static final int main_root = 2131493028;
		public static final int manage_book_mark_frame = 2131493564;
		public static final int margin = 2131492874;
		public static final int menuButton = 2131493565;
		public static final int menu_button = 2131493059;
		public static final int menu_convert_to_mp3 = 2131493566;
		/**
		 * menu_delete through menu_send run from 2131493388 to 2131493395 in an order unrelated to
		 * their names: delete, pause_all, resume_all, extract_audio, open_folder, rename, encrypt,
		 * send. menu_iv (2131493220) lies outside that run.
		 */
		public static final int menu_delete = 2131493388;
		public static final int menu_downloadall = 2131493567;
		public static final int menu_encrypt = 2131493394;
		public static final int menu_extract_audio = 2131493391;
		public static final int menu_file_delete = 2131493568;
		public static final int menu_file_rename = 2131493569;
		public static final int menu_iv = 2131493220;
		public static final int menu_move_file_to_legacy_fs = 2131493570;
		public static final int menu_open_folder = 2131493392;
		public static final int menu_pause_all = 2131493389;
		public static final int menu_rename = 2131493393;
		public static final int menu_resume_all = 2131493390;
		public static final int menu_send = 2131493395;
		public static final int menu_uploadall = 2131493571;
		public static final int menu_view = 2131493572;
		public static final int menu_view_file = 2131493573;
		public static final int messenger_send_button = 2131493228;
		public static final int mini_player = 2131493574;
		public static final int mode_button = 2131493040;
		public static final int modified_time = 2131493204;
		public static final int moving_operation_bar = 2131492994;
		public static final int music_loading = 2131493361;
		public static final int name = 2131492894;
		public static final int name_bar = 2131492944;
		public static final int navigation_bar = 2131492970;
		public static final int next_button = 2131493037;
		public static final int next_item = 2131493121;
		public static final int nine = 2131492964;
		public static final int none = 2131492870;
		public static final int notification_artist = 2131493575;
		public static final int notification_base = 2131493229;
		/**
		 * notification_base_* values run 2131493229 to 2131493236, and notification_expanded_* run
		 * 2131493237 to 2131493244. Within each group the value order is image, line_one, line_two,
		 * then the buttons. That differs from the alphabetical order shown.
		 */
		public static final int notification_base_collapse = 2131493236;
		public static final int notification_base_image = 2131493230;
		public static final int notification_base_line_one = 2131493231;
		public static final int notification_base_line_two = 2131493232;
		public static final int notification_base_next = 2131493235;
		public static final int notification_base_play = 2131493234;
		public static final int notification_base_previous = 2131493233;
		public static final int notification_base_stop = 2131493576;
		public static final int notification_cover_art = 2131493577;
		public static final int notification_expanded_base_collapse = 2131493242;
		public static final int notification_expanded_base_image = 2131493237;
		public static final int notification_expanded_base_line_one = 2131493243;
		public static final int notification_expanded_base_line_two = 2131493244;
		public static final int notification_expanded_base_next = 2131493241;
		public static final int notification_expanded_base_play = 2131493240;
		public static final int notification_expanded_base_previous = 2131493239;
		public static final int notification_expanded_buttons = 2131493238;
		public static final int notification_expanded_info = 2131493578;
		public static final int notification_expanded_next = 2131493579;
		public static final int notification_expanded_play = 2131493580;
		public static final int notification_expanded_previous = 2131493581;
		public static final int notification_expanded_stop = 2131493582;
		public static final int notification_expanded_track = 2131493583;
		public static final int notification_track = 2131493584;
		public static final int nowPlayingBarAlbumArt = 2131493585;
		public static final int nowPlayingBarArtist = 2131493586;
		public static final int nowPlayingBarNext = 2131493587;
		public static final int nowPlayingBarPlay = 2131493588;
		public static final int nowPlayingBarPlaylist = 2131493589;
		public static final int nowPlayingBarTitle = 2131493590;
		public static final int now_playing_album_art = 2131493591;
		public static final int now_playing_info = 2131493592;
		public static final int now_playing_next = 2131493593;
		public static final int now_playing_playlist = 2131493594;
		public static final int now_playing_playpause = 2131493595;
		public static final int now_playing_subtext = 2131493596;
		public static final int now_playing_title = 2131493597;
		public static final int nowplayingCloseButton = 2131493598;
		public static final int nowplaying_end_time = 2131493599;
		public static final int nowplaying_minimize = 2131493600;
		public static final int nowplaying_nextTrack = 2131493601;
		public static final int nowplaying_playPause = 2131493602;
		public static final int nowplaying_position = 2131493603;
		public static final int nowplaying_prevTrack = 2131493604;
		public static final int nowplaying_repeat = 2131493605;
		public static final int nowplaying_row_menuButton = 2131493606;
		public static final int nowplaying_row_subtitle = 2131493607;
		public static final int nowplaying_row_title = 2131493608;
		public static final int nowplaying_seek = 2131493609;
		public static final int nowplaying_shuffle = 2131493610;
		public static final int number = 2131493216;
		/**
		 * one through nine take consecutive values, 2131492956 to 2131492964. zero is 2131492966, not
		 * one minus 1, and clear (2131492965) sits between nine and zero, with done at 2131492967.
		 * Deriving a digit's id by adding to one works only for 1..9. It also depends on the resource
		 * order staying as it is.
		 */
		public static final int one = 2131492956;
		public static final int operation_bar = 2131493004;
		public static final int options_clear = 2131493611;
		/**
		 * p_one through p_four hold consecutive values, 2131492949 to 2131492952, in the order one,
		 * two, three, four. Alphabetical order lists p_four first. p_tips (2131492955) follows after
		 * del_btn (2131492953) and text (2131492954).
		 */
		public static final int p_four = 2131492952;
		public static final int p_one = 2131492949;
		public static final int p_three = 2131492951;
		public static final int p_tips = 2131492955;
		public static final int p_two = 2131492950;
		/**
		 * pager (2131492929) and indicator (2131492927) are two apart, with adViewContainer
		 * (2131492928) between them.
		 */
		public static final int pager = 2131492929;
		public static final int pagerAlbumTab = 2131493612;
		public static final int pagerAlbumTabLabel = 2131493613;
		public static final int pagerArtistTab = 2131493614;
		public static final int pagerArtistsTabLabel = 2131493615;
		public static final int pagerPlaylistIndicator = 2131493616;
		public static final int pagerPlaylistTab = 2131493617;
		public static final int pagerPlaylistTabLabel = 2131493618;
		public static final int pagerSongTab = 2131493619;
		public static final int pagerSongTabLabel = 2131493620;
		public static final int password = 2131492948;
		public static final int path_name = 2131493169;
		public static final int path_pane_arrow = 2131492974;
		public static final int path_pane_up_level = 2131492975;
		public static final int pb = 2131493012;
		public static final int pb_loading = 2131493099;
		public static final int pb_progress_bar = 2131493621;
		public static final int pick_operation_bar = 2131493001;
		public static final int play_button = 2131493036;
		public static final int play_iv = 2131493128;
		public static final int play_layout = 2131493126;
		public static final int play_list_button = 2131493039;
		public static final int play_title = 2131493127;
		public static final int playcue = 2131493622;
		public static final int playlist = 2131493623;
		public static final int playpause = 2131493624;
		public static final int prev_button = 2131493038;
		public static final int profile_back = 2131493625;
		public static final int progress = 2131493626;
		public static final int progress_bar = 2131493263;
		public static final int progress_bar_text = 2131493264;
		public static final int progress_browser = 2131493013;
		public static final int progress_clip = 2131493627;
		public static final int progress_frame = 2131493250;
		public static final int promoter_frame = 2131493249;
		public static final int public_dia_btn_of_1 = 2131493628;
		public static final int public_dia_btn_of_2 = 2131493629;
		public static final int public_dia_content_text = 2131493630;
		public static final int pull_to_refresh_image = 2131493247;
		public static final int pull_to_refresh_progress = 2131493246;
		public static final int pull_to_refresh_text = 2131493245;
		public static final int push_notification_line = 2131493078;
		public static final int push_notification_switcher = 2131493079;
		public static final int push_notification_title = 2131493080;
		public static final int rate_us_frame = 2131493631;
		public static final int rating = 2131493280;
		public static final int refresh_root = 2131493266;
		public static final int right = 2131492872;
		public static final int right_arrow = 2131492988;
		public static final int right_icon = 2131493182;
		public static final int schema_root = 2131493267;
		public static final int sd_card_available = 2131492990;
		public static final int sd_card_capacity = 2131492989;
		public static final int sd_not_available_page = 2131493000;
		public static final int sdcard_path_text = 2131493632;
		public static final int search_download_icon = 2131493368;
		public static final int search_et = 2131493183;
		public static final int search_input = 2131493633;
		public static final int search_loading_layout = 2131493098;
		public static final int search_results_pager_title_strip = 2131493634;
		public static final int search_share_icon = 2131493369;
		public static final int search_tips = 2131493635;
		public static final int section = 2131493332;
		public static final int see_more_result_layout = 2131493636;
		public static final int see_more_result_tv = 2131493637;
		public static final int select_empty_view = 2131493638;
		public static final int select_list_view = 2131493639;
		public static final int setting_directory = 2131493640;
		public static final int settings = 2131493282;
		public static final int settings_frame = 2131493641;
		public static final int seven = 2131492962;
		public static final int shadow = 2131493068;
		public static final int share_frame = 2131493642;
		public static final int share_iv = 2131492888;
		public static final int share_layout = 2131493132;
		public static final int share_title = 2131493133;
		public static final int singer = 2131493221;
		public static final int site = 2131492897;
		public static final int six = 2131492961;
		public static final int size = 2131493211;
		public static final int slide_menu_favorite = 2131493273;
		public static final int slide_menu_filebrowser = 2131493275;
		public static final int slide_menu_invite = 2131493277;
		public static final int slide_menu_iv = 2131492880;
		public static final int slide_menu_rating = 2131493279;
		public static final int slide_menu_settings = 2131493281;
		public static final int slide_menu_top_mydownload = 2131493269;
		public static final int slide_menu_top_mymusic = 2131493270;
		public static final int slide_menu_top_myvideo = 2131493271;
		public static final int slide_player_image = 2131493053;
		public static final int slide_player_layout = 2131493052;
		public static final int slide_player_line_one = 2131493054;
		public static final int slide_player_line_two = 2131493055;
		public static final int slide_player_next = 2131493058;
		public static final int slide_player_play = 2131493057;
		public static final int slide_player_playlist = 2131493056;
		public static final int slide_top_bottom = 2131493268;
		public static final int song_name = 2131493041;
		public static final int song_singer = 2131493042;
		public static final int song_subtitle_tv = 2131493643;
		public static final int song_title_view = 2131493644;
		public static final int status_msg = 2131493251;
		public static final int stop = 2131492884;
		public static final int storage_path_current_icon = 2131493645;
		public static final int storage_path_current_item = 2131493646;
		public static final int storage_path_current_size = 2131493647;
		public static final int storage_path_current_text = 2131493648;
		public static final int storage_path_origin_icon = 2131493649;
		public static final int storage_path_origin_item = 2131493650;
		public static final int storage_path_origin_size = 2131493651;
		public static final int storage_path_origin_text = 2131493652;
		public static final int storage_path_origin_value = 2131493653;
		public static final int tab_completed_indicator = 2131493654;
		public static final int tab_completed_text = 2131493655;
		/**
		 * tab_line, tab_files and tab_detail run 2131492940 to 2131492942 in that order, the reverse
		 * of how the names sort here.
		 */
		public static final int tab_detail = 2131492942;
		public static final int tab_downloading_indicator = 2131493656;
		public static final int tab_downloading_text = 2131493657;
		public static final int tab_files = 2131492941;
		public static final int tab_files_indicator = 2131493658;
		public static final int tab_files_text = 2131493659;
		public static final int tab_indicator = 2131493660;
		public static final int tab_line = 2131492940;
		public static final int tab_music = 2131493661;
		public static final int tab_pager = 2131493662;
		public static final int tab_torrent = 2131493663;
		public static final int tab_video = 2131493664;
		public static final int text = 2131492954;
		public static final int text_album = 2131493051;
		public static final int text_artist = 2131493049;
		public static final int text_completed = 2131492924;
		public static final int text_date_title = 2131493155;
		public static final int text_date_value = 2131493156;
		public static final int text_downloading = 2131492922;
		public static final int text_empty_msg = 2131493172;
		public static final int text_empty_title = 2131493171;
		public static final int text_eta_title = 2131493141;
		public static final int text_eta_value = 2131493142;
		public static final int text_files = 2131492926;
		public static final int text_http = 2131492908;
		public static final int text_info = 2131493665;
		public static final int text_magnet = 2131492911;
		public static final int text_music = 2131493063;
		public static final int text_peers_title = 2131493151;
		public static final int text_peers_value = 2131493152;
		public static final int text_phone = 2131493113;
		public static final int text_phone_volume = 2131493114;
		public static final int text_playlist = 2131493045;
		public static final int text_protocol_hint = 2131492904;
		public static final int text_ratio_title = 2131493144;
		public static final int text_ratio_value = 2131493145;
		public static final int text_release_note = 2131493125;
		public static final int text_sdcard = 2131493117;
		public static final int text_sdcard_volume = 2131493118;
		public static final int text_seed_title = 2131493158;
		public static final int text_seed_value = 2131493159;
		public static final int text_size = 2131493666;
		public static final int text_songs = 2131493047;
		public static final int text_speed_title = 2131493148;
		public static final int text_speed_value = 2131493149;
		public static final int text_status = 2131493667;
		public static final int text_title = 2131492892;
		public static final int text_torrent = 2131492914;
		public static final int text_torrent_piece = 2131493668;
		public static final int text_torrent_pieces = 2131493669;
		public static final int text_torrent_share = 2131493670;
		public static final int text_torrent_size = 2131493671;
		public static final int text_torrent_speed = 2131493672;
		public static final int text_torrent_status = 2131493673;
		public static final int text_version = 2131493674;
		public static final int text_version_name = 2131493124;
		public static final int text_video = 2131493066;
		public static final int text_wifionly = 2131492916;
		/**
		 * three is 2131492958; see one for the run one..nine.
		 */
		public static final int three = 2131492958;
		public static final int tip_del_sdcard_file = 2131493675;
		public static final int tip_text = 2131493260;
		public static final int tips_text = 2131493180;
		public static final int title = 2131493676;
		public static final int title_layout = 2131493119;
		public static final int titlebar_bg = 2131492879;
		public static final int titlebar_stop_layout = 2131492883;
		public static final int top = 2131492878;
		public static final int top_bg = 2131493214;
		public static final int top_iv = 2131493096;
		public static final int top_line = 2131493226;
		public static final int track_duration = 2131493033;
		public static final int track_progress = 2131493034;
		public static final int track_seek = 2131493032;
		public static final int tracklist_item = 2131493253;
		public static final int tracklist_item_artist = 2131493255;
		public static final int tracklist_item_duration = 2131493256;
		public static final int tracklist_item_playicon = 2131493257;
		public static final int tracklist_item_title = 2131493254;
		public static final int triangle = 2131492875;
		public static final int tv_check_update = 2131493677;
		public static final int tv_download_num = 2131493678;
		public static final int tv_favorite_selected_count = 2131493679;
		public static final int tv_filename = 2131493680;
		public static final int tv_go_aboutus = 2131493681;
		public static final int tv_has_new_version = 2131493682;
		public static final int tv_kat_guide = 2131493683;
		public static final int tv_record_choice_close = 2131493684;
		public static final int tv_record_choice_sure = 2131493685;
		public static final int tv_result_count = 2131493686;
		public static final int tv_running_dig = 2131493687;
		public static final int tv_storage_path = 2131493688;
		public static final int tv_switch_download_via_gprs = 2131493689;
		public static final int tv_switch_floating = 2131493690;
		public static final int tv_switch_push = 2131493691;
		/**
		 * two is 2131492957; see one for the run one..nine.
		 */
		public static final int two = 2131492957;
		public static final int type_ic = 2131493198;
		public static final int type_icon = 2131493207;
		public static final int umeng_common_icon_view = 2131493288;
		public static final int umeng_common_notification = 2131493292;
		public static final int umeng_common_notification_controller = 2131493289;
		public static final int umeng_common_progress_bar = 2131493295;
		public static final int umeng_common_progress_text = 2131493294;
		public static final int umeng_common_rich_notification_cancel = 2131493291;
		public static final int umeng_common_rich_notification_continue = 2131493290;
		public static final int umeng_common_title = 2131493293;
		public static final int umeng_fb_action_collapse = 2131493304;
		public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131493302;
		public static final int umeng_fb_audio_dialog_count_down_tv = 2131493300;
		public static final int umeng_fb_audio_dialog_count_tv = 2131493301;
		public static final int umeng_fb_audio_dialog_layout = 2131493299;
		public static final int umeng_fb_contact_spinner = 2131493314;
		public static final int umeng_fb_contact_title = 2131493303;
		public static final int umeng_fb_container = 2131493296;
		public static final int umeng_fb_help_pager = 2131493298;
		public static final int umeng_fb_help_tabs = 2131493297;
		public static final int umeng_fb_image_detail_imageview = 2131493310;
		public static final int umeng_fb_input_layout = 2131493311;
		public static final int umeng_fb_keyboard_tag_btn = 2131493321;
		public static final int umeng_fb_plus_btn = 2131493318;
		public static final int umeng_fb_question = 2131493309;
		public static final int umeng_fb_record_btn = 2131493322;
		public static final int umeng_fb_record_tag_btn = 2131493317;
		public static final int umeng_fb_reply_audio_duration = 2131493326;
		public static final int umeng_fb_reply_audio_layout = 2131493324;
		public static final int umeng_fb_reply_audio_play_anim = 2131493325;
		public static final int umeng_fb_reply_content = 2131493329;
		public static final int umeng_fb_reply_content_layout = 2131493323;
		public static final int umeng_fb_reply_date = 2131493327;
		public static final int umeng_fb_reply_image = 2131493330;
		public static final int umeng_fb_reply_item_view_line = 2131493313;
		public static final int umeng_fb_reply_item_view_tag = 2131493312;
		public static final int umeng_fb_reply_list = 2131493308;
		public static final int umeng_fb_resend = 2131493328;
		public static final int umeng_fb_send_btn = 2131493315;
		public static final int umeng_fb_send_content = 2131493316;
		public static final int umeng_fb_send_layout = 2131493306;
		public static final int umeng_fb_spinnerTarget = 2131493305;
		public static final int umeng_fb_swipe_container = 2131493307;
		public static final int umeng_fb_welcome_info = 2131493331;
		public static final int umeng_socialize_alert_body = 2131493334;
		public static final int umeng_socialize_alert_button = 2131493336;
		public static final int umeng_socialize_alert_footer = 2131493335;
		public static final int umeng_socialize_avatar_imv = 2131493283;
		public static final int umeng_socialize_bind_cancel = 2131493343;
		public static final int umeng_socialize_bind_douban = 2131493341;
		public static final int umeng_socialize_bind_no_tip = 2131493342;
		public static final int umeng_socialize_bind_qzone = 2131493337;
		public static final int umeng_socialize_bind_renren = 2131493340;
		public static final int umeng_socialize_bind_sina = 2131493339;
		public static final int umeng_socialize_bind_tel = 2131493338;
		public static final int umeng_socialize_full_alert_dialog_divider = 2131493346;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 2131493285;
		public static final int umeng_socialize_full_alert_dialog_item_status = 2131493287;
		public static final int umeng_socialize_full_alert_dialog_item_text = 2131493286;
		public static final int umeng_socialize_shareboard_image = 2131493347;
		/**
		 * The name is spelled pltform, and the spelling is part of the id. Code must use it exactly as
		 * written here.
		 */
		public static final int umeng_socialize_shareboard_pltform_name = 2131493348;
		public static final int umeng_socialize_spinner_img = 2131493349;
		public static final int umeng_socialize_spinner_txt = 2131493350;
		public static final int umeng_socialize_text_view = 2131493284;
		public static final int umeng_socialize_tipinfo = 2131493333;
		public static final int umeng_update_content = 2131493354;
		public static final int umeng_update_frame = 2131493351;
		public static final int umeng_update_id_cancel = 2131493357;
		public static final int umeng_update_id_check = 2131493355;
		public static final int umeng_update_id_close = 2131493353;
		public static final int umeng_update_id_ignore = 2131493358;
		public static final int umeng_update_id_ok = 2131493356;
		public static final int umeng_update_wifi_indicator = 2131493352;
		public static final int underline = 2131492876;
		public static final int update_content_info = 2131493692;
		public static final int update_total_size = 2131493693;
		public static final int url = 2131493199;
		public static final int usage_sdcard_layout = 2131492986;
		public static final int version = 2131492895;
		public static final int video_view = 2131493015;
		public static final int video_view_container = 2131493694;
		public static final int view_bittorrent_search_result_list_item_ad_indicator = 2131493363;
		public static final int view_bittorrent_search_result_list_item_file_size = 2131493364;
		public static final int view_bittorrent_search_result_list_item_filetype_icon = 2131493360;
		public static final int view_bittorrent_search_result_list_item_play_layout = 2131493359;
		public static final int view_bittorrent_search_result_list_item_text_extra = 2131493365;
		public static final int view_bittorrent_search_result_list_item_text_seeds = 2131493367;
		public static final int view_bittorrent_search_result_list_item_text_source = 2131493366;
		public static final int view_bittorrent_search_result_list_item_title = 2131493362;
		public static final int view_clearable_edit_text_input = 2131493370;
		public static final int view_footer = 2131493184;
		public static final int view_search_input_linearlayout_dummy = 2131493371;
		public static final int view_search_input_radio_audio = 2131493374;
		public static final int view_search_input_radio_torrents = 2131493376;
		public static final int view_search_input_radio_videos = 2131493375;
		public static final int view_search_input_radiogroup_file_type = 2131493373;
		public static final int view_search_input_text_input = 2131493372;
		public static final int view_selectable_list_item_checkbox = 2131493377;
		public static final int view_selectable_list_item_container = 2131493378;
		public static final int viewpagerMain = 2131493695;
		public static final int vimeo_icon = 2131493190;
		public static final int webContainer = 2131493696;
		public static final int webview = 2131493014;
		public static final int webview_container = 2131493697;
		public static final int widget_network = 2131493698;
		public static final int wifionly_line = 2131493070;
		public static final int wifionly_switcher = 2131493071;
		public static final int wifionly_title = 2131493072;
		public static final int xlistview_footer_content = 2131493379;
		public static final int xlistview_footer_hint_textview = 2131493381;
		public static final int xlistview_footer_progressbar = 2131493380;
		public static final int xlistview_header_arrow = 2131493386;
		public static final int xlistview_header_content = 2131493382;
		public static final int xlistview_header_hint_textview = 2131493384;
		public static final int xlistview_header_progressbar = 2131493387;
		public static final int xlistview_header_text = 2131493383;
		public static final int xlistview_header_time = 2131493385;
		public static final int youtube_icon = 2131493188;
		/**
		 * Highest of the digit names, yet separated from nine by clear. See one.
		 */
		public static final int zero = 2131492966;
	}

	/**
	 * Holds one int id per string resource, and every id carries the same package byte 0x7F and type
	 * byte 0x06 in its top 16 bits, with the entry index in the low 16 bits; for example
	 * about_settings = 2131099680 = 0x7F060020, which is package 0x7F, type 0x06 and entry 0x0020
	 * (32). The values must match the compiled resource table entry for entry, or Resources.getString
	 * throws Resources.NotFoundException or returns the text of a different entry. Because each field
	 * is a static final int with a constant initializer, Java inlines the number into every class that
	 * reads it, so a changed value only takes effect once those callers are recompiled as well. The
	 * same rule makes the fields legal as switch case labels. No id here is 0, which Android treats as
	 * "no resource", so 0 can still serve as an "unset" marker in code that stores these ids.
	 */
	public static final class string {

		public static final int X_results = 2131100130;
		/** Label for the 'About' action. */
		public static final int about_settings = 2131099680;

		public static final int about_swift_name = 2131100131;
		/** Activity title */
		public static final int about_title = 2131099681;

		/**
		 * Resolves to its own entry, separate from about_title and about_settings, so each of the
		 * three texts can change without touching the others.
		 */
		public static final int about_version = 2131099682;

		/** Accessibility text for the skip-forwards button for media players */
		public static final int accessibility_next = 2131099683;

		/** Accessibility text for the pause button for media players */
		public static final int accessibility_pause = 2131099684;

		/** Accessibility text for the play button for media players */
		public static final int accessibility_play = 2131099685;

		/** Accessibility text for the skip-backwards button for media players */
		public static final int accessibility_prev = 2131099686;

		/** Accessibility text for the repeat toggle button for media players */
		public static final int accessibility_repeat = 2131099687;

		/** Accessibility text for the repeat-all button for media players */
		public static final int accessibility_repeat_all = 2131099688;

		/** Accessibility text for the repeat-one button for media players */
		public static final int accessibility_repeat_one = 2131099689;

		/** Accessibility text for the shuffle toggle button for media players */
		public static final int accessibility_shuffle = 2131099690;

		/** Accessibility text for the shuffle-all button for media players */
		public static final int accessibility_shuffle_all = 2131099691;

		/** Text for the Cancel button in an action bar */
		public static final int action_bar_cancel = 2131099692;

		/** Hint for the Cancel button in an action bar. */
		public static final int action_bar_hint = 2131099693;

		public static final int activity_share_like_us = 2131099694;

		public static final int activity_share_search_content = 2131099695;

		public static final int activity_share_title = 2131099696;

		/** Text for the "Add download url" menu item. */
		public static final int add_download_url = 2131099697;

		/** Text for the "Add to Favorite" menu item. */
		public static final int add_to_favorite = 2131099698;

		/** Prompt that files were added to the favorite directory. */
		public static final int added_favorite = 2131099699;

		public static final int addfavorite_suc = 2131100132;
		public static final int alert_msg_mobile_data = 2131100133;
		public static final int alert_msg_mobile_data_option1 = 2131100134;
		public static final int alert_msg_mobile_data_option2 = 2131100135;
		/** app share content. */
		public static final int app_share_tips1 = 2131099700;

		public static final int app_share_tips2 = 2131099701;

		public static final int app_share_tips3 = 2131099702;

		public static final int app_share_tips4 = 2131099703;

		public static final int app_share_tips5 = 2131099704;

		public static final int app_share_via = 2131099705;

		public static final int auto_upgrade_title = 2131099706;

		public static final int btn_add = 2131099707;

		public static final int btn_encrypt = 2131099708;

		public static final int btn_search_text = 2131099709;

		public static final int btn_set_path = 2131099710;

		public static final int btn_use_it = 2131099711;

		public static final int button_download = 2131099712;

		public static final int can_not_rename_file = 2131100136;
		/** Generic cancel text. */
		public static final int cancel = 2131099713;

		public static final int cannot_rename_selected_file = 2131100137;
		/**
		 * The category_* ids are not contiguous: category_apk, category_video and category_zip sit
		 * further down, and category_other sits in a later group. Do not compute one category id from
		 * another by offset.
		 */
		public static final int category_all = 2131099714;

		public static final int category_all_files = 2131100138;
		public static final int category_document = 2131099715;

		public static final int category_music = 2131099716;

		public static final int category_mydownload = 2131099717;

		public static final int category_name_download = 2131100139;
		public static final int category_name_music = 2131100140;
		public static final int category_name_picture = 2131100141;
		public static final int category_name_safebox = 2131100142;
		public static final int category_name_video = 2131100143;
		public static final int category_picture = 2131099718;

		public static final int category_safebox = 2131099719;

		public static final int choose_download_path_auto = 2131100144;
		public static final int confirm = 2131099720;

		public static final int confirm_know = 2131099721;

		/** Convert music to mp3 format. */
		public static final int convert_to_mp3 = 2131099722;

		public static final int copy_right = 2131099723;

		public static final int copy_url_address = 2131100145;
		public static final int covert_msg = 2131099724;

		/** Option to open folder contains file converted. */
		public static final int covert_open_folder = 2131099725;

		/** Play the file */
		public static final int covert_play_it = 2131099726;

		public static final int default_primary_folder = 2131099727;

		public static final int dialog_download_started = 2131100146;
		public static final int dialog_extract_failed = 2131100147;
		public static final int dialog_select_type = 2131099728;

		/** Format string for showing the number of items contained in a list */
		public static final int dialog_title_list_num = 2131099729;

		public static final int dialog_type_audio = 2131099730;

		public static final int dialog_type_image = 2131099731;

		public static final int dialog_type_text = 2131099732;

		public static final int dialog_type_video = 2131099733;

		public static final int dig_is_running = 2131100148;
		public static final int dig_result_count = 2131099734;

		public static final int dig_runnig_toast = 2131099735;

		public static final int dig_see_more = 2131099736;

		/** Studying tips. */
		public static final int dig_study_tips = 2131099737;

		public static final int disable_pro = 2131100149;
		public static final int disable_pro_soundcloud = 2131100150;
		/**
		 * Distinct from download_duplicate_name; the two are separate entries, and editing one text
		 * leaves the other unchanged.
		 */
		public static final int download_add_duplicated = 2131099738;

		public static final int download_choose_tips = 2131099739;

		public static final int download_complete = 2131100151;
		public static final int download_complete_name = 2131100152;
		public static final int download_convert_reason = 2131099740;

		public static final int download_convert_tips = 2131099741;

		public static final int download_delete_check_msg = 2131099742;

		public static final int download_delete_check_tip = 2131099743;

		/** Confirmation to delete selected downloads. */
		public static final int download_delete_msg = 2131099744;

		/** Instruction for delete mode. */
		public static final int download_delete_tips = 2131099745;

		public static final int download_detail_fetch_info = 2131099746;

		/** Reason for a duplicated name when renaming. */
		public static final int download_duplicate_name = 2131099747;

		public static final int download_error_appstore = 2131100153;
		public static final int download_file_has_been_deleted = 2131100154;
		/** Hint to input new name for renaming. */
		public static final int download_input_name = 2131099748;

		/** Category title for download path settings. */
		public static final int download_path_title = 2131099749;

		public static final int download_rename_tips = 2131099750;

		public static final int download_some_error = 2131099751;

		public static final int download_storage_title = 2131099752;

		public static final int download_waiting_tips = 2131099753;

		public static final int downloading_cannot_open_tip = 2131100155;
		public static final int empty_return_search_hint = 2131100156;
		public static final int empty_text_prompt = 2131100157;
		/** Enable sdcard storage for download */
		public static final int enable_sd_card = 2131099754;

		/** Title for direct input of a movie url. */
		public static final int enter_movie_url = 2131099755;

		public static final int enter_url = 2131100158;
		public static final int error = 2131099756;

		public static final int error_download_link_invalidated = 2131100159;
		public static final int error_downloads_duplicated = 2131100160;
		/** Error info of could not send a folder. */
		public static final int error_info_cant_send_folder = 2131099757;

		public static final int error_mailto = 2131100161;
		public static final int exist_app_check_tips = 2131099758;

		public static final int exist_app_tips = 2131099759;

		/** Indicate the file already exists in favorite directory. */
		public static final int exists_in_favorite = 2131099760;

		public static final int extract_failed = 2131100162;
		public static final int extracting = 2131100163;
		public static final int fail_to_create_folder = 2131099761;

		public static final int fail_to_rename = 2131099762;

		public static final int favorite_photo = 2131099763;

		public static final int favorite_ringtone = 2131099764;

		public static final int favorite_screen_cap = 2131099765;

		public static final int favorite_sdcard = 2131099766;

		public static final int favorite_select_text = 2131100164;
		public static final int feedback_cancel = 2131099767;

		public static final int feedback_content = 2131099768;

		public static final int feedback_enjoy_title = 2131099769;

		public static final int feedback_not_really = 2131099770;

		public static final int feedback_ok = 2131099771;

		public static final int feedback_title = 2131099772;

		public static final int feedback_yes = 2131099773;

		public static final int file_delete_error = 2131100165;
		public static final int file_info_canread = 2131099774;

		public static final int file_info_canwrite = 2131099775;

		public static final int file_info_ishidden = 2131099776;

		public static final int file_info_location = 2131099777;

		public static final int file_info_modified = 2131099778;

		/** Size of browser item. */
		public static final int file_info_size = 2131099779;

		public static final int file_no_exist_tips = 2131099780;

		public static final int file_not_found = 2131100166;
		public static final int floating_download_it = 2131099781;

		public static final int floating_quickly_browse = 2131099782;

		public static final int floating_summary = 2131099783;

		public static final int floating_title = 2131099784;

		public static final int formatSongCount = 2131100167;
		/** Literal "from". */
		public static final int from = 2131099785;

		public static final int get_permissions_has_not_been_authorized = 2131100168;
		public static final int go = 2131099786;

		public static final int hadexist = 2131100169;
		public static final int hot_tips1 = 2131099787;

		public static final int hot_tips2 = 2131099788;

		public static final int impact_of_failure = 2131100170;
		public static final int incomplete_file_hint = 2131100171;
		public static final int info_download_added = 2131100172;
		public static final int install_failed = 2131099789;

		public static final int install_successful = 2131099790;

		public static final int install_tips = 2131099791;

		public static final int instruction = 2131099792;

		public static final int instruction_pre = 2131099793;

		public static final int key_source = 2131100173;
		public static final int know = 2131100174;
		public static final int like_us_cancel = 2131099794;

		public static final int like_us_content = 2131099795;

		public static final int like_us_title = 2131099796;

		/** No more data to load. */
		public static final int load_more_no_data_tips = 2131099797;

		public static final int main_activity_cannot_download_tips = 2131099798;

		public static final int main_activity_copy_done = 2131099799;

		public static final int main_activity_copy_url = 2131099800;

		public static final int main_activity_http_download_error = 2131099801;

		public static final int main_activity_i_know = 2131099802;

		/** Hint text to search anything user wants to. */
		public static final int main_page_search_tips = 2131099803;

		public static final int menu_convert = 2131099804;

		public static final int menu_delete = 2131099805;

		public static final int menu_encrypt = 2131099806;

		public static final int menu_exit = 2131099807;

		public static final int menu_item_search = 2131099808;

		public static final int menu_item_sort = 2131099809;

		/** Label for sorting list by date. */
		public static final int menu_item_sort_date = 2131099810;

		public static final int menu_item_sort_name = 2131099811;

		public static final int menu_item_sort_size = 2131099812;

		public static final int menu_item_sort_type = 2131099813;

		public static final int menu_pause_all = 2131099814;

		/** Label for rename. */
		public static final int menu_rename = 2131099815;

		public static final int menu_resume_all = 2131099816;

		/** Text for the "Send" menu item. */
		public static final int menu_send = 2131099817;

		/** Title of the settings menu item. */
		public static final int menu_setting = 2131099818;

		public static final int msg_confirm_enter_safebox = 2131100175;
		public static final int msg_enter_password_wrong = 2131100176;
		public static final int msg_enter_safebox = 2131100177;
		public static final int msg_input_safebox_password = 2131100178;
		public static final int msg_mismatch = 2131100179;
		public static final int multi_select_title = 2131099819;

		public static final int nb_about_default_introduction = 2131100180;
		/** Default name for newly created folder. */
		public static final int new_folder_name = 2131099820;

		public static final int new_play_list = 2131100181;
		public static final int no_application_tips = 2131099821;

		public static final int no_file = 2131099822;

		public static final int no_media = 2131100182;
		public static final int no_more_detail_toast = 2131099823;

		/** Message for users when there's no network. */
		public static final int no_network = 2131099824;

		public static final int no_permission = 2131100183;
		public static final int no_wifi = 2131099825;

		public static final int no_wifi_hint = 2131099826;

		public static final int not_support_soundcloud = 2131099827;

		public static final int not_support_youtube = 2131099828;

		public static final int notif_server_starting = 2131099829;

		public static final int notif_title = 2131099830;

		public static final int operation_cancel = 2131099831;

		public static final int operation_cancel_selectall = 2131099832;

		public static final int operation_copy = 2131099833;

		public static final int operation_copy_path = 2131099834;

		public static final int operation_create_folder = 2131099835;

		public static final int operation_create_folder_message = 2131099836;

		public static final int operation_delete = 2131099837;

		public static final int operation_delete_confirm_message = 2131099838;

		public static final int operation_deleting = 2131099839;

		public static final int operation_favorite = 2131099840;

		public static final int operation_hide_sys = 2131099841;

		public static final int operation_info = 2131099842;

		public static final int operation_move = 2131099843;

		public static final int operation_moving = 2131099844;

		public static final int operation_paste = 2131099845;

		public static final int operation_pasting = 2131099846;

		public static final int operation_refresh = 2131099847;

		public static final int operation_rename = 2131099848;

		public static final int operation_rename_message = 2131099849;

		public static final int operation_selectall = 2131099850;

		public static final int operation_send = 2131099851;

		public static final int operation_show_sys = 2131099852;

		public static final int operation_unfavorite = 2131099853;

		public static final int ota_btn_upgrade = 2131099854;

		public static final int ota_check_msg = 2131099855;

		public static final int ota_release_note = 2131099856;

		public static final int ota_title = 2131099857;

		public static final int page_indicator_albums = 2131100184;
		public static final int page_indicator_artist = 2131100185;
		public static final int page_indicator_playlists = 2131100186;
		public static final int page_indicator_songs = 2131100187;
		public static final int path_read_only = 2131099858;

		public static final int path_read_only_tips = 2131099859;

		public static final int pending_warning = 2131100188;
		public static final int permission_denied = 2131099860;

		public static final int permission_reject_tips = 2131100189;
		public static final int player_browser_no_songs = 2131099861;

		public static final int player_browser_songs_shuff_all = 2131099862;

		/** Deleting playlist. */
		public static final int playlist_delete_content = 2131099863;

		/** Deleting playlist. */
		public static final int playlist_delete_title = 2131099864;

		/** Playlist that stores a user's favorite songs. */
		public static final int playlist_favorite = 2131099865;

		/**
		 * A separate id from playlist_favorite (2131099865 vs 2131099866), so each resolves on its
		 * own. Code that compares a stored id must name the exact one it saved.
		 */
		public static final int playlist_favorites = 2131099866;

		public static final int pref_primary_folder = 2131099867;

		public static final int pref_primary_folder_summary = 2131099868;

		/** Option to read android root folder. */
		public static final int pref_read_root = 2131099869;

		public static final int pref_show_real_path = 2131099870;

		public static final int pref_show_real_path_summary = 2131099871;

		public static final int preference_title = 2131099872;

		public static final int press_to_finish_toast = 2131099873;

		public static final int prompt_file_name_existed = 2131100190;
		public static final int prompt_select_item_to_delete = 2131100191;
		public static final int pull_to_refresh_pull_label = 2131099874;

		public static final int pull_to_refresh_refreshing_label = 2131099875;

		public static final int pull_to_refresh_release_label = 2131099876;

		public static final int pull_to_refresh_tap_label = 2131099877;

		/** Text of push notification. */
		public static final int push_notification_title = 2131099878;

		public static final int rate_us_content1 = 2131099879;

		public static final int rate_us_content2 = 2131099880;

		public static final int release_note = 2131099881;

		/** Indicate that file has been removed from favorite directory. */
		public static final int removed_favorite = 2131099882;

		public static final int rename = 2131100192;
		public static final int rename_file_prompt = 2131100193;
		public static final int safebox_decrypt = 2131099883;

		/** Message for safebox operation. */
		public static final int safebox_encrypt = 2131099884;

		public static final int safebox_tips = 2131099885;

		public static final int safeboxe_confirm_password = 2131099886;

		public static final int safeboxe_enter_password = 2131099887;

		public static final int safeboxe_set_new_password = 2131099888;

		public static final int safeboxe_try_again = 2131099889;

		public static final int safeboxe_wrong_password = 2131099890;

		public static final int sd_card_avail_size = 2131100194;
		public static final int sd_card_available = 2131099891;

		public static final int sd_card_size = 2131099892;

		public static final int sd_card_total_size = 2131100195;
		public static final int sd_folder = 2131099893;

		public static final int sdcard = 2131100196;
		/** Play the audio file. */
		public static final int search_audio_play = 2131099894;

		/** Hint text to search anything user wants to. */
		public static final int search_hint = 2131099895;

		/**
		 * A separate entry from search_hint and main_page_search_tips, which share the same
		 * description but also have their own ids.
		 */
		public static final int search_loading = 2131099896;

		public static final int search_no_resource = 2131099897;

		public static final int search_see_more = 2131099898;

		public static final int search_seeds = 2131100218;

		public static final int search_title = 2131099899;

		public static final int seemoreresult = 2131100197;
		public static final int select_file_tips = 2131099900;

		public static final int selectsome = 2131100198;
		public static final int settings_check_upgrade = 2131099901;

		public static final int settings_click_float_close = 2131100199;
		public static final int settings_click_float_open = 2131100200;
		public static final int settings_click_gprs_close = 2131100201;
		public static final int settings_click_gprs_open = 2131100202;
		public static final int settings_click_push_close = 2131100203;
		public static final int settings_click_push_open = 2131100204;
		public static final int settings_floating_disable = 2131099902;

		public static final int settings_floating_enable = 2131099903;

		public static final int settings_latest_version_tips = 2131099904;

		public static final int settings_no_upgrade_tips = 2131099905;

		public static final int settings_only_one_storage = 2131099906;

		public static final int settings_push_disable = 2131099907;

		public static final int settings_push_enable = 2131099908;

		public static final int settings_success = 2131099909;

		public static final int settings_version_already_new = 2131100205;
		public static final int settings_version_net_error = 2131100206;
		public static final int settings_version_wait_tips = 2131100207;
		public static final int share_desc = 2131099910;

		public static final int slide_favorite = 2131099911;

		public static final int slide_feedback = 2131099912;

		public static final int slide_file_browser = 2131099913;

		public static final int slide_menu_mymusic = 2131099914;

		public static final int slide_rating = 2131099915;

		public static final int slide_settings = 2131099916;

		public static final int snet_disabled = 2131100208;
		public static final int snet_enabled = 2131100209;
		public static final int start_server = 2131099917;

		public static final int statement = 2131100210;
		public static final int stop_server = 2131099918;

		public static final int storage_change_success = 2131100211;
		public static final int storage_permission_denied = 2131100212;
		public static final int storage_tips = 2131099919;

		public static final int storage_warning = 2131099920;

		public static final int str_dig_detail_to_search_failed = 2131100213;
		public static final int tab_category = 2131099921;

		public static final int tab_completed = 2131099922;

		public static final int tab_detail = 2131099923;

		public static final int tab_downloaded = 2131100214;
		/** Downloading title. */
		public static final int tab_downloading = 2131099924;

		/** Files tab title. */
		public static final int tab_files = 2131099925;

		public static final int tab_remote = 2131099926;

		public static final int tab_sd = 2131099927;

		public static final int tabs_album = 2131099928;

		public static final int tabs_artist = 2131099929;

		public static final int tabs_playlist = 2131099930;

		public static final int tabs_songs = 2131099931;

		public static final int task_added = 2131100215;
		public static final int text_completed = 2131099932;

		public static final int text_downloading = 2131099933;

		public static final int text_myfiles = 2131099934;

		public static final int text_protocol_hint = 2131099935;

		public static final int text_wifionly = 2131099936;

		public static final int title_favorite = 2131099937;

		/** Title for the file browser */
		public static final int title_filebrowser = 2131099938;

		public static final int title_play_music = 2131099939;

		public static final int title_safebox = 2131099940;

		/** Title for the Settings activity. */
		public static final int title_settings = 2131099941;

		public static final int toast_after_rename = 2131100216;
		public static final int toast_delete_failed = 2131099942;

		public static final int toast_delete_success = 2131099943;

		public static final int toast_file_move_failed = 2131099944;

		public static final int toast_move_failed = 2131099945;

		public static final int toast_move_out_success = 2131099946;

		public static final int toast_move_success = 2131099947;

		public static final int toast_move_to_success = 2131099948;

		public static final int toast_rename_failed = 2131099949;

		public static final int update_total_size_gap = 2131100217;
		public static final int wifi_only_disabled = 2131099950;

		public static final int wifi_only_enabled = 2131099951;

		public static final int wifi_only_tips = 2131099952;

		public static final int wifi_state = 2131099953;

		/** Title for category of WIFI mode */
		public static final int wifionly_title = 2131099954;

		public static final int xlistview_footer_hint_normal = 2131099955;

		public static final int xlistview_footer_hint_ready = 2131099956;

		public static final int xlistview_header_hint_loading = 2131099957;

		public static final int xlistview_header_hint_normal = 2131099958;

		public static final int xlistview_header_hint_ready = 2131099959;

		public static final int xlistview_header_last_time = 2131099960;

		public static final int yes = 2131099961;

		/**
		 * The ids keep running by one from yes (2131099961) to here (2131099962), but the names
		 * restart in alphabetical order. Position in this file does not follow name order, so a lookup
		 * must go by field name, never by sorted position.
		 */
		public static final int category_apk = 2131099962;

		public static final int category_video = 2131099963;

		public static final int category_zip = 2131099964;

		public static final int file_size = 2131099965;

		public static final int no = 2131099966;

		public static final int share_title = 2131099967;

		public static final int slide_menu_myvideo = 2131099968;

		/**
		 * Another block starts here with the same +1 spacing: UMAppUpdate = 2131099969 follows
		 * slide_menu_myvideo = 2131099968. The UM* and umeng_* fields are plain string ids like the
		 * rest and are read the same way.
		 */
		public static final int UMAppUpdate = 2131099969;

		public static final int UMBreak_Network = 2131099970;

		/** 安装APK对话框的标题 */
		public static final int UMDialog_InstallAPK = 2131099971;

		public static final int UMGprsCondition = 2131099972;

		/** 忽略此版本的按钮上显示的文字 */
		public static final int UMIgnore = 2131099973;

		public static final int UMNewVersion = 2131099974;

		/** 取消下载按钮 */
		public static final int UMNotNow = 2131099975;

		/** Target Size */
		public static final int UMTargetSize = 2131099976;

		public static final int UMToast_IsUpdating = 2131099977;

		/** 更新内容 */
		public static final int UMUpdateContent = 2131099978;

		/** 立即下载按钮 */
		public static final int UMUpdateNow = 2131099979;

		/** Update Size */
		public static final int UMUpdateSize = 2131099980;

		public static final int UMUpdateTitle = 2131099981;

		public static final int umeng_common_action_cancel = 2131099982;

		public static final int umeng_common_action_continue = 2131099983;

		public static final int umeng_common_action_info_exist = 2131099984;

		public static final int umeng_common_action_pause = 2131099985;

		public static final int umeng_common_download_failed = 2131099986;

		public static final int umeng_common_download_finish = 2131099987;

		public static final int umeng_common_download_notification_prefix = 2131099988;

		public static final int umeng_common_info_interrupt = 2131099989;

		public static final int umeng_common_network_break_alert = 2131099990;

		public static final int umeng_common_patch_finish = 2131099991;

		public static final int umeng_common_pause_notification_prefix = 2131099992;

		public static final int umeng_common_silent_download_finish = 2131099993;

		public static final int umeng_common_start_download_notification = 2131099994;

		public static final int umeng_common_start_patch_notification = 2131099995;

		public static final int umeng_fb_back = 2131099996;

		public static final int umeng_fb_change_contact_title = 2131099997;

		public static final int umeng_fb_contact_email = 2131099998;

		public static final int umeng_fb_contact_info = 2131099999;

		public static final int umeng_fb_contact_info_hint = 2131100000;

		public static final int umeng_fb_contact_key_email = 2131100001;

		public static final int umeng_fb_contact_key_other = 2131100002;

		public static final int umeng_fb_contact_key_phone = 2131100003;

		public static final int umeng_fb_contact_key_qq = 2131100004;

		public static final int umeng_fb_contact_other = 2131100005;

		public static final int umeng_fb_contact_phone = 2131100006;

		public static final int umeng_fb_contact_qq = 2131100007;

		public static final int umeng_fb_contact_save = 2131100008;

		public static final int umeng_fb_count_down = 2131100009;

		public static final int umeng_fb_feedback = 2131100010;

		public static final int umeng_fb_no_record_permission = 2131100011;

		public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131100012;

		public static final int umeng_fb_notification_content_formatter_single_msg = 2131100013;

		public static final int umeng_fb_notification_ticker_text = 2131100014;

		public static final int umeng_fb_please_select_picture = 2131100015;

		public static final int umeng_fb_press_speech = 2131100016;

		public static final int umeng_fb_record_fail = 2131100017;

		public static final int umeng_fb_record_time_short = 2131100018;

		public static final int umeng_fb_release_cancel = 2131100019;

		public static final int umeng_fb_release_send = 2131100020;

		public static final int umeng_fb_reply_content_default = 2131100021;

		public static final int umeng_fb_send = 2131100022;

		public static final int umeng_fb_send_fail = 2131100023;

		public static final int umeng_fb_sending = 2131100024;

		public static final int umeng_fb_slide_up_cancel = 2131100025;

		public static final int umeng_fb_time_minutes_ago = 2131100026;

		public static final int umeng_fb_time_pre_year_format = 2131100027;

		public static final int umeng_fb_time_right_now = 2131100028;

		public static final int umeng_fb_time_this_year_format = 2131100029;

		public static final int umeng_fb_title = 2131100030;

		public static final int umeng_fb_write_contact_title = 2131100031;

		/**
		 * The names start again at "a" while the ids stay consecutive: accept = 2131100032 follows
		 * umeng_fb_write_contact_title = 2131100031.
		 */
		public static final int accept = 2131100032;

		public static final int app_name = 2131100033;

		public static final int app_name_swift = 2131100034;

		public static final int application = 2131100035;

		public static final int applications = 2131100036;

		public static final int audio = 2131100037;

		public static final int audio_music = 2131100038;

		public static final int auth_google_play_services_client_facebook_display_name = 2131100039;

		public static final int auth_google_play_services_client_google_display_name = 2131100040;

		public static final int cant_open_file = 2131100041;

		public static final int category_other = 2131100042;

		/** Used for LoginActivity Okay button */
		public static final int com_facebook_dialogloginactivity_ok_button = 2131100043;

		/** A message that can be displayed when an API request fails because the password has changed */
		public static final int com_facebook_requesterror_password_changed = 2131100044;

		/**
		 * A message that can be displayed when an API requests fails because of an authorization issue
		 */
		public static final int com_facebook_requesterror_permissions = 2131100045;

		/**
		 * A message that can be displayed when an API request fails and the application takes an action
		 * suggested by the server (e.g., to login again or contact the server)
		 */
		public static final int com_facebook_requesterror_reconnect = 2131100046;

		public static final int copy = 2131100047;

		public static final int create_calendar_message = 2131100048;

		public static final int create_calendar_title = 2131100049;

		public static final int dailymotion = 2131100050;

		public static final int decline = 2131100051;

		public static final int document = 2131100052;

		public static final int documents = 2131100053;

		public static final int download_detail_date = 2131100054;

		public static final int download_detail_eta = 2131100055;

		public static final int download_detail_peers = 2131100056;

		public static final int download_detail_ratio = 2131100057;

		public static final int download_detail_seed = 2131100058;

		public static final int download_detail_speed = 2131100059;

		public static final int download_done_added = 2131100060;

		public static final int download_finished = 2131100061;

		public static final int download_type_not_supported = 2131100062;

		/** Dummy values for use in layout previews. */
		public static final int dummy_engine = 2131100063;

		public static final int dummy_extra = 2131100064;

		public static final int dummy_peers = 2131100065;

		public static final int dummy_seeds = 2131100066;

		public static final int dummy_size = 2131100067;

		public static final int dummy_sources = 2131100068;

		public static final int dummy_speed = 2131100069;

		public static final int dummy_status = 2131100070;

		public static final int dummy_summary = 2131100071;

		public static final int dummy_title = 2131100072;

		public static final int dummy_version = 2131100073;

		/**
		 * This field holds a nonzero resource id, not text. Any check for empty content has to test
		 * the resolved string, never this int.
		 */
		public static final int empty_string = 2131100074;

		public static final int error_no_space_left_on_device = 2131100075;

		public static final int facebook = 2131100076;

		/**
		 * This is the resource id of the entry, not the value stored in it. Code that needs the text
		 * must resolve it through Resources first, and passing this int where the text is expected
		 * yields a different value.
		 */
		public static final int facebook_app_id = 2131100077;

		public static final int favourite_root = 2131100078;

		public static final int google = 2131100079;

		public static final int http_download_status_save_dir_error = 2131100080;

		public static final int instagram = 2131100081;

		public static final int media_type_all_types = 2131100082;

		public static final int media_type_applications = 2131100083;

		public static final int media_type_audio = 2131100084;

		public static final int media_type_documents = 2131100085;

		public static final int media_type_images = 2131100086;

		public static final int media_type_torrents = 2131100087;

		public static final int media_type_video = 2131100088;

		public static final int messenger_send_button_text = 2131100089;

		public static final int peer = 2131100090;

		/**
		 * The peer_http_download_status_* ids run consecutively from 2131100091 to 2131100096, but the
		 * alphabetical order here (cancelled, complete, downloading, error, unknown, waiting) does not
		 * give any state order. Map each state to its id by name.
		 */
		public static final int peer_http_download_status_cancelled = 2131100091;

		public static final int peer_http_download_status_complete = 2131100092;

		public static final int peer_http_download_status_downloading = 2131100093;

		public static final int peer_http_download_status_error = 2131100094;

		public static final int peer_http_download_status_unknown = 2131100095;

		public static final int peer_http_download_status_waiting = 2131100096;

		/**
		 * The upload statuses form their own run, 2131100097 to 2131100102. They are not offsets of
		 * the download statuses above, even though some suffixes match.
		 */
		public static final int peer_http_upload_status_cancelled = 2131100097;

		public static final int peer_http_upload_status_complete = 2131100098;

		public static final int peer_http_upload_status_error = 2131100099;

		public static final int peer_http_upload_status_streaming = 2131100100;

		public static final int peer_http_upload_status_unknown = 2131100101;

		public static final int peer_http_upload_status_uploading = 2131100102;

		public static final int peers = 2131100103;

		public static final int picture = 2131100104;

		public static final int pictures = 2131100105;

		public static final int please_enter_valid_url = 2131100106;

		public static final int ringtone = 2131100107;

		public static final int ringtones = 2131100108;

		public static final int search_label = 2131100109;

		public static final int search_new_hint = 2131100110;

		/**
		 * storage_0_tips and storage_1_tips differ by exactly one (2131100111 and 2131100112), but
		 * nothing here makes that spacing a rule. Pick one by name rather than by adding an index to
		 * storage_0_tips.
		 */
		public static final int storage_0_tips = 2131100111;

		public static final int storage_1_tips = 2131100112;

		public static final int store_picture_message = 2131100113;

		public static final int store_picture_title = 2131100114;

		public static final int tb_munion_tip_download_prefix = 2131100115;

		public static final int text_http = 2131100116;

		public static final int text_magnet = 2131100117;

		public static final int text_torrent = 2131100118;

		public static final int torrent_scheme_download_not_supported = 2131100119;

		public static final int torrent_transfer_aborted_on_mobile_data = 2131100120;

		public static final int transfer_status_demuxing = 2131100121;

		public static final int umeng_common_icon = 2131100122;

		public static final int umeng_fb_questions_anwser = 2131100123;

		public static final int umeng_fb_questions_question = 2131100124;

		public static final int unknown = 2131100125;

		public static final int video = 2131100126;

		public static final int vimeo = 2131100127;

		public static final int vine = 2131100128;

		/**
		 * This is the last id, 2131100129 = 0x7F0601E1, which is entry 481. With the first entry at
		 * 32, the class covers 450 consecutive ids with no gaps. All of them are below
		 * Integer.MAX_VALUE and positive, because the package byte 0x7F is under 0x80.
		 */
		public static final int youtube = 2131100129;

	}

	public static final class dimen {
		public static final int floating_icon_size = 0x7f0b0047;
		public static final int floating_title_text_size = 0x7f0b0048;
		public static final int floating_url_text_size = 0x7f0b0049;
		public static final int sliding_menu_offset = 0x7f0b0073;
	}

	public static final class layout {
		public static final int activity_dialog_pop = 0x7f030000;
		public static final int activity_folder_pick = 0x7f030001;
		public static final int activity_main = 0x7f03000f;
		public static final int activity_profile = 0x7f030002;
		public static final int activity_sdcard_path = 0x7f030003;
		public static final int activity_storage_path = 0x7f030004;
		public static final int brower_activity = 0x7f030005;
		public static final int browser_v2 = 0x7f030006;
		public static final int dialog_add_playlist = 0x7f030007;
		public static final int dialog_confirm = 0x7f030027;
		public static final int dialog_delete_tasks = 0x7f030008;
		public static final int dialog_download_complete = 0x7f03000a;
		public static final int dialog_exit = 0x7f030020;
		public static final int dialog_like_us = 0x7f03000b;
		public static final int dialog_message = 0x7f03000c;
		public static final int dialog_mobile_data_warning = 0x7f03000d;
		public static final int dialog_new = 0x7f03000e;
		public static final int dialog_playlist = 0x7f030010;
		public static final int dialog_rate_us = 0x7f030028;
		public static final int dialog_track_action = 0x7f030025;
		public static final int dialog_update = 0x7f030011;
		public static final int dlg_about_swift = 0x7f030012;
		public static final int download_list_item = 0x7f030013;
		public static final int expand_menu_list_item = 0x7f030014;
		public static final int favorite_home = 0x7f030015;
		public static final int favorite_list_item = 0x7f03003f;
		public static final int file_browser_item = 0x7f03005f;
		public static final int file_category = 0x7f030016;
		public static final int file_encrypt_view = 0x7f030017;
		public static final int file_explorer_list = 0x7f030060;
		public static final int file_explorerview_tabs = 0x7f030019;
		public static final int fragment_files = 0x7f030009;
		public static final int fragment_hot_word_list = 0x7f030018;
		public static final int fragment_search_browser = 0x7f03001a;
		public static final int fragment_search_music = 0x7f03001b;
		public static final int fragment_select_list = 0x7f03001c;
		public static final int hotvideo_item = 0x7f03001d;
		public static final int item_download_scan_file = 0x7f03001e;
		public static final int item_download_torrent_file = 0x7f03001f;
		public static final int layout_empty = 0x7f030021;
		public static final int layout_loading = 0x7f030022;
		public static final int layout_login = 0x7f030023;
		public static final int layout_refresh = 0x7f030024;
		public static final int layout_schema = 0x7f030026;
		public static final int layout_welcome = 0x7f030029;
		public static final int notification_base = 0x7f03002a;
		public static final int notification_expanded = 0x7f03002b;
		public static final int nowplaying = 0x7f03002c;
		public static final int page_download_detail_clip = 0x7f03002d;
		public static final int page_download_detail_torrent = 0x7f03002e;
		public static final int play = 0x7f03002f;
		public static final int playlist_list_item = 0x7f030046;
		public static final int screen_about = 0x7f030030;
		public static final int screen_download = 0x7f030031;
		public static final int screen_download_add = 0x7f030032;
		public static final int screen_download_detail = 0x7f030033;
		public static final int screen_download_torrents = 0x7f030034;
		public static final int search_result_item_no_child = 0x7f030035;
		public static final int search_results = 0x7f030036;
		public static final int setting = 0x7f030037;
		public static final int share_app = 0x7f030038;
		public static final int single_artist_entry_layout = 0x7f030039;
		public static final int single_music_entry_layout = 0x7f03003a;
		public static final int single_song_entry_layout = 0x7f03003b;
		public static final int sliding_menu = 0x7f03005e;
		public static final int top_hotvideo_item = 0x7f03003c;
		public static final int view_bittorrent_search_result_list_item = 0x7f030061;
		public static final int view_download_list = 0x7f03003d;
		public static final int view_search_see_more_result = 0x7f03003e;
	}

	public static final class menu {
		public static final int popup_download_completed = 0x7f0d0000;
		public static final int popup_download_downloading = 0x7f0d0001;
		public static final int popup_play_browser = 0x7f0d0003;
		public static final int transfer_item_menu = 0x7f0d0002;
	}

	public static final class style {
		public static final int DialogSlideAnim = 0x7f070000;
		public static final int DialogStyle = 0x7f070001;
		public static final int DialogTheme = 0x7f070060;
		public static final int Theme_Dialog_Translucent = 0x7f070002;
		public static final int dialog_ActionSheet = 0x7f070003;
	}
}
