/*
 * Holds one prepared bookmark query and runs it when Room calls it, picking the result shape from
 * the index the DAO passed. Index 0 reads a single integer count. Indices 1 and 2 map every row to
 * a BookmarkEntity, using the DAO's converter and static enum parsers. The one-shot count frees
 * its statement inside call. The two flow indices leave the statement open so the flow can re-run
 * it, and finalize releases it instead.
 */
package app.bookmark.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.ldf.solrevex.view.data.local.entity.BookmarkEntity;
import com.ldf.solrevex.view.data.local.entity.ProgramEntity;
import com.ldf.gulli.view.domain.enums.BookmarkState;
import com.ldf.gulli.view.domain.enums.ContentType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class BookmarkQueryCallable implements Callable {

	public BookmarkQueryCallable(final BookmarkDao_Impl dao, final RoomSQLiteQuery query, final int index) {
		this.index = index;
		this.dao = dao;
		this.query = query;
	}

	// index 0 counts bookmarks, 1 and 2 map the query rows to bookmark entities
	@Override
	public Object call() {
		switch (index) {
			case 0: {
				final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
				try {
					final int _result;
					// COUNT normally returns one row, but an empty cursor falls back to 0 instead
					// of reading past the end.
					if (_cursor.moveToFirst()) {
						final int _tmp;
						_tmp = _cursor.getInt(0);
						_result = _tmp;
					} else {
						_result = 0;
					}
					return _result;
				} finally {
					_cursor.close();
					// Index 0 runs once, so the statement can go back to the pool right after the
					// first run.
					query.release();
				}
			}
			case 1: {
				final Cursor _cursor_1 = DBUtil.query(dao.database, query, false, null);
				try {
					final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "id");
					final int _cursorIndexOfProgram = CursorUtil.getColumnIndexOrThrow(_cursor_1, "program");
					final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor_1, "contentType");
					final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor_1, "state");
					final int _cursorIndexOfProfileId = CursorUtil.getColumnIndexOrThrow(_cursor_1, "profileId");
					final List<BookmarkEntity> _result_1 = new ArrayList<BookmarkEntity>(_cursor_1.getCount());
					// Each pass builds one entity. A null program or an unknown enum text throws
					// and abandons the partial list.
					while (_cursor_1.moveToNext()) {
						final BookmarkEntity _item;
						final String _tmpId;
						_tmpId = _cursor_1.getString(_cursorIndexOfId);
						final ProgramEntity _tmpProgram;
						final String _tmp_1;
						_tmp_1 = _cursor_1.getString(_cursorIndexOfProgram);
						final ProgramEntity _tmp_2 = dao.converter.toProgramEntity(_tmp_1);
						if (_tmp_2 == null) {
							throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.ProgramEntity', but it was NULL.");
						} else {
							_tmpProgram = _tmp_2;
						}
						final ContentType _tmpContentType;
						final String _tmp_3;
						_tmp_3 = _cursor_1.getString(_cursorIndexOfContentType);
						_tmpContentType = BookmarkDao_Impl.toContentType(_tmp_3);
						final BookmarkState _tmpState;
						final String _tmp_4;
						_tmp_4 = _cursor_1.getString(_cursorIndexOfState);
						_tmpState = BookmarkDao_Impl.toBookmarkState(_tmp_4);
						final String _tmpProfileId;
						_tmpProfileId = _cursor_1.getString(_cursorIndexOfProfileId);
						_item = new BookmarkEntity(_tmpId,_tmpProgram,_tmpContentType,_tmpState,_tmpProfileId);
						_result_1.add(_item);
					}
					return _result_1;
				} finally {
					// Only the cursor is closed here; the query must survive for the next re-run
					// the flow triggers.
					_cursor_1.close();
				}
			}
			// Handles index 2 with the same mapping as index 1, so both flow variants produce
			// identical entity lists.
			default: {
				final Cursor _cursor_2 = DBUtil.query(dao.database, query, false, null);
				try {
					final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "id");
					final int _cursorIndexOfProgram_1 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "program");
					final int _cursorIndexOfContentType_1 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "contentType");
					final int _cursorIndexOfState_1 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "state");
					final int _cursorIndexOfProfileId_1 = CursorUtil.getColumnIndexOrThrow(_cursor_2, "profileId");
					final List<BookmarkEntity> _result_2 = new ArrayList<BookmarkEntity>(_cursor_2.getCount());
					while (_cursor_2.moveToNext()) {
						final BookmarkEntity _item_1;
						final String _tmpId_1;
						_tmpId_1 = _cursor_2.getString(_cursorIndexOfId_1);
						final ProgramEntity _tmpProgram_1;
						final String _tmp_5;
						_tmp_5 = _cursor_2.getString(_cursorIndexOfProgram_1);
						final ProgramEntity _tmp_6 = dao.converter.toProgramEntity(_tmp_5);
						if (_tmp_6 == null) {
							throw new IllegalStateException("Expected NON-NULL 'com.ldf.solrevex.view.data.local.entity.ProgramEntity', but it was NULL.");
						} else {
							_tmpProgram_1 = _tmp_6;
						}
						final ContentType _tmpContentType_1;
						final String _tmp_7;
						_tmp_7 = _cursor_2.getString(_cursorIndexOfContentType_1);
						_tmpContentType_1 = BookmarkDao_Impl.toContentType(_tmp_7);
						final BookmarkState _tmpState_1;
						final String _tmp_8;
						_tmp_8 = _cursor_2.getString(_cursorIndexOfState_1);
						_tmpState_1 = BookmarkDao_Impl.toBookmarkState(_tmp_8);
						final String _tmpProfileId_1;
						_tmpProfileId_1 = _cursor_2.getString(_cursorIndexOfProfileId_1);
						_item_1 = new BookmarkEntity(_tmpId_1,_tmpProgram_1,_tmpContentType_1,_tmpState_1,_tmpProfileId_1);
						_result_2.add(_item_1);
					}
					return _result_2;
				} finally {
					_cursor_2.close();
				}
			}
		}
	}

	/**
	 * A finalize method to help with earlier release of connection or statement when they are not finalized.
	 */
	@Override
	public void finalize() throws Throwable {
		// The flow indices 1 and 2 release the query only here. Index 0 already released it in
		// call, so it defers to the superclass instead.
		switch (index) {
			case 1: {
				query.release();
				break;
			}
			case 2: {
				query.release();
				break;
			}
			default: {
				super.finalize();
				break;
			}
		}
	}

	public final  int index;

	public final  BookmarkDao_Impl dao;

	public final  RoomSQLiteQuery query;
}
