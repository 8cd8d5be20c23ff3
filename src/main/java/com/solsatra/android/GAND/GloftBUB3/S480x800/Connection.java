package com.solsatra.android.GAND.GloftBUB3.S480x800;

/**
 * The state of the game's network connection that its StreamReader reports into: closed once
 * the game closes it (read failures after that are expected), failed with the error when a read
 * broke the connection before.
 */
final class Connection {

	volatile boolean closed;
	volatile boolean failed;
	volatile Exception error;
}
