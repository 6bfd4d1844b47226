/*
 * Implements Room's open-helper delegate for a database with two tables, ThemeEntity and
 * ThemeColorEntity, each keyed by a TEXT id and holding only TEXT NOT NULL columns. Room's open
 * helper drives the flow: createAllTables builds the schema on a fresh file, onCreate and onOpen
 * forward to the callbacks registered on the ThemeDatabase_Impl, and onValidateSchema compares the
 * live tables against an expected layout built in code. The one shared piece of state is the
 * database field, whose callback list and opened-connection slot several methods read or set. Any
 * change to a table has to be made in createAllTables and onValidateSchema together, or validation
 * fails on the next open.
 */
package database;

import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;

import com.ldf.solrevex.view.data.local.ThemeDatabase_Impl;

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
 * All schema knowledge lives in literal SQL and column tables inside the methods; the class keeps
 * no state besides its owner.
 */
public final class ThemeSchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * Owner used by dropAllTables, onCreate and onOpen for its callback list, connection slot and
     * invalidation tracker; createAllTables, the migrate hooks and onValidateSchema never touch
     * it.
     */
    public final ThemeDatabase_Impl database;

    public ThemeSchemaCallback(final ThemeDatabase_Impl database) {
        // Schema version 1 goes to Room's delegate, which compares it with the version stored in
        // the file to decide whether migration runs.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(final SupportSQLiteDatabase db) {
        // id is the only primary key column, and IF NOT EXISTS lets the statement run on a file
        // that already has the table without raising an error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ThemeEntity` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `itemType` TEXT NOT NULL, `pkg` TEXT NOT NULL, `previewWallpaper` TEXT NOT NULL, `primaryThemeColor` TEXT NOT NULL, `secondaryThemeColor` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `themeType` TEXT NOT NULL, `created` TEXT NOT NULL, `modified` TEXT NOT NULL, `copyright` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ThemeColorEntity` (`id` TEXT NOT NULL, `mainColor` TEXT NOT NULL, `startColor` TEXT NOT NULL, `endColor` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master table holds one row whose identity_hash Room checks on later opens; INSERT OR
        // REPLACE overwrites that row instead of adding a second one when this runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b152a85a1849b52b241a8fff3b208b61')");
    }

    @Override
    public void dropAllTables(final SupportSQLiteDatabase db) {
        // IF EXISTS keeps the drop from failing on a file where a table was never built.
        db.execSQL("DROP TABLE IF EXISTS `ThemeEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ThemeColorEntity`");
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
        // Each registered callback gets onCreate in list order; a null list skips the loop, so a
        // database without callbacks still opens.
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
        // The connection is stored and the invalidation tracker set up before any callback's
        // onOpen runs, so a callback that goes through the database finds it already opened.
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
        // Clears any FTS sync triggers Room had installed before migration steps alter the tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(final SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each Column gives name, SQL type, NOT NULL flag, primary-key position and a null
        // default; id has position 1 and all other columns 0, matching the single PRIMARY
        // KEY(`id`) in createAllTables.
        HashMap columns = new HashMap(12);
        columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
        columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, (String) null, 1));
        columns.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, (String) null, 1));
        columns.put("pkg", new TableInfo.Column("pkg", "TEXT", true, 0, (String) null, 1));
        columns.put("previewWallpaper", new TableInfo.Column("previewWallpaper", "TEXT", true, 0, (String) null, 1));
        columns.put("primaryThemeColor", new TableInfo.Column("primaryThemeColor", "TEXT", true, 0, (String) null, 1));
        columns.put("secondaryThemeColor", new TableInfo.Column("secondaryThemeColor", "TEXT", true, 0, (String) null, 1));
        columns.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, (String) null, 1));
        columns.put("themeType", new TableInfo.Column("themeType", "TEXT", true, 0, (String) null, 1));
        columns.put("created", new TableInfo.Column("created", "TEXT", true, 0, (String) null, 1));
        columns.put("modified", new TableInfo.Column("modified", "TEXT", true, 0, (String) null, 1));
        // The twelfth column goes in through putColumn, and the set it returns becomes the table's
        // expected foreign keys.
        HashSet foreignKeys = StringBuilderUtil.putColumn(
                columns,
                "copyright",
                new TableInfo.Column("copyright", "TEXT", true, 0, (String) null, 1),
                0
        );
        // No indices are expected, so an index found in the file would differ from this empty set
        // and fail the check.
        Set indices = new HashSet(0);
        TableInfo expectedInfo = new TableInfo("ThemeEntity", columns, foreignKeys, indices);
        TableInfo.Companion companion = TableInfo.Companion;
        // Reads the live columns, foreign keys and indices of ThemeEntity from the open file.
        TableInfo currentInfo = companion.read(db, "ThemeEntity");
        if (!expectedInfo.equals(currentInfo)) {
            // On mismatch the result is invalid and its message shows both layouts;
            // ThemeColorEntity is never read in that case.
            return new RoomOpenHelper.ValidationResult(false, "ThemeEntity(com.ldf.solrevex.view.data.local.entity.ThemeEntity).\n Expected:\n" + expectedInfo + "\n" + " Found:\n" + currentInfo);
        } else {
            // Checked only once ThemeEntity has matched; four columns, with id again at
            // primary-key position 1.
            HashMap columns2 = new HashMap(4);
            columns2.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
            columns2.put("mainColor", new TableInfo.Column("mainColor", "TEXT", true, 0, (String) null, 1));
            columns2.put("startColor", new TableInfo.Column("startColor", "TEXT", true, 0, (String) null, 1));
            HashSet foreignKeys2 = StringBuilderUtil.putColumn(
                    columns2,
                    "endColor",
                    new TableInfo.Column("endColor", "TEXT", true, 0, (String) null, 1),
                    0
            );
            Set indices2 = new HashSet(0);
            TableInfo expectedInfo2 = new TableInfo("ThemeColorEntity", columns2, foreignKeys2, indices2);
            // The same companion reads the second table, so both reads go through the same open
            // connection.
            TableInfo currentInfo2 = companion.read(db, "ThemeColorEntity");
            if (!expectedInfo2.equals(currentInfo2)) {
                return new RoomOpenHelper.ValidationResult(false, "ThemeColorEntity(com.ldf.solrevex.view.data.local.entity.ThemeColorEntity).\n Expected:\n" + expectedInfo2 + "\n" + " Found:\n" + currentInfo2);
            } else {
                // Valid only when both tables match; the message is null just in this success
                // case.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }
    }
}
