/*
 * Base for filters that report an int mask of fully excluded kinds; toString prints the subclass's
 * simple name.
 */
package app.scope;

public abstract class DescriptorKindFilter {
    public DescriptorKindFilter() {
    }

    public abstract int getFullyExcludedDescriptorKinds();

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }

    // The argument is ignored.
    public DescriptorKindFilter(int ignored) {
    }
}
