package com.solsatra.android.GAND.GloftBUB3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solsatra.android.wrapper.AppSettings;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import javax.microedition.midlet.MIDlet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import stubs.update.UpdateServerStandIn;

/**
 * The game's auto-update against the update server stand-in, from the game's start (its MIDlet
 * activity: GloftBUB3 itself is not in the build yet, so a MIDlet with an empty game stands for it).
 */
@RunWith(RuntimeTestRunner.class)
public class UpdateTest {
    private static final String VERSION = "1.4.1";

    private UpdateServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = new UpdateServerStandIn();
        AppSettings.updateLink = server.url();
        // each start is a new process: no check made yet, the SIM not read yet (a game started before reads it)
        lastCheck(0L);
        GameState.networkOperator = GameState.networkOperatorName = GameState.networkCountryIso = null;
        GameState.simOperator = GameState.simOperatorName = GameState.simCountryIso = null;
        GameState.checkComplete = false;
        GameActivity.inBackground = false;
        // a phone on its home network
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) context().getSystemService(Context.TELEPHONY_SERVICE));
        phone.setNetworkOperator("310260");
        phone.setNetworkOperatorName("Test Net");
        phone.setNetworkCountryIso("us");
        phone.setSimOperator("310260");
        phone.setSimOperatorName("Test SIM");
        phone.setSimCountryIso("us");
    }

    @After
    public void tearDown() {
        server.stop();
        AppSettings.updateLink = null;
        // a forced offer stays up: close what the test left open, so no later test's game is held by it
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    @Test
    public void noUpdateTheGameStartsWithoutADialogAndTheStatusStaysAsStored() throws Exception {
        Game game = start();
        await(() -> GameState.checkComplete);
        idle();

        // one POST, the placeholders filled in (no serial key in this build, no roaming)
        assertEquals(1, server.checks().size());
        assertEquals("POST /version?key=&nci=us&no=310260&sim=310260&roaming=false", server.checks().get(0));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(game.isFinishing());
        assertEquals(0, GameState.getUpdateStatus());
    }

    @Test
    public void anUpdateIsOfferedLaterGoesOnUpdateDownloadsWithProgressAndStartsTheInstaller() throws Exception {
        prefs().edit().putInt("PREFERENCE_UPATE_STATUS_" + VERSION, 1).commit();
        server.setUpdate("1.5.0", new byte[5000]);

        Game game = start();
        AlertDialog offer = awaitAlert(null);
        assertEquals("Yes", offer.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        offer.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(offer.isShowing());
        assertFalse(game.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);

        // the next start, 20 s later: Update
        lastCheck(0L);
        Game next = start();
        awaitAlert(offer).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(next::isFinishing);

        LoadingDialog progress = (LoadingDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        ProgressBar bar = (ProgressBar) progress.findViewById(R.id.ProgressBar);
        assertEquals(5000, bar.getMax());
        assertEquals(5000, bar.getProgress());
        assertEquals("4 kB", ((TextView) progress.findViewById(R.id.TextField)).getText().toString());
        assertFalse(progress.isShowing());

        Intent installer = null;
        for (Intent started; (started = shadowOf(next).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_VIEW.equals(started.getAction())) {
                installer = started;
            }
        }
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("content://com.solsatra.android.GAND.GloftBUB3.provider/external_files/download/BubbleShooter.bin",
                installer.getData().toString());
        assertEquals(5000, new File(ExitState.downloadPath, "BubbleShooter.bin").length());
    }

    @Test
    public void aForcedUpdateHasNoLaterAndBackOnTheProgressAsksToExit() throws Exception {
        prefs().edit().putInt("PREFERENCE_VERSION_BLOCKING_FORCE_TO_UPDATE_" + VERSION, 3).commit();
        server.setUpdate("1.5.0", new byte[4000]);
        server.holdDownload();

        Game game = start();
        AlertDialog offer = awaitAlert(null);
        assertEquals(View.GONE, offer.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        offer.onBackPressed();
        assertTrue(offer.isShowing());
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // half of the file is in
        await(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog
                && ((ProgressBar) ShadowDialog.getLatestDialog().findViewById(R.id.ProgressBar)).getProgress() == 2000);
        Dialog progress = ShadowDialog.getLatestDialog();
        progress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        progress.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(progress.isShowing());
        AlertDialog confirm = awaitAlert(offer);
        assertEquals(context().getString(R.string.exitMsgExtract), ((TextView) shadowOf(confirm).getCustomTitleView()).getText());

        confirm.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        server.release();
        await(game::isFinishing);
        assertFalse(progress.isShowing());
        for (Intent started; (started = shadowOf(game).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_VIEW.equals(started.getAction()));
        }
    }

    @Test
    public void anUnreachableServerLetsTheGameGoOnAndIsNotAskedAgainWithin20Seconds() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        AppSettings.updateLink = "http://127.0.0.1:" + closed.getLocalPort() + "/version";
        closed.close();
        Game game = start();
        await(() -> GameState.checkComplete);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(game.isFinishing());

        // the game starts again at once, the server now reachable: no second check
        AppSettings.updateLink = server.url();
        start();
        Thread.sleep(300);
        idle();
        assertEquals(0, server.checks().size());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void twentySecondsAfterTheLastCheckTheNextStartChecksAgain() throws Exception {
        start();
        await(() -> server.checks().size() == 1);
        lastCheck(System.currentTimeMillis() - 20000);
        start();
        await(() -> server.checks().size() == 2);
    }

    @Test
    public void aServerVersionNotNewerThanTheGameClearsTheStoredUpdateAndOneNewerByNumberIsOffered() throws Exception {
        prefs().edit().putInt("PREFERENCE_UPATE_STATUS_" + VERSION, 1).putString("PREFERENCE_DOWNLOAD_LINK" + VERSION, "http://old").commit();
        server.setUpdate(VERSION, new byte[10]);
        start();
        await(() -> GameState.checkComplete);
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, prefs().getInt("PREFERENCE_UPATE_STATUS_" + VERSION, -1));
        assertEquals("", prefs().getString("PREFERENCE_DOWNLOAD_LINK" + VERSION, null));

        // version parts compare as numbers: 1.10.0 is newer than 1.4.1
        prefs().edit().putInt("PREFERENCE_UPATE_STATUS_" + VERSION, 1).commit();
        server.setUpdate("1.10.0", new byte[10]);
        lastCheck(0L);
        start();
        awaitAlert(null);
    }

    /** The game's MIDlet; its game is empty. */
    public static class Game extends MIDlet {
        @Override
        public void startApp() {
        }

        @Override
        public void pauseApp() {
        }

        @Override
        public void destroyApp(boolean unconditional) {
        }
    }

    private static Game start() {
        return Robolectric.buildActivity(Game.class).setup().get();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    private static android.content.SharedPreferences prefs() {
        return context().getSharedPreferences("AUTOUPDATE", Context.MODE_PRIVATE);
    }

    private static void lastCheck(long time) throws Exception {
        Field field = GameState.class.getDeclaredField("lastCheckTime");
        field.setAccessible(true);
        field.setLong(null, time);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(10);
        }
    }

    /** Waits for a shown alert other than the given one. */
    private static AlertDialog awaitAlert(AlertDialog other) throws Exception {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != other
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
