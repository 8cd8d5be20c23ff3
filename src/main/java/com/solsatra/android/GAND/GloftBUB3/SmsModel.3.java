package com.solsatra.android.GAND.GloftBUB3;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;

public class SmsModel {

	static AppIdentity selectedProfile;
	public static CountDownTimer countdownTimer;
	static boolean isAutoselected = false;
	public static LocaleManager appSettings = null;
	public static int currentLayoutId = -1;
	public static int lastCheckedButtonId = -1;
	static String lastCarrierSelected = "";
	static boolean reloadPremiumOnBack = false;
	public static boolean isBuyMenu = false;
	private static boolean blockCarrierSelection = false;
	private static boolean forceUnlockCheat = false;
	public static boolean isAlternateLayout = false;
	public static int unlockResult = -2;
	public static String enteredCode = "";
	public static boolean closeOnBack = false;
	public static String country = "";
	public static String countryFull = "";
	// MCC + MNC of the operator that gets its own button text
	public static String defaultShortCode = "73003";
	public static int waitingTime = -1;
	public static String languageIso = "";
	public static String wapSiteUrl = "";
	public static boolean canInput = true;
	public static boolean gameOverReachedOnBack = false;
	public static boolean specificLayoutAlternate = false;
	public static boolean cheatPromoEnabled = false;
	public static boolean isPromoAvailable = false;
	public static boolean hasLegalText = false;
	public static boolean demoUnlockCheckEnabled = false;
	public static boolean useDataShortCode = false;
	public static boolean defaultOn = true;
	public static boolean demoFinished = false;
	public static boolean useCustomButtonHeight = false;
	public static int customButtonHeightForAllLangs = 0;
	public static boolean showDoubleSms = false;
	public static boolean dataBlocked = false;
	public static boolean hasTrialEnded = false;

	public View.OnClickListener clickListener = new MenuButtonClickListener(this);


	private void configureInteractiveControlsLayout2() {
		if (specificLayoutAlternate) {
			((TextView) Start.instance.findViewById(2131558503))
					.setText(2131231830);
		}

		getButtonList().add((Button) Start.instance.findViewById(2131558493));

		if (specificLayoutAlternate) {
			hideView(2131558496);

			if (AppUtils.getBoolean("PREFERENCES_SMS_WAS_SENT", false)) {
				getButtonList().add((Button) Start.instance.findViewById(2131558507));
				getButtonList().add((Button) Start.instance.findViewById(2131558504));
				if (useCustomButtonHeight) {
					if (languageIso.equalsIgnoreCase("it")
							|| languageIso.equalsIgnoreCase("de")
							|| languageIso.equalsIgnoreCase("br")) {
						Button send_unique_sms_button = (Button) Start.instance
								.findViewById(2131558504);
						send_unique_sms_button.getLayoutParams().height = (int) TypedValue
								.applyDimension(
										TypedValue.COMPLEX_UNIT_DIP,
										customButtonHeightForAllLangs,
										AppUtils.getAppContext()
												.getResources()
												.getDisplayMetrics());
						send_unique_sms_button.requestLayout();
					}
				}
			} else {
				hideView(2131558504);
				hideView(2131558507);
			}
		}

		final EditText unique_code_input = (EditText) Start.instance
				.findViewById(2131558492);
		unique_code_input
				.setOnTouchListener(new TouchClearFlagsListener(this));
		unique_code_input
				.setOnEditorActionListener(new EditorActionFlagsListener(this));

		if (enteredCode != "") {
			unique_code_input.setText(enteredCode);
		}
	}


	private void configureNoCarrierMessage() {
		TextView error_view = (TextView) Start.instance
				.findViewById(2131558490);
		error_view.setText(2131231836);
		error_view.setVisibility(View.VISIBLE);
		getButtonList().add((Button) Start.instance.findViewById(2131558493));
		(((Button) Start.instance.findViewById(2131558493)))
				.setText(2131231797);
	}

	// Turkey uses the alternate purchase layout
	private static void verifyNoLegalForPurchaseEnabledCountry() {

		if (country.equals("TR")) {
			isAlternateLayout = true;
		}
	}

	private void setupAgeRestrictionScreen() {
		Start.instance.runOnUiThread(new WrongAgeScreenThread(this));
		TextView message = (TextView) Start.instance
				.findViewById(2131558564);
		getButtonList().add((Button) Start.instance.findViewById(2131558565));
		if (showDoubleSms) {
			message.setText(2131231900);
		} else {
			if (dataBlocked == false) {
				message.setText(2131231901);
			}
		}
	}

	private static boolean checkDataDesbloquedLayouts() {
		if ((getCurrentSimProfile().getMcc() + getCurrentSimProfile().getMnc()).equals("73001"))
			return true;
		if ((getCurrentSimProfile().getMcc() + getCurrentSimProfile().getMnc()).equals("73010"))
			return true;
		return false;
	}

	private void setupPurchaseMenu(){
		AppUtils.log("s_isTurkeys_isTurkeys_isTurkeys_isTurkey"+ isAlternateLayout);

		if(Start.s_SmsModel != null && getSmsProfileManager() != null){
			if(!isAlternateLayout){
				getButtonList().add((Button) Start.instance.findViewById(2131558527));
				getButtonList().add((Button) Start.instance.findViewById(2131558528));
				getButtonList().add((Button) Start.instance.findViewById(2131558529));
				getButtonList().add((Button) Start.instance.findViewById(2131558531));
				hideView(2131558532);
				getButtonList().add((Button) Start.instance.findViewById(2131558496));

				if (useCustomButtonHeight) {
					if (cheatPromoEnabled) {
						Button wap_pack_button = (Button) Start.instance
								.findViewById(2131558527);
						wap_pack_button.getLayoutParams().height = (int) TypedValue
								.applyDimension(
										TypedValue.COMPLEX_UNIT_DIP,
										customButtonHeightForAllLangs,
										AppUtils.getAppContext()
												.getResources()
												.getDisplayMetrics());
						wap_pack_button.requestLayout();
					}
				}

				if(useCustomButtonHeight){
					if(languageIso.equalsIgnoreCase("ru")){
						Button data_other_code_button = (Button)Start.instance.findViewById(2131558531);
						data_other_code_button.getLayoutParams().height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, customButtonHeightForAllLangs, AppUtils.getAppContext().getResources().getDisplayMetrics());
						data_other_code_button.requestLayout();
					}
				}


				if(useCustomButtonHeight){
					if(languageIso.equalsIgnoreCase("pl")){
						Button controls_button = (Button)Start.instance.findViewById(2131558496);
						controls_button.getLayoutParams().height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, customButtonHeightForAllLangs, AppUtils.getAppContext().getResources().getDisplayMetrics());
						controls_button.requestLayout();
					}
				}

				hideView(2131558496);

				String premiumType = getProfileField(15);

				Button no_thanks_button = (Button) Start.instance
						.findViewById(2131558433);
				Button wap_pack_button = (Button) Start.instance
						.findViewById(2131558527);

				if (premiumType.equals("14")) {

					wap_pack_button.setText(2131231806);

				}

				if (isAutoselected) {
					if (hasDeskbloqued()) {
						wap_pack_button
								.setText(2131231876);
					}
				}

				if (cheatPromoEnabled) {
					if (getSmsProfileManager().getStandardProfile() == null) {
						AppUtils.log("s_SMSProfileManager.getStandardProfile() == null");
					}

					String stateCode = "any";

					String defaultLanguage = languageIso;
					if (TextUtils.isEmpty(languageIso)) {
						defaultLanguage = appSettings.getDefaultLocale()
								.getLanguage();
					}

					Button btn_partial_unlock = (Button) Start.instance
							.findViewById(2131558531);

					String digpId = getSmsProfileManager()
							.getCurrentProfile()
							.getProperty(18);
					if (digpId != null && !digpId.equalsIgnoreCase("null")
							&& !digpId.equalsIgnoreCase("")) {

						String wapPartialPack = getSmsProfileManager()
								.getCurrentProfile()
								.getPropertyPart(14, 10);
						// fall back to the profile text when no title is set or the network is not ready
						if (wapPartialPack == null
								|| wapPartialPack.equalsIgnoreCase("null")
								|| wapPartialPack.equalsIgnoreCase("")
								|| !com.solsatra.android.wrapper.PlatformBridge.isNetworkReady()) {
							wapPartialPack = getSmsProfileManager().getProfileText(
									digpId,
									"tnc_title",
									stateCode, defaultLanguage);
						}

						if (wapPartialPack != null) {
							btn_partial_unlock.setText(Html.fromHtml(wapPartialPack.replace("<br>","")));
						}

						String wapUnlock = getSmsProfileManager()
								.getCurrentProfile()
								.getPropertyPart(14, 8);
						if (wapUnlock != null
								&& (wapUnlock == null || !wapUnlock
										.equalsIgnoreCase(""))) {
							if (getSmsProfileManager().cachedProfilesLoaded) {
								wapUnlock = getSmsProfileManager()
										.getProfileText(digpId,
												"ok", stateCode,
												defaultLanguage).replace("<br>", "");
							}
						} else {
							wapUnlock = getSmsProfileManager()
									.getProfileText(digpId,
											"ok", stateCode,
											defaultLanguage).replace("<br>", "");
						}

						wap_pack_button.setText(Html.fromHtml(wapUnlock));

						String noUnlock = getSmsProfileManager()
								.getCurrentProfile()
								.getPropertyPart(14, 9);
						if (noUnlock != null
								&& (noUnlock == null || !noUnlock
										.equalsIgnoreCase(""))) {
							if (getSmsProfileManager().cachedProfilesLoaded) {
								noUnlock = getSmsProfileManager().getProfileText(
												digpId,
												"later",
												stateCode, defaultLanguage)
										.replace("<br>", "");
							}
						} else {
							noUnlock = getSmsProfileManager()
									.getProfileText(digpId,
											"later",
											stateCode, defaultLanguage)
									.replace("<br>", "");
						}
						if (no_thanks_button != null)
							no_thanks_button.setText(Html.fromHtml(noUnlock));
					}
				}

				if (specificLayoutAlternate && TrackingEvents.statusId == 159741
						&& demoFinished && !useCustomButtonHeight) {
					hideView(2131558496);
				}

			}else{
				hideView(2131558527);
				getButtonList().add((Button) Start.instance.findViewById(2131558531));
				getButtonList().add((Button) Start.instance.findViewById(2131558532));
				if (useCustomButtonHeight == false) {
					hideView(2131558496);
				}
			}
			if(!isAutoselected || !hasDeskbloqued()){
				hideView(2131558528);
				hideView(2131558529);
			}
			if (isAutoselected || hasDeskbloqued()) {
				Button short_code_button = null;
				if (!useDataShortCode) {
					short_code_button = (Button) Start.instance
							.findViewById(2131558528);
				} else {
					short_code_button = (Button) Start.instance
							.findViewById(2131558529);
				}
				if (defaultShortCode.equals(getCurrentSimProfile().getMcc()
						+ getCurrentSimProfile().getMnc())) {
					short_code_button
							.setText(2131231879);
				} else if (checkDataDesbloquedLayouts()) {
					short_code_button
							.setText(2131231878);
				}
			}
			if (useDataShortCode) {
				hideView(2131558528);
				Button wap_pack_button = (Button) Start.instance
						.findViewById(2131558527);
				if(isAlternateLayout){
					wap_pack_button = (Button) Start.instance
						.findViewById(2131558532);
				}
				StoreProfile s_profile = null;
				if (cheatPromoEnabled && (SMS.isOnlineMode)) {
					s_profile = getSmsProfileManager().getDigpProfile();
				} else {
					s_profile = getSmsProfileManager()
							.getCurrentProfile();
				}
				if (s_profile == null) {
					AppUtils.log("getPriceText() profile is null ");
					return;
				}else{
					if (isWapProfile(s_profile)) {
						return;
					}
					String profilePrice = s_profile
							.getProperty(4);
					String price_arrangement = (String) replacePrice("(PRICE)",
							s_profile
									.getProperty(10),
							profilePrice);

					String currencyAditionalText;
					if (languageIso != null && !languageIso.equalsIgnoreCase("")) {
						currencyAditionalText = getPriceText3(languageIso);
					} else {
						currencyAditionalText = getPriceText3(appSettings
								.getDefaultLocale().getLanguage());
					}
					if (currencyAditionalText != null
							&& currencyAditionalText.equalsIgnoreCase("null") == false) {
						price_arrangement += currencyAditionalText;
					}

					if (isSouthAsiaCountry()
							&& !getProfileField(2)
									.equalsIgnoreCase("Sri Lanka")) {
						if (wap_pack_button.getId() == 2131558527) {
							price_arrangement += " *";
						}
					}

					String oldPriceString = Start.instance
							.getString(2131231777);

					String oldPrice;
					if (getProfileField(15)
							.equals("45")) {
						String sms_msg = buildBuyScreenText();
						int pos_newline = sms_msg.indexOf("<br>");
						oldPrice = sms_msg.substring(0, pos_newline);
						String buyText = sms_msg.replace("<br>", "\n");

						SpannableString ss = new SpannableString(
								buyText);
						ss.setSpan(new RelativeSizeSpan(2f), 0, oldPrice
								.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
						ss.setSpan(new RelativeSizeSpan(0.75f), oldPrice
								.length(), ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
						wap_pack_button.setText(ss);

					} else {

						if (price_arrangement == null
								|| price_arrangement.equalsIgnoreCase("")) {
							wap_pack_button.setText(oldPriceString);
						} else {
							oldPrice = "\n" + price_arrangement;
							SpannableString ss = new SpannableString(
									oldPriceString + oldPrice);
							ss.setSpan(new RelativeSizeSpan(2f), 0,
									oldPriceString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
							ss.setSpan(new RelativeSizeSpan(0.75f),
									oldPriceString.length(), ss.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
							wap_pack_button.setText(ss);
						}
					}
					hideView(2131558531);

					if (cheatPromoEnabled) {
						StoreProfile wap_profile = getSmsProfileManager()
								.getStandardProfile();
						String standardPrice = wap_profile
								.getProperty(4);
						StoreProfile profile_sms = getSmsProfileManager()
								.getCurrentProfile();
						String SMSprice = profile_sms
								.getProperty(4);
						hasLegalText = !SMSprice
								.equalsIgnoreCase(standardPrice);
					}
					if (cheatPromoEnabled && isPromoAvailable){
						if (wap_pack_button.isEnabled() && DemoUnlockReceiver.isUnlockAllowed(AppUtils.getAppContext()) && hasLegalText) {
							if (isAlternateLayout == false) {
									hideView(DemoUtils.lastSimSlot);
							} else {
								hideView(DemoUtils.selectedSimSlot);
							}
						} else {
							hideView(DemoUtils.selectedSimSlot);
							hideView(DemoUtils.lastSimSlot);
						}
					} else {
						hideView(DemoUtils.selectedSimSlot);
						hideView(DemoUtils.lastSimSlot);
					}
				}
			}else{
				hideView(2131558529);
			}

			hideView(2131558466);
			hideView(2131558509);
			hideView(2131558528);
			Button data_other_code_button = (Button) Start.instance
					.findViewById(2131558530);
			if (defaultShortCode.equals(getCurrentSimProfile().getMcc()
					+ getCurrentSimProfile().getMnc())) {
				data_other_code_button
						.setText(2131231879);
			} else if (checkDataDesbloquedLayouts()) {
				data_other_code_button
						.setText(2131231878);
			}
			getButtonList().add((Button) Start.instance.findViewById(2131558530));
			hideView(2131558531);
		}
	}

	private void setupWaitingScreen(){
		if(canInput){
			if(countdownTimer != null){
				countdownTimer.cancel();
			}
		}
		getButtonList().add((Button) Start.instance.findViewById(2131558551));
		TextView ussd_check_text = (TextView) Start.instance.findViewById(2131558550);
		ussd_check_text.setText(Html.fromHtml(getFormattedText(Start.instance.getString(2131231928))), TextView.BufferType.SPANNABLE);
	}

	private void fixSMSSending() {
		AppUtils.log(" fixSMSSending ! SMSModel.waitingTime: " + waitingTime
				+ " Start.loadingTime " + Start.smsTimeoutMs);
		if (waitingTime == Start.smsTimeoutMs) {
			if (SMS.isOnlineMode) {
				ConnectivityManager connectivityManager = (ConnectivityManager) AppUtils
						.getActivity().getSystemService(
								Context.CONNECTIVITY_SERVICE);
				if (com.solsatra.android.wrapper.PlatformBridge.isNetworkReady()
						&& !isAirplaneModeOn(Start.instance.getApplicationContext())) {
					// no profile request for SIM status 1 or 0
					if ((getCurrentSimProfile() == null || getCurrentSimProfile()
									.getSimStatus() != 1)
							&& (getCurrentSimProfile() == null || getCurrentSimProfile()
									.getSimStatus() != 0)) {
						if ((countryFull != null)
								&& (countryFull.equalsIgnoreCase("") == false)) {
							ProfileManager2 manager2 = new ProfileManager2(
									getCurrentSimProfile());
							AppUtils.log("********* SMSProfileManager: loadProfiles: send profile request");
							manager2.sendProfileRequest(
									ProfileManager.requestAction, true);
							AppUtils.log("********* SMSProfileManager: loadProfiles: Profile request sent");
						}
					}
				}
			}
			if (countdownTimer != null) {
				countdownTimer.cancel();
			}
			cancelScreenTimer(true);
			countdownTimer = new ExitCountdownTimer(this, Start.smsTimeoutMs,
					1000L);
			countdownTimer.start();
		}
	}

	private static ArrayList buildProfileList() {
		ArrayList profiles = new ArrayList();
		ArrayList<StoreProfile> profiles2 = new ArrayList<StoreProfile>();
		if (getSmsProfileManager() != null) {
			profiles2 = getSmsProfileManager().getProfilesList2();
		}

		if ((cheatPromoEnabled)) {
			AppIdentity def_profile = new AppIdentity();
			def_profile.setId("International");
			profiles.add(def_profile);
		}

		if (profiles2 != null && profiles2.size() > 0) {
			for (StoreProfile profile : profiles2) {
				if (!profiles.contains(profile.getCurrentSmsProfile())
						&& !profile.getCurrentSmsProfile().getId()
								.equalsIgnoreCase("")) {
					profiles.add(profile.getCurrentSmsProfile());
				}
			}
		}
		return profiles;
	}

	private void buildLanguageMenu() {
		ArrayList<Button> buttons;
		LinearLayout button_container = (LinearLayout) Start.instance
				.findViewById(2131558457);
		buttons = appSettings.createLanguageButtons(button_container);
		Iterator<Button> it = buttons.iterator();
		while (it.hasNext()) {
			Button b = it.next();
			b.setOnClickListener(clickListener);
			button_container.addView(b);
		}

	}

	final void openWapStore() {
		AppUtils.log(" Open Wap store ");

		if (SMS.isOnlineMode) {
			if ((com.solsatra.android2d.igp.IgpStatus.isOpen || SMS.launchedFromIgp)) {
				TrackingEvents.checkVisitedScreen(555555);
			}
			if (!(SMS.launchedFromIgp)) {
				if (!useCustomButtonHeight) {
					comeBackFullGame2();
				}
			}
			SMS.wapStoreUrl = SMS.wapStoreUrl.replace("ingameads",
					"201205igp");
			openUrl(SMS.wapStoreUrl);
		} else {
			if (wapSiteUrl.equalsIgnoreCase("")) {
				wapSiteUrl = AppUtils.getAppContext().getResources().getString(2131231755);
			}
			wapSiteUrl = wapSiteUrl.replace("ingameads","201205igp");

			String[] ussdSms = wapSiteUrl.split("from=");
			ussdSms[1] = getIgpCode()
					+ ussdSms[1].substring(ussdSms[1].indexOf("&"),
							ussdSms[1].length());
			wapSiteUrl = ussdSms[0] + "from=" + ussdSms[1];
			openUrl(wapSiteUrl);
		}
	}

	final void checkUniqueCode() {
		EditText unique_code_input = (EditText) Start.instance
				.findViewById(2131558492);
		enteredCode = unique_code_input.getText().toString();
		if (enteredCode.length() != 0 && enteredCode.length() > 6) {
		}
		String check;
		check = AppUtils.getString("PREFERENCES_UNIQUE_CODE");
		check = AppUtils.normalizeCode(check);
		if (!check.equals(enteredCode)) {
			if (specificLayoutAlternate) {
				setLayout2(2130968603);
			} else {
				TextView message = (TextView) Start.instance
						.findViewById(2131558490);
				message.setText(2131231836);
				message.setVisibility(View.VISIBLE);
				((Button) Start.instance.findViewById(2131558493))
						.setText(2131231797);
			}
		} else {
			enteredCode = "";
			AppUtils.putBoolean("PREFERENCES_GAME_UNLOCKED", true);
			setLayout2(2130968635);
			try {
				if (canInput
						&& (Config.networkEnabled && AppUtils.getBoolean("PREFERENCES_SMS_WAS_SENT", false))) {
					AppUtils
							.log("********* Read SMS from inbox 3 *********");
					Uri uri = Uri.parse("content://sms/inbox");
					Cursor cursor = Start.instance.getContentResolver().query(
							uri, null, null, null, null);

					do {
						if (cursor.moveToNext()) {
							String content = cursor.getString(cursor
									.getColumnIndex("body"));
							AppUtils.log(" SMS content :" + content);
							if (AppUtils.isLastSms(content)) {
								break;
							}
						} else {
							break;
						}
					} while (true);
				}
			} catch (Exception e) {
				AppUtils
						.log("********* Read SMS from inbox : Exception: 3 "
								+ e);
			}
			TrackingEvents.trackPriceEvent();
		}

	}

	final boolean onKeyBack2() {
		AppUtils
				.log("********** StartSMSDemo: onKeyBack() ********** currentLayoutID = "
						+ currentLayoutId);
		switch (currentLayoutId) {

		case -1:
			if (specificLayoutAlternate) {
				comeBackFullGame2();
				break;
			}
			if (hasTrialEnded) {
				setLayout2(2130968594);
				break;
			}
			setLayout2(2130968610);
			break;

		case 2130968579:
		case 2130968580:
		case 2130968590:
		case 2130968626:
			AppUtils.showMessage(Start.instance
					.getString(2131231909));
			break;

		case 2130968586:
			if (getUnlockMode() == 3) {
				setLayout2(getLayoutId());
				break;
			}
			setLayout2(2130968592);
			if (isBuyMenu) {
				blockCarrierSelection = false;
			}
			break;

		case 2130968620:
			if (gameOverReachedOnBack) {
				setLayout2(2130968588);
				break;
			}
		case 2130968588:
			onBackFromPurchase();
			break;

		case 2130968591:
			selectedProfile = null;
			lastCarrierSelected = "";
			if (isBuyMenu) {
				setLayout2(2130968611);
				break;
			}
			setLayout2(2130968610);
			break;

		case 2130968592:
			forceUnlockCheat = false;
			if (reloadPremiumOnBack) {
				reloadPremiumOnBack = false;
				setLayout2(2130968592);
				break;
			}
			if (isBuyMenu) {
				// restore the profiles that were active before the carrier selection
				if (Start.s_SmsModel != null
						&& getSmsProfileManager() != null
						&& getSmsProfileManager().getSecondaryBackupProfile() != null) {
					if (cheatPromoEnabled) {
						getSmsProfileManager()
								.setStandardProfile(
										getSmsProfileManager()
												.getBackupProfile());
					}
					getSmsProfileManager()
							.setCurrentProfile2(
									getSmsProfileManager()
											.getSecondaryBackupProfile());
				}
				isBuyMenu = false;
				setLayout2(2130968611);
				break;
			}
			if (specificLayoutAlternate) {
				Start.instance.exitGame();
				break;
			}
			setLayout2(getLayoutId());
			break;

		case 2130968594:
			closeOnBack = true;
			exceptionTriggered();
			break;

		case 2130968612:
			if (specificLayoutAlternate) {
				Start.instance.exitGame();
				break;
			}
		case 2130968598:
		case 2130968606:
			{
				Intent intent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME");
				Start.instance.startActivity(intent);
				break;
			}

		case 2130968599:
			setLayout2(2130968600);
			break;

		case 2130968600:
			setLayout2(2130968620);
			break;

		case 2130968601:
			AppUtils.log(" DemoUnlock.isGetUnlockGame  " + DemoUtils.isDemoActive);
			if (specificLayoutAlternate) {
				if (demoUnlockCheckEnabled && DemoUtils.isDemoActive && DemoUtils.demoStage == 5) {
					comeBackFullGame2();
					break;
				}
				if (lastCheckedButtonId == 2130968602) {
					setLayout2(2130968602);
					break;
				}
			}
			if (isBuyMenu) {
				setLayout2(2130968591);
				break;
			}
			setLayout2(2130968610);
			break;

		case 2130968602:
			unlockResult = -2;
			enteredCode = "";
			setLayout2(getLayoutId());
			break;

		case 2130968603:
			setLayout2(2130968602);
			break;

		case 2130968604:
		case 2130968610:
		case 2130968625:
		case 2130968629:
		case 2130968632:
			if (specificLayoutAlternate) {
				Start.instance.exitGame();
				break;
			}
			closeOnBack = true;
			exceptionTriggered();
			break;

		case 2130968605:
			setLayout2(2130968620);
			break;

		case 2130968607:
			if (SMS.isOnlineMode) {
				comeBackFullGame2();
				break;
			}
			setLayout2(2130968601);
			break;

		case 2130968608:
			if (useDataShortCode) {
				setLayout2(2130968601);
				break;
			}
			setLayout2(2130968620);
			break;

		case 2130968611:
			if (!specificLayoutAlternate) {
				setLayout2(2130968610);
				break;
			}
			setLayout2(2130968602);
			break;

		case 2130968616:
		case 2130968617:
			setLayout2(2130968610);
			break;

		case 2130968621:
			setLayout2(2130968627);
			break;

		case 2130968622:
			if (specificLayoutAlternate) {
				comeBackFullGame2();
				break;
			}
			if (hasTrialEnded) {
				setLayout2(2130968594);
				break;
			}
			setLayout2(2130968610);
			break;

		case 2130968623:
			if (!SMS.isOnlineMode && !RegionRules.ukUnlockEnabled
					|| !getProfileField(2).equalsIgnoreCase("United Kingdom")) {
				setLayout2(2130968620);
				break;
			}
			comeBackFullGame2();
			break;

		case 2130968627:
		case 2130968628:
		case 2130968630:
			if (!SMS.isOnlineMode && !specificLayoutAlternate) {
				closeOnBack = true;
				exceptionTriggered();
				break;
			}
			Start.instance.exitGame();
			break;

		case 2130968631:
			AppUtils.showMessage(Start.instance
					.getString(2131231909));
			break;

		case 2130968635:
		case 2130968636:
			if (defaultOn) {
				setLayout2(2130968579);
			} else {
				AppUtils.log(" startFullGame 4 ");
				startFullGame2();
			}
			try {
				Start.instance.unregisterReceiver(Start.unlockReceiver);
				Start.receiverRegistered = false;
			} catch (Exception e) {
				AppUtils.log("********* button_play_full_game: Cannot unregisterReceiver: Exception: " + e);
			}
			break;

		case 2130968639:
			setLayout2(getLayoutId());
			break;

		case 2130968640:
			setLayout2(2130968580);
			break;

		default:
			if (lastCheckedButtonId != -1
					&& currentLayoutId != 2130968598
					&& currentLayoutId != 2130968612
					&& currentLayoutId != 2130968609) {
				setLayout2(lastCheckedButtonId);
			}
			break;
		}
		return false;
	}

}
