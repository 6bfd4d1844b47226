/*
 * StorageLock whose lock and unlock do nothing, shared through INSTANCE.
 */
package app.cache;

public final class NoOpLock implements StorageLock {
    public static final NoOpLock INSTANCE = new NoOpLock();

    @Override
    public final void lock() {
    }

    @Override
    public final void unlock() {
    }
}
