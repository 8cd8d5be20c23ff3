package com.solsatra.android.GAND.GloftBUB3;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solsatra.android.wrapper.PlatformBridge;
import com.solsatra.android.wrapper.TextBackgroundSpan;
import com.solsatra.android2d.igp.IGP;
import com.solsatra.android2d.igp.IGPPHD;
import com.solsatra.android2d.igp.IgpState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/**
 * Purchase-flow state shared across the app through static fields; getAction2 caches its chosen
 * action in layoutIndex.
 */
/**
 * Static state for the demo and purchase flow: the selected profile and slot, whether the demo or
 * the full game is running, and the launch extras that are passed on to the game activity.
 */
// SMS purchase flow: screen layout selection, SIM slot and profile loading, and key handling.
/**
 * Demo and billing state is held in static fields, so it outlives any single SmsModel instance.
 * onCreate, onResume, onPause and onWindowFocusChanged all read and write the same values.
 */
/**
 * Nearly all state is static, so it is shared by every SmsModel instance and outlives layout
 * rebuilds.
 */
public class SmsModel {
			public static String pendingMessage;
			public static String pendingNumber;
			public static String pendingPrice;
			public static ProfileManager profileManager;
			public static SMSSender smsSender;
			private static SimProfile carrierInfo;
			public static Handler handler;
			public static String statusText;
			public static String errorText;
			private static int retryCount;
			private static int maxRetries;
			public static long startTime;
			public static int timerTicks;
			public static Timer timer;
			static ArrayList matchedProfiles;
			static ArrayList carrierProfiles;
			private static ArrayList carrierNames;
			static AppIdentity selectedProfile;
			public static BillingCallback billingCallback;
			public static CountDownTimer countDownTimer;
			public static long countDownRemaining;
			public static Bundle intentExtras;
			public static HashMap extraMap;
			static boolean initialized = false;
			static boolean started = false;
			public static int selectedCarrierIndex = -1;
			public static int selectedProfileIndex = -1;
			public static boolean smsSent = false;
			public static boolean smsReceived = false;
			public static boolean smsFailed = false;
			public static long lastSmsTime = 0L;
			private static long lastCheckTime = 0L;
			public static long elapsedTime = 0L;
			static String lastCarrierName = "";
			static boolean purchaseStarted = false;
			public static boolean buyPending = false;
			private static boolean flowLocked = false;
			private static boolean forceLayoutMode = false;
			public static boolean unlocked = false;
			static int currentButtonId = -1;
			public static int sendAttempts = 0;
			public static boolean waitingForReply = false;
			public static int carrierProfileCount = 0;
			public static int resultCode = -2;
			public static String countryCode = "";
			public static String countryName = "";
			public static boolean legalAccepted = false;
			public static boolean legalShown = false;
			public static boolean buyScreenShown = false;
			public static final Uri MAGICBOX_URI = Uri.parse("content://com.solsatra.android.magicbox");
			public static boolean magicboxChecked = false;
			public static boolean magicboxAvailable = false;
			public static boolean trialMode = false;
			public static String operatorName = "";
			public static String operatorId = "";
			public static boolean profileChosen = false;
			public static int currentScreen = -1;
			public static boolean carrierReady = false;
			public static boolean carrierSelectionDone = false;
			public static String currentProfileId = "";
			public static String languageCode = "";
			public static boolean languageSelected = false;
			public static String gameCode = "";
			public static String gameVersion = "";
			public static String deviceId = "";
			public static boolean demoExpired = false;
			public static boolean demoStarted = false;
			public static boolean fullVersion = false;
			public static boolean purchaseConfirmed = false;
			public static boolean purchaseFailed = false;
			public static int purchaseState = 0;
			public static boolean soundEnabled = true;
			public static boolean dialogShowing = false;
			public static boolean popupShowing = false;
			public static boolean loadingShown = false;
			public static InsetDrawable buttonBackground = null;
			public static String orderId = "";
			public static String orderDefaultCode = "11111";
			public static String orderPrefix = "order #";
			public static String errorCodePrefix = "[#E-";
			public static boolean orderSent = false;
			public static boolean orderConfirmed = false;
			public static boolean orderCancelled = false;
			public static long orderTime = -1L;
			public static boolean wapStoreOpened = false;
			public static boolean glclubEnabled = false;
			public static boolean glclubSubscribed = false;
			public static boolean glclubChecked = false;
			public static boolean glclubActive = false;
			public static boolean welcomeShown = false;
			public static boolean legalScreenShown = false;
			public static boolean buyScreenOpened = false;
			public static boolean confirmScreenShown = false;
			public static boolean progressShown = false;
			public static boolean successShown = false;
			public static boolean failureShown = false;
			public static boolean retryShown = false;
			public static boolean skipShown = false;
			public static boolean helpShown = false;
			public static boolean termsShown = false;
			public static boolean cancelShown = false;
			public static boolean exitRequested = false;
			public static boolean backPressed = false;
			public static boolean menuPressed = false;
			public static boolean paused = false;
			public static boolean resumed = false;
			public static boolean restarted = false;
			public static boolean networkAvailable = true;
			public static boolean simChecked = false;
			public static boolean simAvailable = false;
			public static boolean roaming = false;
			public static boolean airplaneMode = false;
			public static boolean smsPermission = false;
			public static boolean wifiConnected = false;
			public static boolean dataConnected = false;
			public static boolean serverReached = false;
			public static boolean serverError = false;
			public static boolean timeoutReached = false;
			public static boolean cancelRequested = false;
			public static int serverErrorCode = 0;
			public static boolean retryPending = false;
			public static int retryDelay = 0;
			public static boolean unlockPending = false;
			public static int unlockAttempts = 0;
			public static boolean autoUnlock = false;
			public static boolean manualUnlock = false;
			public static int screenWidth = 0;
			public static int screenHeight = 0;
			public static int offsetX = 0;
			public static int offsetY = 0;
			public static int buttonCount = 0;
			public static String[] profileSet = null;
			public static String[] excludedProfileSet = null;
			public static boolean profileInitialized = false;
			public static boolean profileLoading = false;
			public static boolean profileUpdated = false;
			public static BillingState billingState = new BillingState();
			public static boolean billingStarted = false;
			public static Timer billingTimer = null;
			private static long timerStart = 0L;
			private static int timerCount = 0;
			private static boolean timerRunning = false;
			static int dialogId = 0;
			public static boolean dialogVisible = false;
			public static Dialog dialog = null;
			boolean backgroundPending = true;

		  // -------------------- Button Listeners ---------------------------------------
			public View.OnTouchListener touchListener = new ButtonTouchListener(this);
			public View.OnClickListener clickListener = new MenuButtonClickListener(this);
			public View.OnClickListener clickListener2 = new SmsButtonClickListener(this);

			/** Constructor of SmsModel */
			public  SmsModel() {
				AppUtils.log("********** SMSModel: Contructor() **********");
				// Clearing this makes isWapProfile treat a null profile as not yet loaded until
				// the flag is set again.
				profileInitialized = false;
				
			}
			
			/**
			 * Takes the text from the Digp profile when cheatPromoEnabled and SMS sending are both
			 * on, otherwise from the current profile. Returns "" when the model, manager or chosen
			 * profile is missing.
			 */
			public static String getSmsText(int ln, int type)
			{
				if (Start.smsModel != null && getSmsProfileManager() != null){
					String message = "";
					if(cheatPromoEnabled && SMS.smsSendEnabled)
					{
						if(getSmsProfileManager().getDigpProfile() == null)
							return "";
						message = getSmsProfileManager().getDigpProfile().getPropertyPart(ln, type);
					}
					else
					{
						if(getSmsProfileManager().getCurrentProfile() == null)
							return "";
						message = getSmsProfileManager().getCurrentProfile().getPropertyPart(ln, type);	
					}
					return message;
				}
				return "";

			}

			/**
			 * Update the text for the current layout
			 */
			private void updateCarrierText(int viewId, int id)
			{
				// With no current profile yet, the profile-choice layout is shown instead of any
				// text.
				if (Start.smsModel == null || getSmsProfileManager() == null) return;
				if(getSmsProfileManager().getCurrentProfile() == null) {
					chooseProfile();
					return;
				}
				TextView textView = ((TextView) Start.instance.findViewById(viewId));
				String messageText = "";
			
				// Screen id 4 starts with a bullet line.
				if (id == 4){
					messageText += "^(BULLET)" + Start.instance.getString(R.string.MAINTEXT_TYC_GLCLUB_HEADER);
				}
				
				if (cheatPromoEnabled)
				{
					// GL club mode
					String operator_name = null;
					if(getSmsProfileManager().getGlclubProfile() != null)
						operator_name = getSmsProfileManager().getGlclubProfile().getProperty(18);
					// The literal text "null" counts as no operator name. The profile's own text
					// for this screen id wins, and the operator text is the fallback. Ids other
					// than 4 and 5 look it up with an empty screen kind.
					if(operator_name != null && !operator_name.equalsIgnoreCase("null") && !operator_name.equalsIgnoreCase("")){
						String proper = "any";
						String kindOfScreen = "";
						if(id == 4)
							kindOfScreen = "unlock_glclub_buy_screen";
						else if (id == 5)
							kindOfScreen = "unlock_glclub_legal";
						proper = getSmsProfileManager().getProfileText(operator_name, kindOfScreen, proper, languageCode);
						
						String group_desc = getSmsProfileManager().getGlclubProfile().getPropertyPart(14, id); 
						if(group_desc == null || group_desc.equals("") || group_desc.equals("null") )
				        	messageText += proper;
				        else{
				        	messageText += group_desc;
				        }
					} 
					messageText  = getFormattedText(messageText,"<shortcode>",getSmsProfileManager().getGlclubProfile().getProperty(12));
					messageText  = getFormattedText(messageText,"<formatted_price_sub>",getSmsProfileManager().getGlclubProfile().getProperty(4));
				}
				else
				{
					messageText += getSmsProfileManager().getCurrentProfile().getPropertyPart(14, id);
	
					messageText  = getFormattedText(messageText,"(SERVER_NUMBER)",getSmsProfileManager().getCurrentProfile().getProperty(12));
				}
	
				String formattedMessage = formatMarkup(messageText);
				textView.setText(Html.fromHtml(formattedMessage));
			}

			/**
			 * Picks the SMS profile for the chosen carrier, or shows the carrier list when the
			 * choice is ambiguous. A null name, or no model or manager, sends the user to the WAP
			 * store instead.
			 */
			private void selectOperator(AppIdentity prof)
			{
				if (prof.getName() == null) {
					openWapStore();
					return;
				}
				if (Start.smsModel == null || getSmsProfileManager() == null)
					{
					openWapStore();
					return;
					}
		
				carrierReady = false;
				ArrayList profileSet = getSmsProfileManager().getProfilesList2();
				matchedProfiles = new ArrayList();
				carrierProfiles = new ArrayList();
				matchedProfiles.clear();
		
				// Outside glclub mode carrierProfiles stays empty, so setStandardProfile below is
				// skipped.
				if(cheatPromoEnabled==false){
		
					for (Iterator it = profileSet.iterator(); it.hasNext();){
						SmsProfile smsProfile = (SmsProfile)it.next();
						if(smsProfile.getCurrentSmsProfile().equals(prof))
							matchedProfiles.add(smsProfile);
					}
				}else{
					matchedProfiles = getSmsProfileManager().getPromoProfilesFromCountry(prof.getPath(), ProfileManager.getModeFlag());
					carrierProfiles = getSmsProfileManager().getPromoProfilesFromCountry(prof.getPath(), 0); //find all Glclub profiles for list from this carrier
		
					AppUtils.log("Select Operator CurrentProfile In List");
					 for (Iterator it = matchedProfiles.iterator(); it.hasNext();)
				     {
						SmsProfile p = (SmsProfile)it.next();
						AppUtils.log("p ID ="+p.getProperty(0));
				}
			}
			boolean	isCurrentProfile = false;
		
			Iterator iterator = matchedProfiles.iterator();
			while (iterator.hasNext()) {
				SmsProfile smsprofile = (SmsProfile)iterator.next();
				// A profile whose carrier rule lists the SIM MNC wins at once. This first pass is
				// skipped entirely while buyPending is set.
				if (matchesCarrierFilter(smsprofile.getProperty(3)) && !buyPending) {
					AppUtils.log(" setCurrentProfile at selectOperator 1 ");
					getSmsProfileManager().setCurrentProfile2(smsprofile);
					// This must follow setCurrentProfile2, because getSmsText reads the current
					// profile.
					currentProfileId = getSmsText(14, 0);
					
					if(Config.restartRequired){
						appSettings.setLanguageHint(currentProfileId);
					}
		
					setLayout2(2130968620);
					carrierReady = true;
					isCurrentProfile = true;
					break;
				}
			}
			    
			if(!isCurrentProfile){
				if(!getSmsProfileManager().profilesLoaded){
					
				}
		
				// With several candidates the user has to pick. A purchase already pending then
				// sets flowLocked.
				if(matchedProfiles.size()>1){
		
					setLayout2(2130968586);
					refreshCarrierButtons(prof);
			
					if(buyPending){
						flowLocked = true;
					}
					return;
				}else{
					// This branch assumes at least one matched profile; an empty list makes get(0)
					// throw.
					String carrierlist=((SmsProfile)matchedProfiles.get(0)).getProperty(3);
		
					// A single profile still goes to the list when profiles are counted and its
					// rule is not a '*' multi-carrier rule, or when the SIM MNC is unknown.
					if((carrierProfileCount> 0 && carrierlist != null && !carrierlist.startsWith("*")) || 
							getCurrentSimProfile().getMnc()==null || getCurrentSimProfile().getMnc().equalsIgnoreCase("") ){
						setLayout2(2130968586);
						refreshCarrierButtons(prof);
		
						if(buyPending){
							flowLocked = true;
						}
		
						return;
					}
			
					AppUtils.log(" setCurrentProfile at selectOperator 2 ");
					getSmsProfileManager().setCurrentProfile2((SmsProfile)matchedProfiles.get(0));
					currentProfileId = getSmsText(14, 0);
		
					// WAP-delivered or deprecated profiles are sold through the store, not by SMS.
					if(isWapProfile((SmsProfile)matchedProfiles.get(0))){
						openWapStore();
					}else{
						AppUtils.log(" setCurrentProfile at selectOperator 3 ");
						getSmsProfileManager().setCurrentProfile2((SmsProfile)matchedProfiles.get(0));
		
						if(carrierProfiles!=null && carrierProfiles.size()>0)
							getSmsProfileManager().setStandardProfile((SmsProfile)carrierProfiles.get(0));
		
						currentProfileId = getSmsText(14, 0);
						setLayout2(2130968620);
						carrierReady = true; 
					}
				if(Config.restartRequired){
					appSettings.setLanguageHint(currentProfileId);
				}
		
				}
			}
			}
		
			void fixCarrierButtons(AppIdentity carrier, boolean createdit_CopyVersion)
			{
				if (Start.smsModel == null || getSmsProfileManager() == null) return;
				AppUtils.log(" fixCarrierButtons ");
				if(createdit_CopyVersion)
					lastCarrierName = "";
		
				matchedProfiles = new ArrayList();
		
				if(cheatPromoEnabled==false){
					ArrayList profileSet = getSmsProfileManager().getProfilesList2();
		
					for (Iterator it = profileSet.iterator(); it.hasNext();){
						SmsProfile smsProfile = (SmsProfile)it.next();
						if(smsProfile.getCurrentSmsProfile().equals(carrier))
						{
							matchedProfiles.add(smsProfile);
						}
					}
				}
		
				LinearLayout ll =  (LinearLayout) Start.instance.findViewById(R.id.linearLayout1);
		
				ll.removeAllViews();
				ArrayList buttonViews = new ArrayList();
		
				if(cheatPromoEnabled == false){
					int i = 0;
		
					for (Iterator it = matchedProfiles.iterator(); it.hasNext();) {
						SmsProfile smsprofile = (SmsProfile)it.next();
						View cell = Start.instance.getLayoutInflater().inflate(2130968576, ll, false);
						boolean g_flag = false;
						String temp = smsprofile.getProperty(3);
		
						if(createdit_CopyVersion){
							getSmsProfileManager().setCurrentProfile2(smsprofile);
						}
						AppUtils.log(" carrier "+temp);
						// A rule starting with '*' can name several carriers.
						// "*Alpha<01>~Beta<02>" yields the buttons "Alpha" and "Beta". Each name
						// must be followed by a '<', or the scan below runs past the end of the
						// string.
						if(temp!=null && temp.startsWith("*")){
							// each carrier name starts after '*' or '~' and ends at '<'
							for(int iii=0; iii<temp.length(); iii++){
								if(temp.charAt(iii) != '~' && temp.charAt(iii) != '*')
									continue;
								cell = Start.instance.getLayoutInflater().inflate(2130968576, ll, false);
								String keeper ="";
								int j;
								for(j = iii; temp.charAt(j) != '<'; j++){}
								keeper = temp.substring(iii+1, j);
								g_flag = false;
		
								// Buttons are unique by label, ignoring case, so a carrier named
								// in several profiles shows once.
								for(Iterator it_temp = buttonViews.iterator(); it_temp.hasNext();)
								{
									Button temp_bt = (Button)it_temp.next();
									if(((String)temp_bt.getText()).equalsIgnoreCase(keeper)){
										g_flag = true;
										break;
									}
								}
								if(g_flag)
									continue;
		
								// Only one button is drawn as selected: the first that matches the
								// last chosen name, or the first one built when the flag is set,
								// since the flag is cleared right away.
								if(keeper.equalsIgnoreCase(lastCarrierName) || createdit_CopyVersion){
									cell.setBackgroundResource(R.drawable.button_selected);
									createdit_CopyVersion = false;
								}
								else
								{
									cell.setBackgroundResource(R.drawable.button_normal);
								}
			
		
								((Button) cell).setText(keeper);
								// i counts only buttons actually added, so carrier ids run without
								// gaps from 2245 even when duplicates are skipped.
								cell.setId(i + 2245);
								cell.setTag(smsprofile);
								cell.setOnClickListener(clickListener);
								buttonViews.add(cell);
								i++;
							}
							continue;
						}else if(temp!=null){
							int k = temp.indexOf('<');
							if(k!=-1)
								temp = temp.substring(0, k);
							if(temp.equalsIgnoreCase(lastCarrierName) || createdit_CopyVersion){
								cell.setBackgroundResource(R.drawable.button_selected);
								createdit_CopyVersion = false;
							}
							else
							{
								cell.setBackgroundResource(R.drawable.button_normal);
							}
		
							for(Iterator it_temp = buttonViews.iterator(); it_temp.hasNext();)
							{
								Button temp_bt = (Button)it_temp.next();
								if(((String)temp_bt.getText()).equalsIgnoreCase(temp)){
									g_flag = true;
									break;
								}
							}
							if(g_flag)
								continue;
		
							((Button) cell).setText(temp);
							cell.setId(i + 2245);
							cell.setTag(smsprofile);
							cell.setOnClickListener(clickListener);
							buttonViews.add(cell);
							i++;
						}
					}
				}else{
					ArrayList carriers = null;
					if(carrier!=null)
						carriers = getSmsProfileManager().getCarriersNameInCountry(carrier.getPath(),ProfileManager.getModeFlag());
					else if (getSmsProfileManager().getCurrentProfile()!=null)
						carriers = getSmsProfileManager().getCarriersNameInCountry(getSmsProfileManager().getCurrentProfile().getCurrentSmsProfile().getPath(),ProfileManager.getModeFlag());
					else
						carriers = getSmsProfileManager().getCarriersNameInCountry(getCurrentSimProfile().getMcc(),ProfileManager.getModeFlag());
					int i = 0;
					for (Iterator it = carriers.iterator(); it.hasNext();) {
						String carrier_name_id = (String)it.next();
						View cell = Start.instance.getLayoutInflater().inflate(2130968576, ll, false);
						AppUtils.log(" carrier name and ID "+carrier_name_id);
						// Each entry is "name|id", for example "Alpha|42" gives "Alpha" and "42".
						// An entry without '|' makes index 1 throw.
						String carrier_name = carrier_name_id.split("\\|")[0];
						String carrier_id = carrier_name_id.split("\\|")[1]; 
						AppUtils.log(" carrier name= "+carrier_name+" ID= "+carrier_id);
						// While the flag is still set, only the first carrier's profile becomes
						// current, because the flag is cleared when that carrier's button is
						// drawn.
						if(createdit_CopyVersion){
							SmsProfile firstProf = getSmsProfileManager().getProfileById(carrier_id);
							getSmsProfileManager().setCurrentProfile2(firstProf);
						}
						boolean g_flag = false;
		
						if(carrier_name.equalsIgnoreCase(lastCarrierName) || createdit_CopyVersion){
							cell.setBackgroundResource(R.drawable.button_selected);
							createdit_CopyVersion = false;
						}
						else
						{
							cell.setBackgroundResource(R.drawable.button_normal);
						}
		
						for(Iterator it_temp = buttonViews.iterator(); it_temp.hasNext();)
						{
							Button temp_bt = (Button)it_temp.next();
							if(((String)temp_bt.getText()).equalsIgnoreCase(carrier_name)){
								g_flag = true;
								break;
							}
						}
						if(g_flag)
							continue;
		
						((Button) cell).setText(carrier_name);
						cell.setId(i + 2245);
						cell.setTag(getSmsProfileManager().getProfileById(carrier_id));
						cell.setOnClickListener(clickListener);
						buttonViews.add(cell);
						i++;
					}
				}
		
				View cell_temp = Start.instance.getLayoutInflater().inflate(2130968576, ll, false);
				((Button) cell_temp).setText( Start.instance.getString(R.string.MENUITEM_OTHER_OPERATORS));
				// Id 333 tells the click listener this is the catch-all entry. Carrier buttons use
				// ids from 2245 upward.
				cell_temp.setId(333);
				cell_temp.setOnClickListener(clickListener);
				buttonViews.add(cell_temp);
		
				// move the "other carriers" button to the end of the list
				int siz = buttonViews.size();
				for(int iii=0; iii< siz; iii++)
				{
					String rtempStr = ((String) ((Button)buttonViews.get(iii)).getText());
					String btnText = AppUtils.getContext().getResources().getString(R.string.MENUITEM_OTHER_OPERATORS);
					if (rtempStr.equals(btnText))
					{
						Button btn = (Button)buttonViews.get(iii);
						buttonViews.set(iii, buttonViews.get(siz-1));
						buttonViews.set(siz-1,btn);
						break;
					}
				}
				int buddy = 0;
				for(Iterator it_temp = buttonViews.iterator(); it_temp.hasNext();){
					Button temp_b = (Button)it_temp.next();
					temp_b.setOnClickListener(clickListener);
					ll.addView(temp_b,buddy++);
				}
			}

			/**
			 * Replaces every occurrence. The search resumes one character after the last
			 * replacement point.
			 */
			private static void replaceAllInBuffer(StringBuffer sb, String replace, String replaceWith) {

				int index = sb.indexOf(replace);
				int replaceWithLength = replace.length();

				while (index != -1) {
					// replace
					sb.delete(index, index + replaceWithLength);
					sb.insert(index, replaceWith);
					// search again
					index = sb.indexOf(replace, index + 1);
				}//while
			}

			/**
			 * A null profile counts as WAP only once profileInitialized is set. Before that it
			 * returns false, so a profile that is still loading does not divert to the store.
			 */
			public static boolean isWapProfile(SmsProfile smsProfile )
			{	
				if(smsProfile == null)
				{
					AppUtils.log("checkWapProfile: is_inited_profile = "+profileInitialized);
					if(!profileInitialized)
						AppUtils.log("checkWapProfile: is_inited_profile doesn't init yet. So ignore checking wap profile");
					else
					{
						AppUtils.log("checkWapProfile: Profile is null ");
						return true;
					}
					
				}
				else
				{
					String delivery_type = smsProfile.getProperty(6);
					AppUtils.log("checkWapProfile: delivery_type = "+delivery_type);
					if(delivery_type != null && delivery_type.equals("WAP"))
						return true;		
					else
					{
						String status = smsProfile.getProperty(21);
						AppUtils.log("checkWapProfile: status = "+status);
						if(status != null && status.equals("deprecated"))
							return true;	
					}
				}
				return false;
				
			}
			
			/**
			 * Answers whether the SIM's codes appear in a carrier rule string. An empty rule, or
			 * an empty or null MNC, gives false. A leading '*' is dropped before the rule is split
			 * into entries.
			 */
			public static boolean checkMccMnc( String caseStr, String mcc, String mnc )
			{
				boolean checked = false;
				AppUtils.log(" checkMCCMNC mcc= "+mcc+" mnc "+mnc);
				if(caseStr != null && caseStr.length() > 0 && mnc != null && mnc.length() > 0){
					String arr;
					if(caseStr.charAt(0)== '*'){
						arr = caseStr.substring(1, caseStr.length());
					}else{
						arr = caseStr;
					}
					String[] mccmnc = splitByTilde(arr);
			
					// entries list codes as <mnc|mnc> or as [mccmnc|mccmnc]
					nextEntry:
					for(int i =0; i<mccmnc.length; i++){
						String str = mccmnc[i];
						if(str == null)
							continue;
						int started=str.indexOf('<');
						int bracketStart = str.indexOf('[');
						// Holds the closing character as an int so it can go straight to indexOf.
						// It becomes ']' for bracketed entries.
						int ended = '>';
						String chk = null;
						if(bracketStart==-1){
							chk = mnc;
						}else{
							if(mnc != null)
								chk = mcc+mnc;
							ended = ']';
							started = bracketStart;
						}
			
						// An entry with neither '<' nor '[' ends the whole check with false, so
						// later entries in the same rule are never tested.
						if(started==-1)
							return checked;
						if(started!=-1 && mnc != null){
							int idx;
							// Each pass takes the text from just after the last '<', '[' or '|' up
							// to the next '|', or up to the closer if no '|' is left. If there is
							// no closer, the loop moves on to the next entry.
							do{
								idx=started+1;
								started = str.indexOf('|', idx);
								if(started==-1)
									started = str.indexOf(ended, idx);
								if(started==-1)
									continue nextEntry;
							}while(!chk.equals(str.substring(idx, started)));
							AppUtils.log(" check MCCMNC = true");
							return true;
						}
					}//for
				}//if
				return checked;
			}
			
			// ------- profileSet string[] -----------------------------------------
			public static boolean containsIgnoreCase(String[] set, String str)
			{
				boolean res = false;
				if(set == null)
					res = true;
				else if (str == null || str.equalsIgnoreCase("") )
					res = false;
				else
				{
					for (int i=0;i<set.length;i++)
					{
						if(str.equalsIgnoreCase(set[i]) == true){
							res = true;
							break;
						}
					}
				}
				return res;
			}
			
			/**
			 * Returns k with "(PRICE)" replaced by m.
			 */
			public static CharSequence replacePrice(String k, String v, String m)
			{
					return getFormattedText(k,"(PRICE)", m);
				
			}
			
			/**
			 * Used to search and replace string into the main description
			 * text.
			 */
			public static String replacePlaceholder(String desc, String placeholder,
					String replacement, boolean noHighlight) {
				int startAt = desc.indexOf(placeholder);
				if (startAt != -1) {
					if(!noHighlight && (placeholder.equalsIgnoreCase("(TRIALS)") ||
							placeholder.equalsIgnoreCase("(SECOND)")))
						desc = desc.substring(0, startAt)
						+ "<font color='#a2ff00'>"	+ replacement + "</font>" + desc.substring(startAt + placeholder.length(), desc.length());
					else
						desc = desc.substring(0, startAt)
						+ replacement + desc.substring(startAt + placeholder.length(), desc.length());
				}
				return desc;
			}
				
			/**
			 * Rebuilds the carrier list without changing the current profile or the last chosen
			 * name.
			 */
			final void refreshCarrierButtons(AppIdentity carrier) {
				fixCarrierButtons(carrier, false);
			}
			
			/**
			 * Reads only the text between the first '<' and the first '>' of the rule and compares
			 * its '|'-separated codes to the SIM MNC, ignoring case. For "*Alpha<01|02>" and MNC
			 * "02" this gives true. A non-empty rule without a '>' after a '<' makes substring
			 * throw.
			 */
			private static boolean matchesCarrierFilter(String raw)
			{
				if(raw==null || raw.length() <= 0 || getCurrentSimProfile().getMnc() == null || getCurrentSimProfile().getMnc().length() <= 0)
					return false;
				String carriercode = raw.substring(raw.indexOf("<")+1, raw.indexOf(">"));
				String[] data = carriercode.split("\\|");
				for(int i=0;i<data.length;i++){
					if(data[i].equalsIgnoreCase(getCurrentSimProfile().getMnc()))
						return true;
				}
				return false;
			}

			/**
			 * Same check as checkMccMnc, using the SIM's own MCC and MNC.
			 */
			public static boolean checkCurrentMccMnc(String caseStr)
			{
				return checkMccMnc( caseStr, getCurrentSimProfile().getMcc(), getCurrentSimProfile().getMnc());
			}

    static ArrayList profilesOfTheCountry;



    public static LanguageHelper appSettings = null;
    public static int lastCheckedButtonId = -1;

    /**
     * A value of -1 means no cached action, so the next getAction2 call works it out again.
     */
    static int layoutIndex = -1;



    public static boolean active = false;

    public static boolean acceptsInput = true;
    public static InsetDrawable backgroundDrawable = null;
    public static boolean altPriceMode = false;

    // SMS Wrapper
    public static boolean cheatPromoEnabled = false;

    public static boolean showAltPrice = false;
    public static boolean altPriceReady = false;
    public static boolean profileInitForTnB = false;
    public static boolean profileInitForDigp = false;
    public static boolean doubleConfirmRequired = false;

    public static boolean noBackPress = false;
    public static int insetLeft = 0;
    public static int insetRight = 0;
    public static int insetTop = 0;
    public static int insetBottom = 0;


    /*
     * Chooses the purchase action for the SIM in the given slot and caches it in layoutIndex.
     */
    public static int getAction2(int slotIndex) {
        AppUtils.log("getAction s_iActionSelected " + layoutIndex);
        // The cache is reused only for selectedSlot; any other slot recomputes and overwrites
        // layoutIndex, and selectedSlot itself is not changed here.
        if (layoutIndex != -1 && slotIndex == selectedSlot) {
            return layoutIndex;
        }
        // Without a model or a profile manager the method falls through to the final return of 0.
        if (Start.smsModel != null && getSmsProfileManager() != null) {
            int cnt = 0;

            carrierNames = buildProfileList();

            if (carrierNames != null) {
                AppUtils.log(" countriesAvailables " + carrierNames.size());
            }

            // An all-zero six-digit MCC+MNC returns 1 before any other check, including the empty
            // countryCode check.
            if ((getSimDeviceInfo(slotIndex).getMCC() + getSimDeviceInfo(slotIndex).getMNC()).equals("000000")) {
                layoutIndex = 1;
                return layoutIndex;
            }

            AppUtils.log(" getAction slot= " + slotIndex + " mcc= " + getSimDeviceInfo(slotIndex).getMCC() + " mnc= " + getSimDeviceInfo(slotIndex).getMNC());

            AppUtils.log("SMS.DIGP= " + SMS.smsSendEnabled);
            // The five-zero form or isNotSupported() returns 0 only while SMS sending is enabled;
            // otherwise matching goes on.
            if (SMS.smsSendEnabled && ((getSimDeviceInfo(slotIndex).getMCC() + getSimDeviceInfo(slotIndex).getMNC()).equals("00000") || isNotSupported())) {
                layoutIndex = 0;
                return layoutIndex;
            }

            if (countryCode.equals("")) {
                AppUtils.log(" CountryISO is null ");
                layoutIndex = 0;
                return layoutIndex;
            }

            AppIdentity country = null;

            // Match the SIM's MCC against the MCC codes of each available country
            if (AppUtils.getContext().getResources().getInteger(R.integer.is_use_MCC_MNC_detection) == 1) {
                for (AppIdentity country_temp : (ArrayList<AppIdentity>) carrierNames) {
                    AppUtils.log(" country.getCountryCodeMCC() " + country_temp.getPath());
                    if (country_temp.getPath() != null) {
                        // The pipe is escaped because split takes a regex; a bare "|" would split
                        // between every character.
                        String MCCcodes[] = country_temp.getPath().split("\\|");
                        for (int i = 0; i < MCCcodes.length; i++) {
                            AppUtils.log(" MCCcodes = " + MCCcodes[i] + " getSimDeviceInfoFormSlot(" + i + ").getMCC()= " + getSimDeviceInfo(slotIndex).getMCC());
                            if (MCCcodes[i].equalsIgnoreCase(getSimDeviceInfo(slotIndex).getMCC())) {
                                AppUtils.log(" country.getCountryName() " + country_temp.getId());
                                country = country_temp;
                                cnt = 1;
                                break;
                            }
                        }
                    }
                    // The first country with a matching MCC wins, so the order of carrierNames
                    // decides between overlapping entries.
                    if (cnt != 0) {
                        break;
                    }
                }
            }

            // Fall back to matching the ISO2 country code
            if (cnt == 0) {
                for (AppIdentity country_temp : (ArrayList<AppIdentity>) carrierNames) {
                    AppUtils.log(" country.getCountryCodeISO2() " + country_temp.getName());
                    if (country_temp.getName() != null &&
                            country_temp.getName().equalsIgnoreCase(getSimDeviceInfo(slotIndex).getCountryISO2())) {
                        country = country_temp;
                        cnt = 1;
                        break;
                    }
                }
            }

            // This stays null unless both promo and sending flags are set, which makes the
            // single-profile check below apply.
            SmsProfile switchedDIGPProfile = null;
            if (cheatPromoEnabled && SMS.smsSendEnabled) {
                switchedDIGPProfile = Start.smsModel.getSmsProfileManager(slotIndex).getSwitchedDigpProfile();
            }

            // With no country match, unloaded profiles end in 0 unless the SIM's country is
            // cached; with loaded profiles the flow goes on with country still null.
            if (cnt == 0) {
                if (!getSmsProfileManager().profilesLoaded) {
                    if (!isProfileCached(getSimDeviceInfo(slotIndex).getSimCountryId())) {
                        AppUtils.log(" false == simCountryIsInProfiles ");
                        layoutIndex = 0;
                        return layoutIndex;
                    }
                }
            }

            // Exactly one profile in the slot's manager is decided here, without any country
            // filtering.
            if (Start.smsModel.getSmsProfileManager(slotIndex).getProfilesList2() != null && Start.smsModel.getSmsProfileManager(slotIndex).getProfilesList2().size() == 1) {
                SmsProfile theOne = (SmsProfile) Start.smsModel.getSmsProfileManager(slotIndex).getProfilesList2().get(0);
                // The single profile's WAP check only counts when there is no switched profile;
                // otherwise the switched profile's check decides.
                if (isWapProfile(theOne) && switchedDIGPProfile == null) {
                    AppUtils.log(" checkWapProfile(theOne) ");
                    layoutIndex = 0;
                    return layoutIndex;
                }

                if (switchedDIGPProfile != null) {
                    if (isWapProfile(switchedDIGPProfile)) {
                        AppUtils.log(" checkWapProfile(profileDIGP) ");
                        layoutIndex = 0;
                        return layoutIndex;
                    }
                }

                AppUtils.log(" setCurrentProfile getAction() 1 ");
                Start.smsModel.getSmsProfileManager(slotIndex).setCurrentProfile2(theOne);
                /*
                 * checking for language to use
                 */
                currentProfileId = AppUtils.getString("PREFERENCES_SELECTED_LANGUAGE");

                // Field 3 must hold at least three characters here; only its first three are
                // compared.
                String code = getProfileField(3).substring(0, 3);
                // This carrier prefix sets smsUnlockedFlag and gives 0 when sending is enabled,
                // else 4; every other prefix gives 4.
                if (code != null && code.equalsIgnoreCase("SFR")) {
                    SMS.smsUnlockedFlag = true;

                    if (SMS.smsSendEnabled) {
                        AppUtils.log(" SFR sim ");
                        layoutIndex = 0;
                    } else {
                        layoutIndex = 4;
                    }
                } else {
                    layoutIndex = 4;
                }

                // In this branch the language hint is set for result 4 regardless of
                // restartRequired, unlike the later branches.
                if (layoutIndex == 4) {
                    LanguageHelper.setLanguageHint(currentProfileId);
                }

                return layoutIndex;
            }

            ArrayList allProfiles = getSmsProfileManager().getProfilesList2();
            // A new list is built on every uncached call, so results from an earlier call are
            // dropped.
            profilesOfTheCountry = new ArrayList();

            // Build profiles of the country
            if (!cheatPromoEnabled) {
                if (allProfiles != null) {
                    for (SmsProfile aProfile : (ArrayList<SmsProfile>) allProfiles) {
                        if (aProfile.getCurrentSmsProfile().equals(country)) {
                            profilesOfTheCountry.add(aProfile);
                        }
                    }
                }
            } else {
                // In promo mode the list comes from the current SIM profile's MCC and the profile
                // type, not from the matched country.
                profilesOfTheCountry = getSmsProfileManager().getPromoProfilesFromCountry(getCurrentSimProfile().getMCC(), ProfileManager.getModeFlag());
                AppUtils.log("Get Action CurrentProfile In List");
                for (SmsProfile aProfile : (ArrayList<SmsProfile>) profilesOfTheCountry) {
                    AppUtils.log("p ID =" + aProfile.getProperty(0));
                }
            }

            // The matrix screen needs the resource flag, smsSlot other than 4, more than one
            // country and at least one profile; it returns 2 with the first profile as current.
            if (AppUtils.getContext().getResources().getBoolean(R.integer.showMoreCountriesWhenAutoDetected) && SMS.smsSlot != 4 &&
                    carrierNames != null && carrierNames.size() > 1 && profilesOfTheCountry != null && profilesOfTheCountry.size() >= 1) {
                layoutIndex = 2;
                AppUtils.log(" setCurrentProfile getAction() 2 ");

                Start.smsModel.getSmsProfileManager(slotIndex).setCurrentProfile2((SmsProfile) profilesOfTheCountry.get(0));

                // Text (14, 0) of the current profile is used as the language id, so the current
                // profile must be set first.
                currentProfileId = getSmsText(14, 0);

                if (Config.restartRequired) {
                    LanguageHelper.setLanguageHint(currentProfileId);
                }

                return layoutIndex;
            }

            if (!cheatPromoEnabled) {
                // The first profile whose field 3 matches the SIM's MCC and MNC wins; list order
                // matters.
                for (SmsProfile aProfile : (ArrayList<SmsProfile>) profilesOfTheCountry) {
                    if (checkMccMnc(aProfile.getProperty(3), getSimDeviceInfo(slotIndex).getMCC(), getSimDeviceInfo(slotIndex).getMNC())) {
                        AppUtils.log("getAction setCurrentProfile getAction() 3 ");
                        Start.smsModel.getSmsProfileManager(slotIndex).setCurrentProfile2(aProfile);

                        currentProfileId = getSmsText(14, 0);

                        if (Config.restartRequired) {
                            LanguageHelper.setLanguageHint(currentProfileId);
                        }

                        String code = getProfileField(3).substring(0, 3);
                        if (code != null && code.equalsIgnoreCase("SFR")) {
                            SMS.smsUnlockedFlag = true;
                            if (SMS.smsSendEnabled) {
                                AppUtils.log(" SFR sim ");
                                layoutIndex = 0;
                            } else {
                                layoutIndex = 4;
                            }
                        } else {
                            layoutIndex = 4;
                        }

                        return layoutIndex;
                    }
                }
            } else {
                if (Start.smsModel.getSmsProfileManager(slotIndex).getMappedField(getSimDeviceInfo(slotIndex).getMCC(), getSimDeviceInfo(slotIndex).getMNC(), ProfileManager.getModeFlag()) != null) {
                    SmsProfile tempCurrentProfile = getSmsProfileManager(slotIndex).getProfileById(getSmsProfileManager(slotIndex).getMappedField(getCurrentSimProfile().getMCC(), getSimDeviceInfo(slotIndex).getMNC(), ProfileManager.getModeFlag()));
                    AppUtils.log(" setCurrentProfile getAction() 4 ");

                    // Here a WAP profile gives 0 only when sending is disabled, the opposite of
                    // the single-profile branch.
                    if (isWapProfile(tempCurrentProfile) && !SMS.smsSendEnabled) {
                        AppUtils.log(" checkWapProfile(tempProfile) ");
                        layoutIndex = 0;
                        return layoutIndex;
                    }

                    Start.smsModel.getSmsProfileManager(slotIndex).setCurrentProfile2(tempCurrentProfile);
                    currentProfileId = getSmsText(14, 0);

                    if (Config.restartRequired) {
                        LanguageHelper.setLanguageHint(currentProfileId);
                    }

                    // Field 3 is cut to three characters only when non-empty; an empty value
                    // compares unequal and gives 4.
                    String currentCode = getProfileField(3);
                    if (currentCode != null && !currentCode.equalsIgnoreCase("")) {
                        currentCode = currentCode.substring(0, 3);
                    }

                    if (currentCode != null && currentCode.equalsIgnoreCase("SFR")) {
                        SMS.smsUnlockedFlag = true;

                        if (SMS.smsSendEnabled) {
                            AppUtils.log(" SFR sim ");
                            layoutIndex = 0;
                        } else {
                            layoutIndex = 4;
                        }
                    } else {
                        layoutIndex = 4;
                    }

                    return layoutIndex;
                }
            }

            // Nothing is done when the profiles are not loaded
            if (!getSmsProfileManager().profilesLoaded) {
            }

            if (profilesOfTheCountry != null) {
                AppUtils.log(" getAction profilesOfTheCountry.size " + profilesOfTheCountry.size());
                if (profilesOfTheCountry.size() > 1) {
                    if (cheatPromoEnabled) {
                        // In promo mode this needs a matched country, because country.getPath() is
                        // read.
                        carrierProfiles = getSmsProfileManager(slotIndex).getPromoProfilesFromCountry(country.getPath(), 0);
                    }
                    layoutIndex = 3;
                    return layoutIndex;
                }
                if (profilesOfTheCountry.size() == 1) {
                    String profileCarrier = ((SmsProfile) profilesOfTheCountry.get(0)).getProperty(3);
                    AppUtils.log(" getAction profileCarrier " + profileCarrier);
                    // A single carrier profile still shows the matrix when carrier profiles exist
                    if (carrierProfileCount > 0 && profileCarrier != null && !profileCarrier.startsWith("*")) {
                        layoutIndex = 3;
                        return layoutIndex;
                    }
                } else if (profilesOfTheCountry.size() == 0) {
                    layoutIndex = 0;
                    return layoutIndex;
                }
                AppUtils.log(" setCurrentProfile getAction() 5 ");
                Start.smsModel.getSmsProfileManager(slotIndex).setCurrentProfile2((SmsProfile) profilesOfTheCountry.get(0));
            }

            currentProfileId = getSmsText(14, 0);

            if (Config.restartRequired) {
                LanguageHelper.setLanguageHint(currentProfileId);
            }

            layoutIndex = 4;
            return layoutIndex;
        }

        layoutIndex = 0;
        return layoutIndex;
    }

    private boolean logKeyCode(int keyCode) {
        AppUtils.log(" keyCode = " + keyCode);
        return false;
    }

    public static boolean isSlotCountrySupported(int mSlot) {
        // Support is judged only by whether the SIM's country id is in the promo profile cache.
        return isDigpProfileCachedForPromo(getSimDeviceInfo(mSlot).getSimCountryId());
    }

    /*
     * Stops a running DIGP player and its loading thread, then starts a new loading thread for the slot.
     */
    public static void loadPromoBuildProfile(int slotID) {

        AppUtils.log("********* loadDIGPProfileInPromoBuild() ********* slotID= " + slotID);

        AppUtils.log("Current mXPlayerForDIGP = " + getSimProfile(slotID).getPrimaryInfo());
        // The running player is cancelled first so the join below does not wait for a full
        // download.
        if (getSimProfile(slotID).getPrimaryInfo() != null && getSimProfile(slotID).getPrimaryInfo().isRunning()) {
            getSimProfile(slotID).getPrimaryInfo().cancel();
        }

        // Joining the old thread keeps to one loader per slot, and it blocks the caller until that
        // thread ends; exceptions from join are ignored.
        if (getSimProfile(slotID).errorThread != null && getSimProfile(slotID).errorThread != null) {
            try {
                getSimProfile(slotID).errorThread.join();
            } catch (Exception e) {
            }
        }
        // demoChecked is set before the new thread starts, so the task sees it from its first
        // step.
        getSimProfile(slotID).demoChecked = true;
        getSimProfile(slotID).errorThread = new Thread(new LoadDigpPromoProfileTask(slotID));
        getSimProfile(slotID).errorThread.start();
    }

    /*
     * Loads the TnB profile for the slot, either on a background thread or directly.
     */
    public static void loadTnbProfile(int slotID) {

        AppUtils.log("********* loadTnBProfile() ********* for slot " + slotID);
        AppUtils.log("SMSWrapperConfig.isUseLoadingWhenDownloadDynamicProfile = " + Config.smsAllowed);

        // A slot without device info returns before any flag or profile state is changed.
        if (getSimDeviceInfo(slotID) == null) {
            return;
        }

        // demoActive is cleared only at the end of the synchronous branch.
        getSimProfile(slotID).demoActive = true;
        if (cheatPromoEnabled) {
            AppUtils.log("Init map profile and texts in initProfile");
            getSmsProfileManager(slotID).loadProfilesMap();
            getSmsProfileManager(slotID).loadProfileTexts();
        }

        if (Config.smsAllowed) {
            if (getSimProfile(slotID).getDeviceInfo() != null && getSimProfile(slotID).getDeviceInfo().isRunning()) {
                getSimProfile(slotID).getDeviceInfo().cancel();
            }
            if (getSimProfile(slotID).balanceThread != null && getSimProfile(slotID).balanceThread != null) {
                try {
                    getSimProfile(slotID).balanceThread.join();
                } catch (Exception e) {
                }
            }
            // altPriceReady is reset before the background load when alternate prices are shown.
            if (showAltPrice)
                altPriceReady = false;
            try {
                getSimProfile(slotID).balanceThread = new Thread(new LoadTnbProfileTask(slotID));
                getSimProfile(slotID).balanceThread.start();
            } catch (Exception e) {
                AppUtils.log("4 *********** loadTnBProfile() Exception: " + e);
            }
        } else {
            try {
                AppUtils.log("loadTnBProfile Creating device instance in initProfile ");
                ConnectivityManager cm = (ConnectivityManager) AppUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                AppUtils.log("2 loadTnBProfile set s_loadProfilesSuccess false on initProfile ");
                // profilesLoaded starts false and is set only from loadProfiles in the online
                // branch; the cached, default and noBackPress paths leave it false.
                getSmsProfileManager(slotID).profilesLoaded = false;

                AppUtils.log("loadTnBProfile Creating xplayer instance in initProfile slotID= " + slotID);
                getSimProfile(slotID).initDeviceInfo();

                // Without network, SIM or permission the cached or default profiles are used
                if (!PlatformBridge.isNetworkAvailable() || isAirplaneModeOn(AppUtils.getContext().getApplicationContext()) || (getSimDeviceInfo(slotID) != null && getSimDeviceInfo(slotID).getSimState() == TelephonyManager.SIM_STATE_ABSENT) || (getSimDeviceInfo(slotID) != null && getSimDeviceInfo(slotID).getSimState() == TelephonyManager.SIM_STATE_UNKNOWN) || countryName == null || countryName.equalsIgnoreCase("") || !isPhoneStatePermitted()) {
                    if (isProfileCached(getSimDeviceInfo(slotID).getSimCountryId())) {
                        // With a cached profile, alternate prices are loaded before the cached
                        // profiles; in the default branch they are loaded after.
                        if (showAltPrice) {
                            altPriceReady = true;
                            getSmsProfileManager(slotID).loadProfileTnC();
                        }
                        getSmsProfileManager(slotID).loadCachedProfiles();
                    } else {
                        getSmsProfileManager(slotID).loadEmbeddedProfiles();
                        if (showAltPrice) {
                            altPriceReady = true;
                            getSmsProfileManager(slotID).loadProfileTnC();
                        }
                    }
                } else if (noBackPress) {
                    loadTnBProfile2(slotID);
                    if (isProfileCached(getSimDeviceInfo(slotID).getSimCountryId())) {
                        if (showAltPrice) {
                            altPriceReady = true;
                            getSmsProfileManager(slotID).loadProfileTnC();
                        }
                        getSmsProfileManager(slotID).loadCachedProfiles();
                    } else {
                        getSmsProfileManager(slotID).loadEmbeddedProfiles();
                        if (showAltPrice) {
                            altPriceReady = true;
                            getSmsProfileManager(slotID).loadProfileTnC();
                        }
                    }
                } else {
                    getSmsProfileManager(slotID).profilesLoaded = getSmsProfileManager(slotID).loadProfiles2(getSimProfile(slotID).getDeviceInfo());
                    AppUtils.log("2 loadTnBProfile set s_loadProfilesSuccess 2 " + getSmsProfileManager(slotID).profilesLoaded);
                }

                getSimProfile(slotID).demoActive = false;
            } catch (Exception e) {
                AppUtils.log("2 *********** loadTnBProfile() Exception: ");
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the color and game-name tags with HTML; the game name gets a leading line break
     * only when the resource flag is set and isCoreManager is true.
     */
    private String formatMessageTags(String tempStr, boolean isCoreManager) {
        StringBuffer temp = new StringBuffer(tempStr);

        replaceAllInBuffer(temp, "#C_GREEN_BEGIN#", "<font color='green'>");
        replaceAllInBuffer(temp, "#C_GREEN_END#", "</font>");

        replaceAllInBuffer(temp, "#C_BLUE_BEGIN#", "<font color='#00BFFF'>");
        replaceAllInBuffer(temp, "#C_BLUE_END#", "</font>");

        if (Start.useResourceFlagS && isCoreManager) {
            replaceAllInBuffer(temp, "#GAME_NAME#", "<br><big>" + Start.instance.getString(R.string.string_app_name) + "</big>");
        } else {
            replaceAllInBuffer(temp, "#GAME_NAME#", "<big>" + Start.instance.getString(R.string.string_app_name) + "</big>");
        }

        return temp.toString();
    }

    /**
     * Uses the current profile, or the default profile when none is set; returns null when neither
     * exists or field 3 is null.
     */
    public static SmsProfile findProfileForCarrier(String requiredCarrierName, boolean currentProfileAvailable) {

        if (Start.smsModel == null || getSmsProfileManager() == null) {
            return null;
        }

        SmsProfile profileToFind = getSmsProfileManager().getCurrentProfile();

        if (profileToFind == null) {
            profileToFind = getSmsProfileManager().getDefaultProfile();
            if (profileToFind == null) {
                return null;
            }
        }

        AppUtils.log("ProfileFollowCarrierName = " + requiredCarrierName);

        String allCarriers = profileToFind.getProperty(3);

        if (allCarriers == null) {
            return null;
        }

        // Quick reject on the whole field before splitting; matching is by substring, so "AB" also
        // matches "XABY".
        if (allCarriers.indexOf(requiredCarrierName) == -1) {
            return null;

        } else {

            // A leading '*' is removed before splitting so it does not become part of the first
            // carrier name.
            if (allCarriers.charAt(0) == '*') {
                allCarriers = allCarriers.substring(1, allCarriers.length());
            }

            String allCarriersNameArray[] = splitByTilde(allCarriers);

            int L = allCarriersNameArray.length;
            for (int i = 0; i < L; i++) {
                AppUtils.log("allCarriersNameArray = " + allCarriersNameArray[i]);
                if (allCarriersNameArray[i].indexOf(requiredCarrierName) != -1) {
                    // Without a current profile, the first entry holding the name is enough;
                    // otherwise the loop keeps looking for an entry whose MCC/MNC matches the
                    // current SIM.
                    if (!currentProfileAvailable) {
                        return profileToFind; // exclude current SIM MCC check
                    } else {
                        if (checkCurrentMccMnc(allCarriersNameArray[i])) {
                            return profileToFind;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Priority order: SMS_PLATFORMID, then smsOperator when sending is enabled, then the
     * PHONE-MODEL property; null, empty and "0" are skipped.
     */
    public static String getPlatformId() {

        String platformId = null;

        if ((AppUtils.SMS_PLATFORMID != null && !AppUtils.SMS_PLATFORMID.equalsIgnoreCase("")) &&
                (!AppUtils.SMS_PLATFORMID.equalsIgnoreCase("0"))) {
            platformId = AppUtils.SMS_PLATFORMID;
            AppUtils.log("1 Platform ID from SMSUtils.SMS_PLATFORMID = " + platformId);
        } else if (SMS.smsSendEnabled &&
                (SMS.smsOperator != null && !SMS.smsOperator.equalsIgnoreCase("")) && (!SMS.smsOperator.equalsIgnoreCase("0"))) {
            platformId = SMS.smsOperator;
            AppUtils.log("2 Platform ID from SMS.DIGPPhoneModel = " + platformId);

        } else {
            platformId = MIDlet.getAppProperty(Start.instance, "PHONE-MODEL");
            AppUtils.log("3 Platform ID from PHONE-MODEL = " + platformId);
        }

        return platformId;
    }

    public static boolean isUnlockFlagSet() {
        return active;
    }

    /**
     * The double-confirmation path returns before acceptsInput is updated.
     */
    public static void showUnlockLayout() {
        Start.instance.getWindow().setBackgroundDrawable(backgroundDrawable);
        lastCheckedButtonId = R.layout.layout_sms_wait_unlock;
        if (StateFlags.currentStatus == 3) {
            Start.instance.smsModel.setLayout2(R.layout.layout_demo_ended);
        } else if (AppUtils.getBoolean("PREFERENCES_SMS_WAS_SENT", false) == true) {
            if (altPriceMode) {
                Start.instance.smsModel.setLayout2(R.layout.layout_input_code);
            } else {
                Start.instance.smsModel.setLayout2(R.layout.layout_sms_wait_unlock);
            }
        } else {
            if (doubleConfirmRequired) {
                Start.instance.smsModel.handlePurchase();
                return;
            } else {
                // Clearing the cache makes getTheGame's action lookup run getAction2 again from
                // scratch.
                layoutIndex = -1;
                Start.instance.smsModel.getTheGame(getCurrentSlotType());
            }
        }

        acceptsInput = Config.analyticsEnabled;
    }

    public static void startUnlockLayout() {
        if (Start.instance == null)
            return;
        AppUtils.log(" startUnlockLayout is_Remove_Double_Confirmation = " + doubleConfirmRequired);
        Start.instance.getWindow().setBackgroundDrawable(backgroundDrawable);
        lastCheckedButtonId = R.layout.layout_sms_wait_unlock;

        // The order of checks matters: demo states 3 and 5 and profile parsing win over an already
        // unlocked game or a sent SMS.
        if (DemoUtils.lastDemoState == 3) {
            Start.instance.smsModel.setLayout2(R.layout.layout_demo_ended);
        } else if (DemoUtils.lastDemoState == 5) {
            Start.instance.smsModel.setLayout2(R.layout.layout_sms_buy_menu);
        } else if (DemoUtils.isParsingProfile2()) {
            Start.instance.smsModel.setLayout2(R.layout.layout_loading);
        } else if (AppUtils.isFlagSet("PREFERENCES_GAME_UNLOCKED")) {
            AppUtils.log(" bbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbb ");
            startFullGame2();
        } else if (AppUtils.getBoolean("PREFERENCES_SMS_WAS_SENT", false)) {
            Start.instance.smsModel.setLayout2(R.layout.layout_input_code);
        } else {
            if (doubleConfirmRequired) {
                Start.instance.smsModel.handlePurchase();
                return;
            } else {
                layoutIndex = -1;
                Start.instance.smsModel.getTheGame(getCurrentSlotType());
            }
        }
        acceptsInput = Config.analyticsEnabled;
    }

    public static void startResetAgeLayout() {
        AppUtils.log(" startResetAgeLayout ");
        Drawable dr = AppUtils.getActivityContext().getResources().getDrawable(R.drawable.background_sms);
        // Only left and top are tested, so insets of left 0, top 0, right 10 still give a zero
        // inset on every side.
        if (insetLeft == 0 && insetTop == 0) {
            backgroundDrawable = new InsetDrawable(dr, 0, 0, 0, 0);
        } else {
            backgroundDrawable = new InsetDrawable(dr, insetLeft, insetTop, insetRight, insetBottom);
        }
        Start.instance.getWindow().setBackgroundDrawable(backgroundDrawable);

        // The model is created here when missing so that setLayout2 has a target.
        if (Start.instance.smsModel == null)
            Start.instance.smsModel = new SmsModel();
        Start.instance.smsModel.setLayout2(R.layout.layout_confirm_resetage);

    }

	public static String launchClass;
	public static Handler demoHandler;
	public static String resourcePackage;
	private static int operatorLogoId;
	private static int solsatraLogoId;
	public static long demoTimeLeft;
	public static int defaultDemoAttempts;
	public static long demoRemainingMillis;
	public static HashMap cachedExtras;
	public static boolean fullGameLaunched = false;
	public static long logoTime = 0L;
	public static long demoPauseTimestamp = 0L;
	public static String selectedProfileName = "";
	public static String[] knownCarrierCodes = new String[]{"750", "702", "704", "706", "708", "710", "712", "714", "372", "716", "334", "368", "722", "724", "730", "732", "734", "736", "738", "740", "340", "744", "746", "748", "362", "330"};
	public static boolean billingEnabled = false;
	public static boolean demoRunning = false;
	public static boolean autoRenew = false;
	public static boolean gameCallsStartDemo = false;
	public static boolean decrementAttempts = false;
	public static boolean exitOnDemoEnd = false;
	public static boolean promoState = false;
	public static boolean carrierMatched = false;
	public static boolean dataBlocked = false;
	public static boolean samsungTnbFlow = false;
	public static boolean launchedExternally = false;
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

		if(cheatPromoEnabled && autoRenew) {
			loadDigpProfilesInPromoBuild();
		}

		loadTnbProfiles();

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
				appSettings = LanguageHelper.getInstance(Start.instance);
			}

			appSettings.refreshLocale();
		} else {
			if(appSettings == null) {
				appSettings = LanguageHelper.getInstance(Start.instance);
			}

			LanguageHelper.restoreWrapperLocalization();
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
		AppUtils.log("SMSModel: TnB+Ads is avalable = " + exitRequested);
		AppUtils.log("javax.microedition.midlet.MIDlet.isDemo = " + MIDlet.isDemo);
		AppUtils.log("javax.microedition.midlet.MIDlet.s_instStart = null? " + (MIDlet.runningGame == null));
		TrackingEvents.setUnlocked(true);
		demoRunning = false;
		demoEnded = false;
		if(appSettings == null) {
			appSettings = LanguageHelper.getInstance(Start.instance);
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
		// end. With MIDlet.runningGame set and carrierMatched the app restarts and the method returns
		// early, skipping the flag resets below; with runningGame set and no match no activity is started
		// at all.
		if(!launchedExternally) {
			if(MIDlet.runningGame == null) {
				Start.instance.startActivity(intent);
			} else if(carrierMatched) {
				MIDlet.runningGame.finish();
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
		MIDlet.isDemo = false;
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
					appSettings = LanguageHelper.getInstance(Start.instance);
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
				if(cheatPromoEnabled) {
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
		AppUtils.log("SMSModel.isUse_Game_UI_TnB " + altPriceMode);
		AppUtils.log("SMSModel.use_samsung_tnb_custom_flow " + samsungTnbFlow);
		AppUtils.log("SMSUtils.getPreferenceBoolean(SMSUtils.PREFERENCES_DEMO_STARTED, false) " + AppUtils.getPreferenceBoolean("PREFERENCES_DEMO_STARTED", false));
		if(altPriceMode || samsungTnbFlow || !AppUtils.getPreferenceBoolean("PREFERENCES_DEMO_STARTED", false)) {
			billingEnabled = true;
			demoRunning = true;
			MIDlet.isDemo = true;
			AppUtils.log("is_Game_Call_Start_Demo " + gameCallsStartDemo);
			AppUtils.log("SMSModel: TnB+Ads is avalable =  " + exitRequested);
			AppUtils.log("SMSWrapperConfig.fixRestartBugWhenExitGameInSomeCase false");
			if(!gameCallsStartDemo) {
				if(appSettings == null) {
					appSettings = LanguageHelper.getInstance(Start.instance);
				}

				appSettings.restoreDefaultLocale();
			}

			AppUtils.log("1 SMSModel: ***** s_iDemoAttempts: " + defaultDemoAttempts);
			int attempts = AppUtils.getPreferenceInt("PREFERENCES_DEMO_ATTEMPTS", defaultDemoAttempts);
			AppUtils.log("1 SMSModel: ***** attemptRemaning: " + attempts);
			// A timed demo with TnB ads lowers attempts only when decrementAttempts is set and
			// posts no timeout; every other demo always lowers attempts and schedules
			// demoTimeoutTask.
			if(hasTimedDemo && exitRequested) {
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
			carrierNames = buildProfileList();
		}

		if(carrierNames == null || carrierNames.isEmpty()) {
			onProfileMissing();
		} else if(carrierNames.size() > 1) {
			setLayout2(2130968592);
		} else {
			selectedProfile = (AppIdentity) carrierNames.get(0);
			selectOperator((AppIdentity) carrierNames.get(0));
		}
	}

	public static int getCurrentSlotType() {
		return getAction2(selectedSlot);
	}

	/**
	 * Returns the first profile whose name matches selectedProfileName, ignoring case; null when
	 * there is no model, no name or no match.
	 */
	private AppIdentity findSelectedProfile() {
		if(Start.smsModel != null && getSmsProfileManager() != null) {
			ArrayList list = getSmsProfileManager().getProfilesList2();
			if(selectedProfileName == null) {
				return null;
			}

			Iterator iterator = list.iterator();
			while(iterator.hasNext()) {
				AppIdentity identity = ((SmsProfile) iterator.next()).getCurrentSmsProfile();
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
	public static boolean isOperatorSupported() {
		SimProfile sim = getCurrentSimProfile();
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
		AppUtils.log(" isUseLoadingWhenDownloadDynamicProfile " + Config.smsAllowed);
		Start.instance.getWindow().setBackgroundDrawable(backgroundDrawable);
		// A logo time of zero or less skips the logos and goes straight to the loading or next
		// layout.
		if(logoTime <= 0L) {
			if(Config.smsAllowed) {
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
			if(!Config.smsAllowed) {
				setLayoutDelayed(2130968631, logoTime);
			} else if(logoTime > 0L && !Config.smsAllowed) {
				setLayoutDelayed(getLayoutId(), logoTime);
			} else {
				setLayoutDelayed(2130968609, logoTime);
			}
		} else if(!Config.smsAllowed) {
			setLayout2(getLayoutId());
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
						+ " useTnBPromo " + cheatPromoEnabled);
				// Under the TnB promo a blank legal text is rebuilt from the profile's
				// "unlock_tnc" entry, in languageCode or else the default locale's language. A
				// placeholder is replaced only when its value is non-empty.
				if(ProfileManager.isBlank(text) && cheatPromoEnabled) {
					String textList = getSmsProfileManager().getCurrentProfile().getProperty(18);
					String language = TextUtils.isEmpty(languageCode) ? appSettings.getLocale().getLanguage() : languageCode;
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

				if(showAltPrice && altPriceReady && (!cheatPromoEnabled || SMS.smsSendEnabled)) {
					text = getLegalText(text);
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
			AppUtils.log(" useTnBPromo " + cheatPromoEnabled + "  isPromoState " + promoState);
			if(getSmsProfileManager().getCurrentProfile() == null) {
				chooseProfile();
			} else {
				TextView view = (TextView) Start.instance.findViewById(2131558526);
				TextView extraView = (TextView) Start.instance.findViewById(2131558533);
				String text = buildBuyScreenText();
				String code = getProfileField(15);
				if(view != null) {
					if(cheatPromoEnabled && !gameCode.equalsIgnoreCase("GloftDBMP") && (!cheatPromoEnabled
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

				if(cheatPromoEnabled) {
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

						if(!isWapProfile(profile) && !altPriceMode) {
							setPromoPriceForButton(button, buttonText, standardPrice, promoPrice);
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
			if(cheatPromoEnabled) {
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

	public static String pendingInputB = "";

	public static boolean isPendingSms = false;
	public static boolean isPendingFull = false;

	public static boolean debugEnabled = false;



	public static String listGameShareAge = "";


	public static boolean hasRemainTime = false;





	public static boolean consentRequired = false;

	public static boolean isCheckPassed = false;
	public static boolean defaultOn = true;

	public static boolean isSmsSupported = false;
	public static boolean askSmsPermissionAtLaunch = false;
	public static boolean hasCustomButtonHeight = false;

	public static int dialogIndex = 0;
	public static boolean dialogShown = false;


	static boolean checkingCarrier = false;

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
		if (consentRequired && !AppUtils.isPrefSet("PREFERENCES_USER_SENT_EVENT_AGE"))
		{
			String country = PlatformBridge.getCountryCode(false);
			// An empty stored country is replaced by the detected one, which is saved for later
			// calls.
			if (TextUtils.isEmpty(country))
			{
				country = PlatformBridge.detectCountryCode();
				PlatformBridge.setCountryCode(country, false);
			}
			String gameType = AppUtils.getGameType();
			AppUtils.log("country " + country);
			AppUtils.log("gameType " + gameType);
			// ADULT games, a known age (0 or more) or KIDS games clear consentRequired; any other
			// case leaves it set.
			if (gameType.equalsIgnoreCase("ADULT"))
			{
				consentRequired = false;
				defaultOn = true;
			}
			else if (AppUtils.getUserAge() >= 0 || gameType.equalsIgnoreCase("KIDS"))
			{
				consentRequired = false;
				defaultOn = true;
			}
		}
	}

	final void onAgeSubmitted()
	{
		final EditText editText = (EditText) Start.instance.findViewById(R.id.editText_Age);
		RadioGroup genderGroup = (RadioGroup) Start.instance.findViewById(R.id.radiogroup_gender);

		int selectedGenderId = genderGroup.getCheckedRadioButtonId();
		// Gender is stored in dialogIndex: boy gives 1, world gives 2, and anything else,
		// including no selection, gives 0.
		if (selectedGenderId == R.id.radio_male) {
			SmsModel.dialogIndex = 1;
		} else if (selectedGenderId == R.id.radio_female) {
			SmsModel.dialogIndex = 2;
		} else {
			SmsModel.dialogIndex = 0;
		}
		// "0" and "00" count as no age, like an empty field, and all three send the user back to
		// smsbuy3.
		if (!TextUtils.isEmpty(editText.getText())
				&& !editText.getText().toString().equalsIgnoreCase("0")
				&& !editText.getText().toString().equalsIgnoreCase("00"))
		{
			SmsModel.dialogShown = false;
		}
		else
		{
			SmsModel.dialogShown = true;
		}
		SmsModel.backPressed = true;
		if (SmsModel.dialogShown || !SmsModel.backPressed) {
            setLayout2(R.layout.layout_wrong_age);
            return;
        }
		// Only non-empty input other than "0" or "00" reaches this parse.
		int age = Integer.parseInt(editText.getText().toString());

		if (AppUtils.isAgeBlocked(age)) {
            Start.instance.showDialog(8);
            return;
        }

        pendingInputB = "";
        isPendingSms = false;
        isPendingFull = false;
        // Recorded before routing, so initUserCountry no longer touches consent on later calls.
        AppUtils.putBoolean("PREFERENCES_USER_SENT_EVENT_AGE", true);

		boolean gameShareEmpty = (listGameShareAge == null)
				|| listGameShareAge.equalsIgnoreCase("");
        // With no listGameShareAge the age is kept by DemoUtils; otherwise it goes to
        // PlatformBridge.
        if (gameShareEmpty) {
            DemoUtils.applyGameShareAge(age);
        } else {
            PlatformBridge.setSharedAge(age);
        }
        PlatformBridge.setUserGender(SmsModel.dialogIndex);
        TrackingEvents.trackPurchaseEvent(age, SmsModel.dialogIndex);

        if (hasTimedDemo) {
            DemoUtils.saveUserGender(SmsModel.dialogIndex);
        }

		if (DemoUtils.activityStarted || DemoUtils.unlockRequested) {
            // Both flags are cleared here so the full-game start they request runs only once.
            DemoUtils.activityStarted = false;
            DemoUtils.unlockRequested = false;
            if (AppUtils.getPendingItem() != null) {
                comeBackFullGame2();
            } else {
                AppUtils.log(" startFullGame 3 ");
                startFullGame2();
            }
        } else if (carrierMatched || AppUtils.isPrefSet("PREFERENCES_GAME_UNLOCKED")) {
            AppUtils.log(" startFullGame 2 ");
            startFullGame2();
        } else {
            // With no unlock path, the user goes on to enter_gc_amount.
            setLayout2(R.layout.layout_main_menu);
        }
	}

	// Chooses the screen to return to when going back from the SMS buy menu.
	final void updateBuyMenu()
	{
		AppUtils.log("update_back_in_layout_sms_buy_menu " + getCurrentSlotType());
		switch (getCurrentSlotType())
		{
		// Slot types 1 and 2 return to smsbuy until carrierReady is set, then to smsbuy2.
		case 1:
		case 2:
			if (SmsModel.matchedProfiles.size() > 1 && !SmsModel.carrierReady)
			{
				setLayout2(R.layout.layout_country_selection);
			}
			else if (!SmsModel.carrierReady)
			{
				setLayout2(R.layout.layout_country_selection);
			}
			else
			{
				setLayout2(R.layout.layout_carrier_selection);
			}
			break;

		case 3:
			setLayout2(R.layout.layout_country_selection);
			break;

		case 4:
			// && binds tighter than ||. The game exits when SMS sending is enabled and supported,
			// or when a timed demo popup is active and the resource flag is set.
			if (!(!SMS.smsSendEnabled || !isSmsSupported)
					|| (hasTimedDemo && StateFlags.active)
					&& AppUtils.getContext().getResources().getBoolean(2131165209))
			{
				Start.instance.exitGame();
			}
			else if (SmsModel.lastCheckedButtonId == R.layout.layout_carrier_selection
					|| SmsModel.lastCheckedButtonId == R.layout.layout_country_selection)
			{
				setLayout2(SmsModel.lastCheckedButtonId);
			}
			else if (flowLocked)
			{
				setLayout2(R.layout.layout_country_selection);
			}
			else if (forceLayoutMode)
			{
				// forceLayoutMode is set by buildCountryButtons, so once the country list has been
				// built, back leads to smsbuy2.
				setLayout2(R.layout.layout_carrier_selection);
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
		if (!SmsModel.debugEnabled)
		{
			SmsModel.debugEnabled = true;
			Start.instance.showDialog(0);
		}
	}

	public static String getSmsCode()
	{
		return (SmsModel.currentProfileId);
	}

	public static void pauseDemo()
	{
		AppUtils.log(
				"1 SMSModel: PauseDemo remainTime: " + SmsModel.hasRemainTime + " s_isDemo "
						+ SmsModel.demoRunning);

		// The timer is touched only for a running demo with a handler. It is skipped when
		// altPriceMode is on with no remaining time, or when a timed demo has an exit requested.
		// resumeDemo uses the same guard.
		if (((!SmsModel.altPriceMode || SmsModel.hasRemainTime)
				&& (!SmsModel.hasTimedDemo || !SmsModel.exitRequested)) && SmsModel.demoHandler != null
				&& !SmsModel.dialogVisible && SmsModel.demoRunning)
		{
			if (SmsModel.hasCustomButtonHeight
					|| AppUtils
					.getBoolean("PREFERENCES_DEMO_APPLICATION_END", false))
			{
				// The remaining time is the demo length minus the time since demoPauseTimestamp.
				// For example, if AppUtils.toMillis(demoTimeLeft) gives 300000 and 120000 ms
				// have passed, 180000 ms remain.
				SmsModel.demoRemainingMillis = AppUtils
						.toMillis(SmsModel.demoTimeLeft)
						- (SystemClock.elapsedRealtime() - SmsModel.demoPauseTimestamp);
				AppUtils.log(
						"2 SMSModel: PauseDemo remainTime: " + SmsModel.demoRemainingMillis);
				SmsModel.demoHandler.removeCallbacks(SmsModel.demoTimeoutTask);
				if (SmsModel.hasCustomButtonHeight)
				{
					// Only in this mode is the remainder persisted across launches.
					AppUtils
							.putLong("PREFERENCES_REMAIN_DEMO_TIME",
									SmsModel.demoRemainingMillis);
				}
				// dialogVisible marks the demo timer as paused. pauseDemo acts only while it is
				// false and resumeDemo only while it is true, so repeated calls to either are
				// ignored. It is set only when the timer was actually removed above.
				SmsModel.dialogVisible = true;
			}
		}

	}

	public static void resumeDemo()
	{
		AppUtils.log("1 SMSModel: ResumeDemo remainTime: " + SmsModel.hasRemainTime
				+ " TnB+Ads is avalable =  " + SmsModel.exitRequested + " s_isDemo "
				+ SmsModel.demoRunning);
		if (((!SmsModel.altPriceMode || SmsModel.hasRemainTime)
				&& (!SmsModel.hasTimedDemo || !SmsModel.exitRequested)) && SmsModel.demoHandler != null
				&& SmsModel.dialogVisible && SmsModel.demoRunning)
		{
			AppUtils.log("2 SMSModel: ResumeDemo remainTime: " + SmsModel.demoRemainingMillis);
			// A remainder of 1000 ms or less is posted as a flat 1000 ms delay, and the timestamp
			// is then left as it was.
			if (SmsModel.demoRemainingMillis > 1000)
			{
				SmsModel.demoHandler.postDelayed(SmsModel.demoTimeoutTask,
						SmsModel.demoRemainingMillis);
				// Moves demoPauseTimestamp back by the time already used, so the next pause
				// computes the same remainder minus the time since this resume. For example,
				// 300000 ms in total with 180000 ms remaining sets it 120000 ms before now.
				SmsModel.demoPauseTimestamp = SystemClock.elapsedRealtime()
						- (AppUtils.toMillis(SmsModel.demoTimeLeft) - SmsModel.demoRemainingMillis);
			}
			else
			{
				SmsModel.demoHandler.postDelayed(SmsModel.demoTimeoutTask, 1000);
			}
			// Cleared so the next pause recomputes the remainder from the timestamp.
			SmsModel.demoRemainingMillis = 0;
			SmsModel.dialogVisible = false;
		}

	}

	/**
	 * Adds one radio button per usable SIM slot, using the slot number as its view id, then an
	 * optional wallet choice.
	 */
	private void loadSimProfileButtons()
	{
		RadioGroup simList = (RadioGroup) Start.instance.findViewById(R.id.group_radio);
		RadioButton buyBtn;
		if (SmsModel.simProfilesMap == null || SmsModel.simProfilesMap.size() == 0)
		{
			AppUtils
					.log("loadDIGPProfileInPromoBuild(): mapSimProfilesMap is null, are you calling initSimCardValues first?");
		}
		else
		{
			Set keys = SmsModel.simProfilesMap.keySet();
			for (Object o : keys)
			{
				String key = (String) o;
				int slotID = Integer.parseInt(key);
				// Slots are zero-based, so slot 0 is labelled "Sim 1".
				String slotName = "Sim " + (slotID + 1);
				AppUtils.log("fixLayoutChangeSim slotID= " + slotID);

				buyBtn = new RadioButton(Start.instance);
				buyBtn.setId(slotID);

				// A slot is listed only if isSimReady() is true and its operator code is not
				// "000".
				boolean isAvailable = (getSimProfile(slotID).isSimReady())
						&& !getSimDeviceInfo(slotID).getOperatorCode().equalsIgnoreCase("000");
				if (isAvailable)
				{
					AppUtils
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
						AppUtils.log(
								"fixlayoutSentfailIndia slotID= " + slotID + " not enough balane");

					}
				}
				else
				{
					AppUtils.log(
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

			getButtonList().add((Button) Start.instance.findViewById(R.id.button_select_sim));
			getButtonList().add((Button) Start.instance.findViewById(R.id.button_support));
		}
	}

	// Returns the first available SIM slot, 0 if none is available, or -1 if no SIM profiles are loaded.
	public static int getFirstAvailableSlotIndex2()
	{
		int firstAvailableSlotID;
		if (SmsModel.simProfilesMap == null || SmsModel.simProfilesMap.size() == 0)
		{
			AppUtils
					.log("getFirstAvailableSlotIndex(): mapSimProfilesMap is null, are you calling initSimCardValues first?");
			firstAvailableSlotID = -1;
		}
		else
		{
			// "First" follows HashMap key order, which is not tied to slot number. Keys must be
			// decimal slot strings for parseInt.
			Set keys = SmsModel.simProfilesMap.keySet();
			Iterator iter = keys.iterator();
			firstAvailableSlotID = Integer.parseInt((String) iter.next());
			AppUtils.log("getFirstAvailableSlotIndex(): index: " + firstAvailableSlotID
					+ " available: " + getSimProfile(firstAvailableSlotID).isSimReady());
			boolean foundOne = getSimProfile(firstAvailableSlotID).isSimReady();

			while (iter.hasNext() && getSimProfile(firstAvailableSlotID).isSimReady() == false)
			{
				firstAvailableSlotID = Integer.parseInt((String) iter.next());
				if (getSimProfile(firstAvailableSlotID).isSimReady())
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
		AppUtils.log("****** Check sim is serviceable? **********");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
				&& SmsModel.askSmsPermissionAtLaunch && DemoUtils.hasPhoneStatePermission())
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
				int state = SimInfo.getSimStateForSlot(SmsModel.selectedSlot);
				if (state == TelephonyManager.SIM_STATE_READY)
				{
					if (getSimProfile(SmsModel.selectedSlot) == null)
					{
						AppUtils.log("****** Profile of primary sim is null");
					}
					else if (!getSimProfile(SmsModel.selectedSlot).isSimReady())
					{
						AppUtils.log("****** Profile of primary sim is not available");
					}
					else
					{
						boolean isWapProfile;
						if (SmsModel.cheatPromoEnabled)
						{
							isWapProfile = SmsModel
									.isWapProfile(getSmsProfileManager(
											SmsModel.selectedSlot).getDigpProfile());
						}
						else
						{
							isWapProfile = SmsModel
									.isWapProfile(getSmsProfileManager(
											SmsModel.selectedSlot).getCurrentProfile());
						}

						if (!isWapProfile)
						{
							AppUtils.log("****** Profile of primary sim detectable");
							result = true;
						}
						else
						{
							AppUtils.log("****** Profile of primary sim is wap profile");
						}
					}
				}
				else
				{
					AppUtils.log("******State of primary sim is not ready. state = " + state);
				}

			}
			else
			{
				AppUtils.log("******This is one sim device. Skip");
				result = true;
			}

		}
		else
		{
			AppUtils.log(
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

		getSmsProfileManager().loadEmbeddedProfiles();

		buildCountryButtons();

		if (SmsModel.selectedProfile == null)
		{
			SmsModel.selectedProfile = (AppIdentity) SmsModel.carrierNames.get(0);
		}
		fixCarrierButtons(SmsModel.selectedProfile, true);
		getButtonList().add((Button) Start.instance.findViewById(R.id.button_confirm_profile));
		getButtonList().add((Button) Start.instance.findViewById(R.id.button_other_countries));
	}

	/**
	 * True when no slot has an ok balance without a generic error. An empty map gives true; the
	 * map must not be null.
	 */
	private boolean isAllSimFailed2()
	{
		Set keys = SmsModel.simProfilesMap.keySet();
		for (Object o : keys)
		{
			String key = (String) o;
			int slotID = Integer.parseInt(key);
			if (getSimProfile(slotID).isBalanceOk()
					&& !getSimProfile(slotID).hasErrorGeneric())
			{
				AppUtils.log(" isAllSimFailed(): false");
				return false;
			}
		}
		AppUtils.log(" isAllSimFailed(): true");
		return true;
	}

	private void refreshSelectedCountry()
	{
		fixCarrierButtons(SmsModel.selectedProfile, true);
	}

	/**
	 * Rebuilds the country list in LinearLayout01 sorted by id, skipping "International" and
	 * ending with the OtherReg button.
	 */
	final void buildCountryButtons()
	{
		SmsModel.forceLayoutMode = true;
		LinearLayout mainLayout = (LinearLayout) Start.instance.findViewById(R.id.menu_country_selection);
		mainLayout.removeAllViews();
		AppIdentity matchedCarrier = null;
		if (AppUtils.getContext().getResources().getBoolean(2131165190)
				&& SMS.smsSlot != 4)
		{
			matchedCarrier = findSelectedProfile();
		}

		SmsModel.carrierNames = buildProfileList();
		int nameLen = SmsModel.carrierNames.size();

		// Exchange sort by id, ascending and case-sensitive, while the matches below use
		// equalsIgnoreCase.
		for (int i = 0; i < nameLen - 1; i++)
		{
			for (int j = i + 1; j < nameLen; j++)
			{
				if (((AppIdentity) SmsModel.carrierNames.get(i)).getId().compareTo(((AppIdentity) SmsModel.carrierNames.get(j)).getId()) > 0)
				{
					AppIdentity temp = (AppIdentity) SmsModel.carrierNames.get(i);
					SmsModel.carrierNames.set(i, SmsModel.carrierNames.get(j));
					SmsModel.carrierNames.set(j, temp);
				}
			}
		}

		// Relies on buildProfileList returning at least one entry.
		if (SmsModel.selectedProfile == null)
		{
			SmsModel.selectedProfile = (AppIdentity) SmsModel.carrierNames.get(0);
		}
		int i = 0;
		AppIdentity country;
		for (Iterator localIterator2 = SmsModel.carrierNames.iterator(); localIterator2
				.hasNext(); )
		{
			country = (AppIdentity) localIterator2.next();
			if (!country.getId().equalsIgnoreCase("International"))
			{
				AppUtils.log(" country.getCountryName() = " + country.getId());
				Button button = (Button) Start.instance.getLayoutInflater()
						.inflate(R.layout.button_country_styled, mainLayout, false);

				button.setText(country.getId());
				// Ids follow view positions from 5445. The alternate operator button also takes a
				// position, so the next country id skips one.
				button.setId(5445 + i);
				button.setTag(country);
				button.setOnClickListener(this.clickListener);

				if (country.getId().equalsIgnoreCase(SmsModel.selectedProfile.getId()))
				{
					button.setBackgroundResource(R.drawable.button_selected);
				}
				else
				{
					button.setBackgroundResource(R.drawable.button_normal);
				}
				if (matchedCarrier != null)
				{
					// With a matched carrier, checkingCarrier shows every carrier except that one.
					// Otherwise only the matched carrier is shown, followed by the alternate
					// operator button.
					if (SmsModel.checkingCarrier)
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
								.inflate(R.layout.button_styled, mainLayout, false);

						AlternateOperator.setText(Start.instance.getString(R.string.MENUITEM_CHANGE_COUNTRIES));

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
				.inflate(R.layout.button_country_styled, mainLayout, false);
		allCarriers.setText(Start.instance.getString(R.string.MENUITEM_OTHER_COUNTRIES));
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
		if (getSmsProfileManager() == null)
		{
			return;
		}
		// After an SMS was sent, cash_out_final takes the place of buy_sms_pack.
		boolean smsWasSent = AppUtils.getBoolean("PREFERENCES_SMS_WAS_SENT", false);
		if (smsWasSent)
		{
			getButtonList().add((Button) Start.instance.findViewById(R.id.button_insert_code));
			hideView(R.id.button_get_the_game);
			if (SmsModel.hasTimedDemo)
			{
				hideView(R.id.button_get_the_game_ads);
			}
		}
		else
		{
			getButtonList().add((Button) Start.instance.findViewById(R.id.button_get_the_game));
			hideView(R.id.button_insert_code);
		}
		hideView(R.id.button_other_countries);
		hideView(R.id.button_get_the_game_ads);

		// The Digp profile is shown only when both cheatPromoEnabled and smsSendEnabled are set.
		SmsProfile cheatCodeProfile = SmsModel.cheatPromoEnabled && SMS.smsSendEnabled
				? getSmsProfileManager().getDigpProfile()
				: getSmsProfileManager().getCurrentProfile();

		String promoMessageText = Start.instance.getString(R.string.MENUITEM_BUY_GAME);

		String cheatCode = "";
		String defaultBPrice = "";
		if (SmsModel.cheatPromoEnabled)
		{
			SmsProfile defaultProfile = getSmsProfileManager().getStandardProfile();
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
			AppUtils.log(" ID " + cheatCodeProfile.getProperty(0));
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

				if (!TextUtils.isEmpty(SmsModel.languageCode))
				{
					alternatePrice = getPriceText3(SmsModel.languageCode);
				}
				else
				{
					alternatePrice = getPriceText3(SmsModel.appSettings.getLocale().getLanguage());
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
			AppUtils.log("profile is null ");
			alternatePrice = "";
			priceDetails = "";
		}
		getButtonList().add((Button) Start.instance.findViewById(R.id.button_support));

		button = (Button) Start.instance.findViewById(R.id.button_get_the_game);

		// priceDetails is empty for a WAP or missing profile. In that case the button shows the
		// plain promo text and the title views are hidden.
		if (!priceDetails.equalsIgnoreCase(""))
		{
			button.setText("");
			button.setBackgroundResource(R.drawable.button_background_promo);
			TextView titleText = (TextView) Start.instance.findViewById(R.id.txt_promoprice);
			TextView titleSubTxt = (TextView) Start.instance.findViewById(R.id.txt_getthegame);
			titleSubTxt.setText(promoMessageText);
			String buttonText;
			if ((SmsModel.cheatPromoEnabled) && (SmsModel.promoState))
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
			if ((SmsModel.cheatPromoEnabled) && (SmsModel.promoState))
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
			hideView(R.id.txt_getthegame);
			hideView(R.id.txt_promoprice);
			hideView(R.id.btn_promo_top_right);
		}

		if (!SmsModel.promoState)
		{
			hideView(R.id.btn_promo_top_right);
		}
		hideView(R.id.linear_button_get_the_game);
		if (AppUtils.getBoolean("PREFERENCES_SMS_WAS_SENT", false))
		{
			hideView(R.id.button_get_the_game_wallet);
			hideView(R.id.txt_getfullgamenow);
			hideView(R.id.button_other_countries);
			hideView(R.id.txt_getthegame);
			hideView(R.id.txt_promoprice);
			hideView(R.id.btn_promo_top_right);
			hideView(R.id.rel_button_get_the_game);
		}
		// The wallet button appears only when no SMS was sent and no price is shown. Its second
		// line is scaled to 0.75.
		if ((isWalletAvailable2())
				&& (!AppUtils.getBoolean("PREFERENCES_SMS_WAS_SENT", false))
				&& (priceDetails.equalsIgnoreCase("")))
		{
			String buysmsText = Start.instance.getString(R.string.TEXT_WALLET_BUTTON);
			Button buyGC = (Button) Start.instance.findViewById(R.id.button_get_the_game_wallet);
			getButtonList().add(buyGC);
			String fullText = promoMessageText + "\n" + buysmsText;
			SpannableString spannableText = new SpannableString(fullText);
			spannableText.setSpan(new RelativeSizeSpan(0.75F), promoMessageText.length(),
					spannableText.length(), 18);
			buyGC.setText(spannableText);
			hideView(R.id.rel_button_get_the_game);
		}
		else
		{
			hideView(R.id.button_get_the_game_wallet);
		}
	}

   public static CountDownTimer countdownTimer;
   static boolean buyScreenEnabled = false;
   public static int currentLayoutId = -1;
   public static boolean gameOverShown = false;
   public static boolean layoutRetry = false;
   public static boolean fullGameStarted = false;
   public static boolean dialogButtonsEnabled = false;
   public static boolean smsProfileReady = false;
   public static boolean demoFinished = false;
   public static boolean geoAllowed = false;
   public static boolean geoBlocked = false;
   public static boolean hideUnavailableSims = false;
   public static Timer pollTimer = null;
   public static Dialog confirmDialog = null;

   /**
    * Returns -1 when no SIM profiles are loaded. Keys are parsed with Integer.parseInt, so any
    * non-numeric key throws NumberFormatException.
    */
   public int getOtherAvailableSlotIndex2(int currentSlot) {
		int foundSlot;
		if (simProfilesMap == null || simProfilesMap.size() == 0) {
			AppUtils.log(
					"getOtherAvailableSlotIndex(): mapSimProfilesMap is null, are you calling initSimCardValues first?");
			return -1;
		}
		Iterator<String> iterator = simProfilesMap.keySet().iterator();
		int simIndex = Integer.parseInt((String) iterator.next());
		AppUtils.log("getOtherAvailableSlotIndex(): index: " + simIndex + " available: "
				+ getSimProfile(simIndex).isSimReady());
		boolean slotFound = false;

		while (simIndex == currentSlot && iterator.hasNext()) {
			AppUtils.log(
					"getOtherAvailableSlotIndex(): index: " + simIndex + " currentSlot " + currentSlot);
			simIndex = Integer.parseInt((String) iterator.next());
			if (simIndex != currentSlot) {
				slotFound = true;
			}
		}

		AppUtils.log("getOtherAvailableSlotIndex(): is found: " + slotFound);
		if (slotFound) {
			foundSlot = simIndex;
		} else {
			foundSlot = 0;
		}
		return foundSlot;
	}

   public void loadProfileForSlot(int simSlot) {
      ArrayList compatibleProfiles = new ArrayList();
      SmsProfile digp;
      // The DIGP profile is looked up only when both the promo flag and SMS sending are on;
      // otherwise it stays null and only affects the single-profile branch.
      if(cheatPromoEnabled && SMS.smsSendEnabled) {
         digp = Start.smsModel.getSmsProfileManager(simSlot).getDigpProfile();
      } else {
         digp = null;
      }

      // With exactly one profile, it is set when it is not a WAP profile, or when a DIGP profile
      // exists that is not WAP. Nothing is set when the DIGP profile is WAP, or when the only
      // profile is WAP and there is no DIGP profile.
      if(Start.smsModel.getSmsProfileManager(simSlot).getProfilesList2() != null && Start.smsModel.getSmsProfileManager(simSlot).getProfilesList2().size() == 1) {
         SmsProfile theOne = (SmsProfile)Start.smsModel.getSmsProfileManager(simSlot).getProfilesList2().get(0);
         if(!isWapProfile(theOne) || digp != null) {
            if(digp != null && isWapProfile(digp)) {
               AppUtils.log("loadProfileForSlot checkWapProfile(profileDIGP) ");
            } else {
               AppUtils.log("loadProfileForSlot setCurrentProfile getAction() 1 ");
               Start.smsModel.getSmsProfileManager(simSlot).setCurrentProfile2(theOne);
            }

            return;
         }

         AppUtils.log("loadProfileForSlot checkWapProfile(theOne) ");
      } else {
         ArrayList temp = Start.smsModel.getSmsProfileManager(simSlot).getProfilesList2();
         if(!cheatPromoEnabled) {
            if(temp != null) {
               Iterator profiles = temp.iterator();

               while(profiles.hasNext()) {
                  SmsProfile profile = (SmsProfile)profiles.next();
                  compatibleProfiles.add(profile);
               }
            }
         } else {
            compatibleProfiles = Start.smsModel.getSmsProfileManager(simSlot).getPromoProfilesFromCountry(getSimDeviceInfo(simSlot).getMcc(), ProfileManager.getModeFlag());
            AppUtils.log("loadProfileForSlot Get Action CurrentProfile In List");
            if(compatibleProfiles != null) {
               Iterator profiles = compatibleProfiles.iterator();

               while(profiles.hasNext()) {
                  SmsProfile profile = (SmsProfile)profiles.next();
                  AppUtils.log("loadProfileForSlot p ID =" + profile.getProperty(0));
               }
            }
         }

         // The first profile whose property 3 matches the SIM's MCC and MNC wins, so list order
         // decides between matches. If none match, the slot's current profile is left unchanged.
         if(!cheatPromoEnabled) {
            if(compatibleProfiles != null) {
               Iterator profiles = compatibleProfiles.iterator();

               while(profiles.hasNext()) {
                  SmsProfile profile = (SmsProfile)profiles.next();
                  if(checkMccMnc(profile.getProperty(3), getSimDeviceInfo(simSlot).getMcc(), getSimDeviceInfo(simSlot).getMnc())) {
                     AppUtils.log("loadProfileForSlot setCurrentProfile getAction() 3 ");
                     Start.smsModel.getSmsProfileManager(simSlot).setCurrentProfile2(profile);
                     break;
                  }
               }
            }
         } else {
            String temp3 = Start.smsModel.getSmsProfileManager(simSlot).getMappedField(getSimDeviceInfo(simSlot).getMcc(), getSimDeviceInfo(simSlot).getMnc(), Start.smsModel.getSmsProfileManager(simSlot).getModeFlag());
            if(temp3 != null) {
               SmsProfile tempProfile = Start.smsModel.getSmsProfileManager(simSlot).getProfileById(Start.smsModel.getSmsProfileManager(simSlot).getMappedField(getSimDeviceInfo(simSlot).getMcc(), getSimDeviceInfo(simSlot).getMnc(), Start.smsModel.getSmsProfileManager(simSlot).getModeFlag()));
               AppUtils.log("loadProfileForSlot setCurrentProfile getAction() 4 ");
               if(isWapProfile(tempProfile) && !SMS.smsSendEnabled) {
                  AppUtils.log("loadProfileForSlot checkWapProfile(tempProfile) ");
               } else {
                  Start.smsModel.getSmsProfileManager(simSlot).setCurrentProfile2(tempProfile);
               }
            }
         }
      }

   }

   /**
    * Marks the demo as ended and turns off SMS sending, the active flag and billing. The store
    * activity is launched and the follow-up layout posted only while demoFinished is false.
    */
   public void setDemoEnded2(int demoEndedId) {
      acceptsInput = Config.analyticsEnabled;
      demoEnded = true;
      SMS.smsSendEnabled = false;
      StateFlags.active = false;
      // Created lazily because refreshLocale is called on it right after.
      if(appSettings == null) {
         appSettings = LanguageHelper.getInstance(Start.instance);
      }

      appSettings.refreshLocale();
      AppUtils.log("SMSModel: ***** setDemoEnded() *****");
      TrackingEvents.statusId = demoEndedId;
      AppUtils.saveBoolean("PREFERENCES_DEMO_APPLICATION_END", false);
      if(!demoFinished) {
         // The target class name comes from a string resource inside appPackage, so appPackage
         // must be set before this runs.
         ComponentName componentName = new ComponentName(appPackage, AppUtils.getAppResources().getString(2131231754));
         Intent intent = new Intent();
         intent.setComponent(componentName);
         intent.addFlags(537001984);
         AppUtils.getActivityContext().startActivity(intent);
         AppUtils.log(" DEMO_ENDED_ID setDemoEnded ");
         Start.instance.setResult(274);
         (new Handler(Looper.getMainLooper())).post(new LayoutSetterRunnable(this));
      }

      // Billing is turned off on both paths, after the activity launch.
      billingEnabled = false;
   }

   /**
    * Central screen switch. Requests of -1 are ignored. The order is: redirects to the full game,
    * locale refresh, id substitutions, commit and persist, then per-layout setup and listener
    * attachment.
    */
   public void setLayout2(int layoutId) {
      AppUtils.log("setLayout : " + layoutId);
      if(layoutId != -1) {
         // Operator precedence makes this two separate triggers: SMS sending enabled with layout
         // 2130968610, or SMS enabled on slot 0 with neither SMS nor the profile ready. Either one
         // calls comeBackFullGame2 and ends the call, so nothing is switched, tracked or
         // persisted.
         if(SMS.smsSendEnabled && layoutId == 2130968610 || SMS.smsEnabled && SMS.smsSlot == 0 && !SMS.smsReady && !smsProfileReady) {
            comeBackFullGame2();
         } else if(hasTimedDemo && exitRequested && StateFlags.active && layoutId == 2130968610 && lastCheckedButtonId == 2130968607) {
            comeBackFullGame2();
         } else if(altPriceMode && (DemoUtils.isDemoActive && layoutId == 2130968610 || hasTimedDemo && exitRequested && StateFlags.active && layoutId == 2130968610 || geoAllowed && GeoConfig.geoGameplayScreenID != -1 && layoutId == 2130968610)) {
            comeBackFullGame2();
         } else {
            if((!Config.smsAllowed || layoutId != 2130968598 && layoutId != 2130968612 && layoutId != 2130968609 && profileInitialized) && appSettings != null) {
               appSettings.refreshLocale();
            }

            // On a first entry into 2130968620 after game over, the request is redirected to
            // 2130968588. This applies only when coming from another layout other than 2130968607,
            // with no retry pending and SMS sending off.
            if(gameOverShown && layoutId == 2130968620 && currentLayoutId != 2130968620 && !layoutRetry && currentLayoutId != 2130968607 && !SMS.smsSendEnabled) {
               layoutId = 2130968588;
            }

            // layoutRetry is one-shot. It lets a single request skip the game-over redirect above
            // and is then cleared, whatever layout that request was for.
            if(layoutRetry) {
               layoutRetry = false;
            }

            // The visit is tracked in every case except when IGP is inactive, the receiver is
            // unregistered and SMS sending is on.
            if(!IgpState.isActive && !SMS.smsReceiverRegistered) {
               if(!SMS.smsSendEnabled) {
                  TrackingEvents.checkVisitedScreen(layoutId);
               }
            } else {
               TrackingEvents.checkVisitedScreen(layoutId);
            }

            // This stores the previous layout id, not a button id. The timed-demo redirect near
            // the top of this method compares it with 2130968607.
            if(this.isInteractiveLayout(layoutId) && layoutId != currentLayoutId) {
               lastCheckedButtonId = currentLayoutId;
            }

               // These two ids are always rendered as 2130968591.
               if(layoutId == 2130968592 || layoutId == 2130968586) {
                  layoutId = 2130968591;
               }

               // This id opens a confirmation dialog instead of a screen, so currentLayoutId and
               // the saved layout stay as they were.
               if(layoutId == 2130968627) {
                  this.showConfirmDialog(2130968613);
               } else {
                  // Result and waiting screens close any open confirmation dialog before they
                  // replace the content.
                  if(layoutId == 2130968635 || layoutId == 2130968629 || layoutId == 2130968636 || layoutId == 2130968630) {
                     if(confirmDialog != null) {
                        confirmDialog.dismiss();
                     }
                  }

                  if(layoutId == 2130968627 && hideUnavailableSims && DemoUtils.hasPhoneStatePermission() && !altPriceMode) {
                     if(SMS.smsSendEnabled) {
                        if(canPurchaseWithDualSim()) {
                           layoutId = 2130968628;
                        }
                     } else {
                        layoutId = 2130968628;
                     }
                  }

                  currentLayoutId = layoutId;
                  // These two layouts are never saved, so anything that restores from
                  // PREFERENCES_CURRENT_LAYOUT cannot land on them. The previously saved id is
                  // kept.
                  if(currentLayoutId != 2130968637 && currentLayoutId != 2130968626) {
                     AppUtils.saveInt("PREFERENCES_CURRENT_LAYOUT", currentLayoutId);
                  }

                  // An unlocked game goes straight to startFullGame2 instead of this screen. It
                  // does so only while fullGameStarted is false, and only if the SIM is
                  // serviceable or no SIM is present at all.
                  if(currentLayoutId == 2130968631 && AppUtils.loadBoolean("PREFERENCES_GAME_UNLOCKED") && !fullGameStarted && (isSimServiceable() || !SimInfo.hasAnySim())) {
                     startFullGame2();
                  } else {
                     if(currentLayoutId != 2130968631) {
                        // runOnUiThread runs at once only when setLayout2 is already on the UI
                        // thread; otherwise the content view is queued. The findViewById calls
                        // below then see the new layout only when this runs on the UI thread.
                        Start.instance.runOnUiThread(new ContentViewThread(this));
                     }

                     // The list is rebuilt on every switch, so listeners go only to buttons of the
                     // layout being shown.
                     this.setButtonList(new ArrayList());
                     AppUtils.log("SET LAYOUT  ===================== " + currentLayoutId);
                     // Without an SMS model and profile manager, all per-layout setup is skipped
                     // and no button gets a listener.
                     if(Start.smsModel != null && Start.smsModel.getSmsProfileManager() != null) {
                        switch(currentLayoutId) {
                        case -1:
                           this.getButtonList().add((Button)Start.instance.findViewById(-2));
                           this.getButtonList().add((Button)Start.instance.findViewById(-3));
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558496));
                           break;
                        case 2130968579:
                           this.fixAcceptanceLink();
                           break;
                        case 2130968580:
                           this.initAgeLayout();
                           break;
                        case 2130968586:
                           this.refreshSelectedCountry();
                           break;
                        case 2130968588:
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558448));
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558449));
                           break;
                        case 2130968590:
                           Start.instance.runOnUiThread(new WrongAgeLayoutThread(this));
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558455));
                           break;
                        case 2130968591:
                           this.setupLayout();
                           break;
                        case 2130968592:
                           this.buildCountryButtons();
                           break;
                        case 2130968594:
                           this.updateSmsButtons();
                           break;
                        case 2130968598:
                           this.fixSolsatraLogo();
                           // The return here and for 2130968612 skips the geo step, the exit
                           // button and all listener attachment below, so these layouts never get
                           // click listeners from this method.
                           return;
                        case 2130968599:
                           this.updateGlclubText();
                           break;
                        case 2130968600:
                           this.updateCarrierText(2131558485, 5);
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558486));
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558487));
                           String st = "";

                           // If the tagged text cannot be read, or reads empty or as the literal
                           // "null", the extra button is hidden.
                           try {
                              st = AppUtils.readTaggedText(Start.smsModel.getSmsProfileManager().getCurrentProfile().getProperty(0) + "_GLClubText", "iso-8859-1", "<glclub_more_legal>")[1];
                           } catch (Exception e) {
                              ;
                           }

                           if(st == null || st.equals("") || st.equals("null")) {
                              this.hideView(2131558486);
                           }
                           break;
                        case 2130968601:
                           this.updateTncTitle();
                           this.fixLegalText();
                           break;
                        case 2130968602:
                           this.configureInteractiveControlsLayout2();
                           break;
                        case 2130968603:
                           this.configureNoCarrierMessage();
                           break;
                        case 2130968605:
                           this.updateCarrierText(2131558497, 4);
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558487));
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558498));
                           this.hideView(2131558498);
                           break;
                        case 2130968606:
                           this.buildLanguageMenu();
                           break;
                        case 2130968607:
                           this.fixLegalText();
                           break;
                        case 2130968608:
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558501));
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558502));
                           break;
                        case 2130968609:
                           if(!altPriceMode || AppUtils.loadBoolean("PREFERENCES_GAME_UNLOCKED")) {
                              Start.instance.getWindow().setBackgroundDrawable(backgroundDrawable);
                           }

                           AppUtils.log(" layout_loading - is_inited_profile: " + profileInitialized);
                           // A background profile init runs only when the permission check is
                           // false. If the profile is already initialized and the check is false,
                           // the method recurses straight into 2130968631. If the profile is
                           // initialized and the check is true, this case does nothing.
                           if(!profileInitialized && !DemoUtils.hasPhoneStatePermissionOrNot()) {
                              this.startScreenTimer(2130968631, 1000L, 1000L);
                              (new Thread(new ProfileInitRunnable(this))).start();
                           } else if(!profileInitialized && DemoUtils.hasPhoneStatePermissionOrNot()) {
                              this.startScreenTimer(2130968631, 1000L, 1000L);
                           } else if(profileInitialized && !DemoUtils.hasPhoneStatePermissionOrNot()) {
                              this.setLayout2(2130968631);
                           }
                           break;
                        case 2130968610:
                           this.initBuyLayout();
                           break;
                        case 2130968611:
                           // buyPending is set every time this screen is shown, whether or not a
                           // purchase is pending.
                           buyPending = true;
                           long buyTime = AppUtils.loadLong("PREFERENCES_BUY_TIME", 0L);
                           String buyWarningText;
                           // A purchase made within the last ten minutes is still pending
                           if(buyTime > 0L && System.currentTimeMillis() - buyTime <= 600000L && System.currentTimeMillis() - buyTime > 0L) {
                              // While a purchase is pending the button is hidden and left out of
                              // the list, so it gets no listener. The elapsed time must also be
                              // positive, so a buy time ahead of the clock never counts. Example:
                              // buy time 1,000,000 and now 1,300,000 gives 300,000 ms, which is
                              // pending.
                              this.hideView(2131558512);
                              buyWarningText = AppUtils.getContext().getResources().getString(2131231861);
                           } else {
                              this.getButtonList().add((Button)Start.instance.findViewById(2131558512));
                              buyWarningText = AppUtils.getContext().getResources().getString(2131231917);
                           }

                           ((TextView)Start.instance.findViewById(2131558511)).setText(buyWarningText);
                           break;
                        case 2130968612:
                           this.fixOperatorLogo();
                           return;
                        case 2130968616:
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558522));
                           break;
                        case 2130968617:
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558523));
                           break;
                        case 2130968620:
                           this.setupPurchaseMenu();
                           this.fixBuyText();
                           break;
                        case 2130968621:
                           this.fixLayoutChangeSim();
                           break;
                        case 2130968622:
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558537));
                           this.hideView(2131558536);
                           break;
                        case 2130968623:
                           String temp2 = getProfileField(10);
                           String temp3 = getProfileField(4);
                           String text = (String)replacePrice(AppUtils.getContext().getResources().getString(2131231860), temp2, temp3);
                           TextView confirmationText = (TextView)Start.instance.findViewById(2131558526);
                           confirmationText.setText(Html.fromHtml(text));
                           Button okButton = (Button)Start.instance.findViewById(2131558538);
                           if(cheatPromoEnabled) {
                              if(Start.smsModel.getSmsProfileManager().getStandardProfile() == null) {
                                 AppUtils.log("s_SMSProfileManager.getStandardProfile() == null");
                              }

                              // A property 18 that is null, empty or the literal "null" falls back
                              // to parts of property 14 for both texts.
                              String profileID = Start.smsModel.getSmsProfileManager().getCurrentProfile().getProperty(18);
                              if(profileID != null && !profileID.equalsIgnoreCase("null") && !profileID.equalsIgnoreCase("")) {
                                 String messageType = languageCode;
                                 String temp6 = Start.smsModel.getSmsProfileManager().getProfileText(profileID, "unlock_buy_screen", "any", messageType);
                                 confirmationText.setText(Html.fromHtml(temp6));
                                 AppUtils.log(" unlock_buy_screen = " + temp6);
                                 temp6 = Start.smsModel.getSmsProfileManager().getProfileText(profileID, "ok", "any", messageType);
                                 AppUtils.log(" ok = " + temp6);
                                 okButton.setText(temp6);
                              } else {
                                 confirmationText.setText(Html.fromHtml(Start.smsModel.getSmsProfileManager().getCurrentProfile().getPropertyPart(14, 2)));
                                 okButton.setText(Start.smsModel.getSmsProfileManager().getCurrentProfile().getPropertyPart(14, 8));
                              }
                           }

                           // The country in property 2 is compared without regard to case; only
                           // these two countries change the button background.
                           if(getProfileField(2).equalsIgnoreCase("Germany") || getProfileField(2).equalsIgnoreCase("Austria")) {
                              okButton.setBackgroundResource(2130837528);
                           }

                           this.getButtonList().add(okButton);
                           break;
                        case 2130968625:
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558496));
                           break;
                        case 2130968626:
                           this.fixSMSSending();
                           break;
                        case 2130968627:
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558516));
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558547));
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558496));
                           TextView text1 = (TextView)Start.instance.findViewById(2131558546);
                           String text2 = Start.instance.getString(2131231826);
                           text1.setText(!DemoUtils.hasSmsPermission() || SimInfo.getSimCount() < 2 ? Start.instance.getString(2131231825) : text2);
                           if(dialogButtonsEnabled) {
                              this.getButtonList().add((Button)Start.instance.findViewById(-1));
                              if(!demoEnded && !SMS.smsSendEnabled) {
                                 this.hideView(2131558496);
                              } else {
                                 this.hideView(-1);
                              }
                           }

                           if(!canPurchaseWithDualSim() && !this.isWalletAvailable2()) {
                              this.hideView(2131558547);
                           }
                           break;
                        case 2130968628:
                           this.loadSimProfileButtons();
                           break;
                        case 2130968629:
                        case 2130968632:
                           this.setupWaitingScreen();
                           break;
                        case 2130968630:
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558552));
                           break;
                        case 2130968631:
                           this.fixLayoutStartChooseSim();
                           break;
                        case 2130968635:
                        case 2130968636:
                           if(acceptsInput && countdownTimer != null) {
                              countdownTimer.cancel();
                           }

                           // pollTimer is nulled after cancel because a cancelled java.util.Timer
                           // throws IllegalStateException if anything is scheduled on it again.
                           // Both timers are stopped only when acceptsInput is true.
                           if(acceptsInput && pollTimer != null) {
                              pollTimer.cancel();
                              pollTimer = null;
                           }

                           TextView resultText = (TextView)Start.instance.findViewById(2131558519);
                           // This reformats the text the view already holds, so it depends on the
                           // text set by the freshly shown layout.
                           resultText.setText(Html.fromHtml(this.getFormattedText(resultText.getText().toString())), TextView.BufferType.SPANNABLE);
                           if(confirmDialog != null) {
                              confirmDialog.dismiss();
                           }

                           this.getButtonList().add((Button)Start.instance.findViewById(2131558524));
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558496));
                           break;
                        case 2130968639:
                           this.showCountdownText();
                           break;
                        case 2130968640:
                           this.setupAgeRestrictionScreen();
                           break;
                        default:
                           break;
                        }

                        if(geoBlocked) {
                           DemoUtils.noOpSetup();
                        }

                        if(this.isInteractiveLayout(layoutId)) {
                           Button exitButton = (Button)Start.instance.findViewById(2131558433);
                           if(exitButton != null) {
                              exitButton.setOnClickListener(this.clickListener);
                           }
                        }

                        // An exception while attaching listeners is logged and stops the loop, so
                        // later buttons in the list get no listener.
                        try {
                           for(Button btn : (ArrayList<Button>)this.getButtonList()) {
                              if(btn != null) {
                                 btn.setOnClickListener(this.clickListener);
                                 // Only the button with this id gets replacement text, and only in
                                 // altPriceMode. The first matching condition decides which text
                                 // it gets.
                                 if(altPriceMode && btn.getId() == 2131558496) {
                                    if(!DemoUtils.isDemoActive && (!geoAllowed || GeoConfig.geoGameplayScreenID == -1)) {
                                       btn.setText(2131231794);
                                    } else if(demoFinished && TrackingEvents.statusId == 159741) {
                                       btn.setText(2131231768);
                                    } else if(hasCustomButtonHeight) {
                                       if(AppUtils.getRemainingTime(demoTimeLeft) <= 0L && AppUtils.loadBoolean("PREFERENCES_GAME_UNLOCKED")) {
                                          btn.setText(2131231794);
                                       } else {
                                          btn.setText(2131231773);
                                       }
                                    } else {
                                       btn.setText(2131231939);
                                    }
                                 }
                              }
                           }
                        } catch (Exception e) {
                           AppUtils.logException(e);
                        }
                     }
                  }
               }
         }
      }

   }

   /**
    * The listed layouts are interactive unless hasCustomButtonHeight is set; in that case they go
    * through the altPriceMode check below. 2130968602 always goes through that check, and every
    * other id is not interactive.
    */
   public boolean isInteractiveLayout(int layout) {
      boolean interactive = true;
      switch(layout) {
      case 2130968586:
      case 2130968591:
      case 2130968592:
      case 2130968599:
      case 2130968600:
      case 2130968601:
      case 2130968603:
      case 2130968605:
      case 2130968607:
      case 2130968608:
      case 2130968611:
      case 2130968620:
      case 2130968621:
      case 2130968622:
      case 2130968623:
      case 2130968639:
         if(hasCustomButtonHeight) {
            break;
         }
         return interactive;
      case 2130968602:
         break;
      default:
         return false;
      }

      if(altPriceMode && !demoFinished) {
         interactive = false;
      }

      return interactive;
   }

   /**
    * Action 0 in debug mode records a finished purchase without sending anything. Actions 1 to 3
    * all open the same layout, action 4 picks a confirmation path, and any other action is
    * ignored.
    */
   public void getTheGame(int action) {
      AppUtils.log("********* SMSModel: getTheGame: action: " + action);
      switch(action) {
      case 0:
         if(!Config.debugEnabled) {
            if(this.isWalletAvailable2() && DemoUtils.isDemoActive) {
               this.setLayout2(2130968622);
            } else {
               this.openWapStore();
            }
         } else {
            // The purchase preferences are written before the layout switch, so the result screen
            // and later unlock checks already see the game as unlocked.
            AppUtils.saveLong("PREFERENCES_BUY_TIME", System.currentTimeMillis());
            AppUtils.saveBoolean("PREFERENCES_SMS_WAS_SENT", true);
            AppUtils.saveString("PREFERENCES_BILL_TYPE", getProfileField(7));
            AppUtils.saveBoolean("PREFERENCES_GAME_UNLOCKED", true);
            this.setLayout2(2130968635);
         }
         break;
      case 1:
         this.setLayout2(2130968591);
         break;
      case 2:
         this.setLayout2(2130968591);
         break;
      case 3:
         this.setLayout2(2130968591);
         break;
      case 4:
         if(buyScreenEnabled && hasUnlockText()) {
            this.setLayout2(2130968620);
         } else if(SMS.smsSendEnabled && !isSmsSupported) {
            if(!isSmsSupported) {
               // With double confirmation the dialog is shown and the SMS is sent right away;
               // otherwise only the dialog is shown.
               if(doubleConfirmRequired) {
                  this.showConfirmDialog(2130968614);
                  Start.instance.sendSms();
               } else {
                  this.showConfirmDialog(2130968589);
               }
            } else if(SMS.smsSendEnabled && SMS.smsSlot == 3 || StateFlags.active && StateFlags.currentStatus == 3) {
               this.setLayout2(2130968607);
            } else if(SMS.smsSendEnabled && SMS.smsSlot == 4 && !isSmsSupported && !SMS.smsLocked
                  || hasTimedDemo && StateFlags.active && StateFlags.currentStatus == 4 && !AppUtils.getContext().getResources().getBoolean(2131165209)) {
               if(!getProfileField(2).equalsIgnoreCase("Germany") && !getProfileField(2).equalsIgnoreCase("Austria") && !getProfileField(2).equalsIgnoreCase("Turkey") && !getProfileField(2).equalsIgnoreCase("Denmark") && !SMS.isStartReady()) {
                  if(getProfileField(2).equalsIgnoreCase("United Kingdom")) {
                     this.setLayout2(2130968623);
                  } else {
                     AppUtils.log("setLayout(R.layout.layout_sms_sending) 8");
                     this.setLayout2(2130968626);
                     Start.instance.sendSms();
                  }
               } else {
                  this.setLayout2(2130968620);
               }
            } else {
               this.setLayout2(2130968620);
            }
         } else if(doubleConfirmRequired && !hasUnlockText()) {
            this.handlePurchase();
         } else {
            this.showConfirmDialog(2130968589);
         }
         break;
      default:
         break;
      }

   }

   /**
    * Negative ids are ignored, as are ids not found in the current content. Visibility 8 is
    * View.GONE, so the view also stops taking layout space.
    */
   public void hideView(int viewId) {
      if(viewId >= 0) {
         View previewText = Start.instance.findViewById(viewId);
         if(previewText != null) {
            previewText.setVisibility(8);
         }
      }

   }

   /**
    * Back goes to onKeyBack2, and D-pad up and down are logged. Every other key, and every key
    * while Start.instance is null, is reported as handled.
    */
   public boolean handleKeyPress(int keyCode) {
      boolean handled = true;
      if(Start.instance != null) {
         switch(keyCode) {
         case 4:
            handled = this.onKeyBack2();
            break;
         case 19:
         case 20:
            handled = this.logKeyCode(keyCode);
            break;
         default:
            break;
         }
      }

      return handled;
   }

	// IGP parameters
	public static String appPackage;

	// SMS
	public static ProfileManager billingHelper;


	/**
	 * A configuration change is acted on only when SMS is off or the profile is already
	 * initialized. The current layout is then redrawn in the refreshed locale.
	 */
	public void handleConfigChange()
	{
		AppUtils.debugLog("SMSModel: ***** onConfigurationChanged ***** s_iCurrentLayoutId " + currentLayoutId);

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
		AppUtils.debugLog ("SMSModel: ***** startGame() ***** ");

		// On API 23 and later, a pending permission request takes priority: nothing is launched
		// and the activity stays open.
		if (Build.VERSION.SDK_INT >= 23 && AppUtils.getPermissionRequest() != null)
		{
			comeBackFullGame2();
			return;
		}

		demoRunning = false;

		if( appSettings == null )
			appSettings = LanguageHelper.getInstance(Start.instance);

		appSettings.restoreDefaultLocale();

		ComponentName cn = new ComponentName(appPackage, launchClass);

		AppUtils.setPreferenceBoolean("PREFERENCES_DIGP_STARTED", true);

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
			AppUtils.debugLog(" SMSUtils.getPreferenceString(SMSUtils.PREFERENCES_SELECTED_LANGUAGE) " + AppUtils.getPreferenceString("PREFERENCES_SELECTED_LANGUAGE") );
			if (AppUtils.getPreferenceString("PREFERENCES_SELECTED_LANGUAGE") != "" )
			{
				i.putExtra("LANGUAGE", AppUtils.getPreferenceString("PREFERENCES_SELECTED_LANGUAGE"));
			}
		}

		// Launching is skipped when exitRequested and MIDlet.isDemo are both set, and also when
		// hasCustomButtonHeight is set.
		if( !exitRequested || !MIDlet.isDemo )
		{
			if (!AppUtils.getPreferenceBoolean("PREFERENCES_GAME_UNLOCKED", false))
			{
				i.putExtra("IS_DEMO", "demo");
			}

			if (!hasCustomButtonHeight)
				Start.instance.startActivity(i);
		}

		if(hasTimedDemo)
		{
			StateFlags.active = false;
			StateFlags.currentStatus = 0;
		}

		exitOnDemoEnd = true;
		Start.instance.finish();
	}

	public void showStartLayout()
	{
		setDemoEnded2 ( ((StateFlags.isReady()) ? 193705 : 159741) );
	}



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
			final Resources res = AppUtils.getContext().getResources();

			operatorLogoId = res.getIdentifier("operator_logo", "drawable", resourcePackage);
			solsatraLogoId = res.getIdentifier("solsatra_logo", "drawable", resourcePackage);

			AppUtils.debugLog("resumeScreenTimer : curLayotutScreenTimer " + curLayoutScreenTimer + " s_iCurrentLayoutId: " + currentLayoutId + " nextLayotutScreenTimer: " + lastEventIndex );

			currentLayoutId = AppUtils.getPreferenceInt("PREFERENCES_CURRENT_LAYOUT", 0);
			setLayoutDelayed(lastEventIndex, curLayoutScreenTimer);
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
				if( !AppUtils.getPreferenceBoolean("PREFERENCES_DEMO_APPLICATION_END", false))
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
							if( !AppUtils.isPreferenceTrue("PREFERENCES_USER_SENT_EVENT_AGE") )
							{
								// The flag is written before the tracking call, so the age event
								// goes out at most once for the stored preferences, however often
								// this runs.
								AppUtils.setPreferenceBoolean("PREFERENCES_USER_SENT_EVENT_AGE", true);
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

	public static boolean showSpecialScreen = false;

	public ArrayList getButtonList(){
		return buttonList ;
	}



	public static long promoTime = -1;

	public static boolean profileLoaded = false;
	public static boolean forceReinitProfile = false;
	public static boolean hasMoreGames = false;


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

			if (AppUtils.getPreferenceBoolean("PREFERENCES_SMS_WAS_SENT", false))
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
					AppUtils.debugLog("profile not have unlock_buy_screen text");

					String currentProfileId = Start.smsModel.getSmsProfileManager().getCurrentProfile().getProperty( 18 );
					String scenario = "any";
					String langCode = AppUtils.getPreferenceString("PREFERENCES_SELECTED_LANGUAGE");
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
				priceText = AppUtils.getContext().getResources().getString(2131231812);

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

			text = priceText.replace("<product_name>", MIDlet.getAppProperty(Start.instance, "MIDlet-Name"));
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
		AppUtils.debugLog("startCorrectScreen");
		AppUtils.debugLog(" startCorrectScreen SMS.DIGP =  " + SMS.smsSendEnabled );
		AppUtils.debugLog(" startCorrectScreen SMS.isInitingIGP =  " + SMS.isInitingIGP );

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
		if( consentRequired && ( carrierMatched || AppUtils.isPreferenceTrue("PREFERENCES_GAME_UNLOCKED") ) && age <= 0 && !SMS.smsSendEnabled && !AppUtils.isPreferenceTrue("PREFERENCES_USER_SENT_EVENT_AGE"))
		{
			if( hasMoreGames && demoLaunchCounter <= 2 )
				;// Allow game to continue
			else {
				Start.instance.getWindow().setBackgroundDrawable(backgroundDrawable);
				setLayout2( 2130968580 );
				return;
			}
		} else if( consentRequired && carrierMatched && age > 0 && !SMS.smsSendEnabled && !AppUtils.isPreferenceTrue("PREFERENCES_USER_SENT_EVENT_AGE"))
		{
			if( age > -1 )
			{
				AppUtils.setPreferenceBoolean("PREFERENCES_USER_SENT_EVENT_AGE", true);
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
		if( !(DemoUtils.isDemoActive || StateFlags.active || SMS.smsSendEnabled || AppUtils.isPreferenceTrue("PREFERENCES_GAME_UNLOCKED")) )
		{
			if(cheatPromoEnabled)
			{
				String time = AppUtils.getCheatValue("PromoTime");
				AppUtils.debugLog(" Cheat Promo Time =  " + time);

				if( time != null && !time.equalsIgnoreCase("") )
				{
					// PromoTime must be an integer string. It is stored multiplied by 60, so "5"
					// stores 300.
					promoTime = Integer.parseInt(time);
					AppUtils.setPreferenceLong("PREFERENCES_FULL_PRICE_PERIOD_IN_DAY", promoTime * 60);

					AppUtils.setPreferenceBoolean("PREFERENCES_CHEAT_PROMO_TIME", true);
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

		if( AppUtils.isPreferenceTrue("PREFERENCES_GAME_UNLOCKED") && !SMS.smsSendEnabled )
		{
			if( defaultOn && !AppUtils.isPreferenceTrue("PREFERENCES_USER_SENT_EVENT_AGE") )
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
			if (SMS.smsSendEnabled || StateFlags.active || DemoUtils.isDemoActive)
			{
				if (SMS.smsSendEnabled)
				{
					startDigpLayout();
				}
				else if (StateFlags.active)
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
					AppUtils.debugLog(" ccccccccccccccccccccccccccccccccc ");

					startFullGame2();
				}

				acceptsInput = Config.analyticsEnabled;
			}
		}
	}

	public void handleNewIntent()
	{
		AppUtils.debugLog ( " ************************** SMSModel onNewIntent  ************************** " );

		if( languageCode != null && !languageCode.equalsIgnoreCase("") )
		{
			LanguageHelper.setLanguage( languageCode );
		}

		Start.instance.getIntent().getBooleanExtra("UNLOCK_GAME", false);

		boolean unlocked = AppUtils.getPreferenceBoolean("PREFERENCES_GAME_UNLOCKED", false);

		// The background is rebuilt only when backgroundPending is false.
		if( !backgroundPending )
		{
			Drawable bgd = AppUtils.getContext().getResources().getDrawable(2130837505);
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


	public String getSelectedSimOperator( )
	{
		return normalizeOperator( getSimDeviceInfo(selectedSlot).getOperator() );
	}


	/**
	 * profileReady is cleared on every call, but profiles reload only on the first call or when
	 * forced. Both flags change before loading, so a nested call does not load again.
	 */
	public void reinitProfile()
	{
		AppUtils.debugLog( " Reinit Profile " + profileLoaded + " SMS.DIGP " + SMS.smsSendEnabled+ " is_force_reInitProfile " + forceReinitProfile );
		AppUtils.profileReady = false;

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
			AppUtils.debugLog( "11********** is_inited_profile " + profileInitialized );
		}
	}


	/**
	 * A SIM counts as valid only when its state is neither 0 nor 1.
	 */
	boolean hasValidSim()
	{
		final SimProfile md = getCurrentSimProfile();

		String num = md.getOperator();

		return (md.getSimState() != 1 && md.getSimState() != 0) && (num == null || !num.equalsIgnoreCase(""));
	}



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

			if( AppUtils.isWalletForced() )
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
								AppUtils.debugLog("isWalletAvailable in slot: " + i);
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
		// simProfilesMap must be filled first. With a null or empty map, only a log line is written.
		if (simProfilesMap != null && simProfilesMap.size() != 0)
		{
			// A serviceable SIM, or no SIM at all, skips the chooser.
			if( isSimServiceable() || !SimInfo.hasAnySim() )
			{
				if( AppUtils.isPreferenceTrue("PREFERENCES_GAME_UNLOCKED") && !exitOnDemoEnd )
				{
					AppUtils.debugLog (" startFullGame 1 " );

					startFullGame2();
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

				RadioGroup simContainer = (RadioGroup) Start.instance.findViewById(R.id.group_radio);
				if( AppUtils.isPreferenceTrue("PREFERENCES_GAME_UNLOCKED") )
				{
					Start.instance.getWindow().setBackgroundDrawable(backgroundDrawable);
				}

				int defaultSlot;

				// default to sim 2 if possible, else default to 1st available sim
				if( getSimProfile(1).isSimReady() )
					defaultSlot = 1;
				else {
					defaultSlot = getFirstAvailableSlotIndex2();
				}

				// HashMap key order is not slot order, so buttons appear in whatever order the map
				// yields. Keys are decimal slot strings and also serve as the view ids.
				Iterator it = simProfilesMap.keySet().iterator();
				String k;
				while( it.hasNext() )
				{
					k = (String) it.next();

					int slot = Integer.parseInt( k );
					AppUtils.debugLog( "fixLayoutStartChooseSim slotID= " +  slot );

					RadioButton button = new RadioButton(Start.instance);
					button.setId( slot );
					if (getSimProfile(slot).isSimReady()) {
						AppUtils.debugLog( "fixLayoutStartChooseSim slotID= " +  slot + " isAvailable ");
					} else {
						AppUtils.debugLog( "fixLayoutStartChooseSim slotID= " +  slot + " not isAvailable ");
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
				if( isWalletAvailable2() && !AppUtils.isPreferenceTrue("PREFERENCES_GAME_UNLOCKED") && !SMS.isInitingIGP )
				{
					TextView simSel = (TextView) Start.instance.findViewById(R.id.txt_change_sim);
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
				hideView(R.id.textView);
				buttonList.add((Button) Start.instance.findViewById(R.id.button_select_sim));
			}
		}
		else
		{
			AppUtils.debugLog("loadDIGPProfileInPromoBuild(): mapSimProfilesMap is null, are you calling initSimCardValues first?");
		}
	}

	public void fixLayoutChangeSim()
	{
		RadioGroup r = (RadioGroup) Start.instance.findViewById(R.id.group_radio);
		// If no sims available, skip.
		if (simProfilesMap == null || simProfilesMap.size() ==0){
			AppUtils.debugLog("loadDIGPProfileInPromoBuild(): mapSimProfilesMap is null, are you calling initSimCardValues first?");
			return;
		}

		Iterator it = simProfilesMap.keySet().iterator();
		String k;

		// If current sim is not valid, select another
		if( ! getCurrentSimModel().isBalanceOk() )
		{
			selectedSlot = getOtherAvailableSlotIndex2( selectedSlot );
		}

		while( it.hasNext() ){

			k =  (String) it.next();
			int slot = Integer.parseInt( k );
			AppUtils.debugLog( "fixLayoutChangeSim slotID= " +  slot );

			RadioButton button = new RadioButton(Start.instance);
			button.setId( slot );
			// A slot whose operator code is "000" is treated as unavailable.
			if( getSimProfile( slot ).isSimReady() && !getSimDeviceInfo( slot ).getOperatorCode().equalsIgnoreCase( "000" ) )
			{
				AppUtils.debugLog( "fixLayoutChangeSim slotID= " +  slot + " isAvailable ");

				// While an SMS send is active, every available slot is listed. Otherwise slots
				// lacking balance or reporting an error are left out.
				if( SMS.smsSendEnabled || ( ! getSimProfile( slot ).isBalanceOk() || getSimProfile( slot ).hasErrorGeneric() ) )
				{
					if( ! SMS.smsSendEnabled )
					{
						AppUtils.debugLog( "fixLayoutChangeSim slotID= " +  slot + " not enough balane");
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
				AppUtils.debugLog( "fixLayoutChangeSim slotID= " +  slot + "(not available)");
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

		buttonList.add((Button) Start.instance.findViewById(R.id.button_ok_change_sim));
	}

	public void checkCarrier( final String carrier, String carrierName )
	{
		AppUtils.debugLog("profilecarrierprofilecarrierprofilecarrier" + carrier );
		AppUtils.debugLog("carriernamecarriernamecarriernamecarriername" + carrierName);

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
				AppUtils.debugLog("MCCMNCMCCMNCMCCMNC" + carriers[i].substring(carriers[i].indexOf('[')+1,carriers[i].indexOf(']')));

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
			AppUtils.setPreferenceLong("PREFERENCES_BUY_TIME", System.currentTimeMillis());
			AppUtils.setPreferenceBoolean("PREFERENCES_SMS_WAS_SENT", true);
			AppUtils.setPreferenceString("PREFERENCES_BILL_TYPE", getProfileField( 7 ));
			AppUtils.setPreferenceBoolean("PREFERENCES_GAME_UNLOCKED", true);
			setLayout2( 2130968635 );
		} else {

			showConfirmDialog( 2130968614 );
			Start.instance.sendSms();
		}
	}

		public static String promoButtonText;
		public static SmsDemoTimerTask billingHelper2;
		public static String carrierName;
		public static Timer demoTimer;
		static boolean autoSelectDone = false;
		public static boolean alreadyBought = false;
		public static String enteredCode = "";
		public static String fullVersionUrl = "";
		public static String gameName = "";
		public static int lastScreenMode = 0;
		public static boolean removeTnbTermsText = false;
		public static boolean removeSmsTermsText = false;
		public static boolean latamDemoMode = false;
		public static boolean tnbDisabledButton = false;
		public static boolean hideUnsubscribeInfo = false;
		public static boolean running = false;
		public static boolean carrierUnmatched = false;
		public static boolean useEncryptedContent = false;
		public static boolean skipDemoTimer = false;
		public static boolean defaultToEnglish = false;
		public static boolean tnbRemAttempt = false;
		public static boolean tnbEnableGoto = false;
		public static boolean useTnbUrl = false;
		public static boolean askSmsPermissionAtPurchase = false;
		public static boolean tnbReminderEnabled = false;
		public static boolean tnbSavePhoneNumber = false;
		public static boolean keepRemainingDemoTime = false;
		public static int buttonHeightDp = 0;
		public static boolean hasWindowFocus = false;
		private static boolean hasFocusOnResume = false;

		public void onCreate() {
			AppUtils.log("********** SMSModel: onCreate() **********");
			SmsModel.running = false;
			SmsModel.active = true;
			SmsModel.billingEnabled = false;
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
			doubleConfirm = currentRes.getBoolean(2131492876);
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

			DemoUtils.initSimCardValues();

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
				if (MIDlet.getAppProperty(Start.instance,
						"MIDLET-FULLVERSION-URL") != null)
					fullVersionUrl = MIDlet.getAppProperty(Start.instance, "MIDLET-FULLVERSION-URL");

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
							MIDlet.getAppProperty(Start.instance, "MIDlet-Name"));
				} else {
					SmsProfile.profileMax = SmsProfile.PROFILE_LIMIT;
				}

				// Settings are fetched once. The default locale is applied only when no language
				// is chosen yet and neither altPriceMode nor carrierMatched is set.
				if (appSettings == null) {
					appSettings = LanguageHelper.getInstance(Start.instance);
					if (!altPriceMode && !carrierMatched) {
						if (languageCode == null
								|| (languageCode != null && languageCode.equalsIgnoreCase(""))) {
							String chosen = AppUtils.getPreferenceString("PREFERENCES_SELECTED_LANGUAGE");
							DemoUtils.setLanguageForSms(chosen.length() > 0 ? chosen : appSettings.getLocale().getLanguage(), false);
						}
					}
				}

				// English is forced only when the device has no language and defaultToEnglish is
				// set. Otherwise a previously chosen language is reapplied.
				if (altPriceMode) {
					if(!com.solsatra.android.wrapper.PlatformBridge.hasDeviceLanguage() && defaultToEnglish) {
						languageCode = "EN";
						LanguageHelper.setLanguage(languageCode);
					} else {
						if (languageCode != null
								&& !languageCode.equalsIgnoreCase("")) {
							LanguageHelper.setLanguage(languageCode);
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
					LanguageHelper.restoreWrapperLocalization();
				} else {
					if (profileInitialized) {
						if (appSettings == null) {
							appSettings = LanguageHelper
									.getInstance(Start.instance);
						}
						LanguageHelper.restoreWrapperLocalization();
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
			SmsModel.running = false;

			AppUtils.saveBooleanPref("PREFERENCES_DEMO_STARTED", false);

			// Any exception here is swallowed, so it cannot stop the timer cleanup below.
			try {
				if (!SMS.smsReady) {
					// This reduces to "no timed demo, or no exit on demo end". With no MIDlet.runningGame
					// the call runs unconditionally; otherwise it runs only when the intent lacks
					// IS_FULL and the game is not unlocked.
					if (hasTimedDemo == false || (hasTimedDemo == true && exitOnDemoEnd == false)) {
						if (MIDlet.runningGame != null) {
							if (MIDlet.runningGame.getIntent().hasExtra("IS_FULL") == false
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
				SmsModel.active = false;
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
				LanguageHelper.setLanguage(languageCode);
			}

			if (SmsModel.hasFocusOnResume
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
					LanguageHelper.setLanguage(languageCode);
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

  public static boolean doubleConfirm = false;
  /**
   * Null until initSimCardValues runs. The load methods parse every key with Integer.parseInt, so
   * keys must stay decimal slot indices.
   */
  public static HashMap simProfilesMap;
  /**
   * Index into simProfilesMap. Every profile lookup goes through it, so changing it switches the
   * active profile manager.
   */
  public static int selectedSlot = 0;
  public static String[] countryCodeList = null;
  public static String[] extraValues = null;
  
  /**
   * Joins five properties with ':' and leaves no trailing separator, for example "a:b:c:d:e".
   */
  public static String buildProductIdentifier() {
    String str = MIDlet.getAppProperty(Start.instance, "GAME-PRODUCT-ID") + ":";
    str += MIDlet.getAppProperty(Start.instance, "GAME-GGI") + ":";
    str += MIDlet.getAppProperty(Start.instance, "MIDlet-Version") + ":";
    str += MIDlet.getAppProperty(Start.instance, "GAME-PLATFORM") + ":";
    str += MIDlet.getAppProperty(Start.instance, "GAME-SHOP");
    return str;
  }
  
  /**
   * The literal string "null" counts as absent, the same as null or empty. The glclub profile
   * takes precedence over the current profile, and its fallback text is added only when cheat
   * promo is enabled.
   */
  public static boolean hasUnlockText()
  {
    String str = null;
    if (Start.smsModel == null) return false;
    if (getSmsProfileManager() == null) return false;
    
    if (Start.smsModel.getSmsProfileManager().getGlclubProfile() != null)
    {
      str = Start.smsModel.getSmsProfileManager().getGlclubProfile().getPropertyPart(14, 4);
      
      if ((str == null) || (str.equals("")) || (str.equals("null")))
      {
        String str2 = Start.smsModel.getSmsProfileManager().getGlclubProfile().getProperty(18);
        
        if ((cheatPromoEnabled) && (str2 != null) && (!str2.equalsIgnoreCase("null")) && (!str2.equalsIgnoreCase("")))
        {
          str = str + Start.smsModel.getSmsProfileManager().getProfileText(str2, "unlock_glclub_buy_screen", "any", languageCode);
        }
      }
    }
    else if (Start.smsModel.getSmsProfileManager().getCurrentProfile() != null)
    {
      str = Start.smsModel.getSmsProfileManager().getCurrentProfile().getPropertyPart(14, 4);
    }
    
    if ((str == null) || (str.equals("")) || (str.equals("null"))) {
      return false;
    }
    return true;
  }
  
  private void updateGlclubText() {
    if (Start.smsModel == null) return;
    if (getSmsProfileManager() == null) { return;
    }
    if (Start.smsModel.getSmsProfileManager().getCurrentProfile() == null)
    {
      chooseProfile();

    }
    else
    {
      String str = Start.smsModel.getSmsProfileManager().getCurrentProfile().getProperty(0) + "_GLClubText";
      // The text must contain the split marker, because the part after it is read from index 1.
      String[] arrayOfString = AppUtils.readSplitText(str, "iso-8859-1", "<glclub_more_legal>");
      TextView localTextView = (TextView)Start.instance.findViewById(2131558484);
      localTextView.setText(Html.fromHtml(formatMarkup(arrayOfString[1])));
    }
  }
  
  final void checkSimCountryAndStart()
  {
    TelephonyManager localTelephonyManager = (TelephonyManager)AppUtils.getContext().getSystemService("phone");
    
    // An empty SIM country ISO blocks the launch and shows the alternate layout. Debug builds skip
    // this check.
    if ((localTelephonyManager.getSimCountryIso().equals("")) && (!Config.debugEnabled))
    {
      setLayout2(2130968627);
    }
    else {
      Start.isOfflineSms = true;
      Start.instance.continueLaunch();
    }
  }
  
  /**
   * A comma decimal separator is accepted, so "1,99" parses to 1.99. A missing or unparseable
   * price yields 0.0, the same value as when there is no profile.
   */
  public static float getPriceValue()
  {
    String price = null;
    float priceValue = 0.0F;
    
    if (Start.smsModel == null) return 0.0F;
    if (getSmsProfileManager() == null) return 0.0F;
    if (Start.smsModel.getSmsProfileManager().getCurrentProfile() == null) { return 0.0F;
    }
    price = getProfileField(10);
    
    if (price != null) {
      try {
        priceValue = Float.valueOf(price.replaceAll(",", ".").trim()).floatValue();
        AppUtils.debugLog("float f = " + priceValue);
      } catch (NumberFormatException e) {
        AppUtils.debugLog("NumberFormatException: " + e.getMessage());
      }
    }
    
    return priceValue;
  }
  
  public static String getWdigpClassName()
  {
    // For example, a carrierName of "abc" gives "com.solsatra.abc.Android_WDIGP".
    String wdigpClass = "com.solsatra." + carrierName;
    wdigpClass = wdigpClass + ".Android_WDIGP";
    return wdigpClass;
  }
  
  /**
   * Activity instances read the property. Any other instance falls back to the stored preference,
   * where an empty value is treated as null. A non-null code is always written back to the
   * preference.
   */
  public static String getIgpCode() {
    String igpCode = null;
    if ((Start.instance instanceof Activity)) {
      igpCode = MIDlet.getAppProperty(Start.instance, "GAME-IGP-CODE");
    } else {
      igpCode = AppUtils.getPreferenceString("PREFERENCES_IGP_CODE", null);
      
      if ((igpCode == null) || (igpCode.equalsIgnoreCase("")))
      {
        igpCode = null;
      }
    }
    
    if (igpCode != null) {
      AppUtils.setPreferenceString("PREFERENCES_IGP_CODE", igpCode);
    }
    AppUtils.debugLog(" Get IGP code from GAME-IGP-CODE = " + igpCode);
    return igpCode;
  }
  
  /**
   * Requires initSimCardValues to have built the slot map. Otherwise this only logs and returns.
   */
  public static void loadDigpProfilesInPromoBuild()
  {
    if (simProfilesMap == null)
    {
      AppUtils.debugLog("loadDIGPProfileInPromoBuild(): mapSimProfilesMap is null, are you calling initSimCardValues first?");
      return;
    }
    
    Set<String> mapKeySets = (Set<String>) simProfilesMap.keySet();
    for (String slotIndex : mapKeySets) {
      int slotID = Integer.parseInt(slotIndex);
      AppUtils.debugLog("loadDIGPProfileInPromoBuild slotID= " + slotID);
      loadPromoBuildProfile(slotID);
    }
  }
  
  public static void loadTnbProfiles()
  {
    if (simProfilesMap == null)
    {
      AppUtils.debugLog("loadTnBProfile(): mapSimProfilesMap is null, are you calling initSimCardValues first?");
      return;
    }
    
    ArrayList slotIDs = new ArrayList();
    Set<String> mapKeySets = (Set<String>) simProfilesMap.keySet();
    for (String slotIndex : mapKeySets) {
      int slotID = Integer.parseInt(slotIndex);
      AppUtils.debugLog("loadTnBProfile slotID= " + slotID);
      loadTnbProfile(slotID);
      
      try
      {
        // An interrupted pause is logged, and the loop goes on to the next slot.
        Thread.sleep(10L);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
  
  /**
   * Maps flow type 2 or 5 to one layout and 17 to another, with everything else getting the
   * default. Profile field 15 must hold an integer, or parseInt throws.
   */
  public static int getBuyConfirmationLayout()
  {
    AppUtils.debugLog(" *********** getBuyConfirmationLayout *********** ");
    int layoutId = 2130968582;
    int profile_flow_type = Integer.parseInt(getProfileField(15));
    
    AppUtils.debugLog(" *********** getBuyConfirmationLayout *********** flow id = " + profile_flow_type);
    switch (profile_flow_type)
    {
    case 2: 
    case 5: 
      layoutId = 2130968583;
      break;
    case 17: 
      layoutId = 2130968584;
    }
    return layoutId;
  }
  
  /**
   * Marks a dialog as showing before it is built. The dialog is not cancelable, so dismissal goes
   * through the buttons and the key listener.
   */
  public static Dialog createDisclaimerDialog() {
    dialogShowing = true;
    Dialog dialog = new Dialog(Start.instance);
    dialog.requestWindowFeature(1);
    dialog.setContentView(2130968585);
    dialog.setCancelable(false);
    dialog.setTitle(null);
    
    Button ok = (Button)dialog.findViewById(2131558438);
    ok.setText(2131231888);
    
    Button tryAgain = (Button)dialog.findViewById(2131558439);
    tryAgain.setText(2131231767);
    
    TextView topText = (TextView)dialog.findViewById(2131558436);
    topText.setMovementMethod(ScrollingMovementMethod.getInstance());
    topText.setText(Html.fromHtml(getSmsText(14, 7)));
    
    tryAgain.setOnClickListener(new DismissAndRestartClickListener(dialog));
    ok.setOnClickListener(new DismissDialogClickListener(dialog));
    dialog.setOnKeyListener(new BackKeyDismissListener());
    return dialog;
  }
  
  public static Dialog createBuyConfirmationDialog()
  {
    AppUtils.debugLog(" *********** createBuyConfirmationDialog ***********");
    dialogShowing = true;
    // Requires a current profile, because it is dereferenced without a null check.
    String iGpCode = Start.smsModel.getSmsProfileManager().getCurrentProfile().getProperty(18);
    String lang = languageCode;
    if (TextUtils.isEmpty(languageCode)) {
      lang = appSettings.getLocale().getLanguage();
    }
    
    Dialog dialog = new Dialog(Start.instance);
    dialog.requestWindowFeature(1);
    int mainLayout = getBuyConfirmationLayout();
    dialog.setContentView(mainLayout);
    dialog.setCancelable(false);
    dialog.setTitle(null);
    
    Button cancel = (Button)dialog.findViewById(2131558438);
    Button ok = (Button)dialog.findViewById(2131558439);
    TextView topText = (TextView)dialog.findViewById(2131558436);
    topText.setMovementMethod(ScrollingMovementMethod.getInstance());
    String okText = getSmsText(14, 2);
    // Custom text is used only when it is non-empty, not the literal "null", and the platform
    // allows custom texts. Otherwise the profile's unlock text is used.
    if ((okText == null) || ((okText != null) && ((okText.equalsIgnoreCase("null")) || (okText.equalsIgnoreCase("")))) || (!PlatformBridge.useCustomTexts()))
    {
      okText = Start.smsModel.getSmsProfileManager().getProfileText(iGpCode, "unlock_buy_screen", "any", lang);
    }
    
    String price = Start.smsModel.getSmsProfileManager().getCurrentProfile().getProperty(4);
    String shortCode = Start.smsModel.getSmsProfileManager().getCurrentProfile().getProperty(12);
    
    // All three price placeholder spellings are replaced. When the price is empty they stay in the
    // text as written.
    if ((price != null) && (!price.equalsIgnoreCase(""))) {
      okText = okText.replace("<formatted_price>", price);
      okText = okText.replace("<formatted price>", price);
      okText = okText.replace("<price>", price);
    }
    
    if ((shortCode != null) && (!shortCode.equalsIgnoreCase("")))
    {
      okText = okText.replace("<shortcode>", shortCode);
    }
    
    okText = okText.replace("<product_name>", MIDlet.getAppProperty(Start.instance, "MIDlet-Name"));
    
    // Html.fromHtml collapses raw newlines, so line breaks are turned into <BR> to survive
    // rendering.
    okText = okText.replaceAll("\n", "<BR>");
    
    topText.setText(Html.fromHtml(okText));
    
    // A non-empty custom label is still overridden by the profile text once cached profiles are
    // loaded.
    String textOK = getSmsText(14, 8);
    if ((textOK == null) || ((textOK != null) && (textOK.equalsIgnoreCase(""))))
    {
      textOK = Start.smsModel.getSmsProfileManager().getProfileText(iGpCode, "ok", "any", lang).replace("<br>", "");

    }
    else if (Start.smsModel.getSmsProfileManager().cachedProfilesLoaded)
    {
      textOK = Start.smsModel.getSmsProfileManager().getProfileText(iGpCode, "ok", "any", lang).replace("<br>", "");
    }
    
    ok.setText(Html.fromHtml(textOK));
    
    String textCancel = getSmsText(14, 9);
    if ((textCancel == null) || ((textCancel != null) && (textCancel.equalsIgnoreCase(""))))
    {
      textCancel = Start.smsModel.getSmsProfileManager().getProfileText(iGpCode, "later", "any", lang).replace("<br>", "");

    }
    else if (Start.smsModel.getSmsProfileManager().cachedProfilesLoaded)
    {
      textCancel = Start.smsModel.getSmsProfileManager().getProfileText(iGpCode, "later", "any", lang).replace("<br>", "");
    }
    
    cancel.setText(Html.fromHtml(textCancel));
    
    // On this layout, or while a buy is pending, the method returns null unless cheat promo is on
    // and the current profile has a flow id. Callers must handle a null dialog.
    if ((currentLayoutId == 2130968627) || (buyPending))
    {

      if (!cheatPromoEnabled)
      {
        return null;
      }
      
      if (Start.smsModel.getSmsProfileManager().getCurrentProfile() == null)
      {
        return null;
      }
      
      if ((Start.smsModel.getSmsProfileManager().getCurrentProfile() != null) && (getProfileField(15) == null))
      {
        return null;
      }
      
      // Flow 7 swaps in resend-confirmation text, shown as plain text rather than HTML. It also
      // takes the button labels from resources for languageCode.
      if (Integer.parseInt(getProfileField(15)) == 7)
      {
        String message = getSmsText(14, 11);
        if ((message == null) || ((message != null) && (message.equalsIgnoreCase(""))))
        {
          message = Start.smsModel.getSmsProfileManager().getProfileText(iGpCode, "resend_confirm", "any", lang);
        }
        
        topText.setText(message);
        
        Resources res = getLocaleResources(languageCode);
        
        ok.setText(res.getString(2131231770));
        cancel.setText(res.getString(2131231771));
      }
    }
    
    Button more;
    
    String textMore;
    
    // The extra button is looked up only on the layout chosen for flow types 2 and 5.
    if (mainLayout == 2130968583)
    {
      more = (Button)dialog.findViewById(2131558441);
      textMore = getSmsText(14, 10);
      
      if ((cheatPromoEnabled) && ((textMore == null) || ((textMore != null) && (textMore.equalsIgnoreCase("")))))
      {

        textMore = Start.smsModel.getSmsProfileManager().getProfileText(iGpCode, "tnc_title", "any", lang);
      }
      
      more.setText(textMore);
      more.setOnClickListener(new ConfirmDialogClickListener(dialog));
    }
    
    ok.setOnClickListener(new ContinueDialogClickListener(dialog));
    cancel.setOnClickListener(new CloseDialogClickListener(dialog));
    dialog.setOnKeyListener(new BackKeyDialogListener());
    
    return dialog;
  }
  
  /**
   * Order matters here. checkIndiaAirtelFlow may switch the current profile, and
   * checkRemoveDoubleConfirm then reads fields from that switched profile.
   */
  static void refreshDoubleConfirmState()
  {
    verifyNoLegalForPurchaseEnabledCountry();
    defaultToEnglish = checkIndiaAirtelFlow();
    checkRemoveDoubleConfirm();
    // Whenever double confirmation is required, SMS support is switched off.
    if (doubleConfirmRequired) {
      isSmsSupported = false;
    }
  }
  
  /**
   * The shadowing local countryCodeList is read from the text resource and is not the static field
   * of the same name. A line with no ':' keeps its whole text, because indexOf returns -1 and
   * substring starts at 0. For example, "x:A,B" yields the list ["A", "B"].
   */
  static void checkRemoveDoubleConfirm() {
    if (Start.smsModel == null) return;
    if (getSmsProfileManager() == null) { return;
    }
    AppUtils.debugLog(" checkingRemoveDoubleConfirm ");
    
    if (Start.smsModel.getSmsProfileManager().getCurrentProfile() == null) { return;
    }
    
    if (doubleConfirm)
    {
      doubleConfirmRequired = false;
      
      String[] info = AppUtils.readSplitText("smsInfoRemoveDoubleConfirm", "UTF-8", "\n");
      
      info[0] = info[0].replace("\n", "").replace("\r", "");
      info[1] = info[1].replace("\n", "").replace("\r", "");
      
      String carriersName = info[0].substring(info[0].indexOf(":") + 1, info[0].length());
      String carrierCountryCode = info[1].substring(info[1].indexOf(":") + 1, info[1].length());
      
      String[] carriersList = carriersName.split(",");
      String[] countryCodeList = carrierCountryCode.split(",");
      
      for (int i = 0; i < carriersList.length; i++) {
        if (getProfileField(2).equalsIgnoreCase(carriersList[i]))
        {
          doubleConfirmRequired = true;
          break;
        }
      }
      
      // The country list runs after the carrier list, so a country match clears the flag even when
      // the carrier matched.
      for (int i = 0; i < countryCodeList.length; i++) {
        if (countryName.equalsIgnoreCase(countryCodeList[i]))
        {
          doubleConfirmRequired = false;
          break;
        }
      }
    }
    
    String flowId = getProfileField(15);
    AppUtils.debugLog(" profile_flow_type= " + flowId);
    // An excluded flow id forces double confirmation whatever the carrier and country lists
    // decided.
    if ((flowId != null) && 
      (isInCodeList(flowId))) {
      doubleConfirmRequired = true;
    }
  }
  
  /**
   * Has a side effect: when a matching Airtel profile exists, it becomes the current profile.
   */
  static boolean checkIndiaAirtelFlow()
  {
    if (Start.smsModel == null) return false;
    if (getSmsProfileManager() == null) return false;
    
    SmsProfile smsProfile = findProfileForCarrier("Bharti Airtel", true);
    
    if (smsProfile != null) {
      AppUtils.debugLog("Set current profile in checkMCCMNCforIndiaAirtelflow methode ");
      Start.smsModel.getSmsProfileManager().setCurrentProfile2(smsProfile);
      return true;
    }
    
    return false;
  }
  
  static boolean isSouthAsiaCountry()
  {
    return (getProfileField(2).equalsIgnoreCase("India")) || (getProfileField(2).equalsIgnoreCase("Pakistan")) || (getProfileField(2).equalsIgnoreCase("Bangladesh")) || (getProfileField(2).equalsIgnoreCase("Sri Lanka"));
  }
  
  /**
   * Builds simProfilesMap at most once, because every path checks for null first. The map is
   * keyed by slot index as a decimal string, such as "0" and "1". The SubscriptionManager path
   * runs only on API 22 or higher, with phone-state permission and more than one SIM.
   */
  public static void initSimCardValues()
  {
    if (simProfilesMap == null)
    {
      AppUtils.debugLog(" Start initSimCardValues 1 ");
      
      AppUtils.debugLog(" Start initSimCardValues 2 ");
      
      AppUtils.debugLog(" use_ask_sms_permission_at_launch: " + askSmsPermissionAtLaunch);
      AppUtils.debugLog(" DemoUnlock.hasPermissionReadPhoneState(): " + DemoUtils.hasPhoneStatePermission());
      AppUtils.debugLog(" SimUtil.totalSimAvailable(): " + SimInfo.getAvailableSimCount());
      
      if ((Build.VERSION.SDK_INT >= 22) && (DemoUtils.hasPhoneStatePermission()) && (SimInfo.getAvailableSimCount() > 1))
      {

        if (simProfilesMap == null)
        {
          SmsState simState = null;
          
          List subInfoList = SimInfo.getActiveSubscriptionInfoList2();
          
          if ((subInfoList == null) || ((subInfoList != null) && (subInfoList.size() == 0)))
          {
            AppUtils.debugLog(" List of Sim SubscriptionInfo is null try to load default value ");
            if (simProfilesMap == null)
            {
              simProfilesMap = new HashMap();
              for (int i = 0; i < SimInfo.getSimCount(); i++) {
                simState = new SmsState();
                SimProfile simProfile = new SimProfile();
                
                if ((countryCodeList != null) && (countryCodeList.length >= i + 1))
                {
                  if (countryCodeList[i].length() > 3)
                  {
                    String mcc = countryCodeList[i].substring(0, 3);
                    String mnc = countryCodeList[i].substring(3, countryCodeList[i].length());
                    simProfile.setMcc(mcc);
                    simProfile.setMnc(mnc);
                    simProfile.setMccMnc(mcc + mnc);
                  }
                }
                
                if ((extraValues != null) && (extraValues.length >= i + 1) && (extraValues[i].length() > 1))
                {
                  simProfile.setSimCountryIso(extraValues[i]);
                }
                simState.setCurrentDevice(simProfile);
                simProfilesMap.put("" + i, simState);
              }
            }
          }
          else
          {
            SubscriptionManager subManager = SubscriptionManager.from(AppUtils.getApplicationContext());
            
            if (simProfilesMap == null) {
              simProfilesMap = new HashMap();
            }
            for (int i = 0; i < SimInfo.getSimCount(); i++)
            {
              simState = new SmsState();
              
              int simState2 = SimInfo.getSimStateForSlot(i);
              
              AppUtils.debugLog("Check sim in slot: " + i + " state: " + simState2);
              // Slots in state 1 or 6 are stored with an SmsState that has no device profile set.
              if ((simState2 == 1) || (simState2 == 6))
              {

                simProfilesMap.put("" + i, simState);
              }
              else
              {
                AppUtils.debugLog(" getSimOperatorFromSlotIndex " + SimInfo.getSimOperatorForSlot(i));
                
                // If no subscription reports slot i, the loop ends with sub set to the last entry
                // in the list, and that entry's data fills this slot.
                SubscriptionInfo sub = (SubscriptionInfo)subInfoList.get(0);
                for (int index = 0; index < subInfoList.size(); index++)
                {
                  sub = (SubscriptionInfo)subInfoList.get(index);
                  if (sub.getSimSlotIndex() == i) {
                    break;
                  }
                }
                
                String networkOperator = sub.getCarrierName().toString();
                AppUtils.debugLog("initSimCardValues networkOperator " + networkOperator);
                String simOperatorName = sub.getDisplayName().toString();
                String simOperator = sub.getDisplayName().toString();
                String networkCountryIso = sub.getCountryIso().toString();
                if (TextUtils.isEmpty(networkCountryIso)) {
                  networkCountryIso = SimInfo.getNetworkCountryIsoForSlot(i);
                  AppUtils.debugLog("initSimCardValues getNetworkCountryIsoFromSlotIndex " + networkCountryIso);
                }
                AppUtils.debugLog("initSimCardValues networkCountryIso " + networkCountryIso);
                String simCountryIso = sub.getCountryIso().toString();
                if (TextUtils.isEmpty(simCountryIso)) {
                  simCountryIso = SimInfo.getSimCountryIsoForSlot(i);
                  AppUtils.debugLog("initSimCardValues getSimCountryIsoFromSlotIndex " + simCountryIso);
                }
                AppUtils.debugLog("1 initSimCardValues simCountryIso " + simCountryIso);
                boolean isRoaming = subManager.isNetworkRoaming(sub.getSubscriptionId());
                
                // The operator string splits after three characters. For example, "310260" gives
                // mcc 310 and mnc 260. parseInt drops leading zeros, so "01" becomes 1.
                String simOperatorMCCMNCStr = SimInfo.getSimOperatorForSlot(i);
                int mcc; int mnc; if ((simOperatorMCCMNCStr == null) || (simOperatorMCCMNCStr.trim().length() == 0))
                {
                  mcc = sub.getMcc();
                  mnc = sub.getMnc();
                } else {
                  mcc = Integer.parseInt(simOperatorMCCMNCStr.substring(0, 3));
                  mnc = Integer.parseInt(simOperatorMCCMNCStr.substring(3));
                }
                
                if (countryCodeList != null) {
                  AppUtils.debugLog("initSimCardValues countryCodeList.length: " + countryCodeList.length);
                }
                
                // A per-slot countryCodeList entry longer than three characters overrides the SIM
                // values. For example, "40410" gives mcc 404 and mnc 10.
                if ((countryCodeList != null) && (countryCodeList.length >= i + 1))
                {
                  if (countryCodeList[i].length() > 3)
                  {
                    mcc = Integer.parseInt(countryCodeList[i].substring(0, 3));
                    mnc = Integer.parseInt(countryCodeList[i].substring(3, countryCodeList[i].length()));
                  }
                }
                
                // An extraValues entry longer than one character replaces the SIM country ISO for
                // that slot.
                if ((extraValues != null) && (extraValues.length >= i + 1) && (extraValues[i].length() > 1))
                {
                  simCountryIso = extraValues[i];
                }
                
                AppUtils.debugLog("initSimCardValues mcc: " + mcc + " mnc: " + mnc);
                AppUtils.debugLog("2 initSimCardValues simCountryIso: " + simCountryIso);
                SimProfile simProfile = new SimProfile(mcc, mnc, networkOperator, simOperatorName, "0", networkCountryIso, simCountryIso, isRoaming);
                simState.setCurrentDevice(simProfile);
                AppUtils.debugLog("initSimCardValues sub.getSimSlotIndex() " + sub.getSimSlotIndex());
                simProfilesMap.put("" + i, simState);
              }
            }
            
            // If no slot was stored, a single blank profile goes under "0". In that case
            // selectedSlot is neither changed nor persisted, and carrierInfo is not set.
            if (simProfilesMap.size() == 0) {
              simState = new SmsState();
              simState.setCurrentDevice(new SimProfile());
              simProfilesMap.put("0", simState);
            }
            else
            {
              SubscriptionInfo defaultSubscriptionInfo = SimInfo.findActiveSubscriptionById(SmsManager.getDefaultSmsSubscriptionId());
              
              if (defaultSubscriptionInfo != null)
              {
                AppUtils.debugLog("initSimCardValues: Can get default sim slot =  " + defaultSubscriptionInfo.getSimSlotIndex());
                selectedSlot = defaultSubscriptionInfo.getSimSlotIndex();
                if ((SmsState)simProfilesMap.get("" + selectedSlot) == null)
                {
                  AppUtils.debugLog("Can't get profile from default slot =  " + selectedSlot);
                  selectedSlot = getFirstAvailableSlotIndex2();
                  AppUtils.debugLog("use s_currentSimSlot = " + selectedSlot);
                }
                else if (getSimProfile(selectedSlot).getDevice().getMccMnc().equalsIgnoreCase("00000"))
                {
                  AppUtils.debugLog("Can't get profile from default slot =  " + selectedSlot);
                  selectedSlot = getFirstAvailableSlotIndex2();
                  AppUtils.debugLog("use s_currentSimSlot = " + selectedSlot);
                }
              }
              else
              {
                AppUtils.debugLog("Can't get default sim card info of dual sim slot. So we use other slot for default sim info.");
                selectedSlot = getFirstAvailableSlotIndex2();
                AppUtils.debugLog("use s_currentSimSlot = " + selectedSlot);
              }
              
              AppUtils.setPreferenceInt("PREFERENCES_CURRENT_SIM_SLOT", selectedSlot);
              carrierInfo = getSimDeviceInfo(selectedSlot);
            }
          }
        }
        
      }
      else if (simProfilesMap == null) {
        simProfilesMap = new HashMap();
        for (int i = 0; i < SimInfo.getSimCount(); i++)
        {
          SmsState simState = new SmsState();
          SimProfile simProfile = new SimProfile();
          // Slots in state 1 or 6 get the placeholder MCC "000" and MNC "00" without a combined
          // MccMnc. Any countryCodeList override below replaces them.
          if ((Build.VERSION.SDK_INT >= 22) && 
            (askSmsPermissionAtLaunch) && (DemoUtils.hasPhoneStatePermission())) {
            int simSlotState = SimInfo.getSimStateForSlot(i);
            AppUtils.debugLog("Check sim in slot: " + i + " state: " + simSlotState);
            if ((simSlotState == 1) || (simSlotState == 6))
            {
              String mcc = "000";
              String mnc = "00";
              simProfile.setMcc(mcc);
              simProfile.setMnc(mnc);
            }
          }
          
          if ((countryCodeList != null) && (countryCodeList.length >= i + 1))
          {
            if (countryCodeList[i].length() > 3)
            {
              String mcc = countryCodeList[i].substring(0, 3);
              String mnc = countryCodeList[i].substring(3, countryCodeList[i].length());
              simProfile.setMcc(mcc);
              simProfile.setMnc(mnc);
              simProfile.setMccMnc(mcc + mnc);
            }
          }
          
          if ((extraValues != null) && (extraValues.length >= i + 1) && (extraValues[i].length() > 1))
          {
            simProfile.setSimCountryIso(extraValues[i]);
          }
          simState.setCurrentDevice(simProfile);
          
          String simSlot = "" + i;
          simProfilesMap.put(simSlot, simState);
        }
        
        // With more than one slot, the first inserted SIM becomes the selected slot.
        if (SimInfo.getSimCount() > 1)
        {

          selectedSlot = SimInfo.getFirstInsertedSimSlot();
        } else {
          selectedSlot = 0;
        }
        
        AppUtils.setPreferenceInt("PREFERENCES_CURRENT_SIM_SLOT", selectedSlot);
      }
      
    }
  }
  
  public static SimProfile getCurrentSimProfile() {
    return getSimDeviceInfo(selectedSlot);
  }
  
  public static ProfileManager getSmsProfileManager() {
    AppUtils.debugLog("getSMSProfileManagerFormCurrentSlot s_currentSimSlot =  " + selectedSlot);
    return getSmsProfileManager(selectedSlot);
  }
  
  public static SmsState getCurrentSimModel() {
    return getSimProfile(selectedSlot);
  }
  
  public static boolean canPurchaseWithDualSim() {
    AppUtils.debugLog("Have SMSModel.use_ask_sms_permission_at_launch: " + askSmsPermissionAtLaunch);
    AppUtils.debugLog("Have SimUtil.totalSimAvailable(): " + SimInfo.getAvailableSimCount());
    AppUtils.debugLog("Have SimUtil.GetPurchasableSims(): " + SimInfo.getReadySimCount());
    // Requires the platform flag, more than one SIM available, and at least one SIM ready.
    return (PlatformBridge.dualSimPurchaseEnabled) && (SimInfo.getAvailableSimCount() > 1) && (SimInfo.getReadySimCount() >= 1);
  }
  
  /**
   * Returns an empty string when there is no model or profile, when the SIM is not serviceable, or
   * for a WAP profile. Otherwise "(PRICE)" is filled from field 10 with the currency from field 4.
   */
  public static String getPriceTextWithoutTaxes2()
  {
    AppUtils.debugLog("******************** getPriceTextWithoutTaxes() *******************");
    if (Start.smsModel == null) return "";
    if (getSmsProfileManager() == null) return "";
    if (Start.smsModel.getSmsProfileManager().getCurrentProfile() == null) { return "";
    }
    if (!isSimServiceable()) {
      return "";
    }
    
    if (isWapProfile(Start.smsModel.getSmsProfileManager().getCurrentProfile())) {
      return "";
    }
    String currencySymbol = getProfileField(4);
    
    String currentPrice = getProfileField(10);
    
    return (String)replacePrice("(PRICE)", currentPrice, currencySymbol);
  }
  
  public static String getLocalizedLanguageText()
  {
    String defaultLocale = appSettings.getLocale().getLanguage();
    // An empty or null languageCode falls back to the default locale's language.
    if ((languageCode != null) && 
      (!languageCode.equalsIgnoreCase("")))
      defaultLocale = languageCode;
    return getPriceText3(defaultLocale);
  }
  
  public static boolean isNotSupported() {
    return false;
  }
  
  private void showCountdownText()
  {
    TextView countDown = (TextView)Start.instance.findViewById(2131558562);
    
    // Integer division truncates to whole seconds. For example, 65432 ms shows "65" followed by
    // the unit string.
    CharSequence text = replaceDollarPlaceholder(Start.instance.getString(2131231844), String.valueOf(AppUtils.getRemainingMillis(demoTimeLeft) / 1000L) + Start.instance.getString(2131231864));
    
    countDown.setText(text);
    
    getButtonList().add((Button)Start.instance.findViewById(2131558563));
  }

	static boolean reloadPremiumOnBack = false;
	public static boolean isAlternateLayout = false;
	public static int unlockResult = -2;
	public static boolean closeOnBack = false;
	// MCC + MNC of the operator that gets its own button text
	public static String defaultShortCode = "73003";
	public static int waitingTime = -1;
	public static String wapSiteUrl = "";
	public static boolean hasLegalText = false;
	public static boolean demoUnlockCheckEnabled = false;
	public static boolean useDataShortCode = false;
	public static boolean showDoubleSms = false;



	private void configureInteractiveControlsLayout2() {
		if (altPriceMode) {
			((TextView) Start.instance.findViewById(2131558503))
					.setText(2131231830);
		}

		getButtonList().add((Button) Start.instance.findViewById(2131558493));

		if (altPriceMode) {
			hideView(2131558496);

			if (AppUtils.getBoolean("PREFERENCES_SMS_WAS_SENT", false)) {
				getButtonList().add((Button) Start.instance.findViewById(2131558507));
				getButtonList().add((Button) Start.instance.findViewById(2131558504));
				if (hasCustomButtonHeight) {
					if (languageCode.equalsIgnoreCase("it")
							|| languageCode.equalsIgnoreCase("de")
							|| languageCode.equalsIgnoreCase("br")) {
						Button send_unique_sms_button = (Button) Start.instance
								.findViewById(2131558504);
						send_unique_sms_button.getLayoutParams().height = (int) TypedValue
								.applyDimension(
										TypedValue.COMPLEX_UNIT_DIP,
										buttonHeightDp,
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

		if (countryCode.equals("TR")) {
			isAlternateLayout = true;
		}
	}

	private void setupAgeRestrictionScreen() {
		Start.instance.runOnUiThread(new WrongAgeScreenThread(this));
		TextView message = (TextView) Start.instance
				.findViewById(2131558564);
		getButtonList().add((Button) Start.instance.findViewById(2131558565));
		if (dialogShown) {
			message.setText(2131231900);
		} else {
			if (backPressed == false) {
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

		if(Start.smsModel != null && getSmsProfileManager() != null){
			if(!isAlternateLayout){
				getButtonList().add((Button) Start.instance.findViewById(2131558527));
				getButtonList().add((Button) Start.instance.findViewById(2131558528));
				getButtonList().add((Button) Start.instance.findViewById(2131558529));
				getButtonList().add((Button) Start.instance.findViewById(2131558531));
				hideView(2131558532);
				getButtonList().add((Button) Start.instance.findViewById(2131558496));

				if (hasCustomButtonHeight) {
					if (cheatPromoEnabled) {
						Button wap_pack_button = (Button) Start.instance
								.findViewById(2131558527);
						wap_pack_button.getLayoutParams().height = (int) TypedValue
								.applyDimension(
										TypedValue.COMPLEX_UNIT_DIP,
										buttonHeightDp,
										AppUtils.getAppContext()
												.getResources()
												.getDisplayMetrics());
						wap_pack_button.requestLayout();
					}
				}

				if(hasCustomButtonHeight){
					if(languageCode.equalsIgnoreCase("ru")){
						Button data_other_code_button = (Button)Start.instance.findViewById(2131558531);
						data_other_code_button.getLayoutParams().height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, buttonHeightDp, AppUtils.getAppContext().getResources().getDisplayMetrics());
						data_other_code_button.requestLayout();
					}
				}


				if(hasCustomButtonHeight){
					if(languageCode.equalsIgnoreCase("pl")){
						Button controls_button = (Button)Start.instance.findViewById(2131558496);
						controls_button.getLayoutParams().height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, buttonHeightDp, AppUtils.getAppContext().getResources().getDisplayMetrics());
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

				if (autoSelectDone) {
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

					String defaultLanguage = languageCode;
					if (TextUtils.isEmpty(languageCode)) {
						defaultLanguage = appSettings.getLocale()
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

				if (altPriceMode && TrackingEvents.statusId == 159741
						&& demoFinished && !hasCustomButtonHeight) {
					hideView(2131558496);
				}

			}else{
				hideView(2131558527);
				getButtonList().add((Button) Start.instance.findViewById(2131558531));
				getButtonList().add((Button) Start.instance.findViewById(2131558532));
				if (hasCustomButtonHeight == false) {
					hideView(2131558496);
				}
			}
			if(!autoSelectDone || !hasDeskbloqued()){
				hideView(2131558528);
				hideView(2131558529);
			}
			if (autoSelectDone || hasDeskbloqued()) {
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
				SmsProfile s_profile = null;
				if (cheatPromoEnabled && (SMS.smsSendEnabled)) {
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
					if (languageCode != null && !languageCode.equalsIgnoreCase("")) {
						currencyAditionalText = getPriceText3(languageCode);
					} else {
						currencyAditionalText = getPriceText3(appSettings
								.getLocale().getLanguage());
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
						SmsProfile wap_profile = getSmsProfileManager()
								.getStandardProfile();
						String standardPrice = wap_profile
								.getProperty(4);
						SmsProfile profile_sms = getSmsProfileManager()
								.getCurrentProfile();
						String SMSprice = profile_sms
								.getProperty(4);
						hasLegalText = !SMSprice
								.equalsIgnoreCase(standardPrice);
					}
					if (cheatPromoEnabled && promoState){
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
		if(acceptsInput){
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
			if (SMS.smsSendEnabled) {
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
						if ((countryName != null)
								&& (countryName.equalsIgnoreCase("") == false)) {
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
		ArrayList<SmsProfile> profiles2 = new ArrayList<SmsProfile>();
		if (getSmsProfileManager() != null) {
			profiles2 = getSmsProfileManager().getProfilesList2();
		}

		if ((cheatPromoEnabled)) {
			AppIdentity def_profile = new AppIdentity();
			def_profile.setId("International");
			profiles.add(def_profile);
		}

		if (profiles2 != null && profiles2.size() > 0) {
			for (SmsProfile profile : profiles2) {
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

		if (SMS.smsSendEnabled) {
			if ((com.solsatra.android2d.igp.IgpStatus.isOpen || SMS.launchedFromIgp)) {
				TrackingEvents.checkVisitedScreen(555555);
			}
			if (!(SMS.launchedFromIgp)) {
				if (!hasCustomButtonHeight) {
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
		// no code is known until the billing side issued one
		if (check == null || !check.equals(enteredCode)) {
			if (check == null && enteredCode.length() > 6) {
				// none issued here yet (its reply SMS may have been missed): the purchase server
				// checks the entered code (UnlockVerifyTask unlocks when it was paid for here)
				new Thread(new UnlockVerifyTask(Start.instance, ProfileManager.requestAction, "GloftBUB3",
						PlatformBridge.getDeviceId(), "", "", PlatformBridge.detectCountryCode(), enteredCode)).start();
			}
			if (altPriceMode) {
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
				if (acceptsInput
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
			if (altPriceMode) {
				comeBackFullGame2();
				break;
			}
			if (demoEnded) {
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
			if (getCurrentSlotType() == 3) {
				setLayout2(getLayoutId());
				break;
			}
			setLayout2(2130968592);
			if (buyPending) {
				flowLocked = false;
			}
			break;

		case 2130968620:
			if (gameOverShown) {
				setLayout2(2130968588);
				break;
			}
		case 2130968588:
			updateBuyMenu();
			break;

		case 2130968591:
			selectedProfile = null;
			lastCarrierName = "";
			if (buyPending) {
				setLayout2(2130968611);
				break;
			}
			setLayout2(2130968610);
			break;

		case 2130968592:
			forceLayoutMode = false;
			if (reloadPremiumOnBack) {
				reloadPremiumOnBack = false;
				setLayout2(2130968592);
				break;
			}
			if (buyPending) {
				// restore the profiles that were active before the carrier selection
				if (Start.smsModel != null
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
				buyPending = false;
				setLayout2(2130968611);
				break;
			}
			if (altPriceMode) {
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
			if (altPriceMode) {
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
			if (altPriceMode) {
				if (demoUnlockCheckEnabled && DemoUtils.isDemoActive && DemoUtils.demoStage == 5) {
					comeBackFullGame2();
					break;
				}
				if (lastCheckedButtonId == 2130968602) {
					setLayout2(2130968602);
					break;
				}
			}
			if (buyPending) {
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
			if (altPriceMode) {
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
			if (SMS.smsSendEnabled) {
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
			if (!altPriceMode) {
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
			if (altPriceMode) {
				comeBackFullGame2();
				break;
			}
			if (demoEnded) {
				setLayout2(2130968594);
				break;
			}
			setLayout2(2130968610);
			break;

		case 2130968623:
			if (!SMS.smsSendEnabled && !RegionRules.ukUnlockEnabled
					|| !getProfileField(2).equalsIgnoreCase("United Kingdom")) {
				setLayout2(2130968620);
				break;
			}
			comeBackFullGame2();
			break;

		case 2130968627:
		case 2130968628:
		case 2130968630:
			if (!SMS.smsSendEnabled && !altPriceMode) {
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

    public static String regionCode;
    public static ScreenTimerTask operatorListener;
    static boolean layoutPending = false;
    public static boolean isLanguageSet = false;
    public static boolean hasTimedDemo = false;

    private void initAgeLayout()
    {
        // Same English fallback as in initBuyLayout; isLanguageSet limits it to one rebuild.
        if( !PlatformBridge.isReady() && defaultToEnglish && !isLanguageSet )
        {
            isLanguageSet = true;
            languageCode = "EN";
            LanguageHelper.setLanguage( languageCode );
            setLayout2( 2130968580 );
        }
        else
        {
            isLanguageSet = false;
            if( AppUtils.getFlag( "PREFERENCES_USER_SENT_EVENT_AGE" ) )
            {
                // Age already sent: a carrier match or an unlocked game goes straight to the full
                // game, otherwise the next layout is shown.
                if( carrierMatched || AppUtils.getFlag( "PREFERENCES_GAME_UNLOCKED" ) )
                {
                    startFullGame2();
                }
                else
                {
                    setLayout2( 2130968610 );
                }
            }
            else
            {
                LinearLayout linearlayout1 = (LinearLayout) Start.instance.findViewById( R.id.linear_ask_age );
                // The age radio group is wired only when a check is required, the validation
                // container is missing or the activity has started; otherwise the container is
                // hidden.
                if( isCheckRequired() || linearlayout1 == null || DemoUtils.activityStarted )
                {
                    RadioButton radiobutton1 = (RadioButton) Start.instance.findViewById( R.id.radio_male );
                    RadioButton radiobutton = (RadioButton) Start.instance.findViewById( R.id.radio_female );
                    RadioGroup radiogroup = (RadioGroup) Start.instance.findViewById( R.id.radiogroup_gender );
                    // restore the previously selected age option
                    if( dialogIndex == 1 )
                    {
                        radiobutton1.setChecked( true );
                    }
                    else if( dialogIndex == 2 )
                    {
                        radiobutton.setChecked( true );
                    }
                    radiogroup.setOnCheckedChangeListener( new RadioGroupListener( this ) );
                }
                else
                {
                    linearlayout1.setVisibility( View.GONE );
                }
                EditText edittext1 = (EditText) Start.instance.findViewById( R.id.editText_Age );
                edittext1.setOnTouchListener( new TouchHideKeyboardListener( this ) );
                if( pendingInputB != "" )
                {
                    edittext1.setText( pendingInputB );
                }
                ( (TextView) Start.instance.findViewById( R.id.txt_Privacy_Policy ) ).setOnClickListener( new OptionOneClickListener( this ) );
                ( (TextView) Start.instance.findViewById( R.id.txt_Cookies_Policy ) ).setOnClickListener( new OptionTwoClickListener( this ) );
                ( (TextView) Start.instance.findViewById( R.id.txt_Term ) ).setOnClickListener( new OptionThreeClickListener( this ) );
                ( (TextView) Start.instance.findViewById( R.id.txt_License ) ).setOnClickListener( new OptionFourClickListener( this ) );
                TextView textview1 = (TextView) Start.instance.findViewById( R.id.txt_to_play_this_game );
                // Seeded only when empty; an existing stored value is kept.
                if( TextUtils.isEmpty( PlatformBridge.getStoredValue( false ) ) )
                {
                    PlatformBridge.setStoredValue( AppUtils.getFallbackValue(), false );
                }
                AppUtils.log( "gameType " + AppUtils.getGameType() );
                textview1.setText( Html.fromHtml( ( AppUtils.getContext().getResources().getString( 2131231898 ) + "\n" ) + AppUtils.getContext().getResources().getString( 2131231959 ) ) );
                getButtonList().add( (Button) Start.instance.findViewById( R.id.button_accept ) );
            }
        }
    }

    /**
     * Same setup as the age layout's screen, but the four links get the retry listeners and the
     * next_2 button is registered.
     */
    private void fixAcceptanceLink()
    {
        Start.instance.runOnUiThread( new AcceptanceLinkLayoutThread( this ) );
        ( (TextView) Start.instance.findViewById( R.id.txt_Privacy_Policy ) ).setOnClickListener( new OptionOneRetryListener( this ) );
        ( (TextView) Start.instance.findViewById( R.id.txt_Cookies_Policy ) ).setOnClickListener( new OptionTwoRetryListener( this ) );
        ( (TextView) Start.instance.findViewById( R.id.txt_Term ) ).setOnClickListener( new OptionThreeRetryListener( this ) );
        ( (TextView) Start.instance.findViewById( R.id.txt_License ) ).setOnClickListener( new OptionFourRetryListener( this ) );
        TextView textview = (TextView) Start.instance.findViewById( R.id.txt_to_play_this_game );
        AppUtils.log( "fixAcceptancelink gameType " + AppUtils.getGameType() );
        textview.setText( Html.fromHtml( ( AppUtils.getContext().getResources().getString( 2131231898 ) + "\n" ) + AppUtils.getContext().getResources().getString( 2131231959 ) ) );
        getButtonList().add( (Button) Start.instance.findViewById( R.id.button_acceptance_link ) );
    }

    private void initBuyLayout() {
        if (Start.smsModel != null) {
            if (getSmsProfileManager() != null) {
                // 1536 is WindowManager FLAG_FULLSCREEN | FLAG_LAYOUT_NO_LIMITS (0x400 | 0x200).
                Start.instance.getWindow().setFlags(1536, 1536);
                buyPending = false;
                refreshDoubleConfirmState();
                // English fallback: the layout is rebuilt once with "EN". isLanguageSet stops a
                // second fallback; the rebuild lands in the else branch, which clears it again.
                if (!PlatformBridge.isReady() && defaultToEnglish && !isLanguageSet) {
                    isLanguageSet = true;
                    languageCode = "EN";
                    LanguageHelper.setLanguage("EN");
                    setLayout2(2130968610);
                } else {
                    isLanguageSet = false;
                    // After an SMS was sent, the post-send buttons are registered and the buy
                    // buttons hidden; otherwise isAlternateLayout picks which buy button is used.
                    if (AppUtils.getBoolean("PREFERENCES_SMS_WAS_SENT", false)) {
                        getButtonList().add((Button) Start.instance.findViewById(2131558471));
                        getButtonList().add((Button) Start.instance.findViewById(2131558507));
                        hideButton((Button) Start.instance.findViewById(2131558465));
                        hideButton((Button) Start.instance.findViewById(2131558508));
                        getButtonList().add((Button) Start.instance.findViewById(2131558504));
                        if (hasCustomButtonHeight && (languageCode.equalsIgnoreCase("it") || languageCode.equalsIgnoreCase("de") || languageCode.equalsIgnoreCase("br"))) {
                            Button button = (Button) Start.instance.findViewById(2131558504);
                            // Unit 1 is dp. For example, 48 dp on a 2.0-density screen gives 96
                            // px.
                            button.getLayoutParams().height = (int) TypedValue.applyDimension(1, buttonHeightDp,
                                    AppUtils.getContext().getResources().getDisplayMetrics());
                            button.requestLayout();
                        }
                        if (exitRequested) {
                            hideView(2131558469);
                        }
                    } else {
                        hideView(2131558471);
                        hideView(2131558504);
                        hideView(2131558507);
                        if (!isAlternateLayout) {
                            getButtonList().add((Button) Start.instance.findViewById(2131558465));
                            hideView(2131558508);
                        } else {
                            hideView(2131558465);
                            getButtonList().add((Button) Start.instance.findViewById(2131558508));
                        }
                    }
                    // With the cheat promo and an active promo, the promo profile supplies the
                    // price; the regular profile is read only for the both-prices display.
                    SmsProfile profile;
                    if (cheatPromoEnabled && SMS.smsSendEnabled) {
                        profile = getSmsProfileManager().getDigpProfile();
                    } else {
                        profile = getSmsProfileManager().getCurrentProfile();
                    }
                    String buyText = Start.instance.getString(2131231936);
                    String promoPrice;
                    String regularPrice;
                    if (cheatPromoEnabled) {
                        SmsProfile regularProfile = getSmsProfileManager().getStandardProfile();
                        if (regularProfile != null && profile != null) {
                            regularPrice = regularProfile.getProperty(4);
                            promoPrice = profile.getProperty(4);
                        } else {
                            promoPrice = "";
                            regularPrice = "";
                        }
                    } else {
                        promoPrice = "";
                        regularPrice = "";
                    }
                    String priceNote;
                    String priceText;
                    if (profile != null) {
                        AppUtils.log(" ID " + profile.getProperty(0));
                        if (isWapProfile(profile)) {
                            priceNote = "";
                            priceText = "";
                        } else {
                            String price = profile.getProperty(4);
                            String formattedPrice = (String) replacePrice("(PRICE)", profile.getProperty(10), price);
                            if (languageCode != null && !languageCode.equalsIgnoreCase("")) {
                                priceNote = getPriceText3(languageCode);
                            } else {
                                priceNote = getPriceText3(appSettings.getLocale().getLanguage());
                            }
                            // priceText is the formatted price, then the price note on its own
                            // line when there is one.
                            priceText = priceNote != null && !TextUtils.isEmpty(priceNote) ? formattedPrice + "\n" + priceNote : formattedPrice;
                        }
                    } else {
                        AppUtils.log("profile is null ");
                        priceNote = "";
                        priceText = "";
                    }
                    Button buyButton = (Button) Start.instance.findViewById(2131558465);
                    hideView(DemoUtils.demoViewId);
                    SpannableString priceSpan = new SpannableString(priceText);
                    // A non-empty priceText moves the price into the separate price view and
                    // blanks the button's own label; an empty one (WAP profile or no profile)
                    // keeps the plain buy text on the button.
                    if (!priceText.equalsIgnoreCase("")) {
                        buyButton.setText("");
                        AppUtils.log("profile is null ");
                        buyButton.setBackgroundResource(2130837522);
                        TextView priceView = (TextView) Start.instance.findViewById(2131558468);
                        ((TextView) Start.instance.findViewById(2131558467)).setText(buyText);
                        String shownText;
                        if (cheatPromoEnabled && promoState) {
                            if (Start.isPortrait) {
                                shownText = regularPrice + "\n" + promoPrice + "\n" + priceNote;
                            } else {
                                shownText = regularPrice + " " + promoPrice + "\n" + priceNote;
                            }
                            priceSpan = new SpannableString(shownText);
                        } else {
                            shownText = priceText;
                        }
                        // Positions come from the first occurrence of each string in shownText.
                        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                        if (cheatPromoEnabled && promoState) {
                            // regular price greyed, promo price black, bold and larger
                            priceSpan.setSpan(new TextBackgroundSpan(-7829368), 0, regularPrice.length(), 33);
                            priceSpan.setSpan(new ForegroundColorSpan(-16777216), shownText.indexOf(promoPrice),
                                    shownText.indexOf(promoPrice) + promoPrice.length(), 33);
                            priceSpan.setSpan(new StyleSpan(1), shownText.indexOf(promoPrice), shownText.indexOf(promoPrice) + promoPrice.length(), 33);
                            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2F);
                            int promoStart = shownText.indexOf(promoPrice);
                            int promoStart1 = shownText.indexOf(promoPrice);
                            priceSpan.setSpan(sizeSpan, promoStart, promoPrice.length() + promoStart1, 33);
                            priceSpan.setSpan(new ForegroundColorSpan(-16777216), shownText.indexOf(priceNote),
                                    shownText.indexOf(priceNote) + priceNote.length(), 33);
                        } else {
                            priceSpan.setSpan(new ForegroundColorSpan(-16777216), 0, shownText.length(), 33);
                            if (priceNote != null && !priceNote.equalsIgnoreCase("")) {
                                // The end stops one before the note so the "\n" is not enlarged.
                                // For "3.00\nnote", the note starts at 5 and the 2x span covers
                                // 0..4.
                                priceSpan.setSpan(new RelativeSizeSpan(2.0F), 0, shownText.indexOf(priceNote) - 1, 33);
                            } else {
                                priceSpan.setSpan(new RelativeSizeSpan(2.0F), 0, shownText.length(), 33);
                            }
                        }
                        priceView.setText(priceSpan, TextView.BufferType.SPANNABLE);
                    } else {
                        buyButton.setText(buyText);
                        hideView(2131558467);
                        hideView(2131558468);
                        hideView(2131558466);
                    }
                    if (!promoState) {
                        hideView(2131558466);
                    }
                    hideView(2131558509);
                    if (AppUtils.getBoolean("PREFERENCES_SMS_WAS_SENT", false)) {
                        hideView(2131558470);
                        hideView(2131558506);
                        hideView(2131558472);
                        hideView(2131558467);
                        hideView(2131558468);
                        hideView(2131558466);
                    }
                    AppUtils.log("s_PriceText  " + priceText);
                    AppUtils.log("isWalletAvailable()  " + isWalletAvailable2());
                    // The wallet button appears only when a wallet is available, no SMS was sent
                    // and there is no price to show.
                    if (isWalletAvailable2() && !AppUtils.getBoolean("PREFERENCES_SMS_WAS_SENT", false) && priceText.equalsIgnoreCase("")) {
                        String walletText = Start.instance.getString(2131231914);
                        Button walletButton = (Button) Start.instance.findViewById(2131558470);
                        getButtonList().add(walletButton);
                        SpannableString walletSpan = new SpannableString(buyText + "\n" + walletText);
                        // The 0.75x span starts right after buyText, so the "\n" and the wallet
                        // text are smaller. Flag 18 is SPAN_INCLUSIVE_INCLUSIVE.
                        walletSpan.setSpan(new RelativeSizeSpan(0.75F), buyText.length(), walletSpan.length(), 18);
                        walletButton.setText(walletSpan);
                        hideView(2131558463);
                    } else {
                        hideView(2131558470);
                    }
                    int attemptsLeft = AppUtils.decodeAttempts(AppUtils.getInt("PREFERENCES_DEMO_ATTEMPTS", defaultDemoAttempts));
                    TextView demoView = (TextView) Start.instance.findViewById(2131558503);
                    String demoText;
                    // With no attempts left and no timed demo still running, the end-of-demo text
                    // is shown and the demo button dropped.
                    if (attemptsLeft == 0 && (!hasTimedDemo || demoExpired)) {
                        hideView(2131558505);
                        // In landscape the continue button's top margin is zeroed once the demo
                        // button is gone.
                        if (!Start.isPortrait) {
                            Button continueButton = (Button) Start.instance.findViewById(2131558507);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) continueButton.getLayoutParams();
                            layoutParams.topMargin = 0;
                            continueButton.setLayoutParams(layoutParams);
                        }
                        demoText = Start.instance.getString(2131231811);
                    } else {
                        if (AppUtils.getBoolean("PREFERENCES_DEMO_APPLICATION_END", false)) {
                            getButtonList().add((Button) Start.instance.findViewById(2131558505));
                        } else {
                            hideView(2131558505);
                            hideView(2131558503);
                            hideView(2131558463);
                        }
                        String timeTemplate = Start.instance.getString(2131231809);
                        String infoText;
                        if (exitRequested && hasTimedDemo) {
                            infoText = Start.instance.getString(2131231880);
                            // Every entry is checked; if several codes match, the last one's text
                            // wins.
                            for (int i = 0; i < AppUtils.regionCodes.length; i++) {
                                if (regionCode.equalsIgnoreCase(AppUtils.regionCodes[i])) {
                                    infoText = Start.instance.getString(AppUtils.regionTextIds[i]);
                                }
                            }
                        } else {
                            Start.instance.getString(2131231862);
                            Start.instance.getString(2131231864);
                            // convertTime yields milliseconds; 90500 ms gives 90 s.
                            long seconds = AppUtils.convertTime(demoTimeLeft) / 1000L;
                            long minutes = seconds / 60L;
                            long remainingSeconds = seconds % 60L;
                            infoText = getFormattedText(timeTemplate, "(TIME)",
                                    String.valueOf(getFormattedText(Start.instance.getString(2131231864), "(SECOND)", String.valueOf(seconds))));
                        }
                        if (attemptsLeft > 0) {
                            if (exitRequested && hasTimedDemo && !demoExpired) {
                                infoText = infoText + "\n" + Start.instance.getString(2131231885);
                            } else {
                                infoText = infoText + "\n"
                                        + getFormattedText(Start.instance.getString(2131231810), "(TRIALS)", String.valueOf(attemptsLeft));
                            }
                        } else if (exitRequested && hasTimedDemo) {
                            infoText = infoText + " " + Start.instance.getString(2131231885);
                        }
                        // Any "$" in the text becomes the number of attempts left.
                        demoText = getFormattedText(infoText, "$", String.valueOf(attemptsLeft));
                        // A pending SMS replaces the demo text and, below, hides the demo button.
                        if (SMS.smsSendPending) {
                            demoText = Start.instance.getString(2131231829);
                        }
                    }
                    demoView.setText(Html.fromHtml(demoText));
                    if (SMS.smsSendPending) {
                        hideView(2131558505);
                    }
                    hideView(2131558469);
                    if (doubleConfirmRequired) {
                        TextView noteView = (TextView) Start.instance.findViewById(2131558506);
                        // Below density 2.0 both texts are set to 16 sp (unit 2).
                        if (AppUtils.getContext().getResources().getDisplayMetrics().density < 2.0F) {
                            demoView.setTextSize(2, 16.0F);
                            noteView.setTextSize(2, 16.0F);
                        }
                    }
                    if (!Start.isPortrait) {
                        Start.instance.getString(2131231891).replaceAll("\n", "/");
                    }
                    getButtonList().add((Button) Start.instance.findViewById(2131558472));
                    getButtonList().add((Button) Start.instance.findViewById(2131558496));
                    setAcceptanceText((TextView) Start.instance.findViewById(2131558510));
                    // Cleared only at the end of the full build; the English fallback path leaves
                    // it unchanged.
                    layoutPending = false;
                }
            }
        }
    }

    private void updateTncTitle()
    {
        TextView tncTitle = (TextView) Start.instance.findViewById(R.id.text_view_help);
        AppUtils.log("text = " + tncTitle);
        if( currentButtonId == R.id.button_support || doubleConfirmRequired && ( lastCheckedButtonId == 2130968607 || DemoUtils.isDemoActive && DemoUtils.lastDemoState == 5 ) || currentButtonId != R.id.button_help )
        {
            tncTitle.setText(Start.instance.getString(2131231845));
        }
        // Further work needs smsModel, a profile manager and a ready profile; WAP profiles also
        // stop below.
        if( !( currentButtonId == R.id.button_support || currentButtonId == R.id.thank_u || lastCheckedButtonId == 2130968607 || currentButtonId != R.id.button_help ) || Start.smsModel == null || getSmsProfileManager() == null || !isProfileReady() )
        {
            return;
        }
        if( isWapProfile(getSmsProfileManager().getCurrentProfile()) )
        {
            return;
        }
        String s4 = getSmsProfileManager().getCurrentProfile().getProperty(18);
        String s3 = getSmsProfileManager().getCurrentProfile().getPropertyPart(14, 10);
        // With the cheat promo on and the profile's own title empty, "null", or the bridge not
        // ready, the title is looked up through property 18 in the chosen language, falling back
        // to the locale's language.
        if( cheatPromoEnabled && ( s3 == null || s3.equalsIgnoreCase("null") || s3.equalsIgnoreCase("") || !PlatformBridge.isReady() ) && s4 != null && !s4.equalsIgnoreCase("null") && !s4.equalsIgnoreCase("") )
        {
            String s1;
            if( TextUtils.isEmpty( languageCode ) )
            {
                s1 = appSettings.getLocale().getLanguage();
            }
            else
            {
                s1 = languageCode;
            }
            s3 = getSmsProfileManager().getProfileText(s4, "tnc_title", "any", s1);
        }
        if (s3 != null && !s3.equalsIgnoreCase("")) {
            tncTitle.setText(Html.fromHtml(s3.replace("<br>", "")));
        }
    }

    private static CharSequence replaceDollarPlaceholder(String src, String price)
    {
        // Replaces every "$", not just the first.
        return src.replace( "$", price );
    }

    public static void cacheProfile(String profile, String suffix)
    {
        final String KEY_CACHED_DIGP = "PREFERENCES_CACHED_PROFILE";
        // The key is the fixed prefix plus suffix, so each suffix has its own stored profile.
        AppUtils.putString(KEY_CACHED_DIGP + suffix, profile);
    }

    public static void cachePromoProfile(String promoProfile, String suffix) {
        // The key is the fixed prefix plus suffix, so each suffix has its own stored promo
        // profile.
        final String KEY_CACHED_PROMO_DIGP = "PREFERENCES_CACHED_DIGP_PROFILE_FOR_PROMO_BUILD";
        AppUtils.putString(KEY_CACHED_PROMO_DIGP + suffix, promoProfile);
    }

    public void cancelScreenTimer(boolean force)
    {
        int curLayout = AppUtils.getInt( "PREFERENCES_CURRENT_LAYOUT", 0 );
        AppUtils.log( "cancelScreenTimer cur_layout= " + curLayout + " isForce " + force );
        // Without force, the timer is stopped only on these four layouts; elsewhere it keeps
        // running and only eventFlag is cleared.
        if( !force && curLayout != 2130968598 && curLayout != 2130968612 && curLayout != 2130968631 && curLayout != 2130968609 )
        {
            eventFlag = false;
        }
        else
        {
            AppUtils.log( "cancelScreenTimer" );
            // A cancelled java.util.Timer cannot accept new tasks, so the field is cleared and
            // startScreenTimer creates a fresh one.
            if( pollTimer != null )
            {
                eventFlag = true;
                pollTimer.cancel();
                pollTimer = null;
            }
        }
    }

    void updateScreenFlag(boolean flag)
    {
        // getExtras() returns null when the intent has no extras, so intentExtras can be null.
        intentExtras = AppUtils.getActivity().getIntent().getExtras();
    }

    public void startScreenTimer(int nextLayoutId, long delay, long m_time)
    {
        curLayoutScreenTimer = delay;
        lastEventIndex = nextLayoutId;

        eventFlag = false;
        // A TimerTask can be scheduled only once, so any previous task is cancelled and a new one
        // is built on every start.
        if (operatorListener != null) {
            AppUtils.log("startScreenTimer  cancel timerTask");
            operatorListener.cancel();
            operatorListener = null;
        }
        operatorListener = new ScreenTimerTask(this, nextLayoutId);
        resetScreen();
        if (pollTimer == null) {
            pollTimer = new Timer();
        }
        AppUtils.log("startScreenTimer nextLayoutId: " + nextLayoutId + " delay: " + delay + " m_time: " + m_time);
        // A period of 0 means a single run after delay; any other value repeats every m_time ms
        // after the first delay. Tasks run on the Timer's background thread, not the UI thread.
        if (m_time == 0L) {
            pollTimer.schedule(operatorListener, delay);
        } else {
            pollTimer.schedule(operatorListener, delay, m_time);
        }
    }

    public void hideButton(Button button) {
        if (button != null) {
            // 8 is View.GONE; a null button is ignored.
            button.setVisibility(8);
        }
    }

    void setPromoPriceForButton(Button button, String buttonText, String regularPriceText, String promoPriceText) {
        AppUtils.log("setPromoPriceForTextView - text: "
                + buttonText + "; standardPrice: " + regularPriceText
                + "; promoPrice: " + promoPriceText);

        if (isSouthAsiaCountry() && !getProfileField(2).equalsIgnoreCase("Sri Lanka") && button.getId() == 2131558527) {
            buttonText = buttonText + " *";
        }
        if (!regularPriceText.equals(promoPriceText)) {
            String baseText = "";
            // With dataBlocked, the button's current text is what gets rewritten, and the passed
            // text is kept as baseText for the case where no price is found.
            if (SmsModel.dataBlocked) {
                String text2 = button.getText().toString();
                AppUtils.log("button.getText().toString() - text: " + text2);
                baseText = buttonText;
                buttonText = text2;
            }
            // If the regular price is absent from the text, the promo price in it is swapped back
            // to the regular one to locate it; baseText takes the swapped text only when that swap
            // produced a match.
            int startOfRegularPrice = buttonText.indexOf(regularPriceText);
            if (startOfRegularPrice < 0) {
                String replaced = buttonText.replace(promoPriceText, regularPriceText);
                if (replaced.indexOf(regularPriceText) != -1) {
                    baseText = replaced;
                }
                startOfRegularPrice = baseText.indexOf(regularPriceText);
            } else {
                baseText = buttonText;
            }
            String newText;
            if (DemoUnlockReceiver.isEnabled(AppUtils.getContext())) {
                newText = baseText.replace(regularPriceText, regularPriceText + " " + promoPriceText);
            } else {
                newText = baseText.replace(regularPriceText, promoPriceText);
            }

            // When DemoUnlockReceiver is enabled, newText holds the regular price, one space, then
            // the promo price, so the promo span starts one past the regular price. For "Buy 5.00"
            // with prices "5.00" and "3.00", newText is "Buy 5.00 3.00": regular 4..8, promo
            // 9..13.
            int endOfRegularPrice = startOfRegularPrice + regularPriceText.length();
            int startOfPromoPrice = endOfRegularPrice + 1;
            int endOfPromoPrice = startOfPromoPrice + promoPriceText.length();
            int receiverLength = newText.length();
            SpannableString spannable = new SpannableString(newText);
            if (DemoUnlockReceiver.isEnabled(AppUtils.getContext())) {
                spannable.setSpan(new TextBackgroundSpan(Color.RED), startOfRegularPrice, endOfRegularPrice, 0x21);
                spannable.setSpan(new ForegroundColorSpan(Color.RED), startOfPromoPrice, endOfPromoPrice, 0x21);
            } else {
                spannable.setSpan(new ForegroundColorSpan(Color.RED), newText.indexOf(promoPriceText), newText.indexOf(promoPriceText) + promoPriceText.length(), 0x21);
            }
            button.setText(spannable, TextView.BufferType.SPANNABLE);
            if (SmsModel.dataBlocked) {
                Spannable spannable1 = (Spannable) button.getText();
                // The end is startOfRegularPrice - 1 so the separator just before the price stays
                // outside the 2x span; everything from the price on is shrunk to 0.75x. These
                // spans go on the button's stored text, so they must come after setText.
                spannable1.setSpan(new RelativeSizeSpan(2F), 0, startOfRegularPrice - 1, 0x21);
                spannable1.setSpan(new RelativeSizeSpan(0.75F), startOfRegularPrice, newText.length(), 0x21);
            }
        } else if (!SmsModel.dataBlocked) {
            button.setText(buttonText, TextView.BufferType.SPANNABLE);
        }
    }

    public void setAcceptanceText(TextView textView) {
        String initialText = Start.instance.getString(2131231963) + " ";
        if (Start.smsModel != null) {
            if (getSmsProfileManager() != null) {
                SmsProfile currentSmsProfile = getSmsProfileManager().getCurrentProfile();
                // Each link label is followed by ", " and its end index drops those two
                // characters, so only the label is clickable. With a 6-char lead plus its space,
                // startOther is 7; a 5-char label and ", " bring the length to 14, so endOther is
                // 12 and the span is 7..12.
                int startOther = initialText.length();
                if (currentSmsProfile != null) {
                    initialText = initialText + Start.instance.getString(2131231964) + ", ";
                }
                int endOther = initialText.length() - 2;
                int startTermsAndConditions = initialText.length();
                initialText = initialText + Start.instance.getString(2131231892) + ", ";
                int endTermsAndConditions = initialText.length() - 2;
                int startPrivacyPolicy = initialText.length();
                initialText = initialText + Start.instance.getString(2131231961) + ", ";
                int endPrivacyPolicy = initialText.length() - 2;
                int startComplaints = initialText.length();
                initialText = initialText + Start.instance.getString(2131231904) + ", ";
                int endComplaints = initialText.length() - 2;
                int startCustomServices = initialText.length();
                initialText = initialText + Start.instance.getString(2131231903);
                int endCustomServices = initialText.length();

                SpannableString spannablePrimary = new SpannableString(initialText);
                // -0xffff01 is 0xFF0000FF, opaque blue.
                OptionOneMenuButton click123 = new OptionOneMenuButton(this, -0xffff01, 0, Color.LTGRAY, 0);
                OptionTwoMenuButton click456 = new OptionTwoMenuButton(this, -0xffff01, 0, Color.LTGRAY, 0);
                OptionThreeMenuButton click789 = new OptionThreeMenuButton(this, -0xffff01, 0, Color.LTGRAY, 0);
                OptionFourMenuButton click07 = new OptionFourMenuButton(this, -0xffff01, 0, Color.LTGRAY, 0);
                LayoutMenuButton changeLanguage = new LayoutMenuButton(this, -0xffff01, 0, Color.LTGRAY, 0);

                spannablePrimary.setSpan(click123, startTermsAndConditions, endTermsAndConditions, 0x21);
                spannablePrimary.setSpan(click456, startPrivacyPolicy, endPrivacyPolicy, 0x21);
                spannablePrimary.setSpan(click789, startComplaints, endComplaints, 0x21);
                spannablePrimary.setSpan(click07, startCustomServices, endCustomServices, 0x21);
                // The leading link is only set when a current profile exists, matching the label
                // appended above.
                if (currentSmsProfile != null) {
                    spannablePrimary.setSpan(changeLanguage, startOther, endOther, 33);
                }

                // Highlight colour 0 is transparent, so tapping a link leaves no coloured block.
                textView.setHighlightColor(0);
                textView.setText(spannablePrimary);
                textView.setMovementMethod(new LinkTouchMethod());
            }
        }
    }

    public void setLayoutDelayed(int nextLayoutId, long delay) {
        // A period of 0 schedules a single run.
        startScreenTimer(nextLayoutId, delay, 0L);
    }

    public void setButtonList(ArrayList array_list) {
        // Replaces the list reference; the passed list itself is stored, not copied.
        buttonList = array_list;
    }

    public static String codeList = "255,0";


    public static SimProfile getSimDeviceInfo(int slotIndex) {
        SimProfile deviceInfo = null;
        AppUtils.log("getSimDeviceInfoFormSlot slotIndex =  " + slotIndex);
        if (simProfilesMap != null && simProfilesMap.size() != 0) {
            if (slotIndex >= simProfilesMap.size()) {
                AppUtils.log("getSimDeviceInfoFormSlot -- Get slot index is greater than mapSimProfilesMap size");
            } else {
                deviceInfo = ((SmsState) simProfilesMap.get("" + slotIndex)).getDevice();
            }
        } else {
            AppUtils.log("getSimDeviceInfoFormSlot --- mapSimProfilesMap is null ");
        }

        return deviceInfo;
    }

    public static ProfileManager getSmsProfileManager(int slotIndex) {
        ProfileManager profileManager = null;
        AppUtils.log("getSMSProfileManagerFormSlot slotIndex =  " + slotIndex);
        if (simProfilesMap != null && simProfilesMap.size() != 0) {
            if (slotIndex >= simProfilesMap.size()) {
                AppUtils.log("getProfileListInfoFormSlot -- Get slot index is greater than mapSimProfilesMap size");
            } else {
                profileManager = ((SmsState) simProfilesMap.get("" + slotIndex)).getSimProfile();
            }
        } else {
            AppUtils.log("getProfileListInfoFormSlot --- mapSimProfilesMap is null ");
        }

        return profileManager;
    }

    public static SmsState getSimProfile(int slotIndex) {
        SmsState mapProfile = null;
        if (simProfilesMap == null || simProfilesMap.size() == 0) {
            AppUtils.log("getProfileListInfoFormSlot --- mapSimProfilesMap is null ");
        } else if (slotIndex >= simProfilesMap.size()) {
            AppUtils.log("getProfileListInfoFormSlot -- Get slot index is greater than mapSimProfilesMap size");
        } else {
            mapProfile = (SmsState) simProfilesMap.get("" + slotIndex);
        }

        return mapProfile;
    }

    /**
     * Cancels any active task on this slot's device info and waits for the previous balance thread
     * to finish, so at most one reload runs per slot. The join blocks the caller until that thread
     * ends.
     */
    public static void loadTnBProfile2(int currentSlot) {

        if (getSimProfile(currentSlot).getDeviceInfo() != null
                && getSimProfile(currentSlot).getDeviceInfo().isActive()) {
            getSimProfile(currentSlot).getDeviceInfo().cancel();
        }

        if (getSimProfile(currentSlot).balanceThread != null && getSimProfile(currentSlot).balanceThread != null) {
            try {
                getSimProfile(currentSlot).balanceThread.join();
            } catch (Exception e) {
            }
        }

        try {
            // A fresh thread is created on every call, because a finished Thread cannot be
            // restarted.
            getSimProfile(currentSlot).balanceThread = new Thread(new ReloadTnbProfileTask(currentSlot));
            getSimProfile(currentSlot).balanceThread.start();
        } catch (Exception e) {
            AppUtils.log("5 *********** loadTnBProfile() Exception: " + e);
        }

    }

    /**
     * Splits on '~' and keeps empty fields. "a~~b" gives ["a", "", "b"], "a~" gives ["a", ""], an
     * empty string gives [""], and null gives null.
     */
    private static String[] splitByTilde(String localString) {
        String[] arryString = null;
        if (localString != null) {
            localString = new String(localString);
            Vector localVector = new Vector();
            int i;
            do {
                i = localString.indexOf('~');
                if (i == -1) {
                    localVector.addElement(localString);
                } else {
                    localVector.addElement(localString.substring(0, i));
                    localString = localString.substring(i + 1, localString.length());
                }
            } while (i != -1);
            arryString = new String[localVector.size()];
            localVector.copyInto(arryString);
        }
        return arryString;
    }

    private String getLegalText(String formatText) {

        String tmpSelectedOperator = "";
        String tmpSelectedLanguage = "";

        // With no model or profile manager this returns "", while getLegalTextSms returns its
        // input unchanged.
        if (Start.smsModel == null || getSmsProfileManager() == null) {
            return "";
        }

        String languageLocale = languageCode;
        if (TextUtils.isEmpty(languageLocale)) {
            languageLocale = appSettings.getLocale().getLanguage();
        }

        // The selected operator and language stay "" in promo mode when SMS sending is disabled,
        // so the comparison below treats them as different from any non-empty value.
        if (Start.getProfileType().equalsIgnoreCase("2")) {
            if (!cheatPromoEnabled) {
                SmsProfile lprefs = AppUtils.getOperatorProfile(Start.smsModel.getSelectedSimOperator());
                tmpSelectedOperator = lprefs.getProperty(0);
                tmpSelectedLanguage = lprefs.getPropertyPart(14, 0);
            } else if (SMS.smsSendEnabled) {
                SmsProfile devPrefs = AppUtils.getSlotProfile(getCurrentSlotLabel());
                tmpSelectedOperator = devPrefs.getProperty(0);
                tmpSelectedLanguage = devPrefs.getPropertyPart(14, 0);
            }
        }

        // && binds tighter than ||. Profile type "0" qualifies only after an SMS was sent, "1"
        // always qualifies, and "2" qualifies when the operator or the language differs from the
        // selected one. In every other case formatText is returned unchanged.
        if (Start.getProfileType().equalsIgnoreCase("0") && AppUtils.getPrefBoolean("PREFERENCES_SMS_WAS_SENT", false) || Start.getProfileType().equalsIgnoreCase("1") || Start.getProfileType().equalsIgnoreCase("2") && (!getProfileField(0).equalsIgnoreCase(tmpSelectedOperator) || (getProfileField(0).equalsIgnoreCase(tmpSelectedOperator) && !languageLocale.equalsIgnoreCase(tmpSelectedLanguage)))) {

            String legalText = getSmsProfileManager().getTncText(getProfileField(0),
                    TextUtils.isEmpty(languageCode) ? appSettings.getLocale().getLanguage() : languageCode);

            AppUtils.log("Get Legal in text list " + legalText);

            formatText = legalText.replace("<formatted_price>", getProfileField(4));

        }

        return formatText;
    }

    private String getLegalTextSms(String formatText) {

        String tmpSelectedOperator = "";
        String tmpSelectedLanguage = "";

        if (Start.smsModel == null || getSmsProfileManager() == null) {
            return formatText;
        }

        String languageLocale = languageCode;
        if (TextUtils.isEmpty(languageLocale)) {
            languageLocale = appSettings.getLocale().getLanguage();
        }

        // Unlike getLegalText, promo mode never reads the slot profile here.
        if (Start.getProfileType().equalsIgnoreCase("2") && !cheatPromoEnabled) {
            SmsProfile lprefs = AppUtils.getOperatorProfile(Start.smsModel.getSelectedSimOperator());
            tmpSelectedOperator = lprefs.getProperty(0);
            tmpSelectedLanguage = lprefs.getPropertyPart(14, 0);
        }

        if (Start.getProfileType().equalsIgnoreCase("0") && AppUtils.getPrefBoolean("PREFERENCES_SMS_WAS_SENT", false) || Start.getProfileType().equalsIgnoreCase("1") || Start.getProfileType().equalsIgnoreCase("2") && (!getProfileField(0).equalsIgnoreCase(tmpSelectedOperator) || (getProfileField(0).equalsIgnoreCase(tmpSelectedOperator) && !languageLocale.equalsIgnoreCase(tmpSelectedLanguage)))) {

            String legalText = getSmsProfileManager().getBuyScreenText(getProfileField(0),
                    TextUtils.isEmpty(languageCode) ? appSettings.getLocale().getLanguage() : languageCode);

            AppUtils.log("Get Legal in text list " + legalText);

            formatText = legalText.replace("<formatted_price>", getProfileField(4));
        }

        return formatText;
    }

    /**
     * Returns "" when there is no current profile, when isOperatorSupported() is true, or when the
     * profile is a WAP profile.
     */
    public static String getPriceText3(String item) {
        String s_PriceText = "";
        if (getSmsProfileManager() == null
                || getSmsProfileManager().getCurrentProfile() == null
                || isOperatorSupported()) {
            return s_PriceText;
        }

        if (isWapProfile(getSmsProfileManager().getCurrentProfile())) {
            return s_PriceText;
        }

        String productId = getSmsProfileManager().getCurrentProfile().getProperty(18);
        String temp_s_PriceText = getSmsText(14, 13);

        if (cheatPromoEnabled) {
            // In promo mode a missing price text is looked up as the "price_postfix" text of the
            // product from field 18.
            if ((temp_s_PriceText == null
                    || temp_s_PriceText.equalsIgnoreCase("null") || temp_s_PriceText.equalsIgnoreCase(""))
                    && (productId != null
                    && !productId.equalsIgnoreCase("null") && !productId.equalsIgnoreCase(""))) {
                temp_s_PriceText = getSmsProfileManager().getProfileText(
                        productId, "price_postfix", "any", languageCode);

            }
        }

        // The literal string "null" counts as missing, like null and "".
        if ((temp_s_PriceText != null)
                && (!temp_s_PriceText.equalsIgnoreCase("null"))
                && (!temp_s_PriceText.equalsIgnoreCase(""))) {
            // Text that already has a parenthesis is only prefixed with a space. Otherwise it is
            // wrapped, so "5 USD" becomes " (5 USD)".
            if (temp_s_PriceText.indexOf('(') > -1) {
                temp_s_PriceText = " " + temp_s_PriceText;
            } else {
                temp_s_PriceText = " (" + temp_s_PriceText + ")";
            }
            s_PriceText = temp_s_PriceText;

        } else {
            if (getProfileField(2).equalsIgnoreCase("Bangladesh")) {
                s_PriceText += " +(VAT,SD & SC)";
            } else {
                if (getProfileField(5) != null
                        && getProfileField(5).equalsIgnoreCase("1")) {

                    // item is passed on as a language code to choose which localized string is
                    // loaded.
                    Resources resources = getLocaleResources(item);

                    if (altPriceMode && !isSouthAsiaCountry()) {
                        s_PriceText = " "
                                + resources.getString(2131231890);
                    } else {
                        s_PriceText = " "
                                + resources.getString(2131231813);
                    }
                }

                // In promo mode an invalid current profile clears any suffix chosen above.
                if (cheatPromoEnabled && !(ProfileManager.isValidProfile(getSmsProfileManager().getCurrentProfile()))) {
                    s_PriceText = "";
                }
            }
        }

        AppUtils.log(" s_PriceText= " + s_PriceText);

        return s_PriceText;
    }

    /**
     * Example: "A^B(BULLET)" becomes "A<BR>B*". None of the replacement texts contain another
     * token, so running them in this order never re-expands earlier output. A null text throws
     * from the StringBuffer constructor.
     */
    public static String formatMarkup(String text) {
        StringBuffer buffer = new StringBuffer(text);
        replaceAllInBuffer(buffer, "^", "<BR>");
        replaceAllInBuffer(buffer, "(BULLET)", "*");
        replaceAllInBuffer(buffer, "(FONT_RED_BEGIN)", "<font color='#ff0000'>");
        replaceAllInBuffer(buffer, "(FONT_RED_END)", "</font>");
        return buffer.toString();
    }

    private String getFormattedText(String text) {
        return formatMessageTags(text, true);
    }

    public static void openUrl(String urlLink) {
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(urlLink));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Entries come in pairs: a package name, then the component to launch for it.
        if (Build.VERSION.SDK_INT < 33 && Start.useSmallScreenLayout) {
            for (int i = 0; i < AppUtils.browserComponents.length; i = i + 2) {
                if (Start.instance.isPackageEnabled(AppUtils.browserComponents[i])) {
                    intent.setComponent(ComponentName.unflattenFromString(AppUtils.browserComponents[i + 1]));
                    break;
                }
            }
        }

        // While a demo popup, the demo mode or the SMS receiver is active, comeBackFullGame2 runs
        // first and the launch is posted to the main looper, so it happens after the current
        // main-thread work. In every branch a failed launch is ignored.
        if (AppUtils.getCurrentActivity() != null
                && (StateFlags.active
                || DemoUtils.isDemoActive || SMS.smsReceiverRegistered)) {
            comeBackFullGame2();
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new StartActivityTask(intent));
        } else if (AppUtils.getCurrentActivity() != null) {
            try {
                AppUtils.getCurrentActivity().startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            try {
                Start.instance.startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Has a side effect: a non-empty cached entry marks the manager's profiles as loaded.
     */
    public static boolean isProfileCached(String productId) {
        if (Start.smsModel == null || getSmsProfileManager() == null) {
            return false;
        }

        String cachedString = AppUtils.getPrefString("PREFERENCES_CACHED_PROFILE" + productId);

        if (cachedString == null || (cachedString != null && cachedString.length() == 0)) {
            AppUtils.log("isProfileCached fasle ");
            return false;
        } else {
            if (getSmsProfileManager() != null) {
                getSmsProfileManager().profilesLoaded = true;
            }
            AppUtils.log("isProfileCached true ");

            return true;
        }

    }

    /**
     * Has a side effect: a non-empty cached entry sets orderConfirmed.
     */
    public static boolean isDigpProfileCachedForPromo(String productId) {
        String cachedString = AppUtils.getPrefString("PREFERENCES_CACHED_DIGP_PROFILE_FOR_PROMO_BUILD" + productId);
        if (cachedString == null || (cachedString != null && cachedString.length() == 0)) {
            AppUtils.log(" isDIGPProfileCachedForPromoBuild fasle ");
            return false;
        } else {
            orderConfirmed = true;
            AppUtils.log("SMSModel.isUseCacheDIGPProfileForPromoBuild true ");
            return true;
        }

    }

    /**
     * In promo mode with SMS sending enabled, fields come from the DIGP profile instead of the
     * current profile. A missing model, manager or profile gives "".
     */
    public static String getProfileField(int id) {
        String str_id = "";
        if (Start.smsModel == null || getSmsProfileManager() == null) {
            return str_id;
        }

        if (cheatPromoEnabled && SMS.smsSendEnabled) {
            if (getSmsProfileManager().getDigpProfile() == null) {
                return str_id;
            }
            return getSmsProfileManager().getDigpProfile().getProperty(id);
        }

        if (getSmsProfileManager().getCurrentProfile() == null) {
            return str_id;
        }

        return getSmsProfileManager().getCurrentProfile().getProperty(id);
    }

    public static String getCachedProfile(String productId) {

        String cachedString = AppUtils.getPrefString("PREFERENCES_CACHED_PROFILE"
                + productId);

        // The escaped sequence is replaced with "THB" only when the language is "TH" and promo
        // mode is on. In every other case the cached value is returned as stored, including null.
        if (!languageCode.equalsIgnoreCase("TH")
                || !cheatPromoEnabled) {
            return cachedString;
        }

        return cachedString.replaceAll("\u0e1a\u0e32\u0e17", "THB");

    }

    public static String getCachedDigpProfileForPromo(String productId) {
        return AppUtils.getPrefString("PREFERENCES_CACHED_DIGP_PROFILE_FOR_PROMO_BUILD" + productId);
    }

    /**
     * Maps the game's own language codes to resource qualifiers, for example "SP" to "es" and
     * "ES_LATAM" or "le" to "ec". An empty code uses the default locale, and a null code throws.
     */
    public static Resources getLocaleResources(String langCode) {
        if (langCode.equalsIgnoreCase("SP")) {
            langCode = "es";
        } else if (langCode.equalsIgnoreCase("BZ")) {
            langCode = "br";
        } else if (langCode.equalsIgnoreCase("ZH-TW")) {
            langCode = "zt";
        } else if (langCode.equalsIgnoreCase("ZH-SC")) {
            langCode = "zh";
        } else if (langCode.equalsIgnoreCase("ES_LATAM") || langCode.equalsIgnoreCase("le")) {
            langCode = "ec";
        }
        Configuration conf = AppUtils.getContext().getResources().getConfiguration();
        // The shared Configuration is switched only long enough to build the new Resources and is
        // then restored. This leaves the app's own locale unchanged.
        Locale savedLocale = conf.locale;

        if (TextUtils.isEmpty(langCode)) {
            conf.locale = Locale.getDefault();
        } else {
            Locale locale = new Locale(langCode);
            conf.locale = locale;
        }
        Resources resources = new Resources(AppUtils.getContext().getAssets(),
                AppUtils.getContext().getResources().getDisplayMetrics(), conf);
        conf.locale = savedLocale;
        return resources;
    }

    /**
     * Matches whole entries case-insensitively without trimming. With "255,0", both "255" and "0"
     * match, but " 0" does not. A null or empty list never matches.
     */
    static boolean isInCodeList(String code) {
        if (codeList == null || codeList.isEmpty()) {
            return false;
        }
        String[] codes = codeList.split(",");
        for (int i = 0; i < codes.length; i++) {
            if (code.equalsIgnoreCase(codes[i])) {
                return true;
            }
        }
        return false;
    }

    public static String getFormattedText(String text, String tag, String replaceWith) {
        return replacePlaceholder(text, tag, replaceWith, false);
    }

    public static String getUnlockPackageName() {
        // The code name is read from resources once and then cached in the static field.
        if (carrierName == null) {
            carrierName = AppUtils.getContext().getResources().getString(2131231752);
        }
        // Returns the fixed prefix, then the code name, then ".Android_Unlock2D".
        String packagePrefix = "com.solsatra." + carrierName;
        return packagePrefix + ".Android_Unlock2D";
    }

    public static boolean isAirplaneModeOn(Context context) {
        // A missing setting is read as 0, which means airplane mode is off.
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) != 0;
    }

    final void showConfirmDialog(final int dialogId) {
        AppUtils.log("ShowDialogConfirm : " + dialogId);
        // Only one confirm dialog exists at a time, so any earlier one is dismissed before it is
        // replaced.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }

        confirmDialog = new Dialog(Start.instance);
        dialogShowing = true;
        // requestWindowFeature must be called before setContentView, or Android throws.
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        confirmDialog.setContentView(dialogId);

        confirmDialog.setTitle((String) null);
        // The dialog is not cancelable, so the back key reaches the key listener set for each
        // layout.
        confirmDialog.setCancelable(false);

        switch (dialogId) {
            case 2130968589: {
                TrackingEvents.checkVisitedScreen(2130968620);
                confirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                ((Button) confirmDialog.findViewById(2131558448)).setOnClickListener(clickListener2);
                Button btnBuy = (Button) confirmDialog.findViewById(2131558449);
                String promoType = getProfileField(15);

                if (btnBuy != null) {
                    // Promo type "14" changes the buy button's label.
                    if (promoType != null && promoType.equals("14")) {
                        btnBuy.setText(2131231806);
                    }
                    btnBuy.setOnClickListener(clickListener2);
                }

                String buyText = buildBuyScreenText();
                TextView textFeatures = (TextView) confirmDialog
                        .findViewById(2131558452);

                textFeatures.setText(Html.fromHtml(buyText));

                confirmDialog.setOnKeyListener(new BackKeyDismissListener2(this));

                break;
            }
            case 2130968613: {
                Button btnAirplane = (Button) confirmDialog.findViewById(2131558515);
                Button btnRetry = (Button) confirmDialog.findViewById(2131558516);
                Button btnQuitApp = (Button) confirmDialog.findViewById(2131558517);
                TextView mText = (TextView) confirmDialog.findViewById(2131558514);
                String noSimText = Start.instance.getString(2131231825);

                // Without SMS permission, the no-SIM text is replaced with a different message.
                if (!DemoUtils.hasSmsPermission()) {
                    noSimText = Start.instance.getString(2131231826);
                }

                mText.setText(noSimText);
                btnAirplane.setOnClickListener(clickListener2);
                btnRetry.setOnClickListener(clickListener2);

                // Quit is offered only when a dual-SIM purchase is possible with some SIM that has
                // not failed, or when a wallet is available.
                if (canPurchaseWithDualSim() && SimInfo.hasAnySim() && !isAllSimFailed2()
                        || isWalletAvailable2()) {
                    btnQuitApp.setOnClickListener(clickListener2);
                } else {
                    btnQuitApp.setVisibility(View.GONE);
                    if (!SMS.smsSendEnabled) {
                        btnAirplane.setText((AppUtils.getContext()
                                .getResources()
                                .getString(2131231769)));
                        btnAirplane.requestLayout();
                        // The "exit" tag tells the shared click listener that this button now
                        // exits instead of opening airplane settings.
                        btnAirplane.setTag("exit");
                    }
                }

                confirmDialog.setOnKeyListener(new DialogKeyDismissListener(this));
                break;
            }
            case 2130968614:
                confirmDialog.setOnKeyListener(new BackKeyToastListener(this));
                break;
            // Any other layout is shown without listeners.
            default:
                break;
        }
        confirmDialog.show();
    }

    // ---- Members the pieces call that no piece declares. ----

    /** set while a transition keeps the buttons from reacting (MenuButtonClickListener) */
    static boolean clicksBlocked = false;
    static boolean screenBlocked = false;
    /** the carrier profiles were loaded by the confirm dialog */
    public static boolean carrierLoaded = false;
    /** the price comes from the online profile (ProfileManager) */
    public static boolean priceVisible = false;
    /** profiles of Turkey among the embedded ones */
    public static int attemptCount = 0;
    /** the promo (DIGP) profile came from the online feed */
    public static boolean profileRefreshed = false;

    /**
     * The switches that only the config resources set, and the handler the demo timeout runs on.
     * Config.debugEnabled is not among them: it stays false.
     */
    void applyResourceFlags() {
        Resources res = AppUtils.getContext().getResources();
        altPriceMode = res.getBoolean(R.bool.use_game_ui_tnb);
        carrierMatched = res.getBoolean(R.integer.isFullGame);
        cheatPromoEnabled = res.getBoolean(R.integer.use_tnb_promo);
        samsungTnbFlow = res.getBoolean(R.bool.use_samsung_tnb_custom_flow);
        consentRequired = res.getBoolean(R.bool.use_age_gate);
        // the age gate checks the age it asks for
        isCheckPassed = consentRequired;
        geoAllowed = res.getBoolean(R.integer.use_wallet_payment);
        hideUnavailableSims = res.getBoolean(R.bool.india_flow_dual_sim);
        Start.isPortrait = res.getBoolean(R.bool.use_portrait);
        Start.useSmallScreenLayout = res.getBoolean(R.integer.is_use_open_broweser_priority);
        if (demoHandler == null) {
            demoHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * Back on a screen that leaves the wrapper (closeOnBack set just before): the wrapper closes,
     * and with it the demo.
     */
    void exceptionTriggered() {
        if (closeOnBack) {
            closeOnBack = false;
            Start.instance.exitGame();
        }
    }

    /** the English name of the country with ISO code iso, as the profiles name it */
    static String getCountryName(String iso) {
        return new Locale("", iso == null ? "" : iso).getDisplayCountry(Locale.ENGLISH);
    }

    /** the club subscription (glclub) is offered: the profile server gave a club profile */
    static boolean hasDeskbloqued() {
        return getSmsProfileManager() != null && getSmsProfileManager().getGlclubProfile() != null;
    }

    /** the age gate also asks for the gender: it goes to the ads of the demo time (use_ads_in_demotime) */
    boolean isCheckRequired() {
        return hasTimedDemo;
    }

    /** a current profile exists */
    static boolean isProfileReady() {
        return getSmsProfileManager() != null && getSmsProfileManager().getCurrentProfile() != null;
    }

    /** the operator (MCC followed by MNC) as the operator profiles are looked up by */
    static String normalizeOperator(String operator) {
        return operator == null ? "" : operator.trim();
    }

    /** No profile to buy with here: the game can't be bought by SMS on this SIM. */
    void onProfileMissing() {
        setLayout2(2130968625);
    }
}
