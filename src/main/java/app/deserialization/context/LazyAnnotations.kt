/*
 * Presents an annotation list whose contents come from a storage-manager lazy value, computed on
 * first use. isEmpty and iterator read the computed list, while findAnnotation and hasAnnotation
 * go to the interface defaults.
 */
package app.deserialization.context

import annotations.AnnotationDescriptor
import annotations.Annotations
import app.cache.StorageManager
import app.cache.getValue
import app.functional.Invoker0
import names.FqName

open class LazyAnnotations(storageManager: StorageManager, compute: Invoker0) : Annotations {
    /**
     * Kept public so callers can reach the lazy value itself; the private delegate below reads
     * through it.
     */
    val annotationsValue = storageManager.createLazyValue(compute)
    private val annotations by annotationsValue

    public final override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        return super.findAnnotation(fqName)
    }

    public final override fun hasAnnotation(fqName: FqName): Boolean {
        return super.hasAnnotation(fqName)
    }

    public override fun isEmpty(): Boolean {
        return annotations.isEmpty()
    }

    public final override fun iterator(): Iterator<AnnotationDescriptor> {
        return annotations.iterator()
    }
}
