/*
 * Executor that hands every submitted task to a LooperHandler built on the supplied Looper,
 * through that handler's post method.
 */
package app.executor;

import handlers.LooperHandler;

import android.os.Looper;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    public final LooperHandler handler;

    public HandlerExecutor(Looper looper) {
        handler = new LooperHandler(looper);
    }

    @Override
    public final void execute(Runnable runnable) {
        handler.post(runnable);
    }
}
