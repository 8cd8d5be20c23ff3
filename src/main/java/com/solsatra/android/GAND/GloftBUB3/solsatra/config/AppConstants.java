/*
 * Holds app-wide values: status words, time spans, names of the feature and interface config files
 * and their bundled defaults, a cipher key and token keys, plus several public static fields that
 * are not final. The shop fields stay at Java defaults (null and 0) until initShopIds runs.
 * initShopIds picks its values from FeatureConfig's tracking type, so FeatureConfig.loadConfig has
 * to run first; otherwise the type is still empty and the last branch is taken. pollIntervalMillis
 * is also not final, so any code can reassign it.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.config;

public class AppConstants {

    public static final String cipherBlobA  = "VZlIU6gqJlNLBF9DmosDOw==";
    public static final String cipherBlobB  = "gBuDWOloCgRM3S15IsVh1oMpiCA1hCQPXo7sVTrLXbvyAOkpSXe2ZvcU0jcWpdflnultNxvWeC4jNnfh3EOaDZXaLhnJMHpUyuC1314sufvGlpiAhHN5VPycape1m5vXPPjHI6B+38o1KdYgNA/d1gS4orVYc6Ct4dGI23bFCKaZmgnGH+eojj2nrh+u4AIJUal30T4+x8hjqakv/okT2fn22Ib4o7xKxiWVCzEOxlmUttChy0AIzeSiQe+K4h9v4HuL7JJS69HHZxEQJShUkOsAmmIN0aeFzkTTdDKu3SnxvBAdgHw+REjsevGhu7uTXKc3GTxMqbwA3Wy3q6UB7V59v6wbdRmXMr7j5nAv6Ds509a54mUVOB5JR5vI+S9cf9fJPbiJZEpK/CDzrP+9d/KlumCfXZQAVoxS7uENOmgf2+1galH8Ge/WmTCYGPJPAwlUJj84eG3ycpQ7XkIyV3QWfhjTrZbIFIk+gC+s0ihU0/TmJhEdrk6944iYmpCgu6jqp5AalUVw0bCgB/Jq8tVLtnV8J8uub/sZlQqrNY9IjLSch+S2T6yI+K1H0sJ6Ue5DF8KgimkvCRAEfeaclPP/7LJ1Owq7+SKfgvBpc+Na/I6cUmVtZyLVHfpl0ZeA+ek73VA6wiOErWhN+TR4YCBAkYheRzk7RGVaROVr8fPOYhiDJtefNT8yRnDS9R4HR8HyDiU5+ERehQZ287yxMy8dJhpoanmGvvtHOyo4M98IjJc7+pjwEIZGTECwqxRoCBGA5eGblF7J7eLVpcogRFhqsM1fiZxzdz/s0m0dTvQL6XyrBVa3kGr7U1J1vQpg8u0uDOE+XBCZUYgLS4rgfTOFBopQZJeiE24HThvl3Q1wX+KfkDxadxUgEMEQ7gcYKFRxoxJMWzb275fXumVxi0Ppws72EVLdQLhpn9lGmUj4Hx5sY3zLzBDFX1YuxcSYnlTYRuWKvcEs4G7EBby8G6fVhgVVIVE4PsZIgakBmM8HdqZlBFUAUGRbE5Fz3Zi1OLkWj+hMdFxogq+H96VtTyOnK0vn8XeWtJXQn1kohnmwOXGf73nxNkMEQ0+nODw5tzUwiuUszWUdCjKdRgsN5kbsDGrIbkWRH18PwuSG0pi4gDF3EzXOel/7MG8JquXLzk3sBsasoFrYJvlbke4qYfmRwbWLRpFht1+ETa0wz5sbiDgjdmvmLPgJhREMqP8gwjt+9nHV8nJdxeeWYcP6soghtcjRlqDFV6Q9nThCUwj4EVDJoWih1+EfdpYfhWr6UeV+aTN7/4wKM2K39H4vq0/2/t8u4FNbJjGtAWmV0sgcXEnmazQ80PeHqvr7TOTf+dtCium5/HHDCeb1EDibPAlousleYSmxeOxvIcKdSnGVz/w8qFDOY0lS3DFrqPPuma1ejyFjSoUh+rkJa4Y3QE4oBskmtznEl8i55ln4Ud6XD87fKQqiX8SQk9YV0DByeA2kihZJ9GNPBk3Qo5XgTCzbJz5I3XZl8sHbCbjPduArtYE4M1BA+zGB3cQJ2u/Rl/Uw8etJfTrgHSodjAeXjxehGJrVbeLnUdbZ+vzvGc14gw6e6jyZjXUcaiDVs7NujmujYDkuT5qiK1hnO3Ih/Q7ozUYzZuHfCmp/tj6f/EAt0xQRDFjdQKDEP3v+LNx+ZUKf4cp4joPII0tiVFcZ1yXln2LZK7nRKeV/UvDV3NJZpJuiuGpNWEy9WGWcvl6QPt7/FWNCErxuc39Brw8sKxy+giZ2Jh0WlMLNRO0rDtjVPQ4pCwiFloOnfuwSUHb0G8TKNZdBhjFFb015gcoioa84fT2Lx3Cw9SZCGkFuujgXggriamUIW0GYFjA5qRWbD2Mp7N/PuwFsH+3j06iP/U2XpW1brum4QfS+XZ49B6Mqmi8Udw85HcOst4bH1iRkMlFwzF5OH9WJfXsk4QzxlVSHtG6rEIK3RrzKvokR39GBW9kOA0aRjFFgJ0Ou/6K/7/dxiikRqcGzn6dMGZcIrfWfAykXgvbElCkvBWrb5Ev8l+8vFQ3/1cHIz5IDE5S/QG23SzI6bxhNKSKiPKNrtMy7sU8YZP5t1wTko6SV7TEn9WdTbMJBP3fLKzun02rIiQA7+bBCDTXfR64xGXKkYKl1ut2dJXbY7jW/k+AkJVX7PWl46/hxV9BcpCtjM9XW+ZqvuK5cSyp8VbPu//+/pxPZtNtTsGaon0StvbJ1X4MbYz8KX7hBSjf6FfZvTENioN+c8Rxas9kF8LRG1ng8Vrpzi/JegSQDaxtoTvqkEuw=";
    public static final String cipherBlobC  = "8DXl4ASZ2bvxGSaGsfnUkOPae2vtU4bcTQcbxpj4nv38E0Tnrq+pitWEug5ikIYyczUJpwYxPIyLpudv0ZyG7wBrmhDt1rCoQyP32oNp+wa8gUfu++g+1dayeWpAjNX8L4IcIrvRJ2EroE5RaFAOvkMAu5+HiILD76xpdwokI0C11hyK2mzZnPNFrFnDeqwUHySC1DbeLdGiqjtI0hUdsDcYqQjG/WLIUqIMe9r4F1/57d3EmXtkVY4iUyCwkWIuQ2YyyVdliBIzX2PdBIEZMdHhZ5Bu04JVXWvCsL2NUp3GJV+0jLhjq7neSPXMiAJ7x+2h7F0PU42Djho6RQgPSHJmBHex2GLIG4nV1+ZIEB4jNzc46OIhHSmdOP8JjRchseBguBBiZJykuxpX+iU1cuw3gEGbRtvepz8nfYGYZcJy/JfK0P9frh544HXlvtZqLqI65Yvx6E7O09YNifoAQypQw1DjKmFrVM0EAYpHNaGp2i6HUiS4RwFbsLxXsKWxmD+RCvf7fCAntqkzvNz0xfyp3DqL+28ctOl0mcpVWnkOa38SOpdEK0PCFMpLBdGBJ4MWYZNSPW2h5lD0HerNW2wlYUQwcPl4ZQtVRMW8hiM=";

    public static final String statusActive     = "active";
    public static final String statusExpired    = "expired";
    public static final String statusValid      = "valid";
    public static final String statusInvalid    = "invalid";

    /**
     * 30000 ms is 30 seconds.
     */
    public static final long retryIntervalMillis        = 30000;
    /**
     * 6 * 86400 = 518400 seconds, six days; unlike its neighbours this span is in seconds, so
     * comparing it with a millisecond timestamp needs a further factor of 1000.
     */
    public static final long graceSeconds               = 6 * 86400;
    /**
     * 86400000 = 24 * 60 * 60 * 1000, one day in milliseconds.
     */
    public static final long oneDayMillis               = 86400000;
    /**
     * 5000 ms is five seconds.
     */
    public static final long shortTimeoutMillis         = 5000;

    public static final int clientCode = 10001;

    public static final String platformName                 = "Android";
    public static final String introVideoFileName           = "gl_wp_intro.mp4";
    public static final String wrapperName                  = "wrapper";

    /**
     * Filled in by initShopIds; before that call shopAppId is null and each product id is 0.
     */
    public static String shopAppId;
    public static int productIdOne;
    public static int productIdTwo;
    public static int productIdThree;
    public static int productIdFour;
    public static int productIdFive;
    public static int productIdSix;
    /**
     * Set in every branch of initShopIds, either to 51905 or, for titan tracking, to 10003.
     */
    public static int defaultProductId;

    public static final String modeNormal                   = "normal";
    public static final String drmVersion                   = "DRM3";

    /**
     * packageName and appPackage hold the same string, and startActivityName is that package
     * followed by ".Start"; changing one without the others makes them disagree.
     */
    public static final String packageName                  = "com.solsatra.android.GAND.GloftBUB3";
    public static final String appTitle                     = "Bubble Bash 3";
    public static final String updateFileName               = "update.apk";
    public static final String mainActivityName             = "MainActivity";
    public static final String versionFlag                  = "1";
    public static final String serialKeyFileName            = "serialkey.txt";
    public static final String contentFileName              = "content.bin";
    /**
     * FeatureConfig reads the default feature file before this one, so values here override the
     * defaults key by key.
     */
    public static final String featureConfigFileName        = "gl_wp_feature_config.bin";
    public static final String interfaceConfigFileName      = "gl_wp_interface_config.json";
    public static final String featureConfigDefaultFileName     =  "gl_wp_feature_config_default.bin";
    public static final String interfaceConfigDefaultFileName   = "gl_wp_interface_config_default.json";
    /**
     * FeatureConfig hands this key to CipherUtil.decrypt for both feature config files.
     */
    public static final String cipherKey                    = "19GmLfT99";

    public static final String startActivityName            = "com.solsatra.android.GAND.GloftBUB3.Start";
    public static final String appPackage                   = "com.solsatra.android.GAND.GloftBUB3";

    public static final String tokenValidateKey             = "AYCE_GLOBAL_GLSUBS_TOKEN_VALIDATE";
    public static final String tokenRenewKey                = "AYCE_GLOBAL_GLSUBS_TOKEN_RENEW";

    /**
     * Not final, unlike the other time spans; 3000 ms is three seconds.
     */
    public static long pollIntervalMillis               = 3000;

    /**
     * Khoi tao danh sach product id va shop app id
     */
    public static void initShopIds() {
        // Assigned before the branch, so it stays 51905 for kids and plain tracking; only the
        // titan branch replaces it with 10003.
        defaultProductId    = 51905;
        // The titan test comes first, so a tracking type of "titan" in any letter case wins. Both
        // tests read FeatureConfig's static trackingType, which stays empty until loadConfig
        // parses a tracking block with tracking_type.
        if (FeatureConfig.isTitanTracking()) {
            productIdOne        = 10001;
            defaultProductId    = 10003;
            productIdTwo        = 10006;
            productIdThree      = 10005;
            productIdFour       = 10004;
            productIdFive       = 10007;
            productIdSix        = 10008;
            shopAppId           = "<SHOP_APP_ID>";
        } else if (FeatureConfig.getTrackingType().equalsIgnoreCase("kids")) {
            productIdOne        = 319319;
            productIdTwo        = 303610;
            productIdThree      = 303611;
            productIdFour       = 303612;
            productIdFive       = 356392;
            productIdSix        = 356393;
            shopAppId           = "<KIDS_SHOP_APP_ID>";
        }else {
            // Taken for an empty or any other tracking type, including when FeatureConfig has not
            // been loaded yet.
            productIdOne        = 303609;
            productIdTwo        = 303610;
            productIdThree      = 303611;
            productIdFour       = 303612;
            productIdFive       = 356392;
            productIdSix        = 356393;
            shopAppId           = "<SHOP_APP_ID>";
        }
    }
}
