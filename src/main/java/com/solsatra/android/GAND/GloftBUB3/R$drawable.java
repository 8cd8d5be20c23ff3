package com.solsatra.android.GAND.GloftBUB3;

/**
 * Every id packs three fields as 0xPPTTEEEE. For example, 0x7f020046 is package 0x7f (the app),
 * type 0x02 (drawable) and entry 0x0046, which is 70.
 */
public final class R$drawable {
    public static final int shape_dialog_button_cancel_normal = 0x7f020046;
    public static final int shape_dialog_button_cancel_pressed = 0x7f020047;
    public static final int icon_ring = 0x7f020033;
    public static final int wrapper_background = 0x7f020055;
    public static final int button_ads_focus = 0x7f020008;
    public static final int button_promo_highlight = 0x7f02001e;
    /**
     * icon_g (0x32) and icon (0x2e) are separate drawables. Picking by the similar name gives a
     * different image.
     */
    public static final int icon_g = 0x7f020032;
    public static final int permission_request_dialog_button_ok = 0x7f020038;
    public static final int button_background_softkey = 0x7f020013;
    public static final int textview_highlight = 0x7f020053;
    public static final int background_dialog_title2 = 0x7f020000;
    public static final int button_selected = 0x7f020023;
    public static final int popup_background = 0x7f02003f;
    public static final int loadingbar_background = 0x7f020035;
    public static final int glclub_logo = 0x7f02002b;
    public static final int permission_request_shape_dialog_bg = 0x7f02003a;
    public static final int background_sms = 0x7f020001;
    public static final int gi_solsatra_logo = 0x7f02002a;
    public static final int check_box_background = 0x7f020026;
    public static final int shape_dialog_bg = 0x7f020045;
    public static final int icon = 0x7f02002e;
    public static final int button_select_style2 = 0x7f020021;
    public static final int startbackground = 0x7f020050;
    public static final int button_select_style3 = 0x7f020022;
    public static final int shape_dialog_button_ok_normal = 0x7f020048;
    public static final int radio_unchecked = 0x7f020041;
    public static final int ic_launcher = 0x7f02002d;
    public static final int btn_top_right = 0x7f020006;
    public static final int button_disabled = 0x7f020015;
    public static final int button_normal_style4 = 0x7f02001d;
    public static final int sk_back_normal = 0x7f02004b;
    public static final int permission_request_dialog_button_cancel = 0x7f020037;
    public static final int loadingbar_foreground = 0x7f020036;
    public static final int layout_background_dialog = 0x7f020034;
    public static final int textview_normal = 0x7f020054;
    public static final int button_select_style1 = 0x7f020020;
    public static final int dialog_button_cancel = 0x7f020028;
    public static final int button_tnc_color = 0x7f020025;
    public static final int backup_background = 0x7f020003;
    public static final int button_normal_style3 = 0x7f02001c;
    public static final int box_unchecked = 0x7f020005;
    public static final int icon_done = 0x7f020031;
    public static final int radio_checked = 0x7f020040;
    public static final int button_normal_style1 = 0x7f02001a;
    public static final int dialog_button_ok = 0x7f020029;
    public static final int checkbox_drawable = 0x7f020027;
    public static final int wrapper_logo = 0x7f020056;
    public static final int radiobutton_drawable = 0x7f020042;
    public static final int button_background = 0x7f02000b;
    public static final int background_update = 0x7f020002;
    public static final int sk_exit_focus = 0x7f02004d;
    public static final int button_normal_german = 0x7f020018;
    public static final int box_checked = 0x7f020004;
    public static final int text_view_background = 0x7f020052;
    public static final int shape_dialog_button_ok_pressed = 0x7f020049;
    public static final int scrollbar_vertical_thumb = 0x7f020043;
    public static final int sk_exit_selected = 0x7f02004f;
    public static final int permission_request_shape_dialog_button_ok_normal = 0x7f02003d;
    public static final int button_background_green = 0x7f020011;
    public static final int button_normal = 0x7f020017;
    public static final int button_selected_green = 0x7f020024;
    public static final int button_background_disabled = 0x7f02000f;
    public static final int icon_bitmap_ring = 0x7f020030;
    public static final int button_background_promo = 0x7f020012;
    public static final int icon_bitmap = 0x7f02002f;
    public static final int style_progressbar_downloading = 0x7f020051;
    public static final int sk_back_selected = 0x7f02004c;
    public static final int button_ads_selected = 0x7f02000a;
    public static final int permission_request_gamepad_icon = 0x7f020039;
    public static final int permission_request_shape_dialog_button_ok_pressed = 0x7f02003e;
    public static final int button_color = 0x7f020014;
    public static final int button_ads_normal = 0x7f020009;
    public static final int sk_back_focus = 0x7f02004a;
    public static final int button_ads_background = 0x7f020007;
    public static final int button_background_exit = 0x7f020010;
    public static final int scrollbar_vertical_track = 0x7f020044;
    /**
     * button_background_1 to _3 are consecutive entries 0x0c to 0x0e. That is a result of name
     * order, so code should not compute one from another by adding 1.
     */
    public static final int button_background_1 = 0x7f02000c;
    public static final int button_background_2 = 0x7f02000d;
    public static final int button_background_3 = 0x7f02000e;
    public static final int button_focus = 0x7f020016;
    public static final int button_normal_green = 0x7f020019;
    public static final int button_normal_style2 = 0x7f02001b;
    public static final int button_promo_normal = 0x7f02001f;
    public static final int ic_background = 0x7f02002c;
    public static final int permission_request_shape_dialog_button_cancel_normal = 0x7f02003b;
    public static final int permission_request_shape_dialog_button_cancel_pressed = 0x7f02003c;
    public static final int sk_exit_normal = 0x7f02004e;
}
