/*
 * Empties one of the two avatar tables when run as a Callable. AvatarDaoImpl.removeAll and
 * removeAllCategories pass it to CoroutinesRoom.execute.
 */
package app.bookmark.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteAllCallable implements Callable {
    // 0 clears avatars, any other value clears avatar categories.
    public final int kind;
    /**
     * Owner that supplies the database and the two shared delete statements.
     */
    public final AvatarDaoImpl dao;

    public DeleteAllCallable(AvatarDaoImpl avatarDaoImpl, int i) {
        this.kind = i;
        this.dao = avatarDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                AvatarDaoImpl avatarDaoImpl = this.dao;
                SharedSQLiteStatement statement = avatarDaoImpl.removeAllStatement;
                RoomDatabase roomDatabase = avatarDaoImpl.database;
                // The statement is acquired before the transaction opens, and the outer finally
                // releases it even when beginTransaction or the delete throws.
                SupportSQLiteStatement acquire = statement.acquire();
                Unit result;
                try {
                    roomDatabase.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        // This is reached only if the delete returned normally, so endTransaction
                        // in the finally commits on success and rolls back on an exception.
                        roomDatabase.setTransactionSuccessful();
                        result = Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    statement.release(acquire);
                }
                // Unit is handed back through CoroutinesRoom as the result of the call.
                return result;
            // Mirrors case 0 step for step but uses removeAllCategoriesStatement, so any kind
            // other than 0 clears the category table.
            default:
                AvatarDaoImpl avatarDaoImpl2 = this.dao;
                SharedSQLiteStatement statement2 = avatarDaoImpl2.removeAllCategoriesStatement;
                RoomDatabase roomDatabase2 = avatarDaoImpl2.database;
                SupportSQLiteStatement acquire2 = statement2.acquire();
                Unit result2;
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                        result2 = Unit.INSTANCE;
                    } finally {
                        roomDatabase2.endTransaction();
                    }
                } finally {
                    statement2.release(acquire2);
                }
                return result2;
        }
    }
}
