package com.solsatra.android.GAND.GloftBUB3.S480x800;

import java.util.Random;

import javax.microedition.midlet.MIDlet;

/**
 * Entry point for the game. The engine is built on the first call to startApp only; later calls
 * just forward to engine.onStart().
 */
public class GloftBUB3 extends MIDlet
{
	public static GloftBUB3 instance = null;

	private static GameEngine engine;

	public GloftBUB3()
	{
		this.instance = this;
	}

	@Override
	public final void startApp()
	{
		if (engine == null) {
			engine = new GameEngine(this, javax.microedition.lcdui.Display.getDisplay(this));
			// Setup runs only while state is negative. It ends by setting state to 0, and w sets
			// it back to -1, so the next startApp repeats setup.
			if (GameEngine.state < 0) {
				GameEngine.canvasHeight = 800;
				GameEngine.canvasWidth = 480;
				GameEngine.primaryBuffer = new byte[GameEngine.bufferSize];
				GameEngine.secondaryBuffer = new byte[GameEngine.bufferSize];
				GameEngine.initialize();
				long seed = System.currentTimeMillis();
				// Reseeding an existing generator keeps the same Random instance.
				if (GameEngine.random == null)
					GameEngine.random = new Random(seed);
				else
					GameEngine.random.setSeed(seed);
				GameEngine.state = 0;
				if (GameEngine.startListener != null)
					GameEngine.startListener.attach(engine);
			}
		}
		engine.onStart();
	}

	@Override
	public final void pauseApp()
	{
		GameEngine.onPause();
	}

	@Override
	public final void destroyApp(boolean flag)
	{
		if (engine != null)
			GameEngine.state = -1;
	}
}
