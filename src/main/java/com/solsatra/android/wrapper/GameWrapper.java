package com.solsatra.android.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Puts the game on the measured surface. init fits the base size (baseWidth x baseHeight) into the
 * surface with a ViewportTransform and, once per wrapper activity, starts the MIDlet activity
 * <package>.S<w>x<h>.<gameCode> for result 274, handing on the wrapper's extras (IS_FULL, IS_DEMO).
 * StartGame.onResume calls it again (it named this class ScreenScaler and init applyScreenSize):
 * then only the viewport is set anew.
 */
public class GameWrapper {
    public static int baseWidth;
    public static int baseHeight;
    public static String gameCode;
    /** scale the base size to the surface; when false it keeps scale 1 */
    public static boolean enabled;
    /** the base size fitted into the surface by the last init */
    public static ViewportTransform viewport;

    private static Activity activity;
    private static String packageName;
    private static Activity startedFrom;

    /** resolutionsA and resolutionsB are empty in this build ("".split(",")) and unused. */
    public GameWrapper(Activity activity, float scaleTolerance, String[] resolutionsA, String[] resolutionsB, String packageName) {
        GameWrapper.activity = activity;
        GameWrapper.packageName = packageName;
        DisplayConfig.scaleTolerance = scaleTolerance;
    }

    /** The MIDlet class: the base size's folder in the configured orientation, then the game code. */
    static String midletClass() {
        int shortSide = Math.min(baseWidth, baseHeight);
        int longSide = Math.max(baseWidth, baseHeight);
        String size = "portrait".equals(AppSettings.orientationMode) ? shortSide + "x" + longSide : longSide + "x" + shortSide;
        return packageName + ".S" + size + "." + gameCode;
    }

    public static void init(PackageManager pm, int surfaceWidth, int surfaceHeight) {
        viewport = new ViewportTransform(gameCode, baseWidth, baseHeight);
        viewport.setTo(surfaceWidth, surfaceHeight, enabled);
        if (startedFrom == activity) {
            return;
        }
        startedFrom = activity;
        Intent intent = new Intent();
        intent.setClassName(activity, midletClass());
        if (activity.getIntent().getExtras() != null) {
            intent.putExtras(activity.getIntent().getExtras());
        }
        activity.startActivityForResult(intent, 274);
    }
}
