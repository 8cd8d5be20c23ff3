package com.solsatra.android.GAND.GloftBUB3.solsatra.update;

/**
 * Steps of UpdateManager.runUpdateFlow.
 */
public enum UpdateState {
    CHECKING,
    VERSION_CHECK,
    DIALOG,
    MOBILE_PROMPT,
    DOWNLOADING,
    ERROR,
    FINISHED,
    DONE
}
