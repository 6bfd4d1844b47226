package app.metadata;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;

/**
 * Shared implementation whose getReplacementTypeForLocalClassifiers always returns null, so
 * callers get no replacement type.
 */
public final class NoLocalClassReplacement implements LocalClassReplacement {

    public static final NoLocalClassReplacement INSTANCE = new NoLocalClassReplacement();

    @Override
    public final SimpleType getReplacementTypeForLocalClassifiers() {
        return null;
    }
}
