/*
 * Map whose values are collections, guarding the lazily built entry and values views and each
 * value lookup with one shared mutex. The entries and values getters build their view once under
 * the mutex, keep it in a field and return that same instance on later calls. get looks up the
 * collection under the mutex and passes it, together with the mutex, to s_2.b.
 */
package collections.view

import kotlin.jvm.internal.s_2

/**
 * Synchronized map whose values are collections; its views and values
 * synchronize on the same mutex.
 */
@Suppress("UNCHECKED_CAST")
class SynchronizedMap(delegate: Any?, mutex: Any?) : SynchronizedBaseMap(delegate, mutex) {
    /**
     * Transient, so the field is null again after deserialization and is rebuilt on the next
     * entries call.
     */
    @Transient
    @JvmField
    var entrySetView: SynchronizedEntrySet? = null

    @Transient
    @JvmField
    var valuesView: SynchronizedValues? = null

    /**
     * Answers through the values view rather than the delegate map.
     */
    public override fun containsValue(value: Any?): Boolean {
        return (values as SynchronizedCollection).contains(value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() {
            val entrySetView: SynchronizedEntrySet?
            synchronized(mutex) {
                if (this.entrySetView == null) {
                    this.entrySetView = SynchronizedEntrySet((delegate as Map<*, *>).entries, mutex)
                }
                entrySetView = this.entrySetView
            }
            return entrySetView as MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        }

    override fun get(key: Any?): Any? {
        synchronized(mutex) {
            val collection = super.get(key) as Collection<*>?
            return if (collection == null) null else s_2.b(collection, mutex)
        }
    }

    public override val values: MutableCollection<Any?>
        get() {
            val valuesView: SynchronizedValues?
            synchronized(mutex) {
                if (this.valuesView == null) {
                    this.valuesView = SynchronizedValues((delegate as Map<*, *>).values, mutex)
                }
                valuesView = this.valuesView
            }
            return valuesView as MutableCollection<Any?>
        }
}
