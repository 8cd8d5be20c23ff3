package com.solsatra.android.GAND.GloftBUB3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.solsatra.android.wrapper.PlatformBridge;

import java.util.ArrayList;

import javax.microedition.midlet.MIDlet;

/**
 * Purchase-flow state shared across the app through static fields; getAction2 caches its chosen
 * action in layoutIndex.
 */
public class GameState {
    static ArrayList profilesOfTheCountry;

    static ArrayList carrierProfiles;

    private static ArrayList carrierNames;

    public static LanguageHelper appSettings = null;
    public static int lastCheckedButtonId = -1;

    /**
     * A value of -1 means no cached action, so the next getAction2 call works it out again.
     */
    static int layoutIndex = -1;
    public static int carrierProfileCount = 0;

    public static String countryCode = "";
    public static String countryName = "";

    public static String currentProfileId = "";

    public static boolean active = false;

    public static boolean acceptsInput = true;
    public static InsetDrawable backgroundDrawable = null;
    public static boolean altPriceMode = false;

    // SMS Wrapper
    public static boolean cheatPromoEnabled = false;

    public static boolean showAltPrice = false;
    public static boolean altPriceReady = false;
    public static boolean profileInitForTnB = false;
    public static boolean profileInitForDigp = false;
    public static boolean doubleConfirmRequired = false;

    public static boolean noBackPress = false;
    public static int insetLeft = 0;
    public static int insetRight = 0;
    public static int insetTop = 0;
    public static int insetBottom = 0;

    public static int selectedSlot = 0;

    /*
     * Chooses the purchase action for the SIM in the given slot and caches it in layoutIndex.
     */
    public static int getAction2(int slotIndex) {
        SMSUtils.log("getAction s_iActionSelected " + layoutIndex);
        // The cache is reused only for selectedSlot; any other slot recomputes and overwrites
        // layoutIndex, and selectedSlot itself is not changed here.
        if (layoutIndex != -1 && slotIndex == selectedSlot) {
            return layoutIndex;
        }
        // Without a model or a profile manager the method falls through to the final return of 0.
        if (Start.smsModel != null && getSmsProfileManager() != null) {
            int cnt = 0;

            carrierNames = buildProfileList();

            if (carrierNames != null) {
                SMSUtils.log(" countriesAvailables " + carrierNames.size());
            }

            // An all-zero six-digit MCC+MNC returns 1 before any other check, including the empty
            // countryCode check.
            if ((getSimDeviceInfo(slotIndex).getMCC() + getSimDeviceInfo(slotIndex).getMNC()).equals("000000")) {
                layoutIndex = 1;
                return layoutIndex;
            }

            SMSUtils.log(" getAction slot= " + slotIndex + " mcc= " + getSimDeviceInfo(slotIndex).getMCC() + " mnc= " + getSimDeviceInfo(slotIndex).getMNC());

            SMSUtils.log("SMS.DIGP= " + SMS.SMS_SEND_ENABLED);
            // The five-zero form or isNotSupported() returns 0 only while SMS sending is enabled;
            // otherwise matching goes on.
            if (SMS.SMS_SEND_ENABLED && ((getSimDeviceInfo(slotIndex).getMCC() + getSimDeviceInfo(slotIndex).getMNC()).equals("00000") || isNotSupported())) {
                layoutIndex = 0;
                return layoutIndex;
            }

            if (countryCode.equals("")) {
                SMSUtils.log(" CountryISO is null ");
                layoutIndex = 0;
                return layoutIndex;
            }

            AppIdentity country = null;

            // Match the SIM's MCC against the MCC codes of each available country
            if (SMSUtils.getContext().getResources().getInteger(R.integer.int_GET_COUNTRY_BY_MCC) == 1) {
                for (AppIdentity country_temp : (ArrayList<AppIdentity>) carrierNames) {
                    SMSUtils.log(" country.getCountryCodeMCC() " + country_temp.getPath());
                    if (country_temp.getPath() != null) {
                        // The pipe is escaped because split takes a regex; a bare "|" would split
                        // between every character.
                        String MCCcodes[] = country_temp.getPath().split("\\|");
                        for (int i = 0; i < MCCcodes.length; i++) {
                            SMSUtils.log(" MCCcodes = " + MCCcodes[i] + " getSimDeviceInfoFormSlot(" + i + ").getMCC()= " + getSimDeviceInfo(slotIndex).getMCC());
                            if (MCCcodes[i].equalsIgnoreCase(getSimDeviceInfo(slotIndex).getMCC())) {
                                SMSUtils.log(" country.getCountryName() " + country_temp.getId());
                                country = country_temp;
                                cnt = 1;
                                break;
                            }
                        }
                    }
                    // The first country with a matching MCC wins, so the order of carrierNames
                    // decides between overlapping entries.
                    if (cnt != 0) {
                        break;
                    }
                }
            }

            // Fall back to matching the ISO2 country code
            if (cnt == 0) {
                for (AppIdentity country_temp : (ArrayList<AppIdentity>) carrierNames) {
                    SMSUtils.log(" country.getCountryCodeISO2() " + country_temp.getName());
                    if (country_temp.getName() != null &&
                            country_temp.getName().equalsIgnoreCase(getSimDeviceInfo(slotIndex).getCountryISO2())) {
                        country = country_temp;
                        cnt = 1;
                        break;
                    }
                }
            }

            // This stays null unless both promo and sending flags are set, which makes the
            // single-profile check below apply.
            StoreProfile switchedDIGPProfile = null;
            if (cheatPromoEnabled && SMS.SMS_SEND_ENABLED) {
                switchedDIGPProfile = Start.smsModel.getSmsProfileManager(slotIndex).getSwitchedDigpProfile();
            }

            // With no country match, unloaded profiles end in 0 unless the SIM's country is
            // cached; with loaded profiles the flow goes on with country still null.
            if (cnt == 0) {
                if (!getSmsProfileManager().profilesLoaded) {
                    if (!isProfileCached(getSimDeviceInfo(slotIndex).getSimCountryId())) {
                        SMSUtils.log(" false == simCountryIsInProfiles ");
                        layoutIndex = 0;
                        return layoutIndex;
                    }
                }
            }

            // Exactly one profile in the slot's manager is decided here, without any country
            // filtering.
            if (Start.smsModel.getSmsProfileManager(slotIndex).getProfiles() != null && Start.smsModel.getSmsProfileManager(slotIndex).getProfiles().size() == 1) {
                StoreProfile theOne = (StoreProfile) Start.smsModel.getSmsProfileManager(slotIndex).getProfiles().get(0);
                // The single profile's WAP check only counts when there is no switched profile;
                // otherwise the switched profile's check decides.
                if (checkWapProfile(theOne) && switchedDIGPProfile == null) {
                    SMSUtils.log(" checkWapProfile(theOne) ");
                    layoutIndex = 0;
                    return layoutIndex;
                }

                if (switchedDIGPProfile != null) {
                    if (checkWapProfile(switchedDIGPProfile)) {
                        SMSUtils.log(" checkWapProfile(profileDIGP) ");
                        layoutIndex = 0;
                        return layoutIndex;
                    }
                }

                SMSUtils.log(" setCurrentProfile getAction() 1 ");
                Start.smsModel.getSmsProfileManager(slotIndex).setCurrentProfile(theOne);
                /*
                 * checking for language to use
                 */
                currentProfileId = SMSUtils.getString("PREFERENCES_SELECTED_LANGUAGE");

                // Field 3 must hold at least three characters here; only its first three are
                // compared.
                String code = getProfileField(3).substring(0, 3);
                // This carrier prefix sets smsUnlockedFlag and gives 0 when sending is enabled,
                // else 4; every other prefix gives 4.
                if (code != null && code.equalsIgnoreCase("SFR")) {
                    SMS.smsUnlockedFlag = true;

                    if (SMS.SMS_SEND_ENABLED) {
                        SMSUtils.log(" SFR sim ");
                        layoutIndex = 0;
                    } else {
                        layoutIndex = 4;
                    }
                } else {
                    layoutIndex = 4;
                }

                // In this branch the language hint is set for result 4 regardless of
                // restartRequired, unlike the later branches.
                if (layoutIndex == 4) {
                    LanguageHelper.setLanguageHint(currentProfileId);
                }

                return layoutIndex;
            }

            ArrayList allProfiles = getSmsProfileManager().getProfiles();
            // A new list is built on every uncached call, so results from an earlier call are
            // dropped.
            profilesOfTheCountry = new ArrayList();

            // Build profiles of the country
            if (!cheatPromoEnabled) {
                if (allProfiles != null) {
                    for (StoreProfile aProfile : (ArrayList<StoreProfile>) allProfiles) {
                        if (aProfile.getCountry().equals(country)) {
                            profilesOfTheCountry.add(aProfile);
                        }
                    }
                }
            } else {
                // In promo mode the list comes from the current SIM profile's MCC and the profile
                // type, not from the matched country.
                profilesOfTheCountry = getSmsProfileManager().getProfilesOfCountry(getCurrentSimProfile().getMCC(), ProfileManager.getProfileType());
                SMSUtils.log("Get Action CurrentProfile In List");
                for (StoreProfile aProfile : (ArrayList<StoreProfile>) profilesOfTheCountry) {
                    SMSUtils.log("p ID =" + aProfile.getField(0));
                }
            }

            // The matrix screen needs the resource flag, smsSlot other than 4, more than one
            // country and at least one profile; it returns 2 with the first profile as current.
            if (SMSUtils.getContext().getResources().getBoolean(R.bool.boolean_ShowMatrixScreenFirst) && SMS.smsSlot != 4 &&
                    carrierNames != null && carrierNames.size() > 1 && profilesOfTheCountry != null && profilesOfTheCountry.size() >= 1) {
                layoutIndex = 2;
                SMSUtils.log(" setCurrentProfile getAction() 2 ");

                Start.smsModel.getSmsProfileManager(slotIndex).setCurrentProfile((StoreProfile) profilesOfTheCountry.get(0));

                // Text (14, 0) of the current profile is used as the language id, so the current
                // profile must be set first.
                currentProfileId = getSmsText(14, 0);

                if (SMSWrapperConfig.restartRequired) {
                    LanguageHelper.setLanguageHint(currentProfileId);
                }

                return layoutIndex;
            }

            if (!cheatPromoEnabled) {
                // The first profile whose field 3 matches the SIM's MCC and MNC wins; list order
                // matters.
                for (StoreProfile aProfile : (ArrayList<StoreProfile>) profilesOfTheCountry) {
                    if (checkMccMnc(aProfile.getField(3), getSimDeviceInfo(slotIndex).getMCC(), getSimDeviceInfo(slotIndex).getMNC())) {
                        SMSUtils.log("getAction setCurrentProfile getAction() 3 ");
                        Start.smsModel.getSmsProfileManager(slotIndex).setCurrentProfile(aProfile);

                        currentProfileId = getSmsText(14, 0);

                        if (SMSWrapperConfig.restartRequired) {
                            LanguageHelper.setLanguageHint(currentProfileId);
                        }

                        String code = getProfileField(3).substring(0, 3);
                        if (code != null && code.equalsIgnoreCase("SFR")) {
                            SMS.smsUnlockedFlag = true;
                            if (SMS.SMS_SEND_ENABLED) {
                                SMSUtils.log(" SFR sim ");
                                layoutIndex = 0;
                            } else {
                                layoutIndex = 4;
                            }
                        } else {
                            layoutIndex = 4;
                        }

                        return layoutIndex;
                    }
                }
            } else {
                if (Start.smsModel.getSmsProfileManager(slotIndex).findProfileId(getSimDeviceInfo(slotIndex).getMCC(), getSimDeviceInfo(slotIndex).getMNC(), ProfileManager.getProfileType()) != null) {
                    StoreProfile tempCurrentProfile = getSmsProfileManager(slotIndex).getProfileById(getSmsProfileManager(slotIndex).findProfileId(getCurrentSimProfile().getMCC(), getSimDeviceInfo(slotIndex).getMNC(), ProfileManager.getProfileType()));
                    SMSUtils.log(" setCurrentProfile getAction() 4 ");

                    // Here a WAP profile gives 0 only when sending is disabled, the opposite of
                    // the single-profile branch.
                    if (checkWapProfile(tempCurrentProfile) && !SMS.SMS_SEND_ENABLED) {
                        SMSUtils.log(" checkWapProfile(tempProfile) ");
                        layoutIndex = 0;
                        return layoutIndex;
                    }

                    Start.smsModel.getSmsProfileManager(slotIndex).setCurrentProfile(tempCurrentProfile);
                    currentProfileId = getSmsText(14, 0);

                    if (SMSWrapperConfig.restartRequired) {
                        LanguageHelper.setLanguageHint(currentProfileId);
                    }

                    // Field 3 is cut to three characters only when non-empty; an empty value
                    // compares unequal and gives 4.
                    String currentCode = getProfileField(3);
                    if (currentCode != null && !currentCode.equalsIgnoreCase("")) {
                        currentCode = currentCode.substring(0, 3);
                    }

                    if (currentCode != null && currentCode.equalsIgnoreCase("SFR")) {
                        SMS.smsUnlockedFlag = true;

                        if (SMS.SMS_SEND_ENABLED) {
                            SMSUtils.log(" SFR sim ");
                            layoutIndex = 0;
                        } else {
                            layoutIndex = 4;
                        }
                    } else {
                        layoutIndex = 4;
                    }

                    return layoutIndex;
                }
            }

            // Nothing is done when the profiles are not loaded
            if (!getSmsProfileManager().profilesLoaded) {
            }

            if (profilesOfTheCountry != null) {
                SMSUtils.log(" getAction profilesOfTheCountry.size " + profilesOfTheCountry.size());
                if (profilesOfTheCountry.size() > 1) {
                    if (cheatPromoEnabled) {
                        // In promo mode this needs a matched country, because country.getPath() is
                        // read.
                        carrierProfiles = getSmsProfileManager(slotIndex).getProfilesOfCountry(country.getPath(), 0);
                    }
                    layoutIndex = 3;
                    return layoutIndex;
                }
                if (profilesOfTheCountry.size() == 1) {
                    String profileCarrier = ((StoreProfile) profilesOfTheCountry.get(0)).getField(3);
                    SMSUtils.log(" getAction profileCarrier " + profileCarrier);
                    // A single carrier profile still shows the matrix when carrier profiles exist
                    if (carrierProfileCount > 0 && profileCarrier != null && !profileCarrier.startsWith("*")) {
                        layoutIndex = 3;
                        return layoutIndex;
                    }
                } else if (profilesOfTheCountry.size() == 0) {
                    layoutIndex = 0;
                    return layoutIndex;
                }
                SMSUtils.log(" setCurrentProfile getAction() 5 ");
                Start.smsModel.getSmsProfileManager(slotIndex).setCurrentProfile((StoreProfile) profilesOfTheCountry.get(0));
            }

            currentProfileId = getSmsText(14, 0);

            if (SMSWrapperConfig.restartRequired) {
                LanguageHelper.setLanguageHint(currentProfileId);
            }

            layoutIndex = 4;
            return layoutIndex;
        }

        layoutIndex = 0;
        return layoutIndex;
    }

    private boolean logKeyCode(int keyCode) {
        SMSUtils.log(" keyCode = " + keyCode);
        return false;
    }

    public static boolean isSlotCountrySupported(int mSlot) {
        // Support is judged only by whether the SIM's country id is in the promo profile cache.
        return isDigpProfileCachedForPromo(getSimDeviceInfo(mSlot).getSimCountryId());
    }

    /*
     * Stops a running DIGP player and its loading thread, then starts a new loading thread for the slot.
     */
    public static void loadPromoBuildProfile(int slotID) {

        SMSUtils.log("********* loadDIGPProfileInPromoBuild() ********* slotID= " + slotID);

        SMSUtils.log("Current mXPlayerForDIGP = " + getSimProfile(slotID).getDigpPlayer());
        // The running player is cancelled first so the join below does not wait for a full
        // download.
        if (getSimProfile(slotID).getDigpPlayer() != null && getSimProfile(slotID).getDigpPlayer().isRunning()) {
            getSimProfile(slotID).getDigpPlayer().cancel();
        }

        // Joining the old thread keeps to one loader per slot, and it blocks the caller until that
        // thread ends; exceptions from join are ignored.
        if (getSimProfile(slotID).digpThread != null && getSimProfile(slotID).digpThread != null) {
            try {
                getSimProfile(slotID).digpThread.join();
            } catch (Exception e) {
            }
        }
        // demoChecked is set before the new thread starts, so the task sees it from its first
        // step.
        getSimProfile(slotID).demoChecked = true;
        getSimProfile(slotID).digpThread = new Thread(new LoadDigpPromoProfileTask(slotID));
        getSimProfile(slotID).digpThread.start();
    }

    /*
     * Loads the TnB profile for the slot, either on a background thread or directly.
     */
    public static void loadTnbProfile(int slotID) {

        SMSUtils.log("********* loadTnBProfile() ********* for slot " + slotID);
        SMSUtils.log("SMSWrapperConfig.isUseLoadingWhenDownloadDynamicProfile = " + SMSWrapperConfig.isUseLoadingWhenDownloadDynamicProfile);

        // A slot without device info returns before any flag or profile state is changed.
        if (getSimDeviceInfo(slotID) == null) {
            return;
        }

        // demoActive is cleared only at the end of the synchronous branch.
        getSimProfile(slotID).demoActive = true;
        if (cheatPromoEnabled) {
            SMSUtils.log("Init map profile and texts in initProfile");
            getSmsProfileManager(slotID).initProfileMap();
            getSmsProfileManager(slotID).initProfileTexts();
        }

        if (SMSWrapperConfig.isUseLoadingWhenDownloadDynamicProfile) {
            if (getSimProfile(slotID).getPlayer() != null && getSimProfile(slotID).getPlayer().isRunning()) {
                getSimProfile(slotID).getPlayer().cancel();
            }
            if (getSimProfile(slotID).balanceThread != null && getSimProfile(slotID).balanceThread != null) {
                try {
                    getSimProfile(slotID).balanceThread.join();
                } catch (Exception e) {
                }
            }
            // altPriceReady is reset before the background load when alternate prices are shown.
            if (showAltPrice)
                altPriceReady = false;
            try {
                getSimProfile(slotID).balanceThread = new Thread(new LoadTnbProfileTask(slotID));
                getSimProfile(slotID).balanceThread.start();
            } catch (Exception e) {
                SMSUtils.log("4 *********** loadTnBProfile() Exception: " + e);
            }
        } else {
            try {
                SMSUtils.log("loadTnBProfile Creating device instance in initProfile ");
                ConnectivityManager cm = (ConnectivityManager) SMSUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                SMSUtils.log("2 loadTnBProfile set s_loadProfilesSuccess false on initProfile ");
                // profilesLoaded starts false and is set only from loadProfiles in the online
                // branch; the cached, default and noBackPress paths leave it false.
                getSmsProfileManager(slotID).profilesLoaded = false;

                SMSUtils.log("loadTnBProfile Creating xplayer instance in initProfile slotID= " + slotID);
                getSimProfile(slotID).createPlayer();

                // Without network, SIM or permission the cached or default profiles are used
                if (!PlatformBridge.isNetworkAvailable() || isAirplaneModeOn(SMSUtils.getContext().getApplicationContext()) || (getSimDeviceInfo(slotID) != null && getSimDeviceInfo(slotID).getSimState() == TelephonyManager.SIM_STATE_ABSENT) || (getSimDeviceInfo(slotID) != null && getSimDeviceInfo(slotID).getSimState() == TelephonyManager.SIM_STATE_UNKNOWN) || countryName == null || countryName.equalsIgnoreCase("") || !isPhoneStatePermitted()) {
                    if (isProfileCached(getSimDeviceInfo(slotID).getSimCountryId())) {
                        // With a cached profile, alternate prices are loaded before the cached
                        // profiles; in the default branch they are loaded after.
                        if (showAltPrice) {
                            altPriceReady = true;
                            getSmsProfileManager(slotID).loadAltPrices();
                        }
                        getSmsProfileManager(slotID).loadCachedProfiles();
                    } else {
                        getSmsProfileManager(slotID).loadDefaultProfiles();
                        if (showAltPrice) {
                            altPriceReady = true;
                            getSmsProfileManager(slotID).loadAltPrices();
                        }
                    }
                } else if (noBackPress) {
                    loadTnBProfile2(slotID);
                    if (isProfileCached(getSimDeviceInfo(slotID).getSimCountryId())) {
                        if (showAltPrice) {
                            altPriceReady = true;
                            getSmsProfileManager(slotID).loadAltPrices();
                        }
                        getSmsProfileManager(slotID).loadCachedProfiles();
                    } else {
                        getSmsProfileManager(slotID).loadDefaultProfiles();
                        if (showAltPrice) {
                            altPriceReady = true;
                            getSmsProfileManager(slotID).loadAltPrices();
                        }
                    }
                } else {
                    getSmsProfileManager(slotID).profilesLoaded = getSmsProfileManager(slotID).loadProfiles(getSimProfile(slotID).getPlayer());
                    SMSUtils.log("2 loadTnBProfile set s_loadProfilesSuccess 2 " + getSmsProfileManager(slotID).profilesLoaded);
                }

                getSimProfile(slotID).demoActive = false;
            } catch (Exception e) {
                SMSUtils.log("2 *********** loadTnBProfile() Exception: ");
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the color and game-name tags with HTML; the game name gets a leading line break
     * only when the resource flag is set and isCoreManager is true.
     */
    private String formatMessageTags(String tempStr, boolean isCoreManager) {
        StringBuffer temp = new StringBuffer(tempStr);

        replaceAllInBuffer(temp, "#C_GREEN_BEGIN#", "<font color='green'>");
        replaceAllInBuffer(temp, "#C_GREEN_END#", "</font>");

        replaceAllInBuffer(temp, "#C_BLUE_BEGIN#", "<font color='#00BFFF'>");
        replaceAllInBuffer(temp, "#C_BLUE_END#", "</font>");

        if (Start.useResourceFlagS && isCoreManager) {
            replaceAllInBuffer(temp, "#GAME_NAME#", "<br><big>" + Start.instance.getString(R.string.app_name) + "</big>");
        } else {
            replaceAllInBuffer(temp, "#GAME_NAME#", "<big>" + Start.instance.getString(R.string.app_name) + "</big>");
        }

        return temp.toString();
    }

    /**
     * Uses the current profile, or the default profile when none is set; returns null when neither
     * exists or field 3 is null.
     */
    public static StoreProfile findProfileForCarrier(String requiredCarrierName, boolean currentProfileAvailable) {

        if (Start.smsModel == null || getSmsProfileManager() == null) {
            return null;
        }

        StoreProfile profileToFind = getSmsProfileManager().getCurrentProfile();

        if (profileToFind == null) {
            profileToFind = getSmsProfileManager().getDefaultProfile();
            if (profileToFind == null) {
                return null;
            }
        }

        SMSUtils.log("ProfileFollowCarrierName = " + requiredCarrierName);

        String allCarriers = profileToFind.getField(3);

        if (allCarriers == null) {
            return null;
        }

        // Quick reject on the whole field before splitting; matching is by substring, so "AB" also
        // matches "XABY".
        if (allCarriers.indexOf(requiredCarrierName) == -1) {
            return null;

        } else {

            // A leading '*' is removed before splitting so it does not become part of the first
            // carrier name.
            if (allCarriers.charAt(0) == '*') {
                allCarriers = allCarriers.substring(1, allCarriers.length());
            }

            String allCarriersNameArray[] = splitByTilde(allCarriers);

            int L = allCarriersNameArray.length;
            for (int i = 0; i < L; i++) {
                SMSUtils.log("allCarriersNameArray = " + allCarriersNameArray[i]);
                if (allCarriersNameArray[i].indexOf(requiredCarrierName) != -1) {
                    // Without a current profile, the first entry holding the name is enough;
                    // otherwise the loop keeps looking for an entry whose MCC/MNC matches the
                    // current SIM.
                    if (!currentProfileAvailable) {
                        return profileToFind; // exclude current SIM MCC check
                    } else {
                        if (checkCurrentMccMnc(allCarriersNameArray[i])) {
                            return profileToFind;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Priority order: SMS_PLATFORMID, then smsOperator when sending is enabled, then the
     * PHONE-MODEL property; null, empty and "0" are skipped.
     */
    public static String getPlatformId() {

        String platformId = null;

        if ((SMSUtils.SMS_PLATFORMID != null && !SMSUtils.SMS_PLATFORMID.equalsIgnoreCase("")) &&
                (!SMSUtils.SMS_PLATFORMID.equalsIgnoreCase("0"))) {
            platformId = SMSUtils.SMS_PLATFORMID;
            SMSUtils.log("1 Platform ID from SMSUtils.SMS_PLATFORMID = " + platformId);
        } else if (SMS.SMS_SEND_ENABLED &&
                (SMS.smsOperator != null && !SMS.smsOperator.equalsIgnoreCase("")) && (!SMS.smsOperator.equalsIgnoreCase("0"))) {
            platformId = SMS.smsOperator;
            SMSUtils.log("2 Platform ID from SMS.DIGPPhoneModel = " + platformId);

        } else {
            platformId = MIDlet.e(Start.instance, "PHONE-MODEL");
            SMSUtils.log("3 Platform ID from PHONE-MODEL = " + platformId);
        }

        return platformId;
    }

    public static boolean isUnlockFlagSet() {
        return active;
    }

    /**
     * The double-confirmation path returns before acceptsInput is updated.
     */
    public static void showUnlockLayout() {
        Start.instance.getWindow().setBackgroundDrawable(backgroundDrawable);
        lastCheckedButtonId = R.layout.activity_tfin_allowcancel;
        if (DemoPopupHelper.currentStatus == 3) {
            Start.instance.smsModel.setLayout2(R.layout.activity_tend);
        } else if (SMSUtils.getBoolean("PREFERENCES_SMS_WAS_SENT", false) == true) {
            if (altPriceMode) {
                Start.instance.smsModel.setLayout2(R.layout.activity_tcaptchaandchance);
            } else {
                Start.instance.smsModel.setLayout2(R.layout.activity_tfin_allowcancel);
            }
        } else {
            if (doubleConfirmRequired) {
                Start.instance.smsModel.handlePurchase();
                return;
            } else {
                // Clearing the cache makes getTheGame's action lookup run getAction2 again from
                // scratch.
                layoutIndex = -1;
                Start.instance.smsModel.getTheGame(getCurrentSlotType());
            }
        }

        acceptsInput = SMSWrapperConfig.analyticsEnabled;
    }

    public static void startUnlockLayout() {
        if (Start.instance == null)
            return;
        SMSUtils.log(" startUnlockLayout is_Remove_Double_Confirmation = " + doubleConfirmRequired);
        Start.instance.getWindow().setBackgroundDrawable(backgroundDrawable);
        lastCheckedButtonId = R.layout.activity_tfin_allowcancel;

        // The order of checks matters: demo states 3 and 5 and profile parsing win over an already
        // unlocked game or a sent SMS.
        if (DemoUtils.lastDemoState == 3) {
            Start.instance.smsModel.setLayout2(R.layout.activity_tend);
        } else if (DemoUtils.lastDemoState == 5) {
            Start.instance.smsModel.setLayout2(R.layout.activity_tcontinuetobuy);
        } else if (DemoUtils.isParsingProfile2()) {
            Start.instance.smsModel.setLayout2(R.layout.activity_tdemo_downloading_profiles);
        } else if (SMSUtils.isFlagSet("PREFERENCES_GAME_UNLOCKED")) {
            SMSUtils.log(" bbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbb ");
            startFullGame2();
        } else if (SMSUtils.getBoolean("PREFERENCES_SMS_WAS_SENT", false)) {
            Start.instance.smsModel.setLayout2(R.layout.activity_tcaptchaandchance);
        } else {
            if (doubleConfirmRequired) {
                Start.instance.smsModel.handlePurchase();
                return;
            } else {
                layoutIndex = -1;
                Start.instance.smsModel.getTheGame(getCurrentSlotType());
            }
        }
        acceptsInput = SMSWrapperConfig.analyticsEnabled;
    }

    public static void startResetAgeLayout() {
        SMSUtils.log(" startResetAgeLayout ");
        Drawable dr = SMSUtils.getActivityContext().getResources().getDrawable(R.drawable.tflagratepager_background);
        // Only left and top are tested, so insets of left 0, top 0, right 10 still give a zero
        // inset on every side.
        if (insetLeft == 0 && insetTop == 0) {
            backgroundDrawable = new InsetDrawable(dr, 0, 0, 0, 0);
        } else {
            backgroundDrawable = new InsetDrawable(dr, insetLeft, insetTop, insetRight, insetBottom);
        }
        Start.instance.getWindow().setBackgroundDrawable(backgroundDrawable);

        // The model is created here when missing so that setLayout2 has a target.
        if (Start.instance.smsModel == null)
            Start.instance.smsModel = new GameState();
        Start.instance.smsModel.setLayout2(R.layout.activity_tefwratealert_parental);

    }

}
