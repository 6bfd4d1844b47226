/*
 * Implements the avatar data access calls on a Room database. Each method takes a Kotlin
 * Continuation and passes its work to CoroutinesRoom.execute. Reads build a RoomSQLiteQuery and
 * wrap it in AvatarQuery. Writes reuse the insertion adapters and delete statements created once
 * in the constructor, wrapped in InsertListCallable, DeleteAllCallable or DatabaseTask. The int
 * passed to each helper picks avatars (0) or categories (1), so these numbers must match the
 * helpers' switch cases. Write calls pass true as the transaction flag and reads pass false.
 */
package app.bookmark.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.os.CancellationSignal;

import com.ldf.solrevex.view.data.local.DataConverter;
import com.ldf.solrevex.view.data.local.entity.AvatarCategoryEntity;
import com.ldf.solrevex.view.data.local.entity.AvatarEntity;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AvatarDaoImpl implements AvatarDao {
    /**
     * Used by InsertListCallable kind 0 to write the avatar rows of a list insert.
     */
    public final AvatarEntityInsertionAdapter avatarInsertionAdapter;
    /**
     * Kind 0 writes AvatarCategoryEntity rows with INSERT OR REPLACE, and its bind casts its owner
     * back to this class to reach converter.
     */
    public final MultiEntityInsertionAdapter categoryInsertionAdapter;
    /**
     * Shared with categoryInsertionAdapter, which serialises a category's itemsIds list through
     * it.
     */
    public final DataConverter converter = new DataConverter();
    public final RoomDatabase database;
    /**
     * Kind 1 prepares "DELETE FROM avatarcategoryentity"; DeleteAllCallable acquires and releases
     * it on each call.
     */
    public final SharedDeleteStatement removeAllCategoriesStatement;
    public final SharedDeleteStatement removeAllStatement;

    public AvatarDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.avatarInsertionAdapter = new AvatarEntityInsertionAdapter(roomDatabase, 0);
        // Passing this as owner is what lets the adapter's bind reach converter; this.converter is
        // already set by its field initializer.
        this.categoryInsertionAdapter = new MultiEntityInsertionAdapter(this, roomDatabase, 0);
        this.removeAllStatement = new SharedDeleteStatement(roomDatabase, 0);
        this.removeAllCategoriesStatement = new SharedDeleteStatement(roomDatabase, 1);
    }

    /**
     * An empty list means no extra type converters are declared for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final Object findAll(Continuation<? super List<AvatarEntity>> continuation) {
        // The 0 is the number of bound arguments, matching a query with no placeholders.
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.Companion.acquire("SELECT * FROM avatarentity", 0);
        // The CancellationSignal lets Room cancel the running query when the calling coroutine is
        // cancelled; AvatarQuery kind 0 reads the cursor.
        return CoroutinesRoom.Companion.execute(this.database, false, new CancellationSignal(), new AvatarQuery(this, roomSQLiteQueryAcquire, 0), continuation);
    }

    @Override
    public final Object findAllCategories(Continuation<? super List<AvatarCategoryEntity>> continuation) {
        RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.Companion.acquire("SELECT * FROM avatarcategoryentity", 0);
        // Same read path as findAll, but AvatarQuery kind 1 targets the category table.
        return CoroutinesRoom.Companion.execute(this.database, false, new CancellationSignal(), new AvatarQuery(this, roomSQLiteQueryAcquire, 1), continuation);
    }

    @Override
    public final Object insert(List<AvatarEntity> list, Continuation<? super Unit> continuation) {
        // The true flag asks Room to treat the call as a write, and InsertListCallable also opens
        // its own transaction around the list.
        return CoroutinesRoom.Companion.execute(this.database, true, new InsertListCallable(this, list, 0), continuation);
    }

    @Override
    public final Object insertCategories(List<AvatarCategoryEntity> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.database, true, new InsertListCallable(this, list, 1), continuation);
    }

    @Override
    public final Object removeAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.database, true, new DeleteAllCallable(this, 0), continuation);
    }

    @Override
    public final Object removeAllCategories(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.Companion.execute(this.database, true, new DeleteAllCallable(this, 1), continuation);
    }

    @Override
    public final Object insert(AvatarEntity avatarEntity, Continuation<? super Unit> continuation) {
        // Single-row insert; DatabaseTask receives kind 0, this DAO and the entity.
        return CoroutinesRoom.Companion.execute(this.database, true, new DatabaseTask(0, this, avatarEntity), continuation);
    }
}
