/*
 * Reads and writes profile rows through Room. The list and single inserts use DatabaseTask kinds
 * 11 and 10 with the transaction flag set. findAll runs kind 12 over every row of profileentity
 * with a cancellation signal, and removeAll runs a DispatchCallable with kind 4. Each method
 * suspends through CoroutinesRoom.execute and delivers its result to the caller's continuation.
 */
package app.bookmark.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.os.CancellationSignal;

import com.ldf.solrevex.view.data.local.DataConverter;
import com.ldf.solrevex.view.data.local.entity.ProfileEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import store.DispatchCallable;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDaoImpl implements ProfileDao {
  public final RoomDatabase __db;

  public final MultiEntityInsertionAdapter __insertionAdapterOfProfileEntity;

  // Converter instance owned by this DAO and reachable by other objects through this public field.
  public final DataConverter __dataConverter = new DataConverter();

  public final SharedDeleteStatement __preparedStatementOfRemoveAll;

  public ProfileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileEntity = new MultiEntityInsertionAdapter(this, __db, 4);
    // The insertion adapter receives this DAO before __preparedStatementOfRemoveAll is assigned,
    // so that field is still null while the adapter is being built.
    this.__preparedStatementOfRemoveAll = new SharedDeleteStatement(__db, 11);
  }

  @Override
  public Object insert(final List<ProfileEntity> profiles, Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new DatabaseTask(11, this, profiles), __cont);
  }

  @Override
  public Object insert(final ProfileEntity profile, Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new DatabaseTask(10, this, profile), __cont);
  }

  @Override
  public Object findAll(Continuation<? super List<ProfileEntity>> __cont) {
    final String _sql = "SELECT * FROM profileentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new DatabaseTask(12, this, _statement), __cont);
  }

  @Override
  public Object removeAll(Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new DispatchCallable(this, 4), __cont);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }
}
