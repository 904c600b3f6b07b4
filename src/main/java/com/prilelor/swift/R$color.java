package com.prilelor.swift;

/**
 * Color IDs use type byte 0x0a, so aliceblue, 0x7f0a0003, is entry 3. Every constant here carries
 * the 0x7f package byte, so 0 never matches any of them. Indices 0x0000 to 0x00e6 are each used
 * once, 231 in all.
 */
public final class R$color {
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
