package com.solsatra.android.GAND.GloftBUB3;

import static com.solsatra.android.GAND.GloftBUB3.Phone.back;
import static com.solsatra.android.GAND.GloftBUB3.Phone.button;
import static com.solsatra.android.GAND.GloftBUB3.Phone.enterAge;
import static com.solsatra.android.GAND.GloftBUB3.Phone.tap;
import static com.solsatra.android.GAND.GloftBUB3.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The launcher's jobs, from Start as the manifest launches it. */
@RunWith(FreshSandboxRunner.class)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class StartJobsTest {
    @Before
    public void phoneWithSimCard() {
        Phone.simCard();
    }

    private static String text(Start start, int id) {
        return ((TextView) start.findViewById(id)).getText().toString();
    }

    /** The splash chain, then the languages; the one chosen is kept and the next screen speaks it, after a resume too. */
    @Test
    public void firstStartShowsSplashThenLanguageSelection() throws Exception {
        Start start = Phone.launch();
        waitFor(start, R.layout.layout_loading);
        waitFor(start, R.layout.layout_language_selection);
        assertNotNull(button(start, "English"));
        assertNotNull(button(start, "Deutsch"));

        tap(button(start, "Français"));

        assertEquals("fr", AppUtils.getPreferenceString("PREFERENCES_SELECTED_LANGUAGE"));
        waitFor(start, R.layout.layout_age_gate);
        assertEquals("Accepter", ((TextView) start.findViewById(R.id.button_accept)).getText().toString());
        new Instrumentation().callActivityOnPause(start);
        new Instrumentation().callActivityOnResume(start);
        waitFor(start, R.layout.layout_age_gate);
        assertEquals("Accepter", text(start, R.id.button_accept));
    }

    /** No age is refused with its message, an age under the minimum is refused, an age above goes on. */
    @Test
    public void ageGateRefusesNoAgeAndTooYoungAndLetsAnAdultOn() throws Exception {
        Start start = Phone.launch();
        waitFor(start, R.layout.layout_language_selection);
        tap(button(start, "English"));
        waitFor(start, R.layout.layout_age_gate);

        enterAge(start, "");
        waitFor(start, R.layout.layout_wrong_age);
        assertEquals("Please enter a valid age.", text(start, R.id.txt_wrong_age));
        tap(start.findViewById(R.id.button_wrong_age));
        waitFor(start, R.layout.layout_age_gate);

        enterAge(start, "9");
        assertEquals(R.layout.layout_age_gate, SmsModel.currentLayoutId);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(refused.isShowing());
        assertEquals("Sorry, you are not old enough to play this game.", shadowOf(refused).getMessage().toString());

        start.dismissDialog(8);
        enterAge(start, "25");
        waitFor(start, R.layout.layout_main_menu);
    }

    /** A demo takes an attempt and starts the game as a demo; when its time is over the demo-ended screen shows. */
    @Test
    public void demoStartsGameWithAnAttemptAndEndsOnTheDemoEndedScreen() throws Exception {
        Start start = Phone.toMainMenu(25);
        assertTrue(text(start, R.id.text_view_trials_messasge).contains("Demos left: 3"));

        tap(start.findViewById(R.id.button_play_demo));

        Intent game = shadowOf(start).getNextStartedActivity();
        assertEquals(StartGame.class.getName(), game.getComponent().getClassName());
        assertEquals("demo", game.getStringExtra("IS_DEMO"));
        assertTrue(start.isFinishing());
        assertEquals(2, AppUtils.decodeAttempts(AppUtils.getInt("PREFERENCES_DEMO_ATTEMPTS", 0)));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertNull(shadowOf(start).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent wrapper = shadowOf(start).getNextStartedActivity();
        assertEquals(Start.class.getName(), wrapper.getComponent().getClassName());

        Start ended = Phone.launch(wrapper);
        waitFor(ended, R.layout.layout_demo_ended);
    }

    /**
     * Android destroys Start, which the demo finished, once the game is up; the demo game plays on
     * until its time is over, and leaving the demo-ended screen then ends it.
     */
    @Test
    public void demoGameKeepsRunningWhenStartIsDestroyed() throws Exception {
        Start start = Phone.toMainMenu(25);
        tap(start.findViewById(R.id.button_play_demo));
        StartGame wrapper = Robolectric.buildActivity(StartGame.class, shadowOf(start).getNextStartedActivity()).setup().get();
        Phone.idle();
        Activity game = Robolectric.buildActivity(StartGameTest.Midlet.class, shadowOf(wrapper).getNextStartedActivityForResult().intent).setup().get();

        new Instrumentation().callActivityOnDestroy(start);
        assertFalse(game.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        Start ended = Phone.launch(shadowOf(game).getNextStartedActivity());
        waitFor(ended, R.layout.layout_demo_ended);
        back(ended);
        new Instrumentation().callActivityOnDestroy(ended);
        assertTrue(game.isFinishing());
    }

    /** Help and legal open from the menu and Back goes back; Exit leaves; so does Back on the menu. */
    @Test
    public void helpAndLegalOpenFromTheMenuAndBackReturnsExitAndBackLeave() throws Exception {
        Start start = Phone.toMainMenu(25);

        tap(button(start, "Support"));
        waitFor(start, R.layout.layout_help);
        assertTrue(text(start, R.id.textView_legal_text).startsWith("The demo is free."));
        back(start);
        waitFor(start, R.layout.layout_main_menu);

        Spanned links = (Spanned) ((TextView) start.findViewById(R.id.support)).getText();
        int at = links.toString().indexOf("Purchase Terms and Conditions");
        links.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(start.findViewById(R.id.support));
        Phone.idle();
        waitFor(start, R.layout.layout_legal);
        back(start);
        waitFor(start, R.layout.layout_help);
        tap(start.findViewById(R.id.sk_back_button));
        waitFor(start, R.layout.layout_main_menu);

        tap(button(start, "Exit"));
        assertTrue(start.isFinishing());

        Start again = Phone.launch();
        waitFor(again, R.layout.layout_main_menu);
        assertFalse(again.isFinishing());
        back(again);
        assertTrue(again.isFinishing());
    }
}
