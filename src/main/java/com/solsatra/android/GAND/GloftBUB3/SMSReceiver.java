/*
 * Handles incoming SMS broadcasts by joining the bodies of all message parts into one string and
 * sorting it into an unlock, an error reply or a success notice. An unlock stores the unlocked
 * flag, switches the SmsModel layout and records a price event. An error switches to another
 * layout and stops SmsModel's countdown and poll timers. A success notice records a promo event
 * and unregisters this receiver. Once the flag is stored, later broadcasts only unregister Start's
 * receiver, unless Start.isDigpRequest is set.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.solsatra.android2d.igp.IgpSettings;

public class SMSReceiver extends BroadcastReceiver
{

	boolean receiverActive = false;

	/**
	 * Holds the result of the latest unlock check and is overwritten on every broadcast that
	 * reaches the message branch.
	 */
	public boolean gameUnlocked = false;

	@Override
	public void onReceive(Context context, Intent intent)
	{

		AppUtils.log("********* SMSReceiver: onReceive() *********");

		// Once unlocked, only unregister the receiver
		if (AppUtils.hasFlag("PREFERENCES_GAME_UNLOCKED") && !Start.isDigpRequest)
		{
			AppUtils.log("********* SMSReceiver: Game was unlocked *********");
			try
			{
				// With no Start instance the unregister is skipped and Start.receiverRegistered
				// keeps its old value.
				if (Start.instance != null)
				{
					Start.instance.unregisterReceiver(Start.smsReceiver);
					Start.receiverRegistered = false;
				}
			} catch (Exception e)
			{
				AppUtils.log("********* SMSReceiver: Cannot unregisterReceiver: Exception: " + e);
			}
		} else
		{
			try
			{
				String Unlock_Msg = "";
				// One PDU arrives per message part, so a long SMS is rebuilt by appending the
				// parts in order before it is checked. A missing extra or a bad PDU throws into
				// the catch below, and nothing is changed.
				Object[] pdus = (Object[]) intent.getExtras().get("pdus");
				SmsMessage[] messages = new SmsMessage[pdus.length];
				for (int i = 0; i < messages.length; i++)
				{

					messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);

					Unlock_Msg += messages[i].getMessageBody().toString();

				}
				AppUtils.log("********* SMSReceiver: Unlock_Msg" + Unlock_Msg);

				// Check for unlock
				gameUnlocked = AppUtils.checkUnlockMessage(Unlock_Msg);
				if (gameUnlocked)
				{
					AppUtils.log(" ************************** SMSReceiver: Game now is unlocked ! ");
					AppUtils.setBoolean("PREFERENCES_GAME_UNLOCKED", true);
					// The preference is written before the layout switch, so if Start.instance is
					// null the unlock is still stored when the exception is caught.
					Start.instance.smsModel.setLayout2(2130968636);

					TrackingEvents.trackPriceEvent();
				} else if (AppUtils.hasErrorCode(Unlock_Msg))
				{
					// if there is error code ,no need to keep on waiting,show error text

					AppUtils.log(" ************************** SMSReceiver: has error code in SMS from server ! ");
					Start.instance.smsModel.setLayout2(2130968627);

					// once error is reported ,no need to check the server
					// timer, so stop it
					if ((SmsModel.acceptsInput && SmsModel.countdownTimer != null))
					{
						SmsModel.countdownTimer.cancel();
						// reset the carrier index
						SmsModel.waitingTime = -1;
					}
					// The poll timer is set to null after cancelling, but the countdown timer
					// stays assigned; both steps run only while SmsModel.acceptsInput is set.
					if ((SmsModel.acceptsInput && SmsModel.pollTimer != null))
					{
						SmsModel.pollTimer.cancel();
						SmsModel.pollTimer = null;
					}

				} else if (AppUtils.isSuccessMessage(Unlock_Msg))
				{
					TrackingEvents.trackPromoPriceEvent();
					// unregisterReceiver throws if this receiver is not registered on the
					// application context; the exception is only logged and receiverRegistered
					// then stays true.
					AppUtils.getAppContext().unregisterReceiver(this);
					Start.receiverRegistered = false;
				}

			} catch (Exception e)
			{
				AppUtils.log("********* SMSReceiver: Exception: " + e);
			}
		}
	}
}
