package app.bookmark.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.os.CancellationSignal;

import com.ldf.solrevex.view.data.local.DataConverter;
import com.ldf.solrevex.view.data.local.entity.ThemeColorEntity;
import com.ldf.solrevex.view.data.local.entity.ThemeEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Reads go through ThemeQueryTask, bulk writes through ThemeInsertTask and DeleteAllThemesTask,
 * and single-entity writes through DatabaseTask. Every call is dispatched by
 * CoroutinesRoom.execute.
 */
public final class ThemeDaoImpl implements ThemeDao {
    public final DataConverter converter = new DataConverter();
    public final RoomDatabase __db;
    public final MultiEntityInsertionAdapter insertAdapter;
    public final AvatarEntityInsertAdapter colorInsertAdapter;
    public final SharedDeleteStatement deleteAllStatement;
    public final SharedDeleteStatement deleteByIdStatement;
    public final SharedDeleteStatement deleteAllColorsStatement;

    public ThemeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The integer arguments are passed straight to shared adapter and statement classes. The
        // same classes with other numbers serve UserDaoImpl, which uses 6 and 15.
        insertAdapter = new MultiEntityInsertionAdapter(this, __db, 5);
        colorInsertAdapter = new AvatarEntityInsertAdapter(__db);
        deleteAllStatement = new SharedDeleteStatement(__db, 12);
        deleteByIdStatement = new SharedDeleteStatement(__db, 13);
        deleteAllColorsStatement = new SharedDeleteStatement(__db, 14);
    }

    /**
     * Reports no required type converters. DataConverter is instead created directly in the field
     * above and used by ThemeQueryTask.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final Object findAll(Continuation<? super List<ThemeEntity>> $completion) {
        // The second argument is the number of bind parameters, 0 here. ThemeQueryTask releases
        // the statement after the query.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire("SELECT * FROM themeentity", 0);
        // A fresh signal per call lets coroutine cancellation reach the read.
        CancellationSignal _cancellationSignal = new CancellationSignal();
        ThemeQueryTask task = new ThemeQueryTask(this, _statement, 0);
        // false means the read is not wrapped in a transaction. Every write in this class passes
        // true.
        return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, task, $completion);
    }

    @Override
    public final Object getThemeById(String id, Continuation<? super ThemeEntity> $completion) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire("SELECT * FROM themeentity WHERE id = ?", 1);
        // Bind indexes start at 1. The id is bound as a parameter, not concatenated into the SQL.
        _statement.bindString(1, id);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        ThemeQueryTask task = new ThemeQueryTask(this, _statement, 1);
        return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, task, $completion);
    }

    @Override
    public final Object insert(List<ThemeEntity> avatarEntity, Continuation<? super Unit> $completion) {
        ThemeInsertTask task = new ThemeInsertTask(this, avatarEntity, 0);
        // Writes use the overload without a CancellationSignal.
        return CoroutinesRoom.Companion.execute(__db, true, task, $completion);
    }

    @Override
    public final Object insert(ThemeEntity themeEntity, Continuation<? super Unit> $completion) {
        // DatabaseTask is shared across DAOs. The number selects its branch and must agree with
        // the type of the argument passed with it.
        DatabaseTask task = new DatabaseTask(14, this, themeEntity);
        return CoroutinesRoom.Companion.execute(__db, true, task, $completion);
    }

    @Override
    public final Object deleteThemeById(String id, Continuation<? super Unit> $completion) {
        DatabaseTask task = new DatabaseTask(13, this, id);
        return CoroutinesRoom.Companion.execute(__db, true, task, $completion);
    }

    @Override
    public final Object removeAll(Continuation<? super Unit> $completion) {
        DeleteAllThemesTask task = new DeleteAllThemesTask(this, 0);
        return CoroutinesRoom.Companion.execute(__db, true, task, $completion);
    }

    @Override
    public final Object findAllColor(Continuation<? super List<ThemeColorEntity>> $completion) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire("SELECT * FROM themecolorentity", 0);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        ThemeQueryTask task = new ThemeQueryTask(this, _statement, 2);
        return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, task, $completion);
    }

    @Override
    public final Object getColorById(String id, Continuation<? super ThemeColorEntity> $completion) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire("SELECT * FROM themecolorentity WHERE id = ?", 1);
        _statement.bindString(1, id);
        CancellationSignal _cancellationSignal = new CancellationSignal();
        ThemeQueryTask task = new ThemeQueryTask(this, _statement, 3);
        return CoroutinesRoom.Companion.execute(__db, false, _cancellationSignal, task, $completion);
    }

    @Override
    public final Object insertColor(List<ThemeColorEntity> themeEntityList, Continuation<? super Unit> $completion) {
        ThemeInsertTask task = new ThemeInsertTask(this, themeEntityList, 1);
        return CoroutinesRoom.Companion.execute(__db, true, task, $completion);
    }

    @Override
    public final Object insertColor(ThemeColorEntity themeEntity, Continuation<? super Unit> $completion) {
        DatabaseTask task = new DatabaseTask(15, this, themeEntity);
        return CoroutinesRoom.Companion.execute(__db, true, task, $completion);
    }

    @Override
    public final Object removeAllColor(Continuation<? super Unit> $completion) {
        // Kind 2 falls into DeleteAllThemesTask's default branch, which runs the same colors
        // delete as kind 1 in removeAllColors.
        DeleteAllThemesTask task = new DeleteAllThemesTask(this, 2);
        return CoroutinesRoom.Companion.execute(__db, true, task, $completion);
    }

    @Override
    public final Object removeAllColors(Continuation<? super Unit> $completion) {
        DeleteAllThemesTask task = new DeleteAllThemesTask(this, 1);
        return CoroutinesRoom.Companion.execute(__db, true, task, $completion);
    }
}
