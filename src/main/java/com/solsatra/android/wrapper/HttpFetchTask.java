/*
 * Sends a GET request to the URL after PlatformBridge.resolveUrl, reads the whole response body,
 * and parses it as JSON to take its "code" string. PlatformBridge.upgradeRequiredWithWifi becomes
 * TRUE only when that code equals "upgrade_required_with_wifi". Any network failure, parse failure
 * or missing field sets it to FALSE, so every run sets the flag one way or the other.
 */
package com.solsatra.android.wrapper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

final class HttpFetchTask implements Runnable
{
  final String url;

  HttpFetchTask(String url) {
    this.url = url;
  }

  public void run() {
    String requestUrl = PlatformBridge.resolveUrl(this.url);
    String urlLog = "strUrl=" + requestUrl;

    String strCode = null;
    HttpURLConnection connection = null;
    InputStream inputStream = null;
    try {
      connection = (HttpURLConnection)new URL(requestUrl).openConnection();
      connection.setRequestMethod("GET");
      connection.connect();
      int responseCode = connection.getResponseCode();

      // A reply with a non-200 status is read from the error stream, so an error reply can still
      // carry the code. getErrorStream can return null, and then reading is skipped.
      if (responseCode != 200)
        inputStream = connection.getErrorStream();
      else {
        inputStream = connection.getInputStream();
      }
      if (inputStream != null) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read = 0;
        while ((read = inputStream.read(buffer)) != -1) {
          outputStream.write(buffer, 0, read);
        }
        // The bytes decode with the platform default charset.
        strCode = new String(outputStream.toByteArray());
        String codeLog = "strCode=" + strCode;
      }
    }
    catch (IOException e)
    {
    }
    finally
    {
      try {
        if (inputStream != null)
          inputStream.close();

        if (connection != null)
          connection.disconnect(); 
      }
      catch (Throwable t) {  }
    }
    String code = null;
    try {
      // A null or non-JSON body, or a missing "code" key, throws into the catch below and leaves
      // code null.
      JSONObject json = new JSONObject(strCode);
      code = json.getString("code");
      String resultLog = "code=" + code;
    } catch (Exception e) {
    }
    // Flags whether the server asks for an upgrade over Wi-Fi
    String upgradeCode = "upgrade_required_with_wifi";
    // The match is exact and case-sensitive.
    if ((code != null) && (code.equals(upgradeCode)))
    {
      boolean required = true;

      PlatformBridge.upgradeRequiredWithWifi = Boolean.valueOf(required);
    }
    else {
      boolean required = false;

      PlatformBridge.upgradeRequiredWithWifi = Boolean.valueOf(required);
    }
  }
}
