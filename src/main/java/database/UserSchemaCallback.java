/*
 * Implements Room's open-helper delegate for a database with three tables, UserEntity,
 * ProfileEntity and MediaProgressEntity, each keyed by a TEXT id and holding only NOT NULL
 * columns. Room's open helper calls createAllTables on a fresh file, onCreate and onOpen to
 * forward to the callbacks registered on the UserDatabase_Impl, and onValidateSchema to compare
 * the live tables against layouts built in code. The database field is the shared state: its
 * callback list is walked by three methods and onOpen stores the opened connection on it. The SQL
 * in createAllTables and the column maps in onValidateSchema describe the same tables and have to
 * be changed in step.
 */
package database;

import androidx.room.RoomOpenHelper;
import androidx.room.RoomDatabase;

import com.ldf.solrevex.view.data.local.UserDatabase_Impl;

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
 * Lifecycle plumbing matches the theme delegate; what differs is three tables and a mix of TEXT
 * and INTEGER columns.
 */
public final class UserSchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * Owner whose callbacks, connection slot and invalidation tracker are used by dropAllTables,
     * onCreate and onOpen only.
     */
    public final UserDatabase_Impl database;

    public UserSchemaCallback(final UserDatabase_Impl database) {
        // Schema version 1 is passed to Room's delegate and compared with the version stored in
        // the file when it is opened.
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(final SupportSQLiteDatabase db) {
        // Twenty columns; childSecurity, isCompleted, isValidated and wifiOnly are INTEGER, the
        // rest TEXT, and all are NOT NULL, so every insert must supply each one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` TEXT NOT NULL, `address` TEXT NOT NULL, `birthdate` TEXT NOT NULL, `childSecurity` INTEGER NOT NULL, `city` TEXT NOT NULL, `country` TEXT NOT NULL, `email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `isCompleted` INTEGER NOT NULL, `isValidated` INTEGER NOT NULL, `lastConnection` TEXT NOT NULL, `lastName` TEXT NOT NULL, `login` TEXT NOT NULL, `newsletter` TEXT NOT NULL, `phone` TEXT NOT NULL, `registrationDate` TEXT NOT NULL, `subscriptions` TEXT NOT NULL, `ticket` TEXT NOT NULL, `wifiOnly` INTEGER NOT NULL, `zipcode` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // gender and todayWatchRemainingTime are the only INTEGER columns of this table; id is
        // again the sole primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileEntity` (`id` TEXT NOT NULL, `birthdate` TEXT NOT NULL, `customisation` TEXT NOT NULL, `firstName` TEXT NOT NULL, `gender` INTEGER NOT NULL, `image` TEXT NOT NULL, `lastName` TEXT NOT NULL, `nickname` TEXT NOT NULL, `permissions` TEXT NOT NULL, `todayWatchRemainingTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // profileId and mediaId are plain TEXT columns with no foreign key, so the file does not
        // enforce that they point at existing rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaProgressEntity` (`id` TEXT NOT NULL, `profileId` TEXT NOT NULL, `mediaId` TEXT NOT NULL, `mediaProgress` INTEGER NOT NULL, `videoUsage` INTEGER NOT NULL, `date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row, so running creation again updates the
        // identity_hash instead of duplicating it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c4e6273793574d14609d8f55bb9c984')");
    }

    @Override
    public void dropAllTables(final SupportSQLiteDatabase db) {
        // All three tables are dropped with IF EXISTS, so the call succeeds even when only some of
        // them were created.
        db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ProfileEntity`");
        db.execSQL("DROP TABLE IF EXISTS `MediaProgressEntity`");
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
        // Each registered callback's onCreate runs in list order; with a null list the method does
        // nothing.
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
        // The connection is recorded and the invalidation tracker set up before any callback's
        // onOpen, so callbacks see a database that is already opened.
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
        // Drops any FTS sync triggers Room installed before migration steps alter tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(final SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Capacity 20 matches the twenty columns: nineteen direct puts plus zipcode through
        // putColumn.
        HashMap columns = new HashMap(20);
        // Primary-key position 1 marks id as the only key column; every other column uses 0.
        columns.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
        columns.put("address", new TableInfo.Column("address", "TEXT", true, 0, (String) null, 1));
        columns.put("birthdate", new TableInfo.Column("birthdate", "TEXT", true, 0, (String) null, 1));
        // The declared type must read back as INTEGER exactly as created, or the comparison below
        // fails for this column.
        columns.put("childSecurity", new TableInfo.Column("childSecurity", "INTEGER", true, 0, (String) null, 1));
        columns.put("city", new TableInfo.Column("city", "TEXT", true, 0, (String) null, 1));
        columns.put("country", new TableInfo.Column("country", "TEXT", true, 0, (String) null, 1));
        columns.put("email", new TableInfo.Column("email", "TEXT", true, 0, (String) null, 1));
        columns.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, (String) null, 1));
        columns.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, (String) null, 1));
        columns.put("isValidated", new TableInfo.Column("isValidated", "INTEGER", true, 0, (String) null, 1));
        columns.put("lastConnection", new TableInfo.Column("lastConnection", "TEXT", true, 0, (String) null, 1));
        columns.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, (String) null, 1));
        columns.put("login", new TableInfo.Column("login", "TEXT", true, 0, (String) null, 1));
        columns.put("newsletter", new TableInfo.Column("newsletter", "TEXT", true, 0, (String) null, 1));
        columns.put("phone", new TableInfo.Column("phone", "TEXT", true, 0, (String) null, 1));
        columns.put("registrationDate", new TableInfo.Column("registrationDate", "TEXT", true, 0, (String) null, 1));
        columns.put("subscriptions", new TableInfo.Column("subscriptions", "TEXT", true, 0, (String) null, 1));
        columns.put("ticket", new TableInfo.Column("ticket", "TEXT", true, 0, (String) null, 1));
        columns.put("wifiOnly", new TableInfo.Column("wifiOnly", "INTEGER", true, 0, (String) null, 1));
        // zipcode is added through putColumn, and the set it returns is used as the table's
        // expected foreign keys.
        HashSet foreignKeys = StringBuilderUtil.putColumn(
                columns,
                "zipcode",
                new TableInfo.Column("zipcode", "TEXT", true, 0, (String) null, 1),
                0
        );
        // An empty index set means any index present in the file makes the table differ.
        Set indices = new HashSet(0);
        TableInfo expectedInfo = new TableInfo("UserEntity", columns, foreignKeys, indices);
        TableInfo.Companion companion = TableInfo.Companion;
        // One companion reads all three tables from the same open file.
        TableInfo currentInfo = companion.read(db, "UserEntity");
        if (!expectedInfo.equals(currentInfo)) {
            // A mismatch here returns at once, so ProfileEntity and MediaProgressEntity are not
            // read and only the first bad table is reported.
            return new RoomOpenHelper.ValidationResult(false, "UserEntity(com.ldf.solrevex.view.data.local.entity.UserEntity).\n Expected:\n" + expectedInfo + "\n" + " Found:\n" + currentInfo);
        } else {
            // Ten columns, nine direct puts plus todayWatchRemainingTime through putColumn.
            HashMap columns2 = new HashMap(10);
            columns2.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
            columns2.put("birthdate", new TableInfo.Column("birthdate", "TEXT", true, 0, (String) null, 1));
            columns2.put("customisation", new TableInfo.Column("customisation", "TEXT", true, 0, (String) null, 1));
            columns2.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, (String) null, 1));
            columns2.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, (String) null, 1));
            columns2.put("image", new TableInfo.Column("image", "TEXT", true, 0, (String) null, 1));
            columns2.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, (String) null, 1));
            columns2.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, (String) null, 1));
            columns2.put("permissions", new TableInfo.Column("permissions", "TEXT", true, 0, (String) null, 1));
            HashSet foreignKeys2 = StringBuilderUtil.putColumn(
                    columns2,
                    "todayWatchRemainingTime",
                    new TableInfo.Column("todayWatchRemainingTime", "INTEGER", true, 0, (String) null, 1),
                    0
            );
            Set indices2 = new HashSet(0);
            TableInfo expectedInfo2 = new TableInfo("ProfileEntity", columns2, foreignKeys2, indices2);
            // Reached only when UserEntity matched.
            TableInfo currentInfo2 = companion.read(db, "ProfileEntity");
            if (!expectedInfo2.equals(currentInfo2)) {
                // Invalid result naming ProfileEntity with both the expected and the found layout.
                return new RoomOpenHelper.ValidationResult(false, "ProfileEntity(com.ldf.solrevex.view.data.local.entity.ProfileEntity).\n Expected:\n" + expectedInfo2 + "\n" + " Found:\n" + currentInfo2);
            } else {
                // Six columns for MediaProgressEntity; mediaProgress, videoUsage and date are
                // INTEGER.
                HashMap columns3 = new HashMap(6);
                columns3.put("id", new TableInfo.Column("id", "TEXT", true, 1, (String) null, 1));
                columns3.put("profileId", new TableInfo.Column("profileId", "TEXT", true, 0, (String) null, 1));
                columns3.put("mediaId", new TableInfo.Column("mediaId", "TEXT", true, 0, (String) null, 1));
                columns3.put("mediaProgress", new TableInfo.Column("mediaProgress", "INTEGER", true, 0, (String) null, 1));
                columns3.put("videoUsage", new TableInfo.Column("videoUsage", "INTEGER", true, 0, (String) null, 1));
                // date is added last through putColumn, whose returned set becomes the expected
                // foreign keys.
                HashSet foreignKeys3 = StringBuilderUtil.putColumn(
                        columns3,
                        "date",
                        new TableInfo.Column("date", "INTEGER", true, 0, (String) null, 1),
                        0
                );
                Set indices3 = new HashSet(0);
                TableInfo expectedInfo3 = new TableInfo("MediaProgressEntity", columns3, foreignKeys3, indices3);
                // Read only after both earlier tables matched.
                TableInfo currentInfo3 = companion.read(db, "MediaProgressEntity");
                if (!expectedInfo3.equals(currentInfo3)) {
                    return new RoomOpenHelper.ValidationResult(false, "MediaProgressEntity(com.ldf.solrevex.view.data.local.entity.MediaProgressEntity).\n Expected:\n" + expectedInfo3 + "\n" + " Found:\n" + currentInfo3);
                } else {
                    // Valid only when all three tables match in order.
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
            }
        }
    }
}
