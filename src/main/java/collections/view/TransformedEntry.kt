/*
 * Map entry created by ViewTransformingIterator whose behaviour depends on mode. In mode 1, value
 * reads go through s_2.b with the mutex of the iterator's SynchronizedEntrySet. In mode 0, each
 * new value is checked against a FilteredMap predicate before it is stored.
 */
package collections.view

import com.google.common.base.Preconditions.checkArgument
import kotlin.jvm.internal.s_2

class TransformedEntry(
    @JvmField val iterator: TransformedIterator<*, *>,
    entry: Map.Entry<Any?, Any?>,
    @JvmField val mode: Int,
) : ForwardingMapEntry<Any?, Any?>() {
    /** The entry wrapped by this entry. */
    @JvmField
    val entry: Map.Entry<Any?, Any?> = entry

    override fun getEntry(): Map.Entry<Any?, Any?> {
        when (mode.toInt()) {
            0 -> return entry
            else -> return entry
        }
    }

    public override fun delegate(): Any {
        when (mode.toInt()) {
            0 -> return entry
            else -> return entry
        }
    }

    /**
     * Any mode other than 1 returns the wrapped value unchanged.
     */
    public override val value: Any?
        get() {
            when (mode.toInt()) {
                1 -> return s_2.b(
                    entry.value as Collection<*>,
                    (((iterator as ViewTransformingIterator).collection as SynchronizedEntrySet).mutex),
                )
                else -> return super.value
            }
        }

    override fun setValue(newValue: Any?): Any? {
        when (mode.toInt()) {
            0 -> {
                // Throws IllegalArgumentException when the predicate rejects the key and new
                // value, so super.setValue never runs and the stored value stays the same.
                checkArgument(((((iterator as ViewTransformingIterator).collection as FilteredMap).predicate as EntryPredicate).test(key, newValue)))
                return super.setValue(newValue)
            }
            else -> return super.setValue(newValue)
        }
    }
}
