/*
 * Holds int ids for string resources as public final fields, listed in name order. Most are
 * constant variables set where they are declared. A group of status, media-type and error ids is
 * declared blank and assigned in the static initializer, which runs once when the class is first
 * initialized. Callers read those blank ids at run time rather than inlining them. They also
 * cannot appear as switch case labels or annotation values.
 */
package com.ellaria.android;

/** A helper class that enumerates the string resources.
  */
public final class StringIds {

    /**
     * Values mostly rise with the names, for example accept 0x7f060180 then app_name 0x7f060181.
     * They skip numbers, though: application is 0x7f060183, not 0x7f060182. So never compute one
     * id from another by adding an offset.
     */
    public static final int accept = 0x7f060180;
    public static final int app_name = 0x7f060181;
    public static final int application = 0x7f060183;
    public static final int applications = 0x7f060184;
    public static final int audio = 0x7f060185;
    public static final int audio_music = 0x7f060186;
    public static final int auth_google_play_services_client_facebook_display_name = 0x7f060187;
    public static final int auth_google_play_services_client_google_display_name = 0x7f060188;
    public static final int cant_open_file = 0x7f060189;
    /**
     * The common_* ids break the pattern: they occupy the low run 0x7f060000 to 0x7f06001f, below
     * accept, so sorting the fields by value does not match sorting them by name.
     */
    public static final int common_android_wear_notification_needs_update_text = 0x7f060000;
    public static final int common_android_wear_update_text = 0x7f060001;
    public static final int common_android_wear_update_title = 0x7f060002;
    public static final int common_google_play_services_api_unavailable_text = 0x7f060003;
    public static final int common_google_play_services_enable_button = 0x7f060004;
    public static final int common_google_play_services_enable_text = 0x7f060005;
    public static final int common_google_play_services_enable_title = 0x7f060006;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f060007;
    public static final int common_google_play_services_install_button = 0x7f060008;
    public static final int common_google_play_services_install_text_phone = 0x7f060009;
    public static final int common_google_play_services_install_text_tablet = 0x7f06000a;
    public static final int common_google_play_services_install_title = 0x7f06000b;
    public static final int common_google_play_services_invalid_account_text = 0x7f06000c;
    public static final int common_google_play_services_invalid_account_title = 0x7f06000d;
    public static final int common_google_play_services_needs_enabling_title = 0x7f06000e;
    public static final int common_google_play_services_network_error_text = 0x7f06000f;
    public static final int common_google_play_services_network_error_title = 0x7f060010;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f060011;
    public static final int common_google_play_services_notification_ticker = 0x7f060012;
    public static final int common_google_play_services_sign_in_failed_text = 0x7f060013;
    public static final int common_google_play_services_sign_in_failed_title = 0x7f060014;
    public static final int common_google_play_services_unknown_issue = 0x7f060015;
    public static final int common_google_play_services_unsupported_text = 0x7f060016;
    public static final int common_google_play_services_unsupported_title = 0x7f060017;
    public static final int common_google_play_services_update_button = 0x7f060018;
    public static final int common_google_play_services_update_text = 0x7f060019;
    public static final int common_google_play_services_update_title = 0x7f06001a;
    public static final int common_google_play_services_updating_text = 0x7f06001b;
    public static final int common_google_play_services_updating_title = 0x7f06001c;
    public static final int common_open_on_phone = 0x7f06001d;
    public static final int common_signin_button_text = 0x7f06001e;
    public static final int common_signin_button_text_long = 0x7f06001f;
    public static final int copy = 0x7f06018f;
    public static final int create_calendar_message = 0x7f060190;
    public static final int create_calendar_title = 0x7f060191;
    public static final int decline = 0x7f060193;
    public static final int document = 0x7f060194;
    public static final int documents = 0x7f060195;
    public static final int download_done_added = 0x7f06019c;
    /**
     * This is a blank final; its value 0x7f06019d is set in the static block, one above
     * download_done_added at 0x7f06019c.
     */
    public static final int download_finished;
    public static final int download_type_not_supported;
    public static final int dummy_engine = 0x7f06019f;
    public static final int dummy_extra = 0x7f0601a0;
    public static final int dummy_peers = 0x7f0601a1;
    public static final int dummy_seeds = 0x7f0601a2;
    public static final int dummy_size = 0x7f0601a3;
    public static final int dummy_sources = 0x7f0601a4;
    public static final int dummy_speed = 0x7f0601a5;
    public static final int dummy_status = 0x7f0601a6;
    public static final int dummy_summary = 0x7f0601a7;
    public static final int dummy_title = 0x7f0601a8;
    public static final int dummy_version = 0x7f0601a9;
    /**
     * empty_string holds a resource id, not text. Like the fields after it through
     * http_download_status_save_dir_error, it is assigned in the static block.
     */
    public static final int empty_string;
    public static final int error_no_space_left_on_device;
    public static final int http_download_status_save_dir_error;
    /**
     * media_type_all_types is inline while its siblings are blank, so it alone can be a switch
     * case label. The siblings follow it in value order, from applications 0x7f0601b3 through
     * video 0x7f0601b8.
     */
    public static final int media_type_all_types = 0x7f0601b2;
    public static final int media_type_applications;
    public static final int media_type_audio;
    public static final int media_type_documents;
    public static final int media_type_images;
    public static final int media_type_torrents;
    public static final int media_type_video;
    public static final int peer = 0x7f0601ba;
    /**
     * The download statuses are blank finals (0x7f0601bb to 0x7f0601c0). The upload statuses below
     * are inline constants continuing at 0x7f0601c1. A switch over status ids can therefore use
     * upload labels but not download ones.
     */
    public static final int peer_http_download_status_cancelled;
    public static final int peer_http_download_status_complete;
    public static final int peer_http_download_status_downloading;
    public static final int peer_http_download_status_error;
    public static final int peer_http_download_status_unknown;
    public static final int peer_http_download_status_waiting;
    /**
     * Upload status ids run in name order from cancelled 0x7f0601c1 to uploading 0x7f0601c6, not
     * in the order a transfer passes through.
     */
    public static final int peer_http_upload_status_cancelled = 0x7f0601c1;
    public static final int peer_http_upload_status_complete = 0x7f0601c2;
    public static final int peer_http_upload_status_error = 0x7f0601c3;
    public static final int peer_http_upload_status_streaming = 0x7f0601c4;
    public static final int peer_http_upload_status_unknown = 0x7f0601c5;
    public static final int peer_http_upload_status_uploading = 0x7f0601c6;
    public static final int peers = 0x7f0601c7;
    public static final int picture = 0x7f0601c8;
    public static final int pictures = 0x7f0601c9;
    public static final int please_enter_valid_url = 0x7f0601ca;
    public static final int ringtone = 0x7f0601cb;
    public static final int ringtones = 0x7f0601cc;
    public static final int search_label = 0x7f0601cd;
    public static final int search_new_hint = 0x7f0601ce;
    public static final int store_picture_message = 0x7f0601d1;
    public static final int store_picture_title = 0x7f0601d2;
    /**
     * These three are also blank finals. transfer_status_demuxing gets 0x7f0601d9, while the next
     * inline field, unknown, is 0x7f0601dd.
     */
    public static final int torrent_scheme_download_not_supported;
    public static final int torrent_transfer_aborted_on_mobile_data;
    public static final int transfer_status_demuxing;
    public static final int unknown = 0x7f0601dd;
    public static final int video = 0x7f0601de;

    static {
        // Each blank final above must be assigned exactly once here; a missing or duplicate
        // assignment fails compilation. The order of these lines does not change any value.
        download_finished = 0x7f06019d;
        download_type_not_supported = 0x7f06019e;
        empty_string = 0x7f0601aa;
        error_no_space_left_on_device = 0x7f0601ab;
        http_download_status_save_dir_error = 0x7f0601b0;
        media_type_applications = 0x7f0601b3;
        media_type_audio = 0x7f0601b4;
        media_type_documents = 0x7f0601b5;
        media_type_images = 0x7f0601b6;
        media_type_torrents = 0x7f0601b7;
        media_type_video = 0x7f0601b8;
        peer_http_download_status_cancelled = 0x7f0601bb;
        peer_http_download_status_complete = 0x7f0601bc;
        peer_http_download_status_downloading = 0x7f0601bd;
        peer_http_download_status_error = 0x7f0601be;
        peer_http_download_status_unknown = 0x7f0601bf;
        peer_http_download_status_waiting = 0x7f0601c0;
        torrent_scheme_download_not_supported = 0x7f0601d7;
        torrent_transfer_aborted_on_mobile_data = 0x7f0601d8;
        transfer_status_demuxing = 0x7f0601d9;
    }
}
