/*
 * Wraps one of two calls on analytics.a as a Callable: action 0 runs zzc, any other action value
 * runs zze, and the call's result is returned as is.
 */
package app.analytics3;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AnalyticsCallable implements Callable {
    public final int action;
    public final FirebaseAnalytics analytics;

    public AnalyticsCallable(FirebaseAnalytics firebaseAnalytics, int i) {
        this.action = i;
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Object call() {
        switch (this.action) {
            case 0:
                return this.analytics.a.zzc();
            default:
                return this.analytics.a.zze();
        }
    }
}
