/*
 * Room database binding for the avatar and avatar category tables. One AvatarDaoImpl is built
 * lazily and reused, and the open helper pairs an AvatarDatabaseCallback with the schema's
 * identity hashes before handing it to the configured SQLite helper factory. The tracker's table
 * names and the deletes in clearAllTables list the same two tables, so a new table must be added
 * to both. The last three public methods let the callback store the opened database and start
 * change tracking while the file opens.
 */
package com.ldf.solrevex.view.data.local;

import app.bookmark.dao.AvatarDao;
import app.bookmark.dao.AvatarDaoImpl;

import database.AvatarDatabaseCallback;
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

public final class AvatarDatabase_Impl extends AvatarDatabase {
    public volatile AvatarDaoImpl _avatarDao;

    @Override
    public final AvatarDao getDao() {
        AvatarDaoImpl avatarDaoImpl;
        // The fast path reads the volatile field without locking; the second check under the lock
        // keeps two racing threads from each building a DAO.
        if (this._avatarDao != null) {
            return this._avatarDao;
        }
        synchronized (this) {
            if (this._avatarDao == null) {
                this._avatarDao = new AvatarDaoImpl(this);
            }
            avatarDaoImpl = this._avatarDao;
        }
        return avatarDaoImpl;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables or views, and only the two named
        // tables are watched for changes.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "AvatarEntity", "AvatarCategoryEntity");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Room checks these hashes against the ones stored in the file when it opens, so they must
        // change together with the schema the callback creates.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new AvatarDatabaseCallback(this), "edd11c79ae9984e02a20a6c206e3d1c7", "231e4d50e9b71375abf631ba18e237de");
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
        // This single VersionMigration is the whole list Room receives, and it is built with the
        // arguments exactly as given.
        arrayList.add(new VersionMigration(1, 2, 0));
        return arrayList;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(AvatarDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Room throws if this runs on the main thread, so callers need a background thread.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            database.execSQL("DELETE FROM `AvatarEntity`");
            database.execSQL("DELETE FROM `AvatarCategoryEntity`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs in finally so the checkpoint happens even when a delete fails; VACUUM is
            // skipped while an outer transaction is still open, because SQLite rejects it inside
            // one.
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
