package app.di3;

import app.bookmark.dao.ThemeDao;

import com.ldf.solrevex.view.data.local.ThemeDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link ThemeDao} instances.
 *
 */
public final class ThemeDaoProvider implements Factory<ThemeDao> {
  public final javax.inject.Provider<ThemeDatabase> provider;

  public ThemeDaoProvider(javax.inject.Provider<ThemeDatabase> provider) {
    this.provider = provider;
  }

  @Override
  public final ThemeDao get() {
    // Each get() resolves the database provider anew; this factory holds no DAO between calls.
    return provideThemeDAO(provider.get());
  }

  /**
   * A {@link Factory} for {@link ThemeDao} instances.
   *
   */
  public static ThemeDaoProvider create(javax.inject.Provider<ThemeDatabase> provider) {
    return new ThemeDaoProvider(provider);
  }

  /**
   * A static method that creates new instances of {@link ThemeDao}.
   *
   */

  public static ThemeDao provideThemeDAO(ThemeDatabase Database) {
    ThemeDao instance = DatabaseModule.INSTANCE
        .provideThemeDAO(Database);
    // Throws NullPointerException if the module returns null, so callers can rely on a non-null
    // DAO.
    return Preconditions.checkNotNullFromProvides(instance);
  }
}
