package com.zennora.wifilib;

/**
 * Resource ID constants for mipmap resources, used wherever an icon or image is set by ID. As in
 * every R class, the values have to match the compiled resource table. A stale ID shows a
 * different image or throws Resources.NotFoundException.
 */
public final class R$mipmap {
    /**
     * Mipmap IDs here carry the 0x7F0C prefix: 2131492864 is 0x7F0C0000, meaning package 0x7F,
     * type 0x0C, entry 0. The type byte differs from the string constants (0x0F), so the same
     * entry index in two R classes names different resources. IDs must never be mixed across
     * types.
     */
    public static final int ad_btn_orange = 2131492864;
    public static final int ad_close = 2131492865;
    public static final int advancedpage_icon_antivirus = 2131492874;
    public static final int advancedpage_icon_appmanager = 2131492875;
    public static final int advancedpage_icon_battery = 2131492876;
    public static final int advancedpage_icon_boost = 2131492877;
    public static final int advancedpage_icon_cpu = 2131492878;
    public static final int advancedpage_icon_hotnews = 2131492879;
    public static final int advancedpage_icon_junkclean = 2131492880;
    public static final int advancedpage_icon_notiorganier = 2131492881;
    public static final int advancedpage_icon_novels = 2131492882;
    public static final int advancedpage_icon_piccompressed = 2131492883;
    public static final int advancedpage_icon_videolite = 2131492884;
    public static final int advancedpage_icon_videoliteclean = 2131492885;
    public static final int advancedpage_icon_wechatclean = 2131492886;
    public static final int back_dialog_anti_virus = 2131492887;
    public static final int back_dialog_battery_saver = 2131492888;
    public static final int back_dialog_cpu_cooler = 2131492889;
    public static final int back_dialog_junk_clean = 2131492890;
    public static final int back_dialog_phone_boost = 2131492891;
    public static final int back_dialog_wx_temp = 2131492892;
    public static final int back_dialog_wx_useless = 2131492893;
    public static final int bg_inter1 = 2131492894;
    /**
     * 2131492894 is 0x7F0C001E and 2131492898 is 0x7F0C0022. Entries are not dense, so no ID can
     * be computed from another.
     */
    public static final int circle_close = 2131492898;
    public static final int done_img_wifi = 2131492899;
    public static final int guide_image_anti_virus = 2131492900;
    public static final int guide_image_battery_saver = 2131492901;
    public static final int guide_image_cpu_cooler = 2131492902;
    public static final int guide_image_junk_clean = 2131492903;
    public static final int guide_image_phone_boost = 2131492904;
    public static final int guide_image_wx_temp = 2131492905;
    public static final int guide_image_wx_useless = 2131492906;
    public static final int ic_check_complete = 2131492907;
    public static final int ic_launcher = 2131492909;
    public static final int ic_white_back = 2131492913;
    public static final int icon_apk_clean = 2131492914;
    public static final int icon_arrow_black_right = 2131492916;
    public static final int icon_boost_rightnow = 2131492917;
    public static final int icon_cpu_cooler = 2131492918;
    public static final int icon_device_type_android = 2131492919;
    public static final int icon_device_type_iphone = 2131492920;
    public static final int icon_device_type_macbook = 2131492921;
    public static final int icon_device_type_mini = 2131492922;
    public static final int icon_device_type_notebook = 2131492923;
    public static final int icon_device_type_pc = 2131492924;
    public static final int icon_device_type_unknow = 2131492925;
    public static final int icon_device_type_wifi = 2131492926;
    public static final int icon_dialog_battery = 2131492927;
    public static final int icon_dialog_boost = 2131492928;
    public static final int icon_dialog_clean = 2131492929;
    public static final int icon_dialog_cpu = 2131492930;
    public static final int icon_dialog_notify = 2131492931;
    public static final int icon_free_to_link = 2131492933;
    public static final int icon_junk_clean = 2131492941;
    public static final int icon_location = 2131492944;
    public static final int icon_location_big = 2131492945;
    public static final int icon_lock = 2131492946;
    /**
     * icon_module1 to icon_module8 have consecutive IDs, 0x7F0C0054 to 0x7F0C005B. That order
     * comes from the resource build and can shift when resources are added or removed. Refer to
     * each one by its field rather than as base plus offset.
     */
    public static final int icon_module1 = 2131492948;
    public static final int icon_module2 = 2131492949;
    public static final int icon_module3 = 2131492950;
    public static final int icon_module4 = 2131492951;
    public static final int icon_module5 = 2131492952;
    public static final int icon_module6 = 2131492953;
    public static final int icon_module7 = 2131492954;
    public static final int icon_module8 = 2131492955;
    public static final int icon_phone_boost = 2131492958;
    public static final int icon_pwd_hide = 2131492959;
    public static final int icon_pwd_show = 2131492960;
    public static final int icon_refresh = 2131492961;
    public static final int icon_remind_module = 2131492962;
    public static final int icon_remind_module1 = 2131492963;
    public static final int icon_remind_module2 = 2131492964;
    public static final int icon_remind_module3 = 2131492965;
    public static final int icon_remind_module4 = 2131492966;
    public static final int icon_remind_module5 = 2131492967;
    public static final int icon_remind_module6 = 2131492968;
    public static final int icon_remind_module7 = 2131492969;
    public static final int icon_remind_module8 = 2131492970;
    public static final int icon_remind_module_no_count = 2131492971;
    public static final int icon_txt_start_phone = 2131492972;
    public static final int icon_txt_start_wifi = 2131492973;
    public static final int icon_wechat_clean = 2131492974;
    public static final int icon_wet = 2131492975;
    public static final int icon_white_notify = 2131492976;
    public static final int icon_white_setting = 2131492977;
    public static final int icon_wifi_boost = 2131492978;
    public static final int icon_wind_direction = 2131492979;
    public static final int icon_wind_direction_grey = 2131492980;
    public static final int image_fan = 2131492981;
    public static final int image_scan = 2131492982;
    public static final int logo_battery_optimization = 2131492983;
    public static final int logo_low_power = 2131492984;
    public static final int noti_action_bar_back = 2131492992;
    public static final int noti_action_bar_setting = 2131492993;
    public static final int noti_notify = 2131492994;
    public static final int noti_notify_bother = 2131492995;
    public static final int noti_notify_clear = 2131492996;
    public static final int noti_sys_dia_app_manage = 2131492997;
    public static final int noti_sys_dia_apps = 2131492998;
    public static final int noti_sys_dia_close = 2131492999;
    public static final int noti_sys_dia_img = 2131493000;
    public static final int noti_sys_dia_junk = 2131493001;
    public static final int noti_sys_dia_setting = 2131493002;
    public static final int noti_sys_dia_temp = 2131493003;
    public static final int noti_ui_battery = 2131493004;
    public static final int noti_ui_boost = 2131493005;
    public static final int noti_ui_clean = 2131493006;
    public static final int noti_ui_temp = 2131493007;
    public static final int novel_short_icon = 2131493009;
    public static final int round_corner_progress_icon = 2131493010;
    public static final int toggle_btn_bg = 2131493023;
    public static final int weather_clear_day_pixel = 2131493024;
    public static final int weather_clear_night_pixel = 2131493025;
    public static final int weather_cloudy_pixel = 2131493026;
    public static final int weather_fog_pixel = 2131493027;
    public static final int weather_hail_pixel = 2131493028;
    public static final int weather_haze_pixel = 2131493029;
    public static final int weather_partly_cloudy_day_pixel = 2131493030;
    public static final int weather_partly_cloudy_night_pixel = 2131493031;
    public static final int weather_rain_pixel = 2131493032;
    public static final int weather_sleet_pixel = 2131493033;
    public static final int weather_snow_pixel = 2131493034;
    public static final int weather_thunder_pixel = 2131493035;
    public static final int weather_thunderstorm_pixel = 2131493036;
    public static final int weather_wind_pixel = 2131493037;
    public static final int wifi_boost_ring = 2131493038;
    public static final int wifi_boost_rocket = 2131493039;
    public static final int wifi_closed = 2131493040;
    public static final int wn_default = 2131493042;
    public static final int wn_heavy_wind = 2131493043;
    public static final int wn_hot_1 = 2131493044;
    public static final int wn_hot_2 = 2131493045;
    public static final int wn_hot_3 = 2131493046;
    public static final int wn_hot_4 = 2131493047;
    public static final int wn_rain = 2131493048;
    public static final int wn_very_bad_weather = 2131493049;

    /**
     * The private constructor keeps the class from being instantiated, since it only holds
     * constants.
     */
    private R$mipmap() {
    }
}
