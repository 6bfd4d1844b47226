/*
 * Turns a caught Throwable into a RuntimeException or throws; THROW is a shared constant instance.
 */
package app.cache;

import com.bumptech.glide.d_2;

public interface ExceptionHandler {
    ExceptionHandler THROW = new d_2(9);

    RuntimeException handleException(Throwable error) throws Throwable;
}
