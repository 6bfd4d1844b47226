/*
 * Pairs a cache key with the loader that computes its value. Equality and hashing look only at the
 * key, so two CacheKeys with the same key and different loaders count as the same entry.
 */
package app.cache;

import app.functional.Invoker0;

public final class CacheKey {
    public final Object key;
    public final Invoker0 loader;

    public CacheKey(Object key, Invoker0 loader) {
        this.key = key;
        this.loader = loader;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        Class<?> cls = object != null ? object.getClass() : null;
        if (!(CacheKey.class == cls)) {
            return false;
        }
        CacheKey other = (CacheKey) object;
        // The key is dereferenced here and in hashCode, so a null key throws.
        if (this.key.equals(other.key)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
