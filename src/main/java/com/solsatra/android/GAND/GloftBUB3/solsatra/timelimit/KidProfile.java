/*
 * Holds a kid's time-limit profile as a JSON object that is read from a content provider and
 * written back to it, and decides whether play must stop now. start() loads the profile and, on
 * the first run of a calendar day, refills the remaining play time from the weekday or weekend
 * maximum. resume() only reloads. The checks isTimeLimited, isBlockedAllGames and isGameBlocked
 * set errorMessage, errorMessageDes and errorType as a side effect, so the error getters describe
 * the checks that ran last. update() charges 30 seconds of play per call to both the profile and a
 * separate usage provider. setContext must come before any call that reaches a provider.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.timelimit;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;
import com.solsatra.android.GAND.GloftBUB3.solsatra.util.AppConfig;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KidProfile {
	/**
	 * ERROR_MESSAGE_KEY, ERROR_MESSAGE_DES_KEY, ERROR_TYPE_KEY, KID_NAME_KEY and BTN_OK_TEXT_KEY
	 * name the extras that TimeLimitController puts on the alert intent. BTN_OK_TEXT_KEY is also
	 * read from the profile, and PRODUCT_ID_KEY names the ID field of each entry in the games
	 * array.
	 */
	public static final String STATUS_KEY = "status";
	public static final String ERROR_MESSAGE_KEY = "errorMessage";
	public static final String ERROR_MESSAGE_DES_KEY = "errorMessageDes";
	public static final String ERROR_TYPE_KEY = "errorType";
	public static final String KID_NAME_KEY = "kidName";
	/**
	 * These are the codes stored in errorType and passed to the alert. The time-out and
	 * out-of-range cases both carry 0, both blocked cases carry 1, and a provider failure carries
	 * 2.
	 */
	public static final int TYPE_TIME_OUT = 0;
	public static final int TYPE_GAME_BLOCKED = 1;	
	public static final int TYPE_OUT_OF_RANGE = 0;
	public static final int TYPE_ALL_GAMES_BLOCKED = 1;
	public static final int TYPE_PROVIDER_ERROR = 2;
	/**
	 * These are the intent extras through which the launching activity can replace the static
	 * provider URIs in TimeLimitController.
	 */
	public static final String PROFILE_PROVIDER_URI_EXTRA = "profile_provider_uri";
	public static final String USAGE_PROVIDER_URI_EXTRA = "usage_provider_uri";
	public static final String ASSET_PROVIDER_URI_EXTRA = "asset_provider_uri";
	public static final String BTN_OK_TEXT_KEY = "btnOKText";
	public static final String PRODUCT_ID_KEY = "productID";
	final String tag = "Wrapper - " + this.getClass().getSimpleName();
	/**
	 * These are field names inside the profile JSON kept in the provider's Value column. Start and
	 * end times are decimal hours, as isOutOfRange compares them, and play times are milliseconds,
	 * as update() counts them.
	 */
	final String kidIdKey = "kid_id";
	final String kidNameKey = "kid_name";
	final String ageRatingIdKey = "kid_ageRatingID";
	final String avatarIdKey = "kid_avatarID";
	final String startTimeWeekdayKey = "kid_startTimeWeekday";
	final String endTimeWeekdayKey = "kid_endTimeWeekday";
	final String maxPlayTimeWeekdayKey = "kid_maxPlayTimeWeekday";
	final String startTimeWeekendKey = "kid_startTimeWeekend";
	final String endTimeWeekendKey = "kid_endTimeWeekend";
	final String maxPlayTimeWeekendKey = "kid_maxPlayTimeWeekend";
	final String playTimeRemainKey = "kid_playTimeRemain";
	final String lastPlayingDateKey = "kid_lastPlayingDate";
	final String isActiveKey = "kid_is_active";
	final String isBlockedAllGamesKey = "kid_is_blocked_all_games";
	final String gamesKey = "kid_games";
	final String messageTimeOutKey = "messageTimeOut";
	final String messageTimeOutOfRangeKey = "messageTimeOutOfRange";
	final String messageTimeOutDesKey = "messageTimeOutDes";
	final String messageTimeOutOfRangeDesKey = "messageTimeOutOfRangeDes";
	
	final String messageBlockedGameKey = "messageBlockedGame";
	final String messageBlockedGameDesKey = "messageBlockedGameDes";
	
	final String messageBlockedAllGameKey = "messageBlockedAllGame";
	final String messageBlockedAllGameDesKey = "messageBlockedAllGameDes";
	
	/**
	 * This divides the minutes so that 14:30 becomes 14.5 in isOutOfRange.
	 */
	final int minutesPerHour = 60;	
	/**
	 * This holds the reason the last failing check reported. It is written only when a check
	 * returns true, so it keeps an older value after checks that pass.
	 */
	int errorType = TYPE_TIME_OUT;
	Context context;
	/**
	 * These hold the title and body for the alert. isTimeLimited and isBlockedAllGames clear them
	 * to empty strings when they pass, while isGameBlocked always leaves the blocked-game texts.
	 */
	String errorMessage;
	String errorMessageDes;
	


	/**
	 * This is the whole profile as last loaded. Every getter and setter reads or changes this
	 * copy, and nothing reaches the provider until saveProfile runs.
	 */
	JSONObject profile;

	/**
	 * The placeholder texts stand until a check sets real ones. The profile starts empty, so every
	 * getter returns its default if loading fails.
	 */
	public KidProfile() {
		DebugLog.logInfo(tag, "KidWatcher()");
		context = null;
		errorMessage = "Title";
		errorMessageDes = "Body";
		profile = new JSONObject();
	}

	/**
	 * Only the first non-null context is kept; once one is set, later calls are ignored.
	 */
	public void setContext(Context context) {
		DebugLog.logInfo(tag, "setContext() = " + context);
		if (this.context == null) {
			this.context = context;
		}
	}


	/**
	 * The profile is loaded first because isNewDay reads kid_lastPlayingDate from it. The refill
	 * is saved at once so that later loads see it.
	 */
	public void start() {
		DebugLog.logInfo(tag, "start()");
		loadProfile();
		if (isNewDay()) {
			refreshTime();
			saveProfile();
		}
	}

	/**
	 * This reloads without the new-day refill, so time left is not reset here even if the app
	 * resumes after midnight.
	 */
	public void resume() {
		DebugLog.logInfo(tag, "resume()");
		loadProfile();
	}
	
	public void update() {
		// Each call charges 30 seconds, so 600000 ms left becomes 570000. The value can go below
		// zero, and isTimeOut treats that the same as zero.
		long playTimeRemain = getPlayTimeRemain() - 30 * 1000;
		DebugLog.logInfo(tag, "update() - playTimeRemain: " + playTimeRemain);
		setPlayTimeRemain(playTimeRemain);
		saveProfile();
		updateUsageInformation();
	}
	
	/**
	 * This adds the same 30 seconds to the usage provider's resuming_time_in_millis by reading the
	 * value and writing back the sum. It acts only when the query returns exactly one row and
	 * leaves the count alone otherwise.
	 */
	public void updateUsageInformation() {
		DebugLog.logInfo(tag, "updateUsageInformation()");
		// This needs context and usageProviderUri to be set, and that URI stays null unless the
		// launching intent supplied it.
		Cursor query = context.getContentResolver().query(TimeLimitController.usageProviderUri, new String[] {"resuming_time_in_millis"}, null, null, null, null);
		if (query != null && query.getCount() == 1) {
			DebugLog.logInfo(tag, "updateUsageInformation() - usageProviderUri > " + TimeLimitController.usageProviderUri);
			query.moveToFirst();
			long currentUsageTime = query.getLong(query.getColumnIndex("resuming_time_in_millis"));
			DebugLog.logInfo(tag, "Current usage time: " + currentUsageTime);
			query.close();
			
			ContentValues values = new ContentValues();
	        values.put("resuming_time_in_millis", currentUsageTime + 30 * 1000);
			int updatedRow = context.getContentResolver().update(TimeLimitController.usageProviderUri, values, null, null);
			if (updatedRow == 1) {
				DebugLog.logInfo(tag, "updateUsageInformation() - Updated the usage time");
			}
			else {
				DebugLog.logInfo(tag, "updateUsageInformation() - Can not update data in the content URI > " + TimeLimitController.usageProviderUri);
			}
		}
		else {
			DebugLog.logInfo(tag, "updateUsageInformation() - Invalid URI > " + TimeLimitController.usageProviderUri);
			if (query != null) {
				query.close();
			}
		}
		
	}

	// The game is blocked unless its product ID is listed in the kid's games.
	public boolean isGameBlocked() {
		// The result stays false when the profile has no kid_games array or an entry lacks
		// productID, because the JSONException skips the rest of the check.
		boolean isGameBlocked = false;
		try {
			String productID = AppConfig.getInstance().getValue("GAME-PRODUCT-ID");
			DebugLog.logInfo(tag, "productID = " + productID);
			JSONArray games = profile.getJSONArray(gamesKey);
			int i = 0;
			// The index i outlives the loop and ends below games.length() only after a break on a
			// match. An empty list or no match therefore blocks the game: for example, three games
			// with no match leave i at 3, and 3 >= 3 gives true.
			for (; i < games.length(); i++) {
				JSONObject game = games.getJSONObject(i);
				if(game.getString(PRODUCT_ID_KEY).equals(productID)) {
					errorMessage = "";
					errorMessageDes = "";
					break;
				}
			}
			isGameBlocked = (i >= games.length());
		} catch (JSONException e) {
			DebugLog.logInfo(tag,"isGameAllowed() exception: "+e);
		}
		// These are set whether or not the game is blocked, and they replace the empty strings
		// written on a match.
		errorMessage = getMessageBlockedGame();
		errorMessageDes = getMessageBlockedGameDes();
		DebugLog.logInfo(tag, "isGameBlocked() = " + isGameBlocked);
		// A blocked game reports code 1, the same code as the all-games block.
		if (isGameBlocked)
			errorType = TYPE_ALL_GAMES_BLOCKED;
		return isGameBlocked;
	}

	public boolean isBlockedAllGames() {
		boolean isBlocked = false;
		try {
			// A missing or non-boolean kid_is_blocked_all_games leaves isBlocked false and leaves
			// the error texts untouched.
			isBlocked = profile.getBoolean(isBlockedAllGamesKey);
			if(isBlocked){
				errorMessage = getMessageBlockedAllGame();
				errorMessageDes = getMessageBlockedAllGameDes();
			}else{
				errorMessage = "";
				errorMessageDes = "";
			}
		} catch (JSONException e) {
			DebugLog.logInfo(tag,"isBlockedAllGames() exception: "+e);
		}
		DebugLog.logInfo(tag, "isBlockedAllGames() = " + isBlocked);
		if (isBlocked)
			errorType = TYPE_ALL_GAMES_BLOCKED;
		return isBlocked;
	}

	private boolean isTimeOut() 
	{
		// Zero or a negative value counts as out of time. A missing kid_playTimeRemain reads as 0,
		// so it times out too.
		boolean isTimeOut = (getPlayTimeRemain() <= 0);
		DebugLog.logInfo(tag, "isTimeOut() = " + isTimeOut);
		if (isTimeOut)
			errorType = TYPE_TIME_OUT;
		return isTimeOut;
	}

	private void refreshTime() {
		DebugLog.logInfo(tag, "refreshTime()");
		// Saturday and Sunday use the weekend maximum and the other days use the weekday one, by
		// the device's default calendar.
		int curDayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		if ((curDayOfWeek == Calendar.SATURDAY) || (curDayOfWeek == Calendar.SUNDAY)) {
			setPlayTimeRemain(getMaxPlayTimeWeekend());
		} else {
			setPlayTimeRemain(getMaxPlayTimeWeekday());
		}
		// Stamping the current time makes isNewDay false for the rest of this date, so start()
		// refills at most once per date.
		setLastPlayingDate(Calendar.getInstance().getTime().getTime());
	}

	/**
	 * This returns true when play must stop for a time reason: no time left, or the current time
	 * outside the day's window. Time left is checked first, so when both fail, the time-out texts
	 * and code win.
	 */
	public boolean isTimeLimited() {
		boolean isTimeLimited = true;
		int curDayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		boolean isTimeOut = isTimeOut();
		if (isTimeOut) {
			errorMessage = getMessageTimeOut();
			errorMessageDes = getMessageTimeOutDes();
		} else if ((curDayOfWeek == Calendar.SATURDAY) || (curDayOfWeek == Calendar.SUNDAY)) {
			if (isOutOfRange(true)) {
				errorMessage = getMessageTimeOutOfRange();
				errorMessageDes = getMessageTimeOutOfRangeDes();
			} else {
				errorMessage = "";
				errorMessageDes = "";
				isTimeLimited = false;
			}
		} else {
			if (isOutOfRange(false)) {
				errorMessage = getMessageTimeOutOfRange();
				errorMessageDes = getMessageTimeOutOfRangeDes();
			} else {
				errorMessage = "";
				errorMessageDes = "";
				isTimeLimited = false;
			}
		}
		return isTimeLimited;
	}

	private boolean isOutOfRange(boolean isWeekend) {
		// This is the clock time as decimal hours: 14:45 becomes 14 + 45/60 = 14.75.
		float currentTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + ((float) Calendar.getInstance().get(Calendar.MINUTE)) / minutesPerHour;
		float startTime = isWeekend ? getStartTimeWeekend() : getStartTimeWeekday();
		float endTime = isWeekend ? getEndTimeWeekend() : getEndTimeWeekday(); 
		// The window includes its start and excludes its end: with 8.0 to 20.0, 8:00 is allowed
		// and 20:00 is not. A missing start and end both read 0, which puts every time out of
		// range.
		boolean isTimeOutOfRange = currentTime < startTime || currentTime >= endTime;
		DebugLog.logInfo(tag, "isTimeOutOfRange = " + isTimeOutOfRange);
		if (isTimeOutOfRange)
			errorType = TYPE_OUT_OF_RANGE;
		return isTimeOutOfRange;
	}

	/**
	 * This compares the year, month and day of kid_lastPlayingDate with now in the default time
	 * zone. A missing date reads as 0 ms, a date long past, so a fresh profile counts as a new
	 * day.
	 */
	public boolean isNewDay() {
		boolean isNewDay = true;
		{
			Calendar last = Calendar.getInstance();
			last.setTime(new Date(getLastPlayingDate()));
			Calendar now = Calendar.getInstance();
			if (last.get(Calendar.YEAR) == now.get(Calendar.YEAR)
					&& last.get(Calendar.MONTH) == now.get(Calendar.MONTH)
					&& last.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH))
				isNewDay = false;
		}
		DebugLog.logInfo(tag, "isNewDay() = " + isNewDay);
		return isNewDay;
	}

	private void loadProfile() {
		DebugLog.logInfo(tag, "load()");
		ContentResolver contentResolver = context.getContentResolver();
		// Only the first row's Value column is read, and it must hold the profile as a JSON
		// string.
		Cursor profileCursor = contentResolver.query(TimeLimitController.profileProviderUri, new String[] { "Value" }, null, null, null);
		if (profileCursor != null) {
			DebugLog.logInfo(tag, "load() - profileProviderUri: " + TimeLimitController.profileProviderUri.toString());
			try {
				profileCursor.moveToFirst();
				String strData = profileCursor.getString(profileCursor.getColumnIndex("Value"));
				profile = new JSONObject(strData);
			} catch (Exception e) {
				DebugLog.logInfo(tag,"load() exception: "+e);
			} finally {
				profileCursor.close();
			}
		}
		DebugLog.logInfo(tag, "load() - m_profile = " + profile.toString());
	}

	private void saveProfile() {
		DebugLog.logInfo(tag, "save()");
		DebugLog.logInfo(tag, "save() - m_profile = " + profile.toString());
		ContentResolver contentResolver = context.getContentResolver();
		// The query only checks that the provider answers; when it returns null, nothing is
		// written.
		Cursor profileCursor = contentResolver.query(TimeLimitController.profileProviderUri, new String[] { "Value" }, null, null, null);
		if (profileCursor != null) {
			DebugLog.logInfo(tag, "save() - profileProviderUri = " + TimeLimitController.profileProviderUri.toString());
			ContentValues values = new ContentValues();
			values.put("Value", profile.toString());
			// The whole profile replaces the stored Value, and the returned row count is not
			// looked at.
			contentResolver.update(TimeLimitController.profileProviderUri, values, null, null);
			profileCursor.close();
		}
	}

	public int getErrorType()
	{
		DebugLog.logInfo(tag, "getErrorType() = " + errorType);
		return errorType;
	}

	/**
	 * An empty name is what TimeLimitController and ProfileObserver take to mean the profile did
	 * not load.
	 */
	public String getKidName() {
		DebugLog.logInfo(tag, "getKidName()");
		String kidName = "";
		try {
			kidName = profile.getString(kidNameKey);
		} catch (JSONException e) {
			DebugLog.logInfo(tag,"getKidName() - e = " + e.toString());
		}
		DebugLog.logInfo(tag, "getKidName() - text = " + kidName);
		return kidName;
	}

	public String getBtnOKText()
	{
		DebugLog.logInfo(tag, "getBtnOKText()");
		// This falls back to "OK" when the profile has no btnOKText.
		String btnOKText = "OK";
		try {
			btnOKText = profile.getString(BTN_OK_TEXT_KEY);
		} catch (JSONException e) {
			DebugLog.logInfo(tag,"getBtnOKText() - e = " + e.toString());
		}
		DebugLog.logInfo(tag, "getBtnOKText() - text = " + btnOKText);
		return btnOKText;
	}

	public String getErrorMessage() {
		DebugLog.logInfo(tag, "getErrorMessage() = " + errorMessage);
		return errorMessage;
	}

	public String getErrorMessageDes() {
		DebugLog.logInfo(tag, "getErrorMessageDes() = " + errorMessageDes);
		return errorMessageDes;
	}

	/**
	 * This getter and the ones below it return 0 or an empty string when the key is missing or
	 * cannot be converted.
	 */
	public float getStartTimeWeekday() {
		float startTimeWeekday = 0;
		try {
			startTimeWeekday = (float) profile.getDouble(startTimeWeekdayKey);
		} catch (JSONException e) {
		}
		return startTimeWeekday;
	}

	public float getEndTimeWeekday() {
		float endTimeWeekday = 0;
		try {
			endTimeWeekday = (float) profile.getDouble(endTimeWeekdayKey);
		} catch (JSONException e) {
		}
		return endTimeWeekday;
	}

	public long getMaxPlayTimeWeekday() {
		long maxPlayTimeWeekday = 0;
		try {
			maxPlayTimeWeekday = profile.getLong(maxPlayTimeWeekdayKey);
		} catch (JSONException e) {
		}
		return maxPlayTimeWeekday;
	}

	public float getStartTimeWeekend() {
		float startTimeWeekend = 0;
		try {
			startTimeWeekend = (float) profile.getDouble(startTimeWeekendKey);
		} catch (JSONException e) {
		}
		return startTimeWeekend;
	}

	public float getEndTimeWeekend() {
		float endTimeWeekend = 0;
		try {
			endTimeWeekend = (float) profile.getDouble(endTimeWeekendKey);
		} catch (JSONException e) {
		}
		return endTimeWeekend;
	}

	public long getMaxPlayTimeWeekend() {
		long maxPlayTimeWeekend = 0;
		try {
			maxPlayTimeWeekend = profile.getLong(maxPlayTimeWeekendKey);
		} catch (JSONException e) {
		}
		return maxPlayTimeWeekend;
	}

	public long getPlayTimeRemain() {
		long playTimeRemain = 0;
		try {
			playTimeRemain = profile.getLong(playTimeRemainKey);
		} catch (JSONException e) {
		}
		return playTimeRemain;
	}

	public long getLastPlayingDate() {
		long lastPlayingDate = 0;
		try {
			lastPlayingDate = profile.getLong(lastPlayingDateKey);
		} catch (JSONException e) {
		}
		return lastPlayingDate;
	}

	public String getMessageTimeOut(){
		String messageTimeOut = "";
		try {
			messageTimeOut = profile.getString(messageTimeOutKey);
		} catch (JSONException e) {
		}
		return messageTimeOut;
	}
	

	public String getMessageTimeOutDes(){
		String messageTimeOutDes = "";
		try {
			messageTimeOutDes = profile.getString(messageTimeOutDesKey);
		} catch (JSONException e) {
		}
		return messageTimeOutDes;
	}

	public String getMessageTimeOutOfRange(){
		String messageTimeOutOfRange = "";
		try {
			messageTimeOutOfRange = profile.getString(messageTimeOutOfRangeKey);
		} catch (JSONException e) {
		}
		return messageTimeOutOfRange;
	}

	public String getMessageTimeOutOfRangeDes(){
		String messageTimeOutOfRange = "";
		try {
			messageTimeOutOfRange = profile.getString(messageTimeOutOfRangeDesKey);
		} catch (JSONException e) {
		}
		return messageTimeOutOfRange;
	}
	
	public String getMessageBlockedGame(){
		String messageBlockedGame = "";
		try {
			messageBlockedGame = profile.getString(messageBlockedGameKey);
		} catch (JSONException e) {
		}
		return messageBlockedGame;
	}

	public String getMessageBlockedGameDes(){
		String messageBlockedGameDes = "";
		try {
			messageBlockedGameDes = profile.getString(messageBlockedGameDesKey);
		} catch (JSONException e) {
		}
		return messageBlockedGameDes;
	}
	
	public String getMessageBlockedAllGame(){
		String messageBlockedAllGame = "";
		try {
			messageBlockedAllGame = profile.getString(messageBlockedAllGameKey);
		} catch (JSONException e) {
		}
		return messageBlockedAllGame;
	}

	public String getMessageBlockedAllGameDes(){
		String messageBlockedAllGameDes = "";
		try {
			messageBlockedAllGameDes = profile.getString(messageBlockedAllGameDesKey);
		} catch (JSONException e) {
		}
		return messageBlockedAllGameDes;
	}
	
	/**
	 * The setters change only the in-memory profile; saving it is left to the caller.
	 */
	public void setLastPlayingDate(long lastPlayingDate) {
		try {
			profile.put(lastPlayingDateKey, lastPlayingDate);
		} catch (JSONException e) {
		}
	}
	
	public void setPlayTimeRemain(long playTimeRemain) {
		try {
			profile.put(playTimeRemainKey, playTimeRemain);
		} catch (JSONException e) {
		}
	}

}
