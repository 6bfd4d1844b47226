/*
 * Rewrites one stored session for EventDaoImpl.update(SessionModel). bind fills the four SET
 * values, then podcastUrl again for the WHERE clause.
 */
package app.rad.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.obleno.core.podcast.internal.rad.db.SessionModel;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionUpdateAdapter extends EntityDeletionOrUpdateAdapter<SessionModel> {
    public SessionUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        // OR ABORT raises an error and undoes the statement on a constraint conflict. A row that
        // does not match is simply left alone.
        return "UPDATE OR ABORT `sessions` SET `podcastUrl` = ?,`sessionId` = ?,`timestamp` = ?,`lastread` = ? WHERE `podcastUrl` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, SessionModel sessionModel) {
        SessionModel sessionModel2 = sessionModel;
        String str = sessionModel2.podcastUrl;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
        String str2 = sessionModel2.sessionId;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str2);
        }
        supportSQLiteStatement.bindLong(3, sessionModel2.timestamp);
        supportSQLiteStatement.bindLong(4, sessionModel2.lastRead);
        // Index 5 matches on the same podcastUrl written at index 1, so the key stays the same. A
        // null podcastUrl matches no row and updates nothing.
        String str3 = sessionModel2.podcastUrl;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, str3);
        }
    }

    // The int argument is not used.
    public SessionUpdateAdapter(RoomDatabase __db, int i) {
        super(__db);
    }
}
