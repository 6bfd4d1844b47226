/*
 * Describes the downloads schema at version 4 to Room's open helper. EpisodeEntity holds one row
 * per media item, keyed by mediaId, with 36 columns, and DownloadedProgramEntity is keyed by a
 * program id and has 10 columns. Three columns carry SQL defaults (subtitleUrl '', svodOnly '0'
 * and sticker ''), and onValidateSchema repeats them so they are compared with the defaults stored
 * in the file. Creation and dropping run plain DDL. onCreate and onOpen relay events to the
 * callbacks on the held database object after onOpen binds it to the connection.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import util.StringBuilderUtil;

import com.ldf.solrevex.view.data.local.DownloadDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class DownloadDatabaseCallback extends RoomOpenHelper.Delegate {
    public final DownloadDatabase_Impl database;

    public DownloadDatabaseCallback(DownloadDatabase_Impl downloadDatabase_Impl) {
        // Version 4 is handed to the base delegate; a file stored at a lower version goes through
        // Room's migration handling, which calls onPreMigrate and onValidateSchema here.
        super(4);
        this.database = downloadDatabase_Impl;
    }

    @Override // Z0.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase db) {
        // subtitleUrl is the only EpisodeEntity column with a DEFAULT, which lets inserts that
        // omit it store '' and which SQLite requires in order to add a NOT NULL column with ALTER
        // TABLE. watchedPosition and expirationTimestamp are the only INTEGER columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `EpisodeEntity` (`mediaId` TEXT NOT NULL, `name` TEXT NOT NULL, `programId` TEXT NOT NULL, `durationInSeconds` TEXT NOT NULL, `season` TEXT NOT NULL, `number` TEXT NOT NULL, `image` TEXT NOT NULL, `itemType` TEXT NOT NULL, `solrevexCategory` TEXT NOT NULL, `description` TEXT NOT NULL, `displayMidRoll` TEXT NOT NULL, `duration` TEXT NOT NULL, `end` TEXT NOT NULL, `episodeKey` TEXT NOT NULL, `gender` TEXT NOT NULL, `image23` TEXT NOT NULL, `imageSquared` TEXT NOT NULL, `isSvod` TEXT NOT NULL, `links` TEXT NOT NULL, `mark` TEXT NOT NULL, `program` TEXT NOT NULL, `start` TEXT NOT NULL, `sticker` TEXT NOT NULL, `target` TEXT NOT NULL, `title` TEXT NOT NULL, `total` TEXT NOT NULL, `urlAlias` TEXT NOT NULL, `videoOrange` TEXT NOT NULL, `videos` TEXT NOT NULL, `audios` TEXT NOT NULL, `downloadState` TEXT NOT NULL, `downloadProfileIds` TEXT NOT NULL, `watchedPosition` INTEGER NOT NULL, `expirationTimestamp` INTEGER NOT NULL, `obleno` TEXT NOT NULL, `subtitleUrl` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`mediaId`))");
        // startColor and endColor are the only nullable columns; svodOnly falls back to the text
        // '0' and sticker to ''.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadedProgramEntity` (`id` TEXT NOT NULL, `profileIds` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `image` TEXT NOT NULL, `startColor` TEXT, `endColor` TEXT, `svodOnly` TEXT NOT NULL DEFAULT '0', `sticker` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd7c67300196f5abf870a8f4e7c0cca5e')");
    }

    @Override // Z0.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Both tables are dropped with IF EXISTS, so the call succeeds on a file missing either
        // one.
        db.execSQL("DROP TABLE IF EXISTS `EpisodeEntity`");
        db.execSQL("DROP TABLE IF EXISTS `DownloadedProgramEntity`");
        List list = this.database.getCallbacks();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).getClass();
            }
        }
    }

    @Override // Z0.RoomOpenHelper.Delegate
    public final void onCreate(SupportSQLiteDatabase db) {
        List list = this.database.getCallbacks();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(db);
            }
        }
    }

    @Override // Z0.RoomOpenHelper.Delegate
    public final void onOpen(SupportSQLiteDatabase db) {
        DownloadDatabase_Impl downloadDatabase_Impl = this.database;
        // hand the opened database to the generated database class
        downloadDatabase_Impl.setOpenedDatabase(db);
        // Keep this order of binding, then tracker, then callbacks: a callback run earlier would
        // find the database object not yet holding this connection.
        downloadDatabase_Impl.initInvalidationTracker(db);
        List list = downloadDatabase_Impl.getCallbacks();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(db);
            }
        }
    }

    @Override // Z0.RoomOpenHelper.Delegate
    public final void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override // Z0.RoomOpenHelper.Delegate
    public final void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override // Z0.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 36 equals the 36 columns of the CREATE statement, but it only sizes the map; a
        // column added to the table must also get an entry here, or validation reports the
        // difference.
        HashMap map = new HashMap(36);
        // mediaId has key position 1 and is the single primary-key column; every other column uses
        // 0.
        map.put("mediaId", new TableInfo.Column("mediaId", "TEXT", true, 1, null, 1));
        map.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        map.put("programId", new TableInfo.Column("programId", "TEXT", true, 0, null, 1));
        map.put("durationInSeconds", new TableInfo.Column("durationInSeconds", "TEXT", true, 0, null, 1));
        map.put("season", new TableInfo.Column("season", "TEXT", true, 0, null, 1));
        map.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, 1));
        map.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        map.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, 1));
        map.put("solrevexCategory", new TableInfo.Column("solrevexCategory", "TEXT", true, 0, null, 1));
        map.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        map.put("displayMidRoll", new TableInfo.Column("displayMidRoll", "TEXT", true, 0, null, 1));
        map.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, 1));
        map.put("end", new TableInfo.Column("end", "TEXT", true, 0, null, 1));
        map.put("episodeKey", new TableInfo.Column("episodeKey", "TEXT", true, 0, null, 1));
        map.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
        map.put("image23", new TableInfo.Column("image23", "TEXT", true, 0, null, 1));
        map.put("imageSquared", new TableInfo.Column("imageSquared", "TEXT", true, 0, null, 1));
        map.put("isSvod", new TableInfo.Column("isSvod", "TEXT", true, 0, null, 1));
        map.put("links", new TableInfo.Column("links", "TEXT", true, 0, null, 1));
        map.put("mark", new TableInfo.Column("mark", "TEXT", true, 0, null, 1));
        map.put("program", new TableInfo.Column("program", "TEXT", true, 0, null, 1));
        map.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, 1));
        map.put("sticker", new TableInfo.Column("sticker", "TEXT", true, 0, null, 1));
        map.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, 1));
        map.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        map.put("total", new TableInfo.Column("total", "TEXT", true, 0, null, 1));
        map.put("urlAlias", new TableInfo.Column("urlAlias", "TEXT", true, 0, null, 1));
        map.put("videoOrange", new TableInfo.Column("videoOrange", "TEXT", true, 0, null, 1));
        map.put("videos", new TableInfo.Column("videos", "TEXT", true, 0, null, 1));
        map.put("audios", new TableInfo.Column("audios", "TEXT", true, 0, null, 1));
        map.put("downloadState", new TableInfo.Column("downloadState", "TEXT", true, 0, null, 1));
        map.put("downloadProfileIds", new TableInfo.Column("downloadProfileIds", "TEXT", true, 0, null, 1));
        // Declared INTEGER, matching the DDL; Room compares column type affinity, so these columns
        // stored as TEXT in the file would fail validation.
        map.put("watchedPosition", new TableInfo.Column("watchedPosition", "INTEGER", true, 0, null, 1));
        map.put("expirationTimestamp", new TableInfo.Column("expirationTimestamp", "INTEGER", true, 0, null, 1));
        map.put("obleno", new TableInfo.Column("obleno", "TEXT", true, 0, null, 1));
        // The default is given as SQL text with its quotes, "''" for DEFAULT '', because it is
        // compared with the default SQLite reports for the stored column.
        HashSet hashSetPutAndCreateSet = StringBuilderUtil.putColumn(map, "subtitleUrl", new TableInfo.Column("subtitleUrl", "TEXT", true, 0, "''", 1), 0);
        HashSet hashSet = new HashSet(0);
        TableInfo tableInfo = new TableInfo("EpisodeEntity", map, hashSetPutAndCreateSet, hashSet);
        TableInfo.Companion companion = TableInfo.Companion;
        // Tables are read from the live file one at a time, and a mismatch here returns before
        // DownloadedProgramEntity is read.
        TableInfo tableInfoRead = companion.read(db, "EpisodeEntity");
        if (!tableInfo.equals(tableInfoRead)) {
            return new RoomOpenHelper.ValidationResult(false, "EpisodeEntity(com.ldf.solrevex.view.data.local.entity.EpisodeEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
        }
        HashMap map2 = new HashMap(10);
        map2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        map2.put("profileIds", new TableInfo.Column("profileIds", "TEXT", true, 0, null, 1));
        map2.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        map2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        map2.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        map2.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        // Nullable here, as in the DDL, unlike the NOT NULL color columns of MotherProgramEntity.
        map2.put("startColor", new TableInfo.Column("startColor", "TEXT", false, 0, null, 1));
        map2.put("endColor", new TableInfo.Column("endColor", "TEXT", false, 0, null, 1));
        // Written with its quotes exactly as in DEFAULT '0', so it lines up with the default text
        // SQLite reports.
        map2.put("svodOnly", new TableInfo.Column("svodOnly", "TEXT", true, 0, "'0'", 1));
        // The last column goes through putColumn; its returned set becomes the expected table's
        // foreign-key set, and the empty set below becomes its index set.
        HashSet hashSetPutAndCreateSet2 = StringBuilderUtil.putColumn(map2, "sticker", new TableInfo.Column("sticker", "TEXT", true, 0, "''", 1), 0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo2 = new TableInfo("DownloadedProgramEntity", map2, hashSetPutAndCreateSet2, hashSet2);
        TableInfo tableInfoRead2 = companion.read(db, "DownloadedProgramEntity");
        // Reaching here means EpisodeEntity matched, so success requires both tables to be equal,
        // and the result then carries no message.
        if (tableInfo2.equals(tableInfoRead2)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "DownloadedProgramEntity(com.ldf.solrevex.view.data.local.entity.DownloadedProgramEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
    }
}
