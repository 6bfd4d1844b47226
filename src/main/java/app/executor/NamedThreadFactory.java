/*
 * ThreadFactory that wraps every runnable in a RunnableWrapper, lets the JDK default factory
 * create the thread, and then gives it a fixed name.
 */
package app.executor;

import tasks.RunnableWrapper;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import common.Checks;

public class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String threadName;

    public NamedThreadFactory(String name) {
        // The name is checked once here instead of on every newThread call.
        Checks.checkNotNull(name, "Name must not be null");
        threadName = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        RunnableWrapper futureUtils =
                new RunnableWrapper(runnable, 4);
        Thread thread = defaultFactory.newThread(futureUtils);
        // No counter is appended, unlike NumberedThreadFactory, so all threads from one factory
        // share an identical name.
        thread.setName(threadName);
        return thread;
    }
}
