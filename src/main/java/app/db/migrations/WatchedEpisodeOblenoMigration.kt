package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ldf.solrevex.view.domain.model.obleno.Obleno
import com.ldf.solrevex.view.domain.model.obleno.OblenoJsonAdapter
import com.squareup.moshi.Moshi

/**
 * This is the same default-Obleno step as the episode table, applied to watched episodes.
 */
class WatchedEpisodeOblenoMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // SQLite only accepts a NOT NULL column with a default, so the serialized default Obleno
        // fills every existing row.
        val obleno = OblenoJsonAdapter(Moshi.Builder().build())
            .toJson(
                Obleno.generateDefault()
            )
        db.execSQL("ALTER TABLE WatchedEpisodeEntity ADD COLUMN obleno TEXT NOT NULL DEFAULT '$obleno'")
    }
}
