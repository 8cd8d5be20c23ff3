package com.solsatra.android.GAND.GloftBUB3.S480x800;

/**
 * The kinds of profile request. ProfileApi hands each result to ProfileService.onResult with the
 * kind of the request, which waitForResult compares with the one it waits for.
 */
final class ProfileOps {

	static final int GET = 0;
	static final int SET = 1;
	static final int DELETE = 2;
}
