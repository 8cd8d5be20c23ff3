/*
 * A translucent activity that sends one SMS to a server number and times the wait. onCreate reads
 * the number and text from the launching intent, makes the window translucent through hidden
 * Activity methods found by reflection, and starts a DelayedSmsRunnable on a new thread. Each send
 * registers a new SmsSentReceiver for the sent action and then hands the text to SmsManager, on
 * the SIM of SmsModel.selectedSlot when it can. A SmsCountDownTimer runs while the window has
 * focus and is cancelled when focus is lost.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.KeyEvent;
import android.view.Window;

import java.lang.reflect.Method;

public class SMSSender extends Activity
{

	/**
	 * The field is static, so it outlives this activity, and cancelTimeout reaches only the timer
	 * most recently assigned here.
	 */
	public static CountDownTimer sendTimeoutTimer;

	public static int retryCount = 0;

	public static int maxRetries = 0;

	/**
	 * With 40000 ms and 1000 ms ticks, the timer started on focus spans 40 one-second ticks.
	 */
	int timeoutMillis = 40000;

	int tickMillis = 1000;

	/**
	 * Both are filled in onCreate from the SMS_SERVER_NUMBER and SMS_TEXT extras and are null if
	 * an extra is absent.
	 */
	private String serverNumber, smsText;

	Activity activity;

	// makes the activity translucent through hidden Activity methods
	public static void makeActivityTranslucent(Activity a)
	{
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
		{
			convertToTranslucentApi21(a);
		} else
		{
			convertToTranslucentLegacy(a);
		}
	}

	/**
	 * Finds the private nested listener type by name and calls convertToTranslucent with a null
	 * listener. Any failure, such as no matching class or method, is swallowed, and the window
	 * keeps its theme.
	 */
	public static void convertToTranslucentLegacy(Activity a)
	{
		try
		{
			Class<?>[] classes = Activity.class.getDeclaredClasses();
			Class<?> translucentConversionListenerClazz = null;
			for (Class<?> clazz : classes)
			{
				if (clazz.getSimpleName().contains("TranslucentConversionListener"))
				{
					translucentConversionListenerClazz = clazz;
				}
			}
			Method method = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz);
			method.setAccessible(true);
			method.invoke(a, new Object[] { null });
		} catch (Throwable t)
		{}
	}

	/**
	 * From API 21 the hidden method also takes ActivityOptions, so the activity's own options are
	 * fetched first through the hidden getActivityOptions and passed along with a null listener.
	 */
	private static void convertToTranslucentApi21(Activity a)
	{
		try
		{
			Method getActivityOptions = Activity.class.getDeclaredMethod("getActivityOptions");
			getActivityOptions.setAccessible(true);
			Object options = getActivityOptions.invoke(a);
			Class<?>[] classes = Activity.class.getDeclaredClasses();
			Class<?> translucentConversionListenerClazz = null;
			for (Class<?> clazz : classes)
			{
				if (clazz.getSimpleName().contains("TranslucentConversionListener"))
				{

					translucentConversionListenerClazz = clazz;
				}
			}
			Method convertToTranslucent = Activity.class.getDeclaredMethod("convertToTranslucent", translucentConversionListenerClazz, ActivityOptions.class);
			convertToTranslucent.setAccessible(true);
			convertToTranslucent.invoke(a, null, options);
		} catch (Throwable t)
		{}
	}

	/**
	 * Does nothing if no timer was ever started. A cancelled timer stays assigned, so a second
	 * call only cancels it again.
	 */
	final void cancelTimeout()
	{
		if (sendTimeoutTimer != null)
		{
			sendTimeoutTimer.cancel();
		}
	}

	/**
	 * Sends to the number and text read in onCreate; sentAction names the broadcast that reports
	 * the result.
	 */
	public void sendSms(String sentAction)
	{
		sendSmsMessage(sentAction, serverNumber, smsText);
	}

	public void sendSmsMessage(String sentAction, String phoneNumber, String message)
	{
		// A userToken that AppUtils.isValidNumber accepts replaces the given destination;
		// otherwise phoneNumber is used as passed.
		if (Config.userToken != null)
		{
			if (AppUtils.isValidNumber(Config.userToken))
			{
				phoneNumber = Config.userToken;
			}
		}
		AppUtils.log("SMSSender: ***** sendSMS()***** ");

		// Request code 0 with the same action matches the same PendingIntent on repeated sends.
		// The receiver is registered below, before sendTextMessage, so the result broadcast has a
		// listener when it fires.
		PendingIntent sentPI = PendingIntent.getBroadcast(this, 0, new Intent(sentAction), PendingIntent.FLAG_IMMUTABLE);
		// The overload that takes flags exists from API 26. Every call registers another
		// SmsSentReceiver bound to this activity and action.
		if (Build.VERSION.SDK_INT >= 26)
		{
			registerReceiver(new SmsSentReceiver(this, sentAction), new IntentFilter(sentAction), Context.RECEIVER_EXPORTED);
		}
		else
		{
			registerReceiver(new SmsSentReceiver(this, sentAction), new IntentFilter(sentAction));
		}
		SmsManager smsManager;
		// Send on the specified SIM
		if (Build.VERSION.SDK_INT >= 22 && DemoUtils.hasPhoneStatePermission())
		{
			// Sending on a chosen SIM needs API 22 and phone-state permission; otherwise the
			// default SmsManager is used.
			AppUtils.log("*****SMSSender: send SMS on slot " + SmsModel.selectedSlot);

			SubscriptionManager sm = SubscriptionManager.from(Start.instance);

			// A slot with no active subscription returns null and falls back to the default
			// manager; for example, slot 1 on a single-SIM phone.
			SubscriptionInfo i = sm.getActiveSubscriptionInfoForSimSlotIndex(SmsModel.selectedSlot);
			if (i == null)
			{
				smsManager = SmsManager.getDefault();
			} else
			{
				smsManager = SmsManager.getSmsManagerForSubscriptionId(i.getSubscriptionId());
			}
		} else
		{
			smsManager = SmsManager.getDefault();
		}
		AppUtils.log("SMSSender: serverNumber = " + phoneNumber + " smsContent = " + message);
		// No delivery intent is passed, so only the sent result is reported, through sentPI.
		smsManager.sendTextMessage(phoneNumber, null, message, sentPI, null);
		AppUtils.log("***** Sent! ***** ");
	}

	/**
	 * Sends the stored text with the fixed action SMS_SENT, which is the action the new
	 * SmsSentReceiver listens for.
	 */
	public void notifySmsSent()
	{
		sendSms("SMS_SENT");
	}

	@Override
	public void onCreate(Bundle icicle)
	{
		// The translucent theme is set before super.onCreate so the window is created with it.
		setTheme(android.R.style.Theme_Translucent_NoTitleBar);
		super.onCreate(icicle);
		activity = this;

		makeActivityTranslucent(activity);

		// get border drawable and apply it to background
		Resources r = getResources();
		// A drawable from SmsModel takes priority. Otherwise a drawable resource is inset by
		// SmsModel's insets, but only when the left or top inset is non-zero.
		if (SmsModel.backgroundDrawable == null)
		{
			if ((SmsModel.insetLeft != 0) || (SmsModel.insetTop != 0))
			{
				Drawable d = r.getDrawable(2130837505);
				InsetDrawable inset = new InsetDrawable(d, SmsModel.insetLeft, SmsModel.insetTop, SmsModel.insetRight, SmsModel.insetBottom);
				getWindow().setBackgroundDrawable(inset);
			}
		} else
		{
			Window window = getWindow();
			window.setBackgroundDrawable(SmsModel.backgroundDrawable);
		}

		// make the window background transparent
		getWindow().setBackgroundDrawable(new ColorDrawable(0));

		setContentView(2130968634);
		serverNumber = activity.getIntent().getStringExtra("SMS_SERVER_NUMBER");
		smsText = activity.getIntent().getStringExtra("SMS_TEXT");
		AppUtils.log("***** m_strSMSServerNumber: " + serverNumber);
		AppUtils.log("***** m_strSMSContent: " + smsText);

		// The send runs through DelayedSmsRunnable on its own thread, so onCreate returns without
		// waiting.
		new Thread(new DelayedSmsRunnable(this)).start();
	}

	@Override
	public void onDestroy()
	{
		AppUtils.log("SMSSender: ***** onDestroy() ***** ");
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent e)
	{
		AppUtils.log("***** onKeyDown(), keyCode: " + keyCode + ", event: " + e);
		// While a window exists, every key except Home and Back is consumed. Home and Back show a
		// toast and return false, which leaves them to the system.
		if (getWindow() != null && keyCode != KeyEvent.KEYCODE_HOME && keyCode != KeyEvent.KEYCODE_BACK)
		{
			return true;
		} else
		{
			AppUtils.showToast(Start.instance.getString(2131231909));
			return false;
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		AppUtils.log("SMSSender: ***** onWindowFocusChanged() ***** hasFocus: " + hasFocus);
		// -- Hide System UI 
		com.solsatra.android.wrapper.SystemUiHelper.hideSystemUiOnUiThread(this);
		// On focus, a timeoutMillis below one tick ends the activity at once with result 2, and
		// zero or less starts nothing. Otherwise a fresh timer runs the full 40000 ms each time
		// focus returns.
		if (hasFocus)
		{
			if (timeoutMillis > 0)
			{
				if (timeoutMillis < tickMillis)
				{
					activity.setResult(2);
					this.finish();
				} else
				{
					sendTimeoutTimer = new SmsCountDownTimer(this, timeoutMillis, tickMillis);
					sendTimeoutTimer.start();
				}
			}
		} else
		{
			// The timer is cancelled and not resumed later; regaining focus starts a new one from
			// the full timeout.
			cancelTimeout();
		}
	}
}
