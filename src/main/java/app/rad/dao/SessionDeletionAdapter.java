/*
 * Deletes one session row, matched by podcastUrl, for EventDaoImpl.delete(SessionModel). Only that
 * field of the model is read.
 */
package app.rad.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.obleno.core.podcast.internal.rad.db.SessionModel;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDeletionAdapter extends EntityDeletionOrUpdateAdapter<SessionModel> {
    public SessionDeletionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `sessions` WHERE `podcastUrl` = ?";
    }

    // A null podcastUrl is bound as NULL. Because `podcastUrl` = NULL is never true in SQL, such a
    // session deletes nothing.
    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, SessionModel sessionModel) {
        String str = sessionModel.podcastUrl;
        if (str == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, str);
        }
    }

    // The int argument is not used.
    public SessionDeletionAdapter(RoomDatabase __db, int i) {
        super(__db);
    }
}
