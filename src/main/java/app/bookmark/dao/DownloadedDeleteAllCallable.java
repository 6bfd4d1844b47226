/*
 * Runs one of two parameterless delete statements held by DownloadedDaoImpl, chosen by index, as a
 * Callable for a coroutine. The statement is acquired from its shared holder and executed inside a
 * transaction. It is then released back to that holder in an outer finally, after the transaction
 * has ended.
 */
package app.bookmark.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DownloadedDeleteAllCallable implements Callable {

	public DownloadedDeleteAllCallable(final DownloadedDaoImpl dao, final int index) {
		this.index = index;
		this.dao = dao;
	}

	// index selects which shared statement is executed
	@Override
	public Object call() {
		switch (index) {
			case 0: {
				// Acquiring before the outer try pairs each acquire with exactly one release, even
				// when execution or the transaction throws.
				final SupportSQLiteStatement _stmt = dao.episodeByIdQuery.acquire();
				try {
					dao.database.beginTransaction();
					try {
						_stmt.executeUpdateDelete();
						dao.database.setTransactionSuccessful();
						final Unit _tmp;
						_tmp = Unit.INSTANCE;
						return _tmp;
					} finally {
						dao.database.endTransaction();
					}
				} finally {
					dao.episodeByIdQuery.release(_stmt);
				}
			}
			default: {
				final SupportSQLiteStatement _stmt_1 = dao.programsQuery.acquire();
				try {
					dao.database.beginTransaction();
					try {
						_stmt_1.executeUpdateDelete();
						dao.database.setTransactionSuccessful();
						final Unit _tmp_1;
						_tmp_1 = Unit.INSTANCE;
						return _tmp_1;
					} finally {
						dao.database.endTransaction();
					}
				} finally {
					dao.programsQuery.release(_stmt_1);
				}
			}
		}
	}

	public final  int index;

	public final  DownloadedDaoImpl dao;
}
