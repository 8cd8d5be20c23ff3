package com.solsatra.android.GAND.GloftBUB3;

public final class R$style
{
    
    public static final int NoBorderDialogTheme = 2131361814;
    public static final int NoFullscreenDialogTheme = 2131361815;
    public static final int Theme = 2131361804;
    public static final int ThemeSMSTransparent = 2131361812;
    public static final int Theme_Dialog = 2131361809;
    public static final int Theme_IAPTheme = 2131361792;
    public static final int Theme_PlainText = 2131361805;
    public static final int Theme_SMSWrapperBase = 2131361806;
    public static final int Theme_SMSrapperPopUp = 2131361808;
    public static final int Theme_SMSrapperStart = 2131361807;
    public static final int Theme_wrapper_black_notitlebar_fullscreen = 2131361813;
    public static final int Theme_wrapper_notitlebar = 2131361819;
    public static final int Theme_wrapper_notitlebar_fullscreen = 2131361818;
    public static final int Theme_wrapper_progressbar = 2131361821;
    public static final int Theme_wrapper_progressbar_horizontal = 2131361820;
    public static final int Theme_wrapper_translucent_notitlebar = 2131361816;
    public static final int Theme_wrapper_translucent_notitlebar_fullscreen = 2131361817;
    public static final int Widget_Button = 2131361796;
    public static final int Widget_ButtonAds = 2131361798;
    public static final int Widget_ButtonExit = 2131361801;
    public static final int Widget_ButtonGreen = 2131361799;
    public static final int Widget_ButtonSoftkey = 2131361800;
    public static final int Widget_Button_Country = 2131361797;
    public static final int Widget_ScrollView = 2131361802;
    public static final int Widget_TextView = 2131361803;
    public static final int checkbox = 2131361811;
    public static final int processbar_downloading = 2131361793;
    public static final int processtext_downloading = 2131361795;
    public static final int processtext_downloading_extra_style = 2131361794;
    public static final int radionbutton = 2131361810;
    
}
