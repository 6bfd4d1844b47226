/*
 * Holds one shared instance of each provider that needs no dependencies; each provider's create()
 * method returns the instance held here instead of building a new one.
 */
package app.di3;

// Static-initialized providers with no dependencies.
public abstract class ProviderHolder {
  public static final EnvironmentProvider environmentProvider = new EnvironmentProvider();

  public static final CacheInterceptorProvider cacheInterceptorProvider = new CacheInterceptorProvider();

  public static final OfflineCacheInterceptorProvider offlineCacheInterceptorProvider = new OfflineCacheInterceptorProvider();

  public static final RemoteConfigProvider remoteConfigProvider = new RemoteConfigProvider();
}
