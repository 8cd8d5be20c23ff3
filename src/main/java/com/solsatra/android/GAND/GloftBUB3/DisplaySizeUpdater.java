/*
 * Measures the screen for the game and then hands off to the wrapper launch. On older devices with
 * real-size mode and no screen offset, it reads the full display size through reflection.
 * Otherwise it takes the size of the game's status text view. It then swaps the sides to fit the
 * configured orientation and posts LaunchWrapperTask to the UI thread, which reads surfaceWidth
 * and surfaceHeight.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.solsatra.android.wrapper.AppSettings;

import java.lang.reflect.Method;

class DisplaySizeUpdater
  implements Runnable
{
  final StartGame game;

  DisplaySizeUpdater(StartGame startGame)
  {
    this.game = startGame;
  }

  public void run()
  {
    Display display = ((WindowManager)StartGame.layoutInstance.getApplicationContext().getSystemService("window")).getDefaultDisplay();
    if ((AppSettings.useRealDisplaySize) && (Build.VERSION.SDK_INT < 24) && (!Build.MODEL.equals("SM-N915FY")) && (AppSettings.screenOffsetX == 0) && (AppSettings.screenOffsetY == 0))
    {
      Point point = new Point();
      try
      {
        // Display.getRealSize is looked up by reflection
        Method getRealSize = Class.forName("android.view.Display").getDeclaredMethod("getRealSize", new Class[] { Point.class });
        if (!getRealSize.isAccessible())
          getRealSize.setAccessible(true);
        getRealSize.invoke(display, new Object[] { point });
      }
      catch (Exception e)
      {
      }
      // If the reflective call fails, the point stays at 0 by 0, so both sizes become zero.
      this.game.surfaceWidth = point.x;
      this.game.surfaceHeight = point.y;
    }
    else
    {
      this.game.surfaceWidth = this.game.statusTextView.getWidth();
      this.game.surfaceHeight = this.game.statusTextView.getHeight();
    }
    String orientationInfo = "Orientation:" + AppSettings.orientationMode;
    // Swap the sides when they do not match the configured orientation
    if (((AppSettings.orientationMode.compareTo("sensorLandscape") == 0) && (this.game.surfaceWidth < this.game.surfaceHeight)) || ((AppSettings.orientationMode.compareTo("portrait") == 0) && (this.game.surfaceWidth > this.game.surfaceHeight)))
    {
      // Example: sensorLandscape with 480 by 800 becomes 800 by 480.
      int width = this.game.surfaceWidth;
      this.game.surfaceWidth = this.game.surfaceHeight;
      this.game.surfaceHeight = width;
    }
    StartGame.layoutInstance.runOnUiThread(new LaunchWrapperTask(this));
  }
}
