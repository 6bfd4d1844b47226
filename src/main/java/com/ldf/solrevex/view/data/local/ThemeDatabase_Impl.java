/*
 * Room database binding for the theme and theme color tables. A ThemeDaoImpl is created lazily and
 * reused, and the open helper links a ThemeSchemaCallback with the schema's identity hashes and
 * hands it to the configured helper factory. The tracker's table list and the deletes in
 * clearAllTables name the same two tables, so both must change when a table is added. The last
 * three methods pass open-time state between the callback and the protected members of
 * RoomDatabase.
 */
package com.ldf.solrevex.view.data.local;

import database.ThemeSchemaCallback;

import app.bookmark.dao.ThemeDao;
import app.bookmark.dao.ThemeDaoImpl;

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

public final class ThemeDatabase_Impl extends ThemeDatabase {
    public volatile ThemeDaoImpl _themeDao;

    @Override
    public final ThemeDao getDao() {
        ThemeDaoImpl themeDaoImpl;
        // The volatile read skips the lock after the first call; the locked second check keeps
        // concurrent first calls from creating two DAOs.
        if (this._themeDao != null) {
            return this._themeDao;
        }
        synchronized (this) {
            if (this._themeDao == null) {
                this._themeDao = new ThemeDaoImpl(this);
            }
            themeDaoImpl = this._themeDao;
        }
        return themeDaoImpl;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // With no shadow tables or views mapped, only ThemeEntity and ThemeColorEntity changes
        // notify observers.
        return new InvalidationTracker(this, hashMap, hashMap2, "ThemeEntity", "ThemeColorEntity");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Opening compares these hashes with the ones saved in the file, so they must be updated
        // together with the schema the callback creates.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new ThemeSchemaCallback(this), "b152a85a1849b52b241a8fff3b208b61", "ff6751e23515160ebc06657b5c6ed2ae");
        Context context = databaseConfiguration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.Companion.builder(context);
        builder.name(databaseConfiguration.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // No type converters are needed by the DAO, so the builder has nothing extra to provide.
        hashMap.put(ThemeDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Room rejects this call on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            database.execSQL("DELETE FROM `ThemeEntity`");
            database.execSQL("DELETE FROM `ThemeColorEntity`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The checkpoint runs in finally even after a failed delete; VACUUM runs only outside
            // any enclosing transaction, because SQLite cannot vacuum inside one.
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

    /**
     * Hands the opened database to the base class, which starts the tracker built by
     * createInvalidationTracker on that connection.
     */
    public final void initInvalidationTracker(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }
}
