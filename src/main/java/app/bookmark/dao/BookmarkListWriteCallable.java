/*
 * Runs one list-wide bookmark write as a Callable for CoroutinesRoom. The index chosen by the DAO
 * decides between insertionAdapter.insert and deletionAdapter.handleMultiple on the DAO's fields.
 * Each branch wraps the work in its own database transaction and returns Unit.
 */
package app.bookmark.dao;

import androidx.room.RoomDatabase;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

public final class BookmarkListWriteCallable implements Callable {

	public BookmarkListWriteCallable(final BookmarkDao_Impl dao, final List entities, final int index) {
		this.index = index;
		this.dao = dao;
		this.entities = entities;
	}

	// index 0 inserts the entities, any other index deletes them
	@Override
	public Object call() {
		switch (index) {
			case 0: {
				final RoomDatabase _db = dao.database;
				_db.beginTransaction();
				try {
					// If the adapter throws, setTransactionSuccessful is skipped and
					// endTransaction rolls the whole list back. No partial batch is therefore left
					// behind.
					dao.insertionAdapter.insert(entities);
					_db.setTransactionSuccessful();
					final Unit _tmp;
					_tmp = Unit.INSTANCE;
					return _tmp;
				} finally {
					_db.endTransaction();
				}
			}
			default: {
				final RoomDatabase _db_1 = dao.database;
				_db_1.beginTransaction();
				try {
					dao.deletionAdapter.handleMultiple(entities);
					_db_1.setTransactionSuccessful();
					final Unit _tmp_1;
					_tmp_1 = Unit.INSTANCE;
					return _tmp_1;
				} finally {
					_db_1.endTransaction();
				}
			}
		}
	}

	public final  int index;

	public final  BookmarkDao_Impl dao;

	public final  List entities;
}
