package app.bookmark.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ldf.solrevex.view.data.local.DataConverter;
import com.ldf.solrevex.view.data.local.entity.BookmarkEntity;
import com.ldf.solrevex.view.data.local.entity.ProgramEntity;
import com.ldf.gulli.view.domain.enums.BookmarkState;
import com.ldf.gulli.view.domain.enums.ContentType;

import common.DaoClearCallable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for bookmarkentity. Suspending writes run their callable through CoroutinesRoom inside
 * a transaction. The methods that return List block the calling thread.
 */
public final class BookmarkDao_Impl implements BookmarkDao {

	public BookmarkDao_Impl(final RoomDatabase __db) {
		this.converter = new DataConverter();
		this.database = __db;
		this.insertionAdapter = new MultiEntityInsertionAdapter(this, __db, 1);
		this.deletionAdapter = new BookmarkDeletionAdapter(__db, 0);
		this.deleteAllStatement = new SharedDeleteStatement(__db, 2);
		this.deleteByProfileStatement = new SharedDeleteStatement(__db, 3);
	}

	@Override
	public Object insert(final List<BookmarkEntity> entities, final Continuation<? super Unit> continuation) {
		// In the write callables, index 0 selects insert and any other value selects delete; these
		// arguments must stay in step with their switch.
		return CoroutinesRoom.Companion.execute(database,true,new BookmarkListWriteCallable(this,entities,0),continuation);
	}

	@Override
	public Object insert(final BookmarkEntity entity, final Continuation<? super Unit> continuation) {
		return CoroutinesRoom.Companion.execute(database,true,new BookmarkWriteCallable(this,entity,0),continuation);
	}

	@Override
	public Object remove(final BookmarkEntity entity, final Continuation<? super Unit> continuation) {
		return CoroutinesRoom.Companion.execute(database,true,new BookmarkWriteCallable(this,entity,1),continuation);
	}

	@Override
	public Object remove(final List<BookmarkEntity> entities, final Continuation<? super Unit> continuation) {
		return CoroutinesRoom.Companion.execute(database,true,new BookmarkListWriteCallable(this,entities,1),continuation);
	}

	@Override
	public Object removeAll(final Continuation<? super Unit> continuation) {
		return CoroutinesRoom.Companion.execute(database,true,new DaoClearCallable(this,1),continuation);
	}

	@Override
	public Object removeAllByProfileId(final String profileId, final Continuation<? super Unit> continuation) {
		return CoroutinesRoom.Companion.execute(database,true,new ProfileDeleteCallable(1,this,profileId),continuation);
	}

	@Override
	public List<BookmarkEntity> getBookmarks() {
		final String _sql = "SELECT * FROM bookmarkentity";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 0);
		// Room throws here if the calling thread is inside a suspending transaction.
		database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
			final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
			final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
			final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
			final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final BookmarkEntity _item;
				final String _tmpId;
				_tmpId = _cursor.getString(_cursorIndexOfId);
				final ProgramEntity _tmpProgram;
				final String _tmp;
				_tmp = _cursor.getString(_cursorIndexOfProgram);
				final ProgramEntity _tmp_1 = converter.toProgramEntity(_tmp);
				// A program column that the converter turns into null aborts the whole read with
				// IllegalStateException.
				if (_tmp_1 == null) {
					throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.ProgramEntity', but it was NULL.");
				} else {
					_tmpProgram = _tmp_1;
				}
				final ContentType _tmpContentType;
				final String _tmp_2;
				_tmp_2 = _cursor.getString(_cursorIndexOfContentType);
				_tmpContentType = BookmarkDao_Impl.toContentType(_tmp_2);
				final BookmarkState _tmpState;
				final String _tmp_3;
				_tmp_3 = _cursor.getString(_cursorIndexOfState);
				_tmpState = BookmarkDao_Impl.toBookmarkState(_tmp_3);
				final String _tmpProfileId;
				_tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
				_item = new BookmarkEntity(_tmpId,_tmpProgram,_tmpContentType,_tmpState,_tmpProfileId);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			// The statement is released after the cursor closes, in finally, so it returns even
			// when a row fails to convert.
			_statement.release();
		}
	}

	@Override
	public Flow getBookmarksFlow() {
		final String _sql = "SELECT * FROM bookmarkentity";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 0);
		// The statement is not released here. The callable keeps it so the query can run again
		// each time bookmarkentity changes.
		return CoroutinesRoom.Companion.createFlow(database,false,new String[] {"bookmarkentity"},new BookmarkQueryCallable(this,_statement,1));
	}

	@Override
	public Object getBookmarksCount(final String profileId, final Continuation<? super Integer> continuation) {
		// COUNT(id) skips rows whose id is NULL; if no row matches, the count is 0.
		final String _sql = "SELECT COUNT(id) FROM bookmarkentity WHERE profileId = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
		// Parameters are 1-based: index 1 fills the single '?'.
		_statement.bindString(1, profileId);
		final CancellationSignal cancellationSignal;
		// Lets cancelling the calling coroutine abort the running query.
		cancellationSignal = new CancellationSignal();
		// Index 0 makes the callable read the single count column and release the statement
		// itself.
		return CoroutinesRoom.Companion.execute(database,false,cancellationSignal,new BookmarkQueryCallable(this,_statement,0),continuation);
	}

	@Override
	public List<BookmarkEntity> getProfileBookmarks(final String profileId) {
		final String _sql = "SELECT * FROM bookmarkentity WHERE profileId = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
		_statement.bindString(1, profileId);
		database.assertNotSuspendingTransaction();
		final Cursor _cursor = DBUtil.query(database, _statement, false, null);
		try {
			final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
			final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor, "program");
			final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
			final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
			final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileId");
			final List<BookmarkEntity> _result = new ArrayList<BookmarkEntity>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final BookmarkEntity _item;
				final String _tmpId;
				_tmpId = _cursor.getString(_cursorIndexOfId);
				final ProgramEntity _tmpProgram;
				final String _tmp;
				_tmp = _cursor.getString(_cursorIndexOfProgram);
				final ProgramEntity _tmp_1 = converter.toProgramEntity(_tmp);
				if (_tmp_1 == null) {
					throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.ProgramEntity', but it was NULL.");
				} else {
					_tmpProgram = _tmp_1;
				}
				final ContentType _tmpContentType;
				final String _tmp_2;
				_tmp_2 = _cursor.getString(_cursorIndexOfContentType);
				_tmpContentType = BookmarkDao_Impl.toContentType(_tmp_2);
				final BookmarkState _tmpState;
				final String _tmp_3;
				_tmp_3 = _cursor.getString(_cursorIndexOfState);
				_tmpState = BookmarkDao_Impl.toBookmarkState(_tmp_3);
				final String _tmpProfileId;
				_tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
				_item = new BookmarkEntity(_tmpId,_tmpProgram,_tmpContentType,_tmpState,_tmpProfileId);
				_result.add(_item);
			}
			return _result;
		} finally {
			_cursor.close();
			_statement.release();
		}
	}

	@Override
	public Flow getProfileBookmarksFlow(final String profileId) {
		final String _sql = "SELECT * FROM bookmarkentity WHERE profileId = ?";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.Companion.acquire(_sql, 1);
		_statement.bindString(1, profileId);
		// Index 2 maps rows the same way as index 1 and releases the statement only in finalize().
		return CoroutinesRoom.Companion.createFlow(database,false,new String[] {"bookmarkentity"},new BookmarkQueryCallable(this,_statement,2));
	}

	/**
	 * Matches the stored text exactly and case-sensitively against the constant names. Any other
	 * text throws, and a null value makes the switch throw NullPointerException.
	 */
	public static BookmarkState toBookmarkState(final String value) {
		switch (value) {
			case "TO_ADD": {
				return BookmarkState.TO_ADD;
			}
			case "TO_DELETE": {
				return BookmarkState.TO_DELETE;
			}
			case "UP_TO_DATE": {
				return BookmarkState.UP_TO_DATE;
			}
			default: {
				throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
			}
		}
	}

	/**
	 * Same rules as toBookmarkState, so "video" in lower case is rejected.
	 */
	public static ContentType toContentType(final String value) {
		switch (value) {
			case "GAME": {
				return ContentType.GAME;
			}
			case "AUDIO": {
				return ContentType.AUDIO;
			}
			case "OTHER": {
				return ContentType.OTHER;
			}
			case "VIDEO": {
				return ContentType.VIDEO;
			}
			default: {
				throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
			}
		}
	}

	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}

	public final  DataConverter converter;

	public final  RoomDatabase database;

	public final  MultiEntityInsertionAdapter insertionAdapter;

	public final  BookmarkDeletionAdapter deletionAdapter;

	public final  SharedDeleteStatement deleteAllStatement;

	public final  SharedDeleteStatement deleteByProfileStatement;
}
