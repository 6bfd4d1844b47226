/*
 * Reads mother program rows for MotherProgramDaoImpl: kind 0 turns every row of the bound query
 * into a list, and any other kind returns only the first row or null. Both branches look up the
 * seven columns by name once and build each entity with its type text mapped back to ContentType.
 * They then close the cursor and release the pooled statement, so an instance can run only once.
 */
package app.bookmark.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.ldf.solrevex.view.data.local.entity.MotherProgramEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MotherProgramQueryTask implements Callable {
  public final int kind;

  public final MotherProgramDaoImpl dao;

  public final RoomSQLiteQuery statement;

  public MotherProgramQueryTask(MotherProgramDaoImpl motherProgramDaoImpl, RoomSQLiteQuery roomSQLiteQuery, int i) {
    this.kind = i;
    this.dao = motherProgramDaoImpl;
    this.statement = roomSQLiteQuery;
  }

  @Override
  public final Object call() {
    switch (this.kind) {
      case 0:
        MotherProgramDaoImpl dao = this.dao;
        RoomDatabase roomDatabase = dao.__db;
        RoomSQLiteQuery roomSQLiteQuery = this.statement;
        // The false argument tells DBUtil not to copy the cursor's rows into memory before
        // returning it.
        Cursor query = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
          // Looking the indexes up by name before the loop makes a missing column fail at once
          // with IllegalArgumentException, and spares the loop a name search on every row.
          int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
          int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "type");
          int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "name");
          int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "image");
          int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "startColor");
          int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "endColor");
          int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "sticker");
          // Sized from the row count, so three matching rows give a list with capacity 3 that
          // never has to grow.
          ArrayList arrayList = new ArrayList(query.getCount());
          while (query.moveToNext()) {
            // A null or unknown type column makes stringToContentType throw, which aborts the read
            // and discards the rows already built.
            arrayList.add(new MotherProgramEntity(query.getString(columnIndexOrThrow), MotherProgramDaoImpl.stringToContentType(dao, query.getString(columnIndexOrThrow2)), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getString(columnIndexOrThrow7)));
          }
          return arrayList;
        } finally {
          // Runs on success and on a throw: the cursor is closed and the statement goes back to
          // Room's pool, after which the statement must not be bound or run again.
          query.close();
          roomSQLiteQuery.release();
        }
      default:
        MotherProgramDaoImpl dao2 = this.dao;
        RoomDatabase roomDatabase2 = dao2.__db;
        RoomSQLiteQuery roomSQLiteQuery2 = this.statement;
        Cursor query2 = DBUtil.query(roomDatabase2, roomSQLiteQuery2, false, null);
        try {
          int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "id");
          int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "type");
          int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "name");
          int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "image");
          int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "startColor");
          int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "endColor");
          int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "sticker");
          MotherProgramEntity motherProgramEntity = null;
          // Only the first row is read: if several rows share the id the rest are ignored, and an
          // empty result leaves null.
          if (query2.moveToFirst()) {
            motherProgramEntity = new MotherProgramEntity(query2.getString(columnIndexOrThrow8), MotherProgramDaoImpl.stringToContentType(dao2, query2.getString(columnIndexOrThrow9)), query2.getString(columnIndexOrThrow10), query2.getString(columnIndexOrThrow11), query2.getString(columnIndexOrThrow12), query2.getString(columnIndexOrThrow13), query2.getString(columnIndexOrThrow14));
          }
          return motherProgramEntity;
        } finally {
          query2.close();
          roomSQLiteQuery2.release();
        }
    }
  }
}
