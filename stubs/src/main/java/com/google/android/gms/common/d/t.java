package com.google.android.gms.common.d;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.WorkSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Play-services internal common.d.t (WorkSource helpers), written from its caller
 * stats.a, on the platform's WorkSource. A WorkSource may only be set on a wake lock by an app
 * holding UPDATE_DEVICE_STATS (U()); the others build one for a package, or a chain of package and
 * attribution tag, and list a WorkSource's package names.
 */
public final class t {
    public static boolean U(Context context) {
        return context.getPackageManager().checkPermission("android.permission.UPDATE_DEVICE_STATS", context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    public static WorkSource l(Context context, String packageName) {
        int uid = uid(context, packageName);
        return uid < 0 ? null : new WorkSource(uid, packageName);
    }

    public static WorkSource c(Context context, String packageName, String attributionTag) {
        int uid = uid(context, packageName);
        if (uid < 0) {
            return null;
        }
        WorkSource workSource = new WorkSource();
        workSource.createWorkChain().addNode(uid, packageName).addNode(uid, attributionTag);
        return workSource;
    }

    public static List b(WorkSource workSource) {
        List names = new ArrayList();
        int size = workSource == null ? 0 : workSource.size();
        for (int i = 0; i < size; i++) {
            String name = workSource.getPackageName(i);
            if (!q.dr(name)) {
                names.add(name);
            }
        }
        return names;
    }

    private static int uid(Context context, String packageName) {
        if (context == null || packageName == null) {
            return -1;
        }
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).uid;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
