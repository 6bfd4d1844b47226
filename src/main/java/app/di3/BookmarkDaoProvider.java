package app.di3;

import app.bookmark.dao.BookmarkDao;

import com.ldf.solrevex.view.data.local.BookmarkDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link BookmarkDao} instances.
 *
 */
public final class BookmarkDaoProvider implements Factory<BookmarkDao> {
  public final javax.inject.Provider<BookmarkDatabase> provider;

  public BookmarkDaoProvider(javax.inject.Provider<BookmarkDatabase> provider) {
    this.provider = provider;
  }

  @Override
  public final BookmarkDao get() {
    // Every get() asks the database provider again and builds a new DAO; this factory caches
    // nothing.
    return provideBookmarkDAO(provider.get());
  }

  /**
   * A {@link Factory} for {@link BookmarkDao} instances.
   *
   */
  public static BookmarkDaoProvider create(javax.inject.Provider<BookmarkDatabase> provider) {
    return new BookmarkDaoProvider(provider);
  }

  /**
   * A static method that creates new instances of {@link BookmarkDao}.
   *
   */

  public static BookmarkDao provideBookmarkDAO(BookmarkDatabase Database) {
    BookmarkDao instance = DatabaseModule.INSTANCE
        .provideBookmarkDAO(Database);
    // A null from the module throws NullPointerException here, so injection sites never receive a
    // null DAO.
    return Preconditions.checkNotNullFromProvides(instance);
  }
}
