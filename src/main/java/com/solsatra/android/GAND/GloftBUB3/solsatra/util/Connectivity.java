package com.solsatra.android.GAND.GloftBUB3.solsatra.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The device's network state as the wrapper checks it.
 */
public class Connectivity {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_OTHER = 3;
    private static Connectivity instance;

    public static synchronized Connectivity getInstance() {
        if (instance == null) {
            instance = new Connectivity();
        }
        return instance;
    }

    /** NETWORK_NONE when no network is connected, else the kind of the active one. */
    public int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) AppConfig.getInstance().getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_MOBILE;
            default:
                return NETWORK_OTHER;
        }
    }

    public boolean isConnected() {
        return getNetworkType() != NETWORK_NONE;
    }

    /** The SIM's phone number, "" when it is unknown or may not be read. */
    public String getSubscriberNumber() {
        try {
            TelephonyManager telephony = (TelephonyManager) AppConfig.getInstance().getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String number = telephony.getLine1Number();
            return number == null ? "" : number;
        } catch (SecurityException e) {
            return "";
        }
    }
}
