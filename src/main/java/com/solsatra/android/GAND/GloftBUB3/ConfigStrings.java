/*
 * Six shared static strings, each empty until other code assigns it; the constructor does nothing.
 */
package com.solsatra.android.GAND.GloftBUB3;

public class ConfigStrings {
    public static String configOne = "";
    public static String configTwo = "";
    public static String configThree = "";
    public static String configFour = "";
    public static String configFive = "";
    public static String configSix = "";

    public ConfigStrings() {
    }
}
