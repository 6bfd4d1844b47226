package annotations

import org.jetbrains.kotlin.descriptors.annotations.AnnotationDescriptor
import org.jetbrains.kotlin.descriptors.annotations.Annotations
import org.jetbrains.kotlin.name.FqName

/**
 * Non-empty annotations that only find [AlwaysValidForAll] for the given FQ name and iterate as empty.
 */
internal class FqNameAnnotationMatcher(private val fqNameToMatch: FqName) : Annotations {

    /**
     * Reports non-empty so callers that skip empty annotations still reach findAnnotation.
     */
    override fun isEmpty(): Boolean = false

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
        if (fqName == this.fqNameToMatch) AlwaysValidForAll else null

    /**
     * Iteration yields nothing; only findAnnotation exposes the match.
     */
    override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()
}
