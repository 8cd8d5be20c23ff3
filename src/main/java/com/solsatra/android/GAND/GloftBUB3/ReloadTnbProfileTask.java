/*
 * Refreshes one SIM slot's device info, then reloads that slot's dynamic profiles silently from
 * it, logging and swallowing any exception.
 */
package com.solsatra.android.GAND.GloftBUB3;

final class ReloadTnbProfileTask implements Runnable {
    final int slotId;

    ReloadTnbProfileTask(int i) {
        this.slotId = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            SmsModel.getSimProfile(this.slotId).initDeviceInfo();
            // This reads getDeviceInfo, so it has to run after initDeviceInfo above.
            SmsModel.getSmsProfileManager(this.slotId).loadDynamicProfilesSilently(SmsModel.getSimProfile(this.slotId).getDeviceInfo());
        } catch (Exception e) {
            AppUtils.log("3 *********** loadTnBProfile() Exception: " + e);
        }
    }
}
