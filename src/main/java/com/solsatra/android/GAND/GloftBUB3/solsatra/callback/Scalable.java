/*
 * A Command that also holds a float scale factor and exposes an array of float values.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.callback;

public abstract interface Scalable
  extends Command
{
    public abstract void setScale(float factor);
    
    public abstract float getScale();
    
    public abstract float[] getValues();
}
