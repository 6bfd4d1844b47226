/*
 * Builds and checks the avatar store's SQLite schema at version 2 for Room's open helper. The
 * schema has two tables: AvatarEntity, keyed by a text id, and AvatarCategoryEntity, keyed by an
 * integer id. createAllTables and dropAllTables run the DDL, and onValidateSchema compares the
 * expected shape of each table with what SQLite reports for the file. onCreate and onOpen forward
 * lifecycle events to the callbacks registered on the database object held in the field, and
 * onOpen first binds that object to the connection.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import util.StringBuilderUtil;

import com.ldf.solrevex.view.data.local.AvatarDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AvatarDatabaseCallback extends RoomOpenHelper.Delegate {
    public final AvatarDatabase_Impl database;

    public AvatarDatabaseCallback(AvatarDatabase_Impl avatarDatabase_Impl) {
        // Version 2 goes to the base delegate, and Room compares it with the version stored in the
        // file to decide whether migrations run, so it has to move together with any change to the
        // tables or to the expected TableInfo below.
        super(2);
        this.database = avatarDatabase_Impl;
    }

    @Override // Z0.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `AvatarEntity` (`id` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `startColor` TEXT, `endColor` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `AvatarCategoryEntity` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `itemsIds` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Row 42 of room_master_table holds the schema identity hash, which Room reads back on
        // open to detect a file built from a different schema; INSERT OR REPLACE keeps that a
        // single row even if creation runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'edd11c79ae9984e02a20a6c206e3d1c7')");
    }

    @Override // Z0.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `AvatarEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AvatarCategoryEntity`");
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
        // Forwards creation to each registered callback in list order, after createAllTables has
        // made the tables; a null list means no callbacks, and nothing runs.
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
        AvatarDatabase_Impl avatarDatabase_Impl = this.database;
        // hand the opened database to the generated database class
        avatarDatabase_Impl.setOpenedDatabase(db);
        // The tracker is started from the same handle before any callback's onOpen, so callbacks
        // run against an object that already holds the connection and is tracking table changes.
        avatarDatabase_Impl.initInvalidationTracker(db);
        List list = avatarDatabase_Impl.getCallbacks();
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
        // Removes any full-text-search sync triggers before migrations alter tables; neither table
        // here is declared as FTS.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override // Z0.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap map = new HashMap(4);
        // The Column arguments are name, type, NOT NULL flag, primary-key position, default SQL
        // and origin; id is key column 1 and every other column uses position 0, matching PRIMARY
        // KEY(`id`).
        map.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        map.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1));
        map.put("startColor", new TableInfo.Column("startColor", "TEXT", false, 0, null, 1));
        // The set returned alongside the endColor column becomes the expected table's foreign-key
        // set, and the empty set below becomes its index set.
        HashSet hashSetPutAndCreateSet = StringBuilderUtil.putColumn(map, "endColor", new TableInfo.Column("endColor", "TEXT", false, 0, null, 1), 0);
        HashSet hashSet = new HashSet(0);
        TableInfo tableInfo = new TableInfo("AvatarEntity", map, hashSetPutAndCreateSet, hashSet);
        TableInfo.Companion companion = TableInfo.Companion;
        TableInfo tableInfoRead = companion.read(db, "AvatarEntity");
        // A mismatch returns at once with Expected and Found dumps, so AvatarCategoryEntity is
        // read only when AvatarEntity matches.
        if (!tableInfo.equals(tableInfoRead)) {
            return new RoomOpenHelper.ValidationResult(false, "AvatarEntity(com.ldf.solrevex.view.data.local.entity.AvatarEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
        }
        HashMap map2 = new HashMap(3);
        map2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        map2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        HashSet hashSetPutAndCreateSet2 = StringBuilderUtil.putColumn(map2, "itemsIds", new TableInfo.Column("itemsIds", "TEXT", true, 0, null, 1), 0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo2 = new TableInfo("AvatarCategoryEntity", map2, hashSetPutAndCreateSet2, hashSet2);
        TableInfo tableInfoRead2 = companion.read(db, "AvatarCategoryEntity");
        if (tableInfo2.equals(tableInfoRead2)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "AvatarCategoryEntity(com.ldf.solrevex.view.data.local.entity.AvatarCategoryEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
    }
}
