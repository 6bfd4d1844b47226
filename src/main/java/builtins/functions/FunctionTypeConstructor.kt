/*
 * Acts as the type constructor of a function class descriptor, taking its declaration, type
 * parameters and storage manager from that descriptor. Supertypes are derived from the
 * descriptor's function kind and arity as class ids. Each id is resolved to a descriptor from the
 * declaration two levels above the class and turned into a non-null type.
 */
package builtins.functions

import types.AbstractTypeConstructor
import types.KotlinType
import types.KotlinTypeFactory
import types.TypeProjectionImpl
import types.Annotations
import builtins.StandardNames
import descriptors.ClassDescriptor
import descriptors.findClassAcrossModuleDependencies
import descriptors.NoSourceElement
import descriptors.SourceElement
import descriptors.TypeParameterDescriptor
import utils.shouldNotBeCalled
import names.ClassId

internal class FunctionTypeConstructor(private val classDescriptor: FunctionClassDescriptor) :
    AbstractTypeConstructor(classDescriptor.storageManager) {

    override val declarationDescriptor: ClassDescriptor
        get() = classDescriptor

    override val parameters: List<TypeParameterDescriptor>
        get() = classDescriptor.parameters

    override val isDenotable: Boolean get() = true

    override fun computeSupertypes(): Collection<KotlinType> {
        val classKind = classDescriptor.functionKind
        val supertypeIds = when (classKind) {
            FunctionTypeKind.Function, FunctionTypeKind.SuspendFunction -> listOf(FunctionClassDescriptor.ANY_CLASS_ID)
            // Reflective kinds get the FUNCTION_CLASS_ID class plus the plain numbered class of
            // the same arity in the built-ins package. The suspend variant below uses the
            // coroutines package instead.
            FunctionTypeKind.KFunction -> listOf(
                FunctionClassDescriptor.FUNCTION_CLASS_ID,
                ClassId(StandardNames.BUILT_INS_PACKAGE_FQ_NAME, FunctionTypeKind.Function.numberedClassName(classDescriptor.arity))
            )
            FunctionTypeKind.KSuspendFunction -> listOf(
                FunctionClassDescriptor.FUNCTION_CLASS_ID,
                ClassId(StandardNames.COROUTINES_PACKAGE_FQ_NAME, FunctionTypeKind.SuspendFunction.numberedClassName(classDescriptor.arity))
            )
            else -> shouldNotBeCalled()
        }
        // Lookup across module dependencies starts here, and a missing built-in class fails with
        // an error rather than being skipped.
        val containingDeclaration = classDescriptor.containingDeclaration.containingDeclaration
        return supertypeIds.map { id ->
            val descriptor = containingDeclaration.findClassAcrossModuleDependencies(id)
                ?: error("Built-in class $id not found")
            // Each supertype receives the last n type parameters of this class as arguments, where
            // n is that supertype's own parameter count. For example, with three parameters here
            // and a supertype declaring one, only the third is passed; with zero, none are passed.
            KotlinTypeFactory.simpleNotNullType(
                Annotations.EMPTY, descriptor,
                classDescriptor.parameters.takeLast(descriptor.typeConstructor.parameters.size).map { TypeProjectionImpl(it.defaultType) }
            )
        }.toList()
    }

    override val sourceElement: SourceElement
        get() = NoSourceElement

    override fun toString(): String {
        return classDescriptor.toString()
    }
}
