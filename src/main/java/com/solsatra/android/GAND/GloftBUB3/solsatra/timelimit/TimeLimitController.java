/*
 * This sets up time-limit control for a game when the time-control feature is on. It takes
 * provider URIs from the launching intent, creates and starts a KidProfile, and checks
 * restrictions on demand. A failed check starts the alert activity and ends the process, while a
 * passing check registers ProfileObserver so that later provider changes are checked again. The
 * URIs and the observer are static, so every instance in the process shares them.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.timelimit;

import android.app.Activity;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.text.TextUtils;

import com.solsatra.android.GAND.GloftBUB3.solsatra.Interface.AlertExpireTime;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.FeatureConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.LocalizedText;

public class TimeLimitController {

	/**
	 * This is created only in the constructor, and only when the time-control feature is on.
	 */
	KidProfile kidProfile;
	private final String tag = TimeLimitController.class.getSimpleName();
	/**
	 * This default profile URI is replaced by the intent extra when one is present. The usage and
	 * asset URIs stay null unless they are given.
	 */
	public static Uri profileProviderUri = Uri.parse("content://com.solsatra.android.glkids.provider/kid_ayce_profile");
	public static Uri usageProviderUri = null;
	public static Uri assetProviderUri = null;
	public static ContentObserver profileObserver = null;

	public TimeLimitController(Activity activity) {
		if(FeatureConfig.hasTimeControl()){
			if (activity.getIntent().hasExtra(KidProfile.PROFILE_PROVIDER_URI_EXTRA))
				profileProviderUri = (Uri) activity.getIntent().getExtras().get(KidProfile.PROFILE_PROVIDER_URI_EXTRA);
			if (activity.getIntent().hasExtra(KidProfile.USAGE_PROVIDER_URI_EXTRA))
				usageProviderUri = (Uri) activity.getIntent().getExtras().get(KidProfile.USAGE_PROVIDER_URI_EXTRA);
			if (activity.getIntent().hasExtra(KidProfile.ASSET_PROVIDER_URI_EXTRA)){
				assetProviderUri = (Uri) activity.getIntent().getExtras().get(KidProfile.ASSET_PROVIDER_URI_EXTRA);
				// The alert sounds load from the asset provider as soon as its URI is known.
				AlertExpireTime.loadSounds(assetProviderUri);
			}
			initWrapper();
		}
	}

	private void initWrapper() {
		kidProfile = new KidProfile();
		kidProfile.setContext(AppConfig.getInstance().getContext());
		kidProfile.start();
	}

	private void registerObserver(){
		if(FeatureConfig.hasTimeControl() && profileProviderUri != null){
			// One observer is kept for the process and reused on later registrations. The value
			// true also delivers changes for URIs below the profile URI.
			if(profileObserver == null)
				profileObserver = new ProfileObserver(this, null);
			AppConfig.getInstance().getContext().getContentResolver().registerContentObserver(profileProviderUri, true, profileObserver);
		}
	}
	
	/**
	 * This reloads the profile without the daily refill.
	 */
	public void resume() {
		if(kidProfile != null)
			kidProfile.resume();
	}
	
	/**
	 * This passes the texts, type, kid name and asset URI to AlertExpireTime in a new task that
	 * clears the old one, then ends this process, so no code after a call to it runs.
	 */
	public void showErrorAndExit(String errorMessage, String errorMessageDes, int errorType, String btnOKText, String kidName)
	{

		Intent launchIntent = new Intent(AppConfig.getInstance().getContext(), AlertExpireTime.class);
		launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		launchIntent.putExtra(KidProfile.ERROR_MESSAGE_KEY, errorMessage);
		launchIntent.putExtra(KidProfile.ERROR_MESSAGE_DES_KEY, errorMessageDes);
		launchIntent.putExtra(KidProfile.ERROR_TYPE_KEY, errorType);
		launchIntent.putExtra(KidProfile.BTN_OK_TEXT_KEY, btnOKText);
		launchIntent.putExtra(KidProfile.KID_NAME_KEY, kidName);	
		launchIntent.putExtra(KidProfile.ASSET_PROVIDER_URI_EXTRA, assetProviderUri);
		AppConfig.getInstance().getContext().startActivity(launchIntent);
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());	
	}
	
	public void checkRestrictions(){
		if(FeatureConfig.hasTimeControl()){
			// The observer is registered only when every check passes.
			Boolean allowToRegisterObserver = true;
			// An empty kid name means the profile did not load, so localized provider-error texts
			// are shown instead of the profile's own texts.
			if (TextUtils.isEmpty(kidProfile.getKidName())) {
				LocalizedText loc = LocalizedText.getInstance();
				String errorMessage = loc.getString("KID_ERROR_QUERY_PROVIDER");
				String errorMessageDes = loc.getString("KID_OPEN_GAME_FROM_APP");
				String btnOKText = loc.getString("OK");

				int errorType = kidProfile.TYPE_PROVIDER_ERROR;
				String kidName = "";
				showErrorAndExit(errorMessage, errorMessageDes, errorType, btnOKText, kidName);
				allowToRegisterObserver = false;
			}
			else if (kidProfile.isTimeLimited() || kidProfile.isBlockedAllGames() || kidProfile.isGameBlocked() ){
				showErrorAndExit(kidProfile.getErrorMessage(), kidProfile.getErrorMessageDes(), kidProfile.getErrorType(), kidProfile.getBtnOKText(), kidProfile.getKidName());
				allowToRegisterObserver = false;
			}
			if(allowToRegisterObserver){
				registerObserver();
			}
		}
	}
	
	public void updateUsage(){
		// This charges 30 seconds of play and needs the kidProfile created by the constructor.
		kidProfile.update();
	}
	
	public void unregisterObserver(){
		// The static observer stays non-null after this call, so a later registerObserver reuses
		// it.
		if(FeatureConfig.hasTimeControl() && profileObserver != null){
			AppConfig.getInstance().getContext().getContentResolver().unregisterContentObserver(profileObserver);
		}
	}
}
