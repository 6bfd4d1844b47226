/*
 * Carries one of two deferred steps for the connecting phase, chosen by kind. Kind 0 hands a
 * ConnectionResult to a coordinator's failure handler; kind 1 applies a sign-in response to a
 * ConnectionManager. The owner and target fields change type with kind, and each constructor sets
 * a matching pair. For a sign-in response, success with a resolved account stores the account
 * details and finishes connecting; any other outcome reports an error or retries.
 */
package api.internal;

import android.util.Log;

import common.ConnectionResult;
import core.AccountAccessor;
import core.Checks;
import core.ResolveAccountResponse;
import signin.SignInResponse;

public final class ConnectionTask extends ConnectionAction {

    public final Object owner;

    public final Object target;

    public final int kind;

    public ConnectionTask(ConnectionCoordinator connectionCoordinator, ConnectionCallbacks connectionCallbacks, ConnectionResult connectionResult) {
        super(connectionCallbacks);
        this.kind = 0;
        this.owner = connectionCoordinator;
        this.target = connectionResult;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ConnectionCoordinator) this.owner).failureHandler.handleFailure((ConnectionResult) this.target);
                return;
            default:
                ConnectionManager connectionManager = (ConnectionManager) this.target;
                // The response is ignored unless the manager is still in phase 0, so a response
                // arriving after the phase has moved on has no effect.
                if (connectionManager.checkPhase(0)) {
                    if (((SignInResponse) this.owner).connectionResult.isSuccess()) {
                        ResolveAccountResponse resolveAccountResponse = ((SignInResponse) this.owner).resolveAccountResponse;
                        Checks.checkNotNull(resolveAccountResponse);
                        ConnectionResult connectionResult = resolveAccountResponse.connectionResult;
                        if (connectionResult.isSuccess()) {
                            // Marks the manager as resolving and stores the account accessor,
                            // expected scopes and saved account key before finishConnect is
                            // called.
                            connectionManager.isResolving = true;
                            AccountAccessor accountAccessor = resolveAccountResponse.getAccountAccessor();
                            Checks.checkNotNull(accountAccessor);
                            connectionManager.accountAccessor = accountAccessor;
                            connectionManager.expectedScopes = resolveAccountResponse.scopes;
                            connectionManager.savedAccountKey = resolveAccountResponse.accountKey;
                            connectionManager.finishConnect();
                            return;
                        }
                        // A successful sign-in paired with a failed account resolution is logged
                        // as a should-never-happen event with a stack trace, then reported as the
                        // error.
                        String valueOf = String.valueOf(connectionResult);
                        Exception exc = new Exception();
                        Log.wtf("GACConnecting", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exc);
                        connectionManager.reportError(connectionResult);
                        return;
                    } else if (!connectionManager.hasRetry || ((SignInResponse) this.owner).connectionResult.hasResolution()) {
                        connectionManager.reportError(((SignInResponse) this.owner).connectionResult);
                    } else {
                        connectionManager.disconnect();
                        connectionManager.finishConnect();
                    }
                }
                return;
        }
    }

    /**
     * The first manager becomes the base action's callbacks, and the second is the manager the
     * response is applied to.
     */
    public ConnectionTask(ConnectionManager connectionManager, ConnectionManager connectionManager2, SignInResponse signInResponse) {
        super(connectionManager);
        this.kind = 1;
        this.target = connectionManager2;
        this.owner = signInResponse;
    }
}
