/*
 * Supplies Room with a reusable delete for events whose triggerTimestamp plus the first bound
 * value is below the second. With 1000 and 5000, a row stamped 3000 goes and one stamped 4500
 * stays.
 */
package app.rad.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteOldEventsStatement extends SharedSQLiteStatement {
    public DeleteOldEventsStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM events WHERE triggerTimestamp+? < ?";
    }

    // The int argument is not used.
    public DeleteOldEventsStatement(RoomDatabase __db, int i) {
        super(__db);
    }
}
