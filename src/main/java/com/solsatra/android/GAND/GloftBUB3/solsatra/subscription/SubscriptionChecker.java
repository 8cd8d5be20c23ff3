/*
 * Runs the one-shot license check for the launcher and, on failure, raises the dialog that ends
 * the app. validate asks SubscriptionValidator whether an online check is needed, runs it or falls
 * back to a PID expiry check, records the verdict in subscriptionInvalid and queues a dialog task
 * on the activity's UI thread. The dialog tasks and their button listeners read back this object's
 * package-private validator, activity and localizer, and store the dialogs they show in its
 * fields. validate is called from ValidationTask's worker thread, so the dialogs are queued to the
 * UI thread rather than shown inline.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.subscription;

import android.app.Activity;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.BaseDialog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.PromptDialog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.LocalizedText;
import com.solsatra.android.GAND.GloftBUB3.solsatra.wrapper.impl.UniversalWrapper;

public class SubscriptionChecker {
    /**
     * Public and non-final; the dialog listeners in this package log under this tag too.
     */
    public static String TAG = SubscriptionChecker.class.getSimpleName();
    /**
     * Set by SubscriptionDialogTask to the full-screen dialog it shows; null until then.
     */
    BaseDialog dialog;
    /**
     * Shared with the dialog tasks and ShopClickListener, which read its last error and shop URL
     * after validate has run.
     */
    SubscriptionValidator validator = null;
    Activity activity;
    /**
     * Becomes true on a failed online check or an expired PID and is never set back to false.
     */
    private boolean subscriptionInvalid = false;
    /**
     * validate leaves this at DONE, so later calls on the same instance skip the check and return
     * at once.
     */
    private ValidationState state = ValidationState.CHECKING;
    /**
     * Set by PromptDialogTask to the no-network prompt it shows.
     */
    PromptDialog promptDialog;
    LocalizedText localizer;

    public SubscriptionChecker(Activity activity) {
        super();
        this.activity = activity;
        this.validator = new SubscriptionValidator();
        localizer = LocalizedText.getInstance();
    }

    private void setState(ValidationState state) {
        this.state = state;
        DebugLog.logInfo(TAG, "Change state: " + this.state);
    }

    /**
     * PromptDialogTask's constructor takes the message before the title, hence the order of the
     * arguments here.
     */
    private void showDialog(String dialogTitle, String dialogContent, String buttonText) {
        UniversalWrapper.getInstance().hideProgress();
        activity.runOnUiThread(new PromptDialogTask(this,
													dialogContent,
													dialogTitle,
													buttonText));
    }

    /**
     * Determine if the current subscription is invalid
     * @return true if the subscription is invalid, false otherwise.
     */
    public boolean isSubscriptionInvalid() {
        return subscriptionInvalid;
    }

    /**
     * Runs the subscription check until it is finished
     * @return always true once the check is done; see isSubscriptionInvalid() for the result
     */
    public boolean validate() {
        // Only CHECKING has a case, and it always ends by moving to DONE, so from CHECKING the
        // body runs once.
        while (state != ValidationState.DONE) // State machine loop
        {
            switch (state) {
            case CHECKING:
                // Two paths: an online check when the validator asks for one, otherwise only the
                // local PID expiry check.
                if (validator.needsOnlineValidation()) {
                    DebugLog.logInfo(TAG, "Need validation");
                    // If online validation failed
                    if (!validator.validateOnline()) {
                        DebugLog.logInfo(TAG, "LastError: " + validator.getLastError());
                        DebugLog.logInfo(TAG, "Invalid subscription");
                        // The validation process is failed
                        subscriptionInvalid = true;
                        // No network gets the prompt whose button opens WiFi settings; every other
                        // failure gets the full-screen dialog chosen from the same last error.
                        if (validator.getLastError() == LicenseError.ERROR_NO_NETWORK) {
                            showDialog(localizer.getString("SUB_NO_INTERNET_TITLE"),
									   localizer.getString("SUB_NO_INTERNET_MESSAGE"),
									   localizer.getString("GO_TO_SETTING"));
                        } else {
                            showSubscriptionDialog();
                        }
                    } else // Online validation succeeded
                    {    
						DebugLog.logInfo(TAG, "Online Validate Success");
					}
                } else {
                    DebugLog.logInfo(TAG, "No need online validation, but still need to check PID expiration");
                    // No online call is made on this path, so the dialog is built from whatever
                    // last error the validator already holds.
                    if (validator.isPidExpired()) {
                        DebugLog.logInfo(TAG, "Expired PID");
                        subscriptionInvalid = true;
                        showSubscriptionDialog();
                    }
                }
                // Reached on every path, failures included; any dialog is still pending on the UI
                // thread when validate returns true.
                setState(ValidationState.DONE);
                break;
            }
        }
        return true;
    }

    /**
     * Relies on the wrapper singleton having been started, since hideProgress uses the progress
     * dialog created in its initialize.
     */
    public void showSubscriptionDialog() {
        UniversalWrapper.getInstance().hideProgress();
        activity.runOnUiThread(new SubscriptionDialogTask(this));
    }
}
