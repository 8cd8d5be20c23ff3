package com.solsatra.android.GAND.GloftBUB3;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.InsetDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solsatra.android2d.igp.IgpState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;

// SMS purchase flow: screen layout selection, SIM slot and profile loading, and key handling.
public class GameState {
   public static String appPackage;
   public static long demoTimeLeft;
   public static CountDownTimer countdownTimer;
   public static HashMap simProfilesMap;
   static boolean buyScreenEnabled = false;
   static boolean hasTimedDemo = false;
   public static LanguageHelper appSettings = null;
   public static int currentLayoutId = -1;
   public static int lastCheckedButtonId = -1;
   public static boolean buyPending = false;
   public static String languageCode = "";
   public static boolean billingEnabled = false;
   public static boolean analyticsEnabled = true;
   public static boolean exitRequested = false;
   public static InsetDrawable backgroundDrawable = null;
   public static boolean gameOverShown = false;
   public static boolean layoutRetry = false;
   public static boolean altPriceMode = false;
   public static boolean fullGameStarted = false;
   public static boolean cheatPromoEnabled = false;
   public static boolean doubleConfirmRequired = false;
   public static boolean dialogButtonsEnabled = false;
   public static boolean smsProfileReady = false;
   public static boolean isSmsSupported = false;
   public static boolean demoFinished = false;
   public static boolean geoAllowed = false;
   public static boolean geoBlocked = false;
   public static boolean hasCustomButtonHeight = false;
   public static boolean hideUnavailableSims = false;
   public static boolean profileInitialized = false;
   public static boolean demoEnded = false;
   public static Timer pollTimer = null;
   public static Dialog confirmDialog = null;
   public View.OnClickListener clickListener = new ButtonClickListener(this);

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
				+ getSimProfile(simIndex).hasSimProblem());
		boolean slotFound = false;

		while (simIndex == currentSlot) {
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
      analyticsEnabled = Config.analyticsEnabled;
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

            if(layoutId != 2130968626) {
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
                           this.setupAgeLayout();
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
                           this.setupInputViews();
                           break;
                        case 2130968603:
                           this.showCodeError();
                           break;
                        case 2130968605:
                           this.updateCarrierText(2131558497, 4);
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558487));
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558498));
                           this.hideView(2131558498);
                           break;
                        case 2130968606:
                           this.attachButtonListeners();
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
                           this.refreshPurchaseScreen();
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
                           this.setupPriceButtons();
                           this.fixPromoViews();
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
                           this.fixSmsSending();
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
                           this.showWaitingScreen();
                           break;
                        case 2130968630:
                           this.getButtonList().add((Button)Start.instance.findViewById(2131558552));
                           break;
                        case 2130968631:
                           this.fixLayoutStartChooseSim();
                           break;
                        case 2130968635:
                        case 2130968636:
                           if(analyticsEnabled && countdownTimer != null) {
                              countdownTimer.cancel();
                           }

                           // pollTimer is nulled after cancel because a cancelled java.util.Timer
                           // throws IllegalStateException if anything is scheduled on it again.
                           // Both timers are stopped only when analyticsEnabled is true.
                           if(analyticsEnabled && pollTimer != null) {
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
                           this.showStatusMessage();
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
}
