/*
 * Room database binding for the user, profile and media progress tables, exposed through three
 * DAOs. Each getter lazily builds its own DAO with double-checked locking, and all three lock the
 * same monitor, this object, so creating one DAO briefly blocks the first creation of the others.
 * The open helper pairs a UserSchemaCallback with the schema's identity hashes and passes it to
 * the configured helper factory. The tracker, the converter map and clearAllTables each cover all
 * three tables or DAOs, so adding one means updating every list.
 */
package com.ldf.solrevex.view.data.local;

import database.UserSchemaCallback;

import app.bookmark.dao.MediaProgressDao;
import app.bookmark.dao.MediaProgressDaoImpl;
import app.bookmark.dao.ProfileDao;
import app.bookmark.dao.ProfileDaoImpl;
import app.bookmark.dao.UserDao;
import app.bookmark.dao.UserDaoImpl;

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

public final class UserDatabase_Impl extends UserDatabase {
    public volatile MediaProgressDaoImpl _mediaProgressDao;
    public volatile ProfileDaoImpl _profileDao;
    public volatile UserDaoImpl _userDao;

    @Override
    public final MediaProgressDao getMediaUpdateDao() {
        MediaProgressDaoImpl mediaProgressDaoImpl;
        // Returns without locking once the volatile field is set; the locked re-check ensures a
        // single MediaProgressDaoImpl even under concurrent first calls.
        if (this._mediaProgressDao != null) {
            return this._mediaProgressDao;
        }
        synchronized (this) {
            if (this._mediaProgressDao == null) {
                this._mediaProgressDao = new MediaProgressDaoImpl(this);
            }
            mediaProgressDaoImpl = this._mediaProgressDao;
        }
        return mediaProgressDaoImpl;
    }

    @Override
    public final ProfileDao getProfileDao() {
        ProfileDaoImpl profileDaoImpl;
        // Same lazy pattern as above, but stored in its own field, so the profile DAO is built
        // independently of the other two.
        if (this._profileDao != null) {
            return this._profileDao;
        }
        synchronized (this) {
            if (this._profileDao == null) {
                this._profileDao = new ProfileDaoImpl(this);
            }
            profileDaoImpl = this._profileDao;
        }
        return profileDaoImpl;
    }

    @Override
    public final UserDao getUserDao() {
        UserDaoImpl userDaoImpl;
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            if (this._userDao == null) {
                this._userDao = new UserDaoImpl(this);
            }
            userDaoImpl = this._userDao;
        }
        return userDaoImpl;
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Empty shadow-table and view maps mean only these three tables are observed; any new
        // table must also be named here for change notifications.
        return new InvalidationTracker(this, hashMap, hashMap2, "UserEntity", "ProfileEntity", "MediaProgressEntity");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Room compares these hashes with those in the file at open time, so a schema change in
        // the callback requires new values here.
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new UserSchemaCallback(this), "5c4e6273793574d14609d8f55bb9c984", "472057f3230cdde71f76eb5d4282d879");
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
        // Each of the three DAOs is registered with an empty list, meaning none of them needs a
        // type converter supplied to the builder.
        hashMap.put(UserDao.class, Collections.emptyList());
        hashMap.put(ProfileDao.class, Collections.emptyList());
        hashMap.put(MediaProgressDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Room throws if this runs on the main thread, so the call belongs on a worker thread.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so a failure part way rolls back every
            // table together.
            beginTransaction();
            database.execSQL("DELETE FROM `UserEntity`");
            database.execSQL("DELETE FROM `ProfileEntity`");
            database.execSQL("DELETE FROM `MediaProgressEntity`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // The full checkpoint runs in finally whatever happened above; VACUUM is skipped while
            // an outer transaction is still open, since SQLite forbids it inside one.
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
