/*
 * Runs one scheduled job: it queues a single tracking event built from the GlotJobService's
 * fields, pumps the analytics Connection for one minute on the calling thread, then reports the
 * job finished. FeatureConfig.isTitanTracking selects the Connection variant, the event layout,
 * and the matching updateTitan or update loop. An empty client ID or a null Connection returns
 * without calling jobFinished.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.Tracking;

import android.app.job.JobParameters;
import android.os.SystemClock;

import com.solsatra.android.GAND.GloftBUB3.Logger;
import com.solsatra.android.GAND.GloftBUB3.solsatra.analytics.Connection;
import com.solsatra.android.GAND.GloftBUB3.solsatra.analytics.EventSchemas;
import com.solsatra.android.GAND.GloftBUB3.solsatra.app.AppContextHolder;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.AppConstants;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.FeatureConfig;

import java.util.UUID;

class JobTrackingTask implements Runnable{
    /**
     * Source of every event value; run may also overwrite its igpCode.
     */
    final GlotJobService service;
    /**
     * Handed back to jobFinished when the work ends.
     */
    final JobParameters parameters;

    JobTrackingTask(final GlotJobService service, final JobParameters parameters) {
        this.service = service;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        if (service.clientId == null || service.clientId.isEmpty()) {
            Logger.debug("AYCE_GlotJobService", "Invalid client id: null or empty. Tracking data will not be recorded.");
            return;
        }
        if (service.igpCode == null || service.igpCode.isEmpty()) {
            Logger.debug("AYCE_GlotJobService", "Invalid igp code: null or empty");
            // The replacement is written to the service itself, so later readers of igpCode see
            // "N/A" too.
            service.igpCode = "N/A";
        }
        // The Titan variant also passes the service's service and partnerId; the fifth argument is
        // null here.
        Connection tracking = FeatureConfig.isTitanTracking()
                ? Connection.getInstance(service.clientId, service.igpCode, "0", EventSchemas.getEventSchema(), null, service.service, service.partnerId)
                : Connection.getInstance(service.clientId, service.igpCode, "0", EventSchemas.getEventSchema(), null);

        long timeoutTimer;
        if (null != tracking) {
            if (FeatureConfig.isTitanTracking()) {
                // For an iType equal to productIdFour, the session ID sent is one below the
                // current one, so session 7 is reported as 6.
                tracking.addTitanEvent(AppConstants.productIdOne, new Object[] {
                        AppContextHolder.getTimestamp(),
                        UUID.randomUUID().toString(),
                        AppConstants.productIdOne,
                        service.purchaseId,
                        service.iType,
                        (service.iType == AppConstants.productIdFour ? (tracking.getSessionId() - 1) : tracking.getSessionId()),
                        service.playTime,
                        "valid",
                        "active",
                        service.subClientId
                });
                // Keep processing queued events for one minute.
                timeoutTimer = SystemClock.elapsedRealtime() + 60000;
                // Each pass pumps once and sleeps 50 ms while holding this task's lock, giving
                // about 1200 passes per minute; an interrupted sleep is swallowed and the loop
                // carries on until the deadline.
                while (SystemClock.elapsedRealtime() < timeoutTimer) {
                    synchronized (this) {
                        tracking.updateTitan();
                        try {
                            Thread.sleep(50);
                        } catch (Exception e) {}
                    }
                }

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
                // Same one-minute loop with 50 ms pacing as the Titan branch, using update
                // instead.
                while (SystemClock.elapsedRealtime() < timeoutTimer) {
                    synchronized (this) {
                        tracking.update();
                        try {
                            Thread.sleep(50);
                        } catch (Exception e) {}
                    }
                }
            }
            // Reached about a minute after the event was queued; false asks the platform not to
            // reschedule this job.
            Logger.debug("AYCE_GlotJobService","Call jobFinished!");
            // allows the service to tell the Android platform that it has finished its scheduled
            // work, once the event has been sent and pumped
            service.jobFinished(parameters, false);
        }
        else {
            Logger.debug("AYCE_GlotJobService", "Can not get GLOT instance");
        }
    }

}
