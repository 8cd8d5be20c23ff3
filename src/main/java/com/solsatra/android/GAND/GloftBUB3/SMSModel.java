package com.solsatra.android.GAND.GloftBUB3;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import java.util.HashMap;
import java.util.Locale;
import java.util.Vector;

public class SMSModel {

    public static String gameCodeName;
    public static HashMap simProfilesMap;
    public static AppSettings appSettings = null;
    public static boolean dialogShowing = false;
    public static String codeList = "255,0";
    public static String languageCode = "";
    public static boolean orderConfirmed = false;
    public static boolean altPriceMode = false;
    public static boolean cheatPromoEnabled = false;
    public static Dialog confirmDialog = null;

    public View.OnClickListener clickListener = new DialogClickListener(this);

    public static SimProfile getSimDeviceInfo(int slotIndex) {
        SimProfile deviceInfo = null;
        AppUtils.log("getSimDeviceInfoFormSlot slotIndex =  " + slotIndex);
        if (simProfilesMap != null && simProfilesMap.size() != 0) {
            if (slotIndex > simProfilesMap.size()) {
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
            if (slotIndex > simProfilesMap.size()) {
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
        } else if (slotIndex > simProfilesMap.size()) {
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
                StoreProfile lprefs = AppUtils.getOperatorProfile(Start.smsModel.getSelectedSimOperator());
                tmpSelectedOperator = lprefs.getProperty(0);
                tmpSelectedLanguage = lprefs.getPropertyPart(14, 0);
            } else if (SMS.smsSendEnabled) {
                StoreProfile devPrefs = AppUtils.getSlotProfile(getCurrentSlotLabel());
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
            StoreProfile lprefs = AppUtils.getOperatorProfile(Start.smsModel.getSelectedSimOperator());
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
                && (DemoPopupHelper.active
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

    public static String replaceTag(String text, String tag, String replaceWith) {
        return replacePlaceholder(text, tag, replaceWith, false);
    }

    public static String getUnlockPackageName() {
        // The code name is read from resources once and then cached in the static field.
        if (gameCodeName == null) {
            gameCodeName = AppUtils.getContext().getResources().getString(2131231752);
        }
        // Returns the fixed prefix, then the code name, then ".Android_Unlock2D".
        String packagePrefix = "com.solsatra." + gameCodeName;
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
                ((Button) confirmDialog.findViewById(2131558448)).setOnClickListener(clickListener);
                Button btnBuy = (Button) confirmDialog.findViewById(2131558449);
                String promoType = getProfileField(15);

                if (btnBuy != null) {
                    // Promo type "14" changes the buy button's label.
                    if (promoType != null && promoType.equals("14")) {
                        btnBuy.setText(2131231806);
                    }
                    btnBuy.setOnClickListener(clickListener);
                }

                String buyText = buildBuyScreenText();
                TextView textFeatures = (TextView) confirmDialog
                        .findViewById(2131558452);

                textFeatures.setText(Html.fromHtml(buyText));

                confirmDialog.setOnKeyListener(new BuyDialogKeyListener(this));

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
                btnAirplane.setOnClickListener(clickListener);
                btnRetry.setOnClickListener(clickListener);

                // Quit is offered only when a dual-SIM purchase is possible with some SIM that has
                // not failed, or when a wallet is available.
                if (canPurchaseWithDualSim() && SimInfo.hasAnySim() && !isAllSimFailed2()
                        || isWalletAvailable2()) {
                    btnQuitApp.setOnClickListener(clickListener);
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

                confirmDialog.setOnKeyListener(new NoSimDialogKeyListener(this));
                break;
            }
            case 2130968614:
                confirmDialog.setOnKeyListener(new ConnectionDialogKeyListener(this));
                break;
            // Any other layout is shown without listeners.
            default:
                break;
        }
        confirmDialog.show();
    }
}
