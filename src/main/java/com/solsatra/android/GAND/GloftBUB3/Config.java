package com.solsatra.android.GAND.GloftBUB3;

/**
 * The SMS wrapper's configuration (its logs call it SMSWrapperConfig). onCreate turns the switches
 * off that the config resources disable.
 */
public class Config {
    /** detectLanguageBySim: the game gets the wrapper's language (extra LANGUAGE) */
    public static boolean restartRequired = false;
    /** isUseLoadingWhenDownloadDynamicProfile: profiles load behind layout_loading, else before the first screen */
    public static boolean smsAllowed = true;
    /** useSilentSmsBilling */
    public static boolean analyticsEnabled = true;
    /** the unlock SMS may be read from the inbox */
    public static boolean networkEnabled = true;
    /** stays false: the debug unlock paths are behind it */
    public static boolean debugEnabled = false;
    /** a number that replaces the SMS destination (SMSSender); none */
    public static String userToken = null;
    /** a country code that replaces the SIM's; none */
    public static String deviceId = null;
    /** a purchase is pending: with Start.purchaseWarningEnabled the buy buttons only warn */
    public static boolean pendingPurchase = false;
    /** a WAP purchase is in progress */
    public static boolean purchaseInProgress = false;
}
