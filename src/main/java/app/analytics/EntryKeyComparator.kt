/*
 * Orders map entries by their possibly null String keys, values ignored, through MapUtils.compare.
 */
package app.analytics

import java.util.Comparator
import java.util.Map
import app.util.MapUtils

internal class EntryKeyComparator : Comparator<Map.Entry<String?, *>> {
    override fun compare(
        o1: Map.Entry<String?, *>,
        o2: Map.Entry<String?, *>
    ): Int = MapUtils.compare(o1.key, o2.key)
}
