package com.solsatra.android.GAND.GloftBUB3;

/**
 * View ids, type byte 0x0d, spanning 0x00 to 0xa6, which is 167 ids. Several layouts can share one
 * id name. It resolves to a single constant, so findViewById only finds the right view within the
 * layout that is currently inflated.
 */
public final class R$id {
    /**
     * Field names match the resource names in XML exactly, misspellings like "dowloading"
     * included. A rename has to happen in the XML so that the XML and the code still agree.
     */
    public static final int imgview_dowloading_icon = 0x7f0d0049;
    public static final int dowloading_icon_loading = 0x7f0d004a;
    public static final int tv_downloading_title = 0x7f0d004c;
    public static final int dowloading_splash_loading = 0x7f0d004e;
    public static final int processbar_gamedetail_icon_loading = 0x7f0d004b;
    public static final int tv_downloading_text = 0x7f0d0050;
    public static final int processbar_gamedetail_splash_loading = 0x7f0d004f;
    public static final int tv_downloading_dialog_progresstext = 0x7f0d0052;
    public static final int progressbar = 0x7f0d0076;
    public static final int textViewgamename = 0x7f0d0033;
    public static final int txt_to_play_this_game = 0x7f0d0014;
    public static final int txt_Privacy_Policy = 0x7f0d0015;
    public static final int txt_Cookies_Policy = 0x7f0d0016;
    public static final int txt_Term = 0x7f0d0017;
    public static final int txt_License = 0x7f0d0018;
    public static final int btn_location = 0x7f0d009f;
    public static final int btn_storage = 0x7f0d009e;
    public static final int btn_camera = 0x7f0d00a0;
    public static final int btn_contact = 0x7f0d00a1;
    public static final int game_icon = 0x7f0d00a6;
    public static final int operator_logo = 0x7f0d0071;
    public static final int textView_install = 0x7f0d005b;
    public static final int txt_popup_confirm = 0x7f0d0034;
    /**
     * These nine names hold the lowest indices, 0x00 to 0x08. The ids used by the app's own
     * dialogs start at 0x09 with dialog_layout_title.
     */
    public static final int adjust_width = 0x7f0d0001;
    public static final int adjust_height = 0x7f0d0000;
    public static final int dark = 0x7f0d0007;
    public static final int none = 0x7f0d0002;
    public static final int standard = 0x7f0d0004;
    public static final int wide = 0x7f0d0005;
    public static final int auto = 0x7f0d0006;
    public static final int icon_only = 0x7f0d0003;
    public static final int light = 0x7f0d0008;
    public static final int layout_dialog_message_content = 0x7f0d000c;
    public static final int dialog_layout_title = 0x7f0d0009;
    public static final int title_dialog = 0x7f0d000b;
    public static final int dialog_icon = 0x7f0d000a;
    public static final int tv_dialog_message_content = 0x7f0d000d;
    public static final int tv_dialog_message_content_link = 0x7f0d000e;
    public static final int btn_dialog_negative = 0x7f0d000f;
    public static final int btn_dialog_positive = 0x7f0d0010;
    public static final int textView = 0x7f0d0013;
    public static final int linear_top = 0x7f0d0012;
    public static final int txt_buy_screen = 0x7f0d008b;
    /**
     * Lowercase button_yes/button_no (0x2d/0x2e) and uppercase button_YES/button_NO (0x78/0x79)
     * are four distinct ids, because names are case-sensitive.
     */
    public static final int button_yes = 0x7f0d002d;
    public static final int button_no = 0x7f0d002e;
    public static final int txt_getthegame = 0x7f0d0043;
    public static final int txt_promoprice = 0x7f0d0044;
    public static final int button_accept = 0x7f0d001f;
    /**
     * solsatra_logo (0x20) and SolsaTraLogo (0x53) are different ids. A lookup with the wrong one
     * returns null rather than the other view.
     */
    public static final int solsatra_logo = 0x7f0d0020;
    public static final int sk_back_button = 0x7f0d0021;
    public static final int mainLayout = 0x7f0d0022;
    public static final int button_ok = 0x7f0d0027;
    public static final int textView1 = 0x7f0d0024;
    public static final int TextLayout = 0x7f0d0023;
    public static final int buttonLayout = 0x7f0d0025;
    public static final int button_tnc = 0x7f0d0029;
    public static final int buttonLayout2 = 0x7f0d0028;
    public static final int buttonLayout1 = 0x7f0d002a;
    public static final int textView2 = 0x7f0d002b;
    public static final int menu_carrier_selection = 0x7f0d002c;
    public static final int textView_cost_warning = 0x7f0d007e;
    public static final int group_radio = 0x7f0d0086;
    public static final int button_ok_change_sim = 0x7f0d0087;
    public static final int textView_cost_warning_India_region = 0x7f0d0085;
    public static final int rad_silent = 0x7f0d008e;
    public static final int rad_prefilled = 0x7f0d008f;
    public static final int rad_manual = 0x7f0d0090;
    public static final int txt_send_fail_message = 0x7f0d0092;
    public static final int button_send = 0x7f0d0091;
    public static final int txt_change_sim = 0x7f0d0099;
    public static final int button_sms_change_sim = 0x7f0d0093;
    public static final int btn_sms = 0x7f0d009b;
    public static final int btn_phone = 0x7f0d009c;
    public static final int btn_sms_and_phone = 0x7f0d009d;
    public static final int button_select_sim = 0x7f0d009a;
    public static final int txt_popup_send_failed = 0x7f0d0072;
    public static final int button_sms_change_billing = 0x7f0d0075;
    public static final int textView_unlock_susess = 0x7f0d0077;
    public static final int button_back_to_main_menu = 0x7f0d0094;
    public static final int text_sms_sent_success = 0x7f0d0096;
    public static final int txt_send_fail_india = 0x7f0d0095;
    public static final int text_content_sms = 0x7f0d008d;
    public static final int button_recover_IGP = 0x7f0d007a;
    public static final int button_recover_IGP_MO = 0x7f0d007b;
    public static final int textView_play_demo = 0x7f0d00a2;
    public static final int button_play_demo_now = 0x7f0d00a3;
    public static final int txt_wrong_age = 0x7f0d00a4;
    public static final int button_wrong_age = 0x7f0d00a5;
    /**
     * textView5 has a lower entry (0x11) than textView (0x13). The numeric suffix says nothing
     * about order.
     */
    public static final int textView5 = 0x7f0d0011;
    public static final int button_acceptance_link = 0x7f0d0019;
    public static final int linear_ask_age = 0x7f0d001a;
    public static final int editText_Age = 0x7f0d001b;
    public static final int radiogroup_gender = 0x7f0d001c;
    public static final int radio_male = 0x7f0d001d;
    public static final int radio_female = 0x7f0d001e;
    public static final int button_later = 0x7f0d0026;
    public static final int imageView = 0x7f0d002f;
    public static final int button_popup_confirm_later = 0x7f0d0030;
    public static final int button_popup_confirm_buy = 0x7f0d0031;
    public static final int linearLayout1 = 0x7f0d0032;
    public static final int imageView1 = 0x7f0d0035;
    public static final int txt_reset_age = 0x7f0d0036;
    public static final int button_reset_age = 0x7f0d0037;
    public static final int textView3 = 0x7f0d0038;
    public static final int menu_country_selection = 0x7f0d0039;
    public static final int button_other_countries = 0x7f0d003a;
    public static final int textView4 = 0x7f0d003b;
    public static final int button_confirm_profile = 0x7f0d003c;
    public static final int text_view_country_selection_caption = 0x7f0d003d;
    public static final int textView_demo_ended = 0x7f0d003e;
    public static final int rel_button_get_the_game = 0x7f0d003f;
    public static final int linear_button_get_the_game = 0x7f0d0040;
    public static final int button_get_the_game = 0x7f0d0041;
    public static final int btn_promo_top_right = 0x7f0d0042;
    public static final int button_get_the_game_ads = 0x7f0d0045;
    public static final int button_get_the_game_wallet = 0x7f0d0046;
    public static final int button_insert_code = 0x7f0d0047;
    public static final int button_support = 0x7f0d0048;
    public static final int imgview_dowloading_dialog_splash = 0x7f0d004d;
    public static final int probar_downloading_dialog_progressbar = 0x7f0d0051;
    public static final int SolsaTraLogo = 0x7f0d0053;
    public static final int textView_more_tyc_glclub_text = 0x7f0d0054;
    public static final int textView_tyc_glclub_text = 0x7f0d0055;
    public static final int button_full_tyc = 0x7f0d0056;
    public static final int button_join_glclub = 0x7f0d0057;
    public static final int textView_legal_text = 0x7f0d0058;
    public static final int text_view_help = 0x7f0d0059;
    public static final int textView_wrong_code = 0x7f0d005a;
    public static final int editText_input_code = 0x7f0d005c;
    public static final int button_confirm_code = 0x7f0d005d;
    public static final int button_install = 0x7f0d005e;
    public static final int button_select_language = 0x7f0d005f;
    public static final int button_exit = 0x7f0d0060;
    public static final int textView_join_glclub_text = 0x7f0d0061;
    public static final int button_legal_join_glclub = 0x7f0d0062;
    public static final int text_view_language_selection = 0x7f0d0063;
    public static final int relativeLayout_sk_back = 0x7f0d0064;
    public static final int button_legal_glclub_direct_buy = 0x7f0d0065;
    public static final int button_legal_glclub_free_game = 0x7f0d0066;
    public static final int text_view_trials_messasge = 0x7f0d0067;
    public static final int button_get_new_unlock_code = 0x7f0d0068;
    public static final int button_play_demo = 0x7f0d0069;
    public static final int txt_getfullgamenow = 0x7f0d006a;
    public static final int button_help = 0x7f0d006b;
    public static final int button_get_the_game_2 = 0x7f0d006c;
    public static final int btn_promo_top_right_2 = 0x7f0d006d;
    public static final int support = 0x7f0d006e;
    public static final int textView_note_recovery = 0x7f0d006f;
    public static final int button_note_recovery = 0x7f0d0070;
    public static final int button_cancel_popup = 0x7f0d0073;
    public static final int button_sms_try_again = 0x7f0d0074;
    /**
     * These differ from button_yes/button_no only in case. Use the one declared in the layout
     * being handled.
     */
    public static final int button_YES = 0x7f0d0078;
    public static final int button_NO = 0x7f0d0079;
    public static final int button_play_full_game = 0x7f0d007c;
    public static final int txt_rental_unlock_remain_time = 0x7f0d007d;
    public static final int button_get_the_game_confirmed = 0x7f0d007f;
    public static final int button_glclub_buy = 0x7f0d0080;
    public static final int button_glclub_buy_new_blue_design = 0x7f0d0081;
    public static final int button_subcribe = 0x7f0d0082;
    public static final int button_legal = 0x7f0d0083;
    public static final int button_get_the_game_confirmed_2 = 0x7f0d0084;
    public static final int button_frecharge = 0x7f0d0088;
    public static final int button_paytm = 0x7f0d0089;
    public static final int button_buy_now_confirm = 0x7f0d008a;
    public static final int txt_title_confirm = 0x7f0d008c;
    public static final int button_main_menu = 0x7f0d0097;
    public static final int button_main_menu_IGP = 0x7f0d0098;
}
