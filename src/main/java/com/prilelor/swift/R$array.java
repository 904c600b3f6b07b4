package com.prilelor.swift;

/**
 * The type byte here is 0x08, so videos_url_array, 0x7f080003, is entry 3.
 */
public final class R$array {
  public static final int umeng_fb_contact_key_array=0x7f080000;
  public static final int umeng_fb_contact_type_array=0x7f080001;
  public static final int umeng_fb_tabs_title=0x7f080002;
  public static final int videos_url_array=0x7f080003;
}
