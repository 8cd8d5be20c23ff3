/*
 * Initialises AppUtils from the broadcast context if none is cached. If the game is not unlocked
 * and no promo notification was recorded, it logs an ACTION_SHUTDOWN broadcast, and it changes no
 * other state.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ShutdownReceiver extends BroadcastReceiver
{

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (AppUtils.getCachedContext() == null)
			AppUtils.init(context);

		if (!AppUtils.hasFlag("PREFERENCES_GAME_UNLOCKED"))
		{
			boolean promoNotificationSent = AppUtils.getBooleanPref("PREFERENCES_WAS_SEND_PROMO_NOTIFICATION", false);
			if (!promoNotificationSent)
			{
				if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_SHUTDOWN))
				{
					AppUtils.log("***************** ShutdownReceiver  Intent.ACTION_SHUTDOWN ");
				}
			}
		}
	}
}
