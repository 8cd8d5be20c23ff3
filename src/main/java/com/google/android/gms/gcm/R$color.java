package com.google.android.gms.gcm;

/**
 * Each constant is a resource ID that must match the app's compiled resource table; the values can
 * change between builds, so persisted copies may stop matching.
 */
public final class R$color {
  public static final int common_google_signin_btn_text_dark_default = 0x7F090000;
  public static final int common_google_signin_btn_text_dark_disabled = 0x7F090001;
  public static final int common_google_signin_btn_text_dark_focused = 0x7F090002;
  public static final int common_google_signin_btn_text_dark_pressed = 0x7F090003;
  public static final int common_google_signin_btn_text_light_default = 0x7F090004;
  public static final int common_google_signin_btn_text_light_disabled = 0x7F090005;
  public static final int common_google_signin_btn_text_light_focused = 0x7F090006;
  public static final int common_google_signin_btn_text_light_pressed = 0x7F090007;
}
