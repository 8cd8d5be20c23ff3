/*
 * Stores the platform device id in the static SimProfile.deviceId, using a fixed emulator id when
 * the lookup throws.
 */
package com.solsatra.android.GAND.GloftBUB3;

import com.solsatra.android.wrapper.PlatformBridge;

class DeviceIdLoader  implements Runnable {

    final SimProfile outer;

    DeviceIdLoader(SimProfile profile) {
        super();
        outer = profile;
    }

    @Override
    public void run() {
        try {
            SimProfile.deviceId = PlatformBridge.getDeviceId();
        }
        catch (Exception e) {
            SimProfile.deviceId = "GL_EMU_001";
        }
    }
}
