/*
 * Closes a resource when a block of work ends, so that an earlier failure is not hidden by a
 * failure in close(); a null closeable is ignored.
 */
package util.io;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public abstract class Closeables {

  public static final void closeFinally(Closeable closeable, Throwable cause) {
    try {
      if (closeable != null) {
        // With no earlier failure, an exception from close() is rethrown. Otherwise it is added to
        // cause as suppressed and not thrown.
        if (cause == null) {
          closeable.close();
        } else {
          try {
            closeable.close();
          } catch (Throwable closeException) {
            ExceptionsKt.addSuppressed(cause, closeException);
          }
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions from close() without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
