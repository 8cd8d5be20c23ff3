/*
 * Start and resume reasons; NotificationStatusManager maps the LN, PN, URL and discount values to
 * notification types and ignores the rest.
 */
package com.solsatra.android.wrapper;

enum LaunchType {
    LAUNCH_NORMAL,
    LAUNCH_FROM_LN,
    LAUNCH_FROM_PN,
    LAUNCH_FROM_URL,
    LAUNCH_FROM_DISCOUNT_PRICE,
    RESUME_NORMAL,
    RESUME_FROM_LN,
    RESUME_FROM_PN,
    RESUME_FROM_URL,
    RESUME_FROM_DISCOUNT_PRICE,
    UNKNOWN;

    public static LaunchType[] cloneValues() {
        return (LaunchType[]) values().clone();
    }
}
