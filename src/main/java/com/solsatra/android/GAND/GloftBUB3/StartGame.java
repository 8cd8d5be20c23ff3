/*
 * The game's launch activity. onCreate registers itself with MIDlet, fills static settings of
 * AppSettings, DeviceSettings, MIDlet and Canvas, then runs BaseActivity.onCreate. When
 * DeviceSettings.checkDevice returns false, it also enables immersive mode, marks the wrapper as
 * started and builds a black layout, on which a posted DisplaySizeUpdater and, from Android P, a
 * CutoutInsetsListener act. onResume builds and initialises GameWrapper only once both surface
 * dimensions are non-zero. onDestroy ends the process with System.exit once the wrapper was
 * started.
 */
package com.solsatra.android.GAND.GloftBUB3;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.microedition.midlet.BaseActivity;
import javax.microedition.midlet.MIDlet;

public class StartGame extends BaseActivity
{

	public static StartGame mainInstance = null;

	/**
	 * Assigned only in createLayout, so it stays null when checkDevice returns true.
	 */
	public static StartGame layoutInstance = null;

	/**
	 * A full-size black view that DisplaySizeUpdater is posted to.
	 */
	View statusTextView = null;

	public DisplayCutoutHelper gameSurface = null;

	/**
	 * Both stay 0 until set elsewhere, and onResume returns early while either is 0.
	 */
	int surfaceWidth;

	int surfaceHeight;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		// Only runs when this activity is the parent. A result for request code 274 is answered
		// with result 274 and that child is closed, and the activity finishes for any request
		// code; super still runs in every case.
		if (MIDlet.wrapperIsParent)
		{
			if (requestCode == 274)
			{
				setResult(274);
				finishActivity(274);
			}
			finish();
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// Set first, so code that reads MIDlet.wrapperActivity during the rest of onCreate sees
		// this instance.
		mainInstance = this;
		MIDlet.wrapperActivity = this;
		com.solsatra.android.wrapper.AppSettings.orientationMode = "portrait";

		// get some device information
		String infoStr = "Phone Model: " + android.os.Build.MODEL;
		infoStr = "Phone SDK: " + android.os.Build.VERSION.SDK_INT;
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int infoInt = display.getWidth();
		infoStr = "Phone Width: " + infoInt;
		infoInt = display.getHeight();
		infoStr = "Phone Height: " + infoInt;

		javax.microedition.lcdui.Canvas.setScale(1.0F, 1.0F);
		// Each side compares the empty string with a non-empty one, so compareTo is never 0 and
		// both flags end up false.
		com.solsatra.android.wrapper.AppSettings.singleAxisAutoAlign = "".compareTo("Single_axis_auto_align") == 0;
		com.solsatra.android.wrapper.AppSettings.multipleAxisAutoAlign = "".compareTo("Multiple_axis_auto_align") == 0;
		javax.microedition.lcdui.Canvas.au(false);
		javax.microedition.lcdui.Canvas.av(true);
		javax.microedition.lcdui.Canvas.setBackKeyCode(-7);
		javax.microedition.lcdui.Canvas.setClearKeyCode(-8);
		MIDlet.aVs = false;
		MIDlet.aWh = true;
		MIDlet.aVv = false;
		MIDlet.aVw = false;
		MIDlet.aVA = false;
		MIDlet.aWg = true;
		MIDlet.aVx = false;
		MIDlet.aVz = false;
		MIDlet.aVH = true;
		MIDlet.aWB = 5;
		com.solsatra.android.wrapper.AppSettings.keyboardEnabled = false;
		com.solsatra.android.wrapper.AppSettings.debugEnabled = false;
		com.solsatra.android.wrapper.AppSettings.rotationEnabled = false;
		com.solsatra.android.wrapper.AppSettings.stretchEnabled = false;
		com.solsatra.android.wrapper.AppSettings.loadingScreenEnabled = false;
		com.solsatra.android.wrapper.AppSettings.lowMemoryEnabled = false;
		// The strings "portrait" and "sensorLandscape" differ, so this is always false.
		com.solsatra.android.wrapper.AppSettings.sensorLandscape = ("portrait".compareTo("sensorLandscape") == 0);
		com.solsatra.android.wrapper.DeviceSettings.touchMode = 1;
		com.solsatra.android.wrapper.DeviceSettings.keyMode = 0;
		com.solsatra.android.wrapper.DeviceSettings.soundMode = 1;
		com.solsatra.android.wrapper.DeviceSettings.bufferMode = 0;
		com.solsatra.android.wrapper.DeviceSettings.cacheMode = 0;
		com.solsatra.android.wrapper.DeviceSettings.gridMode = 0;
		MIDlet.aVI = false;
		MIDlet.aWG = true;
		MIDlet.aWH = false;
		MIDlet.aVE = false;
		MIDlet.aVF = true;
		// With this true, onActivityResult, onResume and onDestroy take their parent paths.
		MIDlet.wrapperIsParent = true;
		MIDlet.isDemo = false;
		MIDlet.aWa = true;
		com.solsatra.android.wrapper.AppSettings.platformCode = "GAND";
		com.solsatra.android.wrapper.AppSettings.demoEnabled = false;
		com.solsatra.android.wrapper.AppSettings.trialEnabled = false;
		com.solsatra.android.wrapper.AppSettings.gameCode = "BUB3";
		com.solsatra.android.wrapper.AppSettings.productCode = "BFLL";
		com.solsatra.android.wrapper.AppSettings.storeProductCode = "BFLL";
		com.solsatra.android.wrapper.AppSettings.billingEnabled = false;
		com.solsatra.android.wrapper.AppSettings.adsEnabled = false;
		com.solsatra.android.wrapper.AppSettings.versionTag = "14.0";
		com.solsatra.android.wrapper.AppSettings.cloudEnabled = false;
		MIDlet.aWb = false;
		MIDlet.aWc = false;
		MIDlet.aVB = false;
		com.solsatra.android.wrapper.AppSettings.platformCode = com.solsatra.android.wrapper.AppSettings.platformCode;
		MIDlet.XO = "14100";
		MIDlet.aVD = "1.4.1";
		com.solsatra.android.wrapper.AppSettings.scaleMode = 2;
		com.solsatra.android.wrapper.AppSettings.multiTouchEnabled = false;
		com.solsatra.android.wrapper.AppSettings.sensorEnabled = false;
		com.solsatra.android.wrapper.AppSettings.vibrationEnabled = false;
		com.solsatra.android.wrapper.AppSettings.networkEnabled = false;
		com.solsatra.android.wrapper.AppSettings.soundEnabled = true;
		com.solsatra.android.wrapper.AppSettings.frameSkip = 0;
		MIDlet.aWy = false;
		com.solsatra.android.wrapper.AppSettings.screenOffsetX = 0;
		com.solsatra.android.wrapper.AppSettings.screenOffsetY = 0;

		// Both branches call super.onCreate. Only the false branch starts the wrapper and builds
		// the layout, so otherwise wrapperStarted keeps its previous value, and onDestroy's exit
		// depends on it.
		if (com.solsatra.android.wrapper.DeviceSettings.checkDevice(this, ""))
		{
			super.onCreate(savedInstanceState);
		} else
		{
			super.onCreate(savedInstanceState);

			// get some device information
			String infoStr2 = " Phone model " + android.os.Build.MODEL;
			infoStr2 = " Phone sdk " + android.os.Build.VERSION.SDK_INT;
			if (android.os.Build.VERSION.SDK_INT >= 19)
			{
				//If we run kitkat, activate immersive mode
				com.solsatra.android.wrapper.AppSettings.immersiveMode = true;
			}
			// Runs after immersiveMode is set, so the hide can use it on API 19 and above.
			com.solsatra.android.wrapper.SystemUiHelper.hideSystemUiOnUiThread(this);

			MIDlet.wrapperStarted = true;
			com.solsatra.android.wrapper.AppSettings.splashEnabled = false;
			com.solsatra.android.wrapper.AppSettings.launchArgs = "";
			com.solsatra.android.wrapper.AppSettings.launchSource = "";
			com.solsatra.android.wrapper.AppSettings.launchedExternally = false;
			this.createLayout();
		}
		// a launch from a notification is recorded for tracking
		com.solsatra.android.wrapper.PlatformBridge.onLaunch(getIntent(), false);
	}

	@Override
	protected void onDestroy()
	{
		// Shuts the game instance down and ends the whole process, so super.onDestroy is reached
		// only when the wrapper is not the parent or was never started.
		if ((MIDlet.wrapperIsParent) && (MIDlet.wrapperStarted)) {
			setResult(274);
			finishActivity(274);
			if (GameInstance.getInstance() != null) {
				GameInstance.getInstance().shutdown();
			}
			System.exit(0);
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent; onLaunch is called with true
		// here and with false in onCreate.
		setIntent(intent);
		MIDlet.wrapperActivity = this;
		com.solsatra.android.wrapper.PlatformBridge.onLaunch(intent, true);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		try
		{
			// Blocks the main thread for one second on every resume, before the surface size
			// check.
			Thread.sleep(1000L);
		} catch (Exception e)
		{ // ignored
		}

		// do we have a valid surface size?
		if (this.surfaceWidth == 0 || this.surfaceHeight == 0)
			return;

		if ((!(MIDlet.wrapperIsParent)) || (isFinishing())) {
			return;
		}

		// A new GameWrapper is built on every resume that passes the checks, with a base size of
		// 800x480. Each "".split(",") yields a one-element array holding an empty string.
		com.solsatra.android.wrapper.GameWrapper.baseWidth = 800;
		com.solsatra.android.wrapper.GameWrapper.baseHeight = 480;
		com.solsatra.android.wrapper.GameWrapper.gameCode = "GloftBUB3";
		com.solsatra.android.wrapper.GameWrapper.enabled = true;
		new com.solsatra.android.wrapper.GameWrapper(this, 0.01F, "".split(","), "".split(","), "com.solsatra.android.GAND.GloftBUB3");
		com.solsatra.android.wrapper.GameWrapper.init(getPackageManager(), this.surfaceWidth, this.surfaceHeight);
	}

	void createLayout()
	{
		LinearLayout layout = new LinearLayout(this);
		StartGame.layoutInstance = this;

		statusTextView = new TextView(this);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(params);
		layout.addView(statusTextView, params2);

		layout.setBackgroundColor(Color.parseColor("#FF000000"));
		statusTextView.setBackgroundColor(Color.parseColor("#FF000000"));
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setLayoutParams(params);
		setContentView(layout);
		// The insets listener is attached only from API 28 (Android P).
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
		{
			// Apply our insets listener on the main layout
			layout.setOnApplyWindowInsetsListener(new CutoutInsetsListener(this));
		}

		// Posting queues DisplaySizeUpdater on the UI thread, so it runs after this method returns
		// and the view is attached.
		statusTextView.post(new DisplaySizeUpdater(this));

	}

}
