package com.solsatra.android.GAND.GloftBUB3;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Build;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import com.solsatra.android.wrapper.PlatformBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.microedition.midlet.MIDlet;

public class SmsModel
{
  public static LocaleManager appSettings = null;
  public static int currentLayoutId = -1;
  private static SimProfile carrierInfo;
  public static String carrierName;
  public static boolean buyPending = false;
  public static boolean dialogShowing = false;
  public static String countryName = "";
  public static String languageCode = "";
  public static boolean cheatPromoEnabled = false;
  public static boolean doubleConfirmRequired = false;
  public static boolean defaultToEnglish = false;
  public static boolean isSmsSupported = false;
  public static boolean doubleConfirm = false;
  public static boolean askSmsPermissionAtLaunch = false;
  /**
   * Null until initSimCardValues runs. The load methods parse every key with Integer.parseInt, so
   * keys must stay decimal slot indices.
   */
  public static HashMap smsStatesBySlot;
  /**
   * Index into smsStatesBySlot. Every profile lookup goes through it, so changing it switches the
   * active profile manager.
   */
  public static int selectedSlot = 0;
  public static String[] countryCodeList = null;
  public static String[] extraValues = null;
  public static long demoTimeLeft;
  
  /**
   * Joins five properties with ':' and leaves no trailing separator, for example "a:b:c:d:e".
   */
  public static String buildProductIdentifier() {
    String str = MIDlet.e(Start.instance, "GAME-PRODUCT-ID") + ":";
    str += MIDlet.e(Start.instance, "GAME-GGI") + ":";
    str += MIDlet.e(Start.instance, "MIDlet-Version") + ":";
    str += MIDlet.e(Start.instance, "GAME-PLATFORM") + ":";
    str += MIDlet.e(Start.instance, "GAME-SHOP");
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
    if (getCurrentProfileManager() == null) return false;
    
    if (Start.smsModel.getCurrentProfileManager().getGlclubProfile() != null)
    {
      str = Start.smsModel.getCurrentProfileManager().getGlclubProfile().getPropertyPart(14, 4);
      
      if ((str == null) || (str.equals("")) || (str.equals("null")))
      {
        String str2 = Start.smsModel.getCurrentProfileManager().getGlclubProfile().getProperty(18);
        
        if ((cheatPromoEnabled) && (str2 != null) && (!str2.equalsIgnoreCase("null")) && (!str2.equalsIgnoreCase("")))
        {
          str = str + Start.smsModel.getCurrentProfileManager().getProfileText(str2, "unlock_glclub_buy_screen", "any", languageCode);
        }
      }
    }
    else if (Start.smsModel.getCurrentProfileManager().getCurrentProfile() != null)
    {
      str = Start.smsModel.getCurrentProfileManager().getCurrentProfile().getPropertyPart(14, 4);
    }
    
    if ((str == null) || (str.equals("")) || (str.equals("null"))) {
      return false;
    }
    return true;
  }
  
  private void updateGlclubText() {
    if (Start.smsModel == null) return;
    if (getCurrentProfileManager() == null) { return;
    }
    if (Start.smsModel.getCurrentProfileManager().getCurrentProfile() == null)
    {
      chooseProfileLayout();

    }
    else
    {
      String str = Start.smsModel.getCurrentProfileManager().getCurrentProfile().getProperty(0) + "_GLClubText";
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
    if (getCurrentProfileManager() == null) return 0.0F;
    if (Start.smsModel.getCurrentProfileManager().getCurrentProfile() == null) { return 0.0F;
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
      igpCode = MIDlet.e(Start.instance, "GAME-IGP-CODE");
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
    if (smsStatesBySlot == null)
    {
      AppUtils.debugLog("loadDIGPProfileInPromoBuild(): mapSimProfilesMap is null, are you calling initSimCardValues first?");
      return;
    }
    
    Set<String> mapKeySets = (Set<String>) smsStatesBySlot.keySet();
    for (String slotIndex : mapKeySets) {
      int slotID = Integer.parseInt(slotIndex);
      AppUtils.debugLog("loadDIGPProfileInPromoBuild slotID= " + slotID);
      loadPromoBuildProfile(slotID);
    }
  }
  
  public static void loadTnbProfiles()
  {
    if (smsStatesBySlot == null)
    {
      AppUtils.debugLog("loadTnBProfile(): mapSimProfilesMap is null, are you calling initSimCardValues first?");
      return;
    }
    
    ArrayList slotIDs = new ArrayList();
    Set<String> mapKeySets = (Set<String>) smsStatesBySlot.keySet();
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
    String iGpCode = Start.smsModel.getCurrentProfileManager().getCurrentProfile().getProperty(18);
    String lang = languageCode;
    if (TextUtils.isEmpty(languageCode)) {
      lang = appSettings.getDefaultLocale().getLanguage();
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
      okText = Start.smsModel.getCurrentProfileManager().getProfileText(iGpCode, "unlock_buy_screen", "any", lang);
    }
    
    String price = Start.smsModel.getCurrentProfileManager().getCurrentProfile().getProperty(4);
    String shortCode = Start.smsModel.getCurrentProfileManager().getCurrentProfile().getProperty(12);
    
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
    
    okText = okText.replace("<product_name>", MIDlet.e(Start.instance, "MIDlet-Name"));
    
    // Html.fromHtml collapses raw newlines, so line breaks are turned into <BR> to survive
    // rendering.
    okText = okText.replaceAll("\n", "<BR>");
    
    topText.setText(Html.fromHtml(okText));
    
    // A non-empty custom label is still overridden by the profile text once cached profiles are
    // loaded.
    String textOK = getSmsText(14, 8);
    if ((textOK == null) || ((textOK != null) && (textOK.equalsIgnoreCase(""))))
    {
      textOK = Start.smsModel.getCurrentProfileManager().getProfileText(iGpCode, "ok", "any", lang).replace("<br>", "");

    }
    else if (Start.smsModel.getCurrentProfileManager().cachedProfilesLoaded)
    {
      textOK = Start.smsModel.getCurrentProfileManager().getProfileText(iGpCode, "ok", "any", lang).replace("<br>", "");
    }
    
    ok.setText(Html.fromHtml(textOK));
    
    String textCancel = getSmsText(14, 9);
    if ((textCancel == null) || ((textCancel != null) && (textCancel.equalsIgnoreCase(""))))
    {
      textCancel = Start.smsModel.getCurrentProfileManager().getProfileText(iGpCode, "later", "any", lang).replace("<br>", "");

    }
    else if (Start.smsModel.getCurrentProfileManager().cachedProfilesLoaded)
    {
      textCancel = Start.smsModel.getCurrentProfileManager().getProfileText(iGpCode, "later", "any", lang).replace("<br>", "");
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
      
      if (Start.smsModel.getCurrentProfileManager().getCurrentProfile() == null)
      {
        return null;
      }
      
      if ((Start.smsModel.getCurrentProfileManager().getCurrentProfile() != null) && (getProfileField(15) == null))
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
          message = Start.smsModel.getCurrentProfileManager().getProfileText(iGpCode, "resend_confirm", "any", lang);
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

        textMore = Start.smsModel.getCurrentProfileManager().getProfileText(iGpCode, "tnc_title", "any", lang);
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
    detectTurkey();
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
    if (getCurrentProfileManager() == null) { return;
    }
    AppUtils.debugLog(" checkingRemoveDoubleConfirm ");
    
    if (Start.smsModel.getCurrentProfileManager().getCurrentProfile() == null) { return;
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
      (isExcludedCode(flowId))) {
      doubleConfirmRequired = true;
    }
  }
  
  /**
   * Has a side effect: when a matching Airtel profile exists, it becomes the current profile.
   */
  static boolean checkIndiaAirtelFlow()
  {
    if (Start.smsModel == null) return false;
    if (getCurrentProfileManager() == null) return false;
    
    SmsProfile smsProfile = findProfileForCarrier("Bharti Airtel", true);
    
    if (smsProfile != null) {
      AppUtils.debugLog("Set current profile in checkMCCMNCforIndiaAirtelflow methode ");
      Start.smsModel.getCurrentProfileManager().setCurrentProfile2(smsProfile);
      return true;
    }
    
    return false;
  }
  
  static boolean isSouthAsiaCountry()
  {
    return (getProfileField(2).equalsIgnoreCase("India")) || (getProfileField(2).equalsIgnoreCase("Pakistan")) || (getProfileField(2).equalsIgnoreCase("Bangladesh")) || (getProfileField(2).equalsIgnoreCase("Sri Lanka"));
  }
  
  /**
   * Builds smsStatesBySlot at most once, because every path checks for null first. The map is
   * keyed by slot index as a decimal string, such as "0" and "1". The SubscriptionManager path
   * runs only on API 22 or higher, with phone-state permission and more than one SIM.
   */
  public static void initSimCardValues()
  {
    if (smsStatesBySlot == null)
    {
      AppUtils.debugLog(" Start initSimCardValues 1 ");
      
      AppUtils.debugLog(" Start initSimCardValues 2 ");
      
      AppUtils.debugLog(" use_ask_sms_permission_at_launch: " + askSmsPermissionAtLaunch);
      AppUtils.debugLog(" DemoUnlock.hasPermissionReadPhoneState(): " + DemoUtils.hasPhoneStatePermission());
      AppUtils.debugLog(" SimUtil.totalSimAvailable(): " + SimInfo.getAvailableSimCount());
      
      if ((Build.VERSION.SDK_INT >= 22) && (DemoUtils.hasPhoneStatePermission()) && (SimInfo.getAvailableSimCount() > 1))
      {

        if (smsStatesBySlot == null)
        {
          SmsState simState = null;
          
          List subInfoList = SimInfo.getActiveSubscriptionInfoList2();
          
          if ((subInfoList == null) || ((subInfoList != null) && (subInfoList.size() == 0)))
          {
            AppUtils.debugLog(" List of Sim SubscriptionInfo is null try to load default value ");
            if (smsStatesBySlot == null)
            {
              smsStatesBySlot = new HashMap();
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
                smsStatesBySlot.put("" + i, simState);
              }
            }
          }
          else
          {
            SubscriptionManager subManager = SubscriptionManager.from(AppUtils.getApplicationContext());
            
            if (smsStatesBySlot == null) {
              smsStatesBySlot = new HashMap();
            }
            for (int i = 0; i < SimInfo.getSimCount(); i++)
            {
              simState = new SmsState();
              
              int simState2 = SimInfo.getSimStateForSlot(i);
              
              AppUtils.debugLog("Check sim in slot: " + i + " state: " + simState2);
              // Slots in state 1 or 6 are stored with an SmsState that has no device profile set.
              if ((simState2 == 1) || (simState2 == 6))
              {

                smsStatesBySlot.put("" + i, simState);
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
                smsStatesBySlot.put("" + i, simState);
              }
            }
            
            // If no slot was stored, a single blank profile goes under "0". In that case
            // selectedSlot is neither changed nor persisted, and carrierInfo is not set.
            if (smsStatesBySlot.size() == 0) {
              simState = new SmsState();
              simState.setCurrentDevice(new SimProfile());
              smsStatesBySlot.put("0", simState);
            }
            else
            {
              SubscriptionInfo defaultSubscriptionInfo = SimInfo.findActiveSubscriptionById(SmsManager.getDefaultSmsSubscriptionId());
              
              if (defaultSubscriptionInfo != null)
              {
                AppUtils.debugLog("initSimCardValues: Can get default sim slot =  " + defaultSubscriptionInfo.getSimSlotIndex());
                selectedSlot = defaultSubscriptionInfo.getSimSlotIndex();
                if ((SmsState)smsStatesBySlot.get("" + selectedSlot) == null)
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
      else if (smsStatesBySlot == null) {
        smsStatesBySlot = new HashMap();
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
          smsStatesBySlot.put(simSlot, simState);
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
  
  public static ProfileManager getCurrentProfileManager() {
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
    if (getCurrentProfileManager() == null) return "";
    if (Start.smsModel.getCurrentProfileManager().getCurrentProfile() == null) { return "";
    }
    if (!isSimServiceable()) {
      return "";
    }
    
    if (isWapProfile(Start.smsModel.getCurrentProfileManager().getCurrentProfile())) {
      return "";
    }
    String currencySymbol = getProfileField(4);
    
    String currentPrice = getProfileField(10);
    
    return (String)replacePrice("(PRICE)", currentPrice, currencySymbol);
  }
  
  public static String getLocalizedLanguageText()
  {
    String defaultLocale = appSettings.getDefaultLocale().getLanguage();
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
}
