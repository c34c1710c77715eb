/*
 * Maps 186 mipmap image names to the int IDs that Android resource lookups take, as static final
 * constants with no behaviour. The IDs run without a break from 0x7f0c0000 to 0x7f0c00b9, and the
 * low-16-bit entry index rises in ASCII order of the names, so each name's index equals its
 * zero-based position in the list. Each of the 97 names in com.e.wn.R$mipmap appears here with the
 * same value. Callers get the numbers copied in at compile time, so reading one does not load this
 * class, and an edit here reaches a caller only once that caller is recompiled.
 */
package com.vallelia.cleaner;

/**
 * Final with a private constructor, so the class serves only as a namespace for the constants
 * below.
 */
public final class R$mipmap {
    /**
     * Index 0 of type 0x0c. Because the indices have no gaps, the k-th name counting from zero
     * carries 0x7f0c0000 + k; for example, ad_close at k = 1 is 0x7f0c0001.
     */
    public static final int ad_btn_orange = 0x7f0c0000;
    public static final int ad_close = 0x7f0c0001;
    /**
     * These eight advance and advanced names hold 0x02 to 0x09. They sort before advancedpage_
     * because '_' (0x5f) orders before 'p', and advance_virus leads them because '_' also orders
     * before 'd'.
     */
    public static final int advance_virus = 0x7f0c0002;
    public static final int advanced_battery = 0x7f0c0003;
    public static final int advanced_boost = 0x7f0c0004;
    public static final int advanced_cpu = 0x7f0c0005;
    public static final int advanced_free_read = 0x7f0c0006;
    public static final int advanced_notify = 0x7f0c0007;
    public static final int advanced_pic_comps = 0x7f0c0008;
    public static final int advanced_wx_clean = 0x7f0c0009;
    /**
     * Index 10 (0x0a) is the first of thirteen consecutive advancedpage_icon_ names, which end at
     * wechatclean, 0x16 = 22.
     */
    public static final int advancedpage_icon_antivirus = 0x7f0c000a;
    public static final int advancedpage_icon_appmanager = 0x7f0c000b;
    public static final int advancedpage_icon_battery = 0x7f0c000c;
    public static final int advancedpage_icon_boost = 0x7f0c000d;
    public static final int advancedpage_icon_cpu = 0x7f0c000e;
    public static final int advancedpage_icon_hotnews = 0x7f0c000f;
    public static final int advancedpage_icon_junkclean = 0x7f0c0010;
    public static final int advancedpage_icon_notiorganier = 0x7f0c0011;
    public static final int advancedpage_icon_novels = 0x7f0c0012;
    public static final int advancedpage_icon_piccompressed = 0x7f0c0013;
    public static final int advancedpage_icon_videolite = 0x7f0c0014;
    public static final int advancedpage_icon_videoliteclean = 0x7f0c0015;
    public static final int advancedpage_icon_wechatclean = 0x7f0c0016;
    public static final int back_dialog_anti_virus = 0x7f0c0017;
    public static final int back_dialog_battery_saver = 0x7f0c0018;
    public static final int back_dialog_cpu_cooler = 0x7f0c0019;
    public static final int back_dialog_junk_clean = 0x7f0c001a;
    public static final int back_dialog_phone_boost = 0x7f0c001b;
    public static final int back_dialog_wx_temp = 0x7f0c001c;
    public static final int back_dialog_wx_useless = 0x7f0c001d;
    public static final int bg_inter1 = 0x7f0c001e;
    /**
     * bim_wave_circle and the two button_junk_clean_ names take 0x1f to 0x21, between bg_inter1
     * (0x1e) and circle_close (0x22).
     */
    public static final int bim_wave_circle = 0x7f0c001f;
    public static final int button_junk_clean_bg = 0x7f0c0020;
    public static final int button_junk_clean_border = 0x7f0c0021;
    public static final int circle_close = 0x7f0c0022;
    public static final int done_img_wifi = 0x7f0c0023;
    public static final int guide_image_anti_virus = 0x7f0c0024;
    public static final int guide_image_battery_saver = 0x7f0c0025;
    public static final int guide_image_cpu_cooler = 0x7f0c0026;
    public static final int guide_image_junk_clean = 0x7f0c0027;
    public static final int guide_image_phone_boost = 0x7f0c0028;
    public static final int guide_image_wx_temp = 0x7f0c0029;
    public static final int guide_image_wx_useless = 0x7f0c002a;
    /**
     * ic_check_complete (0x2b) and ic_fk_splash (0x2c) sort before ic_launcher (0x2d) because 'c'
     * and 'f' come before 'l'.
     */
    public static final int ic_check_complete = 0x7f0c002b;
    public static final int ic_fk_splash = 0x7f0c002c;
    public static final int ic_launcher = 0x7f0c002d;
    /**
     * The three ic_launcher_ variants follow the bare ic_launcher because a shorter prefix sorts
     * first, which gives them 0x2e, 0x2f and 0x30.
     */
    public static final int ic_launcher_foreground = 0x7f0c002e;
    public static final int ic_launcher_logo = 0x7f0c002f;
    public static final int ic_launcher_round = 0x7f0c0030;
    public static final int ic_white_back = 0x7f0c0031;
    /**
     * ic_white_back (0x31) comes before icon_apk_clean (0x32) because the '_' after "ic" sorts
     * before 'o'.
     */
    public static final int icon_apk_clean = 0x7f0c0032;
    public static final int icon_app_update_dialog_top = 0x7f0c0033;
    public static final int icon_arrow_black_right = 0x7f0c0034;
    public static final int icon_boost_rightnow = 0x7f0c0035;
    public static final int icon_cpu_cooler = 0x7f0c0036;
    public static final int icon_device_type_android = 0x7f0c0037;
    public static final int icon_device_type_iphone = 0x7f0c0038;
    public static final int icon_device_type_macbook = 0x7f0c0039;
    public static final int icon_device_type_mini = 0x7f0c003a;
    public static final int icon_device_type_notebook = 0x7f0c003b;
    public static final int icon_device_type_pc = 0x7f0c003c;
    public static final int icon_device_type_unknow = 0x7f0c003d;
    public static final int icon_device_type_wifi = 0x7f0c003e;
    public static final int icon_dialog_battery = 0x7f0c003f;
    public static final int icon_dialog_boost = 0x7f0c0040;
    public static final int icon_dialog_clean = 0x7f0c0041;
    public static final int icon_dialog_cpu = 0x7f0c0042;
    public static final int icon_dialog_notify = 0x7f0c0043;
    /**
     * The run from icon_eyes_protect to icon_little_red_bag fills 0x44 to 0x4f, twelve entries,
     * ahead of icon_location at 0x50.
     */
    public static final int icon_eyes_protect = 0x7f0c0044;
    public static final int icon_free_to_link = 0x7f0c0045;
    public static final int icon_item_apk_manager = 0x7f0c0046;
    public static final int icon_item_pic_compress = 0x7f0c0047;
    public static final int icon_item_power_boost = 0x7f0c0048;
    public static final int icon_item_scrap_clean = 0x7f0c0049;
    public static final int icon_item_wx_cache = 0x7f0c004a;
    public static final int icon_item_wx_program = 0x7f0c004b;
    public static final int icon_item_wx_temp_files = 0x7f0c004c;
    public static final int icon_junk_clean = 0x7f0c004d;
    public static final int icon_little_close = 0x7f0c004e;
    public static final int icon_little_red_bag = 0x7f0c004f;
    public static final int icon_location = 0x7f0c0050;
    public static final int icon_location_big = 0x7f0c0051;
    /**
     * icon_lock at 0x52 opens fifteen entries, through icon_pwd_show at 0x60, that lie between
     * icon_location_big and icon_refresh.
     */
    public static final int icon_lock = 0x7f0c0052;
    public static final int icon_main_wechat = 0x7f0c0053;
    /**
     * icon_moduleN equals 0x53 + N; for example, icon_module5 = 0x53 + 5 = 0x58.
     */
    public static final int icon_module1 = 0x7f0c0054;
    public static final int icon_module2 = 0x7f0c0055;
    public static final int icon_module3 = 0x7f0c0056;
    public static final int icon_module4 = 0x7f0c0057;
    public static final int icon_module5 = 0x7f0c0058;
    public static final int icon_module6 = 0x7f0c0059;
    public static final int icon_module7 = 0x7f0c005a;
    public static final int icon_module8 = 0x7f0c005b;
    public static final int icon_notify_manager = 0x7f0c005c;
    public static final int icon_perm_dialog_storage = 0x7f0c005d;
    public static final int icon_phone_boost = 0x7f0c005e;
    public static final int icon_pwd_hide = 0x7f0c005f;
    public static final int icon_pwd_show = 0x7f0c0060;
    public static final int icon_refresh = 0x7f0c0061;
    /**
     * The bare icon_remind_module (0x62) precedes its numbered forms, and icon_remind_moduleN
     * equals 0x62 + N, so icon_remind_module8 is 0x6a.
     */
    public static final int icon_remind_module = 0x7f0c0062;
    public static final int icon_remind_module1 = 0x7f0c0063;
    public static final int icon_remind_module2 = 0x7f0c0064;
    public static final int icon_remind_module3 = 0x7f0c0065;
    public static final int icon_remind_module4 = 0x7f0c0066;
    public static final int icon_remind_module5 = 0x7f0c0067;
    public static final int icon_remind_module6 = 0x7f0c0068;
    public static final int icon_remind_module7 = 0x7f0c0069;
    public static final int icon_remind_module8 = 0x7f0c006a;
    /**
     * This name lands after icon_remind_module8 because '8' (0x38) sorts before '_' (0x5f).
     */
    public static final int icon_remind_module_no_count = 0x7f0c006b;
    public static final int icon_txt_start_phone = 0x7f0c006c;
    public static final int icon_txt_start_wifi = 0x7f0c006d;
    public static final int icon_wechat_clean = 0x7f0c006e;
    public static final int icon_wet = 0x7f0c006f;
    public static final int icon_white_notify = 0x7f0c0070;
    public static final int icon_white_setting = 0x7f0c0071;
    public static final int icon_wifi_boost = 0x7f0c0072;
    public static final int icon_wind_direction = 0x7f0c0073;
    public static final int icon_wind_direction_grey = 0x7f0c0074;
    public static final int image_fan = 0x7f0c0075;
    public static final int image_scan = 0x7f0c0076;
    public static final int logo_battery_optimization = 0x7f0c0077;
    public static final int logo_low_power = 0x7f0c0078;
    /**
     * The seven IDs 0x79 to 0x7f, six main_page_tab_ names and then me_setting, sit between
     * logo_low_power and noti_action_bar_back.
     */
    public static final int main_page_tab_icon_news_normal = 0x7f0c0079;
    public static final int main_page_tab_icon_story = 0x7f0c007a;
    public static final int main_page_tab_icon_story_selected = 0x7f0c007b;
    public static final int main_page_tab_icon_video = 0x7f0c007c;
    public static final int main_page_tab_icon_video_selected = 0x7f0c007d;
    public static final int main_page_tab_news_selected = 0x7f0c007e;
    public static final int me_setting = 0x7f0c007f;
    public static final int noti_action_bar_back = 0x7f0c0080;
    public static final int noti_action_bar_setting = 0x7f0c0081;
    public static final int noti_notify = 0x7f0c0082;
    public static final int noti_notify_bother = 0x7f0c0083;
    public static final int noti_notify_clear = 0x7f0c0084;
    public static final int noti_sys_dia_app_manage = 0x7f0c0085;
    public static final int noti_sys_dia_apps = 0x7f0c0086;
    public static final int noti_sys_dia_close = 0x7f0c0087;
    public static final int noti_sys_dia_img = 0x7f0c0088;
    public static final int noti_sys_dia_junk = 0x7f0c0089;
    public static final int noti_sys_dia_setting = 0x7f0c008a;
    public static final int noti_sys_dia_temp = 0x7f0c008b;
    public static final int noti_ui_battery = 0x7f0c008c;
    public static final int noti_ui_boost = 0x7f0c008d;
    public static final int noti_ui_clean = 0x7f0c008e;
    public static final int noti_ui_temp = 0x7f0c008f;
    /**
     * notify_coin (0x90) follows the noti_ names because '_' sorts before 'f'.
     */
    public static final int notify_coin = 0x7f0c0090;
    public static final int novel_short_icon = 0x7f0c0091;
    public static final int round_corner_progress_icon = 0x7f0c0092;
    /**
     * Twelve tab_ IDs, 0x93 to 0x9e, come in normal/selected pairs, with normal first because 'n'
     * sorts before 's'; tab_main_home_selected is therefore 0x96.
     */
    public static final int tab_advanced_home_normal = 0x7f0c0093;
    public static final int tab_advanced_home_selected = 0x7f0c0094;
    public static final int tab_main_home_normal = 0x7f0c0095;
    public static final int tab_main_home_selected = 0x7f0c0096;
    public static final int tab_main_shop_normal = 0x7f0c0097;
    public static final int tab_main_shop_selected = 0x7f0c0098;
    public static final int tab_main_video_normal = 0x7f0c0099;
    public static final int tab_main_video_selected = 0x7f0c009a;
    public static final int tab_main_weather_normal = 0x7f0c009b;
    public static final int tab_main_weather_selected = 0x7f0c009c;
    public static final int tab_wallet_home_normal = 0x7f0c009d;
    public static final int tab_wallet_home_selected = 0x7f0c009e;
    /**
     * toggle_btn_bg at 0x9f is followed by fourteen weather_ names, 0xa0 to 0xad.
     */
    public static final int toggle_btn_bg = 0x7f0c009f;
    public static final int weather_clear_day_pixel = 0x7f0c00a0;
    public static final int weather_clear_night_pixel = 0x7f0c00a1;
    public static final int weather_cloudy_pixel = 0x7f0c00a2;
    public static final int weather_fog_pixel = 0x7f0c00a3;
    public static final int weather_hail_pixel = 0x7f0c00a4;
    public static final int weather_haze_pixel = 0x7f0c00a5;
    public static final int weather_partly_cloudy_day_pixel = 0x7f0c00a6;
    public static final int weather_partly_cloudy_night_pixel = 0x7f0c00a7;
    public static final int weather_rain_pixel = 0x7f0c00a8;
    public static final int weather_sleet_pixel = 0x7f0c00a9;
    public static final int weather_snow_pixel = 0x7f0c00aa;
    public static final int weather_thunder_pixel = 0x7f0c00ab;
    public static final int weather_thunderstorm_pixel = 0x7f0c00ac;
    public static final int weather_wind_pixel = 0x7f0c00ad;
    /**
     * The four wifi_ names take 0xae to 0xb1, and wifi_boost_ring precedes wifi_boost_rocket
     * because 'i' sorts before 'o'.
     */
    public static final int wifi_boost_ring = 0x7f0c00ae;
    public static final int wifi_boost_rocket = 0x7f0c00af;
    public static final int wifi_closed = 0x7f0c00b0;
    public static final int wifi_view_background = 0x7f0c00b1;
    /**
     * Eight wn_ names, 0xb2 to 0xb9, close the list.
     */
    public static final int wn_default = 0x7f0c00b2;
    public static final int wn_heavy_wind = 0x7f0c00b3;
    public static final int wn_hot_1 = 0x7f0c00b4;
    public static final int wn_hot_2 = 0x7f0c00b5;
    public static final int wn_hot_3 = 0x7f0c00b6;
    public static final int wn_hot_4 = 0x7f0c00b7;
    public static final int wn_rain = 0x7f0c00b8;
    /**
     * Last entry: index 0xb9 = 185, so the class holds 186 names, and no ID of this type above
     * 0x7f0c00b9 has a name here.
     */
    public static final int wn_very_bad_weather = 0x7f0c00b9;

    /**
     * Private and empty, so no instance ever exists and every constant is read statically.
     */
    private R$mipmap() {
    }
}
