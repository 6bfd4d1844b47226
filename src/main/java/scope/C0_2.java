/*
 * Converts between Executor objects and O_2 dispatchers in both directions, unwrapping an existing
 * adapter rather than stacking a new one. asExecutor returns an A0_2's own executor when it has
 * one, and otherwise wraps the dispatcher in l0_2. from(Executor) does the reverse: it returns the
 * dispatcher held in an l0_2's a field, and otherwise wraps the executor in B0_2.
 */
package scope;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public abstract class C0_2 {
    public static void CloseableCoroutineDispatcher$annotations() {}

    public static final Executor asExecutor(O_2 dispatcher) {
        A0_2 executorDispatcher;
        if (dispatcher instanceof A0_2) {
            executorDispatcher = (A0_2) dispatcher;
        } else {
            executorDispatcher = null;
        }
        Executor executor;
        if (executorDispatcher != null) {
            // A null executor from the A0_2 falls through to the l0_2 wrapper below rather than
            // being returned.
            executor = executorDispatcher.getExecutor();
            if (executor != null) {
                return executor;
            }
        }
        executor = new l0_2(dispatcher);
        return executor;
    }

    public static final A0_2 from(ExecutorService service) {
        // An ExecutorService is always wrapped anew, with no unwrapping check.
        return new B0_2(service);
    }

    public static final O_2 from(Executor executor) {
        l0_2 executorAdapter;
        if (executor instanceof l0_2) {
            executorAdapter = (l0_2) executor;
        } else {
            executorAdapter = null;
        }
        O_2 dispatcher;
        if (executorAdapter != null) {
            dispatcher = executorAdapter.a;
            // A null dispatcher in the adapter falls through to a fresh B0_2 around the adapter
            // itself.
            if (dispatcher != null) {
                return dispatcher;
            }
        }
        dispatcher = new B0_2(executor);
        return dispatcher;
    }
}
