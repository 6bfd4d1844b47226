/*
 * A type-4 task call that removes a listener registration from the connection by its key. Features
 * and the auto-manage flag are read from the registration still stored under that key. Running the
 * call removes the registration, passes the client and task to the holder's consumer, and clears
 * the table's listener. A key with no registration completes the task with false.
 */
package api.internal;

import common.Feature;
import app.adapter.TaskSource;

public final class UnregisterTaskCall extends TaskApiCall {

    public final ListenerKey key;

    public UnregisterTaskCall(ListenerKey listenerKey, TaskSource taskSource) {
        super(4, taskSource);
        this.key = listenerKey;
    }

    @Override
    public final Feature[] getFeatures(ApiClientConnection apiClientConnection) {
        // Returns null when nothing is registered under the key.
        ClickOnPlaylistContentCoroutine clickOnPlaylistContentCoroutine = (ClickOnPlaylistContentCoroutine) apiClientConnection.registrations.get(this.key);
        if (clickOnPlaylistContentCoroutine == null) {
            return null;
        }
        return clickOnPlaylistContentCoroutine.table.features;
    }

    @Override
    public final boolean hasAutoManage(ApiClientConnection apiClientConnection) {
        ClickOnPlaylistContentCoroutine clickOnPlaylistContentCoroutine = (ClickOnPlaylistContentCoroutine) apiClientConnection.registrations.get(this.key);
        // No registration under the key counts as not auto-managed.
        return clickOnPlaylistContentCoroutine != null && clickOnPlaylistContentCoroutine.table.autoManage;
    }

    @Override
    public final void doExecute(ApiClientConnection apiClientConnection) {
        // Removing the registration first means a second unregister for the same key finds nothing
        // and completes with false.
        ClickOnPlaylistContentCoroutine clickOnPlaylistContentCoroutine = (ClickOnPlaylistContentCoroutine) apiClientConnection.registrations.remove(this.key);
        if (clickOnPlaylistContentCoroutine != null) {
            ListAdapter holderVar = (ListAdapter) clickOnPlaylistContentCoroutine.adapter;
            holderVar.holder.consumer.accept(apiClientConnection.client, this.taskSource);
            // The listener is cleared only after the consumer has been given the client and task.
            clickOnPlaylistContentCoroutine.table.clearListener();
            return;
        }
        this.taskSource.trySetResult(Boolean.valueOf(false));
    }

    @Override
    public final void addListener(PendingResultRegistry pendingResultRegistry, boolean z) {
    }
}
