/*
 * A clickable text span whose colors follow a selected flag: when selected, updateDrawState paints
 * the selected pair and drops the underline; otherwise it paints the normal pair with an
 * underline. Subclasses supply onClick, and setSelected only changes the flag, so the text must be
 * redrawn for the change to show.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class SelectableClickSpan extends ClickableSpan
{
  private int normalBgColor;
  private int normalTextColor;
  private int selectedBgColor;
  private int selectedTextColor;
  private boolean selected;

  public SelectableClickSpan(int normalTextColor, int normalBgColor, int selectedTextColor, int selectedBgColor)
  {
    this.normalBgColor = normalBgColor;
    this.normalTextColor = normalTextColor;
    this.selectedTextColor = selectedTextColor;
    this.selectedBgColor = selectedBgColor;
  }

  public void setSelected(boolean selected)
  {
    this.selected = selected;
  }

  public void updateDrawState(TextPaint paint)
  {
    super.updateDrawState(paint);
    paint.setColor(this.selected ? this.selectedTextColor : this.normalTextColor);
    paint.bgColor = this.selected ? this.selectedBgColor : this.normalBgColor;
    paint.setUnderlineText(!this.selected);
  }
}
