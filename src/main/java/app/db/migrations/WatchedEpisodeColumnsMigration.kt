/*
 * Room migration that adds description, subtitleUrl and endDate as NOT NULL text columns to
 * WatchedEpisodeEntity, filling existing rows with empty strings.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class WatchedEpisodeColumnsMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    /**
     * SQLite's ALTER TABLE adds one column per statement, hence three separate calls.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE WatchedEpisodeEntity ADD COLUMN description TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE WatchedEpisodeEntity ADD COLUMN subtitleUrl TEXT NOT NULL DEFAULT ''")
        db.execSQL("ALTER TABLE WatchedEpisodeEntity ADD COLUMN endDate TEXT NOT NULL DEFAULT ''")
    }
}
