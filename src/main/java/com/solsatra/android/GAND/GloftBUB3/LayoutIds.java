package com.solsatra.android.GAND.GloftBUB3;

import android.app.Activity;

/**
 * The wallet purchase (India): the wallet profile's fields, copied in by ProfileManager, and the
 * two wallets the SIM chooser offers. Paying by wallet belongs to the purchase (issue 7): the
 * wallets don't start yet.
 */
public class LayoutIds {
    public static String walletProfileId;
    public static String walletPrice;
    public static String merchantId;
    public static String merchantKey;
    public static String failUrl;
    public static String successUrl;
    /** the operator name of the India flow when the profile has none */
    public static String indiaOperatorName = "Airtel";

    /** Takes the wallet part of the profile server's answer; issue 7. */
    public static void initWallet(String response) {
    }

    /** The first wallet (Freecharge); issue 7. */
    public static void selectPrimaryAction(Activity activity) {
        AppUtils.log("wallet purchase: issue 7");
    }

    /** The second wallet (PayTM); issue 7. */
    public static void selectSecondaryAction(Activity activity) {
        AppUtils.log("wallet purchase: issue 7");
    }
}
