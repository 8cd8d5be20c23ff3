/*
 * Returns the client id by delegating to AnalyticsEventConfig.getEventConfig().
 */
package com.solsatra.android.GAND.GloftBUB3;

import com.solsatra.android.GAND.GloftBUB3.S480x800.AnalyticsEventConfig;

public class ClientIdHelper
{
	public static String getClientId()
	{
		return AnalyticsEventConfig.getEventConfig();
	}
}
