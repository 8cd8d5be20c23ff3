/*
 * Builds EventData records for screen transitions, purchases, prices and promo prices. Each record
 * is handed to sendTrackingEvent, which forwards it to the GameInstance singleton. The static ints
 * are the numeric ids these records carry. Screen tracking keeps the last tracked layout in
 * previousScreen and translates layouts to screen ids through
 * AnalyticsEventSchema.resourceIdPairs, a flat array of alternating layout id and screen id.
 * initAnonymousClient hands identifiers to GameInstance.initialize, and events are dropped while
 * GameInstance.getInstance() returns null.
 */
package com.solsatra.android.GAND.GloftBUB3;

import com.solsatra.android.wrapper.PlatformBridge;

public class TrackingEvents {
	
    /**
     * Event ids written into eventData.eventId by the matching track methods.
     */
    public static int priceEventId = 51806;
    public static int screenEventId = 205737;
    public static int transitionEventId = 51909;
    public static int purchaseEventId = 187101;
    /**
     * Written into iapAction to tell the standard price event from the promo price event, which
     * share priceEventId.
     */
    public static int priceTypeId = 204320;
    public static int promoPriceTypeId = 234667;
    public static int unlockFullGameEventId = 51917;
    // No event of the schema carries pn_type, so no EventData takes this id.
    public static int eventIdNoTag = -1;
    public static int categoryId = 167564;
    public static int eventIdSlot1 = 277089;
    public static int eventIdSlot2 = 339377;
    public static int eventIdSlot3 = 370535;
    /**
     * Sent as storeCertificate in both price events.
     */
    public static String defaultTrackingString = "0";
    public static int statusId = 193703;
    /**
     * Keeps its value between calls. It is recomputed only when cheatPromoEnabled is set,
     * otherwise the last value, 0 at start, is sent.
     */
    public static int promoPercentage = 0;
    public static int discountFlag = 0;
    /**
     * Last layout id found in the screen table; -1 until the first tracked layout is shown.
     */
    public static int previousScreen = -1;
    /**
     * When not null, appended to contentId in the price event, ahead of the demo suffix.
     */
    public static String sessionSuffix = null;

    /**
     * Age is sent as 0 when age tracking is not allowed. Gender codes 0, 1 and 2 are replaced by
     * their schema values, and any other value is sent unchanged.
     */
    public static void trackPurchaseEvent(int age, int gender) {
        EventData eventData = new EventData();
        eventData.eventId = purchaseEventId;
        eventData.age = AppUtils.isAgeTrackingAllowed() ? age : 0;

        if (gender == 0) {
            gender = 214607;
        }
        if (gender == 1) {
            gender = 212301;
        }
        if (gender == 2) {
            gender = 212302;
        }
        eventData.gender = gender;
        TrackingEvents.sendTrackingEvent(eventData);
    }

    public static void setUnlocked(boolean val) {
    }

    /**
     * Sends a transition event carrying screen ids, not layout ids.
     */
    public static void trackScreenTransition(int screen_from, int screen_to)
    {
        EventData eventData = new EventData();
        eventData.eventId = transitionEventId;               // Unique custom Event ID
        eventData.screenFrom = screen_from;
        eventData.screenTo = screen_to;
        TrackingEvents.sendTrackingEvent(eventData);
    }

    /**
     * Converts the record to its parameter array and adds it to GameInstance. Nothing is sent when
     * there is no instance or the array is null. UnsatisfiedLinkError and other exceptions only
     * print a stack trace, so callers never see a failure.
     */
    public static void sendTrackingEvent (EventData eventData)
    {
            try {
                String APIPathString = " Add tracking event " + eventData.eventId;
                if (GameInstance.getInstance() != null) {
                    String[] params = eventData.toParamArray();
                    if (params != null) {
                        for (int i = 0; i < params.length; i++) {
                            String string = " params[" + i + "] = " + params[i];
                        }
                        GameInstance.getInstance().addEvent(eventData.eventId, params);
                    }
                }
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * Sends the screen event with the given trials number.
     */
    public static void trackScreenEvent(int trialsNumber) {
        EventData eventData = new EventData();
        eventData.eventId = screenEventId;               // Unique custom Event ID
        eventData.trialsNumber = trialsNumber;
        TrackingEvents.sendTrackingEvent(eventData);
    }

    /**
     * Maps the previous and next layouts to screen ids and sends a transition only when they
     * differ and the target is in the fixed set below. The 216528 target counts only while
     * SMS.promoEnabled is set. For example, from a layout mapped to 205774 to one mapped to
     * 205775, an event is sent, while two layouts with the same screen id send nothing.
     */
    public static void checkVisitedScreen(int nextLayout) {
        int screen_from = getScreenId(previousScreen);
        int screen_to = getScreenId(nextLayout);
        if (SmsModel.altPriceMode) {
            if (nextLayout == R.layout.layout_main_menu && previousScreen == R.layout.layout_recover_igp) {
                previousScreen = 111111;
            }

        }
        String string = "isCheckingVistedScreen: screen_to = " + screen_to + " screen_form " + screen_from;
        if (screen_from != screen_to) {
            // track only transitions into a tracked screen
            if ((screen_to == 205774)
                    || (screen_to == 205775)
                    || (screen_to == 205777)
                    || (screen_to == 205776)
                    || (screen_to == 209745)
                    || (screen_to == 241225)
                    || (SMS.promoEnabled && screen_to == 216528)) {
                // An unknown id on either side is logged through AppUtils.log instead of being
                // sent or thrown to the caller.
                if (screen_from == -1 || screen_to == -1) {
                    try {
                        throw new Exception("SMSGLOT3 ERROR SCREEN INVALID: m_PrevisousScreen " + previousScreen + " nextLayout " + nextLayout + " screen_form " + screen_from + " screen_to " + screen_to);
                    } catch (Exception e) {
                        AppUtils.log(e);
                    }
                } else {
                    trackScreenTransition(screen_from, screen_to);
                }
            }
        }
        // Runs whether or not an event was sent, so the next transition starts from this layout
        // when it is tracked.
        updatePreviousScreen(nextLayout);
    }

    public static void updatePreviousScreen(int nextLayout)
    {
        // Layouts missing from the table do not replace previousScreen. After A, an untracked X
        // and then B, the transition is reported as A to B.
        if(isTrackedScreen(nextLayout))
        {
            previousScreen = nextLayout;
        }
    }

    /**
     * Checks only even positions, which hold layout ids, so a screen id equal to resourceId is
     * never mistaken for a layout.
     */
    public static boolean isTrackedScreen(int resourceId) {
        boolean found = false;
        for (int i = 0; i < AnalyticsEventSchema.resourceIdPairs.length; i += 2) {
            if (AnalyticsEventSchema.resourceIdPairs[i] == resourceId) {
                found = true;
                break;
            }
        }
        return found;
    }
    /**
     * Returns the value following the layout id, or -1 when absent. For example, with pairs {L1,
     * 205774, L2, 205775}, L2 gives 205775.
     */
    public static int getScreenId(int resourceId) {
        int ret = -1;
        for (int i = 0; i < AnalyticsEventSchema.resourceIdPairs.length; i += 2) {
            if (AnalyticsEventSchema.resourceIdPairs[i] == resourceId) {
                ret = AnalyticsEventSchema.resourceIdPairs[i + 1];
                break;
            }
        }
        return ret;
    }

    public static void initAnonymousClient() {
        String clientId = SmsModel.deviceId;
        String string = " SMSModel.getClientID() " + PlatformBridge.getClientId();
        string = " Federation.CreateAnonymousName() SMSGLOT3 = " + clientId;
        if (AppUtils.getBoolean("PREFERENCES_GAME_UNLOCKED")) {
            setUnlocked(true);
        } else {
            setUnlocked(false);
        }

        // The platform client id, the IGP code, "anonymous:" plus the device id, and the helper's
        // client id are passed in that order.
        String gameUID = PlatformBridge.getClientId();
        String fakeMSISDN = SmsModel.getIgpCode();

        String fakeNUID = "anonymous:" + clientId;

        GameInstance.initialize(gameUID, fakeMSISDN, fakeNUID, ClientIdHelper.getClientId(), null);
    }

    /**
     * Returns early without a model or profile manager. The price comes from saved preferences
     * when there is no current profile, otherwise from the profile, and commas become dots before
     * parsing. For example, "1,99" becomes 1.99.
     */
    public static void trackPriceEvent() {
        ///////////////////////////
        // ADDING PRICE METRICS
        //////////////////////////
        if (Start.smsModel == null)
            return;

        if (SmsModel.getSmsProfileManager() == null)
            return;

        EventData eventData = new EventData();
        eventData.eventId = priceEventId;
        eventData.billingType = categoryId;
        eventData.countryCode = AppUtils.getString("PREFERENCES_COUNTRY_CODE");

        if (SmsModel.getSmsProfileManager().getCurrentProfile() == null) {
            eventData.currencyCode = AppUtils.getString("PREFERENCES_PROFILE_CURRENCY");;  // String
            eventData.pricePaid = Float.parseFloat(AppUtils.getString("PREFERENCES_PROFILE_PRICE").replace(",", "."));;
        } else {
            eventData.currencyCode = SmsModel.getProfileField(16);  // String
            eventData.pricePaid = SmsModel.getPriceValue();
        }


        /**
         * Switch field for Default Content Price Event
         */
        eventData.iapAction = priceTypeId;
        eventData.storeCertificate = defaultTrackingString;
        // The trimmed code is written back to SmsModel as well as into the event.
        SmsModel.orderDefaultCode = SmsModel.orderDefaultCode.trim();

        eventData.transactionId = SmsModel.orderDefaultCode;

        eventData.className = SmsModel.getUnlockPackageName();
        eventData.originalContentId = eventData.className;

        eventData.contentId = eventData.className;  // String
        // sessionSuffix takes precedence. Otherwise "-1" is appended only while the demo timer
        // runs, so a class name C becomes "C-1".
        if (sessionSuffix != null) {
            eventData.contentId = eventData.className + "-" + sessionSuffix;
        } else if (DemoUtils.isDemoTimerActive()) {
            eventData.contentId = eventData.className + "-1";
        }
        eventData.purchaseLocation = statusId;

        if (SmsModel.cheatPromoEnabled) {
            String formattedPriceStandard;
            String formattedPricePromo;
            if (SmsModel.getSmsProfileManager().getCurrentProfile() == null) {
                formattedPriceStandard = AppUtils.getString("PREFERENCES_PROFILE_PRICE_STANDARD");
                formattedPricePromo = AppUtils.getString("PREFERENCES_PROFILE_PRICE");
            } else {
                formattedPriceStandard = SmsModel.getSmsProfileManager().getStandardProfile().getProperty(10);
                formattedPricePromo = SmsModel.getSmsProfileManager().getCurrentProfile().getProperty(10);
            }
            formattedPriceStandard = formattedPriceStandard.replace(",", ".");
            formattedPricePromo = formattedPricePromo.replace(",", ".");
            AppUtils.log(" formattedPriceStandard = " + formattedPriceStandard + "  formattedPricePromo " + formattedPricePromo);

            if (formattedPricePromo != null) {
                float price_full = Float.parseFloat(formattedPriceStandard);
                float price_promo = Float.parseFloat(formattedPricePromo);
                // Discount as a whole percent, truncated by the int cast. For example, standard
                // 2.00 and promo 1.50 give 100 - 150/2 = 25.
                promoPercentage = (int) ((100.0f) - (price_promo * 100.0f) / price_full);
            }

            AppUtils.log(" m_Price_Promo_Percentage = " + promoPercentage);
        }
        eventData.pricePromoPercentage = promoPercentage;
        eventData.quantityPromoPercentage = discountFlag;
        eventData.profileType = getLanguageEventId();
        TrackingEvents.sendTrackingEvent(eventData);
    }


    /**
     * Builds a price event for the promo content using promoPriceTypeId and a fixed purchase
     * location, with both percentages zero and the last SMS body as promoted game. The promo price
     * comes from the digp profile when cheatPromoEnabled is set, otherwise from the current
     * profile.
     */
    public static void trackPromoPriceEvent() {
        ///////////////////////////
        // ADDING PROMO PRICE METRICS
        //////////////////////////
        if (Start.smsModel == null)
            return;
        if (SmsModel.getSmsProfileManager() == null) {
            return;
        }

        EventData eventData = new EventData();
        eventData.eventId = priceEventId;
        eventData.billingType = categoryId;
        eventData.countryCode = AppUtils.getString("PREFERENCES_COUNTRY_CODE");
        eventData.currencyCode = SmsModel.getProfileField(16);  // String

        /**
         * Switch field for Promo Price Event
         */
        eventData.iapAction = promoPriceTypeId;
        try {
            String formattedPricePromo;
            if (SmsModel.cheatPromoEnabled) {
                formattedPricePromo = SmsModel.getSmsProfileManager().getDigpProfile().getProperty(10);
            } else {
                formattedPricePromo =  SmsModel.getProfileField(10);
            }
            formattedPricePromo = formattedPricePromo.replaceAll(",", ".").trim();
            // If parsing fails, the exception is logged, pricePaid keeps its default and the event
            // is still sent.
            eventData.pricePaid = Float.valueOf(formattedPricePromo);
        } catch (NumberFormatException e) {
            AppUtils.log("NumberFormatException: " + e.getMessage());
        }
        eventData.storeCertificate = defaultTrackingString;
        SmsModel.orderDefaultCode = SmsModel.orderDefaultCode.trim();
        eventData.transactionId = SmsModel.orderDefaultCode;
        eventData.className = SmsModel.getWdigpClassName();
        eventData.contentId = eventData.className;  // String
        eventData.originalContentId = eventData.className;
        eventData.purchaseLocation = 216526;
        eventData.pricePromoPercentage = 0;
        eventData.quantityPromoPercentage = 0;
        eventData.promotedGame = SMS.smsLastBody;
        eventData.profileType = getLanguageEventId();
        TrackingEvents.sendTrackingEvent(eventData);
    }


    /**
     * Pauses GameInstance, or does nothing when no instance exists.
     */
    public static void pauseTracking() {
        if (GameInstance.getInstance() != null) {
            GameInstance.getInstance().pause();
        }
    }

    /**
     * Resumes GameInstance, or does nothing when no instance exists.
     */
    public static void resumeTracking() {
        if (GameInstance.getInstance() != null) {
            GameInstance.getInstance().resume();
        }
    }

    /**
     * Maps profile type "0", "1" or "2" to its schema code; any other type gives -1.
     */
    static int getLanguageEventId() {
        if (Start.getProfileType().equalsIgnoreCase("0")) {
            return 218642;
        } else if (Start.getProfileType().equalsIgnoreCase("1")) {
            return 218643;
        } else if (Start.getProfileType().equalsIgnoreCase("2")) {
            return 218644;
        }
        return -1;
    }

}
