/*
 * Picks a disclaimer language from the device language and country, then shows a dialog with the
 * app name, the matching text and agree/disagree buttons. DisclaimerAgreeListener,
 * DisclaimerCancelListener and DisclaimerKeyListener receive this runnable and decide what happens
 * next. The listeners reach the model through outerScreen.
 */
package com.solsatra.android.GAND.GloftBUB3;

import com.solsatra.android.wrapper.PlatformBridge;

import java.util.Arrays;

class DisclaimerDialogRunnable implements Runnable {
	final SmsModel outerScreen;
	
	DisclaimerDialogRunnable(SmsModel screen) {
		outerScreen = screen;
	}

	@Override
	public void run() {
        // Index into the DisclaimerConfig arrays; it stays 0 when nothing matches, so the first
        // configured language is the fallback.
        int currentLang = 0;
        String currLang = SmsModel.appSettings.getLocale().getLanguage();
		AppUtils.log(" Utils.getDeviceLanguage() " + currLang);
		currLang = PlatformBridge.getDeviceLanguage();
        String countryCodeStr = PlatformBridge.getDeviceCountry();
        // The comparison is exact and case-sensitive, and a later match overwrites an earlier one.
        // For example, device "fr" equal to LANGUAGES[3] gives 3.
        for (int i = 0; i < DisclaimerConfig.LANGUAGES.length; i++) {
        	currentLang =  (currLang.equals(DisclaimerConfig.LANGUAGES[i])) ? i : currentLang;
        }
        // Chinese is chosen by country rather than by the loop. TW or HK selects the "zt" entry,
        // and any other country selects "zh".
        if (currLang.contains("ZH") || currLang.contains("zh")) {
        	if (countryCodeStr.contains("TW") || countryCodeStr.contains("tw") || countryCodeStr.contains("HK") || countryCodeStr.contains("hk")) {
        		currentLang = Arrays.asList(DisclaimerConfig.LANGUAGES).indexOf("zt");
        	} else {
        		currentLang = Arrays.asList(DisclaimerConfig.LANGUAGES).indexOf("zh");
        	}
        }
		AppUtils.log(" currentLang "
				+ currentLang);
        AppUtils.log(" SMSUtils.getContext().getResources().getString(R.string.MIDlet_Name) "
                + AppUtils.getContext().getResources().getString(R.string.MIDlet_Name));
        AppUtils.log(" Popup_dusclaimer_agreement_Config.MAIN_CONTENT[currentLang]) "
                + DisclaimerConfig.MAIN_CONTENT[currentLang]);
        AppUtils.log(" Popup_dusclaimer_agreement_Config.AGREE[currentLang] "
                + DisclaimerConfig.AGREE[currentLang]);
        AppUtils.log(" Popup_dusclaimer_agreement_Config.DISAGREE[currentLang] "
                + DisclaimerConfig.DISAGREE[currentLang]);
        // present disclaimer
        new DialogBuilder(Start.instance)
                .setTitle(AppUtils.getContext().getResources().getString(R.string.MIDlet_Name))
                .setMessage(AppUtils.getContext().getResources().getString(DisclaimerConfig.MAIN_CONTENT[currentLang]))
                .setPositiveButton(AppUtils.getContext().getResources()
                        .getString(DisclaimerConfig.AGREE[currentLang]), new DisclaimerAgreeListener(this))
                .setNegativeButton(AppUtils.getContext().getResources()
                        .getString(DisclaimerConfig.DISAGREE[currentLang]), new DisclaimerCancelListener(this))
                .setOnKeyListener(new DisclaimerKeyListener(this)).create().show();
	}
}
