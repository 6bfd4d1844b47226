package app.di3

import android.content.Context

import androidx.room.Room

import app.bookmark.dao.BookmarkDao
import app.bookmark.dao.DownloadedProgramDao
import app.bookmark.dao.MediaProgressDao
import app.bookmark.dao.MotherProgramDao
import app.bookmark.dao.ThemeDao
import app.bookmark.dao.WatchedEpisodeDao
import app.db.migrations.EpisodeColumnsMigration
import app.db.migrations.EpisodeOblenoMigration
import app.db.migrations.WatchedEpisodeColumnsMigration
import app.db.migrations.WatchedEpisodeOblenoMigration
import app.download.UserApi
import app.mapper.UserMapper

import com.ldf.solrevex.view.data.local.AvatarDatabase
import com.ldf.solrevex.view.data.local.BookmarkDatabase
import com.ldf.solrevex.view.data.local.DownloadDatabase
import com.ldf.solrevex.view.data.local.MotherProgramDatabase
import com.ldf.solrevex.view.data.local.ThemeDatabase
import com.ldf.solrevex.view.data.local.UserDatabase
import com.ldf.solrevex.view.data.local.UserMigration
import com.ldf.solrevex.view.data.local.WatchedDatabase

import com.squareup.moshi.Moshi

import dagger.Provides

/**
 * Builds the app's seven Room databases, each in its own "<name>-database" file like the SDK's
 * "tag-database", and hands out their DAOs. Room finds each generated `<Database>_Impl` by name.
 * The download and watched databases carry their hand-written migrations; the avatar and download
 * databases list their automatic 1 to 2 step themselves (getAutoMigrations).
 */
object DatabaseModule {

    @Provides
    fun provideUserDatabase(context: Context): UserDatabase {
        return Room.databaseBuilder(context, UserDatabase::class.java, "user-database").build()
    }

    @Provides
    fun provideAvatarDatabase(context: Context): AvatarDatabase {
        return Room.databaseBuilder(context, AvatarDatabase::class.java, "avatar-database").build()
    }

    @Provides
    fun provideBookmarkDatabase(context: Context): BookmarkDatabase {
        return Room.databaseBuilder(context, BookmarkDatabase::class.java, "bookmark-database").build()
    }

    @Provides
    fun provideDownloadDatabase(context: Context): DownloadDatabase {
        // Version 2 to 3 adds the expiration and subtitle columns, 3 to 4 the obleno column.
        return Room.databaseBuilder(context, DownloadDatabase::class.java, "download-database")
            .addMigrations(EpisodeColumnsMigration(2, 3), EpisodeOblenoMigration(3, 4))
            .build()
    }

    @Provides
    fun provideMotherProgramDatabase(context: Context): MotherProgramDatabase {
        return Room.databaseBuilder(context, MotherProgramDatabase::class.java, "mother-program-database").build()
    }

    @Provides
    fun provideThemeDatabase(context: Context): ThemeDatabase {
        return Room.databaseBuilder(context, ThemeDatabase::class.java, "theme-database").build()
    }

    @Provides
    fun provideWatchedDatabase(context: Context): WatchedDatabase {
        // Version 1 to 2 adds description, subtitleUrl and endDate, 2 to 3 the obleno column.
        return Room.databaseBuilder(context, WatchedDatabase::class.java, "watched-database")
            .addMigrations(WatchedEpisodeColumnsMigration(1, 2), WatchedEpisodeOblenoMigration(2, 3))
            .build()
    }

    @Provides
    fun provideBookmarkDAO(database: BookmarkDatabase): BookmarkDao = database.dao

    @Provides
    fun provideDownloadDAO(database: DownloadDatabase): DownloadedProgramDao = database.dao

    @Provides
    fun provideMediaUpdateDAO(database: UserDatabase): MediaProgressDao = database.mediaUpdateDao

    @Provides
    fun provideMotherProgramDAO(database: MotherProgramDatabase): MotherProgramDao = database.dao

    @Provides
    fun provideThemeDAO(database: ThemeDatabase): ThemeDao = database.dao

    @Provides
    fun provideWatchedDAO(database: WatchedDatabase): WatchedEpisodeDao = database.dao

    /**
     * The migration of the legacy "user" file into the user database (run once at start).
     */
    @Provides
    fun provideUserMigration(
        context: Context,
        moshi: Moshi,
        userApi: UserApi,
        userMapper: UserMapper,
        userDatabase: UserDatabase,
    ): UserMigration = UserMigration(context, moshi, userApi, userMapper, userDatabase)
}
