/*
 * Function filter that accepts every function of every class, so no candidate is ever filtered
 * out.
 */
package app.descriptors.filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

internal object AlwaysAvailableFilter : FunctionFilter {
    override fun isFunctionAvailable(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor) = true
}
