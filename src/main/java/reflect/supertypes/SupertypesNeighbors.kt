/*
 * Gives the neighbors for a supertype traversal in one of two modes, chosen by compilable. In mode
 * zero, nodes are B_2 types, and the method returns their supertypes with the type's own arguments
 * substituted. With any other value, nodes are d_2 and the superclasses come from
 * SuperclassesReference.
 */
package reflect.supertypes

import Jc.B_2
import Jc.d_2
import Jd.K0_2
import Jd.R0_2
import Mc.g0_2
import Mc.k0_2
import Td.e_2

class SupertypesNeighbors(@JvmField val compilable: Int) : e_2<Any> {

    override fun getNeighbors(current: Any): Iterable<Any> {
        if(compilable==0) {
            val type = current as B_2
            val classifier = type.classifier
            val superClass = classifier as? d_2<*>
                ?: throw k0_2("Supertype not a class: $type")

            val typeArguments = type.arguments
            val superTypes = superClass.supertypes
            // With no type arguments, the declared supertypes need no substitution and are
            // returned unchanged.
            return if (typeArguments.isEmpty()) {
                superTypes
            } else {
                val substitutor = K0_2.create((type as g0_2).a)

                superTypes.map {
                    // Each supertype is substituted with INVARIANT variance; a null result throws
                    // k0_2 naming both types.
                    val projection = substitutor.substitute(
                        (it as g0_2).a,
                        R0_2.INVARIANT
                    ) ?: throw k0_2("Type substitution failed: $it ($type)")

                    g0_2(
                        projection
                    )
                }
            }
        } else {
            val superClass = current as d_2<*>
            return SuperclassesReference.get(superClass) as Iterable<Any>
        }
    }

    companion object {

        /**
         * Shared instance that yields the supertypes of a type.
         */
        @JvmField
        val supertypesNeighbors = SupertypesNeighbors(0)
    }
}
