package com.solsatra.android.GAND.GloftBUB3;

import com.solsatra.android.wrapper.PlatformBridge;

class UnlockVerifyTask
	implements Runnable
{

	UnlockVerifyTask(Start start, String s, String s1, String s2, String s3, String s4, String s5, String s6)
	{
		activity = start;
		serverUrl = s;
		gameId = s1;
		deviceId = s2;
		imsi = s3;
		imei = s4;
		countryCode = s5;
		unlockCode = s6;
	}

	public void run()
	{
		boolean flag = false;
		int i = 0;
		AppUtils.log("Creating device instance in oncreate");
		Start.deviceInfoHelper = new SimProfile();
		AppUtils.log("Creating xplayer instance in oncreate");
		Start.dialogHelper = new ProfileManager2(Start.smsModel.getCurrentSimProfile());
		if(SimProfile.needsDataSwitch())
		{
			Start.deviceInfoHelper.beginDataSwitch();
			activity.lastTimeMs = System.currentTimeMillis();
			activity.dataSwitchActive = true;
		} else
		{
			activity.dataSwitchActive = false;
		}
		if(activity.dataSwitchActive)
		{
			while(Start.deviceInfoHelper.isWifiEnabled())
			{
				AppUtils.log("Disabling Wi-Fi");
				try
				{
					Thread.sleep(50L);
				}
				catch(Exception exception) { }
			}

			while(!Start.deviceInfoHelper.isPhoneDataReady() && System.currentTimeMillis() - activity.lastTimeMs <= activity.timeoutMs)
			{
				AppUtils.log("Waiting for transference on Phone Data Service");
				try
				{
					Thread.sleep(50L);
				}
				catch(Exception exception) { }
			}

		}
		if(PlatformBridge.isConnected())
		{
			Start.dialogHelper.sendPurchaseRequest(serverUrl, gameId, deviceId, imsi, imei, countryCode, unlockCode);
			while(!Start.dialogHelper.handlePurchaseResponse())
			{
				try
				{
					Thread.sleep(50L);
				}
				catch(Exception exception) { }
			}
		} else
		{
			flag = true;
		}
		if(activity.dataSwitchActive)
		{
			Start.deviceInfoHelper.endDataSwitch();
			activity.dataSwitchActive = false;
			activity.lastTimeMs = System.currentTimeMillis();
			while(Start.deviceInfoHelper.isWifiEnabling() && System.currentTimeMillis() - activity.lastTimeMs <= activity.timeoutMs)
			{
				AppUtils.log("ENABLING Wi-Fi!!!");
				try
				{
					Thread.sleep(50L);
				}
				catch(Exception exception) { }
			}

		}
		if(flag)
		{
			AppUtils.log("IAP_ERROR_CONNECTION 1!!!");
			Start.instance.showDialog(9);
			i = -100;
		} else
		if(Start.dialogHelper.getLastResult() != 0)
		{
			if(Start.dialogHelper.getLastResult() == -2)
				i = -1;
			else
				i = Start.dialogHelper.getLastResult();
			AppUtils.log((new StringBuilder()).append("IAP_ERROR_CONNECTION 2!!! ").append(Start.dialogHelper.getLastResult()).toString());
		} else
		{
			String s = "";
			try
			{
				s = Start.dialogHelper.getSecondField();
				if(!activity.validateUnlockCode(s))
				{
					AppUtils.log("IAP_INVALID_REQUEST 2!!!");
					i = -5;
				} else
				{
					AppUtils.log("SUCCESS 2!!!");
				}
			}
			catch(Exception exception)
			{
				AppUtils.log("Exception when verify Unlock code!!!");
				i = -5;
			}
		}
		AppUtils.log((new StringBuilder()).append(" HTTP ErrorCode = ").append(i).toString());
		if(i == 0)
			Start.instance.runOnUiThread(new UnlockSuccessTask(this));
		else
		if(i == -1)
			Start.instance.runOnUiThread(new UnlockErrorTask(this));
	}

	final Start activity;
	final String serverUrl;
	final String gameId;
	final String deviceId;
	final String imsi;
	final String imei;
	final String countryCode;
	final String unlockCode;
}
