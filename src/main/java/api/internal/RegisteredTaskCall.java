/*
 * A type-3 task call that registers a listener. Its features and auto-manage flag come from the
 * registration's table. Running it passes the client and task source to the builder's consumer,
 * then records the registration on the connection under its listener key.
 */
package api.internal;

import common.Feature;
import app.adapter.TaskSource;

public final class RegisteredTaskCall extends TaskApiCall {

    public final ClickOnPlaylistContentCoroutine registration;

    public RegisteredTaskCall(ClickOnPlaylistContentCoroutine clickOnPlaylistContentCoroutine, TaskSource taskSource) {
        super(3, taskSource);
        this.registration = clickOnPlaylistContentCoroutine;
    }

    @Override
    public final Feature[] getFeatures(ApiClientConnection apiClientConnection) {
        return this.registration.table.features;
    }

    @Override
    public final boolean hasAutoManage(ApiClientConnection apiClientConnection) {
        return this.registration.table.autoManage;
    }

    @Override
    public final void doExecute(ApiClientConnection apiClientConnection) {
        ((BuilderListenerRegistration) this.registration.table).builder.consumer.accept(apiClientConnection.client, this.taskSource);
        ListenerKey listenerKey = this.registration.table.listenerHolder.key;
        // A registration whose holder has no key still runs but is not recorded, so
        // UnregisterTaskCall cannot find it later.
        if (listenerKey != null) {
            apiClientConnection.registrations.put(listenerKey, this.registration);
        }
    }

    /**
     * Task calls report their outcome through their TaskSource, so nothing is added to the
     * registry.
     */
    @Override
    public final void addListener(PendingResultRegistry pendingResultRegistry, boolean z) {
    }
}
