package com.prilelor.swift;

/**
 * Each value packs three fields as 0xPPTTEEEE. The top byte 0x7f is the package id an app uses for
 * its own resources, the next byte 0x02 marks this resource type, and the low 16 bits are the
 * entry index. Every field here shares the 0x7f02 prefix, so none can equal a value of another
 * resource type. These are static final int constants, so Java copies their values into every
 * class that reads them. A class built against one set of values keeps those numbers until it is
 * rebuilt, so callers should name the field rather than store or compare raw numbers.
 */
public final class R$drawable {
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
    public static final int download_progress_bar_background=0x7f02006b;
    public static final int dropdown_icon_folder=0x7f02006c;
    public static final int dropdown_icon_root=0x7f02006d;
    public static final int editbox_background=0x7f02006e;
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
    public static final int ic_pause=0x7f0200c5;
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
    public static final int illustration=0x7f0200ef;
    public static final int instagram=0x7f0200f0;
    public static final int instagram_press=0x7f0200f1;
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
    public static final int personactivity_end_line=0x7f020104;
    public static final int play_album_default=0x7f020105;
    public static final int play_browser_artist_default=0x7f020106;
    public static final int play_browser_lbum_cover_default=0x7f020107;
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
