package com.solsatra.android.GAND.GloftBUB3;

import com.solsatra.android.wrapper.GameWrapper;

import javax.microedition.midlet.MIDlet;

class LaunchWrapperTask
  implements Runnable
{
  final DisplaySizeUpdater updater;

  LaunchWrapperTask(DisplaySizeUpdater displaySizeUpdater)
  {
    this.updater = displaySizeUpdater;
  }

  public void run()
  {
    if (!MIDlet.aWi) {}
    // Runs when aVY is false, or when aVY is true and the activity is not finishing.
    if ((!MIDlet.aVY) || ((MIDlet.aVY) && (!this.updater.game.isFinishing())))
    {
      GameWrapper.baseWidth = 800;
      GameWrapper.baseHeight = 480;
      GameWrapper.gameCode = "GloftBUB3";
      GameWrapper.enabled = true;
      new GameWrapper(StartGame.layoutInstance, 0.01F, "" .split(","), "" .split(","), "com.solsatra.android.GAND.GloftBUB3");
      GameWrapper.init(this.updater.game.getPackageManager(), this.updater.game.surfaceWidth, this.updater.game.surfaceHeight);
      // With aVY false, this activity closes right after the wrapper is set up.
      if (!MIDlet.aVY)
        this.updater.game.finish();
    }
  }
}
