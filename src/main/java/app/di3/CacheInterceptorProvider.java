package app.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import interceptors.CacheOverrideInterceptor;

/**
 * A {@link Factory} for {@link CacheOverrideInterceptor} instances.
 *
 */
public final class CacheInterceptorProvider implements Factory<CacheOverrideInterceptor> {
  @Override
  public final CacheOverrideInterceptor get() {
    return provideCacheInterceptor();
  }

  /**
   * A {@link Factory} for {@link CacheOverrideInterceptor} instances.
   *
   */
  public static CacheInterceptorProvider create() {
    // Returns the shared holder instance; with no state, one factory object serves every caller.
    return ProviderHolder.cacheInterceptorProvider;
  }

  /**
   * A static method that provides the {@link CacheOverrideInterceptor} instance.
   *
   */

  public static CacheOverrideInterceptor provideCacheInterceptor() {
    // Reuses the interceptor's INSTANCE field instead of constructing one, so every get() yields
    // that object.
    CacheOverrideInterceptor instance = CacheOverrideInterceptor.INSTANCE;
    return Preconditions.checkNotNullFromProvides(instance);
  }
}
