package com.prilelor.swift;

/**
 * Each ID packs package byte 0x7f, type byte 0x04 and an entry index, so bottombar_in, 0x7f040000,
 * is entry 0. Every value must match the packaged resource table.
 */
public final class R$anim {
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
