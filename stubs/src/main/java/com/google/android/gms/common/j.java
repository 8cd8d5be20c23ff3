package com.google.android.gms.common;

/**
 * Stand-in for the Play services library's "Google Play services not available" exception, under
 * the name the app's build gives it (AdIdThread catches it).
 */
public class j extends Exception
{
    public j(String message)
    {
        super(message);
    }
}
