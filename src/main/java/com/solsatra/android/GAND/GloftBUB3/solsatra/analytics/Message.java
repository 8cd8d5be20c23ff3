package com.solsatra.android.GAND.GloftBUB3.solsatra.analytics;

import com.solsatra.android.GAND.GloftBUB3.EventPackage;

/**
 * MessageQueue's name for a queued event package; its kind is the package's ggid.
 */
public class Message extends EventPackage
{
    public Message(String data)
    {
        super(data);
    }

    public int getKind()
    {
        return getGgid();
    }
}
