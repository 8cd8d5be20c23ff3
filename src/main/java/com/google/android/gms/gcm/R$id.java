package com.google.android.gms.gcm;

/**
 * The ID values do not follow declaration order, so nothing should depend on their numeric
 * ordering.
 */
public final class R$id {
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
