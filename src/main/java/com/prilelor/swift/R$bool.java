package com.prilelor.swift;

/**
 * The type byte here is 0x09. The five entries run from 0x0000 to 0x0004 with no gaps.
 */
public final class R$bool {
  public static final int default_circle_indicator_centered=0x7f090000;
  public static final int default_circle_indicator_snap=0x7f090001;
  public static final int default_line_indicator_centered=0x7f090002;
  public static final int default_title_indicator_selected_bold=0x7f090003;
  public static final int default_underline_indicator_fades=0x7f090004;
}
