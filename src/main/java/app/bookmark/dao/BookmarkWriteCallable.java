/*
 * Runs one single-entity bookmark write as a Callable for CoroutinesRoom. The index chooses
 * between inserting through the DAO's insertionAdapter and deleting through its deletionAdapter.
 * Either branch runs in a transaction and yields Unit.
 */
package app.bookmark.dao;

import androidx.room.RoomDatabase;

import com.ldf.solrevex.view.data.local.entity.BookmarkEntity;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class BookmarkWriteCallable implements Callable {

	public BookmarkWriteCallable(final BookmarkDao_Impl dao, final BookmarkEntity entity, final int index) {
		this.index = index;
		this.dao = dao;
		this.entity = entity;
	}

	// index 0 inserts the entity, any other index deletes it
	@Override
	public Object call() {
		switch (index) {
			case 0: {
				final RoomDatabase _db = dao.database;
				_db.beginTransaction();
				try {
					dao.insertionAdapter.insert(entity);
					// Marking success only after the adapter returns means a thrown exception
					// makes endTransaction roll back.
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
					dao.deletionAdapter.handle(entity);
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

	public final  BookmarkEntity entity;
}
