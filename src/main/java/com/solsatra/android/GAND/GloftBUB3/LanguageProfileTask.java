/*
 * Background task started from setLanguageForWrapper: it initialises the SMS profile, then
 * refreshes the double-confirm state.
 */
package com.solsatra.android.GAND.GloftBUB3;

final class LanguageProfileTask implements Runnable
{
    public void run()
    {
        AppUtils.log(" initprofile in setLanguageForWrapper ");
        Start.instance.smsModel.initProfile();
        Start.instance.smsModel.refreshDoubleConfirmState();
        return;
    }
}
