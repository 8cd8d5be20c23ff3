/*
 * Wraps a JSON object together with an age and gender; toString yields only the JSON text, never
 * the two numbers.
 */
package com.solsatra.android.GAND.GloftBUB3;

import org.json.JSONObject;

public class JsonPayload
{
  public int age;
  public int gender;
  public JSONObject payload = new JSONObject();

  public JsonPayload()
  {
  }

  public JsonPayload(int age, int gender)
  {
    this.age = age;
    this.gender = gender;
  }

  public String toString()
  {
    return this.payload.toString();
  }
}
