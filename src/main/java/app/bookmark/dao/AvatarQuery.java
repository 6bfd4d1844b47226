/*
 * Runs one prepared Room query against the database held by an AvatarDaoImpl and maps the rows to
 * entities, as a Callable handed to Room's coroutine helpers. The classId chosen at construction
 * picks the mapping: 0 builds AvatarEntity objects, and any other value builds
 * AvatarCategoryEntity objects whose item ids are decoded by the DAO's converter. Both branches
 * close the cursor and release the query when done, so each instance serves a single call.
 */
package app.bookmark.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.ldf.solrevex.view.data.local.entity.AvatarCategoryEntity;
import com.ldf.solrevex.view.data.local.entity.AvatarEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AvatarQuery implements Callable {
    /**
     * Selects the branch in call: 0 means avatars, every other value means categories.
     */
    public final int classId;
    public final AvatarDaoImpl dao;
    public final RoomSQLiteQuery query;

    public AvatarQuery(AvatarDaoImpl avatarDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.classId = i;
        this.dao = avatarDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.classId) {
            case 0:
                Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
                try {
                    // Each lookup throws if the result set lacks that column, so a renamed column
                    // fails before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "imageUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "startColor");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "endColor");
                    // Sized to the row count, so zero rows give an empty list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Only startColor and endColor are checked with isNull, so a NULL in
                        // either becomes an explicit null argument.
                        arrayList.add(new AvatarEntity(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    // The cursor is closed before the query goes back to Room's pool, and both
                    // steps run even when mapping throws.
                    this.query.release();
                }
            default:
                AvatarDaoImpl avatarDaoImpl = this.dao;
                RoomDatabase roomDatabase = avatarDaoImpl.database;
                Cursor query2 = DBUtil.query(roomDatabase, this.query, false, null);
                try {
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "id");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "title");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "itemsIds");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        int i = query2.getInt(columnIndexOrThrow5);
                        String string = query2.getString(columnIndexOrThrow6);
                        // itemsIds is held as one string in its column and is turned into a list
                        // by the DAO's converter for each row.
                        arrayList2.add(new AvatarCategoryEntity(i, string, avatarDaoImpl.converter.toStringList(query2.getString(columnIndexOrThrow7))));
                    }
                    return arrayList2;
                } finally {
                    query2.close();
                    this.query.release();
                }
        }
    }
}
