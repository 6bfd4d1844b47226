/*
 * Maps a ClassDescriptor to its ResolvedClass. Nested classes are resolved by recursing through
 * their outer classes, and top-level ones through the first package fragment of the parent name.
 * Any failed step returns null.
 */
package descriptors.resolve

import cache.ResolverCache
import descriptors.ResolvedClass
import app.reflect.jvm.ClassDescriptor
import jvm.FlagPreference
import lookup.LookupSource
import packages.PackageFragmentProvider

class ResolverContext(
    val packageFragmentProvider: PackageFragmentProvider,
    private val javaResolverCache: ResolverCache
) {

    fun resolveClass(javaClass: ClassDescriptor): ResolvedClass? {
        val fqName = javaClass.fqName
        // SOURCE is an enum constant and never null, so this branch is not taken
        if (fqName != null && FlagPreference.SOURCE == null) {
            return null
        }
        val outerClass = javaClass.outerClass
        if (outerClass != null) {
            // The outer class is resolved first, then this class's simple name is looked up in its
            // inner-classes scope; a null outer result or a classifier that is not a ResolvedClass
            // gives null.
            val outerResolved = resolveClass(outerClass)
            val innerClassifier = outerResolved?.unsubstitutedInnerClassesScope
                ?.getContributedClassifier(
                    javaClass.name,
                    LookupSource.FROM_JAVA_LOADER
                )
            return (innerClassifier as? ResolvedClass)
        }
        if (fqName == null) {
            return null
        }
        // Only the first fragment returned for the parent package is searched.
        val packageFragForParent = packageFragmentProvider.getPackageFragments(fqName.parent())
            .firstOrNull()
        return packageFragForParent?.findClassifierByJavaClass(javaClass)
    }
}
