package app.metadata;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;

/**
 * Supplies the type that stands in for local classifiers.
 */
public interface LocalClassReplacement {
    SimpleType getReplacementTypeForLocalClassifiers();
}
