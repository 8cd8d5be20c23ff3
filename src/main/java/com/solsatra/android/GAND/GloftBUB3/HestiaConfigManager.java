/*
 * Keeps the remote tracking config as one JSON string and applies it to shared static settings:
 * the disabled event type list, the network send interval on a GameInstance, the per-package event
 * limit in NetworkLimits, and GameInstance's per-type event cap. resyncJsonConfig is the entry
 * point; it parses only when the string differs from the last one, and parseJsonConfig first
 * resets the settings to defaults and then applies whichever keys are present. After a successful
 * parse, the string is encrypted and written to the "GLOT_TRACKING" file, and getConfigFromFile
 * feeds that file back through resyncJsonConfig. All state is static and shared by every caller.
 */
package com.solsatra.android.GAND.GloftBUB3;

import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HestiaConfigManager 
{
    /**
     * The GameInstance whose send interval is changed; it must be non-null before
     * updateNetworkSendInterval runs.
     */
    private static GameInstance config = null;
    /**
     * The last config string accepted, compared against each new one; it starts empty, so the
     * first non-empty string received counts as new.
     */
    private static String jsonConfig = "";
    /**
     * Boxed Integer type ids; null when nothing is disabled.
     */
    private static Vector deactivatedEvents = null;
    private static boolean updateInProgress = false;
    /**
     * Read once when the class loads, so a reset restores the limit NetworkLimits had at that
     * moment, not any value set later.
     */
    private static final int defaultMaxEventsPerPackage = NetworkLimits.maxEventsPerPackage;

    /**
     * Tries to update the json config received from the cloud.
     * @param client - the tracking client the config was fetched for, which it applies to
     * @param receivedJsonConfig - json string config
     * @return - true if a new config was received
     */
    public static boolean resyncJsonConfig(GameInstance client, String receivedJsonConfig)
    {
        boolean isUpdated = false;
        // The flag is cleared in the else branch below or in parseJsonConfig's finally block, so
        // it is never left set after this call returns.
        if (updateInProgress)
        {
            Logger.logDebug("[HestiaConfigManager][ResyncJsonConfig] Update is in progress!");
            return isUpdated;
        }

        updateInProgress = true;

        config = client;

        // receivedJsonConfig must not be null, or compareTo throws.
        if (jsonConfig.compareTo(receivedJsonConfig) != 0)
        {
            // The field is replaced before parsing, so if parsing fails, sending the same string
            // again is reported as no update.
            jsonConfig = receivedJsonConfig;
            Logger.logDebug("[HestiaConfigManager][ResyncJsonConfig] JsonConfig received: " + jsonConfig);

            isUpdated = true;

            // parse the json config  
            parseJsonConfig();
        }
        else
        {
            Logger.logDebug("[HestiaConfigManager][ResyncJsonConfig] No new update!");
            updateInProgress = false;
        }
        return isUpdated;
    }

    /**
     * Updates the deactivated events list
     * @param deactivatedEventsIds - list of deactivated events
     */
    private static void updateDeactivatedEvents(Set<Integer> deactivatedEventsIds)
    {
        // A null or empty set clears the list to null, while a non-empty set replaces the old
        // contents entirely.
        if (deactivatedEventsIds != null && !deactivatedEventsIds.isEmpty()) 
        {
            if (deactivatedEvents == null) 
            {
                deactivatedEvents = new Vector();
            }
            
            deactivatedEvents.clear();
            
            deactivatedEvents.addAll(deactivatedEventsIds);
            Logger.logDebug("[HestiaConfigManager][UpdateDeactivatedEventsList] Deactivated events list updated: " + deactivatedEvents.toString());
        }
        else
        {
            if (deactivatedEvents != null) 
            {
                deactivatedEvents = null;
                Logger.logDebug("[HestiaConfigManager][UpdateDeactivatedEventsList] List is empty for now!");
            }            
        }
    }

    /**
     * Updates the network send interval
     * @param sendInterval - interval parameter
     */
    private static void updateNetworkSendInterval(int sendInterval)
    {
        // Both the configured interval and the current one are set, so the new value takes effect
        // at once.
        if (config.sendInterval != sendInterval)
        {
            config.sendInterval = sendInterval;
            config.currentSendInterval = sendInterval;

            Logger.logDebug("[HestiaConfigManager][UpdateNetworkSendInterval] Network send interval updated: " + sendInterval);
        }
    }
      
    /**
     * Updates the maximum packages sent at once limit
     * @param limit limit parameter
     */
    private static void updateNetworkPackagesLimit(int limit)
    {
        // This writes a static limit that every sender shares.
        if (NetworkLimits.maxEventsPerPackage != limit)
        {
            NetworkLimits.maxEventsPerPackage = limit;

            Logger.logDebug("[HestiaConfigManager][UpdateNetworkPackagesLimit] Network packages limit updated: " + limit);
        }
    }

    private static void updateMaxEventsOfOneType(int maxEventsOfOneType)
    {
        // This value is not reset in parseJsonConfig, so it keeps its old value when the key is
        // missing.
        if (GameInstance.maxEventsOfOneType != maxEventsOfOneType)
        {
            GameInstance.maxEventsOfOneType = maxEventsOfOneType;

            Logger.logDebug("[HestiaConfigManager][UpdateMaxEventsOfOneType] Max events of one type updated: " + maxEventsOfOneType);
        }
    }

    /**
     * Returns true if the event is deactivated
     * @param typeId - type of event
     */
    public static boolean isEventDeactivated(int typeId)
    {
        boolean result = false;
        if (deactivatedEvents != null && !deactivatedEvents.isEmpty()) 
        {
            // The int is boxed to an Integer, which matches the Integer elements copied in from
            // the parsed set.
            result = deactivatedEvents.contains(typeId);
        }
        return result;
    }
    
    /**
    * Parses the json config, extracts the deactivated events list and updates the interval
    */
    private static void parseJsonConfig()
    {
        try
        {
            // This local shadows the static GameInstance field, which is why that field is written
            // as HestiaConfigManager.config further down.
            JSONObject config = new JSONObject(jsonConfig);

            // reset the deactivated events 
            updateDeactivatedEvents(null);
            // reset the timer interval 
            updateNetworkSendInterval(GameInstance.defaultSendInterval);
            // reset the packages max number 
            updateNetworkPackagesLimit(defaultMaxEventsPerPackage);

            if (config.has("disabled_events"))
            {
                JSONArray deactivatedEventsJson = config.getJSONArray("disabled_events");
                int disabledEvents = deactivatedEventsJson.length();

                Set<Integer> eventsIdsSet = new HashSet<Integer>();

                for (int i = 0; i < disabledEvents; i++)
                {
                    // A non-numeric entry throws a JSONException, which skips the remaining keys
                    // and the file write, although the resets above have already been applied.
                    eventsIdsSet.add(deactivatedEventsJson.getInt(i));
                }

                // An empty array leaves the list null from the reset.
                if (!eventsIdsSet.isEmpty())
                {
                    // update the events
                    updateDeactivatedEvents(eventsIdsSet);
                }
            }
            else
            {
                Logger.logDebug("[HestiaConfigManager][ParseJsonConfig] the Hestia config does not contain disabled_events field!");
            }

            if (config.has("network_send_interval"))
            {
                // The config gives seconds, so a value of 5 becomes 5000 milliseconds, and any
                // result below GameInstance.defaultSendInterval is raised to that default.
                int updateSendInterval = config.getInt("network_send_interval") * 1000;
                if(updateSendInterval < GameInstance.defaultSendInterval)
                {
                    // set to default
                    updateSendInterval = GameInstance.defaultSendInterval;
                }
                if (updateSendInterval != HestiaConfigManager.config.sendInterval)
                {
                    updateNetworkSendInterval(updateSendInterval);
                }
            }

            if (config.has("network_max_events_per_package"))
            {
                int updateNetworkPackagesLimit = config.getInt("network_max_events_per_package");
                if (updateNetworkPackagesLimit != NetworkLimits.maxEventsPerPackage)
                {
                    updateNetworkPackagesLimit(updateNetworkPackagesLimit);
                }
            }
            
            if (config.has("max_events_of_one_type"))
            {
                int updateMaxEventsOfOneType = config.getInt("max_events_of_one_type");
                if (updateMaxEventsOfOneType != GameInstance.maxEventsOfOneType)
                {
                    updateMaxEventsOfOneType(updateMaxEventsOfOneType);
                }
            }
            
            // The file is written only when every step above succeeds.
            writeConfigToFile();
        }
        catch (JSONException ex)
        {
            Logger.logError("HestiaConfigManager.ParseJsonConfig: cannot parse json config!!!\n" + jsonConfig);
            Logger.logDebug(ex.getMessage());
        }
        finally
        {
            updateInProgress = false;
        }
    }

    private static void writeConfigToFile()
    {
        byte[] jsonConfigBytes = jsonConfig.getBytes(Charset.forName("UTF-8"));
        if(config == null)
        {
            // This covers calls made before any resync has set the field.
            config = GameInstance.getInstance();            
        }
        // The text is encrypted with the GameInstance and saved as UTF-8 bytes under
        // "GLOT_TRACKING", and a failed write is only logged.
        if (Logger.writeFile("GLOT_TRACKING", config.encrypt(new String(jsonConfigBytes,Charset.forName("UTF-8"))).getBytes(Charset.forName("UTF-8"))) == false)
        {
            Logger.logError("HestiaConfigManager.WriteConfigToFile: cannot save 'GLOT_TRACKING' file!!!");
        }
    }

    public static void getConfigFromFile()
    {
        byte[] jsonConfigBytes = Logger.readFile("GLOT_TRACKING");            
 
        if (jsonConfigBytes != null)
        {
            // This local shadows the static jsonConfig field, so the field changes only through
            // resyncJsonConfig.
            String jsonConfig = Logger.bytesToString(jsonConfigBytes, 0);
            if (config == null)
            {
                config = GameInstance.getInstance();
            }
            //check if file is encrypted
            if (jsonConfig.startsWith("JavaGLOTv3Encrypted"))
            {
                jsonConfig = config.decrypt(jsonConfig);
            }
            // When the file differs from the config in memory, this re-parses it and writes it
            // back encrypted.
            resyncJsonConfig(GameInstance.getInstance(), jsonConfig);
        }
        else
        {
            Logger.logError("HestiaConfigManager.GetConfigFromFile: cannot read config GLOT_TRACKING' file!!!");
        }
    }

}
