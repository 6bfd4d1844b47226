/*
 * Converts each element drawn from fromIterator according to mode. Modes 0 and 1 wrap a map entry
 * in a TransformedEntry with the same mode. Any other mode passes the element as a collection,
 * with the SynchronizedValues mutex, to s_2.b.
 */
package collections.view

import kotlin.jvm.internal.s_2

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class ViewTransformingIterator(
    @JvmField val collection: Collection<*>,
    fromIterator: Iterator<*>,
    @JvmField val mode: Int,
) : TransformedIterator<Any?, Any?>(fromIterator) {
    override fun transform(from: Any?): Any? {
        when (mode.toInt()) {
            0 -> {
                val entry = from as Map.Entry<Any?, Any?>
                return TransformedEntry(this, entry, 0)
            }
            1 -> {
                val entry = from as Map.Entry<Any?, Any?>
                return TransformedEntry(this, entry, 1)
            }
            else -> return s_2.b(from as Collection<*>, (collection as SynchronizedValues).mutex)
        }
    }
}
