package com.solsatra.android.GAND.GloftBUB3;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solsatra.android.wrapper.PlatformBridge;
import com.solsatra.android.wrapper.TextBackgroundSpan;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Nearly all state is static, so it is shared by every SmsModel instance and outlives layout
 * rebuilds.
 */
public class SmsModel {
    public static String regionCode;
    public static long demoTimeLeft;
    public static int defaultDemoAttempts;
    public static ScreenTimerTask operatorListener;
    public static Bundle intentExtras = null;
    static boolean checkingCarrier = false;
    public static LocaleManager appSettings = null;
    public static int lastCheckedButtonId = -1;
    static boolean layoutPending = false;
    public static boolean buyPending = false;
    public static boolean isLanguageSet = false;
    static int currentButtonId = -1;
    public static boolean isAlternateLayout = false;
    public static String pendingInputB = "";
    public static String languageCode = "";
    public static boolean hasTimedDemo = false;
    public static boolean demoExpired = false;
    public static boolean cheatPromoEnabled = false;
    public static boolean showBothPrices = false;
    public static boolean carrierMatched = false;
    public static boolean doubleConfirmRequired = false;
    public static boolean defaultToEnglish = false;
    public static boolean dataBlocked = false;
    public static boolean hasCustomButtonHeight = false;
    public static int buttonHeightDp = 0;
    public static int dialogIndex = 0;
    public static Timer pollTimer = null;
    private static long curLayoutScreenTimer = 0L;
    private static int lastEventIndex = 0;
    private static boolean eventFlag = false;
    private ArrayList buttonList;

    private void initAgeLayout()
    {
        // Same English fallback as in initBuyLayout; isLanguageSet limits it to one rebuild.
        if( !PlatformBridge.isReady() && defaultToEnglish && !isLanguageSet )
        {
            isLanguageSet = true;
            languageCode = "EN";
            LocaleManager.setLanguage( languageCode );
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
                LinearLayout linearlayout1 = (LinearLayout) Start.instance.findViewById( R.id.radio_validation );
                // The age radio group is wired only when a check is required, the validation
                // container is missing or the activity has started; otherwise the container is
                // hidden.
                if( isCheckRequired() || linearlayout1 == null || DemoUtils.activityStarted )
                {
                    RadioButton radiobutton1 = (RadioButton) Start.instance.findViewById( R.id.age_o17 );
                    RadioButton radiobutton = (RadioButton) Start.instance.findViewById( R.id.age_u17 );
                    RadioGroup radiogroup = (RadioGroup) Start.instance.findViewById( R.id.radiogroup );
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
                EditText edittext1 = (EditText) Start.instance.findViewById( R.id.input_box );
                edittext1.setOnTouchListener( new TouchHideKeyboardListener( this ) );
                if( pendingInputB != "" )
                {
                    edittext1.setText( pendingInputB );
                }
                ( (TextView) Start.instance.findViewById( R.id.y_your_age ) ).setOnClickListener( new OptionOneClickListener( this ) );
                ( (TextView) Start.instance.findViewById( R.id.n_your_age_is ) ).setOnClickListener( new OptionTwoClickListener( this ) );
                ( (TextView) Start.instance.findViewById( R.id.exit_text ) ).setOnClickListener( new OptionThreeClickListener( this ) );
                ( (TextView) Start.instance.findViewById( R.id.upgrade_exit_text ) ).setOnClickListener( new OptionFourClickListener( this ) );
                TextView textview1 = (TextView) Start.instance.findViewById( R.id.validation_it );
                // Seeded only when empty; an existing stored value is kept.
                if( TextUtils.isEmpty( PlatformBridge.getStoredValue( false ) ) )
                {
                    PlatformBridge.setStoredValue( AppUtils.getFallbackValue(), false );
                }
                AppUtils.log( "gameType " + AppUtils.getGameType() );
                textview1.setText( Html.fromHtml( ( AppUtils.getContext().getResources().getString( 2131231898 ) + "\n" ) + AppUtils.getContext().getResources().getString( 2131231959 ) ) );
                getButtonList().add( (Button) Start.instance.findViewById( R.id.next ) );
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
        ( (TextView) Start.instance.findViewById( R.id.y_your_age ) ).setOnClickListener( new OptionOneRetryListener( this ) );
        ( (TextView) Start.instance.findViewById( R.id.n_your_age_is ) ).setOnClickListener( new OptionTwoRetryListener( this ) );
        ( (TextView) Start.instance.findViewById( R.id.exit_text ) ).setOnClickListener( new OptionThreeRetryListener( this ) );
        ( (TextView) Start.instance.findViewById( R.id.upgrade_exit_text ) ).setOnClickListener( new OptionFourRetryListener( this ) );
        TextView textview = (TextView) Start.instance.findViewById( R.id.validation_it );
        AppUtils.log( "fixAcceptancelink gameType " + AppUtils.getGameType() );
        textview.setText( Html.fromHtml( ( AppUtils.getContext().getResources().getString( 2131231898 ) + "\n" ) + AppUtils.getContext().getResources().getString( 2131231959 ) ) );
        getButtonList().add( (Button) Start.instance.findViewById( R.id.next_2 ) );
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
                    LocaleManager.setLanguage("EN");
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
                        if (checkingCarrier) {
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
                    if (cheatPromoEnabled && SMS.promoActive) {
                        profile = getSmsProfileManager().getPromoProfile();
                    } else {
                        profile = getSmsProfileManager().getCurrentProfile();
                    }
                    String buyText = Start.instance.getString(2131231936);
                    String promoPrice;
                    String regularPrice;
                    if (cheatPromoEnabled) {
                        SmsProfile regularProfile = getSmsProfileManager().getRegularProfile();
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
                        if (cheatPromoEnabled && showBothPrices) {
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
                        if (cheatPromoEnabled && showBothPrices) {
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
                    if (!showBothPrices) {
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
                    AppUtils.log("isWalletAvailable()  " + isWalletAvailable());
                    // The wallet button appears only when a wallet is available, no SMS was sent
                    // and there is no price to show.
                    if (isWalletAvailable() && !AppUtils.getBoolean("PREFERENCES_SMS_WAS_SENT", false) && priceText.equalsIgnoreCase("")) {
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
                        if (checkingCarrier && hasTimedDemo) {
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
                            if (checkingCarrier && hasTimedDemo && !demoExpired) {
                                infoText = infoText + "\n" + Start.instance.getString(2131231885);
                            } else {
                                infoText = infoText + "\n"
                                        + getFormattedText(Start.instance.getString(2131231810), "(TRIALS)", String.valueOf(attemptsLeft));
                            }
                        } else if (checkingCarrier && hasTimedDemo) {
                            infoText = infoText + " " + Start.instance.getString(2131231885);
                        }
                        // Any "$" in the text becomes the number of attempts left.
                        demoText = getFormattedText(infoText, "$", String.valueOf(attemptsLeft));
                        // A pending SMS replaces the demo text and, below, hides the demo button.
                        if (SMS.isPending) {
                            demoText = Start.instance.getString(2131231829);
                        }
                    }
                    demoView.setText(Html.fromHtml(demoText));
                    if (SMS.isPending) {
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
        TextView tncTitle = (TextView) Start.instance.findViewById(R.id.tnc_title);
        AppUtils.log("text = " + tncTitle);
        if( currentButtonId == R.id.g_demotnc_donotaccept || doubleConfirmRequired && ( lastCheckedButtonId == 2130968607 || DemoUtils.isDemoActive && DemoUtils.lastDemoState == 5 ) || currentButtonId != R.id.g_demotnc_accept )
        {
            tncTitle.setText(Start.instance.getString(2131231845));
        }
        // Further work needs smsModel, a profile manager and a ready profile; WAP profiles also
        // stop below.
        if( !( currentButtonId == R.id.g_demotnc_donotaccept || currentButtonId == R.id.thank_u || lastCheckedButtonId == 2130968607 || currentButtonId != R.id.g_demotnc_accept ) || Start.smsModel == null || getSmsProfileManager() == null || !isProfileReady() )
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
            s3.replace("<br>", "");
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

    void loadIntentExtras(boolean flag)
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

    public void startScreenTimerOnce(int nextLayoutId, long delay) {
        // A period of 0 schedules a single run.
        startScreenTimer(nextLayoutId, delay, 0L);
    }

    public void setButtonList(ArrayList array_list) {
        // Replaces the list reference; the passed list itself is stored, not copied.
        buttonList = array_list;
    }
}
