package app.concurrency;

import java.util.Set;

import app.collections.MapUtils;

/** An implementation of {@link MapUtils} that uses synchronized blocks to swap in the listeners. */
public final class SynchronizedAtomicHelper extends MapUtils {

    /**
     * The check and the write happen under the owner's lock, so only the first set is kept.
     */
    @Override
    public final void setListeners(ListenerHolder owner, Set listeners) {
        synchronized (owner) {
            if (owner.listeners == null) {
                owner.listeners = listeners;
            }
        }
    }

    @Override
    public final int decrementCount(ListenerHolder owner) {
        // Uses the same lock as setListeners, so both updates stay consistent on this owner.
        synchronized (owner) {
            return --owner.count;
        }
    }
}
