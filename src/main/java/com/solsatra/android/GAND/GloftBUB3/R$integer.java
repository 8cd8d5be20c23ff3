package com.solsatra.android.GAND.GloftBUB3;

/**
 * Integer resource ids, type byte 0x07. Many names read as on/off switches, but the constant is
 * only the id. The actual number is read with Resources.getInteger, and it is up to the caller to
 * treat it as a flag or a count.
 */
public final class R$integer {
    public static final int google_play_services_version = 0x7f070000;
    /**
     * Separate ids exist for the general and the _latam attempt and time values. Reading the wrong
     * id silently applies the other region's limits.
     */
    public static final int config_demo_attempts = 0x7f070001;
    public static final int config_demo_time = 0x7f070002;
    public static final int config_demo_attempts_latam = 0x7f070003;
    public static final int config_demo_time_latam = 0x7f070004;
    public static final int useWAPOptionInCountrySelection = 0x7f070005;
    public static final int showMoreCountriesWhenAutoDetected = 0x7f070006;
    public static final int isFullGame = 0x7f070007;
    public static final int use_low_profile_menu = 0x7f070008;
    public static final int is_use_MCC_MNC_detection = 0x7f070009;
    public static final int use_txt_file_content_for_sms_configs = 0x7f07000a;
    public static final int is_use_remove_one_click_flow_for_digp = 0x7f07000b;
    public static final int is_use_SMS_encryption = 0x7f07000c;
    public static final int is_use_SFR_flow = 0x7f07000d;
    public static final int is_use_piracy = 0x7f07000e;
    public static final int is_check_needed_game = 0x7f07000f;
    public static final int use_igp_PHD = 0x7f070010;
    public static final int use_pausedemo_when_minimize = 0x7f070011;
    public static final int is_debug_mode = 0x7f070012;
    public static final int is_unlimit_trial_time = 0x7f070013;
    public static final int is_use_open_broweser_priority = 0x7f070014;
    public static final int hdidfv_update = 0x7f070015;
    public static final int is_use_demo_Latam = 0x7f070016;
    public static final int use_glclub = 0x7f070017;
    public static final int use_ads_in_demotime = 0x7f070018;
    public static final int is_use_two_click_flow_for_TnB_Ads = 0x7f070019;
    public static final int jad_content_move_to_res_raw_content_txt = 0x7f07001a;
    public static final int use_popup_confirm_when_buy_game = 0x7f07001b;
    public static final int use_igp_code_from_file = 0x7f07001c;
    public static final int use_tnb_promo = 0x7f07001d;
    public static final int use_tnb_localized_tnc = 0x7f07001e;
    public static final int use_disable_demounlock_silent_billing = 0x7f07001f;
    public static final int remove_read_sms_permission = 0x7f070020;
    /**
     * Declared ahead of use_ask_sms_permission_at_launch, yet its entry is higher (0x22 versus
     * 0x21). The value, not the position, is what counts.
     */
    public static final int use_read_phone_state_permission_to_send_sms = 0x7f070022;
    public static final int use_ask_sms_permission_at_launch = 0x7f070021;
    public static final int use_custom_end_demo_in_gamesource = 0x7f070023;
    public static final int use_wallet_payment = 0x7f070024;
    /**
     * These spacings are integers, not dimensions. getInteger returns them as written, unscaled by
     * screen density, unlike the R$dimen entries.
     */
    public static final int camera_spacing_left = 0x7f070025;
    public static final int camera_spacing_top = 0x7f070026;
}
