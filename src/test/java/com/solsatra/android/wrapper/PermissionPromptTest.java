package com.solsatra.android.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;
import com.solsatra.android.GAND.GloftBUB3.R;
import com.solsatra.android.GAND.GloftBUB3.RuntimeTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Permission requests through PlatformBridge and PermissionPrompt; DialogManager's interrupt flag. */
@RunWith(RuntimeTestRunner.class)
public class PermissionPromptTest {
    private static final String SMS = "android.permission.SEND_SMS";

    private final Activity game = Robolectric.buildActivity(Activity.class).setup().get();

    /** Requests SEND_SMS on a worker thread, as the purchase flow does, and returns the prompt it starts. */
    private ActivityController<PermissionPrompt> request(Thread worker) throws InterruptedException {
        worker.start();
        ShadowActivity.IntentForResult started;
        for (int i = 0; (started = shadowOf(game).getNextStartedActivityForResult()) == null; i++) {
            assertTrue("no prompt started", i < 500);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(PlatformBridge.showingPopUpPermission);
        return Robolectric.buildActivity(PermissionPrompt.class, started.intent).setup();
    }

    private Thread worker() {
        return new Thread(() -> PlatformBridge.requestPermission(SMS, game, false));
    }

    @Test
    public void aPermissionRequestShowsThePromptAndReturnsTheAnswer() throws Exception {
        Thread worker = worker();
        ActivityController<PermissionPrompt> prompt = request(worker);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(game.getString(R.string.GP_EXPLAIN_SMS_EN),
                ((TextView) dialog.findViewById(R.id.tv_dialog_message_content)).getText().toString());

        dialog.findViewById(R.id.btn_dialog_positive).performClick();
        String[] asked = shadowOf(prompt.get()).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[] {SMS}, asked);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(SMS);
        prompt.get().onRequestPermissionsResult(0, asked, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(prompt.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(prompt.get()).getResultCode());
        prompt.pause().stop().destroy();

        worker.join(5000);
        assertFalse(worker.isAlive());
        assertFalse(PlatformBridge.showingPopUpPermission);
        assertTrue(PlatformBridge.smsPermissionGranted);
    }

    @Test
    public void cancellingThePromptAnswersNo() throws Exception {
        Thread worker = worker();
        ActivityController<PermissionPrompt> prompt = request(worker);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_negative).performClick();
        assertEquals(-2, shadowOf(prompt.get()).getResultCode());
        prompt.pause().stop().destroy();

        worker.join(5000);
        assertFalse(worker.isAlive());
        assertFalse(PlatformBridge.smsPermissionGranted);
    }

    @Test
    public void dialogsReportTheGameInterruptedWhileShown() {
        javax.microedition.lcdui.ManagedDialog dialog = new javax.microedition.lcdui.ManagedDialog(game);
        javax.microedition.lcdui.Alert alert = new javax.microedition.lcdui.Alert(game);
        dialog.show();
        assertTrue(DialogManager.interrupted);
        alert.show();
        dialog.dismiss();
        assertTrue(DialogManager.interrupted);
        alert.dismiss();
        assertFalse(DialogManager.interrupted);
        assertTrue(DialogManager.dialogs.isEmpty());
    }
}
