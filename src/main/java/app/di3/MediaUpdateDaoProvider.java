package app.di3;

import app.bookmark.dao.MediaProgressDao;

import com.ldf.solrevex.view.data.local.UserDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link MediaProgressDao} instances.
 *
 */
public final class MediaUpdateDaoProvider implements Factory<MediaProgressDao> {
  public final javax.inject.Provider<UserDatabase> provider;

  public MediaUpdateDaoProvider(javax.inject.Provider<UserDatabase> provider) {
    this.provider = provider;
  }

  @Override
  public final MediaProgressDao get() {
    // The DAO comes from the UserDatabase, resolved again on every get(); nothing is kept between
    // calls.
    return provideMediaUpdateDAO(provider.get());
  }

  /**
   * A {@link Factory} for {@link MediaProgressDao} instances.
   *
   */
  public static MediaUpdateDaoProvider create(javax.inject.Provider<UserDatabase> provider) {
    return new MediaUpdateDaoProvider(provider);
  }

  /**
   * A static method that creates new instances of {@link MediaProgressDao}.
   *
   */

  public static MediaProgressDao provideMediaUpdateDAO(UserDatabase Database) {
    MediaProgressDao instance = DatabaseModule.INSTANCE
        .provideMediaUpdateDAO(Database);
    // Throws NullPointerException when the module yields null, keeping injected DAOs non-null.
    return Preconditions.checkNotNullFromProvides(instance);
  }
}
