/*
 * Implements Room's open-helper delegate for a database with one table, WatchedEpisodeEntity,
 * keyed by a TEXT id with twenty-six NOT NULL columns, all TEXT except watchedPosition. Room's
 * open helper calls createAllTables on a fresh file, onCreate and onOpen to reach the callbacks
 * registered on the WatchedDatabase_Impl, and onValidateSchema to compare the live table against a
 * layout built in code. The database field is the shared state; onOpen stores the opened
 * connection on it before callbacks run. The column list appears twice, in SQL and in the
 * validation map, and both must stay identical.
 */
package database;

import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;

import com.ldf.solrevex.view.data.local.WatchedDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import util.StringBuilderUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

/**
 * Same lifecycle plumbing as the other delegates, with a single table and a higher schema version.
 */
public final class WatchedSchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * Owner read by dropAllTables, onCreate and onOpen; the other methods work only on the
     * connection passed in.
     */
    public final WatchedDatabase_Impl database;

    public WatchedSchemaCallback(final WatchedDatabase_Impl database) {
        // Schema version 3 goes to Room's delegate; an existing file at a lower version is taken
        // through migration before validation.
        super(3);
        this.database = database;
    }

    @Override
    public void createAllTables(final SupportSQLiteDatabase db) {
        // watchedPosition is the only INTEGER column; fields such as durationInSeconds, season and
        // number are stored as TEXT, so numeric order on them is text order.
        db.execSQL("CREATE TABLE IF NOT EXISTS `WatchedEpisodeEntity` (`id` TEXT NOT NULL, `mediaId` TEXT NOT NULL, `profileId` TEXT NOT NULL, `watchedPosition` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `endDate` TEXT NOT NULL, `programId` TEXT NOT NULL, `durationInSeconds` TEXT NOT NULL, `season` TEXT NOT NULL, `number` TEXT NOT NULL, `image` TEXT NOT NULL, `itemType` TEXT NOT NULL, `solrevexCategory` TEXT NOT NULL, `displayMidRoll` TEXT NOT NULL, `duration` TEXT NOT NULL, `episodeKey` TEXT NOT NULL, `gender` TEXT NOT NULL, `image23` TEXT NOT NULL, `imageSquared` TEXT NOT NULL, `isSvod` TEXT NOT NULL, `title` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `audioUrl` TEXT NOT NULL, `subtitleUrl` TEXT NOT NULL, `obleno` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master row is written with INSERT OR REPLACE, so a repeated creation leaves one row
        // with the current identity_hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8e801212416ae21d8503d494bc49e006')");
    }

    @Override
    public void dropAllTables(final SupportSQLiteDatabase db) {
        // IF EXISTS lets the drop succeed on a file where the table is absent.
        db.execSQL("DROP TABLE IF EXISTS `WatchedEpisodeEntity`");
        List callbacks = this.database.getCallbacks();
        if (callbacks != null) {
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                // each callback is only null-checked here
                ((RoomDatabase.Callback) iterator.next()).getClass();
            }
        }
    }

    @Override
    public void onCreate(final SupportSQLiteDatabase db) {
        // Callbacks get onCreate in list order; a null list skips them.
        List callbacks = this.database.getCallbacks();
        if (callbacks != null) {
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                ((RoomDatabase.Callback) iterator.next()).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(final SupportSQLiteDatabase db) {
        // The connection and invalidation tracker are in place before any callback's onOpen runs.
        this.database.setOpenedDatabase(db);
        this.database.initInvalidationTracker(db);
        List callbacks = this.database.getCallbacks();
        if (callbacks != null) {
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                ((RoomDatabase.Callback) iterator.next()).onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Drops Room's FTS sync triggers before migration steps run, which matters here since
        // version 3 implies earlier files may be migrated.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(final SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Capacity 26 equals the column count: twenty-five puts here, plus obleno added through
        // putColumn.
        HashMap columns = new HashMap(26);
        // id alone has primary-key position 1; all other columns use 0 and a null default.
        columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
        columns.put("mediaId", new TableInfo.Column("mediaId", "TEXT", true, 0, (String) null, 1));
        columns.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, (String) null, 1));
        // Declared INTEGER to match the CREATE statement; a file where this column reads back as
        // TEXT fails validation.
        columns.put("watchedPosition", new TableInfo.Column("watchedPosition", "INTEGER", true, 0, (String) null, 1));
        columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String) null, 1));
        columns.put("description", new TableInfo.Column("description", "TEXT", true, 0, (String) null, 1));
        columns.put("endDate", new TableInfo.Column("endDate", "TEXT", true, 0, (String) null, 1));
        columns.put("programId", new TableInfo.Column("programId", "TEXT", true, 0, (String) null, 1));
        columns.put("durationInSeconds", new TableInfo.Column("durationInSeconds", "TEXT", true, 0, (String) null, 1));
        columns.put("season", new TableInfo.Column("season", "TEXT", true, 0, (String) null, 1));
        columns.put("number", new TableInfo.Column("number", "TEXT", true, 0, (String) null, 1));
        columns.put("image", new TableInfo.Column("image", "TEXT", true, 0, (String) null, 1));
        columns.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, (String) null, 1));
        columns.put("solrevexCategory", new TableInfo.Column("solrevexCategory", "TEXT", true, 0, (String) null, 1));
        columns.put("displayMidRoll", new TableInfo.Column("displayMidRoll", "TEXT", true, 0, (String) null, 1));
        columns.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, (String) null, 1));
        columns.put("episodeKey", new TableInfo.Column("episodeKey", "TEXT", true, 0, (String) null, 1));
        columns.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, (String) null, 1));
        columns.put("image23", new TableInfo.Column("image23", "TEXT", true, 0, (String) null, 1));
        columns.put("imageSquared", new TableInfo.Column("imageSquared", "TEXT", true, 0, (String) null, 1));
        columns.put("isSvod", new TableInfo.Column("isSvod", "TEXT", true, 0, (String) null, 1));
        columns.put("title", new TableInfo.Column("title", "TEXT", true, 0, (String) null, 1));
        columns.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", true, 0, (String) null, 1));
        columns.put("audioUrl", new TableInfo.Column("audioUrl", "TEXT", true, 0, (String) null, 1));
        columns.put("subtitleUrl", new TableInfo.Column("subtitleUrl", "TEXT", true, 0, (String) null, 1));
        // The set returned by putColumn is used as the table's expected foreign keys.
        HashSet foreignKeys = StringBuilderUtil.putColumn(
                columns,
                "obleno",
                new TableInfo.Column("obleno", "TEXT", true, 0, (String) null, 1),
                0
        );
        // No indices are expected; an index found in the file would make the comparison fail.
        Set indices = new HashSet(0);
        TableInfo expectedInfo = new TableInfo("WatchedEpisodeEntity", columns, foreignKeys, indices);
        // Reads the live layout of WatchedEpisodeEntity from the open file.
        TableInfo currentInfo = TableInfo.Companion.read(db, "WatchedEpisodeEntity");
        if (!expectedInfo.equals(currentInfo)) {
            // The invalid result's message holds both the expected and found layouts for
            // diagnosis.
            return new RoomOpenHelper.ValidationResult(false, "WatchedEpisodeEntity(com.ldf.solrevex.view.data.local.entity.WatchedEpisodeEntity).\n Expected:\n" + expectedInfo + "\n" + " Found:\n" + currentInfo);
        } else {
            // Valid only when the single table matches exactly.
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
