/*
 * Room database binding for the single bookmark table. A BookmarkDao_Impl is created on first
 * request and then shared, and the open helper joins a BookmarkDatabaseCallback to the schema's
 * identity hashes and passes it to the configured helper factory. clearAllTables empties the
 * table, checkpoints the log and compacts the file. The public methods at the end expose
 * RoomDatabase's protected open-time state to the callback.
 */
package com.ldf.solrevex.view.data.local;

import app.bookmark.dao.BookmarkDao;
import app.bookmark.dao.BookmarkDao_Impl;

import database.BookmarkDatabaseCallback;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BookmarkDatabase_Impl extends BookmarkDatabase {
    public volatile BookmarkDao_Impl _bookmarkDao;

    @Override
    public final BookmarkDao getDao() {
        BookmarkDao_Impl bookmarkDao_Impl;
        // An unlocked read of the volatile field returns the DAO once it exists; otherwise the
        // locked re-check ensures only one instance is ever stored.
        if (this._bookmarkDao != null) {
            return this._bookmarkDao;
        }
        synchronized (this) {
            if (this._bookmarkDao == null) {
                this._bookmarkDao = new BookmarkDao_Impl(this);
            }
            bookmarkDao_Impl = this._bookmarkDao;
        }
        return bookmarkDao_Impl;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // With empty shadow-table and view maps, BookmarkEntity is the only table whose changes
        // reach observers.
        return new InvalidationTracker(this, hashMap, hashMap2, "BookmarkEntity");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Both hashes are compared with the values saved in the file at open time and must be
        // updated whenever the schema built by the callback changes.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new BookmarkDatabaseCallback(this), "729d35f37f65876fbb0f8182bf40b576", "944b6e7a37311f312507e381d4d9846a");
        Context context = databaseConfiguration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.Companion.builder(context);
        builder.name(databaseConfiguration.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // An empty list means Room has no automatic migration to apply to this database.
        return new ArrayList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO is registered with an empty list, so no type converters have to be supplied when
        // building the database.
        hashMap.put(BookmarkDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            database.execSQL("DELETE FROM `BookmarkEntity`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The full checkpoint runs even if the delete threw; VACUUM waits until no enclosing
            // transaction remains, since it cannot run inside one.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    // The schema callback (package database) reaches RoomDatabase's protected open-time members
    // through these three.
    public final List<? extends RoomDatabase.Callback> getCallbacks() {
        return mCallbacks;
    }

    public final void setOpenedDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
    }

    public final void initInvalidationTracker(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }
}
