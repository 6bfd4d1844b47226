/*
 * Rewrites all columns of one stored event for EventDaoImpl.update(EventModel). bind fills the
 * eight SET values in column order, then the id for the WHERE clause.
 */
package app.rad.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.obleno.core.podcast.internal.rad.db.EventModel;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventUpdateAdapter extends EntityDeletionOrUpdateAdapter<EventModel> {
    public EventUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    // UPDATE OR ABORT stops the statement and raises an error on a constraint conflict. The id is
    // both written and matched, so the key itself does not change.
    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `events` SET `id` = ?,`sessionId` = ?,`trackingUrl` = ?,`eventTime` = ?,`triggerTimestamp` = ?,`topLevelParams` = ?,`customParams` = ?,`lockedTimestamp` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, EventModel eventModel) {
        EventModel eventModel2 = eventModel;
        supportSQLiteStatement.bindLong(1, eventModel2.id);
        String str = eventModel2.sessionId;
        if (str == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, str);
        }
        String str2 = eventModel2.trackingUrl;
        if (str2 == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, str2);
        }
        String str3 = eventModel2.eventTime;
        if (str3 == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, str3);
        }
        supportSQLiteStatement.bindLong(5, eventModel2.triggerTimestamp);
        String str4 = eventModel2.topLevelParams;
        if (str4 == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, str4);
        }
        String str5 = eventModel2.customParams;
        if (str5 == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, str5);
        }
        supportSQLiteStatement.bindLong(8, eventModel2.lockedTimestamp);
        // Index 9 fills the WHERE clause. If no stored row has this id, nothing is updated and no
        // error follows.
        supportSQLiteStatement.bindLong(9, eventModel2.id);
    }

    // The int argument is not used.
    public EventUpdateAdapter(RoomDatabase __db, int i) {
        super(__db);
    }
}
