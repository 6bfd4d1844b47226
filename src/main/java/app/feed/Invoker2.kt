/*
 * A single function object whose id selects the behaviour: id 0 or 1 compares two episodes, and
 * any other id looks up a serializer for a class from its type arguments.
 */
package app.feed

import com.ldf.solrevex.view.domain.model.Episode
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

// Shared two-argument function: episode comparators and parametrized serializer lookups
class Invoker2(val id: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when(id) {
            // Orders by season, returning the sign from compareTo.
            0 -> return (p0 as Episode).season.compareTo((p1 as Episode).season)
            // Numbers are compared as Int values after toInt.
            1 -> return (p0 as Episode).number.toInt().compareTo((p1 as Episode).number.toInt())
            2 -> {
                val clazz = p0 as KClass<Any>
                val types = p1 as List<KType>
                // The !! throws if serializersForParameters returns null.
                val serializers: List<KSerializer<Any?>> = re.i_2.a.serializersForParameters(types, true)!!
                return clazz.parametrizedSerializerOrNull(serializers, ke.m_2(types, 0))
            }
            else -> {
                val clazz = p0 as KClass<Any>
                val types = p1 as List<KType>
                val serializers: List<KSerializer<Any?>> = re.i_2.a.serializersForParameters(types, true)!!
                // Same lookup as id 2, but the serializer is made nullable; a null lookup stays
                // null.
                return clazz.parametrizedSerializerOrNull(serializers, ke.m_2(types, 1))?.nullable
            }
        }
    }
}
