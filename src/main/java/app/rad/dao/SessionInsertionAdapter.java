/*
 * Writes a session row for EventDaoImpl.insert(SessionModel). bind copies podcastUrl, sessionId,
 * timestamp and lastRead into the four placeholders in that order.
 */
package app.rad.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.obleno.core.podcast.internal.rad.db.SessionModel;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionInsertionAdapter extends EntityInsertionAdapter<SessionModel> {
    public SessionInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    // OR REPLACE removes a stored row that conflicts on a unique or primary key before inserting.
    // A repeated key therefore overwrites the older session instead of failing.
    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `sessions` (`podcastUrl`,`sessionId`,`timestamp`,`lastread`) VALUES (?,?,?,?)";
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
        // The model field lastRead fills the column spelled lastread, the same column
        // DeleteOldSessionsStatement compares against.
        supportSQLiteStatement.bindLong(4, sessionModel2.lastRead);
    }

    // The int argument is not used.
    public SessionInsertionAdapter(RoomDatabase __db, int i) {
        super(__db);
    }
}
