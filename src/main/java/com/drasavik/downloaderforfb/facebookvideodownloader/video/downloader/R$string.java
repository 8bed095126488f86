/*
 * Gives each string resource name of the app package a fixed 32-bit resource ID, as public static
 * final int constants that callers hand to the Android resource APIs to fetch the text. Every
 * value shares the high byte 0x7f and the next byte 0x11, and the low 16 bits rise by one from
 * field to field within each run, so no two fields hold the same ID. There are no methods, no
 * mutable state and no call order to respect: each field is a constant variable, so javac copies
 * its value into every class that reads it, and such a read does not initialize this class. The
 * fields fall into two runs, each sorted by name on its own, with a short unnamed stretch of entry
 * indexes between them.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.video.downloader;

/**
 * Final, so no subclass can add or shadow IDs, and no constructor is declared. An instance would
 * carry no state, since every member is a static constant, so code reads the fields straight off
 * the class name.
 */
public final class R$string {
	/**
	 * Each ID splits as 0xPPTTEEEE: 0x7f is the package byte, 0x11 the type byte shared by every
	 * field here, and the low 16 bits are the entry index. This first field has entry 0x0000. As a
	 * plain int it is 0x7f000000 + 0x110000 = 2130706432 + 1114112 = 2131820544, which is positive
	 * because the top byte 0x7f leaves the sign bit clear. Each following line adds exactly one to
	 * the entry, which is what keeps the IDs distinct.
	 */
	public static final int abc_action_bar_home_description = 0x7f110000;
	public static final int abc_action_bar_up_description = 0x7f110001;
	public static final int abc_action_menu_overflow_description = 0x7f110002;
	public static final int abc_action_mode_done = 0x7f110003;
	/**
	 * The first run is ordered by comparing names character by character on their char codes, not
	 * by word breaks. Here both names start with abc_activity, then '_' (0x5f) meets 'c' (0x63),
	 * so abc_activity_chooser_view_see_all comes before abc_activitychooserview_choose_application
	 * and takes the smaller entry, 0x0004 against 0x0005.
	 */
	public static final int abc_activity_chooser_view_see_all = 0x7f110004;
	public static final int abc_activitychooserview_choose_application = 0x7f110005;
	public static final int abc_capital_off = 0x7f110006;
	public static final int abc_capital_on = 0x7f110007;
	public static final int abc_menu_alt_shortcut_label = 0x7f110008;
	public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
	public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
	public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
	public static final int abc_menu_function_shortcut_label = 0x7f11000c;
	public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
	public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
	public static final int abc_menu_space_shortcut_label = 0x7f11000f;
	public static final int abc_menu_sym_shortcut_label = 0x7f110010;
	public static final int abc_prepend_shortcut_label = 0x7f110011;
	public static final int abc_search_hint = 0x7f110012;
	public static final int abc_searchview_description_clear = 0x7f110013;
	public static final int abc_searchview_description_query = 0x7f110014;
	public static final int abc_searchview_description_search = 0x7f110015;
	public static final int abc_searchview_description_submit = 0x7f110016;
	public static final int abc_searchview_description_voice = 0x7f110017;
	public static final int abc_shareactionprovider_share_with = 0x7f110018;
	public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
	public static final int abc_toolbar_collapse_description = 0x7f11001a;
	/**
	 * Entry 0x001b is 27, so this is the 28th field of the run, 27 lines after the entry-zero
	 * field. Any entry in the first run can be checked the same way: its index equals the number
	 * of fields above it in the run.
	 */
	public static final int about = 0x7f11001b;
	public static final int account_access_settings_required = 0x7f11001c;
	public static final int activity_not_found = 0x7f11001d;
	public static final int adblocker = 0x7f11001e;
	public static final int add = 0x7f11001f;
	public static final int add_bookmark = 0x7f110020;
	public static final int add_files_empty = 0x7f110021;
	public static final int add_speed_dial = 0x7f110022;
	public static final int add_to_vault = 0x7f110023;
	public static final int added_to_vault = 0x7f110024;
	public static final int adding_to_vault = 0x7f110025;
	public static final int ads = 0x7f110026;
	public static final int alert_message_delete = 0x7f110027;
	public static final int allow = 0x7f110028;
	/**
	 * Entry 0x0029 is 41, giving the int 2131820544 + 41 = 2131820585. A caller that logs or
	 * compares resource IDs sees this decimal form rather than the hex literal.
	 */
	public static final int app_name = 0x7f110029;
	public static final int appbar_scrolling_view_behavior = 0x7f11002a;
	public static final int blank_page = 0x7f11002b;
	public static final int blocked = 0x7f11002c;
	public static final int bookmark = 0x7f11002d;
	public static final int bookmark_added = 0x7f11002e;
	public static final int bookmark_already_saved = 0x7f11002f;
	public static final int bookmark_removed = 0x7f110030;
	public static final int bookmark_updated = 0x7f110031;
	public static final int bottom_sheet_behavior = 0x7f110032;
	public static final int browser = 0x7f110033;
	public static final int browser_download = 0x7f110034;
	public static final int browser_downloads_added = 0x7f110035;
	public static final int browser_find = 0x7f110036;
	public static final int browser_redown = 0x7f110037;
	public static final int browser_remove = 0x7f110038;
	public static final int browser_remove_del = 0x7f110039;
	public static final int browser_send = 0x7f11003a;
	public static final int camera_permission = 0x7f11003b;
	public static final int camera_permission_not_granted = 0x7f11003c;
	public static final int cancel = 0x7f11003d;
	public static final int cancel_label = 0x7f11003e;
	public static final int certificate_error_message = 0x7f11003f;
	public static final int character_counter_content_description = 0x7f110040;
	public static final int character_counter_overflowed_content_description = 0x7f110041;
	public static final int character_counter_pattern = 0x7f110042;
	public static final int chip_text = 0x7f110043;
	public static final int choose_sd_Card = 0x7f110044;
	public static final int clear_text_end_icon_content_description = 0x7f110045;
	public static final int click_download = 0x7f110046;
	public static final int close_all_tabs = 0x7f110047;
	public static final int close_the_tab = 0x7f110048;
	public static final int com_crashlytics_android_build_id = 0x7f110049;
	public static final int common_google_play_services_enable_button = 0x7f11004a;
	public static final int common_google_play_services_enable_text = 0x7f11004b;
	public static final int common_google_play_services_enable_title = 0x7f11004c;
	public static final int common_google_play_services_install_button = 0x7f11004d;
	public static final int common_google_play_services_install_text = 0x7f11004e;
	public static final int common_google_play_services_install_title = 0x7f11004f;
	public static final int common_google_play_services_notification_channel_name = 0x7f110050;
	public static final int common_google_play_services_notification_ticker = 0x7f110051;
	public static final int common_google_play_services_unknown_issue = 0x7f110052;
	public static final int common_google_play_services_unsupported_text = 0x7f110053;
	public static final int common_google_play_services_update_button = 0x7f110054;
	public static final int common_google_play_services_update_text = 0x7f110055;
	public static final int common_google_play_services_update_title = 0x7f110056;
	public static final int common_google_play_services_updating_text = 0x7f110057;
	public static final int common_google_play_services_wear_update_text = 0x7f110058;
	public static final int common_open_on_phone = 0x7f110059;
	public static final int common_signin_button_text = 0x7f11005a;
	public static final int common_signin_button_text_long = 0x7f11005b;
	public static final int completed = 0x7f11005c;
	public static final int confirm_label = 0x7f11005d;
	public static final int connect = 0x7f11005e;
	public static final int connection_ssl_error_title = 0x7f11005f;
	public static final int contains = 0x7f110060;
	public static final int contains_ad = 0x7f110061;
	public static final int contains_risk = 0x7f110062;
	public static final int cookies_cleared = 0x7f110063;
	public static final int copied = 0x7f110064;
	public static final int copy = 0x7f110065;
	public static final int copy_link = 0x7f110066;
	public static final int create_folder_error = 0x7f110067;
	public static final int create_folder_error_already_exists = 0x7f110068;
	public static final int create_folder_error_no_write_access = 0x7f110069;
	public static final int create_folder_label = 0x7f11006a;
	public static final int create_folder_msg = 0x7f11006b;
	public static final int create_folder_success = 0x7f11006c;
	public static final int custom_homepage = 0x7f11006d;
	/**
	 * custom_url sorts ahead of the customactivityoncrash_ names because after the shared prefix
	 * custom, '_' (0x5f) is lower than 'a' (0x61). That puts 0x7f11006e here and the nine
	 * customactivityoncrash_ entries at 0x6f through 0x77.
	 */
	public static final int custom_url = 0x7f11006e;
	public static final int customactivityoncrash_error_activity_close_app = 0x7f11006f;
	public static final int customactivityoncrash_error_activity_error_details = 0x7f110070;
	public static final int customactivityoncrash_error_activity_error_details_clipboard_label = 0x7f110071;
	public static final int customactivityoncrash_error_activity_error_details_close = 0x7f110072;
	public static final int customactivityoncrash_error_activity_error_details_copied = 0x7f110073;
	public static final int customactivityoncrash_error_activity_error_details_copy = 0x7f110074;
	public static final int customactivityoncrash_error_activity_error_details_title = 0x7f110075;
	public static final int customactivityoncrash_error_activity_error_occurred_explanation = 0x7f110076;
	public static final int customactivityoncrash_error_activity_restart_app = 0x7f110077;
	public static final int default_filedownloader_notification_content = 0x7f110078;
	public static final int default_filedownloader_notification_title = 0x7f110079;
	public static final int default_lang = 0x7f11007a;
	public static final int default_web_client_id = 0x7f11007b;
	public static final int delete = 0x7f11007c;
	public static final int delete_all = 0x7f11007d;
	public static final int delete_bookmark = 0x7f11007e;
	public static final int delete_from_history = 0x7f11007f;
	public static final int delete_msg = 0x7f110080;
	public static final int deleted = 0x7f110081;
	public static final int deny = 0x7f110082;
	public static final int desc_cache_cleared = 0x7f110083;
	public static final int details = 0x7f110084;
	public static final int dialog_image_desc = 0x7f110085;
	public static final int dialog_url_desc = 0x7f110086;
	/**
	 * The eight down_stat_ names hold consecutive entries 0x87 through 0x8e, that is 135 to 142.
	 * They sort before download_link because '_' is lower than 'l' at the fifth character. Code
	 * must not treat their numeric order as an order of states: it is only the alphabetical order
	 * of the suffixes, so completed comes first and warn comes last.
	 */
	public static final int down_stat_completed = 0x7f110087;
	public static final int down_stat_connected = 0x7f110088;
	public static final int down_stat_failed = 0x7f110089;
	public static final int down_stat_paused = 0x7f11008a;
	public static final int down_stat_progress = 0x7f11008b;
	public static final int down_stat_queued = 0x7f11008c;
	public static final int down_stat_retry = 0x7f11008d;
	public static final int down_stat_warn = 0x7f11008e;
	public static final int download_link = 0x7f11008f;
	public static final int downloaded = 0x7f110090;
	/**
	 * downlod_from_link_title sits before downloder: both share downlod, and then '_' (0x5f) is
	 * lower than 'e' (0x65). Names here are used exactly as spelled, and a caller must spell them
	 * the same way to reach these IDs.
	 */
	public static final int downlod_from_link_title = 0x7f110091;
	public static final int downloder = 0x7f110092;
	public static final int durationformatlong = 0x7f110093;
	public static final int durationformatshort = 0x7f110094;
	public static final int edit_bookmark = 0x7f110095;
	public static final int enable = 0x7f110096;
	public static final int enter_email = 0x7f110097;
	public static final int enter_primary_email = 0x7f110098;
	public static final int enter_primary_email_required = 0x7f110099;
	public static final int enter_site_name = 0x7f11009a;
	public static final int enter_url = 0x7f11009b;
	public static final int error = 0x7f11009c;
	public static final int error_icon_content_description = 0x7f11009d;
	public static final int error_rename = 0x7f11009e;
	public static final int error_ssl_date_invalid = 0x7f11009f;
	public static final int error_ssl_expired = 0x7f1100a0;
	public static final int error_ssl_id_mismatch = 0x7f1100a1;
	public static final int error_ssl_invalid = 0x7f1100a2;
	public static final int error_ssl_not_yet_valid = 0x7f1100a3;
	public static final int error_ssl_untrusted = 0x7f1100a4;
	public static final int exit = 0x7f1100a5;
	public static final int export = 0x7f1100a6;
	public static final int exporting_from_vault = 0x7f1100a7;
	public static final int exposed_dropdown_menu_content_description = 0x7f1100a8;
	public static final int external_storage = 0x7f1100a9;
	public static final int fab_transformation_scrim_behavior = 0x7f1100aa;
	public static final int fab_transformation_sheet_behavior = 0x7f1100ab;
	public static final int faqs = 0x7f1100ac;
	public static final int fast_download = 0x7f1100ad;
	public static final int fcm_fallback_notification_channel_label = 0x7f1100ae;
	public static final int feedback = 0x7f1100af;
	public static final int file_already_downloaded = 0x7f1100b0;
	public static final int file_chooser = 0x7f1100b1;
	public static final int file_detail = 0x7f1100b2;
	public static final int file_location = 0x7f1100b3;
	public static final int file_permission = 0x7f1100b4;
	public static final int file_removed_from_saved = 0x7f1100b5;
	public static final int file_saved = 0x7f1100b6;
	public static final int files = 0x7f1100b7;
	public static final int files_safely_hidden = 0x7f1100b8;
	public static final int fingerprint_acquired_imager_dirty = 0x7f1100b9;
	public static final int fingerprint_acquired_insufficient = 0x7f1100ba;
	public static final int fingerprint_acquired_partial = 0x7f1100bb;
	public static final int fingerprint_acquired_too_fast = 0x7f1100bc;
	public static final int fingerprint_acquired_too_slow = 0x7f1100bd;
	public static final int fingerprint_error_canceled = 0x7f1100be;
	public static final int fingerprint_error_hw_not_available = 0x7f1100bf;
	public static final int fingerprint_error_lockout = 0x7f1100c0;
	public static final int fingerprint_error_no_space = 0x7f1100c1;
	public static final int fingerprint_error_timeout = 0x7f1100c2;
	public static final int fingerprint_error_unable_to_process = 0x7f1100c3;
	/**
	 * fingerprint_not_recognized takes 0xc4, one below fingerprints at 0xc5, because '_' is lower
	 * than 's' after the common fingerprint prefix. The fingerprint_acquired_ and
	 * fingerprint_error_ names before it follow the same rule among themselves.
	 */
	public static final int fingerprint_not_recognized = 0x7f1100c4;
	public static final int fingerprints = 0x7f1100c5;
	public static final int firebase_database_url = 0x7f1100c6;
	public static final int fix_desc = 0x7f1100c7;
	public static final int flash_desc = 0x7f1100c8;
	public static final int folders = 0x7f1100c9;
	public static final int follow_steps = 0x7f1100ca;
	public static final int four_dots = 0x7f1100cb;
	public static final int gcm_defaultSenderId = 0x7f1100cc;
	public static final int gdpr_age_not_confirmed = 0x7f1100cd;
	public static final int gdpr_buy_app = 0x7f1100ce;
	public static final int gdpr_cheap = 0x7f1100cf;
	public static final int gdpr_dialog_agree = 0x7f1100d0;
	public static final int gdpr_dialog_back = 0x7f1100d1;
	public static final int gdpr_dialog_close = 0x7f1100d2;
	public static final int gdpr_dialog_confirm_age = 0x7f1100d3;
	public static final int gdpr_dialog_disagree_buy_app = 0x7f1100d4;
	public static final int gdpr_dialog_disagree_info = 0x7f1100d5;
	public static final int gdpr_dialog_disagree_no_ads = 0x7f1100d6;
	public static final int gdpr_dialog_disagree_no_thanks = 0x7f1100d7;
	public static final int gdpr_dialog_question = 0x7f1100d8;
	public static final int gdpr_dialog_question_ads_info = 0x7f1100d9;
	/**
	 * Digits sort below the underscore, since '1' through '3' are 0x31 to 0x33 and '_' is 0x5f.
	 * That is why gdpr_dialog_text1_part1, text1_part2, text2_plural, text2_singular and text3
	 * hold 0xda through 0xde, and gdpr_dialog_text_explicit_non_personalised_info1 only comes
	 * after them at 0xdf.
	 */
	public static final int gdpr_dialog_text1_part1 = 0x7f1100da;
	public static final int gdpr_dialog_text1_part2 = 0x7f1100db;
	public static final int gdpr_dialog_text2_plural = 0x7f1100dc;
	public static final int gdpr_dialog_text2_singular = 0x7f1100dd;
	public static final int gdpr_dialog_text3 = 0x7f1100de;
	public static final int gdpr_dialog_text_explicit_non_personalised_info1 = 0x7f1100df;
	public static final int gdpr_dialog_text_info1 = 0x7f1100e0;
	public static final int gdpr_dialog_text_info3 = 0x7f1100e1;
	public static final int gdpr_dialog_text_info3_privacy_policy_part = 0x7f1100e2;
	public static final int gdpr_dialog_title = 0x7f1100e3;
	public static final int gdpr_free = 0x7f1100e4;
	public static final int gdpr_googles_check_is_eaa_request_url = 0x7f1100e5;
	public static final int gdpr_googles_check_json_field_companies = 0x7f1100e6;
	public static final int gdpr_googles_check_json_field_company_name = 0x7f1100e7;
	public static final int gdpr_googles_check_json_field_is_request_in_eea_or_unknown = 0x7f1100e8;
	public static final int gdpr_googles_check_json_field_policy_url = 0x7f1100e9;
	public static final int gdpr_last_list_seperator = 0x7f1100ea;
	public static final int gdpr_list_seperator = 0x7f1100eb;
	public static final int gdpr_preference = 0x7f1100ec;
	public static final int gdpr_preference_app_version = 0x7f1100ed;
	public static final int gdpr_preference_date = 0x7f1100ee;
	public static final int gdpr_preference_file = 0x7f1100ef;
	public static final int gdpr_preference_is_in_eea_or_unknown = 0x7f1100f0;
	public static final int gdpr_show_me_partners = 0x7f1100f1;
	public static final int gdpr_type_ads = 0x7f1100f2;
	public static final int gdpr_type_analytics = 0x7f1100f3;
	public static final int gdpr_type_authorization = 0x7f1100f4;
	public static final int gdpr_type_cloud_database = 0x7f1100f5;
	public static final int gdpr_type_crash = 0x7f1100f6;
	public static final int gdpr_type_notifications = 0x7f1100f7;
	public static final int gdpr_withdraw_consent = 0x7f1100f8;
	public static final int get_video_player = 0x7f1100f9;
	public static final int get_video_player_desc = 0x7f1100fa;
	public static final int go_to_website = 0x7f1100fb;
	/**
	 * The field holds only the resource ID 0x7f1100fc, entry 252. The string itself lives in the
	 * package's resource table and is read through this ID; nothing in this class carries its
	 * text.
	 */
	public static final int google_api_key = 0x7f1100fc;
	public static final int google_app_id = 0x7f1100fd;
	public static final int google_crash_reporting_api_key = 0x7f1100fe;
	public static final int google_storage_bucket = 0x7f1100ff;
	public static final int got_it = 0x7f110100;
	public static final int help = 0x7f110101;
	public static final int hide_bottom_view_on_scroll_behavior = 0x7f110102;
	public static final int hide_in_vault = 0x7f110103;
	public static final int history = 0x7f110104;
	public static final int history_cleared = 0x7f110105;
	public static final int home = 0x7f110106;
	public static final int home_default = 0x7f110107;
	public static final int how_to_download = 0x7f110108;
	public static final int how_to_use = 0x7f110109;
	public static final int icon_content_description = 0x7f11010a;
	/**
	 * in_progress at 0x10b and incorrect_primary_email at 0x10c show prefix ordering: after "in",
	 * '_' (0x5f) sorts below 'c' (0x63). Shorter names that are prefixes of longer ones, such as
	 * add before add_bookmark, likewise come first.
	 */
	public static final int in_progress = 0x7f11010b;
	public static final int incorrect_primary_email = 0x7f11010c;
	public static final int info_items_selected = 0x7f11010d;
	public static final int install = 0x7f11010e;
	public static final int internal_storage = 0x7f11010f;
	public static final int invalid_email = 0x7f110110;
	public static final int invalied_url = 0x7f110111;
	public static final int join_facebook_group = 0x7f110112;
	public static final int language = 0x7f110113;
	public static final int last_modification = 0x7f110114;
	public static final int license = 0x7f110115;
	public static final int link_copied = 0x7f110116;
	public static final int link_not_supported = 0x7f110117;
	public static final int mail = 0x7f110118;
	public static final int message_clear_history = 0x7f110119;
	public static final int message_cookies_clear = 0x7f11011a;
	public static final int msg_alert_delete_item_confirm = 0x7f11011b;
	public static final int msg_enter_current_pin = 0x7f11011c;
	public static final int msg_export = 0x7f11011d;
	public static final int msg_unlock = 0x7f11011e;
	/**
	 * The mtrl_ names run from 0x11f to 0x140, that is 287 to 320, which is 320 - 287 + 1 = 34
	 * consecutive entries. mtrl_badge, mtrl_chip and mtrl_exceed come before the 31 mtrl_picker_
	 * names because 'b', 'c' and 'e' sort below 'p'.
	 */
	public static final int mtrl_badge_numberless_content_description = 0x7f11011f;
	public static final int mtrl_chip_close_icon_content_description = 0x7f110120;
	public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110121;
	public static final int mtrl_picker_a11y_next_month = 0x7f110122;
	public static final int mtrl_picker_a11y_prev_month = 0x7f110123;
	public static final int mtrl_picker_announce_current_selection = 0x7f110124;
	public static final int mtrl_picker_cancel = 0x7f110125;
	public static final int mtrl_picker_confirm = 0x7f110126;
	public static final int mtrl_picker_date_header_selected = 0x7f110127;
	public static final int mtrl_picker_date_header_title = 0x7f110128;
	public static final int mtrl_picker_date_header_unselected = 0x7f110129;
	public static final int mtrl_picker_day_of_week_column_header = 0x7f11012a;
	public static final int mtrl_picker_invalid_format = 0x7f11012b;
	public static final int mtrl_picker_invalid_format_example = 0x7f11012c;
	public static final int mtrl_picker_invalid_format_use = 0x7f11012d;
	public static final int mtrl_picker_invalid_range = 0x7f11012e;
	public static final int mtrl_picker_navigate_to_year_description = 0x7f11012f;
	public static final int mtrl_picker_out_of_range = 0x7f110130;
	public static final int mtrl_picker_range_header_only_end_selected = 0x7f110131;
	public static final int mtrl_picker_range_header_only_start_selected = 0x7f110132;
	public static final int mtrl_picker_range_header_selected = 0x7f110133;
	public static final int mtrl_picker_range_header_title = 0x7f110134;
	public static final int mtrl_picker_range_header_unselected = 0x7f110135;
	public static final int mtrl_picker_save = 0x7f110136;
	public static final int mtrl_picker_text_input_date_hint = 0x7f110137;
	public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f110138;
	public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110139;
	public static final int mtrl_picker_text_input_day_abbr = 0x7f11013a;
	public static final int mtrl_picker_text_input_month_abbr = 0x7f11013b;
	public static final int mtrl_picker_text_input_year_abbr = 0x7f11013c;
	public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f11013d;
	public static final int mtrl_picker_toggle_to_day_selection = 0x7f11013e;
	public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f11013f;
	public static final int mtrl_picker_toggle_to_year_selection = 0x7f110140;
	/**
	 * multiple_files follows the last mtrl_picker_ entry at 0x141, since "mu" sorts after "mt". A
	 * name placed anywhere in the alphabet moves the entry of every later field in the run by one,
	 * so IDs are positions in the sorted run, not stable facts about a name.
	 */
	public static final int multiple_files = 0x7f110141;
	public static final int name = 0x7f110142;
	public static final int network_mobile = 0x7f110143;
	public static final int network_wifi = 0x7f110144;
	public static final int new_download_added = 0x7f110145;
	public static final int new_tab = 0x7f110146;
	public static final int no = 0x7f110147;
	public static final int no_bookmarks = 0x7f110148;
	public static final int no_downloads = 0x7f110149;
	public static final int no_file_selected = 0x7f11014a;
	public static final int no_history = 0x7f11014b;
	public static final int no_images_recent = 0x7f11014c;
	public static final int no_images_saved = 0x7f11014d;
	public static final int no_tube_support = 0x7f11014e;
	public static final int no_video_found = 0x7f11014f;
	public static final int no_videos = 0x7f110150;
	public static final int not_found_desc = 0x7f110151;
	public static final int not_installed = 0x7f110152;
	/**
	 * off, ok and on hold 0x153, 0x154 and 0x155 because their second letters 'f', 'k' and 'n' are
	 * in rising order. The IDs carry no meaning beyond that position.
	 */
	public static final int off = 0x7f110153;
	public static final int ok = 0x7f110154;
	public static final int on = 0x7f110155;
	public static final int one_click_download = 0x7f110156;
	public static final int only_lollipop = 0x7f110157;
	public static final int open = 0x7f110158;
	public static final int open_in_tab = 0x7f110159;
	public static final int open_wa_status = 0x7f11015a;
	public static final int open_with = 0x7f11015b;
	public static final int or = 0x7f11015c;
	public static final int password_toggle_content_description = 0x7f11015d;
	public static final int paste_and_download = 0x7f11015e;
	public static final int paste_other = 0x7f11015f;
	public static final int path_password_eye = 0x7f110160;
	public static final int path_password_eye_mask_strike_through = 0x7f110161;
	public static final int path_password_eye_mask_visible = 0x7f110162;
	public static final int path_password_strike_through = 0x7f110163;
	public static final int pause = 0x7f110164;
	public static final int pause_all = 0x7f110165;
	public static final int permission = 0x7f110166;
	public static final int permit = 0x7f110167;
	public static final int photos = 0x7f110168;
	public static final int play_the_video = 0x7f110169;
	public static final int powered_by_google = 0x7f11016a;
	public static final int primary_email_desc = 0x7f11016b;
	public static final int primary_email_set_success = 0x7f11016c;
	public static final int privacy = 0x7f11016d;
	public static final int privacy_policy = 0x7f11016e;
	public static final int progress = 0x7f11016f;
	public static final int project_id = 0x7f110170;
	public static final int rate = 0x7f110171;
	public static final int rationale_ask = 0x7f110172;
	public static final int rationale_ask_again = 0x7f110173;
	public static final int re_submit = 0x7f110174;
	public static final int re_submit_message = 0x7f110175;
	public static final int reload = 0x7f110176;
	public static final int remove_all = 0x7f110177;
	public static final int rename = 0x7f110178;
	public static final int rename_name = 0x7f110179;
	public static final int report = 0x7f11017a;
	public static final int report_issue = 0x7f11017b;
	public static final int report_this = 0x7f11017c;
	public static final int repost = 0x7f11017d;
	public static final int reset_failure = 0x7f11017e;
	public static final int resume = 0x7f11017f;
	public static final int resume_all = 0x7f110180;
	public static final int retry = 0x7f110181;
	public static final int return_to_safety = 0x7f110182;
	public static final int reward = 0x7f110183;
	/**
	 * The five rta_dialog_ names occupy 0x184 to 0x188, ordered cancel, message, no, ok, title by
	 * their suffixes. They come directly after reward, since "rt" sorts after "re".
	 */
	public static final int rta_dialog_cancel = 0x7f110184;
	public static final int rta_dialog_message = 0x7f110185;
	public static final int rta_dialog_no = 0x7f110186;
	public static final int rta_dialog_ok = 0x7f110187;
	public static final int rta_dialog_title = 0x7f110188;
	public static final int save = 0x7f110189;
	public static final int search = 0x7f11018a;
	public static final int search_engine = 0x7f11018b;
	public static final int search_hint_query = 0x7f11018c;
	public static final int search_menu_title = 0x7f11018d;
	public static final int search_view_hint = 0x7f11018e;
	public static final int select = 0x7f11018f;
	public static final int select_a_file = 0x7f110190;
	public static final int select_all = 0x7f110191;
	public static final int select_image = 0x7f110192;
	public static final int select_video = 0x7f110193;
	public static final int selected = 0x7f110194;
	public static final int selected_folder_label = 0x7f110195;
	public static final int send_intent_title = 0x7f110196;
	public static final int service_running = 0x7f110197;
	public static final int settings = 0x7f110198;
	public static final int settings_browser_agent = 0x7f110199;
	public static final int settings_browser_cache_clear = 0x7f11019a;
	public static final int settings_browser_location = 0x7f11019b;
	public static final int settings_browser_save_password = 0x7f11019c;
	public static final int settings_clear_browser_cookies = 0x7f11019d;
	public static final int settings_cookies = 0x7f11019e;
	public static final int settings_history_clear_exit = 0x7f11019f;
	public static final int settings_recommended = 0x7f1101a0;
	public static final int settings_search_suggestions = 0x7f1101a1;
	public static final int share = 0x7f1101a2;
	public static final int share_app_desc = 0x7f1101a3;
	public static final int size = 0x7f1101a4;
	public static final int skip = 0x7f1101a5;
	public static final int speech_not_supported = 0x7f1101a6;
	public static final int speed_dial_added = 0x7f1101a7;
	public static final int speed_dial_already_saved = 0x7f1101a8;
	public static final int speed_dials = 0x7f1101a9;
	public static final int ssl_error_desc = 0x7f1101aa;
	public static final int status = 0x7f1101ab;
	public static final int status_bar_notification_info_overflow = 0x7f1101ac;
	public static final int status_saved = 0x7f1101ad;
	public static final int status_saver = 0x7f1101ae;
	/**
	 * step_four, step_one, step_three and step_two hold 0x1af to 0x1b2 in alphabetical order, not
	 * in step order. Code that walks the steps must pick each ID by name; adding one to step_one's
	 * ID gives step_three, not step_two.
	 */
	public static final int step_four = 0x7f1101af;
	public static final int step_one = 0x7f1101b0;
	public static final int step_three = 0x7f1101b1;
	public static final int step_two = 0x7f1101b2;
	public static final int storage_help_desc = 0x7f1101b3;
	public static final int storage_help_error = 0x7f1101b4;
	public static final int storage_location = 0x7f1101b5;
	public static final int storage_permission = 0x7f1101b6;
	public static final int storage_permission_granted = 0x7f1101b7;
	public static final int storage_permission_message = 0x7f1101b8;
	public static final int storage_permission_message_access = 0x7f1101b9;
	public static final int storage_permission_not_granted = 0x7f1101ba;
	/**
	 * str_continue (0x1bb) and str_downloader (0x1bc) come before string_add_url_title (0x1bd),
	 * because after "str" the '_' (0x5f) is lower than 'i' (0x69).
	 */
	public static final int str_continue = 0x7f1101bb;
	public static final int str_downloader = 0x7f1101bc;
	public static final int string_add_url_title = 0x7f1101bd;
	public static final int sub_title = 0x7f1101be;
	public static final int success_rename = 0x7f1101bf;
	public static final int tabs = 0x7f1101c0;
	public static final int tap_again = 0x7f1101c1;
	public static final int thanks_for_feedback = 0x7f1101c2;
	public static final int title = 0x7f1101c3;
	public static final int title_bookmarks = 0x7f1101c4;
	public static final int title_clear_cache = 0x7f1101c5;
	public static final int title_clear_cookies = 0x7f1101c6;
	public static final int title_clear_history = 0x7f1101c7;
	public static final int title_delete_confirm_dialog = 0x7f1101c8;
	public static final int title_delete_files = 0x7f1101c9;
	public static final int title_downloads = 0x7f1101ca;
	public static final int title_settings_dialog = 0x7f1101cb;
	public static final int try_again = 0x7f1101cc;
	public static final int try_saying_something = 0x7f1101cd;
	/**
	 * tw__login_btn_txt keeps its double underscore. It sorts after try_saying_something because
	 * 'w' is higher than 'r' at the second character, so it takes 0x1ce.
	 */
	public static final int tw__login_btn_txt = 0x7f1101ce;
	public static final int unlock = 0x7f1101cf;
	public static final int untitled = 0x7f1101d0;
	public static final int up_label = 0x7f1101d1;
	public static final int update_available = 0x7f1101d2;
	public static final int url = 0x7f1101d3;
	public static final int use_your_fingerprint = 0x7f1101d4;
	public static final int use_your_fingerprint_desc = 0x7f1101d5;
	public static final int user_agent = 0x7f1101d6;
	public static final int user_agent_custom = 0x7f1101d7;
	public static final int user_agent_default = 0x7f1101d8;
	public static final int user_agent_desktop = 0x7f1101d9;
	public static final int user_agent_mobile = 0x7f1101da;
	public static final int vault = 0x7f1101db;
	public static final int vault_confirm_pin_message = 0x7f1101dc;
	public static final int vault_confirm_pin_ok = 0x7f1101dd;
	public static final int vault_confirm_secure_pin = 0x7f1101de;
	public static final int vault_enter_pin_again = 0x7f1101df;
	public static final int vault_enter_wrong_pin = 0x7f1101e0;
	public static final int vault_grant_permission = 0x7f1101e1;
	public static final int vault_grant_permission_title = 0x7f1101e2;
	public static final int vault_password_reset = 0x7f1101e3;
	public static final int vault_pin_mis_match = 0x7f1101e4;
	public static final int vault_pin_stored_success = 0x7f1101e5;
	/**
	 * The 4 in vault_please_enter_4_chars is part of the resource name only. The field is still
	 * just the ID 0x7f1101e6, entry 486, and holds no length or count.
	 */
	public static final int vault_please_enter_4_chars = 0x7f1101e6;
	public static final int vault_reset = 0x7f1101e7;
	public static final int vault_reset_pass_desc = 0x7f1101e8;
	public static final int vault_reset_password = 0x7f1101e9;
	public static final int vault_setup = 0x7f1101ea;
	public static final int vault_setup_vault = 0x7f1101eb;
	public static final int vault_setup_vault_desc = 0x7f1101ec;
	public static final int video_player = 0x7f1101ed;
	public static final int videos = 0x7f1101ee;
	public static final int webpage = 0x7f1101ef;
	public static final int whatsapp = 0x7f1101f0;
	public static final int yes = 0x7f1101f1;
	/**
	 * Last field of the first run: entry 0x1f2 is 498, so the run holds 499 fields with entries 0
	 * through 498 and no gaps. Its int value is 2131820544 + 498 = 2131821042.
	 */
	public static final int youtube_not_supported = 0x7f1101f2;

	// These follow the sorted table above; res/values/public.xml pins each one to its ID.
	public static final int LockToolConfirmPassword = 0x7f1101f3;
	/**
	 * The second run starts at 0x1f3, 499, directly after the first run's last entry. Within it
	 * names are again ordered by char code, so upper-case names such as these come before every
	 * lower-case one, because 'L' (0x4c) and 'Q' (0x51) are lower than 'a' (0x61).
	 */
	public static final int LockToolEnterConfirmPasswordErrorMessage = 0x7f1101f4;
	public static final int LockToolFingerprintDescription = 0x7f1101f5;
	public static final int LockToolFingerprintLabelNo = 0x7f1101f6;
	public static final int LockToolFingerprintLabelYes = 0x7f1101f7;
	public static final int LockToolFingerprintTitle = 0x7f1101f8;
	public static final int LockToolGoBackLabelNo = 0x7f1101f9;
	public static final int LockToolGoBackLabelYes = 0x7f1101fa;
	public static final int LockToolGoBackMessage = 0x7f1101fb;
	public static final int LockToolGoBackTitle = 0x7f1101fc;
	public static final int LockToolSavePasswordAlertMessage = 0x7f1101fd;
	/**
	 * The QuickSelectPref names follow the LockTool names because 'Q' is higher than 'L'. They run
	 * from 0x1fe, 510, to 0x205, 517, which makes 8 entries; together with the 11 LockTool entries
	 * the upper-case part holds 19 fields.
	 */
	public static final int QuickSelectPrefEmailAdded = 0x7f1101fe;
	public static final int QuickSelectPrefEnterEmailErrorMsg = 0x7f1101ff;
	public static final int QuickSelectPrefEnterEmailId = 0x7f110200;
	public static final int QuickSelectPrefEnterEmailMsg = 0x7f110201;
	public static final int QuickSelectPrefEnterPinErrorMsg = 0x7f110202;
	public static final int QuickSelectPrefInvalidEmail = 0x7f110203;
	public static final int QuickSelectPrefSkip = 0x7f110204;
	public static final int QuickSelectPrefSubmit = 0x7f110205;
	/**
	 * The entry jumps here from 0x205 (517) to 0x208 (520), so indexes 518 and 519 carry no name
	 * in this class. Code that derives an ID by adding an offset to a neighbour, or assumes the
	 * field count equals the highest index plus one, gets a wrong ID across this point.
	 */
	public static final int action_no = 0x7f110208;
	public static final int action_settings = 0x7f110209;
	public static final int action_yes = 0x7f11020a;
	public static final int bookmarks = 0x7f11020b;
	public static final int cancel_button = 0x7f11020c;
	public static final int delete_this_file = 0x7f11020d;
	public static final int deselect_all = 0x7f11020e;
	public static final int detail_message = 0x7f11020f;
	public static final int dialog_button_allow = 0x7f110210;
	public static final int dialog_message_permission_required = 0x7f110211;
	public static final int dialog_title_permission_required = 0x7f110212;
	public static final int download_dir_access_text = 0x7f110213;
	public static final int download_dir_access_title = 0x7f110214;
	/**
	 * download_file_added_to_queue (0x215) comes before download_file_exists (0x216) because 'a'
	 * is lower than 'e' after download_file_. The two download_dir_access_ names before them sort
	 * ahead since 'd' is lower than 'f'.
	 */
	public static final int download_file_added_to_queue = 0x7f110215;
	public static final int download_file_exists = 0x7f110216;
	public static final int enter_wrong_passpin = 0x7f110217;
	public static final int feature_info_load_images_disabled = 0x7f110218;
	public static final int force_permission = 0x7f110219;
	public static final int forget_passpin = 0x7f11021a;
	public static final int gifs = 0x7f11021b;
	public static final int images = 0x7f11021c;
	public static final int item_exported = 0x7f11021d;
	public static final int main_act_home_page = 0x7f11021e;
	public static final int msg_camera_permission = 0x7f11021f;
	public static final int msg_camera_permission_denied = 0x7f110220;
	public static final int msg_file_permission = 0x7f110221;
	public static final int msg_reset_successful = 0x7f110222;
	public static final int msg_storage_permission = 0x7f110223;
	public static final int msg_storage_permission_denied = 0x7f110224;
	public static final int msg_storage_permission_granted = 0x7f110225;
	public static final int not_last_primary_email = 0x7f110226;
	/**
	 * notification_encrypting at 0x227 follows not_last_primary_email at 0x226, because after
	 * "not" the '_' is lower than 'i'. The same char-code rule as the first run holds throughout
	 * this run.
	 */
	public static final int notification_encrypting = 0x7f110227;
	public static final int ok_button = 0x7f110228;
	public static final int permission_cancel = 0x7f110229;
	public static final int permission_denied_explanation = 0x7f11022a;
	public static final int permission_dialog_title = 0x7f11022b;
	public static final int permission_rationale = 0x7f11022c;
	public static final int pref_profile_name = 0x7f11022d;
	public static final int pref_user_name = 0x7f11022e;
	public static final int rationale_storage = 0x7f11022f;
	public static final int reset_failed = 0x7f110230;
	public static final int restore = 0x7f110231;
	public static final int restore_items_confir = 0x7f110232;
	/**
	 * saf_grant_permission, 0x233 or 563, sorts before select_atleast_one since 'a' is lower than
	 * 'e'. Every value in this run stays below 0x10000, so the 16-bit entry field never carries
	 * into the type byte.
	 */
	public static final int saf_grant_permission = 0x7f110233;
	public static final int select_atleast_one = 0x7f110234;
	public static final int settings_cache_cleared = 0x7f110235;
	public static final int settings_cookies_cleared = 0x7f110236;
	public static final int settings_empty_cookies_dialog_body = 0x7f110237;
	public static final int settings_empty_cookies_dialog_title = 0x7f110238;
	public static final int settings_empty_wasU_dialog_body = 0x7f110239;
	public static final int settings_empty_wasU_dialog_title = 0x7f11023a;
	public static final int settings_was_cleared = 0x7f11023b;
	public static final int share_message = 0x7f11023c;
	/**
	 * The eight startup_ names take 0x23d to 0x244, 573 to 580. startup_custom_string precedes
	 * startup_custom_url_title because 's' is lower than 'u', and startup_opt_blank precedes
	 * startup_opt_home because 'b' is lower than 'h'.
	 */
	public static final int startup_custom_string = 0x7f11023d;
	public static final int startup_custom_url_title = 0x7f11023e;
	public static final int startup_dialog_title = 0x7f11023f;
	public static final int startup_incognito_option = 0x7f110240;
	public static final int startup_last_open = 0x7f110241;
	public static final int startup_opt_blank = 0x7f110242;
	public static final int startup_opt_home = 0x7f110243;
	public static final int startup_tab_option = 0x7f110244;
	public static final int storage_permission_rationale = 0x7f110245;
	public static final int store_permission_denied = 0x7f110246;
	public static final int store_permission_rationale = 0x7f110247;
	/**
	 * title_select_file (0x248) comes before title_selected (0x249) because after title_select the
	 * '_' (0x5f) is lower than 'e' (0x65).
	 */
	public static final int title_select_file = 0x7f110248;
	public static final int title_selected = 0x7f110249;
	public static final int title_storage = 0x7f11024a;
	public static final int unlock_decrypting = 0x7f11024b;
	/**
	 * Last field: entry 0x24c is 588, so the int is 2131820544 + 588 = 2131821132. The second run
	 * holds 19 + 69 = 88 fields, 587 fields in all. Since these are constant variables, a class
	 * compiled against an older value keeps that value until it is recompiled.
	 */
	public static final int update = 0x7f11024c;
}
