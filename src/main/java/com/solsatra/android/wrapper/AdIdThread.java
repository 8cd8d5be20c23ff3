/*
 * Looks up the Google advertising ID on its own thread and publishes the result through
 * PlatformBridge. googleAdId gets the id, and googleAdIdStatus gets 0 when ad tracking is allowed
 * and 1 when it is limited. If the lookup throws, the id becomes an empty string and the status
 * becomes 2 for the first caught exception type or 4 for any other.
 */
package com.solsatra.android.wrapper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

final class AdIdThread extends Thread
{
  public void run()
  {
    try
    {
      AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(PlatformBridge.getContext());
      // A null result leaves both PlatformBridge fields as they were.
      if (adInfo != null)
      {
        PlatformBridge.googleAdId = adInfo.getId();
        if (adInfo.isLimitAdTrackingEnabled())
        {
          PlatformBridge.googleAdIdStatus = 1;
        }
        else {
          PlatformBridge.googleAdIdStatus = 0;
        }
      }
    } 
    catch (com.google.android.gms.common.j servicesException) {
      PlatformBridge.googleAdIdStatus = 2;
      PlatformBridge.googleAdId = "";
      String message = "getGoogleAdId: " + servicesException.getMessage();
    } 
    catch (Exception e) {
      PlatformBridge.googleAdIdStatus = 4;
      PlatformBridge.googleAdId = "";
      String message = "getGoogleAdId:" + e.getMessage();
    }
    String summary = "getGoogleAdId: " + PlatformBridge.googleAdId + "\n GoogleAdIdStatus = " + PlatformBridge.googleAdIdStatus;
  }
}
