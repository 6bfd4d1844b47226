/*
 * Gives coroutine access to mother program rows kept by Room. The two inserts pass a list or a
 * single entity to DatabaseTask kinds 8 and 9. The two reads bind their argument into a pooled
 * query run by MotherProgramQueryTask, and removeAll runs a DispatchCallable. Content types are
 * written and read as upper-case constant names through the two static mapping methods, so both
 * must change together when ContentType gains a constant.
 */
package app.bookmark.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.os.CancellationSignal;

import com.ldf.solrevex.view.data.local.entity.MotherProgramEntity;
import com.ldf.gulli.view.domain.enums.ContentType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import store.DispatchCallable;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MotherProgramDaoImpl implements MotherProgramDao {
  public final RoomDatabase __db;

  public final MultiEntityInsertionAdapter __insertionAdapterOfMotherProgramEntity;

  public final SharedDeleteStatement __preparedStatementOfRemoveAll;

  public MotherProgramDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMotherProgramEntity = new MultiEntityInsertionAdapter(this, __db, 3);
    // The insertion adapter receives this DAO while it is still being built, so that adapter sees
    // __preparedStatementOfRemoveAll as null until this line runs.
    this.__preparedStatementOfRemoveAll = new SharedDeleteStatement(__db, 10);
  }

  @Override
  public Object insert(final List<MotherProgramEntity> programList, Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new DatabaseTask(8, this, programList), __cont);
  }

  @Override
  public Object insert(final MotherProgramEntity mediaProgramEntity,
      Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new DatabaseTask(9, this, mediaProgramEntity), __cont);
  }

  @Override
  public Object find(final String id, Continuation<? super MotherProgramEntity> __cont) {
    final String _sql = "SELECT * FROM motherprogramentity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
    _statement.bindString(1, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Kind 1 makes MotherProgramQueryTask read only the first row, giving null when no id matches.
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new MotherProgramQueryTask(this, _statement, 1), __cont);
  }

  @Override
  public Object findAll(final ContentType contentType,
      Continuation<? super List<MotherProgramEntity>> __cont) {
    final String _sql = "SELECT * FROM motherprogramentity WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
    // The enum is stored as its name, for example ContentType.GAME binds "GAME" and the query
    // matches type = 'GAME'. A null contentType throws NullPointerException from the switch.
    _statement.bindString(1, __ContentType_contentTypeToString(contentType));
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Kind 0 returns a list, which is empty rather than null when no row has the type.
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new MotherProgramQueryTask(this, _statement, 0), __cont);
  }

  @Override
  public Object removeAll(Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new DispatchCallable(this, 3), __cont);
  }

  // Called for every row read, so any stored type outside these four names stops the whole read
  // with IllegalArgumentException.
  public static ContentType stringToContentType(MotherProgramDaoImpl dao, String _value) {
    switch(_value) {
      case "VIDEO": {
        return ContentType.VIDEO;
      }
      case "AUDIO": {
        return ContentType.AUDIO;
      }
      case "GAME": {
        return ContentType.GAME;
      }
      case "OTHER": {
        return ContentType.OTHER;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  public static String __ContentType_contentTypeToString(ContentType _value) {
    switch (_value) {
      case VIDEO: {
        return "VIDEO";
      }
      case AUDIO: {
        return "AUDIO";
      }
      case GAME: {
        return "GAME";
      }
      case OTHER: {
        return "OTHER";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }
}
