/*
 * Stateless CoroutineKey with one shared instance, exposed as ContinuationInterceptor.Key.
 */
package context;

public final class ContinuationInterceptorKey implements CoroutineKey {
    public static final ContinuationInterceptorKey instance = new ContinuationInterceptorKey();

}
