/*
 * Implements WatchedEpisodeDao on a RoomDatabase. Writes wrap a Callable (DatabaseTask,
 * WatchedEpisodeDeleteTask or DispatchCallable) in CoroutinesRoom.execute with the transaction
 * flag set. Reads bind a RoomSQLiteQuery and hand it to WatchedEpisodeQuery. The database,
 * converter and delete statements are public fields that those task classes read back from this
 * instance.
 */
package app.bookmark.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.os.CancellationSignal;

import com.ldf.solrevex.view.data.local.DataConverter;
import com.ldf.solrevex.view.data.local.entity.WatchedEpisodeEntity;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import store.DispatchCallable;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class WatchedEpisodeDaoImpl implements WatchedEpisodeDao {
    public final MultiEntityInsertionAdapter __insertAdapter;
    public final DataConverter __converter;
    public final SharedDeleteStatement clearStatement;
    public final RoomDatabase __db;
    public final SharedDeleteStatement removeByIdStatement;
    public final SharedDeleteStatement removeAllStatement;

    public WatchedEpisodeDaoImpl(final RoomDatabase __db) {
        this.__converter = new DataConverter();
        this.__db = __db;
        this.__insertAdapter = new MultiEntityInsertionAdapter(this, __db, 7);
        this.removeByIdStatement = new SharedDeleteStatement(__db, 16);
        this.removeAllStatement = new SharedDeleteStatement(__db, 17);
        this.clearStatement = new SharedDeleteStatement(__db, 18);
    }

    @Override
    public Object insertEpisode(final WatchedEpisodeEntity watchedEpisodeEntity, final Continuation<? super Unit> continuation) {
        // The true flag asks Room to run the callable inside a transaction, and the caller
        // suspends until it completes.
        return CoroutinesRoom.Companion.execute(this.__db, true, new DatabaseTask(17, this, watchedEpisodeEntity), continuation);
    }

    @Override
    public Object insertAllEpisodes(final List<WatchedEpisodeEntity> list, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new DatabaseTask(18, this, list), continuation);
    }

    @Override
    public Object removeEpisodeById(final String s, final Continuation<? super Unit> continuation) {
        // Branch 0 of the task runs removeByIdStatement with s bound as its only parameter.
        return CoroutinesRoom.Companion.execute(this.__db, true, new WatchedEpisodeDeleteTask(this, s, 0), continuation);
    }

    @Override
    public Object removeAllEpisodes(final String s, final Continuation<? super Unit> continuation) {
        // Branch 1 of the same task runs removeAllStatement instead, again binding s.
        return CoroutinesRoom.Companion.execute(this.__db, true, new WatchedEpisodeDeleteTask(this, s, 1), continuation);
    }

    @Override
    public Object removeAll(final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.__db, true, new DispatchCallable(this, 6), continuation);
    }

    @Override
    public Object getEpisodeById(final String s, final Continuation<? super WatchedEpisodeEntity> continuation) {
        // The query has one placeholder, bound to s before it is handed on; branch 0 returns the
        // first matching row or null and releases the query itself.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("SELECT * FROM watchedepisodeentity WHERE mediaId = ?", 1);
        acquire.bindString(1, s);
        // This read runs outside a transaction, and the CancellationSignal lets Room abort the
        // query if the calling coroutine is cancelled.
        return CoroutinesRoom.Companion.execute(this.__db, false, new CancellationSignal(), new WatchedEpisodeQuery(this, acquire, 0), continuation);
    }

    @Override
    public Flow<List<WatchedEpisodeEntity>> getAllEpisodes(final String s) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.Companion.acquire("SELECT * FROM watchedepisodeentity WHERE profileId = ?", 1);
        acquire.bindString(1, s);
        // createFlow reruns the callable each time the watchedepisodeentity table changes, so
        // branch 1 keeps the query bound across runs and frees it only in finalize.
        return CoroutinesRoom.Companion.createFlow(this.__db, false, new String[]{"watchedepisodeentity"}, new WatchedEpisodeQuery(this, acquire, 1));
    }

    /**
     * Reports that no type converters are needed from outside; DataConverter is created directly
     * in the constructor.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
