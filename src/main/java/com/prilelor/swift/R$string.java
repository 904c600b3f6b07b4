package com.prilelor.swift;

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
public final class R$string {

	/** Label for the 'About' action. */
	public static final int about_settings = 2131099680;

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

	/** Generic cancel text. */
	public static final int cancel = 2131099713;

	/**
	 * The category_* ids are not contiguous: category_apk, category_video and category_zip sit
	 * further down, and category_other sits in a later group. Do not compute one category id from
	 * another by offset.
	 */
	public static final int category_all = 2131099714;

	public static final int category_document = 2131099715;

	public static final int category_music = 2131099716;

	public static final int category_mydownload = 2131099717;

	public static final int category_picture = 2131099718;

	public static final int category_safebox = 2131099719;

	public static final int confirm = 2131099720;

	public static final int confirm_know = 2131099721;

	/** Convert music to mp3 format. */
	public static final int convert_to_mp3 = 2131099722;

	public static final int copy_right = 2131099723;

	public static final int covert_msg = 2131099724;

	/** Option to open folder contains file converted. */
	public static final int covert_open_folder = 2131099725;

	/** Play the file */
	public static final int covert_play_it = 2131099726;

	public static final int default_primary_folder = 2131099727;

	public static final int dialog_select_type = 2131099728;

	/** Format string for showing the number of items contained in a list */
	public static final int dialog_title_list_num = 2131099729;

	public static final int dialog_type_audio = 2131099730;

	public static final int dialog_type_image = 2131099731;

	public static final int dialog_type_text = 2131099732;

	public static final int dialog_type_video = 2131099733;

	public static final int dig_result_count = 2131099734;

	public static final int dig_runnig_toast = 2131099735;

	public static final int dig_see_more = 2131099736;

	/** Studying tips. */
	public static final int dig_study_tips = 2131099737;

	/**
	 * Distinct from download_duplicate_name; the two are separate entries, and editing one text
	 * leaves the other unchanged.
	 */
	public static final int download_add_duplicated = 2131099738;

	public static final int download_choose_tips = 2131099739;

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

	/** Hint to input new name for renaming. */
	public static final int download_input_name = 2131099748;

	/** Category title for download path settings. */
	public static final int download_path_title = 2131099749;

	public static final int download_rename_tips = 2131099750;

	public static final int download_some_error = 2131099751;

	public static final int download_storage_title = 2131099752;

	public static final int download_waiting_tips = 2131099753;

	/** Enable sdcard storage for download */
	public static final int enable_sd_card = 2131099754;

	/** Title for direct input of a movie url. */
	public static final int enter_movie_url = 2131099755;

	public static final int error = 2131099756;

	/** Error info of could not send a folder. */
	public static final int error_info_cant_send_folder = 2131099757;

	public static final int exist_app_check_tips = 2131099758;

	public static final int exist_app_tips = 2131099759;

	/** Indicate the file already exists in favorite directory. */
	public static final int exists_in_favorite = 2131099760;

	public static final int fail_to_create_folder = 2131099761;

	public static final int fail_to_rename = 2131099762;

	public static final int favorite_photo = 2131099763;

	public static final int favorite_ringtone = 2131099764;

	public static final int favorite_screen_cap = 2131099765;

	public static final int favorite_sdcard = 2131099766;

	public static final int feedback_cancel = 2131099767;

	public static final int feedback_content = 2131099768;

	public static final int feedback_enjoy_title = 2131099769;

	public static final int feedback_not_really = 2131099770;

	public static final int feedback_ok = 2131099771;

	public static final int feedback_title = 2131099772;

	public static final int feedback_yes = 2131099773;

	public static final int file_info_canread = 2131099774;

	public static final int file_info_canwrite = 2131099775;

	public static final int file_info_ishidden = 2131099776;

	public static final int file_info_location = 2131099777;

	public static final int file_info_modified = 2131099778;

	/** Size of browser item. */
	public static final int file_info_size = 2131099779;

	public static final int file_no_exist_tips = 2131099780;

	public static final int floating_download_it = 2131099781;

	public static final int floating_quickly_browse = 2131099782;

	public static final int floating_summary = 2131099783;

	public static final int floating_title = 2131099784;

	/** Literal "from". */
	public static final int from = 2131099785;

	public static final int go = 2131099786;

	public static final int hot_tips1 = 2131099787;

	public static final int hot_tips2 = 2131099788;

	public static final int install_failed = 2131099789;

	public static final int install_successful = 2131099790;

	public static final int install_tips = 2131099791;

	public static final int instruction = 2131099792;

	public static final int instruction_pre = 2131099793;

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

	public static final int multi_select_title = 2131099819;

	/** Default name for newly created folder. */
	public static final int new_folder_name = 2131099820;

	public static final int no_application_tips = 2131099821;

	public static final int no_file = 2131099822;

	public static final int no_more_detail_toast = 2131099823;

	/** Message for users when there's no network. */
	public static final int no_network = 2131099824;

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

	public static final int path_read_only = 2131099858;

	public static final int path_read_only_tips = 2131099859;

	public static final int permission_denied = 2131099860;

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

	public static final int safebox_decrypt = 2131099883;

	/** Message for safebox operation. */
	public static final int safebox_encrypt = 2131099884;

	public static final int safebox_tips = 2131099885;

	public static final int safeboxe_confirm_password = 2131099886;

	public static final int safeboxe_enter_password = 2131099887;

	public static final int safeboxe_set_new_password = 2131099888;

	public static final int safeboxe_try_again = 2131099889;

	public static final int safeboxe_wrong_password = 2131099890;

	public static final int sd_card_available = 2131099891;

	public static final int sd_card_size = 2131099892;

	public static final int sd_folder = 2131099893;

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

	public static final int search_title = 2131099899;

	public static final int select_file_tips = 2131099900;

	public static final int settings_check_upgrade = 2131099901;

	public static final int settings_floating_disable = 2131099902;

	public static final int settings_floating_enable = 2131099903;

	public static final int settings_latest_version_tips = 2131099904;

	public static final int settings_no_upgrade_tips = 2131099905;

	public static final int settings_only_one_storage = 2131099906;

	public static final int settings_push_disable = 2131099907;

	public static final int settings_push_enable = 2131099908;

	public static final int settings_success = 2131099909;

	public static final int share_desc = 2131099910;

	public static final int slide_favorite = 2131099911;

	public static final int slide_feedback = 2131099912;

	public static final int slide_file_browser = 2131099913;

	public static final int slide_menu_mymusic = 2131099914;

	public static final int slide_rating = 2131099915;

	public static final int slide_settings = 2131099916;

	public static final int start_server = 2131099917;

	public static final int stop_server = 2131099918;

	public static final int storage_tips = 2131099919;

	public static final int storage_warning = 2131099920;

	public static final int tab_category = 2131099921;

	public static final int tab_completed = 2131099922;

	public static final int tab_detail = 2131099923;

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

	public static final int toast_delete_failed = 2131099942;

	public static final int toast_delete_success = 2131099943;

	public static final int toast_file_move_failed = 2131099944;

	public static final int toast_move_failed = 2131099945;

	public static final int toast_move_out_success = 2131099946;

	public static final int toast_move_success = 2131099947;

	public static final int toast_move_to_success = 2131099948;

	public static final int toast_rename_failed = 2131099949;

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
