/*
 * Stores SearchViewModel values by string key in one AdUtils store created with the argument 20.
 * The static instance gives callers one shared copy. A null key is dropped: get returns null and
 * put does nothing, so it never reaches the store.
 */
package animation;

import cache.AdUtils;

import model.SearchViewModel;

public final class CompositionCache {

    public final AdUtils cache = new AdUtils(20);

    public static final CompositionCache instance = new CompositionCache();

    public CompositionCache() {}

    public static CompositionCache getInstance() {
        return instance;
    }

    public SearchViewModel get(String cacheKey) {
        if (cacheKey == null) {
            return null;
        }
        // The cast throws ClassCastException if the store holds some other type under this key.
        return (SearchViewModel) cache.get(cacheKey);
    }

    public void put(String cacheKey, SearchViewModel composition) {
        if (cacheKey == null) {
            return;
        }
        cache.put(cacheKey, composition);
    }

    public void clear() {
        // Passes -1 as the target size to the store's trim call.
        cache.trimToSize(-1);
    }

    public void resize(int maxSize) {
        cache.resize(maxSize);
    }
}
