package com.solsatra.android.GAND.GloftBUB3.solsatra.util;

import android.app.Activity;

import com.solsatra.android.GAND.GloftBUB3.TitanLeaderboard;
import com.solsatra.android.GAND.GloftBUB3.solsatra.app.AppContextHolder;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.AppConstants;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.FeatureConfig;
import com.solsatra.android.GAND.GloftBUB3.solsatra.config.InterfaceConfig2;
import com.solsatra.android.wrapper.PlatformBridge;

/**
 * Sets up what the wrapper reads before its first check: the app config and current context,
 * the feature and interface configs, the product ids that depend on them, and the leaderboard's
 * settings.
 */
public class AppEnvironment {
    private static AppEnvironment instance;

    public static synchronized AppEnvironment getInstance() {
        if (instance == null) {
            instance = new AppEnvironment();
        }
        return instance;
    }

    public void init(Activity activity) {
        AppConfig.getInstance().init(activity);
        AppContextHolder.setContext(activity);
        FeatureConfig.loadConfig(activity);
        InterfaceConfig2.load(activity);
        AppConstants.initShopIds();
        // The leaderboard (TitanLeaderboard) sends scores only to the URL the feature config enables.
        activity.getSharedPreferences("TitanLeaderboard", 0).edit()
                .putString("titan_url", FeatureConfig.hasLeaderboard() ? FeatureConfig.getLeaderboardApi() : "")
                .putString("titan_user", AppConfig.getInstance().getString("USER-ID"))
                .putInt("titan_product", AppConfig.getInstance().getInt("GAME-PRODUCT-ID")).commit();
        TitanLeaderboard.init(activity, PlatformBridge.loggingEnabled);
    }
}
