/*
 * Declares a named action that callers trigger through execute.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.callback;

public abstract interface Command
{
    public abstract void execute();
    
    public abstract String getName();
}
