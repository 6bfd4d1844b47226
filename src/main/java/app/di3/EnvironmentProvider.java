package app.di3;

import environment.AppEnvironment;

import dagger.internal.Factory;

/**
 * A {@link Factory} for {@link AppEnvironment} instances.
 *
 */
public final class EnvironmentProvider implements Factory<AppEnvironment> {
  @Override
  public final AppEnvironment get() {
    return provideEnvironment();
  }

  /**
   * A {@link Factory} for {@link AppEnvironment} instances.
   *
   */
  public static EnvironmentProvider create() {
    // Returns the shared, stateless instance from ProviderHolder instead of allocating a new one.
    return ProviderHolder.environmentProvider;
  }

  /**
   * A static method that provides the current {@link AppEnvironment}.
   *
   */

  public static AppEnvironment provideEnvironment() {
    // The companion's current environment is returned as is, with no non-null check.
    return AppEnvironment.Companion.get();
  }
}
