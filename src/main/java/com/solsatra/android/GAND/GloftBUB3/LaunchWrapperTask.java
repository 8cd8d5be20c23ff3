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
    // Runs when wrapperIsParent is false, or when it is true and the activity is not finishing.
    if ((!MIDlet.wrapperIsParent) || ((MIDlet.wrapperIsParent) && (!this.updater.game.isFinishing())))
    {
      GameWrapper.baseWidth = 800;
      GameWrapper.baseHeight = 480;
      GameWrapper.gameCode = "GloftBUB3";
      GameWrapper.enabled = true;
      new GameWrapper(StartGame.layoutInstance, 0.01F, "" .split(","), "" .split(","), "com.solsatra.android.GAND.GloftBUB3");
      GameWrapper.init(this.updater.game.getPackageManager(), this.updater.game.surfaceWidth, this.updater.game.surfaceHeight);
      // With wrapperIsParent false, this activity closes right after the wrapper is set up.
      if (!MIDlet.wrapperIsParent)
        this.updater.game.finish();
    }
  }
}
