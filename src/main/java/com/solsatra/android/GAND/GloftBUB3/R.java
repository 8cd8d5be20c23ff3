package com.solsatra.android.GAND.GloftBUB3;

public final class R {
    /**
     * Attribute ids, type byte 0x01. Layout XML names these attributes; code should use the constants
     * and never the literal numbers.
     */
    public static final class attr {
        public static final int imageAspectRatioAdjust = 0x7f010000;
        public static final int imageAspectRatio = 0x7f010001;
        public static final int circleCrop = 0x7f010002;
        public static final int buttonSize = 0x7f010003;
        public static final int colorScheme = 0x7f010004;
        public static final int scopeUris = 0x7f010005;
        public static final int adSize = 0x7f010006;
        public static final int adSizes = 0x7f010007;
        public static final int adUnitId = 0x7f010008;
    }

    /**
     * Boolean resource ids, type byte 0x0c. Each constant is only an id. The true or false value lives
     * in the resources and is read at run time with Resources.getBoolean.
     */
    public static final class bool {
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

    /**
     * Color ids, type byte 0x09. The eight common_google_signin_btn entries hold indices 0x00 to 0x07,
     * and the app's own colors follow from 0x08 to 0x11.
     */
    public static final class color {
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

    /**
     * Dimension ids, type byte 0x0b. The size itself is read at run time, for example with
     * getDimensionPixelSize, so it can differ per screen configuration.
     */
    public static final class dimen {
        /**
         * Declaration order differs from value order here: button_width is entry 0x0001 and
         * center_menu_height is 0x0000. Only the value identifies the resource.
         */
        public static final int button_width = 0x7f0b0001;
        public static final int center_menu_height = 0x7f0b0000;
        public static final int text_size = 0x7f0b0002;
        public static final int bottom_bar_size = 0x7f0b0003;
        public static final int solsatra_logo_layout_height = 0x7f0b0004;
        public static final int text_view_height = 0x7f0b0005;
        public static final int button_ads_width = 0x7f0b0006;
        public static final int button_ads_margin_left = 0x7f0b0007;
        public static final int layout_list_game_scroll_height = 0x7f0b0008;
        public static final int downloading_processbar_width = 0x7f0b0009;
        public static final int downloading_processbar_height = 0x7f0b000a;
        public static final int notify_dialog_text_pedding = 0x7f0b000b;
        public static final int download_dialog_title_text_size = 0x7f0b000c;
    }

    /**
     * Every id packs three fields as 0xPPTTEEEE. For example, 0x7f020046 is package 0x7f (the app),
     * type 0x02 (drawable) and entry 0x0046, which is 70.
     */
    public static final class drawable {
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

    /**
     * View ids, type byte 0x0d, spanning 0x00 to 0xa6, which is 167 ids. Several layouts can share one
     * id name. It resolves to a single constant, so findViewById only finds the right view within the
     * layout that is currently inflated.
     */
    public static final class id {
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
        /** The updater's progress dialog (layout reader_progress_dialog); ids of their own. */
        public static final int HeaderLayout = 0x7f0d00c0;
        public static final int FooterLayout = 0x7f0d00c1;
        public static final int Title = 0x7f0d00c2;
        public static final int SubTitle = 0x7f0d00c3;
        public static final int ProgressBar = 0x7f0d00c4;
        public static final int TextField = 0x7f0d00c5;
        /** The help screen's title check (SmsModel.updateTncTitle) names it; an id of its own. */
        public static final int thank_u = 0x7f0d00c6;
    }

    /**
     * Integer resource ids, type byte 0x07. Many names read as on/off switches, but the constant is
     * only the id. The actual number is read with Resources.getInteger, and it is up to the caller to
     * treat it as a flag or a count.
     */
    public static final class integer {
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

    /**
     * Layout ids, type byte 0x04, from 0x00 to 0x42, which is 67 layouts. They are passed to
     * setContentView or LayoutInflater.inflate.
     */
    public static final class layout {
        public static final int button_styled = 0x7f040001;
        public static final int custom_alert_dialog = 0x7f040002;
        public static final int layout_age_gate = 0x7f040004;
        public static final int layout_base = 0x7f040005;
        public static final int layout_buy_confirmation_sp = 0x7f040008;
        public static final int layout_buy_confirmation_turkey = 0x7f040009;
        public static final int layout_country_carrier_selection = 0x7f04000f;
        public static final int layout_country_selection = 0x7f040010;
        public static final int layout_default = 0x7f040011;
        public static final int layout_demo_ended = 0x7f040012;
        public static final int layout_downloading_dialog = 0x7f040013;
        public static final int layout_error_connection_popup = 0x7f040014;
        public static final int layout_first_loading = 0x7f040015;
        public static final int layout_gameloftlogo = 0x7f040016;
        public static final int layout_glclub_more_tyc = 0x7f040017;
        public static final int layout_glclub_tyc = 0x7f040018;
        public static final int layout_help = 0x7f040019;
        public static final int layout_input_code = 0x7f04001a;
        public static final int layout_input_wrong_code = 0x7f04001b;
        public static final int layout_install = 0x7f04001c;
        public static final int layout_join_glclub = 0x7f04001d;
        public static final int layout_language_selection = 0x7f04001e;
        public static final int layout_legal = 0x7f04001f;
        public static final int layout_legal_glclub = 0x7f040020;
        public static final int layout_loading = 0x7f040021;
        public static final int layout_main_menu = 0x7f040022;
        public static final int layout_note_recovery = 0x7f040023;
        public static final int layout_operator = 0x7f040024;
        public static final int layout_popup_sent_failed = 0x7f040025;
        public static final int layout_purchase_fail_wallet = 0x7f040027;
        public static final int layout_recover_igp = 0x7f040028;
        public static final int layout_recover_igp_mo = 0x7f040029;
        public static final int layout_relario_popup_transaction_inprocess = 0x7f04002a;
        public static final int layout_rental_unlocked_silent = 0x7f04002b;
        public static final int layout_sms_buy_menu = 0x7f04002c;
        public static final int layout_sms_change_sim = 0x7f04002d;
        public static final int layout_sms_confirm = 0x7f04002f;
        public static final int layout_sms_confirm_tunisia = 0x7f040030;
        public static final int layout_sms_wait_unlock = 0x7f040038;
        public static final int layout_test_permission = 0x7f040039;
        public static final int layout_transparent = 0x7f04003a;
        public static final int layout_unlocked_silent = 0x7f04003c;
        public static final int layout_wallet_purchasing = 0x7f04003e;
        public static final int layout_will_play_demo = 0x7f04003f;
        /**
         * Declared late but holds entry 0x00. Declaration order in this class has no effect on the
         * values.
         */
        public static final int button_country_styled = 0x7f040000;
        public static final int layout_acceptance_link = 0x7f040003;
        public static final int layout_buy_confirmation = 0x7f040006;
        public static final int layout_buy_confirmation_german = 0x7f040007;
        public static final int layout_confirm_exit = 0x7f04000b;
        public static final int layout_confirm_popup = 0x7f04000c;
        public static final int layout_confirm_popup_proposal = 0x7f04000d;
        public static final int layout_confirm_resetage = 0x7f04000e;
        public static final int layout_sms_choose_wallet = 0x7f04002e;
        public static final int layout_sms_sending = 0x7f040032;
        public static final int layout_sms_sent_failed = 0x7f040033;
        public static final int layout_sms_sent_failed_india = 0x7f040034;
        /**
         * The spelling "sucess" is part of the resource name. Code and XML must both use it exactly as
         * written.
         */
        public static final int layout_sms_sent_sucess = 0x7f040035;
        public static final int layout_sms_sent_sucess_igp = 0x7f040036;
        public static final int layout_sms_start_choose_sim = 0x7f040037;
        public static final int permissions_request_dialog = 0x7f040042;
        public static final int layout_unlocked = 0x7f04003b;
        public static final int layout_sms_game_not_available = 0x7f040031;
        public static final int layout_popup_sms_sending = 0x7f040026;
        public static final int layout_wait_to_copy = 0x7f04003d;
        public static final int layout_wrong_age = 0x7f040040;
        public static final int layout_carrier_selection = 0x7f04000a;
        /**
         * main is entry 0x41, just before permissions_request_dialog. No special meaning follows from
         * the name.
         */
        public static final int main = 0x7f040041;
        /** The updater's progress dialog (LoadingDialog); an id of its own. */
        public static final int reader_progress_dialog = 0x7f040050;
    }

    /**
     * Mipmap ids, type byte 0x03. This ic_launcher is a different resource from R$drawable.ic_launcher
     * (0x7f02002d), even though the names match.
     */
    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
        public static final int ic_pn8 = 0x7f030001;
    }

    /**
     * Raw file ids, type byte 0x06. These files are packaged unchanged and read as byte streams, for
     * example with Resources.openRawResource.
     */
    public static final class raw {
        public static final int content = 0x7f060000;
        public static final int crc = 0x7f060001;
        public static final int pbkey = 0x7f060002;
        public static final int phonelist = 0x7f060003;
        public static final int serialkey = 0x7f060004;
        public static final int game_levels = 0x7f060005;
        public static final int game_tables = 0x7f060006;
        public static final int game_text = 0x7f060007;
        public static final int sfx_alarm = 0x7f060008;
        public static final int sfx_bounce = 0x7f060009;
        public static final int sfx_pop = 0x7f06000a;
        public static final int sfx_stick = 0x7f06000b;
    }

    /**
     * Holds the string resource ids of this package as int constants. Each value packs three fields as
     * 0xPPTTEEEE: PP is 0x7f, the app's own package; TT is 0x08, the string type; EEEE is the entry
     * number. Example: GP_OK_EN = 0x7f08029d splits into 0x7f, 0x08 and entry 0x029d, which is 669.
     */
    public static final class string
    {
    	public static final int AR = 0x7f0803df;
    	public static final int BR = 0x7f0803cb;
    	/**
    	 * CANNOT_BACK (entry 0x04a5) is an entry of its own. The GP_CANNOT_GO_BACK_* ids (0x020d to
    	 * 0x021e) are a separate group, so neither name reads the other's entry.
    	 */
    	public static final int CANNOT_BACK = 0x7f0804a5;
    	/**
    	 * The COMMAND_* ids form one run from COMMAND_SELECT (0x0415) to COMMAND_SETTING (0x041c),
    	 * directly after SMS_CODE at 0x0414.
    	 */
    	public static final int COMMAND_BACK = 0x7f080418;
    	public static final int COMMAND_EXIT = 0x7f080419;
    	public static final int COMMAND_NEXT = 0x7f080416;
    	public static final int COMMAND_NO = 0x7f08041b;
    	public static final int COMMAND_OK = 0x7f080417;
    	public static final int COMMAND_SELECT = 0x7f080415;
    	public static final int COMMAND_SETTING = 0x7f08041c;
    	public static final int COMMAND_YES = 0x7f08041a;
    	public static final int CS = 0x7f0803da;
    	public static final int DA = 0x7f0803d2;
    	public static final int DE = 0x7f0803cd;
    	public static final int EC = 0x7f0803ca;
    	public static final int EN = 0x7f0803c6;
    	public static final int END_USER_LICENSE_AGREEMENT = 0x7f08049f;
    	public static final int ENTER_YOUR_AGE_TO_CONTINUE = 0x7f080498;
    	public static final int ERROR_NETWORK_CONTENT = 0x7f0804c2;
    	public static final int ERROR_NETWORK_HTTP_BILLING = 0x7f0804d6;
    	public static final int ERROR_NETWORK_TITLE = 0x7f0804c1;
    	public static final int ES = 0x7f0803c9;
    	public static final int ET = 0x7f0803d7;
    	public static final int EnableOnline = 0x7f0803c3;
    	public static final int FI = 0x7f0803d8;
    	public static final int FR = 0x7f0803c8;
    	public static final int GAME_GGI = 0x7f0803bf;
    	public static final int GAME_IGP_CODE = 0x7f0803ba;
    	public static final int GAME_PLATFORM = 0x7f0803c1;
    	public static final int GAME_PRODUCT_ID = 0x7f0803be;
    	public static final int GAME_SHOP = 0x7f0803c2;
    	/**
    	 * Each GP_<name>_<suffix> group holds 18 ids with consecutive entry numbers in the suffix
    	 * order EN, FR, DE, IT, ES, JP, KR, BR, PT, RU, PL, TR, AR, TH, VI, SC, ES_LATAM, CN. The
    	 * lines here follow name order instead, so the camera group starts at GP_CAMERA_EN (0x00ed)
    	 * and ends at GP_CAMERA_CN (0x00fe), not at its first and last lines.
    	 */
    	public static final int GP_CAMERA_AR = 0x7f0800f9;
    	public static final int GP_CAMERA_BR = 0x7f0800f4;
    	public static final int GP_CAMERA_CN = 0x7f0800fe;
    	public static final int GP_CAMERA_DE = 0x7f0800ef;
    	/**
    	 * In every GP_ group here, an id minus the group's _EN id gives the suffix position in that
    	 * order. Example: GP_CAMERA_ES_LATAM 0x7f0800fd minus GP_CAMERA_EN 0x7f0800ed is 0x10,
    	 * position 16, and each _CN id is its _EN id plus 17.
    	 */
    	public static final int GP_CAMERA_EN = 0x7f0800ed;
    	public static final int GP_CAMERA_ES = 0x7f0800f1;
    	public static final int GP_CAMERA_ES_LATAM = 0x7f0800fd;
    	public static final int GP_CAMERA_FR = 0x7f0800ee;
    	public static final int GP_CAMERA_IT = 0x7f0800f0;
    	public static final int GP_CAMERA_JP = 0x7f0800f2;
    	public static final int GP_CAMERA_KR = 0x7f0800f3;
    	public static final int GP_CAMERA_PL = 0x7f0800f7;
    	public static final int GP_CAMERA_PT = 0x7f0800f5;
    	public static final int GP_CAMERA_RU = 0x7f0800f6;
    	public static final int GP_CAMERA_SC = 0x7f0800fc;
    	public static final int GP_CAMERA_TH = 0x7f0800fa;
    	public static final int GP_CAMERA_TR = 0x7f0800f8;
    	public static final int GP_CAMERA_VI = 0x7f0800fb;
    	/**
    	 * GP_CANCEL_EN (0x02af) lies exactly 18 entries after GP_OK_EN (0x029d) because the 50 GP_
    	 * groups are packed back to back. They fill entries 0x0027 to 0x03aa, 50 × 18 = 900 ids, and
    	 * each group's _EN id is the previous group's _EN id plus 18.
    	 */
    	public static final int GP_CANCEL_AR = 0x7f0802bb;
    	public static final int GP_CANCEL_BR = 0x7f0802b6;
    	public static final int GP_CANCEL_CN = 0x7f0802c0;
    	public static final int GP_CANCEL_DE = 0x7f0802b1;
    	public static final int GP_CANCEL_EN = 0x7f0802af;
    	public static final int GP_CANCEL_ES = 0x7f0802b3;
    	public static final int GP_CANCEL_ES_LATAM = 0x7f0802bf;
    	public static final int GP_CANCEL_FR = 0x7f0802b0;
    	public static final int GP_CANCEL_IT = 0x7f0802b2;
    	public static final int GP_CANCEL_JP = 0x7f0802b4;
    	public static final int GP_CANCEL_KR = 0x7f0802b5;
    	public static final int GP_CANCEL_PL = 0x7f0802b9;
    	public static final int GP_CANCEL_PT = 0x7f0802b7;
    	public static final int GP_CANCEL_RU = 0x7f0802b8;
    	public static final int GP_CANCEL_SC = 0x7f0802be;
    	public static final int GP_CANCEL_TH = 0x7f0802bc;
    	public static final int GP_CANCEL_TR = 0x7f0802ba;
    	public static final int GP_CANCEL_VI = 0x7f0802bd;
    	public static final int GP_CANNOT_GO_BACK_AR = 0x7f080219;
    	public static final int GP_CANNOT_GO_BACK_BR = 0x7f080214;
    	public static final int GP_CANNOT_GO_BACK_CN = 0x7f08021e;
    	public static final int GP_CANNOT_GO_BACK_DE = 0x7f08020f;
    	public static final int GP_CANNOT_GO_BACK_EN = 0x7f08020d;
    	public static final int GP_CANNOT_GO_BACK_ES = 0x7f080211;
    	public static final int GP_CANNOT_GO_BACK_ES_LATAM = 0x7f08021d;
    	public static final int GP_CANNOT_GO_BACK_FR = 0x7f08020e;
    	public static final int GP_CANNOT_GO_BACK_IT = 0x7f080210;
    	public static final int GP_CANNOT_GO_BACK_JP = 0x7f080212;
    	public static final int GP_CANNOT_GO_BACK_KR = 0x7f080213;
    	public static final int GP_CANNOT_GO_BACK_PL = 0x7f080217;
    	public static final int GP_CANNOT_GO_BACK_PT = 0x7f080215;
    	public static final int GP_CANNOT_GO_BACK_RU = 0x7f080216;
    	public static final int GP_CANNOT_GO_BACK_SC = 0x7f08021c;
    	public static final int GP_CANNOT_GO_BACK_TH = 0x7f08021a;
    	public static final int GP_CANNOT_GO_BACK_TR = 0x7f080218;
    	public static final int GP_CANNOT_GO_BACK_VI = 0x7f08021b;
    	public static final int GP_CONTACTS_AR = 0x7f0800e7;
    	public static final int GP_CONTACTS_BR = 0x7f0800e2;
    	public static final int GP_CONTACTS_CN = 0x7f0800ec;
    	public static final int GP_CONTACTS_DE = 0x7f0800dd;
    	public static final int GP_CONTACTS_EN = 0x7f0800db;
    	public static final int GP_CONTACTS_ES = 0x7f0800df;
    	public static final int GP_CONTACTS_ES_LATAM = 0x7f0800eb;
    	public static final int GP_CONTACTS_FR = 0x7f0800dc;
    	public static final int GP_CONTACTS_IT = 0x7f0800de;
    	public static final int GP_CONTACTS_JP = 0x7f0800e0;
    	public static final int GP_CONTACTS_KR = 0x7f0800e1;
    	public static final int GP_CONTACTS_PL = 0x7f0800e5;
    	public static final int GP_CONTACTS_PT = 0x7f0800e3;
    	public static final int GP_CONTACTS_RU = 0x7f0800e4;
    	public static final int GP_CONTACTS_SC = 0x7f0800ea;
    	public static final int GP_CONTACTS_TH = 0x7f0800e8;
    	public static final int GP_CONTACTS_TR = 0x7f0800e6;
    	public static final int GP_CONTACTS_VI = 0x7f0800e9;
    	public static final int GP_CONTINUE_AR = 0x7f080045;
    	public static final int GP_CONTINUE_BR = 0x7f080040;
    	public static final int GP_CONTINUE_CN = 0x7f08004a;
    	public static final int GP_CONTINUE_DE = 0x7f08003b;
    	public static final int GP_CONTINUE_EN = 0x7f080039;
    	public static final int GP_CONTINUE_ES = 0x7f08003d;
    	public static final int GP_CONTINUE_ES_LATAM = 0x7f080049;
    	public static final int GP_CONTINUE_FR = 0x7f08003a;
    	public static final int GP_CONTINUE_IT = 0x7f08003c;
    	public static final int GP_CONTINUE_JP = 0x7f08003e;
    	public static final int GP_CONTINUE_KR = 0x7f08003f;
    	public static final int GP_CONTINUE_PL = 0x7f080043;
    	public static final int GP_CONTINUE_PT = 0x7f080041;
    	public static final int GP_CONTINUE_RU = 0x7f080042;
    	public static final int GP_CONTINUE_SC = 0x7f080048;
    	public static final int GP_CONTINUE_TH = 0x7f080046;
    	public static final int GP_CONTINUE_TR = 0x7f080044;
    	public static final int GP_CONTINUE_VI = 0x7f080047;
    	/**
    	 * GP_DENIED_NOTIFICATION_* and GP_DENIED_SMS_AND_PHONE_* appear among these lines only because
    	 * their names sort here. Their ids (0x0399 to 0x03aa and 0x0363 to 0x0374) lie far from
    	 * GP_DENIED_* (0x006f to 0x0080), so a shared name prefix says nothing about nearby ids.
    	 */
    	public static final int GP_DENIED_AR = 0x7f08007b;
    	public static final int GP_DENIED_BR = 0x7f080076;
    	public static final int GP_DENIED_CN = 0x7f080080;
    	public static final int GP_DENIED_DE = 0x7f080071;
    	public static final int GP_DENIED_EN = 0x7f08006f;
    	public static final int GP_DENIED_ES = 0x7f080073;
    	public static final int GP_DENIED_ES_LATAM = 0x7f08007f;
    	public static final int GP_DENIED_FR = 0x7f080070;
    	public static final int GP_DENIED_IT = 0x7f080072;
    	public static final int GP_DENIED_JP = 0x7f080074;
    	public static final int GP_DENIED_KR = 0x7f080075;
    	public static final int GP_DENIED_NOTIFICATION_AR = 0x7f0803a5;
    	public static final int GP_DENIED_NOTIFICATION_BR = 0x7f0803a0;
    	public static final int GP_DENIED_NOTIFICATION_CN = 0x7f0803aa;
    	public static final int GP_DENIED_NOTIFICATION_DE = 0x7f08039b;
    	public static final int GP_DENIED_NOTIFICATION_EN = 0x7f080399;
    	public static final int GP_DENIED_NOTIFICATION_ES = 0x7f08039d;
    	public static final int GP_DENIED_NOTIFICATION_ES_LATAM = 0x7f0803a9;
    	public static final int GP_DENIED_NOTIFICATION_FR = 0x7f08039a;
    	public static final int GP_DENIED_NOTIFICATION_IT = 0x7f08039c;
    	public static final int GP_DENIED_NOTIFICATION_JP = 0x7f08039e;
    	public static final int GP_DENIED_NOTIFICATION_KR = 0x7f08039f;
    	public static final int GP_DENIED_NOTIFICATION_PL = 0x7f0803a3;
    	public static final int GP_DENIED_NOTIFICATION_PT = 0x7f0803a1;
    	public static final int GP_DENIED_NOTIFICATION_RU = 0x7f0803a2;
    	public static final int GP_DENIED_NOTIFICATION_SC = 0x7f0803a8;
    	public static final int GP_DENIED_NOTIFICATION_TH = 0x7f0803a6;
    	public static final int GP_DENIED_NOTIFICATION_TR = 0x7f0803a4;
    	public static final int GP_DENIED_NOTIFICATION_VI = 0x7f0803a7;
    	public static final int GP_DENIED_PL = 0x7f080079;
    	public static final int GP_DENIED_PT = 0x7f080077;
    	public static final int GP_DENIED_RU = 0x7f080078;
    	public static final int GP_DENIED_SC = 0x7f08007e;
    	public static final int GP_DENIED_SMS_AND_PHONE_AR = 0x7f08036f;
    	public static final int GP_DENIED_SMS_AND_PHONE_BR = 0x7f08036a;
    	public static final int GP_DENIED_SMS_AND_PHONE_CN = 0x7f080374;
    	public static final int GP_DENIED_SMS_AND_PHONE_DE = 0x7f080365;
    	public static final int GP_DENIED_SMS_AND_PHONE_EN = 0x7f080363;
    	public static final int GP_DENIED_SMS_AND_PHONE_ES = 0x7f080367;
    	public static final int GP_DENIED_SMS_AND_PHONE_ES_LATAM = 0x7f080373;
    	public static final int GP_DENIED_SMS_AND_PHONE_FR = 0x7f080364;
    	public static final int GP_DENIED_SMS_AND_PHONE_IT = 0x7f080366;
    	public static final int GP_DENIED_SMS_AND_PHONE_JP = 0x7f080368;
    	public static final int GP_DENIED_SMS_AND_PHONE_KR = 0x7f080369;
    	public static final int GP_DENIED_SMS_AND_PHONE_PL = 0x7f08036d;
    	public static final int GP_DENIED_SMS_AND_PHONE_PT = 0x7f08036b;
    	public static final int GP_DENIED_SMS_AND_PHONE_RU = 0x7f08036c;
    	public static final int GP_DENIED_SMS_AND_PHONE_SC = 0x7f080372;
    	public static final int GP_DENIED_SMS_AND_PHONE_TH = 0x7f080370;
    	public static final int GP_DENIED_SMS_AND_PHONE_TR = 0x7f08036e;
    	public static final int GP_DENIED_SMS_AND_PHONE_VI = 0x7f080371;
    	public static final int GP_DENIED_TH = 0x7f08007c;
    	public static final int GP_DENIED_TR = 0x7f08007a;
    	public static final int GP_DENIED_VI = 0x7f08007d;
    	public static final int GP_DENY_CAMERA_AR = 0x7f080177;
    	public static final int GP_DENY_CAMERA_BR = 0x7f080172;
    	public static final int GP_DENY_CAMERA_CN = 0x7f08017c;
    	public static final int GP_DENY_CAMERA_DE = 0x7f08016d;
    	public static final int GP_DENY_CAMERA_EN = 0x7f08016b;
    	public static final int GP_DENY_CAMERA_ES = 0x7f08016f;
    	public static final int GP_DENY_CAMERA_ES_LATAM = 0x7f08017b;
    	public static final int GP_DENY_CAMERA_FR = 0x7f08016c;
    	public static final int GP_DENY_CAMERA_IT = 0x7f08016e;
    	public static final int GP_DENY_CAMERA_JP = 0x7f080170;
    	public static final int GP_DENY_CAMERA_KR = 0x7f080171;
    	public static final int GP_DENY_CAMERA_PL = 0x7f080175;
    	public static final int GP_DENY_CAMERA_PT = 0x7f080173;
    	public static final int GP_DENY_CAMERA_RU = 0x7f080174;
    	public static final int GP_DENY_CAMERA_SC = 0x7f08017a;
    	public static final int GP_DENY_CAMERA_TH = 0x7f080178;
    	public static final int GP_DENY_CAMERA_TR = 0x7f080176;
    	public static final int GP_DENY_CAMERA_VI = 0x7f080179;
    	public static final int GP_DENY_CONTACTS_AR = 0x7f080165;
    	public static final int GP_DENY_CONTACTS_BR = 0x7f080160;
    	public static final int GP_DENY_CONTACTS_CN = 0x7f08016a;
    	public static final int GP_DENY_CONTACTS_DE = 0x7f08015b;
    	public static final int GP_DENY_CONTACTS_EN = 0x7f080159;
    	public static final int GP_DENY_CONTACTS_ES = 0x7f08015d;
    	public static final int GP_DENY_CONTACTS_ES_LATAM = 0x7f080169;
    	public static final int GP_DENY_CONTACTS_FR = 0x7f08015a;
    	public static final int GP_DENY_CONTACTS_IT = 0x7f08015c;
    	public static final int GP_DENY_CONTACTS_JP = 0x7f08015e;
    	public static final int GP_DENY_CONTACTS_KR = 0x7f08015f;
    	public static final int GP_DENY_CONTACTS_PL = 0x7f080163;
    	public static final int GP_DENY_CONTACTS_PT = 0x7f080161;
    	public static final int GP_DENY_CONTACTS_RU = 0x7f080162;
    	public static final int GP_DENY_CONTACTS_SC = 0x7f080168;
    	public static final int GP_DENY_CONTACTS_TH = 0x7f080166;
    	public static final int GP_DENY_CONTACTS_TR = 0x7f080164;
    	public static final int GP_DENY_CONTACTS_VI = 0x7f080167;
    	public static final int GP_DENY_LOCATION_AR = 0x7f080141;
    	public static final int GP_DENY_LOCATION_BR = 0x7f08013c;
    	public static final int GP_DENY_LOCATION_CN = 0x7f080146;
    	public static final int GP_DENY_LOCATION_DE = 0x7f080137;
    	public static final int GP_DENY_LOCATION_EN = 0x7f080135;
    	public static final int GP_DENY_LOCATION_ES = 0x7f080139;
    	public static final int GP_DENY_LOCATION_ES_LATAM = 0x7f080145;
    	public static final int GP_DENY_LOCATION_FR = 0x7f080136;
    	public static final int GP_DENY_LOCATION_IT = 0x7f080138;
    	public static final int GP_DENY_LOCATION_JP = 0x7f08013a;
    	public static final int GP_DENY_LOCATION_KR = 0x7f08013b;
    	public static final int GP_DENY_LOCATION_PL = 0x7f08013f;
    	public static final int GP_DENY_LOCATION_PT = 0x7f08013d;
    	public static final int GP_DENY_LOCATION_RU = 0x7f08013e;
    	public static final int GP_DENY_LOCATION_SC = 0x7f080144;
    	public static final int GP_DENY_LOCATION_TH = 0x7f080142;
    	public static final int GP_DENY_LOCATION_TR = 0x7f080140;
    	public static final int GP_DENY_LOCATION_VI = 0x7f080143;
    	/**
    	 * GP_DESCRIPTION_EXIT_* (0x00ff to 0x0110) sits between the camera group and this one. That
    	 * makes GP_DENY_PHONE_EN 0x0093 + 7 × 18 = 0x0111 rather than 0x0093 + 6 × 18. The order
    	 * PHONE, STORAGE, LOCATION, SMS, CONTACTS, CAMERA then repeats: GP_DENY_STORAGE_EN is 0x0123,
    	 * GP_DENY_LOCATION_EN 0x0135 and GP_DENY_SMS_EN 0x0147.
    	 */
    	public static final int GP_DENY_PHONE_AR = 0x7f08011d;
    	public static final int GP_DENY_PHONE_BR = 0x7f080118;
    	public static final int GP_DENY_PHONE_CN = 0x7f080122;
    	public static final int GP_DENY_PHONE_DE = 0x7f080113;
    	public static final int GP_DENY_PHONE_EN = 0x7f080111;
    	public static final int GP_DENY_PHONE_ES = 0x7f080115;
    	public static final int GP_DENY_PHONE_ES_LATAM = 0x7f080121;
    	public static final int GP_DENY_PHONE_FR = 0x7f080112;
    	public static final int GP_DENY_PHONE_IT = 0x7f080114;
    	public static final int GP_DENY_PHONE_JP = 0x7f080116;
    	public static final int GP_DENY_PHONE_KR = 0x7f080117;
    	/**
    	 * GP_DENY_PHONE_NEW_* (0x031b to 0x032c) is a group of its own, not another name for
    	 * GP_DENY_PHONE_* (0x0111 to 0x0122). The same holds for GP_EXPLAIN_PHONE_NEW,
    	 * GP_FIRST_EXPLAIN_PHONE_NEW, GP_DESCRIPTION_ALLOW_NEW and GP_DESCRIPTION_CONTINUE_NEW, which
    	 * each have their own 18 ids.
    	 */
    	public static final int GP_DENY_PHONE_NEW_AR = 0x7f080327;
    	public static final int GP_DENY_PHONE_NEW_BR = 0x7f080322;
    	public static final int GP_DENY_PHONE_NEW_CN = 0x7f08032c;
    	public static final int GP_DENY_PHONE_NEW_DE = 0x7f08031d;
    	public static final int GP_DENY_PHONE_NEW_EN = 0x7f08031b;
    	public static final int GP_DENY_PHONE_NEW_ES = 0x7f08031f;
    	public static final int GP_DENY_PHONE_NEW_ES_LATAM = 0x7f08032b;
    	public static final int GP_DENY_PHONE_NEW_FR = 0x7f08031c;
    	public static final int GP_DENY_PHONE_NEW_IT = 0x7f08031e;
    	public static final int GP_DENY_PHONE_NEW_JP = 0x7f080320;
    	public static final int GP_DENY_PHONE_NEW_KR = 0x7f080321;
    	public static final int GP_DENY_PHONE_NEW_PL = 0x7f080325;
    	public static final int GP_DENY_PHONE_NEW_PT = 0x7f080323;
    	public static final int GP_DENY_PHONE_NEW_RU = 0x7f080324;
    	public static final int GP_DENY_PHONE_NEW_SC = 0x7f08032a;
    	public static final int GP_DENY_PHONE_NEW_TH = 0x7f080328;
    	public static final int GP_DENY_PHONE_NEW_TR = 0x7f080326;
    	public static final int GP_DENY_PHONE_NEW_VI = 0x7f080329;
    	public static final int GP_DENY_PHONE_PL = 0x7f08011b;
    	public static final int GP_DENY_PHONE_PT = 0x7f080119;
    	public static final int GP_DENY_PHONE_RU = 0x7f08011a;
    	public static final int GP_DENY_PHONE_SC = 0x7f080120;
    	public static final int GP_DENY_PHONE_TH = 0x7f08011e;
    	public static final int GP_DENY_PHONE_TR = 0x7f08011c;
    	public static final int GP_DENY_PHONE_VI = 0x7f08011f;
    	/**
    	 * GP_DENY_SMS_AND_PHONE_* (0x02e5 to 0x02f6) has its own entries and is not made from
    	 * GP_DENY_SMS_* and GP_DENY_PHONE_*. It sits with GP_FIRST_EXPLAIN_SMS_AND_PHONE and
    	 * GP_EXPLAIN_SMS_AND_PHONE from 0x02c1, right after GP_CANCEL_*.
    	 * GP_REQUEST_TITLE_SMS_AND_PHONE and GP_DENIED_SMS_AND_PHONE come later, at 0x0351 and 0x0363.
    	 */
    	public static final int GP_DENY_SMS_AND_PHONE_AR = 0x7f0802f1;
    	public static final int GP_DENY_SMS_AND_PHONE_BR = 0x7f0802ec;
    	public static final int GP_DENY_SMS_AND_PHONE_CN = 0x7f0802f6;
    	public static final int GP_DENY_SMS_AND_PHONE_DE = 0x7f0802e7;
    	public static final int GP_DENY_SMS_AND_PHONE_EN = 0x7f0802e5;
    	public static final int GP_DENY_SMS_AND_PHONE_ES = 0x7f0802e9;
    	public static final int GP_DENY_SMS_AND_PHONE_ES_LATAM = 0x7f0802f5;
    	public static final int GP_DENY_SMS_AND_PHONE_FR = 0x7f0802e6;
    	public static final int GP_DENY_SMS_AND_PHONE_IT = 0x7f0802e8;
    	public static final int GP_DENY_SMS_AND_PHONE_JP = 0x7f0802ea;
    	public static final int GP_DENY_SMS_AND_PHONE_KR = 0x7f0802eb;
    	public static final int GP_DENY_SMS_AND_PHONE_PL = 0x7f0802ef;
    	public static final int GP_DENY_SMS_AND_PHONE_PT = 0x7f0802ed;
    	public static final int GP_DENY_SMS_AND_PHONE_RU = 0x7f0802ee;
    	public static final int GP_DENY_SMS_AND_PHONE_SC = 0x7f0802f4;
    	public static final int GP_DENY_SMS_AND_PHONE_TH = 0x7f0802f2;
    	public static final int GP_DENY_SMS_AND_PHONE_TR = 0x7f0802f0;
    	public static final int GP_DENY_SMS_AND_PHONE_VI = 0x7f0802f3;
    	public static final int GP_DENY_SMS_AR = 0x7f080153;
    	public static final int GP_DENY_SMS_BR = 0x7f08014e;
    	public static final int GP_DENY_SMS_CN = 0x7f080158;
    	public static final int GP_DENY_SMS_DE = 0x7f080149;
    	public static final int GP_DENY_SMS_EN = 0x7f080147;
    	public static final int GP_DENY_SMS_ES = 0x7f08014b;
    	public static final int GP_DENY_SMS_ES_LATAM = 0x7f080157;
    	public static final int GP_DENY_SMS_FR = 0x7f080148;
    	public static final int GP_DENY_SMS_IT = 0x7f08014a;
    	public static final int GP_DENY_SMS_JP = 0x7f08014c;
    	public static final int GP_DENY_SMS_KR = 0x7f08014d;
    	public static final int GP_DENY_SMS_PL = 0x7f080151;
    	public static final int GP_DENY_SMS_PT = 0x7f08014f;
    	public static final int GP_DENY_SMS_RU = 0x7f080150;
    	public static final int GP_DENY_SMS_SC = 0x7f080156;
    	public static final int GP_DENY_SMS_TH = 0x7f080154;
    	public static final int GP_DENY_SMS_TR = 0x7f080152;
    	public static final int GP_DENY_SMS_VI = 0x7f080155;
    	public static final int GP_DENY_STORAGE_AR = 0x7f08012f;
    	public static final int GP_DENY_STORAGE_BR = 0x7f08012a;
    	public static final int GP_DENY_STORAGE_CN = 0x7f080134;
    	public static final int GP_DENY_STORAGE_DE = 0x7f080125;
    	public static final int GP_DENY_STORAGE_EN = 0x7f080123;
    	public static final int GP_DENY_STORAGE_ES = 0x7f080127;
    	public static final int GP_DENY_STORAGE_ES_LATAM = 0x7f080133;
    	public static final int GP_DENY_STORAGE_FR = 0x7f080124;
    	public static final int GP_DENY_STORAGE_IT = 0x7f080126;
    	public static final int GP_DENY_STORAGE_JP = 0x7f080128;
    	public static final int GP_DENY_STORAGE_KR = 0x7f080129;
    	public static final int GP_DENY_STORAGE_PL = 0x7f08012d;
    	public static final int GP_DENY_STORAGE_PT = 0x7f08012b;
    	public static final int GP_DENY_STORAGE_RU = 0x7f08012c;
    	public static final int GP_DENY_STORAGE_SC = 0x7f080132;
    	public static final int GP_DENY_STORAGE_TH = 0x7f080130;
    	public static final int GP_DENY_STORAGE_TR = 0x7f08012e;
    	public static final int GP_DENY_STORAGE_VI = 0x7f080131;
    	/**
    	 * GP_DESCRIPTION_ALLOW_* (0x01fb to 0x020c) sits between GP_EXPLAIN_CAMERA_* and
    	 * GP_CANNOT_GO_BACK_*. That is why GP_FIRST_EXPLAIN_PHONE_EN is GP_EXPLAIN_PHONE_EN + 8 × 18:
    	 * 0x018f + 0x90 = 0x021f.
    	 */
    	public static final int GP_DESCRIPTION_ALLOW_AR = 0x7f080207;
    	public static final int GP_DESCRIPTION_ALLOW_BR = 0x7f080202;
    	public static final int GP_DESCRIPTION_ALLOW_CN = 0x7f08020c;
    	public static final int GP_DESCRIPTION_ALLOW_DE = 0x7f0801fd;
    	public static final int GP_DESCRIPTION_ALLOW_EN = 0x7f0801fb;
    	public static final int GP_DESCRIPTION_ALLOW_ES = 0x7f0801ff;
    	public static final int GP_DESCRIPTION_ALLOW_ES_LATAM = 0x7f08020b;
    	public static final int GP_DESCRIPTION_ALLOW_FR = 0x7f0801fc;
    	public static final int GP_DESCRIPTION_ALLOW_IT = 0x7f0801fe;
    	public static final int GP_DESCRIPTION_ALLOW_JP = 0x7f080200;
    	public static final int GP_DESCRIPTION_ALLOW_KR = 0x7f080201;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_AR = 0x7f08034b;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_BR = 0x7f080346;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_CN = 0x7f080350;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_DE = 0x7f080341;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_EN = 0x7f08033f;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_ES = 0x7f080343;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_ES_LATAM = 0x7f08034f;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_FR = 0x7f080340;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_IT = 0x7f080342;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_JP = 0x7f080344;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_KR = 0x7f080345;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_PL = 0x7f080349;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_PT = 0x7f080347;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_RU = 0x7f080348;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_SC = 0x7f08034e;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_TH = 0x7f08034c;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_TR = 0x7f08034a;
    	public static final int GP_DESCRIPTION_ALLOW_NEW_VI = 0x7f08034d;
    	public static final int GP_DESCRIPTION_ALLOW_PL = 0x7f080205;
    	public static final int GP_DESCRIPTION_ALLOW_PT = 0x7f080203;
    	public static final int GP_DESCRIPTION_ALLOW_RU = 0x7f080204;
    	public static final int GP_DESCRIPTION_ALLOW_SC = 0x7f08020a;
    	public static final int GP_DESCRIPTION_ALLOW_TH = 0x7f080208;
    	public static final int GP_DESCRIPTION_ALLOW_TR = 0x7f080206;
    	public static final int GP_DESCRIPTION_ALLOW_VI = 0x7f080209;
    	/**
    	 * GP_DESCRIPTION_CONTINUE_* (0x017d to 0x018e) sits between GP_DENY_CAMERA_* and
    	 * GP_EXPLAIN_PHONE_*. That makes GP_EXPLAIN_PHONE_EN equal to GP_DENY_PHONE_EN + 7 × 18:
    	 * 0x0111 + 0x7e = 0x018f.
    	 */
    	public static final int GP_DESCRIPTION_CONTINUE_AR = 0x7f080189;
    	public static final int GP_DESCRIPTION_CONTINUE_BR = 0x7f080184;
    	public static final int GP_DESCRIPTION_CONTINUE_CN = 0x7f08018e;
    	public static final int GP_DESCRIPTION_CONTINUE_DE = 0x7f08017f;
    	public static final int GP_DESCRIPTION_CONTINUE_EN = 0x7f08017d;
    	public static final int GP_DESCRIPTION_CONTINUE_ES = 0x7f080181;
    	public static final int GP_DESCRIPTION_CONTINUE_ES_LATAM = 0x7f08018d;
    	public static final int GP_DESCRIPTION_CONTINUE_FR = 0x7f08017e;
    	public static final int GP_DESCRIPTION_CONTINUE_IT = 0x7f080180;
    	public static final int GP_DESCRIPTION_CONTINUE_JP = 0x7f080182;
    	public static final int GP_DESCRIPTION_CONTINUE_KR = 0x7f080183;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_AR = 0x7f080339;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_BR = 0x7f080334;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_CN = 0x7f08033e;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_DE = 0x7f08032f;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_EN = 0x7f08032d;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_ES = 0x7f080331;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_ES_LATAM = 0x7f08033d;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_FR = 0x7f08032e;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_IT = 0x7f080330;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_JP = 0x7f080332;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_KR = 0x7f080333;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_PL = 0x7f080337;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_PT = 0x7f080335;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_RU = 0x7f080336;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_SC = 0x7f08033c;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_TH = 0x7f08033a;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_TR = 0x7f080338;
    	public static final int GP_DESCRIPTION_CONTINUE_NEW_VI = 0x7f08033b;
    	public static final int GP_DESCRIPTION_CONTINUE_PL = 0x7f080187;
    	public static final int GP_DESCRIPTION_CONTINUE_PT = 0x7f080185;
    	public static final int GP_DESCRIPTION_CONTINUE_RU = 0x7f080186;
    	public static final int GP_DESCRIPTION_CONTINUE_SC = 0x7f08018c;
    	public static final int GP_DESCRIPTION_CONTINUE_TH = 0x7f08018a;
    	public static final int GP_DESCRIPTION_CONTINUE_TR = 0x7f080188;
    	public static final int GP_DESCRIPTION_CONTINUE_VI = 0x7f08018b;
    	public static final int GP_DESCRIPTION_DENY_AR = 0x7f08008d;
    	public static final int GP_DESCRIPTION_DENY_BR = 0x7f080088;
    	public static final int GP_DESCRIPTION_DENY_CN = 0x7f080092;
    	public static final int GP_DESCRIPTION_DENY_DE = 0x7f080083;
    	public static final int GP_DESCRIPTION_DENY_EN = 0x7f080081;
    	public static final int GP_DESCRIPTION_DENY_ES = 0x7f080085;
    	public static final int GP_DESCRIPTION_DENY_ES_LATAM = 0x7f080091;
    	public static final int GP_DESCRIPTION_DENY_FR = 0x7f080082;
    	public static final int GP_DESCRIPTION_DENY_IT = 0x7f080084;
    	public static final int GP_DESCRIPTION_DENY_JP = 0x7f080086;
    	public static final int GP_DESCRIPTION_DENY_KR = 0x7f080087;
    	public static final int GP_DESCRIPTION_DENY_PL = 0x7f08008b;
    	public static final int GP_DESCRIPTION_DENY_PT = 0x7f080089;
    	public static final int GP_DESCRIPTION_DENY_RU = 0x7f08008a;
    	public static final int GP_DESCRIPTION_DENY_SC = 0x7f080090;
    	public static final int GP_DESCRIPTION_DENY_TH = 0x7f08008e;
    	public static final int GP_DESCRIPTION_DENY_TR = 0x7f08008c;
    	public static final int GP_DESCRIPTION_DENY_VI = 0x7f08008f;
    	public static final int GP_DESCRIPTION_EXIT_AR = 0x7f08010b;
    	public static final int GP_DESCRIPTION_EXIT_BR = 0x7f080106;
    	public static final int GP_DESCRIPTION_EXIT_CN = 0x7f080110;
    	public static final int GP_DESCRIPTION_EXIT_DE = 0x7f080101;
    	public static final int GP_DESCRIPTION_EXIT_EN = 0x7f0800ff;
    	public static final int GP_DESCRIPTION_EXIT_ES = 0x7f080103;
    	public static final int GP_DESCRIPTION_EXIT_ES_LATAM = 0x7f08010f;
    	public static final int GP_DESCRIPTION_EXIT_FR = 0x7f080100;
    	public static final int GP_DESCRIPTION_EXIT_IT = 0x7f080102;
    	public static final int GP_DESCRIPTION_EXIT_JP = 0x7f080104;
    	public static final int GP_DESCRIPTION_EXIT_KR = 0x7f080105;
    	public static final int GP_DESCRIPTION_EXIT_PL = 0x7f080109;
    	public static final int GP_DESCRIPTION_EXIT_PT = 0x7f080107;
    	public static final int GP_DESCRIPTION_EXIT_RU = 0x7f080108;
    	public static final int GP_DESCRIPTION_EXIT_SC = 0x7f08010e;
    	public static final int GP_DESCRIPTION_EXIT_TH = 0x7f08010c;
    	public static final int GP_DESCRIPTION_EXIT_TR = 0x7f08010a;
    	public static final int GP_DESCRIPTION_EXIT_VI = 0x7f08010d;
    	public static final int GP_EXIT_AR = 0x7f080057;
    	public static final int GP_EXIT_BR = 0x7f080052;
    	public static final int GP_EXIT_CN = 0x7f08005c;
    	public static final int GP_EXIT_DE = 0x7f08004d;
    	public static final int GP_EXIT_EN = 0x7f08004b;
    	public static final int GP_EXIT_ES = 0x7f08004f;
    	public static final int GP_EXIT_ES_LATAM = 0x7f08005b;
    	public static final int GP_EXIT_FR = 0x7f08004c;
    	public static final int GP_EXIT_IT = 0x7f08004e;
    	public static final int GP_EXIT_JP = 0x7f080050;
    	public static final int GP_EXIT_KR = 0x7f080051;
    	public static final int GP_EXIT_PL = 0x7f080055;
    	public static final int GP_EXIT_PT = 0x7f080053;
    	public static final int GP_EXIT_RU = 0x7f080054;
    	public static final int GP_EXIT_SC = 0x7f08005a;
    	public static final int GP_EXIT_TH = 0x7f080058;
    	public static final int GP_EXIT_TR = 0x7f080056;
    	public static final int GP_EXIT_VI = 0x7f080059;
    	public static final int GP_EXPLAIN_CAMERA_AR = 0x7f0801f5;
    	public static final int GP_EXPLAIN_CAMERA_BR = 0x7f0801f0;
    	public static final int GP_EXPLAIN_CAMERA_CN = 0x7f0801fa;
    	public static final int GP_EXPLAIN_CAMERA_DE = 0x7f0801eb;
    	public static final int GP_EXPLAIN_CAMERA_EN = 0x7f0801e9;
    	public static final int GP_EXPLAIN_CAMERA_ES = 0x7f0801ed;
    	public static final int GP_EXPLAIN_CAMERA_ES_LATAM = 0x7f0801f9;
    	public static final int GP_EXPLAIN_CAMERA_FR = 0x7f0801ea;
    	public static final int GP_EXPLAIN_CAMERA_IT = 0x7f0801ec;
    	public static final int GP_EXPLAIN_CAMERA_JP = 0x7f0801ee;
    	public static final int GP_EXPLAIN_CAMERA_KR = 0x7f0801ef;
    	public static final int GP_EXPLAIN_CAMERA_PL = 0x7f0801f3;
    	public static final int GP_EXPLAIN_CAMERA_PT = 0x7f0801f1;
    	public static final int GP_EXPLAIN_CAMERA_RU = 0x7f0801f2;
    	public static final int GP_EXPLAIN_CAMERA_SC = 0x7f0801f8;
    	public static final int GP_EXPLAIN_CAMERA_TH = 0x7f0801f6;
    	public static final int GP_EXPLAIN_CAMERA_TR = 0x7f0801f4;
    	public static final int GP_EXPLAIN_CAMERA_VI = 0x7f0801f7;
    	public static final int GP_EXPLAIN_CONTACTS_AR = 0x7f0801e3;
    	public static final int GP_EXPLAIN_CONTACTS_BR = 0x7f0801de;
    	public static final int GP_EXPLAIN_CONTACTS_CN = 0x7f0801e8;
    	public static final int GP_EXPLAIN_CONTACTS_DE = 0x7f0801d9;
    	public static final int GP_EXPLAIN_CONTACTS_EN = 0x7f0801d7;
    	public static final int GP_EXPLAIN_CONTACTS_ES = 0x7f0801db;
    	public static final int GP_EXPLAIN_CONTACTS_ES_LATAM = 0x7f0801e7;
    	public static final int GP_EXPLAIN_CONTACTS_FR = 0x7f0801d8;
    	public static final int GP_EXPLAIN_CONTACTS_IT = 0x7f0801da;
    	public static final int GP_EXPLAIN_CONTACTS_JP = 0x7f0801dc;
    	public static final int GP_EXPLAIN_CONTACTS_KR = 0x7f0801dd;
    	public static final int GP_EXPLAIN_CONTACTS_PL = 0x7f0801e1;
    	public static final int GP_EXPLAIN_CONTACTS_PT = 0x7f0801df;
    	public static final int GP_EXPLAIN_CONTACTS_RU = 0x7f0801e0;
    	public static final int GP_EXPLAIN_CONTACTS_SC = 0x7f0801e6;
    	public static final int GP_EXPLAIN_CONTACTS_TH = 0x7f0801e4;
    	public static final int GP_EXPLAIN_CONTACTS_TR = 0x7f0801e2;
    	public static final int GP_EXPLAIN_CONTACTS_VI = 0x7f0801e5;
    	public static final int GP_EXPLAIN_LOCATION_AR = 0x7f0801bf;
    	public static final int GP_EXPLAIN_LOCATION_BR = 0x7f0801ba;
    	public static final int GP_EXPLAIN_LOCATION_CN = 0x7f0801c4;
    	public static final int GP_EXPLAIN_LOCATION_DE = 0x7f0801b5;
    	public static final int GP_EXPLAIN_LOCATION_EN = 0x7f0801b3;
    	public static final int GP_EXPLAIN_LOCATION_ES = 0x7f0801b7;
    	public static final int GP_EXPLAIN_LOCATION_ES_LATAM = 0x7f0801c3;
    	public static final int GP_EXPLAIN_LOCATION_FR = 0x7f0801b4;
    	public static final int GP_EXPLAIN_LOCATION_IT = 0x7f0801b6;
    	public static final int GP_EXPLAIN_LOCATION_JP = 0x7f0801b8;
    	public static final int GP_EXPLAIN_LOCATION_KR = 0x7f0801b9;
    	public static final int GP_EXPLAIN_LOCATION_PL = 0x7f0801bd;
    	public static final int GP_EXPLAIN_LOCATION_PT = 0x7f0801bb;
    	public static final int GP_EXPLAIN_LOCATION_RU = 0x7f0801bc;
    	public static final int GP_EXPLAIN_LOCATION_SC = 0x7f0801c2;
    	public static final int GP_EXPLAIN_LOCATION_TH = 0x7f0801c0;
    	public static final int GP_EXPLAIN_LOCATION_TR = 0x7f0801be;
    	public static final int GP_EXPLAIN_LOCATION_VI = 0x7f0801c1;
    	public static final int GP_EXPLAIN_NOTIFICATION_AR = 0x7f080393;
    	public static final int GP_EXPLAIN_NOTIFICATION_BR = 0x7f08038e;
    	public static final int GP_EXPLAIN_NOTIFICATION_CN = 0x7f080398;
    	public static final int GP_EXPLAIN_NOTIFICATION_DE = 0x7f080389;
    	public static final int GP_EXPLAIN_NOTIFICATION_EN = 0x7f080387;
    	public static final int GP_EXPLAIN_NOTIFICATION_ES = 0x7f08038b;
    	public static final int GP_EXPLAIN_NOTIFICATION_ES_LATAM = 0x7f080397;
    	public static final int GP_EXPLAIN_NOTIFICATION_FR = 0x7f080388;
    	public static final int GP_EXPLAIN_NOTIFICATION_IT = 0x7f08038a;
    	public static final int GP_EXPLAIN_NOTIFICATION_JP = 0x7f08038c;
    	public static final int GP_EXPLAIN_NOTIFICATION_KR = 0x7f08038d;
    	public static final int GP_EXPLAIN_NOTIFICATION_PL = 0x7f080391;
    	public static final int GP_EXPLAIN_NOTIFICATION_PT = 0x7f08038f;
    	public static final int GP_EXPLAIN_NOTIFICATION_RU = 0x7f080390;
    	public static final int GP_EXPLAIN_NOTIFICATION_SC = 0x7f080396;
    	public static final int GP_EXPLAIN_NOTIFICATION_TH = 0x7f080394;
    	public static final int GP_EXPLAIN_NOTIFICATION_TR = 0x7f080392;
    	public static final int GP_EXPLAIN_NOTIFICATION_VI = 0x7f080395;
    	public static final int GP_EXPLAIN_PHONE_AR = 0x7f08019b;
    	public static final int GP_EXPLAIN_PHONE_BR = 0x7f080196;
    	public static final int GP_EXPLAIN_PHONE_CN = 0x7f0801a0;
    	public static final int GP_EXPLAIN_PHONE_DE = 0x7f080191;
    	public static final int GP_EXPLAIN_PHONE_EN = 0x7f08018f;
    	public static final int GP_EXPLAIN_PHONE_ES = 0x7f080193;
    	public static final int GP_EXPLAIN_PHONE_ES_LATAM = 0x7f08019f;
    	public static final int GP_EXPLAIN_PHONE_FR = 0x7f080190;
    	public static final int GP_EXPLAIN_PHONE_IT = 0x7f080192;
    	public static final int GP_EXPLAIN_PHONE_JP = 0x7f080194;
    	public static final int GP_EXPLAIN_PHONE_KR = 0x7f080195;
    	public static final int GP_EXPLAIN_PHONE_NEW_AR = 0x7f080315;
    	public static final int GP_EXPLAIN_PHONE_NEW_BR = 0x7f080310;
    	public static final int GP_EXPLAIN_PHONE_NEW_CN = 0x7f08031a;
    	public static final int GP_EXPLAIN_PHONE_NEW_DE = 0x7f08030b;
    	public static final int GP_EXPLAIN_PHONE_NEW_EN = 0x7f080309;
    	public static final int GP_EXPLAIN_PHONE_NEW_ES = 0x7f08030d;
    	public static final int GP_EXPLAIN_PHONE_NEW_ES_LATAM = 0x7f080319;
    	public static final int GP_EXPLAIN_PHONE_NEW_FR = 0x7f08030a;
    	public static final int GP_EXPLAIN_PHONE_NEW_IT = 0x7f08030c;
    	public static final int GP_EXPLAIN_PHONE_NEW_JP = 0x7f08030e;
    	public static final int GP_EXPLAIN_PHONE_NEW_KR = 0x7f08030f;
    	public static final int GP_EXPLAIN_PHONE_NEW_PL = 0x7f080313;
    	public static final int GP_EXPLAIN_PHONE_NEW_PT = 0x7f080311;
    	public static final int GP_EXPLAIN_PHONE_NEW_RU = 0x7f080312;
    	public static final int GP_EXPLAIN_PHONE_NEW_SC = 0x7f080318;
    	public static final int GP_EXPLAIN_PHONE_NEW_TH = 0x7f080316;
    	public static final int GP_EXPLAIN_PHONE_NEW_TR = 0x7f080314;
    	public static final int GP_EXPLAIN_PHONE_NEW_VI = 0x7f080317;
    	public static final int GP_EXPLAIN_PHONE_PL = 0x7f080199;
    	public static final int GP_EXPLAIN_PHONE_PT = 0x7f080197;
    	public static final int GP_EXPLAIN_PHONE_RU = 0x7f080198;
    	public static final int GP_EXPLAIN_PHONE_SC = 0x7f08019e;
    	public static final int GP_EXPLAIN_PHONE_TH = 0x7f08019c;
    	public static final int GP_EXPLAIN_PHONE_TR = 0x7f08019a;
    	public static final int GP_EXPLAIN_PHONE_VI = 0x7f08019d;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_AR = 0x7f0802df;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_BR = 0x7f0802da;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_CN = 0x7f0802e4;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_DE = 0x7f0802d5;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_EN = 0x7f0802d3;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_ES = 0x7f0802d7;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_ES_LATAM = 0x7f0802e3;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_FR = 0x7f0802d4;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_IT = 0x7f0802d6;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_JP = 0x7f0802d8;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_KR = 0x7f0802d9;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_PL = 0x7f0802dd;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_PT = 0x7f0802db;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_RU = 0x7f0802dc;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_SC = 0x7f0802e2;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_TH = 0x7f0802e0;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_TR = 0x7f0802de;
    	public static final int GP_EXPLAIN_SMS_AND_PHONE_VI = 0x7f0802e1;
    	public static final int GP_EXPLAIN_SMS_AR = 0x7f0801d1;
    	public static final int GP_EXPLAIN_SMS_BR = 0x7f0801cc;
    	public static final int GP_EXPLAIN_SMS_CN = 0x7f0801d6;
    	public static final int GP_EXPLAIN_SMS_DE = 0x7f0801c7;
    	public static final int GP_EXPLAIN_SMS_EN = 0x7f0801c5;
    	public static final int GP_EXPLAIN_SMS_ES = 0x7f0801c9;
    	public static final int GP_EXPLAIN_SMS_ES_LATAM = 0x7f0801d5;
    	public static final int GP_EXPLAIN_SMS_FR = 0x7f0801c6;
    	public static final int GP_EXPLAIN_SMS_IT = 0x7f0801c8;
    	public static final int GP_EXPLAIN_SMS_JP = 0x7f0801ca;
    	public static final int GP_EXPLAIN_SMS_KR = 0x7f0801cb;
    	public static final int GP_EXPLAIN_SMS_PL = 0x7f0801cf;
    	public static final int GP_EXPLAIN_SMS_PT = 0x7f0801cd;
    	public static final int GP_EXPLAIN_SMS_RU = 0x7f0801ce;
    	public static final int GP_EXPLAIN_SMS_SC = 0x7f0801d4;
    	public static final int GP_EXPLAIN_SMS_TH = 0x7f0801d2;
    	public static final int GP_EXPLAIN_SMS_TR = 0x7f0801d0;
    	public static final int GP_EXPLAIN_SMS_VI = 0x7f0801d3;
    	public static final int GP_EXPLAIN_STORAGE_AR = 0x7f0801ad;
    	public static final int GP_EXPLAIN_STORAGE_BR = 0x7f0801a8;
    	public static final int GP_EXPLAIN_STORAGE_CN = 0x7f0801b2;
    	public static final int GP_EXPLAIN_STORAGE_DE = 0x7f0801a3;
    	public static final int GP_EXPLAIN_STORAGE_EN = 0x7f0801a1;
    	public static final int GP_EXPLAIN_STORAGE_ES = 0x7f0801a5;
    	public static final int GP_EXPLAIN_STORAGE_ES_LATAM = 0x7f0801b1;
    	public static final int GP_EXPLAIN_STORAGE_FR = 0x7f0801a2;
    	public static final int GP_EXPLAIN_STORAGE_IT = 0x7f0801a4;
    	public static final int GP_EXPLAIN_STORAGE_JP = 0x7f0801a6;
    	public static final int GP_EXPLAIN_STORAGE_KR = 0x7f0801a7;
    	public static final int GP_EXPLAIN_STORAGE_PL = 0x7f0801ab;
    	public static final int GP_EXPLAIN_STORAGE_PT = 0x7f0801a9;
    	public static final int GP_EXPLAIN_STORAGE_RU = 0x7f0801aa;
    	public static final int GP_EXPLAIN_STORAGE_SC = 0x7f0801b0;
    	public static final int GP_EXPLAIN_STORAGE_TH = 0x7f0801ae;
    	public static final int GP_EXPLAIN_STORAGE_TR = 0x7f0801ac;
    	public static final int GP_EXPLAIN_STORAGE_VI = 0x7f0801af;
    	/**
    	 * The six GP_FIRST_EXPLAIN_ permission groups run from PHONE (0x021f) through CAMERA (0x0279
    	 * to 0x028a). GP_REQUEST_TITLE_*, GP_OK_* and GP_CANCEL_* follow at 0x028b, 0x029d and 0x02af.
    	 */
    	public static final int GP_FIRST_EXPLAIN_CAMERA_AR = 0x7f080285;
    	public static final int GP_FIRST_EXPLAIN_CAMERA_BR = 0x7f080280;
    	public static final int GP_FIRST_EXPLAIN_CAMERA_CN = 0x7f08028a;
    	public static final int GP_FIRST_EXPLAIN_CAMERA_DE = 0x7f08027b;
    	public static final int GP_FIRST_EXPLAIN_CAMERA_EN = 0x7f080279;
    	public static final int GP_FIRST_EXPLAIN_CAMERA_ES = 0x7f08027d;
    	public static final int GP_FIRST_EXPLAIN_CAMERA_ES_LATAM = 0x7f080289;
    	public static final int GP_FIRST_EXPLAIN_CAMERA_FR = 0x7f08027a;
    	public static final int GP_FIRST_EXPLAIN_CAMERA_IT = 0x7f08027c;
    	public static final int GP_FIRST_EXPLAIN_CAMERA_JP = 0x7f08027e;
    	public static final int GP_FIRST_EXPLAIN_CAMERA_KR = 0x7f08027f;
    	public static final int GP_FIRST_EXPLAIN_CAMERA_PL = 0x7f080283;
    	public static final int GP_FIRST_EXPLAIN_CAMERA_PT = 0x7f080281;
    	public static final int GP_FIRST_EXPLAIN_CAMERA_RU = 0x7f080282;
    	public static final int GP_FIRST_EXPLAIN_CAMERA_SC = 0x7f080288;
    	public static final int GP_FIRST_EXPLAIN_CAMERA_TH = 0x7f080286;
    	public static final int GP_FIRST_EXPLAIN_CAMERA_TR = 0x7f080284;
    	public static final int GP_FIRST_EXPLAIN_CAMERA_VI = 0x7f080287;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_AR = 0x7f080273;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_BR = 0x7f08026e;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_CN = 0x7f080278;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_DE = 0x7f080269;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_EN = 0x7f080267;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_ES = 0x7f08026b;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_ES_LATAM = 0x7f080277;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_FR = 0x7f080268;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_IT = 0x7f08026a;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_JP = 0x7f08026c;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_KR = 0x7f08026d;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_PL = 0x7f080271;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_PT = 0x7f08026f;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_RU = 0x7f080270;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_SC = 0x7f080276;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_TH = 0x7f080274;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_TR = 0x7f080272;
    	public static final int GP_FIRST_EXPLAIN_CONTACTS_VI = 0x7f080275;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_AR = 0x7f08024f;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_BR = 0x7f08024a;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_CN = 0x7f080254;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_DE = 0x7f080245;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_EN = 0x7f080243;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_ES = 0x7f080247;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_ES_LATAM = 0x7f080253;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_FR = 0x7f080244;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_IT = 0x7f080246;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_JP = 0x7f080248;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_KR = 0x7f080249;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_PL = 0x7f08024d;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_PT = 0x7f08024b;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_RU = 0x7f08024c;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_SC = 0x7f080252;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_TH = 0x7f080250;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_TR = 0x7f08024e;
    	public static final int GP_FIRST_EXPLAIN_LOCATION_VI = 0x7f080251;
    	/**
    	 * The three notification groups end the packed GP_ block. GP_FIRST_EXPLAIN_NOTIFICATION_EN is
    	 * 0x0375, GP_EXPLAIN_NOTIFICATION_EN 0x0387 and GP_DENIED_NOTIFICATION_EN 0x0399, and the
    	 * block ends with GP_DENIED_NOTIFICATION_CN at 0x03aa.
    	 */
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_AR = 0x7f080381;
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_BR = 0x7f08037c;
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_CN = 0x7f080386;
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_DE = 0x7f080377;
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_EN = 0x7f080375;
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_ES = 0x7f080379;
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_ES_LATAM = 0x7f080385;
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_FR = 0x7f080376;
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_IT = 0x7f080378;
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_JP = 0x7f08037a;
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_KR = 0x7f08037b;
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_PL = 0x7f08037f;
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_PT = 0x7f08037d;
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_RU = 0x7f08037e;
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_SC = 0x7f080384;
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_TH = 0x7f080382;
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_TR = 0x7f080380;
    	public static final int GP_FIRST_EXPLAIN_NOTIFICATION_VI = 0x7f080383;
    	public static final int GP_FIRST_EXPLAIN_PHONE_AR = 0x7f08022b;
    	public static final int GP_FIRST_EXPLAIN_PHONE_BR = 0x7f080226;
    	public static final int GP_FIRST_EXPLAIN_PHONE_CN = 0x7f080230;
    	public static final int GP_FIRST_EXPLAIN_PHONE_DE = 0x7f080221;
    	public static final int GP_FIRST_EXPLAIN_PHONE_EN = 0x7f08021f;
    	public static final int GP_FIRST_EXPLAIN_PHONE_ES = 0x7f080223;
    	public static final int GP_FIRST_EXPLAIN_PHONE_ES_LATAM = 0x7f08022f;
    	public static final int GP_FIRST_EXPLAIN_PHONE_FR = 0x7f080220;
    	public static final int GP_FIRST_EXPLAIN_PHONE_IT = 0x7f080222;
    	public static final int GP_FIRST_EXPLAIN_PHONE_JP = 0x7f080224;
    	public static final int GP_FIRST_EXPLAIN_PHONE_KR = 0x7f080225;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_AR = 0x7f080303;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_BR = 0x7f0802fe;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_CN = 0x7f080308;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_DE = 0x7f0802f9;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_EN = 0x7f0802f7;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_ES = 0x7f0802fb;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_ES_LATAM = 0x7f080307;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_FR = 0x7f0802f8;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_IT = 0x7f0802fa;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_JP = 0x7f0802fc;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_KR = 0x7f0802fd;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_PL = 0x7f080301;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_PT = 0x7f0802ff;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_RU = 0x7f080300;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_SC = 0x7f080306;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_TH = 0x7f080304;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_TR = 0x7f080302;
    	public static final int GP_FIRST_EXPLAIN_PHONE_NEW_VI = 0x7f080305;
    	public static final int GP_FIRST_EXPLAIN_PHONE_PL = 0x7f080229;
    	public static final int GP_FIRST_EXPLAIN_PHONE_PT = 0x7f080227;
    	public static final int GP_FIRST_EXPLAIN_PHONE_RU = 0x7f080228;
    	public static final int GP_FIRST_EXPLAIN_PHONE_SC = 0x7f08022e;
    	public static final int GP_FIRST_EXPLAIN_PHONE_TH = 0x7f08022c;
    	public static final int GP_FIRST_EXPLAIN_PHONE_TR = 0x7f08022a;
    	public static final int GP_FIRST_EXPLAIN_PHONE_VI = 0x7f08022d;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_AR = 0x7f0802cd;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_BR = 0x7f0802c8;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_CN = 0x7f0802d2;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_DE = 0x7f0802c3;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_EN = 0x7f0802c1;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_ES = 0x7f0802c5;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_ES_LATAM = 0x7f0802d1;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_FR = 0x7f0802c2;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_IT = 0x7f0802c4;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_JP = 0x7f0802c6;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_KR = 0x7f0802c7;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_PL = 0x7f0802cb;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_PT = 0x7f0802c9;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_RU = 0x7f0802ca;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_SC = 0x7f0802d0;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_TH = 0x7f0802ce;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_TR = 0x7f0802cc;
    	public static final int GP_FIRST_EXPLAIN_SMS_AND_PHONE_VI = 0x7f0802cf;
    	public static final int GP_FIRST_EXPLAIN_SMS_AR = 0x7f080261;
    	public static final int GP_FIRST_EXPLAIN_SMS_BR = 0x7f08025c;
    	public static final int GP_FIRST_EXPLAIN_SMS_CN = 0x7f080266;
    	public static final int GP_FIRST_EXPLAIN_SMS_DE = 0x7f080257;
    	public static final int GP_FIRST_EXPLAIN_SMS_EN = 0x7f080255;
    	public static final int GP_FIRST_EXPLAIN_SMS_ES = 0x7f080259;
    	public static final int GP_FIRST_EXPLAIN_SMS_ES_LATAM = 0x7f080265;
    	public static final int GP_FIRST_EXPLAIN_SMS_FR = 0x7f080256;
    	public static final int GP_FIRST_EXPLAIN_SMS_IT = 0x7f080258;
    	public static final int GP_FIRST_EXPLAIN_SMS_JP = 0x7f08025a;
    	public static final int GP_FIRST_EXPLAIN_SMS_KR = 0x7f08025b;
    	public static final int GP_FIRST_EXPLAIN_SMS_PL = 0x7f08025f;
    	public static final int GP_FIRST_EXPLAIN_SMS_PT = 0x7f08025d;
    	public static final int GP_FIRST_EXPLAIN_SMS_RU = 0x7f08025e;
    	public static final int GP_FIRST_EXPLAIN_SMS_SC = 0x7f080264;
    	public static final int GP_FIRST_EXPLAIN_SMS_TH = 0x7f080262;
    	public static final int GP_FIRST_EXPLAIN_SMS_TR = 0x7f080260;
    	public static final int GP_FIRST_EXPLAIN_SMS_VI = 0x7f080263;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_AR = 0x7f08023d;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_BR = 0x7f080238;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_CN = 0x7f080242;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_DE = 0x7f080233;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_EN = 0x7f080231;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_ES = 0x7f080235;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_ES_LATAM = 0x7f080241;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_FR = 0x7f080232;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_IT = 0x7f080234;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_JP = 0x7f080236;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_KR = 0x7f080237;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_PL = 0x7f08023b;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_PT = 0x7f080239;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_RU = 0x7f08023a;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_SC = 0x7f080240;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_TH = 0x7f08023e;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_TR = 0x7f08023c;
    	public static final int GP_FIRST_EXPLAIN_STORAGE_VI = 0x7f08023f;
    	public static final int GP_LOCATION_AR = 0x7f0800c3;
    	public static final int GP_LOCATION_BR = 0x7f0800be;
    	public static final int GP_LOCATION_CN = 0x7f0800c8;
    	public static final int GP_LOCATION_DE = 0x7f0800b9;
    	public static final int GP_LOCATION_EN = 0x7f0800b7;
    	public static final int GP_LOCATION_ES = 0x7f0800bb;
    	public static final int GP_LOCATION_ES_LATAM = 0x7f0800c7;
    	public static final int GP_LOCATION_FR = 0x7f0800b8;
    	public static final int GP_LOCATION_IT = 0x7f0800ba;
    	public static final int GP_LOCATION_JP = 0x7f0800bc;
    	public static final int GP_LOCATION_KR = 0x7f0800bd;
    	public static final int GP_LOCATION_PL = 0x7f0800c1;
    	public static final int GP_LOCATION_PT = 0x7f0800bf;
    	public static final int GP_LOCATION_RU = 0x7f0800c0;
    	public static final int GP_LOCATION_SC = 0x7f0800c6;
    	public static final int GP_LOCATION_TH = 0x7f0800c4;
    	public static final int GP_LOCATION_TR = 0x7f0800c2;
    	public static final int GP_LOCATION_VI = 0x7f0800c5;
    	public static final int GP_OK_AR = 0x7f0802a9;
    	public static final int GP_OK_BR = 0x7f0802a4;
    	public static final int GP_OK_CN = 0x7f0802ae;
    	public static final int GP_OK_DE = 0x7f08029f;
    	public static final int GP_OK_EN = 0x7f08029d;
    	public static final int GP_OK_ES = 0x7f0802a1;
    	public static final int GP_OK_ES_LATAM = 0x7f0802ad;
    	public static final int GP_OK_FR = 0x7f08029e;
    	public static final int GP_OK_IT = 0x7f0802a0;
    	public static final int GP_OK_JP = 0x7f0802a2;
    	public static final int GP_OK_KR = 0x7f0802a3;
    	public static final int GP_OK_PL = 0x7f0802a7;
    	public static final int GP_OK_PT = 0x7f0802a5;
    	public static final int GP_OK_RU = 0x7f0802a6;
    	public static final int GP_OK_SC = 0x7f0802ac;
    	public static final int GP_OK_TH = 0x7f0802aa;
    	public static final int GP_OK_TR = 0x7f0802a8;
    	public static final int GP_OK_VI = 0x7f0802ab;
    	/**
    	 * The plain permission groups GP_PHONE, GP_STORAGE, GP_LOCATION, GP_SMS, GP_CONTACTS and
    	 * GP_CAMERA fill 0x0093 to 0x00fe in that order, 18 ids each. For example, GP_PHONE_EN 0x0093
    	 * + 18 = GP_STORAGE_EN 0x00a5.
    	 */
    	public static final int GP_PHONE_AR = 0x7f08009f;
    	public static final int GP_PHONE_BR = 0x7f08009a;
    	public static final int GP_PHONE_CN = 0x7f0800a4;
    	public static final int GP_PHONE_DE = 0x7f080095;
    	public static final int GP_PHONE_EN = 0x7f080093;
    	public static final int GP_PHONE_ES = 0x7f080097;
    	public static final int GP_PHONE_ES_LATAM = 0x7f0800a3;
    	public static final int GP_PHONE_FR = 0x7f080094;
    	public static final int GP_PHONE_IT = 0x7f080096;
    	public static final int GP_PHONE_JP = 0x7f080098;
    	public static final int GP_PHONE_KR = 0x7f080099;
    	public static final int GP_PHONE_PL = 0x7f08009d;
    	public static final int GP_PHONE_PT = 0x7f08009b;
    	public static final int GP_PHONE_RU = 0x7f08009c;
    	public static final int GP_PHONE_SC = 0x7f0800a2;
    	public static final int GP_PHONE_TH = 0x7f0800a0;
    	public static final int GP_PHONE_TR = 0x7f08009e;
    	public static final int GP_PHONE_VI = 0x7f0800a1;
    	/**
    	 * The GP_REQUEST_TITLE_SMS_AND_PHONE_* lines break into this group's lines only by name order.
    	 * Their ids run 0x0351 to 0x0362, while GP_REQUEST_TITLE_* runs 0x028b to 0x029c.
    	 */
    	public static final int GP_REQUEST_TITLE_AR = 0x7f080297;
    	public static final int GP_REQUEST_TITLE_BR = 0x7f080292;
    	public static final int GP_REQUEST_TITLE_CN = 0x7f08029c;
    	public static final int GP_REQUEST_TITLE_DE = 0x7f08028d;
    	public static final int GP_REQUEST_TITLE_EN = 0x7f08028b;
    	public static final int GP_REQUEST_TITLE_ES = 0x7f08028f;
    	public static final int GP_REQUEST_TITLE_ES_LATAM = 0x7f08029b;
    	public static final int GP_REQUEST_TITLE_FR = 0x7f08028c;
    	public static final int GP_REQUEST_TITLE_IT = 0x7f08028e;
    	public static final int GP_REQUEST_TITLE_JP = 0x7f080290;
    	public static final int GP_REQUEST_TITLE_KR = 0x7f080291;
    	public static final int GP_REQUEST_TITLE_PL = 0x7f080295;
    	public static final int GP_REQUEST_TITLE_PT = 0x7f080293;
    	public static final int GP_REQUEST_TITLE_RU = 0x7f080294;
    	public static final int GP_REQUEST_TITLE_SC = 0x7f08029a;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_AR = 0x7f08035d;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_BR = 0x7f080358;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_CN = 0x7f080362;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_DE = 0x7f080353;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_EN = 0x7f080351;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_ES = 0x7f080355;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_ES_LATAM = 0x7f080361;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_FR = 0x7f080352;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_IT = 0x7f080354;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_JP = 0x7f080356;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_KR = 0x7f080357;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_PL = 0x7f08035b;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_PT = 0x7f080359;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_RU = 0x7f08035a;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_SC = 0x7f080360;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_TH = 0x7f08035e;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_TR = 0x7f08035c;
    	public static final int GP_REQUEST_TITLE_SMS_AND_PHONE_VI = 0x7f08035f;
    	public static final int GP_REQUEST_TITLE_TH = 0x7f080298;
    	public static final int GP_REQUEST_TITLE_TR = 0x7f080296;
    	public static final int GP_REQUEST_TITLE_VI = 0x7f080299;
    	public static final int GP_RETRY_AR = 0x7f080069;
    	public static final int GP_RETRY_BR = 0x7f080064;
    	public static final int GP_RETRY_CN = 0x7f08006e;
    	public static final int GP_RETRY_DE = 0x7f08005f;
    	public static final int GP_RETRY_EN = 0x7f08005d;
    	public static final int GP_RETRY_ES = 0x7f080061;
    	public static final int GP_RETRY_ES_LATAM = 0x7f08006d;
    	public static final int GP_RETRY_FR = 0x7f08005e;
    	public static final int GP_RETRY_IT = 0x7f080060;
    	public static final int GP_RETRY_JP = 0x7f080062;
    	public static final int GP_RETRY_KR = 0x7f080063;
    	public static final int GP_RETRY_PL = 0x7f080067;
    	public static final int GP_RETRY_PT = 0x7f080065;
    	public static final int GP_RETRY_RU = 0x7f080066;
    	public static final int GP_RETRY_SC = 0x7f08006c;
    	public static final int GP_RETRY_TH = 0x7f08006a;
    	public static final int GP_RETRY_TR = 0x7f080068;
    	public static final int GP_RETRY_VI = 0x7f08006b;
    	/**
    	 * GP_SETTING_* opens the packed GP_ block. GP_SETTING_EN = 0x7f080027, entry 39, the next
    	 * entry after string_COMMAND_NO (0x0026). The first groups are GP_SETTING, GP_CONTINUE,
    	 * GP_EXIT, GP_RETRY, GP_DENIED and GP_DESCRIPTION_DENY, with _EN ids 0x0027, 0x0039, 0x004b,
    	 * 0x005d, 0x006f and 0x0081.
    	 */
    	public static final int GP_SETTING_AR = 0x7f080033;
    	public static final int GP_SETTING_BR = 0x7f08002e;
    	public static final int GP_SETTING_CN = 0x7f080038;
    	public static final int GP_SETTING_DE = 0x7f080029;
    	public static final int GP_SETTING_EN = 0x7f080027;
    	public static final int GP_SETTING_ES = 0x7f08002b;
    	public static final int GP_SETTING_ES_LATAM = 0x7f080037;
    	public static final int GP_SETTING_FR = 0x7f080028;
    	public static final int GP_SETTING_IT = 0x7f08002a;
    	public static final int GP_SETTING_JP = 0x7f08002c;
    	public static final int GP_SETTING_KR = 0x7f08002d;
    	public static final int GP_SETTING_PL = 0x7f080031;
    	public static final int GP_SETTING_PT = 0x7f08002f;
    	public static final int GP_SETTING_RU = 0x7f080030;
    	public static final int GP_SETTING_SC = 0x7f080036;
    	public static final int GP_SETTING_TH = 0x7f080034;
    	public static final int GP_SETTING_TR = 0x7f080032;
    	public static final int GP_SETTING_VI = 0x7f080035;
    	public static final int GP_SMS_AR = 0x7f0800d5;
    	public static final int GP_SMS_BR = 0x7f0800d0;
    	public static final int GP_SMS_CN = 0x7f0800da;
    	public static final int GP_SMS_DE = 0x7f0800cb;
    	public static final int GP_SMS_EN = 0x7f0800c9;
    	public static final int GP_SMS_ES = 0x7f0800cd;
    	public static final int GP_SMS_ES_LATAM = 0x7f0800d9;
    	public static final int GP_SMS_FR = 0x7f0800ca;
    	public static final int GP_SMS_IT = 0x7f0800cc;
    	public static final int GP_SMS_JP = 0x7f0800ce;
    	public static final int GP_SMS_KR = 0x7f0800cf;
    	public static final int GP_SMS_PL = 0x7f0800d3;
    	public static final int GP_SMS_PT = 0x7f0800d1;
    	public static final int GP_SMS_RU = 0x7f0800d2;
    	public static final int GP_SMS_SC = 0x7f0800d8;
    	public static final int GP_SMS_TH = 0x7f0800d6;
    	public static final int GP_SMS_TR = 0x7f0800d4;
    	public static final int GP_SMS_VI = 0x7f0800d7;
    	public static final int GP_STORAGE_AR = 0x7f0800b1;
    	public static final int GP_STORAGE_BR = 0x7f0800ac;
    	public static final int GP_STORAGE_CN = 0x7f0800b6;
    	public static final int GP_STORAGE_DE = 0x7f0800a7;
    	public static final int GP_STORAGE_EN = 0x7f0800a5;
    	public static final int GP_STORAGE_ES = 0x7f0800a9;
    	public static final int GP_STORAGE_ES_LATAM = 0x7f0800b5;
    	public static final int GP_STORAGE_FR = 0x7f0800a6;
    	public static final int GP_STORAGE_IT = 0x7f0800a8;
    	public static final int GP_STORAGE_JP = 0x7f0800aa;
    	public static final int GP_STORAGE_KR = 0x7f0800ab;
    	public static final int GP_STORAGE_PL = 0x7f0800af;
    	public static final int GP_STORAGE_PT = 0x7f0800ad;
    	public static final int GP_STORAGE_RU = 0x7f0800ae;
    	public static final int GP_STORAGE_SC = 0x7f0800b4;
    	public static final int GP_STORAGE_TH = 0x7f0800b2;
    	public static final int GP_STORAGE_TR = 0x7f0800b0;
    	public static final int GP_STORAGE_VI = 0x7f0800b3;
    	/**
    	 * GameVer sorts after every GP_ name because ASCII 'P' (0x50) is below 'a' (0x61). By the same
    	 * rule, all names that start in lowercase come at the end of the class.
    	 */
    	public static final int GameVer = 0x7f0803c0;
    	/**
    	 * HEP_DEVICE_INVALID (0x047c) is apart from the config_hep_* ids at 0x040c to 0x040f.
    	 */
    	public static final int HEP_DEVICE_INVALID = 0x7f08047c;
    	public static final int HR = 0x7f0803de;
    	public static final int HU = 0x7f0803dc;
    	public static final int Has_Push_Notification = 0x7f0803c4;
    	public static final int ID = 0x7f0803d9;
    	public static final int IT = 0x7f0803c7;
    	public static final int LANGUAGE = 0x7f0804e9;
    	/**
    	 * LOW_MEMORY_* keeps its own suffix set and order: EN, FR, DE, IT, SP, JP, KR, CN, BR, PT, RU,
    	 * PL, TR, AR, TH, ID, VI, ZT, with consecutive ids 0x03e3 to 0x03f4. It has no ES, SC or
    	 * ES_LATAM, and no GP_ group has SP, ID or ZT. CN is position 7 here but 17 in GP_ groups, so
    	 * a suffix or offset valid in one scheme cannot be reused in the other.
    	 */
    	public static final int LOW_MEMORY_AR = 0x7f0803f0;
    	public static final int LOW_MEMORY_BR = 0x7f0803eb;
    	public static final int LOW_MEMORY_CN = 0x7f0803ea;
    	public static final int LOW_MEMORY_DE = 0x7f0803e5;
    	public static final int LOW_MEMORY_EN = 0x7f0803e3;
    	public static final int LOW_MEMORY_FR = 0x7f0803e4;
    	public static final int LOW_MEMORY_ID = 0x7f0803f2;
    	public static final int LOW_MEMORY_IT = 0x7f0803e6;
    	public static final int LOW_MEMORY_JP = 0x7f0803e8;
    	public static final int LOW_MEMORY_KR = 0x7f0803e9;
    	/**
    	 * Each LOW_MEMORY_OK_<suffix> id is the matching LOW_MEMORY_<suffix> id plus 18, in the same
    	 * suffix order. For example, LOW_MEMORY_AR 0x03f0 + 0x12 = LOW_MEMORY_OK_AR 0x0402, and
    	 * LOW_MEMORY_OK_ZT 0x0406 ends the run.
    	 */
    	public static final int LOW_MEMORY_OK_AR = 0x7f080402;
    	public static final int LOW_MEMORY_OK_BR = 0x7f0803fd;
    	public static final int LOW_MEMORY_OK_CN = 0x7f0803fc;
    	public static final int LOW_MEMORY_OK_DE = 0x7f0803f7;
    	public static final int LOW_MEMORY_OK_EN = 0x7f0803f5;
    	public static final int LOW_MEMORY_OK_FR = 0x7f0803f6;
    	public static final int LOW_MEMORY_OK_ID = 0x7f080404;
    	public static final int LOW_MEMORY_OK_IT = 0x7f0803f8;
    	public static final int LOW_MEMORY_OK_JP = 0x7f0803fa;
    	public static final int LOW_MEMORY_OK_KR = 0x7f0803fb;
    	public static final int LOW_MEMORY_OK_PL = 0x7f080400;
    	public static final int LOW_MEMORY_OK_PT = 0x7f0803fe;
    	public static final int LOW_MEMORY_OK_RU = 0x7f0803ff;
    	public static final int LOW_MEMORY_OK_SP = 0x7f0803f9;
    	public static final int LOW_MEMORY_OK_TH = 0x7f080403;
    	public static final int LOW_MEMORY_OK_TR = 0x7f080401;
    	public static final int LOW_MEMORY_OK_VI = 0x7f080405;
    	public static final int LOW_MEMORY_OK_ZT = 0x7f080406;
    	public static final int LOW_MEMORY_PL = 0x7f0803ee;
    	public static final int LOW_MEMORY_PT = 0x7f0803ec;
    	public static final int LOW_MEMORY_RU = 0x7f0803ed;
    	public static final int LOW_MEMORY_SP = 0x7f0803e7;
    	public static final int LOW_MEMORY_TH = 0x7f0803f1;
    	public static final int LOW_MEMORY_TR = 0x7f0803ef;
    	public static final int LOW_MEMORY_VI = 0x7f0803f3;
    	public static final int LOW_MEMORY_ZT = 0x7f0803f4;
    	public static final int LT = 0x7f0803e2;
    	public static final int MAINTEXT_BLOCK_ACCESS_GAME = 0x7f0804b0;
    	public static final int MAINTEXT_BLOCK_ACCESS_GAME_NEW = 0x7f0804b1;
    	public static final int MAINTEXT_BUY_FULL_VERSION = 0x7f080444;
    	public static final int MAINTEXT_BUY_FULL_VERSION_TAXES = 0x7f080445;
    	public static final int MAINTEXT_BUY_ONE_GET_ONE_FREE = 0x7f080447;
    	public static final int MAINTEXT_CONFIRMATION_EXIT = 0x7f08046a;
    	public static final int MAINTEXT_CONFIRMATION_SMS = 0x7f080467;
    	public static final int MAINTEXT_CONFIRMATION_SMS_CLOSE = 0x7f080466;
    	public static final int MAINTEXT_CONFIRMATION_WAP = 0x7f080469;
    	public static final int MAINTEXT_CONFIRMATION_WAP_CLOSE = 0x7f080468;
    	public static final int MAINTEXT_DEMO_ENDED = 0x7f080455;
    	public static final int MAINTEXT_GAME_NOT_AVAILABLE = 0x7f08045d;
    	public static final int MAINTEXT_GET_FULL_GAME_NOW = 0x7f0804b5;
    	public static final int MAINTEXT_GET_ONE_FREE = 0x7f080446;
    	public static final int MAINTEXT_GO_TO_BUY_TOUCH = 0x7f08047b;
    	public static final int MAINTEXT_GO_TO_LEGAL = 0x7f080448;
    	public static final int MAINTEXT_GO_TO_LEGAL_TOUCH = 0x7f080449;
    	public static final int MAINTEXT_HELP = 0x7f080462;
    	public static final int MAINTEXT_HELP_NO_IMPUT_CODE = 0x7f080463;
    	public static final int MAINTEXT_INSTALL = 0x7f08045e;
    	public static final int MAINTEXT_LANDSCAPE_MODE = 0x7f08046f;
    	public static final int MAINTEXT_LEGAL = 0x7f08044b;
    	public static final int MAINTEXT_LEGAL_MENU = 0x7f08044a;
    	public static final int MAINTEXT_LOADING = 0x7f08045f;
    	public static final int MAINTEXT_MAIN_MENU_DEMO_TIME = 0x7f080441;
    	public static final int MAINTEXT_MAIN_MENU_DEMO_TIME_ADS_LEVEL = 0x7f08048a;
    	public static final int MAINTEXT_MAIN_MENU_DEMO_TIME_ADS_MATCH = 0x7f080488;
    	public static final int MAINTEXT_MAIN_MENU_DEMO_TIME_ADS_ONE_LEVEL = 0x7f08048b;
    	public static final int MAINTEXT_MAIN_MENU_DEMO_TIME_ADS_RACING = 0x7f08048c;
    	public static final int MAINTEXT_MAIN_MENU_DEMO_TIME_ADS_TWO_MATCH = 0x7f080489;
    	public static final int MAINTEXT_MAIN_MENU_DEMO_TRIALS = 0x7f080442;
    	public static final int MAINTEXT_MAIN_MENU_DEMO_UNLIMITED_TRIALS = 0x7f08048d;
    	public static final int MAINTEXT_MAIN_MENU_NO_MORE_TRIALS = 0x7f080443;
    	public static final int MAINTEXT_MAIN_MENU_TRIALS_REMAINING = 0x7f080440;
    	public static final int MAINTEXT_MINUTE = 0x7f080476;
    	public static final int MAINTEXT_MINUTES = 0x7f080477;
    	public static final int MAINTEXT_MINUTES_AND_SECOND = 0x7f08047a;
    	public static final int MAINTEXT_MINUTE_AND_SECOND = 0x7f080479;
    	public static final int MAINTEXT_NO_INTERNET_CONNECTION = 0x7f08048e;
    	public static final int MAINTEXT_PLAY_GAME = 0x7f080464;
    	public static final int MAINTEXT_PLUS_SMS_COST = 0x7f080492;
    	public static final int MAINTEXT_POLICY_UNLOCK = 0x7f0804db;
    	public static final int MAINTEXT_POPUP_BUY = 0x7f080491;
    	public static final int MAINTEXT_POPUP_CANCEL = 0x7f080490;
    	public static final int MAINTEXT_POPUP_CONFIRM = 0x7f08048f;
    	public static final int MAINTEXT_PORTRAIT_MODE = 0x7f080470;
    	public static final int MAINTEXT_RECOVERY = 0x7f080475;
    	public static final int MAINTEXT_RECOVERY_OVER_TEN_MINUTE = 0x7f0804ad;
    	public static final int MAINTEXT_RECOVER_IGP = 0x7f080453;
    	public static final int MAINTEXT_RECOVER_IGP_MO = 0x7f080454;
    	public static final int MAINTEXT_RENTAL_BEING_PROCESSED_PURCHASE = 0x7f0804e8;
    	public static final int MAINTEXT_RENTAL_NO_MORE_TRIALS = 0x7f0804e3;
    	public static final int MAINTEXT_RENTAL_PURCHASED_SUCCESSFUL = 0x7f0804e7;
    	public static final int MAINTEXT_RENTAL_TIME_EXPIRED = 0x7f0804e5;
    	public static final int MAINTEXT_RENTAL_VERSION_TAXES = 0x7f0804e4;
    	public static final int MAINTEXT_RENTAL_WELCOME_BACK = 0x7f0804e6;
    	public static final int MAINTEXT_SECOND = 0x7f080478;
    	public static final int MAINTEXT_SELECT_CARRIER = 0x7f08046c;
    	public static final int MAINTEXT_SELECT_CARRIER_NEW = 0x7f08046d;
    	public static final int MAINTEXT_SELECT_COUNTRY = 0x7f08046b;
    	public static final int MAINTEXT_SELECT_LANGUAGE = 0x7f08046e;
    	public static final int MAINTEXT_SELECT_WALLET = 0x7f0804bb;
    	public static final int MAINTEXT_SENDING_SMS = 0x7f08044c;
    	public static final int MAINTEXT_SENDING_SMS_NEW = 0x7f0804b6;
    	public static final int MAINTEXT_SENDING_SMS_OVI = 0x7f08044d;
    	public static final int MAINTEXT_SMS_CHANGE_SIM_TITLE = 0x7f0804af;
    	public static final int MAINTEXT_SMS_CONFIRM = 0x7f080471;
    	public static final int MAINTEXT_SMS_CONFIRM_AUSTRALIA = 0x7f080472;
    	public static final int MAINTEXT_SMS_CONFIRM_INFO = 0x7f080473;
    	public static final int MAINTEXT_SMS_COOKIES_POLICY = 0x7f0804d9;
    	public static final int MAINTEXT_SMS_FAILED = 0x7f080451;
    	public static final int MAINTEXT_SMS_FAILED_INDIA = 0x7f0804ba;
    	public static final int MAINTEXT_SMS_IS_DENY = 0x7f080452;
    	public static final int MAINTEXT_SMS_SUCCESS = 0x7f08044e;
    	public static final int MAINTEXT_SMS_SUCCESS_GLCLUB = 0x7f08047e;
    	public static final int MAINTEXT_SMS_SUCCESS_IGP = 0x7f08044f;
    	public static final int MAINTEXT_SMS_SUCCESS_MT = 0x7f0804ae;
    	public static final int MAINTEXT_SMS_SUCCESS_NEW = 0x7f0804b8;
    	public static final int MAINTEXT_SMS_SUCCESS_PROMO = 0x7f080450;
    	public static final int MAINTEXT_SMS_SUCCESS_RU = 0x7f08047d;
    	public static final int MAINTEXT_SMS_WELCOME = 0x7f0804da;
    	public static final int MAINTEXT_SPECIAL_SMS_CONFIRM = 0x7f080474;
    	public static final int MAINTEXT_SUPPORT = 0x7f080465;
    	public static final int MAINTEXT_TYC_GLCLUB_HEADER = 0x7f080483;
    	public static final int MAINTEXT_UNLOCK_FAILED = 0x7f08045c;
    	public static final int MAINTEXT_UNLOCK_INPUT = 0x7f080457;
    	public static final int MAINTEXT_UNLOCK_INPUT_GENERIC = 0x7f080458;
    	public static final int MAINTEXT_UNLOCK_INPUT_QWERTY = 0x7f080459;
    	public static final int MAINTEXT_UNLOCK_SUCCESS = 0x7f08045a;
    	public static final int MAINTEXT_UNLOCK_SUCCESS_CLICK = 0x7f08045b;
    	public static final int MAINTEXT_UNLOCK_SUCCESS_NEW = 0x7f0804b7;
    	public static final int MAINTEXT_UNLOCK_SUCCESS_SILENT = 0x7f080461;
    	public static final int MAINTEXT_UNLOCK_VIRTUAL_KEYPAD = 0x7f080456;
    	public static final int MAINTEXT_WAIT = 0x7f080460;
    	public static final int MAINTTEXT_WARNING_NO_CONNECTION = 0x7f0804be;
    	/**
    	 * MAIN_TEXT_INPUT_AGE_GENDER lands after all MAINTEXT_ and MAINTTEXT_ names because ASCII '_'
    	 * (0x5f) is above 'T' (0x54). MENU_ITEM_BACK_TO_GAME sits after the MENUITEM_ names for the
    	 * same reason, so similar prefixes do not group together here.
    	 */
    	public static final int MAIN_TEXT_INPUT_AGE_GENDER = 0x7f0804bd;
    	public static final int MASTER_VERSION = 0x7f0803b9;
    	public static final int MENUITEM_BUY_BOGOF = 0x7f080424;
    	public static final int MENUITEM_BUY_FULL_VERSION = 0x7f080421;
    	public static final int MENUITEM_BUY_FULL_VERSION_GLCLUB = 0x7f080482;
    	public static final int MENUITEM_BUY_GAME = 0x7f0804c0;
    	public static final int MENUITEM_BUY_NOW = 0x7f080422;
    	public static final int MENUITEM_BUY_NOW_CONFIRM = 0x7f08043e;
    	public static final int MENUITEM_BUY_NOW_LATAM = 0x7f080484;
    	public static final int MENUITEM_BUY_NOW_PAY_ON_BILL = 0x7f080423;
    	public static final int MENUITEM_CANCEL = 0x7f08043d;
    	public static final int MENUITEM_CARRIER = 0x7f0804b4;
    	public static final int MENUITEM_CHANGE_BILLING = 0x7f0804bc;
    	public static final int MENUITEM_CHANGE_COUNTRIES = 0x7f08043c;
    	public static final int MENUITEM_CONFIRM = 0x7f0804b2;
    	public static final int MENUITEM_COUNTRY = 0x7f0804b3;
    	public static final int MENUITEM_ENTER_PIN = 0x7f080428;
    	public static final int MENUITEM_EXIT = 0x7f080432;
    	public static final int MENUITEM_SOLSATRA_CLUB = 0x7f08042f;
    	public static final int MENUITEM_SOLSATRA_CLUB_FREE = 0x7f08042e;
    	public static final int MENUITEM_SOLSATRA_CLUB_FREE_CHILE_CLARO = 0x7f080487;
    	public static final int MENUITEM_SOLSATRA_CLUB_FREE_CHILE_ENTEL = 0x7f080486;
    	public static final int MENUITEM_SOLSATRA_CLUB_FULL_LEGAL = 0x7f080431;
    	public static final int MENUITEM_SOLSATRA_CLUB_READ_AND_ACCEPT = 0x7f080430;
    	public static final int MENUITEM_SOLSATRA_CLUB_SUBSCRIBE = 0x7f0804a9;
    	public static final int MENUITEM_GET_FULL_VERSION = 0x7f080420;
    	public static final int MENUITEM_GET_NEW_UNLOCK_CODE = 0x7f080437;
    	public static final int MENUITEM_HELP = 0x7f080429;
    	public static final int MENUITEM_LANGUAGE = 0x7f08043b;
    	public static final int MENUITEM_LEGAL = 0x7f08042a;
    	public static final int MENUITEM_LEGAL_SOLSATRA_CLUB = 0x7f08042c;
    	public static final int MENUITEM_LEGAL_GLCLUB = 0x7f080480;
    	public static final int MENUITEM_LEGAL_MENU = 0x7f08042b;
    	public static final int MENUITEM_LEGAL_PPD = 0x7f08047f;
    	public static final int MENUITEM_LEGAL_PURCHASE = 0x7f08042d;
    	public static final int MENUITEM_MAIN_MENU = 0x7f08041d;
    	public static final int MENUITEM_MAIN_MENU_IGP = 0x7f08041e;
    	public static final int MENUITEM_MAIN_MENU_IGP_RECOVER = 0x7f08041f;
    	public static final int MENUITEM_MORE_LEGAL_GLCLUB = 0x7f080481;
    	public static final int MENUITEM_NOTE_RECOVERY = 0x7f08043f;
    	public static final int MENUITEM_OTHERS = 0x7f080438;
    	public static final int MENUITEM_OTHER_COUNTRIES = 0x7f080439;
    	public static final int MENUITEM_OTHER_OPERATORS = 0x7f08043a;
    	public static final int MENUITEM_PLAY_DEMO = 0x7f080426;
    	public static final int MENUITEM_PLAY_GAME = 0x7f080433;
    	public static final int MENUITEM_PLAY_GAME_NOW = 0x7f0804b9;
    	public static final int MENUITEM_PLAY_THE_GAME = 0x7f0804d5;
    	public static final int MENUITEM_PRIVACY_POLICY = 0x7f080494;
    	/**
    	 * MENUITEM_RENTAL_* (0x04dd to 0x04e2) and MAINTEXT_RENTAL_* (0x04e3 to 0x04e8) form one run,
    	 * directly below LANGUAGE at 0x04e9, the highest entry.
    	 */
    	public static final int MENUITEM_RENTAL_DAY = 0x7f0804de;
    	public static final int MENUITEM_RENTAL_DAY_REMAIN = 0x7f0804df;
    	public static final int MENUITEM_RENTAL_GET_NOW = 0x7f0804e1;
    	public static final int MENUITEM_RENTAL_GET_OPTION = 0x7f0804e2;
    	public static final int MENUITEM_RENTAL_TIME_REMAIN = 0x7f0804e0;
    	public static final int MENUITEM_RENTAL_UNLOCK = 0x7f0804dd;
    	public static final int MENUITEM_SEND_SMS = 0x7f080425;
    	public static final int MENUITEM_SMS_CHANGE_SIM = 0x7f0804ac;
    	public static final int MENUITEM_SMS_TRY_AGAIN = 0x7f080434;
    	public static final int MENUITEM_SUPPORT = 0x7f080427;
    	public static final int MENUITEM_SUPPORT_AIRTEL = 0x7f080493;
    	public static final int MENUITEM_UNLOCK = 0x7f080436;
    	public static final int MENUITEM_UNLOCK_TRY_AGAIN = 0x7f080435;
    	public static final int MENU_ITEM_BACK_TO_GAME = 0x7f0804c3;
    	/**
    	 * MIDLET_FULLVERSION_URL (0x03c5) and the MIDlet_* names differ in case and are separate
    	 * fields; uppercase 'L' (0x4c) sorts before 'l' (0x6c), which puts it first. Java names are
    	 * case-sensitive, so each must be written exactly as declared.
    	 */
    	public static final int MIDLET_FULLVERSION_URL = 0x7f0803c5;
    	/**
    	 * The MIDlet_* ids are not one run. Between MIDlet_Name (0x03b1) and MIDlet_Jar_Size (0x03bd)
    	 * sit MASTER_VERSION (0x03b9), GAME_IGP_CODE (0x03ba) and URL_SUPPORT (0x03bc).
    	 */
    	public static final int MIDlet_1 = 0x7f0803b3;
    	public static final int MIDlet_Description = 0x7f0803b5;
    	public static final int MIDlet_Icon = 0x7f0803b4;
    	public static final int MIDlet_Jar_Size = 0x7f0803bd;
    	public static final int MIDlet_Jar_URL = 0x7f0803bb;
    	public static final int MIDlet_Name = 0x7f0803b1;
    	public static final int MIDlet_Scaleup_Support = 0x7f0803b7;
    	public static final int MIDlet_Touch_Support = 0x7f0803b6;
    	public static final int MIDlet_Vendor = 0x7f0803b2;
    	public static final int MIDlet_Version = 0x7f0803b8;
    	public static final int NETWORK_NOT_AVAILABLE = 0x7f080485;
    	public static final int NL = 0x7f0803db;
    	public static final int NO = 0x7f0803d5;
    	public static final int PAYMENT_FAIL_TITILE = 0x7f0804bf;
    	public static final int PERMISSION_DENY = 0x7f080497;
    	public static final int PL = 0x7f0803d3;
    	public static final int PROMO_TAG_SALE = 0x7f0804a8;
    	public static final int PROMO_TEXT = 0x7f080495;
    	public static final int PT = 0x7f0803cc;
    	public static final int PURCHASE_TERMS_AND_CONDITIONS = 0x7f0804dc;
    	public static final int RO = 0x7f0803e1;
    	public static final int RU = 0x7f0803cf;
    	public static final int SK = 0x7f0803dd;
    	public static final int SMS_CODE = 0x7f080414;
    	public static final int SMS_PERMISSION_DENY = 0x7f080496;
    	/**
    	 * The SUBSCRIPTION_* ids run from 0x04c4 to 0x04d4, except SUBSCRIPTION_PRETRANSACTION_FAIL at
    	 * 0x04d8. MENUITEM_PLAY_THE_GAME, ERROR_NETWORK_HTTP_BILLING and
    	 * TO_PLAY_THIS_GAME_ACCEPTANT_LINK_EXTEND lie between them.
    	 */
    	public static final int SUBSCRIPTION_ALREADY_UNSUBSCRIBED = 0x7f0804d2;
    	public static final int SUBSCRIPTION_CANCEL_BUTTON = 0x7f0804c7;
    	public static final int SUBSCRIPTION_CANCEL_CONFIRM = 0x7f0804c8;
    	public static final int SUBSCRIPTION_CANCEL_FAIL = 0x7f0804ca;
    	public static final int SUBSCRIPTION_CANCEL_SUBSCRIPTION_MAINTEXT = 0x7f0804c6;
    	public static final int SUBSCRIPTION_CANCEL_SUCCESSFUL = 0x7f0804c9;
    	public static final int SUBSCRIPTION_MAIN_MENU_SUBSCRIPTION = 0x7f0804d3;
    	public static final int SUBSCRIPTION_MAIN_MENU_UNSUBSCRIPTION = 0x7f0804d4;
    	public static final int SUBSCRIPTION_MEMBER_DESCRIPTION = 0x7f0804c5;
    	public static final int SUBSCRIPTION_MEMBER_DESCRIPTION_PAYMENT = 0x7f0804d1;
    	public static final int SUBSCRIPTION_MY_SUBSCRIPTION_BUTTON = 0x7f0804ce;
    	public static final int SUBSCRIPTION_PLAY_YOUR_GAMES_BUTTON = 0x7f0804cf;
    	public static final int SUBSCRIPTION_PRETRANSACTION_FAIL = 0x7f0804d8;
    	public static final int SUBSCRIPTION_SUBSCRIBE_BUTTON = 0x7f0804cb;
    	public static final int SUBSCRIPTION_SUBSCRIBE_WEEK = 0x7f0804cc;
    	public static final int SUBSCRIPTION_SUCCESSFUL = 0x7f0804c4;
    	public static final int SUBSCRIPTION_TITLE = 0x7f0804cd;
    	public static final int SUBSCRIPTION_UNLIMITED_ACCESS = 0x7f0804d0;
    	public static final int SV = 0x7f0803d4;
    	public static final int TERMS_OF_USE = 0x7f0804a0;
    	public static final int TEXT_ACCEPT = 0x7f0804a4;
    	public static final int TEXT_AGE = 0x7f0804a3;
    	public static final int TEXT_AGE_INVALID = 0x7f08049c;
    	public static final int TEXT_FEMALE = 0x7f0804a2;
    	public static final int TEXT_MALE = 0x7f0804a1;
    	public static final int TEXT_RESET_AGE = 0x7f0804a6;
    	public static final int TEXT_SELECT_GENDER = 0x7f08049d;
    	public static final int TEXT_SELECT_GENDER_TO_CONTINUE = 0x7f080499;
    	public static final int TEXT_WALLET_BUTTON = 0x7f0804aa;
    	public static final int TEXT_WALLET_FAIL = 0x7f0804ab;
    	public static final int TH = 0x7f0803e0;
    	public static final int TO_PLAY_GAME_FOR_INDIA = 0x7f0804a7;
    	public static final int TO_PLAY_THIS_GAME = 0x7f08049b;
    	public static final int TO_PLAY_THIS_GAME_ACCEPTANT_LINK = 0x7f08049a;
    	public static final int TO_PLAY_THIS_GAME_ACCEPTANT_LINK_EXTEND = 0x7f0804d7;
    	public static final int TR = 0x7f0803ce;
    	public static final int URL_SUPPORT = 0x7f0803bc;
    	public static final int VS = 0x7f0803d6;
    	public static final int WARNING_TITLE = 0x7f08049e;
    	public static final int ZH = 0x7f0803d0;
    	public static final int ZT = 0x7f0803d1;
    	public static final int ads_location = 0x7f080412;
    	/**
    	 * The common_* ids and gcm_fallback_notification_channel_label hold the lowest entries, 0x0000
    	 * to 0x0012, below every other name in this class.
    	 */
    	public static final int common_google_play_services_enable_button = 0x7f080001;
    	public static final int common_google_play_services_enable_text = 0x7f080002;
    	public static final int common_google_play_services_enable_title = 0x7f080003;
    	public static final int common_google_play_services_install_button = 0x7f080004;
    	public static final int common_google_play_services_install_text = 0x7f080005;
    	public static final int common_google_play_services_install_title = 0x7f080006;
    	public static final int common_google_play_services_notification_channel_name = 0x7f080007;
    	public static final int common_google_play_services_notification_ticker = 0x7f080008;
    	public static final int common_google_play_services_unknown_issue = 0x7f080000;
    	public static final int common_google_play_services_unsupported_text = 0x7f080009;
    	public static final int common_google_play_services_update_button = 0x7f08000a;
    	public static final int common_google_play_services_update_text = 0x7f08000b;
    	public static final int common_google_play_services_update_title = 0x7f08000c;
    	public static final int common_google_play_services_updating_text = 0x7f08000d;
    	public static final int common_google_play_services_wear_update_text = 0x7f08000e;
    	public static final int common_open_on_phone = 0x7f08000f;
    	public static final int common_signin_button_text = 0x7f080010;
    	public static final int common_signin_button_text_long = 0x7f080011;
    	/**
    	 * The config_*, list_* and ads_location ids form one run from config_game_package (0x0407) to
    	 * config_game_type (0x0413), followed by SMS_CODE at 0x0414.
    	 */
    	public static final int config_game_activity = 0x7f080409;
    	public static final int config_game_package = 0x7f080407;
    	public static final int config_game_type = 0x7f080413;
    	public static final int config_hep_supported_game_name = 0x7f08040f;
    	public static final int config_hep_supported_manufacture = 0x7f08040d;
    	public static final int config_hep_supported_model = 0x7f08040c;
    	public static final int config_hep_supported_package_name = 0x7f08040e;
    	public static final int config_main_class = 0x7f080408;
    	public static final int config_wap_site = 0x7f08040b;
    	public static final int config_wrapper_activity = 0x7f08040a;
    	/**
    	 * game_api_app_id (0x03ab) is the first entry after the packed GP_ block ends at 0x03aa. The
    	 * game_api_* and gamehelper_* ids fill 0x03ab to 0x03b0, just before MIDlet_Name at 0x03b1.
    	 */
    	public static final int game_api_app_id = 0x7f0803ab;
    	public static final int game_api_server_client_id = 0x7f0803ac;
    	public static final int gamehelper_app_misconfigured = 0x7f0803ae;
    	public static final int gamehelper_license_failed = 0x7f0803af;
    	public static final int gamehelper_sign_in_failed = 0x7f0803ad;
    	public static final int gamehelper_unknown_error = 0x7f0803b0;
    	public static final int gcm_fallback_notification_channel_label = 0x7f080012;
    	public static final int list_country_ask_age = 0x7f080411;
    	public static final int list_game_for_india = 0x7f080410;
    	public static final int s1 = 0x7f080013;
    	public static final int s2 = 0x7f080014;
    	public static final int s3 = 0x7f080015;
    	public static final int s4 = 0x7f080016;
    	public static final int s5 = 0x7f080017;
    	public static final int s6 = 0x7f080018;
    	public static final int s7 = 0x7f080019;
    	/**
    	 * string_COMMAND_YES (0x0025) and string_COMMAND_NO (0x0026) are separate entries from
    	 * COMMAND_YES (0x041a) and COMMAND_NO (0x041b). Using one name in place of the other reads a
    	 * different entry even if the texts match. In both pairs YES has the lower id.
    	 */
    	public static final int string_COMMAND_NO = 0x7f080026;
    	public static final int string_COMMAND_YES = 0x7f080025;
    	/**
    	 * The string_* ids run in one block from string_app_name (0x001a) to string_COMMAND_NO
    	 * (0x0026), directly below GP_SETTING_EN at 0x0027.
    	 */
    	public static final int string_app_name = 0x7f08001a;
    	public static final int string_ask_new_version = 0x7f080022;
    	public static final int string_button_cancel = 0x7f080021;
    	public static final int string_button_update = 0x7f080020;
    	public static final int string_confirmation_cancel = 0x7f080024;
    	public static final int string_confirmation_exit = 0x7f080023;
    	public static final int string_download_finish_dialog_successfull = 0x7f08001f;
    	public static final int string_downloading = 0x7f08001e;
    	public static final int string_error_exception = 0x7f08001c;
    	public static final int string_error_io_exception = 0x7f08001b;
    	/** The wrapper's texts (LocalizedText keys). */
    	public static final int CANCEL = 0x7f080580;
    	public static final int CHECKING_LICENSE = 0x7f080581;
    	public static final int DOWNLOAD = 0x7f080582;
    	public static final int GO_TO_SETTING = 0x7f080583;
    	public static final int GO_TO_SHOP = 0x7f080584;
    	public static final int KID_ERROR_QUERY_PROVIDER = 0x7f080585;
    	public static final int KID_OPEN_GAME_FROM_APP = 0x7f080586;
    	public static final int LATER = 0x7f080587;
    	public static final int OK = 0x7f080588;
    	public static final int SUB_ERROR = 0x7f080589;
    	public static final int SUB_EXPIRED_BUTTON = 0x7f08058a;
    	public static final int SUB_EXPIRED_MESSAGE = 0x7f08058b;
    	public static final int SUB_EXPIRED_TITLE = 0x7f08058c;
    	public static final int SUB_GAME_NOT_AVAILABLE_BUTTON = 0x7f08058d;
    	public static final int SUB_GAME_NOT_AVAILABLE_MESSAGE = 0x7f08058e;
    	public static final int SUB_GAME_NOT_AVAILABLE_TITLE = 0x7f08058f;
    	public static final int SUB_NO_INTERNET_MESSAGE = 0x7f080590;
    	public static final int SUB_NO_INTERNET_TITLE = 0x7f080591;
    	public static final int SUB_PERIOD_IS_OVER = 0x7f080592;
    	public static final int TRY_AGAIN = 0x7f080593;
    	public static final int UPDATE_AVAILABLE = 0x7f080594;
    	public static final int UPDATE_AVAILABLE_TITLE = 0x7f080595;
    	public static final int UPDATE_CHECKING_NEW_VERSION = 0x7f080596;
    	public static final int UPDATE_DOWNLOADING = 0x7f080597;
    	public static final int UPDATE_FAIL = 0x7f080598;
    	public static final int UPDATE_FAIL_MESSAGE = 0x7f080599;
    	public static final int UPDATE_LATER = 0x7f08059a;
    	public static final int UPDATE_MANDATORY = 0x7f08059b;
    	public static final int UPDATE_MOBILE_DATA_MESSAGE = 0x7f08059c;
    	public static final int UPDATE_NOW = 0x7f08059d;
    	public static final int UPDATE_NO_INTERNET_MESSAGE = 0x7f08059e;
    	public static final int UPDATING = 0x7f08059f;
    	/** The JAD properties USER-ID and SHOP-PURCHASE-ID (AppConfig reads them by name); ids of their own. */
    	public static final int USER_ID = 0x7f0805a0;
    	public static final int SHOP_PURCHASE_ID = 0x7f0805a1;
    	/** The JAD properties AYCE-WRAPPER-VERSION, OPERATION-ID, PARTNER-ID, PHONE-MODEL and SUB-CLIENT-ID (read by name); ids of their own. */
    	public static final int AYCE_WRAPPER_VERSION = 0x7f0805a2;
    	public static final int OPERATION_ID = 0x7f0805a3;
    	public static final int PARTNER_ID = 0x7f0805a4;
    	public static final int PHONE_MODEL = 0x7f0805a5;
    	public static final int SUB_CLIENT_ID = 0x7f0805a6;
    	public static final int string_network_error = 0x7f08001d;
    	/** The updater's progress dialog and its exit confirmation (LoadingDialog); ids of their own. */
    	public static final int APP_NAME = 0x7f080520;
    	public static final int exitMsg = 0x7f080521;
    	public static final int exitMsgExtract = 0x7f080522;
    	public static final int ok = 0x7f080523;
    	public static final int cancel = 0x7f080524;
    }

    public static final class style
    {

        public static final int NoBorderDialogTheme = 2131361814;
        public static final int NoFullscreenDialogTheme = 2131361815;
        public static final int Theme = 2131361804;
        public static final int ThemeSMSTransparent = 2131361812;
        public static final int Theme_Dialog = 2131361809;
        public static final int Theme_IAPTheme = 2131361792;
        public static final int Theme_PlainText = 2131361805;
        public static final int Theme_SMSWrapperBase = 2131361806;
        public static final int Theme_SMSrapperPopUp = 2131361808;
        public static final int Theme_SMSrapperStart = 2131361807;
        public static final int Theme_wrapper_black_notitlebar_fullscreen = 2131361813;
        public static final int Theme_wrapper_notitlebar = 2131361819;
        public static final int Theme_wrapper_notitlebar_fullscreen = 2131361818;
        public static final int Theme_wrapper_progressbar = 2131361821;
        public static final int Theme_wrapper_progressbar_horizontal = 2131361820;
        public static final int Theme_wrapper_translucent_notitlebar = 2131361816;
        public static final int Theme_wrapper_translucent_notitlebar_fullscreen = 2131361817;
        public static final int Widget_Button = 2131361796;
        public static final int Widget_ButtonAds = 2131361798;
        public static final int Widget_ButtonExit = 2131361801;
        public static final int Widget_ButtonGreen = 2131361799;
        public static final int Widget_ButtonSoftkey = 2131361800;
        public static final int Widget_Button_Country = 2131361797;
        public static final int Widget_ScrollView = 2131361802;
        public static final int Widget_TextView = 2131361803;
        public static final int checkbox = 2131361811;
        public static final int processbar_downloading = 2131361793;
        public static final int processtext_downloading = 2131361795;
        public static final int processtext_downloading_extra_style = 2131361794;
        public static final int radionbutton = 2131361810;

    }

    public static final class styleable
    {

        public static final int AdsAttrs[];
        public static final int LoadingImageView[];
        public static final int SignInButton[];

        public static final int AdsAttrs_adSize = 0x00000000;
        public static final int AdsAttrs_adSizes = 0x00000001;
        public static final int AdsAttrs_adUnitId = 0x00000002;
        public static final int LoadingImageView_circleCrop = 0x00000002;
        public static final int LoadingImageView_imageAspectRatio = 0x00000001;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0x00000000;
        public static final int SignInButton_buttonSize = 0x00000000;
        public static final int SignInButton_colorScheme = 0x00000001;
        public static final int SignInButton_scopeUris = 0x00000002;

        static 
        {
            AdsAttrs = (new int[] { 2130771974, 2130771975, 2130771976 });
            LoadingImageView = (new int[] { 2130771968, 2130771969, 2130771970 });
            SignInButton = (new int[] { 2130771971, 2130771972, 2130771973 });
        }

    }

    public static final class xml
    {

        public static final int provider_paths = 2131034112;

    }
}
