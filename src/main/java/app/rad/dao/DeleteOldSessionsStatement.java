/*
 * Supplies Room with a reusable delete for sessions whose lastread plus the first bound value is
 * below the second. With 1000 and 5000, a lastread of 3000 goes and one of 4500 stays.
 */
package app.rad.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteOldSessionsStatement extends SharedSQLiteStatement {
    public DeleteOldSessionsStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM sessions WHERE lastread+? < ?";
    }

    // The int argument is not used.
    public DeleteOldSessionsStatement(RoomDatabase __db, int i) {
        super(__db);
    }
}
