package com.solsatra.android.GAND.GloftBUB3;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The client of the profile and purchase server for one SIM (its logs: SMSXPlayer). A request runs
 * on a thread of its own; the request flag stays set until it is answered, then the answer (or the
 * error) is kept. The profile request asks for the SIM operator's profiles (?mcc=&mnc=); the
 * purchase request asks the server to confirm an unlock code and is answered "result|second field".
 */
public class ProfileManager2 {
    /** how long the server may take to connect and to answer */
    private static final int TIMEOUT_MS = 15000;

    private final SimProfile device;
    private volatile boolean requestPending;
    private volatile boolean error;
    private volatile String response;
    private volatile int lastResult = -2;
    private volatile String secondField;
    private volatile HttpURLConnection connection;

    public ProfileManager2(SimProfile device) {
        this.device = device;
    }

    /** the SIM the requests are made for */
    public SimProfile getDataSource() {
        return device;
    }

    /** Asks the server at url for the profiles of the SIM's operator. */
    public void requestProfile(String url) {
        AppUtils.log("SMSXPlayer: requestProfile " + url);
        request(url + "?mcc=" + encode(device == null ? "" : device.getMcc()) + "&mnc=" + encode(device == null ? "" : device.getMnc()), false);
    }

    public void sendProfileRequest(String action, boolean silent) {
        requestProfile(action);
    }

    /** Asks the server at serverUrl to confirm unlockCode, the code of a purchase of this phone. */
    public void sendPurchaseRequest(String serverUrl, String gameId, String deviceId, String imsi, String imei,
            String countryCode, String unlockCode) {
        AppUtils.log("SMSXPlayer: sendPurchaseRequest " + serverUrl);
        lastResult = -2;
        secondField = null;
        request(serverUrl + "?game=" + encode(gameId) + "&device=" + encode(deviceId) + "&imsi=" + encode(imsi)
                + "&imei=" + encode(imei) + "&country=" + encode(countryCode) + "&code=" + encode(unlockCode), true);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    private void request(final String url, final boolean purchase) {
        requestPending = true;
        error = false;
        response = null;
        new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    connection = c;
                    c.setConnectTimeout(TIMEOUT_MS);
                    c.setReadTimeout(TIMEOUT_MS);
                    int code = c.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        c.disconnect();
                        throw new java.io.IOException("HTTP " + code);
                    }
                    InputStream in = c.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    String answer = new String(out.toByteArray(), "UTF-8");
                    if (purchase) {
                        int bar = answer.indexOf('|');
                        lastResult = Integer.parseInt((bar == -1 ? answer : answer.substring(0, bar)).trim());
                        secondField = bar == -1 ? null : answer.substring(bar + 1).trim();
                    }
                    response = answer;
                } catch (Exception e) {
                    AppUtils.log("SMSXPlayer: " + url + ": " + e);
                    error = true;
                } finally {
                    connection = null;
                    requestPending = false;
                }
            }
        }).start();
    }

    /** true while a request waits for its answer */
    public boolean getRequestFlag() {
        return requestPending;
    }

    public boolean isRunning() {
        return requestPending;
    }

    public boolean isActive() {
        return requestPending;
    }

    /** Drops the request under way: it ends with an error. */
    public void cancel() {
        HttpURLConnection c = connection;
        if (c != null) {
            c.disconnect();
        }
    }

    public ProfileManager2 getRequester() {
        return this;
    }

    public boolean hasError() {
        return error;
    }

    public String getResponse() {
        return response;
    }

    /** true once the purchase request is answered (or failed) */
    public boolean handlePurchaseResponse() {
        return !requestPending;
    }

    /** 0 when the server confirmed the code, else its error (-2: no answer) */
    public int getLastResult() {
        return lastResult;
    }

    /** what the server's confirmation holds after its result: the code and the billing key's signature */
    public String getSecondField() {
        return secondField;
    }
}
