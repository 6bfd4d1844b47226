package app.di3;

import app.bookmark.dao.MotherProgramDao;

import com.ldf.solrevex.view.data.local.MotherProgramDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link MotherProgramDao} instances.
 *
 */
public final class MotherProgramDaoProvider implements Factory<MotherProgramDao> {
  public final javax.inject.Provider<MotherProgramDatabase> provider;

  public MotherProgramDaoProvider(javax.inject.Provider<MotherProgramDatabase> provider) {
    this.provider = provider;
  }

  @Override
  public final MotherProgramDao get() {
    // Each get() resolves the MotherProgramDatabase provider and asks the module again, so nothing
    // is cached at this level.
    return provideMotherProgramDAO(provider.get());
  }

  /**
   * A {@link Factory} for {@link MotherProgramDao} instances.
   *
   */
  public static MotherProgramDaoProvider create(javax.inject.Provider<MotherProgramDatabase> provider) {
    return new MotherProgramDaoProvider(provider);
  }

  /**
   * A static method that creates new instances of {@link MotherProgramDao}.
   *
   */

  public static MotherProgramDao provideMotherProgramDAO(MotherProgramDatabase Database) {
    MotherProgramDao instance = DatabaseModule.INSTANCE
        .provideMotherProgramDAO(Database);
    // A null result from DatabaseModule fails here with NullPointerException rather than at first
    // use of the DAO.
    return Preconditions.checkNotNullFromProvides(instance);
  }
}
