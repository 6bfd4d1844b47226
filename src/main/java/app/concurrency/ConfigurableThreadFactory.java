/*
 * Wraps another ThreadFactory. Each newThread call lets the wrapped factory build the thread, then
 * sets its name, daemon flag, priority and uncaught-exception handler, but only for fields that
 * are non-null, so a null keeps the wrapped factory's value. The AtomicLong counter can be shared
 * between factories and threads.
 */
package app.concurrency;

import java.util.Locale;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * ThreadFactory configurable wrapper.
 * <p>
 * Example:
 *
 * <pre>{@code
 * ThreadFactory factory = new ConfigurableThreadFactory(
 *          Executors.defaultThreadFactory(),
 *          "ThreadName-%d",
 *          new AtomicLong(100),
 *          true,
 *          Thread.NORM_PRIORITY,
 *          myCrashHandler
 * );
 * }</pre>
 *
 */
public final class ConfigurableThreadFactory implements ThreadFactory {

    public final ThreadFactory threadFactory;
    public final AtomicLong threadCounter;
    public final String nameFormat;
    public final Boolean daemon;
    public final Integer priority;
    public final Thread.UncaughtExceptionHandler uncaughtExceptionHandler;

    public ConfigurableThreadFactory(ThreadFactory threadFactory, String nameFormat, AtomicLong threadCounter, Boolean daemon, Integer priority, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.threadFactory = threadFactory;
        this.nameFormat = nameFormat;
        this.threadCounter = threadCounter;
        this.daemon = daemon;
        this.priority = priority;
        this.uncaughtExceptionHandler = uncaughtExceptionHandler;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = threadFactory.newThread(r);
        if (nameFormat != null) {
            // getAndIncrement gives each named thread a distinct number, even under concurrent
            // calls. With "ThreadName-%d" and a counter at 100, the threads are ThreadName-100,
            // then ThreadName-101. Locale.ROOT keeps the digits independent of the default locale.
            // The counter must be non-null whenever a format is set.
            thread.setName(String.format(Locale.ROOT, nameFormat, threadCounter.getAndIncrement()));
        }
        if (daemon != null) {
            thread.setDaemon(daemon);
        }
        if (priority != null) {
            thread.setPriority(priority);
        }
        if (uncaughtExceptionHandler != null) {
            thread.setUncaughtExceptionHandler(uncaughtExceptionHandler);
        }
        return thread;
    }

}
