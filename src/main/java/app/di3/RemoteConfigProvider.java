package app.di3;

import dagger.internal.Factory;

import remoteconfig.RemoteConfigManager;

/**
 * A {@link Factory} for {@link RemoteConfigManager} instances.
 *
 */
public final class RemoteConfigProvider implements Factory<RemoteConfigManager> {
  @Override
  public final RemoteConfigManager get() {
    return provideRemoteConfig();
  }

  /**
   * A {@link Factory} for {@link RemoteConfigManager} instances.
   *
   */
  public static RemoteConfigProvider create() {
    // The factory itself is shared through ProviderHolder.
    return ProviderHolder.remoteConfigProvider;
  }

  /**
   * A static method that creates new instances of {@link RemoteConfigManager}.
   *
   */

  public static RemoteConfigManager provideRemoteConfig() {
    // Creates a new RemoteConfigManager on every call, so two get() calls return distinct objects.
    return new RemoteConfigManager();
  }
}
