package com.solsatra.android.GAND.GloftBUB3;

/**
 * The type of SmsModel.billingState, which nothing in the tree reads.
 */
public class BillingState {
}
