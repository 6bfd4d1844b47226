/*
 * Runs a prepared Room query against the DAO's database and turns the cursor into a result whose
 * shape depends on kind. Kind 0 gives the first column of the first row as an Integer, kind 1
 * gives one DownloadedProgramEntity or null, and any other kind gives a list of all rows. Each row
 * is mapped column by column, and profileIds and type are decoded through the DAO's converter and
 * type mapper. Kinds 0 to 2 close the cursor and release the query in call, while kind 3 releases
 * the query only when the object is finalized.
 */
package app.bookmark.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ldf.solrevex.view.data.local.entity.DownloadedProgramEntity;
import com.ldf.gulli.view.domain.enums.DownloadType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Returns a raw Object because the result type depends on kind. Callers must cast it to an
 * Integer, a DownloadedProgramEntity or a list of them to match the kind they passed.
 */
public final class DownloadedProgramQuery implements Callable {
    /**
     * Selects both the mapping done in call and whether finalize releases the query. The values 0,
     * 1 and 2 have their own branches, and every other value takes the list branch.
     */
    public final int kind;
    public final DownloadedDaoImpl dao;
    /**
     * Owned by this object. It is released in call for kinds 0 to 2, in finalize for kind 3, and
     * not released here for any other kind.
     */
    public final RoomSQLiteQuery query;

    public DownloadedProgramQuery(final DownloadedDaoImpl dao, final RoomSQLiteQuery query, final int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final RoomDatabase database = this.dao.database;
                final RoomSQLiteQuery query = this.query;
                // The false argument asks DBUtil not to copy the cursor, and null means no
                // cancellation signal, so the cursor reads straight from the database.
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // A result with no rows gives 0 rather than null, so this branch always
                    // returns an Integer. For a single row whose first column holds 7, the result
                    // is 7.
                    return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
                }
                finally {
                    // Runs whether the mapping succeeds or throws. The cursor is closed before the
                    // query is released, so neither outlives this call.
                    cursor.close();
                    query.release();
                }
            }
            case 1: {
                final DownloadedDaoImpl dao = this.dao;
                final RoomSQLiteQuery query = this.query;
                final Cursor cursor = DBUtil.query(dao.database, query, false, null);
                // Stays null when the query returns no rows, and that null is then what call
                // returns.
                DownloadedProgramEntity entity = null;
                try {
                    // Each lookup throws if the named column is absent from the result. A query
                    // that selects fewer columns therefore fails here, before any row is read.
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "profileIds");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "startColor");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "endColor");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "svodOnly");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "sticker");
                    // Only the first row is mapped; any further rows in the result are ignored.
                    if (cursor.moveToFirst()) {
                        final String string = cursor.getString(columnIndexOrThrow);
                        final String string2 = cursor.getString(columnIndexOrThrow2);
                        // profileIds is stored as a single text value and turned into a list by
                        // the DAO's converter.
                        final List<String> stringList = dao.converter.toStringList(string2);
                        // The stored type text is mapped to a DownloadType through the DAO's
                        // helper rather than read as a plain value.
                        final DownloadType stringToDownloadType = DownloadedDaoImpl.stringToDownloadType(dao, cursor.getString(columnIndexOrThrow3));
                        final String string4 = cursor.getString(columnIndexOrThrow4);
                        final String string5 = cursor.getString(columnIndexOrThrow5);
                        final String string6 = cursor.getString(columnIndexOrThrow6);
                        String string7;
                        // startColor and endColor are tested with isNull and set to null
                        // explicitly. Every other column is read with getString without such a
                        // test.
                        if (cursor.isNull(columnIndexOrThrow7)) {
                            string7 = null;
                        }
                        else {
                            string7 = cursor.getString(columnIndexOrThrow7);
                        }
                        String string8;
                        if (cursor.isNull(columnIndexOrThrow8)) {
                            string8 = null;
                        }
                        else {
                            string8 = cursor.getString(columnIndexOrThrow8);
                        }
                        final String string9 = cursor.getString(columnIndexOrThrow9);
                        final String string10 = cursor.getString(columnIndexOrThrow10);
                        // The constructor arguments follow the order of the column lookups above,
                        // with the converted list and type in second and third place.
                        entity = new DownloadedProgramEntity(string, stringList, stringToDownloadType, string4, string5, string6, string7, string8, string9, string10);
                    }
                }
                finally {
                    cursor.close();
                    query.release();
                }
                return entity;
            }
            case 2: {
                final DownloadedDaoImpl dao = this.dao;
                final RoomSQLiteQuery query = this.query;
                final Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "profileIds");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "startColor");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "endColor");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "svodOnly");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "sticker");
                    // Presized to the row count, so adding one entity per row never has to grow
                    // the list.
                    final ArrayList<DownloadedProgramEntity> list = new ArrayList<>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row in
                    // order. An empty result yields an empty list, never null.
                    while (cursor.moveToNext()) {
                        final String string = cursor.getString(columnIndexOrThrow);
                        final String string2 = cursor.getString(columnIndexOrThrow2);
                        final List<String> stringList = dao.converter.toStringList(string2);
                        final DownloadType stringToDownloadType = DownloadedDaoImpl.stringToDownloadType(dao, cursor.getString(columnIndexOrThrow3));
                        final String string4 = cursor.getString(columnIndexOrThrow4);
                        final String string5 = cursor.getString(columnIndexOrThrow5);
                        final String string6 = cursor.getString(columnIndexOrThrow6);
                        String string7;
                        if (cursor.isNull(columnIndexOrThrow7)) {
                            string7 = null;
                        }
                        else {
                            string7 = cursor.getString(columnIndexOrThrow7);
                        }
                        String string8;
                        if (cursor.isNull(columnIndexOrThrow8)) {
                            string8 = null;
                        }
                        else {
                            string8 = cursor.getString(columnIndexOrThrow8);
                        }
                        final String string9 = cursor.getString(columnIndexOrThrow9);
                        final String string10 = cursor.getString(columnIndexOrThrow10);
                        final DownloadedProgramEntity e = new DownloadedProgramEntity(string, stringList, stringToDownloadType, string4, string5, string6, string7, string8, string9, string10);
                        list.add(e);
                    }
                    // Returning from inside the try still runs the finally block, so the list
                    // reaches the caller only after the cursor is closed and the query released.
                    return list;
                }
                finally {
                    cursor.close();
                    query.release();
                }
            }
            // Covers kind 3 and any other value outside 0 to 2, and maps rows exactly as kind 2
            // does.
            default: {
                final DownloadedDaoImpl dao = this.dao;
                // This branch closes the cursor but leaves the query unreleased, so the same
                // instance can run call again and re-query.
                final Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
                try {
                    final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "profileIds");
                    final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
                    final int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    final int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "startColor");
                    final int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "endColor");
                    final int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "svodOnly");
                    final int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "sticker");
                    final ArrayList<DownloadedProgramEntity> list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        final String string = cursor.getString(columnIndexOrThrow);
                        final String string2 = cursor.getString(columnIndexOrThrow2);
                        final List<String> stringList = dao.converter.toStringList(string2);
                        final DownloadType stringToDownloadType = DownloadedDaoImpl.stringToDownloadType(dao, cursor.getString(columnIndexOrThrow3));
                        final String string4 = cursor.getString(columnIndexOrThrow4);
                        final String string5 = cursor.getString(columnIndexOrThrow5);
                        final String string6 = cursor.getString(columnIndexOrThrow6);
                        String string7;
                        if (cursor.isNull(columnIndexOrThrow7)) {
                            string7 = null;
                        }
                        else {
                            string7 = cursor.getString(columnIndexOrThrow7);
                        }
                        String string8;
                        if (cursor.isNull(columnIndexOrThrow8)) {
                            string8 = null;
                        }
                        else {
                            string8 = cursor.getString(columnIndexOrThrow8);
                        }
                        final String string9 = cursor.getString(columnIndexOrThrow9);
                        final String string10 = cursor.getString(columnIndexOrThrow10);
                        final DownloadedProgramEntity e = new DownloadedProgramEntity(string, stringList, stringToDownloadType, string4, string5, string6, string7, string8, string9, string10);
                        list.add(e);
                    }
                    return list;
                }
                finally {
                    // The query of an observed result is released in finalize()
                    cursor.close();
                }
            }
        }
    }

    /**
     * Called by the garbage collector. For kind 3 it releases the query and returns without
     * calling super.finalize; every other kind only runs the inherited finalize and never releases
     * the query here.
     */
    @Override
    public void finalize() throws Throwable {
        switch (kind) {
            case 3:
                query.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
