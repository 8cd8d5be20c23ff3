/*
 * Gives callers the shared UniversalWrapper after binding it to the given activity. Each call
 * reruns its initialization, resetting the state to init and replacing its checkers.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.wrapper;

import android.app.Activity;

import com.solsatra.android.GAND.GloftBUB3.solsatra.wrapper.impl.UniversalWrapper;

public class WrapperFactory
{

  public static Wrapper initAndGet(Activity activity)
  {
    UniversalWrapper instance = UniversalWrapper.getInstance();
    instance.start3(activity);
    return instance;
  }
}
