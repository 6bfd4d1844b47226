/*
 * Handed to Interceptor.intercept: exposes the current request, call and connection, forwards a
 * request through proceed, and yields a Chain with a changed timeout.
 */
package net.jalvovia;

import java.util.concurrent.TimeUnit;

public interface Chain {
    Response proceed(Request request);

    Chain withReadTimeout(int ms, TimeUnit timeUnit);

    Chain withWriteTimeout(int ms, TimeUnit timeUnit);

    Chain withConnectTimeout(int ms, TimeUnit timeUnit);

    int readTimeoutMillis();

    int writeTimeoutMillis();

    int connectTimeoutMillis();

    Request request();

    Call call();

    Connection connection();
}
