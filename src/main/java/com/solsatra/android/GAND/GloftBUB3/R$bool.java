package com.solsatra.android.GAND.GloftBUB3;

/**
 * Boolean resource ids, type byte 0x0c. Each constant is only an id. The true or false value lives
 * in the resources and is read at run time with Resources.getBoolean.
 */
public final class R$bool {
    public static final int use_blue_ui_tnb = 0x7f0c0000;
    public static final int use_age_gate = 0x7f0c0001;
    public static final int use_game_ui_tnb = 0x7f0c0002;
    public static final int use_latam_requirement_when_no_sim_card = 0x7f0c0003;
    public static final int use_demounlock_follow_latam_flow = 0x7f0c0004;
    public static final int use_show_popup_disclaimer_agreement = 0x7f0c0005;
    public static final int use_encrypted_content = 0x7f0c0006;
    public static final int use_portrait = 0x7f0c0007;
    public static final int use_disable_solsatra_logo_header = 0x7f0c0008;
    public static final int use_silent_download_dynamic_profiles = 0x7f0c0009;
    public static final int use_disable_demo_time_and_trials = 0x7f0c000a;
    public static final int use_show_gate_third_launch = 0x7f0c000b;
    public static final int use_remove_double_confirm_in_config = 0x7f0c000c;
    public static final int use_multi_game = 0x7f0c000d;
    public static final int india_flow_dual_sim = 0x7f0c000e;
    public static final int use_samsung_tnb_custom_flow = 0x7f0c000f;
}
