package com.google.android.gms.gcm;

public final class R {
    /**
     * Each constant is a resource ID that must match the app's compiled resource table; the values can
     * change between builds, so persisted copies may stop matching.
     */
    public static final class color {
      public static final int common_google_signin_btn_text_dark_default = 0x7F090000;
      public static final int common_google_signin_btn_text_dark_disabled = 0x7F090001;
      public static final int common_google_signin_btn_text_dark_focused = 0x7F090002;
      public static final int common_google_signin_btn_text_dark_pressed = 0x7F090003;
      public static final int common_google_signin_btn_text_light_default = 0x7F090004;
      public static final int common_google_signin_btn_text_light_disabled = 0x7F090005;
      public static final int common_google_signin_btn_text_light_focused = 0x7F090006;
      public static final int common_google_signin_btn_text_light_pressed = 0x7F090007;
    }

    /**
     * The ID values do not follow declaration order, so nothing should depend on their numeric
     * ordering.
     */
    public static final class id {
      public static final int adjust_height = 0x7F0D0000;
      public static final int adjust_width = 0x7F0D0001;
      public static final int auto = 0x7F0D0006;
      public static final int dark = 0x7F0D0007;
      public static final int icon_only = 0x7F0D0003;
      public static final int light = 0x7F0D0008;
      public static final int none = 0x7F0D0002;
      public static final int standard = 0x7F0D0004;
      public static final int wide = 0x7F0D0005;
    }
}
