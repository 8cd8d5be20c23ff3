/*
 * Chooses and keeps the SMS billing profiles for the device's SIM carrier. Profile records come
 * from a feed request polled through a ProfileManager2, from that feed's response cached per
 * mcc+mnc, or from ';'-separated embedded resource lines. The loaders rebuild the profiles map
 * keyed by field 0 and pass the chosen record to setCurrentProfile2, which stores it and saves its
 * id, price and currency as preferences. Other embedded resources fill the mcc map of carrier
 * entries, the per-profile T&C and buy-screen texts, and the display texts; the lookup and text
 * methods read these with language fallbacks and a fallback to profile "0". A parallel group of
 * methods finds one DIGP profile online, from cache, or by carrier in the embedded data. setDevice
 * must come first, loadProfilesMap must run before the mcc lookups, and loadProfileTnC must run
 * before the T&C getters; much of the flow also depends on static flags in SmsModel.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class ProfileManager
{
    /**
     * SIM data source. getMccMnc, getMcc, getMnc and getSimState are read from it for the SIM
     * guards, the preference keys and the cache keys, so setDevice must run before any loader or
     * lookup.
     */
    private SimProfile device;
    /***
     * storage for mappings between mcc and the matching line of the profiles map
     */
    private HashMap mccMncMap;

    /***
     * storage for profile text (localized) <profileId, value>
     */
    private HashMap profileTexts;

    /**
     * Keyed by each profile's field 0, its id. Loaders replace the whole map instead of merging
     * into it: the online and cached paths leave a single entry, and loadEmbeddedProfiles leaves
     * the filtered embedded set.
     */
    private HashMap profiles; // storage for profiles from data or from cache

    /**
     * Assigned only through setCurrentProfile2. While it is null, getCurrentProfile tries to
     * restore it from the selection saved for this mcc+mnc.
     */
    private SmsProfile currentProfile; // current selected profile

    /**
     * Last feed handed to a loader. After a failed request, its data source supplies the mcc+mnc
     * used to look up a cached response.
     */
    private ProfileManager2 onlineFeed = null;         // online feed use for get online profile

    /**
     * Maps a profile id to the HashMapPair built by loadProfileTnC: the first map holds T&C text
     * per language, the second holds buy-screen text per language. The text getters fall back to
     * the entry for id "0".
     */
    private HashMap tnCMap;

    /**
     * Request target used outside promo mode and by both DIGP loaders.
     */
    public static String profileUrl = "https://secure.vendor.example/android/unlock/android_2d.php";

    /**
     * Request target used instead of profileUrl while SmsModel.cheatPromoEnabled is set.
     */
    public static String promoProfileUrl = "https://secure.vendor.example/android/unlock/android_2d_pp.php";

    /**
     * Filled from feed index 0 in promo mode, by setStandardProfile, or by initTempProfiles from
     * the mcc map. Its field 10 is also saved as the standard price whenever a current profile is
     * set.
     */
    private SmsProfile standardProfile = null;         // current standard profile

    /**
     * Becomes the current profile over the standard one only while SmsModel.promoState is on and
     * the promo record parsed.
     */
    private SmsProfile promoProfile = null;            // current promo profile

    /**
     * Parsed from feed index 2 only once SmsModel.autoSelectDone is set, or taken from the third
     * id slot of the mcc map.
     */
    private SmsProfile glclubProfile = null;           // current GL club profile

    /**
     * Changed only through setDigpProfile, which ignores null, so a failed parse keeps the
     * previous DIGP profile.
     */
    private SmsProfile digpProfile = null;             // DIGP profile

    /**
     * Parsed from feed index 3 while SmsModel.geoAllowed is set; its fields are then copied into
     * static LayoutIds values.
     */
    private SmsProfile walletProfile = null;

    private SmsProfile secondaryBackupProfile = null;

    /**
     * Like secondaryBackupProfile above, set only through its setter, which ignores null.
     */
    private SmsProfile backupProfile = null;

    public boolean profilesLoaded = false;

    /**
     * Cleared at the start of loadCachedProfiles and after a successful online load; set true when
     * loadCachedProfiles finishes with a profile list.
     */
    public boolean cachedProfilesLoaded = false;

    /**
     * Splits appKey on the separator, which String.split treats as a regular expression, so
     * callers pass "\\|" for a literal bar. Matching ignores case: ("111|222", "222", "\\|") gives
     * true. Any null argument gives false.
     */
    public static boolean containsToken(String appKey, String current, String separator)
    {
        if (appKey == null || current == null || separator == null)
        {
            return false;
        }
        String[] values = appKey.split(separator);
        // split drops trailing empty strings, so an appKey made only of separators, such as "||",
        // gives an empty array; appKey is then compared as a whole.
        if (values == null || values.length == 0)
        {
            return appKey.equalsIgnoreCase(current);
        }
        for (int i = 0; i < values.length; i++)
        {
            if (values[i].equalsIgnoreCase(current))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * A profile is valid when field 6 holds real text: not null, not empty, and not the word
     * "null" in any letter case. getTransport uses this to choose "psms" over "http".
     */
    public static boolean isValidProfile(SmsProfile prt)
    {
        return prt != null && prt.getProperty(6) != null
                && !prt.getProperty(6).equalsIgnoreCase("") && !prt.getProperty(6).equalsIgnoreCase("null");
    }

    /**
     * True for null, empty text, the exact text "null" (case-sensitive here), or whitespace-only
     * text such as "  ".
     */
    static boolean isBlank(String str)
    {
        if (str == null || str.length() == 0 || str.equals("null"))
        {
            return true;
        }
        return str.trim().length() == 0;
    }
    /**
     * Gives 1 only when SmsModel.cheatPromoEnabled and SmsModel.promoState are both set, otherwise
     * 0.
     */
    public static int getModeFlag()
    {
        if (!SmsModel.cheatPromoEnabled || !SmsModel.promoState)
        {
            return 0;
        }
        return 1;
    }
    /**
     * Must be called before any method that reads device, since those methods dereference it
     * directly.
     */
    public void setDevice(SimProfile m_device)
    {
        this.device = m_device;

    }

    /***
     * Send request to server to get all profiles and add profiles profiles to mapProfiles, then set
     * current profile base on mcc vs mnc info
     * 
     * @param player requester is a way to parse profiles from server
     * @return true if the online profiles were parsed and set
     */
    public boolean loadProfiles2(ProfileManager2 player)
    {
        // Starts true and is returned as true only from the successful parse; each fallback path
        // below sets it to false before returning.
        boolean status = true;
        // altPriceReady is cleared for the whole load. Within this method it becomes true only
        // together with a call to loadProfileTnC, so alt-price text is not marked ready without a
        // fresh T&C map.
        if (SmsModel.showAltPrice)
        {
            SmsModel.altPriceReady = false;
        }
        try
        {
            AppUtils.log("********* SMSProfileManager: loadProfiles from server *********");

            // Stored before the request so the error and exception fallbacks can read the feed's
            // data source.
            this.onlineFeed = player;

            AppUtils.log("********* SMSProfileManager: loadProfiles: send profile request");
            // send request get response from server.
            if (SmsModel.cheatPromoEnabled)
            {
                player.requestProfile(promoProfileUrl);
            }
            else
            {
                player.requestProfile(profileUrl);
            }

            AppUtils.log("********* SMSProfileManager: loadProfiles: Profile request sent");

            // wait for response from server.
            while (player.getRequestFlag())
            {
                Thread.sleep(10);
            }

            // hasError is checked before the response is read, so a request that reports an error
            // never reaches parsing.
            if (player.getRequester().hasError())
            {
                AppUtils.log(" ********* SMSProfileManager: Error when get online feed xplayer = " + player);
                // After a request error, a cached response for the feed's mcc+mnc is used before
                // embedded data. Here loadProfileTnC runs before loadCachedProfiles because the
                // cached path reads tnCMap through getTncText when alt price is ready. The
                // embedded branch has no such dependency, so its order is reversed.
                if (SmsModel.isProfileCached(onlineFeed.getDataSource().getMccMnc()))
                {
                    AppUtils.log(" ********* SMSProfileManager: try to get cache profile");
                    if (SmsModel.showAltPrice)
                    {
                        SmsModel.altPriceReady = true;
                        loadProfileTnC();
                    }
                    loadCachedProfiles();

                }
                else
                {
                    AppUtils.log(" ********* SMSProfileManager: Use embeed profile");
                    loadEmbeddedProfiles();
                    if (SmsModel.showAltPrice)
                    {
                        SmsModel.altPriceReady = true;
                        loadProfileTnC();
                    }
                }
            }
            else
            {
                String response = player.getResponse();
                // Accepts any non-null response of at least one character. A null or "" response
                // falls through to the cache-then-embedded fallback below.
                if (response != null && (response == null || response.length() >= 1))
                {
                    AppUtils.log("1 ********* SMSProfileManager: parse response");

                    SmsProfile currentProfile;
                    // In promo mode the response carries several profiles by index: 0 standard, 1
                    // promo, 2 GL club. GL club is parsed only after auto-select is done;
                    // otherwise glclubProfile keeps its earlier value.
                    if (SmsModel.cheatPromoEnabled)
                    {
                        promoProfile = AppUtils.parseProfileByIndex(response, 1);
                        if (promoProfile != null)
                            AppUtils.log("currentProfilePromo: " + promoProfile.getProperty(0));
                        standardProfile = AppUtils.parseProfileByIndex(response, 0);

                        if (SmsModel.autoSelectDone)
                        {
                            glclubProfile = AppUtils.parseProfileByIndex(response, 2);
                        }
                        if (glclubProfile != null)
                            AppUtils.log("currentProfileGlclub: " + glclubProfile.getProperty(0));
                        AppUtils.log("currentProfileStandard: " + standardProfile.getProperty(0));
                        // Example: promoState is on but index 1 is missing, so promoProfile is
                        // null and the standard profile becomes current.
                        if (SmsModel.promoState && promoProfile != null)
                        {
                            currentProfile = promoProfile;
                        }
                        else
                        // use standard profile by default or
                        // standardProfile is backup
                        {
                            currentProfile = standardProfile;
                        }
                    }
                    else
                    {
                        // Outside promo mode a single profile is parsed. The wallet profile at
                        // index 3 is read only while geo is allowed.
                        currentProfile = AppUtils.parseProfile(response);
                        if (SmsModel.geoAllowed)
                        {
                            walletProfile = AppUtils.parseProfileByIndex(response, 3);
                            if (walletProfile != null)
                            {
                                AppUtils.log("PROFILE_WALLET_ID " + walletProfile.getProperty(0));
                                AppUtils.log("PRICE " + walletProfile.getProperty(5));
                                AppUtils.log("MERCHANTID " + walletProfile.getProperty(9));
                                AppUtils.log("MERCHANTKEY <hidden>");
                                AppUtils.log("FURL " + walletProfile.getProperty(7));
                                AppUtils.log("SURL " + walletProfile.getProperty(8));
                                // Wallet fields go to static LayoutIds values: field 0 is the id,
                                // 5 the price, 9 and 10 the merchant values, 7 the fail URL and 8
                                // the success URL. initWallet then receives the whole response,
                                // whether or not index 3 parsed.
                                LayoutIds.walletProfileId = walletProfile.getProperty(0);
                                LayoutIds.walletPrice = walletProfile.getProperty(5);
                                LayoutIds.merchantId = walletProfile.getProperty(9);
                                LayoutIds.merchantKey = walletProfile.getProperty(10);
                                LayoutIds.failUrl = walletProfile.getProperty(7);
                                LayoutIds.successUrl = walletProfile.getProperty(8);
                            }
                            LayoutIds.initWallet(response);

                        }
                    }
                    // The map is rebuilt with only the online profile. currentProfile must be
                    // non-null here; otherwise getProperty throws into the catch block, which
                    // falls back to cache or embedded data.
                    profiles = new HashMap<String, SmsProfile>();
                    AppUtils.log("Set current online profile id : " + currentProfile.getProperty(0));
                    profiles.put(currentProfile.getProperty(0), currentProfile);

                    // only load dynamic price when we not done auto select
                    if (AppUtils.getBooleanPreference("PREFERENCES_SMS_WAS_SENT", false) == true && !AppUtils.isFlagSet("PREFERENCES_GAME_UNLOCKED")
                            && ((SmsModel.autoSelectDone && SmsModel.hasUnlockText() == false) || !SmsModel.autoSelectDone))
                    {

                        SmsModel.priceVisible = true;
                        loadEmbeddedProfiles();
                        if (SmsModel.showAltPrice)
                        {
                            SmsModel.altPriceReady = true;
                            loadProfileTnC();
                        }
                    }
                    AppUtils.log("Save wrapper language in loadProfiles(SMSXPlayer player) 1: " + SmsModel.appSettings.getLocale().getLanguage());
                    // The wrapper's locale language is saved before the profile is set.
                    AppUtils.savePreference("PREFERENCES_SELECTED_LANGUAGE", SmsModel.appSettings.getLocale().getLanguage());
                    AppUtils.log(" setCurrentProfile loadProfiles(SMSXPlayer player) online profile ");
                    // setCurrentProfile2 declines when no usable SIM is present; the response is
                    // still cached below in that case.
                    setCurrentProfile2(currentProfile);

                    // Marks that online data is in use rather than a cached copy.
                    cachedProfilesLoaded = false;

                    // The raw response is cached under the device's mcc+mnc so that a later failed
                    // request can rebuild the profiles through loadCachedProfiles.
                    SmsModel.cacheProfile(response, device.getMccMnc());
                    return status;
                }
                else
                {
                    AppUtils.log(" ********* SMSProfileManager: response is null or error");
                    // try to get cached first, if have
                    if (SmsModel.isProfileCached(onlineFeed.getDataSource().getMccMnc()))
                    {
                        if (SmsModel.showAltPrice)
                        {
                            SmsModel.altPriceReady = true;
                            loadProfileTnC();
                        }
                        loadCachedProfiles();
                    }
                    else// overwise, use embeed one
                    {
                        loadEmbeddedProfiles();

                        // load profile text from embeded
                        if (SmsModel.showAltPrice)
                        {
                            SmsModel.altPriceReady = true;
                            loadProfileTnC();
                        }
                    }
                }
            }
            // Reached by both error branches, so a fallback returns false even when cached or
            // embedded data loaded.
            status = false;
        }
        catch (Exception e)
        {
            // Any exception, including one thrown while parsing, takes the same
            // cache-then-embedded fallback and returns false.
            e.printStackTrace();
            AppUtils.log("2 ********* SMSProfileManager: parse response");
            if (SmsModel.isProfileCached(onlineFeed.getDataSource().getMccMnc()))
            {
                if (SmsModel.showAltPrice)
                {
                    SmsModel.altPriceReady = true;
                    loadProfileTnC();
                }
                loadCachedProfiles();
            }
            else
            {
                loadEmbeddedProfiles();
                // load profile text from embeded
                if (SmsModel.showAltPrice)
                {
                    SmsModel.altPriceReady = true;
                    loadProfileTnC();
                }
            }
            status = false;
        }
        return status;
    }

    /**
     * Compares profiles by field 0, ignoring case. Null entries in the list are skipped and a null
     * profile gives false. The list must hold only SmsProfile objects, or the unchecked cast fails
     * during iteration.
     */
    boolean containsProfile(ArrayList list, SmsProfile profile)
    {
        AppUtils.log(" list = null? " + (list == null));
        if (profile == null)
        {
            AppUtils.log(" profile = null? " + (profile == null));
            return false;
        }
        boolean result = false;
        for (SmsProfile p : (ArrayList<SmsProfile>) list)
        {
            AppUtils.log(" p = null? " + (p == null));
            if (p == null)
            {
                continue;
            }
            if (p.getProperty(0).equalsIgnoreCase(profile.getProperty(0)))
            {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Membership test for a list of strings that ignores case. The list must not contain null
     * entries, since each entry's equalsIgnoreCase is called.
     */
    boolean containsString(ArrayList list, String profile)
    {

        boolean result = false;
        for (String p : (ArrayList<String>) list)
        {
            if (p.equalsIgnoreCase(profile))
            {
                result = true;
                break;
            }
        }

        return result;
    }

    /***
     * Get carrier's info list from all profiles
     * 
     * @param index order of field, ex: number, keyword, shortcode, etc...
     * @param subIndex sub index of the field
     * @return: string array containing specified info of all profiles, return null if there is no
     *          profile yet
     */
    public String[] getProfileInfoList(int index, int subIndex)
    {
        // Check if there is a profiles list
        if (profiles == null)
        {
            AppUtils.log("getProfilesList(): mapProfiles is null, are you calling ProfilesManager.loadProfiles() first?");
            return null;
        }

        AppUtils.log(" m_device.getSIMState() " + device.getSimState() + " m_device.getSIMState() == TelephonyManager.SIM_STATE_ABSENT "
                + (device.getSimState() == TelephonyManager.SIM_STATE_ABSENT));
        AppUtils.log(" m_device.getSIMState() " + device.getSimState() + " m_device.getSIMState() == TelephonyManager.SIM_STATE_UNKNOWN "
                + (device.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN));
        String mccmnc = device.getMccMnc();
        AppUtils.log("3 mccmnc: " + mccmnc + " mccmnc != null: " + (mccmnc != null) + " mccmnc.equalsIgnoreCase() "
                + (mccmnc.equalsIgnoreCase("")));
        // Returns null when no usable SIM is present: SIM state absent or unknown, or an mcc+mnc
        // of "" or "00000". A pending purchase (SmsModel.buyPending) bypasses this check.
        if (!SmsModel.buyPending && (device.getSimState() == TelephonyManager.SIM_STATE_ABSENT || device.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN
                || mccmnc != null && (mccmnc.equalsIgnoreCase("") || mccmnc.equalsIgnoreCase("00000"))))
        {
            AppUtils.log("1 getProfilesList No sim card insert or Sim card is no service ");
            return null;
        }

        // Create an iterator
        Iterator it = profiles.keySet().iterator();
        String key;
        Vector infoList = new Vector();
        String info = null;
        SmsProfile profile;

        while (it.hasNext())
        {
            key = (String) it.next();
            profile = (SmsProfile) profiles.get(key);
            info = profile.getPropertyPart(index, subIndex);
            infoList.add(info);
        }

        // Create empty string array and copy profiles list to string array
        String[] profilesList = new String[infoList.size()];
        // copyInto fills an array sized from the vector, so an empty profiles map gives an empty
        // array, not null.
        infoList.copyInto(profilesList);

        return (profilesList);
    }

    /***
     * get profile id field from mcc map
     * 
     * @param mcc
     * @param mnc
     * @param mode 0 -> standard, 1 -> promo, 2 -> glclub
     * @return
     */
    public String getMappedField(String mcc, String mnc, int mode)
    {
        String result = null;
        try
        {
            // The map line is found by mcc alone. Its third ';' section is split into '~' carrier
            // entries shaped name<mccmnc|mccmnc...>standard|promo|glclub, and the entry is then
            // chosen by mcc+mnc.
            String map = getMccMncEntry(mcc);

            if (map != null)
            {
                map = map.split(";")[2];
                String[] keys = map.split("~");

                String key;
                for (int i = 0; i < keys.length; i++)
                {
                    // Example: entry "Op<111222|111333>12|34|56" with mcc "111" and mnc "333". The
                    // key "111222|111333" contains "111333", so mode 0 gives "12", mode 1 gives
                    // "34" and mode 2 gives "56".
                    key = keys[i].substring(keys[i].indexOf("<") + 1, keys[i].indexOf(">"));
                    String[] mncRange = key.split("\\|");
                    for (int k = 0; k < mncRange.length; k++)
                    {
                        if (mncRange[k].equals(mcc + mnc))
                        {
                            // A mode outside 0 to 2 skips the match and keeps searching, so the
                            // result is null. A missing id slot throws
                            // ArrayIndexOutOfBoundsException, which the catch below turns into
                            // null.
                            if (mode == 0)
                            {
                                return keys[i].substring(keys[i].indexOf(">") + 1).split("\\|")[0];
                            }
                            else if (mode == 1)
                            {
                                return keys[i].substring(keys[i].indexOf(">") + 1).split("\\|")[1];
                            }
                            else if (mode == 2)
                            {
                                return keys[i].substring(keys[i].indexOf(">") + 1).split("\\|")[2];
                            }
                        }
                    }
                }
                return result;

            }
            else
            {
                return result;
            }
        }
        catch (Exception e)
        {
            return result;
        }
    }


    /**
     * gets a text for the given profile id with fallback to english and to profile_id = 0;
     * profile_id = 0 falls back to built-in resource strings chosen by case type
     * 
     * @param profile_id
     * @param caseType : "unlock_buy_screen", "unlock_tnc", "later", "ok", "tnc_title"
     * @param transport
     * @param language
     * @return the text, or "null" if none was found
     */
    public String getProfileText(String profile_id, String caseType, String transport, String language)
    {

        // The transport is recomputed from the case type; only unlock_tnc and unlock_buy_screen
        // depend on the current profile.
        String transportUsed = getTransport(caseType);
        // Language aliases: "ec" becomes "le" and "in" becomes "id". Both checks ignore case, and
        // the code is lower-cased afterwards.
        if (language.equalsIgnoreCase("ec"))
        {
            language = "le";
        }
        if (language.equalsIgnoreCase("in"))
        {
            language = "id";
        }

        AppUtils.log("getProfileText: " + profile_id + " - " + caseType + " - " + transportUsed + " - " + language);

        // The literal text "null" marks not-found, so callers must compare against that text
        // rather than against a null reference.
        String result = "null";

        // profileTexts is loaded on demand only in promo mode; outside promo mode,
        // loadProfileTexts must already have run.
        if (SmsModel.cheatPromoEnabled && profileTexts == null)
        {
            loadProfileTexts();
        }

        String profileStr = (String) profileTexts.get(profile_id);
        language = language.toLowerCase();
        if (profileStr != null && profileStr.length() > 0)
        {
            // After the id, the line reads
            // "case&transport!lang:text*lang:text##case&transport!...". Example:
            // "7;ok&any!fr:Bien*en:OK", asked for case "ok" and language "de", finds no "de:" part
            // and returns the English "OK".
            profileStr = profileStr.substring(profileStr.indexOf(";") + 1);
            String[] profileAllCases = profileStr.split("##");
            for (int i = 0; i < profileAllCases.length; i++)
            {
                // entry for this case type and transport
                if (profileAllCases[i].startsWith(caseType + "&" + transportUsed))
                {
                    String caseTypeAndTransportTextAllLangs = profileAllCases[i].substring((caseType + "&" + transportUsed + "!").length());
                    String[] allMCCMNCLangsUsed = caseTypeAndTransportTextAllLangs.split("\\*");
                    String enValue = null;
                    for (String countryLangTest : allMCCMNCLangsUsed)
                    {
                        if (countryLangTest.startsWith(language + ":"))
                        {
                            // The requested language wins as soon as it appears. English is only
                            // remembered during the scan and used after the loop.
                            result = countryLangTest.substring((language + ":").length());
                            break;
                        }
                        if (countryLangTest.startsWith("en:"))
                        {
                            enValue = countryLangTest.substring(("en:").length());
                        }
                    }
                    // English is used only when the requested language was absent from this case
                    // entry.
                    if (result.equals("null") && enValue != null)
                    {
                        // requested language missing, use english
                        result = enValue;
                    }

                    break;// handled content for this case type break
                }
            }//loop to cases
        }

        // fall back to profile 0 for the type of message asked for
        if (result.equals("null") && !profile_id.equals("0"))
        {
            // The recursive call runs with id "0", so it recurses at most once.
            result = getProfileText("0", caseType, transportUsed, language);
        }
        else if (result.equals("null") && profile_id.equals("0"))
        {
            //requested caseType
            if (caseType.equalsIgnoreCase("unlock_buy_screen"))
            {
                String confirmText = AppUtils.getContext().getResources().getString(R.string.MAINTEXT_SMS_CONFIRM);

                // The buy-screen fallback is built only while SMS.isStartReady() is false. When
                // field 5 equals "1" the localized language text is appended, then
                // SmsModel.replacePrice fills in fields 10 and 4 of the current profile.
                if (!SMS.isStartReady())
                {
                    result =
                            (String) SmsModel.replacePrice(((getCurrentProfile().getProperty(5).equalsIgnoreCase("1")) ? (confirmText + " " + SmsModel
                                    .getLocalizedLanguageText())
                                    : (confirmText)), getCurrentProfile().getProperty(10), getCurrentProfile().getProperty(4));
                }
            }
            else if (caseType.equalsIgnoreCase("later"))
            {
                result = AppUtils.getContext().getResources().getString(R.string.MAINTEXT_POPUP_CANCEL);
            }
            else if (caseType.equalsIgnoreCase("ok"))
            {
                result = AppUtils.getContext().getResources().getString(R.string.COMMAND_OK);
            }
            else if (caseType.equalsIgnoreCase("tnc_title"))
            {
                result = AppUtils.getContext().getResources().getString(R.string.PURCHASE_TERMS_AND_CONDITIONS);
            }
        }


        return result;
    }

    /***
     * 
     * @param currentProfile
     * @return false if the profile was set
     */
    public boolean setCurrentProfile2(SmsProfile currentProfile)
    {
        // Returns true (not set) for a null profile or when no usable SIM is present; returns
        // false only after the profile is stored and its preferences saved.
        boolean status = true;

        if (currentProfile == null)
        {
            AppUtils.log("setCurrentProfile(): Not a valid key or SMSProfile");
        }
        else
        {
            AppUtils.log(" m_device.getSIMState() " + device.getSimState() + " m_device.getSIMState() == TelephonyManager.SIM_STATE_ABSENT "
                    + (device.getSimState() == TelephonyManager.SIM_STATE_ABSENT));
            AppUtils.log(" m_device.getSIMState() " + device.getSimState() + " m_device.getSIMState() == TelephonyManager.SIM_STATE_UNKNOWN "
                    + (device.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN));
            String mccmnc = device.getMccMnc();
            AppUtils.log("1 mccmnc: " + mccmnc + " mccmnc != null: " + (mccmnc != null) + " mccmnc.equalsIgnoreCase() "
                    + (mccmnc.equalsIgnoreCase("")));
            // Same SIM guard as getProfileInfoList, including the bypass while a purchase is
            // pending.
            if (!SmsModel.buyPending && (device.getSimState() == TelephonyManager.SIM_STATE_ABSENT || device.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN
                    || mccmnc != null && (mccmnc.equalsIgnoreCase("") || mccmnc.equalsIgnoreCase("00000"))))
            {
                AppUtils.log(" setCurrentProfile No sim card insert or Sim card is no service ");
                return status;
            }

            AppUtils.log("setCurrentProfile(): profile id: " + currentProfile.getProperty(0));

            if (!SmsModel.cheatPromoEnabled)
            {
                AppUtils.log("getProperty(SMSProfile.PROFILE_LANGUAGES, SMSLanguage.LANGUAGE_CODE) "
                        + currentProfile.getPropertyPart(14, 0));
            }
            this.currentProfile = currentProfile;
            // The selection is saved per mcc+mnc so getCurrentProfile can restore it. Field 16 is
            // saved as the currency and field 10 as the price.
            AppUtils.savePreference("PREFERENCES_SELECTED_PROFILE" + device.getMcc() + device.getMnc(), this.currentProfile.getProperty(0));
            AppUtils.savePreference("PREFERENCES_PROFILE_CURRENCY", this.currentProfile.getProperty(16));
            AppUtils.savePreference("PREFERENCES_PROFILE_PRICE", this.currentProfile.getProperty(10));

            // When a standard profile is known, its own field 10 is saved as well, so both the
            // current price and the standard price are stored.
            if (standardProfile != null)
                AppUtils.savePreference("PREFERENCES_PROFILE_PRICE_STANDARD", standardProfile.getProperty(10));

            status = false;
        }

        return status;
    }

    /**
     * Fetches the feed only to refresh the cache. A non-empty response is stored under the
     * device's mcc+mnc and true is returned; the profiles map and the current profile stay
     * unchanged. Unlike loadProfiles2, it does not check getRequester().hasError(). It clears
     * altPriceReady when alt price is shown and does not set it again.
     */
    public boolean loadDynamicProfilesSilently(ProfileManager2 player)
    {
        boolean status = true;
        if (SmsModel.showAltPrice)
        {
            SmsModel.altPriceReady = false;
        }
        try
        {
            AppUtils.log("********* loadDynamicProfilesInSilentMode: loadProfiles from server *********");

            this.onlineFeed = player;

            AppUtils.log("********* loadDynamicProfilesInSilentMode: loadProfiles: send profile request");
            // send request get response from server.
            if (SmsModel.cheatPromoEnabled)
            {
                player.requestProfile(promoProfileUrl);
            }
            else
            {
                player.requestProfile(profileUrl);
            }

            AppUtils.log("********* loadDynamicProfilesInSilentMode: loadProfiles: Profile request sent");

            // wait for response from server.
            while (player.getRequestFlag())
            {
                Thread.sleep(10);
            }

            String response = player.getResponse();
            // A null or empty response, or an exception, returns false; nothing is changed except
            // onlineFeed and altPriceReady.
            if (response != null && (response == null || response.length() >= 1))
            {
                AppUtils.log("1 ********* loadDynamicProfilesInSilentMode: save reponse");

                SmsModel.cacheProfile(response, device.getMccMnc());
                return status;
            }
            else
            {
                AppUtils.log(" ********* loadDynamicProfilesInSilentMode: response is null or error");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            AppUtils.log("2 ********* loadDynamicProfilesInSilentMode: parse response");

        }
        return false;
    }

    /***
     * Set current SMSProfile to profile with input key (profile_id)
     * 
     * @param key: current profile's name
     * @return: false if set new profile successfully
     *          true otherwise
     */
    public boolean setCurrentProfileById(String key)
    {
        // An unknown key yields a null profile, which setCurrentProfile2 rejects, so the result is
        // true.
        boolean status = true;

        if (profiles == null)
        {
            AppUtils.log("setCurrentProfile(): mapProfiles is null, are you calling ProfilesManager.loadProfiles() first?");
        }
        else
        {
            SmsProfile p = (SmsProfile) profiles.get(key);
            status = setCurrentProfile2(p);
        }

        return status;
    }

    /**
     * profiles must already be loaded; an unknown id returns null.
     */
    public SmsProfile getProfileById(String key)
    {
        return (SmsProfile) profiles.get(key);
    }

    /**
     * Rebuilds the profiles map and the current profile from a stored feed response, using the
     * same index layout as loadProfiles2; loadCachedProfiles calls it with the cached text. The
     * response must yield a non-null profile, because that profile's field 0 becomes the map key.
     * The embedded reload here requires only that an SMS was sent and the game is not unlocked,
     * with no auto-select test, and the response is written back to the cache.
     */
    public void initDynamicProfile2(String response)
    {
        AppUtils.log("initDynamicProfile()");

        SmsProfile currentProfile;
        if (SmsModel.cheatPromoEnabled)
        {
            promoProfile = AppUtils.parseProfileByIndex(response, 1);
            standardProfile = AppUtils.parseProfileByIndex(response, 0);
            if (SmsModel.autoSelectDone)
            {
                glclubProfile = AppUtils.parseProfileByIndex(response, 2);
            }
            AppUtils.log("currentProfileStandard == null? " + String.valueOf(standardProfile == null));
            AppUtils.log("currentProfilePromo == null? " + String.valueOf(promoProfile == null));
            // The promo profile is taken when promo state is on and it parsed. Otherwise the
            // standard profile is used.
            if (SmsModel.promoState && promoProfile != null)
            {
                currentProfile = promoProfile;
            }
            else
            // use standard profile by default or standardProfile is backup
            {
                currentProfile = standardProfile;
            }
        }
        else
        {
            currentProfile = AppUtils.parseProfile(response);
            if (SmsModel.geoAllowed)
            {
                walletProfile = AppUtils.parseProfileByIndex(response, 3);
                if (walletProfile != null)
                {
                    AppUtils.log("PROFILE_WALLET_ID " + walletProfile.getProperty(0));
                    AppUtils.log("PRICE " + walletProfile.getProperty(5));
                    AppUtils.log("MERCHANTID " + walletProfile.getProperty(9));
                    AppUtils.log("MERCHANTKEY <hidden>");
                    AppUtils.log("FURL " + walletProfile.getProperty(7));
                    AppUtils.log("SURL " + walletProfile.getProperty(8));
                    LayoutIds.walletProfileId = walletProfile.getProperty(0);
                    LayoutIds.walletPrice = walletProfile.getProperty(5);
                    LayoutIds.merchantId = walletProfile.getProperty(9);
                    LayoutIds.merchantKey = walletProfile.getProperty(10);
                    LayoutIds.failUrl = walletProfile.getProperty(7);
                    LayoutIds.successUrl = walletProfile.getProperty(8);
                }
                LayoutIds.initWallet(response);
            }


        }
        AppUtils.log(" is profile == null? " + (currentProfile == null));
        // Replacing the map drops any embedded profiles loaded earlier, unless the reload below
        // brings them back.
        profiles = new HashMap<String, SmsProfile>();
        profiles.put(currentProfile.getProperty(0), currentProfile);
        if (AppUtils.getBooleanPreference("PREFERENCES_SMS_WAS_SENT", false) == true && !AppUtils.isFlagSet("PREFERENCES_GAME_UNLOCKED"))
        {
            SmsModel.priceVisible = true;
            loadEmbeddedProfiles();
            if (SmsModel.showAltPrice)
            {
                SmsModel.altPriceReady = true;
                loadProfileTnC();
            }

        }
        AppUtils.log("Save wrapper language in initDynamicProfile 1: " + SmsModel.appSettings.getLocale().getLanguage());
        AppUtils.savePreference("PREFERENCES_SELECTED_LANGUAGE", SmsModel.appSettings.getLocale().getLanguage());
        AppUtils.log(" setCurrentProfile initDynamicProfile");
        setCurrentProfile2(currentProfile);
        // Writes the same response back under the device's mcc+mnc; when called from
        // loadCachedProfiles, this rewrites the text it just read.
        SmsModel.cacheProfile(response, device.getMccMnc());

    }

    /**
     * Returns "any" for most case types. For unlock_tnc and unlock_buy_screen it returns "psms"
     * when the current profile has a valid field 6, otherwise "http". The current profile is taken
     * through SmsModel's manager, not through this instance's field.
     */
    String getTransport(String caseType)
    {
        String transport = "any";
        if (caseType.equalsIgnoreCase("unlock_tnc")
                || caseType.equalsIgnoreCase("unlock_buy_screen"))
        {
            transport = (isValidProfile(SmsModel.getSmsProfileManager().getCurrentProfile())) ? "psms" : "http";
        }
        return transport;
    }

    /***
     * looks up the profiles map line for an mcc
     * 
     * @param mccOORmccmnc mcc, or mcc followed by "|" and more; only the part before "|" is used
     * @return the mapped line, or null if there is none
     */
    public String getMccMncEntry(String mccOORmccmnc)
    {
        // Example: "111|222" looks up "111". loadProfilesMap must have run first, since mccMncMap
        // starts unset.
        int sepChar = mccOORmccmnc.indexOf("|");
        if (sepChar == -1)
        {
            return (String) mccMncMap.get(mccOORmccmnc);
        }
        else
        {
            return (String) mccMncMap.get(mccOORmccmnc.substring(0, sepChar));
        }
    }

    public void setStandardProfile(SmsProfile standardProfile)
    {
        // A null argument is ignored and the previous standard profile is kept.
        if (standardProfile != null)
        {
            AppUtils.log(" setStandardProfile " + standardProfile.getProperty(0));
            this.standardProfile = standardProfile;
        }
    }

    /***
     * loads the DIGP profile from the online feed, falling back to cache or embedded data
     * 
     * @param player
     * @return true if the online profile was parsed
     */
    public boolean loadDIGPFromOnlineFeed(ProfileManager2 player)
    {
        // Returns true only when a non-empty online response was handled; a request error, an
        // empty response or an exception falls back and returns false.
        boolean status = false;

        try
        {
            AppUtils.log("********* loadDIGPFromOnlineFeed: from server *********");

            this.onlineFeed = player;

            AppUtils.log("********* loadDIGPFromOnlineFeed: send profile request");

            // send request get response from server.
            player.sendProfileRequest(profileUrl, true);
            AppUtils.log("********* loadDIGPFromOnlineFeed: Profile request sent");

            // wait for response from server.
            while (player.getRequestFlag())
            {
                Thread.sleep(10);
            }

            if (player.getRequester().hasError())
            {
                AppUtils.log(" ********* loadDIGPFromOnlineFeed: Error when get online feed " + player);

                AppUtils.log(" ********* loadDIGPFromOnlineFeed: Use embeed profile");
                // A cached DIGP response for this mcc+mnc is used first; otherwise the embedded
                // data is searched for a matching carrier.
                if (SmsModel.isDigpProfileCachedForPromo(device.getMccMnc()))
                {
                    loadDIGPFromCache();
                }
                else
                {
                    loadOfflineDigp();
                }
            }
            else
            {
                String response = player.getResponse();
                AppUtils.log(" ********* loadDIGPFromOnlineFeed: response = ");
                if (response != null && (response == null || response.length() >= 1))
                {
                    AppUtils.log("3 ********* loadDIGPFromOnlineFeed: parse response");

                    SmsProfile currentProfile;

                    // parseDigpProfile may return null. setDigpProfile then keeps whatever profile
                    // was already set, including one set by loadOfflineDigp just below.
                    currentProfile = AppUtils.parseDigpProfile(response);

                    // only load dynamic price when we not done auto select
                    if (AppUtils.getBooleanPreference("PREFERENCES_SMS_WAS_SENT", false) == true && !AppUtils.isFlagSet("PREFERENCES_GAME_UNLOCKED")
                            && ((SmsModel.autoSelectDone && !SmsModel.hasUnlockText()) || !SmsModel.autoSelectDone))
                    {
                        SmsModel.priceVisible = true;
                        loadOfflineDigp();
                    }

                    setDigpProfile(currentProfile);
                    // The raw response is cached for the promo path under the device's mcc+mnc.
                    SmsModel.cachePromoProfile(response, device.getMccMnc());

                    status = true;
                }
                else
                {
                    if (SmsModel.isDigpProfileCachedForPromo(device.getMccMnc()))
                    {
                        loadDIGPFromCache();
                    }
                    else
                    {
                        loadOfflineDigp();
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            AppUtils.log("4 ********* loadDIGPFromOnlineFeed: parse response");
            // This fallback parses the cached text directly instead of calling loadDIGPFromCache,
            // so SmsModel.orderConfirmed is not set here.
            if (SmsModel.isDigpProfileCachedForPromo(device.getMccMnc()))
            {
                setDigpProfile(AppUtils.parseDigpProfile(SmsModel.getCachedDigpProfileForPromo(device.getMccMnc())));
            }
            else
            {
                loadOfflineDigp();
            }

        }
        return status;

    }

    public void setBackupProfile(SmsProfile backupProfile)
    {
        if (backupProfile != null)
        {
            AppUtils.log(" setBackupProfile " + backupProfile.getProperty(0));
            this.backupProfile = backupProfile;
        }
    }

    /**
     * Refreshes only the cached DIGP response. A non-empty response without a request error is
     * stored and true is returned; no profile is parsed or set, and an error or exception just
     * returns false.
     */
    public boolean loadDIGPFromOnlineFeedSilently(ProfileManager2 player)
    {
        boolean status = false;
        try
        {
            AppUtils.log("********* loadDIGPFromOnlineFeedForSilentMode: from server *********");
            this.onlineFeed = player;
            AppUtils.log("********* loadDIGPFromOnlineFeedForSilentMode: send profile request");
            player.sendProfileRequest(profileUrl, true);
            AppUtils.log("********* loadDIGPFromOnlineFeedForSilentMode: Profile request sent");
            while (player.getRequestFlag())
            {
                Thread.sleep(10);
            }

            if (player.getRequester().hasError())
            {
                AppUtils.log(" ********* loadDIGPFromOnlineFeedForSilentMode: Error when get online feed " + player);
                AppUtils.log(" ********* loadDIGPFromOnlineFeedForSilentMode: Use embeed profile");
            }
            else
            {
                String response = player.getResponse();
                AppUtils.log(" ********* loadDIGPFromOnlineFeedForSilentMode: response = ");
                if (response != null && (response == null || response.length() >= 1))
                {
                    AppUtils.log("3 ********* loadDIGPFromOnlineFeedForSilentMode: parse response");
                    SmsModel.cachePromoProfile(response, device.getMccMnc());
                    status = true;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return status;
    }

    public void setSecondaryBackupProfile(SmsProfile secondaryBackupProfile)
    {
        // A null argument is ignored and the previous secondary backup profile is kept.
        if (secondaryBackupProfile != null)
        {
            AppUtils.log(" setBackupProfile " + secondaryBackupProfile.getProperty(0));
            this.secondaryBackupProfile = secondaryBackupProfile;
        }
    }

    public void setDigpProfile(SmsProfile digpProfile)
    {
        // A null argument leaves the current DIGP profile in place and is only logged.
        if (digpProfile == null)
        {
            AppUtils.log("DIGP profile is null");
        }
        else
        {
            AppUtils.log("set DIGP profile id = " + digpProfile.getProperty(0));
            this.digpProfile = digpProfile;
        }
    }

    /**
     * Collects the distinct loaded profiles named by the mcc's carrier entries. Mode 0 takes the
     * first id slot. Mode 1 takes the second slot, falling back to the first when that id is not
     * loaded. Any other mode, or an mcc missing from the map, gives an empty list rather than
     * null.
     */
    public ArrayList getPromoProfilesFromCountry(String mcc, int mode)
    {
        AppUtils.log(" getPromoProfilesListFromCountry mcc = " + mcc + " type= " + mode);
        ArrayList result = new ArrayList();
        String map = getMccMncEntry(mcc);

        if (map != null)
        {
            AppUtils.log(" profileMap mcc = " + map);
            // third section lists the carriers
            map = map.split(";")[2];

            String[] keys = map.split("~");

            SmsProfile profile;
            for (int i = 0; i < keys.length; i++)
            {
                if (mode == 0)
                {
                    profile = (SmsProfile) profiles.get(keys[i].substring(keys[i].indexOf(">") + 1).split("\\|")[0]);
                    // Ids that are not in profiles are skipped, and repeats are detected by id
                    // through containsProfile.
                    if (containsProfile(result, profile) || profile == null)
                    {
                        continue;
                    }
                    result.add(profile);
                }
                else if (mode == 1)
                {
                    profile = null;
                    // In mode 1, every carrier entry with a '>' must list at least two ids, since
                    // index 1 of the split is read without a length check.
                    if (keys[i].indexOf(">") > -1)
                    {
                        profile = (SmsProfile) profiles.get(keys[i].substring(keys[i].indexOf(">") + 1).split("\\|")[1]);
                    }
                    if (profile == null)
                    {
                        profile = (SmsProfile) profiles.get(keys[i].substring(keys[i].indexOf(">") + 1).split("\\|")[0]);
                    }

                    if (containsProfile(result, profile) || profile == null)
                    {
                        continue;
                    }
                    result.add(profile);
                }
            }

        }

        return (result);
    }
    /***
     * @param mcc country code to look up
     * @param mode 0 -> standard profile, 1 -> promo profile with standard fallback
     * @return "carrier|profileId" entries of non-WAP profiles, or null if the mcc is not mapped
     */
    public ArrayList getCarriersNameInCountry(String mcc, int mode)
    {
        ArrayList result;
        AppUtils.log(" getCarriersNameInCountry MCC = " + mcc + " type= " + mode);

        String map = getMccMncEntry(mcc);
        SmsProfile profile = null;

        // Unlike getPromoProfilesFromCountry, an mcc missing from the map gives null here, not an
        // empty list.
        if (map == null)
        {
            result = null;
            return result;
        }

        result = new ArrayList();
        // third section lists the carriers
        map = map.split(";")[2];
        String[] keys = map.split("~");

        String combinedMCCName;
        for (int i = 0; i < keys.length; i++)
        {
            if (mode == 0)
            {
                profile = (SmsProfile) profiles.get(keys[i].substring(keys[i].indexOf(">") + 1).split("\\|")[0]);

                // WAP profiles are left out. Each result joins the carrier name before '<' with
                // the profile id: "Op<111222>12|34" in mode 0 gives "Op|12". Repeated strings are
                // skipped.
                if (SmsModel.isWapProfile(profile))
                {
                    continue;
                }
                combinedMCCName = keys[i].substring(0, keys[i].indexOf("<")) + "|" + profile.getProperty(0);
                if (containsString(result, combinedMCCName))
                {
                    continue;
                }
                result.add(combinedMCCName);
            }
            else if (mode == 1)
            {
                profile = null;
                if (keys[i].indexOf(">") > -1)
                {
                    // Same promo-then-standard fallback as getPromoProfilesFromCountry.
                    profile = (SmsProfile) profiles.get(keys[i].substring(keys[i].indexOf(">") + 1).split("\\|")[1]);
                }
                if (profile == null)
                {
                    profile = (SmsProfile) profiles.get(keys[i].substring(keys[i].indexOf(">") + 1).split("\\|")[0]);
                }

                if (SmsModel.isWapProfile(profile))
                {
                    continue;
                }

                combinedMCCName = keys[i].substring(0, keys[i].indexOf("<")) + "|" + profile.getProperty(0);

                if (containsString(result, combinedMCCName))
                {
                    continue;
                }

                result.add(combinedMCCName);
            }
        }

        return (result);

    }

    /***
     * This function used to load embedded profiles from the profiles or profilesPromo data
     * 
     * @return true if the data is missing
     */
    public boolean loadEmbeddedProfiles()
    {
        boolean status = false;

        AppUtils.log("********* SMSProfileManager: loadProfiles from data *********");

        // get profiles list
        String[] list;
        // Promo mode reads the profilesPromo resource instead of profiles; both hold one profile
        // record per line.
        if (SmsModel.cheatPromoEnabled)
        {
            list = AppUtils.readResourceStrings("profilesPromo", "UTF-8", "\n");
        }
        else
        {
            list = AppUtils.readResourceStrings("profiles", "UTF-8", "\n");
        }
        // Missing data leaves the previous profiles map untouched and returns true.
        if (list == null)
        {
            if (SmsModel.cheatPromoEnabled)
            {
                AppUtils.log("profilesPromois null");
            }
            else
            {
                AppUtils.log("profilesis null");
            }
            status = true;
        }
        else
        {
            // get default profile
            String[] defaultProfilesList =
                    AppUtils.readResourceStrings("DefaultProfiles", "UTF-8", ";");
            // build profile table from list
            profiles = new HashMap<String, SmsProfile>();
            SmsProfile profile = null;
            int i, endIndex, lastEndIndex;
            boolean addProfile;

            // Each line is a ';'-separated record. The field counters restart for every line, and
            // profile is cleared between lines.
            for (i = 0, endIndex = 0, lastEndIndex = 0; i < list.length; i++, endIndex = 0, lastEndIndex = 0, profile = null)
            {
                // check if we need this profile
                endIndex = list[i].indexOf(";", endIndex);
                // Field 0 is the id; it is used both for the DefaultProfiles filter and later as
                // the map key.
                String profileId = list[i].substring(0, endIndex);
                // A DefaultProfiles list holding exactly the one value "0" keeps every line;
                // otherwise only lines whose id is listed are parsed. Example: DefaultProfiles
                // "12;34" keeps ids 12 and 34 and skips 56.
                if (!(defaultProfilesList.length == 1 && defaultProfilesList[0].equals("0")))
                {
                    addProfile = false;

                    for (int j = 0; j < defaultProfilesList.length; j++)
                    {
                        if (defaultProfilesList[j].equals(profileId))
                        {
                            addProfile = true;
                            break;
                        }
                    }
                }
                else
                {
                    addProfile = true;
                }

                if (addProfile)
                {
                    int j = 0;
                    // Reads SmsProfile.PROFILE_LIMIT fields in order, each ending at the next ';'.
                    // Every line therefore needs at least that many ';'-terminated fields, or
                    // substring fails on the -1 index.
                    do
                    {
                        endIndex = list[i].indexOf(";", lastEndIndex);
                        String info = list[i].substring(lastEndIndex, endIndex);
                        // Field 0 creates the profile with its id. Other fields are stored by
                        // position, with special parsing for fields 2, 6, 14, 15 and 17.
                        if (j == 0)
                        {
                            // Create profile
                            profile = new SmsProfile(info);
                        }
                        else if (j == 2)
                        {
                            String keyword = null;
                            String circle = null;
                            String label = null;
                            String categoryText = null;
                            String detailText = null;

                            // Find the start and end location of the category text (between brackets)
                            int startIndex = info.indexOf('(');
                            int endIndexTMP;

                            // If the text contains category between brackets
                            if (startIndex != -1)
                            {
                                // Example: "KEY(cat:IN:label:detail)" gives keyword "KEY",
                                // category "cat", the two characters "IN" after the first colon,
                                // label "label" and detail "detail". These are stored as the five
                                // parts of field 2.
                                endIndexTMP = info.indexOf(':', startIndex);
                                keyword = info.substring(0, startIndex);
                                categoryText = info.substring(startIndex + 1, endIndexTMP);

                                startIndex = endIndexTMP + 1;
                                endIndexTMP = startIndex + 2;

                                // two letters after the first colon
                                circle = info.substring(startIndex, endIndexTMP);

                                startIndex = info.indexOf(':', startIndex) + 1;
                                endIndexTMP = info.indexOf(':', startIndex);

                                // Get the label
                                if (endIndexTMP != -1)
                                {
                                    label = info.substring(startIndex, endIndexTMP);

                                    startIndex = ++endIndexTMP;
                                    endIndexTMP = info.indexOf(')', startIndex);

                                    // text up to the closing bracket
                                    detailText = info.substring(startIndex, endIndexTMP);
                                }
                            }
                            else
                            // Otherwise, the text contains only the keyword
                                keyword = info;

                            // Without a '(' only the keyword part is set; the other four parts
                            // stay null.
                            profile.setProperties(2, new String[] { keyword, categoryText, circle, label, detailText });

                            // These matches add to static counters once per matching line on every
                            // load, so loading the same data twice counts twice.
                            if (info.contains("Turkey(90:TR"))
                            {
                                SmsModel.attemptCount++;
                            }

                            if (info.contains("s_isSFR(33:FR)"))
                            {
                                SMS.smsMaxRetries++;
                            }
                        }
                        else if (j == 6)
                        {
                            // add carrier count in profile that use WAP
                            if (info.equals("WAP"))
                            {
                                SmsModel.carrierProfileCount++;
                            }
                            profile.setSingleProperty(6, info);
                        }
                        else if (j == 14)
                        {
                            // Field 14 holds up to eight language parts separated by "||". The
                            // first region may carry "[code]text", which fills parts 0 and 1; each
                            // later region fills the next part, from 2 to 7. Example:
                            // "[en]Hello||A||B" gives "en", "Hello", "A" and "B", and the
                            // remaining parts stay "".
                            info = list[i].substring(lastEndIndex, endIndex);
                            int tmpPos = 0, tmpPos1;
                            String country;
                            String languagee[] = new String[] { "", "", "", "", "", "", "", "" };
                            // An empty field 14 skips the loop entirely, leaving all eight parts
                            // as empty strings rather than null.
                            while (info.indexOf(";", tmpPos) != -1 || tmpPos < info.length())
                            {
                                int nextRegionPos = info.indexOf("||", tmpPos);
                                if (nextRegionPos >= 0 == true)
                                {
                                    country = info.substring(tmpPos, nextRegionPos);
                                }
                                else
                                {
                                    country = info.substring(tmpPos);
                                }

                                // Without a '[' in the first region, parts 0 and 1 stay empty.
                                int openBracketPos = country.indexOf('[');
                                if (openBracketPos != -1)
                                {
                                    int closeBracketPos = country.indexOf(']', openBracketPos);
                                    languagee[0] = country.substring(openBracketPos + 1, closeBracketPos);
                                    languagee[1] = country.substring(closeBracketPos + 1, country.length());
                                }

                                if (nextRegionPos == -1)
                                {
                                    break;
                                }
                                else
                                {
                                    tmpPos = nextRegionPos + 2;
                                    tmpPos1 = info.indexOf("||", tmpPos);
                                    if (tmpPos1 >= 0)
                                    {
                                        languagee[2] = info.substring(tmpPos, tmpPos1);
                                    }
                                    else
                                    {
                                        languagee[2] = info.substring(tmpPos);
                                        break;
                                    }
                                }

                                tmpPos = tmpPos1 + 2;
                                tmpPos1 = info.indexOf("||", tmpPos);
                                if (tmpPos1 >= 0)
                                {
                                    languagee[3] = info.substring(tmpPos, tmpPos1);
                                }
                                else
                                {
                                    languagee[3] = info.substring(tmpPos);
                                    break;
                                }

                                tmpPos = tmpPos1 + 2;
                                tmpPos1 = info.indexOf("||", tmpPos);
                                if (tmpPos1 >= 0)
                                {
                                    languagee[4] = info.substring(tmpPos, tmpPos1);
                                }
                                else
                                {
                                    languagee[4] = info.substring(tmpPos);
                                    break;
                                }

                                tmpPos = tmpPos1 + 2;
                                tmpPos1 = info.indexOf("||", tmpPos);
                                if (tmpPos1 >= 0)
                                {
                                    languagee[5] = info.substring(tmpPos, tmpPos1);
                                }
                                else
                                {
                                    languagee[5] = info.substring(tmpPos);
                                    break;
                                }

                                tmpPos = tmpPos1 + 2;
                                tmpPos1 = info.indexOf("||", tmpPos);
                                if (tmpPos1 >= 0)
                                {
                                    languagee[6] = info.substring(tmpPos, tmpPos1);
                                }
                                else
                                {
                                    languagee[6] = info.substring(tmpPos);
                                    break;
                                }
                                tmpPos = tmpPos1 + 2;
                                tmpPos1 = info.indexOf("||", tmpPos);
                                if (tmpPos1 >= 0)
                                {
                                    languagee[7] = info.substring(tmpPos, tmpPos1);
                                }
                                else
                                {
                                    languagee[7] = info.substring(tmpPos);
                                    break;
                                }
                            }
                            profile.setProperties(j, languagee);
                        }
                        else
                        {
                            // Field 17 is not stored at its own position. It fills field 15 only
                            // when field 15 still reads null or "null" after its own field was
                            // parsed. Example: field 15 "null" and field 17 "abc" leave "abc" in
                            // field 15.
                            if (j == 17)
                            {
                                String currentValue = profile.getProperty(15);
                                if (currentValue == null || (currentValue != null && currentValue.equalsIgnoreCase("null")))
                                {// only fill field 15 if it is still empty
                                    profile.setSingleProperty(15, info);
                                }
                            }
                            else if (j == 15)
                            {
                                profile.setSingleProperty(15, info);
                            }
                            else
                            {
                                profile.setSingleProperty(j, info);
                            }
                        }
                        // The next field starts just after this field's ';'.
                        lastEndIndex = endIndex + 1;
                        j++;
                    }
                    while (j < SmsProfile.PROFILE_LIMIT);

                    // Add to profiles table

                    try
                    {
                        AppUtils.log(" ADD profile " + profile.getProperty(0));
                        profiles.put(profile.getProperty(0), profile);
                    }
                    catch (Exception ex)
                    {
                        AppUtils.logException(ex);
                    }

                }
            }

            // In promo mode, the standard, promo and GL club profiles for the device's carrier are
            // then taken from the new map through the mcc map.
            if (SmsModel.cheatPromoEnabled)
                initTempProfiles(device.getMcc(), device.getMnc());
            status = false;
        }
        return status;
    }

    /***
     * get profile right now
     * 
     * @return the current profile, restored from the saved selection if not set yet
     */
    public SmsProfile getCurrentProfile()
    {
        AppUtils.log(" getCurrentProfile currentProfile == null? " + (currentProfile == null));
        // When no current profile is set: in promo mode with SMS sending on, the DIGP profile is
        // returned without being stored; otherwise the id saved for this mcc+mnc is looked up in
        // profiles.
        if (currentProfile == null)
        {
            if (SmsModel.cheatPromoEnabled && SMS.smsSendEnabled && getDigpProfile() != null)
            {
                return getDigpProfile();
            }

            AppUtils.log(" m_device.getSIMState() " + device.getSimState() + " m_device.getSIMState() == TelephonyManager.SIM_STATE_ABSENT "
                    + (device.getSimState() == TelephonyManager.SIM_STATE_ABSENT));
            AppUtils.log(" m_device.getSIMState() " + device.getSimState() + " m_device.getSIMState() == TelephonyManager.SIM_STATE_UNKNOWN "
                    + (device.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN));
            String mccmnc = device.getMccMnc();
            AppUtils.log("2 mccmnc: " + mccmnc + " mccmnc != null: " + (mccmnc != null) + " mccmnc.equalsIgnoreCase() "
                    + (mccmnc.equalsIgnoreCase("")));

            // Unlike the other SIM guards in this class, this one has no buyPending bypass, so
            // without a usable SIM it returns null even while a purchase is pending.
            if (device.getSimState() == TelephonyManager.SIM_STATE_ABSENT || device.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN
                    || mccmnc != null && (mccmnc.equalsIgnoreCase("") || mccmnc.equalsIgnoreCase("00000")))
            {
                AppUtils.log(" getCurrentProfile No sim card insert ");
                return null;
            }

            // A missing or unknown saved id leaves currentProfile null, so callers can still
            // receive null.
            setCurrentProfileById(AppUtils.readPreference("PREFERENCES_SELECTED_PROFILE" + device.getMcc() + device.getMnc()));
        }
        return currentProfile;
    }

    public ArrayList getProfilesList2()
    {
        ArrayList result;
        // Check if there is a profiles list
        if (profiles == null)
        {
            AppUtils.log("getProfilesList(): mapProfiles is null, are you calling ProfilesManager.loadProfiles() first?");
            return null;
        }
        AppUtils.log(" m_device.getSIMState() " + device.getSimState() + " m_device.getSIMState() == TelephonyManager.SIM_STATE_ABSENT "
                + (device.getSimState() == TelephonyManager.SIM_STATE_ABSENT));
        AppUtils.log(" m_device.getSIMState() " + device.getSimState() + " m_device.getSIMState() == TelephonyManager.SIM_STATE_UNKNOWN "
                + (device.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN));
        String mccmnc = device.getMccMnc();
        AppUtils.log("5 mccmnc: " + mccmnc + " mccmnc != null: " + (mccmnc != null) + " mccmnc.equalsIgnoreCase() "
                + (mccmnc.equalsIgnoreCase("")));
        // Returns null when nothing is loaded or no usable SIM is present; the SIM check is
        // bypassed while a purchase is pending.
        if (!SmsModel.buyPending && (device.getSimState() == TelephonyManager.SIM_STATE_ABSENT || device.getSimState() == TelephonyManager.SIM_STATE_UNKNOWN
                || mccmnc != null && (mccmnc.equalsIgnoreCase("") || mccmnc.equalsIgnoreCase("00000"))))
        {
            AppUtils.log("3 getProfilesList No sim card insert or Sim card is no service ");
            return null;
        }

        result = new ArrayList();
        Set set = profiles.keySet();

        int size = set.size();
        try
        {
            // Walks the key set's array backwards, so the list is the map's iteration order
            // reversed, and that order is unspecified for a HashMap. Any exception ends the walk
            // quietly and returns what was gathered so far.
            for (int i = size - 1; i >= 0; i--)
            {
                result.add(profiles.get(set.toArray()[i]));
            }
        }
        catch (Exception ex)
        {
        }
        return (result);
    }

    /**
     * Builds mccMncMap from the profilesMap resource. The second ';' field of each line lists mccs
     * separated by '|', and each mcc maps to the whole line. Example: "x;111|222;..." maps both
     * "111" and "222" to that line, and a later line naming the same mcc replaces the earlier one.
     * Returns true only when the resource is missing.
     */
    public boolean loadProfilesMap()
    {
        boolean status = false;
        AppUtils.log("********* SMSProfileManager: loadProfiles map from data *********");
        mccMncMap = new HashMap<String, String>();
        String[] list = AppUtils.readResourceStrings("profilesMap", "UTF-8", "\n");
        if (list == null)
        {
            AppUtils.log("profilesMapis null");
            status = true;
        }
        else
        {
            String mcc;
            String vMap;
            int endIndex;
            for (int i = 0; i < list.length; i++)
            {
                // second field holds one or more mcc values separated by "|"
                vMap = list[i].split(";")[1];
                // Each pass of the do-while takes off one mcc; the last token, with no '|' left,
                // ends the loop.
                do
                {
                    endIndex = vMap.indexOf("|");
                    if (endIndex != -1)
                    {
                        mcc = vMap.substring(0, endIndex);
                        vMap = vMap.substring(endIndex + 1, vMap.length());
                    }
                    else
                    {
                        mcc = vMap;
                    }

                    mccMncMap.put(mcc, list[i]);

                }
                while (endIndex != -1);
            }
        }
        return status;
    }

    /**
     * Builds tnCMap from the profilesTnC resource by reading it as a small state machine.
     * "profile_id:" starts a profile, "tnc:lang`text" and "buyscreen:lang`text" start a text, and
     * any other line continues the open text after a "<br/>". A text is stored only when the next
     * marker or the end of data closes it, and only if both its language and content are
     * non-empty. Returns true when data was read and false when the resource is missing.
     */
    public boolean loadProfileTnC()
    {
        boolean status = false;
        // The map is replaced at the start, so a missing resource leaves tnCMap empty instead of
        // keeping older texts.
        tnCMap = new HashMap<String, HashMapPair>();
        String[] list = AppUtils.readResourceStrings("profilesTnC", "UTF-8", "\n");
        if (list == null)
        {
            AppUtils.log("profilesTnCis null");
        }
        else
        {
            String currentProfileId = "";
            String caseId = "";

            String lastLanguage = "";
            String lastContent = "";

            HashMap tnCLanList = new HashMap<String, String>();
            HashMap popUpLanList = new HashMap<String, String>();

            int currentMode = -1;// 0: new profile, 1: tnc, 2: buy screen

            for (int i = 0; i < list.length; i++)
            {

                // Empty lines are ignored, so they neither close nor extend a text.
                if (!list[i].equalsIgnoreCase(""))
                {
                    if (list[i].startsWith("profile_id:"))
                    {
                        // The open text is closed before switching profile, and the finished pair
                        // is then stored under the previous id.
                        if (currentMode == 1)
                        {
                            if (!lastLanguage.equalsIgnoreCase("") && !lastContent.equalsIgnoreCase(""))
                            {
                                tnCLanList.put(lastLanguage, lastContent);
                                lastLanguage = "";
                                lastContent = "";
                            }
                        }
                        else if (currentMode == 2)
                        {
                            if (!lastLanguage.equalsIgnoreCase("") && !lastContent.equalsIgnoreCase(""))
                            {
                                popUpLanList.put(lastLanguage, lastContent);
                                lastLanguage = "";
                                lastContent = "";
                            }
                        }
                        // Nothing is stored for lines before the first profile_id, because the id
                        // is still empty then.
                        if (!currentProfileId.equalsIgnoreCase(""))
                        {
                            HashMapPair pair = new HashMapPair(tnCLanList, popUpLanList);
                            tnCMap.put(currentProfileId, pair);
                        }
                        // Example: the lines "profile_id:5", "tnc:en`One|", "two",
                        // "buyscreen:fr`Achat", "profile_id:6" store en -> "One<br/>two" in the
                        // T&C map and fr -> "Achat" in the buy-screen map, both under id 5.
                        currentProfileId = list[i].substring(("profile_id:").length());
                        tnCLanList = new HashMap<String, String>();
                        popUpLanList = new HashMap<String, String>();

                        currentMode = 0;
                    }
                    else if (list[i].startsWith("tnc:"))
                    {
                        if (currentMode == 1)
                        {
                            if (!lastLanguage.equalsIgnoreCase("") && !lastContent.equalsIgnoreCase(""))
                            {
                                tnCLanList.put(lastLanguage, lastContent);
                            }
                        }
                        else if (currentMode == 2)
                        {
                            if (!lastLanguage.equalsIgnoreCase("") && !lastContent.equalsIgnoreCase(""))
                            {
                                popUpLanList.put(lastLanguage, lastContent);
                            }
                        }

                        caseId = "tnc:";
                        // Only the first line of a T&C text has its '|' characters removed;
                        // continuation lines keep theirs. A marker line needs a '`' after the
                        // language, since temp[1] is read directly.
                        String[] temp = list[i].substring(caseId.length()).split("`");
                        lastLanguage = temp[0];
                        lastContent = temp[1].replace("|", "");
                        currentMode = 1;
                    }
                    else if (list[i].startsWith("buyscreen:"))
                    {
                        if (currentMode == 1)
                        {
                            if (!lastLanguage.equalsIgnoreCase("") && !lastContent.equalsIgnoreCase(""))
                            {
                                tnCLanList.put(lastLanguage, lastContent);
                            }
                        }
                        else if (currentMode == 2)
                        {
                            if (!lastLanguage.equalsIgnoreCase("") && !lastContent.equalsIgnoreCase(""))
                            {
                                popUpLanList.put(lastLanguage, lastContent);
                            }
                        }

                        caseId = "buyscreen:";
                        String[] temp = list[i].substring(caseId.length()).split("`");
                        lastLanguage = temp[0];
                        lastContent = temp[1];
                        currentMode = 2;
                    }
                    else
                    {
                        // Continuation lines that come before any tnc: or buyscreen: marker are
                        // appended to lastContent, but the next marker overwrites them.
                        lastContent += "<br/>" + list[i];
                    }
                }
            }

            // After the loop, the open text and the last profile's pair still need storing, so the
            // final profile is not lost.
            if (currentMode == 1)
            {
                if (!lastLanguage.equalsIgnoreCase("") && !lastContent.equalsIgnoreCase(""))
                {
                    tnCLanList.put(lastLanguage, lastContent);
                }
            }
            else if (currentMode == 2)
            {
                if (!lastLanguage.equalsIgnoreCase("") && !lastContent.equalsIgnoreCase(""))
                {
                    popUpLanList.put(lastLanguage, lastContent);
                }
            }
            if (!currentProfileId.equalsIgnoreCase(""))
            {
                HashMapPair pair = new HashMapPair(tnCLanList, popUpLanList);
                tnCMap.put(currentProfileId, pair);
            }
            status = true;
        }

        return status;
    }

    /***
     * load all profile texts from the embedded profileTexts data
     * 
     * @return true if the data is missing
     */
    public boolean loadProfileTexts()
    {
        boolean status = false;

        AppUtils.log("********* loadProfileTexts: load Profile Texts from data *********");

        // get all profile texts in document
        String[] list = AppUtils.readResourceStrings("profileTexts", "UTF-8", "\n");
        // Missing data returns true and keeps any earlier profileTexts.
        if (list == null)
        {
            AppUtils.log("profileTextsis null");
            status = true;
        }
        else
        {
            // map each line by its profile id
            profileTexts = new HashMap<String, String>();
            // Each line, with every '|' removed, is stored whole under the text before its first
            // ';'; getProfileText strips that id again later. A repeated id keeps the last line.
            for (int i = 0; i < list.length; i++)
            {
                list[i] = list[i].replace("|", "");
                profileTexts.put(list[i].split(";")[0], list[i]);

                try
                {
                    // Sleeps 1 ms per line, so loading n lines takes at least n milliseconds.
                    Thread.sleep(1);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return status;
    }

    public SmsProfile getStandardProfile()
    {
        if (standardProfile == null)
        {

            return null;
        }
        else
        {
            AppUtils.log(" getStandardProfile " + standardProfile.getProperty(0));
            return standardProfile;
        }
    }

    public SmsProfile getBackupProfile()
    {
        if (backupProfile == null)
        {
            return null;
        }
        else
        {
            AppUtils.log(" getBackupProfile " + backupProfile.getProperty(0));
            return backupProfile;
        }
    }

    public SmsProfile getSecondaryBackupProfile()
    {
        if (secondaryBackupProfile == null)
        {
            return null;
        }
        else
        {
            AppUtils.log(" getBackupProfile " + secondaryBackupProfile.getProperty(0));
            return secondaryBackupProfile;
        }
    }

    public SmsProfile getDigpProfile()
    {
        return digpProfile;
    }

    public SmsProfile getGlclubProfile()
    {
        return glclubProfile;
    }

    public SmsProfile getWalletProfile()
    {
        return walletProfile;
    }

    public boolean loadOfflineDigp()
    {
        // Searches the embedded data for the device's mcc and mnc; the result follows
        // loadDIGPFromOfflineFeed.
        return loadDIGPFromOfflineFeed(device.getMcc(), device.getMnc());
    }

    public void loadDIGPFromCache()
    {
        AppUtils.log("********* SMSProfileManager: loadDIGPFromCacheProfile from cached *********");
        // Sets SmsModel.orderConfirmed before parsing the cached promo response for this mcc+mnc.
        // A null parse leaves the DIGP profile unchanged.
        SmsModel.orderConfirmed = true;
        SmsProfile currentProfile = AppUtils.parseDigpProfile(SmsModel.getCachedDigpProfileForPromo(device.getMccMnc()));

        setDigpProfile(currentProfile);

    }

    /**
     * @return -- embedded profile follow MCC and MNC
     */
    public SmsProfile findEmbeddedProfileForCarrier()
    {
        // Parses the same embedded records as loadEmbeddedProfiles but keeps none of them. It
        // returns the first kept record whose field 3 passes SmsModel.checkMccMnc for the device,
        // or null when nothing matches or the data is missing. Here field 17 is stored at its own
        // position with no fallback into field 15, and the Turkey and SFR counters need an exact
        // match on field 2 instead of a contained one.
        AppUtils.log("********* SMSProfileManager: load profile follow MCC & MNC from Embeed List *********");
        SmsProfile result = null;
        // get profiles list

        String[] list;
        if (SmsModel.cheatPromoEnabled)
        {
            list = AppUtils.readResourceStrings("profilesPromo", "UTF-8", "\n");
        }
        else
        {
            list = AppUtils.readResourceStrings("profiles", "UTF-8", "\n");
        }
        if (list == null)
        {
            if (SmsModel.cheatPromoEnabled)
            {
                AppUtils.log("profilesPromois null");
            }
            else
            {
                AppUtils.log("profilesis null");
            }
        }
        else
        {
            // get default profile
            String[] defaultProfilesList =
                    AppUtils.readResourceStrings("DefaultProfiles", "UTF-8", ";");
            SmsProfile profile = null;
            int i, endIndex, lastEndIndex;
            boolean addProfile;

            for (i = 0, endIndex = 0, lastEndIndex = 0; i < list.length; i++, endIndex = 0, lastEndIndex = 0, profile = null)
            {
                // check if we need this profile
                endIndex = list[i].indexOf(";", endIndex);
                String profileId = list[i].substring(0, endIndex);
                if (!(defaultProfilesList.length == 1 && defaultProfilesList[0].equals("0")))
                {
                    addProfile = false;

                    for (int j = 0; j < defaultProfilesList.length; j++)
                    {
                        if (defaultProfilesList[j].equals(profileId))
                        {
                            addProfile = true;
                            break;
                        }
                    }
                }
                else
                {
                    addProfile = true;
                }

                if (addProfile)
                {
                    int j = 0;
                    do
                    {
                        endIndex = list[i].indexOf(";", lastEndIndex);
                        String info = list[i].substring(lastEndIndex, endIndex);
                        if (j == 0)
                        {
                            // Create profile
                            profile = new SmsProfile(info);
                        }
                        else if (j == 2)
                        {
                            String keyword = null;
                            String circle = null;
                            String label = null;
                            String categoryText = null;
                            String detailText = null;

                            // Find the start and end location of the category text (between brackets)
                            int startIndex = info.indexOf('(');
                            int endIndexTMP;

                            // If the text contains category between brackets
                            if (startIndex != -1)
                            {
                                // As in the embedded loader, the text after '(' needs a ':' before
                                // the two-letter part, since that index is used as a substring
                                // end.
                                endIndexTMP = info.indexOf(':', startIndex);
                                keyword = info.substring(0, startIndex);
                                categoryText = info.substring(startIndex + 1, endIndexTMP);

                                startIndex = endIndexTMP + 1;
                                endIndexTMP = startIndex + 2;

                                // two letters after the first colon
                                circle = info.substring(startIndex, endIndexTMP);

                                startIndex = info.indexOf(':', startIndex) + 1;
                                endIndexTMP = info.indexOf(':', startIndex);

                                // Get the label
                                if (endIndexTMP != -1)
                                {
                                    label = info.substring(startIndex, endIndexTMP);

                                    startIndex = ++endIndexTMP;
                                    endIndexTMP = info.indexOf(')', startIndex);

                                    // text up to the closing bracket
                                    detailText = info.substring(startIndex, endIndexTMP);
                                }
                            }
                            else
                            // Otherwise, the text contains only the keyword
                                keyword = info;

                            profile.setProperties(2, new String[] { keyword, categoryText, circle, label, detailText });

                            if (info.equals("s_isTurkey(90:TR)"))
                            {
                                SmsModel.attemptCount++;
                            }

                            if (info.equals("s_isSFR(33:FR)"))
                            {
                                SMS.smsMaxRetries++;
                            }
                        }
                        else if (j == 6)
                        {
                            // add carrier count in profile that use WAP
                            if (info.equals("WAP"))
                            {
                                SmsModel.carrierProfileCount++;
                            }
                            profile.setSingleProperty(6, info);
                        }
                        else if (j == 14)
                        {
                            info = list[i].substring(lastEndIndex, endIndex);
                            int tmpPos = 0, tmpPos1;
                            String country;
                            String languagee[] = new String[] { "", "", "", "", "", "", "", "" };
                            // An empty field skips this loop and leaves all eight parts as "".
                            while (info.indexOf(";", tmpPos) != -1 || tmpPos < info.length())
                            {
                                int nextRegionPos = info.indexOf("||", tmpPos);
                                if (nextRegionPos >= 0 == true)
                                {
                                    country = info.substring(tmpPos, nextRegionPos);
                                }
                                else
                                {
                                    country = info.substring(tmpPos);
                                }

                                int openBracketPos = country.indexOf('[');
                                if (openBracketPos != -1)
                                {
                                    int closeBracketPos = country.indexOf(']', openBracketPos);
                                    languagee[0] = country.substring(openBracketPos + 1, closeBracketPos);
                                    languagee[1] = country.substring(closeBracketPos + 1, country.length());
                                }

                                if (nextRegionPos == -1)
                                {
                                    break;
                                }
                                else
                                {
                                    tmpPos = nextRegionPos + 2;
                                    tmpPos1 = info.indexOf("||", tmpPos);
                                    if (tmpPos1 >= 0)
                                    {
                                        languagee[2] = info.substring(tmpPos, tmpPos1);
                                    }
                                    else
                                    {
                                        languagee[2] = info.substring(tmpPos);
                                        break;
                                    }
                                }

                                tmpPos = tmpPos1 + 2;
                                tmpPos1 = info.indexOf("||", tmpPos);
                                if (tmpPos1 >= 0)
                                {
                                    languagee[3] = info.substring(tmpPos, tmpPos1);
                                }
                                else
                                {
                                    languagee[3] = info.substring(tmpPos);
                                    break;
                                }

                                tmpPos = tmpPos1 + 2;
                                tmpPos1 = info.indexOf("||", tmpPos);
                                if (tmpPos1 >= 0)
                                {
                                    languagee[4] = info.substring(tmpPos, tmpPos1);
                                }
                                else
                                {
                                    languagee[4] = info.substring(tmpPos);
                                    break;
                                }

                                tmpPos = tmpPos1 + 2;
                                tmpPos1 = info.indexOf("||", tmpPos);
                                if (tmpPos1 >= 0)
                                {
                                    languagee[5] = info.substring(tmpPos, tmpPos1);
                                }
                                else
                                {
                                    languagee[5] = info.substring(tmpPos);
                                    break;
                                }

                                tmpPos = tmpPos1 + 2;
                                tmpPos1 = info.indexOf("||", tmpPos);
                                if (tmpPos1 >= 0)
                                {
                                    languagee[6] = info.substring(tmpPos, tmpPos1);
                                }
                                else
                                {
                                    languagee[6] = info.substring(tmpPos);
                                    break;
                                }
                                tmpPos = tmpPos1 + 2;
                                tmpPos1 = info.indexOf("||", tmpPos);
                                if (tmpPos1 >= 0)
                                {
                                    languagee[7] = info.substring(tmpPos, tmpPos1);
                                }
                                else
                                {
                                    languagee[7] = info.substring(tmpPos);
                                    break;
                                }
                            }
                            profile.setProperties(j, languagee);
                        }
                        else
                        {
                            // Fields other than 0, 2, 6 and 14 go to their own position, including
                            // fields 15 and 17.
                            profile.setSingleProperty(j, info);
                        }
                        lastEndIndex = endIndex + 1;
                        j++;
                    }
                    while (j < SmsProfile.PROFILE_LIMIT);

                    try
                    {
                        // Each record is checked right after its fields are read, so when several
                        // lines match, the earliest one wins.
                        if (SmsModel.checkMccMnc(profile.getProperty(3), device.getMcc(), device.getMnc()))
                        {
                            return profile;
                        }
                    }
                    catch (Exception ex)
                    {
                        AppUtils.logException(ex);
                    }

                }
            }
        }
        return result;
    }

    /***
     * Get profiles out from Cache and set current SMSProfile, fixing the cached languages if they
     * differ from the game language
     */
    public void loadCachedProfiles()
    {
        // Cleared first, so the flag stays false when no list is available or a later step throws.
        cachedProfilesLoaded = false;

        AppUtils.log("********* SMSProfileManager: loadProfiles from cached *********");

        // Rebuilds profiles and the current profile from the cached response for the device's
        // mcc+mnc.
        initDynamicProfile2(SmsModel.getCachedProfile(device.getMccMnc()));

        if (getProfilesList2() != null)
        {

            AppUtils.log(" cache language  "
                    + ((SmsProfile) getProfilesList2().get(0)).getPropertyPart(14, 0));
            AppUtils.log(" game language  " + SmsModel.appSettings.getLocale().getLanguage());

            // selfheal the language in profiles list if it is not same with game language.
            if (((SmsProfile) getProfilesList2().get(0)).getPropertyPart(14, 0) != null
                    && !((SmsProfile) getProfilesList2().get(0)).getPropertyPart(14, 0).equalsIgnoreCase(
                            SmsModel.appSettings.getLocale().getLanguage()))
            {
                // Language part 0 of the first listed profile is compared with the game locale. On
                // a mismatch outside promo mode, the eight language parts are rebuilt; example:
                // the cache says "fr" and the locale is "de", so the parts come from the T&C data
                // or from the embedded profile for this carrier.
                if (!SmsModel.cheatPromoEnabled)
                {
                    SmsProfile profile = findEmbeddedProfileForCarrier();
                    // No embedded profile matches this carrier, so the cached languages stay as
                    // they are and loading still counts as done.
                    if (profile == null)
                    {
                        cachedProfilesLoaded = true;
                        return;
                    }
                    String[] language = new String[] { "", "", "", "", "", "", "", "" };
                    // With alt price ready, parts 0 to 2 become the language code plus the T&C and
                    // buy-screen texts for the cached profile's id. This relies on loadProfileTnC
                    // having filled tnCMap.
                    if (SmsModel.showAltPrice && SmsModel.altPriceReady)
                    {
                        // SmsModel.languageCode takes priority; a null or empty code falls back to
                        // the locale language.
                        String languageText = SmsModel.languageCode;
                        if (languageText == null || languageText.equalsIgnoreCase(""))
                        {
                            languageText = SmsModel.appSettings.getLocale().getLanguage();
                        }

                        String id = ((SmsProfile) getProfilesList2().get(0)).getProperty(0);
                        String textTnC = getTncText(id, languageText);
                        String buyScreenText = getBuyScreenText(id, languageText);
                        String formattedPrice = ((SmsProfile) getProfilesList2().get(0)).getProperty(4);

                        // A null or empty field 4 leaves the "<formatted_price>" placeholder in
                        // both texts.
                        if (formattedPrice != null && !formattedPrice.equalsIgnoreCase(""))
                        {
                            textTnC = textTnC.replace("<formatted_price>", formattedPrice);
                            buyScreenText = buyScreenText.replace("<formatted_price>", formattedPrice);
                        }
                        language[0] = languageText;
                        language[1] = textTnC;
                        language[2] = buyScreenText;
                    }
                    else
                    {
                        language[0] = profile.getPropertyPart(14, 0);
                        language[1] = profile.getPropertyPart(14, 1);
                        language[2] = profile.getPropertyPart(14, 2);

                    }
                    // Part 3 comes from the embedded profile, parts 4 to 6 from the current
                    // profile, and part 7 from the current SIM model's manager, so a current
                    // profile must exist at this point.
                    language[3] = profile.getPropertyPart(14, 3);
                    language[4] = getCurrentProfile().getPropertyPart(14, 4);
                    language[5] = getCurrentProfile().getPropertyPart(14, 5);
                    language[6] = getCurrentProfile().getPropertyPart(14, 6);
                    language[7] = SmsModel.getCurrentSimModel().getSimProfile().getCurrentProfile().getPropertyPart(14, 7);

                    AppUtils.log("CachedProfileLanguages leng = " + language.length);
                    for (int i = 0; i < language.length; i++)
                    {
                        AppUtils.log("i = " + i + " " + language[i]);
                    }

                    ((SmsProfile) getProfilesList2().get(0)).setProperties(14, language);
                }
            }
            // Set whenever a list was found, whether or not the languages were rebuilt.
            cachedProfilesLoaded = true;
        }
    }

    public String getTncText(String profileId, String language)
    {

        // Normalises the language to two lower-case letters, with shorter input becoming "en",
        // then maps "in" to "id" and "ec" to "le". Example: "in_ID" becomes "id".
        if (language.length() < 2)
        {
            // set default to english
            language = "en";
        }
        else
        {
            language = language.substring(0, 2).toLowerCase();
        }
        if (language.equalsIgnoreCase("in"))
        {
            language = "id";
        }
        if (language.equalsIgnoreCase("ec"))
        {
            language = "le";
        }

        // Fallback order: the profile's text in the language, then Spanish when the code is "le",
        // then English, then profile "0" in the language, and finally profile "0" in English,
        // which may still be null. tnCMap must hold an entry "0" whenever the profile itself
        // yields nothing.
        HashMapPair tnc_content = (HashMapPair) tnCMap.get(profileId);

        if (tnc_content != null)
        {
            HashMap text = tnc_content.getFirstMap();
            if (text != null)
            {
                String languageText = (String) text.get(language);

                if (languageText != null)
                {
                    return languageText;
                }
                if (language.equalsIgnoreCase("le"))
                {
                    languageText = (String) text.get("es");
                    if (languageText != null)
                        return languageText;
                }
                languageText = (String) text.get("en");
                if (languageText != null)
                    return languageText;
            }
        }

        String defaultText = (String) (((HashMapPair) tnCMap.get("0")).getFirstMap().get(language));

        if (defaultText == null)
        {
            defaultText = (String) (((HashMapPair) tnCMap.get("0")).getFirstMap().get("en"));
        }
        return defaultText;
    }

    public String getBuyScreenText(String profileId, String language)
    {
        // Same normalisation and fallback chain as getTncText, but reading the second, buy-screen
        // map of each pair.
        if (language.length() < 2)
        {
            // set default to english
            language = "en";
        }
        else
        {
            language = language.substring(0, 2).toLowerCase();
        }
        if (language.equalsIgnoreCase("in"))
        {
            language = "id";
        }
        if (language.equalsIgnoreCase("ec"))
        {
            language = "le";
        }
        HashMapPair tnc_content = (HashMapPair) tnCMap.get(profileId);

        if (tnc_content != null)
        {
            HashMap text = tnc_content.getSecondMap();
            if (text != null)
            {
                String languageText = (String) text.get(language);

                if (languageText != null)
                {
                    return languageText;
                }
                if (language.equalsIgnoreCase("le"))
                {
                    languageText = (String) text.get("es");
                    if (languageText != null)
                        return languageText;
                }
                languageText = (String) text.get("en");
                if (languageText != null)
                    return languageText;
            }
        }

        String defaultText = (String) (((HashMapPair) tnCMap.get("0")).getSecondMap().get(language));
        if (defaultText == null)
        {
            defaultText = (String) (((HashMapPair) tnCMap.get("0")).getSecondMap().get("en"));
        }

        return defaultText;
    }

    public void initTempProfiles(String mcc, String mnc)
    {
        // Looks up the standard, promo and GL club ids for this carrier in the mcc map and takes
        // those profiles from the loaded map. A null id keeps the field as it was, while an id
        // with no loaded profile sets the field to null. Without an mcc map, every lookup is
        // caught inside getMappedField and returns null.
        AppUtils.log("initTempProfiles - MCC: " + mcc + " MNC: " + mnc);
        if (getMappedField(mcc, mnc, 0) != null)
            standardProfile = (SmsProfile) profiles.get(getMappedField(mcc, mnc, 0));
        if (getMappedField(mcc, mnc, 1) != null)
            promoProfile = (SmsProfile) profiles.get(getMappedField(mcc, mnc, 1));
        if (getMappedField(mcc, mnc, 2) != null)
            glclubProfile = (SmsProfile) profiles.get(getMappedField(mcc, mnc, 2));
        AppUtils.log("currentProfileStandard == null? " + String.valueOf(standardProfile == null));
        AppUtils.log("currentProfilePromo == null? " + String.valueOf(promoProfile == null));
    }

    /***
     * select digp profile base on mcc and mnc
     * 
     * @param mcc
     * @param mnc
     * @return true if a matching profile was set, or if the data is missing
     */
    public boolean loadDIGPFromOfflineFeed(String mcc, String mnc)
    {
        // Starts false, so a search with no match returns false. Missing data returns true, and so
        // does a match.
        boolean status = false;

        AppUtils.log("********* SMSProfileManager: loadDIGPFromOfflineFeed from data *********");

        // get profiles list

        String[] list;

        // Reads the profiles resource even in promo mode.
        list = AppUtils.readResourceStrings("profiles", "UTF-8", "\n");

        if (list == null)
        {
            AppUtils.log("profilesis null");
            status = true;
        }
        else
        {
            // get default profile
            String[] defaultProfilesList =
                    AppUtils.readResourceStrings("DefaultProfiles", "UTF-8", ";");
            SmsProfile profile = null;
            int i, endIndex, lastEndIndex;
            boolean addProfile;

            for (i = 0, endIndex = 0, lastEndIndex = 0; i < list.length; i++, endIndex = 0, lastEndIndex = 0, profile = null)
            {
                // check if we need this profile
                endIndex = list[i].indexOf(";", endIndex);
                String profileId = list[i].substring(0, endIndex);
                if (!(defaultProfilesList.length == 1 && defaultProfilesList[0].equals("0")))
                {
                    addProfile = false;

                    for (int j = 0; j < defaultProfilesList.length; j++)
                    {
                        if (defaultProfilesList[j].equals(profileId))
                        {
                            addProfile = true;
                            break;
                        }
                    }
                }
                else
                {
                    addProfile = true;
                }

                if (addProfile)
                {
                    int j = 0;
                    // Reads SmsProfile.OFFLINE_PROFILE_LIMIT fields per kept line. No field gets
                    // the 15/17 treatment; every field besides 0, 2, 6 and 14 goes to its own
                    // position.
                    do
                    {
                        endIndex = list[i].indexOf(";", lastEndIndex);
                        String info = list[i].substring(lastEndIndex, endIndex);
                        if (j == 0)
                        {
                            // Create profile
                            profile = new SmsProfile(info);
                        }
                        else if (j == 2)
                        {
                            String keyword = null;
                            String circle = null;
                            String label = null;
                            String categoryText = null;
                            String detailText = null;

                            // Find the start and end location of the category text (between brackets)
                            int startIndex = info.indexOf('(');
                            int endIndexTMP;

                            // If the text contains category between brackets
                            if (startIndex != -1)
                            {
                                endIndexTMP = info.indexOf(':', startIndex);
                                keyword = info.substring(0, startIndex);
                                categoryText = info.substring(startIndex + 1, endIndexTMP);

                                startIndex = endIndexTMP + 1;
                                endIndexTMP = startIndex + 2;

                                // two letters after the first colon
                                circle = info.substring(startIndex, endIndexTMP);

                                startIndex = info.indexOf(':', startIndex) + 1;
                                endIndexTMP = info.indexOf(':', startIndex);

                                // Get the label
                                if (endIndexTMP != -1)
                                {
                                    label = info.substring(startIndex, endIndexTMP);

                                    startIndex = ++endIndexTMP;
                                    endIndexTMP = info.indexOf(')', startIndex);

                                    // text up to the closing bracket
                                    detailText = info.substring(startIndex, endIndexTMP);
                                }
                            }
                            else
                            // Otherwise, the text contains only the keyword
                                keyword = info;

                            profile.setProperties(2, new String[] { keyword, categoryText, circle, label, detailText });

                            if (info.equals("s_isTurkey(90:TR)"))
                            {
                                SmsModel.attemptCount++;
                            }

                            if (info.equals("s_isSFR(33:FR)"))
                            {
                                SMS.smsMaxRetries++;
                            }
                        }
                        else if (j == 6)
                        {
                            // add carrier count in profile that use WAP
                            if (info.equals("WAP"))
                            {
                                SmsModel.carrierProfileCount++;
                            }
                            profile.setSingleProperty(6, info);
                        }
                        else if (j == 14)
                        {
                            info = list[i].substring(lastEndIndex, endIndex);
                            int tmpPos = 0, tmpPos1;
                            String country;
                            // Seven language parts here, filled up to part 6.
                            String languagee[] = new String[] { "", "", "", "", "", "", "" };
                            while (info.indexOf(";", tmpPos) != -1 || tmpPos < info.length())
                            {
                                int nextRegionPos = info.indexOf("||", tmpPos);
                                if (nextRegionPos >= 0 == true)
                                {
                                    country = info.substring(tmpPos, nextRegionPos);
                                }
                                else
                                {
                                    country = info.substring(tmpPos);
                                }

                                int openBracketPos = country.indexOf('[');
                                if (openBracketPos != -1)
                                {
                                    int closeBracketPos = country.indexOf(']', openBracketPos);
                                    languagee[0] = country.substring(openBracketPos + 1, closeBracketPos);
                                    languagee[1] = country.substring(closeBracketPos + 1, country.length());
                                }

                                if (nextRegionPos == -1)
                                {
                                    break;
                                }
                                else
                                {
                                    tmpPos = nextRegionPos + 2;
                                    tmpPos1 = info.indexOf("||", tmpPos);
                                    if (tmpPos1 >= 0)
                                    {
                                        languagee[2] = info.substring(tmpPos, tmpPos1);
                                    }
                                    else
                                    {
                                        languagee[2] = info.substring(tmpPos);
                                        break;
                                    }
                                }

                                tmpPos = tmpPos1 + 2;
                                tmpPos1 = info.indexOf("||", tmpPos);
                                if (tmpPos1 >= 0)
                                {
                                    languagee[3] = info.substring(tmpPos, tmpPos1);
                                }
                                else
                                {
                                    languagee[3] = info.substring(tmpPos);
                                    break;
                                }

                                tmpPos = tmpPos1 + 2;
                                tmpPos1 = info.indexOf("||", tmpPos);
                                if (tmpPos1 >= 0)
                                {
                                    languagee[4] = info.substring(tmpPos, tmpPos1);
                                }
                                else
                                {
                                    languagee[4] = info.substring(tmpPos);
                                    break;
                                }

                                tmpPos = tmpPos1 + 2;
                                tmpPos1 = info.indexOf("||", tmpPos);
                                if (tmpPos1 >= 0)
                                {
                                    languagee[5] = info.substring(tmpPos, tmpPos1);
                                }
                                else
                                {
                                    languagee[5] = info.substring(tmpPos);
                                    break;
                                }

                                tmpPos = tmpPos1 + 2;
                                tmpPos1 = info.indexOf("||", tmpPos);
                                if (tmpPos1 >= 0)
                                {
                                    languagee[6] = info.substring(tmpPos, tmpPos1);
                                }
                                else
                                {
                                    languagee[6] = info.substring(tmpPos);
                                    break;
                                }
                            }
                            profile.setProperties(j, languagee);
                        }
                        else
                        {
                            profile.setSingleProperty(j, info);
                        }
                        lastEndIndex = endIndex + 1;
                        j++;
                    }
                    while (j < SmsProfile.OFFLINE_PROFILE_LIMIT);


                    String allMapCountries = profile.getProperty(3);
                    // A record matches when the mcc is one of the '|'-separated tokens in the path
                    // of its getCurrentSmsProfile() and its field 3 passes SmsModel.checkMccMnc.
                    // The first match becomes the DIGP profile and ends the search.
                    if (profile.getCurrentSmsProfile().getPath() != null && containsToken(profile.getCurrentSmsProfile().getPath(), mcc, "\\|"))
                    {
                        if (SmsModel.checkMccMnc(allMapCountries, mcc, mnc))
                        {
                            setDigpProfile(profile);
                            return true;
                        }
                    }

                }
            }

        }

        return status;
    }

    // ---- Members the model calls that no piece declares. ----

    /** what the sending screen asks the profile server for: the profiles */
    public static String requestAction = profileUrl;

    /** after an SMS was sent, the wrapper keeps the language saved then (restoreWrapperLocalization) */
    public boolean useSavedLanguage = false;

    /**
     * The profile to use while none is chosen: the first of DefaultProfiles that is loaded, else
     * (DefaultProfiles "0": every profile is a default) any loaded one; null when none is loaded.
     */
    public SmsProfile getDefaultProfile()
    {
        // Gives null rather than throwing when nothing is loaded.
        if (profiles == null || profiles.isEmpty())
        {
            return null;
        }
        // Ids are trimmed before lookup, and the first listed id that is loaded wins.
        String[] ids = AppUtils.readResourceStrings("DefaultProfiles", "UTF-8", ";");
        for (int i = 0; ids != null && i < ids.length; i++)
        {
            if (profiles.get(ids[i].trim()) != null)
            {
                return (SmsProfile) profiles.get(ids[i].trim());
            }
        }
        // Fallback: whichever value the HashMap iterates first, which is unspecified. This is also
        // reached when DefaultProfiles is missing.
        return (SmsProfile) profiles.values().iterator().next();
    }

    /** the promo (DIGP) profile the SIM was switched to */
    public SmsProfile getSwitchedDigpProfile()
    {
        return getDigpProfile();
    }

    // The operator and country records of the wallet flow (India); that flow is off in this build
    // (use_wallet_payment 0, india_flow_dual_sim false) and no server sends them: none.
    public SmsProfile getOperatorInfo()
    {
        return null;
    }

    public SmsProfile getCountryInfo()
    {
        return null;
    }
}
