/*
 * Handles one step of a Chain and returns the resulting Response.
 */
package net.jalvovia;

public interface Interceptor {

    public static final InterceptorCompanion Companion = InterceptorCompanion.instance;

    Response intercept(Chain chain);
}
