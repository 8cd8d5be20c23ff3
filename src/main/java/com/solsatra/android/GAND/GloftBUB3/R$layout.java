package com.solsatra.android.GAND.GloftBUB3;

/**
 * Layout ids, type byte 0x04, from 0x00 to 0x42, which is 67 layouts. They are passed to
 * setContentView or LayoutInflater.inflate.
 */
public final class R$layout {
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
}
