/*
 * Holds integer constants, one per named string resource, that other code reads as keys for
 * looking up text. There are no methods and no state besides these fields, so callers just read a
 * field and pass its value on. Each field is a compile-time constant, so javac copies its value
 * into any class that uses it, and a changed number reaches only code that is recompiled against
 * this class.
 */
package com.google.android.material;

/**
 * Declared final and holding only static fields, so it cannot be subclassed and there is nothing
 * to gain from creating an instance.
 */
public final class R$string {

    // region 项目使用的字段

    public static final int error_icon_content_description = 2131820701;
    public static final int password_toggle_content_description = 2131820893;
    public static final int character_counter_pattern = 2131820610;
    public static final int character_counter_content_description = 2131820608;
    public static final int character_counter_overflowed_content_description = 2131820609;
    public static final int clear_text_end_icon_content_description = 2131820613;
    public static final int exposed_dropdown_menu_content_description = 2131820712;
    public static final int icon_content_description = 2131820810;
    public static final int mtrl_chip_close_icon_content_description = 2131820832;
    public static final int mtrl_badge_numberless_content_description = 2131820831;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820833;
    /**
     * The abc_ fields from here through abc_toolbar_collapse_description run consecutively from
     * 2131820544 to 2131820570, one step apart in declaration order. A new value placed inside
     * that run would clash with an existing one.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * These five fields are not in value order: 2131820715 is declared before 2131820594, and
     * 2131820586 comes before 2131820802. Sort by value, not by position, when looking for a free
     * number.
     */
    public static final int fab_transformation_sheet_behavior = 2131820715;
    public static final int bottom_sheet_behavior = 2131820594;
    public static final int fab_transformation_scrim_behavior = 2131820714;
    public static final int appbar_scrolling_view_behavior = 2131820586;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820802;
    /**
     * Declaration order differs from value order here too: path_password_eye is 2131820896 and the
     * mask_strike_through field declared last has 2131820897, while mask_visible and
     * strike_through hold 2131820898 and 2131820899.
     */
    public static final int path_password_eye = 2131820896;
    public static final int path_password_eye_mask_visible = 2131820898;
    public static final int path_password_strike_through = 2131820899;
    public static final int path_password_eye_mask_strike_through = 2131820897;
    public static final int search_menu_title = 2131820941;
    public static final int status_bar_notification_info_overflow = 2131820972;
    public static final int mtrl_picker_a11y_next_month = 2131820834;
    public static final int mtrl_picker_a11y_prev_month = 2131820835;
    public static final int mtrl_picker_announce_current_selection = 2131820836;
    public static final int mtrl_picker_cancel = 2131820837;
    public static final int mtrl_picker_confirm = 2131820838;
    public static final int mtrl_picker_date_header_selected = 2131820839;
    public static final int mtrl_picker_date_header_title = 2131820840;
    public static final int mtrl_picker_date_header_unselected = 2131820841;
    /**
     * This value, 2131820843, follows date_header_unselected at 2131820841. The skipped 2131820842
     * belongs to mtrl_picker_day_of_week_column_header in the block below, so gaps in this run are
     * not free numbers.
     */
    public static final int mtrl_picker_invalid_format = 2131820843;
    public static final int mtrl_picker_invalid_format_example = 2131820844;
    public static final int mtrl_picker_invalid_format_use = 2131820845;
    public static final int mtrl_picker_invalid_range = 2131820846;
    public static final int mtrl_picker_out_of_range = 2131820848;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820849;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820850;
    public static final int mtrl_picker_range_header_selected = 2131820851;
    public static final int mtrl_picker_range_header_title = 2131820852;
    public static final int mtrl_picker_range_header_unselected = 2131820853;
    public static final int mtrl_picker_save = 2131820854;
    public static final int mtrl_picker_text_input_date_hint = 2131820855;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820856;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820857;
    public static final int mtrl_picker_text_input_day_abbr = 2131820858;
    public static final int mtrl_picker_text_input_month_abbr = 2131820859;
    public static final int mtrl_picker_text_input_year_abbr = 2131820860;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820861;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820863;

    /**
     * Fields below fill gaps in the run above. For example, 2131820847 falls between
     * mtrl_picker_invalid_range at 2131820846 and mtrl_picker_out_of_range at 2131820848, and
     * 2131820862 falls between 2131820861 and 2131820863. Check the whole class before assigning a
     * number anywhere.
     */
    public static final int chip_text = 2131820611;
    public static final int mtrl_picker_navigate_to_year_description = 2131820847;
    public static final int mtrl_picker_day_of_week_column_header = 2131820842;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820862;
    /**
     * At 2131820864 this is the largest mtrl_picker value in the class, one above
     * mtrl_picker_toggle_to_text_input_mode.
     */
    public static final int mtrl_picker_toggle_to_year_selection = 2131820864;

    // endregion
}
