/*
 * Resets lockedTimestamp to 0 on every event with a positive value, which makes those events
 * visible again to EventDaoImpl's lockedTimestamp=0 reads; rows at 0 or below are untouched.
 */
package app.rad.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UnlockEventsStatement extends SharedSQLiteStatement {
    public UnlockEventsStatement(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "UPDATE events SET lockedTimestamp=0 WHERE lockedTimestamp>0";
    }

    // The int argument is not used.
    public UnlockEventsStatement(RoomDatabase __db, int i) {
        super(__db);
    }
}
