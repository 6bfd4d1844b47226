/*
 * Room database binding for the single watched episode table. A WatchedEpisodeDaoImpl is created
 * once on demand and then shared, and the open helper joins a WatchedSchemaCallback to the
 * schema's identity hashes and hands it to the configured helper factory. No automatic migrations,
 * specs or type converters are required. clearAllTables empties the table and compacts the file,
 * and the final public methods let the callback set the opened database and initialize change
 * tracking.
 */
package com.ldf.solrevex.view.data.local;

import database.WatchedSchemaCallback;

import app.bookmark.dao.WatchedEpisodeDao;
import app.bookmark.dao.WatchedEpisodeDaoImpl;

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

public final class WatchedDatabase_Impl extends WatchedDatabase {
    public volatile WatchedEpisodeDaoImpl _watchedEpisodeDao;

    @Override
    public final WatchedEpisodeDao getDao() {
        WatchedEpisodeDaoImpl watchedEpisodeDaoImpl;
        // Reading the volatile field first avoids locking after creation; the synchronized
        // re-check guarantees that only one DAO instance is ever stored.
        if (this._watchedEpisodeDao != null) {
            return this._watchedEpisodeDao;
        }
        synchronized (this) {
            if (this._watchedEpisodeDao == null) {
                this._watchedEpisodeDao = new WatchedEpisodeDaoImpl(this);
            }
            watchedEpisodeDaoImpl = this._watchedEpisodeDao;
        }
        return watchedEpisodeDaoImpl;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // No shadow tables or views are mapped, so only WatchedEpisodeEntity changes are reported
        // to observers.
        return new InvalidationTracker(this, hashMap, hashMap2, "WatchedEpisodeEntity");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // These hashes are compared with the values stored in the file on open and must be updated
        // whenever the callback's schema changes.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new WatchedSchemaCallback(this), "8e801212416ae21d8503d494bc49e006", "5c8d4a054fe49faac34d2dc1f32486ce");
        Context context = databaseConfiguration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.Companion.builder(context);
        builder.name(databaseConfiguration.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // An empty list leaves Room without any automatic migration for this database.
        return new ArrayList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(WatchedEpisodeDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Fails when called on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            database.execSQL("DELETE FROM `WatchedEpisodeEntity`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The full checkpoint runs even after a failed delete; VACUUM is skipped while an
            // enclosing transaction remains open, because SQLite does not allow it there.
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
