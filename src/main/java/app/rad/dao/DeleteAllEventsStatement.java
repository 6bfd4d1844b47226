/*
 * Supplies Room with a reusable statement that deletes every row of the events table. Its WHERE 1
 * clause matches all rows, so nothing is kept.
 */
package app.rad.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteAllEventsStatement extends SharedSQLiteStatement {
    public DeleteAllEventsStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM events WHERE 1";
    }

    // The int argument is not used.
    public DeleteAllEventsStatement(RoomDatabase __db, int i) {
        super(__db);
    }
}
