/*
 * Wraps one analytics Connection session built from TrackerBuilder values: init opens the session,
 * and trackEvent builds a Titan or plain event, queues it and pumps the session for a minute on
 * the calling thread. isTrackingEnabled combines FeatureConfig flags with a ConsentManager check
 * that can make a blocking network call. init must come before sendEvent, trackEvent, resume and
 * pause, because they use glotSession without a null check.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.Tracking;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.solsatra.android.GAND.GloftBUB3.Logger;
import com.solsatra.android.GAND.GloftBUB3.solsatra.analytics.Connection;
import com.solsatra.android.GAND.GloftBUB3.solsatra.app.AppContextHolder;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.AppConstants;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.FeatureConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;

import java.util.UUID;

public class Tracker {

    private static final String LOG_TAG = Tracker.class.getSimpleName();

    private final String appId;
    private final String eventName, category, itemId;
    private final String igpCode, currency, price;
    private final String purchaseTime;
    private final String operationId, userId,sessionId;
    private final int purchaseType;
    private final String subUserId;
    private final String productType;
    private final int timeSpent;

    /**
     * Null until init; set at most once.
     */
    private Connection glotSession;
    private Handler handler;

    /**
     * Each field takes a differently named builder field: for example, the value given to
     * setIgpCode lands in purchaseTime, which trackEvent parses as a long, and timeSpent and
     * purchaseType take productType and timeSpent.
     */
    public Tracker(TrackerBuilder builder) {
        this.appId = builder.clientId;
        this.eventName = builder.secondaryId;
        this.category = builder.tertiaryId;
        this.itemId = builder.appId;
        this.igpCode = builder.eventName;
        this.currency = builder.category;
        this.price = builder.itemId;
        this.purchaseTime = builder.igpCode;
        this.operationId = builder.currency;
        this.userId = builder.price;
        this.productType = builder.purchaseTime;
        this.sessionId = builder.operationId;
        this.subUserId = builder.userId;
        this.timeSpent = builder.productType;
        this.purchaseType = builder.timeSpent;
    }

    /**
     * A new ConsentManager is made on every call, but short-circuiting means the consent cache and
     * API are consulted only when tracking is on and consent is required.
     */
    public static boolean isTrackingEnabled() {
        ConsentManager consentManager = new ConsentManager(FeatureConfig.getConsentCheckInterval(), FeatureConfig.getConsentApi(),
                FeatureConfig.getConsentTtlOnFailure());
        boolean result = FeatureConfig.hasTracking() && (!FeatureConfig.isConsentRequired() || consentManager.getConsent().getActive());
        Logger.debug(LOG_TAG, "tracking enabled? " + result);
        return result;
    }

    /**
     * synchronized together with the null check makes later calls log a warning and return; the
     * Connection receives appId, eventName, itemId, category, igpCode, currency and price in that
     * order.
     */
    public synchronized void init() {
        if (glotSession != null) {
            Logger.warn(LOG_TAG,"Already initialized");
            return;
        }

        glotSession = Connection.getInstance(appId, eventName, itemId, category, igpCode, currency, price);

        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The event array must match the layout of whichever add method the current Titan flag
     * selects.
     */
    public void sendEvent(int nEvent, Object[] oData) {
        if (FeatureConfig.isTitanTracking()) {
            glotSession.addTitanEvent(nEvent, oData);
        } else {
            glotSession.addEvent(nEvent, oData);
        }
    }

    public void trackEvent(String sEventName, String sParam) {
        int pid;
        // The chosen ID is sent at the fifth position in the Titan layout and at the third in the
        // plain one.
        boolean osVersionMatched = AppConfig.getInstance().isOsVersionMatched();
        if(osVersionMatched){
            pid = AppConstants.productIdSix;
        }
        else {
            pid = AppConstants.productIdFive;
        }
        // Long.parseLong throws NumberFormatException for a null or non-numeric purchaseTime
        // before anything is queued.
        Object[] oEvent = FeatureConfig.isTitanTracking()
                ? new Object[] { AppContextHolder.getTimestamp(),
                UUID.randomUUID().toString(),
                10001,
                Long.parseLong(purchaseTime),
                pid,
                glotSession.getSessionId(),0,
                sEventName,//event name
                sParam ,    //additional parameter
                subUserId
        }
        : new Object[] { userId,
                sEventName,
                pid,
                Long.parseLong(purchaseTime),
                glotSession.getSessionId(),//session_id in payload,
                sParam,
                0,
                operationId
        };
        sendEvent(AppConstants.productIdOne, oEvent);
        // Keep processing queued events for one minute.
        long timeoutTimer = SystemClock.elapsedRealtime() + 60000;
        // Locks the AppContextHolder instance, re-reads the Titan flag on each pass and never
        // sleeps, so the caller is kept busy for the full minute.
        while (SystemClock.elapsedRealtime() < timeoutTimer) {
            synchronized (AppContextHolder.getInstance()) {
                if (FeatureConfig.isTitanTracking()) {
                    glotSession.updateTitan();
                } else {
                    glotSession.update();
                }
            }
        }
    }

    /**
     * Reports the DRM and subscription check results ("valid"/"invalid", "active"/"expired"),
     * which trackEvent puts in drm_check_status and sub_check_status.
     */
    public void trackLicenseStatus(String drmStatus, String subscriptionStatus) {
        // Blocks for the same minute as trackEvent.
        trackEvent(drmStatus, subscriptionStatus);
    }

    /**
     * Forwards lifecycle changes to the session; init must have run first.
     */
    public void resume() {
        glotSession.onResume();
    }

    public void pause() {
        glotSession.onPause();
    }
}
