/*
 * Supplies the declared functions of a function class. Function and SuspendFunction kinds get a
 * single invoke descriptor, flagged true only for the suspend kind. Any other kind gets none.
 */
package builtins.functions

import app.cache.StorageManager
import app.scope.AbstractClassDescriptor

internal class FunctionClassScope(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : AbstractClassDescriptor(storageManager, containingClass) {

    private val containingClass get() = containingDeclaration as FunctionClassDescriptor

    override fun computeDeclaredFunctions(): List<FunctionInvokeDescriptor> =
        when (containingClass.functionKind) {
            FunctionTypeKind.Function -> listOf(FunctionInvokeDescriptor.Factory.create(containingClass, false))
            FunctionTypeKind.SuspendFunction -> listOf(FunctionInvokeDescriptor.Factory.create(containingClass, true))
            else -> emptyList()
        }
}
