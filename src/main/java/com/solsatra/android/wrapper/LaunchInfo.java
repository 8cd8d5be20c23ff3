/*
 * Pairs a launch or resume reason with its payload text for NotificationStatusManager.
 */
package com.solsatra.android.wrapper;

class LaunchInfo {
    public LaunchType launchType;
    public String launchData;

    LaunchInfo() {
    }
}
