/*
 * Describes the one-table bookmark schema at version 1 to Room's open helper. The table is
 * BookmarkEntity, keyed by a text id, with four more NOT NULL text columns. The DDL in
 * createAllTables must stay in step with the TableInfo built in onValidateSchema, because
 * validation fails on any column difference. onCreate and onOpen forward events to the callbacks
 * registered on the held database object.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import util.StringBuilderUtil;

import com.ldf.solrevex.view.data.local.BookmarkDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class BookmarkDatabaseCallback extends RoomOpenHelper.Delegate {
    public final BookmarkDatabase_Impl database;

    public BookmarkDatabaseCallback(BookmarkDatabase_Impl bookmarkDatabase_Impl) {
        // Schema version 1 is given to the base delegate, and Room compares it with the version
        // stored in the file.
        super(1);
        this.database = bookmarkDatabase_Impl;
    }

    @Override // Z0.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `BookmarkEntity` (`id` TEXT NOT NULL, `program` TEXT NOT NULL, `contentType` TEXT NOT NULL, `state` TEXT NOT NULL, `profileId` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The identity hash written here is the value Room checks on each open, so it must be
        // updated together with the CREATE statement above.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '729d35f37f65876fbb0f8182bf40b576')");
    }

    @Override // Z0.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `BookmarkEntity`");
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
        BookmarkDatabase_Impl bookmarkDatabase_Impl = this.database;
        // hand the opened database to the generated database class
        bookmarkDatabase_Impl.setOpenedDatabase(db);
        // This runs after setOpenedDatabase and before any callback, so a callback's onOpen
        // already sees a bound database with change tracking started.
        bookmarkDatabase_Impl.initInvalidationTracker(db);
        List list = bookmarkDatabase_Impl.getCallbacks();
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
        // Clears any FTS content-sync triggers before migration steps run; BookmarkEntity is not
        // an FTS table.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override // Z0.RoomOpenHelper.Delegate
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap map = new HashMap(5);
        // Only id has key position 1, and every column is marked NOT NULL (true), matching the
        // five NOT NULL clauses in the DDL.
        map.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        map.put("program", new TableInfo.Column("program", "TEXT", true, 0, null, 1));
        map.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, 1));
        map.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
        HashSet hashSetPutAndCreateSet = StringBuilderUtil.putColumn(map, "profileId", new TableInfo.Column("profileId", "TEXT", true, 0, null, 1), 0);
        HashSet hashSet = new HashSet(0);
        TableInfo tableInfo = new TableInfo("BookmarkEntity", map, hashSetPutAndCreateSet, hashSet);
        TableInfo tableInfoRead = TableInfo.Companion.read(db, "BookmarkEntity");
        // Equality with the table read from the file means the columns and keys matched; otherwise
        // the result carries both dumps, so the mismatch can be read from the error.
        if (tableInfo.equals(tableInfoRead)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "BookmarkEntity(com.ldf.solrevex.view.data.local.entity.BookmarkEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
    }
}
