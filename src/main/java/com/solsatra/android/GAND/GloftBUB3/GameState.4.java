package com.solsatra.android.GAND.GloftBUB3;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solsatra.android2d.igp.IGP;
import com.solsatra.android2d.igp.IGPPHD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.microedition.midlet.MIDlet;

/**
 * Static state for the demo and purchase flow: the selected profile and slot, whether the demo or
 * the full game is running, and the launch extras that are passed on to the game activity.
 */
public class GameState {
	public static String appPackage;
	public static String launchClass;
	public static ProfileManager billingHelper;
	public static Handler demoHandler;
	public static String resourcePackage;
	public static String gameCode;
	private static int operatorLogoId;
	private static int solsatraLogoId;
	public static long demoTimeLeft;
	public static int defaultDemoAttempts;
	private static ArrayList carrierNames;
	static AppIdentity selectedProfile;
	public static long demoRemainingMillis;
	public static Bundle intentExtras;
	public static HashMap cachedExtras;
	static boolean hasTimedDemo = false;
	public static LocaleManager appSettings = null;
	public static boolean fullGameLaunched = false;
	public static long logoTime = 0L;
	public static long demoPauseTimestamp = 0L;
	public static boolean buyPending = false;
	static int layoutIndex = -1;
	public static String selectedProfileName = "";
	public static String[] knownCarrierCodes = new String[]{"750", "702", "704", "706", "708", "710", "712", "714", "372", "716", "334", "368", "722", "724", "730", "732", "734", "736", "738", "740", "340", "744", "746", "748", "362", "330"};
	public static String languageCode = "";
	public static boolean billingEnabled = false;
	public static boolean demoRunning = false;
	public static boolean autoRenew = false;
	public static boolean acceptsInput = true;
	public static boolean tnbAdsAvailable = false;
	public static InsetDrawable backgroundDrawable = null;
	public static boolean gameCallsStartDemo = false;
	public static boolean useGameUiTnb = false;
	public static boolean decrementAttempts = false;
	public static boolean exitOnDemoEnd = false;
	public static boolean useTnbPromo = false;
	public static boolean promoState = false;
	public static boolean showAltPrice = false;
	public static boolean altPriceReady = false;
	public static boolean profileInitForTnB = false;
	public static boolean profileInitForDigp = false;
	public static boolean carrierMatched = false;
	public static boolean dataBlocked = false;
	public static boolean samsungTnbFlow = false;
	public static boolean launchedExternally = false;
	public static int selectedSlot = 0;
	public static boolean profileInitialized = false;
	public static boolean fullGameReturned = false;
	/**
	 * One shared instance; startDemo2 removes it from demoHandler before posting it again, so only
	 * one demo timeout is pending at a time.
	 */
	public static DemoEndRunnable demoTimeoutTask = new DemoEndRunnable();
	public static boolean demoEnded = false;

	public static void showAgeGateLayout() {
		AppUtils.log(" startAgeGateLayout ");
		Start.instance.getWindow().setBackgroundDrawable(backgroundDrawable);
		Start.smsModel.setLayout2(2130968580);
	}

	/**
	 * Blocks the calling thread until profile parsing ends, then picks the locale and fills the
	 * SMS help texts; profileInitialized is set only when cachedExtras is non-null.
	 */
	public static void initProfile() {
		AppUtils.log("initProfile SMSModel.isinitProfileListForDIGP = " + profileInitForDigp + " SMSModel.isinitProfileListForTnB = " + profileInitForTnB);
		AppUtils.profileReady = false;
		if(billingHelper == null) {
			billingHelper = new ProfileManager();
		}

		if(useTnbPromo && autoRenew) {
			prepareTnbProfiles();
		}

		prepareProfiles();

		// Wait until the profile parsing is finished
		boolean parsing;
		// The check runs only after the first 50 ms sleep, so the call always waits at least that
		// long; an exception from the sleep or the check ends the wait early.
		do {
			try {
				Thread.sleep(50L);
				parsing = DemoUtils.isParsingProfile2();
			} catch (Exception e) {
				break;
			}
		} while (parsing);

		// The profile locale is used only once profiles are loaded; otherwise the wrapper's own
		// localization is restored. appSettings is created lazily in both branches.
		if(Start.smsModel != null && getSmsProfileManager() != null && getSmsProfileManager().profilesLoaded) {
			if(appSettings == null) {
				appSettings = LocaleManager.getInstance(Start.instance);
			}

			appSettings.refreshLocale();
		} else {
			if(appSettings == null) {
				appSettings = LocaleManager.getInstance(Start.instance);
			}

			LocaleManager.restoreWrapperLocalization();
		}

		// Texts are filled only while the unsubscribe text is empty: slot types 2 and 4 get the
		// price as help text unless already unlocked, and every other slot type clears both texts.
		if(SMS.smsUnsubText == null || SMS.smsUnsubText.equalsIgnoreCase("")) {
			if(getCurrentSlotType() != 4 && getCurrentSlotType() != 2) {
				SMS.smsUnsubText = "";
				SMS.smsHelpText = "";
			} else {
				if(!SMS.smsUnlockedFlag) {
					SMS.smsHelpText = getPriceText2();
				} else {
					SMS.smsUnsubText = "";
					SMS.smsHelpText = "";
				}

				StateFlags.cachedValue = getPriceTextWithoutTaxes2();
			}
		}

		if(cachedExtras != null) {
			profileInitialized = true;
		}

		AppUtils.log("22222********** is_inited_profile " + profileInitialized);
	}

	/**
	 * Switches from the demo to the full game: clears the demo flags, restores the default locale,
	 * and launches launchClass with "IS_FULL" set.
	 */
	public static void startFullGame2() {
		AppUtils.log("SMSModel: ***** startFullGame() ***** ");
		AppUtils.log("SMSModel: TnB+Ads is avalable = " + tnbAdsAvailable);
		AppUtils.log("javax.microedition.midlet.MIDlet.m_isDemo = " + MIDlet.aVZ);
		AppUtils.log("javax.microedition.midlet.MIDlet.s_instStart = null? " + (MIDlet.aVo == null));
		TrackingEvents.setUnlocked(true);
		demoRunning = false;
		demoEnded = false;
		if(appSettings == null) {
			appSettings = LocaleManager.getInstance(Start.instance);
		}

		appSettings.restoreDefaultLocale();
		ComponentName name = new ComponentName(appPackage, launchClass);
		AppUtils.setPreference("PREFERENCES_DIGP_STARTED", true);
		Intent intent = new Intent();
		intent.setComponent(name);
		intent.addFlags(537001984);
		intent.putExtra("IS_FULL", "full");
		Start.instance.getIntent();
		// Push extras are forwarded only when the launch bundle carries "pn_data_bundle";
		// startDemo2 forwards the same keys.
		if(intentExtras != null) {
			Bundle bundle = intentExtras.getBundle("pn_data_bundle");
			if(bundle != null) {
				AppUtils.log(" infopush: " + bundle.getString("infopush"));
				intent.putExtra("pn_data_bundle", bundle);
				intent.putExtra("START_FROM_PUSH", true);
				if(intentExtras.getString("pn_title") != null) {
					intent.putExtra("pn_title", intentExtras.getString("pn_title"));
				}

				intent.putExtra("pn_online", intentExtras.getString("pn_online"));
				intent.putExtra("discount_price", intentExtras.getBoolean("discount_price"));
			}
		}

		if(Config.restartRequired && AppUtils.getPreferenceString("PREFERENCES_SELECTED_LANGUAGE") != "") {
			intent.putExtra("LANGUAGE", AppUtils.getPreferenceString("PREFERENCES_SELECTED_LANGUAGE"));
		}

		fullGameLaunched = false;
		// With launchedExternally nothing is started here, and the demo timer is stopped at the
		// end. With MIDlet.aVo set and carrierMatched the app restarts and the method returns
		// early, skipping the flag resets below; with aVo set and no match no activity is started
		// at all.
		if(!launchedExternally) {
			if(MIDlet.aVo == null) {
				Start.instance.startActivity(intent);
			} else if(carrierMatched) {
				MIDlet.aVo.finish();
				Start.instance.restartApp();
				return;
			}
		}

		Start.instance.finish();
		if(hasTimedDemo) {
			StateFlags.active = false;
			StateFlags.currentStatus = 0;
		}

		exitOnDemoEnd = true;
		MIDlet.aVZ = false;
		MIDlet.aWa = false;
		fullGameReturned = true;
		if(launchedExternally) {
			DemoUtils.stopDemoTimer();
		}
	}

	/**
	 * Does nothing unless the SMS model and its profile manager exist. The target is
	 * SMS.smsRegText when non-empty, otherwise launchClass, and it is launched only while
	 * SMS.smsSendEnabled is set.
	 */
	public static void comeBackFullGame2() {
		AppUtils.log("SMSModel: ***** comeBackFullGame() *****  SMS.DIGP= " + SMS.smsSendEnabled);
		if(Start.smsModel != null && getSmsProfileManager() != null) {
			if(Start.instance != null) {
				if(appSettings == null) {
					appSettings = LocaleManager.getInstance(Start.instance);
				}

				appSettings.restoreDefaultLocale();
			}

			String className = launchClass;
			if(SMS.smsSendEnabled) {
				if(SMS.smsRegText != null && SMS.smsRegText.length() > 0) {
					className = SMS.smsRegText;
				}

				// Each IGP target is started from that activity's own instance; IGPPHD is used
				// only after SMS.smsSent, otherwise the Start branch handles it.
				if(className.equals("com.solsatra.android2d.igp.IGP")) {
					ComponentName name = new ComponentName(appPackage, "com.solsatra.android2d.igp.IGP");
					Intent intent = new Intent();
					intent.setComponent(name);
					intent.addFlags(537001984);
					IGP.instance.startActivity(intent);
				} else if(SMS.smsSent && className.equals("com.solsatra.android2d.igp.IGPPHD")) {
					ComponentName name = new ComponentName(appPackage, className);
					Intent intent = new Intent();
					intent.setComponent(name);
					intent.addFlags(537001984);
					IGPPHD.instance.startActivity(intent);
				} else {
					ComponentName name = new ComponentName(appPackage, className);
					Intent intent = new Intent();
					intent.setComponent(name);
					intent.addFlags(537001984);
					Start.instance.startActivity(intent);
				}
			}

			exitOnDemoEnd = true;
			// Posted to the main looper rather than run here, so it runs later on the main thread.
			new Handler(Looper.getMainLooper()).post(new FinishGameTask());
			SMS.smsSendEnabled = false;
			SMS.smsSlot = 0;
			// Start is finished only when the current activity was opened as the full game or the
			// full game already returned; activity 111 is finished only when no registration class
			// is set.
			if(AppUtils.getCurrentActivity() != null && (AppUtils.getCurrentActivity().getIntent().hasExtra("IS_FULL") || fullGameReturned)) {
				if(SMS.smsRegText == null || SMS.smsRegText.length() <= 0) {
					AppUtils.getCurrentActivity().finishActivity(111);
				}

				Start.instance.finish();
			}

			// Waits one second on the calling thread while neither demo flag is active;
			// interruption is ignored.
			try {
				if(!StateFlags.active && !DemoUtils.isDemoActive) {
					Thread.sleep(1000L);
				}
			} catch (Exception e) {
			}

			if(hasTimedDemo) {
				StateFlags.active = false;
				StateFlags.currentStatus = 0;
			}

			DemoUtils.isDemoActive = false;
			DemoUtils.lastDemoState = 0;
			// While a purchase is pending, the current profile is restored from the secondary
			// backup, and under the TnB promo the standard profile is first reset to the backup.
			// buyPending is always cleared.
			if(buyPending && getSmsProfileManager().getSecondaryBackupProfile() != null) {
				if(useTnbPromo) {
					getSmsProfileManager().setStandardProfile(getSmsProfileManager().getBackupProfile());
				}

				getSmsProfileManager().setCurrentProfile2(getSmsProfileManager().getSecondaryBackupProfile());
			}

			buyPending = false;
			MenuState.selectedItem = -1;
		}
	}

	/**
	 * Runs only for the game UI TnB flow, the Samsung flow, or the first demo ever started.
	 * Attempts are stored encoded: decoded, lowered by one but never below zero, then encoded
	 * again.
	 */
	public static void startDemo2() {
		AppUtils.log("SMSModel: ***** startDemo() ***** ");
		AppUtils.log("SMSModel.isUse_Game_UI_TnB " + useGameUiTnb);
		AppUtils.log("SMSModel.use_samsung_tnb_custom_flow " + samsungTnbFlow);
		AppUtils.log("SMSUtils.getPreferenceBoolean(SMSUtils.PREFERENCES_DEMO_STARTED, false) " + AppUtils.getPreferenceBoolean("PREFERENCES_DEMO_STARTED", false));
		if(useGameUiTnb || samsungTnbFlow || !AppUtils.getPreferenceBoolean("PREFERENCES_DEMO_STARTED", false)) {
			billingEnabled = true;
			demoRunning = true;
			MIDlet.aVZ = true;
			AppUtils.log("is_Game_Call_Start_Demo " + gameCallsStartDemo);
			AppUtils.log("SMSModel: TnB+Ads is avalable =  " + tnbAdsAvailable);
			AppUtils.log("SMSWrapperConfig.fixRestartBugWhenExitGameInSomeCase false");
			if(!gameCallsStartDemo) {
				if(appSettings == null) {
					appSettings = LocaleManager.getInstance(Start.instance);
				}

				appSettings.restoreDefaultLocale();
			}

			AppUtils.log("1 SMSModel: ***** s_iDemoAttempts: " + defaultDemoAttempts);
			int attempts = AppUtils.getPreferenceInt("PREFERENCES_DEMO_ATTEMPTS", defaultDemoAttempts);
			AppUtils.log("1 SMSModel: ***** attemptRemaning: " + attempts);
			// A timed demo with TnB ads lowers attempts only when decrementAttempts is set and
			// posts no timeout; every other demo always lowers attempts and schedules
			// demoTimeoutTask.
			if(hasTimedDemo && tnbAdsAvailable) {
				if(decrementAttempts) {
					attempts = AppUtils.decodeAttempts(attempts);
					AppUtils.log("SMSModel: ***** attemptRemaning: " + attempts);
					if(attempts > 0) {
						attempts -= 1;
						AppUtils.setPreference("PREFERENCES_DEMO_ATTEMPTS", AppUtils.encodeAttempts(attempts));
					}
				}
			} else {
				attempts = AppUtils.decodeAttempts(attempts);
				AppUtils.log("2 SMSModel: ***** attemptRemaning: " + attempts);
				if(attempts > 0) {
					attempts -= 1;
					AppUtils.setPreference("PREFERENCES_DEMO_ATTEMPTS", AppUtils.encodeAttempts(attempts));
				}

				demoTimeoutTask.attach(Start.smsModel);

				demoHandler.removeCallbacks(demoTimeoutTask);
				demoHandler.postDelayed(demoTimeoutTask, AppUtils.getDemoDelay(demoTimeLeft));
				// The start timestamp and the full delay are kept together so the time left can be
				// worked out later against elapsedRealtime.
				demoPauseTimestamp = SystemClock.elapsedRealtime();
				demoRemainingMillis = AppUtils.getDemoDelay(demoTimeLeft);
			}

			// Counts every demo start; the default of 0 makes the first start report 1, and a
			// stored 2 becomes 3.
			int trialsUsed = AppUtils.getPreferenceInt("PREFERENCES_TRIAL_USED", 0) + 1;
			TrackingEvents.trackScreenEvent(trialsUsed);
			AppUtils.setPreference("PREFERENCES_TRIAL_USED", trialsUsed);
			ComponentName name = new ComponentName(appPackage, launchClass);
			Intent intent = new Intent();
			intent.setComponent(name);
			intent.putExtra("IS_DEMO", "demo");
			if(intentExtras != null) {
				Bundle bundle = intentExtras.getBundle("pn_data_bundle");
				if(bundle != null) {
					AppUtils.log(" infopush: " + bundle.getString("infopush"));
					intent.putExtra("pn_data_bundle", bundle);
					intent.putExtra("START_FROM_PUSH", true);
					if(intentExtras.getString("pn_title") != null) {
						intent.putExtra("pn_title", intentExtras.getString("pn_title"));
					}

					intent.putExtra("pn_online", intentExtras.getString("pn_online"));
					intent.putExtra("discount_price", intentExtras.getBoolean("discount_price"));
				}
			}

			if(Config.restartRequired && AppUtils.getPreferenceString("PREFERENCES_SELECTED_LANGUAGE") != "" && !gameCallsStartDemo) {
				intent.putExtra("LANGUAGE", AppUtils.getPreferenceString("PREFERENCES_SELECTED_LANGUAGE"));
			}

			// Set before launching, so later calls skip this block unless one of the TnB flows
			// applies.
			AppUtils.setPreference("PREFERENCES_DEMO_STARTED", true);
			// When the game starts the demo itself, nothing is launched and exitOnDemoEnd is left
			// unchanged. When an activity is current, comeBackFullGame2 is used and the prepared
			// demo intent is not sent.
			if(!gameCallsStartDemo) {
				if(AppUtils.getCurrentActivity() != null) {
					comeBackFullGame2();
				} else {
					Start.instance.startActivity(intent);
					Start.instance.finish();
				}

				exitOnDemoEnd = true;
			}
		}
	}

	/**
	 * Stops the demo timer and opens the demo-ended screen from the current activity, which must
	 * be non-null; Start gets result 274 when it exists.
	 */
	public static void showDemoEnded() {
		TrackingEvents.statusId = StateFlags.isReady() ? 193705 : 159741;
		DemoUtils.stopDemoTimer();
		Start.isFirstDemoLaunch = false;
		ComponentName name = new ComponentName(appPackage, AppUtils.getAppResources().getString(2131231754));
		Intent intent = new Intent();
		intent.setComponent(name);
		intent.addFlags(537001984);
		AppUtils.getCurrentActivity().startActivity(intent);
		AppUtils.log(" DEMO_ENDED_ID setDemoEnded ");
		if(Start.instance != null) {
			Start.instance.setResult(274);
		}
	}

	/**
	 * The profile list is loaded once and cached. With no list the missing-profile path runs, with
	 * several the selection layout is shown, and a single profile is selected directly.
	 */
	private void chooseProfile() {
		if(carrierNames == null) {
			carrierNames = loadProfileList();
		}

		if(carrierNames == null) {
			onProfileMissing();
		} else if(carrierNames.size() > 1) {
			setLayout2(2130968592);
		} else {
			selectedProfile = (AppIdentity) carrierNames.get(0);
			selectProfile((AppIdentity) carrierNames.get(0));
		}
	}

	public static int getCurrentSlotType() {
		return getSlotType(selectedSlot);
	}

	/**
	 * Returns the first profile whose name matches selectedProfileName, ignoring case; null when
	 * there is no model, no name or no match.
	 */
	private AppIdentity findSelectedProfile() {
		if(Start.smsModel != null && getSmsProfileManager() != null) {
			ArrayList list = getSmsProfileManager().getProfileList();
			if(selectedProfileName == null) {
				return null;
			}

			Iterator iterator = list.iterator();
			while(iterator.hasNext()) {
				AppIdentity identity = ((SmsProfile) iterator.next()).getIdentity();
				if(identity.getName() != null && identity.getName().equalsIgnoreCase(selectedProfileName)) {
					return identity;
				}
			}

			return null;
		}

		return null;
	}

	/**
	 * Compares the SIM's MCC with knownCarrierCodes, ignoring case; false when there is no SIM.
	 */
	public static boolean isKnownCarrierCode() {
		SimProfile sim = getCurrentSim();
		if(sim != null) {
			for(int i = 0; i < knownCarrierCodes.length; i++) {
				if(knownCarrierCodes[i].equalsIgnoreCase(sim.getMcc())) {
					return true;
				}
			}
		}

		return false;
	}

	private void fixOperatorLogo() {
		AppUtils.log(" fixOperatorLogo ");
		AppUtils.log(" m_iLogoTime " + logoTime);
		AppUtils.log(" isUseLoadingWhenDownloadDynamicProfile " + Config.useLoadingForDynamicProfile);
		Start.instance.getWindow().setBackgroundDrawable(backgroundDrawable);
		// A logo time of zero or less skips the logos and goes straight to the loading or next
		// layout.
		if(logoTime <= 0L) {
			if(Config.useLoadingForDynamicProfile) {
				setLayout2(2130968609);
			} else {
				setLayout2(2130968631);
			}
		} else if(operatorLogoId != 0) {
			// Cleared before the logo is shown, so the operator logo appears once and later calls
			// take the last branch.
			operatorLogoId = 0;
			((ImageView) Start.instance.findViewById(2131558513))
					.setImageResource(AppUtils.getContext().getResources().getIdentifier("operator_logo", "drawable", resourcePackage));
			setLayoutDelayed(2130968598, logoTime);
		} else {
			setLayout2(2130968598);
		}
	}

	private void fixSolsatraLogo() {
		AppUtils.log(" m_iSolsatra_Logo_Id " + solsatraLogoId);
		if(solsatraLogoId != 0) {
			if(!Config.useLoadingForDynamicProfile) {
				setLayoutDelayed(2130968631, logoTime);
			} else if(logoTime > 0L && !Config.useLoadingForDynamicProfile) {
				setLayoutDelayed(getNextLayout(), logoTime);
			} else {
				setLayoutDelayed(2130968609, logoTime);
			}
		} else if(!Config.useLoadingForDynamicProfile) {
			setLayout2(getNextLayout());
		} else if(!profileInitialized) {
			setLayout2(2130968609);
		}
	}

	/**
	 * Without a current profile this falls back to profile selection; otherwise it fills the legal
	 * text view.
	 */
	private void fixLegalText() {
		AppUtils.log(" fixLegalText ");
		if(Start.smsModel != null && getSmsProfileManager() != null) {
			if(getSmsProfileManager().getCurrentProfile() == null) {
				chooseProfile();
			} else {
				TextView view = (TextView) Start.instance.findViewById(2131558488);
				String text = getSmsText(14, 1);
				AppUtils.log("Get Legal buy Property " + text + " s_SMSProfileManager.isInfoInvalid(text) " + ProfileManager.isBlank(text)
						+ " useTnBPromo " + useTnbPromo);
				// Under the TnB promo a blank legal text is rebuilt from the profile's
				// "unlock_tnc" entry, in languageCode or else the default locale's language. A
				// placeholder is replaced only when its value is non-empty.
				if(ProfileManager.isBlank(text) && useTnbPromo) {
					String textList = getSmsProfileManager().getCurrentProfile().getProperty(18);
					String language = TextUtils.isEmpty(languageCode) ? appSettings.getDefaultLocale().getLanguage() : languageCode;
					text = getSmsProfileManager().getProfileText(textList, "unlock_tnc", "any", language);
					AppUtils.log("Get Legal in text list " + text);
					String price = getSmsProfileManager().getCurrentProfile().getProperty(4);
					String shortcode = getProfileField(12);
					if(price != null && !price.equalsIgnoreCase("")) {
						text = text.replace("<formatted_price>", price);
					}

					if(shortcode != null && !shortcode.equalsIgnoreCase("")) {
						text = text.replace("<shortcode>", shortcode);
					}
				}

				if(showAltPrice && altPriceReady && (!useTnbPromo || SMS.smsSendEnabled)) {
					text = applyLegalFormat(text);
				}

				if(text.indexOf("(BULLET)") != -1) {
					view.setGravity(3);
				}

				// Line breaks become <BR> because Html.fromHtml treats a plain newline as
				// whitespace.
				String html = formatMarkup(text).replaceAll("\n", "<BR>");
				if(view != null) {
					view.setText(Html.fromHtml(html));
				}
			}
		}
	}

	private void fixBuyText() {
		if(Start.smsModel != null && getSmsProfileManager() != null) {
			AppUtils.log(" useTnBPromo " + useTnbPromo + "  isPromoState " + promoState);
			if(getSmsProfileManager().getCurrentProfile() == null) {
				chooseProfile();
			} else {
				TextView view = (TextView) Start.instance.findViewById(2131558526);
				TextView extraView = (TextView) Start.instance.findViewById(2131558533);
				String text = getBuyText();
				String code = getProfileField(15);
				if(view != null) {
					if(useTnbPromo && !gameCode.equalsIgnoreCase("GloftDBMP") && (!useTnbPromo
							|| !getProfileField(2).equalsIgnoreCase("Denmark") && !getProfileField(2).equalsIgnoreCase("Sri Lanka")
							|| text == null)) {
						view.setVisibility(8);
					} else if(view != null) {
						view.setText(Html.fromHtml(text));
					}

					if(dataBlocked && code.equals("45")) {
						view.setVisibility(8);
					} else {
						view.setText(Html.fromHtml(text));
						view.setVisibility(0);
					}
				}

				if(extraView != null) {
					extraView.setVisibility(8);
				}

				if(useTnbPromo) {
					if(getSmsProfileManager().getStandardProfile() == null) {
						AppUtils.log("Start.s_SMSModel.getSMSProfileManagerFormCurrentSlot().getStandardProfile() == null");
						onProfileMissing();
					} else {
						Button button = (Button) Start.instance.findViewById(2131558527);
						String label = Start.instance.getString(2131231777);
						String standardPrice = getSmsProfileManager().getStandardProfile().getProperty(4);
						String buttonText = label + "\n" + standardPrice;
						String promoPrice = getSmsProfileManager().getCurrentProfile().getProperty(4);
						AppUtils.log(" formattedPriceStandard = " + standardPrice + "  formattedPricePromo " + promoPrice);
						SmsProfile profile;
						if(SMS.smsSendEnabled) {
							profile = getSmsProfileManager().getDigpProfile();
						} else {
							profile = getSmsProfileManager().getCurrentProfile();
						}

						if(!isWapProfile(profile) && !useGameUiTnb) {
							setBuyButtonText(button, buttonText, standardPrice, promoPrice);
						}
					}
				}
			}
		}
	}

	/**
	 * Returns "" when the model or profile is missing or the profile is WAP. Under the TnB promo
	 * the DIGP profile is priced instead of the current one.
	 */
	public static String getPriceText2() {
		AppUtils.log("******************** getPriceText() *******************");
		if(Start.smsModel != null && getSmsProfileManager() != null) {
			SmsProfile profile;
			if(useTnbPromo) {
				profile = getSmsProfileManager().getDigpProfile();
			} else {
				profile = getSmsProfileManager().getCurrentProfile();
			}

			if(profile == null) {
				AppUtils.log("getPriceText() profile is null ");
				return "";
			}

			if(isWapProfile(profile)) {
				return "";
			}

			String price = profile.getProperty(4);
			String text = (String) replacePrice("(PRICE)", profile.getProperty(10), price);
			// For Bangladesh the tax suffix is returned at once, so the language text below is
			// never appended.
			if(getProfileField(2).equalsIgnoreCase("Bangladesh")) {
				return text + " +(VAT,SD & SC)";
			}

			if(profile.getProperty(5) != null && profile.getProperty(5).equalsIgnoreCase("1")) {
				text = text + " " + getLocalizedLanguageText();
			}

			return text;
		}

		return "";
	}

	/**
	 * Slot 3, or slot 4 after a promo was sent, only shows a layout; any other slot resets
	 * layoutIndex and starts getting the game. Input is turned off in every case.
	 */
	public static void startDigpLayout() {
		AppUtils.log(" startDIGPLayout ");
		Start.instance.getWindow().setBackgroundDrawable(backgroundDrawable);
		if(SMS.smsSlot == 3) {
			Start.smsModel.setLayout2(2130968607);
		} else if(SMS.smsSlot == 4 && SMS.isPromoSent()) {
			if(SMS.getSmsText().equalsIgnoreCase("MO")) {
				Start.smsModel.setLayout2(2130968617);
			} else {
				Start.smsModel.setLayout2(2130968616);
			}
		} else {
			layoutIndex = -1;
			Start.smsModel.setLayout2(2130968634);
			Start.smsModel.getTheGame(getCurrentSlotType());
		}

		acceptsInput = false;
	}

	/**
	 * On API 29 or later without READ_PHONE_STATE (a nonzero result means not granted) only
	 * identifier modes 1 and 11 pass. Otherwise, including API 29 or later with the permission
	 * granted, only modes 1, 7 and 8 pass.
	 */
	public static boolean isPhoneStatePermitted() {
		boolean permitted = true;
		if(Build.VERSION.SDK_INT >= 29 && AppUtils.getContext().checkSelfPermission("android.permission.READ_PHONE_STATE") != 0) {
			switch(com.solsatra.android.wrapper.PlatformBridge.getIdentifierMode()) {
				case 1:
				case 11:
					break;
				default:
					permitted = false;
					break;
			}
		} else {
			switch(com.solsatra.android.wrapper.PlatformBridge.getIdentifierMode()) {
				case 1:
				case 7:
				case 8:
					break;
				default:
					permitted = false;
					break;
			}
		}

		return permitted;
	}

	public static String getCurrentSlotLabel() {
		return getCountryName(getSimDeviceInfo(selectedSlot).getCountryCode());
	}
}
