/*
 * Loads on demand the annotations of one value parameter, named by its index and proto, from a
 * container given up front rather than looked up.
 */
package app.metadata

import app.items.ValueParameterProto
import protobuf.CallableProto

internal class ValueParameterAnnotationsLazyValue(
    private val owner: DeserializedMemberContext,
    private val container: DeserializedContainer,
    private val callable: CallableProto,
    private val kind: CallableKind,
    private val index: Int,
    private val parameterProto: ValueParameterProto,
) : () -> List<AnnotationBase> {
    /**
     * Returns a list copy of the loader's result.
     */
    override fun invoke(): List<AnnotationBase> =
        owner.context.components.annotationLoader.loadValueParameterAnnotations(
            container,
            callable,
            kind,
            index,
            parameterProto
        ).toList()
}
