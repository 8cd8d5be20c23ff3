package com.solsatra.android.GAND.GloftBUB3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import stubs.billing.BillingStandIn;

/**
 * Drives the launcher as a user of a phone with a UK SIM card: starts it, waits for its screens
 * (its model works on threads of its own, so real time passes), taps and presses Back. For the
 * purchase it also plays the phone's part: it sends the SMS SMSSender hands to the SmsManager and
 * delivers the SMS that come back.
 */
final class Phone {
    private Phone() {
    }

    /** A UK SIM card (MCC 234, MNC 10). */
    static void simCard() {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setSimOperator("23410");
        shadowOf(tm).setSimCountryIso("gb");
    }

    /** Starts the app as the home screen does: the manifest's launcher. */
    static Start launch() {
        Context app = RuntimeEnvironment.getApplication();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    static Start launch(Intent intent) {
        return Robolectric.buildActivity(Start.class, intent).setup().get();
    }

    /** Waits until start shows layout (at most 10 s). */
    static void waitFor(Start start, int layout) throws InterruptedException {
        for (int i = 0; i < 500 && !shows(start, layout); i++) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertEquals(layout, SmsModel.currentLayoutId);
        assertTrue("the window shows layout " + layout, shows(start, layout));
    }

    /** The model's screen is layout, and start's window holds a view only that layout has. */
    private static boolean shows(Start start, int layout) {
        if (Start.instance != start || SmsModel.currentLayoutId != layout) {
            return false;
        }
        switch (layout) {
            case R.layout.layout_loading:
                return start.findViewById(R.id.progressbar) != null;
            case R.layout.layout_language_selection:
                return start.findViewById(R.id.text_view_language_selection) != null;
            case R.layout.layout_age_gate:
                return start.findViewById(R.id.button_accept) != null;
            case R.layout.layout_wrong_age:
                return start.findViewById(R.id.txt_wrong_age) != null;
            case R.layout.layout_main_menu:
                return start.findViewById(R.id.button_play_demo) != null;
            case R.layout.layout_help:
                return start.findViewById(R.id.text_view_help) != null;
            case R.layout.layout_legal:
                return start.findViewById(R.id.textView_legal_text) != null && start.findViewById(R.id.text_view_help) == null;
            case R.layout.layout_demo_ended:
                return start.findViewById(R.id.textView_demo_ended) != null;
            default:
                return true;
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Button button(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static Button find(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text) && view.getVisibility() == View.VISIBLE) {
            return (Button) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Button found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** The first start up to the main menu: English, then the age. */
    static Start toMainMenu(int age) throws InterruptedException {
        Start start = launch();
        waitFor(start, R.layout.layout_language_selection);
        tap(button(start, "English"));
        waitFor(start, R.layout.layout_age_gate);
        enterAge(start, String.valueOf(age));
        waitFor(start, R.layout.layout_main_menu);
        return start;
    }

    /** With a UK SIM (O2) and SMS allowed, to the main menu (the billing stand-in started before). */
    static Start mainMenuWithO2() throws Exception {
        simCard();
        smsAllowed();
        return toMainMenu(25);
    }

    /** The main menu as mainMenuWithO2 reaches it; then buy and confirm. */
    static Start buyWithO2() throws Exception {
        Start start = mainMenuWithO2();
        tap(start.findViewById(R.id.button_get_the_game));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.button_popup_confirm_buy));
        return start;
    }

    static void enterAge(Start start, String age) {
        ((EditText) start.findViewById(R.id.editText_Age)).setText(age);
        tap(start.findViewById(R.id.button_accept));
    }

    /**
     * Starts the billing stand-in and makes it the app's profile and purchase server; the app
     * trusts its billing key (in place of the shipped one, whose private half exists nowhere).
     */
    static BillingStandIn billing() throws IOException {
        BillingStandIn billing = new BillingStandIn();
        ProfileManager.profileUrl = ProfileManager.promoProfileUrl = ProfileManager.requestAction = billing.url();
        AppUtils.trustedBillingKey = billing.publicKey();
        return billing;
    }

    /** Types code on the unlock code screen and presses its button. */
    static void enterCode(Start start, String code) {
        ((EditText) start.findViewById(R.id.editText_input_code)).setText(code);
        tap(start.findViewById(R.id.button_confirm_code));
    }

    /** Waits until the server check of code (UnlockVerifyTask) asked billing and ended. */
    static void serverChecked(BillingStandIn billing, String code) throws InterruptedException {
        for (int i = 0; i < 500 && !billing.requests().toString().contains("code=" + code); i++) {
            Thread.sleep(20);
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement frame : thread.getStackTrace()) {
                if (frame.getClassName().equals(UnlockVerifyTask.class.getName())) {
                    thread.join(10000);
                    break;
                }
            }
        }
        idle();
    }

    /** The user has let the app send SMS. */
    static void smsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SEND_SMS");
    }

    /** Runs SMSSender, which start started, until its SMS is out; the phone reports it sent. */
    static ShadowSmsManager.TextSmsParams sentSms(Start start) throws Exception {
        return sentSms(start, Activity.RESULT_OK);
    }

    /** Runs SMSSender, which start started, until its SMS is out; the phone reports result. */
    static ShadowSmsManager.TextSmsParams sentSms(Start start, int result) throws Exception {
        Intent sender = shadowOf(start).getNextStartedActivity();
        assertEquals(SMSSender.class.getName(), sender.getComponent().getClassName());
        Robolectric.buildActivity(SMSSender.class, sender).setup();
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        for (int i = 0; i < 250 && sms.getLastSentTextMessageParams() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
        sent.getSentIntent().send(RuntimeEnvironment.getApplication(), result, null);
        idle();
        return sent;
    }

    /** An SMS with text arrives from the number from. */
    static void receiveSms(String from, String text) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[] {pdu(from, text)}));
        idle();
    }

    /**
     * The SMS-DELIVER PDU of text from the number from, in the GSM 7-bit alphabet (text holds only
     * characters it has at their ASCII codes: letters, digits, space and + / = : .).
     */
    static byte[] pdu(String from, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0); // no service centre
        pdu.write(0x04); // SMS-DELIVER
        pdu.write(from.length());
        pdu.write(0x81);
        for (int i = 0; i < from.length(); i += 2) {
            int high = i + 1 < from.length() ? from.charAt(i + 1) - '0' : 0xF;
            pdu.write(high << 4 | (from.charAt(i) - '0'));
        }
        pdu.write(0); // protocol
        pdu.write(0); // GSM 7-bit
        pdu.write(new byte[] {0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0x00}, 0, 7); // time stamp
        pdu.write(text.length());
        int bits = 0;
        int septets = 0;
        for (int i = 0; i < text.length(); i++) {
            septets |= (text.charAt(i) & 0x7F) << bits;
            for (bits += 7; bits >= 8; bits -= 8) {
                pdu.write(septets & 0xFF);
                septets >>>= 8;
            }
        }
        if (bits > 0) {
            pdu.write(septets);
        }
        return pdu.toByteArray();
    }
}
