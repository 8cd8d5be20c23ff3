/*
 * Loads the TnB profiles for one SIM slot. It refreshes the slot's device info, clears
 * profilesLoaded, then tests whether the slot can go online. If it can't, it loads cached profiles
 * when the SIM operator has a cache, and embedded profiles otherwise. If it can, it calls
 * loadProfiles2 and stores the result in profilesLoaded. Exceptions are logged and swallowed, and
 * demoActive on the slot is cleared at the end whatever happened.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.net.ConnectivityManager;

final class LoadTnbProfileTask implements Runnable {
    final int slotId;
    LoadTnbProfileTask(int i) {
        this.slotId = i;
    }

    public void run() {
        try {
            AppUtils.log("loadTnBProfile Creating device instance in initProfile");
            AppUtils.log("loadTnBProfile Creating xplayer instance slotID= " + slotId);
            SmsModel.getSimProfile(this.slotId).initDeviceInfo();
            ConnectivityManager connectivityManager = (ConnectivityManager) AppUtils.getContext().getSystemService("connectivity");
            SmsModel.getSmsProfileManager(this.slotId).profilesLoaded = false;
            // The same set of offline conditions as the promo DIGP loader, checked in a different
            // order; any one of them skips the online fetch.
            if (!com.solsatra.android.wrapper.PlatformBridge.isNetworkAvailable() || !SmsModel.isPhoneStatePermitted() || SmsModel.isAirplaneModeOn(AppUtils.getContext().getApplicationContext()) || (SmsModel.getSimDeviceInfo(this.slotId) != null && SmsModel.getSimDeviceInfo(this.slotId).getSimState() == 1) || (SmsModel.getSimDeviceInfo(this.slotId) != null && SmsModel.getSimDeviceInfo(this.slotId).getSimState() == 0) || SmsModel.countryName == null || SmsModel.countryName.equalsIgnoreCase("")) {
                // A null device info for this slot throws here; the catch below logs it and leaves
                // profilesLoaded false.
                if (SmsModel.isProfileCached(SmsModel.getSimDeviceInfo(this.slotId).getSimOperator())) {
                    // TnC loading and altPriceReady happen only with showAltPrice set; the cached
                    // path does them before loading profiles, the embedded path after.
                    if (SmsModel.showAltPrice) {
                        SmsModel.altPriceReady = true;
                        SmsModel.getSmsProfileManager(this.slotId).loadProfileTnC();
                    }
                    SmsModel.getSmsProfileManager(this.slotId).loadCachedProfiles();
                } else {
                    SmsModel.getSmsProfileManager(this.slotId).loadEmbeddedProfiles();
                    if (SmsModel.showAltPrice) {
                        SmsModel.altPriceReady = true;
                        SmsModel.getSmsProfileManager(this.slotId).loadProfileTnC();
                    }
                }
            } else {
                // Only this path can set profilesLoaded to true.
                SmsModel.getSmsProfileManager(this.slotId).profilesLoaded = SmsModel.getSmsProfileManager(this.slotId).loadProfiles2(SmsModel.getSimProfile(this.slotId).getDeviceInfo());
                AppUtils.log("1 loadTnBProfile set s_loadProfilesSuccess 2 " + SmsModel.getSmsProfileManager(this.slotId).profilesLoaded);
            }
        } catch (Exception e) {
            AppUtils.log("1 *********** loadTnBProfile() Exception: " + e);
        }
        SmsModel.getSimProfile(this.slotId).demoActive = false;
    }
}
