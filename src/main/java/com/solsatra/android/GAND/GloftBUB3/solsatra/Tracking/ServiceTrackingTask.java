/*
 * Records one tracking event for a GlotService, then pumps the analytics Connection for one minute
 * on the calling thread; run simply returns afterwards. Like the job task, it gives up without a
 * client ID and writes "N/A" into a missing igpCode. In Titan mode it first copies SUB-CLIENT-ID
 * from AppConfig into the service's reserved field, which becomes the event's last value, and tags
 * the event "invalid"; the plain event is tagged "valid".
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.Tracking;

import android.os.SystemClock;

import com.solsatra.android.GAND.GloftBUB3.Logger;
import com.solsatra.android.GAND.GloftBUB3.solsatra.analytics.Connection;
import com.solsatra.android.GAND.GloftBUB3.solsatra.analytics.EventSchemas;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.AppConstants;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.FeatureConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.app.AppContextHolder;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;

import java.util.UUID;

class ServiceTrackingTask implements Runnable {
    /**
     * Supplies the event values; run also writes its igpCode and reserved fields.
     */
    final GlotService service;

    ServiceTrackingTask(GlotService service) {
        this.service = service;
    }
    @Override
    public void run() {
        Logger.debug("AYCE_GlotService", "run() ");
        if (service.clientId == null || service.clientId.isEmpty()) {
            Logger.debug("AYCE_GlotService", "Invalid client id: null or empty. Tracking data will not be recorded.");
            return;
        }
        // The fallback is stored on the service, so later runs see "N/A" rather than an empty
        // value.
        if (service.igpCode == null || service.igpCode.isEmpty()) {
            Logger.debug("AYCE_GlotService", "Invalid igp code: null or empty");
            service.igpCode = "N/A";
        }
        Connection tracking;
        if (FeatureConfig.isTitanTracking()) {
            // Set before the event is built, so the value read at this moment is the one that gets
            // sent.
            service.reserved = AppConfig.getInstance().getValue("SUB-CLIENT-ID");
            // Here the fifth argument is an empty string rather than null.
            tracking = Connection.getInstance(service.clientId, service.igpCode, "0", EventSchemas.getEventSchema(), "", service.service, service.partnerId);
        } else {
            tracking = Connection.getInstance(service.clientId, service.igpCode, "0", EventSchemas.getEventSchema(), "");
        }

        long timeoutTimer;
        // A null Connection only logs; no event is queued.
        if (null == tracking) {
            Logger.debug("AYCE_GlotService", "Can not get GLOT instance");
        } else {
            if (FeatureConfig.isTitanTracking()) {
                Logger.debug("AYCE_GlotService"," m_purchaseId: " + service.purchaseId
                        + "m_iType: " +service.iType
                        + " tracking.GetSessionID(): " + tracking.getSessionId()
                        + " m_timeSpent: " + service.playTime
                        + "s_operationID: " + service.operationId
                        + "\t" + "s_userID: " + service.userId);
                // Apart from the status and the last value, this matches the job task's Titan
                // event, including reporting session N as N-1 when iType equals productIdFour.
                tracking.addTitanEvent(AppConstants.productIdOne, new Object[] {
                        AppContextHolder.getTimestamp(),
                        UUID.randomUUID().toString(),
                        AppConstants.productIdOne,
                        service.purchaseId,
                        service.iType,
                        (AppConstants.productIdFour == service.iType ? (tracking.getSessionId() - 1) : tracking.getSessionId()),
                        service.playTime,
                        "invalid",
                        "active",
                        service.reserved
                });
                // Keep processing queued events for one minute.
                timeoutTimer = SystemClock.elapsedRealtime() + 60000;
                // updateTitan runs back to back with no pause, so the thread stays busy for the
                // whole minute. The lock is this task instance.
                while (SystemClock.elapsedRealtime() < timeoutTimer) {
                    synchronized (this) {
                        tracking.updateTitan();
                    }
                }
                Logger.debug("AYCE_GlotService", "Stop GLOT tracking");
            }
            else {
                tracking.addEvent(AppConstants.productIdOne, new Object[]{service.wrapperConfigVersion,
                        "valid",
                        service.iType,
                        service.purchaseId,
                        tracking.getSessionId(),
                        "active",
                        service.playTime,
                        service.wrapperVersion
                });
                // Keep processing queued events for one minute.
                timeoutTimer = SystemClock.elapsedRealtime() + 60000;
                // Like the Titan loop, update runs back to back under this task's lock with no
                // sleep until the minute is up.
                while (SystemClock.elapsedRealtime() < timeoutTimer) {
                    synchronized (this) {
                        tracking.update();
                    }
                }
                // Logged once the minute has elapsed; run then returns.
                Logger.debug("AYCE_GlotService", "Stop GLOT tracking");
            }
        }
    }
}
