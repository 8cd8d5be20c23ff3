/*
 * Keeps the wrapper's language choice in static fields and pushes it into the activity's resource
 * configuration. Language codes are collected from the SMS profiles and turned into buttons with
 * ids counting up from 912873, sorted by label. Pressing a button goes through selectLanguageById,
 * which applies and saves the choice under PREFERENCES_SELECTED_LANGUAGE.
 * restoreWrapperLocalization reapplies a choice, or derives one from saved preferences, the device
 * locale or the SMS code. Every change passes through applyLocale, which uses the activity stored
 * by getInstance, so getInstance must run first.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class LanguageHelper {

	// Helper to main activity
	private static Start activity = null;
	private static Locale languageLocale;
	/**
	 * Language chosen for the wrapper; null until set, and restoreWrapperLocalization reapplies it
	 * whenever it is not null.
	 */
	private static Locale selectedLocale;
	/**
	 * Last locale written to the configuration; while null, applyLocale always writes.
	 */
	private static Locale appliedLocale;
	/**
	 * Device default locale, captured by the constructor, detectDeviceLocale or the fallback in
	 * setLanguage.
	 */
	private static Locale defaultLocale;

	// Language Selection Menu
	private static ArrayList languageButtons;

	private static LanguageHelper instance = null;
	
	/**
	 * Set to true when a profile's first key is one of the paired codes VI/VS, ID/IN or BR/BP.
	 */
	private static boolean multiLanguageFlag = false;

	/**
	 * Runs only on the first getInstance call, recording the device locale before any wrapper
	 * locale is applied.
	 */
	private LanguageHelper() {
		AppUtils.log("****************** SMSLocaleManager() ******************");
		defaultLocale = Locale.getDefault();
		AppUtils.log("****************** mOriginalLocale.getLanguage() : "
				+ defaultLocale.getLanguage());
		AppUtils.log("****************** mOriginalLocale.getCountry() : "
				+ defaultLocale.getCountry());
	}

	/**
	 * The activity is replaced on every call, even when the singleton already exists, so later
	 * locale updates use the most recent activity.
	 */
	public static LanguageHelper getInstance(Start newActivity) {
		activity = newActivity;
		if (instance == null) {
			instance = new LanguageHelper();
		}
		return instance;
	}

	/**
	 * Writes a locale into the base context's resources only when a write is forced and the locale
	 * is usable. A write is skipped when the same language is already active and was applied
	 * before, except for "zh", which is always rewritten. For example, with "en" already applied
	 * and the system also on "en", applying "en" again does nothing.
	 */
	private static void applyLocale(Locale locale) {
		AppUtils.log("SMSLocaleManager.setLocaleToSystem(" + locale.getLanguage() + ")");
		// apply when nothing was applied yet, the activity is missing,
		// the system language differs or the language is "zh"
		boolean bForceSetLocale = (appliedLocale == null)
				|| (Start.instance == null)
				|| (!AppUtils.getContext().getResources().getConfiguration().locale.getLanguage()
						.equals(locale.getLanguage()))
				|| (locale.getLanguage().equalsIgnoreCase("zh"));

		// skip when the locale is null or empty or the activity is missing
		boolean bSetLanguageDefault = (locale == null)
				|| (locale != null && locale.getLanguage().equalsIgnoreCase(
						"")) || (Start.instance == null);

		// appliedLocale is recorded before updateConfiguration, so it changes even if the update
		// throws or the base context is null.
		if (bForceSetLocale && !bSetLanguageDefault) {
			try {
				appliedLocale = locale;
				Configuration config = new Configuration();
				config.locale = locale;

				AppUtils
						.log("SMSLocaleManager.setLocaleToSystem Update Config");
				if (activity.getBaseContext() != null) {
					activity.getBaseContext()
						.getResources()
						.updateConfiguration(
								config,
								activity.getBaseContext()
										.getResources()
										.getDisplayMetrics());
				}
				
			} catch (Exception e) {
				AppUtils.log(e);
			}
		}
	}

	/**
	 * Collects language codes from every profile, lowercased and without duplicates, in order of
	 * first appearance. A profile whose first property part is "12" uses the fixed list EN, ZH, ZT
	 * instead of its own keys. When the first key belongs to a pair, both codes of the pair are
	 * listed.
	 */
	public static ArrayList buildLanguageList(ArrayList profiles) {
		String logString = "";
		String[] keys;
		ArrayList langList = new ArrayList();
		Iterator it1 = profiles.iterator();
		while (it1.hasNext()) {

			SmsProfile storeProfile = (SmsProfile) it1.next();
			keys = storeProfile.getKeys(14);

			if (storeProfile.getPropertyPart(0, 0)
					.equalsIgnoreCase("12")) {

				keys = new String[] { "EN", "ZH", "ZT" };
			}

			// Example: keys ["VS","FR"] become ["VI","VS","FR"], which adds vi, vs and fr to the
			// list.
			if (keys[0].equalsIgnoreCase("VS") || keys[0].equalsIgnoreCase("VI")) {
				keys = replaceFirstKey(keys, "VI", "VS");
				multiLanguageFlag = true;
			}

			if (keys[0].equalsIgnoreCase("ID") || keys[0].equalsIgnoreCase("IN")) {
				keys = replaceFirstKey(keys, "ID", "IN");
				multiLanguageFlag = true;
			}

			if (keys[0].equalsIgnoreCase("BR") || keys[0].equalsIgnoreCase("BP")) {
				keys = replaceFirstKey(keys, "BR", "BP");
				multiLanguageFlag = true;
			}

			// Case is ignored for duplicates, because every code is lowercased before the contains
			// check.
			for (int index = 0; index < keys.length; index++) {
				if (!langList.contains(keys[index].toLowerCase())) {
					logString += " " + keys[index];
					langList.add(keys[index].toLowerCase());
				}
			}
		}
		AppUtils.log("SMSLanguage list " + logString);
		return langList;
	}

	/**
	 * Puts the two codes where keys[0] was and shifts the rest right by one, so the array grows by
	 * one. For example, ["BP","EN"] with BR and BP gives ["BR","BP","EN"]. keys must hold at least
	 * one element.
	 */
	private static String[] replaceFirstKey(String[] keys, String first, String second) {
		String[] result = new String[keys.length + 1];
		result[0] = first;
		result[1] = second;
		System.arraycopy(keys, 1, result, 2, keys.length - 1);
		return result;
	}

	public static void setLanguageHint(String params) {
	}

	/**
	 * Builds the locale from the lowercased code and the default country and applies it. For
	 * example, "FR" with default country CA gives fr_CA. Nothing is saved to preferences.
	 */
	public static void setLanguage(String params) {

		if (defaultLocale == null) {
			defaultLocale = Locale.getDefault();
		}

		selectedLocale = new Locale(params.toLowerCase(),
				defaultLocale.getCountry());

		applyLocale(selectedLocale);

	}

	/**
	 * Refreshes and returns the device's default locale.
	 */
	public static Locale detectDeviceLocale() {
		defaultLocale = Locale.getDefault();
		return defaultLocale;
	}

	/**
	 * Chooses the locale to apply, in order of precedence. No change is made in altPriceMode. An
	 * existing selection is reapplied. The saved language is used only when useSavedLanguage is
	 * set and an SMS was sent. Otherwise the device locale is used, remapped and possibly replaced
	 * by the SMS code, and then saved.
	 */
	public static void restoreWrapperLocalization() {

		if (SmsModel.altPriceMode)
			return;

		if (selectedLocale != null) {
			applyLocale(selectedLocale);
		} else if (Start.smsModel == null) {
			// Without the model or the profile manager nothing can be decided, so the current
			// configuration is left as it is.
			return;
		} else if (SmsModel.getSmsProfileManager() == null) {
			return;
		} else if (SmsModel.getSmsProfileManager().useSavedLanguage
				&& AppUtils
						.getBoolean("PREFERENCES_SMS_WAS_SENT",
										false)) {
			selectedLocale = new Locale(AppUtils.getString("PREFERENCES_SELECTED_LANGUAGE")
					.toUpperCase());
			languageLocale = new Locale(selectedLocale.getLanguage()
					.toUpperCase());
			applyLocale(selectedLocale);
		} else {
			// set locale to default one
			selectedLocale = detectDeviceLocale();
			AppUtils.log(" mSelectedLocale "
					+ selectedLocale.getLanguage());
			AppUtils.log(" SMSWrapperConfig.detectLanguageBySim "
					+ Config.restartRequired);
			// Maps Brazilian Portuguese to "br" and Taiwanese Chinese to "zt", matching the
			// language codes used in profile keys.
			if (selectedLocale.getLanguage().equalsIgnoreCase("PT")
					&& selectedLocale.getCountry()
							.equalsIgnoreCase("BR")) {
				selectedLocale = new Locale("br");
			}

			if (selectedLocale.getLanguage().equalsIgnoreCase("ZH")
					&& selectedLocale.getCountry()
							.equalsIgnoreCase("TW")) {
				selectedLocale = new Locale("ZT");
			}

			AppUtils.log("SMSModel.getCurrentLanguage() "
					+ SmsModel.getSmsCode());
			// When a restart is required, the SMS code overrides the device language.
			if (Config.restartRequired) {
				selectedLocale = new Locale(SmsModel.getSmsCode());
			}

			languageLocale = new Locale(selectedLocale.getLanguage()
					.toUpperCase());
			applyLocale(selectedLocale);

			AppUtils.log("Save wrapper language in restoreWrapperLocalization: "
					+ selectedLocale.getLanguage().toLowerCase());
			// The choice is saved lowercased, and later restores read it only through the
			// saved-language branch above.
			AppUtils.setString(
					"PREFERENCES_SELECTED_LANGUAGE",
					selectedLocale.getLanguage().toLowerCase());
		}
	}

	/**
	 * Returns null when the model or profile manager is missing. Otherwise, one button is inflated
	 * per code from buildLanguageList. Its label comes from the string resource named by the
	 * uppercased code, and its tag holds the lowercase code. Codes without such a resource are
	 * skipped.
	 */
	public ArrayList createLanguageButtons(ViewGroup parent) {
		if (Start.smsModel == null) {
			return null;
		}
		if (SmsModel.getSmsProfileManager() == null) {
			return null;
		}

		ArrayList languageList = buildLanguageList(SmsModel
				.getSmsProfileManager().getProfilesList2());
		languageButtons = new ArrayList();
		String itemText;
		int i = 0;
		Button langButton;
		for (Iterator it1 = languageList.iterator(); it1.hasNext();) {
			itemText = (String) it1.next();
			if (itemText == null) {
				continue;
			}
			langButton = (Button) Start.instance.getLayoutInflater().inflate(
					R.layout.button_styled, parent, false);
			// i advances only for kept buttons, so the ids of kept buttons stay consecutive from
			// 912873 even when a code is skipped.
			langButton.setId(912873 + i);
			int langResID = activity.getResources().getIdentifier(itemText.toUpperCase(),
					"string", activity.getPackageName());
			if (langResID == 0) {
				AppUtils
						.log("Start: Language name not found: " + itemText);
				continue;
			}

			langButton.setText(activity.getString(langResID));

			langButton.setTag(itemText);
			languageButtons.add(langButton);
			i++;
		}

		// sort array
		int n = languageButtons.size();
		// Pairwise swap sort by label, ignoring case. Ids are not renumbered, so after sorting the
		// ids no longer follow list positions, and selection searches by id.
		for (int i2 = 0; i2 < n - 1; i2++) {
			for (int j2 = i2 + 1; j2 < n; j2++) {
				Button b1 = (Button) languageButtons.get(i2);
				Button b2 = (Button) languageButtons.get(j2);
				if ((((String) b1.getText()).compareToIgnoreCase((String) b2
						.getText())) > 0) {
					Button bTemp = (Button) languageButtons.get(i2);
					languageButtons.set(i2, languageButtons.get(j2));
					languageButtons.set(j2, bTemp);
				}
			}
		}

		return languageButtons;
	}

	/**
	 * Selects a language button by id
	 * 
	 * @param id
	 *            : the id of the button
	 * @return whether a button with the given id was found
	 */
	public boolean selectLanguageById(int id) {
		// Quick range check before the linear search. With three buttons, ids 912873 to 912876
		// pass, but only the three assigned ids can match.
		if (languageButtons == null || id < 912873
				|| id > languageButtons.size() + 912873)
			return false;

		Button langItem;
		Iterator langItems = languageButtons.iterator();

		while (langItems.hasNext()) {
			langItem = (Button) langItems.next();
			if (langItem.getId() == id) {
				// The tag's lowercase code becomes the selected locale, is applied, is copied to
				// SmsModel.languageCode and is saved, so the choice survives a restart.
				selectedLocale = new Locale(langItem.getTag()
						.toString());
				languageLocale = new Locale(langItem.getTag()
						.toString());
				applyLocale(selectedLocale);
				SmsModel.languageCode = langItem.getTag().toString();

				AppUtils.log("Save wrapper language in setLocal: "
						+ selectedLocale.getLanguage().toLowerCase());
				AppUtils.setString(
						"PREFERENCES_SELECTED_LANGUAGE",
						selectedLocale.getLanguage().toLowerCase());
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the device default locale, not the selected one.
	 */
	public Locale getLocale() {
		return defaultLocale;
	}

	public void refreshLocale() {
	}

	/**
	 * Pushes the current selection into the configuration again; does nothing while no language is
	 * selected.
	 */
	public void reapplySelectedLocale() {
		if (selectedLocale != null) {
			AppUtils.log("mSelectedLocale.getLanguage().toLowerCase() = "
					+ selectedLocale.getLanguage().toLowerCase());
		}
		if (selectedLocale != null) {
			applyLocale(selectedLocale);
		}
	}

	/**
	 * Applies the device default captured earlier, leaving selectedLocale unchanged.
	 */
	public void restoreDefaultLocale() {
		AppUtils.log(" restoreLocalizationDefault ");
		if (defaultLocale != null) {
			applyLocale(defaultLocale);
		}
	}
}
