package com.solsatra.android.GAND.GloftBUB3;

/**
 * It reads the static currentLayoutId when it runs, so the layout shown is the latest one set, not
 * the one set when this was created.
 */
class ContentViewThread extends Thread {

    final SmsModel screen;

    ContentViewThread(SmsModel screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void run() {
		// The loading start screen is replaced by the plain loading screen in alt price mode or once the game is unlocked
        if (SmsModel.currentLayoutId == R.layout.layout_first_loading) {
			if (SmsModel.altPriceMode || AppUtils.getBoolean("PREFERENCES_GAME_UNLOCKED")) {
				Start.instance.setContentView(R.layout.layout_loading);
			}
            else
                Start.instance.setContentView(SmsModel.currentLayoutId);
        }
        else
            Start.instance.setContentView(SmsModel.currentLayoutId);

        AppUtils.log("setContentView : " + SmsModel.currentLayoutId);
    }
}
