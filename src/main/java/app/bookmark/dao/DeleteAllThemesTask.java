/*
 * Runs one of the DAO's prepared delete-all statements for a background call and returns Unit.
 * ThemeDaoImpl builds one task per request, passing itself and a kind, and hands it to
 * CoroutinesRoom.execute. The task reads the statement and the RoomDatabase from the DAO's public
 * fields. Each branch borrows the shared statement, executes it inside a transaction, and returns
 * it in a finally block.
 */
package app.bookmark.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllThemesTask implements Callable {
    /**
     * Kind 0 uses deleteAllStatement; 1 and every other value use deleteAllColorsStatement. As a
     * result, removeAllColor (kind 2) and removeAllColors (kind 1) run the same delete.
     */
    public final int kind;
    public final ThemeDaoImpl dao;

    public DeleteAllThemesTask(ThemeDaoImpl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    // Kind 0 clears the themes; every other kind clears the colors.
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final ThemeDaoImpl dao = this.dao;
                final SharedSQLiteStatement stmt = dao.deleteAllStatement;
                final RoomDatabase db = dao.__db;
                // Acquired before the transaction starts, so the outer finally can release it even
                // when beginTransaction or the delete throws.
                final SupportSQLiteStatement _stmt = stmt.acquire();
                Unit result;
                try {
                    db.beginTransaction();
                    try {
                        // The count of deleted rows returned here is discarded; callers only ever
                        // get Unit.
                        _stmt.executeUpdateDelete();
                        // Marked successful only after the delete returns. If the delete throws,
                        // endTransaction runs without this mark and SQLite rolls the delete back.
                        db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    stmt.release(_stmt);
                }
                return result;
            }
            // Same sequence as kind 0 but on deleteAllColorsStatement. The default branch below
            // repeats it unchanged.
            case 1: {
                final ThemeDaoImpl dao = this.dao;
                final SharedSQLiteStatement stmt = dao.deleteAllColorsStatement;
                final RoomDatabase db = dao.__db;
                final SupportSQLiteStatement _stmt = stmt.acquire();
                Unit result;
                try {
                    db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    stmt.release(_stmt);
                }
                return result;
            }
            default: {
                final ThemeDaoImpl dao = this.dao;
                final SharedSQLiteStatement stmt = dao.deleteAllColorsStatement;
                final RoomDatabase db = dao.__db;
                final SupportSQLiteStatement _stmt = stmt.acquire();
                Unit result;
                try {
                    db.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        db.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        db.endTransaction();
                    }
                } finally {
                    stmt.release(_stmt);
                }
                return result;
            }
        }
    }
}
