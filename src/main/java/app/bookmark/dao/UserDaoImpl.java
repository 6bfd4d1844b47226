package app.bookmark.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.os.CancellationSignal;

import com.ldf.solrevex.view.data.local.DataConverter;
import com.ldf.solrevex.view.data.local.entity.UserEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import tasks.ReceiverTask;

/**
 * DAO over the userentity table. find selects every row with no filter or ordering.
 */
public final class UserDaoImpl implements UserDao {
    public final DataConverter converter = new DataConverter();
    public final RoomDatabase __db;
    public final MultiEntityInsertionAdapter insertAdapter;
    public final EntityUpdateAdapter updateAdapter;
    public final SharedDeleteStatement deleteAllStatement;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        insertAdapter = new MultiEntityInsertionAdapter(this, __db, 6);
        // The update adapter is read by UserWriteTask through this field, so it must stay
        // accessible to that class.
        updateAdapter = new EntityUpdateAdapter(this, __db, 2);
        deleteAllStatement = new SharedDeleteStatement(__db, 15);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final Object insert(UserEntity userEntity, Continuation<? super Unit> $completion) {
        // Kind 0 inserts and kind 1 updates. Both run with inTransaction true, as every write here
        // does.
        UserWriteTask task = new UserWriteTask(this, userEntity, 0);
        return CoroutinesRoom.Companion.execute(__db, true, task, $completion);
    }

    @Override
    public final Object update(UserEntity userEntity, Continuation<? super Unit> $completion) {
        UserWriteTask task = new UserWriteTask(this, userEntity, 1);
        return CoroutinesRoom.Companion.execute(__db, true, task, $completion);
    }

    @Override
    public final Object remove(Continuation<? super Unit> $completion) {
        ReceiverTask task = new ReceiverTask(this, 5);
        return CoroutinesRoom.Companion.execute(__db, true, task, $completion);
    }

    @Override
    public final Object find(Continuation<? super UserEntity> $completion) {
        // No bind parameters. The statement and a fresh CancellationSignal go to DatabaseTask, as
        // in the theme reads.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire("SELECT * FROM userentity", 0);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        DatabaseTask task = new DatabaseTask(16, this, _statement);
        return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, task, $completion);
    }
}
