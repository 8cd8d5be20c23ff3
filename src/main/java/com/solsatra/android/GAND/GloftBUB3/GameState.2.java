package com.solsatra.android.GAND.GloftBUB3;

import android.app.Dialog;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;

public class GameState
{
			public static String pendingMessage;
			public static String pendingNumber;
			public static String pendingPrice;
			public static ProfileManager profileManager;
			public static SmsSender smsSender;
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
			public static AppSettings appSettings = null;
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
			static boolean isLanguageSet = false;
			private static boolean flowLocked = false;
			private static boolean forceLayoutMode = false;
			public static boolean unlocked = false;
			static int layoutIndex = -1;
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
			public static String[] latinAmericaMccs = {"750", "702", "704", "706", "708", "710", "712", "714", "372", "716", "334", "368",
					"722", "724", "730", "732", "734", "736", "738", "740", "340", "744", "746", "748", "362", "330"};
			public static String defaultOperatorCode = "73003";
			public static String highlightColor = "255,0";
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
			public static String defaultOrderCode = "11111";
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
			public static boolean cheatPromoEnabled = false;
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
			private static boolean autoSelectDone = false;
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
			private ArrayList buttonList; // Select Operator List Layout
			boolean backgroundPending = true;

		  // -------------------- Button Listeners ---------------------------------------
			public View.OnTouchListener touchListener = new ButtonTouchListener(this);
			public View.OnClickListener clickListener = new MenuButtonClickListener(this);
			public View.OnClickListener clickListener2 = new SmsButtonClickListener(this);

			/** Constructor of GameState */
			public  GameState() {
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
					chooseProfileLayout();
					return;
				}
				TextView textView = ((TextView) Start.instance.findViewById(viewId));
				String messageText = "";
			
				// Screen id 4 starts with a bullet line.
				if (id == 4){
					messageText += "^(BULLET)" + Start.instance.getString(R.string.lastscreen_bullet_message);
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
					matchedProfiles = getSmsProfileManager().findProfileForCarrier(prof.getPath(), ProfileManager.getModeFlag());
					carrierProfiles = getSmsProfileManager().findProfileForCarrier(prof.getPath(), 0); //find all Glclub profiles for list from this carrier
		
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
		
			private void fixCarrierButtons(AppIdentity carrier, boolean createdit_CopyVersion)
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
									cell.setBackgroundResource(R.drawable.button2big);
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
								cell.setBackgroundResource(R.drawable.button2big);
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
							cell.setBackgroundResource(R.drawable.button2big);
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
				((Button) cell_temp).setText( Start.instance.getString(R.string.other_carriers_label));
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
					String btnText = AppUtils.getContext().getResources().getString(R.string.other_carriers_label);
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
}
