package com.solsatra.android.GAND.GloftBUB3;

import static com.solsatra.android.GAND.GloftBUB3.Phone.button;
import static com.solsatra.android.GAND.GloftBUB3.Phone.tap;
import static com.solsatra.android.GAND.GloftBUB3.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import stubs.billing.BillingStandIn;

/**
 * The SMS purchase from Start as the manifest launches it, against the billing stand-in,
 * which answers every purchase unpaid unless a test sets it paid.
 */
@RunWith(FreshSandboxRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class PurchaseJobsTest {
    private BillingStandIn billing;

    @After
    public void stopBilling() {
        if (billing != null) {
            billing.stop();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Start start, int id) {
        return text(start.getWindow().getDecorView(), id);
    }

    private static String buttons(Start start, int id) {
        ViewGroup list = (ViewGroup) start.findViewById(id);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(i == 0 ? "" : ", ").append(((TextView) list.getChildAt(i)).getText());
        }
        return names.toString();
    }

    /** To the main menu with a UK SIM (O2), the billing stand-in as server, SMS allowed; then buy and confirm. */
    private Start buyWithO2() throws Exception {
        billing = Phone.billing();
        return Phone.buyWithO2();
    }

    /** A listed carrier's price and text, the confirmation, one SMS to its short code, the countdown. */
    @Test
    public void listedCarrierShowsItsPriceAndConfirmationThenSendsOneSmsAndCountsDown() throws Exception {
        billing = Phone.billing();
        Start start = Phone.mainMenuWithO2();
        assertEquals("£1.99", text(start, R.id.txt_promoprice));

        tap(start.findViewById(R.id.button_get_the_game));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Get the full game for £1.99: one SMS is sent and charged to your phone bill.",
                text(confirm.getWindow().getDecorView(), R.id.txt_popup_confirm));
        tap(confirm.findViewById(R.id.button_popup_confirm_buy));

        ShadowSmsManager.TextSmsParams sms = Phone.sentSms(start);
        assertEquals("84010", sms.getDestinationAddress());
        assertEquals("BUB3 " + AppUtils.getString("PREFERENCES_UNIQUE_CODE"), sms.getText());
        assertNull(shadowOf(start).getNextStartedActivity());
        waitFor(start, R.layout.layout_sms_sending);
        assertEquals("Waiting for the unlock SMS…\n59", text(start, R.id.text_content_sms));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Waiting for the unlock SMS…\n56", text(start, R.id.text_content_sms));
    }

    /** A carrier the profiles don't list gets the country and carrier selection; the one chosen is bought. */
    @Test
    public void unknownCarrierChoosesCountryAndCarrierThenBuysWithIt() throws Exception {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperator("23499");
        shadowOf(tm).setSimCountryIso("gb");
        Start start = Phone.toMainMenu(25);

        tap(start.findViewById(R.id.button_get_the_game));
        waitFor(start, R.layout.layout_country_carrier_selection);
        assertEquals("France, Germany, United Kingdom, Other countries", buttons(start, R.id.menu_country_selection));
        tap(button(start, "United Kingdom"));
        assertEquals("Vodafone UK, O2 UK, Other carriers", buttons(start, R.id.linearLayout1));
        tap(button(start, "Vodafone UK"));
        tap(start.findViewById(R.id.button_confirm_profile));

        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertEquals("Get the full game for £3.00: one SMS is sent and charged to your phone bill.",
                text(confirm.getWindow().getDecorView(), R.id.txt_popup_confirm));
    }

    /** The stand-in's unpaid reply (an error code) shows the error; the game stays locked, the demo plays. */
    @Test
    public void unpaidReplyWithErrorCodeShowsTheErrorAndLeavesOnlyTheDemo() throws Exception {
        Start start = buyWithO2();
        ShadowSmsManager.TextSmsParams sms = Phone.sentSms(start);
        String reply = billing.smsReply(sms.getDestinationAddress(), sms.getText());
        assertEquals("ERROR 402 the purchase was not paid", reply);

        Phone.receiveSms(sms.getDestinationAddress(), reply);
        Dialog failed = ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        assertEquals("The SMS could not be sent.", text(failed.getWindow().getDecorView(), R.id.txt_popup_send_failed));
        assertFalse(AppUtils.getBoolean("PREFERENCES_GAME_UNLOCKED"));
        tap(failed.findViewById(R.id.button_cancel_popup));
        assertTrue(start.isFinishing());

        Start again = Phone.launch();
        waitFor(again, R.layout.layout_main_menu);
        assertEquals(View.GONE, again.findViewById(R.id.button_get_the_game).getVisibility());
        tap(again.findViewById(R.id.button_play_demo));
        Intent game = shadowOf(again).getNextStartedActivity();
        assertEquals("demo", game.getStringExtra("IS_DEMO"));
        assertNull(game.getStringExtra("IS_FULL"));
    }

    /** The unlock code screen refuses the empty code and a wrong one (the server check too) with its message. */
    @Test
    public void unlockCodeScreenRefusesEmptyAndWrongCodes() throws Exception {
        Start start = buyWithO2();
        Phone.sentSms(start);
        Start again = Phone.launch();
        waitFor(again, R.layout.layout_main_menu);
        tap(again.findViewById(R.id.button_insert_code));
        waitFor(again, R.layout.layout_input_code);

        for (String code : new String[] {"", "12345678"}) {
            Phone.enterCode(again, code);
            assertEquals(R.layout.layout_input_code, SmsModel.currentLayoutId);
            assertEquals(View.VISIBLE, again.findViewById(R.id.textView_wrong_code).getVisibility());
            assertEquals("This unlock code is not valid.", text(again, R.id.textView_wrong_code));
        }
        Phone.serverChecked(billing, "12345678");
        assertEquals(R.layout.layout_input_code, SmsModel.currentLayoutId);
        assertFalse(AppUtils.getBoolean("PREFERENCES_GAME_UNLOCKED"));
    }

    /** Paid, the billing side's unlock SMS unlocks the game and the full game starts. */
    @Test
    public void paidPurchaseUnlockSmsUnlocksAndStartsTheFullGame() throws Exception {
        Start start = buyWithO2();
        billing.setPaid(true);
        ShadowSmsManager.TextSmsParams sms = Phone.sentSms(start);

        Phone.receiveSms(sms.getDestinationAddress(), billing.smsReply(sms.getDestinationAddress(), sms.getText()));
        assertTrue(AppUtils.getBoolean("PREFERENCES_GAME_UNLOCKED"));
        waitFor(start, R.layout.layout_unlocked_silent);
        tap(start.findViewById(R.id.button_play_full_game));
        waitFor(start, R.layout.layout_acceptance_link);
        tap(start.findViewById(R.id.button_acceptance_link));

        Intent game = shadowOf(start).getNextStartedActivity();
        assertEquals(StartGame.class.getName(), game.getComponent().getClassName());
        assertEquals("full", game.getStringExtra("IS_FULL"));
        assertTrue(start.isFinishing());
    }
}
