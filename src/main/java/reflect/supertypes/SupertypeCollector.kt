/*
 * Adds each node passed to beforeChildren to the inherited list a.
 */
package reflect.supertypes

import Jc.B_2
import Td.d_2
import java.util.LinkedList

class SupertypeCollector(compilable: LinkedList<B_2>) : d_2<B_2>(compilable) {
    override fun beforeChildren(current: B_2) = true.apply { a.add(current) }
}
