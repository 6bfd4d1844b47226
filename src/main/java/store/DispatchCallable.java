/*
 * Runs one of several fixed jobs chosen by an integer kind set at construction, casting the
 * untyped target to the type that job needs. Kind 0 opens a shared-preferences file from a
 * Context. Kinds 1 through 6 each run one DAO's shared delete statement inside a Room transaction.
 * Kind 8 runs a Runnable, and kind 7 and every other kind throw. A target of the wrong type for
 * its kind makes call fail with a ClassCastException.
 */
package store;

import app.bookmark.dao.BookmarkDao_Impl;
import app.bookmark.dao.MediaProgressDaoImpl;
import app.bookmark.dao.MotherProgramDaoImpl;
import app.bookmark.dao.ProfileDaoImpl;
import app.bookmark.dao.UserDaoImpl;
import app.bookmark.dao.WatchedEpisodeDaoImpl;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DispatchCallable implements Callable {
    /**
     * Picks the branch in call; set once by a constructor and not changed afterwards.
     */
    public final int kind;
    /**
     * The job's receiver: a Context, a DAO, a Runnable, or for kind 7 the first argument of the
     * three-argument constructor.
     */
    public final Object target;

    public DispatchCallable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Returns the preferences for kind 0, Unit after a delete, null after a Runnable, and
     * otherwise throws.
     */
    public final Object call() throws IOException {
        switch (this.kind) {
            case 0:
                // Mode 0 is the private file mode of Context.
                return ((Context) this.target).getSharedPreferences("google_sdk_flags", 0);
            case 1:
                BookmarkDao_Impl bookmarkDao_Impl = (BookmarkDao_Impl) this.target;
                SharedSQLiteStatement statementPool = bookmarkDao_Impl.deleteAllStatement;
                RoomDatabase roomDatabase = bookmarkDao_Impl.database;
                // The statement is taken from the DAO's pool before the transaction opens and is
                // handed back in the outer finally, so it returns to the pool even when
                // beginTransaction or the delete throws.
                SupportSQLiteStatement statementAcquire = statementPool.acquire();
                try {
                    roomDatabase.beginTransaction();
                    try {
                        // Runs the prepared delete with no bound arguments; the row count it
                        // returns is dropped.
                        statementAcquire.executeUpdateDelete();
                        // Marking success before endTransaction is what commits the delete; if
                        // executeUpdateDelete throws, this step is skipped and endTransaction
                        // rolls the work back.
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        // Runs even after the return above, so the transaction closes before the
                        // statement is released.
                        roomDatabase.endTransaction();
                    }
                } finally {
                    statementPool.release(statementAcquire);
                }
            case 2:
                // Cases 2 to 6 repeat case 1 with another DAO, differing only in the statement and
                // database fields read, so a change to this pattern has to be made in every case.
                MediaProgressDaoImpl mediaProgressDaoImpl = (MediaProgressDaoImpl) this.target;
                SharedSQLiteStatement statementPool2 = mediaProgressDaoImpl.__preparedStatementOfRemoveAll;
                RoomDatabase roomDatabase2 = mediaProgressDaoImpl.__db;
                SupportSQLiteStatement statementAcquire2 = statementPool2.acquire();
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        statementAcquire2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    statementPool2.release(statementAcquire2);
                }
            case 3:
                MotherProgramDaoImpl motherProgramDaoImpl = (MotherProgramDaoImpl) this.target;
                SharedSQLiteStatement statementPool3 = motherProgramDaoImpl.__preparedStatementOfRemoveAll;
                RoomDatabase roomDatabase3 = motherProgramDaoImpl.__db;
                SupportSQLiteStatement statementAcquire3 = statementPool3.acquire();
                try {
                    roomDatabase3.beginTransaction();
                    try {
                        statementAcquire3.executeUpdateDelete();
                        roomDatabase3.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase3.endTransaction();
                    }
                } finally {
                    statementPool3.release(statementAcquire3);
                }
            case 4:
                ProfileDaoImpl profileDaoImpl = (ProfileDaoImpl) this.target;
                SharedSQLiteStatement statementPool4 = profileDaoImpl.__preparedStatementOfRemoveAll;
                RoomDatabase roomDatabase4 = profileDaoImpl.__db;
                SupportSQLiteStatement statementAcquire4 = statementPool4.acquire();
                try {
                    roomDatabase4.beginTransaction();
                    try {
                        statementAcquire4.executeUpdateDelete();
                        roomDatabase4.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase4.endTransaction();
                    }
                } finally {
                    statementPool4.release(statementAcquire4);
                }
            case 5:
                UserDaoImpl userDaoImpl = (UserDaoImpl) this.target;
                SharedSQLiteStatement statementPool5 = userDaoImpl.deleteAllStatement;
                RoomDatabase roomDatabase5 = userDaoImpl.__db;
                SupportSQLiteStatement statementAcquire5 = statementPool5.acquire();
                try {
                    roomDatabase5.beginTransaction();
                    try {
                        statementAcquire5.executeUpdateDelete();
                        roomDatabase5.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase5.endTransaction();
                    }
                } finally {
                    statementPool5.release(statementAcquire5);
                }
            case 6:
                WatchedEpisodeDaoImpl watchedEpisodeDaoImpl = (WatchedEpisodeDaoImpl) this.target;
                // This DAO exposes its delete as clearStatement; the pool and transaction handling
                // is the same as above.
                SharedSQLiteStatement statementPool6 = watchedEpisodeDaoImpl.clearStatement;
                RoomDatabase roomDatabase6 = watchedEpisodeDaoImpl.__db;
                SupportSQLiteStatement statementAcquire6 = statementPool6.acquire();
                try {
                    roomDatabase6.beginTransaction();
                    try {
                        statementAcquire6.executeUpdateDelete();
                        roomDatabase6.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase6.endTransaction();
                    }
                } finally {
                    statementPool6.release(statementAcquire6);
                }
            case 7:
                // Client side of a measurement service call: the decompiled body set up Play
                // services' internal service objects (no public API) before this same throw.
                throw new IllegalStateException("Unexpected call on client side");
            case 8:
                ((Runnable) this.target).run();
                return null;
            default:
                // A Play services client's internal reconnect step (private members, no public
                // API); no kind that the app builds reaches it.
                throw new UnsupportedOperationException("Play services client internals have no public API");
        }
    }

    /**
     * Builds a kind 7 job; the request and string arguments are not stored, so call on this object
     * only throws IllegalStateException.
     */
    public DispatchCallable(Object uriTask, Object request, String str) {
        this.kind = 7;
        this.target = uriTask;
    }
}
