/*
 * Loads the DIGP profile for one SIM slot, but only while SmsModel.cheatPromoEnabled is set. It
 * refreshes the slot's primary info, clears SmsModel.profileRefreshed, then picks a source. Cached
 * or offline data is used when the device can't go online. When noBackPress is set, a silent
 * online fetch runs and is followed by a cached or offline load. Otherwise a normal online fetch
 * runs, and its result becomes profileRefreshed. Exceptions are logged and swallowed.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.net.ConnectivityManager;

final class LoadDigpPromoProfileTask implements Runnable {
    final int slotId;
    LoadDigpPromoProfileTask(int i) {
        this.slotId = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            if (SmsModel.cheatPromoEnabled) {
                AppUtils.log("loadDIGPProfileInPromoBuild Creating device instance");
                AppUtils.log("loadDIGPProfileInPromoBuild Creating xplayer instance");
                SmsModel.getSimProfile(this.slotId).initPrimaryInfo();
                ConnectivityManager connectivityManager = (ConnectivityManager) AppUtils.getContext().getSystemService("connectivity");
                // Cleared before any loading, so inside this branch profileRefreshed can only
                // become true through the online fetch in the last else.
                SmsModel.profileRefreshed = false;
                // The offline test is no network, airplane mode, SIM state 1 or 0, no country
                // name, or no phone-state permission; any one of these sends the slot to stored
                // data.
                if (!com.solsatra.android.wrapper.PlatformBridge.isNetworkAvailable() || SmsModel.isAirplaneModeOn(Start.instance.getApplicationContext()) || ((SmsModel.getSimDeviceInfo(this.slotId) != null && SmsModel.getSimDeviceInfo(this.slotId).getSimState() == 1) || ((SmsModel.getSimDeviceInfo(this.slotId) != null && SmsModel.getSimDeviceInfo(this.slotId).getSimState() == 0) || SmsModel.countryName == null || SmsModel.countryName.equalsIgnoreCase("") || !SmsModel.isPhoneStatePermitted()))) {
                    // Supported countries read the cached DIGP; others fall back to the offline
                    // DIGP.
                    if (SmsModel.isSlotCountrySupported(this.slotId)) {
                        SmsModel.getSmsProfileManager(this.slotId).loadDIGPFromCache();
                    } else {
                        SmsModel.getSmsProfileManager(this.slotId).loadOfflineDigp();
                    }
                } else if (SmsModel.noBackPress) {
                    SmsModel.getSmsProfileManager(this.slotId).loadDIGPFromOnlineFeedSilently(SmsModel.getSimProfile(this.slotId).getPrimaryInfo());
                    if (SmsModel.isSlotCountrySupported(this.slotId)) {
                        SmsModel.getSmsProfileManager(this.slotId).loadDIGPFromCache();
                    } else {
                        SmsModel.getSmsProfileManager(this.slotId).loadOfflineDigp();
                    }
                } else {
                    SmsModel.profileRefreshed = SmsModel.getSmsProfileManager(this.slotId).loadDIGPFromOnlineFeed(SmsModel.getSimProfile(this.slotId).getPrimaryInfo());
                    AppUtils.log("loadDIGPProfileInPromoBuild s_loadDIGPProfilesForPromoBuilSuccess " + SmsModel.profileRefreshed);
                }
            }
        } catch (Exception e) {
            AppUtils.log(" *********** loadDIGPProfileInPromoBuild() Exception: " + e);
        }
        // Runs after the try even when the flag is off or loading threw, so demoChecked is cleared
        // on every run.
        SmsModel.getSimProfile(this.slotId).demoChecked = false;
    }
}
