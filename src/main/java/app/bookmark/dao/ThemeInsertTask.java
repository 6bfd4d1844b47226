/*
 * Inserts a list of theme or color entities in one transaction for ThemeDaoImpl. The DAO picks the
 * adapter through the kind and dispatches the task through CoroutinesRoom.execute.
 */
package app.bookmark.dao;

import androidx.room.RoomDatabase;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ThemeInsertTask implements Callable {
    public final int kind;
    public final ThemeDaoImpl dao;
    public final List entities;

    public ThemeInsertTask(ThemeDaoImpl dao, List entities, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entities = entities;
    }

    // Kind 0 inserts themes; every other kind inserts colors.
    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final ThemeDaoImpl dao = this.dao;
                final RoomDatabase db = dao.__db;
                db.beginTransaction();
                try {
                    // If the adapter throws on any element, setTransactionSuccessful is skipped
                    // and endTransaction rolls back the rows already written. A list therefore
                    // goes in whole or not at all. An empty list still opens and commits a
                    // transaction.
                    dao.insertAdapter.insert(entities);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
            default: {
                final ThemeDaoImpl dao = this.dao;
                final RoomDatabase db = dao.__db;
                db.beginTransaction();
                try {
                    dao.colorInsertAdapter.insert(entities);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }
    }
}
