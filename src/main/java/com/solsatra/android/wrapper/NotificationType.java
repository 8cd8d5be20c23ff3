/*
 * Notification sources, each carrying the type id sent with launch and resume events.
 */
package com.solsatra.android.wrapper;

enum NotificationType {
    ONLINE_NOTIFICATION(264305),
    LOCAL_NOTIFICATIONS(264306),
    URL_INTERACTION(264307),
    DISCOUNT_PRICE(216501);
    
    final int typeId;

    private NotificationType(int i) {
        this.typeId = i;
    }
}
