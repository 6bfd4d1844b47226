package app.bookmark.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.os.CancellationSignal;

import com.ldf.gulli.view.data.download.DownloadState;
import com.ldf.solrevex.view.data.local.DataConverter;
import com.ldf.solrevex.view.data.local.entity.DownloadedProgramEntity;
import com.ldf.solrevex.view.data.local.entity.EpisodeEntity;
import com.ldf.solrevex.view.data.local.entity.update.DownloadedEpisodeExpirationUpdate;
import com.ldf.solrevex.view.data.local.entity.update.DownloadedEpisodeStateUpdate;
import com.ldf.solrevex.view.data.local.entity.update.DownloadedProgramProfilesUpdate;
import com.ldf.gulli.view.domain.enums.DownloadType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.Collections;
import java.util.List;

/**
 * DAO para las acciones realizadas en la base de datos específicas para los programas
 * descargados.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadedDaoImpl implements DownloadedProgramDao {
  // Every write method below passes inTransaction as true, so Room runs it on its transaction
  // executor. Reads pass false plus a CancellationSignal, so cancelling the calling coroutine can
  // abort the running query.
  public final RoomDatabase __db;

  public final EpisodeEntityInsertionAdapter __insertionAdapterOfEpisodeEntity;

  public final MultiEntityInsertionAdapter __insertionAdapterOfDownloadedProgramEntity;

  public final EntityUpdateStatement __deletionAdapterOfEpisodeEntity;

  public final BookmarkDeletionAdapter __deletionAdapterOfDownloadedProgramEntity;

  public final EntityUpdateStatement __updateAdapterOfDownloadedProgramEntity;

  public final DataConverter __dataConverter = new DataConverter();

  public final SharedDeleteStatement __preparedStatementOfRemoveAllPrograms;

  public final SharedDeleteStatement __preparedStatementOfRemoveProgram;

  public final SharedDeleteStatement __preparedStatementOfRemoveAllEpisodes;

  public final SharedDeleteStatement __preparedStatementOfRemoveEpisodeById;

  public final SharedDeleteStatement __preparedStatementOfRemoveEpisodesByProgramId;

  public DownloadedDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEpisodeEntity = new EpisodeEntityInsertionAdapter(this, __db);
    this.__insertionAdapterOfDownloadedProgramEntity = new MultiEntityInsertionAdapter(this, __db, 2);
    this.__deletionAdapterOfEpisodeEntity = new EntityUpdateStatement(this, __db, 0);
    this.__deletionAdapterOfDownloadedProgramEntity = new BookmarkDeletionAdapter(__db, 1);
    this.__updateAdapterOfDownloadedProgramEntity = new EntityUpdateStatement(this, __db, 1);
    this.__preparedStatementOfRemoveAllPrograms = new SharedDeleteStatement(__db, 4);
    this.__preparedStatementOfRemoveProgram = new SharedDeleteStatement(__db, 5);
    this.__preparedStatementOfRemoveAllEpisodes = new SharedDeleteStatement(__db, 6);
    this.__preparedStatementOfRemoveEpisodeById = new SharedDeleteStatement(__db, 7);
    this.__preparedStatementOfRemoveEpisodesByProgramId = new SharedDeleteStatement(__db, 8);
  }

  @Override
  public Object insertProgram(final DownloadedProgramEntity program,
      Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new DatabaseTask(3, this, program), __cont);
  }

  @Override
  public Object insertEpisode(final EpisodeEntity episode, Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new DatabaseTask(2, this, episode), __cont);
  }

  @Override
  public Object getProgram(final String id,
      Continuation<? super DownloadedProgramEntity> __cont) {
    // The second argument of acquire is the number of '?' placeholders and must match the SQL;
    // bind indexes start at 1.
    final String _sql = "SELECT * FROM downloadedprogramentity WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
    _statement.bindString(1, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new DownloadedProgramQuery(this, _statement, 1), __cont);
  }

  @Override
  public Object getPrograms(Continuation<? super List<DownloadedProgramEntity>> __cont) {
    final String _sql = "SELECT * FROM downloadedprogramentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new DownloadedProgramQuery(this, _statement, 2), __cont);
  }

  @Override
  public Object getEpisodeById(final String id, Continuation<? super EpisodeEntity> __cont) {
    // Episodes are keyed by mediaId, so the id passed here is matched against that column, not a
    // column named id.
    final String _sql = "SELECT * FROM episodeentity WHERE mediaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
    _statement.bindString(1, id);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new EpisodeQueryTask(this, _statement), __cont);
  }

  @Override
  public Object getEpisodesByProgramId(final String programId,
      Continuation<? super List<EpisodeEntity>> __cont) {
    final String _sql = "SELECT * FROM episodeentity WHERE programId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
    _statement.bindString(1, programId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new EpisodeListQueryTask(this, _statement), __cont);
  }

  // The returned Flow re-runs the query each time downloadedprogramentity is invalidated; episode
  // writes alone never trigger a new emission.
  @Override
  public Flow<List<DownloadedProgramEntity>> getProgramsAsFlow() {
    final String _sql = "SELECT * FROM downloadedprogramentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 0);
    return CoroutinesRoom.Companion.createFlow(__db, false, new String[]{"downloadedprogramentity"}, new DownloadedProgramQuery(this, _statement, 3));
  }

  // Only episodeentity is observed, so changing a program row alone does not re-emit this list.
  @Override
  public Flow<List<EpisodeEntity>> getEpisodesByProgramIdAsFlow(final String programId) {
    final String _sql = "SELECT * FROM episodeentity WHERE programId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
    _statement.bindString(1, programId);
    return CoroutinesRoom.Companion.createFlow(__db, false, new String[]{"episodeentity"}, new EpisodeFlowQueryTask(this, _statement));
  }

  @Override
  public Object removeProgram(final String id, Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new DownloadedRemoveTask(this, id, 2), __cont);
  }

  @Override
  public Object removeAllPrograms(Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new DownloadedClearTask(this, 1), __cont);
  }

  @Override
  public Object removeEpisodeById(final String id, Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new DownloadedRemoveTask(this, id, 0), __cont);
  }

  @Override
  public Object removeAllEpisodes(Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new DownloadedClearTask(this, 0), __cont);
  }

  @Override
  public Object removeEpisodesByProgramId(final String programId,
      Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new DownloadedRemoveTask(this, programId, 1), __cont);
  }

  // An empty list means no provided type converter instances have to be supplied when building the
  // database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  // COUNT always yields one row, so a program with no episodes gives 0 rather than null.
  @Override
  public Object countEpisodesByProgramId(final String programId,
      Continuation<? super Integer> __cont) {
    final String _sql = "SELECT COUNT(mediaId) FROM episodeentity WHERE programId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
    _statement.bindString(1, programId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, new DownloadedProgramQuery(this, _statement, 0), __cont);
  }

  @Override
  public Object updateProgramProfiles(final DownloadedProgramProfilesUpdate update,
      Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new DatabaseTask(6, this, update), __cont);
  }

  // The returned names are what the column stores and must stay identical to the strings accepted
  // by stringToState. Renaming a constant without migrating existing rows makes later reads throw.
  // A null value throws NullPointerException at the switch.
  public static String __DownloadState_stateToString(DownloadedDaoImpl dao, DownloadState _value) {
    switch (_value) {
      case NONE: {
        return "NONE";
      }
      case DOWNLOADING: {
        return "DOWNLOADING";
      }
      case DOWNLOADED: {
        return "DOWNLOADED";
      }
      case ERROR: {
        return "ERROR";
      }
      default: {
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
      }
    }
  }

  // Any string outside the four names throws IllegalArgumentException, which fails the whole query
  // mapping the row; a null string throws NullPointerException.
  public static DownloadState stringToState(DownloadedDaoImpl dao, String _value) {
    switch(_value) {
      case "NONE": {
        return DownloadState.NONE;
      }
      case "DOWNLOADING": {
        return DownloadState.DOWNLOADING;
      }
      case "DOWNLOADED": {
        return DownloadState.DOWNLOADED;
      }
      case "ERROR": {
        return DownloadState.ERROR;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // Same rule as stringToState: each stored type must spell a DownloadType constant exactly,
  // including case, or reading the row throws.
  public static DownloadType stringToDownloadType(DownloadedDaoImpl dao, String _value) {
    switch(_value) {
      case "SUBTITLE": {
        return DownloadType.SUBTITLE;
      }
      case "THEME": {
        return DownloadType.THEME;
      }
      case "GAME": {
        return DownloadType.GAME;
      }
      case "AUDIO": {
        return DownloadType.AUDIO;
      }
      case "VIDEO": {
        return DownloadType.VIDEO;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
      }
    }
  }

  // State and expiration updates each run in their own transaction, so a caller changing both gets
  // two separate commits.
  @Override
  public Object updateEpisodeState(final DownloadedEpisodeStateUpdate update,
      Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new DatabaseTask(4, this, update), __cont);
  }

  @Override
  public Object updateEpisodeExpiration(final DownloadedEpisodeExpirationUpdate update,
      Continuation<? super Unit> __cont) {
    return CoroutinesRoom.Companion.execute(__db, true, new DatabaseTask(5, this, update), __cont);
  }
}
