/*
 * Writes a new event row for EventDaoImpl.insert(EventModel). Room compiles the INSERT, and bind
 * copies the model's eight fields into its placeholders in column order.
 */
package app.rad.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.obleno.core.podcast.internal.rad.db.EventModel;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventInsertionAdapter extends EntityInsertionAdapter<EventModel> {
    public EventInsertionAdapter(RoomDatabase __db) {
        super(__db);
    }

    // nullif stores NULL instead of an id of 0, so 0 marks an event without an id of its own; any
    // other id, such as 7, is written as given. OR IGNORE skips a row that breaks a constraint,
    // such as an id already stored, without raising an error.
    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `events` (`id`,`sessionId`,`trackingUrl`,`eventTime`,`triggerTimestamp`,`topLevelParams`,`customParams`,`lockedTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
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
        // 0 here is the value the unlocked-event reads in EventDaoImpl select on.
        supportSQLiteStatement.bindLong(8, eventModel2.lockedTimestamp);
    }

    // The int argument is not used.
    public EventInsertionAdapter(RoomDatabase __db, int i) {
        super(__db);
    }
}
