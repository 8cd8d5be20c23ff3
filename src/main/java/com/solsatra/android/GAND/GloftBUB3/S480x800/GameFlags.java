/*
 * Holds public static settings that start at fixed values when the class loads. Any code in the
 * package can read or overwrite them directly. Instances carry none of this state. Nothing here
 * synchronizes access, so a write made on one thread has no ordering guarantee with respect to
 * reads on another.
 */
package com.solsatra.android.GAND.GloftBUB3.S480x800;

/**
 * The class is final and declares no constructor, so it has only the default one. Every field is
 * static, so all code shares the single copy of each value.
 */
final class GameFlags {

	public static boolean soundMuted = false;
	/**
	 * Plain defaults. No code here checks a range or the type of the value stored later.
	 */
	public static int volumeLevel = 25;
	public static boolean vibrationOn = false;
	public static int sessionTimeout = 30000;
	public static boolean debugMode = false;
	public static boolean musicOn = true;
	public static boolean sfxOn = true;
	public static boolean pausedFlag = false;
	public static int retryCount = 2;
	public static boolean fullScreen = false;
	public static int startLevel = 0;
	public static int playerCount = 1;
	public static int maxLives = 20;
	public static int hintDelay = 30000;
	public static boolean tutorialOn = true;
	public static boolean cheatsOn = false;
	public static boolean netEnabled = false;
	public static boolean adsEnabled = false;
	public static boolean demoMode = false;
	public static boolean splashSkip = false;
	public static boolean touchControl = false;
	public static boolean keyRepeat = false;
	public static boolean showScore = true;
	public static boolean showTimer = true;
	public static boolean slowMotion = false;
	public static boolean autoSave = true;
	public static boolean hardMode = false;
	public static boolean bonusOn = false;
	public static int screenHeight = 900;
	public static boolean vibrateOnHit = true;
	public static boolean cursorOn = true;
	public static boolean pauseOnFocusLoss = false;
	public static boolean invertY = false;
	public static boolean leftHanded = false;
	public static boolean recordingOn = false;
	public static boolean menuMusic = true;
	public static boolean hudVisible = true;
	public static boolean netDebug = false;
	public static boolean logEnabled = false;
	public static boolean profileOn = false;
	public static boolean testMode = false;
	public static boolean betaFeature = false;
	public static boolean experimentalMode = false;
	public static boolean debugOverlay = false;
	public static int pollInterval = 10000;
	public static boolean defaultEnabled = true;
}
