/*
 * Tracks SIM and SMS state for the purchase flow. setCurrentDevice stores the SimProfile, passes
 * it to the ProfileManager created in the constructor and splits its operator code into MCC and
 * MNC. isSimReady combines those codes with the network-operator text and a WAP-profile test.
 * initDeviceInfo and initPrimaryInfo build ProfileManager2 objects from the stored device, so they
 * need setCurrentDevice first. Balance and generic-error flags are public fields with setters and
 * logging getters.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.res.Resources;

public class SmsState
{
	private String mcc;
	private String mnc;
	private ProfileManager2 primaryInfo;
	private ProfileManager2 deviceInfo;
	public Thread balanceThread;
	public Thread errorThread;
	public boolean demoChecked;
	public boolean demoActive;
	public boolean smsBlocked;

	private ProfileManager simProfile;
	private SimProfile device;
	public boolean balanceOk;
	public boolean errorGeneric;

	public SmsState() {
		mcc = null;
		mnc = null;
		primaryInfo = null;
		deviceInfo = null;
		balanceThread = null;
		errorThread = null;
		demoChecked = false;
		demoActive = false;
		smsBlocked = false;

		// Balance starts as ok and the generic error as unset, so both checks pass until a setter
		// reports otherwise.
		balanceOk = true;
		errorGeneric = false;

		// simProfile is assigned only here, so getSimProfile never returns null.
		simProfile = new ProfileManager();
		primaryInfo = null;
		deviceInfo = null;
		balanceThread = null;
	}

	public void setBalanceOk(boolean value) {
		balanceOk = value;
	}

	public void setErrorGeneric(boolean value) {
		errorGeneric = value;
	}

	/**
	 * device must be non-null, because it is dereferenced for logging before any check.
	 */
	public void setCurrentDevice(SimProfile device)
	{
		this.device = device;
		simProfile.setDevice(this.device);
		AppUtils.log((new StringBuilder()).append("setCurrentDevice simoperator = ").append(device.getSimOperator()).append(" s_operator ").append(device.getSimOperatorName()).append(" simoperator name  ").append(device.getSimOperatorName()).toString());
		
		String s_operator = device.getSimOperator();
		// The first three characters become the MCC and the rest the MNC; for example, "12345"
		// gives "123" and "45". A null or blank code keeps the earlier values.
		if (s_operator != null && s_operator.trim().length() != 0) {
			mcc = s_operator.substring(0, 3);
			mnc = s_operator.substring(3, device.getSimOperator().length());
		}
	}
	
	public SimProfile getDevice()
	{
		return device;
	}

	// True when the SIM has an operator code, network service and a non-WAP profile
	public boolean isSimReady() {
		boolean flag = false;
		if (device != null) {
			AppUtils.log((new StringBuilder()).append(" mDevice.getNetworkOperator(): ").append(device.getNetworkOperator()).toString());
			AppUtils.log((new StringBuilder()).append(" m_MCC= ").append(mcc).append(" m_MNC ").append(mnc).toString());
		} else {
			AppUtils.log(" mDevice is null");
		}

		Resources res = AppUtils.getContext().getResources();
		// Resolves the system "emergency_calls_only" string so the operator text can be matched in
		// the device's language.
		int resid = res.getSystem().getIdentifier("emergency_calls_only", "string", "android");
		String emergencycall = Start.instance.getString(resid);

		// Each later test is joined after isMCing with &&, so a null device or a missing MCC or
		// MNC short-circuits before getNetworkOperator is called.
		boolean isMCing = mcc != null && mnc != null && device != null;
		
		// An operator text of "No service" is accepted only while airplane mode is on.
		isMCing = isMCing && ((!device.getNetworkOperator().contains("No service"))
				||(device.getNetworkOperator().contains("No service") && SmsModel.isAirplaneModeOn(Start.instance.getApplicationContext())));
		
		isMCing = isMCing && !device.getNetworkOperator().contains(emergencycall) && !device.getNetworkOperator().contains("SIM_ERROR_UNKNOWN");
		
		boolean isWapDef = false;

		// cheatPromoEnabled chooses which profile gets the WAP test: the DIGP profile when set,
		// the current profile otherwise.
		if (getSimProfile() != null) {
			if(SmsModel.cheatPromoEnabled == false)
				isWapDef = SmsModel.isWapProfile(getSimProfile().getCurrentProfile());
			else
				isWapDef = SmsModel.isWapProfile(getSimProfile().getDigpProfile());

			if(isWapDef) {
				AppUtils.log("****** Profile of sim  is wap profile");
			} else {
				AppUtils.log("****** Profile of sim  detectable");
			}
		}

		AppUtils.log((new StringBuilder()).append(" isWapProfile= ").append(isWapDef).toString());

		// The SIM counts as ready only when every operator check passes and the chosen profile is
		// not a WAP profile.
		if(!isMCing || (isWapDef == true))
			flag = false;
		else
			flag = true;

		return flag;
	}

	public boolean isBalanceOk() {
		AppUtils.log((new StringBuilder()).append(" Balance Status= ").append(balanceOk).toString());
		return balanceOk;
	}

	public boolean hasErrorGeneric() {
		AppUtils.log((new StringBuilder()).append(" getErrorGeneric ").append(errorGeneric).toString());
		return errorGeneric;
	}

	/**
	 * Needs setCurrentDevice to have run first, because the device is dereferenced for logging.
	 */
	public void initDeviceInfo()
	{
            AppUtils.log((new StringBuilder()).append("set mDevice with simoperator = ").append(device.getSimOperator()).toString());
            deviceInfo = new ProfileManager2(device);
	}

	public ProfileManager2 getDeviceInfo()
	{
		return deviceInfo;
	}
	
	/**
	 * Each call replaces the earlier primary info with a new one built from the current device.
	 */
	public void initPrimaryInfo() {
		primaryInfo = new ProfileManager2(device);
	}
	
	public ProfileManager2 getPrimaryInfo() {
		return primaryInfo;
	}
	
	public ProfileManager getSimProfile() {
		return simProfile;
	}
}
