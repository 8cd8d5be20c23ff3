package com.solsatra.android.GAND.GloftBUB3;

/**
 * Dimension ids, type byte 0x0b. The size itself is read at run time, for example with
 * getDimensionPixelSize, so it can differ per screen configuration.
 */
public final class R$dimen {
    /**
     * Declaration order differs from value order here: button_width is entry 0x0001 and
     * center_menu_height is 0x0000. Only the value identifies the resource.
     */
    public static final int button_width = 0x7f0b0001;
    public static final int center_menu_height = 0x7f0b0000;
    public static final int text_size = 0x7f0b0002;
    public static final int bottom_bar_size = 0x7f0b0003;
    public static final int solsatra_logo_layout_height = 0x7f0b0004;
    public static final int text_view_height = 0x7f0b0005;
    public static final int button_ads_width = 0x7f0b0006;
    public static final int button_ads_margin_left = 0x7f0b0007;
    public static final int layout_list_game_scroll_height = 0x7f0b0008;
    public static final int downloading_processbar_width = 0x7f0b0009;
    public static final int downloading_processbar_height = 0x7f0b000a;
    public static final int notify_dialog_text_pedding = 0x7f0b000b;
    public static final int download_dialog_title_text_size = 0x7f0b000c;
}
