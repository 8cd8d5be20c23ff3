/*
 * Holds the single UniversalWrapper instance, created by the JVM when this class is first
 * initialized.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.wrapper.impl;

class SingletonHolder
{
  static final UniversalWrapper INSTANCE = new UniversalWrapper();

  private SingletonHolder() {}
}
