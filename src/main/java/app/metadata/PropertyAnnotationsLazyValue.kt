/*
 * Computes on demand the annotations of a property's field, choosing the delegate field or the
 * backing field by isDelegated, through the owner's annotation loader.
 */
package app.metadata

import app.items.ProtoBase

internal class PropertyAnnotationsLazyValue(
    private val owner: DeserializedMemberContext,
    private val isDelegated: Boolean,
    private val proto: ProtoBase,
) : () -> List<AnnotationBase> {
    override fun invoke(): List<AnnotationBase> {
        val component = owner.containerOf(owner.context.container)
        // A null container from containerOf yields an empty list instead of a load.
        return component?.let {
            if (isDelegated) {
                owner.context.components.annotationLoader.loadPropertyDelegateFieldAnnotations(it, proto).toList()
            } else {
                owner.context.components.annotationLoader.loadPropertyBackingFieldAnnotations(it, proto).toList()
            }
        } ?: emptyList<AnnotationBase>()
    }
}
