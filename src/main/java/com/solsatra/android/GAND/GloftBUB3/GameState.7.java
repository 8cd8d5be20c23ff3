package com.solsatra.android.GAND.GloftBUB3;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.microedition.midlet.MIDlet;

import com.solsatra.android.wrapper.PlatformBridge;

public class GameState
{
	public static InsetDrawable backgroundDrawable = null;
	public static int insetLeft = 0;
	public static int insetRight = 0;

	public static int insetTop = 0;
	public static int insetBottom = 0;

	public static Bundle intentExtras;

	// IGP parameters
	public static String appPackage;
	public static String launchClass;
	public static String resourcePackage;
	private static int operatorLogoId;
	private static int solsatraLogoId;

	// SMS
	public static ProfileManager billingHelper;

	boolean backgroundPending = true;

	/**
	 * A configuration change is acted on only when SMS is off or the profile is already
	 * initialized. The current layout is then redrawn in the refreshed locale.
	 */
	public void handleConfigChange()
	{
		Preferences.debugLog("SMSModel: ***** onConfigurationChanged ***** s_iCurrentLayoutId " + currentLayoutId);

		if (!Config.smsAllowed || profileInitialized)
		{
			appSettings.refreshLocale();
			setLayout2(currentLayoutId);
		}
	}

	/**
	 * Hands off to the target activity and always finishes Start.instance, even when no activity
	 * is launched.
	 */
	public void startGame2()
	{
		Preferences.debugLog ("SMSModel: ***** startGame() ***** ");

		// On API 23 and later, a pending permission request takes priority: nothing is launched
		// and the activity stays open.
		if (Build.VERSION.SDK_INT >= 23 && Preferences.getPermissionRequest() != null)
		{
			comeBackFullGame2();
			return;
		}

		demoRunning = false;

		if( appSettings == null )
			appSettings = LanguageHelper.getInstance(Start.instance);

		appSettings.applyLocale();

		ComponentName cn = new ComponentName(appPackage, launchClass);

		Preferences.setPreferenceBoolean("PREFERENCES_DIGP_STARTED", true);

		Intent i = new Intent();
		i.setComponent(cn);

		// REORDER_TO_FRONT brings an existing instance of the target forward instead of stacking a
		// new one. SINGLE_TOP avoids a duplicate when it is already on top.
		i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		if( intentExtras != null )
		{
			// Push extras are forwarded only when the push bundle exists. pn_online and
			// discount_price are copied even when absent from the source.
			Bundle b = intentExtras.getBundle( "pn_data_bundle" );
			if( b != null )
			{
				i.putExtra("pn_data_bundle", b);
				i.putExtra("START_FROM_PUSH", true);
				if( intentExtras.getString( "pn_title" ) != null )
					i.putExtra("pn_title", intentExtras.getString( "pn_title" ));
				i.putExtra("pn_online", intentExtras.getString( "pn_online" ));
				i.putExtra("discount_price", intentExtras.getBoolean( "discount_price" ));
			}
		}

		if (Config.restartRequired)
		{
			Preferences.debugLog(" SMSUtils.getPreferenceString(SMSUtils.PREFERENCES_SELECTED_LANGUAGE) " + Preferences.getPreferenceString("PREFERENCES_SELECTED_LANGUAGE") );
			if (Preferences.getPreferenceString("PREFERENCES_SELECTED_LANGUAGE") != "" )
			{
				i.putExtra("LANGUAGE", Preferences.getPreferenceString("PREFERENCES_SELECTED_LANGUAGE"));
			}
		}

		// Launching is skipped when exitRequested and MIDlet.aVZ are both set, and also when
		// hasCustomButtonHeight is set.
		if( !exitRequested || !MIDlet.aVZ )
		{
			if (!Preferences.getPreferenceBoolean("PREFERENCES_GAME_UNLOCKED", false))
			{
				i.putExtra("IS_DEMO", "demo");
			}

			if (!hasCustomButtonHeight)
				Start.instance.startActivity(i);
		}

		if(hasTimedDemo)
		{
			DemoPopupHelper.active = false;
			DemoPopupHelper.currentStatus = 0;
		}

		exitOnDemoEnd = true;
		Start.instance.finish();
	}

	public void showStartLayout()
	{
		showLayout ( ((DemoPopupHelper.isReady()) ? 193705 : 159741) );
	}


	static boolean hasTimedDemo = false;

	private static int lastEventIndex = 0;
	private static long curLayoutScreenTimer = 0;
	private static boolean eventFlag = false;

	public void resetScreen(){
		cancelScreenTimer(false);
	}

	/**
	 * Acts only when eventFlag is set. The layout id is restored from preferences (0 if unset)
	 * before the timer restarts with the saved index and time.
	 */
	public void resumeScreenTimer(){
		if(eventFlag)
		{
			final Resources res = Preferences.getContext().getResources();

			operatorLogoId = res.getIdentifier("operator_logo", "drawable", resourcePackage);
			solsatraLogoId = res.getIdentifier("solsatra_logo", "drawable", resourcePackage);

			Preferences.debugLog("resumeScreenTimer : curLayotutScreenTimer " + curLayoutScreenTimer + " s_iCurrentLayoutId: " + currentLayoutId + " nextLayotutScreenTimer: " + lastEventIndex );

			currentLayoutId = Preferences.getPreferenceInt("PREFERENCES_CURRENT_LAYOUT", 0);
			startScreenTimerOnce(lastEventIndex, curLayoutScreenTimer);
		}
	}

	/**
	 * Besides returning a layout id, this may write a preference and send a tracking event when a
	 * positive age is known. Age only matters when carrier selection is pending, demo end is
	 * recorded and consent is required.
	 */
	public int getLayoutId(){
		int layoutId = 2130968610;

		if( showSpecialScreen )
		{
			layoutId = 2130968606;
		} else {
			if( !carrierSelectionDone )
			{
				if( !Preferences.getPreferenceBoolean("PREFERENCES_DEMO_APPLICATION_END", false))
				{
					layoutId = 2130968594;
				} else {
					if( consentRequired )
					{
						int age = DemoUtils.getGameShareAge();

						if( age < 0 )
						{
							// A negative age keeps the default while hasMoreGames holds and
							// demoLaunchCounter is 0, 1 or 2. From 3 on, the other layout is
							// chosen.
							if( hasMoreGames && demoLaunchCounter <= 2 )
								;
							else
								layoutId = 2130968580;
						}
						else if( age == 0 )
						{
							layoutId = 2130968590;
						}
						else
						{
							if( !Preferences.isPreferenceTrue("PREFERENCES_USER_SENT_EVENT_AGE") )
							{
								// The flag is written before the tracking call, so the age event
								// goes out at most once for the stored preferences, however often
								// this runs.
								Preferences.setPreferenceBoolean("PREFERENCES_USER_SENT_EVENT_AGE", true);
								TrackingEvents.trackPurchaseEvent(age, PlatformBridge.getPlatformId());
							}
						}
					}
				}
			}
		}

		return layoutId;
	}

	//********************************************************
	// SMS Layouts
	//********************************************************

	private ArrayList buttonList;
	public static int currentLayoutId = -1;
	public static int lastCheckedButtonId = -1;

	public static boolean carrierSelectionDone = false;
	public static boolean showSpecialScreen = false;
	public static String languageCode = "";

	public ArrayList getButtonList(){
		return buttonList ;
	}

	public static boolean demoRunning = false;
	public static boolean autoRenew = false;
	public static boolean acceptsInput = true;

	public static LanguageHelper appSettings = null;
	public static boolean exitRequested = false;

	public static long promoTime = -1;
	public static boolean altPriceMode = false;
	public static boolean exitOnDemoEnd = false;
	public static boolean cheatPromoEnabled = false;
	public static boolean promoState = false;
	public static boolean showAltPrice = false;
	public static boolean altPriceReady = false;

	public static boolean profileLoaded = false;
	public static boolean carrierMatched = false;
	public static boolean forceReinitProfile = false;
	public static boolean consentRequired = false;
	public static boolean defaultOn = true;
	public static boolean hasMoreGames = false;

	public static boolean geoAllowed = false;

	public static int demoLaunchCounter = 0;

	/**
	 * Returns null when the SMS model or its profile manager is missing. Text falls back from the
	 * sent-state text to the default text, then, in cheat promo, to the profile's
	 * unlock_buy_screen text.
	 */
	String buildBuyScreenText()
	{
		String text = null;
		if (Start.smsModel != null && Start.smsModel.getSmsProfileManager() != null) {

			if (Preferences.getPreferenceBoolean("PREFERENCES_SMS_WAS_SENT", false))
			{
				text = Start.smsModel.getSmsText(14, 3);
			}

			if(ProfileManager.isBlank(text))
			{
				// default text
				text = Start.smsModel.getSmsText(14, 2);
			}

			// When offline, cheat promo replaces even a non-blank text.
			if(ProfileManager.isBlank(text) || !PlatformBridge.isConnected())
			{
				// In cheat promo mode, take the profile's unlock_buy_screen text
				if( cheatPromoEnabled )
				{
					Preferences.debugLog("profile not have unlock_buy_screen text");

					String currentProfileId = Start.smsModel.getSmsProfileManager().getCurrentProfile().getField( 18 );
					String scenario = "any";
					String langCode = Preferences.getPreferenceString("PREFERENCES_SELECTED_LANGUAGE");
					// A non-empty languageCode overrides the stored language.
					if( languageCode != null && !languageCode.equalsIgnoreCase("") )
						langCode = languageCode;

					text = Start.smsModel.getSmsProfileManager().getProfileText(currentProfileId, "unlock_buy_screen", scenario, langCode);
				}
			}

			if( showAltPrice && altPriceReady && !cheatPromoEnabled )
				text = getLegalTextSms( text );

			// add price
			String curPrice = getProfileField(4);
			if(curPrice != null && !curPrice.equalsIgnoreCase(""))
			{
				text = text.replace("<formatted_price>", curPrice);
			}

			String priceText = formatMarkup(text);

			if(ProfileManager.isBlank(priceText))
			{
				priceText = Preferences.getContext().getResources().getString(2131231812);

				// The language suffix and price substitution apply only while SMS start is not
				// ready.
				if (!SMS.isStartReady())
				{
					if( getProfileField(5).equalsIgnoreCase("1") )
					{
						priceText += " " + getLocalizedLanguageText();
					}

					priceText = (String) replacePrice(priceText, getProfileField(10), getProfileField(4));
				}
			}

			text = priceText.replace("<product_name>", MIDlet.e(Start.instance, "MIDlet-Name"));
		}

		return text;
	}

	/**
	 * Chooses the first screen, and earlier checks win: reset-age, then age gate, then consent,
	 * then a pending geo layout, then promo, then unlocked and SMS flows. Both ids are reset up
	 * front so every branch starts from the same state.
	 */
	public void startCorrectScreen()
	{
		Preferences.debugLog("startCorrectScreen");
		Preferences.debugLog(" startCorrectScreen SMS.DIGP =  " + SMS.smsSendEnabled );
		Preferences.debugLog(" startCorrectScreen SMS.isInitingIGP =  " + SMS.isInitingIGP );

		updateScreenFlag( true );

		currentLayoutId = 2130968612;
		lastCheckedButtonId = 2130968612;

		if( DemoUtils.activityStarted )
		{
			startResetAgeLayout();
			return;
		}
		else if( DemoUtils.unlockRequested )
		{
			showAgeGateLayout();
			return;
		}

		int age = DemoUtils.getGameShareAge();

		// Zero and negative ages both count as not given here. The same launch-count grace as in
		// getLayoutId applies before the gate is shown.
		if( consentRequired && ( carrierMatched || Preferences.isPreferenceTrue("PREFERENCES_GAME_UNLOCKED") ) && age <= 0 && !SMS.smsSendEnabled && !Preferences.isPreferenceTrue("PREFERENCES_USER_SENT_EVENT_AGE"))
		{
			if( hasMoreGames && demoLaunchCounter <= 2 )
				;// Allow game to continue
			else {
				Start.instance.getWindow().setBackgroundDrawable(backgroundDrawable);
				setLayout2( 2130968580 );
				return;
			}
		} else if( consentRequired && carrierMatched && age > 0 && !SMS.smsSendEnabled && !Preferences.isPreferenceTrue("PREFERENCES_USER_SENT_EVENT_AGE"))
		{
			if( age > -1 )
			{
				Preferences.setPreferenceBoolean("PREFERENCES_USER_SENT_EVENT_AGE", true);
				TrackingEvents.trackPurchaseEvent(age, PlatformBridge.getPlatformId());
			}
		}

		// A pendingLayoutId of -1 means no layout is waiting.
		if( geoAllowed && IndiaData.pendingLayoutId != -1 )
		{
			setLayout2( IndiaData.pendingLayoutId );
			return;
		}

		// Promo setup runs only while no demo, popup, SMS send or unlock is in effect.
		if( !(DemoUtils.isDemoActive || DemoPopupHelper.active || SMS.smsSendEnabled || Preferences.isPreferenceTrue("PREFERENCES_GAME_UNLOCKED")) )
		{
			if(cheatPromoEnabled)
			{
				String time = Preferences.getCheatValue("PromoTime");
				Preferences.debugLog(" Cheat Promo Time =  " + time);

				if( time != null && !time.equalsIgnoreCase("") )
				{
					// PromoTime must be an integer string. It is stored multiplied by 60, so "5"
					// stores 300.
					promoTime = Integer.parseInt(time);
					Preferences.setPreferenceLong("PREFERENCES_FULL_PRICE_PERIOD_IN_DAY", promoTime * 60);

					Preferences.setPreferenceBoolean("PREFERENCES_CHEAT_PROMO_TIME", true);
				}

				// Schedule alarm for cheat promo mode
				if( !promoState )
					DemoUtils.scheduleDemoAlarm();
			}

			if (altPriceMode)
			{
				if( Config.smsAllowed )
					setLayout2( 2130968609 );
				else
					setLayout2( 2130968631 );
				return;
			}
		}

		if( Preferences.isPreferenceTrue("PREFERENCES_GAME_UNLOCKED") && !SMS.smsSendEnabled )
		{
			if( defaultOn && !Preferences.isPreferenceTrue("PREFERENCES_USER_SENT_EVENT_AGE") )
				setLayout2( 2130968579 );
			else {
				if( Config.smsAllowed )
					setLayout2( 2130968609 );
				else
					setLayout2( 2130968631 );
			}
		}
		else
		{
			// smsEnabled is only switched on here, never cleared.
			if( carrierMatched )
				SMS.smsEnabled = true;

			// When several flags are set, an SMS send beats the popup and the popup beats the
			// demo.
			if (SMS.smsSendEnabled || DemoPopupHelper.active || DemoUtils.isDemoActive)
			{
				if (SMS.smsSendEnabled)
				{
					startDigpLayout();
				}
				else if (DemoPopupHelper.active)
				{
					showUnlockLayout();
				}
				else if (DemoUtils.isDemoActive)
				{
					startUnlockLayout();
				}
			}
			else {
				currentLayoutId = 2130968612;
				lastCheckedButtonId = 2130968612;

				// smsReady shows the layout; smsEnabled without smsReady starts the full game
				// instead.
				if (SMS.smsReady)
					setLayout2( 2130968610 );

				if( SMS.smsEnabled && !SMS.smsReady )
				{
					Preferences.debugLog(" ccccccccccccccccccccccccccccccccc ");

					startFullGame();
				}

				acceptsInput = Config.analyticsEnabled;
			}
		}
	}

	public void handleNewIntent()
	{
		Preferences.debugLog ( " ************************** SMSModel onNewIntent  ************************** " );

		if( languageCode != null && !languageCode.equalsIgnoreCase("") )
		{
			LanguageHelper.setLanguage( languageCode );
		}

		Start.instance.getIntent().getBooleanExtra("UNLOCK_GAME", false);

		boolean unlocked = Preferences.getPreferenceBoolean("PREFERENCES_GAME_UNLOCKED", false);

		// The background is rebuilt only when backgroundPending is false.
		if( !backgroundPending )
		{
			Drawable bgd = Preferences.getContext().getResources().getDrawable(2130837505);
			// With left and top both zero, the right and bottom insets are ignored as well.
			if( insetLeft == 0 && insetTop == 0 )
				backgroundDrawable = new InsetDrawable(bgd, 0, 0, 0, 0);
			else
				backgroundDrawable = new InsetDrawable(bgd, insetLeft, insetTop, insetRight, insetBottom);

			Start.instance.getWindow().setBackgroundDrawable(backgroundDrawable);
		}

		if( DemoUtils.activityStarted )
		{
			setLayout2(currentLayoutId);
		}
		else if( unlocked && !SMS.smsSendEnabled && (!defaultOn && !consentRequired) )
		{
			if( acceptsInput )
				setLayout2(2130968636);
			else
				setLayout2(2130968635);
		}

		updateScreenFlag( false );

		// Returning here also leaves acceptsInput unchanged.
		if( demoEnded || SMS.smsSendEnabled || DemoUtils.isDemoActive )
			return;

		if( SMS.smsEnabled && !SMS.smsReady )
		{
			comeBackFullGame2();
		}

		acceptsInput = Config.analyticsEnabled;

	}

	public static int selectedSlot = 0;

	public String getSelectedSimOperator( )
	{
		return normalizeOperator( getSimDeviceInfo(selectedSlot).getOperator() );
	}

	public static boolean profileInitialized = false;

	/**
	 * profileReady is cleared on every call, but profiles reload only on the first call or when
	 * forced. Both flags change before loading, so a nested call does not load again.
	 */
	public void reinitProfile()
	{
		Preferences.debugLog( " Reinit Profile " + profileLoaded + " SMS.DIGP " + SMS.smsSendEnabled+ " is_force_reInitProfile " + forceReinitProfile );
		Preferences.profileReady = false;

		if(forceReinitProfile || !profileLoaded)
		{
			profileLoaded = true;
			forceReinitProfile = false;

			// Created once and reused on later reloads.
			if( billingHelper == null )
			{
				billingHelper = new ProfileManager();
			}

			// When needed, promo profiles load before the regular ones.
			if(cheatPromoEnabled && autoRenew)
			{
				loadDigpProfilesInPromoBuild();
			}

			loadTnbProfiles();

			profileInitialized = true;
			Preferences.debugLog( "11********** is_inited_profile " + profileInitialized );
		}
	}

	public static boolean hideUnavailableSims = false;
	public static boolean hasCustomButtonHeight = false;

	/**
	 * A SIM counts as valid only when its state is neither 0 nor 1.
	 */
	boolean hasValidSim()
	{
		final SimProfile md = getCurrentSimProfile();

		String num = md.getOperator();

		return (md.getSimState() != 1 && md.getSimState() != 0) && (num == null || !num.equalsIgnoreCase(""));
	}

	public static HashMap simSlotMap;

	public static boolean demoEnded = false;

	/**
	 * Always false while geoAllowed is off. With hideUnavailableSims, the answer depends only on
	 * whether an SMS send is active. Otherwise a forced wallet wins, and being offline rules it
	 * out.
	 */
	boolean isWalletAvailable2()
	{

		if( geoAllowed  )
		{
			if( hideUnavailableSims )
			{
				if( ! SMS.smsSendEnabled )
				{
					return true;
				}
				else
				{
					return false;
				}
			}

			if( Preferences.isWalletForced() )
			{
				return true;
			}
			else
			{
				if( PlatformBridge.isConnected() )
				{
					if( !SimInfo.hasAnySim() && SimInfo.getAvailableSimCount() > 1 )
					{
						return true;
					} else
					{
						boolean tempReturn = false;
						// The loop does not stop at the first match, so every qualifying slot is
						// logged.
						for( int i = 0 ; i < SimInfo.getSimCount() ; i++ )
						{
							// state 5: SIM ready, with a known carrier
							if( SimInfo.getSimStateForSlot(i) == 5  && !DemoUtils.getSimCarrierName(i).equals(""))
							{
								Preferences.debugLog("isWalletAvailable in slot: " + i);
								tempReturn = true;
							}
						}

						return tempReturn;
					}
				}
				else {
					return false;
				}
			}
		}
		else
		{
			return false;
		}
	}

	public void fixLayoutStartChooseSim()
	{
		// simSlotMap must be filled first. With a null or empty map, only a log line is written.
		if (simSlotMap != null && simSlotMap.size() != 0)
		{
			// A serviceable SIM, or no SIM at all, skips the chooser.
			if( isSimServiceable() || !SimInfo.hasAnySim() )
			{
				if( Preferences.isPreferenceTrue("PREFERENCES_GAME_UNLOCKED") && !exitOnDemoEnd )
				{
					Preferences.debugLog (" startFullGame 1 " );

					startFullGame();
					return;
				} else if( altPriceMode && !exitOnDemoEnd )
				{
					startGame2();
					return;
				} else
				{
					// getLayoutId may write a preference and send a tracking event.
					setLayout2(getLayoutId());
					return;
				}
			} else {
				Start.instance.runOnUiThread( new SimChooserLayoutThread( this ) );

				RadioGroup simContainer = (RadioGroup) Start.instance.findViewById(R.id.rg_options);
				if( Preferences.isPreferenceTrue("PREFERENCES_GAME_UNLOCKED") )
				{
					Start.instance.getWindow().setBackgroundDrawable(backgroundDrawable);
				}

				int defaultSlot;

				// default to sim 2 if possible, else default to 1st available sim
				if( getSimProfile(1).isAvailable() )
					defaultSlot = 1;
				else {
					defaultSlot = getFirstAvailableSlotIndex2();
				}

				// HashMap key order is not slot order, so buttons appear in whatever order the map
				// yields. Keys are decimal slot strings and also serve as the view ids.
				Iterator it = simSlotMap.keySet().iterator();
				String k;
				while( it.hasNext() )
				{
					k = (String) it.next();

					int slot = Integer.parseInt( k );
					Preferences.debugLog( "fixLayoutStartChooseSim slotID= " +  slot );

					RadioButton button = new RadioButton(Start.instance);
					button.setId( slot );
					if (getSimProfile(slot).isAvailable()) {
						Preferences.debugLog( "fixLayoutStartChooseSim slotID= " +  slot + " isAvailable ");
					} else {
						Preferences.debugLog( "fixLayoutStartChooseSim slotID= " +  slot + " not isAvailable ");
						// With hideUnavailableSims, an unavailable slot gets no button; otherwise
						// it is shown disabled.
						if( hideUnavailableSims )
							continue;
						button.setEnabled( false );
					}

					SimProfile p = getSimDeviceInfo( slot );
					String n = ( p != null ) ? getSimDeviceInfo( slot ).getDisplayName() : "Sim is not available!";
					// Labels are one-based: slot 0 shows as "Sim 1 (...)".
					button.setText("Sim " + ( slot + 1 ) + " (" + n + ")");
					LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
					rprms.setMargins(15,5,15,5);
					button.setLayoutParams(rprms);
					if (slot == defaultSlot)
					{
						button.setChecked(true);
					}
					simContainer.addView(button);
				}

				// add wallet options
				if( isWalletAvailable2() && !Preferences.isPreferenceTrue("PREFERENCES_GAME_UNLOCKED") && !SMS.isInitingIGP )
				{
					TextView simSel = (TextView) Start.instance.findViewById(R.id.tv_sim_header);
					simSel.setText(Start.instance.getString(2131231931));
					LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
					RadioButton button = new RadioButton(Start.instance);
					button.setId( 654321 );
					button.setText("PayTM");
					button.setLayoutParams(rprms);

					// The wallet option is preselected only when there is no SIM.
					if (! SimInfo.hasAnySim() )
					{
						button.setChecked(true);
					}

					RadioButton button1 = new RadioButton(Start.instance);
					button1.setId( 123456 );
					button1.setText("Freecharge");
					rprms.setMargins(15,5,15,5);
					button1.setLayoutParams(rprms);
					simContainer.addView(button);

				}
				hideView(R.id.tv_sim_warning);
				buttonList.add((Button) Start.instance.findViewById(R.id.bt_continue));
			}
		}
		else
		{
			Preferences.debugLog("loadDIGPProfileInPromoBuild(): mapSimProfilesMap is null, are you calling initSimCardValues first?");
		}
	}

	public void fixLayoutChangeSim()
	{
		RadioGroup r = (RadioGroup) Start.instance.findViewById(R.id.rg_options);
		// If no sims available, skip.
		if (simSlotMap == null || simSlotMap.size() ==0){
			Preferences.debugLog("loadDIGPProfileInPromoBuild(): mapSimProfilesMap is null, are you calling initSimCardValues first?");
			return;
		}

		Iterator it = simSlotMap.keySet().iterator();
		String k;

		// If current sim is not valid, select another
		if( ! getCurrentSimModel().hasEnoughBalance() )
		{
			selectedSlot = getOtherAvailableSlotIndex2( selectedSlot );
		}

		while( it.hasNext() ){

			k =  (String) it.next();
			int slot = Integer.parseInt( k );
			Preferences.debugLog( "fixLayoutChangeSim slotID= " +  slot );

			RadioButton button = new RadioButton(Start.instance);
			button.setId( slot );
			// A slot whose operator code is "000" is treated as unavailable.
			if( getSimProfile( slot ).isAvailable() && !getSimDeviceInfo( slot ).getOperatorCode().equalsIgnoreCase( "000" ) )
			{
				Preferences.debugLog( "fixLayoutChangeSim slotID= " +  slot + " isAvailable ");

				// While an SMS send is active, every available slot is listed. Otherwise slots
				// lacking balance or reporting an error are left out.
				if( SMS.smsSendEnabled || ( ! getSimProfile( slot ).hasEnoughBalance() || getSimProfile( slot ).hasError() ) )
				{
					if( ! SMS.smsSendEnabled )
					{
						Preferences.debugLog( "fixLayoutChangeSim slotID= " +  slot + " not enough balane");
						continue;
					}
				}

				SimProfile p = getSimDeviceInfo( slot );
				String n = ( p != null ) ? getSimDeviceInfo( slot ).getDisplayName() : "Sim is not available!";

				button.setText("Sim " + ( slot + 1 ) + " (" + n + ")");

				LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
				rprms.setMargins(15,15,15,15);
				button.setLayoutParams(rprms);
				// The slot matching selectedSlot is checked, and selectedSlot then moves to the
				// first available slot. The last slot is checked only if nothing was checked
				// before it, so the result depends on map iteration order.
				if( slot == selectedSlot )
				{
					selectedSlot = getFirstAvailableSlotIndex2();
					button.setChecked(true);
				} else if( slot == (SimInfo.getSimCount() - 1) ) {
					if( r.getCheckedRadioButtonId() == -1 ) {
						button.setChecked(true);
					}
				}
				// add button
				r.addView(button);
			} else {
				Preferences.debugLog( "fixLayoutChangeSim slotID= " +  slot + "(not available)");
			}
		}

		// Add wallet options
		if( isWalletAvailable2() && !SMS.smsSendEnabled )
		{
			LinearLayout.LayoutParams rprms = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
			RadioButton button = new RadioButton(Start.instance);
			button.setId( 654321 );
			button.setText("PayTM");
			button.setLayoutParams(rprms);

			// Preselected only when no SIM button was added.
			if (r.getChildCount() < 1)
			{
				button.setChecked(true);
			}

			RadioButton button1 = new RadioButton(Start.instance);
			button1.setId( 123456 );
			button1.setText("Freecharge");
			rprms.setMargins(15,15,15,15);
			button1.setLayoutParams(rprms);
			r.addView(button);
		}

		buttonList.add((Button) Start.instance.findViewById(R.id.bt_key_top_continue));
	}

	public void checkCarrier( final String carrier, String carrierName )
	{
		Preferences.debugLog("profilecarrierprofilecarrierprofilecarrier" + carrier );
		Preferences.debugLog("carriernamecarriernamecarriernamecarriername" + carrierName);

		if( Start.smsModel == null || Start.smsModel.getSmsProfileManager() == null )
			return;

		String curLine = carrier;

		// The carrier string must be non-empty, since charAt(0) is read before any check. One
		// leading '*' is dropped before splitting.
		if (curLine.charAt(0) == '*')
		{
			curLine = curLine.substring(1, curLine.length());
		}

		// split the multiple carriers
		String[] carriers = splitByTilde(curLine);

		int i = 0;
		while (i < carriers.length) {
			// This is a substring test, so the first entry containing carrierName wins and
			// profiles load at most once per call. The logged slice expects that entry to hold a
			// "[...]" pair; without one the substring call throws.
			if( carriers[i].contains(carrierName))
			{
				Preferences.debugLog("MCCMNCMCCMNCMCCMNC" + carriers[i].substring(carriers[i].indexOf('[')+1,carriers[i].indexOf(']')));

				// have carrier MNC, loading profiles
				Start.smsModel.getSmsProfileManager().loadOfflineDigp();
				return;
			}
			i++;
		}
	}

	/**
	 * With debugEnabled, the purchase is recorded locally and no SMS is sent. Otherwise the
	 * confirmation dialog is shown before the SMS goes out.
	 */
	public void handlePurchase()
	{
		if( Config.debugEnabled )
		{
			Preferences.setPreferenceLong("PREFERENCES_BUY_TIME", System.currentTimeMillis());
			Preferences.setPreferenceBoolean("PREFERENCES_SMS_WAS_SENT", true);
			Preferences.setPreferenceString("PREFERENCES_BILL_TYPE", getProfileField( 7 ));
			Preferences.setPreferenceBoolean("PREFERENCES_GAME_UNLOCKED", true);
			setLayout2( 2130968635 );
		} else {

			showConfirmDialog( 2130968614 );
			Start.instance.sendSms();
		}
	}

}
