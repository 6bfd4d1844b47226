/*
 * LockingStorage variant whose fallback, for any key and cache type, is a LoadResult of 0, null
 * and true.
 */
package app.cache;

public final class DefaultLoader extends LockingStorage {
    public DefaultLoader(String cacheType, ExceptionHandler handler, StorageLock lock) {
        super(cacheType, handler, lock);
    }

    @Override
    public final LoadResult fallbackResult(Object key, String cacheType) {
        return new LoadResult(0, null, true);
    }
}
