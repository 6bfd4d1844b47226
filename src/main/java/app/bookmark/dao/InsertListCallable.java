/*
 * Inserts a whole list of avatar or avatar-category rows inside one database transaction when run
 * as a Callable from AvatarDaoImpl.insert or insertCategories.
 */
package app.bookmark.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertListCallable implements Callable {
    // 0 inserts avatars, any other value inserts avatar categories.
    public final int kind;
    /**
     * Raw list passed to the adapter as is. Its element type must match kind, because kind 0 feeds
     * the avatar adapter and any other kind feeds the category adapter, whose bind casts each
     * element.
     */
    public final List entities;
    public final AvatarDaoImpl dao;

    public InsertListCallable(AvatarDaoImpl avatarDaoImpl, List list, int i) {
        this.kind = i;
        this.dao = avatarDaoImpl;
        this.entities = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                AvatarDaoImpl avatarDaoImpl = this.dao;
                RoomDatabase roomDatabase = avatarDaoImpl.database;
                // One transaction makes the list all or nothing: if row three of five fails,
                // setTransactionSuccessful is skipped and rows one and two are rolled back.
                roomDatabase.beginTransaction();
                try {
                    avatarDaoImpl.avatarInsertionAdapter.insert(this.entities);
                    roomDatabase.setTransactionSuccessful();
                    // The return sits inside the try, so endTransaction in the finally still runs
                    // after success is marked.
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            // Same steps as case 0, using categoryInsertionAdapter.
            default:
                AvatarDaoImpl avatarDaoImpl2 = this.dao;
                RoomDatabase roomDatabase2 = avatarDaoImpl2.database;
                roomDatabase2.beginTransaction();
                try {
                    avatarDaoImpl2.categoryInsertionAdapter.insert(this.entities);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
