package com.solsatra.android.GAND.GloftBUB3;

public class SMS
{

	public static String smsServerNumber = "";

	public static String smsUnlockCode = "";
	public static String smsPromoText = "";

	public static String smsRegText = "";
	public static String smsUnsubText = "";

	public static String smsHelpText = "";

	public static String smsPrefixText = "";

	public static boolean smsEnabled;

	public static boolean smsSendEnabled;

	public static int smsSlot;

	public static String smsAppId = "";

	public static String smsKeyword = "";

	public static String smsCountryCode = "";

	public static String smsOperator = "";

	public static int smsRetryCount = 0;

	public static int smsMaxRetries = 0;

	static boolean smsLocked;

	public static boolean smsReady;

	public static boolean smsSent;

	public static boolean smsFailed;

	public static int smsCounter;

	public static boolean smsUnlockedFlag;

	public static String smsLastMessage = null;

	public static String smsLastSender = null;

	public static String smsLastBody = null;

	public static int smsBalance = 0;

	public static int smsLimit = 0;

	public static boolean smsPromoShown = false;

	public static boolean smsDialogShown = false;

	public static boolean smsReceiverRegistered = false;

	public static boolean smsSendPending = false;
	/** the in-game promotion (IGP) is being set up */
	public static boolean isInitingIGP = false;
	/** the purchase was opened from the in-game promotion */
	public static boolean launchedFromIgp = false;
	/** the store page the in-game promotion buys on, when it opened the purchase */
	public static String wapStoreUrl = "";
	/** the promotion of the in-game promotion is on (tracked) */
	public static boolean promoEnabled = false;

	/**
	 * for game to get whether the game is unlocked or trial
	 */
	public static boolean isGameUnlocked()
	{
		return SmsModel.isUnlockFlagSet();
	}

	/**
	 * for game to get the ready flag of the start screen
	 */
	public static boolean isStartReady()
	{
		return Start.startReady;
	}

	/**
	 * for game to get whether the promo text has been sent
	 */
	public static boolean isPromoSent()
	{
		return AppUtils.getBooleanPref(AppUtils.promoSentKey, false);
	}
	
	/**
	 * @return text that will be send as SMS
	 */
	public static String getSmsText()
	{
		return AppUtils.getStringPref(AppUtils.smsTextKey);
	}
}
