package com.prilelor.swift;

/**
 * View identifiers, one int constant per name. Each is a constant variable (static final,
 * initialised with a literal), so Java copies the number into every class that reads it. Changing
 * a value here does not update classes already compiled against the old one. Values must also
 * match the ids the layouts declare, so change them only by rebuilding resources and all reading
 * code together. Being constants, they can serve as case labels in a switch; dropping final or the
 * literal initialiser would break such switches.
 */
public final class R$id {
	/**
	 * The class has no instance state: every member is static, so an instance carries nothing.
	 */
	public R$id() {
	}

	/**
	 * Fields are sorted by name, not by value, so neighbours here are not neighbours in value. For
	 * example, about_line is 2131493091 while action_bar, two lines below, is 2131493011. Read the
	 * number, not the position, when looking for adjacent ids.
	 */
	public static final int about_line = 2131493091;
	public static final int about_title = 2131493092;
	public static final int action_bar = 2131493011;
	public static final int adViewContainer = 2131492928;
	public static final int ad_image = 2131493248;
	public static final int add_iv = 2131493138;
	public static final int add_playlist_iv = 2131493131;
	public static final int add_playlist_layout = 2131493129;
	public static final int add_playlist_title = 2131493130;
	public static final int adjust_height = 2131492868;
	public static final int adjust_width = 2131492869;
	public static final int auto_upgrade_line = 2131493087;
	public static final int auto_upgrade_tip = 2131493088;
	public static final int auto_upgrade_title = 2131493089;
	public static final int autotext = 2131492882;
	public static final int back = 2131493017;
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
	public static final int browser_bottom = 2131493016;
	public static final int btn_add = 2131492915;
	public static final int btn_back = 2131492891;
	public static final int btn_cancel = 2131492902;
	public static final int btn_del = 2131492968;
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
	public static final int button_bar = 2131492945;
	public static final int button_delete = 2131493170;
	public static final int button_download = 2131492946;
	public static final int button_moving_cancel = 2131492996;
	public static final int button_moving_confirm = 2131492995;
	public static final int button_operation_cancel = 2131493009;
	public static final int button_operation_copy = 2131493006;
	public static final int button_operation_delete = 2131493005;
	public static final int button_operation_move = 2131493007;
	public static final int button_operation_send = 2131493008;
	public static final int button_pick_cancel = 2131493003;
	public static final int button_pick_confirm = 2131493002;
	public static final int buttons_layout = 2131493035;
	public static final int cancel_bt = 2131493181;
	public static final int cancel_tv = 2131492889;
	public static final int category_file_checkbox_area = 2131493205;
	public static final int category_music = 2131492977;
	public static final int category_music_count = 2131492978;
	public static final int category_music_new = 2131492979;
	public static final int category_mydownload = 2131492982;
	public static final int category_mydownload_count = 2131492983;
	public static final int category_page = 2131492976;
	public static final int category_safebox = 2131492984;
	public static final int category_safebox_count = 2131492985;
	public static final int category_video = 2131492980;
	public static final int category_video_count = 2131492981;
	/**
	 * checkbox, file_checkbox, download_checkbox, dialog_checkbox and
	 * view_selectable_list_item_checkbox are separate ids. Looking one up in a hierarchy that
	 * declares a different one finds no view, and findViewById then returns null.
	 */
	public static final int checkbox = 2131493212;
	public static final int clear = 2131492965;
	public static final int clear_button = 2131493122;
	public static final int com_facebook_login_activity_progress_bar = 2131493345;
	public static final int content = 2131493209;
	public static final int content_scrollview = 2131493272;
	public static final int convert_tip = 2131493259;
	public static final int copyright = 2131492896;
	public static final int count_title = 2131493120;
	public static final int cover_image = 2131493031;
	public static final int create_layout = 2131493137;
	public static final int current_path_pane = 2131492971;
	public static final int current_path_scroller = 2131492972;
	public static final int current_path_view = 2131492973;
	public static final int dailymotion_icon = 2131493189;
	public static final int del_btn = 2131492953;
	public static final int del_btn_layout = 2131492997;
	public static final int del_iv = 2131493136;
	public static final int del_layout = 2131493134;
	public static final int del_title = 2131493135;
	public static final int desc = 2131493210;
	public static final int dialog_btn_cancel = 2131493102;
	public static final int dialog_btn_confirm = 2131493103;
	public static final int dialog_checkbox = 2131493105;
	public static final int dialog_checkbox_msg = 2131493106;
	public static final int dialog_checkbox_tip = 2131493107;
	public static final int dialog_content_msg = 2131493101;
	public static final int dialog_msg = 2131493100;
	public static final int dialog_path = 2131493108;
	public static final int dialog_title = 2131493109;
	public static final int dig = 2131493019;
	public static final int dig_guide_tv = 2131493026;
	public static final int dig_layout = 2131493022;
	public static final int dig_result = 2131493023;
	public static final int digging_tips = 2131493024;
	public static final int done = 2131492967;
	public static final int download_action = 2131493258;
	public static final int download_checkbox = 2131493161;
	public static final int download_control = 2131492931;
	public static final int download_icon = 2131493208;
	public static final int download_iv = 2131492886;
	public static final int download_layout = 2131492885;
	public static final int download_name = 2131492934;
	public static final int download_number = 2131492887;
	public static final int download_path_line = 2131493074;
	public static final int download_path_title = 2131493075;
	public static final int download_path_value = 2131493076;
	public static final int download_percent = 2131493165;
	public static final int download_progress = 2131492937;
	public static final int download_size = 2131492935;
	public static final int download_speed = 2131492936;
	public static final int download_summary = 2131492930;
	public static final int download_type = 2131492933;
	public static final int dropdown_navigation = 2131492992;
	public static final int dropdown_navigation_list = 2131492993;
	public static final int edit_url = 2131492903;
	public static final int eight = 2131492963;
	public static final int empty = 2131493176;
	public static final int empty_root = 2131493261;
	public static final int empty_view = 2131492999;
	public static final int empty_view_footer = 2131493185;
	public static final int encrypt_btn = 2131493010;
	public static final int encrypt_btn_layout = 2131492998;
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
	public static final int file_name = 2131493163;
	public static final int file_path_list = 2131492991;
	public static final int file_picker = 2131493166;
	public static final int file_size = 2131493164;
	public static final int file_type = 2131493162;
	public static final int five = 2131492960;
	public static final int flag_ic = 2131493191;
	public static final int floating_line = 2131493082;
	public static final int floating_summary = 2131493085;
	public static final int floating_switcher = 2131493083;
	public static final int floating_title = 2131493084;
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
	public static final int heat = 2131493215;
	public static final int home = 2131493021;
	public static final int icon = 2131493222;
	public static final int image = 2131493217;
	public static final int image_http = 2131492907;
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
	public static final int item_icon = 2131493168;
	public static final int iv_music = 2131493062;
	public static final int iv_torrent = 2131493067;
	public static final int iv_video = 2131493065;
	public static final int left = 2131492871;
	public static final int left_arrow = 2131492987;
	public static final int like_us = 2131493094;
	public static final int like_us_layout = 2131493093;
	public static final int line_bottom = 2131492939;
	public static final int line_one = 2131493218;
	public static final int line_top = 2131492938;
	public static final int line_two = 2131493219;
	public static final int list_base = 2131493177;
	public static final int list_base_container = 2131493175;
	public static final int list_item = 2131493167;
	public static final int list_view = 2131492947;
	public static final int load_more_footer = 2131493223;
	public static final int load_more_progressBar = 2131493225;
	public static final int loading = 2131493252;
	public static final int loading_progress = 2131493224;
	public static final int loading_root = 2131493262;
	public static final int loading_tip = 2131493227;
	public static final int login_root = 2131493265;
	public static final int logo = 2131492893;
	public static final int main_root = 2131493028;
	public static final int margin = 2131492874;
	public static final int menu_button = 2131493059;
	/**
	 * menu_delete through menu_send run from 2131493388 to 2131493395 in an order unrelated to
	 * their names: delete, pause_all, resume_all, extract_audio, open_folder, rename, encrypt,
	 * send. menu_iv (2131493220) lies outside that run.
	 */
	public static final int menu_delete = 2131493388;
	public static final int menu_encrypt = 2131493394;
	public static final int menu_extract_audio = 2131493391;
	public static final int menu_iv = 2131493220;
	public static final int menu_open_folder = 2131493392;
	public static final int menu_pause_all = 2131493389;
	public static final int menu_rename = 2131493393;
	public static final int menu_resume_all = 2131493390;
	public static final int menu_send = 2131493395;
	public static final int messenger_send_button = 2131493228;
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
	public static final int notification_expanded_base_collapse = 2131493242;
	public static final int notification_expanded_base_image = 2131493237;
	public static final int notification_expanded_base_line_one = 2131493243;
	public static final int notification_expanded_base_line_two = 2131493244;
	public static final int notification_expanded_base_next = 2131493241;
	public static final int notification_expanded_base_play = 2131493240;
	public static final int notification_expanded_base_previous = 2131493239;
	public static final int notification_expanded_buttons = 2131493238;
	public static final int number = 2131493216;
	/**
	 * one through nine take consecutive values, 2131492956 to 2131492964. zero is 2131492966, not
	 * one minus 1, and clear (2131492965) sits between nine and zero, with done at 2131492967.
	 * Deriving a digit's id by adding to one works only for 1..9. It also depends on the resource
	 * order staying as it is.
	 */
	public static final int one = 2131492956;
	public static final int operation_bar = 2131493004;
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
	public static final int password = 2131492948;
	public static final int path_name = 2131493169;
	public static final int path_pane_arrow = 2131492974;
	public static final int path_pane_up_level = 2131492975;
	public static final int pb = 2131493012;
	public static final int pb_loading = 2131493099;
	public static final int pick_operation_bar = 2131493001;
	public static final int play_button = 2131493036;
	public static final int play_iv = 2131493128;
	public static final int play_layout = 2131493126;
	public static final int play_list_button = 2131493039;
	public static final int play_title = 2131493127;
	public static final int prev_button = 2131493038;
	public static final int progress_bar = 2131493263;
	public static final int progress_bar_text = 2131493264;
	public static final int progress_browser = 2131493013;
	public static final int progress_frame = 2131493250;
	public static final int promoter_frame = 2131493249;
	public static final int pull_to_refresh_image = 2131493247;
	public static final int pull_to_refresh_progress = 2131493246;
	public static final int pull_to_refresh_text = 2131493245;
	public static final int push_notification_line = 2131493078;
	public static final int push_notification_switcher = 2131493079;
	public static final int push_notification_title = 2131493080;
	public static final int rating = 2131493280;
	public static final int refresh_root = 2131493266;
	public static final int right = 2131492872;
	public static final int right_arrow = 2131492988;
	public static final int right_icon = 2131493182;
	public static final int schema_root = 2131493267;
	public static final int sd_card_available = 2131492990;
	public static final int sd_card_capacity = 2131492989;
	public static final int sd_not_available_page = 2131493000;
	public static final int search_download_icon = 2131493368;
	public static final int search_et = 2131493183;
	public static final int search_loading_layout = 2131493098;
	public static final int search_share_icon = 2131493369;
	public static final int section = 2131493332;
	public static final int settings = 2131493282;
	public static final int seven = 2131492962;
	public static final int shadow = 2131493068;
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
	public static final int status_msg = 2131493251;
	public static final int stop = 2131492884;
	/**
	 * tab_line, tab_files and tab_detail run 2131492940 to 2131492942 in that order, the reverse
	 * of how the names sort here.
	 */
	public static final int tab_detail = 2131492942;
	public static final int tab_files = 2131492941;
	public static final int tab_line = 2131492940;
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
	public static final int text_songs = 2131493047;
	public static final int text_speed_title = 2131493148;
	public static final int text_speed_value = 2131493149;
	public static final int text_title = 2131492892;
	public static final int text_torrent = 2131492914;
	public static final int text_version_name = 2131493124;
	public static final int text_video = 2131493066;
	public static final int text_wifionly = 2131492916;
	/**
	 * three is 2131492958; see one for the run one..nine.
	 */
	public static final int three = 2131492958;
	public static final int tip_text = 2131493260;
	public static final int tips_text = 2131493180;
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
	public static final int url = 2131493199;
	public static final int usage_sdcard_layout = 2131492986;
	public static final int version = 2131492895;
	public static final int video_view = 2131493015;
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
	public static final int vimeo_icon = 2131493190;
	public static final int webview = 2131493014;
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
