/*
 * Sends one score to a leaderboard server. submit starts a new thread that runs this task, which
 * POSTs the prepared JSON body and logs success or failure through TitanLeaderboard. Nothing is
 * returned to the caller, and exceptions only reach the stack trace.
 */
package com.solsatra.android.GAND.GloftBUB3;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

class ScoreSubmitTask
  implements Runnable
{
  String url = "";
  String body = "";
  int score = 0;

  public ScoreSubmitTask(String url, String body, int score)
  {
    this.url = url;
    this.body = body;
    this.score = score;
  }

  static void submit(String url, String body, int score)
  {
    ScoreSubmitTask task = new ScoreSubmitTask(url, body, score);
    new Thread(task).start();
  }

  public void run()
  {
    try
    {
      HttpURLConnection connection = (HttpURLConnection)new URL(this.url).openConnection();
      connection.setRequestMethod("POST");
      connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
      connection.setRequestProperty("Accept", "application/json");
      connection.setDoOutput(true);
      DataOutputStream stream = new DataOutputStream(connection.getOutputStream());
      try
      {
        stream.write(this.body.getBytes("UTF-8"));
        stream.flush();
        // Status codes 100 to 399 count as success; anything else, such as 404, reads the first
        // line of the error stream for the log.
        if ((100 <= connection.getResponseCode()) && (connection.getResponseCode() <= 399))
        {
          new BufferedReader(new InputStreamReader(connection.getInputStream()));
          TitanLeaderboard.log("=====> Submit score to server Sucessfull:" + this.score, true);
        }
        else
        {
          String response = new BufferedReader(new InputStreamReader(connection.getErrorStream())).readLine();
          TitanLeaderboard.log("=====> Submit score to server Fail:" + this.score + " response:" + response, true);
        }
      }
      finally
      {
        // The stream is closed and the connection dropped whether or not the write or the status
        // read throws.
        stream.close();
        connection.disconnect();
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
