/*
 * ThreadFactory that wraps each runnable in a RunnableWrapper and lets the JDK default factory
 * create the thread. It then names the thread with the base name plus a sequence number kept per
 * factory.
 */
package app.executor;

import tasks.RunnableWrapper;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import common.Checks;

public class NumberedThreadFactory implements ThreadFactory {

    /**
     * Shared by all threads this factory creates; because it is atomic, concurrent newThread calls
     * never get the same number.
     */
    public final AtomicInteger threadCount = new AtomicInteger();
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String threadName;

    public NumberedThreadFactory(String name) {
        Checks.checkNotNull(name, "Name must not be null");
        threadName = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        RunnableWrapper futureUtils =
                new RunnableWrapper(runnable, 4);
        Thread thread = defaultFactory.newThread(futureUtils);
        int number = threadCount.getAndIncrement();
        // With the name "io", the first three threads are named io[0], io[1] and io[2].
        thread.setName(threadName + "[" + number + "]");
        return thread;
    }
}
