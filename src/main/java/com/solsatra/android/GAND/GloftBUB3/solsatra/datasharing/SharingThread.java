/*
 * Thread that stores one key/value pair into every package listed in owner.packages, passing each
 * to owner.store with a content URI built from the package name. The whole loop runs while holding
 * the list's monitor, so code that synchronizes on the same list waits until all stores finish.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.datasharing;

import android.net.Uri;

import com.solsatra.android.GAND.GloftBUB3.solsatra.DebugLog;

/**
 * This class run the thread that save data for sharing
 *
 */
class SharingThread extends Thread
{

	final DataSharer owner;
	final String key;
	final String value;

	SharingThread(DataSharer owner, String key, String value)
	{
		this.owner = owner;
		this.key = key;
		this.value = value;
	}

	@Override
	public void run()
	{
		synchronized (owner.packages)
		{
			DebugLog.logInfo("DataSharing", "Start  Save " + key
					+ " with value " + value);

			int nPackages = owner.packages.size();

			DebugLog.logInfo("DataSharing", "Number of solsatra package:"
					+ nPackages);
			for (int i = 0; i < nPackages; i++)
			{
				DebugLog.logInfo("DataSharing", "solsatraPackages:"
						+ owner.packages.get(i));
				Uri uri = Uri.parse("content://"
						+ owner.packages.get(i) + "/key/");

				owner.store(uri, key, value);
			}

		}
	}
}
