/*
 * Room database binding for the single mother program table. A MotherProgramDaoImpl is built on
 * first use and kept for the life of this object, and the open helper wraps a
 * MotherProgramDatabaseCallback with the schema's identity hashes before passing it to the
 * configured helper factory. There are no automatic migrations or required specs. clearAllTables
 * removes every row and then shrinks the file, and the trailing public methods let the callback
 * reach open-time members that are otherwise protected.
 */
package com.ldf.solrevex.view.data.local;

import app.bookmark.dao.MotherProgramDao;
import app.bookmark.dao.MotherProgramDaoImpl;

import database.MotherProgramDatabaseCallback;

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

public final class MotherProgramDatabase_Impl extends MotherProgramDatabase {
    public volatile MotherProgramDaoImpl _motherProgramDao;

    @Override
    public final MotherProgramDao getDao() {
        MotherProgramDaoImpl motherProgramDaoImpl;
        // The unsynchronized check is safe to read because the field is volatile; inside the lock
        // the null test is repeated so a thread that lost the race reuses the stored DAO.
        if (this._motherProgramDao != null) {
            return this._motherProgramDao;
        }
        synchronized (this) {
            if (this._motherProgramDao == null) {
                this._motherProgramDao = new MotherProgramDaoImpl(this);
            }
            motherProgramDaoImpl = this._motherProgramDao;
        }
        return motherProgramDaoImpl;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Empty shadow-table and view maps leave MotherProgramEntity as the only observed table.
        return new InvalidationTracker(this, hashMap, hashMap2, "MotherProgramEntity");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // These two hashes are checked against the file's stored values on open and must be
        // regenerated whenever the callback's schema changes.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new MotherProgramDatabaseCallback(this), "9d3be7f437991fb97e30855b2bd9c472", "ebb9b2fbadfe5ee1c19488a45ae11e76");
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
        // An empty converter list for the DAO means nothing extra has to be passed to the database
        // builder.
        hashMap.put(MotherProgramDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            database.execSQL("DELETE FROM `MotherProgramEntity`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs in finally, so a failed delete still gets a full log checkpoint; VACUUM is
            // skipped while an enclosing transaction is open, where SQLite would reject it.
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

    /**
     * Replaces the base class's mDatabase handle with the one the callback passes in.
     */
    public final void setOpenedDatabase(SupportSQLiteDatabase db) {
        mDatabase = db;
    }

    public final void initInvalidationTracker(SupportSQLiteDatabase db) {
        internalInitInvalidationTracker(db);
    }
}
