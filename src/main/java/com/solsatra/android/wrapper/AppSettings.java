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
}
