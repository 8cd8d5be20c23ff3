/*
 * Each time window insets are applied, this wraps the display cutout in a new DisplayCutoutHelper
 * stored on the game, then passes the insets on unchanged.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.view.View;
import android.view.WindowInsets;

class CutoutInsetsListener
  implements View.OnApplyWindowInsetsListener
{
  final StartGame game;

  CutoutInsetsListener(StartGame startGame)
  {
    this.game = startGame;
  }

  public WindowInsets onApplyWindowInsets(View view, WindowInsets insets)
  {
    this.game.gameSurface = new DisplayCutoutHelper(insets.getDisplayCutout());
    return insets;
  }
}
