package com.solsatra.android.GAND.GloftBUB3.solsatra.subscription;

/**
 * Steps of SubscriptionChecker.validate.
 */
public enum ValidationState {
    CHECKING,
    DONE
}
