/*
 * Holds a PendingResultManager so calls can be handed a reference back to it.
 */
package api.internal;

public final class ManagerRef {
    public final PendingResultManager manager;

    public ManagerRef(PendingResultManager pendingResultManager) {
        this.manager = pendingResultManager;
    }
}
