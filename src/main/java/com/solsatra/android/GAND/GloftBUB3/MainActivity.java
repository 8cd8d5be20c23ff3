package com.solsatra.android.GAND.GloftBUB3;

import android.app.Activity;
import android.os.Bundle;

import com.solsatra.android.GAND.GloftBUB3.solsatra.wrapper.Wrapper;
import com.solsatra.android.GAND.GloftBUB3.solsatra.wrapper.WrapperFactory;

/**
 * The launcher: runs the wrapper's checks (logo, update, DRM, subscription, kid time limit),
 * which open the game's Start activity when they pass.
 */
public class MainActivity extends Activity {
    private Wrapper wrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wrapper = WrapperFactory.initAndGet(this);
        wrapper.startValidation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        wrapper.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wrapper.onPause();
    }

    /** Backing out while a mandatory update is pending ends the app. */
    @Override
    public void onBackPressed() {
        wrapper.checkForcedUpdate();
        super.onBackPressed();
    }
}
