/*
 * Handles clicks for the purchase and menu screens by storing the clicked view's id in
 * SmsModel.currentButtonId and dispatching on it. Fixed ids switch SmsModel's screen with
 * setLayout2 or start a purchase, demo, full-game, SIM-selection or store flow, and almost all of
 * them return at once. Ids outside the switch, plus 222, go on to dynamic buttons. Country buttons
 * use ids from 5445 and carrier buttons ids from 2245, each plus an index, and their clicks
 * rebuild the profile lists and set the current profile. Ids left over after that are passed to
 * language selection.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class MenuButtonClickListener implements View.OnClickListener {
    /**
     * The model whose screen methods the cases call; state flags are read and written through
     * SmsModel's static fields instead.
     */
    final SmsModel screen;
    MenuButtonClickListener(SmsModel model) {
        this.screen = model;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        AppUtils.log(" btnOnClickListener + onClick ");
        // While either flag is set, every click is ignored, including the dynamic country, carrier
        // and language buttons.
        if (!SmsModel.clicksBlocked && !SmsModel.screenBlocked) {
            // The view is cast to Button first; if that cast fails it is treated as an
            // ImageButton, and any other view type throws from the catch.
            try {
                SmsModel.currentButtonId = ((Button) view).getId();
            } catch (Exception e) {
                SmsModel.currentButtonId = ((ImageButton) view).getId();
            }
            AppUtils.log(" btnOnClickListener + onClick :  " + SmsModel.currentButtonId);
            // Every case returns after acting except 222, which breaks and so also reaches the
            // dynamic-button and language checks below.
            switch (SmsModel.currentButtonId) {
                case -3:
                    // Without altPriceMode, demoEnded picks one of two layouts. With it, a demo
                    // that has ended but isn't finished shows the first layout, and anything else
                    // returns to the full game.
                    if (!SmsModel.altPriceMode) {
                        if (SmsModel.demoEnded) {
                            this.screen.setLayout2(2130968594);
                            return;
                        } else {
                            this.screen.setLayout2(2130968610);
                            return;
                        }
                    } else if (SmsModel.demoEnded && !SmsModel.demoFinished) {
                        this.screen.setLayout2(2130968594);
                        return;
                    } else {
                        SmsModel.comeBackFullGame2();
                        return;
                    }
                case -2:
                case 2131558465:
                case 2131558469:
                case 2131558508:
                case 2131558522:
                    // Both the shared model and the profile manager must exist; otherwise the
                    // click does nothing.
                    if (Start.smsModel == null || SmsModel.getSmsProfileManager() == null) {
                        return;
                    }
                    // getTheGame runs unless a warning applies. That needs purchaseWarningEnabled
                    // and pendingPurchase, plus either SIM state 1 or 0, or purchaseInProgress
                    // with a WAP current profile. Example: warning on, purchase pending, SIM state
                    // 5 and no purchase in progress gives getTheGame.
                    if (!Start.purchaseWarningEnabled || !Config.pendingPurchase || ((SmsModel.getCurrentSimProfile().getSimState() != 1 && SmsModel.getCurrentSimProfile().getSimState() != 0) && (!Config.purchaseInProgress || !SmsModel.isWapProfile(SmsModel.getSmsProfileManager().getCurrentProfile())))) {
                        this.screen.getTheGame(SmsModel.getCurrentSlotType());
                        return;
                    } else {
                        AppUtils.showMessage(Start.instance.getString(2131231877));
                        return;
                    }
                case -1:
                    this.screen.setLayout2(2130968610);
                    return;
                case 222:
                    // Sets checkingCarrier before the layout switch, then breaks instead of
                    // returning.
                    SmsModel.checkingCarrier = true;
                    this.screen.setLayout2(2130968592);
                    break;
                case 333:
                case 444:
                case 2131558458:
                    this.screen.openWapStore();
                    return;
                case 2131558425:
                    // The launch flag and the age-event preference are stored before the full game
                    // starts.
                    SmsModel.fullGameLaunched = true;
                    AppUtils.putBooleanPreference("PREFERENCES_USER_SENT_EVENT_AGE", true);
                    AppUtils.log(" startFullGame 5 ");
                    SmsModel.startFullGame2();
                    return;
                case 2131558431:
                    // SIM values are set up before isCheckPassed. A pass hands off to
                    // onAgeSubmitted; otherwise the age is set to 20, and the full game starts
                    // only with a carrier match or a stored unlock flag.
                    DemoUtils.initSimCardValues();
                    if (SmsModel.isCheckPassed()) {
                        this.screen.onAgeSubmitted();
                        return;
                    }
                    AppUtils.putBooleanPreference("PREFERENCES_USER_SENT_EVENT_AGE", true);
                    DemoUtils.applyGameShareAge(20);
                    if (SmsModel.carrierMatched || AppUtils.getPreferenceFlag("PREFERENCES_GAME_UNLOCKED")) {
                        AppUtils.log(" startFullGame 6 ");
                        SmsModel.startFullGame2();
                        return;
                    }
                    this.screen.setLayout2(2130968610);
                    return;
                case 2131558433:
                    this.screen.onKeyBack2();
                    return;
                case 2131558448:
                    this.screen.updateBuyMenu();
                    return;
                case 2131558524:
                    // The layout switches before the receiver is unregistered. If unregistering
                    // throws, for example because the receiver was never registered, the error is
                    // only logged and receiverRegistered keeps its old value.
                    SmsModel.fullGameLaunched = true;
                    this.screen.setLayout2(2130968579);
                    try {
                        Start.instance.unregisterReceiver(Start.smsReceiver);
                        Start.receiverRegistered = false;
                        return;
                    } catch (Exception e2) {
                        AppUtils.log("********* button_play_full_game: Cannot unregisterReceiver: Exception: " + e2);
                        return;
                    }
                case 2131558449:
                    // layoutRetry is set before the switch to the retry layout.
                    SmsModel.layoutRetry = true;
                    this.screen.setLayout2(2130968620);
                    return;
                case 2131558455:
                case 2131558565:
                    this.screen.setLayout2(2130968580);
                    return;
                case 2131558460:
                    // handlePurchase runs at once only when doubleConfirmRequired is set and there
                    // is no unlock text; in every other case a confirm dialog is shown instead.
                    if (SmsModel.doubleConfirmRequired && !SmsModel.hasUnlockText()) {
                        this.screen.handlePurchase();
                        return;
                    } else {
                        this.screen.showConfirmDialog(2130968589);
                        return;
                    }
                case 2131558471:
                    this.screen.setLayout2(2130968602);
                    return;
                case 2131558472:
                case 2131558507:
                    this.screen.setLayout2(2130968601);
                    return;
                case 2131558486:
                    this.screen.setLayout2(2130968599);
                    return;
                case 2131558487:
                    this.screen.checkSimCountryAndStart();
                    return;
                case 2131558493:
                    // In altPriceMode, and only on that one current layout, this button just
                    // switches layout; otherwise it runs checkUniqueCode.
                    if (SmsModel.altPriceMode && SmsModel.currentLayoutId == 2130968603) {
                        this.screen.setLayout2(2130968602);
                        return;
                    } else {
                        this.screen.checkUniqueCode();
                        return;
                    }
                case 2131558496:
                    // running guards against a second exit: the first click sets it and calls
                    // exitGame, and later clicks do nothing.
                    if (!SmsModel.running) {
                        SmsModel.running = true;
                        Start.instance.exitGame();
                        return;
                    }
                    return;
                case 2131558498:
                    this.screen.setLayout2(2130968600);
                    return;
                case 2131558501:
                    this.screen.setLayout2(2130968607);
                    return;
                case 2131558502:
                    this.screen.setLayout2(2130968600);
                    return;
                case 2131558504:
                    // The next layout depends on autoSelectDone and unlock text both being
                    // present.
                    if (SmsModel.autoSelectDone && SmsModel.hasUnlockText()) {
                        this.screen.setLayout2(2130968620);
                        return;
                    } else {
                        this.screen.setLayout2(2130968611);
                        return;
                    }
                case 2131558505:
                case 2131558563:
                    // startDemo2 runs unless hasTimedDemo, exitRequested and StateFlags.active are
                    // all set, in which case the full game is resumed.
                    if (!SmsModel.hasTimedDemo || !SmsModel.exitRequested || !StateFlags.active) {
                        SmsModel.startDemo2();
                        return;
                    } else {
                        SmsModel.comeBackFullGame2();
                        return;
                    }
                case 2131558512:
                    this.screen.setLayout2(2130968591);
                    return;
                case 2131558516:
                    // With SMS sending on and profile field 2 equal to Germany, Austria, Denmark
                    // or Turkey in any case, or SMS.isStartReady(), the click only switches
                    // layout. Otherwise a missing SMS permission is requested first, then
                    // phone-state permission on multi-SIM devices, and handlePurchase runs only
                    // once neither is missing.
                    if (SMS.smsSendEnabled && (SmsModel.getProfileField(2).equalsIgnoreCase("Germany") || SmsModel.getProfileField(2).equalsIgnoreCase("Austria") || SmsModel.getProfileField(2).equalsIgnoreCase("Denmark") || SmsModel.getProfileField(2).equalsIgnoreCase("Turkey") || SMS.isStartReady())) {
                        this.screen.setLayout2(2130968620);
                        return;
                    }
                    if (!DemoUtils.hasSmsPermission()) {
                        AppUtils.log("setLayout(R.layout.layout_sms_sending) 7");
                        // The sending layout is shown while the SMS permission request is pending,
                        // and the request is recorded in AppSettings.smsPermissionRequested.
                        Start.smsModel.setLayout2(2130968626);
                        com.solsatra.android.wrapper.AppSettings.smsPermissionRequested = true;
                        DemoUtils.requestSmsPermission();
                        return;
                    } else if (SimInfo.getSimCount() > 1 && !DemoUtils.hasPhoneStatePermission()) {
                        // The list holds only READ_PHONE_STATE, so the array has one entry and
                        // requestPermissions is called with request code 0; this click does not
                        // reach handlePurchase.
                        List<String> unfulfilledPermissions = new ArrayList<>();
                        unfulfilledPermissions.add("android.permission.READ_PHONE_STATE");
                        String[] required_permissions = unfulfilledPermissions.size() > 0 ? (String[]) unfulfilledPermissions.toArray(new String[unfulfilledPermissions.size()]) : null;
                        if (required_permissions != null) {
                            Start.instance.requestPermissions(required_permissions, 0);
                            return;
                        }
                        return;
                    } else {
                        this.screen.handlePurchase();
                        return;
                    }
                case 2131558523:
                    this.screen.openWapStore();
                    return;
                case 2131558527:
                case 2131558532:
                    // handlePurchase runs when cheatPromoEnabled is set or profile field 2 is none
                    // of United Kingdom, Germany or Austria; for those three countries a separate
                    // layout is shown instead.
                    if (SmsModel.cheatPromoEnabled || (!SmsModel.getProfileField(2).equalsIgnoreCase("United Kingdom") && !SmsModel.getProfileField(2).equalsIgnoreCase("Germany") && !SmsModel.getProfileField(2).equalsIgnoreCase("Austria"))) {
                        this.screen.handlePurchase();
                        return;
                    } else {
                        this.screen.setLayout2(2130968623);
                        return;
                    }
                case 2131558528:
                case 2131558529:
                case 2131558530:
                    this.screen.setLayout2(2130968605);
                    return;
                case 2131558531:
                    this.screen.setLayout2(2130968607);
                    return;
                case 2131558535:
                case 2131558554:
                    // Reads the checked id in the SIM radio group. 123456 and 654321 go to
                    // LayoutIds actions, and any other id is stored as the slot, including -1 when
                    // nothing is checked.
                    RadioGroup simButtonGroup = (RadioGroup) Start.instance.findViewById(2131558534);
                    int simSelected = simButtonGroup.getCheckedRadioButtonId();
                    AppUtils.log("button_select_sim click button index = " + simSelected);
                    if (simSelected == 123456) {
                        LayoutIds.selectPrimaryAction(Start.instance);
                        return;
                    } else if (simSelected == 654321) {
                        LayoutIds.selectSecondaryAction(Start.instance);
                        return;
                    } else {
                        // The slot is saved to preferences, layoutIndex is reset to -1 and the
                        // double-confirm state is refreshed before either button decides what
                        // comes next.
                        SmsModel.selectedSlot = simSelected;
                        AppUtils.putIntPreference("PREFERENCES_CURRENT_SIM_SLOT", SmsModel.selectedSlot);
                        SmsModel.layoutIndex = -1;
                        SmsModel.refreshDoubleConfirmState();
                        // For this button, a stored unlock with SMS sending off starts the full
                        // game, altPriceMode calls startGame2, and otherwise the current layout id
                        // is shown again.
                        if (SmsModel.currentButtonId == 2131558554) {
                            if (AppUtils.getPreferenceFlag("PREFERENCES_GAME_UNLOCKED") && !SMS.smsSendEnabled) {
                                AppUtils.log(" startFullGame 8 ");
                                SmsModel.startFullGame2();
                                return;
                            } else if (SmsModel.altPriceMode) {
                                this.screen.startGame2();
                                return;
                            } else {
                                this.screen.setLayout2(this.screen.getLayoutId());
                                return;
                            }
                        } else if (!SmsModel.hideUnavailableSims || SmsModel.currentLayoutId != 2130968628) {
                            this.screen.getTheGame(SmsModel.getCurrentSlotType());
                            return;
                        } else {
                            this.screen.handlePurchase();
                            return;
                        }
                    }
                case 2131558536:
                    LayoutIds.selectPrimaryAction(Start.instance);
                    return;
                case 2131558537:
                    LayoutIds.selectSecondaryAction(Start.instance);
                    return;
                case 2131558538:
                    this.screen.handlePurchase();
                    return;
                case 2131558547:
                    this.screen.setLayout2(2130968621);
                    return;
                case 2131558551:
                    if (SmsModel.altPriceMode) {
                        this.screen.setLayout2(2130968602);
                        return;
                    } else {
                        // carrierSelectionDone is set only while the demo-end preference is still
                        // false; the layout switch happens either way.
                        if (!AppUtils.getBooleanPreference("PREFERENCES_DEMO_APPLICATION_END", false)) {
                            SmsModel.carrierSelectionDone = true;
                        }
                        this.screen.setLayout2(2130968610);
                        return;
                    }
                case 2131558552:
                    this.screen.setLayout2(2130968610);
                    return;
            }
            // Dynamic buttons: for each index i below the profile-info count, id 5445+i is a
            // country button and 2245+i a carrier button. Example: with 3 entries, ids 5445–5447
            // and 2245–2247 are handled here.
            if (Start.smsModel != null && SmsModel.getSmsProfileManager() != null) {
                int sizeProfiles = SmsModel.getSmsProfileManager().getProfileInfoList(2, 2).length;
                for (int i = 0; i < sizeProfiles; i++) {
                    if (SmsModel.currentButtonId == i + 5445) {
                        // During buyPending, the first selection change saves the current profile
                        // as the secondary backup, and with cheatPromoEnabled also saves the
                        // standard profile as backup. Later clicks skip this because a secondary
                        // backup then exists.
                        if (SmsModel.buyPending && SmsModel.getSmsProfileManager().getSecondaryBackupProfile() == null) {
                            if (SmsModel.cheatPromoEnabled) {
                                SmsModel.getSmsProfileManager().setBackupProfile(SmsModel.getSmsProfileManager().getStandardProfile());
                            }
                            SmsModel.getSmsProfileManager().setSecondaryBackupProfile(SmsModel.getSmsProfileManager().getCurrentProfile());
                        }
                        // A click on the country that is already selected does nothing.
                        if (SmsModel.selectedProfile != null && SmsModel.selectedProfile.equals((AppIdentity) view.getTag())) {
                            return;
                        }
                        SmsModel.selectedProfile = (AppIdentity) view.getTag();
                        ArrayList<SmsProfile> arr_allCountryProfiles = SmsModel.getSmsProfileManager().getProfilesList2();
                        // Both lists start empty, so nothing from the previously selected country
                        // carries over.
                        SmsModel.matchedProfiles = new ArrayList<>();
                        SmsModel.carrierProfiles = new ArrayList<>();
                        SmsModel.matchedProfiles.clear();
                        // Without cheatPromoEnabled, matchedProfiles gets every country profile
                        // whose current SMS profile equals the selection, and carrierProfiles
                        // stays empty. With it, both lists come from getPromoProfilesFromCountry,
                        // the first using the mode flag and the second using 0.
                        if (!SmsModel.cheatPromoEnabled) {
                            Iterator<SmsProfile> it = arr_allCountryProfiles.iterator();
                            while (it.hasNext()) {
                                SmsProfile profile = it.next();
                                if (profile.getCurrentSmsProfile().equals(SmsModel.selectedProfile)) {
                                    SmsModel.matchedProfiles.add(profile);
                                }
                            }
                        } else {
                            SmsModel.matchedProfiles = SmsModel.getSmsProfileManager().getPromoProfilesFromCountry(SmsModel.selectedProfile.getPath(), ProfileManager.getModeFlag());
                            SmsModel.carrierProfiles = SmsModel.getSmsProfileManager().getPromoProfilesFromCountry(SmsModel.selectedProfile.getPath(), 0);
                            AppUtils.log("Select Operator CurrentProfile In List");
                            Iterator<SmsProfile> it2 = SmsModel.matchedProfiles.iterator();
                            while (it2.hasNext()) {
                                SmsProfile seletedProfile = it2.next();
                                AppUtils.log("p ID =" + seletedProfile.getProperty(0));
                            }
                        }
                        // The country and carrier buttons are rebuilt only after both lists are
                        // set. A country click then leaves the loop and still reaches the language
                        // check.
                        this.screen.buildCountryButtons();
                        this.screen.fixCarrierButtons(SmsModel.selectedProfile, true);
                    }
                    // A carrier click acts only when its label differs from lastCarrierName, so
                    // picking the same carrier again does nothing. Either way the method returns
                    // and skips the language check.
                    if (SmsModel.currentButtonId == i + 2245) {
                        Button currentButton = (Button) view;
                        if (!SmsModel.lastCarrierName.equals(currentButton.getText().toString())) {
                            SmsModel.lastCarrierName = currentButton.getText().toString();
                            this.screen.refreshCarrierButtons(SmsModel.selectedProfile);
                            SmsProfile carrierProfile = (SmsProfile) view.getTag();
                            if (SmsModel.buyPending && SmsModel.getSmsProfileManager().getSecondaryBackupProfile() == null) {
                                if (SmsModel.cheatPromoEnabled) {
                                    SmsModel.getSmsProfileManager().setBackupProfile(SmsModel.getSmsProfileManager().getStandardProfile());
                                }
                                SmsModel.getSmsProfileManager().setSecondaryBackupProfile(SmsModel.getSmsProfileManager().getCurrentProfile());
                            }
                            AppUtils.log(" setCurrentProfile 4444444444444444444444444444444444444444444444444444444 ");
                            // The clicked button's tag is the carrier's SmsProfile, and it becomes
                            // the current profile.
                            SmsModel.getSmsProfileManager().setCurrentProfile2(carrierProfile);
                            // With no known country, SMS sending on and cheatPromoEnabled set, the
                            // carrier is checked using the profile's property 3 and the button
                            // text.
                            if ((SmsModel.countryName == null || SmsModel.countryName.equalsIgnoreCase("")) && SMS.smsSendEnabled && SmsModel.cheatPromoEnabled) {
                                String countryCode = carrierProfile.getProperty(3);
                                String carrierName = ((Button) view).getText().toString();
                                this.screen.checkCarrier(countryCode, carrierName);
                            }
                            // The two lists are treated as parallel only when their sizes match.
                            // The standard profile is then the carrierProfiles entry at the
                            // clicked carrier's index in matchedProfiles; for example, the second
                            // matched carrier picks carrierProfiles.get(1).
                            if (SmsModel.carrierProfiles != null && SmsModel.carrierProfiles.size() == SmsModel.matchedProfiles.size()) {
                                int currentSelectedCarrierIndex = SmsModel.matchedProfiles.indexOf(carrierProfile);
                                SmsProfile standardProfile = (SmsProfile) SmsModel.carrierProfiles.get(currentSelectedCarrierIndex);
                                SmsModel.getSmsProfileManager().setStandardProfile(standardProfile);
                            }
                            // currentProfileId is refreshed on every carrier change, but the
                            // language hint is set from it only when Config.restartRequired is
                            // set.
                            SmsModel.currentProfileId = SmsModel.getSmsText(14, 0);
                            if (Config.restartRequired) {
                                SmsModel.appSettings.setLanguageHint(SmsModel.currentProfileId);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
                // Reached for ids the switch skipped, for 222, and after a country click. A true
                // result from selectLanguageById clears showSpecialScreen and redraws the current
                // layout.
                if (SmsModel.appSettings.selectLanguageById(SmsModel.currentButtonId)) {
                    SmsModel.showSpecialScreen = false;
                    this.screen.setLayout2(this.screen.getLayoutId());
                }
            }
        }
    }
}
