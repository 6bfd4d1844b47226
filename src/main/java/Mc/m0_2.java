/*
 * Lazily computes a value with the initializer b and caches it behind a SoftReference, so the
 * collector may drop it under memory pressure and the next invoke recomputes it.
 */
package Mc;

import functions.Function0;

import java.lang.ref.SoftReference;

public class m0_2 extends o0_2 implements Function0 {
    public volatile SoftReference c = null;
    public final Function0 b;

    public m0_2(Object initialValue, Function0 b) {
        super(0);
        // Rejecting a null initializer here lets invoke call b without a check.
        if (b == null) {
            throw new IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal.<init> must not be null");
        }
        this.b = b;
        // A non-null initial value seeds the cache; with null, the first invoke runs b.
        if (initialValue != null) {
            c = new SoftReference<>(initialValue);
        }
    }

    @Override
    public final Object invoke() {
        SoftReference reference = this.c;
        Object nullMarker = o0_2.a;
        if (reference != null) {
            Object cached = reference.get();
            if (cached != null) {
                return cached == nullMarker ? null : cached;
            }
        }
        Object computed = b.invoke();
        // A null result is cached as the shared marker o0_2.a, so a stored null is told apart from
        // a cleared reference; if b returns null, later calls return null without rerunning b.
        this.c = new SoftReference<>(computed != null ? computed : nullMarker);
        return computed;
    }
}
