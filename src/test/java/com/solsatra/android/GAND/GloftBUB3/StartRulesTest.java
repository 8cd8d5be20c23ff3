package com.solsatra.android.GAND.GloftBUB3;

import static com.solsatra.android.GAND.GloftBUB3.Phone.button;
import static com.solsatra.android.GAND.GloftBUB3.Phone.enterAge;
import static com.solsatra.android.GAND.GloftBUB3.Phone.tap;
import static com.solsatra.android.GAND.GloftBUB3.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The rules the launcher's jobs rest on: the age the gate takes, the demo's attempts, help without a profile, the shutdown receiver. */
@RunWith(FreshSandboxRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class StartRulesTest {
    /** The age field takes digits only; 12 is under the minimum and refused, and its dialog leaves; 13 goes on. */
    @Test
    public void ageGateTakesDigitsOnlyAndRefusesUnderThirteen() throws Exception {
        Phone.simCard();
        Start start = Phone.launch();
        waitFor(start, R.layout.layout_language_selection);
        tap(button(start, "English"));
        waitFor(start, R.layout.layout_age_gate);

        EditText age = (EditText) start.findViewById(R.id.editText_Age);
        age.requestFocus();
        for (int key : new int[] {KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_MINUS, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2}) {
            age.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            age.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("12", age.getText().toString());
        tap(start.findViewById(R.id.button_accept));
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(refused.isShowing());
        assertEquals(R.layout.layout_age_gate, SmsModel.currentLayoutId);
        refused.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Phone.idle();
        assertTrue(start.isFinishing());

        Start again = Phone.launch();
        waitFor(again, R.layout.layout_age_gate);
        enterAge(again, "13");
        waitFor(again, R.layout.layout_main_menu);
    }

    /** A later start, a new process, skips the language selection and speaks the language chosen before. */
    @Test
    public void laterStartSpeaksTheLanguageChosenBefore() throws Exception {
        Phone.simCard();
        AppUtils.init(RuntimeEnvironment.getApplication());
        AppUtils.setString("PREFERENCES_SELECTED_LANGUAGE", "de");
        Start start = Phone.launch();
        waitFor(start, R.layout.layout_age_gate);
        assertEquals("Akzeptieren", ((TextView) start.findViewById(R.id.button_accept)).getText().toString());
    }

    /** Each demo takes one of the three attempts; with none left the menu says so and the demo can't start. */
    @Test
    public void demoCannotStartOnceItsAttemptsAreUsedUp() throws Exception {
        Phone.simCard();
        Start start = Phone.toMainMenu(30);
        for (int left = 2; left >= 0; left--) {
            tap(start.findViewById(R.id.button_play_demo));
            assertEquals("demo", shadowOf(start).getNextStartedActivity().getStringExtra("IS_DEMO"));
            start = Phone.launch();
            waitFor(start, R.layout.layout_main_menu);
            assertEquals(left, AppUtils.decodeAttempts(AppUtils.getInt("PREFERENCES_DEMO_ATTEMPTS", 0)));
        }

        View play = start.findViewById(R.id.button_play_demo);
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(start.getString(R.string.MAINTEXT_MAIN_MENU_NO_MORE_TRIALS),
                ((TextView) start.findViewById(R.id.text_view_trials_messasge)).getText().toString());
        tap(play);
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    /** Without a SIM card there is no profile, so no help text: Support says the game can't be bought here. */
    @Test
    public void supportWithoutSimCardSaysTheGameCannotBeBoughtHere() throws Exception {
        Start start = Phone.launch();
        waitFor(start, R.layout.layout_age_gate);
        enterAge(start, "30");
        waitFor(start, R.layout.layout_main_menu);

        tap(button(start, "Support"));

        waitFor(start, R.layout.layout_sms_game_not_available);
    }

    /** The platform hands the shutdown broadcast to ShutdownReceiver, which reads a locked game's preferences. */
    @Test
    public void shutdownBroadcastReachesShutdownReceiverOnALockedGame() {
        AppUtils.logEnabled = true;
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SHUTDOWN));
        Phone.idle();
        assertTrue(ShadowLog.getLogsForTag("SMSUtils").stream()
                .anyMatch(log -> log.msg.contains("ShutdownReceiver  Intent.ACTION_SHUTDOWN")));
    }
}
