package com.v.junk;

/**
 * Resource ID constants for string resources, read through Context.getString and other Resources
 * lookups. Each value has to equal the ID given to the same name in the APK's compiled resource
 * table. If they drift apart, a lookup returns a different string or throws
 * Resources.NotFoundException. The fields are static final compile-time constants, so javac copies
 * their values into every class that reads them. Changing a value here does not affect classes
 * compiled against the old one until they are recompiled.
 */
public final class R$string {
    /**
     * An Android resource ID packs three fields as 0xPPTTEEEE: package, type and entry. For
     * example, 2131689474 is 0x7F0F0002, meaning package 0x7F, type 0x0F and entry 0x0002. Every
     * constant in this class keeps the 0x7F0F prefix, and a value outside it would point into
     * another resource type.
     */
    public static final int abc_action_bar_home_description = 2131689474;
    public static final int abc_action_bar_up_description = 2131689475;
    public static final int abc_action_menu_overflow_description = 2131689476;
    public static final int abc_action_mode_done = 2131689477;
    public static final int abc_activity_chooser_view_see_all = 2131689478;
    public static final int abc_activitychooserview_choose_application = 2131689479;
    public static final int abc_capital_off = 2131689480;
    public static final int abc_capital_on = 2131689481;
    public static final int abc_menu_alt_shortcut_label = 2131689482;
    public static final int abc_menu_ctrl_shortcut_label = 2131689483;
    public static final int abc_menu_delete_shortcut_label = 2131689484;
    public static final int abc_menu_enter_shortcut_label = 2131689485;
    public static final int abc_menu_function_shortcut_label = 2131689486;
    public static final int abc_menu_meta_shortcut_label = 2131689487;
    public static final int abc_menu_shift_shortcut_label = 2131689488;
    public static final int abc_menu_space_shortcut_label = 2131689489;
    public static final int abc_menu_sym_shortcut_label = 2131689490;
    public static final int abc_prepend_shortcut_label = 2131689491;
    public static final int abc_search_hint = 2131689492;
    public static final int abc_searchview_description_clear = 2131689493;
    public static final int abc_searchview_description_query = 2131689494;
    public static final int abc_searchview_description_search = 2131689495;
    public static final int abc_searchview_description_submit = 2131689496;
    public static final int abc_searchview_description_voice = 2131689497;
    public static final int abc_shareactionprovider_share_with = 2131689498;
    public static final int abc_shareactionprovider_share_with_application = 2131689499;
    public static final int abc_toolbar_collapse_description = 2131689500;
    /**
     * Entries jump here from 0x7F0F001C (2131689500) to 0x7F0F005A (2131689562), and similar gaps
     * occur further down. Code must not step from one ID to the next or derive an ID by arithmetic
     * on a neighbour.
     */
    public static final int app_name = 2131689562;
    public static final int appbar_scrolling_view_behavior = 2131689565;
    public static final int bottom_sheet_behavior = 2131689609;
    public static final int character_counter_content_description = 2131689627;
    public static final int character_counter_overflowed_content_description = 2131689628;
    public static final int character_counter_pattern = 2131689629;
    public static final int chip_text = 2131689639;
    public static final int clear_text_end_icon_content_description = 2131689652;
    public static final int error_icon_content_description = 2131689739;
    public static final int exposed_dropdown_menu_content_description = 2131689742;
    public static final int fab_transformation_scrim_behavior = 2131689747;
    public static final int fab_transformation_sheet_behavior = 2131689748;
    public static final int hide_bottom_view_on_scroll_behavior = 2131689853;
    public static final int hours_ago = 2131689890;
    public static final int icon_content_description = 2131689902;
    public static final int just_now = 2131689948;
    public static final int l_unlock = 2131690019;
    public static final int minutes_ago = 2131690118;
    public static final int mtrl_badge_numberless_content_description = 2131690120;
    public static final int mtrl_chip_close_icon_content_description = 2131690121;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131690122;
    public static final int mtrl_picker_a11y_next_month = 2131690123;
    public static final int mtrl_picker_a11y_prev_month = 2131690124;
    public static final int mtrl_picker_announce_current_selection = 2131690125;
    public static final int mtrl_picker_cancel = 2131690126;
    public static final int mtrl_picker_confirm = 2131690127;
    public static final int mtrl_picker_date_header_selected = 2131690128;
    public static final int mtrl_picker_date_header_title = 2131690129;
    public static final int mtrl_picker_date_header_unselected = 2131690130;
    public static final int mtrl_picker_day_of_week_column_header = 2131690131;
    public static final int mtrl_picker_invalid_format = 2131690132;
    public static final int mtrl_picker_invalid_format_example = 2131690133;
    public static final int mtrl_picker_invalid_format_use = 2131690134;
    public static final int mtrl_picker_invalid_range = 2131690135;
    public static final int mtrl_picker_navigate_to_year_description = 2131690136;
    public static final int mtrl_picker_out_of_range = 2131690137;
    public static final int mtrl_picker_range_header_only_end_selected = 2131690138;
    public static final int mtrl_picker_range_header_only_start_selected = 2131690139;
    public static final int mtrl_picker_range_header_selected = 2131690140;
    public static final int mtrl_picker_range_header_title = 2131690141;
    public static final int mtrl_picker_range_header_unselected = 2131690142;
    public static final int mtrl_picker_save = 2131690143;
    public static final int mtrl_picker_text_input_date_hint = 2131690144;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131690145;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131690146;
    public static final int mtrl_picker_text_input_day_abbr = 2131690147;
    public static final int mtrl_picker_text_input_month_abbr = 2131690148;
    public static final int mtrl_picker_text_input_year_abbr = 2131690149;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131690150;
    public static final int mtrl_picker_toggle_to_day_selection = 2131690151;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131690152;
    public static final int mtrl_picker_toggle_to_year_selection = 2131690153;
    public static final int password_toggle_content_description = 2131690233;
    public static final int path_password_eye = 2131690234;
    public static final int path_password_eye_mask_strike_through = 2131690235;
    public static final int path_password_eye_mask_visible = 2131690236;
    public static final int path_password_strike_through = 2131690237;
    public static final int rationale_ask_again = 2131690296;
    public static final int search_menu_title = 2131690335;
    public static final int status_bar_notification_info_overflow = 2131690385;
    public static final int strNetworkTipsCancelBtn = 2131690400;
    public static final int strNetworkTipsConfirmBtn = 2131690401;
    public static final int strNetworkTipsMessage = 2131690402;
    public static final int strNetworkTipsTitle = 2131690403;
    public static final int strNotificationClickToContinue = 2131690404;
    public static final int strNotificationClickToInstall = 2131690405;
    public static final int strNotificationClickToRetry = 2131690406;
    public static final int strNotificationClickToView = 2131690407;
    public static final int strNotificationDownloadError = 2131690408;
    public static final int strNotificationDownloadSucc = 2131690409;
    public static final int strNotificationDownloading = 2131690410;
    public static final int strNotificationHaveNewVersion = 2131690411;
    public static final int strToastCheckUpgradeError = 2131690412;
    public static final int strToastCheckingUpgrade = 2131690413;
    public static final int strToastYourAreTheLatestVersion = 2131690414;
    public static final int strUpgradeDialogCancelBtn = 2131690415;
    public static final int strUpgradeDialogContinueBtn = 2131690416;
    public static final int strUpgradeDialogFeatureLabel = 2131690417;
    public static final int strUpgradeDialogFileSizeLabel = 2131690418;
    public static final int strUpgradeDialogInstallBtn = 2131690419;
    public static final int strUpgradeDialogRetryBtn = 2131690420;
    public static final int strUpgradeDialogUpdateTimeLabel = 2131690421;
    public static final int strUpgradeDialogUpgradeBtn = 2131690422;
    public static final int strUpgradeDialogVersionLabel = 2131690423;
    public static final int title_settings_dialog = 2131690450;
    public static final int ucache_type_backup = 2131690522;
    public static final int ucache_type_dictionary = 2131690523;
    public static final int ucache_type_downloaded_data = 2131690524;
    public static final int ucache_type_exported_data = 2131690525;
    public static final int ucache_type_history = 2131690526;
    public static final int ucache_type_localisation = 2131690527;
    public static final int ucache_type_obb = 2131690528;
    public static final int ucache_type_offline_books = 2131690529;
    public static final int ucache_type_offline_data = 2131690530;
    public static final int ucache_type_offline_game_data = 2131690531;
    public static final int ucache_type_offline_maps = 2131690532;
    public static final int ucache_type_offline_media = 2131690533;

    /**
     * The private constructor keeps the class from being instantiated, since it only holds
     * constants.
     */
    private R$string() {
    }
}
