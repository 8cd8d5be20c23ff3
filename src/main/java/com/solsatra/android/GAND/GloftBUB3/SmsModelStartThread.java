package com.solsatra.android.GAND.GloftBUB3;

class SmsModelStartThread extends Thread
{

    SmsModelStartThread(Start start)
    {
        activity = start;
    }

    @Override
	public void run()
    {

        if (AppUtils.getBooleanPref("PREFERENCES_GAME_UNLOCKED") || SmsModel.altPriceMode == true || SmsModel.carrierMatched == true)
        {

        }
        else
        {
            AppUtils.log(" Start s_SMSModel.onStart() ");
            Start.smsModel.onStart();
            SmsModel.hasWindowFocus = true;
            Start.smsModel.onResume();
            SmsModel.hasWindowFocus = false;
        }

    }

    final Start activity;
}
