/*
 * Deletes one event row, matched by id, for EventDaoImpl.delete(EventModel). bind places the
 * model's id in the query's only placeholder.
 */
package app.rad.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.obleno.core.podcast.internal.rad.db.EventModel;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDeletionAdapter extends EntityDeletionOrUpdateAdapter<EventModel> {
    public EventDeletionAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `events` WHERE `id` = ?";
    }

    // Only id is read; the model's other fields do not affect which row is deleted.
    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, EventModel eventModel) {
        supportSQLiteStatement.bindLong(1, eventModel.id);
    }

    // The int argument is not used.
    public EventDeletionAdapter(RoomDatabase __db, int i) {
        super(__db);
    }
}
