package com.solsatra.android.GAND.GloftBUB3;

import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;

import com.solsatra.android.wrapper.PlatformBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

/**
 * The GLOT tracking client. addEvent fills an event's params from the event schema and queues it
 * on disk through CircularSynchronizer (channel 1 for "prio" events, 2 for "batch_size" events, 0
 * for the rest). Every currentSendInterval ms update posts the queue to the tracking host in
 * packages of at most NetworkLimits.maxEventsPerPackage events; a package stays on disk until the
 * server has taken it. The server's answer may carry the Hestia config (HestiaConfigManager).
 */
public class GameInstance
{
    /** URL of the tracking server (the feature config's tracking.tracking_host); unset sends nothing. */
    public static String trackingHost = null;

    /**
     * Whether tracking is on and consented (Tracker.isTrackingEnabled()). While off, events are
     * neither queued nor sent.
     */
    public static boolean trackingEnabled = false;

    public static int defaultSendInterval = 30000;
    public static int maxEventsOfOneType = Integer.MAX_VALUE;

    public int sendInterval = defaultSendInterval;
    public int currentSendInterval = defaultSendInterval;

    protected static GameInstance instance = null;

    private static final int[] SEND_ORDER = { 1, 0, 2 };
    private static final int ERROR_EVENT = 51885; // [GLOT] Errors
    private static final int GLOT_VERSION = 330;
    private static final int FLUSH_TIMEOUT = 5000;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final String clientId;
    private final String msisdn;
    private final String nuid;
    private final int ggid;
    protected String service = null;
    protected String partnerId = null;
    private JSONObject events;
    private final CircularSynchronizer queue;
    private final Object sendLock = new Object();
    private int sessionId;
    private long lastSendTime;
    private boolean paused = false;
    private boolean reportingError = false;
    private volatile boolean running = false;
    private Thread worker = null;

    protected GameInstance(String clientId, String msisdn, String nuid, String schemaJson, String extra)
    {
        this.clientId = clientId;
        this.msisdn = msisdn;
        this.nuid = nuid;
        this.ggid = (clientId == null) ? 0 : clientId.hashCode();
        try
        {
            events = new JSONObject(schemaJson).getJSONObject("events");
        }
        catch (Exception e)
        {
            Logger.logException(e);
            events = new JSONObject();
        }
        queue = openQueue();
        try
        {
            // a queue left by another client is dropped
            queue.validateGgid(ggid);
        }
        catch (Exception e)
        {
            Logger.logException(e);
        }
        sessionId = nextSessionId();
        lastSendTime = SystemClock.elapsedRealtime();
    }

    /** The game's queue files; the wrapper's Connection keeps its own. */
    protected CircularSynchronizer openQueue()
    {
        return CircularSynchronizer.getInstance(this);
    }

    public static GameInstance getInstance()
    {
        return instance;
    }

    /**
     * Starts the client once: uid is the game's client id, msisdn and nuid identify the user, and
     * schemaJson is the event schema. The saved Hestia config is applied.
     */
    public static synchronized void initialize(String uid, String msisdn, String nuid, String schemaJson, String extra)
    {
        if (instance != null)
        {
            return;
        }
        final GameInstance client = new GameInstance(uid, msisdn, nuid, schemaJson, extra);
        instance = client;
        HestiaConfigManager.getConfigFromFile();
        client.running = true;
        client.worker = new Thread("GLOT")
        {
            @Override
            public void run()
            {
                while (client.running)
                {
                    client.update();
                    try
                    {
                        Thread.sleep(1000);
                    }
                    catch (InterruptedException e)
                    {
                    }
                }
            }
        };
        client.worker.start();
    }

    public int getSessionId()
    {
        return sessionId;
    }

    /** A session number kept on disk, so each start or resume gets the next one. */
    private static int nextSessionId()
    {
        int id = 0;
        byte[] data = Logger.readFile("GLOT_SESSION");
        try
        {
            if (data != null)
            {
                id = Integer.parseInt(Logger.bytesToString(data, 0).trim());
            }
        }
        catch (NumberFormatException e)
        {
        }
        id++;
        Logger.writeFile("GLOT_SESSION", String.valueOf(id).getBytes(UTF8));
        return id;
    }

    /**
     * Queues one event. params follow the order of the event's params in the schema; "INT:n" and
     * "FLOAT:x" give numbers. Disabled events, events missing from the schema and events over
     * maxEventsOfOneType in the waiting package are dropped.
     */
    public void addEvent(int type, Object[] params)
    {
        if (!trackingEnabled)
        {
            return;
        }
        if (HestiaConfigManager.isEventDeactivated(type))
        {
            Logger.logDebug("Event " + type + " is disabled");
            return;
        }
        JSONObject schema = events.optJSONObject(String.valueOf(type));
        if (schema == null)
        {
            Logger.logWarning("Event " + type + " is not in the schema");
            return;
        }
        try
        {
            JSONArray defs = schema.optJSONArray("params");
            int count = (defs == null) ? 0 : defs.length();
            if (params == null || params.length != count)
            {
                Logger.logWarning("Event " + type + ": " + (params == null ? 0 : params.length) + " values for " + count + " params");
            }
            JSONObject data = new JSONObject();
            for (int i = 0; i < count && params != null && i < params.length; i++)
            {
                JSONObject def = defs.getJSONObject(i);
                Object value = paramValue(params[i]);
                if (value != null && "yes".equals(def.optString("encrypt")))
                {
                    value = Logger.encode(String.valueOf(value));
                }
                data.put(def.optString("k", def.optString("name")), (value == null) ? JSONObject.NULL : value);
            }
            JsonPayload payload = new JsonPayload();
            payload.payload.put("type", type);
            payload.payload.put("session", sessionId);
            payload.payload.put("ts", System.currentTimeMillis() / 1000);
            payload.payload.put("data", data);

            int channel = (schema.optInt("prio") == 1) ? 1 : (schema.has("batch_size") ? 2 : 0);
            synchronized (this)
            {
                EventPackage pack = queue.peekSync(channel);
                if (pack == null || pack.json == null)
                {
                    pack = new EventPackage(ggid);
                }
                if (countOfType(pack, type) >= maxEventsOfOneType)
                {
                    Logger.logDebug("Event " + type + " dropped: " + maxEventsOfOneType + " already waiting");
                    return;
                }
                pack.addEvent(payload);
                queue.saveSync(pack, channel);
            }
        }
        catch (JSONException e)
        {
            Logger.logException(e);
        }
    }

    private static Object paramValue(Object value)
    {
        if (value instanceof String)
        {
            String text = (String) value;
            try
            {
                if (text.startsWith("INT:"))
                {
                    return Long.valueOf(text.substring(4).trim());
                }
                if (text.startsWith("FLOAT:"))
                {
                    return Double.valueOf(text.substring(6).trim());
                }
            }
            catch (NumberFormatException e)
            {
            }
        }
        return value;
    }

    private static int countOfType(EventPackage pack, int type)
    {
        int count = 0;
        JSONArray list = pack.json.optJSONArray("events");
        for (int i = 0; list != null && i < list.length(); i++)
        {
            JSONObject event = list.optJSONObject(i);
            if (event != null && event.optInt("type") == type)
            {
                count++;
            }
        }
        return count;
    }

    /** Sends the queue once currentSendInterval has passed since the last send. */
    public void update()
    {
        synchronized (sendLock)
        {
            if (paused)
            {
                return;
            }
            long now = SystemClock.elapsedRealtime();
            if (now - lastSendTime < currentSendInterval)
            {
                return;
            }
            lastSendTime = now;
            sendPending();
        }
    }

    /**
     * Posts the waiting packages, channel by channel. A package goes to the async file while it is
     * sent and is deleted once the server took it; on failure it stays there for the next send.
     */
    private boolean sendPending()
    {
        synchronized (sendLock)
        {
            if (!trackingEnabled || TextUtils.isEmpty(trackingHost))
            {
                return false;
            }
            for (int i = 0; i < SEND_ORDER.length; i++)
            {
                int channel = SEND_ORDER[i];
                while (true)
                {
                    EventPackage pack;
                    synchronized (this)
                    {
                        pack = queue.hasAsyncMessage(channel) ? queue.takeAsync(channel) : nextPackage(channel);
                    }
                    if (pack == null)
                    {
                        break;
                    }
                    if (pack.json != null && !post(pack))
                    {
                        return false;
                    }
                    queue.clearAsync(channel);
                }
            }
            return true;
        }
    }

    /** Moves at most maxEventsPerPackage waiting events of the channel to its async file. */
    private EventPackage nextPackage(int channel)
    {
        EventPackage pack = queue.peekSync(channel);
        if (pack == null)
        {
            return null;
        }
        if (pack.json == null || pack.getEventCount() == 0)
        {
            queue.clearSync(channel);
            return null;
        }
        int max = NetworkLimits.maxEventsPerPackage;
        if (max <= 0 || pack.getEventCount() <= max)
        {
            return queue.takeSync(channel);
        }
        EventPackage first = new EventPackage(ggid);
        EventPackage rest = new EventPackage(ggid);
        JSONArray list = pack.json.optJSONArray("events");
        for (int i = 0; i < list.length(); i++)
        {
            JsonPayload payload = new JsonPayload();
            payload.payload = list.optJSONObject(i);
            if (i < max)
            {
                first.addEvent(payload);
            }
            else
            {
                rest.addEvent(payload);
            }
        }
        if (!queue.saveAsync(first, channel))
        {
            return null;
        }
        queue.saveSync(rest, channel);
        return first;
    }

    /**
     * One POST: the device info packet, then a struct of client id, msisdn, nuid and the package
     * text (and service and partner id when set), in the NetworkByteWriter format. A 2xx answer
     * means the server took the package.
     */
    private boolean post(EventPackage pack)
    {
        HttpURLConnection con = null;
        try
        {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            synchronized (NetworkByteWriter.class)
            {
                NetworkByteWriter writer = new NetworkByteWriter(body);
                new DeviceInfoPacket(text(clientId)).writeTo(writer);
                writer.writeTypeHeader(18);
                writer.writeIntField(service == null ? 4 : 6, true);
                writer.writeIntField(0, true);
                writer.writeUtf8(text(clientId));
                writer.writeIntField(1, true);
                writer.writeUtf8(text(msisdn));
                writer.writeIntField(2, true);
                writer.writeUtf8(text(nuid));
                writer.writeIntField(3, true);
                writer.writeText(pack.toString());
                if (service != null)
                {
                    writer.writeIntField(4, true);
                    writer.writeUtf8(service);
                    writer.writeIntField(5, true);
                    writer.writeUtf8(text(partnerId));
                }
            }

            con = (HttpURLConnection) new URL(trackingHost).openConnection();
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setConnectTimeout(15000);
            con.setReadTimeout(15000);
            con.setRequestProperty("Content-Type", "application/octet-stream");
            OutputStream out = con.getOutputStream();
            out.write(body.toByteArray());
            out.close();

            int code = con.getResponseCode();
            if (code < 200 || code > 299)
            {
                Logger.logWarning("Tracking server answered " + code);
                return false;
            }
            String config = GameState.readAll(con.getInputStream()).trim();
            if (config.startsWith("{"))
            {
                try
                {
                    HestiaConfigManager.resyncJsonConfig(this, config);
                }
                catch (Exception e)
                {
                    Logger.logException(e);
                }
            }
            return true;
        }
        catch (Exception e)
        {
            Logger.logWarning("Cannot send tracking package: " + e);
            return false;
        }
        finally
        {
            if (con != null)
            {
                con.disconnect();
            }
        }
    }

    private static String text(String value)
    {
        return (value == null) ? "" : value;
    }

    /** Sends the whole queue now, on a thread of its own, and waits for it. */
    protected void flush()
    {
        Thread sender = new Thread("GLOT flush")
        {
            @Override
            public void run()
            {
                synchronized (sendLock)
                {
                    lastSendTime = SystemClock.elapsedRealtime();
                    sendPending();
                }
            }
        };
        sender.start();
        try
        {
            sender.join(FLUSH_TIMEOUT);
        }
        catch (InterruptedException e)
        {
        }
    }

    public void pause()
    {
        paused = true;
    }

    /** Back from a pause, a new session starts. */
    public void resume()
    {
        if (paused)
        {
            paused = false;
            sessionId = nextSessionId();
        }
    }

    /** Sends what is queued and stops the client. */
    public void shutdown()
    {
        running = false;
        if (worker != null)
        {
            worker.interrupt();
        }
        flush();
        if (instance == this)
        {
            instance = null;
        }
    }

    public String encrypt(String text)
    {
        return Logger.encode(text);
    }

    /**
     * Only called for text marked "JavaGLOTv3Encrypted". This build has no key for it, so the text
     * comes back as it is and the reader rejects it.
     */
    public String decrypt(String text)
    {
        Logger.logWarning("Encrypted tracking data cannot be read");
        return text;
    }

    /** Queues a "[GLOT] Errors" event. */
    public void reportError(int errorId, String reason, String uuid)
    {
        Logger.logError(reason);
        if (reportingError)
        {
            return;
        }
        reportingError = true;
        addEvent(ERROR_EVENT, new Object[] { reason, errorId, uuid, GLOT_VERSION });
        reportingError = false;
    }

    public static String getImei()
    {
        String id = null;
        try
        {
            id = Settings.Secure.getString(PlatformBridge.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        catch (Exception e)
        {
        }
        return (id == null) ? "N/A" : id;
    }

    public static int getOsCode()
    {
        return Build.VERSION.SDK_INT;
    }

    public static String getOsDescription()
    {
        return "Android" + Build.VERSION.RELEASE;
    }
}
