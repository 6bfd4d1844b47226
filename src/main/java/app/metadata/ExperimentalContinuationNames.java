/*
 * Holds the fully qualified name of the experimental coroutine Continuation type and a static
 * accessor for it.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class ExperimentalContinuationNames {

    public static final FqName EXPERIMENTAL_CONTINUATION_FQ_NAME = new FqName("kotlin.coroutines.experimental.Continuation");

    /**
     * Returns the same constant as the field, with no copy made.
     */
    public static final FqName access$getEXPERIMENTAL_CONTINUATION_FQ_NAME$p() {
        return EXPERIMENTAL_CONTINUATION_FQ_NAME;
    }
}
