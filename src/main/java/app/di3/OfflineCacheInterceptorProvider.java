package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import interceptors.CacheControlInterceptor;

/**
 * A {@link Factory} for {@link CacheControlInterceptor} instances.
 *
 */
public final class OfflineCacheInterceptorProvider implements Factory<CacheControlInterceptor> {
  @Override
  public final CacheControlInterceptor get() {
    return provideOfflineCacheInterceptor();
  }

  /**
   * A {@link Factory} for {@link CacheControlInterceptor} instances.
   *
   */
  public static OfflineCacheInterceptorProvider create() {
    // Returns the shared holder instance; the factory has no fields to differ between callers.
    return ProviderHolder.offlineCacheInterceptorProvider;
  }

  /**
   * A static method that provides the {@link CacheControlInterceptor} instance.
   *
   */

  public static CacheControlInterceptor provideOfflineCacheInterceptor() {
    // Reads the interceptor's INSTANCE field, so every get() yields that object; null throws
    // NullPointerException.
    CacheControlInterceptor instance = CacheControlInterceptor.INSTANCE;
    return Preconditions.checkNotNullFromProvides(instance);
  }
}
