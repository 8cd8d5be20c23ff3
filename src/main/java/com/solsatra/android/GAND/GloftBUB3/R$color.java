package com.solsatra.android.GAND.GloftBUB3;

/**
 * Color ids, type byte 0x09. The eight common_google_signin_btn entries hold indices 0x00 to 0x07,
 * and the app's own colors follow from 0x08 to 0x11.
 */
public final class R$color {
    public static final int common_google_signin_btn_text_dark_default = 0x7f090000;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f090001;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f090002;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f090003;
    public static final int common_google_signin_btn_text_light_default = 0x7f090004;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f090005;
    public static final int common_google_signin_btn_text_light_focused = 0x7f090006;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f090007;
    public static final int orange = 0x7f090008;
    public static final int top = 0x7f090009;
    public static final int bottom = 0x7f09000a;
    public static final int text_alpha_background = 0x7f09000b;
    public static final int solid_black = 0x7f09000c;
    public static final int green = 0x7f09000d;
    public static final int yellow = 0x7f09000e;
    public static final int grey = 0x7f09000f;
    public static final int yellow_b_play_normal = 0x7f090010;
    public static final int yellow_b_play_highlight = 0x7f090011;
}
