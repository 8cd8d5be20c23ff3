package com.solsatra.android.GAND.GloftBUB3;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.List;

public class SimInfo
{
	public static SubscriptionInfo findActiveSubscriptionById(int subscriptionId)
	{
		SubscriptionInfo result = null;

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1)
		{
			final SubscriptionManager subscriptionManager = SubscriptionManager.from(AppUtils.getContext());

			final List<SubscriptionInfo> infoList = subscriptionManager.getActiveSubscriptionInfoList();

			for (SubscriptionInfo subscriptionInfo : infoList)
			{
				if (subscriptionInfo.getSubscriptionId() == subscriptionId)
				{
					result = subscriptionInfo;
					break;
				}
			}
		}

		return result;
	}

	public static int getSimStateForSlot(int slot)
	{
		int simState = 0;

		TelephonyManager tm = (TelephonyManager) AppUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1 && getSimCount() > 1)
		{
			simState = tm.getSimState(slot);
		}
		else
		{
			simState = tm.getSimState();
		}

		AppUtils.log("getSimStateFromSlotIndex slot = " + slot + " SimState = " + simState);

		return simState;
	}
	
	public static int getSubscriptionIdForSlot(int slotIndex)
	{
		int subID = -1;

		final SubscriptionManager subscriptionManager = SubscriptionManager.from(AppUtils.getContext());
		
		subID = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(slotIndex).getSubscriptionId();
		
		AppUtils.log("getSubscriptionIdFromSlotIndex slot = " + slotIndex + " subID = " + subID);

		return subID;
	}
	
	public static String getSimOperatorForSlot(int slot)
	{
		String simOperator = "";

		TelephonyManager telephonyManager = (TelephonyManager) AppUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);

		try
		{
			Method mtd1 = Class.forName(telephonyManager.getClass().getName()).getMethod("getSimOperator", int.class);
			
			Object result1 = mtd1.invoke(telephonyManager, getSubscriptionIdForSlot(slot)); // SubscriptionId not SlotId
			
			if (result1 != null)
			{
				simOperator = result1.toString();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();

		}

		AppUtils.log("getSimOperatorFromSlotIndex slot = " + slot + " SimOperator = " + simOperator);

		return simOperator;
	}
	

	public static String getNetworkCountryIsoForSlot(int slot)
	{
		String networkCountryIso = "";

		TelephonyManager telephonyManager = (TelephonyManager) AppUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);

		try
		{
			Method mtd7 = Class.forName(telephonyManager.getClass().getName()).getMethod("getNetworkCountryIso", int.class);
			
			Object result7 = mtd7.invoke(telephonyManager, getSubscriptionIdForSlot(slot)); // SubscriptionId not SlotId
			
			if (result7 != null)
			{
				networkCountryIso = result7.toString();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();

		}

		AppUtils.log("getSimOperatorFromSlotIndex slot = " + slot + " getNetworkCountryIso = " + networkCountryIso);

		return networkCountryIso;
	}

	public static String getSimCountryIsoForSlot(int slot)
	{
		String countryIso = "";

		TelephonyManager telephonyManager = (TelephonyManager) AppUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);

		try
		{
			Method mtd7 = Class.forName(telephonyManager.getClass().getName()).getMethod("getSimCountryIso", int.class);
			
			Object result7 = mtd7.invoke(telephonyManager, getSubscriptionIdForSlot(slot)); // SubscriptionId not SlotId
			
			if (result7 != null)
			{
				countryIso = result7.toString();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();

		}

		AppUtils.log("getSimOperatorFromSlotIndex slot = " + slot + " getSimCountryIso = " + countryIso);

		return countryIso;
	}

	public static List getActiveSubscriptionInfoList2()
	{
		List list = null;

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1)
		{
			final SubscriptionManager subscriptionManager = SubscriptionManager.from(AppUtils.getContext());

			list = subscriptionManager.getActiveSubscriptionInfoList();
		}

		return list;
	}
	
	public static int getSimCount()
	{
		int simCount = 1;
		
		AppUtils.log(" android.os.Build.VERSION.SDK_INT " + android.os.Build.VERSION.SDK_INT);
		
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1)
		{
			TelephonyManager telMngr = (TelephonyManager) AppUtils.getContext().getSystemService(Context.TELEPHONY_SERVICE);

			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
			{
				simCount = telMngr.getActiveModemCount();
			}
			else
			{
				simCount = telMngr.getPhoneCount();
			}

			AppUtils.log(" getSimCount : " + simCount);

			if (simCount == 0)
			{
				simCount = 1;
			}
		}

		return simCount;
	}
	
	public static boolean hasAnySim()
	{
		boolean hasSim = false;

		for (int i = 0; i < getSimCount(); i++)
		{
			int simState = getSimStateForSlot(i);

			AppUtils.log("HasAnySim in slot: " + i + " state: " + simState);

			// TelephonyManager.SIM_STATE_READY
			if (simState == TelephonyManager.SIM_STATE_READY && (Start.smsModel.getSimProfile(i).isSimReady()))
			{
				hasSim = true;
				break;
			}
		}

		return hasSim;
	}
	
	public static int getAvailableSimCount()
	{

		int totalSimAvailable = 0;

		for (int i = 0; i < getSimCount(); i++)
		{
			int simState = getSimStateForSlot(i);

			AppUtils.log("totalSimInsert in slot: " + i + " state: " + simState);

			if (simState != TelephonyManager.SIM_STATE_NOT_READY && simState != TelephonyManager.SIM_STATE_ABSENT)
			{
				totalSimAvailable++;
			}
		}

		AppUtils.log("totalSimAvailable: " + totalSimAvailable);

		return totalSimAvailable;
	}

	public static int getReadySimCount()
	{

		int totalSimAvailable = 0;

		for (int i = 0; i < getSimCount(); i++)
		{
			int simState = getSimStateForSlot(i);

			AppUtils.log("totalSimInsert in slot: " + i + " state: " + simState);

			if (simState != TelephonyManager.SIM_STATE_NOT_READY && simState != TelephonyManager.SIM_STATE_ABSENT && Start.smsModel.getSimProfile(i) != null && Start.smsModel.getSimProfile(i).isSimReady()
					&& Start.smsModel.getSimProfile(i).isBalanceOk() && !Start.smsModel.getSimProfile(i).hasErrorGeneric())
			{
				totalSimAvailable++;
			}
		}

		AppUtils.log("totalSimAvailable: " + totalSimAvailable);

		return totalSimAvailable;
	}

	public static int getFirstInsertedSimSlot()
	{

		int firstInsertSimSlot = 0;
		int simState;

		for (int i = 0; i < getSimCount(); i++)
		{

			simState = getSimStateForSlot(i);
			AppUtils.log("getFirstInsertSimSlot in slot: " + i + " state: " + simState);

			if (simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_NOT_READY)
			{
				firstInsertSimSlot = i;
				break;
			}
		}
		AppUtils.log("getFirstInsertSimSlot: " + firstInsertSimSlot);

		return firstInsertSimSlot;
	}
}
