/*
 * Wraps an I0_2 handler as a Q0_2 node, guarded by an atomic flag.
 */
package scope;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class L0_2 extends Q0_2 {
    /**
     * The updater needs a volatile int field with exactly this name; renaming _invoked$volatile
     * makes class initialization fail.
     */
    public static final AtomicIntegerFieldUpdater e = AtomicIntegerFieldUpdater.newUpdater(L0_2.class,
            "_invoked$volatile");
    private volatile int _invoked$volatile;
    public final I0_2 d;

    public L0_2(I0_2 handler) {
        super(0);
        this.d = handler;
    }

    // Runs the handler at most once.
    @Override
    public final void invoke(Throwable cause) {
        // compareAndSet from 0 to 1 lets only the first of any concurrent callers through, and
        // later calls are dropped whatever their cause.
        if (L0_2.e.compareAndSet(this, 0, 1)) {
            d.invoke(cause);
        }
    }
}
