/*
 * Performs a single user insert or update for UserDaoImpl inside a transaction on the DAO's
 * database, returning Unit once it commits.
 */
package app.bookmark.dao;

import androidx.room.RoomDatabase;

import com.ldf.solrevex.view.data.local.entity.UserEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UserWriteTask implements Callable {
    public final int kind;
    public final UserDaoImpl dao;
    public final UserEntity entity;

    public UserWriteTask(UserDaoImpl dao, UserEntity entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    // Kind 0 inserts the user; every other kind updates it.
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final UserDaoImpl dao = this.dao;
                final RoomDatabase db = dao.__db;
                db.beginTransaction();
                try {
                    // setTransactionSuccessful runs only if insert returns. An exception skips it,
                    // so endTransaction rolls the insert back and the exception propagates out of
                    // call().
                    dao.insertAdapter.insert(entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                final UserDaoImpl dao = this.dao;
                final RoomDatabase db = dao.__db;
                db.beginTransaction();
                try {
                    // Update follows the same transaction pattern through updateAdapter.handle, so
                    // a failure rolls back and the stored row stays as it was.
                    dao.updateAdapter.handle(entity);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
