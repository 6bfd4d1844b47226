package app.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ldf.solrevex.view.domain.model.obleno.Obleno
import com.ldf.solrevex.view.domain.model.obleno.OblenoJsonAdapter
import com.squareup.moshi.Moshi

/**
 * Existing episode rows receive a JSON default instead of staying empty.
 */
class EpisodeOblenoMigration(startVersion: Int, endVersion: Int) :
    Migration(startVersion, endVersion) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // The JSON is built once from Obleno.generateDefault() and embedded as the SQL default,
        // which every existing row then holds.
        val obleno = OblenoJsonAdapter(Moshi.Builder().build())
            .toJson(
                Obleno.generateDefault()
            )
        db.execSQL("ALTER TABLE EpisodeEntity ADD COLUMN obleno TEXT NOT NULL DEFAULT '$obleno'")
    }
}
