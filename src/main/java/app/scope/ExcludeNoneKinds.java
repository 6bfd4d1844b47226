/*
 * One shared filter whose exclusion mask is zero, so no kind is fully excluded.
 */
package app.scope;

public final class ExcludeNoneKinds extends DescriptorKindFilter {
    public static final ExcludeNoneKinds INSTANCE = new ExcludeNoneKinds();

    public ExcludeNoneKinds() {
        super(0);
    }

    @Override
    public final int getFullyExcludedDescriptorKinds() {
        return 0;
    }
}
