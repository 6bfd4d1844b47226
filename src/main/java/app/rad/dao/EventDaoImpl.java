/*
 * Carries out the EventDao operations on a Room database through adapter and statement objects
 * that the constructor builds once. Each write asserts that it is not inside a suspending
 * transaction and runs between beginTransaction and endTransaction. It marks success only after
 * the statement returns, so a thrown error rolls the change back. Reads take a pooled
 * RoomSQLiteQuery, bind arguments and run it through DBUtil.query. They map each cursor row, by
 * column name, into an EventModel or SessionModel, then close the cursor and release the query in
 * finally.
 */
package app.rad.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.obleno.core.podcast.internal.rad.db.EventModel;
import com.obleno.core.podcast.internal.rad.db.SessionModel;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventDaoImpl implements EventDao {

    /**
     * Shared by every adapter and statement below; all transactions and queries of this class go
     * through it.
     */
    public final RoomDatabase database;

    /**
     * The adapters and shared statements below are created once per instance and reused on every
     * call, so their compiled SQL can be kept between calls.
     */
    public final SessionInsertionAdapter sessionInsertionAdapter;

    public final EventInsertionAdapter eventInsertionAdapter;

    public final SessionDeletionAdapter sessionDeletionAdapter;

    public final EventDeletionAdapter eventDeletionAdapter;

    public final SessionUpdateAdapter sessionUpdateAdapter;

    public final EventUpdateAdapter eventUpdateAdapter;

    public final DeleteOldSessionsStatement deleteOldSessionsStatement;

    public final DeleteAllSessionsStatement deleteAllSessionsStatement;

    public final DeleteAllEventsStatement deleteAllEventsStatement;

    public final UnlockEventsStatement unlockEventsStatement;

    public final DeleteOldEventsStatement deleteOldEventsStatement;

    /**
     * Every helper receives the same database, so all their statements run on the connection and
     * transactions this DAO manages.
     */
    public EventDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.sessionInsertionAdapter = new SessionInsertionAdapter(roomDatabase);
        this.eventInsertionAdapter = new EventInsertionAdapter(roomDatabase);
        this.sessionDeletionAdapter = new SessionDeletionAdapter(roomDatabase);
        this.eventDeletionAdapter = new EventDeletionAdapter(roomDatabase);
        this.sessionUpdateAdapter = new SessionUpdateAdapter(roomDatabase);
        this.eventUpdateAdapter = new EventUpdateAdapter(roomDatabase);
        this.deleteOldSessionsStatement = new DeleteOldSessionsStatement(roomDatabase);
        this.deleteAllSessionsStatement = new DeleteAllSessionsStatement(roomDatabase);
        this.deleteAllEventsStatement = new DeleteAllEventsStatement(roomDatabase);
        this.unlockEventsStatement = new UnlockEventsStatement(roomDatabase);
        this.deleteOldEventsStatement = new DeleteOldEventsStatement(roomDatabase);
    }

    /**
     * No type converters are needed, because every column maps to a String, int or long that
     * cursors and statements handle directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Inserts through EventInsertionAdapter inside a transaction. A conflicting row is skipped by
     * the adapter's OR IGNORE, and no error reaches the caller.
     */
    @Override
    public void insert(EventModel event) {
        // Throws when the caller is inside a suspending Room transaction, which this blocking
        // method must not join.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.eventInsertionAdapter.insert(event);
            // Marked successful only after the insert returns. If the insert throws,
            // endTransaction in finally rolls the work back.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Removes the row whose id equals event.id. An id with no row deletes nothing and is not an
     * error.
     */
    @Override
    public void delete(EventModel event) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.eventDeletionAdapter.handle(event);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Rewrites every column of the row with event.id. With no such row nothing changes; a
     * constraint conflict aborts and rolls the transaction back.
     */
    @Override
    public void update(EventModel event) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.eventUpdateAdapter.handle(event);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Matches on podcastUrl only; the other session fields do not affect which row is removed.
     */
    @Override
    public void delete(SessionModel session) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.sessionDeletionAdapter.handle(session);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The adapter writes with OR REPLACE, so a conflicting stored session is replaced rather than
     * raising an error.
     */
    @Override
    public void insert(SessionModel session) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.sessionInsertionAdapter.insert(session);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(SessionModel session) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.sessionUpdateAdapter.handle(session);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Reads every sessions row, one SessionModel per row. An empty table yields an empty list,
     * never null.
     */
    @Override
    public List<SessionModel> getAllSessions() {
        // Taken from Room's query pool with zero arguments; it is given back with release once the
        // cursor is closed.
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.Companion.acquire("SELECT * FROM sessions WHERE 1", 0);
        this.database.assertNotSuspendingTransaction();
        // false asks for the live cursor rather than a copied one, and null means no cancellation
        // signal.
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            // Columns are looked up by name, so their position in the table may change. A missing
            // column throws IllegalArgumentException before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "podcastUrl");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sessionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lastread");
            // Sized to the row count so the list does not grow while it is being filled.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String str = null;
                // Text columns are checked with isNull so that a NULL becomes a Java null. The two
                // long columns are read with getLong without that check.
                String string = query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow);
                if (!query.isNull(columnIndexOrThrow2)) {
                    str = query.getString(columnIndexOrThrow2);
                }
                arrayList.add(new SessionModel(string, str, query.getLong(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4)));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the pooled query is released, on normal return and on
            // exception alike.
            query.close();
            roomQuery.release();
        }
    }

    /**
     * Returns every event regardless of lock state. Values are passed in EventModel's constructor
     * order: id, sessionId, trackingUrl, eventTime, triggerTimestamp, topLevelParams,
     * customParams, lockedTimestamp.
     */
    @Override
    public List<EventModel> getAllEvents() {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.Companion.acquire("SELECT * FROM events WHERE 1", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sessionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "trackingUrl");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "eventTime");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "triggerTimestamp");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "topLevelParams");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "customParams");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "lockedTimestamp");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String str = null;
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                // triggerTimestamp is read as a long with no null check, unlike the text columns
                // around it.
                long j = query.getLong(columnIndexOrThrow5);
                String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                if (!query.isNull(columnIndexOrThrow7)) {
                    str = query.getString(columnIndexOrThrow7);
                }
                arrayList.add(new EventModel(query.getInt(columnIndexOrThrow), string, string2, string3, j, string4, str, query.getLong(columnIndexOrThrow8)));
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    /**
     * Clears the events table. The shared statement is acquired before the transaction and
     * released after it ends, so the next call can reuse it.
     */
    @Override
    public void deleteAllEvents() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAllEventsStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllEventsStatement.release(statement);
        }
    }

    @Override
    public void deleteAllSessions() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAllSessionsStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllSessionsStatement.release(statement);
        }
    }

    /**
     * Deletes sessions where lastread + interval < currentTimeMs. With interval 60000 and
     * currentTimeMs 200000, a session read at 100000 goes (160000 < 200000), while one read at
     * 150000 stays (210000).
     */
    @Override
    public void deleteOlderSessions(long interval, long currentTimeMs) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteOldSessionsStatement.acquire();
        // Indexes follow the order of the ? marks in the statement's SQL: interval first, then the
        // current time.
        statement.bindLong(1, interval);
        statement.bindLong(2, currentTimeMs);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteOldSessionsStatement.release(statement);
        }
    }

    /**
     * Applies the same age rule as deleteOlderSessions to triggerTimestamp. Locked and unlocked
     * events are removed alike.
     */
    @Override
    public void deleteOlderEvents(long interval, long currentTimeMs) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteOldEventsStatement.acquire();
        statement.bindLong(1, interval);
        statement.bindLong(2, currentTimeMs);
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteOldEventsStatement.release(statement);
        }
    }

    /**
     * Builds DELETE ... WHERE id IN (...) with one placeholder per list entry, so three keys give
     * three ? marks bound at indexes 1 to 3. The statement is compiled on every call instead of
     * being shared, because its text depends on the list size.
     */
    @Override
    public void deleteEventsFromList(List<Integer> list) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder acquire = new StringBuilder();
        acquire.append("DELETE FROM events WHERE id IN (");
        // Writes list.size() question marks separated by commas.
        StringUtil.appendPlaceholders(acquire, list.size());
        acquire.append(")");
        SupportSQLiteStatement statement = this.database.compileStatement(acquire.toString());
        int i = 1;
        for (Integer num : list) {
            // A null key is bound as NULL and matches no row, since id = NULL is never true in
            // SQL.
            if (num == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, num.intValue());
            }
            i++;
        }
        // All values are bound before the transaction opens; only the execution runs inside it.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns the session whose podcastUrl equals the argument, or null when none matches. A null
     * argument binds NULL, which = never matches, so it always returns null.
     */
    @Override
    public SessionModel findSession(String str) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.Companion.acquire("SELECT * FROM sessions WHERE podcastUrl=?", 1);
        if (str == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, str);
        }
        this.database.assertNotSuspendingTransaction();
        SessionModel sessionModel = null;
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "podcastUrl");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sessionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "lastread");
            // Only the first row is mapped; any further matching rows are ignored.
            if (query.moveToFirst()) {
                sessionModel = new SessionModel(query.isNull(columnIndexOrThrow) ? null : query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.getLong(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4));
            }
            return sessionModel;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    /**
     * Lists each distinct trackingUrl among unlocked events (lockedTimestamp 0). Events with a
     * NULL URL form one group and appear as a single null entry. Column 0 is read by position
     * because the query selects only that column.
     */
    @Override
    public List<String> getTrackingUrls() {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.Companion.acquire("SELECT trackingUrl FROM events WHERE lockedTimestamp=0 GROUP BY trackingUrl", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(query.isNull(0) ? null : query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }

    /**
     * Sets lockedTimestamp back to 0 on every event above 0. Those events then appear again in
     * getTrackingUrls and fetchEventsByTrackingUrl.
     */
    @Override
    public void unlockEvents() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.unlockEventsStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.unlockEventsStatement.release(statement);
        }
    }

    /**
     * Returns up to i unlocked events for one trackingUrl, mapped like getAllEvents. A limit of 0
     * gives an empty list, and SQLite treats a negative LIMIT as no limit. A null URL never
     * matches trackingUrl=?, so the result is empty. No ORDER BY is given, so which rows fill the
     * limit is left to SQLite.
     */
    @Override
    public List<EventModel> fetchEventsByTrackingUrl(String str, int i) {
        RoomSQLiteQuery roomQuery = RoomSQLiteQuery.Companion.acquire("SELECT * FROM events WHERE lockedTimestamp=0 and trackingUrl=? LIMIT ?", 2);
        if (str == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, str);
        }
        roomQuery.bindLong(2, i);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, roomQuery, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "sessionId");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "trackingUrl");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "eventTime");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "triggerTimestamp");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "topLevelParams");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "customParams");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "lockedTimestamp");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String str2 = null;
                String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                long j = query.getLong(columnIndexOrThrow5);
                String string4 = query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6);
                if (!query.isNull(columnIndexOrThrow7)) {
                    str2 = query.getString(columnIndexOrThrow7);
                }
                arrayList.add(new EventModel(query.getInt(columnIndexOrThrow), string, string2, string3, j, string4, str2, query.getLong(columnIndexOrThrow8)));
            }
            return arrayList;
        } finally {
            query.close();
            roomQuery.release();
        }
    }
}
