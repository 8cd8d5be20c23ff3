package com.solsatra.android.GAND.GloftBUB3;

import static com.solsatra.android.GAND.GloftBUB3.Phone.tap;
import static com.solsatra.android.GAND.GloftBUB3.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.billing.BillingStandIn;

/** The rules the purchase rests on: the billing side's signed unlock, its server check of a typed code. */
@RunWith(FreshSandboxRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class PurchaseRulesTest {
    private BillingStandIn billing;

    @After
    public void stopBilling() {
        if (billing != null) {
            billing.stop();
        }
    }

    /**
     * An unlock passes only with the billing key's signature over this phone's unique number and its
     * code, and only then is the code known; the shipped key trusts no stand-in's signature.
     */
    @Test
    public void onlyTheSignedUnlockOfThisPhonePasses() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        AppUtils.putString("PREFERENCES_UNIQUE_CODE", "11111111");
        billing = new BillingStandIn();
        String unpaid = billing.smsReply("84010", "BUB3 11111111");
        billing.setPaid(true);
        String mine = billing.smsReply("84010", "BUB3 11111111");
        String other = billing.smsReply("84010", "BUB3 22222222");
        String code = mine.split(" ")[1];
        assertFalse(AppUtils.checkUnlockMessage(mine));
        AppUtils.trustedBillingKey = billing.publicKey();

        assertFalse(AppUtils.checkUnlockMessage(unpaid) || AppUtils.isLastSms(unpaid));
        assertTrue(AppUtils.isLastSms(mine));
        assertNull(AppUtils.normalizeCode("11111111"));
        assertFalse(AppUtils.checkUnlockMessage("UNLOCK " + code));
        assertFalse(AppUtils.checkUnlockMessage("UNLOCK 12345678 MEUCIQC5vEZ2A2rWytAhtDY3DsNlrc5wVIFrnDzQNedTxxvIxQ=="));
        assertFalse(AppUtils.checkUnlockMessage(other));
        assertFalse(AppUtils.checkUnlockMessage(mine.replace(code, other.split(" ")[1])));
        assertNull(AppUtils.normalizeCode("11111111"));

        assertTrue(AppUtils.checkUnlockMessage(mine));
        assertEquals(code, AppUtils.normalizeCode("11111111"));
        assertNull(AppUtils.normalizeCode("22222222"));
    }

    /** The buy confirmation stays through other keys, such as volume; Back closes it. */
    @Test
    public void onlyBackClosesTheBuyConfirmation() throws Exception {
        billing = Phone.billing();
        Start start = Phone.mainMenuWithO2();
        tap(start.findViewById(R.id.button_get_the_game));
        Dialog confirm = ShadowDialog.getLatestDialog();
        press(confirm, KeyEvent.KEYCODE_VOLUME_DOWN);
        press(confirm, KeyEvent.KEYCODE_VOLUME_DOWN);
        assertTrue(confirm.isShowing());
        press(confirm, KeyEvent.KEYCODE_BACK);
        assertFalse(confirm.isShowing());
    }

    private static void press(Dialog dialog, int keyCode) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** A purchase SMS that could not be sent records no purchase: the buy button stays. */
    @Test
    public void failedSendKeepsTheBuyButton() throws Exception {
        billing = Phone.billing();
        Start start = Phone.buyWithO2();
        Phone.sentSms(start, SmsManager.RESULT_ERROR_GENERIC_FAILURE);
        assertFalse(AppUtils.getBoolean("PREFERENCES_SMS_WAS_SENT"));

        Start again = Phone.launch();
        waitFor(again, R.layout.layout_main_menu);
        assertEquals(View.VISIBLE, again.findViewById(R.id.button_get_the_game).getVisibility());
    }

    /**
     * A code typed on the unlock code screen while none was issued here (the reply SMS was missed)
     * goes to the server check (UnlockVerifyTask): only a code paid for on this phone unlocks.
     */
    @Test
    public void typedCodeServerCheckUnlocksOnlyACodePaidForOnThisPhone() throws Exception {
        billing = Phone.billing();
        Start start = Phone.buyWithO2();
        billing.setPaid(true);
        Phone.sentSms(start);
        String code = billing.smsReply("84010", "BUB3 " + AppUtils.getString("PREFERENCES_UNIQUE_CODE")).split(" ")[1];
        String othersCode = billing.smsReply("84010", "BUB3 99999999").split(" ")[1];
        Start again = Phone.launch();
        waitFor(again, R.layout.layout_main_menu);
        tap(again.findViewById(R.id.button_insert_code));
        waitFor(again, R.layout.layout_input_code);

        Phone.enterCode(again, othersCode);
        Phone.serverChecked(billing, othersCode);
        assertFalse(AppUtils.getBoolean("PREFERENCES_GAME_UNLOCKED"));
        assertEquals(R.layout.layout_input_code, SmsModel.currentLayoutId);

        Phone.enterCode(again, code);
        waitFor(again, R.layout.layout_unlocked_silent);
        assertTrue(AppUtils.getBoolean("PREFERENCES_GAME_UNLOCKED"));
        assertEquals(code, AppUtils.normalizeCode(AppUtils.getString("PREFERENCES_UNIQUE_CODE")));
    }
}
