/*
 * Holds int ids for drawable resources as public final fields, with no methods. The values are all
 * distinct. Most fields are constant variables set where they are declared.
 * swift_notification_small is the exception: it is assigned in the static initializer, so callers
 * read it at run time instead of having it inlined.
 */
package com.ellaria.android;

/** A helper class that enumerates the drawable resources. */
public final class DrawableIds {

    /**
     * Each browse_peer icon comes as an off/on pair with adjacent values, for example audio off
     * 0x7f020003 and on 0x7f020004.
     */
    public static final int browse_peer_application_icon_selector_off = 0x7f020001;
    public static final int browse_peer_application_icon_selector_on = 0x7f020002;
    public static final int browse_peer_audio_icon_selector_off = 0x7f020003;
    public static final int browse_peer_audio_icon_selector_on = 0x7f020004;
    public static final int browse_peer_torrent_icon_selector_off = 0x7f020005;
    public static final int browse_peer_torrent_icon_selector_on = 0x7f020006;
    public static final int browse_peer_video_icon_selector_off = 0x7f020007;
    public static final int browse_peer_video_icon_selector_on = 0x7f020008;
    /**
     * The common_* ids start a separate run at 0x7f020051 and rise by one through 0x7f02006b, so
     * ids are not contiguous across the class and must never be derived by offset from another
     * group.
     */
    public static final int common_full_open_on_phone = 0x7f020051;
    public static final int common_ic_googleplayservices = 0x7f020052;
    public static final int common_signin_btn_icon_dark = 0x7f020053;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f020054;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020055;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020056;
    public static final int common_signin_btn_icon_disabled_light = 0x7f020057;
    public static final int common_signin_btn_icon_focus_dark = 0x7f020058;
    public static final int common_signin_btn_icon_focus_light = 0x7f020059;
    public static final int common_signin_btn_icon_light = 0x7f02005a;
    public static final int common_signin_btn_icon_normal_dark = 0x7f02005b;
    public static final int common_signin_btn_icon_normal_light = 0x7f02005c;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f02005d;
    public static final int common_signin_btn_icon_pressed_light = 0x7f02005e;
    public static final int common_signin_btn_text_dark = 0x7f02005f;
    public static final int common_signin_btn_text_disabled_dark = 0x7f020060;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020061;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f020062;
    public static final int common_signin_btn_text_disabled_light = 0x7f020063;
    public static final int common_signin_btn_text_focus_dark = 0x7f020064;
    public static final int common_signin_btn_text_focus_light = 0x7f020065;
    public static final int common_signin_btn_text_light = 0x7f020066;
    public static final int common_signin_btn_text_normal_dark = 0x7f020067;
    public static final int common_signin_btn_text_normal_light = 0x7f020068;
    public static final int common_signin_btn_text_pressed_dark = 0x7f020069;
    public static final int common_signin_btn_text_pressed_light = 0x7f02006a;
    public static final int download_progress_bar_background = 0x7f02006b;
    public static final int question_mark = 0x7f02012d;
    /**
     * This field is declared blank and set in the static block, so it is not a constant variable:
     * it cannot serve as a switch case label or an annotation value.
     */
    public static final int swift_notification_small;

    static {
        // This must be the one and only assignment of the blank final; removing it or adding a
        // second one fails compilation.
        swift_notification_small = 0x7f020143;
    }
}
