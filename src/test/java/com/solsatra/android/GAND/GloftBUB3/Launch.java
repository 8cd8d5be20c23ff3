package com.solsatra.android.GAND.GloftBUB3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import stubs.billing.BillingStandIn;

/**
 * The start command; not a test (surefire's default names don't pick it up):
 *
 *   mvn -q test -Dtest=Launch [-Dlaunch.activity=CLASS] [-Dlaunch.ms=3000]
 *       [-Dlaunch.input="tap:X,Y@MS;key:CODE@MS"] [-Dlaunch.shots=MS,MS] [-Dlaunch.sim=MCCMNC:ISO]
 *       [-Dlaunch.billing=true]
 *
 * It builds the activity (default: the manifest's launcher) under Robolectric on a 480x800 portrait
 * screen, follows each activity it starts, also one a finished activity starts after its finish (a
 * result goes back to the one that asked for it), destroys each finished activity as the platform does
 * (pause, stop, destroy), and runs the main looper and the clock for launch.ms, in step with real time
 * (the launcher's model works on threads of its own). launch.sim gives the phone a SIM card, e.g.
 * 23410:gb; without it the phone has none. Taps (window pixels) and keys (Android key codes)
 * go to the current window at their times; at each time in launch.shots the windows are
 * written as a PNG under target/launch/. It prints each activity started and finished and each file
 * written. When StartGame finishes the run ends there (its onDestroy ends the process).
 * launch.billing starts the billing stand-in (unpaid) as the profile and purchase server and lets the
 * app send SMS; the phone then reports each SMS the app sends as sent, hands it to the stand-in's
 * gateway and delivers its reply 3 s later.
 */
@RunWith(RuntimeTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp-port-mdpi")
public class Launch {
    private static final long STEP = 10;
    /** how long the gateway takes to reply */
    private static final long REPLY_MS = 3000;
    private final TreeMap<Long, String[]> replies = new TreeMap<>();

    private final Deque<Running> stack = new ArrayDeque<>();
    private long now;
    /** the activity that finished last: what it starts after its finish is still followed */
    private Activity last;
    /** StartGame finished: its onDestroy ends the process */
    private boolean ended;

    private static final class Running {
        ActivityController<? extends Activity> controller;
        Intent intent;
        int requestCode;

        Activity activity() {
            return controller.get();
        }
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("launch.activity", "");
        Intent first = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        long total = Long.getLong("launch.ms", 3000);
        TreeMap<Long, String> inputs = new TreeMap<>();
        for (String item : System.getProperty("launch.input", "").split(";")) {
            if (!item.trim().isEmpty()) {
                String[] at = item.trim().split("@");
                long time = Long.parseLong(at[1].trim());
                inputs.merge(time, at[0].trim(), (a, b) -> a + ";" + b);
            }
        }
        TreeMap<Long, String> shots = new TreeMap<>();
        for (String time : System.getProperty("launch.shots", "").split(",")) {
            if (!time.trim().isEmpty()) {
                shots.put(Long.parseLong(time.trim()), "");
            }
        }

        String sim = System.getProperty("launch.sim", "");
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // a phone answers an empty SIM operator name (no SIM, or none on it) where Robolectric answers null
        shadowOf(tm).setSimOperatorName("");
        if (!sim.isEmpty()) {
            shadowOf(tm).setSimOperator(sim.split(":")[0]);
            shadowOf(tm).setSimCountryIso(sim.split(":")[1]);
        }
        BillingStandIn billing = null;
        if (Boolean.getBoolean("launch.billing")) {
            billing = Phone.billing();
            Phone.smsAllowed();
        }
        start(first, -1);
        for (now = 0; now <= total && !ended; now += STEP) {
            for (String input : inputs.subMap(now - STEP, false, now, true).values()) {
                for (String one : input.split(";")) {
                    feed(one);
                }
            }
            for (Long time : shots.subMap(now - STEP, false, now, true).keySet()) {
                shoot(time);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP));
            // the launcher's model works on threads of its own: real time passes with the clock
            Thread.sleep(STEP);
            follow();
            phone(billing);
        }
        if (billing != null) {
            billing.stop();
        }
        System.out.println("[launch] " + Math.min(now, total) + " ms run; on top: "
                + (stack.isEmpty() ? "nothing" : stack.peek().activity().getClass().getName()));
    }

    /** An SMS the app sent is reported sent, and the gateway's reply to it delivered REPLY_MS later. */
    private void phone(BillingStandIn billing) throws Exception {
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
        if (sent != null) {
            sms.clearLastSentTextMessageParams();
            System.out.println("[launch] " + now + " ms: SMS to " + sent.getDestinationAddress() + ": " + sent.getText());
            if (sent.getSentIntent() != null) {
                sent.getSentIntent().send(RuntimeEnvironment.getApplication(), Activity.RESULT_OK, null);
            }
            String reply = billing == null ? null : billing.smsReply(sent.getDestinationAddress(), sent.getText());
            if (reply != null) {
                replies.put(now + REPLY_MS, new String[] {sent.getDestinationAddress(), reply});
            }
        }
        for (String[] reply : replies.headMap(now, true).values()) {
            System.out.println("[launch] " + now + " ms: SMS from " + reply[0] + ": " + reply[1]);
            Phone.receiveSms(reply[0], reply[1]);
        }
        replies.headMap(now, true).clear();
    }

    /**
     * Follows each activity started, also by one that finished, and hands results back when the top
     * one finishes. One that finished under the top is destroyed once the top is idle (no start this
     * step), as the platform does.
     */
    private void follow() {
        boolean started = false;
        while (!ended && (last != null || !stack.isEmpty())) {
            ShadowActivity.IntentForResult next = shadowOf(stack.isEmpty() ? last : stack.peek().activity()).getNextStartedActivityForResult();
            if (next != null) {
                start(next.intent, next.requestCode);
                started = true;
            } else if (!stack.isEmpty() && stack.peek().activity().isFinishing()) {
                finish(stack.peek());
            } else {
                break;
            }
        }
        if (started) {
            return;
        }
        for (Running below : stack.toArray(new Running[0])) {
            if (!ended && below.activity().isFinishing()) {
                finish(below);
            }
        }
    }

    private void start(Intent intent, int requestCode) {
        String name = intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName();
        System.out.println("[launch] " + now + " ms: started " + name + (requestCode >= 0 ? " for result " + requestCode : ""));
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("[launch] not followed: " + name + " is not in the build");
            return;
        }
        if (!stack.isEmpty()) {
            stack.peek().controller.pause();
        }
        Running running = new Running();
        running.intent = intent;
        running.requestCode = requestCode;
        running.controller = Robolectric.buildActivity(type, intent);
        stack.push(running);
        running.controller.setup();
    }

    /** Destroys a finished activity (paused, stopped, destroyed) and hands its result to the one under it. */
    private void finish(Running child) {
        ShadowActivity shadow = shadowOf(child.activity());
        System.out.println("[launch] " + now + " ms: finished " + child.activity().getClass().getName() + " with result " + shadow.getResultCode());
        if (child.activity() instanceof StartGame) {
            // its onDestroy ends the process (System.exit): the run ends here
            ended = true;
            stack.clear();
            return;
        }
        boolean top = child == stack.peek();
        List<Running> all = new ArrayList<>(stack);
        int below = all.indexOf(child) + 1;
        Running parent = below < all.size() ? all.get(below) : null;
        stack.remove(child);
        (top ? child.controller.pause() : child.controller).stop().destroy();
        last = child.activity();
        if (parent != null && child.requestCode >= 0) {
            shadowOf(parent.activity()).receiveResult(child.intent, shadow.getResultCode(), shadow.getResultIntent());
        }
        if (top && parent != null && !parent.activity().isFinishing()) {
            parent.controller.resume();
        }
    }

    private Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** tap:X,Y (window pixels) or key:CODE (an Android key code), to the current window. */
    private void feed(String input) {
        if (stack.isEmpty()) {
            return;
        }
        System.out.println("[launch] " + now + " ms: " + input);
        Activity activity = stack.peek().activity();
        Dialog dialog = showingDialog();
        String[] kind = input.split(":");
        if (kind[0].equals("tap")) {
            String[] xy = kind[1].split(",");
            float x = Float.parseFloat(xy[0]);
            float y = Float.parseFloat(xy[1]);
            View view = (dialog != null ? dialog.getWindow() : activity.getWindow()).getDecorView();
            long time = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        } else if (kind[0].equals("key")) {
            int code = Integer.parseInt(kind[1]);
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                KeyEvent event = new KeyEvent(action, code);
                if (dialog != null) {
                    dialog.dispatchKeyEvent(event);
                } else {
                    activity.dispatchKeyEvent(event);
                }
            }
        } else {
            throw new IllegalArgumentException("launch.input: " + input);
        }
    }

    /** Writes the current window (the top activity, and a dialog shown over it) as a PNG. */
    private void shoot(long time) throws Exception {
        if (stack.isEmpty()) {
            return;
        }
        Activity activity = stack.peek().activity();
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            System.out.println("[launch] " + time + " ms: no shot, the window is not laid out");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // from the bottom up, so a translucent window on top (SMSSender) shows the one under it
        java.util.Iterator<Running> below = stack.descendingIterator();
        while (below.hasNext()) {
            below.next().activity().getWindow().getDecorView().draw(canvas);
        }
        Dialog dialog = showingDialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File file = new File("target/launch", time + "ms-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[launch] wrote " + file);
    }
}
