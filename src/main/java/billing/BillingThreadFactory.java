/*
 * Creates named threads in one of two modes picked by the constructor. The no-argument form
 * delegates to the platform default factory and numbers threads from 1 with an AtomicInteger. The
 * other form wraps each runnable in a TaskRunnable and appends an AtomicLong count to a
 * caller-given prefix. newThread chooses its branch by the type field.
 */
package billing;

import app.installation.TaskRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class BillingThreadFactory implements ThreadFactory {
   public final int type;
   /**
    * Holds a ThreadFactory when type is 0 and a String prefix otherwise; newThread casts it
    * according to type, so the two must stay paired.
    */
   public final Object namePrefix;
   public final Number counter;

   public BillingThreadFactory() {
      this.type = 0;
      this.namePrefix = Executors.defaultThreadFactory();
      this.counter = new AtomicInteger(1);
   }

   public BillingThreadFactory(String namePrefix, AtomicLong counter) {
      this.type = 1;
      this.namePrefix = namePrefix;
      this.counter = counter;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      Thread thread;
      switch (this.type) {
         case 0:
            AtomicInteger count = (AtomicInteger)this.counter;
            thread = ((ThreadFactory)this.namePrefix).newThread(runnable);
            // Example: the first three threads are named PlayBillingLibrary-1,
            // PlayBillingLibrary-2 and PlayBillingLibrary-3; getAndIncrement keeps the numbers
            // unique across threads.
            thread.setName("PlayBillingLibrary-" + count.getAndIncrement());
            break;
         default:
            thread = Executors.defaultThreadFactory().newThread(new TaskRunnable(runnable));
            // Example: with prefix "worker-" and a counter at 5, this thread is named worker-5 and
            // the counter moves to 6; numbering starts wherever the caller's counter stood.
            thread.setName((String)this.namePrefix + ((AtomicLong)this.counter).getAndIncrement());
      }

      return thread;
   }
}
