/*
 * Maps the four function type kinds one to one onto function class kinds, and any other kind
 * yields UNKNOWN.
 */
package builtins.functions

internal class FunctionClassKindResolver {

    fun getFunctionClassKind(functionTypeKind: FunctionTypeKind): FunctionClassKind =
        when (functionTypeKind) {
            FunctionTypeKind.Function -> FunctionClassKind.Function
            FunctionTypeKind.SuspendFunction -> FunctionClassKind.SuspendFunction
            FunctionTypeKind.KFunction -> FunctionClassKind.KFunction
            FunctionTypeKind.KSuspendFunction -> FunctionClassKind.KSuspendFunction
            else -> FunctionClassKind.UNKNOWN
        }
}
