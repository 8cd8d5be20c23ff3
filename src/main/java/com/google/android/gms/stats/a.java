/*
 * Wraps a PowerManager wake lock, attributing it to WorkSources and reporting acquisitions through
 * e.xL(). v acquires, optionally with a timeout after which a d task on the shared aSD scheduler
 * calls gv(0) to release; at switches reference counting for both the platform lock and the
 * per-tag counts in aSA. Those counts and aSB are guarded by synchronized(this), while the
 * platform acquire runs after that block.
 */
package com.google.android.gms.stats;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.os.WorkSource;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.d.n;
import com.google.android.gms.common.d.q;
import com.google.android.gms.common.d.t;
import com.google.android.gms.common.internal.az;
import com.google.android.gms.common.stats.e;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

@ThreadSafe
public class a {
    /**
     * Shared across instances; the first constructor creates it, and it runs every timed release.
     */
    private static ScheduledExecutorService aSD;
    /**
     * With this default, Dx() is false, so the constructor takes the plain WorkSource branch.
     */
    private static b aSE = new c();
    /**
     * Stats events reported since the counts were last reset; without reference counting it limits
     * reporting to one.
     */
    private int aSB;
    private final String aSy;
    private final Context asl;
    private final String aSx;
    private String aSu;
    private AtomicInteger aSC;
    private final PowerManager.WakeLock aSs;
    /**
     * Name used in stats and logs only; the platform lock is created with the unprefixed name.
     */
    private final String aSw;
    private final int aSv;
    private WorkSource aSt;
    /**
     * Mirrors the platform lock's reference-counted setting, which is on by default for
     * PowerManager wake locks.
     */
    private boolean aSz = true;
    /**
     * Maps each resolved tag to a one-element Integer array holding its acquire count, mutated in
     * place on repeat acquires.
     */
    private final Map aSA = new HashMap();

    public a(Context context, int flags, @Nonnull String wakeLockName) {
        this(context, flags, wakeLockName, null, context == null ? null : context.getPackageName());
    }

    @SuppressLint({"UnwrappedWakeLock"})
    public a(Context context, int flags, @Nonnull String wakeLockName, @Nullable String defaultTag, @Nonnull String packageName) {
        this(context, flags, wakeLockName, defaultTag, packageName, null);
    }

    @SuppressLint({"UnwrappedWakeLock"})
    public a(Context context, int flags, @Nonnull String wakeLockName, @Nullable String defaultTag, @Nonnull String packageName, @Nullable String attributionTag) {
        this.aSC = new AtomicInteger(0);
        az.e(wakeLockName, "Wake lock name can NOT be empty");
        this.aSv = flags;
        this.aSx = defaultTag;
        this.aSy = attributionTag;
        this.asl = context.getApplicationContext();
        if ("com.google.android.gms".equals(context.getPackageName())) {
            this.aSw = wakeLockName;
        } else {
            // Example: name "sync" becomes "*gcore*:sync"; an empty name leaves just the prefix.
            String prefix = String.valueOf("*gcore*:");
            String name = String.valueOf(wakeLockName);
            this.aSw = name.length() != 0 ? prefix.concat(name) : new String(prefix);
        }
        this.aSs = ((PowerManager) context.getSystemService("power")).newWakeLock(flags, wakeLockName);
        // Attribution is set up only when t.U(context) holds; otherwise aSt stays null.
        if (t.U(context)) {
            if (q.dr(packageName)) {
                packageName = context.getPackageName();
            }
            if (aSE.Dx() && packageName != null && attributionTag != null) {
                // 42 covers the 41-character fixed prefix plus the comma, so the builder is sized
                // exactly for the message.
                StringBuilder stringBuilder = new StringBuilder((42 + String.valueOf(packageName).length()) + String.valueOf(attributionTag).length());
                stringBuilder.append("Using experimental Pi WorkSource chains: ");
                stringBuilder.append(packageName);
                stringBuilder.append(",");
                stringBuilder.append(attributionTag);
                Log.d("WakeLock", stringBuilder.toString());
                // aSu is set only on this branch; Dw then appends it to the reported names.
                this.aSu = packageName;
                this.aSt = t.c(context, packageName, attributionTag);
                c(this.aSt);
            } else {
                WorkSource workSource = t.l(context, packageName);
                this.aSt = workSource;
                c(workSource);
            }
        }
        // The first constructed instance creates the shared scheduler; later instances reuse it.
        if (aSD == null) {
            aSD = com.google.android.gms.common.c.a.wZ().xb();
        }
    }

    /**
     * Reported names are those t.b extracts from aSt, plus aSu when set, which is appended to a
     * copy so the list t.b returned is left untouched.
     */
    private final List Dw() {
        List list = t.b(this.aSt);
        if (this.aSu != null) {
            list = new ArrayList(list);
            list.add(this.aSu);
        }
        return list;
    }

    /**
     * Records the acquire, reports it when it is new, takes the platform lock, then schedules a
     * release when timeout is positive.
     */
    @SuppressLint({"WakelockTimeout"})
    private final void c(String tag, long timeout) {
        String resolveTag = eB(tag);
        synchronized (this) {
            // Stale counts are dropped once the underlying lock is no longer held.
            if ((!this.aSA.isEmpty() || this.aSB > 0) && !this.aSs.isHeld()) {
                this.aSA.clear();
                this.aSB = 0;
            }
            // Example: acquiring tag "x" twice stores {1} then bumps it to {2}, reporting only the
            // first; a later tag "y" reports again and raises aSB to 2.
            if (this.aSz) {
                // Only the first acquire per tag is reported.
                Integer[] counts = (Integer[]) this.aSA.get(resolveTag);
                boolean firstForTag;
                if (counts == null) {
                    this.aSA.put(resolveTag, new Integer[]{Integer.valueOf(1)});
                    firstForTag = true;
                } else {
                    counts[0] = Integer.valueOf(counts[0].intValue() + 1);
                    firstForTag = false;
                }
                if (firstForTag) {
                    e.xL().a(this.asl, com.google.android.gms.common.stats.c.a(this.aSs, resolveTag), 7, this.aSw, resolveTag, this.aSy, this.aSv, Dw(), timeout);
                    this.aSB++;
                }
            } else if (this.aSB == 0) {
                e.xL().a(this.asl, com.google.android.gms.common.stats.c.a(this.aSs, resolveTag), 7, this.aSw, resolveTag, this.aSy, this.aSv, Dw(), timeout);
                this.aSB++;
            }
        }
        // The platform acquire is untimed; the scheduled d task enforces the timeout instead.
        this.aSs.acquire();
        if (timeout > 0) {
            // d calls gv(0), which releases once and skips the release if the lock is no longer
            // held.
            aSD.schedule(new d(this), timeout, TimeUnit.MILLISECONDS);
            // n.xR() is true from API 14 on, so this warning fires only on older devices with
            // reference counting on.
            if (!n.xR() && this.aSz) {
                String lockName = String.valueOf(this.aSw);
                Log.wtf("WakeLock", lockName.length() != 0 ? "Do not acquire with timeout on reference counted wakeLocks before ICS. wakelock: ".concat(lockName) : new String("Do not acquire with timeout on reference counted wakeLocks before ICS. wakelock: "));
            }
        }
    }

    /**
     * setWorkSource failures are logged with Log.wtf instead of propagating, so a rejected
     * WorkSource does not abort construction or c.
     */
    private final void d(WorkSource workSource) {
        try {
            this.aSs.setWorkSource(workSource);
        } catch (IllegalArgumentException e) {
            Log.wtf("WakeLock", e.toString());
        } catch (ArrayIndexOutOfBoundsException e2) {
            Log.wtf("WakeLock", e2.toString());
        }
    }

    /**
     * Example: with reference counting on, a null or empty tag resolves to aSx and "x" stays "x";
     * with it off every tag becomes aSx, which may itself be null.
     */
    private final String eB(String tag) {
        if (!this.aSz) {
            return this.aSx;
        }
        return TextUtils.isEmpty(tag) ? this.aSx : tag;
    }

    /**
     * Releases only while the lock is held: below API 21 or with i of 0 or less it is a plain
     * release, otherwise i goes to release(int) as flags. An exception of exactly class
     * RuntimeException is logged as an already-released lock and swallowed; any subclass is
     * rethrown.
     */
    final void gv(int i) {
        if (this.aSs.isHeld()) {
            try {
                if (Build.VERSION.SDK_INT < 21 || i <= 0) {
                    this.aSs.release();
                } else {
                    this.aSs.release(i);
                }
            } catch (RuntimeException e) {
                if (e.getClass().equals(RuntimeException.class)) {
                    String lockName = String.valueOf(this.aSw);
                    Log.e("WakeLock", lockName.length() != 0 ? lockName.concat(" was already released!") : new String(" was already released!"), e);
                    return;
                }
                throw e;
            }
        }
    }

    /**
     * Merges the argument into aSt, adopting it when aSt is still null, and reapplies the result
     * to the platform lock; null input or a false t.U leaves everything unchanged.
     */
    public void c(WorkSource workSource) {
        if (workSource != null && t.U(this.asl)) {
            if (this.aSt != null) {
                this.aSt.add(workSource);
            } else {
                this.aSt = workSource;
            }
            d(this.aSt);
        }
    }

    /**
     * Acquires under the default tag; timeout is in milliseconds, and 0 or less means no automatic
     * release.
     */
    public void v(long timeout) {
        this.aSC.incrementAndGet();
        c(null, timeout);
    }

    /**
     * Existing aSA entries survive the switch until the next stale-count reset in c.
     */
    public void at(boolean referenceCounted) {
        this.aSs.setReferenceCounted(referenceCounted);
        this.aSz = referenceCounted;
    }
}
