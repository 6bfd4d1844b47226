/*
 * Installs a holder's listener set at most once, by compare-and-set through a field updater, and
 * decrements its count atomically, with no locks.
 */
package app.concurrency;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import app.collections.MapUtils;

/**
 * A helper class that is used to swap set listeners in a thread-safe way using {@link
 * AtomicReferenceFieldUpdater} and {@link AtomicIntegerFieldUpdater}.
 */
public final class UpdaterAtomicHelper extends MapUtils {

    public final AtomicReferenceFieldUpdater<ListenerHolder, Set> referenceUpdater;
    public final AtomicIntegerFieldUpdater<ListenerHolder> intUpdater;

    public UpdaterAtomicHelper(AtomicReferenceFieldUpdater<ListenerHolder, Set> referenceUpdater,
                        AtomicIntegerFieldUpdater<ListenerHolder> intUpdater) {
        this.referenceUpdater = referenceUpdater;
        this.intUpdater = intUpdater;
    }

    @Override
    public final void setListeners(ListenerHolder owner, Set set) {
        // The swap only succeeds from null, so the first writer wins. A failed swap returns once
        // the field holds a set, and retries while it still reads null.
        while (!referenceUpdater.compareAndSet(owner, null, set)) {
            if (referenceUpdater.get(owner) != null) {
                return; // listeners already set
            }
        }
    }

    @Override
    public final int decrementCount(ListenerHolder owner) {
        return intUpdater.decrementAndGet(owner);
    }
}
