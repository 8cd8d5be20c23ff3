/*
 * Submits scores to a leaderboard server and keeps an optional debug log file. init stores the
 * application context and the debug flag. submitScore reads the product id, user id and server URL
 * from the TitanLeaderboard preferences and hands a JSON body to ScoreSubmitTask. log appends to
 * titanlog.txt in the app's external files directory when debugging is on.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.solsatra.android.wrapper.PlatformBridge;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Date;

public class TitanLeaderboard
{
  private static Context appContext = null;
  private static boolean debugEnabled = false;

  public static void init(Context context, boolean enableDebug)
  {
    debugEnabled = enableDebug;
    // This runs before appContext is set, so on a first init the message is not written.
    log("========== Init LeaderBoard =======" + "Removed cache score", true);
    appContext = context.getApplicationContext();
  }

  public static void writeLog(String message, Context context)
  {
    try
    {
      File logFile = new File(context.getExternalFilesDir(null), "titanlog.txt");
      PrintWriter writer = new PrintWriter(new FileOutputStream(logFile, true));
      // Each line gets a 12-hour timestamp and is appended to the file, since the stream opens in
      // append mode.
      writer.println(DateFormat.format("yyyy-MM-dd hh:mm:ss a", new Date()).toString() + " " + message);
      writer.flush();
      writer.close();
      return;
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
    }
  }

  public static void submitScore(int score)
  {
    // A game started without the wrapper's start (AppEnvironment.init runs init) has no
    // leaderboard settings: nothing is sent.
    if (appContext == null)
    {
      return;
    }
    SharedPreferences preferences = appContext.getSharedPreferences("TitanLeaderboard", 0);
    preferences.edit();
    int productId = preferences.getInt("titan_product", 0);
    String userId = preferences.getString("titan_user", "");
    String url = preferences.getString("titan_url", "");
    if (!"".equals(url))
    {
      // Example: score 1200, product 7 and user abc give
      // {"scores":[1200],"pid":7,"user_id":"abc"}.
      String body = "{\"scores\":[" + score + "],\"pid\":" + productId + "," + "\"user_id\":" + "\"" + userId + "\"}";
      ScoreSubmitTask.submit(url, body, score);
      log("=== Begin submit score to server:" + body, true);
      return;
    }
    // An empty stored URL means no server is configured, so only a log line is written.
    log("=== Begin submit score to server but MasterWrapper not support, need to enable from Shop Admin", true);
  }

  public static void log(String message, boolean writeToFile)
  {
    if ((debugEnabled) && (writeToFile) && (appContext != null))
    {
      appContext.getExternalCacheDir();
      appContext.getExternalFilesDir("");
      writeLog(message, appContext);
    }
  }
}
