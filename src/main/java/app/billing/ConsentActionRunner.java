/*
 * Runs one consent outcome on demand as a Function0. It either switches Firebase analytics
 * collection, the allow_personalized_ads user property and Crashlytics collection together, or
 * toggles the ad manager's CMP opt-out. The owning ConsentManager supplies the context and
 * adManager when invoke runs.
 */
package app.billing;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action 0 turns on analytics, the personalized-ads property and crash reporting. Action 1 turns
 * all three off. Action 2 (the ad vendor consented) clears adManager's CMP opt-out, and any other
 * value sets it.
 */
public final class ConsentActionRunner implements Function0 {
    /**
     * Picks the branch; values other than 0, 1 and 2 fall to the opt-out branch.
     */
    public final int action;
    /**
     * Read on each invoke, so the context and adManager used are the ones the manager holds at
     * that moment.
     */
    public final ConsentManager owner;

    public ConsentActionRunner(ConsentManager consentManager, int i) {
        this.action = i;
        this.owner = consentManager;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                ConsentManager consentManager = this.owner;
                FirebaseAnalytics.getInstance(consentManager.context).setAnalyticsCollectionEnabled(true);
                // The property is the string "true", not a boolean, since setUserProperty takes
                // only strings.
                FirebaseAnalytics.getInstance(consentManager.context).setUserProperty("allow_personalized_ads", "true");
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
                return Unit.INSTANCE;
            }
            case 1: {
                ConsentManager consentManager2 = this.owner;
                FirebaseAnalytics.getInstance(consentManager2.context).setAnalyticsCollectionEnabled(false);
                FirebaseAnalytics.getInstance(consentManager2.context).setUserProperty("allow_personalized_ads", "false");
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
                return Unit.INSTANCE;
            }
            case 2:
                this.owner.adManager.setCmpOptOut(false);
                return Unit.INSTANCE;
            default:
                this.owner.adManager.setCmpOptOut(true);
                return Unit.INSTANCE;
        }
    }
}
