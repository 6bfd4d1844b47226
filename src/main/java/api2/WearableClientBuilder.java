/*
 * Builds the wearable API's client by casting the options object to WearableOptions and creating a
 * WearableClient from the remaining arguments.
 */
package api2;

import ipc.WearableClient;

import android.content.Context;
import android.os.Looper;

import commonapi.ApiClient;
import commonapi.ApiSpec;
import commonapi.ConnectionCallbacks;
import commonapi.OnConnectionFailedListener;
import internal.ClientSettings;

public final class WearableClientBuilder extends ApiSpec.ClientBuilder {
    public WearableClientBuilder() {
        super(0);
    }

    @Override
    public final ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // A non-null object of any other type makes this cast throw ClassCastException.
        WearableOptions wearableOptions = (WearableOptions) object;

        // ClientSettings is the third argument of buildClient but goes last to the WearableClient
        // constructor.
        return new WearableClient(context, looper, connectionCallbacks, connectionFailedListener, clientSettings);
    }
}
