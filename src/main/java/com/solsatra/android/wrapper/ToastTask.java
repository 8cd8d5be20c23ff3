/*
 * Shows a short toast, first cancelling the one in PlatformBridge.currentToast so that messages
 * replace each other rather than queue. It needs a thread with a Looper.
 */
package com.solsatra.android.wrapper;

import android.widget.Toast;

final class ToastTask implements Runnable
{
  final String message;

  ToastTask(String message) {
    this.message = message;
  }

  public void run()
  {
    // Replace any toast that is still showing
    if (PlatformBridge.currentToast != null)
    {
      PlatformBridge.currentToast.cancel();
    }
    PlatformBridge.currentToast = Toast.makeText(PlatformBridge.getContext(), this.message, Toast.LENGTH_SHORT);
    PlatformBridge.currentToast.show();
  }
}
