/*
 * Holds single-row delete and update statements for three tables in one Room adapter. Room binds
 * each entity to the statement that createQuery returns for its kind. For the deletes only the
 * primary key is bound, so every other field of the entity is ignored.
 */
package app.bookmark.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ldf.solrevex.view.data.local.entity.BookmarkEntity;
import com.ldf.solrevex.view.data.local.entity.MediaProgressEntity;
import com.ldf.solrevex.view.data.local.entity.update.DownloadedEpisodeExpirationUpdate;

/**
 * Delete or update adapter keyed by primary key. kind 0 deletes a BookmarkEntity (BookmarkDao_Impl),
 * 1 updates an episode's expiration (DownloadedDaoImpl) and 2 deletes a MediaProgressEntity
 * (MediaProgressDaoImpl).
 */
public final class BookmarkDeletionAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Any value other than 0 or 1 uses the MediaProgressEntity delete in both switches.
     */
    public final int kind;

    public BookmarkDeletionAdapter(RoomDatabase roomDatabase, int i) {
        super(roomDatabase);
        this.kind = i;
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportStatement, Object obj) {
        switch (this.kind) {
            case 0:
                supportStatement.bindString(1, ((BookmarkEntity) obj).id);
                return;
            case 1:
                // The key is bound twice: once as the rewritten key column, once for WHERE.
                DownloadedEpisodeExpirationUpdate update = (DownloadedEpisodeExpirationUpdate) obj;
                supportStatement.bindString(1, update.mediaId);
                // Slot 2 holds the new expiration and slot 3 selects the row; mediaId is rewritten
                // to the same value, so in effect only the timestamp changes.
                supportStatement.bindLong(2, update.expirationTimestamp);
                supportStatement.bindString(3, update.mediaId);
                return;
            default:
                supportStatement.bindString(1, ((MediaProgressEntity) obj).id);
                return;
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // An id with no matching row deletes nothing, and SQL does not treat this as an
                // error.
                return "DELETE FROM `BookmarkEntity` WHERE `id` = ?";
            case 1:
                // With UPDATE OR ABORT, a constraint conflict stops the statement and leaves the
                // row unchanged.
                return "UPDATE OR ABORT `EpisodeEntity` SET `mediaId` = ?,`expirationTimestamp` = ? WHERE `mediaId` = ?";
            default:
                return "DELETE FROM `MediaProgressEntity` WHERE `id` = ?";
        }
    }
}
