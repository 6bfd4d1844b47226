/*
 * Holds three clock readings. now() samples wall-clock time, time since boot including deep sleep
 * (elapsedRealtime) and time since boot excluding deep sleep (uptimeMillis), in that order, and
 * create wraps them in AutoValue_TimeSnapshot.
 */
package app.ext;

import android.os.SystemClock;

public abstract class TimeSnapshot {
    public TimeSnapshot() {
    }

    public static TimeSnapshot create(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        return new AutoValue_TimeSnapshot(epochMillis, elapsedRealtime, uptimeMillis);
    }

    public static TimeSnapshot now() {
        return create(System.currentTimeMillis(), SystemClock.elapsedRealtime(), SystemClock.uptimeMillis());
    }

    public abstract long getEpochMillis();

    public abstract long getElapsedRealtime();

    public abstract long getUptimeMillis();

    public TimeSnapshot(int i) {
    }
}
