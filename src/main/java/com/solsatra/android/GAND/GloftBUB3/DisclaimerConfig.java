package com.solsatra.android.GAND.GloftBUB3;

/**
 * The texts of the disclaimer pop-up (use_show_popup_disclaimer_agreement) by language: the
 * language codes and, at the same index, the string ids of the text and of the two buttons.
 * English only; zh and zt, which DisclaimerDialogRunnable picks by country, show it too.
 */
public class DisclaimerConfig {
    public static final String[] LANGUAGES = {"en", "zh", "zt"};
    public static final int[] MAIN_CONTENT = {R.string.TO_PLAY_THIS_GAME_ACCEPTANT_LINK,
            R.string.TO_PLAY_THIS_GAME_ACCEPTANT_LINK, R.string.TO_PLAY_THIS_GAME_ACCEPTANT_LINK};
    public static final int[] AGREE = {R.string.COMMAND_YES, R.string.COMMAND_YES, R.string.COMMAND_YES};
    public static final int[] DISAGREE = {R.string.COMMAND_NO, R.string.COMMAND_NO, R.string.COMMAND_NO};
}
