/*
 * Handles API calls and lifecycle events for a hub that is already connected. Each call is tracked
 * as a pending result and run at once on its client, and a lost binder is handed to the hub's
 * handler thread as a ClientCallback message. The isPending flag links disconnect and resume: a
 * disconnect that finds pending helpers sets the flag instead of disconnecting, and a later resume
 * clears it and posts the connected notice. connect, onConnected and onConnectionFailed do nothing
 * here.
 */
package api.internal;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;

import api.ApiKey;
import api.Client;
import com.google.android.gms.common.api.Status;
import common.ConnectionResult;
import core.Checks;

import java.util.HashSet;
import java.util.Iterator;

public final class ClientConnectionState implements ConnectionCallbacks {
    /**
     * True while a disconnect is deferred because helpers were still pending.
     */
    public boolean isPending = false;
    public final ClientHub owner;

    public ClientConnectionState(ClientHub clientHub) {
        this.owner = clientHub;
    }

    @Override
    public final com.google.android.gms.common.api.internal.a_2 enqueue(com.google.android.gms.common.api.internal.a_2 apiMethodImpl) {
        // enqueue behaves exactly like executeTask, so the call runs immediately rather than
        // waiting in a queue.
        executeTask(apiMethodImpl);
        return apiMethodImpl;
    }

    @Override
    public final com.google.android.gms.common.api.internal.a_2 executeTask(com.google.android.gms.common.api.internal.a_2 apiMethodImpl) {
        try {
            ClientHub clientHub = this.owner;
            // The call is tracked before it runs so the pending result manager can reach it later;
            // the manager's listener is passed to the call.
            clientHub.manager.pendingResultManager.pendingResults.add(apiMethodImpl);
            apiMethodImpl.zan(clientHub.manager.pendingResultManager.listener);
            LongPreference apiManager = clientHub.manager;
            ApiKey.ClientKey clientKey = apiMethodImpl.p;
            Client client = (Client) apiManager.clients.get(clientKey);
            Checks.checkNotNull(client, "Appropriate Api was not requested.");
            // Runs the call when the client is connected or its key is not awaiting connection;
            // otherwise the call fails with status 17 instead of waiting.
            if (client.isConnected() || !clientHub.pendingKeys.containsKey(clientKey)) {
                apiMethodImpl.run(client);
            } else {
                apiMethodImpl.setFailedResult(new Status(17, null, null, null));
            }
        } catch (DeadObjectException unused) {
            ClientCallback clientCallback = new ClientCallback(this, this, 0);
            ClientHub clientHub2 = this.owner;
            Handler handler = clientHub2.handler;
            handler.sendMessage(handler.obtainMessage(1, clientCallback));
        }
        return apiMethodImpl;
    }

    @Override
    public final void connect() {
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final void resume() {
        // Acts only after disconnect has deferred; clearing the flag first means repeated resumes
        // post at most one connected notice.
        if (this.isPending) {
            this.isPending = false;
            ClientCallback clientCallback = new ClientCallback(this, this, 1);
            ClientHub clientHub = this.owner;
            Handler handler = clientHub.handler;
            handler.sendMessage(handler.obtainMessage(1, clientCallback));
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult, ApiKey apiKey, boolean z) {
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ClientHub clientHub = this.owner;
        // Disconnects the hub first, then tells the connection manager, passing whether a
        // disconnect had been deferred.
        clientHub.disconnect(null);
        clientHub.connectionManager.handleConnectionSuspended(i, this.isPending);
    }

    @Override
    public final boolean disconnect() {
        // A disconnect that is already deferred returns false again without rechecking the
        // helpers.
        if (this.isPending) {
            return false;
        }
        HashSet hashSet = this.owner.manager.pendingHelpers;
        if (hashSet != null && !hashSet.isEmpty()) {
            // Pending helpers defer the disconnect: the flag is set, each helper's callback is
            // cleared, and false reports that the hub stays up.
            this.isPending = true;
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                ((ProfileViewHolder) it.next()).callback = null;
            }
            return false;
        }
        // With a null or empty helper set, the hub disconnects now and true is returned.
        this.owner.disconnect(null);
        return true;
    }
}
