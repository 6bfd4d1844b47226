/*
 * Map key for a ClassLoader that compares by identity and holds the loader weakly, so the key does
 * not keep the loader alive.
 */
package Mc;

import java.lang.ref.WeakReference;

public final class y0_2 {
    public final WeakReference a;
    public final int b;

    public y0_2(ClassLoader loader) {
        a = new WeakReference<>(loader);
        // The hash is captured once, so it stays stable after the loader is collected.
        b = System.identityHashCode(loader);
    }

    @Override
    public final boolean equals(Object other) {
        // Once both referents are cleared, two keys compare equal.
        return other instanceof y0_2 && a.get() == ((y0_2) other).a.get();
    }

    @Override
    public final int hashCode() {
        return b;
    }

    @Override
    public final String toString() {
        ClassLoader loader = (ClassLoader) a.get();
        if (loader != null) {
            String text = loader.toString();
            if (text != null) {
                return text;
            }
        }
        return "<null>";
    }
}
