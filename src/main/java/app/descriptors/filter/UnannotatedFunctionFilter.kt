/*
 * Function filter that hides functions carrying the AnalyticsLifecycle annotation and keeps every
 * other function, whatever the class descriptor.
 */
package app.descriptors.filter

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor

internal object UnannotatedFunctionFilter : FunctionFilter {
    override fun isFunctionAvailable(classDescriptor: ClassDescriptor, functionDescriptor: SimpleFunctionDescriptor): Boolean {
        return !functionDescriptor.annotations.hasAnnotation(AnalyticsLifecycle.annotationFqName)
    }
}
