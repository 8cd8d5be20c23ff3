package com.solsatra.android.GAND.GloftBUB3;

public final class R$styleable
{
    
    public static final int AdsAttrs[];
    public static final int LoadingImageView[];
    public static final int SignInButton[];
    
    public static final int AdsAttrs_adSize = 0x00000000;
    public static final int AdsAttrs_adSizes = 0x00000001;
    public static final int AdsAttrs_adUnitId = 0x00000002;
    public static final int LoadingImageView_circleCrop = 0x00000002;
    public static final int LoadingImageView_imageAspectRatio = 0x00000001;
    public static final int LoadingImageView_imageAspectRatioAdjust = 0x00000000;
    public static final int SignInButton_buttonSize = 0x00000000;
    public static final int SignInButton_colorScheme = 0x00000001;
    public static final int SignInButton_scopeUris = 0x00000002;

    static 
    {
        AdsAttrs = (new int[] { 2130771974, 2130771975, 2130771976 });
        LoadingImageView = (new int[] { 2130771968, 2130771969, 2130771970 });
        SignInButton = (new int[] { 2130771971, 2130771972, 2130771973 });
    }
    
}
