/*
 * Holds a display cutout and fills a DisplayMetrics from the default display of
 * StartGame.mainInstance at construction. mainInstance must therefore be set before this object is
 * built.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.util.DisplayMetrics;
import android.view.DisplayCutout;

public class DisplayCutoutHelper {

    StartGame game = StartGame.mainInstance;

    private DisplayCutout cutout;
    private DisplayMetrics metrics = new DisplayMetrics();
    private int[] screenLocation = new int[2];

    public DisplayCutoutHelper(DisplayCutout cutout) {

        game.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        this.cutout = cutout;
    }

}
