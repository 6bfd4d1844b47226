package app.di3;

import app.bookmark.dao.DownloadedProgramDao;

import com.ldf.solrevex.view.data.local.DownloadDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link DownloadedProgramDao} instances.
 *
 */
public final class DownloadDaoProvider implements Factory<DownloadedProgramDao> {
  public final javax.inject.Provider<DownloadDatabase> provider;

  public DownloadDaoProvider(javax.inject.Provider<DownloadDatabase> provider) {
    this.provider = provider;
  }

  @Override
  public final DownloadedProgramDao get() {
    // No caching: each get() resolves the DownloadDatabase provider anew and asks the module for a
    // DAO.
    return provideDownloadDAO(provider.get());
  }

  /**
   * A {@link Factory} for {@link DownloadedProgramDao} instances.
   *
   */
  public static DownloadDaoProvider create(javax.inject.Provider<DownloadDatabase> provider) {
    return new DownloadDaoProvider(provider);
  }

  /**
   * A static method that creates new instances of {@link DownloadedProgramDao}.
   *
   */

  public static DownloadedProgramDao provideDownloadDAO(DownloadDatabase Database) {
    DownloadedProgramDao instance = DatabaseModule.INSTANCE
        .provideDownloadDAO(Database);
    // A null from DatabaseModule becomes an immediate NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance);
  }
}
