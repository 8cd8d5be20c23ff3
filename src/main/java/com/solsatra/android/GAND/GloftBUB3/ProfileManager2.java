package com.solsatra.android.GAND.GloftBUB3;

/**
 * The client of the profile and purchase server for one SIM (its logs: SMSXPlayer). Talking to
 * that server belongs to the purchase (issue 7); until then every request ends at once with an
 * error, so ProfileManager falls back to the cached or embedded profiles and no purchase is
 * confirmed.
 */
public class ProfileManager2 {
    private final SimProfile device;
    private boolean error;
    private String response;
    private int lastResult = -2;

    public ProfileManager2(SimProfile device) {
        this.device = device;
    }

    /** the SIM the requests are made for */
    public SimProfile getDataSource() {
        return device;
    }

    /** Asks the server at url for the profiles of the SIM. */
    public void requestProfile(String url) {
        AppUtils.log("SMSXPlayer: no profile server yet (issue 7): " + url);
        response = null;
        error = true;
    }

    public void sendProfileRequest(String action, boolean silent) {
        requestProfile(action);
    }

    /** true while a request waits for its answer */
    public boolean getRequestFlag() {
        return false;
    }

    public boolean isRunning() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public void cancel() {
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

    /** Asks the server to confirm the unlock code of a purchase. */
    public void sendPurchaseRequest(String serverUrl, String gameId, String deviceId, String imsi, String imei,
            String countryCode, String unlockCode) {
        AppUtils.log("SMSXPlayer: no purchase server yet (issue 7)");
        error = true;
        lastResult = -2;
    }

    /** true once the purchase request is answered */
    public boolean handlePurchaseResponse() {
        return true;
    }

    /** 0 when the server confirmed, else its error (-2: no answer) */
    public int getLastResult() {
        return lastResult;
    }

    public String getSecondField() {
        return null;
    }
}
