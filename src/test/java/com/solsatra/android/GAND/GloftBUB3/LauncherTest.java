package com.solsatra.android.GAND.GloftBUB3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.AlertExpireTime;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.BaseDialog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.LogoScreen;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.PromptDialog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Tracking.CheckTimeReceiver;
import com.solsatra.android.GAND.GloftBUB3.solsatra.analytics.Connection;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Tracking.GlotJobService;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.AppConstants;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.FeatureConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.wrapper.impl.UniversalWrapper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import stubs.launcher.KidProfileProviderStandIn;
import stubs.launcher.LicenceServerStandIn;
import stubs.launcher.UpdateServerStandIn;
import stubs.tracking.ConsentApiStandIn;
import stubs.tracking.TrackingServerStandIn;

/** The launcher's wrapper validation, driven from MainActivity. */
@RunWith(RuntimeTestRunner.class)
public class LauncherTest {
    private static final String START = "com.solsatra.android.GAND.GloftBUB3.Start";
    private final Application app = RuntimeEnvironment.getApplication();
    private UpdateServerStandIn updateServer;
    private LicenceServerStandIn licenceServer;
    private TrackingServerStandIn trackingServer;
    private ConsentApiStandIn consentApi;

    @Before
    public void featuresOff() throws Exception {
        for (String flag : new String[]{"updatingEnabled", "drmEnabled", "subscriptionEnabled", "hasTimeControl", "trackingEnabled", "consentRequired"}) {
            feature(flag, false);
        }
    }

    @After
    public void stopServers() throws Exception {
        featuresOff();
        if (updateServer != null) updateServer.stop();
        if (licenceServer != null) licenceServer.stop();
        if (trackingServer != null) {
            trackingServer.stop();
            feature("trackingHost", "");
            GameInstance.trackingEnabled = false;
            GameInstance.trackingHost = null;
            if (GameInstance.getInstance() != null) GameInstance.getInstance().shutdown();
            set(AppConfig.class, AppConfig.getInstance(), "tracker", null);
            CheckTimeReceiver.session = null;
            set(Connection.class, null, "instance", null);
        }
        if (consentApi != null) consentApi.stop();
    }

    private static void set(Class<?> type, Object owner, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(owner, value);
    }

    /** Turns a feature on through FeatureConfig's own field (the config file is encrypted). */
    private static void feature(String field, Object value) throws Exception {
        set(FeatureConfig.class, null, field, value);
    }

    /** Lets the clock run a second at a time while the app's threads work (its tracking loops last 60 s). */
    private static void runClock(int seconds) throws Exception {
        for (int i = 0; i < seconds; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            Thread.sleep(5);
        }
    }

    /** Runs the main looper until done holds (the validation thread works meanwhile); 10 s at most. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int wrapperState() throws Exception {
        Field f = UniversalWrapper.class.getDeclaredField("state");
        f.setAccessible(true);
        return f.getInt(UniversalWrapper.getInstance());
    }

    private MainActivity launchPastLogo() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> logo(activity) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LogoScreen.MINIMUM_TIME_MS));
        return activity;
    }

    private static ImageView logo(MainActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content.getChildCount() == 0 || !(content.getChildAt(0) instanceof ViewGroup)) return null;
        ViewGroup screen = (ViewGroup) content.getChildAt(0);
        return screen.getChildCount() > 0 && screen.getChildAt(0) instanceof ImageView ? (ImageView) screen.getChildAt(0) : null;
    }

    private static <T extends Dialog> T shown(Class<T> type) throws Exception {
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static List<Button> buttons(View view) {
        List<Button> found = new ArrayList<>();
        if (view instanceof Button) found.add((Button) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(buttons(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private List<String> labels(Dialog dialog) {
        List<String> labels = new ArrayList<>();
        for (Button button : buttons(dialog.getWindow().getDecorView())) labels.add(button.getText().toString());
        return labels;
    }

    private void assertGameOpens(MainActivity activity) throws Exception {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(START, start.getComponent().getClassName());
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        assertEquals(CheckTimeReceiver.class.getName(),
                shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void featuresOff_logoForItsMinimumTime_thenStartAndThePlayTimeAlarm() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> logo(activity) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(LogoScreen.MINIMUM_TIME_MS - 100));
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertGameOpens(activity);
    }

    /** Draws the logo screen to target/logo-screen.png: the logo on the configured background. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void logoScreen_showsTheLogoOnItsBackground() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> logo(activity) != null);
        View decor = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        File png = new File("target/logo-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(Color.parseColor("#102040"), shot.getPixel(5, shot.getHeight() - 5));
        assertEquals(Color.rgb(255, 200, 0), shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2));
    }

    @Test
    public void updating_mandatoryNewerVersion_dialogWithoutLater_refusingEndsTheApp() throws Exception {
        updateServer = new UpdateServerStandIn();
        updateServer.offer("9.9.9", "http://127.0.0.1:9/update.apk", true);
        feature("updatingEnabled", true);
        feature("updatingApi", updateServer.url());
        MainActivity activity = launchPastLogo();
        BaseDialog dialog = shown(BaseDialog.class);
        assertEquals(Arrays.asList(app.getString(R.string.UPDATE_NOW)), labels(dialog));
        dialog.onBackPressed();
        activity.onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void updating_newerVersionByNumber_isOffered() throws Exception {
        updateServer = new UpdateServerStandIn();
        // 1.10.0 is newer than the installed 1.4.1
        updateServer.offer("1.10.0", "http://127.0.0.1:9/update.apk", true);
        feature("updatingEnabled", true);
        feature("updatingApi", updateServer.url());
        launchPastLogo();
        assertEquals(Arrays.asList(app.getString(R.string.UPDATE_NOW)), labels(shown(BaseDialog.class)));
    }

    @Test
    public void updating_noNewerVersion_goesOnToStart() throws Exception {
        updateServer = new UpdateServerStandIn();
        feature("updatingEnabled", true);
        feature("updatingApi", updateServer.url());
        MainActivity activity = launchPastLogo();
        assertGameOpens(activity);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void drm_licenceServerRefuses_errorStateAndTheGameNeverOpens() throws Exception {
        licenceServer = new LicenceServerStandIn();
        feature("drmEnabled", true);
        feature("drmApi", licenceServer.url("/drm?key=#KEY#"));
        launchPastLogo();
        waitFor(() -> wrapperState() == UniversalWrapper.STATE_ERROR);
        assertEquals(1, licenceServer.refused());
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void subscription_refused_dialogButtonOpensTheShopAndEndsTheApp() throws Exception {
        licenceServer = new LicenceServerStandIn();
        feature("subscriptionEnabled", true);
        feature("subscriptionApi", licenceServer.url("/subscription"));
        launchPastLogo();
        BaseDialog dialog = shown(BaseDialog.class);
        assertEquals(Arrays.asList(app.getString(R.string.SUB_EXPIRED_BUTTON)), labels(dialog));
        ArrayList<View> message = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(message, "play " + app.getString(R.string.string_app_name), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, message.size());
        buttons(dialog.getWindow().getDecorView()).get(0).performClick();
        Intent shop = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals(licenceServer.url("/shop"), shop.getDataString());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(UniversalWrapper.STATE_ERROR, wrapperState());
    }

    @Test
    public void subscription_offline_wifiPromptOpensTheSettingsAndEndsTheApp() throws Exception {
        licenceServer = new LicenceServerStandIn();
        feature("subscriptionEnabled", true);
        feature("subscriptionApi", licenceServer.url("/subscription"));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        launchPastLogo();
        PromptDialog prompt = shown(PromptDialog.class);
        assertEquals(Arrays.asList(app.getString(R.string.GO_TO_SETTING)), labels(prompt));
        buttons(prompt.getWindow().getDecorView()).get(0).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(0, licenceServer.refused());
    }

    /** A kid profile: playing hours [start, end) every day, maxPlayTime ms a day, the games listed. */
    private static String kid(int start, int end, long maxPlayTime, String... games) {
        StringBuilder list = new StringBuilder();
        for (String game : games) list.append(list.length() == 0 ? "" : ",").append("{\"productID\":\"").append(game).append("\"}");
        return "{\"kid_name\":\"Ann\",\"kid_startTimeWeekday\":" + start + ",\"kid_endTimeWeekday\":" + end
                + ",\"kid_startTimeWeekend\":" + start + ",\"kid_endTimeWeekend\":" + end
                + ",\"kid_maxPlayTimeWeekday\":" + maxPlayTime + ",\"kid_maxPlayTimeWeekend\":" + maxPlayTime
                + ",\"kid_is_blocked_all_games\":false,\"kid_games\":[" + list + "]"
                + ",\"messageTimeOutOfRange\":\"Not now\",\"messageTimeOut\":\"No time left\",\"messageBlockedGame\":\"Not this game\"}";
    }

    /** Blocks System.exit (TimeLimitController ends the process with it) and records its status. */
    private static class ExitGuard extends SecurityManager {
        volatile Integer status;

        @Override
        public void checkExit(int status) {
            this.status = status;
            throw new SecurityException("exit " + status);
        }

        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }
    }

    private void assertKidBlocked(String profile, String message) throws Exception {
        Robolectric.setupContentProvider(KidProfileProviderStandIn.class, KidProfileProviderStandIn.AUTHORITY);
        KidProfileProviderStandIn.profileJson = profile;
        feature("hasTimeControl", true);
        ExitGuard guard = new ExitGuard();
        System.setSecurityManager(guard);
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            waitFor(() -> guard.status != null);
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(Integer.valueOf(0), guard.status);
        Intent alert = shadowOf(app).getNextStartedActivity();
        assertEquals(AlertExpireTime.class.getName(), alert.getComponent().getClassName());
        assertEquals(message, alert.getStringExtra("errorMessage"));
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void timeControl_kidOutsideItsHours_alertAndTheAppEnds() throws Exception {
        assertKidBlocked(kid(0, 0, 3600000, "0"), "Not now");
    }

    @Test
    public void timeControl_kidOutOfTime_alertAndTheAppEnds() throws Exception {
        assertKidBlocked(kid(0, 24, 0, "0"), "No time left");
    }

    @Test
    public void timeControl_gameNotInTheKidsList_alertAndTheAppEnds() throws Exception {
        assertKidBlocked(kid(0, 24, 3600000, "12345"), "Not this game");
    }

    @Test
    public void timeControl_kidWithinItsLimits_goesOnToStart() throws Exception {
        Robolectric.setupContentProvider(KidProfileProviderStandIn.class, KidProfileProviderStandIn.AUTHORITY);
        KidProfileProviderStandIn.profileJson = kid(0, 24, 3600000, "0");
        feature("hasTimeControl", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertGameOpens(activity);
    }

    /** Tracking on and consent required; the launcher reports the licence status to the tracking server. */
    private void launchWithConsent(boolean consent) throws Exception {
        trackingServer = new TrackingServerStandIn();
        consentApi = new ConsentApiStandIn();
        consentApi.setConsent(consent);
        feature("trackingEnabled", true);
        feature("trackingHost", trackingServer.url());
        feature("consentRequired", true);
        feature("consentApi", consentApi.url());
        assertGameOpens(launchPastLogo());
        assertEquals(Arrays.asList("/consent/" + app.getString(R.string.USER_ID)), consentApi.requests());
        runClock(61);
    }

    @Test
    public void tracking_withoutConsent_nothingIsSent() throws Exception {
        launchWithConsent(false);
        assertEquals(0, trackingServer.uploads().size());
    }

    @Test
    public void tracking_withConsent_theLicenceStatusIsSent() throws Exception {
        launchWithConsent(true);
        waitFor(() -> !trackingServer.uploads().isEmpty());
        assertEquals(AppConstants.productIdOne, trackingServer.events().get(0).getInt("type"));
        assertEquals("0:0:1.4.1:android:0", trackingServer.uploads().get(0).clientId());
    }

    /**
     * One tick of the play-time alarm, seconds after the last, with the app's process at importance
     * (0: closed); the scheduled report jobs then run as the system would run them, and are returned.
     */
    private List<GlotJobService> tick(int seconds, int importance) throws Exception {
        List<RunningAppProcessInfo> processes = new ArrayList<>();
        if (importance != 0) {
            processes.add(new RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null));
            processes.get(0).importance = importance;
        }
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(processes);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds));
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        List<GlotJobService> services = new ArrayList<>();
        for (JobInfo job : jobs.getAllPendingJobs()) {
            jobs.cancel(job.getId());
            GlotJobService service = Robolectric.buildService(GlotJobService.class).create().get();
            service.onStartJob(new JobParameters(null, null,
                    job.getId(), job.getExtras(), null, null, 0, false, false, false, null, null, null));
            services.add(service);
        }
        return services;
    }

    @Test
    public void playTimeAlarm_backgroundForegroundClosed_pauseResumeCloseWithTimesRoundedTo30s() throws Exception {
        trackingServer = new TrackingServerStandIn();
        feature("trackingEnabled", true);
        feature("trackingHost", trackingServer.url());
        assertGameOpens(launchPastLogo());
        List<GlotJobService> jobs = new ArrayList<>();
        jobs.addAll(tick(45, RunningAppProcessInfo.IMPORTANCE_SERVICE));    // 45 s played: 60 s (remainder 15 rounds up)
        jobs.addAll(tick(20, RunningAppProcessInfo.IMPORTANCE_FOREGROUND)); // back in front: resumed
        jobs.addAll(tick(40, 0));                                           // closed 40 s later: 30 s (remainder 10 rounds down)
        assertNull(shadowOf(app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
        // A job is finished only after its report went out, since the system may end the process then.
        // The last job's minute starts after the ticks' clock steps, so it is still running here.
        Thread.sleep(500);
        assertFalse(shadowOf(jobs.get(jobs.size() - 1)).getIsJobFinished());
        runClock(61);
        waitFor(() -> playTimes().size() == 3);
        // interaction_type (resume 303610, pause 303611, close 303612) -> time_spent in seconds
        assertEquals("{303610=0, 303611=60, 303612=30}", playTimes().toString());
        waitFor(() -> jobs.stream().allMatch(job -> shadowOf(job).getIsJobFinished()));
    }

    /** The AYCE interactions the tracking server received, with their time spent. */
    private Map<Integer, Integer> playTimes() throws Exception {
        List<Integer> interactions = Arrays.asList(AppConstants.productIdTwo, AppConstants.productIdThree, AppConstants.productIdFour);
        Map<Integer, Integer> playTimes = new TreeMap<>();
        for (JSONObject event : trackingServer.events()) {
            JSONObject data = event.getJSONObject("data");
            if (event.getInt("type") == AppConstants.productIdOne && interactions.contains(data.getInt("pm"))) {
                playTimes.put(data.getInt("pm"), data.getInt("1gj"));
            }
        }
        return playTimes;
    }
}
