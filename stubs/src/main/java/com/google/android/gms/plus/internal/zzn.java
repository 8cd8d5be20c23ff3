package com.google.android.gms.plus.internal;

/**
 * Stand-in for the Play-services internal plus.internal.zzn (a Plus session), written from its
 * caller plus.g: it holds the account name, scopes, visible actions, required features, both
 * package names, the (null) third string and the extras it is built with.
 */
public class zzn {
    private final String accountName;
    private final String[] scopes;
    private final String[] visibleActions;
    private final String[] requiredFeatures;
    private final String packageName;
    private final String callingPackageName;
    private final String applicationName;
    private final PlusCommonExtras extras;

    public zzn(String accountName, String[] scopes, String[] visibleActions, String[] requiredFeatures, String packageName, String callingPackageName, String applicationName, PlusCommonExtras extras) {
        this.accountName = accountName;
        this.scopes = scopes;
        this.visibleActions = visibleActions;
        this.requiredFeatures = requiredFeatures;
        this.packageName = packageName;
        this.callingPackageName = callingPackageName;
        this.applicationName = applicationName;
        this.extras = extras;
    }
}
