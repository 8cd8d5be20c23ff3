package com.solsatra.android.GAND.GloftBUB3;

/**
 * The type of SmsModel.billingCallback, which nothing in the tree sets or calls.
 */
public interface BillingCallback {
}
