/*
 * Computes a property's constant or annotation default value from its proto, either directly or as
 * a nullable lazy value that defers the load. The outer kinds build a fresh computer of the
 * matching inner kind and hand it to the storage manager, so the load runs only when that lazy
 * value is first read. The inner kinds resolve the container, take the property's return type as
 * the expected type and ask the annotation loader.
 */
package app.metadata

import app.items.ProtoBase
import constants.ConstantValue
import deserialized.DeserializedPropertyDescriptor

internal class ProtoLazyValueComputer(
    private val owner: DeserializedMemberContext,
    private val proto: ProtoBase,
    private val argument: DeserializedPropertyDescriptor,
    private val kind: Int,
) : () -> Any? {
    // Kinds 0 and 1 wrap the loaders of kinds 2 and 3 in nullable lazy values
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return owner.context.components.storageManager.createNullableLazyValue(
                    ProtoLazyValueComputer(
                        owner,
                        proto,
                        argument,
                        2
                    )
                )
            }

            1 -> {
                return owner.context.components.storageManager.createNullableLazyValue(
                    ProtoLazyValueComputer(
                        owner,
                        proto,
                        argument,
                        3
                    )
                )
            }

            2 -> {
                // containerOf must return non-null here; a null throws NullPointerException
                // instead of giving no value.
                val component = owner.containerOf(owner.context.container)!!
                val loader = owner.context.components.annotationLoader
                val expectedType = argument.returnType
                return loader.loadPropertyConstant(component, proto, expectedType) as ConstantValue<*>?
            }
            else -> {
                val component = owner.containerOf(owner.context.container)!!
                val loader = owner.context.components.annotationLoader
                val expectedType = argument.returnType
                return loader.loadAnnotationDefaultValue(component, proto, expectedType) as ConstantValue<*>?
            }
        }
    }
}
