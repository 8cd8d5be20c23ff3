package com.solsatra.android.GAND.GloftBUB3;

public class ExitState {
    public static String downloadPath = "/Android/data/com.solsatra.android/files/download/";
    public static boolean checking = false;
    public static boolean ready = false;
    public static boolean updating = false;
    public static boolean exiting = false;
    /** The player confirmed leaving the download (the progress dialog's exit confirmation). */
    public static boolean confirmed = false;
    public static boolean dialogDismissed = false;
}
