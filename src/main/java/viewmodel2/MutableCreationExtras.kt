/*
 * Starts as a copy of another CreationExtras' entries, then lets callers read and overwrite
 * entries by key.
 */
package viewmodel2

internal class MutableCreationExtras(
    initialExtras: CreationExtras = EmptyCreationExtras
) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    public operator fun <T> set(key: Key<T>, t: T) {
        map[key] = t
    }
}
