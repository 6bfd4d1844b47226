package schema;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The automatic migrations that the generated databases list in getAutoMigrations(). kind 0 is
 * the avatar database's step and kind 1 the download database's step. Each adds the columns that
 * the schema declares nullable or with a default, the shape Room gives to columns added later.
 */
public final class VersionMigration extends Migration {
    public final int kind;

    public VersionMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        switch (this.kind) {
            case 0:
                db.execSQL("ALTER TABLE `AvatarEntity` ADD COLUMN `startColor` TEXT");
                db.execSQL("ALTER TABLE `AvatarEntity` ADD COLUMN `endColor` TEXT");
                return;
            default:
                db.execSQL("ALTER TABLE `DownloadedProgramEntity` ADD COLUMN `svodOnly` TEXT NOT NULL DEFAULT '0'");
                db.execSQL("ALTER TABLE `DownloadedProgramEntity` ADD COLUMN `sticker` TEXT NOT NULL DEFAULT ''");
                return;
        }
    }
}
