package com.solsatra.android.GAND.GloftBUB3;

import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solsatra.android.wrapper.PlatformBridge;
import com.solsatra.android.wrapper.TextBackgroundSpan;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class GameState
{
	public static String pendingInputB = "";

	public static boolean isPendingSms = false;
	public static boolean isPendingFull = false;

	public static boolean debugEnabled = false;
	public static boolean carrierReady = false;

	static AppIdentity selectedProfile;
	private static ArrayList carrierNames;
	public View.OnClickListener clickListener = new CountryButtonListener(this);
	public static LanguageHelper appSettings = null;

	public static int lastCheckedButtonId = -1;

	public static String currentProfileId = "";
	public static String languageCode = "";
	public static String listGameShareAge = "";

	private static boolean flowLocked = false;
	private static boolean forceLayoutMode = false;

	public static boolean demoRunning = false;
	public static boolean exitRequested = false;
	static boolean hasTimedDemo = false;
	public static boolean hasRemainTime = false;

	public static boolean altPriceMode = false;
	public static boolean cheatPromoEnabled = false;
	public static boolean promoState = false;

	public static long demoTimeLeft;
	public static long demoRemainingMillis;

	public static HashMap simProfilesMap;

	public static Handler demoHandler;
	public static long demoPauseTimestamp = 0;

	public static boolean carrierMatched = false;
	public static boolean consentRequired = false;

	public static boolean isCheckPassed = false;
	public static boolean defaultOn = true;

	public static boolean isSmsSupported = false;
	public static boolean askSmsPermissionAtLaunch = false;
	public static boolean hasCustomButtonHeight = false;

	public static int dialogIndex = 0;
	public static boolean dialogShown = false;
	public static boolean backPressed = false;
	public static int selectedSlot = 0;

	public static DemoEndRunnable demoTimeoutTask = new DemoEndRunnable();

	public static boolean dialogVisible = false;
	static boolean checkingCarrier = false;
	static ArrayList matchedProfiles;

	public static boolean isCheckPassed()
	{
		return isCheckPassed;
	}

	/**
	 * Decides whether the age prompt is still needed. It acts only while consent is required and
	 * the age event has not been sent.
	 */
	public static void initUserCountry()
	{
		if (consentRequired && !Preferences.isPrefSet("PREFERENCES_USER_SENT_EVENT_AGE"))
		{
			String country = PlatformBridge.getCountryCode(false);
			// An empty stored country is replaced by the detected one, which is saved for later
			// calls.
			if (TextUtils.isEmpty(country))
			{
				country = PlatformBridge.detectCountryCode();
				PlatformBridge.setCountryCode(country, false);
			}
			String gameType = Preferences.getGameType();
			Preferences.log("country " + country);
			Preferences.log("gameType " + gameType);
			// ADULT games, a known age (0 or more) or KIDS games clear consentRequired; any other
			// case leaves it set.
			if (gameType.equalsIgnoreCase("ADULT"))
			{
				consentRequired = false;
				defaultOn = true;
			}
			else if (Preferences.getUserAge() >= 0 || gameType.equalsIgnoreCase("KIDS"))
			{
				consentRequired = false;
				defaultOn = true;
			}
		}
	}

	final void onAgeSubmitted()
	{
		final EditText editText = (EditText) Start.instance.findViewById(R.id.age_input);
		RadioGroup genderGroup = (RadioGroup) Start.instance.findViewById(R.id.gender_group);

		int selectedGenderId = genderGroup.getCheckedRadioButtonId();
		// Gender is stored in dialogIndex: boy gives 1, world gives 2, and anything else,
		// including no selection, gives 0.
		if (selectedGenderId == R.id.boy) {
			GameState.dialogIndex = 1;
		} else if (selectedGenderId == R.id.world) {
			GameState.dialogIndex = 2;
		} else {
			GameState.dialogIndex = 0;
		}
		// "0" and "00" count as no age, like an empty field, and all three send the user back to
		// smsbuy3.
		if (!TextUtils.isEmpty(editText.getText())
				&& !editText.getText().toString().equalsIgnoreCase("0")
				&& !editText.getText().toString().equalsIgnoreCase("00"))
		{
			GameState.dialogShown = false;
		}
		else
		{
			GameState.dialogShown = true;
		}
		GameState.backPressed = true;
		if (GameState.dialogShown || !GameState.backPressed) {
            setLayout2(R.layout.smsbuy3);
            return;
        }
		// Only non-empty input other than "0" or "00" reaches this parse.
		int age = Integer.parseInt(editText.getText().toString());

		if (Preferences.isAgeBlocked(age)) {
            Start.instance.showDialog(8);
            return;
        }

        pendingInputB = "";
        isPendingSms = false;
        isPendingFull = false;
        // Recorded before routing, so initUserCountry no longer touches consent on later calls.
        Preferences.putBoolean("PREFERENCES_USER_SENT_EVENT_AGE", true);

		boolean gameShareEmpty = (listGameShareAge == null)
				|| listGameShareAge.equalsIgnoreCase("");
        // With no listGameShareAge the age is kept by DemoUtils; otherwise it goes to
        // PlatformBridge.
        if (gameShareEmpty) {
            DemoUtils.saveUserAge(age);
        } else {
            PlatformBridge.setUserAge(age);
        }
        PlatformBridge.setUserGender(GameState.dialogIndex);
        TrackingEvents.trackPurchaseEvent(age, GameState.dialogIndex);

        if (hasTimedDemo) {
            DemoUtils.saveUserGender(GameState.dialogIndex);
        }

		if (DemoUtils.activityStarted || DemoUtils.unlockRequested) {
            // Both flags are cleared here so the full-game start they request runs only once.
            DemoUtils.activityStarted = false;
            DemoUtils.unlockRequested = false;
            if (Preferences.getPendingItem() != null) {
                comeBackFullGame2();
            } else {
                Preferences.log(" startFullGame 3 ");
                startFullGame2();
            }
        } else if (carrierMatched || Preferences.isPrefSet("PREFERENCES_GAME_UNLOCKED")) {
            Preferences.log(" startFullGame 2 ");
            startFullGame2();
        } else {
            // With no unlock path, the user goes on to enter_gc_amount.
            setLayout2(R.layout.enter_gc_amount);
        }
	}

	// Chooses the screen to return to when going back from the SMS buy menu.
	final void updateBuyMenu()
	{
		Preferences.log("update_back_in_layout_sms_buy_menu " + getCurrentSlotType());
		switch (getCurrentSlotType())
		{
		// Slot types 1 and 2 return to smsbuy until carrierReady is set, then to smsbuy2.
		case 1:
		case 2:
			if (GameState.matchedProfiles.size() > 1 && !GameState.carrierReady)
			{
				setLayout2(R.layout.smsbuy);
			}
			else if (!GameState.carrierReady)
			{
				setLayout2(R.layout.smsbuy);
			}
			else
			{
				setLayout2(R.layout.smsbuy2);
			}
			break;

		case 3:
			setLayout2(R.layout.smsbuy);
			break;

		case 4:
			// && binds tighter than ||. The game exits when SMS sending is enabled and supported,
			// or when a timed demo popup is active and the resource flag is set.
			if (!(!SMS.smsSendEnabled || !isSmsSupported)
					|| (hasTimedDemo && DemoPopupHelper.active)
					&& Preferences.getContext().getResources().getBoolean(2131165209))
			{
				Start.instance.exitGame();
			}
			else if (GameState.lastCheckedButtonId == R.layout.smsbuy2
					|| GameState.lastCheckedButtonId == R.layout.smsbuy)
			{
				setLayout2(GameState.lastCheckedButtonId);
			}
			else if (flowLocked)
			{
				setLayout2(R.layout.smsbuy);
			}
			else if (forceLayoutMode)
			{
				// forceLayoutMode is set by buildCountryButtons, so once the country list has been
				// built, back leads to smsbuy2.
				setLayout2(R.layout.smsbuy2);
			}
			else
			{
				setLayout2(getLayoutId());
			}
			break;

		default:
			setLayout2(getLayoutId());
			break;
		}
	}

	private void showErrorDialog()
	{
		// debugEnabled latches the dialog: only the first call shows it while the flag stays set.
		if (!GameState.debugEnabled)
		{
			GameState.debugEnabled = true;
			Start.instance.showDialog(0);
		}
	}

	public static String getSmsCode()
	{
		return (GameState.currentProfileId);
	}

	public static void pauseDemo()
	{
		Preferences.log(
				"1 SMSModel: PauseDemo remainTime: " + GameState.hasRemainTime + " s_isDemo "
						+ GameState.demoRunning);

		// The timer is touched only for a running demo with a handler. It is skipped when
		// altPriceMode is on with no remaining time, or when a timed demo has an exit requested.
		// resumeDemo uses the same guard.
		if (((!GameState.altPriceMode || GameState.hasRemainTime)
				&& (!GameState.hasTimedDemo || !GameState.exitRequested)) && GameState.demoHandler != null
				&& !GameState.dialogVisible && GameState.demoRunning)
		{
			if (GameState.hasCustomButtonHeight
					|| Preferences
					.getBoolean("PREFERENCES_DEMO_APPLICATION_END", false))
			{
				// The remaining time is the demo length minus the time since demoPauseTimestamp.
				// For example, if Preferences.toMillis(demoTimeLeft) gives 300000 and 120000 ms
				// have passed, 180000 ms remain.
				GameState.demoRemainingMillis = Preferences
						.toMillis(GameState.demoTimeLeft)
						- (SystemClock.elapsedRealtime() - GameState.demoPauseTimestamp);
				Preferences.log(
						"2 SMSModel: PauseDemo remainTime: " + GameState.demoRemainingMillis);
				GameState.demoHandler.removeCallbacks(GameState.demoTimeoutTask);
				if (GameState.hasCustomButtonHeight)
				{
					// Only in this mode is the remainder persisted across launches.
					Preferences
							.putLong("PREFERENCES_REMAIN_DEMO_TIME",
									GameState.demoRemainingMillis);
				}
				// dialogVisible marks the demo timer as paused. pauseDemo acts only while it is
				// false and resumeDemo only while it is true, so repeated calls to either are
				// ignored. It is set only when the timer was actually removed above.
				GameState.dialogVisible = true;
			}
		}

	}

	public static void resumeDemo()
	{
		Preferences.log("1 SMSModel: ResumeDemo remainTime: " + GameState.hasRemainTime
				+ " TnB+Ads is avalable =  " + GameState.exitRequested + " s_isDemo "
				+ GameState.demoRunning);
		if (((!GameState.altPriceMode || GameState.hasRemainTime)
				&& (!GameState.hasTimedDemo || !GameState.exitRequested)) && GameState.demoHandler != null
				&& GameState.dialogVisible && GameState.demoRunning)
		{
			Preferences.log("2 SMSModel: ResumeDemo remainTime: " + GameState.demoRemainingMillis);
			// A remainder of 1000 ms or less is posted as a flat 1000 ms delay, and the timestamp
			// is then left as it was.
			if (GameState.demoRemainingMillis > 1000)
			{
				GameState.demoHandler.postDelayed(GameState.demoTimeoutTask,
						GameState.demoRemainingMillis);
				// Moves demoPauseTimestamp back by the time already used, so the next pause
				// computes the same remainder minus the time since this resume. For example,
				// 300000 ms in total with 180000 ms remaining sets it 120000 ms before now.
				GameState.demoPauseTimestamp = SystemClock.elapsedRealtime()
						- (Preferences.toMillis(GameState.demoTimeLeft) - GameState.demoRemainingMillis);
			}
			else
			{
				GameState.demoHandler.postDelayed(GameState.demoTimeoutTask, 1000);
			}
			// Cleared so the next pause recomputes the remainder from the timestamp.
			GameState.demoRemainingMillis = 0;
			GameState.dialogVisible = false;
		}

	}

	/**
	 * Adds one radio button per usable SIM slot, using the slot number as its view id, then an
	 * optional wallet choice.
	 */
	private void loadSimProfileButtons()
	{
		RadioGroup simList = (RadioGroup) Start.instance.findViewById(R.id.rg_sim_list);
		RadioButton buyBtn;
		if (GameState.simProfilesMap == null || GameState.simProfilesMap.size() == 0)
		{
			Preferences
					.log("loadDIGPProfileInPromoBuild(): mapSimProfilesMap is null, are you calling initSimCardValues first?");
		}
		else
		{
			Set keys = GameState.simProfilesMap.keySet();
			for (Object o : keys)
			{
				String key = (String) o;
				int slotID = Integer.parseInt(key);
				// Slots are zero-based, so slot 0 is labelled "Sim 1".
				String slotName = "Sim " + (slotID + 1);
				Preferences.log("fixLayoutChangeSim slotID= " + slotID);

				buyBtn = new RadioButton(Start.instance);
				buyBtn.setId(slotID);

				// A slot is listed only if hasSimProblem() is true and its operator code is not
				// "000".
				boolean isAvailable = (getSimProfile(slotID).hasSimProblem())
						&& !getSimDeviceInfo(slotID).getOperatorCode().equalsIgnoreCase("000");
				if (isAvailable)
				{
					Preferences
							.log("fixlayoutSentfailIndia slotID= " + slotID + " isAvailable ");
					// && binds tighter than ||, so smsSendEnabled alone lets the slot through.
					// Otherwise the slot needs an ok balance and no generic error.
					if (SMS.smsSendEnabled || getSimProfile(slotID).isBalanceOk()
							&& !getSimProfile(slotID).hasErrorGeneric())
					{

						SimProfile device = getSimDeviceInfo(slotID);
						String networkOperatorName =
								(device != null) ? getSimDeviceInfo(slotID).getOperatorName()
										: "Sim is not available!";
						buyBtn.setText(slotName + " (" + networkOperatorName + ")");
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
						params.setMargins(15, 5, 15, 5);
						buyBtn.setLayoutParams(params);
						// A RadioGroup keeps one checked child, so each checked button added
						// replaces the previous one and the last listed slot ends up selected.
						buyBtn.setChecked(true);
						simList.addView(buyBtn);
					}
					else
					{
						Preferences.log(
								"fixlayoutSentfailIndia slotID= " + slotID + " not enough balane");

					}
				}
				else
				{
					Preferences.log(
							"fixlayoutSentfailIndia slotID= " + slotID + "(not available)");
				}
			}

			if (isWalletAvailable2())
			{

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1f);

				buyBtn = new RadioButton(Start.instance);
				buyBtn.setId(654321);
				buyBtn.setText("PayTM");
				buyBtn.setLayoutParams(params);
				// The wallet button is preselected only when no SIM button was added. Its fixed id
				// 654321 stays apart from the slot ids.
				if (simList.getChildCount() < 1)
				{
					buyBtn.setChecked(true);
				}
				RadioButton freechargeBtn = new RadioButton(Start.instance);
				freechargeBtn.setId(123456);
				freechargeBtn.setText("Freecharge");
				params.setMargins(15, 5, 15, 5);
				freechargeBtn.setLayoutParams(params);
				simList.addView(buyBtn);
			}

			getButtonList().add((Button) Start.instance.findViewById(R.id.btn_buy_gc));
			getButtonList().add((Button) Start.instance.findViewById(R.id.golmart_link));
		}
	}

	// Returns the first available SIM slot, 0 if none is available, or -1 if no SIM profiles are loaded.
	public static int getFirstAvailableSlotIndex2()
	{
		int firstAvailableSlotID;
		if (GameState.simProfilesMap == null || GameState.simProfilesMap.size() == 0)
		{
			Preferences
					.log("getFirstAvailableSlotIndex(): mapSimProfilesMap is null, are you calling initSimCardValues first?");
			firstAvailableSlotID = -1;
		}
		else
		{
			// "First" follows HashMap key order, which is not tied to slot number. Keys must be
			// decimal slot strings for parseInt.
			Set keys = GameState.simProfilesMap.keySet();
			Iterator iter = keys.iterator();
			firstAvailableSlotID = Integer.parseInt((String) iter.next());
			Preferences.log("getFirstAvailableSlotIndex(): index: " + firstAvailableSlotID
					+ " available: " + getSimProfile(firstAvailableSlotID).hasSimProblem());
			boolean foundOne = getSimProfile(firstAvailableSlotID).hasSimProblem();

			while (iter.hasNext() && getSimProfile(firstAvailableSlotID).hasSimProblem() == false)
			{
				firstAvailableSlotID = Integer.parseInt((String) iter.next());
				if (getSimProfile(firstAvailableSlotID).hasSimProblem())
				{
					foundOne = true;
				}
			}
			// A result of 0 for "none found" cannot be told apart from slot 0 being available.
			if (foundOne == false)
			{
				firstAvailableSlotID = 0;
			}
		}
		return firstAvailableSlotID;
	}

	/**
	 * Returns true unless a dual-SIM device on API 22 or later, with launch-time SMS permission
	 * and phone state access, has a selected slot that is not ready, lacks a usable profile, or
	 * uses a WAP profile.
	 */
	public static boolean isSimServiceable()
	{
		boolean result = false;
		Preferences.log("****** Check sim is serviceable? **********");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
				&& GameState.askSmsPermissionAtLaunch && DemoUtils.hasPhoneStatePermission())
		{
			SimInfo.getSimCount();
			//if it is dual sim, we should check its state. skip if it is single sim
			if (SimInfo.getReadySimCount() > 1)
			{
				for (int slotID = 0; slotID < SimInfo.getSimCount(); slotID++)
				{
					if (SimInfo.getSimStateForSlot(slotID) == TelephonyManager.SIM_STATE_READY)
					{
						// Ready slots without a current profile are loaded first, so the selected
						// slot has a profile to check below.
						if (getSmsProfileManager(slotID).getCurrentProfile() == null)
						{
							Start.smsModel.loadProfileForSlot(slotID);
						}
					}
				}
				int state = SimInfo.getSimStateForSlot(GameState.selectedSlot);
				if (state == TelephonyManager.SIM_STATE_READY)
				{
					if (getSimProfile(GameState.selectedSlot) == null)
					{
						Preferences.log("****** Profile of primary sim is null");
					}
					else if (!getSimProfile(GameState.selectedSlot).hasSimProblem())
					{
						Preferences.log("****** Profile of primary sim is not available");
					}
					else
					{
						boolean isWapProfile;
						if (GameState.cheatPromoEnabled)
						{
							isWapProfile = GameState
									.isWapProfile(getSmsProfileManager(
											GameState.selectedSlot).getDigpProfile());
						}
						else
						{
							isWapProfile = GameState
									.isWapProfile(getSmsProfileManager(
											GameState.selectedSlot).getCurrentProfile());
						}

						if (!isWapProfile)
						{
							Preferences.log("****** Profile of primary sim detectable");
							result = true;
						}
						else
						{
							Preferences.log("****** Profile of primary sim is wap profile");
						}
					}
				}
				else
				{
					Preferences.log("******State of primary sim is not ready. state = " + state);
				}

			}
			else
			{
				Preferences.log("******This is one sim device. Skip");
				result = true;
			}

		}
		else
		{
			Preferences.log(
					"****** Skip check if phone SDK < android.os.Build.VERSION_CODES.LOLLIPOP_MR1 and permissions aren't granted");
			result = true;
		}
		return result;
	}

	private void setupLayout()
	{
		Window win = Start.instance.getWindow();
		// The same flags serve as value and mask, so fullscreen and no-limits are set and all
		// other window flags keep their values.
		win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
				WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

		getCurrentProfileManager().loadEmbeddedProfiles();

		buildCountryButtons();

		if (GameState.selectedProfile == null)
		{
			GameState.selectedProfile = (AppIdentity) GameState.carrierNames.get(0);
		}
		fixCarrierButtons(GameState.selectedProfile, true);
		getButtonList().add((Button) Start.instance.findViewById(R.id.full_game_terms_link));
		getButtonList().add((Button) Start.instance.findViewById(R.id.full_game_get_gc_));
	}

	/**
	 * True when no slot has an ok balance without a generic error. An empty map gives true; the
	 * map must not be null.
	 */
	private boolean isAllSimFailed2()
	{
		Set keys = GameState.simProfilesMap.keySet();
		for (Object o : keys)
		{
			String key = (String) o;
			int slotID = Integer.parseInt(key);
			if (getSimProfile(slotID).isBalanceOk()
					&& !getSimProfile(slotID).hasErrorGeneric())
			{
				Preferences.log(" isAllSimFailed(): false");
				return false;
			}
		}
		Preferences.log(" isAllSimFailed(): true");
		return true;
	}

	private void refreshSelectedCountry()
	{
		fixCarrierButtons(GameState.selectedProfile, true);
	}

	/**
	 * Rebuilds the country list in LinearLayout01 sorted by id, skipping "International" and
	 * ending with the OtherReg button.
	 */
	final void buildCountryButtons()
	{
		GameState.forceLayoutMode = true;
		LinearLayout mainLayout = (LinearLayout) Start.instance.findViewById(R.id.LinearLayout01);
		mainLayout.removeAllViews();
		AppIdentity matchedCarrier = null;
		if (Preferences.getContext().getResources().getBoolean(2131165190)
				&& SMS.smsSlot != 4)
		{
			matchedCarrier = findSelectedProfile();
		}

		GameState.carrierNames = buildProfileList();
		int nameLen = GameState.carrierNames.size();

		// Exchange sort by id, ascending and case-sensitive, while the matches below use
		// equalsIgnoreCase.
		for (int i = 0; i < nameLen - 1; i++)
		{
			for (int j = i + 1; j < nameLen; j++)
			{
				if (((AppIdentity) GameState.carrierNames.get(i)).getId().compareTo(((AppIdentity) GameState.carrierNames.get(j)).getId()) > 0)
				{
					AppIdentity temp = (AppIdentity) GameState.carrierNames.get(i);
					GameState.carrierNames.set(i, GameState.carrierNames.get(j));
					GameState.carrierNames.set(j, temp);
				}
			}
		}

		// Relies on buildProfileList returning at least one entry.
		if (GameState.selectedProfile == null)
		{
			GameState.selectedProfile = (AppIdentity) GameState.carrierNames.get(0);
		}
		int i = 0;
		AppIdentity country;
		for (Iterator localIterator2 = GameState.carrierNames.iterator(); localIterator2
				.hasNext(); )
		{
			country = (AppIdentity) localIterator2.next();
			if (!country.getId().equalsIgnoreCase("International"))
			{
				Preferences.log(" country.getCountryName() = " + country.getId());
				Button button = (Button) Start.instance.getLayoutInflater()
						.inflate(R.layout.smsbuy_button, mainLayout, false);

				button.setText(country.getId());
				// Ids follow view positions from 5445. The alternate operator button also takes a
				// position, so the next country id skips one.
				button.setId(5445 + i);
				button.setTag(country);
				button.setOnClickListener(this.clickListener);

				if (country.getId().equalsIgnoreCase(GameState.selectedProfile.getId()))
				{
					button.setBackgroundResource(R.drawable.small_button);
				}
				else
				{
					button.setBackgroundResource(R.drawable.home_button_small);
				}
				if (matchedCarrier != null)
				{
					// With a matched carrier, checkingCarrier shows every carrier except that one.
					// Otherwise only the matched carrier is shown, followed by the alternate
					// operator button.
					if (GameState.checkingCarrier)
					{
						if (!country.equals(matchedCarrier))
						{
							mainLayout.addView(button, i);
							i++;
						}
					}
					else if (country.equals(matchedCarrier))
					{
						mainLayout.addView(button, i);
						i++;

						Button AlternateOperator = (Button) Start.instance.getLayoutInflater()
								.inflate(R.layout.smsbuy_button_alter_check, mainLayout, false);

						AlternateOperator.setText(Start.instance.getString(R.string.This_is_not_my_operator_or_country_));

						AlternateOperator.setId(222);
						AlternateOperator.setOnClickListener(this.clickListener);
						mainLayout.addView(AlternateOperator, i);
						i++;
					}
				}
				else
				{
					mainLayout.addView(button, i);
					i++;
				}
			}
		}

		Button allCarriers = (Button) Start.instance.getLayoutInflater()
				.inflate(R.layout.smsbuy_button, mainLayout, false);
		allCarriers.setText(Start.instance.getString(R.string.OtherReg));
		allCarriers.setId(444);
		allCarriers.setOnClickListener(this.clickListener);
		mainLayout.addView(allCarriers, i);
	}

	private void updateSmsButtons()
	{
		Button button;
		if (Start.smsModel == null)
		{
			return;
		}
		if (getCurrentProfileManager() == null)
		{
			return;
		}
		// After an SMS was sent, cash_out_final takes the place of buy_sms_pack.
		boolean smsWasSent = Preferences.getBoolean("PREFERENCES_SMS_WAS_SENT", false);
		if (smsWasSent)
		{
			getButtonList().add((Button) Start.instance.findViewById(R.id.cash_out_final));
			hideView(R.id.buy_sms_pack);
			if (GameState.hasTimedDemo)
			{
				hideView(R.id.cashout);
			}
		}
		else
		{
			getButtonList().add((Button) Start.instance.findViewById(R.id.buy_sms_pack));
			hideView(R.id.cash_out_final);
		}
		hideView(R.id.full_game_get_gc_);
		hideView(R.id.cashout);

		// The Digp profile is shown only when both cheatPromoEnabled and smsSendEnabled are set.
		StoreProfile cheatCodeProfile = GameState.cheatPromoEnabled && SMS.smsSendEnabled
				? getCurrentProfileManager().getDigpProfile()
				: getCurrentProfileManager().getCurrentProfile();

		String promoMessageText = Start.instance.getString(R.string.BUY_GC);

		String cheatCode = "";
		String defaultBPrice = "";
		if (GameState.cheatPromoEnabled)
		{
			StoreProfile defaultProfile = getCurrentProfileManager().getStandardProfile();
			// Both promo prices stay empty unless the standard and the shown profiles both exist.
			if (defaultProfile != null && cheatCodeProfile != null)
			{
				defaultBPrice = defaultProfile.getProperty(4);
				cheatCode = cheatCodeProfile.getProperty(4);
			}
		}

		String alternatePrice;
		String priceDetails;
		if (cheatCodeProfile != null)
		{
			Preferences.log(" ID " + cheatCodeProfile.getProperty(0));
			if (isWapProfile(cheatCodeProfile))
			{
				alternatePrice = "";
				priceDetails = "";
			}
			else
			{
				String price = cheatCodeProfile.getProperty(4);
				String priceText = (String) replacePrice("(PRICE)", cheatCodeProfile
						.getProperty(10), price);

				if (!TextUtils.isEmpty(GameState.languageCode))
				{
					alternatePrice = getPriceText3(GameState.languageCode);
				}
				else
				{
					alternatePrice = getPriceText3(GameState.appSettings.getDefaultLocale().getLanguage());
				}
				// A literal "null" string from getPriceText3 is treated like no alternate price.
				if ((alternatePrice != null) && (!alternatePrice.equalsIgnoreCase("null")))
				{
					priceDetails = priceText + "\n" + alternatePrice;
				}
				else
				{
					priceDetails = priceText;
				}
			}
		}
		else
		{
			Preferences.log("profile is null ");
			alternatePrice = "";
			priceDetails = "";
		}
		getButtonList().add((Button) Start.instance.findViewById(R.id.golmart_link));

		button = (Button) Start.instance.findViewById(R.id.buy_sms_pack);

		// priceDetails is empty for a WAP or missing profile. In that case the button shows the
		// plain promo text and the title views are hidden.
		if (!priceDetails.equalsIgnoreCase(""))
		{
			button.setText("");
			button.setBackgroundResource(R.drawable.buysms_promo_s);
			TextView titleText = (TextView) Start.instance.findViewById(R.id.title);
			TextView titleSubTxt = (TextView) Start.instance.findViewById(R.id.subtitle);
			titleSubTxt.setText(promoMessageText);
			String buttonText;
			if ((GameState.cheatPromoEnabled) && (GameState.promoState))
			{
				if (Start.useResourceFlagS)
				{
					// With this flag the promo price gets its own line; otherwise it shares a line
					// with the default price.
					buttonText = defaultBPrice + "\n" + cheatCode + "\n" + alternatePrice;
				}
				else
				{
					buttonText = defaultBPrice + " " + cheatCode + "\n" + alternatePrice;
				}
			}
			else
			{
				buttonText = priceDetails;
			}
			SpannableString spannableButtonText = new SpannableString(buttonText);
			if ((GameState.cheatPromoEnabled) && (GameState.promoState))
			{
				spannableButtonText.setSpan(new TextBackgroundSpan(-7829368), 0, defaultBPrice
						.length(), 33);
				spannableButtonText.setSpan(new ForegroundColorSpan(-16777216), buttonText
						.indexOf(cheatCode), buttonText.indexOf(cheatCode) + cheatCode
						.length(), 33);
				spannableButtonText.setSpan(new StyleSpan(1), buttonText.indexOf(cheatCode),
						buttonText.indexOf(cheatCode) + cheatCode.length(), 33);
				spannableButtonText.setSpan(new RelativeSizeSpan(1.2F), buttonText
						.indexOf(cheatCode), buttonText.indexOf(cheatCode) + cheatCode
						.length(), 33);
				spannableButtonText.setSpan(new ForegroundColorSpan(-16777216), buttonText
						.indexOf(alternatePrice), buttonText.indexOf(alternatePrice) + alternatePrice.length(), 33);
			}
			else
			{
				spannableButtonText.setSpan(new ForegroundColorSpan(-16777216), 0, buttonText
						.length(), 33);
				if ((alternatePrice != null) && (!alternatePrice.equalsIgnoreCase("")))
				{
					// Ends one before the alternate price, so the 2x size covers priceText but not
					// the "\n". For example, priceText "AB" puts alternatePrice at 3 and the span
					// at 0..2.
					spannableButtonText.setSpan(new RelativeSizeSpan(2.0F), 0, buttonText
							.indexOf(alternatePrice) - 1, 33);
				}
				else
				{
					spannableButtonText.setSpan(new RelativeSizeSpan(2.0F), 0, buttonText
							.length(), 33);
				}
			}
			titleText.setText(spannableButtonText, TextView.BufferType.SPANNABLE);
		}
		else
		{
			button.setText(promoMessageText);
			hideView(R.id.subtitle);
			hideView(R.id.title);
			hideView(R.id.cheatcode_desc);
		}

		if (!GameState.promoState)
		{
			hideView(R.id.cheatcode_desc);
		}
		hideView(R.id.buy_sms_buttons_container1);
		if (Preferences.getBoolean("PREFERENCES_SMS_WAS_SENT", false))
		{
			hideView(R.id.init_sms);
			hideView(R.id.title_i);
			hideView(R.id.full_game_get_gc_);
			hideView(R.id.subtitle);
			hideView(R.id.title);
			hideView(R.id.cheatcode_desc);
			hideView(R.id.buy_sms_buttons_container);
		}
		// The wallet button appears only when no SMS was sent and no price is shown. Its second
		// line is scaled to 0.75.
		if ((isWalletAvailable2())
				&& (!Preferences.getBoolean("PREFERENCES_SMS_WAS_SENT", false))
				&& (priceDetails.equalsIgnoreCase("")))
		{
			String buysmsText = Start.instance.getString(R.string.Recargar_);
			Button buyGC = (Button) Start.instance.findViewById(R.id.init_sms);
			getButtonList().add(buyGC);
			String fullText = promoMessageText + "\n" + buysmsText;
			SpannableString spannableText = new SpannableString(fullText);
			spannableText.setSpan(new RelativeSizeSpan(0.75F), promoMessageText.length(),
					spannableText.length(), 18);
			buyGC.setText(spannableText);
			hideView(R.id.buy_sms_buttons_container);
		}
		else
		{
			hideView(R.id.init_sms);
		}
	}
}
