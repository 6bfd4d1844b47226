package app.di3;

import app.bookmark.dao.WatchedEpisodeDao;

import com.ldf.solrevex.view.data.local.WatchedDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link WatchedEpisodeDao} instances.
 *
 */
public final class WatchedDaoProvider implements Factory<WatchedEpisodeDao> {
  public final javax.inject.Provider<WatchedDatabase> provider;

  public WatchedDaoProvider(javax.inject.Provider<WatchedDatabase> provider) {
    this.provider = provider;
  }

  @Override
  public final WatchedEpisodeDao get() {
    // No caching: every get() resolves the WatchedDatabase provider and asks the module for a DAO.
    return provideWatchedDAO(provider.get());
  }

  /**
   * A {@link Factory} for {@link WatchedEpisodeDao} instances.
   *
   */
  public static WatchedDaoProvider create(javax.inject.Provider<WatchedDatabase> provider) {
    return new WatchedDaoProvider(provider);
  }

  /**
   * A static method that creates new instances of {@link WatchedEpisodeDao}.
   *
   */

  public static WatchedEpisodeDao provideWatchedDAO(WatchedDatabase Database) {
    WatchedEpisodeDao instance = DatabaseModule.INSTANCE
        .provideWatchedDAO(Database);
    // A null from DatabaseModule is turned into an immediate NullPointerException instead of
    // reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance);
  }
}
