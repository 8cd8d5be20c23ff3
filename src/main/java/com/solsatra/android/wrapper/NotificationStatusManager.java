/*
 * Reports to the game, as events, whether notifications are enabled and why the app was launched
 * or resumed. The enabled state is cached in a text file as "1" or "0"; checkNotificationStatus
 * compares the live setting from PlatformBridge with that cache and, only when they differ or no
 * file exists, sends an event and rewrites the file. Launch info that arrives while blocked or
 * before a game instance exists is held in one pending slot and replayed by checkPendingLaunch.
 */
package com.solsatra.android.wrapper;

import com.solsatra.android.GAND.GloftBUB3.GameInstance;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationStatusManager {
    /**
     * Event type id passed to GameInstance.addEvent for launch and resume events.
     */
    private static int launchResumeEventType = 254523;
    /**
     * Resolved once at class load from the data path PlatformBridge reports at that moment.
     */
    private static String statusFilePath = (PlatformBridge.getDataPath() + "/OLU_NOTIFICATION_STATUS.txt");
    /**
     * While true, launch info is queued instead of being sent.
     */
    private static boolean isBlocked = false;
    /**
     * Cache file contents; loading compares them case-insensitively with no trimming, so any other
     * content is rejected.
     */
    private static String enabledValue = "1";
    private static String disabledValue = "0";
    /**
     * One-slot queue: a second deferred launch replaces the first before it is replayed.
     */
    private static boolean hasPendingLaunch = false;
    private static LaunchInfo pendingLaunchInfo = null;
    /**
     * Event type id for notification status changes.
     */
    private static int notificationStatusEventType = 255057;

    /**
     * Sends the status as 1 or 0 with the status event type; with no game instance nothing is
     * sent.
     */
    static void sendNotificationStatusEvent(NotificationStatus notificationStatus) {
        if (GameInstance.getInstance() != null) {
            JSONObject jSONObject = new JSONObject();
            int i = notificationStatus.enabled ? 1 : 0;
            try {
                jSONObject.put("notification_status", i);
            } catch (JSONException e) {
            }
            GameInstance.getInstance().addEvent(notificationStatusEventType, new Object[]{new Integer(i)});
        }
    }

    /**
     * Needs non-null launchData. Control characters are stripped from the payload before the type
     * is mapped; discount reasons report as local notifications with " - discount" appended, so
     * RESUME_FROM_DISCOUNT_PRICE with "sale\n" sends "sale - discount" and the LOCAL_NOTIFICATIONS
     * id.
     */
    static void verifyLaunchResumeOptions(LaunchInfo launchInfo) {
        // Deferred until checkPendingLaunch replays it, which also covers startup before the game
        // instance exists.
        if (isBlocked || GameInstance.getInstance() == null) {
            if (GameInstance.getInstance() == null) {
            }
            pendingLaunchInfo = launchInfo;
            hasPendingLaunch = true;
            return;
        }
        NotificationType notificationType;
        String stripControlChars = stripControlChars(launchInfo.launchData);
        switch (launchInfo.launchType) {
            case LAUNCH_FROM_LN:
            case RESUME_FROM_LN:
                notificationType = NotificationType.LOCAL_NOTIFICATIONS;
                break;
            case LAUNCH_FROM_PN:
            case RESUME_FROM_PN:
                notificationType = NotificationType.ONLINE_NOTIFICATION;
                break;
            case LAUNCH_FROM_URL:
            case RESUME_FROM_URL:
                notificationType = NotificationType.URL_INTERACTION;
                break;
            case LAUNCH_FROM_DISCOUNT_PRICE:
            case RESUME_FROM_DISCOUNT_PRICE:
                notificationType = NotificationType.LOCAL_NOTIFICATIONS;
                stripControlChars = stripControlChars + " - discount";
                break;
            default:
                // The NORMAL reasons and UNKNOWN produce no event.
                notificationType = null;
                break;
        }
        if (notificationType != null) {
            sendLaunchResumeEvent(notificationType, stripControlChars);
        }
    }

    /**
     * Passes the details string and the type's id as the event arguments; no event is added
     * without a game instance.
     */
    static void sendLaunchResumeEvent(NotificationType notificationType, String str) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("launch_resume_details", str);
            jSONObject.put("launch_resume_type", notificationType.typeId);
        } catch (JSONException e) {
        }
        if (GameInstance.getInstance() != null) {
            GameInstance.getInstance().addEvent(launchResumeEventType, new Object[]{str, new Integer(notificationType.typeId)});
        }
    }

    /**
     * Fills the caller's object with the live setting and returns NOTIFICATION_STATUS_CHANGED or
     * NOTIFICATION_STATUS_UNCHANGED against the cached value, so live enabled with a file holding
     * "0" gives CHANGED. A missing cache file counts as changed, so the first run always reports;
     * unreadable content passes ERROR_INTERACTING_WITH_FS through, which the caller treats as no
     * change.
     */
    static NotificationResult compareNotificationStatus(NotificationStatus notificationStatus) {
        notificationStatus.setEnabled(false);
        notificationStatus.setEnabled(PlatformBridge.areNotificationsEnabled());
        NotificationStatus notificationStatus2 = new NotificationStatus();
        NotificationResult loadCachedNotificationStatus2 = loadCachedNotificationStatus(notificationStatus2);
        if (loadCachedNotificationStatus2 == NotificationResult.SUCCESS) {
            if (notificationStatus.enabled != notificationStatus2.enabled) {
                loadCachedNotificationStatus2 = NotificationResult.NOTIFICATION_STATUS_CHANGED;
            } else {
                loadCachedNotificationStatus2 = NotificationResult.NOTIFICATION_STATUS_UNCHANGED;
            }
        } else if (loadCachedNotificationStatus2 == NotificationResult.ERROR_FILE_NOT_PRESENT) {
            loadCachedNotificationStatus2 = NotificationResult.NOTIFICATION_STATUS_CHANGED;
        }
        return loadCachedNotificationStatus2;
    }

    /**
     * Writes "1" or "0"; a failed write maps to ERROR_INTERACTING_WITH_FS.
     */
    static NotificationResult saveNotificationStatus(NotificationStatus notificationStatus) {
        return PlatformBridge.writeFile(statusFilePath, notificationStatus.enabled ? enabledValue : disabledValue) ? NotificationResult.SUCCESS : NotificationResult.ERROR_INTERACTING_WITH_FS;
    }

    /**
     * Keeps characters above U+001F other than U+007F, so "a\tb" becomes "ab"; empty input gives
     * an empty string.
     */
    static String stripControlChars(String str) {
        String str2 = "";
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (charAt > '\u001f' && charAt != '\u007f') {
                str2 = str2 + charAt;
            }
        }
        return str2;
    }

    /**
     * Sets the flag only for a valid value; on any error the passed object is left as it was.
     */
    static NotificationResult loadCachedNotificationStatus(NotificationStatus notificationStatus) {
        String cachedValue = PlatformBridge.readFile(statusFilePath);
        if (cachedValue == null) {
            return NotificationResult.ERROR_FILE_NOT_PRESENT;
        }
        if (cachedValue.equalsIgnoreCase(enabledValue)) {
            notificationStatus.setEnabled(true);
        } else if (cachedValue.equalsIgnoreCase(disabledValue)) {
            notificationStatus.setEnabled(false);
        } else {
            return NotificationResult.ERROR_INTERACTING_WITH_FS;
        }
        return NotificationResult.SUCCESS;
    }

    /**
     * Clears the pending flag before replaying, so a launch that is still blocked is queued again
     * rather than dropped; the status check runs on every call.
     */
    public static void checkPendingLaunch() {
        if (hasPendingLaunch) {
            hasPendingLaunch = false;
            verifyLaunchResumeOptions(pendingLaunchInfo);
        }
        checkNotificationStatus();
    }

    /**
     * Only a changed status leads to the event and the save, and the saved value becomes the
     * baseline for the next check.
     */
    public static void checkNotificationStatus() {
        NotificationResult compareNotificationStatus;
        NotificationStatus notificationStatus = new NotificationStatus();
        NotificationResult compareNotificationStatus2 = compareNotificationStatus(notificationStatus);
        if (compareNotificationStatus2 == NotificationResult.NOTIFICATION_STATUS_CHANGED) {
            sendNotificationStatusEvent(notificationStatus);
            compareNotificationStatus = saveNotificationStatus(notificationStatus);
            if (compareNotificationStatus != NotificationResult.SUCCESS) {
            }
            return;
        }
    }
}
