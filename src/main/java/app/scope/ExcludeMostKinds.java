package app.scope;

import Cd.g_2;

public final class ExcludeMostKinds extends DescriptorKindFilter {
    public static final ExcludeMostKinds INSTANCE = new ExcludeMostKinds();

    public ExcludeMostKinds() {
        super(0);
    }

    /**
     * Not a compile-time constant. INSTANCE is built before this field is assigned, but the getter
     * reads it at call time.
     */
    public static final int excludedKinds;

    // Kinds in mask j that are in neither mask h nor mask i.
    static {
        g_2.a_2 companion = g_2.Companion;
        // These getClass() calls only force a null check on the companion.
        companion.getClass();
        int j = g_2.j;
        companion.getClass();
        int h = g_2.h;
        companion.getClass();
        excludedKinds = (~(h | g_2.i)) & j;
    }

    @Override
    public final int getFullyExcludedDescriptorKinds() {
        return excludedKinds;
    }
}
