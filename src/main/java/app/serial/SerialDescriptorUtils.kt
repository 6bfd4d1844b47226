package app.serial

import app.serial.internal.CapturedDescriptorWrapper
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.SerializersModuleImpl
import kotlin.reflect.KClass

/**
 * Extracts the [KClass] captured by [withContext], unwrapping [CapturedDescriptorWrapper]
 * if present.
 */
internal val SerialDescriptor.capturedKClass: KClass<*>?
    get() =
        when (this) {
            is CapturedKClassDescriptor -> kClass
            is CapturedDescriptorWrapper -> original.capturedKClass
            else -> null
        }

/**
 * Retrieves the [SerialDescriptor] for the contextual serializer registered for the type
 * captured in [descriptor]. Returns `null` if the descriptor does not carry a [KClass] or if no
 * contextual serializer is registered.
 */
internal fun SerializersModule.getContextualDescriptor(descriptor: SerialDescriptor): SerialDescriptor? {
    // The getter recurses, so any depth of CapturedDescriptorWrapper layers is unwrapped.
    // Descriptors never passed through withContext return null.
    val kClass = descriptor.capturedKClass ?: return null
    return getContextual(kClass)?.descriptor
}

/**
 * Retrieves the [SerialDescriptor]s of the polymorphic subclass serializers registered
 * for the type captured in [descriptor]. Returns an empty list if the descriptor does not carry a
 * [KClass] or if no polymorphic serializers are registered.
 */
internal fun SerializersModule.getPolymorphicDescriptors(descriptor: SerialDescriptor): List<SerialDescriptor> {
    val baseClass = descriptor.capturedKClass ?: return emptyList()
    // Any other SerializersModule implementation throws ClassCastException here.
    val polymorphicBase = this as SerializersModuleImpl
    // Only subclasses registered for this exact base class are returned, in the map's order.
    return (polymorphicBase.polyBase2Serializers[baseClass]?.values ?: emptyList()).map { c -> c.descriptor }
}

/** Wraps this [SerialDescriptor] so that it carries [context] as its captured [KClass]. */
internal fun SerialDescriptor.withContext(context: KClass<*>): SerialDescriptor =
    CapturedKClassDescriptor(this, context)
