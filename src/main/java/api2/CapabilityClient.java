/*
 * Declares the capability operations of the wearable API as abstract methods returning Task, on
 * top of an ApiContext bound to the wearable API with default options.
 */
package api2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;

import commonapi.ApiContext;
import commonapi.ApiSettings;

public abstract class CapabilityClient extends ApiContext {
    public static final String ACTION_CAPABILITY_CHANGED = "com.google.android.gms.wearable.CAPABILITY_CHANGED";

    /**
     * The filter constants overlap: FILTER_ALL and FILTER_LITERAL are both 0, and FILTER_PREFIX
     * and FILTER_REACHABLE are both 1, so a filterType int cannot be mapped back to a single name.
     */
    public static final int FILTER_ALL = 0;
    public static final int FILTER_LITERAL = 0;
    public static final int FILTER_PREFIX = 1;
    public static final int FILTER_REACHABLE = 1;

    /**
     * Passes the activity both as the context and as the second argument; the Context overload
     * below passes null there instead.
     */
    public CapabilityClient(Activity activity, ApiSettings toSettings) {
        super(activity, activity, WearableApiHolder.API, WearableOptions.DEFAULT, toSettings);
    }

    public CapabilityClient(Context context, ApiSettings toSettings) {
        super(context, null, WearableApiHolder.API, WearableOptions.DEFAULT, toSettings);
    }

    public abstract Task addListener(CapabilityListener listener, Uri uri, int filterType);

    public abstract Task addListener(CapabilityListener listener, String capability);

    public abstract Task addLocalCapability(String capability);

    public abstract Task getAllCapabilities(int filterType);

    public abstract Task getCapability(String capability, int filterType);

    public abstract Task removeListener(CapabilityListener listener);

    public abstract Task removeListener(CapabilityListener listener, String capability);

    public abstract Task removeLocalCapability(String capability);
}
