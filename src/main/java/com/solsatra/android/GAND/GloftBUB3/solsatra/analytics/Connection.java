package com.solsatra.android.GAND.GloftBUB3.solsatra.analytics;

import com.solsatra.android.GAND.GloftBUB3.CircularSynchronizer;
import com.solsatra.android.GAND.GloftBUB3.GameInstance;

/**
 * The wrapper's name for the GLOT tracking client: the engine is GameInstance, this class adds the
 * wrapper's ways of creating, feeding and pumping it.
 */
public class Connection extends GameInstance
{
    private static Connection instance = null;
    private static CircularSynchronizer wrapperQueue = null;

    protected Connection(String clientId, String igpCode, String nuid, String schemaJson, String extra)
    {
        super(clientId, igpCode, nuid, schemaJson, extra);
    }

    public static Connection create(String clientId, String igpCode, String nuid, String schemaJson, String extra)
    {
        Connection connection = new Connection(clientId, igpCode, nuid, schemaJson, extra);
        synchronized (Connection.class)
        {
            if (instance == null)
            {
                instance = connection;
            }
        }
        return connection;
    }

    /** The wrapper's events queue in files of their own, apart from the game's. */
    @Override
    protected CircularSynchronizer openQueue()
    {
        synchronized (Connection.class)
        {
            if (wrapperQueue == null)
            {
                wrapperQueue = new CircularSynchronizer(this, "Wrapper_");
            }
            return wrapperQueue;
        }
    }

    /** The same client, tagged with the service (e.g. "alpha-tracking") and the partner id. */
    public static Connection create(String clientId, String igpCode, String nuid, String schemaJson, String extra, String service, String partnerId)
    {
        Connection connection = create(clientId, igpCode, nuid, schemaJson, extra);
        connection.service = service;
        connection.partnerId = partnerId;
        return connection;
    }

    /** The first Connection made (until it shuts down), else a new one. */
    public static synchronized Connection getInstance(String clientId, String igpCode, String nuid, String schemaJson, String extra)
    {
        if (instance != null)
        {
            return instance;
        }
        return create(clientId, igpCode, nuid, schemaJson, extra);
    }

    public static synchronized Connection getInstance(String clientId, String igpCode, String nuid, String schemaJson, String extra, String service, String partnerId)
    {
        if (instance != null)
        {
            return instance;
        }
        return create(clientId, igpCode, nuid, schemaJson, extra, service, partnerId);
    }

    @Override
    public void shutdown()
    {
        super.shutdown();
        synchronized (Connection.class)
        {
            if (instance == this)
            {
                instance = null;
            }
        }
    }

    /** Queues the event and sends the queue at once. */
    public void trackEvent(int type, Object[] params)
    {
        addEvent(type, params);
        flush();
    }

    public void trackAlphaEvent(int type, Object[] params)
    {
        trackEvent(type, params);
    }

    public void addTitanEvent(int type, Object[] params)
    {
        addEvent(type, params);
    }

    public void updateTitan()
    {
        update();
    }

    public void resumeSession()
    {
        resume();
    }

    public void pauseSession()
    {
        pause();
    }

    public void onResume()
    {
        resume();
    }

    public void onPause()
    {
        pause();
    }

    public String encode(String text)
    {
        return encrypt(text);
    }

    public String decode(String text)
    {
        return decrypt(text);
    }
}
