package com.solsatra.android.GAND.GloftBUB3;

public final class R {
}
