package com.solsatra.android.GAND.GloftBUB3;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object holding "ggid" and an "events" array of payloads.
 */
public class EventPackage
{

    /**
     * The package contents
     */
    public JSONObject json;

    /**
     * Constructor used to create a new empty package with specified ggid
     *
     * @param ggid ggid
     */
    public EventPackage(int ggid)
    {
        json = new JSONObject();
        try
        {
            json.put("ggid", ggid);
        }
        catch (JSONException ex)
        {
            Logger.logException(ex);
        }
    }

    /**
     * Constructor used to create the package from json string
     *
     * @param data json string
     */
    public EventPackage(String data)
    {
        try
        {
            // If data is not valid JSON, json stays null.
            json = new JSONObject(data);
        }
        catch (JSONException ex)
        {
            Logger.logException(ex);
        }
    }


    /**
     * @param payload event to add to the package
     * @return - true if payload was added
     */
    boolean addEvent(JsonPayload payload)
    {
        // A null payload is rejected without changing the package.
        if (payload == null)
        {
            return false;
        }

        try
        {
            // no events exist in here, add the events field
            if (!json.has("events"))
            {
                // An empty array is created first so that accumulate appends to it. Without it,
                // the first event would be stored as a bare object, and getEventCount would return
                // 0.
                JSONArray events = new JSONArray();
                // add an array of events 
                json.put("events", events);
            }

            // add the payload as json object
            json.accumulate("events", payload.payload);
        }
        catch (JSONException ex)
        {
            // not logging anything
            return false;
        }

        return true;
    }

    /**
     * Returns the number of events inside the package
     *
     * @return the number of events
     */
    public int getEventCount()
    {
        try
        {
            // This returns 0 when "events" is absent or is not an array.
            return json.getJSONArray("events").length();
        }
        catch (JSONException ex)
        {
            return 0;
        }
    }

    /**
     * Gets the ggid from package
     *
     * @return the ggid
     */
    public int getGgid()
    {
        // This returns 0 when "ggid" is absent or is not an integer.
        int res = 0;
        try
        {
            if (json.has("ggid"))
            {
                res = json.getInt("ggid");
            }
        }
        catch (JSONException ex)
        {
        }
        return res;
    }

    @Override
    public String toString()
    {
        return json.toString();
    }
}
