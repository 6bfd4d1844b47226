/*
 * Cache contract that returns the value stored for a key and uses the loader when none is stored.
 */
package app.cache;

import app.functional.Invoker0;

public interface ComputeCache {
    Object computeIfAbsent(Object key, Invoker0 loader);
}
