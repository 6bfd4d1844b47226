/*
 * Wraps the superclasses lookup as a property-style reference object with a fixed name, owner and
 * JVM signature.
 */
package reflect.supertypes

import Jc.d_2
import Jc.g_2
import Kc.f_2
import kotlin.jvm.internal.F_2
import kotlin.jvm.internal.O_2

/** Property reference to the superclasses of a class. */
object SuperclassesReference : F_2(0) {

    /**
     * The receiver must be a d_2, or the cast throws ClassCastException; the result is whatever
     * f_2.getSuperclasses returns.
     */
    override fun get(receiver: Any): Any {
        return f_2.getSuperclasses(receiver as d_2<*>)
    }

    override fun getName(): String = "superclasses"

    override fun getOwner(): g_2 = O_2.a.getOrCreateKotlinPackage(f_2::class.java, "kotlin-reflection")

    override fun getSignature(): String = "getSuperclasses(Lkotlin/reflect/KClass;)Ljava/util/List;"
}
