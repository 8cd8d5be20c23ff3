package com.solsatra.android.GAND.GloftBUB3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

/**
 * The SIM of one slot as the purchase sees it (its logs: mDevice): its state, operator (MCC, MNC),
 * names and country. The plain constructor reads the phone's default SIM; initSimCardValues
 * builds one per slot from the slot's subscription.
 */
public class SimProfile {
    /** the device id the purchase sends (DeviceIdLoader) */
    public static String deviceId;

    private int simState;
    private String mcc = "";
    private String mnc = "";
    private String mccMnc = "";
    private String networkOperator = "";
    private String simOperatorName = "";
    private String simCountryIso = "";

    /** The phone's default SIM. */
    public SimProfile() {
        TelephonyManager tm = (TelephonyManager) AppUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        simState = tm.getSimState();
        String operator = tm.getSimOperator();
        if (operator != null && operator.length() > 3) {
            setMcc(operator.substring(0, 3));
            setMnc(operator.substring(3));
            setMccMnc(operator);
        }
        networkOperator = text(tm.getNetworkOperatorName());
        simOperatorName = text(tm.getSimOperatorName());
        simCountryIso = text(tm.getSimCountryIso());
    }

    /** A SIM in service, as its subscription reports it; serial, the network's country and roaming are not kept. */
    public SimProfile(int mcc, int mnc, String networkOperator, String simOperatorName, String serial,
            String networkCountryIso, String simCountryIso, boolean roaming) {
        this.simState = TelephonyManager.SIM_STATE_READY;
        setMcc(String.valueOf(mcc));
        setMnc(mnc < 10 ? "0" + mnc : String.valueOf(mnc));
        setMccMnc(this.mcc + this.mnc);
        this.networkOperator = text(networkOperator);
        this.simOperatorName = text(simOperatorName);
        this.simCountryIso = text(simCountryIso);
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }

    public int getSimState() {
        return simState;
    }

    public int getSimStatus() {
        return simState;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMCC() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getMNC() {
        return mnc;
    }

    public String getMccMnc() {
        return mccMnc;
    }

    /** the key the operator's profiles are cached under */
    public String getSimCountryId() {
        return mccMnc;
    }

    /** the operator's country code (MCC); "000" for a slot without a SIM */
    public String getOperatorCode() {
        return mcc;
    }

    /** the operator as MCC followed by MNC */
    public String getOperator() {
        return mccMnc;
    }

    public String getSimOperator() {
        return mccMnc;
    }

    public String getSimOperatorName() {
        return simOperatorName;
    }

    public String getOperatorName() {
        return simOperatorName;
    }

    public String getDisplayName() {
        return simOperatorName;
    }

    /** the name of the network the phone is on */
    public String getNetworkOperator() {
        return networkOperator;
    }

    /** the SIM's country, ISO 3166 (lower case as the phone reports it) */
    public String getCountryCode() {
        return simCountryIso;
    }

    public String getCountryISO2() {
        return simCountryIso.toUpperCase();
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setMccMnc(String mccMnc) {
        this.mccMnc = mccMnc;
    }

    public void setSimCountryIso(String simCountryIso) {
        this.simCountryIso = simCountryIso;
    }

    // The unlock check over the operator's data network (UnlockVerifyTask): whether it must leave
    // Wi-Fi for it can't be read off the callers, so it never does (the purchase server is reached
    // over any network).
    public static boolean needsDataSwitch() {
        return false;
    }

    private static WifiManager wifi() {
        return (WifiManager) AppUtils.getAppContext().getSystemService(Context.WIFI_SERVICE);
    }

    public void beginDataSwitch() {
        wifi().setWifiEnabled(false);
    }

    public void endDataSwitch() {
        wifi().setWifiEnabled(true);
    }

    public boolean isWifiEnabled() {
        return wifi().isWifiEnabled();
    }

    public boolean isWifiEnabling() {
        return wifi().getWifiState() == WifiManager.WIFI_STATE_ENABLING;
    }

    public boolean isPhoneDataReady() {
        ConnectivityManager cm = (ConnectivityManager) AppUtils.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return info != null && info.isConnected();
    }
}
