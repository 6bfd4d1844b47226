/*
 * Room database binding for the episode and downloaded program tables. A DownloadedDaoImpl is
 * built once on demand and shared by every caller, and the open helper combines a
 * DownloadDatabaseCallback with the schema's identity hashes and hands it to the configured helper
 * factory. One VersionMigration is offered to Room as the automatic migration list. The tracker's
 * tables and the deletes in clearAllTables name the same two tables and must be kept in step, and
 * the final three methods give the callback access to the base class's open-time members.
 */
package com.ldf.solrevex.view.data.local;

import app.bookmark.dao.DownloadedDaoImpl;
import app.bookmark.dao.DownloadedProgramDao;

import database.DownloadDatabaseCallback;
import schema.VersionMigration;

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

public final class DownloadDatabase_Impl extends DownloadDatabase {
    public volatile DownloadedDaoImpl _downloadedProgramDao;

    @Override
    public final DownloadedProgramDao getDao() {
        DownloadedDaoImpl downloadedDaoImpl;
        // Once the volatile field is set, callers return without taking the lock; before that, the
        // re-check inside the lock stops a second DAO from being built.
        if (this._downloadedProgramDao != null) {
            return this._downloadedProgramDao;
        }
        synchronized (this) {
            if (this._downloadedProgramDao == null) {
                this._downloadedProgramDao = new DownloadedDaoImpl(this);
            }
            downloadedDaoImpl = this._downloadedProgramDao;
        }
        return downloadedDaoImpl;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // No shadow tables or views are mapped, so observers are notified only for EpisodeEntity
        // and DownloadedProgramEntity.
        return new InvalidationTracker(this, hashMap, hashMap2, "EpisodeEntity", "DownloadedProgramEntity");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Room compares these hashes with those stored in the file on open, so they must be
        // changed together with the schema the callback creates.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new DownloadDatabaseCallback(this), "d7c67300196f5abf870a8f4e7c0cca5e", "f4c2533b9f0371940bac39f1dcb7cbe9");
        Context context = databaseConfiguration.context;
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.Companion.builder(context);
        builder.name(databaseConfiguration.name);
        builder.callback(openHelper);
        SupportSQLiteOpenHelper.Configuration configuration = builder.build();
        return databaseConfiguration.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        ArrayList arrayList = new ArrayList();
        // This is the only migration in the list, constructed with the arguments exactly as
        // written.
        arrayList.add(new VersionMigration(1, 2, 1));
        return arrayList;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(DownloadedProgramDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Fails fast when called from the main thread, since the deletes and VACUUM block.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            database.execSQL("DELETE FROM `EpisodeEntity`");
            database.execSQL("DELETE FROM `DownloadedProgramEntity`");
            setTransactionSuccessful();
        } finally {
            // Ending the transaction before the checkpoint lets the log flush the deletes; VACUUM
            // runs only when no outer transaction is open, because SQLite refuses it inside one.
            endTransaction();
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
