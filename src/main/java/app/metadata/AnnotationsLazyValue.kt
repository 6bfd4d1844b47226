/*
 * Computes on demand the annotations of a deserialized callable or of its extension receiver,
 * through the owner's annotation loader; a null container gives an empty list.
 */
package app.metadata

import protobuf.CallableProto

internal class AnnotationsLazyValue(
    private val owner: DeserializedMemberContext,
    private val callable: CallableProto,
    private val kind: CallableKind,
    private val caseIndex: Int,
) : () -> List<AnnotationBase> {
    override fun invoke(): List<AnnotationBase> =
        when (caseIndex) {
            0 -> {
                val context = owner.context
                val component = owner.containerOf(context.container)
                component?.let { owner.context.components.annotationLoader.loadCallableAnnotations(it, callable, kind).toList() }
                    ?: emptyList<AnnotationBase>()
            }

            else -> {
                val component = owner.containerOf(owner.context.container)
                component?.let { owner.context.components.annotationLoader.loadExtensionReceiverParameterAnnotations(it, callable, kind) }
                    ?: emptyList<AnnotationBase>()
            }
        }
}
