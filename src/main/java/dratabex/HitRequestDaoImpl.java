/*
 * SQLite-backed implementation of HitRequestDao on a RoomDatabase. Writes go through the insertion
 * and deletion adapters. Each write runs in its own transaction, which commits only when the
 * adapter call returns normally. Reads build a RoomSQLiteQuery, bind arguments starting at index
 * 1, run it through DBUtil.query and map each cursor row to a HitRequest by column name. They
 * close the cursor and release the statement in finally. The three read methods repeat the same
 * row mapping, so a column change must be made in each of them.
 */
package dratabex;

import app.bookmark.dao.AvatarEntityInsertionAdapter;
import app.bookmark.dao.BookmarkDeletionAdapter;

import room.RoomDatabase;
import room.RoomSQLiteQuery;

import android.database.Cursor;

import roomutil.StringUtil;
import roomutil.DBUtil;
import roomutil.CursorUtil;

import fr.mediametrie.streamingtagkotlin.hit.hitsender.disconnected.persistence.model.HitRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import text.StringBuilderUtil;

public final class HitRequestDaoImpl implements HitRequestDao {
  /**
   * Every method calls assertNotSuspendingTransaction on this database before it touches any data.
   */
  public final RoomDatabase __db;

  public final AvatarEntityInsertionAdapter __insertionAdapterOfHitRequest;


  public final BookmarkDeletionAdapter __deletionAdapterOfHitRequest;
  public HitRequestDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Both adapters are created once here and reused by every insert and delete call.
    this.__insertionAdapterOfHitRequest = new AvatarEntityInsertionAdapter(__db, 3);
    this.__deletionAdapterOfHitRequest = new BookmarkDeletionAdapter(__db, 3);
  }

  @Override
  public final void insert(HitRequest hitRequest) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in finally
    // rolls the insert back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfHitRequest.insert(hitRequest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void insertAll(HitRequest... hitRequest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction, so a failure on any row leaves none of them inserted.
      __insertionAdapterOfHitRequest.insert(hitRequest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final List<HitRequest> loadAllByIds(final int[] arrayId) {
    // The IN list is sized at runtime. For arrayId {4, 7, 9} the SQL gets three placeholders, and
    // the loop below binds 4, 7 and 9 to indices 1, 2 and 3.
    StringBuilder stringBuilder = StringBuilderUtil.newStringBuilder("SELECT * FROM HitRequest WHERE id IN (");
    final int _inputSize = arrayId.length;
    StringUtil.appendPlaceholders(stringBuilder, _inputSize);
    stringBuilder.append(")");
    final String _sql = stringBuilder.toString();
    // The statement is acquired with exactly one argument per id. An empty array gives zero
    // arguments and an empty IN list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int _item : arrayId) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws rather
      // than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCmsVI = CursorUtil.getColumnIndexOrThrow(_cursor, "cms_vi");
      final int _cursorIndexOfAuthResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_response_type");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfSerializedHit = CursorUtil.getColumnIndexOrThrow(_cursor, "serialized_hit");
      final int _cursorIndexOfCreationTs = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_ts");
      // The list is presized to the row count so it does not need to grow while rows are added.
      final List<HitRequest> _result = new ArrayList<HitRequest>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the loop and an empty
      // list is returned.
      while (_cursor.moveToNext()) {
        final HitRequest _item_1;
        final Integer _tmpId;
        // id, cms_vi, auth_response_type and serialized_hit are checked for NULL and mapped to
        // Java null. rank and creation_ts are read directly as primitives, with no NULL check.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCmsVI;
        if (_cursor.isNull(_cursorIndexOfCmsVI)) {
          _tmpCmsVI = null;
        } else {
          _tmpCmsVI = _cursor.getString(_cursorIndexOfCmsVI);
        }
        final String _tmpAuthResponseType;
        if (_cursor.isNull(_cursorIndexOfAuthResponseType)) {
          _tmpAuthResponseType = null;
        } else {
          _tmpAuthResponseType = _cursor.getString(_cursorIndexOfAuthResponseType);
        }
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        final String _tmpSerializedHit;
        if (_cursor.isNull(_cursorIndexOfSerializedHit)) {
          _tmpSerializedHit = null;
        } else {
          _tmpSerializedHit = _cursor.getString(_cursorIndexOfSerializedHit);
        }
        final long _tmpCreationTs;
        _tmpCreationTs = _cursor.getLong(_cursorIndexOfCreationTs);
        _item_1 = new HitRequest(_tmpId,_tmpCmsVI,_tmpAuthResponseType,_tmpRank,_tmpSerializedHit,_tmpCreationTs);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // This runs on both success and exception, so the cursor is closed and the statement
      // released back to its pool even if mapping a row fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final void delete(HitRequest hitRequest) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHitRequest.handle(hitRequest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final void delete(List<HitRequest> hitRequests) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every row in the list is deleted in one transaction, so a failure on any row rolls back
      // the whole batch.
      __deletionAdapterOfHitRequest.handleMultiple(hitRequests);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final List<HitRequest> getAll() {
    // Fixed query with no arguments. Rows come back sorted by auth_response_type, then cms_vi,
    // then rank, each ascending by SQL default.
    final String _sql = "SELECT * FROM HitRequest ORDER BY auth_response_type, cms_vi, rank";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCmsVI = CursorUtil.getColumnIndexOrThrow(_cursor, "cms_vi");
      final int _cursorIndexOfAuthResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_response_type");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfSerializedHit = CursorUtil.getColumnIndexOrThrow(_cursor, "serialized_hit");
      final int _cursorIndexOfCreationTs = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_ts");
      final List<HitRequest> _result = new ArrayList<HitRequest>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HitRequest _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCmsVI;
        if (_cursor.isNull(_cursorIndexOfCmsVI)) {
          _tmpCmsVI = null;
        } else {
          _tmpCmsVI = _cursor.getString(_cursorIndexOfCmsVI);
        }
        final String _tmpAuthResponseType;
        if (_cursor.isNull(_cursorIndexOfAuthResponseType)) {
          _tmpAuthResponseType = null;
        } else {
          _tmpAuthResponseType = _cursor.getString(_cursorIndexOfAuthResponseType);
        }
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        final String _tmpSerializedHit;
        if (_cursor.isNull(_cursorIndexOfSerializedHit)) {
          _tmpSerializedHit = null;
        } else {
          _tmpSerializedHit = _cursor.getString(_cursorIndexOfSerializedHit);
        }
        final long _tmpCreationTs;
        _tmpCreationTs = _cursor.getLong(_cursorIndexOfCreationTs);
        _item = new HitRequest(_tmpId,_tmpCmsVI,_tmpAuthResponseType,_tmpRank,_tmpSerializedHit,_tmpCreationTs);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public final List<HitRequest> findByCmsVI(String cmsVI) {
    final String _sql = "SELECT * FROM HitRequest WHERE cms_vi=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cmsVI is bound as SQL NULL. In SQL, cms_vi=NULL is never true, so that call returns
    // an empty list. The query has no ORDER BY, so row order is unspecified.
    if (cmsVI == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cmsVI);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCmsVI = CursorUtil.getColumnIndexOrThrow(_cursor, "cms_vi");
      final int _cursorIndexOfAuthResponseType = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_response_type");
      final int _cursorIndexOfRank = CursorUtil.getColumnIndexOrThrow(_cursor, "rank");
      final int _cursorIndexOfSerializedHit = CursorUtil.getColumnIndexOrThrow(_cursor, "serialized_hit");
      final int _cursorIndexOfCreationTs = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_ts");
      final List<HitRequest> _result = new ArrayList<HitRequest>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HitRequest _item;
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpCmsVI;
        if (_cursor.isNull(_cursorIndexOfCmsVI)) {
          _tmpCmsVI = null;
        } else {
          _tmpCmsVI = _cursor.getString(_cursorIndexOfCmsVI);
        }
        final String _tmpAuthResponseType;
        if (_cursor.isNull(_cursorIndexOfAuthResponseType)) {
          _tmpAuthResponseType = null;
        } else {
          _tmpAuthResponseType = _cursor.getString(_cursorIndexOfAuthResponseType);
        }
        final int _tmpRank;
        _tmpRank = _cursor.getInt(_cursorIndexOfRank);
        final String _tmpSerializedHit;
        if (_cursor.isNull(_cursorIndexOfSerializedHit)) {
          _tmpSerializedHit = null;
        } else {
          _tmpSerializedHit = _cursor.getString(_cursorIndexOfSerializedHit);
        }
        final long _tmpCreationTs;
        _tmpCreationTs = _cursor.getLong(_cursorIndexOfCreationTs);
        _item = new HitRequest(_tmpId,_tmpCmsVI,_tmpAuthResponseType,_tmpRank,_tmpSerializedHit,_tmpCreationTs);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
