/*
 * CreationExtras with no entries: every key lookup returns null.
 */
package viewmodel2

internal object EmptyCreationExtras : CreationExtras() {
    override fun <T> get(key: Key<T>): T? {
        return null
    }
}
