/*
 * Reads the http.agent property into PlatformBridge.userAgent and saves it as a preference. An
 * empty value loads the saved one instead, and a missing property makes trim throw, which sets a
 * fixed string.
 */
package com.solsatra.android.wrapper;

final class UserAgentTask implements Runnable
{
  public void run()
  {
    try {
      PlatformBridge.userAgent = System.getProperty("http.agent").trim();
      if ((PlatformBridge.userAgent == null) || (PlatformBridge.userAgent.equalsIgnoreCase("")))
      {
        PlatformBridge.userAgent = PlatformBridge.loadPreference("userAgent", "", "userAgent" + PlatformBridge.getKeySuffix());
      }
      else {
        PlatformBridge.storePreference("userAgent", PlatformBridge.userAgent, "userAgent" + PlatformBridge.getKeySuffix());
      }
    } 
    catch (Exception e) {
      PlatformBridge.userAgent = "GL_EMU_001";
    }
  }
}
