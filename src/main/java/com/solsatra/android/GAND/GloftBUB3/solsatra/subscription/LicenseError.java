/*
 * Enumerates the outcomes of a license check, from ERROR_NONE through network, server and expiry
 * failures.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.subscription;

public enum LicenseError {
    ERROR_NONE,
    ERROR_NO_SUBSCRIPTION,
    ERROR_USER_PENDING,
    ERROR_NO_SUB_CLIENT_ID,
    ERROR_SERVER_REPONSE_INVALID,
    ERROR_NO_NETWORK,
    ERROR_LICENSE_EXPIRED
}
