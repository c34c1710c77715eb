package com.zennora.wifilib;

/**
 * Resource ID constants for XML resources, with type prefix 0x7F12: 2131886089 is 0x7F120009.
 * Entries 0x7F12000F and 0x7F12001C have no constant here, so IDs cannot be derived by offset from
 * a neighbour.
 */
public final class R$xml {
    public static final int apkfile = 2131886089;
    public static final int bd_file_paths = 2131886090;
    public static final int beizi_file_path = 2131886091;
    public static final int csj_providers_path = 2131886092;
    public static final int file_paths = 2131886093;
    public static final int gdt_file_path = 2131886094;
    public static final int ksad_file_paths = 2131886096;
    public static final int ksad_wallpaper = 2131886097;
    public static final int mb_provider_paths = 2131886098;
    public static final int network_security_config = 2131886099;
    public static final int provider_paths = 2131886100;
    public static final int sigmob_provider_paths = 2131886101;
    public static final int sigmob_providers_path = 2131886102;
    public static final int standalone_badge = 2131886103;
    public static final int standalone_badge_gravity_bottom_end = 2131886104;
    public static final int standalone_badge_gravity_bottom_start = 2131886105;
    public static final int standalone_badge_gravity_top_start = 2131886106;
    public static final int util_code_provider_paths = 2131886107;
    public static final int wnsl_providers_path = 2131886109;

    private R$xml() {
    }
}
