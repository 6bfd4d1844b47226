/*
 * Presents an existing SerialDescriptor under a different serial name while taking the rest of its
 * answers from the wrapped descriptor. Its kind, element structure, annotations and nullability
 * therefore stay those of the original.
 */
package app.serial

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@OptIn(ExperimentalSerializationApi::class)
/** Delegating implementation that swaps only the [serialName]. */
internal class RenamedSerialDescriptor(
    override val serialName: String,
    private val original: SerialDescriptor,
) : SerialDescriptor {
    /**
     * These members are getters that forward on every call rather than copying values at
     * construction, so the wrapper always reports the original's current answers, and lookups by
     * element name use the original's element names.
     */
    override val annotations: List<Annotation> get() = original.annotations
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementName(index: Int): String = original.getElementName(index)
    override val elementsCount: Int get() = original.elementsCount
    override val kind: SerialKind get() = original.kind
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
    override val isInline: Boolean get() = original.isInline
    override val isNullable: Boolean get() = original.isNullable
}
