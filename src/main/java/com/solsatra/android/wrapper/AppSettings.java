package com.solsatra.android.wrapper;

/**
 * Process-wide mutable defaults with no synchronization. All start false, 0 or empty, except
 * orientationMode.
 */
public class AppSettings
{
	public static boolean configFlag1 = false;
	public static int configInt1 = 0;
	public static boolean configFlag2 = false;
	/**
	 * The only non-empty default, holding an Android screen orientation mode name.
	 */
	public static String orientationMode = "sensorLandscape";
	public static boolean configFlag3 = false;
	public static boolean configFlag4 = false;
	public static int configInt2 = 0;
	public static boolean configFlag5 = false;
	public static boolean configFlag6 = false;
	public static boolean configFlag7 = false;
	public static boolean configFlag8 = false;
	public static boolean configFlag9 = false;
	public static boolean configFlag10 = false;
	public static boolean configFlag11 = false;
	public static String configString1 = "";
	public static boolean configFlag12 = false;
	public static boolean configFlag13 = false;
	public static String configString2 = "";
	public static String configString3 = "";
	public static String configString4 = "";
	public static boolean configFlag14 = false;
	public static boolean configFlag15 = false;
	public static String configString5 = "";
	public static boolean configFlag16 = false;
	public static boolean configFlag17 = false;
	public static boolean configFlag18 = false;
	public static boolean configFlag19 = false;
	public static boolean configFlag20 = false;
	public static boolean configFlag21 = false;
	public static int configInt3 = 0;
	public static boolean configFlag22 = false;
		
	public static String configString6 = ""; 
	public static String configString7 = "";
	public static boolean configFlag23 = false;
	public static boolean configFlag24 = false;
	public static int configInt4 = 0;
	public static int configInt5 = 0;

	/** Sound players keep their temporary files in external storage instead of the app's files. */
	public static boolean useExternalStorage = false;

	// The build configuration that the wrapper activity (StartGame) writes before it starts, under
	// the names it writes them by (it called this class WrapperConfig, DisplaySizeUpdater DeviceConfig).
	public static String platformCode = "";
	public static String gameCode = "";
	public static String productCode = "";
	public static String storeProductCode = "";
	public static String versionTag = "";
	public static String launchArgs = "";
	public static String launchSource = "";
	public static boolean singleAxisAutoAlign = false;
	public static boolean multipleAxisAutoAlign = false;
	public static boolean keyboardEnabled = false;
	public static boolean debugEnabled = false;
	public static boolean rotationEnabled = false;
	public static boolean stretchEnabled = false;
	public static boolean loadingScreenEnabled = false;
	/** DeviceSettings.checkDevice refuses a device that reports low memory. */
	public static boolean lowMemoryEnabled = false;
	public static boolean sensorLandscape = false;
	public static boolean demoEnabled = false;
	public static boolean trialEnabled = false;
	public static boolean billingEnabled = false;
	public static boolean adsEnabled = false;
	public static boolean cloudEnabled = false;
	public static boolean multiTouchEnabled = false;
	/** The acceleration sensor connection (AccelerationSensorConnection) opens only when set. */
	public static boolean sensorEnabled = false;
	public static boolean vibrationEnabled = false;
	public static boolean networkEnabled = false;
	public static boolean soundEnabled = false;
	public static boolean immersiveMode = false;
	public static boolean splashEnabled = false;
	public static boolean launchedExternally = false;
	public static int scaleMode = 0;
	public static int frameSkip = 0;
	/** Offset of the game screen in the display (StartGame's insetX/Y, DisplaySizeUpdater's displayOffsetX/Y). */
	public static int screenOffsetX = 0;
	public static int screenOffsetY = 0;
	/** DisplaySizeUpdater measures the display's real size instead of the layout's. */
	public static boolean useRealDisplaySize = false;
	/** The system UI goes low-profile instead of immersive. */
	public static boolean flagM2 = false;
	/** The game's update screens turn the screen to landscape (once a run). */
	public static boolean forceLandscape = false;
	/** An update found by the version check also needs PlatformBridge.isUpdateAllowed(). */
	public static boolean checkUpdateAllowed = false;
	/** The game's update link; null: its MIDLET-FULLVERSION-URL property. */
	public static String updateLink = null;

	// Written by the SMS wrapper's model (SmsModel.onCreate) from its config resources.
	/** the SMS wrapper has started */
	public static boolean flagF = false;
	/** the app the game needs (is_check_needed_game): its package and its name */
	public static String stringK = "";
	public static String stringL = "";
	/** is_check_needed_game */
	public static boolean flagJ2 = false;
	/** hdidfv_update: how PlatformBridge makes the device id */
	public static int intL = 0;
	/** above 1 the SMS wrapper leaves at once */
	public static int intG = 0;
	/** the SMS permission was asked for a purchase */
	public static boolean smsPermissionRequested = false;
}
