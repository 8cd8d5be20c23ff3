package com.solsatra.android.GAND.GloftBUB3;

import static com.solsatra.android.GAND.GloftBUB3.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.billing.BillingStandIn;

/** The rules the purchase rests on: the billing side's replies, the profiles the server sends, its check of a code. */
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
     * Error, receipt and unlock replies are told apart; an unlock passes only with the billing key's
     * signature over this phone's unique number and its code, and only then is the code known.
     */
    @Test
    public void repliesAreToldApartAndOnlyTheSignedUnlockOfThisPhonePasses() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        AppUtils.putString("PREFERENCES_UNIQUE_CODE", "11111111");
        billing = new BillingStandIn();
        AppUtils.trustedBillingKey = billing.publicKey();
        String unpaid = billing.smsReply("84010", "BUB3 11111111");
        billing.setPaid(true);
        String mine = billing.smsReply("84010", "BUB3 11111111");
        String other = billing.smsReply("84010", "BUB3 22222222");
        String code = mine.split(" ")[1];

        assertTrue(AppUtils.hasErrorCode(unpaid));
        assertFalse(AppUtils.checkUnlockMessage(unpaid) || AppUtils.isSuccessMessage(unpaid) || AppUtils.isLastSms(unpaid));
        assertFalse(AppUtils.hasErrorCode("ERROR: call us") || AppUtils.hasErrorCode(mine));
        assertTrue(AppUtils.isSuccessMessage("RECEIVED: your order is being processed"));
        assertTrue(AppUtils.isLastSms(mine));

        assertNull(AppUtils.normalizeCode("11111111"));
        assertFalse(AppUtils.checkUnlockMessage("UNLOCK " + code));
        assertFalse(AppUtils.checkUnlockMessage("UNLOCK 12345678 MEUCIQC5vEZ2A2rWytAhtDY3DsNlrc5wVIFrnDzQNedTxxvIxQ=="));
        assertFalse(AppUtils.checkUnlockMessage(other));
        assertFalse(AppUtils.checkUnlockMessage(mine.replace(code, other.split(" ")[1])));
        // the shipped app trusts only raw/pbkey, whose private half exists nowhere
        AppUtils.trustedBillingKey = null;
        assertFalse(AppUtils.checkUnlockMessage(mine));
        AppUtils.trustedBillingKey = billing.publicKey();
        assertNull(AppUtils.normalizeCode("11111111"));

        assertTrue(AppUtils.checkUnlockMessage(mine));
        assertEquals(code, AppUtils.normalizeCode("11111111"));
        assertNull(AppUtils.normalizeCode("22222222"));
    }

    /** A profile of the server's answer reads as the same line of the embedded profiles; a broken line reads as none. */
    @Test
    public void serverProfileReadsAsTheEmbeddedOne() throws Exception {
        AppUtils.init(RuntimeEnvironment.getApplication());
        ProfileManager embedded = new ProfileManager();
        embedded.setDevice(new SimProfile());
        embedded.loadEmbeddedProfiles();
        String[] lines = AppUtils.readResourceStrings("profiles", "UTF-8", "\n");
        String answer = lines[3] + "\n" + lines[1] + "\n";

        for (int i = 0; i < 2; i++) {
            SmsProfile read = AppUtils.parseProfileByIndex(answer, i);
            SmsProfile expected = embedded.getProfileById(i == 0 ? "4" : "2");
            for (int field = 0; field < SmsProfile.PROFILE_LIMIT; field++) {
                assertEquals("field " + field, expected.getProperty(field), read.getProperty(field));
            }
            for (int text = 0; text < 8; text++) {
                assertEquals("text " + text, expected.getPropertyPart(14, text), read.getPropertyPart(14, text));
            }
            assertEquals(expected.getCurrentSmsProfile(), read.getCurrentSmsProfile());
            assertEquals(expected.getCurrentSmsProfile().getPath(), read.getCurrentSmsProfile().getPath());
        }
        assertNull(AppUtils.parseProfileByIndex(answer, 2));
        assertNull(AppUtils.parseProfile("1;0;United Kingdom(44:GB:UK:234);O2 UK<10|11>;"));
        assertNull(AppUtils.parseProfile(null));
    }

    /**
     * The server check of a code (UnlockVerifyTask) unlocks only with a code paid for on this phone:
     * not unpaid, not with a code paid for on another phone.
     */
    @Test
    public void serverCheckUnlocksOnlyACodePaidForOnThisPhone() throws Exception {
        billing = Phone.billing();
        Phone.simCard();
        Start start = Phone.toMainMenu(25);
        String unique = AppUtils.getString("PREFERENCES_UNIQUE_CODE");

        new UnlockVerifyTask(start, billing.url(), "GloftBUB3", "", "", "", "gb", "12345678").run();
        assertFalse(AppUtils.getBoolean("PREFERENCES_GAME_UNLOCKED"));
        billing.setPaid(true);
        String othersCode = billing.smsReply("84010", "BUB3 99999999").split(" ")[1];
        new UnlockVerifyTask(start, billing.url(), "GloftBUB3", "", "", "", "gb", othersCode).run();
        assertFalse(AppUtils.getBoolean("PREFERENCES_GAME_UNLOCKED"));
        assertEquals(R.layout.layout_main_menu, SmsModel.currentLayoutId);

        String code = billing.smsReply("84010", "BUB3 " + unique).split(" ")[1];
        new UnlockVerifyTask(start, billing.url(), "GloftBUB3", "", "", "", "gb", code).run();
        assertTrue(AppUtils.getBoolean("PREFERENCES_GAME_UNLOCKED"));
        assertEquals(code, AppUtils.normalizeCode(unique));
        waitFor(start, R.layout.layout_unlocked_silent);
    }
}
