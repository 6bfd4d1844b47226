/*
 * Runs one of three deferred actions chosen by an integer kind. Kind 0 suspends a
 * ClientConnectionState's connection with cause 1, kind 1 tells its owner's connection manager
 * that the connection is up, and kind 2 reports a fixed ConnectionResult with code 16 to a
 * ServiceBindingCallback. The target is cast according to kind, so kind and target type must
 * match.
 */
package api.internal;

import common.ConnectionResult;
import core.ServiceBindingCallback;

public final class ClientCallback extends ConnectionAction {

    public final Object target;

    public final int kind;

    /**
     * The second state becomes the base action's callbacks and the first is the target the switch
     * acts on; ClientConnectionState passes itself for both.
     */
    public ClientCallback(ClientConnectionState clientConnectionState, ClientConnectionState clientConnectionState2, int i) {
        super(clientConnectionState2);
        this.kind = i;
        this.target = clientConnectionState;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ClientConnectionState) this.target).onConnectionSuspended(1);
                return;
            case 1:
                ((ClientConnectionState) this.target).owner.connectionManager.handleConnected(null);
                return;
            default:
                ConnectionResult connectionResult = new ConnectionResult(16, null);
                ((ServiceBindingCallback) this.target).onReportServiceBinding(connectionResult);
                return;
        }
    }

    /**
     * Always sets kind 2, so run reports the failed binding result to the given callback.
     */
    public ClientCallback(ConnectionCallbacks connectionCallbacks, ServiceBindingCallback serviceBindingCallback) {
        super(connectionCallbacks);
        this.kind = 2;
        this.target = serviceBindingCallback;
    }
}
