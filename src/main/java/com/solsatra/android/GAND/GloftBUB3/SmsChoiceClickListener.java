package com.solsatra.android.GAND.GloftBUB3;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;

final class SmsChoiceClickListener
    implements android.view.View.OnClickListener
{

    SmsChoiceClickListener(RadioButton radiobutton, String s1, Dialog dialog1, RadioButton radiobutton1, RadioButton radiobutton2)
    {
        directRadio = radiobutton;
        phoneNumber = s1;
        dialog = dialog1;
        smsRadio = radiobutton1;
        smsPlainRadio = radiobutton2;
    }

    public void onClick(View view)
    {
        if(directRadio.isChecked())
        {
        	Start.instance.launchSmsSender(phoneNumber, Start.smsContent);
            dialog.dismiss();
        } else
        if(smsRadio.isChecked())
        {
        	AppUtils.setBooleanPref("PREFERENCES_SMS_WAS_SENT", true);
        	if(SmsModel.altPriceMode)
        		SmsModel.comeBackFullGame2();
        	else
            	Start.smsModel.setLayout2(2130968610);
            Intent sendIntent = new Intent("android.intent.action.VIEW", Uri.parse("sms:" + phoneNumber));
            sendIntent.putExtra("sms_body", Start.smsContent);
            Start.instance.startActivity(sendIntent);
            dialog.dismiss();
        } else
        if(smsPlainRadio.isChecked())
        {
        	AppUtils.setBooleanPref("PREFERENCES_SMS_WAS_SENT", true);
        	if(SmsModel.altPriceMode)
            	SmsModel.comeBackFullGame2();
        	else
            	Start.smsModel.setLayout2(2130968610);
            Intent sendIntent = new Intent("android.intent.action.VIEW", Uri.parse("sms:"));
            Start.instance.startActivity(sendIntent);
            dialog.dismiss();
        }
    }

    final RadioButton directRadio;
    final String phoneNumber;
    final Dialog dialog;
	final RadioButton smsRadio;
	final RadioButton smsPlainRadio;
}
