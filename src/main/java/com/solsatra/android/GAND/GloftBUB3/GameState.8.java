package com.solsatra.android.GAND.GloftBUB3;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import java.util.Timer;

import javax.microedition.midlet.MIDlet;

/**
 * Demo and billing state is held in static fields, so it outlives any single GameState instance.
 * onCreate, onResume, onPause and onWindowFocusChanged all read and write the same values.
 */
public class GameState {

		public static String appPackage;
		public static String promoButtonText;
		public static String launchClass;
		public static ProfileManager billingHelper;
		public static SmsDemoTimerTask billingHelper2;
		public static String resourcePackage;
		public static String carrierName;
		private static int operatorLogoId;
		private static int solsatraLogoId;
		public static long demoTimeLeft;
		public static int defaultDemoAttempts;
		public static Timer demoTimer;
		static boolean autoSelectDone = false;
		static boolean hasTimedDemo = false;
		public static LocaleManager appSettings = null;
		public static int currentLayoutId = -1;
		public static boolean alreadyBought = false;
		public static String enteredCode = "";
		public static String pendingInputB = "";
		public static String countryCode = "";
		public static String countryName = "";
		public static boolean paused = false;
		public static String languageCode = "";
		public static String fullVersionUrl = "";
		public static String listGameShareAge = "";
		public static String gameName = "";
		public static boolean billingEnabled = false;
		public static boolean demoRunning = false;
		public static boolean active = false;
		public static boolean autoRenew = false;
		public static int lastScreenMode = 0;
		public static boolean acceptsInput = true;
		public static boolean exitRequested = false;
		public static InsetDrawable backgroundDrawable = null;
		public static boolean removeTnbTermsText = false;
		public static boolean removeSmsTermsText = false;
		public static boolean altPriceMode = false;
		public static boolean latamDemoMode = false;
		public static boolean tnbDisabledButton = false;
		public static boolean exitOnDemoEnd = false;
		public static boolean cheatPromoEnabled = false;
		public static boolean promoState = false;
		public static boolean hideUnsubscribeInfo = false;
		public static boolean running = false;
		public static boolean carrierMatched = false;
		public static boolean carrierUnmatched = false;
		public static boolean useEncryptedContent = false;
		public static boolean skipDemoTimer = false;
		public static boolean defaultToEnglish = false;
		public static boolean tnbRemAttempt = false;
		public static boolean tnbEnableGoto = false;
		public static boolean useTnbUrl = false;
		public static boolean deleteSms = false;
		public static boolean askSmsPermissionAtPurchase = false;
		public static boolean askSmsPermissionAtLaunch = false;
		public static boolean demoFinished = false;
		public static boolean tnbReminderEnabled = false;
		public static boolean tnbSavePhoneNumber = false;
		public static int demoLaunchCounter = 0;
		public static boolean keepRemainingDemoTime = false;
		public static int buttonHeightDp = 0;
		public static int insetLeft = 0;
		public static int insetRight = 0;
		public static int insetTop = 0;
		public static int insetBottom = 0;
		public static boolean profileInitialized = false;
		public static boolean hasWindowFocus = false;
		private static boolean hasFocusOnResume = false;
		public static boolean demoEnded = false;
		boolean backgroundPending = true;

		public void onCreate() {
			AppUtils.log("********** SMSModel: onCreate() **********");
			GameState.running = false;
			GameState.active = true;
			GameState.billingEnabled = false;
			SMS.smsFailed = false;
			com.solsatra.android.wrapper.AppSettings.flagF = true;

			Resources currentRes = AppUtils.getContext().getResources();
			
			AppUtils.useTnB = currentRes.getBoolean(2131165194);
			Start.resourceFlagT = currentRes.getBoolean(2131165197);          
			
			Start.resourceFlagV = currentRes.getBoolean(2131165198);
			Start.stringValueW = currentRes.getString(2131231756);
			Start.stringValueX = currentRes.getString(2131231757);
			Start.flagY = currentRes.getBoolean(2131165199);
			Start.stringValueZ = currentRes.getString(2131231758);
			Start.stringValueA = currentRes.getString(2131231759);  
			com.solsatra.android.wrapper.AppSettings.stringK = Start.stringValueZ;
			com.solsatra.android.wrapper.AppSettings.stringL = Start.stringValueA;
			com.solsatra.android.wrapper.AppSettings.flagJ2 = Start.flagY;
			Start.resourceFlagU = currentRes.getBoolean(2131165206);
			useTnbUrl = currentRes.getBoolean(2131165195);
			tnbRemAttempt = currentRes.getBoolean(2131492864);
			tnbEnableGoto = currentRes.getBoolean(2131492875);
			deleteSms = currentRes.getBoolean(2131492876);
			applyResourceFlags();
			hideUnsubscribeInfo = currentRes.getBoolean(2131165214);
			removeTnbTermsText = currentRes.getBoolean(2131165211);
			removeSmsTermsText = currentRes.getBoolean(2131165212);
			latamDemoMode = currentRes.getBoolean(2131492867);
			tnbDisabledButton = currentRes.getBoolean(2131492868);
			lastScreenMode = currentRes.getInteger(2131165205);
			com.solsatra.android.wrapper.AppSettings.intL = lastScreenMode;
			carrierUnmatched = currentRes.getBoolean(2131492869);
			useEncryptedContent = currentRes.getBoolean(2131492870);
			skipDemoTimer = currentRes.getBoolean(2131492874);
			askSmsPermissionAtLaunch = false;
			demoFinished = currentRes.getBoolean(2131165219);
			tnbReminderEnabled = currentRes.getBoolean(2131492872);
			tnbSavePhoneNumber = currentRes.getBoolean(2131492873);
			keepRemainingDemoTime = currentRes.getBoolean(2131492877);
			// Saving the phone number turns SMS off, which sends onCreate into the profile branch
			// further down.
			if (tnbSavePhoneNumber) {
				Config.smsAllowed = false;
			}

			gameName = currentRes.getString(2131231761);

			insetLeft = currentRes.getInteger(2131165221);
			insetTop = currentRes.getInteger(2131165222);
			// A non-zero left inset forces landscape. onResume requests it again.
			if (insetLeft != 0) {
				Start.instance
						.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}

			if (currentRes.getBoolean(2131165215))
				Config.analyticsEnabled = false;
			
			if (currentRes.getBoolean(2131165216))
				Config.networkEnabled = false;
			
			final boolean needsDoubleConfirm = currentRes.getBoolean(2131165203);

			autoRenew = currentRes.getBoolean(2131165200);

			if (currentRes.getBoolean(2131165207)) {
				autoSelectDone = true;
			}

			if (currentRes.getBoolean(2131165208)) {
				hasTimedDemo = true;
			}

			// The counter is bumped once per process. Because demoLaunchCounter is static, a later
			// onCreate in the same process sees a non-zero value and skips this. For example, a
			// stored 3 becomes 4 and is saved.
			if (demoLaunchCounter == 0) {
				demoLaunchCounter = AppUtils.getIntPref(
						"PREFERENCES_DEMOUNLOCK_LAUNCH_COUNTER", 0);
				demoLaunchCounter++;
				AppUtils.saveIntPref(
						"PREFERENCES_DEMOUNLOCK_LAUNCH_COUNTER",
						demoLaunchCounter);

				AppUtils.log("DemoUnlock_launch_couter "
						+ demoLaunchCounter);
			}

			DemoUtils.init();

			// Continue only on devices that meet the prerequisites
			if ((!Start.resourceFlagV || DeviceSupportChecker
					.isSupportedDevice())
					&& (!Start.flagY || com.solsatra.android.wrapper.PlatformBridge.isRequiredAppInstalled())) {

				appPackage = currentRes.getString(2131231751);
				launchClass = currentRes.getString(2131231753);
				promoButtonText = currentRes.getString(2131231754);
				carrierName = currentRes.getString(2131231752);

				// askSmsPermissionAtLaunch was cleared earlier in this method, so this flag
				// depends on the values at this point, not on the resource set.
				MIDlet.aWE = askSmsPermissionAtLaunch  && !askSmsPermissionAtPurchase; 

				// The attribute is read a second time only when it exists, so fullVersionUrl keeps
				// its previous value, initially empty, when the attribute is absent.
				if (MIDlet.e(Start.instance,
						"MIDLET-FULLVERSION-URL") != null)
					fullVersionUrl = MIDlet.e(Start.instance, "MIDLET-FULLVERSION-URL");

				// create background
				if (backgroundDrawable == null) {
					Drawable drawable = currentRes.getDrawable(2130837505);
					if (insetLeft != 0 || insetTop != 0) {
						backgroundDrawable = new InsetDrawable(drawable,
								insetLeft, insetTop, insetRight, insetBottom);
					} else {
						backgroundDrawable = new InsetDrawable(drawable, 0, 0,
								0, 0);
					}
				}
				// If getSharedBoolean throws, backgroundPending keeps its initial true, so the
				// disclaimer path at the end of onCreate is still taken when carrierUnmatched is
				// set.
				try {
					if (carrierUnmatched)
						backgroundPending = com.solsatra.android.wrapper.PlatformBridge.getSharedBoolean("KEY_ENTER_CONFIRMED", true, Start.instance.getPackageName());
				} catch (Exception e) {

				}
				// Initialize variables

				resourcePackage = currentRes
						.getResourcePackageName(2130837589);

				// getIdentifier returns 0 when no drawable of that name exists in the package.
				operatorLogoId = currentRes.getIdentifier("operator_logo",
						"drawable", resourcePackage);
				solsatraLogoId = currentRes.getIdentifier("solsatra_logo",
						"drawable", resourcePackage);

				AppUtils.log("SMSModel: ***** m_strPackageName: "
						+ resourcePackage);
				AppUtils.log("SMSModel: ***** m_iOperator_Logo_Id: "
						+ operatorLogoId);
				AppUtils.log("SMSModel: ***** m_iSolsatra_Logo_Id: "
						+ solsatraLogoId);

				TelephonyManager tMgr = (TelephonyManager) (Start.instance
						.getApplicationContext())
						.getSystemService(Context.TELEPHONY_SERVICE);

				// init userCountry from SIM operator
				countryCode = tMgr.getSimCountryIso().trim();

				// A non-null Config.deviceId overrides the SIM country.
				if (Config.deviceId != null) {
					countryCode = Config.deviceId;
				}

				countryName = tMgr.getSimOperator();
				if (countryName != null && countryName.length() >= 5) {
				}
				AppUtils.getSmsConfigValue("CountryCode");

				AppUtils.log("SMSModel: " + "onCreate(): "
						+ "Infomation of Sim card ");
				AppUtils.log("Infomation of Sim card : " + "SimCountryIso : "
						+ tMgr.getSimCountryIso());
				AppUtils.log("Infomation of Sim card : "
						+ "NetworkCountryIso : " + tMgr.getNetworkCountryIso());
				AppUtils.log("Infomation of Sim card : " + "SimOperator : "
						+ tMgr.getSimOperator());
				AppUtils.log("Infomation of Sim card : "
						+ "SimOperatorName : " + tMgr.getSimOperatorName());

				AppUtils.log(" isFullGame : " + carrierMatched);
				AppUtils.log(" isUse_Game_UI_TnB : " + altPriceMode);
				AppUtils.log(" useTnBPromo : " + cheatPromoEnabled);
				AppUtils.log(" use_encrypted_content : " + useEncryptedContent);

				listGameShareAge = AppUtils.getSmsConfigValue("SMSListGameShareAge");
				AppUtils.saveStringPref("PREFERENCES_LIST_GAME_SHARE_AGE", listGameShareAge);

				initSimCardValues();
				

				// Configured values replace the current ones only when non-empty. Integer.parseInt
				// throws NumberFormatException on non-numeric text, which would abort the rest of
				// onCreate.
				if (!skipDemoTimer) {
					if (Start.resourceFlagU
							&& (isOperatorSupported() || (latamDemoMode && !hasValidSim()))) {
						String retStr = AppUtils
								.getSmsConfigValue("SMSDemoTimeLatam");

						if (retStr != null && retStr.length() > 0) {
							demoTimeLeft = Integer.parseInt(retStr);
						}

						retStr = AppUtils.getSmsConfigValue("SMSDemoTrialsLatam");
						if (retStr != null && retStr.length() > 0) {
							defaultDemoAttempts = Integer.parseInt(retStr);
						}

						// With an invalid SIM card the purchase is left pending
						if (latamDemoMode && !hasValidSim()) {
							Config.pendingPurchase = true;
						}
					} else {
						String retStr = AppUtils.getSmsConfigValue("SMSDemoTime");
						if (retStr != null && retStr.length() > 0) {
							demoTimeLeft = Integer.parseInt(retStr);
						}

						retStr = AppUtils.getSmsConfigValue("SMSDemoTrials");
						if (retStr != null && retStr.length() > 0) {
							defaultDemoAttempts = Integer.parseInt(retStr);
						}
					}
					AppUtils.log(" Demo Time = " + demoTimeLeft
							+ " Trails= " + defaultDemoAttempts);
					
					// With keepRemainingDemoTime, the saved remaining time replaces the configured
					// value, which is used only as the default when nothing is saved; the range
					// check is skipped. Otherwise the configured time must lie between 10000 and
					// 500000, so 300000 passes and 5000 exits. This method does not return after
					// exitGame(); the steps below still run.
					if (keepRemainingDemoTime) {
						demoTimeLeft = AppUtils.getLongPref(
								"PREFERENCES_REMAIN_DEMO_TIME",
								demoTimeLeft);
					} else {
						if (demoTimeLeft > 500000L
								|| demoTimeLeft < 10000L) {
							Start.instance.exitGame();
						}
					}
					demoTimeLeft = AppUtils.adjustDemoTime(demoTimeLeft);

					// An attempt count of -1 exits the game unless double confirmation is
					// configured.
					if (defaultDemoAttempts == -1 && !needsDoubleConfirm) {
						Start.instance.exitGame();
					}

					defaultDemoAttempts = AppUtils
							.adjustDemoAttempts(defaultDemoAttempts);
				}

				if (isOperatorSupported()) {
					Config.restartRequired = true;
				}

				if (cheatPromoEnabled) {
					promoState = AppUtils.getBooleanPrefWithDefault("PREFERENCES_PROMO_STATE",
							false);
					AppUtils.log(" isPromoState = " + promoState);
					AppUtils.saveStringPref("PREFERENCES_MIDLET_NAME",
							MIDlet.e(Start.instance, "MIDlet-Name"));
				} else {
					SmsProfile.profileMax = SmsProfile.PROFILE_LIMIT;
				}

				// Settings are fetched once. The default locale is applied only when no language
				// is chosen yet and neither altPriceMode nor carrierMatched is set.
				if (appSettings == null) {
					appSettings = LocaleManager.getInstance(Start.instance);
					if (!altPriceMode && !carrierMatched) {
						if (languageCode == null
								|| (languageCode != null && languageCode.equalsIgnoreCase(""))) {
							DemoUtils.setLanguageForSms(appSettings.getDefaultLocale().getLanguage(), false);
						}
					}
				}

				// English is forced only when the device has no language and defaultToEnglish is
				// set. Otherwise a previously chosen language is reapplied.
				if (altPriceMode) {
					if(!com.solsatra.android.wrapper.PlatformBridge.hasDeviceLanguage() && defaultToEnglish) {
						languageCode = "EN";
						LocaleManager.setLanguage(languageCode);
					} else {
						if (languageCode != null
								&& !languageCode.equalsIgnoreCase("")) {
							LocaleManager.setLanguage(languageCode);
						}
					}
				}

				if (!Config.smsAllowed) {
					if (billingHelper == null) {
						billingHelper = new ProfileManager();
					}

					// The profile is initialized at most once per process.
					if (!profileInitialized) {
						initProfile();
						profileInitialized = true;
					}
					LocaleManager.restoreWrapperLocalization();
				} else {
					if (profileInitialized) {
						if (appSettings == null) {
							appSettings = LocaleManager
									.getInstance(Start.instance);
						}
						LocaleManager.restoreWrapperLocalization();
					}
				}

				if (keepRemainingDemoTime) {
					buttonHeightDp = (int) currentRes
							.getDimension(-1);
				}

				String s = AppUtils.getUniqueNumber();

				AppUtils.log("SMSModel: ***** unique_number: "
						+ s);
				String sUniqueCode = AppUtils.getStringPref("PREFERENCES_UNIQUE_CODE");
				// Only the first unique number is stored; later launches keep it.
				if (sUniqueCode == null || sUniqueCode.equalsIgnoreCase("")) {
					AppUtils.saveStringPref("PREFERENCES_UNIQUE_CODE",
							s);
				}

				long buyTime = AppUtils.getLongPref(
						"PREFERENCES_BUY_TIME", 0L);

				if (buyTime > 0L
						&& System.currentTimeMillis()
								- buyTime <= 0L
						&& System.currentTimeMillis()
								- buyTime > 0L) {
					alreadyBought = true;
				}

				// These flags are written before the screen is chosen. The demo-ended path below
				// sets DEMO_APPLICATION_END back to false.
				AppUtils.saveBooleanPref("PREFERENCES_DEMO_APPLICATION_END", true);
				AppUtils.saveBooleanPref("PREFERENCES_DEMO_STARTED", false);

				// A value above 1 exits instead of showing any screen.
				if (com.solsatra.android.wrapper.AppSettings.intG > 1) {
					Start.instance.exitGame();
				} else {
					if (AppUtils.getBooleanPref("PREFERENCES_GAME_UNLOCKED")) {
						acceptsInput = false;
					}

					if ((!Config.smsAllowed)) {
						// Price texts are filled only when no unsubscribe text is set yet. For
						// slot types 4 and 2 the help text gets the price unless already unlocked,
						// and other types clear both texts.
						if (SMS.smsUnsubText == null
								|| SMS.smsUnsubText.equalsIgnoreCase("")) {
							if (getCurrentSlotType() == 4
									|| getCurrentSlotType() == 2) {
								if (SMS.smsUnlockedFlag) {
									SMS.smsUnsubText = "";
									SMS.smsHelpText = "";
								} else {
									SMS.smsHelpText = getPriceText2();
								}
								StateFlags.cachedValue = getPriceTextWithoutTaxes2();
							} else {
								SMS.smsUnsubText = "";
								SMS.smsHelpText = "";
							}
						}
						refreshDoubleConfirmState();
					}

					// An ended but unfinished demo shows that layout directly. Otherwise an
					// unconfirmed disclaimer runs on the UI thread before the normal screen.
					if (demoEnded && !demoFinished) {
					    AppUtils.saveBooleanPref("PREFERENCES_DEMO_APPLICATION_END", false);
						
						Start.instance
								.getWindow()
								.setBackgroundDrawable(backgroundDrawable);
						setLayout2(2130968594);
						
					} else {

						if (carrierUnmatched && backgroundPending) {
							Start.instance.runOnUiThread(new DisclaimerDialogRunnable(this));
						}else{
							startCorrectScreen();
						}						
					}
				}
			}
		}

		public void onDestroy() {
			AppUtils.log("******************** SMSModel ondestroy ********************");
			GameState.running = false;

			AppUtils.saveBooleanPref("PREFERENCES_DEMO_STARTED", false);

			// Any exception here is swallowed, so it cannot stop the timer cleanup below.
			try {
				if (!SMS.smsReady) {
					// This reduces to "no timed demo, or no exit on demo end". With no MIDlet.aVo
					// the call runs unconditionally; otherwise it runs only when the intent lacks
					// IS_FULL and the game is not unlocked.
					if (hasTimedDemo == false || (hasTimedDemo == true && exitOnDemoEnd == false)) {
						if (MIDlet.aVo != null) {
							if (MIDlet.aVo.getIntent().hasExtra("IS_FULL") == false
									&& AppUtils.getBooleanPref("PREFERENCES_GAME_UNLOCKED") == false) {
								javax.microedition.d.b
										.EK();
							}

						} else {
							javax.microedition.d.b.EK();
						}
					}
				}
			} catch (Exception ce) {
			}

			// Both timer references are cleared together with the cancel, so neither points at a
			// cancelled task.
			if (billingHelper2 != null) {
				billingHelper2.cancel();
				billingHelper2 = null;
				demoTimer = null;
			}
			// active is cleared only when a demo is running and no exit was requested.
			if (demoRunning && !exitRequested) {
				GameState.active = false;
			}

		}

		public void onPause() {
			AppUtils
					.log(" ************************** SMSModel onPause  ************************** ");
			paused = true;

			// Typed text is copied into statics before resetScreen() runs. findViewById may return
			// null, hence the checks.
			if (currentLayoutId == 2130968602) {
				final EditText proCode = (EditText) (Start.instance)
						.findViewById(2131558492);
				if (proCode != null) {
					enteredCode = proCode.getText().toString();
				}
			}

			if (currentLayoutId == 2130968580) {
				final EditText codeEditor = (EditText) (Start.instance)
						.findViewById(2131558427);
				if (codeEditor != null) {
					pendingInputB = codeEditor.getText().toString();
				}
			}

			resetScreen();
		}

		public void onResume() {
			// Nothing to do on devices that do not meet the prerequisites
			if ((Start.resourceFlagV && DeviceSupportChecker
					.isSupportedDevice() == false)
					|| (Start.flagY && com.solsatra.android.wrapper.PlatformBridge.isRequiredAppInstalled() == false)) {
				return;
			}

			AppUtils
					.log(" ************************** SMSModel onReume  ************************** s_currentGameLanguage "
							+ languageCode);

			paused = false;

			// This snapshots focus at resume time. If the window already has focus, the layout is
			// re-set here; otherwise onWindowFocusChanged does it on the first focus gain.
			hasFocusOnResume = hasWindowFocus;

			if (languageCode != null && !languageCode.equalsIgnoreCase("")) {
				LocaleManager.setLanguage(languageCode);
			}

			if (GameState.hasFocusOnResume
					|| currentLayoutId == 2130968627
					|| currentLayoutId == 2130968612
					|| currentLayoutId == 2130968598
					|| currentLayoutId == 2130968622) {
				setLayout2(currentLayoutId);
			}
			
			if(insetLeft != 0){
				Start.instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}

		public void onStart() {
			// Device info is fetched only while configSix is null or empty. If the fetch throws,
			// DeviceProfile.deviceInfo is used.
			if (ConfigStrings.configSix == null
					|| (ConfigStrings.configSix != null && ConfigStrings.configSix
							.length() == 0)) {
				try {
				ConfigStrings.configSix = com.solsatra.android.wrapper.PlatformBridge.getDeviceInfo();
				} catch (Exception e) {
					ConfigStrings.configSix = DeviceProfile.deviceInfo;
				}
			}
		}

		public void onWindowFocusChanged(boolean hasFocus) {

			hasWindowFocus = hasFocus;
			AppUtils.log("SMSModel: ***** onWindowFocusChanged ***** "
					+ "s_iCurrentLayoutId " + currentLayoutId + " hasFocus "
					+ hasFocus + " hasFocusOnResume " + hasFocusOnResume
							+ " s_bPaused " + paused);

			// Only the first focus gain after a resume, while not paused, is handled. Setting
			// hasFocusOnResume below makes later focus changes skip this until the next onResume.
			if (hasFocus == true && !hasFocusOnResume && !paused) {

				// The background is rebuilt with the current insets before it is reapplied.
				if (currentLayoutId == 2130968627) {
					// Force a background update
					final Resources currentRes = AppUtils.getContext().getResources();

					final Drawable drawable = currentRes
							.getDrawable(2130837505);

					if (insetLeft != 0 || insetTop != 0) {
						backgroundDrawable = new InsetDrawable(drawable,
								insetLeft, insetTop, insetRight, insetBottom);
					} else {
						backgroundDrawable = new InsetDrawable(drawable, 0, 0,
								0, 0);
					}

					Start.instance.getWindow().setBackgroundDrawable(backgroundDrawable);
				}

				AppUtils.log("useSilentSmsBilling = " + acceptsInput);

				hasFocusOnResume = hasWindowFocus;

				if (languageCode != null && !languageCode.equalsIgnoreCase("")) {
					LocaleManager.setLanguage(languageCode);
				}

				// These layouts resume their timer, the next group is left untouched, and any
				// other layout is set again.
				if (currentLayoutId == 2130968626
						|| currentLayoutId == 2130968598
						|| currentLayoutId == 2130968612
						|| currentLayoutId == 2130968609) {

					resumeScreenTimer();
				} else if (currentLayoutId == 2130968610
						|| currentLayoutId == 2130968594
						|| currentLayoutId == 2130968622) {
					// these layouts are left as they are
				} else {
					setLayout2(currentLayoutId);
				}
			}
		}
	
	
}
