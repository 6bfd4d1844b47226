/*
 * Rejects every request: create always throws IllegalArgumentException, so no flexible type can be
 * built through this object.
 */
package app.metadata

import app.items.ProtoType
import types.KotlinType
import types.SimpleType

internal object UnsupportedFlexibleTypeFactory : DescriptorFactory {
    override fun create(
        proto: ProtoType,
        flexibleId: String,
        lowerBound: SimpleType,
        upperBound: SimpleType
    ): KotlinType {
        throw IllegalArgumentException("This method should not be used.")
    }
}
