/*
 * This watches the profile provider, and when the provider reports a change while the app is in
 * the foreground, it reruns the checks that TimeLimitController.checkRestrictions uses. An empty
 * kid name brings up the provider-error alert; otherwise the alert for the first failing check is
 * shown. Either path starts the alert through the controller and then ends this process.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.timelimit;

import android.database.ContentObserver;
import android.os.Handler;
import android.text.TextUtils;

import com.solsatra.android.GAND.GloftBUB3.solsatra.Tracking.CheckTimeReceiver;
import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.LocalizedText;

class ProfileObserver extends ContentObserver{
	final TimeLimitController controller;

	ProfileObserver(TimeLimitController controller, Handler handler) {
		super(handler);
		this.controller = controller;
	}

	@Override
	public void onChange(boolean selfChange) {
		// The checks run against the profile already held in controller.kidProfile, and nothing
		// here reloads it.
		DebugLog.logInfo("TimeLimitController","Profile Provider has just updated. Let load profile again.");
		// Changes that arrive while the app is in the background are ignored.
		if(CheckTimeReceiver.isForeground(AppConfig.getInstance().getContext())){
			if (TextUtils.isEmpty(controller.kidProfile.getKidName())) {
				LocalizedText loc = LocalizedText.getInstance();
				String errorMessage = loc.getString("KID_ERROR_QUERY_PROVIDER");
				String errorMessageDes = loc.getString("KID_OPEN_GAME_FROM_APP");
				String btnOKText = loc.getString("OK");

				int errorType = controller.kidProfile.TYPE_PROVIDER_ERROR;
				String kidName = "";
				controller.showErrorAndExit(errorMessage, errorMessageDes, errorType, btnOKText, kidName);
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
			else if (controller.kidProfile.isTimeLimited() || controller.kidProfile.isBlockedAllGames() || controller.kidProfile.isGameBlocked() ){
				controller.showErrorAndExit(controller.kidProfile.getErrorMessage(), controller.kidProfile.getErrorMessageDes(), controller.kidProfile.getErrorType(), controller.kidProfile.getBtnOKText(), controller.kidProfile.getKidName());
				System.exit(0);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
	}

	
	
}
