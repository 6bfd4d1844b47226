/*
 * Ties an AnalyticsLifecycle to an activity's lifecycle through one helper stored on the lifecycle
 * fragment under a fixed tag. attach finds or creates that helper, adds the key and registers the
 * helper with the lifecycle. On start and resume the helper registers itself again if it holds any
 * keys, and on stop it removes itself as the lifecycle's current helper. Failures and disconnects
 * reported to the helper are passed on to the same lifecycle.
 */
package api.internal;

import android.app.Activity;

import collection.ApiKeySet;
import common.ConnectionResult;
import common.ServiceVersion;
import core.Checks;
import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class ConnectionlessLifecycleHelper extends TopHeroItemInflater {
    public final ApiKeySet apiKeys = new ApiKeySet();
    public final AnalyticsLifecycle client;

    public ConnectionlessLifecycleHelper(SearchViewModel lifecycleFragment, AnalyticsLifecycle analyticsLifecycle) {
        super(lifecycleFragment);
        int i = ServiceVersion.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        this.client = analyticsLifecycle;
        // Registering under the tag lets attach find this instance later instead of building a
        // second helper for the same activity.
        lifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    public static void attach(Activity activity, AnalyticsLifecycle analyticsLifecycle, EndedState endedState) {
        SearchViewModel fragment = LifecycleCallback.getFragment(activity);
        // Reuses the helper already stored on the fragment, so repeated attach calls on one
        // activity collect their keys in one set.
        ConnectionlessLifecycleHelper connectionlessLifecycleHelper = (ConnectionlessLifecycleHelper) fragment.getCallbackOrNull("ConnectionlessLifecycleHelper", ConnectionlessLifecycleHelper.class);
        if (connectionlessLifecycleHelper == null) {
            int i = ServiceVersion.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            connectionlessLifecycleHelper = new ConnectionlessLifecycleHelper(fragment, analyticsLifecycle);
        }
        // The key is checked before it is added, so the key set never holds null.
        Checks.checkNotNull(endedState, "ApiKey cannot be null");
        connectionlessLifecycleHelper.apiKeys.add(endedState);
        analyticsLifecycle.registerHelper(connectionlessLifecycleHelper);
    }

    @Override
    public final void onConnectionFailure(ConnectionResult connectionResult, int i) {
        this.client.handleHelperFailure(connectionResult, i);
    }

    @Override
    public final void onDisconnect() {
        this.client.handleHelperDisconnect();
    }

    @Override
    public final void onResume() {
        // An empty key set means nothing was attached, so the helper does not register.
        if (!this.apiKeys.isEmpty()) {
            this.client.registerHelper(this);
        }
    }

    @Override
    public final void onStart() {
        this.started = true;
        if (!this.apiKeys.isEmpty()) {
            this.client.registerHelper(this);
        }
    }

    @Override
    public final void onStop() {
        this.started = false;
        AnalyticsLifecycle analyticsLifecycle = this.client;
        // Under the shared lock, only the current helper is cleared along with the pending keys,
        // so stopping a helper that was already replaced leaves the newer one in place.
        synchronized (AnalyticsLifecycle.LOCK) {
            if (analyticsLifecycle.currentHelper == this) {
                analyticsLifecycle.currentHelper = null;
                analyticsLifecycle.pendingKeys.clear();
            }
        }
    }
}
