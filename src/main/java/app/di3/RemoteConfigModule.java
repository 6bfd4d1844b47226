/*
 * A module with one shared INSTANCE whose provideRemoteConfig builds a new RemoteConfigManager on
 * every call.
 */
package app.di3;

import remoteconfig.RemoteConfigManager;

/**
 * Provides {@link RemoteConfigManager} instances.
 *
 */
public final class RemoteConfigModule {
  public static final RemoteConfigModule INSTANCE = new RemoteConfigModule();

  public final RemoteConfigManager provideRemoteConfig() {
    return new RemoteConfigManager();
  }
}
