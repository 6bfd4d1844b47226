/*
 * Manages the SQLite schema for a single table of pending hits, HitRequest, on behalf of a Room
 * database implementation. Creating, dropping, pre-migration cleanup and schema validation run SQL
 * or Room utilities directly against the connection passed in. Create and open events are then
 * passed, in list order, to the callbacks held by the database object given to the constructor.
 * onOpen also hands the open connection to that object and sets up its invalidation tracker before
 * notifying the callbacks.
 */
package app.hit.db;

import room.ClickOnAddCoroutine;
import room.RoomDatabase;

import roomutil.DBUtil;
import roomutil.TableInfo;

import com.google.android.gms.internal.cast.A3_2;

import sqlite.Database;

import fr.mediametrie.streamingtagkotlin.hit.hitsender.disconnected.persistence.TagDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import util.StringBuilderUtil;

public final class TagDatabaseCallback extends ClickOnAddCoroutine.Delegate {
    /**
     * Shared with the owning database: its callbacks list is read on each lifecycle event, and its
     * database field is assigned in onOpen.
     */
    public final TagDatabase_Impl database;

    public TagDatabaseCallback(TagDatabase_Impl database) {
        super(1);
        this.database = database;
    }

    @Override
    public final void createAllTables(Database db) {
        // Every column but id is NOT NULL, and AUTOINCREMENT stops SQLite from reusing ids of
        // deleted rows; IF NOT EXISTS lets this run against a file that already has the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HitRequest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `cms_vi` TEXT NOT NULL, `auth_response_type` TEXT NOT NULL, `rank` INTEGER NOT NULL, `serialized_hit` TEXT NOT NULL, `creation_ts` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row in the master table, so
        // repeating creation overwrites the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7e35a99a431d003f826f5d13cde5ee7d')");
    }

    @Override
    public final void dropAllTables(Database db) {
        db.execSQL("DROP TABLE IF EXISTS `HitRequest`");
        List callbacks = database.callbacks;
        if (callbacks != null) {
            int size = callbacks.size();
            for (int i = 0; i < size; i++) {
                RoomDatabase.Callback element = (RoomDatabase.Callback) database.callbacks.get(i);
                element.getClass();
            }
        }
    }

    @Override
    public final void onCreate(Database db) {
        List callbacks = database.callbacks;
        if (callbacks != null) {
            // The size is read once, then the field is indexed again on each pass, so the list
            // must not shrink while the loop runs.
            int size = callbacks.size();
            for (int i = 0; i < size; i++) {
                RoomDatabase.Callback element = (RoomDatabase.Callback) database.callbacks.get(i);
                element.onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(Database db) {
        // The connection is stored and the tracker initialized before any callback's onOpen, so
        // callbacks see a fully set up database object.
        database.database = db;
        database.internalInitInvalidationTracker(db);
        List callbacks = database.callbacks;
        if (callbacks != null) {
            int size = callbacks.size();
            for (int i = 0; i < size; i++) {
                RoomDatabase.Callback element = (RoomDatabase.Callback) database.callbacks.get(i);
                element.onOpen(db);
            }
        }
    }

    @Override
    public final void onPreMigrate(Database db) {
        // Runs before migration steps so that FTS sync triggers from the old schema are removed
        // first; onPostMigrate has nothing to add afterwards.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public final void onPostMigrate(Database db) {
    }

    @Override
    public final ClickOnAddCoroutine.ValidationResult onValidateSchema(Database db) {
        final HashMap _columnsHitRequest = new HashMap(6);
        // Column arguments are name, SQL type, not-null flag, primary key position (1 for id, 0
        // for the rest), no default and a final 1; id is the only nullable column and the only key
        // column, matching the CREATE statement.
        _columnsHitRequest.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsHitRequest.put("cms_vi", new TableInfo.Column("cms_vi", "TEXT", true, 0, null, 1));
        _columnsHitRequest.put("auth_response_type", new TableInfo.Column("auth_response_type", "TEXT", true, 0, null, 1));
        _columnsHitRequest.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        _columnsHitRequest.put("serialized_hit", new TableInfo.Column("serialized_hit", "TEXT", true, 0, null, 1));
        // The helper is given creation_ts as the sixth column, which fits the map's initial
        // capacity of 6, and the set it returns is used as the table's foreign key set; the index
        // set stays empty.
        final HashSet _foreignKeysHitRequest = StringBuilderUtil.putAndCreateSet(_columnsHitRequest, "creation_ts", new TableInfo.Column("creation_ts", "INTEGER", true, 0, null, 1), 0);
        final HashSet _indicesHitRequest = new HashSet<>(0);
        final TableInfo _infoHitRequest = new TableInfo("HitRequest", _columnsHitRequest, _foreignKeysHitRequest, _indicesHitRequest);
        final TableInfo _existingHitRequest = TableInfo.Companion.read(db, "HitRequest");
        // TableInfo equality compares the expected description with the one read from disk, so any
        // difference in columns, foreign keys or indices fails validation with a message showing
        // both.
        if (!_infoHitRequest.equals(_existingHitRequest)) {
            return new ClickOnAddCoroutine.ValidationResult(false, A3_2.j("HitRequest(fr.mediametrie.streamingtagkotlin.hit.hitsender.disconnected.persistence.model.HitRequest).\n"
                    + " Expected:\n", _infoHitRequest, "\n"
                    + " Found:\n", _existingHitRequest));
        }
        // A true result with no message lets the database open normally.
        return new ClickOnAddCoroutine.ValidationResult(true, null);
    }
}
