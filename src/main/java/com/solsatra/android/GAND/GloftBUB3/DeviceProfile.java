/*
 * Static table of three device codes and a pipe-separated description of screen, chipset and
 * touch.
 */
package com.solsatra.android.GAND.GloftBUB3;

public class DeviceProfile {
    public static String[] deviceCodes = {"1146","1146","1146"};
    public static String deviceInfo = "resolution|320240 chipset|MT6253 touch|1";
}
