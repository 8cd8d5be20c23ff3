/*
 * Mutable holder that methods fill in with a notification enabled flag.
 */
package com.solsatra.android.wrapper;

class NotificationStatus {
    boolean enabled;

    NotificationStatus() {
    }

    public void setEnabled(boolean z) {
        this.enabled = z;
    }
}
