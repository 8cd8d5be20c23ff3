/*
 * One click handler for the SMS purchase buttons, which dispatches on the view id. Four of the
 * five cases first dismiss SmsModel.confirmDialog if one exists. After that they either return to
 * the game, start handlePurchase, open the exit-confirmation layout, or request a missing
 * permission before purchasing.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.solsatra.android.wrapper.AppSettings;

import java.util.ArrayList;
import java.util.List;

class SmsButtonClickListener implements View.OnClickListener {

	final SmsModel screen;

	SmsButtonClickListener(SmsModel screen) {
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
	    int vid = 0;
		
		String	tag = null;
		
		// If the String cast of the tag throws, tag becomes null and vid keeps its id. If getId
		// throws, vid stays 0, which matches no case.
		try {
			vid = v.getId();
			tag = (String) v.getTag();
		}
		catch(Exception e) {
			tag = null;
		}
		
		switch (vid) {
			
			case R.id.button_cancel_popup:
			case R.id.button_sms_change_billing:
				if (null != SmsModel.confirmDialog)
					SmsModel.confirmDialog.dismiss();
				
				if (SMS.smsSendEnabled)
					SmsModel.comeBackFullGame2();
				else
				{
				    // With SMS sending off, only a button tagged "exit", in any letter case, quits
				    // the game. Any other tag just leaves the dialog closed.
				    if ((tag != null) && ((tag.toString()).equalsIgnoreCase("exit")))
				    	Start.instance.exitGame();
				}
				
				break;
			case R.id.button_popup_confirm_buy:
				if (null != SmsModel.confirmDialog)
					SmsModel.confirmDialog.dismiss();

				screen.handlePurchase();
				break;
			case R.id.button_sms_try_again:
				
				if (null != SmsModel.confirmDialog)
					SmsModel.confirmDialog.dismiss();
				
				// Checks run in order. A missing SMS permission shows the sending layout and
				// requests it. Otherwise, phone-state permission is requested on a multi-SIM
				// device after an SMS attempt. Only when neither applies does the purchase start.
				if (!DemoUtils.hasSmsPermission()) {
					AppUtils.log("setLayout(R.layout.layout_sms_sending) 6");
					Start.instance.smsModel.setLayout2(R.layout.layout_sms_sending);
					AppSettings.smsPermissionRequested = true;
					DemoUtils.requestSmsPermission();
				} else if (SimInfo.getSimCount() > 1 && !DemoUtils.hasPhoneStatePermission() && Start.smsAttempted) {
					List<String> permissions = new ArrayList();
					permissions.add("android.permission.READ_PHONE_STATE");
					String[] permissionsArray = null;
					
					if (permissions.size() > 0)
						permissionsArray = (String[]) permissions.toArray(new String[permissions.size()]);

					if(permissionsArray != null)
						Start.instance.requestPermissions(permissionsArray, 0);
				}
				else
					screen.handlePurchase();
				break;
			case R.id.button_popup_confirm_later:
				if (null != SmsModel.confirmDialog)
					SmsModel.confirmDialog.dismiss();
			
				screen.setLayout2(R.layout.layout_confirm_exit);
				break;
			case 555:
				// Opens the system internet connectivity panel (Android 10 and later)
				if (Build.VERSION.SDK_INT > 28) {
					Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
					// The panel's result returns through Start's onActivityResult with request
					// code 123654.
					Start.instance.startActivityForResult(panelIntent, 123654);
				}
				break;
		}
	}
}
