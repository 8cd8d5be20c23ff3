package com.solsatra.android.GAND.GloftBUB3;

import android.app.Activity;

/**
 * The wallet purchase (India): the wallet profile's fields, copied in by ProfileManager, and the
 * two wallets the SIM chooser offers. The wallet purchase is off in this build
 * (use_wallet_payment 0) and no wallet service is at hand: the wallets don't start.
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

    /** Takes the wallet part of the profile server's answer; the wallet purchase is off. */
    public static void initWallet(String response) {
    }

    /** The first wallet (Freecharge); off. */
    public static void selectPrimaryAction(Activity activity) {
        AppUtils.log("wallet purchase: off (use_wallet_payment 0)");
    }

    /** The second wallet (PayTM); off. */
    public static void selectSecondaryAction(Activity activity) {
        AppUtils.log("wallet purchase: off (use_wallet_payment 0)");
    }
}
