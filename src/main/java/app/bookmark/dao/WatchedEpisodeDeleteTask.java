/*
 * Performs one of the two delete-by-key operations of WatchedEpisodeDaoImpl as a Callable. A
 * classId of 0 uses the DAO's removeByIdStatement, and any other value uses its
 * removeAllStatement. Either branch borrows the shared statement, binds the key as its single
 * parameter, executes it inside a transaction and returns Unit.
 */
package app.bookmark.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class WatchedEpisodeDeleteTask implements Callable {
    public final int classId;
    public final WatchedEpisodeDaoImpl dao;
    public final String key;

    public WatchedEpisodeDeleteTask(WatchedEpisodeDaoImpl watchedEpisodeDaoImpl, String str, int i) {
        this.classId = i;
        this.dao = watchedEpisodeDaoImpl;
        this.key = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Unit unit;
        Unit unit2 = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                WatchedEpisodeDaoImpl watchedEpisodeDaoImpl = this.dao;
                SharedSQLiteStatement statementPool = watchedEpisodeDaoImpl.removeByIdStatement;
                RoomDatabase roomDatabase = watchedEpisodeDaoImpl.__db;
                // acquire hands out the DAO's shared statement; the outer finally returns it, so
                // the next delete can reuse it.
                SupportSQLiteStatement acquire = statementPool.acquire();
                acquire.bindString(1, this.key);
                try {
                    // setTransactionSuccessful is reached only when executeUpdateDelete returns,
                    // so a throw there makes endTransaction roll the delete back.
                    roomDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        unit = unit2;
                        // Returning here still runs both finally blocks, first ending the
                        // transaction and then releasing the statement.
                        return unit;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    statementPool.release(acquire);
                }
            // Any classId other than 0 lands here; the steps match case 0 apart from the statement
            // used.
            default:
                WatchedEpisodeDaoImpl watchedEpisodeDaoImpl2 = this.dao;
                SharedSQLiteStatement statementPool2 = watchedEpisodeDaoImpl2.removeAllStatement;
                RoomDatabase roomDatabase2 = watchedEpisodeDaoImpl2.__db;
                SupportSQLiteStatement acquire2 = statementPool2.acquire();
                acquire2.bindString(1, this.key);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                        unit = unit2;
                        return unit;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    statementPool2.release(acquire2);
                }
        }
    }
}
