package app.bookmark.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.os.CancellationSignal;

import com.ldf.solrevex.view.data.local.entity.MediaProgressEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import store.DispatchCallable;

import java.util.Collections;
import java.util.List;

/**
 * Writes pass inTransaction as true; findAll is a plain read with a CancellationSignal, so
 * cancelling the caller can abort the cursor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MediaProgressDaoImpl implements MediaProgressDao {
  public final RoomDatabase __db;

  public final SimpleInsertionAdapter __insertionAdapterOfMediaProgressEntity;

  public final BookmarkDeletionAdapter __deletionAdapterOfMediaProgressEntity;

  public final SharedDeleteStatement __preparedStatementOfRemoveAll;

  public MediaProgressDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMediaProgressEntity = new SimpleInsertionAdapter(__db, 1);
    this.__deletionAdapterOfMediaProgressEntity = new BookmarkDeletionAdapter(__db, 2);
    this.__preparedStatementOfRemoveAll = new SharedDeleteStatement(__db, 9);
  }

  // Kind 0 makes MediaProgressWriteTask insert; remove passes 1, which takes the delete branch.
  @Override
  public Object insert(final MediaProgressEntity mediaProgressEntity,
      Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new MediaProgressWriteTask(this, mediaProgressEntity, 0), __cont);
  }

  @Override
  public Object findAll(Continuation<? super List<MediaProgressEntity>> __cont) {
    final String _sql = "SELECT * FROM mediaprogressentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new DatabaseTask(7, this, _statement), __cont);
  }

  @Override
  public Object remove(final MediaProgressEntity mediaProgressEntity,
      Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new MediaProgressWriteTask(this, mediaProgressEntity, 1), __cont);
  }

  @Override
  public Object removeAll(Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new DispatchCallable(this, 2), __cont);
  }

  // Empty: no provided type converter instances are needed for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
