/*
 * Maps string resource names to fixed int ids that code hands to Android resource lookups such as
 * Context.getString, so that text is fetched by id rather than written out as a literal. Every id
 * shares the upper bits 0x7f11, and as listed the ids increase in the order the names sort, with
 * lowercase and underscore ordering applied character by character. The class has no methods and
 * no mutable state; it is only a table of constants.
 */
package com.drasavik.downloaderforfb.facebookvideodownloader.reslib;

/**
 * Every field is a static final int set to a literal, so Java treats each one as a compile-time
 * constant and copies its value into any class that uses it. Changing a value here has no effect
 * on callers until they are recompiled too.
 */
public final class R$string {

    /**
     * This first block runs without gaps from 0x7f110000 to 0x7f11001a, one step per entry. That
     * gives 27 entries, from index 0 to index 26.
     */
    public static final int abc_action_bar_home_description = 0x7f110000;
    public static final int abc_action_bar_up_description = 0x7f110001;
    public static final int abc_action_menu_overflow_description = 0x7f110002;
    public static final int abc_action_mode_done = 0x7f110003;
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
     * After 0x7f11001a the next id is 0x7f110026, so the 11 values in between are skipped. Ids are
     * not contiguous further on either: choose_sd_Card is 0x7f110044 but the next entry, contains,
     * is 0x7f110060, 28 apart. Code must never derive one id by adding an offset to another.
     */
    public static final int ads = 0x7f110026;
    public static final int alert_message_delete = 0x7f110027;
    public static final int choose_sd_Card = 0x7f110044;
    public static final int contains = 0x7f110060;
    public static final int delete_all = 0x7f11007d;
    public static final int deleted = 0x7f110081;
    public static final int details = 0x7f110084;
    public static final int downloaded = 0x7f110090;
    public static final int downlod_from_link_title = 0x7f110091;
    public static final int error_rename = 0x7f11009e;
    public static final int external_storage = 0x7f1100a9;
    public static final int faqs = 0x7f1100ac;
    public static final int file_already_downloaded = 0x7f1100b0;
    public static final int file_detail = 0x7f1100b2;
    public static final int file_location = 0x7f1100b3;
    public static final int file_removed_from_saved = 0x7f1100b5;
    public static final int file_saved = 0x7f1100b6;
    public static final int files = 0x7f1100b7;
    public static final int folders = 0x7f1100c9;
    public static final int follow_steps = 0x7f1100ca;
    public static final int info_items_selected = 0x7f11010d;
    public static final int internal_storage = 0x7f11010f;
    public static final int last_modification = 0x7f110114;
    public static final int link_not_supported = 0x7f110117;
    public static final int multiple_files = 0x7f110141;
    public static final int name = 0x7f110142;
    public static final int not_installed = 0x7f110152;
    public static final int open_wa_status = 0x7f11015a;
    public static final int or = 0x7f11015c;
    public static final int paste_and_download = 0x7f11015e;
    public static final int paste_other = 0x7f11015f;
    public static final int pause_all = 0x7f110165;
    public static final int permission = 0x7f110166;
    public static final int reload = 0x7f110176;
    public static final int rename_name = 0x7f110179;
    public static final int report = 0x7f11017a;
    public static final int report_issue = 0x7f11017b;
    public static final int resume_all = 0x7f110180;
    public static final int reward = 0x7f110183;
    public static final int search_menu_title = 0x7f11018d;
    public static final int select = 0x7f11018f;
    public static final int selected = 0x7f110194;
    public static final int service_running = 0x7f110197;
    public static final int size = 0x7f1101a4;
    public static final int speed_dials = 0x7f1101a9;
    public static final int status = 0x7f1101ab;
    /**
     * This id is exactly status plus one, because status sorts directly before any longer name
     * that starts with it.
     */
    public static final int status_bar_notification_info_overflow = 0x7f1101ac;
    /**
     * The step ids follow name order, not step order. step_four at 0x7f1101af is the lowest and
     * step_two at 0x7f1101b2 is the highest, so sorting these ids would show the steps as four,
     * one, three, two.
     */
    public static final int step_four = 0x7f1101af;
    public static final int step_one = 0x7f1101b0;
    public static final int step_three = 0x7f1101b1;
    public static final int step_two = 0x7f1101b2;
    public static final int storage_help_desc = 0x7f1101b3;
    public static final int storage_help_error = 0x7f1101b4;
    public static final int str_downloader = 0x7f1101bc;
    /**
     * At 0x7f1101bf this is the largest id in the table. Any int outside 0x7f110000 to 0x7f1101bf
     * cannot match one of these constants.
     */
    public static final int success_rename = 0x7f1101bf;
}
