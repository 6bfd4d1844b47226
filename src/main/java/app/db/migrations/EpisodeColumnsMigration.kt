/*
 * Room migration that adds two NOT NULL columns to EpisodeEntity, so existing rows get -1 as
 * expirationTimestamp and an empty subtitleUrl.
 */
package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class EpisodeColumnsMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE EpisodeEntity ADD COLUMN expirationTimestamp INTEGER NOT NULL DEFAULT '-1'")
        db.execSQL("ALTER TABLE EpisodeEntity ADD COLUMN subtitleUrl TEXT NOT NULL DEFAULT ''")
    }
}
