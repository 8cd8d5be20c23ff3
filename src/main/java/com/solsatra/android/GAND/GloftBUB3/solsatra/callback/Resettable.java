/*
 * A subtype of Command that declares no members beyond those of Command.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.callback;

public abstract interface Resettable
  extends Command
{}
