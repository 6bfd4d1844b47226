/*
 * Describes the single MotherProgramEntity table at version 1 to Room's open helper. The table is
 * created with seven NOT NULL text columns keyed by id, dropped on demand, and checked against the
 * file in onValidateSchema. Create and open events go to the callbacks registered on the held
 * database object, with onOpen first binding that object to the connection.
 */
package database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import util.StringBuilderUtil;

import com.ldf.solrevex.view.data.local.MotherProgramDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class MotherProgramDatabaseCallback extends RoomOpenHelper.Delegate {
    public final MotherProgramDatabase_Impl database;

    public MotherProgramDatabaseCallback(MotherProgramDatabase_Impl motherProgramDatabase_Impl) {
        // Version 1 goes to the base delegate; any change to the DDL or the expected columns needs
        // a higher version and a matching identity hash.
        super(1);
        this.database = motherProgramDatabase_Impl;
    }

    @Override // Z0.RoomOpenHelper.Delegate
    public final void createAllTables(SupportSQLiteDatabase db) {
        // Unlike the color columns in the avatar and download tables, startColor and endColor here
        // are NOT NULL, so a row without colors cannot be inserted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MotherProgramEntity` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `image` TEXT NOT NULL, `startColor` TEXT NOT NULL, `endColor` TEXT NOT NULL, `sticker` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room compares this stored hash with its own on every open, so it has to change whenever
        // the table definition does.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d3be7f437991fb97e30855b2bd9c472')");
    }

    @Override // Z0.RoomOpenHelper.Delegate
    public final void dropAllTables(SupportSQLiteDatabase db) {
        // Only this table is dropped; room_master_table stays, and its hash row is rewritten by
        // INSERT OR REPLACE on the next createAllTables.
        db.execSQL("DROP TABLE IF EXISTS `MotherProgramEntity`");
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
        MotherProgramDatabase_Impl motherProgramDatabase_Impl = this.database;
        // hand the opened database to the generated database class
        motherProgramDatabase_Impl.setOpenedDatabase(db);
        // The tracker is started only after setOpenedDatabase, and callbacks run last, so they see
        // a database that is bound and tracking changes.
        motherProgramDatabase_Impl.initInvalidationTracker(db);
        List list = motherProgramDatabase_Impl.getCallbacks();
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
        // Seven entries for seven columns; all are NOT NULL (true), and only id has primary-key
        // position 1.
        HashMap map = new HashMap(7);
        map.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        map.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        map.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        map.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, 1));
        // Marked true here to match the NOT NULL clauses, so a file where these columns are
        // nullable fails validation.
        map.put("startColor", new TableInfo.Column("startColor", "TEXT", true, 0, null, 1));
        map.put("endColor", new TableInfo.Column("endColor", "TEXT", true, 0, null, 1));
        HashSet hashSetPutAndCreateSet = StringBuilderUtil.putColumn(map, "sticker", new TableInfo.Column("sticker", "TEXT", true, 0, null, 1), 0);
        HashSet hashSet = new HashSet(0);
        TableInfo tableInfo = new TableInfo("MotherProgramEntity", map, hashSetPutAndCreateSet, hashSet);
        // Returns valid with no message only when the expected and read table info are equal;
        // otherwise both dumps go into the message.
        TableInfo tableInfoRead = TableInfo.Companion.read(db, "MotherProgramEntity");
        if (tableInfo.equals(tableInfoRead)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "MotherProgramEntity(com.ldf.solrevex.view.data.local.entity.MotherProgramEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
    }
}
