/*
 * Maps 97 mipmap image names to the int IDs that Android resource lookups take, as static final
 * compile-time constants with no behaviour of their own. Each ID packs three fields: the top byte
 * 0x7f is the package, the next byte 0x0c is the resource type, and the low 16 bits are the entry
 * index, so ic_launcher = 0x7f0c002d is entry 45. Because the fields are constant variables, javac
 * copies their values into each class that names them. Reading one therefore neither loads this
 * class nor picks up a changed number until the caller is recompiled.
 */
package com.e.wn;

/**
 * Mipmap resource IDs for this package. Every name here has the same number in
 * com.vallelia.cleaner.R$mipmap, so a reference through either class resolves to the same image.
 */
public final class R$mipmap {
    /**
     * Entry 0 of the type. Every name below keeps the 0x7f0c prefix and only the low 16 bits
     * change, rising in the same order as the names sort in ASCII.
     */
    public static final int ad_btn_orange = 0x7f0c0000;
    public static final int ad_close = 0x7f0c0001;
    /**
     * The jump from 0x0001 to 0x000a skips entries 0x0002 to 0x0009, which only
     * com.vallelia.cleaner.R$mipmap declares. Every later gap in this list has the same cause: the
     * numbers belong to names only the cleaner class lists.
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
     * circle_close jumps from bg_inter1's 0x1e to 0x22, so the three entries 0x1f to 0x21 have no
     * name in this class.
     */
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
     * ic_launcher at 0x2d follows guide_image_wx_useless at 0x2a, so 0x2b and 0x2c go unnamed
     * here.
     */
    public static final int ic_launcher = 0x7f0c002d;
    /**
     * Nine entries, 0x2e to 0x36, lie between ic_launcher and this icon; the eight
     * icon_device_type_ names that follow are consecutive again, 0x37 to 0x3e.
     */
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
     * The twelve entries 0x44 to 0x4f fall between icon_dialog_notify and icon_location.
     */
    public static final int icon_location = 0x7f0c0050;
    public static final int icon_location_big = 0x7f0c0051;
    /**
     * icon_refresh at 0x61 sits fifteen entries past icon_location_big at 0x51, skipping 0x52 to
     * 0x60.
     */
    public static final int icon_refresh = 0x7f0c0061;
    /**
     * Thirteen entries, 0x62 to 0x6e, separate icon_refresh from icon_wet.
     */
    public static final int icon_wet = 0x7f0c006f;
    /**
     * Three entries, 0x70 to 0x72, fall between icon_wet and icon_wind_direction.
     */
    public static final int icon_wind_direction = 0x7f0c0073;
    public static final int icon_wind_direction_grey = 0x7f0c0074;
    public static final int image_fan = 0x7f0c0075;
    public static final int image_scan = 0x7f0c0076;
    public static final int logo_battery_optimization = 0x7f0c0077;
    public static final int logo_low_power = 0x7f0c0078;
    /**
     * After logo_low_power at 0x78 the next named entry is 0x80, which skips the seven IDs 0x79 to
     * 0x7f.
     */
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
     * A single entry, 0x90, separates noti_ui_temp from novel_short_icon.
     */
    public static final int novel_short_icon = 0x7f0c0091;
    public static final int round_corner_progress_icon = 0x7f0c0092;
    /**
     * Twelve entries, 0x93 to 0x9e, precede toggle_btn_bg.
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
     * wn_default at 0xb2 skips 0xae to 0xb1. With the eight wn_ names ending at 0xb9, the 97 names
     * here plus 89 skipped IDs fill the 186 entries 0x00 to 0xb9.
     */
    public static final int wn_default = 0x7f0c00b2;
    public static final int wn_heavy_wind = 0x7f0c00b3;
    public static final int wn_hot_1 = 0x7f0c00b4;
    public static final int wn_hot_2 = 0x7f0c00b5;
    public static final int wn_hot_3 = 0x7f0c00b6;
    public static final int wn_hot_4 = 0x7f0c00b7;
    public static final int wn_rain = 0x7f0c00b8;
    public static final int wn_very_bad_weather = 0x7f0c00b9;

    /**
     * The private constructor and the final class keep this a pure holder of constants. Nothing
     * can create or extend it, so callers reach the values only through static access.
     */
    private R$mipmap() {
    }
}
