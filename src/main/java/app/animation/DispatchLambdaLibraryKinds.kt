package app.animation

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.buildSerialDescriptor
import ke.e_2
import app.serial.x_2

/**
 * The kind of the decompiler-merged [DispatchLambda] that ran inside kotlinx.serialization's
 * PolymorphicSerializer (its descriptor builder). The app uses the real library; nothing in the
 * app creates this kind.
 */
object DispatchLambdaLibraryKinds {

    fun invoke(target: Any?, caseId: Int, o: Any?): Any? {
        return when (caseId) {
            28 -> {
                val builder = o as ClassSerialDescriptorBuilder
                val serializer = target as e_2<*>
                // The element order matters: "type" comes first as a string, then "value".
                builder.element("type", String.serializer().descriptor)
                builder.element(
                    "value",
                    buildSerialDescriptor("kotlinx.serialization.Polymorphic<${serializer.a.simpleName}>", x_2.INSTANCE)
                )
                builder.annotations = serializer.b
                Unit
            }
            else -> Unit
        }
    }
}
