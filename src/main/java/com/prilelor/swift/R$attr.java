package com.prilelor.swift;

/**
 * Attribute IDs use type byte 0x01. Entry indices follow declaration order, not name order:
 * centered is entry 0 while adSize is entry 6.
 */
public final class R$attr {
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
